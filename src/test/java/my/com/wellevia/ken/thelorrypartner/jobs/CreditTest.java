/*
 * Exercises the credit balances, top-ups by online payment, receipt or saved card, cash-outs, and
 * monthly transaction history with downloadable statements, under Robolectric for users of
 * different countries. Tests reach the top-up screen through home, which signs in and closes the
 * promotion; account, which selects the account tab and waits for the profile; and reopen, which
 * returns to the account tab if needed, opens the top-up screen and waits for its second balance
 * load. Balances are read from child fragments of the fragment in R.id.content and parsed to
 * numbers, so totals before and after a payment can be compared. Payments are marked paid by a
 * direct backend call, and messages are awaited as DropDownWarning bars with exact text.
 */
package my.com.wellevia.ken.thelorrypartner.jobs;

import static my.com.wellevia.ken.thelorrypartner.AppRun.dialog;
import static my.com.wellevia.ken.thelorrypartner.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nks.dropdownwarninglibrary.DropDownWarning;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.time.YearMonth;

import my.com.wellevia.ken.thelorrypartner.AppRun;
import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.topup.CashOutCreditFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.topup.TotalCreditFragment;

@RunWith(RobolectricTestRunner.class)
public class CreditTest {

    /**
     * One user is used for the MY bank constants and the other for the ID bank constants, and each
     * one is reused across several tests.
     */
    private static final String MY = "credit.my.j11@example.com", ID = "credit.id.j11@example.com";

    @Test
    public void balancesShowFromTheDashboardsCreditAndTheAccountTab() throws Exception {
        MainActivityV main = home(MY);
        // The dashboard credit starts empty, so its text is read only after it has been filled.
        AppRun.waitFor("the dashboard credit", () -> !text(main, R.id.tv_credit_balance).isEmpty());
        String credit = text(main, R.id.tv_credit_balance);
        main.findViewById(R.id.tv_credit_balance).performClick();
        AppRun.waitFor("the balances", () -> page(main, TotalCreditFragment.class) != null);
        View total = page(main, TotalCreditFragment.class);
        assertEquals(credit, text(total, R.id.tv_value));
        // The total must equal cash credits plus bonus credits, allowing for a rounding difference
        // of 0.001.
        assertEquals(number(total, R.id.tv_value), number(total, R.id.tv_cash_credits) + number(total, R.id.tv_bonus_credits), 0.001);
        // The next arrow moves to the cash-out page, whose value must equal the cash credits shown
        // on the total page.
        main.findViewById(R.id.iv_next).performClick();
        AppRun.idle(Duration.ZERO);
        assertEquals(main.getString(R.string.title_cashout), text(main, R.id.tv_title));
        assertEquals(text(total, R.id.tv_cash_credits), text(page(main, CashOutCreditFragment.class), R.id.tv_value));

        main.onBackPressed();
        AppRun.idle(Duration.ZERO);
        // Going back leaves the top-up screen; the balance opened again from the account tab must
        // match the dashboard figure.
        reopen(account(main));
        assertEquals(credit, text(page(main, TotalCreditFragment.class), R.id.tv_value));
    }

    @Test
    public void onlineTopupByEghlStaysUnpaidUntilPaidThenAddsTheCredit() throws Exception {
        MainActivityV main = topup(MY);
        double before = total(main);
        // amount types the sum and presses the action button, which opens the payment choice.
        amount(main, "50");
        click(R.id.btn_pay_online);
        assertEquals(main.getString(R.string.dialog_eghl_message), text(dialog(R.id.tv_message)));
        click(R.id.btn_positive);
        payOnline(main, "DialogPaymentEGHL", "?TransactionType=SALE");
        reopen(main);
        // The total rises by exactly the amount paid, 50, only after the payment was marked paid
        // inside payOnline.
        assertEquals(before + 50, total(main), 0.001);
    }

    @Test
    public void indonesiaPaysOnlineByAsiaPayAndByGoPay() throws Exception {
        MainActivityV main = topup(ID);
        double before = total(main);
        amount(main, "50000");
        click(R.id.btn_pay_online);
        click(R.id.btn_positive);
        payOnline(main, "DialogPaymentAsiapay", "?merchantId=TLP1154");
        reopen(main);
        assertEquals(before + 50000, total(main), 0.001);

        // The earlier 50000 top-up is already included in the total, so the GoPay amount is
        // checked against the same before value plus both amounts.
        amount(main, "20000");
        click(R.id.btn_pay_gopay);
        AppRun.waitFor("the GoPay page", () -> fragment(main, "DialogPaymentGoPay") != null);
        DialogFragment pay = fragment(main, "DialogPaymentGoPay");
        WebView web = pay.getDialog().findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        // The loaded page must be the base URL followed by pay/ and a number, with no query
        // string.
        assertTrue(url, url.matches(System.getProperty("thelorry.baseurl.live") + "pay/\\d+"));
        // Calling the web view client with the finish URL acts as if the payment page had
        // navigated there.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url + "/finish");
        AppRun.waitFor("the GoPay page to close", () -> !pay.isAdded());
        reopen(main);
        // The page has closed, but the total is unchanged until the backend marks this payment
        // paid; after that it reaches before + 70000.
        assertEquals(before + 50000, total(main), 0.001);
        AppRun.backend("POST", "test/payments/last/paid", null, null);
        reopen(main);
        assertEquals(before + 70000, total(main), 0.001);
        amount(main, "20000");
        click(R.id.btn_pay_receipt);
        assertEquals(ConstantsV.BANK_NAME_ID, text(dialog(R.id.tv_bank_name)));
        // The account number is read from the same dialog window as the bank name, through its
        // root view.
        assertEquals(ConstantsV.BANK_ACCOUNT_NUMBER_ID, text(dialog(R.id.tv_bank_name).getRootView(), R.id.tv_account_number));
        click(R.id.btn_close);
    }

    @Test
    public void receiptTopupShowsTheBankAndUploadsAPhotoFromTheGalleryOrTheCamera() throws Exception {
        MainActivityV main = topup(MY);
        // Permissions are granted, and a camera activity is registered for ACTION_IMAGE_CAPTURE,
        // so the app's capture intent can resolve to an activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        for (int source : new int[]{R.id.btn_gallery, R.id.btn_camera}) {
            amount(main, "30");
            click(R.id.btn_pay_receipt);
            View bank = dialog(R.id.tv_bank_name).getRootView();
            assertEquals(ConstantsV.BANK_NAME_MY, text(bank, R.id.tv_bank_name));
            assertEquals(ConstantsV.BANK_ACCOUNT_NUMBER_MY, text(bank, R.id.tv_account_number));
            click(R.id.btn_positive);
            click(source);
            // The gallery or camera request is taken from the activity's started-for-result queue
            // so it can be answered below.
            ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
            File photo;
            Intent result = new Intent();
            // The gallery answer carries the photo's Uri as data; the camera answer stays empty
            // because the app reads the file at its own EXTRA_OUTPUT.
            if (source == R.id.btn_gallery) {
                photo = File.createTempFile("receipt", ".png", main.getCacheDir());
                result.setData(Uri.fromFile(photo));
            } else {
                Uri out = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                // The photo is written to the pictures directory under the same last path segment
                // as the Uri the app passed to the camera.
                photo = new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.getLastPathSegment());
            }
            try (FileOutputStream file = new FileOutputStream(photo)) {
                // A 60 by 80 PNG gives the app a real decodable image to upload.
                Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
            }
            shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
            dialog(R.id.btn_upload);
            click(R.id.btn_upload);
            snack(main, "Your receipt was submitted and will be verified shortly.");
        }
    }

    @Test
    public void cashOutToTheBankAndARefusedCashOutShowsItsMessage() throws Exception {
        MainActivityV main = topup(MY);
        main.findViewById(R.id.iv_next).performClick();
        AppRun.idle(Duration.ZERO);
        String cash = text(page(main, CashOutCreditFragment.class), R.id.tv_value);
        // 100000 is meant to exceed the cash credit; the message must quote the cash value exactly
        // as the page shows it.
        amount(main, "100000");
        click(R.id.btn_confirm);
        snack(main, "The amount is more than your cash credit (" + cash + ").");
        amount(main, "10");
        click(R.id.btn_confirm);
        snack(main, "Your cash out request was submitted.");
        // The cash text is parsed as a plain number, so a shown value of 250.00 must drop to 240.0
        // after the 10 cash-out.
        AppRun.waitFor("the new cash", () -> page(main, CashOutCreditFragment.class) != null
                && Double.parseDouble(cash) - 10 == number(page(main, CashOutCreditFragment.class), R.id.tv_value));
    }

    @Test
    public void cashOutToGoPayInIndonesia() throws Exception {
        MainActivityV main = topup(ID);
        main.findViewById(R.id.iv_next).performClick();
        AppRun.idle(Duration.ZERO);
        // Parsed through number, so formatting characters in the page text are stripped before
        // subtracting 25000.
        double cash = number(page(main, CashOutCreditFragment.class), R.id.tv_value);
        amount(main, "25000");
        click(R.id.btn_go_pay_account);
        AppRun.waitFor("the GoPay form", () -> main.findViewById(R.id.et_name) != null);
        ((TextView) main.findViewById(R.id.et_name)).setText("Dewi Lestari");
        ((TextView) main.findViewById(R.id.et_phone)).setText("081231151154");
        ((TextView) main.findViewById(R.id.et_email)).setText("dewi@example.com");
        main.findViewById(R.id.btn_submit).performClick();
        snack(main, "Your cash out request was submitted.");
        AppRun.waitFor("the new cash", () -> page(main, CashOutCreditFragment.class) != null
                && cash - 25000 == number(page(main, CashOutCreditFragment.class), R.id.tv_value));
    }

    @Test
    public void creditAndB2bHistoryByMonthWithTheirStatements() throws Exception {
        MainActivityV main = account(home(MY));
        // Last month is the month the date picker switches to, and the month whose rows and
        // statement are checked.
        YearMonth last = YearMonth.now().minusMonths(1);
        int[] screens = {R.id.layout_transaction_history, R.id.layout_transaction_history_b2b};
        // Each case holds a row found only this month, a row found only last month, and the
        // statement's file name suffix.
        String[][] cases = {{"JOB TLP-B2C-11501", "JOB TLP-B2C-11490", "_Transaction_History_Statement"},
                {"TLB2B-11501", "TLB2B-11490", "_Transaction_History_B2B_Statement"}};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        for (int i = 0; i < screens.length; i++) {
            String[] c = cases[i];
            main.findViewById(screens[i]).performClick();
            AppRun.waitFor("this month's rows", () -> rows(main).contains(c[0]));
            String thisMonth = rows(main);
            // Only the B2B history (i = 1) must show the noon entry.
            assertTrue(thisMonth, i == 0 || thisMonth.contains("12:00 PM")); // the B2B payment at noon
            assertTrue(!thisMonth.contains(c[1]));
            main.findViewById(R.id.btn_change_month).performClick();
            ((DatePicker) dialog(R.id.datetime_picker)).updateDate(last.getYear(), last.getMonthValue() - 1, 1);
            click(R.id.btn_select);
            AppRun.waitFor("last month's rows", () -> rows(main).contains(c[1]) && !rows(main).contains(c[0]));
            main.findViewById(R.id.fab_download).performClick();
            click(R.id.btn_download);
            // The month is not zero-padded, so month 3 gives a name starting "3_", then the year
            // and the suffix.
            String file = last.getMonthValue() + "_" + last.getYear() + c[2];
            AppRun.waitFor("the statement", () -> statement(main, file) != null);
            // ISO-8859-1 maps each byte to one character, so the binary PDF can be read as text
            // and searched.
            String pdf = new String(Files.readAllBytes(statement(main, file).toPath()), "ISO-8859-1");
            // The statement must be a PDF that contains last month's reference, compared in upper
            // case.
            assertTrue(pdf, pdf.startsWith("%PDF") && pdf.toUpperCase().contains(c[1]));
            main.onBackPressed();
            AppRun.idle(Duration.ZERO);
        }
    }

    @Test
    public void singaporeAddsEditsAndUnlinksItsCardAndPaysATopupWithIt() throws Exception {
        MainActivityV main = account(home("credit.sg.j11@example.com"));
        main.findViewById(R.id.layout_manage_bank_cards).performClick();
        AppRun.waitFor("the add-card button", () -> shown(main, R.id.layout_add_bank_card));
        main.findViewById(R.id.layout_add_bank_card).performClick();
        card(main, "4111111111111111", "12/30", "Card added.");
        // An expiry typed as 12/30 is shown as 12/2030.
        assertEquals("12/2030", text(main, R.id.tv_valid_date));
        menu(main, R.id.menu_edit);
        card(main, "5555555555554444", "08/31", "Card updated.");
        assertEquals("08/2031", text(main, R.id.tv_valid_date));

        main.onBackPressed();
        // The back press leaves the card screen, and reopen brings up the top-up balances to
        // record the starting total.
        double before = total(reopen(main));
        amount(main, "20");
        // With a card saved, the amount goes straight to a confirmation that ends with the masked
        // last four digits of the updated card.
        assertTrue(text(dialog(R.id.tv_message)).endsWith("****-****-****-4444"));
        click(R.id.btn_positive);
        snack(main, "Your card payment is being processed.");
        // The total does not change while the card payment is processing; it rises by 20 only
        // after the backend marks it paid.
        assertEquals(before, total(reopen(main)), 0.001);
        AppRun.backend("POST", "test/payments/last/paid", null, null);
        assertEquals(before + 20, total(reopen(main)), 0.001);

        main.onBackPressed();
        AppRun.idle(Duration.ZERO);
        main.findViewById(R.id.layout_manage_bank_cards).performClick();
        AppRun.waitFor("the saved card", () -> shown(main, R.id.layout_bank_card));
        // Unlink asks for confirmation, which the positive button gives.
        menu(main, R.id.menu_unlink);
        click(R.id.btn_positive);
        snack(main, "Card unlinked.");
        AppRun.waitFor("the add-card button", () -> shown(main, R.id.layout_add_bank_card));
        main.onBackPressed();
        reopen(main);
        // Once the card is unlinked, entering an amount leads to the add-card button instead of a
        // card confirmation.
        amount(main, "20");
        AppRun.waitFor("the add-card button", () -> shown(main, R.id.layout_add_bank_card));
    }

    // ---- helpers ----

    /** Fills the card form (the Braintree library tokenizes the card at the gateway stand-in) and waits for the saved card. */
    private static void card(MainActivityV main, String number, String expiry, String message) {
        // The form is opened by a click just before, so its fields are waited for before being
        // filled.
        AppRun.waitFor("the card form", () -> main.findViewById(R.id.et_card_number) != null);
        ((TextView) main.findViewById(R.id.et_card_number)).setText(number);
        ((TextView) main.findViewById(R.id.et_expiry_date)).setText(expiry);
        ((TextView) main.findViewById(R.id.et_cvv_code)).setText("123");
        main.findViewById(R.id.btn_action).performClick();
        snack(main, message);
        // The card is saved once its layout is shown and the number ends with the digits the
        // screen displays.
        AppRun.waitFor("the saved card", () -> shown(main, R.id.layout_bank_card) && number.endsWith(text(main, R.id.tv_card_last_number)));
    }

    private static void menu(MainActivityV main, int item) {
        main.findViewById(R.id.iv_menu).performClick();
        AppRun.idle(Duration.ZERO);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The item is fired through the popup shadow's listener, not by tapping the shown popup.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        AppRun.idle(Duration.ZERO);
    }

    private static boolean shown(MainActivityV main, int id) {
        // Returns false when the view is missing as well as when it is hidden, so waits can poll
        // for it before it is inflated.
        return main.findViewById(id) != null && main.findViewById(id).isShown();
    }

    /** Signs in and closes the day's promotion. */
    private static MainActivityV home(String user) throws Exception {
        MainActivityV main = (MainActivityV) AppRun.login(user);
        // Waits until the promotion appears, so this helper expects every one of these users to
        // get one.
        AppRun.waitFor("the promotion", () -> fragment(main, "DialogPromotion") != null);
        fragment(main, "DialogPromotion").getView().findViewById(R.id.btn_close).performClick();
        AppRun.waitFor("its closing", () -> fragment(main, "DialogPromotion") == null);
        return main;
    }

    private static MainActivityV account(MainActivityV main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_account);
        // The credit button existing and the driver name having left its loading text mark the
        // account tab as loaded.
        AppRun.waitFor("the account", () -> main.findViewById(R.id.btn_credit) != null && !text(main, R.id.tv_driver_name)
                .startsWith(main.getString(R.string.loading_triple_dot)));
        return main;
    }

    private static MainActivityV topup(String user) throws Exception {
        return reopen(account(home(user)));
    }

    /** Goes back to the account tab if needed and opens the top-up screen again. */
    private static MainActivityV reopen(MainActivityV main) {
        // A missing or hidden credit button means another screen covers the account tab; one back
        // press is expected to uncover it.
        if (main.findViewById(R.id.btn_credit) == null || !main.findViewById(R.id.btn_credit).isShown()) {
            main.onBackPressed();
            AppRun.idle(Duration.ZERO);
        }
        main.findViewById(R.id.btn_credit).performClick();
        AppRun.waitFor("the balances", () -> page(main, TotalCreditFragment.class) != null);
        long settled = System.currentTimeMillis() + 500; // the screen loads the balance twice (on create and on resume)
        // The wait ends only after half a second has passed, so totals read afterwards come from
        // the later load.
        AppRun.waitFor("the second load", () -> System.currentTimeMillis() > settled);
        return main;
    }

    private static void amount(MainActivityV main, String amount) {
        ((TextView) main.findViewById(R.id.et_amount)).setText(amount);
        main.findViewById(R.id.btn_action).performClick();
        // An idle with zero duration lets the click's immediate work run before the next step.
        AppRun.idle(Duration.ZERO);
    }

    /** Waits for the payment page of {@code tag}, checks it stays unpaid, pays it by the test's own call and waits for the app to close it. */
    private static void payOnline(MainActivityV main, String tag, String query) {
        AppRun.waitFor("the payment page", () -> fragment(main, tag) != null);
        DialogFragment pay = fragment(main, tag);
        String url = shadowOf((WebView) pay.getDialog().findViewById(R.id.web_view)).getLastLoadedUrl();
        // \Q and \E make the query match literally; anything may follow it, after the base URL,
        // pay/ and a number.
        assertTrue(url, url.matches(System.getProperty("thelorry.baseurl.live") + "pay/\\d+\\Q" + query + "\\E.*"));
        long end = System.currentTimeMillis() + 6000;
        // After six seconds the page must still be open, showing that an unpaid payment does not
        // close it.
        AppRun.waitFor("six seconds", () -> System.currentTimeMillis() > end);
        assertTrue("still processing", pay.isAdded());
        AppRun.backend("POST", "test/payments/last/paid", null, null);
        // The page closes only after the backend call marks the payment paid, and then a success
        // toast is shown.
        AppRun.waitFor("the payment page to close", () -> !pay.isAdded());
        assertEquals("Payment successful", ShadowToast.getTextOfLatestToast());
    }

    private static DialogFragment fragment(MainActivityV main, String tag) {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The view of the top-up screen's page of {@code type}, or null. */
    private static View page(MainActivityV main, Class<?> type) {
        Fragment content = main.getSupportFragmentManager().findFragmentById(R.id.content);
        // A missing or detached content fragment yields null, which callers use while waiting.
        if (content == null || !content.isAdded()) return null;
        // The pages are child fragments of the content fragment; the first of the wanted type with
        // a view is returned.
        for (Fragment f : content.getChildFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) return f.getView();
        return null;
    }

    private static double total(MainActivityV main) {
        return number(page(main, TotalCreditFragment.class), R.id.tv_value);
    }

    private static double number(View root, int id) {
        // Everything except digits, dots and minus signs is removed, so "1,234.50 credits" parses
        // as 1234.50; text with no digits throws NumberFormatException.
        return Double.parseDouble(text(root, id).replaceAll("[^0-9.-]", ""));
    }

    /** The texts of every row of the list, scrolling it row by row. */
    private static String rows(MainActivityV main) {
        RecyclerView list = main.findViewById(R.id.rv_list);
        StringBuilder all = new StringBuilder();
        // The loop stops at once when the list or its adapter is missing, returning an empty
        // string.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // A short idle after each scroll lets the row be bound; rows still unbound are
            // skipped.
            AppRun.idle(Duration.ofMillis(20));
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null) collect(row.itemView, all);
        }
        return all.toString();
    }

    private static void collect(View view, StringBuilder all) {
        // Every TextView's text is appended on its own line, and child views are walked in order,
        // so texts nested at any depth are found.
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), all);
    }

    private static File statement(MainActivityV main, String prefix) {
        // The first file in external downloads whose name starts with the prefix is returned; null
        // if none or the directory cannot be listed.
        File[] files = main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        if (files != null) for (File f : files) if (f.getName().startsWith(prefix)) return f;
        return null;
    }

    /** Waits for the warning bar with {@code message}. */
    private static void snack(MainActivityV main, String message) {
        // Waits until a bar with exactly this text is somewhere under the decor view.
        AppRun.waitFor("the message " + message, () -> hasSnack(main.getWindow().getDecorView(), message));
    }

    private static boolean hasSnack(View view, String message) {
        // A bar showing other text does not count, so the search continues through the rest of the
        // tree.
        if (view instanceof DropDownWarning && message.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (hasSnack(((ViewGroup) view).getChildAt(i), message)) return true;
        return false;
    }

    private static void click(int id) {
        // The view comes from AppRun.dialog; an idle with zero duration runs the click's immediate
        // effects.
        dialog(id).performClick();
        AppRun.idle(Duration.ZERO);
    }
}
