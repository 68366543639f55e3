/*
 * Ends the user's session with the context given to the constructor. It clears the stored token,
 * user and saved login fields, and stops the GPS lock and online/offline services. It can show a
 * message, then opens the login screen as a fresh task.
 */
package my.com.wellevia.ken.thelorrypartner.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.service.ServiceManagerV;
import my.com.wellevia.ken.thelorrypartner.ui.activities.login.LoginActivity;

import timber.log.Timber;

public class AuthenticationUtils {

    /**
     * HTTP status code for an unauthorized response.
     */
    public static final int UNAUTHORIZE_ERRORCODE = 401;

    private Context context;

    public AuthenticationUtils(Context context) {
        this.context = context;
    }

    public void logout(String message) {
        Timber.d("logout");
        // Only the session is cleared; firstTimeUser, fcm_token and baseUrl stay
        SharedPrefManagerV sharedPrefManagerV = new SharedPrefManagerV(context);
        sharedPrefManagerV.setToken("");
        sharedPrefManagerV.setUser("");
        sharedPrefManagerV.getSharedPreferences().edit()
                .remove("username")
                .remove("password")
                .remove("remember")
                .remove("userId")
                .apply();

        ServiceManagerV.stopGpsLockService(context);
        ServiceManagerV.stopOnlineOfflineService(context);

        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }

        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK removes every existing activity, so Back cannot return to a
        // logged-in screen. NEW_TASK is also needed when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
