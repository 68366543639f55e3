package my.com.wellevia.ken.thelorrypartner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import my.com.wellevia.ken.thelorrypartner.ui.activities.SplashActivity;

/** Runs the app as a user does: from its launcher, following each screen it opens. */
public final class AppRun {

    private AppRun() {
    }

    /** Starts the launcher and follows the screens it opens until one stays; returns that one. */
    public static Activity start() {
        return follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** Follows the activities started since {@code from}, building each, and returns the last. */
    public static Activity follow(Activity from) {
        Activity current = from;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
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

    /** Runs the main looper until {@code condition} holds (the app answers from background threads); fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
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
}
