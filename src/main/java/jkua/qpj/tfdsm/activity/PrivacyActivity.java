/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the int type extra
 * that start puts in the intent. Each loader posts to the policy-info endpoint with its own
 * umengid value and the channel id; a 200 reply loads a remote page built from the returned
 * pageUrl, while any other code or an error loads a bundled asset copy. A loading dialog is shown
 * before each request and hidden from the callbacks. After any page finishes, the WebViewClient
 * calls two page functions with the company and app names.
 */
package jkua.qpj.tfdsm.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;

import draw.board.lib.base.BaseActivity;
import jkua.qpj.tfdsm.entity.ChannelIdConfig;
import jkua.qpj.tfdsm.entity.PolicyInfoModel;

import karhijgl.com.lqssn.R;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Same flow as loadUserAgreement apart from the umengid value and the fallback asset.
     */
    private void loadPrivacyPolicy() {
        showLoading("加载中...");

        RxHttp.postForm("api/getPolicyInfo")
                .add("umengid", "karhijgl.com.lqssn")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyInfoModel>() {
                    // hideLoading also runs in onNext, so on success it may run twice.
                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }

                    @Override
                    public void onNext(PolicyInfoModel data) {
                        System.out.println("onNext: " + data);
                        hideLoading();

                        if (data.getCode() == 200) {
                            String pageUrl = data.getObj().getPageUrl();
                            // The page address is a fixed base followed by pageUrl exactly as
                            // returned.
                            webView.loadUrl("https://advert.example/m/" + pageUrl);
                        } else {
                            // Any code other than 200 falls back to the same bundled page that
                            // onError loads.
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                });
    }

    /**
     * Differs from loadPrivacyPolicy only in its umengid value and the user agreement asset used
     * as fallback.
     */
    private void loadUserAgreement() {
        showLoading("加载中...");

        RxHttp.postForm("api/getPolicyInfo")
                .add("umengid", "karhijgl.com.lqssn.UserRule")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyInfoModel>() {
                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }

                    @Override
                    public void onNext(PolicyInfoModel data) {
                        System.out.println("onNext: " + data);
                        hideLoading();

                        if (data.getCode() == 200) {
                            String pageUrl = data.getObj().getPageUrl();
                            webView.loadUrl("https://advert.example/m/" + pageUrl);
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initData() {
        // A missing type extra gives 0, which selects the privacy policy; any other value shows
        // the user agreement.
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript is enabled so the page functions called in onPageFinished can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The company and app names are placed inside single quotes in the script text,
                // and both script results are ignored.
                webView.evaluateJavascript("setCompany('"+ getString(R.string.companyname) +"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("textModify('"+ getString(R.string.app_name) +"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }

        // The back button only finishes this screen.
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Callers pass 0 for the privacy policy and any other value for the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
