/*
 * Shows a full-screen launch screen that fetches a remote config, decides whether ads are off and
 * whether a splash ad should run, then opens MainActivity. initData picks one of two config
 * requests; each request's onNext writes static AdConfig and AdActivity fields and calls showMain,
 * while onError re-sends the request until the retry limit. showMain waits 500 ms and calls
 * initAdSdk, which either goes straight to main or sets up analytics and the ad SDK and then loads
 * a splash ad into mSplashContainer. The config writes must finish before initAdSdk reads adClosed
 * and showSplash, which is why showMain is only called from the request callbacks.
 */
package jkua.qpj.tfdsm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;

import java.util.Map;

import jkua.qpj.tfdsm.MainActivity;
import jkua.qpj.tfdsm.ad.AdActivity;
import jkua.qpj.tfdsm.ad.AdConfig;
import jkua.qpj.tfdsm.ad.AdPrefs;
import jkua.qpj.tfdsm.ad.ScreenMetrics;
import draw.board.lib.base.BaseActivity;
import jkua.qpj.tfdsm.entity.AdConfigModel;

import karhijgl.com.lqssn.R;

public class LauncherActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Starts at 1 and is shared by both config requests; onError retries while it is 1 or 2, so a
     * request is sent at most three times: fail at 1 becomes 2 and retries, fail at 2 becomes 3
     * and retries, fail at 3 calls showMain.
     */
    private int retryCount = 1;

    /**
     * Clears the splash container before finishing, so any ad view shown there is detached when
     * the screen closes.
     */
    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Requests the ad config for AdConfig.getKey(). A response goes to onNext and errors go to
     * onError, which retries.
     */
    private void loadAdConfig() {
        // RxLife.toMain delivers the callbacks on the main thread and ties the subscription to
        // this activity's lifecycle.
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", AdConfig.getKey())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(AdConfigModel model) {
                        Log.i("广告TAG", "http--" + model.toString());
                        // Only a code of 200 reads obj; any other code just sets adClosed from
                        // closeAd.
                        if (model.getCode() == 200) {
                            Map<String, String> obj = model.getObj();
                            if (obj != null) {
                                String status = obj.get("status");
                                // Ads are turned off when status is "0" and the entry keyed by
                                // this app's channel string equals "5.1", ignoring case; a missing
                                // entry makes equalsIgnoreCase false.
                                if ("0".equals(status) && "5.1".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                                    AdConfig.adClosed = true;
                                }
                                // closeAd of 1 also turns ads off; neither check in this branch
                                // sets adClosed back to false.
                                if (model.getCloseAd() == 1) {
                                    AdConfig.adClosed = true;
                                }
                                // 休假模式
                                AdConfig.adMode = model.getVacation();
                                // 广告模式
                                String adMode = obj.get("adMode");
                                // The vacation value written just above is replaced only when
                                // adMode is one of "1" to "5"; any other or missing value keeps
                                // it.
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                }
                                else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                }
                                else if ("3".equals(adMode)) {
                                    AdConfig.adMode = 3;
                                }
                                else if ("4".equals(adMode)) {
                                    AdConfig.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.adMode = 5;
                                }
                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        // adDelay is in minutes, e.g. "3" gives 3 * 60 * 1000 =
                                        // 180000 ms; a non-number is printed and leaves
                                        // adDelayMillis unchanged, and values above 35791 overflow
                                        // the int product.
                                        AdActivity.adDelayMillis = Integer.parseInt(adDelay) * 60 * 1000;
                                    }
                                    catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // showSplash is true when zol is empty or missing and adMode is
                                // not 3, or when isConfigValid reports false; e.g. empty zol with
                                // adMode 2 gives true, while zol set with a valid config gives
                                // false.
                                if ((TextUtils.isEmpty(obj.get("zol")) && AdConfig.adMode != 3) || !AdConfig.isConfigValid()) {
                                    AdConfig.showSplash = true;
                                } else {
                                    AdConfig.showSplash = false;
                                }
                            } else {
                                // With no obj, adClosed is assigned outright, so a closeAd other
                                // than 1 sets it to false.
                                AdConfig.adClosed = model.getCloseAd() == 1;
                            }
                        }
                        else {
                            AdConfig.adClosed = model.getCloseAd() == 1;
                        }
                        // Runs for every reply whatever its code, so any response moves the launch
                        // on to showMain.
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (retryCount > 2) {
                            showMain();
                        } else {
                            retryCount += 1;
                            loadAdConfig();
                        }
                    }
                });
    }

    private void initUmeng() {
        // Registers analytics with the app key and the channel string; initAdSdk calls this only
        // when ads are on.
        UMConfigure.init(this, AdConfig.appKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 初始化穿山甲开屏
     */
    private void initAdSdk() {
        // When ads are closed, analytics and ad SDK setup are skipped and the screen goes straight
        // to main.
        if (!AdConfig.adClosed) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            // The SDK reports through this callback; on failure ads are marked closed for the rest
            // of the run, and both branches that navigate do so through runOnUiThread.
            AdPrefs.init(new TTAdSdk.Callback() {
                @Override
                public void fail(int code, String msg) {
                    Log.i("广告TAG", "初始化失败");
                    AdConfig.adClosed = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goToMain();
                        }
                    });
                }

                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    // showSplash alone picks whether a splash is loaded; loadSplashAd is called
                    // directly from the callback rather than posted to the UI thread.
                    if (AdConfig.showSplash) {
                        loadSplashAd();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goToMain();
                            }
                        });
                    }
                }
            });
        } else {
            goToMain();
        }
    }

    /**
     * 开屏广告
     */
    private void loadSplashAd() {
        if (!AdPrefs.isReady()) return;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // 获取显示对象
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        // getScreenWidth and getScreenHeight feed setImageAcceptedSize, and getExpressWidth and
        // getExpressHeight, the latter given the screen height, feed setExpressViewAcceptedSize.
        int width = ScreenMetrics.getScreenWidth(this);
        int height = ScreenMetrics.getScreenHeight(this);
        float expressViewWidth = ScreenMetrics.getExpressWidth(this);
        float expressViewHeight = ScreenMetrics.getExpressHeight(this, height);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(width, height)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        TTAdNative adNative = AdPrefs.getAdSdk().createAdNative(this);
        // The final 5000 is the load timeout in milliseconds handed to the SDK; load failure,
        // render failure and ad close each lead to goToMain.
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                //渲染成功
                if (ad == null) return;
                // The container becomes visible only once rendering succeeds, and the ad view is
                // then placed inside it.
                mSplashContainer.setVisibility(View.VISIBLE);
                ad.showSplashView(mSplashContainer);
                // The close callback is what leaves this screen after a shown ad; show and click
                // only log.
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {

                    @Override
                    public void onSplashAdShow(CSJSplashAd splashAd) {
                        // 展示成功
                        Log.d("广告TAG", "开屏广告展示成功--");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
                        // 广告关闭
                        goToMain();
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd splashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError csjAdError) {
                //渲染失败
                Log.d("广告TAG", "csjAdError-:" + csjAdError.getCode() + "---" + csjAdError.getMsg());
                goToMain();
            }

            // Load success is not acted on; the screen waits for the render callbacks to show the
            // ad or move on.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd splashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.d("广告TAG", "开屏广告加载失败--" + csjAdError.getCode() + "--" + csjAdError.getMsg());
                //加载失败
                goToMain();
            }
        }, 5000);
    }

    /**
     * 获取app相关配置
     */
    private void loadAppConfig() {
        // Same request path and reply handling as loadAdConfig but with a fixed key string, and it
        // also stores appName and five further entries through the AdConfig setters.
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", "karhijgl.com.lqssn")
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(AdConfigModel model) {
                        if (model.getCode() == 200) {
                            Map<String, String> obj = model.getObj();
                            if (obj != null) {
                                AdConfig.setAppName(obj.get("appName"));
                                AdConfig.setHuawei(obj.get("huawei"));
                                AdConfig.setVivo(obj.get("vivo"));
                                AdConfig.setXiaomi(obj.get("xiaomi"));
                                AdConfig.setOppo(obj.get("oppo"));
                                AdConfig.setThree(obj.get("three"));

                                // Unlike loadAdConfig there is no status and channel check here;
                                // only closeAd turns ads off.
                                if (model.getCloseAd() == 1) {
                                    AdConfig.adClosed = true;
                                }
                                // 休假模式
                                AdConfig.adMode = model.getVacation();
                                // 广告模式
                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                }
                                else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                }
                                else if ("3".equals(adMode)) {
                                    AdConfig.adMode = 3;
                                }
                                else if ("4".equals(adMode)) {
                                    AdConfig.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.adMode = 5;
                                }
                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        AdActivity.adDelayMillis = Integer.parseInt(adDelay) * 60 * 1000;
                                    }
                                    catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Same showSplash rule as loadAdConfig: empty zol with adMode
                                // other than 3, or an invalid config, shows the splash.
                                if ((TextUtils.isEmpty(obj.get("zol")) && AdConfig.adMode != 3) || !AdConfig.isConfigValid()) {
                                    AdConfig.showSplash = true;
                                } else {
                                    AdConfig.showSplash = false;
                                }
                            } else {
                                AdConfig.adClosed = model.getCloseAd() == 1;
                            }
                        }
                        else {
                            AdConfig.adClosed = model.getCloseAd() == 1;
                        }
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Retries under the same three-attempt limit as loadAdConfig before moving
                        // on with whatever AdConfig already holds.
                        if (retryCount > 2) {
                            showMain();
                        } else {
                            retryCount += 1;
                            loadAppConfig();
                        }
                    }
                });
    }

    private void showMain() {
        Log.i("广告TAG", "showMain--" + AdConfig.adClosed);
        // An empty code id forces ads closed, so initAdSdk skips the SDK and goes straight to main
        // even if the reply left ads on.
        if (TextUtils.isEmpty(AdConfig.getCodeId())) {
            AdConfig.adClosed = true;
        }

        // new Handler() binds to the current thread's looper, which is the main thread here since
        // showMain runs from the main-thread callbacks.
        new Handler().postDelayed(this::initAdSdk, 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        // 如果是通过icon重新启动
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT the screen closes at once and
            // no config request is made.
            finish();
            return;
        }

        // Resets AdActivity's static timing fields and sets skipAd before any config is loaded.
        AdActivity.startTime = 0;
        AdActivity.resumeTime = 0;
        AdActivity.skipAd = true;

        // A key of "1" or an empty code id routes the request through loadAppConfig; otherwise
        // loadAdConfig queries with AdConfig.getKey().
        if ("1".equals(AdConfig.getKey()) || TextUtils.isEmpty(AdConfig.getCodeId())) {
            loadAppConfig();
        } else {
            Log.i("广告TAG", "开始InitAdConfig");
            loadAdConfig();
        }
    }

    /**
     * Overridden so every finish in this class, including goToMain and the early exit in initData,
     * uses no transition.
     */
    @Override
    public void finish() {
        super.finish();
        // 去除动画
        overridePendingTransition(0,0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 无标题栏样式
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Session tracking runs on every pause and resume, even on runs where initUmeng was
        // skipped because ads were closed.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
