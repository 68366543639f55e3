package my.com.wellevia.ken.thelorrypartner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;

import butterknife.internal.DebouncingOnClickListener;
import timber.log.Timber;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import my.com.wellevia.ken.thelorrypartner.ui.activities.SplashActivity;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.BaseDialogFragment;

/** Runs the app as a user does: from its launcher, following each screen it opens. */
public final class AppRun {

    private AppRun() {
    }

    /** Starts the launcher and follows the screens it opens until one stays; returns that one. */
    public static Activity start() {
        newProcess();
        return follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** Each test is a new start of the app: static state that a real process would begin afresh is reset. */
    private static void newProcess() {
        try {
            java.lang.reflect.Field showing = BaseDialogFragment.class.getDeclaredField("isShowing");
            showing.setAccessible(true);
            showing.setBoolean(null, false);
            java.lang.reflect.Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
            Timber.uprootAll();
            Timber.plant(new Timber.DebugTree());
        } catch (ReflectiveOperationException e) {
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
        if (screen.findViewById(R.id.btn_skip) != null) {
            screen.findViewById(R.id.btn_skip).performClick();
            screen = follow(screen);
        }
        ((TextView) screen.findViewById(R.id.et_username)).setText(user);
        ((TextView) screen.findViewById(R.id.et_password)).setText(password);
        screen.findViewById(R.id.btn_login).performClick();
        Activity login = screen;
        waitFor("the login answer", () -> login.isFinishing() || login.findViewById(R.id.layout_error).isShown());
        return follow(login);
    }

    /** Follows the activities started since {@code from}, building each, and returns the last. */
    public static Activity follow(Activity from) {
        Activity current = from;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
            current = build(next);
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    private static Activity build(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until {@code condition} holds (the app answers from background threads); fails after 30 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the TextView {@code id} in an activity, dialog or view; "" when there is none. */
    public static String text(Object root, int id) {
        View view = root instanceof Activity ? ((Activity) root).findViewById(id)
                : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }
}
