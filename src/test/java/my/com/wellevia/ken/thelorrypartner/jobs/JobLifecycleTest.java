/*
 * Robolectric tests that drive the job screens of MainActivityV through a job's whole life. A
 * manager accepts, assigns and reassigns jobs, lets a lock countdown run out, and meets a lock
 * another session took first. A driver starts a job, moves through each address with the
 * press-and-hold action button, signs, uploads DO photos and reports a failed delivery. A manager
 * also views jobs read-only. Each test starts from a fresh signed-in activity and chains the
 * shared navigation helpers with the gesture helpers at the end of the class (pick, hold, sign,
 * addPhoto, incident, start). Some steps also reach the backend directly through a second session
 * token.
 */
package my.com.wellevia.ken.thelorrypartner.jobs;

import static my.com.wellevia.ken.thelorrypartner.AppRun.dialog;
import static my.com.wellevia.ken.thelorrypartner.AppRun.text;
import static my.com.wellevia.ken.thelorrypartner.jobs.JobListTest.click;
import static my.com.wellevia.ken.thelorrypartner.jobs.JobListTest.jobs;
import static my.com.wellevia.ken.thelorrypartner.jobs.JobListTest.jobsTab;
import static my.com.wellevia.ken.thelorrypartner.jobs.JobListTest.open;
import static my.com.wellevia.ken.thelorrypartner.jobs.JobListTest.page;
import static my.com.wellevia.ken.thelorrypartner.jobs.JobListTest.row;
import static my.com.wellevia.ken.thelorrypartner.jobs.JobListTest.shown;
import static my.com.wellevia.ken.thelorrypartner.jobs.JobListTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import my.com.wellevia.ken.thelorrypartner.AppRun;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.AssignedJobFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.assigned.JobAssignedDetailFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.available.JobAvailableDetailFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.completed.JobCompletedDetailFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.inprogress.JobDOFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.inprogress.JobInProgressDetailFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.inprogress.JobInProgressFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.inprogress.JobInProgressSignatureFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.inprogress.JobReportFragment;

/**
 * Apart from the JPEG bytes, the helpers keep no state of their own, so each test depends only on
 * the account it signs in with and the rows it opens by date.
 */
@RunWith(RobolectricTestRunner.class)
public class JobLifecycleTest {

    /**
     * A small image decoded once when the class loads. addPhoto writes these same bytes as every
     * picture the camera or gallery hands back.
     */
    private static final byte[] JPEG = Base64.getDecoder().decode("/9j/4AAQSkZJRgABAQEASABIAAD/2wBDAP//////////////////////////////"
            + "////////////////////////////////////////////////////////2wBDAf//////////////////////////////////////////"
            + "////////////////////////////////////////////wAARCAABAAEDASIAAhEBAxEB/8QAFAABAAAAAAAAAAAAAAAAAAAAA//EABQQAQ"
            + "AAAAAAAAAAAAAAAAAAAAD/xAAUAQEAAAAAAAAAAAAAAAAAAAAA/8QAFBEBAAAAAAAAAAAAAAAAAAAAAP/aAAwDAQACEQMRAD8AN//Z");

    @Test
    public void managerAcceptsAssignsAndReassignsAJob() {
        MainActivityV main = jobs("manager.my@example.com");
        open(main, R.id.btn_available, "10/01/2027");
        Fragment detail = page(main, JobAvailableDetailFragment.class);
        // Checking the booking number first confirms the detail page has loaded this job before
        // its submit button is tapped.
        until(detail, R.id.tv_booking_no, "TLC-MY-0910");
        click(detail, R.id.btn_submit);
        Fragment assign = page(main, AssignedJobFragment.class);
        assertEquals("Simple Moving", text(assign.getView(), R.id.tv_job_title));
        pick(assign, "Lim Wei Jie", "WXY 1234");
        // When an available job is assigned, the confirmation dialog carries the
        // title_job_assigned string.
        assertEquals(main.getString(R.string.title_job_assigned), text(dialog(R.id.tv_title_job_assigned)));
        dialog(R.id.btn_submit).performClick();

        open(main, R.id.btn_assigned, "10/01/2027");
        detail = page(main, JobAssignedDetailFragment.class);
        until(detail, R.id.tv_driver_name, "Lim Wei Jie");
        assertEquals("WXY 1234", text(detail.getView(), R.id.tv_vehicle_plate));
        // The customer details dialog is checked and closed before reassigning, so it is not still
        // open when the next dialog is looked up.
        click(detail, R.id.btn_customer_details);
        assertEquals("Customer 910", text(dialog(R.id.tv_name)));
        dialog(R.id.btn_closed).performClick();
        click(detail, R.id.btn_reassign);
        pick(page(main, AssignedJobFragment.class), "Ahmad Razak", "VBN 5678");
        dialog(R.id.btn_submit).performClick();
        // The page is looked up again here, because the reassignment has to show on whichever
        // assigned-detail page is current.
        until(page(main, JobAssignedDetailFragment.class), R.id.tv_driver_name, "Ahmad Razak");
        assertEquals("VBN 5678", text(detail.getView(), R.id.tv_vehicle_plate));
    }

    @Test
    public void managerAssignsAnUnassignedJob() {
        MainActivityV main = jobs("manager.my@example.com");
        // This row has no driver yet, so opening it leads straight to the assign page rather than
        // a detail page.
        open(main, R.id.btn_assigned, "13/01/2027");
        pick(page(main, AssignedJobFragment.class), "Ahmad Razak", "WXY 1234");
        assertEquals(main.getString(R.string.title_job_reassigned), text(dialog(R.id.tv_title_job_assigned)));
        dialog(R.id.btn_submit).performClick();
        // A list row reads as title, date, time and status joined by single spaces.
        assertTrue(JobListTest.list(main, R.id.btn_assigned).contains("Simple Moving 13/01/2027 10:00AM Assigned"));
    }

    @Test
    public void lockCountdownEndWarnsAndGoesBackToAvailableJobs() {
        MainActivityV main = jobs("manager.my@example.com");
        open(main, R.id.btn_available, "11/01/2027");
        until(page(main, JobAvailableDetailFragment.class), R.id.tv_booking_no, "TLB-MY-0911");
        click(page(main, JobAvailableDetailFragment.class), R.id.btn_submit);
        Fragment assign = page(main, AssignedJobFragment.class);
        // The clock is advanced only after the counter is shown, so the countdown is already
        // running when time jumps.
        AppRun.waitFor("the countdown", () -> assign.getView().findViewById(R.id.layout_counter).isShown());
        // Idling the paused main looper 121 seconds moves one second past the 120-second limit
        // named in the expected message, without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals(main.getString(R.string.msg_seconds_limit_exceed, "120"), text(dialog(R.id.tv_message)));
        dialog(R.id.btn_positive).performClick();
        // The trailing space marks an available row whose status text is empty.
        assertTrue(JobListTest.rows(main).contains("Business Delivery 11/01/2027 10:00AM "));
    }

    @Test
    public void acceptingAJobAnotherPartnerLockedFirstWarnsAndGoesBack() throws Exception {
        MainActivityV main = jobs("manager.my@example.com");
        open(main, R.id.btn_available, "12/01/2027");
        Fragment detail = page(main, JobAvailableDetailFragment.class);
        until(detail, R.id.tv_booking_no, "TLC-MY-0912");
        // Another partner's session locks the same job through the backend before the app's own
        // submit, so the app's accept meets an existing lock.
        AppRun.backend("POST", "jobs/lock", token("manager.j9@example.com"), "{\"jobId\":912,\"userId\":903}");
        click(detail, R.id.btn_submit);
        assertEquals("Sorry, this job has been taken by another partner", text(dialog(R.id.tv_message)));
        dialog(R.id.btn_positive).performClick();
        // Once the warning is dismissed, no row for that date is left in the list.
        assertTrue(JobListTest.rows(main).stream().noneMatch(r -> r.contains("12/01/2027")));
    }

    @Test
    public void driverDrivesAJobThroughEveryAddress() throws Exception {
        MainActivityV main = jobs("driver.j9@example.com");
        Fragment ip = start(main, "14/01/2027", "TLB-MY-0914");
        // Each hold keeps the action button pressed until its condition holds. Here the first hold
        // lasts until the start dialog appears, and the address dialog follows the first tap.
        hold(ip, () -> dialog(R.id.btn_start) != null);
        dialog(R.id.btn_start).performClick();
        dialog(R.id.tv_address);
        dialog(R.id.btn_start).performClick();
        // The button label then steps through reached, load and sign before the signature page
        // opens.
        until(ip, R.id.btn_action, main.getString(R.string.action_reached));
        hold(ip, () -> text(ip.getView(), R.id.btn_action).equals(main.getString(R.string.action_load)));
        hold(ip, () -> text(ip.getView(), R.id.btn_action).equals(main.getString(R.string.action_sign)));
        hold(ip, () -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof JobInProgressSignatureFragment);
        sign(main, "Ali Hassan", "880808-14-5555");
        // After the first signature, the button offers go for the next address.
        until(ip, R.id.btn_action, main.getString(R.string.action_go));

        // the drop-off went on the way elsewhere (another device): the app's own change is refused
        AppRun.backend("POST", "jobs/status/ontheway", token("driver.j9@example.com"), "{\"id\":\"9142\",\"lat\":\"3.1\",\"lng\":\"101.6\"}");
        // The app's own start for this address is sent after the backend has already set it on the
        // way.
        hold(ip, () -> dialog(R.id.tv_address) != null);
        dialog(R.id.btn_start).performClick();
        AppRun.waitFor("the refusal", () -> shown(main, "This location is ontheway, it can't be set to ontheway"));
        // After the refusal the flow still moves on to reached, then unload, then sign.
        until(ip, R.id.btn_action, main.getString(R.string.action_reached));
        hold(ip, () -> text(ip.getView(), R.id.btn_action).equals(main.getString(R.string.action_unload)));
        hold(ip, () -> text(ip.getView(), R.id.btn_action).equals(main.getString(R.string.action_sign)));

        // a B2B drop-off is signed only once its DO is uploaded
        hold(ip, () -> shown(main, main.getString(R.string.msg_don_forget_upload_do)));
        // Instead of opening the signature page, the app stays on the in-progress page.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof JobInProgressFragment);
        click(ip, R.id.fab_camera);
        Fragment dos = page(main, JobDOFragment.class);
        // The list begins with one empty slot. Each addPhoto adds an item, so after the gallery
        // photo and then the camera photo the count is 3.
        addPhoto(main, dos, R.id.btn_gallery);
        addPhoto(main, dos, R.id.btn_camera);
        RecyclerView photos = dos.getView().findViewById(R.id.rv);
        assertEquals(3, photos.getAdapter().getItemCount());
        // Saving returns to the in-progress page, which still offers sign.
        click(dos, R.id.btn_save);
        Fragment back = page(main, JobInProgressFragment.class);
        until(back, R.id.btn_action, main.getString(R.string.action_sign));
        click(back, R.id.fab_camera);
        RecyclerView uploaded = page(main, JobDOFragment.class).getView().findViewById(R.id.rv);
        // The adapter can be null while the uploaded photos load, hence the null check before
        // counting the same 3 items.
        AppRun.waitFor("the uploaded DO", () -> uploaded.getAdapter() != null && uploaded.getAdapter().getItemCount() == 3);
        click(page(main, JobDOFragment.class), R.id.btn_back);

        Fragment last = page(main, JobInProgressFragment.class);
        until(last, R.id.btn_action, main.getString(R.string.action_sign));
        // Now that the DO is uploaded, holding the button reaches the signature page.
        hold(last, () -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof JobInProgressSignatureFragment);
        sign(main, "Siti Aminah", "900909-10-6666");
        ((RatingBar) dialog(R.id.rating_bar)).setRating(4);
        ((TextView) dialog(R.id.et_feedback)).setText("Smooth delivery");
        // Submitting the rating and feedback is followed by a confirmation whose positive button
        // ends the job.
        dialog(R.id.btn_submit).performClick();
        dialog(R.id.btn_positive).performClick();
        // The finished job shows in the history tab with status Completed.
        assertTrue(JobListTest.list(jobsTab(main), R.id.btn_history).contains("Business Delivery 14/01/2027 10:00AM Completed"));
    }

    @Test
    public void driverReportsAFailedDeliveryWithPhotoAndRemark() throws Exception {
        MainActivityV main = jobs("driver.j9@example.com");
        Fragment ip = start(main, "15/01/2027", "TLC-MY-0915");
        until(ip, R.id.btn_action, main.getString(R.string.action_go));
        // The option menu has to be opened before its failed-delivery entry can be tapped.
        click(ip, R.id.fab_option);
        click(ip, R.id.fab_option_failed_delivery);
        Fragment report = page(main, JobReportFragment.class);
        // Until a type is picked, the selected-issue field shows the title_incident_type
        // placeholder.
        until(report, R.id.tv_selected_issue, main.getString(R.string.title_incident_type));
        incident(report, "Others");
        click(report, R.id.btn_save);
        // Saving with Others and no comment is rejected with a toast.
        assertEquals("Please insert comment in text box above.", ShadowToast.getTextOfLatestToast());
        incident(report, "Recipient not available");
        addPhoto(main, report, R.id.btn_gallery);
        ((TextView) report.getView().findViewById(R.id.et_comments)).setText("Nobody at home, shop closed");
        click(report, R.id.btn_save);
        // The completion text comes from the server's answer to the report.
        AppRun.waitFor("the report's answer", () -> shown(main, "Failed delivery reported, the job is closed"));
        // The page call checks that the in-progress page is current before the answer is
        // dismissed.
        page(main, JobInProgressFragment.class);
        dialog(R.id.btn_positive).performClick();
        assertTrue(JobListTest.list(jobsTab(main), R.id.btn_history).contains("Simple Moving 15/01/2027 10:00AM Completed"));
    }

    @Test
    public void managerViewsAnInProgressJobReadOnlyAndACompletedJobsRemarkPhotos() throws Exception {
        // Unlike the other tests, this one signs in through AccountTest.home and then switches to
        // the jobs tab.
        MainActivityV main = jobsTab(AccountTest.home("manager.my@example.com"));
        open(main, R.id.btn_inprogress, "10/12/2026");
        Fragment ip = page(main, JobInProgressDetailFragment.class);
        until(ip, R.id.tv_booking_no, "TLB-MY-0301");
        assertEquals("Lim Wei Jie", text(ip.getView(), R.id.tv_driver_name));
        ViewGroup addresses = ip.getView().findViewById(R.id.layout_address);
        // The second address block (child index 1) shows the driver-has-reached status.
        assertEquals(main.getString(R.string.msg_driver_has_reached), text(addresses.getChildAt(1), R.id.tv_address_status));
        // On this read-only view, neither reassign nor submit is shown.
        assertFalse(ip.getView().findViewById(R.id.btn_reassign).isShown() || ip.getView().findViewById(R.id.btn_submit).isShown());
        click(ip, R.id.btn_back);

        open(main, R.id.btn_history, "20/11/2026");
        Fragment done = page(main, JobCompletedDetailFragment.class);
        until(done, R.id.tv_booking_no, "TLC-MY-0916");
        assertEquals("Job 916 remark", text(done.getView(), R.id.tv_remarks_from_tlo));
        RecyclerView photos = done.getView().findViewById(R.id.rv_remarks_photo);
        assertEquals(2, photos.getAdapter().getItemCount());
        // Tapping the second remark photo opens the viewer at page 1. Tapping thumbnail 0 then
        // moves it to page 0.
        row(photos, 1).performClick();
        ViewPager pager = (ViewPager) dialog(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, ((RecyclerView) dialog(R.id.rv_thumbnail)).getAdapter().getItemCount());
        row((RecyclerView) dialog(R.id.rv_thumbnail), 0).performClick();
        assertEquals(0, pager.getCurrentItem());
        // After the activity is recreated, the viewer dialog is found again with both photos.
        main.recreate(); // the phone turns: the photos stay open
        assertEquals(2, ((ViewPager) dialog(R.id.view_pager)).getAdapter().getCount());
        dialog(R.id.btn_close).performClick();
    }

    /** On the report page: opens the incident types from the server and picks one. */
    private static void incident(Fragment report, String type) {
        // Tapping the issue layout opens a dialog listing the incident types.
        report.getView().findViewById(R.id.layout_issue_list).performClick();
        RecyclerView types = (RecyclerView) dialog(R.id.rv);
        // Rows are compared to the type by exact text, and the first match is clicked.
        for (int i = 0; i < types.getAdapter().getItemCount(); i++) {
            View row = row(types, i);
            if (text(row, R.id.tv_issue).equals(type)) {
                row.performClick();
                // Returning right after the selection shows keeps later rows from being clicked.
                until(report, R.id.tv_selected_issue, type);
                return;
            }
        }
        // A type missing from the server's list fails the test here instead of at a later save.
        throw new AssertionError("no incident type " + type);
    }

    /** On a photos page: taps the empty slot, then camera or gallery, and hands back a picture. */
    static void addPhoto(MainActivityV main, Fragment page, int source) throws IOException {
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        // The adapter can still be null while the page loads.
        AppRun.waitFor("the photos", () -> rv.getAdapter() != null);
        // The last row is the empty slot, so count is the number of items before the new photo.
        int count = rv.getAdapter().getItemCount();
        row(rv, count - 1).findViewById(R.id.btn_photo).performClick();
        // Registering an activity for the image-capture intent makes that intent resolve in the
        // shadow package manager before camera or gallery is tapped.
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.camera";
        app.activityInfo.name = "Camera";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(camera, app);
        dialog(source).performClick();
        // This is the intent the app started for a result. The picture is answered through it.
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        Intent answer = new Intent();
        if (source == R.id.btn_camera) {
            // For the camera, the app names an output URI. The JPEG is written to the external
            // Pictures folder under that URI's last path segment, and the answer carries no data.
            Uri photo = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Files.write(new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getLastPathSegment()).toPath(), JPEG);
        } else {
            // For the gallery, the picture is a cache file whose file URI is returned as the
            // answer's data.
            File picked = new File(main.getCacheDir(), "picked.jpg");
            Files.write(picked.toPath(), JPEG);
            answer.setData(Uri.fromFile(picked));
        }
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, answer);
        // The upload counts as done once the list grows by exactly one, for example from 1 to 2.
        AppRun.waitFor("the uploaded photo", () -> rv.getAdapter().getItemCount() == count + 1);
    }

    /** From the Assigned tab: opens the job, starts it after the safety reminder and returns the in-progress page. */
    private static Fragment start(MainActivityV main, String date, String bookingNo) {
        // Permissions and a GPS fix are set before the job is opened, so they are in place when it
        // starts.
        locate();
        open(main, R.id.btn_assigned, date);
        Fragment detail = page(main, JobAssignedDetailFragment.class);
        until(detail, R.id.tv_booking_no, bookingNo);
        click(detail, R.id.btn_submit);
        // The safety reminder dialog has to appear and be confirmed before the in-progress page
        // opens.
        dialog(R.id.layout_safety_pointer);
        dialog(R.id.btn_positive).performClick();
        Fragment ip = page(main, JobInProgressFragment.class);
        until(ip, R.id.tv_booking_no, bookingNo);
        return ip;
    }

    /** The test's own sign-in over HTTP (another device, another partner): its session token. */
    private static String token(String user) {
        // A separate login over HTTP gives a second session. The regex keeps only the accessToken
        // value, and (?s) lets .* span line breaks. With no match, replaceAll returns the whole
        // response unchanged.
        return AppRun.backend("POST", "partner/login", null, "{\"userName\":\"" + user + "\",\"userPassword\":\"secret123\"}")
                .replaceAll("(?s).*\"accessToken\":\"([^\"]+)\".*", "$1");
    }

    /** The device's position (GPS on with a fix) and the permissions for it and for photos. */
    private static void locate() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants location plus camera and storage access, which the photo steps need as well.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled before the fix is simulated.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(3.1390);
        fix.setLongitude(101.6869);
        // The fix is stamped with the current time.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    /** Presses the action button of the in-progress page until {@code done}, then lets go. */
    private static void hold(Fragment ip, BooleanSupplier done) {
        View button = ip.getView().findViewById(R.id.btn_action);
        // Both events share downTime and eventTime 0 and land at (5,5) inside the button.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The button stays pressed while the wait runs, so the app's own timed work can happen
        // during the hold.
        AppRun.waitFor("the action", done);
        // The release is sent only after the condition holds.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** On the signature page: receiver's name and id, a drawn signature, submit. */
    private static void sign(MainActivityV main, String name, String id) {
        // The receiver's name and id are filled before the stroke and the submit.
        Fragment page = page(main, JobInProgressSignatureFragment.class);
        ((TextView) page.getView().findViewById(R.id.et_full_name)).setText(name);
        ((TextView) page.getView().findViewById(R.id.et_nric_number)).setText(id);
        View canvas = page.getView().findViewById(R.id.layout_signature);
        // Down, move and up events at times 0, 10 and 20 draw a single stroke from (10,10) through
        // (60,40) to (90,20).
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90, 20, 0));
        click(page, R.id.btn_submit);
    }

    /** On the assign page: taps the driver, then the vehicle, then Assign. */
    private static void pick(Fragment assign, String driver, String plate) {
        RecyclerView drivers = assign.getView().findViewById(R.id.rv_driver);
        // The driver list may still be loading, so the adapter is awaited first.
        AppRun.waitFor("the drivers", () -> drivers.getAdapter() != null);
        for (int i = 0; i < drivers.getAdapter().getItemCount(); i++) {
            View row = row(drivers, i);
            // The click goes to the row's main_layout. Every row whose name matches is clicked,
            // since the loop does not stop at the first.
            if (text(row, R.id.tv_driver_name).equals(driver)) row.findViewById(R.id.main_layout).performClick();
        }
        RecyclerView vehicles = assign.getView().findViewById(R.id.rv_vehicles);
        // The vehicle list has to be visible once a driver is chosen, otherwise the vehicle taps
        // below would not count.
        assertTrue(vehicles.isShown());
        for (int i = 0; i < vehicles.getAdapter().getItemCount(); i++) {
            View row = row(vehicles, i);
            if (text(row, R.id.tv_vehicle_plate).equals(plate)) row.performClick();
        }
        // Assign is tapped last. The callers then expect a confirmation dialog.
        click(assign, R.id.btn_assign);
    }
}
