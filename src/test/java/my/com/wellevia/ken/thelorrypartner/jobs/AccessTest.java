/*
 * Drives the app's sign-in side end to end under Robolectric against the test backend, from a
 * fresh launcher start each time: login and its validation, saved sessions and the ways they end,
 * password reset, the support dialog and both sign-up flows. Tests tap and type on real views,
 * then wait on the main looper for asynchronous answers. The shared steps reach the login screen
 * by skipping the walkthrough, and assertSignedOut checks both the screen reached and the stored
 * login.
 */
package my.com.wellevia.ken.thelorrypartner.jobs;

import static my.com.wellevia.ken.thelorrypartner.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Field;
import java.time.Duration;

import my.com.wellevia.ken.thelorrypartner.AppRun;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.ui.activities.ForgotPasswordActivity;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.activities.SignUpActivity;
import my.com.wellevia.ken.thelorrypartner.ui.activities.login.LoginActivity;
import my.com.wellevia.ken.thelorrypartner.utils.fcm.MyFirebaseMessagingService;

@RunWith(RobolectricTestRunner.class)
public class AccessTest {

    /** Robolectric keeps static state between tests: binds the push library to this test's app, as at a real start. */
    @Before
    public void freshPushLibrary() throws Exception {
        // Clears the push library's cached topics store so a new one is built for this test's
        // application rather than reusing an earlier test's.
        Field topicsStore = Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredField("topicsStoreWeakReference");
        topicsStore.setAccessible(true);
        topicsStore.set(null, null);
        // The options are read from the instance left by the app's start before the instances are
        // cleared, then the same options are bound to the current application.
        FirebaseOptions options = FirebaseApp.getInstance().getOptions();
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), options);
    }

    @Test
    public void logInShowsFieldErrorsAndTheServersMessageThenOpensMainSubscribesTopicsAndSendsTheToken() throws Exception {
        Activity login = loginScreen();
        // the push service hands the device its token at the first start
        pushIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-j7-login"));

        // With both fields empty, one tap must set an error on each field and the combined warning
        // text.
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.error_insert_username), error(login, R.id.input_layout_username));
        assertEquals(login.getString(R.string.error_insert_password), error(login, R.id.input_layout_password));
        assertEquals(login.getString(R.string.error_insert_username_password), text(login, R.id.tv_warning_msg));

        type(login, R.id.et_username, "manager.my@example.com");
        type(login, R.id.et_password, "wrong-password");
        click(login, R.id.btn_login);
        // A wrong password keeps the login screen open and shows the server's message.
        AppRun.waitFor("the server's message", () -> "Incorrect user name or password".equals(text(login, R.id.tv_warning_msg)));
        assertFalse(login.isFinishing());

        type(login, R.id.et_password, "secret123");
        click(login, R.id.btn_login);
        // Success finishes the login activity, and following it must reach MainActivityV.
        AppRun.waitFor("the main screen", login::isFinishing);
        assertEquals(MainActivityV.class, AppRun.follow(login).getClass());
        SharedPreferences topics = login.getSharedPreferences("com.google.android.gms.appid", 0);
        // The push library queues topic subscriptions in its preferences; the wait ends only when
        // the queue equals exactly these four subscribe entries, in this order, with the trailing
        // comma.
        AppRun.waitFor("the topics", () -> topics.getString("topic_operation_queue", "")
                .equals("S!vendor_1,S!manager_my,S!partnerBroadcast,S!partnerBroadcastMY,"));
        // Then waits until the backend reports, for user 1, the token handed over before login,
        // showing sign-in sent it.
        AppRun.waitFor("the token on the server", () -> "token-j7-login".equals(serverToken(1)));
    }

    @Test
    public void savedLoginSignsInAtTheNextStartUntilTheAccountMenuSignsOut() {
        // The first run signs in and so saves the login; the second start must reach the main
        // screen with nothing typed.
        AppRun.login("manager.sg@example.com");
        Activity first = AppRun.start();
        // start may return the main screen itself or an earlier screen that then finishes; either
        // ends the wait, and follow finds the screen reached.
        AppRun.waitFor("the automatic sign-in", () -> first instanceof MainActivityV || first.isFinishing());
        Activity main = AppRun.follow(first);
        assertEquals(MainActivityV.class, main.getClass());

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_account);
        AppRun.waitFor("the account screen", () -> main.findViewById(R.id.btn_option) != null);
        click(main, R.id.btn_option);
        // Picks sign-out from the latest popup menu by item id, as a tap on that item would.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_signout, 0);
        assertSignedOut(main);
    }

    @Test
    public void anUnauthorisedAnswerEndsTheSession() {
        Activity main = AppRun.login("manager.id@example.com");
        // Replaces the stored token so the request made when the jobs tab opens is refused; the
        // wait ends once that refusal has started a new activity.
        new SharedPrefManagerV(main).setToken("token-the-server-has-dropped");
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_jobs);
        AppRun.waitFor("the sign-out", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertSignedOut(main);
    }

    @Test
    public void forgotPasswordAsksForTheEmailThenShowsTheSuccessView() {
        Activity login = loginScreen();
        click(login, R.id.tv_reset_password);
        Activity forgot = AppRun.follow(login);
        assertEquals(ForgotPasswordActivity.class, forgot.getClass());
        click(forgot, R.id.btn_submit);
        // An empty email gives the field error without leaving the screen.
        assertEquals(forgot.getString(R.string.msg_error_please_insert_email), error(forgot, R.id.input_layout_email));
        type(forgot, R.id.et_email, "driver.my@example.com");
        click(forgot, R.id.btn_submit);
        AppRun.waitFor("the success view", () -> forgot.findViewById(R.id.group_success).getVisibility() == View.VISIBLE);
    }

    @Test
    public void callSupportListsTheNumbersAndDialsTheOneTapped() {
        Activity login = loginScreen();
        click(login, R.id.btn_call_support);
        // Read right after the click's looper run with no wait, so the dialog must already be
        // showing then.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("+60300000000", ((TextView) dialog.findViewById(R.id.tv_number_my)).getText().toString());
        assertEquals("+6620000000", ((TextView) dialog.findViewById(R.id.tv_number_th)).getText().toString());
        // Tapping a country card must start a dial intent, not a call, carrying that card's
        // number.
        dialog.findViewById(R.id.card_sg).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+6560000000", dial.getDataString());
    }

    @Test
    public void signingUpAsAnIndividualEndsLoggedIn() {
        Activity signUp = signUp(R.id.btn_individual);
        type(signUp, R.id.et_full_name, "Siti Aminah");
        type(signUp, R.id.et_short_name, "Siti");
        chooseCountryAndState(signUp, 1);
        type(signUp, R.id.et_street_address, "1 Jalan Satu");
        type(signUp, R.id.et_city, "Shah Alam");
        type(signUp, R.id.et_postal_code, "40000");
        type(signUp, R.id.et_contact_no, "+60123450007");
        // The individual flow reaches the account step after one Next.
        click(signUp, R.id.btn_next);
        createAccount(signUp, "j7.individual@example.com");
    }

    @Test
    public void signingUpAsACompanyEndsLoggedIn() {
        Activity signUp = signUp(R.id.btn_company);
        type(signUp, R.id.et_company_name, "J7 Haulage Pte Ltd");
        chooseCountryAndState(signUp, 2);
        type(signUp, R.id.et_street_address, "7 Jurong Road");
        type(signUp, R.id.et_city, "Singapore");
        type(signUp, R.id.et_postal_code, "600007");
        type(signUp, R.id.et_contact_no, "+6590000007");
        type(signUp, R.id.et_company_email, "office.j7@example.com");
        click(signUp, R.id.btn_next);
        // After the first Next the company email field is gone, showing the owner step is shown; a
        // Next with empty owner fields must flag the full name.
        assertNull(signUp.findViewById(R.id.et_company_email));
        click(signUp, R.id.btn_next);
        assertEquals("Please insert full name.", error(signUp, R.id.input_layout_full_name));
        type(signUp, R.id.et_full_name, "Wong Kah Wai");
        type(signUp, R.id.et_short_name, "Wong");
        type(signUp, R.id.et_contact_no, "+6590000008");
        click(signUp, R.id.btn_next);
        createAccount(signUp, "j7.company@example.com");
    }

    // ---- steps ----

    private static Activity loginScreen() {
        // Unlike AppRun.login, this assumes the walkthrough's skip button is present and taps it
        // without checking.
        Activity onboard = AppRun.start();
        click(onboard, R.id.btn_skip);
        return AppRun.follow(onboard);
    }

    private static Activity signUp(int type) {
        Activity login = loginScreen();
        click(login, R.id.btn_sign_up);
        Activity signUp = AppRun.follow(login);
        assertEquals(SignUpActivity.class, signUp.getClass());
        click(signUp, type);
        // Waits for the first step's country spinner before the caller fills the form.
        AppRun.waitFor("the first step", () -> signUp.findViewById(R.id.spinner_country) != null);
        return signUp;
    }

    /**
     * Selects the country by spinner position, waits until the state spinner holds more than one
     * entry, then picks position 1.
     */
    private static void chooseCountryAndState(Activity signUp, int country) {
        ((Spinner) signUp.findViewById(R.id.spinner_country)).setSelection(country);
        Spinner state = signUp.findViewById(R.id.spinner_state);
        AppRun.waitFor("the country's states", () -> state.getAdapter().getCount() > 1);
        state.setSelection(1);
    }

    /**
     * Walks the last step's validation: an invalid email with no password is rejected, then a
     * confirmation differing in one character, then one differing only in letter case; only the
     * exact match signs in, and the stored login's username must then equal the new email.
     */
    private static void createAccount(Activity signUp, String email) {
        assertNotNull(signUp.findViewById(R.id.et_confirm_password));
        type(signUp, R.id.et_email, "not-an-email");
        click(signUp, R.id.btn_next);
        assertEquals("Please insert a valid email.", error(signUp, R.id.input_layout_email));
        assertEquals("Please enter your password.", error(signUp, R.id.input_layout_password));
        type(signUp, R.id.et_email, email);
        type(signUp, R.id.et_password, "Lorry789");
        type(signUp, R.id.et_confirm_password, "Lorry788");
        click(signUp, R.id.btn_next);
        assertEquals("Please check your password.", error(signUp, R.id.input_layout_confirm_password));
        type(signUp, R.id.et_confirm_password, "lorry789");
        click(signUp, R.id.btn_next);
        assertEquals("Please check your password.", error(signUp, R.id.input_layout_confirm_password));
        type(signUp, R.id.et_confirm_password, "Lorry789");
        click(signUp, R.id.btn_next);
        AppRun.waitFor("the new partner's login", signUp::isFinishing);
        Activity main = AppRun.follow(signUp);
        assertEquals(MainActivityV.class, main.getClass());
        assertEquals(email, new SharedPrefManagerV(main).getLoginData().getUsername());
    }

    /**
     * Signed out means: the followed screen is LoginActivity, no login data and an empty token are
     * stored, and a fresh start stops at the login screen with its loading layout hidden.
     */
    private static void assertSignedOut(Activity from) {
        Activity login = AppRun.follow(from);
        assertEquals(LoginActivity.class, login.getClass());
        SharedPrefManagerV prefs = new SharedPrefManagerV(login);
        assertNull(prefs.getLoginData());
        assertEquals("", prefs.getToken());
        Activity next = AppRun.start();
        assertEquals(LoginActivity.class, next.getClass());
        assertEquals(View.GONE, next.findViewById(R.id.layout_loading).getVisibility());
    }

    // ---- helpers ----

    static void pushIntent(Intent intent) {
        // Builds and creates the messaging service, then hands it the intent directly, as the push
        // library would deliver it.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().handleIntent(intent);
    }

    static String serverToken(int userId) {
        // Strips the quotes from the backend's JSON string answer, e.g. "abc" becomes abc.
        return AppRun.backend("GET", "test/users/" + userId + "/gcmToken", null, null).replace("\"", "");
    }

    /** Taps a view, then runs the main looper (the app's click handlers ignore taps until it has run). */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppRun.idle(Duration.ZERO);
    }

    private static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    private static String error(Activity screen, int id) {
        CharSequence error = ((TextInputLayout) screen.findViewById(id)).getError();
        // Null when the layout shows no error, so callers can compare against an expected message
        // or null.
        return error == null ? null : error.toString();
    }
}
