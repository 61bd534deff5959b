/*
 * Runs the app's first launch under Robolectric against the local backend server. StartActivity is
 * built, its latest dialog is taken as the consent and accepted, and each following start is
 * traced with awaitStarted and launch. Each screen passed is drawn to a PNG and its title is
 * printed. The class does not extend TestSupport, so TestSupport's EventBus reset does not run
 * before this test.
 */
package jkua.qpj.tfdsm;

import static jkua.qpj.tfdsm.TestSupport.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import backend.BackendServer;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import jkua.qpj.tfdsm.activity.StartActivity;

import karhijgl.com.lqssn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, with Robolectric as the host: the backend stand-in answers on this machine,
 * the consent is accepted, the launcher leads to the main screen, and each screen passed is
 * written to target/ as a PNG. Run with: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Unlike startBackend, which binds a free port and rewrites RxHttp.baseUrl, the server
        // takes the port of the configured base_url, so the app's own setting is left as it is.
        Uri base = Uri.parse(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.base_url));
        // The data path is relative to the working directory, so the test has to run from the
        // project root.
        BackendServer server = new BackendServer(base.getPort(), Paths.get("stubs/backend/data.json")).start();
        try {
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
            shot(start, consent, "1-start");
            click(consent.getButton(DialogInterface.BUTTON_POSITIVE));
            Activity launcher = launch(awaitStarted(start));
            shot(launcher, null, "2-launcher");
            Activity main = launch(awaitStarted(launcher));
            shot(main, null, "3-main");
        } finally {
            server.stop();
        }
    }

    /**
     * Bitmap.createBitmap rejects a zero width or height, so the decor view must already be laid
     * out. The printed title joins the activity title, the dialog's first TextView and the top bar
     * title where present.
     */
    private static void shot(Activity activity, Dialog dialog, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        String title = activity.getTitle().toString();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // Centres the dialog over the screen: with a 1080×1920 root and a 900×600 dialog, the
            // canvas moves by (90, 660).
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            title += " / " + texts(window).get(0).getText();
        }
        QMUITopBarLayout topBar = root.findViewById(R.id.topBar);
        if (topBar != null && topBar.getTitleView() != null) {
            title += " / " + topBar.getTitleView().getText();
        }
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + name + ": " + activity.getClass().getSimpleName() + " - " + title);
    }
}
