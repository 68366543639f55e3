/*
 * Runs the password-reset screen, where the user enters an email address. onCreate lays out, binds
 * and injects the activity, then hands the injected network service and preferences to a
 * presenter. The presenter calls back through the contract methods to show a loading dialog,
 * toasts and field errors. onSuccess swaps the form group for the success group. After that swap
 * the submit button no longer submits and instead leaves the screen.
 */
package my.com.wellevia.ken.thelorrypartner.ui.activities;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.ForgotPasswordPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.activities.ForgotPasswordContract;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogLoading;

public class ForgotPasswordActivity extends AppCompatActivity implements ForgotPasswordContract.View {

    @BindView(R.id.et_email)
    TextInputEditText etEmail;
    @BindView(R.id.input_layout_email)
    TextInputLayout inputLayoutEmail;
    @BindView(R.id.btn_submit)
    MaterialButton btnSubmit;
    @BindView(R.id.group_forgot_password)
    Group groupForgotPassword;
    @BindView(R.id.group_success)
    Group groupSuccess;

    /**
     * Filled by the application component during onCreate and null until then, so the presenter
     * must not receive it earlier.
     */
    @Inject
    NetworkServiceV networkServiceV;
    @Inject
    SharedPrefManagerV sharedPrefManager;

    private ForgotPasswordContract.Presenter presenter;
    /**
     * Non-null only while a loading dialog is open, because the dismiss listener resets it; a
     * second show request while one is open is ignored.
     */
    private DialogLoading loadingDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Binding has to come before initView, which reads etEmail and inputLayoutEmail.
        ButterKnife.bind(this);
        // Injection must happen before setView below, or the presenter would be handed null
        // services.
        App.getApp().getApplicationComponent().inject(this);

        // Bar colours can only be set from API 21, and they take effect only with the flag that
        // lets the window draw the system bar backgrounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_background));
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.main_background));
        }

        presenter = new ForgotPasswordPresenter();
        presenter.setView(this, sharedPrefManager, networkServiceV);
        initView();
    }

    private void initView() {
        // set different color on focus
        etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // b is true when the email field gains focus and false when it loses it.
                if (b) {
                    inputLayoutEmail.setEndIconTintList(ContextCompat.getColorStateList(ForgotPasswordActivity.this, R.color.accent_green_v));
                } else {
                    inputLayoutEmail.setEndIconTintList(ContextCompat.getColorStateList(ForgotPasswordActivity.this, R.color.gray_5_v));
                }
            }
        });
    }

    /**
     * Shows at most one dialog at a time, and the message is used only when a new dialog is
     * created. Hiding calls removeDialog, but the field is cleared only in the dismiss listener,
     * not here.
     */
    @Override
    public void toggleWait(String message, boolean show) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading();
                loadingDialog.showDialog(ForgotPasswordActivity.this, message, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        loadingDialog = null;
                    }
                });
            }
        } else {
            if (loadingDialog != null) {
                loadingDialog.removeDialog();
            }
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * errorRes is a string resource id, and both the message and its icon are tinted red.
     */
    @Override
    public void showTextError(int errorRes) {
        inputLayoutEmail.setError(getString(errorRes));
        inputLayoutEmail.setErrorTextColor(ContextCompat.getColorStateList(this, R.color.red_1_v));
        inputLayoutEmail.setErrorIconTintList(ContextCompat.getColorStateList(this, R.color.red_1_v));
    }

    @Override
    public void removeTextError() {
        // Turning error mode off removes the message set by showTextError; the next setError turns
        // it back on.
        inputLayoutEmail.setErrorEnabled(false);
    }

    @Override
    public void onSuccess() {
        // Hiding the form group is what makes the submit button act as a back button in
        // onViewClicked.
        groupForgotPassword.setVisibility(View.GONE);
        groupSuccess.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_submit:
                // While the form is visible, the entered text goes to the presenter as is, even
                // when empty. After onSuccess the form is gone, so the same button just closes the
                // screen.
                if (groupForgotPassword.getVisibility() == View.VISIBLE){
                    presenter.forgotPassword(etEmail.getText().toString());
                }else {
                    onBackPressed();
                }
                break;
        }
    }
}
