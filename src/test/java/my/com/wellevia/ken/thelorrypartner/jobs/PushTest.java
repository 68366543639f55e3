/*
 * Feeds push intents shaped by message into the app through AccessTest.pushIntent and checks what
 * the user would see. A new token must reach the server, and data messages with a notification
 * part must post notifications on per-type channels. Tapping a notification, or opening the
 * launcher from the tray, must select the matching tab, and a dispatch message must open the offer
 * screen. Both tests first log in through AppRun and keep the main activity that later steps
 * query.
 */
package my.com.wellevia.ken.thelorrypartner.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import my.com.wellevia.ken.thelorrypartner.AppRun;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.ui.activities.IkeaActivity;
import my.com.wellevia.ken.thelorrypartner.ui.activities.SplashActivity;

/** Push messages, handed to the app's messaging service the way the push library hands them. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void aNewTokenReachesTheServerAndMessagesShowNotificationsThatOpenTheirTabs() throws Exception {
        Activity main = AppRun.login("manager.th@example.com");
        // The pushed token must show up as the value AccessTest.serverToken reports before any
        // message is sent.
        AccessTest.pushIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-j7-new"));
        AppRun.waitFor("the token on the server", () -> "token-j7-new".equals(AccessTest.serverToken(5)));

        // the app is open: the service shows the notification; tapping it brings the main screen back on the Jobs tab
        AccessTest.pushIntent(message("type", "job_available", "costId", "101", "gcm.n.e", "1", "gcm.n.title", "New job"));
        Notification job = shadowOf(main.getSystemService(NotificationManager.class)).getNotification(20001);
        assertEquals("channel_job", job.getChannelId());
        assertEquals("New job", job.extras.getString(Notification.EXTRA_TITLE));
        // Sending the content intent only records the started activity; handing that intent to the
        // running main activity through onNewIntent is what drives the tab switch.
        job.contentIntent.send();
        new Instrumentation().callActivityOnNewIntent(main, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppRun.waitFor("the tab", () -> true);
        assertEquals(R.id.action_jobs, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());

        AccessTest.pushIntent(message("type", "announcement", "gcm.n.e", "1", "gcm.n.title", "Holiday notice"));
        // Looked up under the same id as the job notification, so the announcement is expected to
        // use that id too, differing only in its channel.
        Notification announcement = shadowOf(main.getSystemService(NotificationManager.class)).getNotification(20001);
        assertEquals("channel_announcement", announcement.getChannelId());

        // the app is in the background: the tray's notification opens the launcher with the message's data
        Intent tray = new Intent(Intent.ACTION_MAIN).putExtra("type", "announcement").putExtra("google.message_id", "0:2");
        // The splash screen is built with the tray intent, and AppRun.follow returns the screen it
        // leads to, whose bottom bar must show the notification tab.
        Activity opened = AppRun.follow(Robolectric.buildActivity(SplashActivity.class, tray).setup().get());
        AppRun.waitFor("the tab", () -> true);
        assertEquals(R.id.action_notification, ((BottomNavigationView) opened.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    @Test
    public void aDispatchMessageOpensTheOffer() throws Exception {
        Activity main = AppRun.login("driver.my@example.com");
        // The offer is the first dispatchOffers entry of the bundled backend-data.json, sent as
        // JSON text in the message extra.
        String data = new String(PushTest.class.getResourceAsStream("/backend-data.json").readAllBytes(), StandardCharsets.UTF_8);
        String offer = new JSONObject(data).getJSONArray("dispatchOffers").getJSONObject(0).getJSONObject("message").toString();
        AccessTest.pushIntent(message("type", "dispatch", "message", offer));
        Activity ikea = AppRun.follow(main);
        assertEquals(IkeaActivity.class, ikea.getClass());
        assertEquals("12 Jalan Ampang, Kuala Lumpur", ((TextView) ikea.findViewById(R.id.tv_address)).getText().toString());
    }

    /** A message as the push library receives it: its data, and gcm.n.* for a notification part. */
    private static Intent message(String... keysAndValues) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        // Arguments are read as key, value pairs; an odd count reads past the end of the array and
        // throws.
        for (int i = 0; i < keysAndValues.length; i += 2) intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        return intent;
    }
}
