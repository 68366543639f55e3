/*
 * Robolectric tests that sign in test users through AppRun, open the account tab and work through
 * its screens: profile summary, load failure and retry, version switching, documents, short name,
 * password and bank account. The app answers from a backend asynchronously, so each step taps or
 * types and then calls AppRun.waitFor until the expected text, fragment or dialog appears. Dialog
 * fragments are found by their class's simple name as tag. Assertions on messages read either a
 * TextInputLayout error or the app's drop-down warning bar, found through the view tree.
 */
package my.com.wellevia.ken.thelorrypartner.jobs;

import static my.com.wellevia.ken.thelorrypartner.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.nks.dropdownwarninglibrary.DropDownWarning;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import my.com.wellevia.ken.thelorrypartner.AppRun;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.activities.login.LoginActivity;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogPromotion;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogViewImage;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.AccountFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.DocumentDetailEditFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.DocumentDetailViewFragment;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void summaryShowsTheProfileAndTheAvatarOpensLarge() {
        MainActivityV main = account("account.j10@example.com");
        assertEquals("Manager at Kenari Haulage Sdn Bhd", text(main, R.id.tv_driver_company));
        assertEquals("4.2", text(main, R.id.tv_title_rating_score));
        assertEquals("100.00", text(main, R.id.tv_credit_balance));
        // For an approved account the status tag and the inactive banner are both hidden.
        assertFalse(main.findViewById(R.id.tv_partner_info_status).isShown());
        assertFalse(main.findViewById(R.id.layout_inactive).isShown());
        tap(main, R.id.iv_avatar);
        AppRun.waitFor("the avatar", () -> dialog(main, DialogViewImage.class) != null);
        main.recreate(); // the phone turns: the picture stays open and loads again
        // Once the recreated dialog is shown, its owner activity is no longer the old instance.
        // That change is how the rebuilt MainActivityV is found.
        AppRun.waitFor("the turned screen", () -> ShadowDialog.getLatestDialog().getOwnerActivity() != main);
        MainActivityV turned = (MainActivityV) ShadowDialog.getLatestDialog().getOwnerActivity();
        // The rebuilt DialogViewImage has no Bitmap, so a drawable here means it loaded the image
        // from its URL.
        assertNotNull(((ImageView) ((DialogFragment) dialog(turned, DialogViewImage.class)).getDialog().findViewById(R.id.iv_image)).getDrawable());
        close(turned, DialogViewImage.class);
    }

    @Test
    public void pendingAccountShowsItsTagsAndTheBanner() {
        MainActivityV main = account("newco.j10@example.com");
        assertEquals("PENDING APPROVAL", text(main, R.id.tv_partner_info_status));
        assertEquals("INCOMPLETE", text(main, R.id.tv_company_info_status));
        assertTrue(main.findViewById(R.id.layout_inactive).isShown());
        assertEquals(main.getString(R.string.title_pending_account_no_vehicle), text(main, R.id.tv_title_inactive));
        tap(main, R.id.btn_option);
        // The option button's popup is read through the shadow, so the switch item's visibility is
        // checked without choosing it.
        assertFalse(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.menu_switch).isVisible());
    }

    @Test
    public void failedLoadShowsTheErrorAndRetryReloads() throws Exception {
        MainActivityV main = home("account.j10@example.com");
        // Puts this user into an outage before the account tab is opened, so the first profile
        // load shows the error layout. The test then expects a tap on retry to load the profile
        // and hide the error.
        AppRun.backend("POST", "test/users/1001/outage", null, null);
        tab(main, R.id.action_account);
        AppRun.waitFor("the error", () -> main.findViewById(R.id.layout_error).isShown());
        assertEquals("The service is busy, please try again", text(main, R.id.tv_error_text));
        tap(main, R.id.btn_error);
        AppRun.waitFor("the profile", () -> "Hafiz Rahman".equals(text(main, R.id.tv_driver_name)));
        assertFalse(main.findViewById(R.id.layout_error).isShown());
    }

    @Test
    public void switchVersionTellsTheServerAndSignsOut() {
        MainActivityV main = account("account.j10@example.com");
        tap(main, R.id.btn_option);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem item = menu.getMenu().findItem(R.id.menu_switch);
        assertTrue(item.isVisible());
        // Fires the menu item through the popup's own listener. The test then waits until the
        // activity finishes or has started another one, and expects the toast and the login
        // screen.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
        AppRun.waitFor("the sign-out", () -> main.isFinishing() || shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        assertEquals("Switched to version 2, please log in again", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, AppRun.follow(main).getClass());
    }

    @Test
    public void personalInfoShowsTheDetailsAndADocument() {
        MainActivityV main = account("account.j10@example.com");
        tap(main, R.id.layout_partner_information);
        AppRun.waitFor("the details", () -> "Hafiz Rahman".equals(text(main, R.id.tv_fullname)));
        assertEquals("880808-10-1001", text(main, R.id.tv_nric));
        assertEquals("31/08/2027", text(main, R.id.tv_driving_license_expiry_date));
        tap(main, R.id.btn_nric);
        // The NRIC button replaces the content with the document view, which repeats the number
        // and can open the document image.
        AppRun.waitFor("the document", () -> content(main) instanceof DocumentDetailViewFragment);
        assertEquals("880808-10-1001", text(main, R.id.tv_first_item_value));
        tap(main, R.id.btn_view_document);
        AppRun.waitFor("the picture", () -> dialog(main, DialogViewImage.class) != null);
        close(main, DialogViewImage.class);
    }

    @Test
    public void editingADocumentUploadsThePickedFile() throws Exception {
        MainActivityV main = account("account.j10@example.com");
        tap(main, R.id.layout_partner_information);
        // The expiry starts at "-" for this user. Submit is tried with nothing, then with only a
        // date, so both validation messages are checked before a file is picked.
        AppRun.waitFor("the details", () -> "-".equals(text(main, R.id.tv_gdl_expiry_date)));
        tap(main, R.id.btn_gdl_expiry_date);
        AppRun.waitFor("the form", () -> content(main) instanceof DocumentDetailEditFragment);
        tap(main, R.id.btn_submit);
        assertEquals("Please select expiry date.", snack(main));
        tap(main, R.id.et_first);
        // The returned text is compared after upload with what the details screen shows.
        String date = pickDate();
        tap(main, R.id.btn_submit);
        assertEquals("Please select a document before submit.", snack(main));
        pickFile(main, "gdl.pdf", "%PDF-1.4 gdl");
        assertEquals("gdl.pdf", text(main, R.id.tv_document_name));
        tap(main, R.id.btn_submit);
        AppRun.waitFor("the details again", () -> date.equals(text(main, R.id.tv_gdl_expiry_date)));
        assertEquals("Document uploaded.", snack(main));
    }

    @Test
    public void shortNameKeepsItsLengthRule() {
        MainActivityV main = account("account.j10@example.com");
        tap(main, R.id.layout_partner_information);
        AppRun.waitFor("the details", () -> "Hafiz".equals(text(main, R.id.tv_shortname)));
        tap(main, R.id.btn_short_name);
        AppRun.waitFor("the form", () -> "Hafiz".equals(text(main, R.id.et_first)));
        ((TextView) main.findViewById(R.id.et_first)).setText("Hafiz Rahman");
        tap(main, R.id.btn_submit);
        assertEquals("Short name can't be more than 10.", snack(main));
        ((TextView) main.findViewById(R.id.et_first)).setText("Fiz");
        tap(main, R.id.btn_submit);
        AppRun.waitFor("the details again", () -> "Fiz".equals(text(main, R.id.tv_shortname)));
        assertEquals("Short name updated.", snack(main));
    }

    @Test
    public void changePasswordChecksItsFieldsAndStoresTheNewOne() {
        MainActivityV main = account("password.j10@example.com");
        // This user's account summary hides the credit balance layout.
        assertFalse(main.findViewById(R.id.layout_credit_balanced).isShown());
        tap(main, R.id.layout_partner_information);
        AppRun.waitFor("the details", () -> "Chong Kah Wai".equals(text(main, R.id.tv_fullname)));
        tap(main, R.id.btn_edit_password);
        AppRun.waitFor("the form", () -> main.findViewById(R.id.btn_save) != null);
        tap(main, R.id.btn_save);
        assertEquals("Please insert current password!", error(main, R.id.input_layout_current_password));
        assertEquals("Please insert new password!", error(main, R.id.input_layout_new_password));
        // The validation order is checked here: empty fields, a plain mismatch, then a mismatch by
        // letter case only, which shows the comparison is case sensitive. Only after both new
        // fields match does a request reach the server, which rejects a wrong current password.
        password(main, "wrong-one", "newpass1", "newpass2");
        assertEquals("New password not matching with confimation new password!", error(main, R.id.input_layout_reenter_new_password));
        password(main, "wrong-one", "newpass1", "NewPass1");
        assertEquals("New password not matching with confimation new password!", error(main, R.id.input_layout_reenter_new_password));
        password(main, "wrong-one", "newpass1", "newpass1");
        AppRun.waitFor("the server's answer", () -> !snack(main).isEmpty());
        assertEquals("Your current password is incorrect.", snack(main));
        password(main, "secret123", "newpass1", "newpass1");
        AppRun.waitFor("the details again", () -> main.findViewById(R.id.btn_save) == null);
        assertEquals("Your password has been changed.", snack(main));
        // On success the new password is also written into the stored login data.
        assertEquals("newpass1", new SharedPrefManagerV(main).getLoginData().getPassword());
    }

    @Test
    public void companyInfoShowsTheCompanyAndViewsItsSsm() {
        MainActivityV main = account("account.j10@example.com");
        tap(main, R.id.layout_company_information);
        AppRun.waitFor("the company", () -> "201901001001".equals(text(main, R.id.tv_ssm_number)));
        assertEquals("Kenari Haulage Sdn Bhd", text(main, R.id.tv_company_name));
        assertEquals("KH", text(main, R.id.tv_avatar));
        tap(main, R.id.btn_ssm);
        // The SSM button opens the certificate view, where the date field and first field show the
        // stored expiry and number.
        AppRun.waitFor("the certificate", () -> "31/05/2027".equals(text(main, R.id.tv_date_item_value)));
        assertEquals("201901001001", text(main, R.id.tv_first_item_value));
    }

    @Test
    public void newCompanyUploadsItsSsmAndSetsUpItsBankAccount() throws Exception {
        MainActivityV main = account("bank.j10@example.com");
        tap(main, R.id.layout_company_information);
        AppRun.waitFor("the company", () -> "INCOMPLETE".equals(text(main, R.id.tv_ssm_status)));
        tap(main, R.id.btn_ssm);
        AppRun.waitFor("the form", () -> content(main) instanceof DocumentDetailEditFragment);
        ((TextView) main.findViewById(R.id.et_first)).setText("202201001004");
        tap(main, R.id.et_select_date);
        pickDate();
        pickFile(main, "ssm.jpg", "JPEG ssm");
        tap(main, R.id.btn_submit);
        AppRun.waitFor("the company again", () -> "202201001004".equals(text(main, R.id.tv_ssm_number)));
        // Back returns from the company screen to the account summary, which reloads the profile.
        main.onBackPressed();

        AppRun.waitFor("the profile", () -> "Tan Boon Hock".equals(text(main, R.id.tv_driver_name)));
        tap(main, R.id.layout_bank_account_info);
        AppRun.waitFor("the edit form", () -> main.findViewById(R.id.layout_edit).isShown());
        tap(main, R.id.btn_submit);
        // A blank bank name is reported in the warning bar, while a blank account number is shown
        // as the field's error.
        assertEquals("Please select the bank name.", snack(main));
        assertEquals("Please fill the bank account number.", error(main, R.id.input_layout_account_number));
        tap(main, R.id.layout_bank_name);
        AppRun.waitFor("the banks", () -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_bank) != null);
        RecyclerView banks = ShadowDialog.getLatestDialog().findViewById(R.id.rv_bank);
        // Waits until the third row of the bank list is bound before clicking it. The test expects
        // that row's bank to become the selected name.
        AppRun.waitFor("the bank rows", () -> banks.findViewHolderForAdapterPosition(2) != null);
        banks.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("Public Bank", text(main, R.id.tv_bank_name_selected));
        ((TextView) main.findViewById(R.id.et_acc_holder_name)).setText("Hock Lorry Services");
        ((TextView) main.findViewById(R.id.et_acc_number)).setText("312345671004");
        tap(main, R.id.btn_submit);
        AppRun.waitFor("the account page", () -> content(main) instanceof AccountFragment);
        assertEquals("Bank account information updated.", snack(main));

        AppRun.waitFor("the profile", () -> "Tan Boon Hock".equals(text(main, R.id.tv_driver_name)));
        tap(main, R.id.layout_bank_account_info);
        AppRun.waitFor("the bank account", () -> "Public Bank".equals(text(main, R.id.tv_bank_name)));
        assertEquals("312345671004", text(main, R.id.tv_bank_acc_number));
        // After the account is saved, its header document is still missing. Uploading it hides the
        // status tag and makes the same button open the stored image instead.
        assertEquals("INCOMPLETE", text(main, R.id.tv_bank_header_status));
        tap(main, R.id.btn_bank_header_status);
        AppRun.waitFor("the bank header form", () -> main.findViewById(R.id.tv_view_sample) != null);
        tap(main, R.id.tv_view_sample);
        AppRun.waitFor("the sample", () -> dialog(main, DialogViewImage.class) != null);
        close(main, DialogViewImage.class);
        pickFile(main, "header.pdf", "%PDF-1.4 header");
        tap(main, R.id.btn_submit);
        // The status view is looked up before isShown is called, since it can be absent while the
        // screen reloads.
        AppRun.waitFor("the bank account again", () -> main.findViewById(R.id.tv_bank_header_status) != null
                && !main.findViewById(R.id.tv_bank_header_status).isShown() && "Public Bank".equals(text(main, R.id.tv_bank_name)));
        tap(main, R.id.btn_bank_header_status);
        AppRun.waitFor("the bank header", () -> dialog(main, DialogViewImage.class) != null);
        close(main, DialogViewImage.class);
    }

    // ---- helpers ----

    /** Taps a view, then lets the app run (ButterKnife ignores a second tap until the looper has run). */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        AppRun.waitFor("the tap", () -> true);
    }

    private static void password(MainActivityV main, String old, String new1, String new2) {
        ((TextView) main.findViewById(R.id.et_current_password)).setText(old);
        ((TextView) main.findViewById(R.id.et_new_password)).setText(new1);
        ((TextView) main.findViewById(R.id.et_reenter_new_password)).setText(new2);
        tap(main, R.id.btn_save);
    }

    private static String error(MainActivityV main, int id) {
        // An unset error is null and is returned as "", so assertions compare plain strings.
        CharSequence e = ((TextInputLayout) main.findViewById(id)).getError();
        return e == null ? "" : e.toString();
    }

    /** Picks the 15th of next month in the open date picker and confirms; returns it as the app shows it. */
    static String pickDate() {
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup calendar = picker.findViewById(R.id.dp_calendar);
        ((ViewGroup) calendar.getChildAt(0)).getChildAt(2).performClick();
        for (int row = 2; row < calendar.getChildCount(); row++) {
            ViewGroup week = (ViewGroup) calendar.getChildAt(row);
            for (int i = 0; i < week.getChildCount(); i++) {
                if ("15".equals(((TextView) week.getChildAt(i)).getText().toString())) week.getChildAt(i).performClick();
            }
        }
        picker.findViewById(R.id.btn_positive).performClick();
        // The date is computed from today, not read back from the picker. plusMonths may clamp the
        // day to a shorter month, but withDayOfMonth(15) then replaces it, so a start date on the
        // 31st still gives the 15th of the next month.
        return LocalDate.now().plusMonths(1).withDayOfMonth(15).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    /** Taps the document field and answers the app's file chooser with a file {@code name} holding {@code content}, and waits for its copy. */
    static void pickFile(MainActivityV main, String name, String content) throws Exception {
        File file = new File(main.getCacheDir(), name);
        // ISO_8859_1 writes one byte per character, so the file holds exactly the given text.
        Files.write(file.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
        tap(main, R.id.layout_document_name);
        Intent chooser;
        // Skips any other started activities until the chooser intent is found. The file URI is
        // then delivered as that chooser's result.
        do chooser = shadowOf(main).getNextStartedActivityForResult().intent; while (!Intent.ACTION_CHOOSER.equals(chooser.getAction()));
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The app shows a ProgressDialog while it copies the picked file. The wait ends once the
        // latest dialog is not one, or is no longer showing.
        AppRun.waitFor("the copy", () -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    static MainActivityV home(String user) {
        MainActivityV main = (MainActivityV) AppRun.login(user);
        // The promotion wait is capped at 3000 ms. It ends when the promotion dialog appears, when
        // the alert header shows, or at the deadline, and the promotion is closed only if it is
        // there.
        long end = System.currentTimeMillis() + 3000;
        AppRun.waitFor("the promotion", () -> dialog(main, DialogPromotion.class) != null
                || main.findViewById(R.id.layout_alert_header).isShown() || System.currentTimeMillis() > end);
        if (dialog(main, DialogPromotion.class) != null) close(main, DialogPromotion.class);
        return main;
    }

    static MainActivityV account(String user) {
        MainActivityV main = home(user);
        tab(main, R.id.action_account);
        // The driver name starts with the loading text until the profile request answers.
        AppRun.waitFor("the profile", () -> !text(main, R.id.tv_driver_name).startsWith(main.getString(R.string.loading_triple_dot)));
        return main;
    }

    static void tab(MainActivityV main, int id) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(id);
        AppRun.waitFor("the tab", () -> true);
    }

    static Fragment dialog(MainActivityV main, Class<?> type) {
        // Relies on the app showing each dialog fragment with its class's simple name as tag.
        // Returns null when none is attached.
        return main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    /** Waits for the list row whose view {@code id} reads {@code label}, scrolling the list to it. */
    static View row(MainActivityV main, String label, int id) {
        // Single-element arrays let the lambda store results, because captured locals must be
        // effectively final. next keeps the scroll position from one check to the next.
        View[] found = new View[1];
        int[] next = {0};
        AppRun.waitFor("the row " + label, () -> {
            RecyclerView list = main.findViewById(R.id.rv_list);
            int count = list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; i < count; i++) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && label.equals(((TextView) holder.itemView.findViewById(id)).getText().toString())) found[0] = holder.itemView;
            }
            // Each failed check scrolls one position further and wraps with % count. With 5 items
            // the targets go 0, 1, 2, 3, 4, 0, so rows off screen are bound in turn.
            if (found[0] == null && count > 0) list.scrollToPosition(next[0]++ % count);
            return found[0] != null;
        });
        return found[0];
    }

    /** Closes the dialog {@code type} with its close button (a dialog left open blocks the app's next dialogs). */
    static void close(MainActivityV main, Class<?> type) {
        ((DialogFragment) dialog(main, type)).getDialog().findViewById(R.id.btn_close).performClick();
        // Waits until the fragment manager no longer holds the dialog, not just until its window
        // hides.
        AppRun.waitFor("the dialog to close", () -> dialog(main, type) == null);
    }

    static Fragment content(MainActivityV main) {
        // The content container holds the fragment for the current account screen.
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The text of the warning bar the app shows (its snackbar), or "". */
    static String snack(Activity a) {
        return snack(a.getWindow().getDecorView());
    }

    private static String snack(View v) {
        if (v instanceof DropDownWarning) return ((DropDownWarning) v).getText().toString();
        if (v instanceof ViewGroup) {
            // Children are scanned from last to first, so the most recently added DropDownWarning
            // with text wins. A warning with empty text counts as absent.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                String s = snack(((ViewGroup) v).getChildAt(i));
                if (!s.isEmpty()) return s;
            }
        }
        return "";
    }
}
