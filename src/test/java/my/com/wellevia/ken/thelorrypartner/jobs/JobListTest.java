/*
 * Robolectric tests that sign in as seeded accounts, open the Jobs tab of MainActivityV and check
 * what it shows: the rows of each tab, the empty-list toasts, the inactive-account message, the
 * filter sheet, and the detail page a job notification opens. Most tests run through the static
 * helpers at the bottom. jobs and jobsTab sign in and select the tab. list and open tap a tab and
 * wait, through loaded, until the list is shown with an adapter. row scrolls to each position so
 * that a view holder exists before it is read. Waiting goes through AppRun.waitFor with a
 * condition, so the tests follow asynchronous loads instead of sleeping for fixed times.
 */
package my.com.wellevia.ken.thelorrypartner.jobs;

import static my.com.wellevia.ken.thelorrypartner.AppRun.dialog;
import static my.com.wellevia.ken.thelorrypartner.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import my.com.wellevia.ken.thelorrypartner.AppRun;
import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.assigned.JobAssignedDetailFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.available.JobAvailableDetailFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.completed.JobCompletedDetailFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.inprogress.JobInProgressFragment;
import my.com.wellevia.ken.thelorrypartner.utils.NotificationManager;

@RunWith(RobolectricTestRunner.class)
public class JobListTest {

    @Test
    public void managerTabsListTheirJobs() {
        // Each row string joins title, date, time and status tag with single spaces, so an
        // available job with an empty tag ends in a space, as in "…09:30AM ".
        MainActivityV main = jobs("manager.my@example.com");
        assertTrue(list(main, R.id.btn_available).contains("Business Delivery 18/12/2026 09:30AM "));
        List<String> assigned = list(main, R.id.btn_assigned);
        // containsAll ignores order and extra rows, so the manager's assigned tab only has to
        // include both the assigned and the unassigned job.
        assertTrue(assigned.containsAll(List.of("Business Delivery 14/12/2026 09:00AM Assigned", "Simple Moving 16/12/2026 11:00AM Unassigned")));
        assertTrue(list(main, R.id.btn_inprogress).contains("Business Delivery 10/12/2026 08:30AM In Progress"));
        assertTrue(list(main, R.id.btn_history).containsAll(List.of("Simple Moving 03/12/2026 10:00AM Completed", "Business Delivery 05/12/2026 01:00PM Completed")));
    }

    @Test
    public void driverSeesHisOwnJobsWithoutTheAvailableTabAndOpensHisJobInProgress() {
        MainActivityV main = jobs("driver.my@example.com");
        assertFalse(main.findViewById(R.id.btn_available).isShown());
        // The driver's rows carry an empty tag, hence the trailing spaces, and the grocery job
        // shows "-" where a time would be.
        assertTrue(list(main, R.id.btn_assigned).containsAll(List.of("Business Delivery 14/12/2026 09:00AM ", "Grocery Delivery 15/12/2026 - ")));
        // The location permissions are granted before the in-progress page is opened, so the page
        // starts with them already held.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // open matches on the date column alone and clicks the first match, so "10/12/2026" has to
        // pick out the intended in-progress row.
        open(main, R.id.btn_inprogress, "10/12/2026");
        Fragment ip = page(main, JobInProgressFragment.class);
        // until waits rather than asserting at once, because the page fills in the booking number
        // and the action label after it loads.
        until(ip, R.id.tv_booking_no, "TLB-MY-0301");
        until(ip, R.id.btn_action, main.getString(R.string.action_unload));
    }

    @Test
    public void emptyListsSaySo() {
        MainActivityV main = jobs("manager.j9@example.com");
        for (int tab : new int[]{R.id.btn_assigned, R.id.btn_inprogress}) {
            main.findViewById(tab).performClick();
            // The expected toast differs per tab, so each pass through the loop checks its own
            // message.
            String empty = tab == R.id.btn_assigned ? "There is no job assigned at this moment" : "There is no in-progress job available at this moment";
            AppRun.waitFor(empty, () -> empty.equals(ShadowToast.getTextOfLatestToast()));
            // An empty result hides the RecyclerView instead of showing it with no rows.
            assertFalse(main.findViewById(R.id.rv_joblist).isShown());
        }
    }

    @Test
    public void inactiveAccountShowsItsMessageInsteadOfJobs() {
        MainActivityV main = jobs("pending.j9@example.com");
        main.findViewById(R.id.btn_assigned).performClick();
        // layout_inactive may not be in the hierarchy until the account state loads, hence the
        // null check before isShown.
        AppRun.waitFor("the inactive message", () -> main.findViewById(R.id.layout_inactive) != null && main.findViewById(R.id.layout_inactive).isShown());
        assertEquals(main.getString(R.string.title_pending_account_with_vehicle), text(main.findViewById(R.id.tv_title_inactive)));
        assertTrue(text(main.findViewById(R.id.tv_msg_inactive)).length() > 0);
        assertFalse(main.findViewById(R.id.rv_joblist).isShown());
    }

    @Test
    public void filterNarrowsHistoryAndAssignedListsAndClearRemovesIt() {
        MainActivityV main = jobs("manager.my@example.com");
        // Called only to select the history tab and wait for its rows; the returned list is
        // ignored.
        list(main, R.id.btn_history);
        assertFalse(main.findViewById(R.id.iv_filter_status).isShown());
        ((TextView) filter(main, R.id.et_booking_number)).setText("0401");
        // The booking-number filter "0401" leaves exactly one completed row.
        assertEquals(List.of("Simple Moving 03/12/2026 10:00AM Completed"), submit(main));
        assertTrue(main.findViewById(R.id.iv_filter_status).isShown());
        ((TextView) filter(main, R.id.et_booking_number)).setText("");
        // The sheet opened just before is still showing, so tb_t4b is clicked through dialog()
        // without reopening it; together with the cleared booking number, only the Trucks for
        // Business row remains.
        dialog(R.id.tb_t4b).performClick();
        assertEquals(List.of("Trucks for Business 07/12/2026 08:00AM Completed"), submit(main));
        // Reopens the sheet and clicks tb_t4b a second time, so the next submit is narrowed by the
        // date alone, as the single Business Delivery row expected below shows.
        filter(main, R.id.tb_t4b).performClick();
        dialog(R.id.layout_select_date).performClick();
        // Tapping 5 December twice makes a one-day range, which the hint then shows as "2026/12/05
        // - 2026/12/05".
        pickDay(2026, Calendar.DECEMBER, 5);
        dialog(R.id.btn_positive).performClick();
        assertEquals("2026/12/05 - 2026/12/05", text(dialog(R.id.tv_hint_select_date)));
        assertEquals(List.of("Business Delivery 05/12/2026 01:00PM Completed"), submit(main));

        ((TextView) filter(main, R.id.et_booking_number)).setText("TL");
        // tap sends a real touch at the view's centre instead of calling performClick, so
        // whichever view lies on top there receives it.
        tap(dialog(R.id.tv_clear_filter));
        assertEquals("", text(dialog(R.id.et_booking_number)));
        assertEquals(main.getString(R.string.title_select_date), text(dialog(R.id.tv_hint_select_date)));
        // With the filter cleared, the history list holds at least the three completed rows each
        // seen under a filter above.
        assertTrue(submit(main).size() >= 3);
        assertFalse(main.findViewById(R.id.iv_filter_status).isShown());

        list(main, R.id.btn_assigned);
        ((TextView) filter(main, R.id.et_booking_number)).setText("NO-SUCH-JOB");
        // submit() is not used here, because it waits for the list to be shown, and an empty
        // result keeps the list hidden.
        dialog(R.id.btn_submit).performClick();
        AppRun.waitFor("the empty list", () -> "There is no job assigned at this moment".equals(ShadowToast.getTextOfLatestToast()));
        // The filter indicator stays on even though the filter matched nothing.
        assertTrue(main.findViewById(R.id.iv_filter_status).isShown());
    }

    @Test
    public void aJobNotificationOpensTheJobOnTheDetailPageItsStateCallsFor() throws Exception {
        Activity start = AppRun.login("manager.my@example.com");
        Map<String, Class<? extends Fragment>> pages = Map.of("TLB-MY-0101", JobAvailableDetailFragment.class,
                "TLB-MY-0202", JobAssignedDetailFragment.class, "TLC-MY-0401", JobCompletedDetailFragment.class);
        for (Map.Entry<String, Class<? extends Fragment>> job : pages.entrySet()) {
            // substring(8) passes the digits after the prefix, e.g. "TLB-MY-0101" → "101". Every
            // notification uses the same job-available type, yet each must open the page matching
            // the job's own state.
            new NotificationManager(start).createNotification(ConstantsV.NOTI_DATA_TYPE_JOB_AVAILABLE, job.getKey().substring(8), "2", "New job", job.getKey());
            android.app.NotificationManager system = (android.app.NotificationManager) start.getSystemService(Context.NOTIFICATION_SERVICE);
            // The PendingIntent's saved intent becomes the launch intent, so the activity starts
            // as if the notification had been tapped.
            Intent tap = shadowOf(shadowOf(system).getAllNotifications().get(0).contentIntent).getSavedIntent();
            ActivityController<MainActivityV> opened = Robolectric.buildActivity(MainActivityV.class, tap);
            // what the page shows as soon as its view is made: the job the notification's answer handed over
            String[] shownAtOnce = new String[1];
            // Registered before setup() so that the first onFragmentViewCreated is seen; false
            // limits it to fragments of the activity's own manager.
            opened.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                    // Reads the booking number at the moment the view exists, before any later
                    // load could fill it in.
                    if (job.getValue().isInstance(f)) shownAtOnce[0] = text(v, R.id.tv_booking_no);
                }
            }, false);
            page(opened.setup().get(), job.getValue());
            assertEquals(job.getKey(), shownAtOnce[0]);
            // Home: the saved state, the job in the page's arguments among it, is written to a parcel
            Bundle saved = new Bundle();
            // pause, stop, then save, in the order Android uses when the app is sent to the
            // background.
            opened.pause().stop().saveInstanceState(saved);
            // writeBundle throws if any value in the saved state cannot be parcelled, so this line
            // fails the test when the page's arguments hold such a value.
            Parcel.obtain().writeBundle(saved);
        }
    }

    // ---- helpers shared with JobLifecycleTest ----

    /** Signs in as {@code user} and opens the Jobs tab. */
    static MainActivityV jobs(String user) {
        // The cast assumes the signed-in account lands on MainActivityV.
        return jobsTab((MainActivityV) AppRun.login(user));
    }

    /** Opens the Jobs tab of the bottom navigation. */
    static MainActivityV jobsTab(MainActivityV main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_jobs);
        // btn_assigned appearing is taken as the sign that the jobs page has been inflated.
        AppRun.waitFor("the jobs page", () -> main.findViewById(R.id.btn_assigned) != null);
        return main;
    }

    /** Taps the tab and returns its rows (title, date, time, tag). */
    static List<String> list(Activity main, int tab) {
        AppRun.waitFor("the jobs page", () -> main.findViewById(tab) != null);
        main.findViewById(tab).performClick();
        return rows(main);
    }

    static List<String> rows(Activity main) {
        RecyclerView rv = loaded(main);
        List<String> rows = new ArrayList<>();
        // Walks every adapter position, not only the children already on screen, because row()
        // scrolls each one into place.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            rows.add(text(row, R.id.tv_job_title) + " " + text(row, R.id.tv_date) + " " + text(row, R.id.tv_time) + " " + text(row, R.id.tv_tag_status));
        }
        return rows;
    }

    private static RecyclerView loaded(Activity main) {
        RecyclerView[] rv = new RecyclerView[1];
        // The one-element array lets the lambda store the view it found. Being shown is required
        // too, so this wait never ends on an empty tab, where the list is hidden.
        AppRun.waitFor("the list", () -> (rv[0] = main.findViewById(R.id.rv_joblist)) != null && rv[0].isShown() && rv[0].getAdapter() != null);
        return rv[0];
    }

    /** Taps the tab, then the row of the job picked up on {@code date}. */
    static void open(Activity main, int tab, String date) {
        AppRun.waitFor("the jobs page", () -> main.findViewById(tab) != null);
        main.findViewById(tab).performClick();
        RecyclerView rv = loaded(main);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            if (text(row, R.id.tv_date).equals(date)) {
                row.performClick();
                return;
            }
        }
        // The failure message lists the rows that were present, to show which dates were there.
        throw new AssertionError("no job on " + date + " in " + rows(main));
    }

    static View row(RecyclerView rv, int i) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the list is scrolled there first and the wait lets the layout run.
        rv.scrollToPosition(i);
        AppRun.waitFor("row " + i, () -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Waits for the page of type {@code type} to be shown and returns it. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(MainActivityV main, Class<T> type) {
        Fragment[] f = new Fragment[1];
        // Matches only the fragment in R.id.content that has the wanted type and already has a
        // view, so a page still being replaced does not count.
        AppRun.waitFor(type.getSimpleName(), () -> type.isInstance(f[0] = main.getSupportFragmentManager().findFragmentById(R.id.content)) && f[0].getView() != null);
        return (T) f[0];
    }

    /** Waits until the page's view {@code id} shows {@code expected}. */
    static void until(Fragment page, int id, String expected) {
        // page.getView() is read again on each check, since the view may not exist on the first
        // one.
        AppRun.waitFor(expected, () -> expected.equals(text(page.getView(), id)));
    }

    static void click(Fragment page, int id) {
        page.getView().findViewById(id).performClick();
        // Idles the main looper so that work posted by the click runs before the caller continues.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the filter button of the list and returns the view {@code id} of the filter sheet. */
    private static View filter(Activity main, int id) {
        // The filter button opens a fresh sheet on every call, and dialog(id) then finds the view
        // inside that sheet.
        main.findViewById(R.id.btn_filter).performClick();
        return dialog(id);
    }

    /** Submits the filter sheet and returns the rows of the reloaded list. */
    private static List<String> submit(Activity main) {
        // A reload is detected by a new adapter instance; a list refreshed in place on the same
        // adapter would never satisfy this wait.
        RecyclerView.Adapter<?> before = ((RecyclerView) main.findViewById(R.id.rv_joblist)).getAdapter();
        dialog(R.id.btn_submit).performClick();
        AppRun.waitFor("the filtered list", () -> ((RecyclerView) main.findViewById(R.id.rv_joblist)).getAdapter() != before);
        return rows(main);
    }

    /** In the date range picker: moves to the month and taps the day twice (a one-day range). */
    private static void pickDay(int year, int month, int day) {
        // The calendar's first child is the header: previous at index 0, the month title at 1,
        // next at 2.
        ViewGroup calendar = (ViewGroup) dialog(R.id.dp_calendar);
        ViewGroup header = (ViewGroup) calendar.getChildAt(0);
        Calendar wanted = new GregorianCalendar(year, month, 1);
        // The title is compared and parsed as "MMMM yyyy" in the default locale, e.g. "November
        // 2026".
        SimpleDateFormat format = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        while (!text(header.getChildAt(1)).equals(format.format(wanted.getTime()))) {
            Calendar shown = Calendar.getInstance();
            try {
                shown.setTime(format.parse(text(header.getChildAt(1))));
            } catch (ParseException e) {
                throw new AssertionError(e);
            }
            // The shown month parses to its first day, so November 2026 comes before 1 December
            // 2026 and child 2 is clicked to go forward; a later month clicks child 0 to go back.
            header.getChildAt(shown.before(wanted) ? 2 : 0).performClick();
        }
        // Week rows start at child 2, after the header and the row below it; the first cell whose
        // text equals the day number is taken.
        for (int week = 2; week < calendar.getChildCount(); week++) {
            ViewGroup days = (ViewGroup) calendar.getChildAt(week);
            for (int i = 0; i < days.getChildCount(); i++) {
                if (text(days.getChildAt(i)).equals(String.valueOf(day))) {
                    days.getChildAt(i).performClick();
                    // The second tap on the same day ends the range on the day it began.
                    days.getChildAt(i).performClick();
                    return;
                }
            }
        }
    }

    /** Touches the middle of the view as a finger does: the click goes to whichever view is there. */
    static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre in window coordinates: a view at (100, 200) that is 80 by 40 gives (140,
        // 220).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatched to the root view, so the hierarchy's own hit testing picks the target; the up
        // event follows the down by 50 ms.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Whether some view of the screen (the app's drop-down message among them) shows {@code text}. */
    static boolean shown(Activity main, String text) {
        return shows(main.getWindow().getDecorView(), text);
    }

    private static boolean shows(View v, String text) {
        // Needs the whole text to match exactly, and searches depth-first through every child.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
