package draw.board.lib.ad;

/**
 * Marker event with no data, posted when an ad closes; the page named in adActivityName runs
 * onAdClosed on receipt.
 */
public class AdCloseEvent {
}
