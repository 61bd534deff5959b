/*
 * Base page for actions that wait on an ad. showAd writes the page's class name into the shared
 * adActivityName, then posts an AdCloseEvent on the main thread. The page named there then handles
 * the event. The public static fields are shared by every page.
 */
package jkua.qpj.tfdsm.ad;

import android.os.Handler;
import android.os.Looper;

import draw.board.lib.ad.AdCloseEvent;
import draw.board.lib.ad.ModuleAdActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's pages that show an ad before an action; the action runs in onAdClosed.
 */
public abstract class AdActivity extends ModuleAdActivity {
    public static long startTime;
    public static long resumeTime;
    public static boolean skipAd;
    public static int adDelayMillis;

    /**
     * Names this page as the one waiting for the ad. The ad SDK has no ad to show, so the close
     * event follows at once and onAdClosed runs.
     */
    protected void showAd() {
        showAdFor(getClass().getName());
    }

    /** Names the page (an activity or a fragment) waiting for the ad, then closes the ad. */
    static void showAdFor(String page) {
        adActivityName = page;
        // The event is posted rather than sent at once. It arrives after the current call returns,
        // and always on the main thread, wherever showAdFor was called.
        new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(new AdCloseEvent()));
    }
}
