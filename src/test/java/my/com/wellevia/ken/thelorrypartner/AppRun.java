package my.com.wellevia.ken.thelorrypartner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import butterknife.internal.DebouncingOnClickListener;
import timber.log.Timber;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import my.com.wellevia.ken.thelorrypartner.ui.activities.SplashActivity;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.BaseDialogFragment;

/** Runs the app as a user does: from its launcher, following each screen it opens. */
public final class AppRun {

    private AppRun() {
    }

    /** Starts the launcher and follows the screens it opens until one stays; returns that one. */
    public static Activity start() {
        // Static state from an earlier test is reset before the launcher starts.
        newProcess();
        return follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** Each test is a new start of the app: static state that a real process would begin afresh is reset. */
    private static void newProcess() {
        try {
            // A dialog flag left true by an earlier test is cleared so dialogs can show again.
            java.lang.reflect.Field showing = BaseDialogFragment.class.getDeclaredField("isShowing");
            showing.setAccessible(true);
            showing.setBoolean(null, false);
            // ButterKnife's shared click flag is turned on, so a debounce left pending by an
            // earlier test does not swallow this test's first tap.
            java.lang.reflect.Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
            // Trees are replaced rather than added, so each test logs through exactly one
            // DebugTree.
            Timber.uprootAll();
            Timber.plant(new Timber.DebugTree());
        } catch (ReflectiveOperationException e) {
            // A missing field stops the run instead of letting tests start on stale state.
            throw new IllegalStateException(e);
        }
    }

    /** Starts the app, skips the walkthrough if it shows, and signs in as {@code user} (password secret123). */
    public static Activity login(String user) {
        return login(user, "secret123");
    }

    /** Starts the app, skips the walkthrough if it shows, signs in, and returns the screen that follows. */
    public static Activity login(String user, String password) {
        Activity screen = start();
        // The walkthrough shows only on some starts; btn_skip being present is the test for it.
        if (screen.findViewById(R.id.btn_skip) != null) {
            screen.findViewById(R.id.btn_skip).performClick();
            screen = follow(screen);
        }
        ((TextView) screen.findViewById(R.id.et_username)).setText(user);
        ((TextView) screen.findViewById(R.id.et_password)).setText(password);
        screen.findViewById(R.id.btn_login).performClick();
        Activity login = screen;
        // Done when login finishes (success) or shows its error layout (failure); on failure
        // follow returns the login screen itself.
        waitFor("the login answer", () -> login.isFinishing() || login.findViewById(R.id.layout_error).isShown());
        return follow(login);
    }

    /** Follows the activities started since {@code from}, building each, and returns the last. */
    public static Activity follow(Activity from) {
        Activity current = from;
        Intent next;
        // Drains every queued start in order and builds each, so a chain of screens ends on the
        // last one.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // The matching for-result entry is removed as well, keeping that queue in step with
            // the started one.
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
            current = build(next);
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    private static Activity build(Intent intent) {
        try {
            // Only explicit intents can be followed; one without a component fails here.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, its clock moving as real time passes (delayed posts run as on a device), until {@code condition} holds; fails after 60 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // moved marks how far the looper's clock has been advanced, so each pass moves it by the
        // real time since the last.
        long start = System.currentTimeMillis(), moved = start;
        while (true) {
            long now = System.currentTimeMillis();
            // The first pass moves the clock by 0 ms; after a 20 ms sleep the next moves it by
            // about 20 ms, so a 500 ms post runs after about 25 passes.
            idle(Duration.ofMillis(now - moved));
            moved = now;
            // The condition is checked before the timeout, so one met in the final pass still
            // counts.
            if (condition.getAsBoolean()) return;
            if (now - start > 60_000) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Moves the main looper's clock by {@code duration}, running what falls due. */
    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Waits for a shown dialog (the newest first) with the view {@code id} and returns that view. */
    public static View dialog(int id) {
        // One-slot array because the lambda cannot assign a local.
        View[] found = new View[1];
        waitFor("a dialog with " + id, () -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            // Newest dialog first; dialogs already dismissed are skipped.
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                if (dialogs.get(i).isShowing() && (found[0] = dialogs.get(i).findViewById(id)) != null) return true;
            }
            return false;
        });
        return found[0];
    }

    /** A test's own call to the backend stand-in (the app never makes it): sends {@code body} (JSON, or null for none) and returns the answer, which must be 200 OK. */
    public static String backend(String method, String path, String token, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("thelorry.baseurl.live") + path).openConnection();
            c.setRequestMethod(method);
            // The token header is sent only when a token is given.
            if (token != null) c.setRequestProperty("token", token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200 fails the test before the body is read.
            if (c.getResponseCode() != 200) throw new AssertionError(method + " " + path + " answered " + c.getResponseCode());
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the TextView {@code id} in an activity, dialog or view; "" when there is none. */
    public static String text(Object root, int id) {
        // root must be an Activity, Dialog or View; anything else throws ClassCastException.
        View view = root instanceof Activity ? ((Activity) root).findViewById(id)
                : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
        return view == null ? "" : text(view);
    }

    /** The text of a TextView. */
    public static String text(View view) {
        // The view must be a TextView.
        return ((TextView) view).getText().toString();
    }
}
