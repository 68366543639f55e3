package my.com.wellevia.ken.thelorrypartner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the app from its launcher under Robolectric, against the backend stand-in, and prints the screen
 * it reaches. With -Dstart.user and -Dstart.password it signs in and prints the screen that follows.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dtests.quiet=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        String user = System.getProperty("start.user");
        // Without start.user only the launch is shown; with it, the screen after signing in is
        // printed.
        print(user == null ? AppRun.start() : AppRun.login(user, System.getProperty("start.password", "")));
    }

    private static void print(Activity screen) {
        // The condition is already true, so this runs the looper once and lets posted work finish
        // before printing.
        AppRun.waitFor("the screen to settle", () -> true);
        StringBuilder out = new StringBuilder("Screen: " + screen.getClass().getSimpleName() + "\n");
        texts(screen.getWindow().getDecorView(), out);
        System.out.print(out);
    }

    private static void texts(View view, StringBuilder out) {
        // A hidden view is skipped along with all its children.
        if (!view.isShown()) return;
        // Only non-empty texts are printed, each on its own line indented two spaces, in tree
        // order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
