/*
 * Walks the account section of the main screen through the vehicle and driver flows using
 * AccountTest's helpers: opening a vehicle and its documents, uploading an insurance document,
 * adding a first vehicle, and adding and opening drivers. Each test starts from account for one
 * login, taps buttons by id, and relies on row and AppRun.waitFor to wait for list rows and text
 * that arrive later. choose and firstText pick spinner entries by their visible text, waiting
 * until the wanted entry appears.
 */
package my.com.wellevia.ken.thelorrypartner.jobs;

import static my.com.wellevia.ken.thelorrypartner.AppRun.text;
import static my.com.wellevia.ken.thelorrypartner.jobs.AccountTest.account;
import static my.com.wellevia.ken.thelorrypartner.jobs.AccountTest.content;
import static my.com.wellevia.ken.thelorrypartner.jobs.AccountTest.pickDate;
import static my.com.wellevia.ken.thelorrypartner.jobs.AccountTest.pickFile;
import static my.com.wellevia.ken.thelorrypartner.jobs.AccountTest.row;
import static my.com.wellevia.ken.thelorrypartner.jobs.AccountTest.snack;
import static my.com.wellevia.ken.thelorrypartner.jobs.AccountTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import my.com.wellevia.ken.thelorrypartner.AppRun;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.AccountFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.DocumentDetailViewFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.company.vehicle.VehicleDetailsFragment;

@RunWith(RobolectricTestRunner.class)
public class VehiclesDriversTest {

    @Test
    public void aVehicleShowsItsDetailsAndDocuments() throws Exception {
        MainActivityV main = account("account.j10@example.com");
        tap(main, R.id.btn_vehicles);
        // row waits for the list row whose view with this id shows the plate; clicking it opens
        // the details.
        View row = row(main, "JKR 1001", R.id.tv_vehicle_plate);
        row.performClick();
        AppRun.waitFor("the vehicle", () -> "Hino".equals(text(main, R.id.tv_vehicle_brand)));
        assertEquals("INCOMPLETE", text(main, R.id.tv_insurance_status));
        tap(main, R.id.btn_grant);
        AppRun.waitFor("the grant", () -> content(main) instanceof DocumentDetailViewFragment);
        // Back must return from the document view to the vehicle details with its data still
        // shown, so the wait checks both the fragment type and the brand.
        main.onBackPressed();
        AppRun.waitFor("the vehicle", () -> content(main) instanceof VehicleDetailsFragment && "Hino".equals(text(main, R.id.tv_vehicle_brand)));
        tap(main, R.id.btn_insurance);
        tap(main, R.id.et_select_date);
        // The picked date is kept so the details screen can be checked against it after the
        // upload.
        String date = pickDate();
        pickFile(main, "insurance.jpg", "JPEG insurance");
        tap(main, R.id.btn_submit);
        AppRun.waitFor("the vehicle again", () -> date.equals(text(main, R.id.tv_insurance_expiry_date)));
        assertEquals("Document uploaded.", snack(main));
    }

    @Test
    public void theFirstVehicleIsAddedAndRefreshesTheStoredUser() {
        MainActivityV main = account("fleet.j10@example.com");
        // A fleet account with no vehicles shows the pending no-vehicle title; adding one must
        // switch it, which the end of the test checks.
        assertEquals(main.getString(R.string.title_pending_account_no_vehicle), text(main, R.id.tv_title_inactive));
        tap(main, R.id.btn_vehicles);
        AppRun.waitFor("the empty list", () -> main.getString(R.string.title_no_vehicle_list).equals(text(main, R.id.tv_empty_text)));
        tap(main, R.id.btn_add);
        choose(main, R.id.spinner_type, "3 Tonne (14 ft)");
        choose(main, R.id.spinner_spec, "Tailgate");
        choose(main, R.id.spinner_brand, "Hino");
        choose(main, R.id.spinner_model, "300 Series");
        tap(main, R.id.btn_submit);
        // Submitting with the four spinners set but plate, colour and year still empty is refused
        // with this message.
        assertEquals("Please complete all the details.", snack(main));
        ((TextView) main.findViewById(R.id.et_vehicle_plate_number)).setText("KDH 1005");
        ((TextView) main.findViewById(R.id.et_vehicle_colour)).setText("Red");
        ((TextView) main.findViewById(R.id.et_vehicle_year_made)).setText("2022");
        tap(main, R.id.btn_submit);
        row(main, "KDH 1005", R.id.tv_vehicle_plate);
        assertEquals("Vehicle added.", snack(main));
        // Back on the account screen the with-vehicle title must appear; that title change is how
        // this test sees the stored user was refreshed.
        main.onBackPressed();
        AppRun.waitFor("the account", () -> content(main) instanceof AccountFragment
                && main.getString(R.string.title_pending_account_with_vehicle).equals(text(main, R.id.tv_title_inactive)));
    }

    @Test
    public void driversAreListedAddedAndShowTheirDocuments() throws Exception {
        MainActivityV main = account("account.j10@example.com");
        tap(main, R.id.btn_drivers);
        row(main, "Ravi", R.id.tv_name);
        tap(main, R.id.btn_add);
        tap(main, R.id.btn_submit);
        // An empty driver form is refused first for the missing profile photo.
        assertEquals(main.getString(R.string.title_please_upload_profile_photo), snack(main));
        // Storage and camera permissions are granted before the avatar dialog opens, so choosing
        // gallery can go on to start a picker.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(main, R.id.btn_change_avatar);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery).performClick();
        // A real 60 by 80 PNG is written to the cache directory so the app has an image file to
        // decode from the returned URI.
        File photo = new File(main.getCacheDir(), "driver.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent gallery;
        // Started-for-result intents are taken in order until the GET_CONTENT one; if none is left
        // the call returns null and the test fails on it.
        do gallery = shadowOf(main).getNextStartedActivityForResult().intent; while (!Intent.ACTION_GET_CONTENT.equals(gallery.getAction()));
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppRun.waitFor("the photo", () -> ((ImageView) main.findViewById(R.id.iv_driver_avatar)).getDrawable() instanceof BitmapDrawable);
        ((TextView) main.findViewById(R.id.et_full_name)).setText("Wong Mei Fen");
        ((TextView) main.findViewById(R.id.et_short_name)).setText("Arjun Pillai");
        // The short name field keeps only the first 10 characters, so the 12-character input is
        // cut to this.
        assertEquals("Arjun Pill", text(main, R.id.et_short_name));
        ((TextView) main.findViewById(R.id.et_short_name)).setText("Mei Fen");
        ((TextView) main.findViewById(R.id.et_contact_number)).setText("+60123451020");
        ((TextView) main.findViewById(R.id.et_email)).setText("meifen.j10@example.com");
        tap(main, R.id.btn_submit);
        row(main, "Mei Fen", R.id.tv_name);
        assertEquals("Driver added.", snack(main));

        // The existing driver's row opens a details screen, and its NRIC must then also appear as
        // the first item of the NRIC document.
        row(main, "Ravi", R.id.tv_name).performClick();
        AppRun.waitFor("the driver", () -> "900909-10-1004".equals(text(main, R.id.tv_nric)));
        tap(main, R.id.btn_nric);
        AppRun.waitFor("the NRIC", () -> "900909-10-1004".equals(text(main, R.id.tv_first_item_value)));
    }

    /** Waits for {@code item} in the spinner {@code id} and selects it. */
    private static void choose(MainActivityV main, int id, String item) {
        Spinner spinner = main.findViewById(id);
        // A one-element array lets the lambda store the found index; the loop does not stop at a
        // match, so with duplicate texts the last one wins.
        int[] at = {-1};
        AppRun.waitFor(item, () -> {
            // Each entry's view is built from the adapter and searched for its first non-empty
            // text.
            for (int i = 0; i < spinner.getCount(); i++) if (item.equals(firstText(spinner.getAdapter().getView(i, null, spinner)))) at[0] = i;
            return at[0] >= 0;
        });
        spinner.setSelection(at[0]);
        // The condition is already true, so this only gives AppRun.waitFor its single pass after
        // the selection before the next field is touched.
        AppRun.waitFor("the choice", () -> true);
    }

    /**
     * Searches depth first and returns the first non-empty text of a TextView or any descendant,
     * or the empty string when there is none, so blank TextViews are passed over.
     */
    private static String firstText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                String s = firstText(((android.view.ViewGroup) v).getChildAt(i));
                if (!s.isEmpty()) return s;
            }
        }
        return "";
    }
}
