package com.pelvaren.mayihuafenqijieqiannew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvaren.mayihuafenqijieqiannew.retrofit.Constant;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;
import com.pelvaren.mayihuafenqijieqiannew.utils.ToastUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import butterknife.internal.DebouncingOnClickListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import loanapi.LoanApiServer;

/** Runs the app under Robolectric the way Android would: its clock, its looper, the activities it starts. */
public class AppHost {
    /** A loopback address where nothing listens: the app's requests fail there. */
    public static final String NO_SERVER = "http://127.0.0.1:1/";

    /** Starts the loan API replacement on a free loopback port and points the app at it. */
    public static LoanApiServer startServer() throws Exception {
        // Port 0 takes any free port. getPort reports the one actually bound.
        LoanApiServer server = new LoanApiServer(0);
        // The app reads this static base URL for its requests. Every test sets it again, since it
        // outlives tests in the JVM.
        Constant.BASE_URL = "http://127.0.0.1:" + server.getPort() + "/";
        return server;
    }

    /** Stops old, starts the replacement on data.json as edit changes it, and points the app at it. */
    public static LoanApiServer restartWith(LoanApiServer old, Consumer<JsonObject> edit) throws Exception {
        old.stop();
        // Relative to the test run's working directory.
        JsonObject d = JsonParser.parseReader(new FileReader("stubs/loanapi/data.json")).getAsJsonObject();
        edit.accept(d);
        // The edited copy is removed when the JVM exits.
        File data = File.createTempFile("loanapi", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), d.toString().getBytes(StandardCharsets.UTF_8));
        LoanApiServer server = new LoanApiServer(0, data);
        Constant.BASE_URL = "http://127.0.0.1:" + server.getPort() + "/";
        return server;
    }

    /**
     * Forgets what earlier tests in this JVM left in static state: the stored user, the toast, the
     * carrier, and ButterKnife's click guard (its re-enabling post dies with the old looper queue).
     */
    public static void reset() throws Exception {
        clear(SpHelper.class, "userPreferences");
        clear(ToastUtil.class, "toast");
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Without this, a click debounced just before an earlier test ended would stay blocked,
        // and this test's first click would do nothing.
        enabled.set(null, true);
        JVerificationInterface.setCarrierPhone(null);
    }

    /**
     * Only for static fields. The null owner makes set fail on an instance field.
     */
    private static void clear(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Lets appMillis of app time pass, giving the app's network threads real time to answer. */
    public static void settle(long appMillis) throws InterruptedException {
        // Each step is 15 ms of real time and 50 ms of looper time, rounded up to whole steps.
        // settle(100) is 2 steps; settle(120) is 3, i.e. 150 ms.
        for (long t = 0; t < appMillis; t += 50) {
            Thread.sleep(15);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Lets app time pass until done holds (the app's network answers take real time), at most 30 s of it. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        // At most 600 steps of 50 ms, 30 s of app time and about 9 s of real sleep. It returns
        // without failing when done never holds, so callers assert afterwards.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            settle(50);
        }
    }

    /** Lets the app run until it starts an activity: that activity, or null. */
    public static Intent untilStarted() throws InterruptedException {
        // peek leaves the intent in place; nextStarted then takes it. Gives null if nothing
        // started within the limit.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted();
    }

    /**
     * 500 ms of app time, i.e. 10 steps.
     */
    public static void settle() throws InterruptedException {
        settle(500);
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates and shows the activity the app started next, checking its class. */
    public static <T extends Activity> T follow(Class<T> expected) {
        // Takes the intent, so it is not seen again by nextStarted.
        Intent intent = nextStarted();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Built with the app's own intent, so its extras reach the new activity.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The texts a person sees on the activity's window. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // isShown also fails when any ancestor is hidden, so a hidden subtree contributes nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Non-empty texts in depth-first layout order, joined by " | ", e.g. "返回 | 注册协议".
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
