/*
 * Entry screen that colours the system bars and registers the notification channel, then routes
 * the user. A launch carrying any intent extras goes to the notification handler and the screen
 * closes. Otherwise a first-time user goes to onboarding and a returning user goes to login. The
 * injected preferences manager supplies the first-time flag, so injection must run before that
 * check.
 */
package my.com.wellevia.ken.thelorrypartner.ui.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.ui.activities.login.LoginActivity;
import my.com.wellevia.ken.thelorrypartner.utils.NotificationManager;

import timber.log.Timber;

public class SplashActivity extends AppCompatActivity {

    @Inject
    SharedPrefManagerV sharedPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills sharedPrefManager, which is read further down, so this must come first.
        App.getApp().getApplicationComponent().inject(this);

        Window window = getWindow();
        // setStatusBarColor and setNavigationBarColor exist only from API 21, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.main_background));
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_background));
        }

        new NotificationManager(SplashActivity.this).setupNotificationChannel();

        Bundle bundle = getIntent().getExtras();
        // Any non-null extras take this path, so the splash closes without opening login or
        // onboarding.
        if (bundle != null) {
            Timber.e("Bundle not null");
            new NotificationManager(this).handleNotification(bundle);
            finish();
        } else {
            if (sharedPrefManager.isFirstTimeUser()) {
                Timber.e("Bundle null");
                this.openWalkthrough();
            } else {
                finish();
                startActivity(new Intent(getBaseContext(), LoginActivity.class));
            }
        }

    }

    // Opens the walkthrough UI
    private void openWalkthrough() {
        startActivity(new Intent(this, OnboardActivity.class));
        this.finish();
    }
}
