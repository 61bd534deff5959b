/*
 * Stores the Application in a static field for code that has no Context of its own. Its onCreate
 * then sets the RxHttp base URL from resources and starts LitePal.
 */
package jkua.qpj.tfdsm;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

import rxhttp.wrapper.param.RxHttp;

import karhijgl.com.lqssn.R;

/**
 * Keeps the application context for the parts that need one and points the HTTP client at the
 * backend named in R.string.base_url.
 */
public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line runs, getContext returns null, so nothing may read it before
        // Application.onCreate.
        context = this;
        RxHttp.baseUrl = getString(R.string.base_url);
        LitePal.initialize(this);
    }
}
