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
 * it reaches. With -Dstart.user and -Dstart.password it then signs in on the login screen and prints the next screen.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dtests.quiet=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity screen = AppRun.start();
        print(screen);
        String user = System.getProperty("start.user");
        if (user != null && screen.findViewById(R.id.btn_login) != null) {
            ((TextView) screen.findViewById(R.id.et_username)).setText(user);
            ((TextView) screen.findViewById(R.id.et_password)).setText(System.getProperty("start.password", ""));
            screen.findViewById(R.id.btn_login).performClick();
            Activity from = screen;
            AppRun.waitFor("the next screen", () -> from.isFinishing() || from.findViewById(R.id.layout_error).isShown());
            print(AppRun.follow(screen));
        }
    }

    private static void print(Activity screen) {
        AppRun.waitFor("the screen to settle", () -> true);
        StringBuilder out = new StringBuilder("Screen: " + screen.getClass().getSimpleName() + "\n");
        texts(screen.getWindow().getDecorView(), out);
        System.out.print(out);
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
