/*
 * Static wrapper over TTAdSdk that always passes the App context and a fixed app id. It also keeps
 * a personalised-ads flag in the ad_prefs SharedPreferences. Both the SDK start and the
 * preferences read App.getContext(), so they must run after App.onCreate.
 */
package jkua.qpj.tfdsm.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import jkua.qpj.tfdsm.App;

/**
 * Starts the ad SDK and keeps the user's personalised-ad setting (on until turned off).
 */
public final class AdPrefs {
    private static final String APP_ID = "5390001";

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
    }

    public static void init(TTAdSdk.Callback callback) {
        TTAdSdk.init(App.getContext(), APP_ID, callback);
    }

    public static boolean isReady() {
        return TTAdSdk.isSdkReady();
    }

    public static TTAdManager getAdSdk() {
        return TTAdSdk.getAdManager();
    }

    public static boolean isPersonalized() {
        // The flag defaults to true when it was never saved.
        return prefs().getBoolean("personalized", true);
    }

    public static void setPersonalized(boolean personalized) {
        // apply writes to disk asynchronously, while later reads see the new value at once.
        prefs().edit().putBoolean("personalized", personalized).apply();
    }
}
