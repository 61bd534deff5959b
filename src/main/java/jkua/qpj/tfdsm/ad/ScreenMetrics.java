/*
 * Reads display metrics from the given context. The express sizes divide pixels by density to get
 * dp: for example, 1080 px at density 3.0 gives 360 dp.
 */
package jkua.qpj.tfdsm.ad;

import android.content.Context;

/**
 * Screen sizes for ad slots: pixels, and the express view size in dp.
 */
public final class ScreenMetrics {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getExpressWidth(Context context) {
        return getScreenWidth(context) / context.getResources().getDisplayMetrics().density;
    }

    /**
     * height is taken in pixels, and the result is in dp.
     */
    public static float getExpressHeight(Context context, int height) {
        return height / context.getResources().getDisplayMetrics().density;
    }
}
