/*
 * Robolectric tests of the main screen after sign-in: tab navigation and confirming exit on back,
 * the dashboard with its dialogs, pending and suspended account messages, a failed load and retry,
 * notifications in two languages, going online with the device position, picking a pickup zone, a
 * pushed dispatch offer, the test-server switch, and the update prompt. Expected values are mostly
 * read back from the backend through get(), which calls AppRun.backend with the signed-in user's
 * token, or from the bundled backend-data.json. That way the assertions follow the seeded data
 * instead of repeating it. Paths under "test/" post an outage or read server-side state for one
 * account. home signs in and waits, through dashboard, until the welcome title has been replaced
 * by the loaded greeting.
 */
package my.com.wellevia.ken.thelorrypartner.jobs;

import static my.com.wellevia.ken.thelorrypartner.AppRun.dialog;
import static my.com.wellevia.ken.thelorrypartner.AppRun.text;
import static my.com.wellevia.ken.thelorrypartner.jobs.AccountTest.content;
import static my.com.wellevia.ken.thelorrypartner.jobs.AccountTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import my.com.wellevia.ken.thelorrypartner.AppRun;
import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.service.OnlineOfflineService;
import my.com.wellevia.ken.thelorrypartner.ui.activities.IkeaActivity;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.activities.login.LoginActivity;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogPromotion;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.AccountFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.dashboard.DashboardFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.dashboard.JobSummaryListFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.JobsFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.joblist.JobListAssignedFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.joblist.JobListAvailableFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.notifications.NotificationDetailFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.notifications.NotificationsFragment;
import my.com.wellevia.ken.thelorrypartner.utils.PriceHelperV;
import my.com.wellevia.ken.thelorrypartner.utils.fcm.MyFirebaseMessagingService;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void tabsOpenTheirScreensAndBackAsksBeforeExiting() {
        MainActivityV main = home("manager.sg@example.com");
        // The two arrays run in parallel, so index i pairs a tab with the screen it opens; home
        // comes last so that back is pressed from the dashboard.
        int[] tabs = {R.id.action_jobs, R.id.action_notification, R.id.action_account, R.id.action_home};
        Class<?>[] screens = {JobsFragment.class, NotificationsFragment.class, AccountFragment.class, DashboardFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tab(main, tabs[i]);
            assertEquals(screens[i], content(main).getClass());
        }
        main.onBackPressed();
        // The first back press opens a confirmation; the negative button must leave the activity
        // running.
        dialog(R.id.btn_negative).performClick();
        // Idles with no time advance so the dismissal's posted work runs before isFinishing is
        // read.
        AppRun.idle(Duration.ZERO);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertEquals(main.getString(R.string.title_shutdown_message), text(dialog(R.id.tv_message)));
        dialog(R.id.btn_positive).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void dashboardShowsTheManagersOverviewOpensUpNextAndTheIncentive() {
        MainActivityV main = home("manager.my@example.com");
        // The users/main response, fetched with the manager's token, supplies every expected
        // dashboard value below.
        JsonObject overview = get("users/main", main).getAsJsonObject("return");
        JsonObject screen = overview.getAsJsonObject("main_screen");
        assertEquals("Welcome back, " + screen.get("user_name").getAsString(), text(main, R.id.tv_title_welcome));
        // The expected credit text is built by PriceHelperV.priceConverterByCountry with the
        // country code "MY".
        assertEquals(PriceHelperV.priceConverterByCountry(screen.get("credit").getAsString(), "MY"), text(main, R.id.tv_credit_balance));
        assertTrue(main.findViewById(R.id.layout_upnext).isShown());

        main.findViewById(R.id.layout_incentive_program).performClick();
        // getRootView of a view inside the incentive dialog gives that dialog's root, so its other
        // views can be looked up there.
        View incentive = dialog(R.id.progress_bar_incentive).getRootView();
        JsonObject t4b = overview.getAsJsonObject("t4b_incentive");
        assertEquals(main.getString(R.string.title_incentive_progress, t4b.get("total_completed_jobs").getAsString()),
                text(incentive, R.id.tv_title_progress_incentive));
        // The progress bar's value is the raw completed-job count, with no scaling.
        assertEquals(t4b.get("total_completed_jobs").getAsInt(), ((ProgressBar) incentive.findViewById(R.id.progress_bar_incentive)).getProgress());
        incentive.findViewById(R.id.btn_close).performClick();

        main.findViewById(R.id.layout_upnext).performClick();
        AppRun.waitFor("the up-next job", () -> !text(main, R.id.tv_booking_no).isEmpty());
        // Opening "up next" must pass the whats_next costId to the detail page as its "id"
        // argument.
        assertEquals(overview.getAsJsonObject("whats_next").get("costId").getAsString(), content(main).getArguments().getString("id"));
    }

    @Test
    public void jobSummaryShowsTheServersCountsAndItsPartsOpenTheJobLists() {
        MainActivityV main = home("manager.my@example.com");
        JsonObject jobs = get("partner/v3/dashboard/job/summary?filterType=", main).getAsJsonObject("return").getAsJsonObject("jobs");
        // The summary loads separately from the dashboard, so the test waits for the left count
        // before asserting the others.
        AppRun.waitFor("the summary", () -> jobs.get("available").getAsString().equals(text(main, R.id.tv_segment_left_count)));
        assertEquals(jobs.get("accepted").getAsString(), text(main, R.id.tv_segment_right_count));
        assertEquals(main.getString(R.string.title_chart_total_jobs, jobs.get("total").getAsString()), text(main, R.id.tv_chart_total));

        main.findViewById(R.id.layout_segment_left).performClick();
        assertEquals(JobListAvailableFragment.class, jobList(main).getClass());
        // Each segment sits on the dashboard, so the test returns to the home tab before clicking
        // the next one.
        tab(main, R.id.action_home);
        main.findViewById(R.id.layout_segment_right).performClick();
        assertEquals(JobListAssignedFragment.class, jobList(main).getClass());
        // Opening a list from the summary also moves the bottom navigation to the Jobs item.
        assertEquals(R.id.action_jobs, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());

        tab(main, R.id.action_home);
        main.findViewById(R.id.layout_job_summary).performClick();
        AppRun.waitFor("the grocery summary", () -> main.getString(R.string.msg_job_type_title_b2c_grocery_delivery)
                .equals(text(main.findViewById(R.id.layout_grocery), R.id.tv_chart_title)));
        assertTrue(content(main) instanceof JobSummaryListFragment);
        assertEquals(main.getString(R.string.msg_job_type_title_t4b), text(main.findViewById(R.id.layout_t4b), R.id.tv_chart_title));
    }

    @Test
    public void promotionsShowOnceADayAndOpenTheirAnnouncement() throws Exception {
        MainActivityV main = home("manager.my@example.com");
        // The promotion dialog is either found by its tag or recognised by its image already being
        // in the activity.
        AppRun.waitFor("the promotion", () -> main.findViewById(R.id.iv_promotion) != null
                || main.getSupportFragmentManager().findFragmentByTag(DialogPromotion.class.getSimpleName()) != null);
        // Looked up by tag, the simple class name, which the wait above has confirmed exists or is
        // about to.
        DialogPromotion promotion = (DialogPromotion) main.getSupportFragmentManager().findFragmentByTag(DialogPromotion.class.getSimpleName());
        AppRun.waitFor("its page", () -> promotion.getView().findViewById(R.id.iv_promotion) != null);
        promotion.getView().findViewById(R.id.iv_promotion).performClick();
        AppRun.waitFor("the announcement", () -> "Year-end bonus for partners".equals(text(main, R.id.tv_title)));
        assertTrue(content(main) instanceof NotificationDetailFragment);
        assertEquals(R.id.action_notification, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());

        // A fresh start signs in on its own from the saved session; follow then yields the
        // MainActivityV that sign-in leads to.
        Activity login = AppRun.start();
        AppRun.waitFor("the automatic sign-in", () -> login instanceof MainActivityV || login.isFinishing());
        MainActivityV again = dashboard((MainActivityV) AppRun.follow(login));
        // One second is allowed for a promotion to appear; none must, because one was already
        // shown that day.
        AppRun.idle(Duration.ofSeconds(1));
        assertNull(again.getSupportFragmentManager().findFragmentByTag(DialogPromotion.class.getSimpleName()));
    }

    @Test
    public void pendingAndSuspendedAccountsShowTheirMessageWithTheSupportNumber() {
        MainActivityV pending = (MainActivityV) AppRun.login("pending.j8@example.com");
        // The message is ready once it contains the support number; tapping it below must start a
        // dial intent that ends with that number.
        AppRun.waitFor("the pending message", () -> text(pending, R.id.tv_msg_up_next_empty).contains("60300000000"));
        assertEquals(pending.getString(R.string.title_pending_account_with_vehicle), text(pending, R.id.tv_title_up_next_empty));
        // The pending account shows the alert header, whereas the suspended one at the end does
        // not.
        assertTrue(pending.findViewById(R.id.layout_alert_header).isShown());
        pending.findViewById(R.id.tv_msg_up_next_empty).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString().endsWith("60300000000"));

        // Signs out before the second account signs in on the same app.
        pending.logout(null);
        MainActivityV suspended = (MainActivityV) AppRun.login("suspended.j8@example.com");
        AppRun.waitFor("the suspended message", () -> text(suspended, R.id.tv_msg_up_next_empty).contains("60300000000"));
        assertEquals(suspended.getString(R.string.title_your_account_suspended), text(suspended, R.id.tv_title_up_next_empty));
        assertFalse(suspended.findViewById(R.id.layout_alert_header).isShown());
    }

    @Test
    public void aFailedLoadShowsTheErrorAndRetryReloadsTheDashboard() {
        // The outage is posted before signing in, so the dashboard's first load fails and shows
        // the error view.
        post("test/users/802/outage");
        MainActivityV main = (MainActivityV) AppRun.login("inprogress.j8@example.com");
        AppRun.waitFor("the error view", () -> main.findViewById(R.id.layout_error) != null && main.findViewById(R.id.layout_error).isShown());
        assertEquals("The service is busy, please try again", text(main, R.id.tv_error_text));
        main.findViewById(R.id.btn_error).performClick();
        // After retry, dashboard() waits for the greeting to load, which shows that the reload
        // succeeded.
        dashboard(main);
        assertFalse(main.findViewById(R.id.layout_error).isShown());
        assertTrue(main.isBottomNavVisible());
    }

    @Test
    public void notificationsListBothLanguagesRefreshAndOpenTheTappedOne() throws Exception {
        MainActivityV main = home("manager.th@example.com");
        tab(main, R.id.action_notification);
        AppRun.waitFor("the English list", () -> firstTitle(main).equals("New pickup zones in Bangkok"));
        // tv_language_bm switches the list to the second language, which is checked by the escaped
        // prefix of the first title.
        main.findViewById(R.id.tv_language_bm).performClick();
        AppRun.waitFor("the Thai list", () -> firstTitle(main).startsWith("\u0e42\u0e0b\u0e19"));

        RecyclerView list = main.findViewById(R.id.rv);
        RecyclerView.Adapter<?> before = list.getAdapter();
        // The refresh listener is private, so it is read by reflection and onRefresh is called as
        // a swipe would; this depends on SwipeRefreshLayout keeping the field name mListener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        // A new adapter shows the list was reloaded, and the prefix shows the chosen language
        // survived the refresh.
        AppRun.waitFor("the refreshed list", () -> list.getAdapter() != before && firstTitle(main).startsWith("\u0e42\u0e0b\u0e19"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.waitFor("the detail", () -> content(main) instanceof NotificationDetailFragment && content(main).getView() != null
                && text(content(main).getView(), R.id.tv_msg).contains("\u0e40"));
    }

    @Test
    public void goingOnlineSendsTheVehicleAndPositionAndGoingOfflineStopsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        // Permission and a position are in place before sign-in, so a location is already
        // available when the app goes online.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).simulateLocation(location(3.139, 101.687));
        MainActivityV main = home("ondemand.j8@example.com");
        // This on-demand account has no credit balance on its dashboard.
        assertFalse(main.findViewById(R.id.tv_credit_balance).isShown());
        CompoundButton online = main.findViewById(R.id.switch_ondemand);
        online.performClick();
        View vehicles = dialog(R.id.rv_vehicle).getRootView();
        ((RecyclerView) vehicles.findViewById(R.id.rv_vehicle)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_bg).performClick();
        vehicles.findViewById(R.id.btn_submit).performClick();
        // Robolectric records the start request without running the service, so the service is
        // built below from that intent and given one startCommand (flags 0, start id 1).
        AppRun.waitFor("the service", () -> shadowOf(app).peekNextStartedService() != null);
        ServiceController<OnlineOfflineService> service = Robolectric.buildService(OnlineOfflineService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Read without a token; the stored state must show online, the chosen vehicle and the
        // latitude of the simulated position.
        JsonObject state = get("test/users/801/ondemand", null);
        assertEquals("online", state.get("onlineStatus").getAsString());
        assertEquals("801", state.get("selectedVehicleId").getAsString());
        assertEquals("3.139", state.get("lat").getAsString());
        AppRun.waitFor("the queue", () -> main.getString(R.string.title_online).equals(text(main, R.id.tv_title_online_status))
                && "JJ 8001".equals(text(main, R.id.tv_queue_vehicle_plate)) && !text(main, R.id.tv_online_queue).isEmpty());

        // A new position must reach the server while the service runs, seen when the stored
        // latitude becomes 3.2.
        shadowOf(locations).simulateLocation(location(3.2, 101.7));
        AppRun.waitFor("the new position", () -> "3.2".equals(get("test/users/801/ondemand", null).get("lat").getAsString()));

        // A second click on the switch goes offline, which must also ask for the service to be
        // stopped.
        online.performClick();
        AppRun.waitFor("the offline view", () -> main.getString(R.string.title_offline).equals(text(main, R.id.tv_title_online_status)));
        assertEquals("offline", get("test/users/801/ondemand", null).get("onlineStatus").getAsString());
        assertEquals(OnlineOfflineService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The service was built by hand, so it is destroyed by hand as well.
        service.destroy();
    }

    @Test
    public void choosingAPickupZoneSetsItOnTheDashboard() {
        MainActivityV main = home("zone.j8@example.com");
        assertEquals(main.getString(R.string.msg_up_next_empty_manager), text(main, R.id.tv_msg_up_next_empty));
        // "..." stands in the zone field until a zone is chosen.
        assertEquals("...", text(main, R.id.tv_pickup_zone));
        main.findViewById(R.id.btn_change_location).performClick();
        View zones = dialog(R.id.rv_pickup_zone).getRootView();
        RecyclerView list = zones.findViewById(R.id.rv_pickup_zone);
        assertEquals(3, list.getAdapter().getItemCount());
        // Picks the third of the three zones, which the dashboard must then show as Chonburi.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_bg).performClick();
        zones.findViewById(R.id.btn_submit).performClick();
        AppRun.waitFor("the chosen zone", () -> "Chonburi".equals(text(main, R.id.tv_pickup_zone)));
    }

    @Test
    public void aDispatchOfferCountsDownAndClosesOrIsAcceptedOnTheServer() throws Exception {
        MainActivityV main = home("ondemand.j8@example.com");
        IkeaActivity offer = pushOffer();
        assertEquals("IKEA Damansara", text(offer, R.id.tv_place_name));
        // After 5 seconds the countdown must show 40 or less.
        AppRun.idle(Duration.ofSeconds(5));
        assertTrue(Integer.parseInt(text(offer, R.id.tv_timeout)) <= 40);
        // Another 41 seconds, 46 in all, must close the unanswered offer.
        AppRun.idle(Duration.ofSeconds(41));
        assertTrue(offer.isFinishing());

        IkeaActivity again = pushOffer();
        again.findViewById(R.id.btn_submit).performClick();
        AppRun.waitFor("the answer", again::isFinishing);
        assertEquals("Job accepted, it is now in your assigned jobs", ShadowToast.getTextOfLatestToast());
        // The accepted offer (costId 801) must become the dashboard's up-next job on the server.
        assertEquals("801", get("users/main", main).getAsJsonObject("return").getAsJsonObject("whats_next").get("costId").getAsString());
    }

    @Test
    public void aTestUsersSwitchMovesToTheTestServerAndSignsOut() {
        MainActivityV main = home("tester.j8@example.com");
        CompoundButton test = main.findViewById(R.id.switch_test);
        assertTrue(test.isShown());
        assertEquals("LIVE", test.getText().toString());
        // Turning the switch stores the test base URL, starts LoginActivity and clears the stored
        // token, which signs the user out.
        test.performClick();
        assertEquals(ConstantsV.BASEURL_TEST, new SharedPrefManagerV(main).getBaseUrl());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", new SharedPrefManagerV(main).getToken());

        MainActivityV again = home("tester.j8@example.com");
        assertEquals("TEST", ((CompoundButton) again.findViewById(R.id.switch_test)).getText().toString());
        // The host endpoint answers with a JSON string, hence the opening quote before
        // "localhost:".
        assertTrue(AppRun.backend("GET", "test/users/805/host", null, null).startsWith("\"localhost:"));
    }

    @Test
    public void anOutdatedAppIsAskedToUpdate() {
        MainActivityV main = (MainActivityV) AppRun.login("outdated.j8@example.com");
        // The update dialog is up straight after sign-in; its positive button must open a page
        // whose data names the app's package, and its negative one finishes the activity.
        View update = dialog(R.id.tv_message).getRootView();
        assertEquals(main.getString(R.string.msg_update_app), text(update, R.id.tv_message));
        update.findViewById(R.id.btn_positive).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains(main.getPackageName()));
        update.findViewById(R.id.btn_negative).performClick();
        assertTrue(main.isFinishing());
    }

    // ---- helpers ---------------------------------------------------------------------------------------------------

    private static MainActivityV home(String user) {
        return dashboard((MainActivityV) AppRun.login(user));
    }

    private static MainActivityV dashboard(MainActivityV main) {
        // The welcome title starts as title_welcome_back and changes once the user's data is
        // loaded, so a different text marks a loaded dashboard.
        AppRun.waitFor("the dashboard", () -> main.findViewById(R.id.tv_title_welcome) != null
                && !text(main, R.id.tv_title_welcome).equals(main.getString(R.string.title_welcome_back)));
        return main;
    }

    private static IkeaActivity pushOffer() throws Exception {
        JsonObject offer = null;
        try (InputStream in = MainScreenTest.class.getResourceAsStream("/backend-data.json")) {
            // Takes the message of the dispatch offer whose costId is "801" from the bundled
            // backend data.
            for (JsonElement e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("dispatchOffers")) {
                if (e.getAsJsonObject().get("costId").getAsString().equals("801")) offer = e.getAsJsonObject();
            }
        }
        // The messaging service is built and fed the message directly, with type "dispatch" and
        // the offer's message passed as JSON text.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("partner@fcm")
                .addData("type", "dispatch").addData("message", offer.get("message").toString()).build());
        // follow(null) returns the activity the message started, cast to IkeaActivity.
        return (IkeaActivity) AppRun.follow(null);
    }

    private static Fragment jobList(MainActivityV main) {
        // Idles first so that pending fragment transactions are committed before the child
        // fragment is looked up.
        AppRun.idle(Duration.ZERO);
        return content(main).getChildFragmentManager().findFragmentById(R.id.frame_layout);
    }

    private static String firstTitle(MainActivityV main) {
        RecyclerView list = main.findViewById(R.id.rv);
        // Before the list or its first row is laid out, "" is returned, so the waiting conditions
        // stay false instead of throwing.
        RecyclerView.ViewHolder row = list == null ? null : list.findViewHolderForAdapterPosition(0);
        return row == null ? "" : text(row.itemView, R.id.tv_title);
    }

    private static Location location(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Stamped with the current time, like a fresh fix.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static JsonObject get(String path, MainActivityV as) {
        // Sends the token stored for the given activity, or no token when it is null, as the test
        // endpoints use.
        return JsonParser.parseString(AppRun.backend("GET", path, as == null ? null : new SharedPrefManagerV(as).getToken(), null)).getAsJsonObject();
    }

    private static void post(String path) {
        // A POST with no token and no body.
        AppRun.backend("POST", path, null, null);
    }
}
