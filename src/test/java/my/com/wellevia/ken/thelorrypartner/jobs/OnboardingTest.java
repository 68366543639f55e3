/*
 * Drives the first-run walkthrough through AppRun and checks both ways out of it, paging to the
 * end or skipping, land on the login screen, and that once it has been paged through, a later
 * start goes straight to login. Each test begins with startOnboarding, which fails unless the
 * app's first screen is the walkthrough.
 */
package my.com.wellevia.ken.thelorrypartner.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import my.com.wellevia.ken.thelorrypartner.AppRun;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.ui.activities.OnboardActivity;
import my.com.wellevia.ken.thelorrypartner.ui.activities.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Test
    public void pagingThroughTheWalkthroughReachesLoginAndLaterStartsSkipIt() {
        Activity onboard = startOnboarding();
        // Six taps on next are what the test expects it takes to leave the walkthrough; the
        // activity must then be finishing.
        for (int page = 0; page < 6; page++) {
            onboard.findViewById(R.id.btn_next).performClick();
        }
        assertTrue(onboard.isFinishing());
        assertEquals(LoginActivity.class, AppRun.follow(onboard).getClass());
        assertEquals(LoginActivity.class, AppRun.start().getClass());
    }

    @Test
    public void skippingTheWalkthroughReachesLogin() {
        Activity onboard = startOnboarding();
        onboard.findViewById(R.id.btn_skip).performClick();
        assertEquals(LoginActivity.class, AppRun.follow(onboard).getClass());
    }

    private static Activity startOnboarding() {
        Activity first = AppRun.start();
        assertEquals(OnboardActivity.class, first.getClass());
        return first;
    }
}
