/*
 * Login screen that binds its views and receives the network service and preferences manager by
 * injection. It hands both services to a presenter that drives the login flow. Button and link
 * clicks go through one handler, which opens another screen, shows the support dialog, or passes
 * the typed username and password to the presenter. The presenter calls back through the view
 * contract methods. These show or hide the error panel, field errors and the loading overlay or
 * dialog, subscribe a messaging topic, and move to the main screen on success.
 */
package my.com.wellevia.ken.thelorrypartner.ui.activities.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Inject;

import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.LoginPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.activities.LoginActivityContract;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.ui.activities.ForgotPasswordActivity;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.activities.SignUpActivity;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogCallSupport;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogLoading;
import my.com.wellevia.ken.thelorrypartner.utils.AnimationUtils;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;

import timber.log.Timber;

public class LoginActivity extends AppCompatActivity implements LoginActivityContract.View {

    @BindView(R.id.input_layout_username)
    TextInputLayout inputLayoutUsername;
    @BindView(R.id.et_username)
    TextInputEditText etUsername;
    @BindView(R.id.input_layout_password)
    TextInputLayout inputLayoutPassword;
    @BindView(R.id.et_password)
    TextInputEditText etPassword;
    @BindView(R.id.tv_reset_password)
    TextView tvResetPassword;
    @BindView(R.id.tv_warning_msg)
    TextView tvWarningMsg;
    @BindView(R.id.layout_error)
    ConstraintLayout layoutError;
    @BindView(R.id.layout_loading)
    FrameLayout layoutLoading;

    @Inject
    NetworkServiceV networkService;
    @Inject
    SharedPrefManagerV sharedPrefManager;

    private LoginActivityContract.Presenter presenter;
    /**
     * Holds the single loading dialog; null means none is shown, and only that dialog's dismiss
     * listener resets it.
     */
    private DialogLoading loadingDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_v);
        // Views must be bound before setupView touches them; binding fails if a required id is
        // missing from activity_login_v.
        ButterKnife.bind(this);

        // Injection runs before the presenter is built so that setView receives the injected
        // services rather than nulls.
        App.getApp().getApplicationComponent().inject(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_background));
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.main_background));
        }

        this.presenter = new LoginPresenter();
        this.presenter.setView(this, sharedPrefManager, networkService);

        this.setupView();
    }

    private void setupView() {
        // INVISIBLE keeps the panel's space in the layout, so showing it later does not shift the
        // form. removeErrorLayout acts only when the panel is VISIBLE.
        this.layoutError.setVisibility(View.INVISIBLE);

        // Each field's end icon is tinted green while the field has focus and gray once it loses
        // focus.
        this.etUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    inputLayoutUsername.setEndIconTintList(ContextCompat.getColorStateList(LoginActivity.this, R.color.accent_green_v));
                } else {
                    inputLayoutUsername.setEndIconTintList(ContextCompat.getColorStateList(LoginActivity.this, R.color.gray_5_v));
                }
            }
        });

        this.etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    inputLayoutPassword.setEndIconTintList(ContextCompat.getColorStateList(LoginActivity.this, R.color.accent_green_v));
                } else {
                    inputLayoutPassword.setEndIconTintList(ContextCompat.getColorStateList(LoginActivity.this, R.color.gray_5_v));
                }
            }
        });
    }

    @OnClick({R.id.btn_call_support, R.id.btn_login, R.id.btn_sign_up, R.id.tv_reset_password, R.id.tv_title_unable_to_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_call_support:
            case R.id.tv_title_unable_to_login:
                new DialogCallSupport().showDialog(this);
                break;
            case R.id.btn_login:
                // Passes the raw field text, empty strings included, with no trimming here.
                this.presenter.login(etUsername.getText().toString(), etPassword.getText().toString(), true);
                break;
            case R.id.btn_sign_up:
                this.startActivity(new Intent(this, SignUpActivity.class));
                break;
            case R.id.tv_reset_password:
                this.startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorLayout(String errorMsg) {
        // The text is set before the fade-in so the panel never appears with an old message.
        this.tvWarningMsg.setText(errorMsg);

        AnimationUtils animator = new AnimationUtils(this);
        animator.fadeInView(layoutError);
    }

    @Override
    public void removeErrorLayout() {
        // Skips the fade when the panel is already hidden, so repeated calls do not replay the
        // animation; field errors are cleared only on this path.
        if (this.layoutError.getVisibility() == View.VISIBLE) {
            AnimationUtils animator = new AnimationUtils(this);
            animator.fadeOutView(layoutError);

            this.inputLayoutUsername.setErrorEnabled(false);
            this.inputLayoutPassword.setErrorEnabled(false);
        }
    }

    @Override
    public void enableLoadingLayout() {
        this.layoutLoading.setVisibility(View.VISIBLE);
        // bringToFront raises the overlay above its siblings so it covers the form while visible.
        layoutLoading.bringToFront();
    }

    @Override
    public void disableLoadingLayout() {
        this.layoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void showUsernameError() {
        // Shows the error only when the username field is empty; any text, even spaces, clears it
        // instead.
        if (TextUtils.isEmpty(this.etUsername.getText().toString())) {
            this.inputLayoutUsername.setError(getResources().getString(R.string.error_insert_username));
            this.inputLayoutUsername.setErrorTextColor(ContextCompat.getColorStateList(this, R.color.red_1_v));
            this.inputLayoutUsername.setErrorIconTintList(ContextCompat.getColorStateList(this, R.color.red_1_v));
        } else {
            this.inputLayoutUsername.setErrorEnabled(false);
        }
    }

    @Override
    public void showPasswordError() {
        if (TextUtils.isEmpty(this.etPassword.getText().toString())) {
            this.inputLayoutPassword.setError(getResources().getString(R.string.error_insert_password));
            this.inputLayoutPassword.setErrorTextColor(ContextCompat.getColorStateList(this, R.color.red_1_v));
            this.inputLayoutPassword.setErrorIconTintList(ContextCompat.getColorStateList(this, R.color.red_1_v));
            // Error display is switched on after the text and colours are set; the else branch
            // hides it when the field has text.
            this.inputLayoutPassword.setErrorEnabled(true);
        } else {
            this.inputLayoutPassword.setErrorEnabled(false);
        }
    }

    @Override
    public void onSuccess() {
        Timber.d("onSuccess");
        // finish removes the login screen so Back from the main screen does not return here.
        this.startActivity(new Intent(this, MainActivityV.class));
        this.finish();
    }

    @Override
    public void toggleWait(String titleMessage, boolean isLoading) {
        // A show request while a dialog already exists does nothing, so dialogs never stack.
        // Example: true, true, false shows one dialog and removes it once.
        if (isLoading) {
            if (this.loadingDialog == null) {
                this.loadingDialog = new DialogLoading();
                this.loadingDialog.showDialog(this, null, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Resetting the field here lets the next loading request create a fresh
                        // dialog.
                        loadingDialog = null;
                    }
                });
            }
        } else {
            if (this.loadingDialog != null) {
                // The field stays set until the dismiss listener runs, so a second hide call still
                // reaches removeDialog.
                this.loadingDialog.removeDialog();
            }
        }
    }

    @Override
    public void registerFcmTopic(String topic) {
        Timber.d("registerFcmTopic at topic %s", topic);
        // Subscribes this device to the given Firebase Cloud Messaging topic; the call returns
        // before the subscription completes.
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    @Override
    public void showToast(String msg, int duration) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void logout(String message) {
        Timber.d("logout");
        // The logout work, including use of the message, is delegated to AuthenticationUtils.
        AuthenticationUtils authenticationUtils = new AuthenticationUtils(this);
        authenticationUtils.logout(message);
    }
}
