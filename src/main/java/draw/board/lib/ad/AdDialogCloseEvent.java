/*
 * Empty event type; ad screens subscribe to it to clear their dialog-showing flag.
 */
package draw.board.lib.ad;

public class AdDialogCloseEvent {
}
