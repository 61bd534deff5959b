/*
 * Lets Robolectric tests move the main looper on: waitUntil polls a condition while advancing the
 * looper's clock, idle runs one second of it, and click and launch call idle after acting.
 * awaitStarted and launch follow an activity's started intent into a built activity, texts and
 * findText walk view trees, and startBackend serves canned JSON. Subclasses get a fresh EventBus
 * default before each test.
 */
package jkua.qpj.tfdsm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** Helpers shared by the app's tests, and their base class. */
public abstract class TestSupport {

    /** Pages of earlier tests are never destroyed, so each test starts with a new event bus. */
    @Before
    public void newEventBus() {
        // EventBus.getDefault builds a new bus when this field is null, so subscribers left by
        // earlier tests' pages no longer receive events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** Runs the main looper, moving its clock on, until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        // The 10 s deadline is wall-clock time, while each round moves the looper clock on by 100
        // ms. The 10 ms sleep gives other threads time to deliver their results.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** Starts the backend stand-in on a free port, answering from the given JSON, and points the app at it. */
    public static BackendServer startBackend(String json) throws Exception {
        Path data = Files.createTempFile("backend", ".json");
        Files.writeString(data, json);
        BackendServer server = new BackendServer(0, data).start();
        // This is a static field, so it keeps pointing at this address after the server stops.
        rxhttp.wrapper.param.RxHttp.baseUrl = "http://127.0.0.1:" + server.port() + "/";
        return server;
    }

    /** Waits for the activity to start another one and returns its intent. */
    public static Intent awaitStarted(Activity activity) {
        // peek leaves the intent in place and getNext then removes it, so a later call waits for
        // the next start.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Builds, starts and resumes the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws Exception {
        // The intent must name a component; an implicit intent fails here with a
        // NullPointerException.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Collects TextViews depth-first, each parent before its children, with children in index
     * order.
     */
    public static List<TextView> texts(View root) {
        List<TextView> found = new ArrayList<>();
        if (root instanceof TextView) found.add((TextView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    public static TextView findText(View root, String text) {
        for (TextView view : texts(root)) {
            if (text.contentEquals(view.getText())) return view;
        }
        return null;
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }
}
