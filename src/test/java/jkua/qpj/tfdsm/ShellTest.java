/*
 * Robolectric tests for the app's entry flow and its general screens. They cover the consent
 * dialog on StartActivity, the config fetch on LauncherActivity with its retries and ad settings,
 * the tab fragments, the mine tab's feedback panel and switches, the policy and ICP pages, top-bar
 * drawing and the personalised-ad setting. AdConfig and AdActivity hold static settings that the
 * launcher changes, so they are reset before every test. Tests that need a backend start a
 * BackendServer serving canned JSON, and it is stopped after the test.
 */
package jkua.qpj.tfdsm;

import static jkua.qpj.tfdsm.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import backend.BackendServer;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import jkua.qpj.tfdsm.activity.IcpActivity;
import jkua.qpj.tfdsm.activity.LauncherActivity;
import jkua.qpj.tfdsm.activity.PrivacyActivity;
import jkua.qpj.tfdsm.activity.SearchActivity;
import jkua.qpj.tfdsm.activity.SetPersonalizedActivity;
import jkua.qpj.tfdsm.activity.StartActivity;
import jkua.qpj.tfdsm.ad.AdActivity;
import jkua.qpj.tfdsm.ad.AdConfig;
import jkua.qpj.tfdsm.ad.AdPrefs;
import jkua.qpj.tfdsm.fragment.ComicFragment;
import jkua.qpj.tfdsm.fragment.DrawFragment;
import jkua.qpj.tfdsm.fragment.DrawIconFragment;
import jkua.qpj.tfdsm.fragment.ImageFragment;
import jkua.qpj.tfdsm.fragment.MineFragment;
import jkua.qpj.tfdsm.fragment.Tab1Fragment;
import jkua.qpj.tfdsm.fragment.ToolFragment;

import karhijgl.com.lqssn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShellTest extends TestSupport {
    /**
     * Set only by tests that start a backend, and stopped after each test if still set.
     */
    private BackendServer server;

    @Before
    public void resetConfig() {
        // These static settings outlive a test, so they are reset here. The 60000 delay is the
        // value a bad adDelay must leave unchanged.
        AdConfig.adClosed = false;
        AdConfig.adMode = 0;
        AdConfig.setAppName("1");
        AdConfig.setXiaomi(null);
        AdActivity.adDelayMillis = 60000;
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /**
     * Builds the response for api/queryConfigByKey keyed by the app package. closeAd is inserted
     * as a raw JSON value, and obj is appended after the appName and code-id members, so it must
     * be one or more comma-separated JSON members, for example "\"adDelay\":\"later\"".
     */
    private static String appConfig(String closeAd, String obj) {
        return "{\"api/queryConfigByKey\":{\"karhijgl.com.lqssn\":{\"code\":200,\"closeAd\":" + closeAd
                + ",\"vacation\":0,\"obj\":{\"appName\":\"lqssn\",\"xiaomi\":\"887000103\"," + obj + "}}}}";
    }

    @Test
    public void firstStartAsksConsentAndAcceptIsRemembered() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Accepting must open LauncherActivity and finish StartActivity.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LauncherActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // The number of shown dialogs is recorded before the second start; an unchanged count
        // proves the accepted consent is remembered and no dialog appears.
        int shown = ShadowDialog.getShownDialogs().size();
        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertEquals(LauncherActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rejectingConsentClosesWithoutLauncherAndLinksOpenThePolicies() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The consent message is the one TextView whose text is Spanned, because it holds the
        // policy links.
        TextView message = (TextView) texts(dialog.getWindow().getDecorView()).stream()
                .filter(t -> t.getText() instanceof Spanned).findFirst().get();
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Link 0 opens the page with type 1 and link 1 the page with type 0, the same types the
        // mine tab uses for the user agreement and the privacy policy.
        links[0].onClick(message);
        assertEquals(1, shadowOf(start).getNextStartedActivity().getIntExtra("type", -1));
        links[1].onClick(message);
        assertEquals(0, shadowOf(start).getNextStartedActivity().getIntExtra("type", -1));

        // Rejecting must finish the screen without opening the launcher.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void launcherAppliesConfigReachesTheAdSdkAndOpensMain() throws Exception {
        // adMode "4" must become 4. adDelay "5" must become 300000 ms, which is 5 × 60000. closeAd
        // 0 leaves ads open, so the ad SDK starts and logs a failed splash-ad load under the
        // "广告TAG" tag.
        server = startBackend(appConfig("0", "\"adMode\":\"4\",\"adDelay\":\"5\",\"status\":\"1\""));
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = awaitStarted(launcher);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, AdConfig.adMode);
        assertEquals(300000, AdActivity.adDelayMillis);
        assertFalse(AdConfig.adClosed);
        assertEquals("887000103", AdConfig.getCodeId());
        assertTrue(AdPrefs.isReady());
        assertTrue(ShadowLog.getLogsForTag("广告TAG").stream().anyMatch(l -> l.msg.startsWith("开屏广告加载失败")));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void closeAdClosesAdsAndSkipsTheSdk() throws Exception {
        // closeAd 1 must close ads and skip the SDK start. The non-numeric adDelay "later" must
        // leave the 60000 default unchanged.
        server = startBackend(appConfig("1", "\"adDelay\":\"later\""));
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), awaitStarted(launcher).getComponent().getClassName());
        assertTrue(AdConfig.adClosed);
        assertEquals(60000, AdActivity.adDelayMillis);
        assertFalse(ShadowLog.getLogsForTag("广告TAG").stream().anyMatch(l -> l.msg.equals("开始初始化")));
    }

    @Test
    public void launcherTriesThreeTimesThenOpensMainAnyway() throws Exception {
        AtomicInteger tries = new AtomicInteger();
        // Port 0 takes any free port. Each request is counted and answered with status 500 and no
        // body (length -1), so every config fetch fails.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            tries.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            // RxHttp.baseUrl is set directly so the launcher talks to the failing server.
            rxhttp.wrapper.param.RxHttp.baseUrl = "http://127.0.0.1:" + failing.getAddress().getPort() + "/";
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            assertEquals(MainActivity.class.getName(), awaitStarted(launcher).getComponent().getClassName());
            // Exactly three requests are made before the launcher gives up and still opens
            // MainActivity.
            assertEquals(3, tries.get());
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void eachTabShowsItsFragment() {
        // The expected fragment classes follow the order of the tab bar's children.
        Class<?>[] expected = {Tab1Fragment.class, ComicFragment.class, ImageFragment.class, DrawIconFragment.class,
                DrawFragment.class, ToolFragment.class, MineFragment.class};
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout bar = main.findViewById(R.id.tab_bar);
        assertEquals(expected.length, bar.getChildCount());
        // Walking from the last tab to the first means every click leaves a different tab, ending
        // on the first one.
        for (int i = expected.length - 1; i >= 0; i--) {
            click(bar.getChildAt(i));
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            assertEquals(expected[i], shown.getClass());
            // The fragment must be both in the container and visible, so a fragment that is there
            // but hidden fails.
            assertTrue(shown.isVisible());
        }
    }

    private MainActivity mainOnMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(findText(main.findViewById(R.id.tab_bar), "我的"));
        return main;
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The first TextView in the latest dialog is taken as its message, after checking that the
        // dialog is showing.
        return texts(dialog.getWindow().getDecorView()).get(0).getText().toString();
    }

    @Test
    public void feedbackAsksForMoreWhenEmptyAndThanksOtherwise() {
        MainActivity main = mainOnMineTab();
        View panel = main.findViewById(R.id.cl_advice);
        EditText text = main.findViewById(R.id.et_des);
        click(main.findViewById(R.id.qib_advice));
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Whitespace-only text counts as empty. It gets a prompt, and the panel stays open after
        // the prompt is confirmed.
        text.setText("   ");
        click(main.findViewById(R.id.qib_submit));
        assertEquals("请多写几个字呗~", dialogMessage());
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals(View.VISIBLE, panel.getVisibility());

        text.setText("画笔很好用");
        click(main.findViewById(R.id.qib_submit));
        Dialog thanks = ShadowDialog.getLatestDialog();
        // Real text gets the thanks dialog. Confirming closes it and clears the input field.
        assertEquals("您的反馈已经提交，我们会尽快查看，谢谢您的反馈！", dialogMessage());
        click(findText(thanks.getWindow().getDecorView(), "确定"));
        assertFalse(thanks.isShowing());
        assertEquals("", text.getText().toString());
    }

    @Test
    public void mineSwitchFlipsPersonalisedAdsAndButtonsOpenPages() {
        MainActivity main = mainOnMineTab();
        // Personalised ads start on, and each click on the switch flips the setting.
        assertTrue(AdPrefs.isPersonalized());
        click(main.findViewById(R.id.qib_user_notice));
        assertFalse(AdPrefs.isPersonalized());
        click(main.findViewById(R.id.qib_user_notice));
        assertTrue(AdPrefs.isPersonalized());

        click(main.findViewById(R.id.qib_private));
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(0, privacy.getIntExtra("type", -1));
        click(main.findViewById(R.id.qib_user));
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
        click(main.findViewById(R.id.tv_icp));
        assertEquals(IcpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private String policyPage(int type) throws Exception {
        // The component is set by package and class name. type picks the page: 0 for the privacy
        // policy and 1 for the user agreement.
        Intent intent = new Intent().setClassName("karhijgl.com.lqssn", PrivacyActivity.class.getName()).putExtra("type", type);
        PrivacyActivity page = launch(intent);
        WebView web = page.findViewById(R.id.webView);
        // The page may pick its URL only after a backend reply, so the test waits until the
        // WebView has loaded a URL.
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void policyPageLoadsTheRemotePageOnCode200ElseTheBundledAsset() throws Exception {
        // With code 200, type 0 must load the backend's page address with pageUrl appended, while
        // type 1 must still load its bundled asset. Once the server is stopped, type 0 falls back
        // to its bundled asset too. The field is cleared so the after-test hook does not stop the
        // server again.
        server = startBackend("{\"api/getPolicyInfo\":{\"karhijgl.com.lqssn\":{\"code\":200,\"obj\":{\"pageUrl\":\"p.html\"}}}}");
        assertEquals("https://advert.example/m/p.html", policyPage(0));
        assertEquals("file:///android_asset/user_agreement.html", policyPage(1));
        server.stop();
        server = null;
        assertEquals("file:///android_asset/privacy_policy.html", policyPage(0));
    }

    @Test
    public void icpPageShowsItsText() throws Exception {
        IcpActivity icp = launch(new Intent().setClassName("karhijgl.com.lqssn", IcpActivity.class.getName()));
        assertEquals(icp.getString(R.string.icp_info), ((TextView) icp.findViewById(R.id.tv_icp)).getText().toString());
    }

    /** The top bar's back button draws pixels that differ from the bar's own background. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void topBarBackButtonShowsOnTheBar() throws Exception {
        // The same check runs on two screens that both use the top bar, the ICP page and a search
        // page.
        for (Intent intent : new Intent[]{new Intent().setClassName("karhijgl.com.lqssn", IcpActivity.class.getName()),
                new Intent().setClassName("karhijgl.com.lqssn", SearchActivity.class.getName()).putExtra("title", "分类").putExtra("flag", 1)}) {
            Activity page = launch(intent);
            View bar = page.findViewById(R.id.topBar);
            // The bar is drawn into a bitmap, and its top-right pixel is taken as the background
            // colour.
            Bitmap bitmap = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
            bar.draw(new Canvas(bitmap));
            int background = bitmap.getPixel(bar.getWidth() - 1, 0);
            View back = page.findViewById(R.id.qmui_topbar_item_left_back);
            int[] at = new int[2];
            int[] barAt = new int[2];
            back.getLocationInWindow(at);
            bar.getLocationInWindow(barAt);
            // The back button's position inside the bar is worked out from the two window
            // positions, giving the area of the bitmap to scan.
            int left = at[0] - barAt[0];
            int top = at[1] - barAt[1];
            int differing = 0;
            for (int x = left; x < left + back.getWidth(); x++) {
                for (int y = top; y < top + back.getHeight(); y++) {
                    if (bitmap.getPixel(x, y) != background) differing++;
                }
            }
            // More than 20 pixels in that area must differ from the background, which shows an
            // icon was drawn and not just an empty view.
            assertTrue(intent.getComponent().getShortClassName() + " back button draws nothing", differing > 20);
        }
    }

    @Test
    public void personalisedSettingFlipsWhatMineShows() throws Exception {
        SetPersonalizedActivity settings = launch(new Intent().setClassName("karhijgl.com.lqssn", SetPersonalizedActivity.class.getName()));
        // The setting is stored in AdPrefs, so turning it off here must show the closed-notice
        // icon on a MainActivity created afterwards.
        click(settings.findViewById(R.id.qib_personalized_ad));
        assertFalse(AdPrefs.isPersonalized());
        ImageView icon = mainOnMineTab().findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
