/*
 * Checks under Robolectric that the running application is the app's App singleton with its
 * component built, and that setting up notification channels gives the job channel the pinned
 * default sound.
 */
package my.com.wellevia.ken.thelorrypartner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.NotificationChannel;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import my.com.wellevia.ken.thelorrypartner.utils.NotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAndChannelsUseThePinnedSound() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getApp());
        assertNotNull(app.getApplicationComponent());

        new NotificationManager(app).setupNotificationChannel();
        NotificationChannel job = app.getSystemService(android.app.NotificationManager.class)
                .getNotificationChannel(ConstantsV.NOTI_CHANNEL_JOB);
        assertEquals(NotificationManager.welleViaDefaultNotiSounds, job.getSound());
        // The sound Uri must end in a numeric resource id of type raw; a non-numeric last segment
        // fails the test in parseInt.
        assertEquals("raw", app.getResources().getResourceTypeName(
                Integer.parseInt(job.getSound().getLastPathSegment())));
    }
}
