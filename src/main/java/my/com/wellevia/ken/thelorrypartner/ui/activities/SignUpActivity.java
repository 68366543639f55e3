/*
 * Hosts partner sign-up. A chooser picks individual or company, and step fragments are then pushed
 * into one frame on the back stack while the chooser is hidden. The presenter holds the request
 * models for both partner types, and the activity exposes them, with the injected preference and
 * network services, through public getters and setters. After a successful registration the
 * success layout is shown and a login runs with the same email and password. A successful login
 * replaces the whole task with the main screen, and a failed one just closes this screen.
 */
package my.com.wellevia.ken.thelorrypartner.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.company.SignUpVendorRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.individual.SignUpDriverRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.signup.SignUpPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.activities.SignUpContract;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogLoading;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.signup.company.CompanyInformationFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.signup.individual.PartnerInformationFragment;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;

import timber.log.Timber;

public class SignUpActivity extends AppCompatActivity implements SignUpContract.View {

    /**
     * Bound by ButterKnife in onCreate; these views are null before that call.
     */
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.root_layout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.layout_success)
    ConstraintLayout layoutSuccess;

    @Inject
    SharedPrefManagerV sharedPrefManagerV;
    @Inject
    NetworkServiceV networkServiceV;

    private SignUpContract.Presenter presenter;
    /**
     * Non-null while a loading dialog is open. Its dismiss listener resets the field to null, so
     * the next toggleWait can open a new dialog.
     */
    private DialogLoading loadingDialog = null;
    private View layoutSignUpType;
    /**
     * The partner type chosen last, null until the first choice. selectCompanyType compares
     * against it to decide whether the saved models still apply.
     */
    private String companyType = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Binding must come before initView, which uses layoutSuccess. Injection must come before
        // setView, which receives the injected services.
        ButterKnife.bind(this);
        App.getApp().getApplicationComponent().inject(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_background));
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.main_background));
        }

        presenter = new SignUpPresenter();
        presenter.setView(this, sharedPrefManagerV, networkServiceV);

        initView();
    }

    private void initView() {
        layoutSignUpType = findViewById(R.id.layout_sign_up_type);
        // Stays hidden until onSuccessRegistration shows it.
        layoutSuccess.setVisibility(View.GONE);

        layoutSignUpType.findViewById(R.id.btn_individual).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCompanyType(ConstantsV.COMPANY_TYPE_INDIVIDUAL, new PartnerInformationFragment());
            }
        });
        layoutSignUpType.findViewById(R.id.btn_company).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCompanyType(ConstantsV.COMPANY_TYPE_COMPANY, new CompanyInformationFragment());
            }
        });
        layoutSignUpType.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The chooser is visible only while the back stack is empty. Pushing the first step hides
        // it, and popping the last step shows it again.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                layoutSignUpType.setVisibility(getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void selectCompanyType(String type, Fragment firstFragment) {
        // the data typed for the other type of partner does not apply
        if (!type.equals(companyType)) {
            presenter.setVendorRequestModel(null);
            presenter.setDriverRequestModel(null);
            companyType = type;
        }
        switchFragment(firstFragment);
    }

    /**
     * These accessors let code that holds this activity reach the shared services and the
     * presenter's request models.
     */
    public SharedPrefManagerV getSharedPreferences() {
        return sharedPrefManagerV;
    }

    public NetworkServiceV getNetworkService() {
        return networkServiceV;
    }

    public SignUpVendorRequestModel getVendorModel() {
        return presenter.getVendorRequestModel();
    }

    public void setVendorModel(SignUpVendorRequestModel vendorModel) {
        presenter.setVendorRequestModel(vendorModel);
    }

    public SignUpDriverRequestModel getDriverModel() {
        return presenter.getDriverRequestModel();
    }

    public void setDriverModel(SignUpDriverRequestModel driverModel) {
        presenter.setDriverRequestModel(driverModel);
    }

    /**
     * Every step is added to the back stack, so back returns to the previous step and finally to
     * the chooser.
     */
    public void switchFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_layout, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void register() {
        presenter.registerVendor();
    }

    @Override
    public void showToast(String message, int length) {
        Toast.makeText(this, message, length).show();
    }

    @Override
    public void toggleWait(String message, boolean status) {
        // Showing while a dialog already exists does nothing, so the first message stays on
        // screen. Hiding when there is no dialog is a no-op.
        if (status) {
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading();
                loadingDialog.showDialog(this, message, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        loadingDialog = null;
                    }
                });
            }
        } else {
            if (loadingDialog != null) {
                // Dismissal fires the listener set above, which clears loadingDialog.
                loadingDialog.removeDialog();
            }
        }
    }

    @Override
    public void onSuccessRegistration(String email, String password) {
        Timber.d("onSuccessRegistration");
        // The success layout stays visible while the automatic login with the same credentials
        // runs.
        layoutSuccess.setVisibility(View.VISIBLE);
        presenter.login(email, password);
    }

    @Override
    public void onSuccessLogin() {
        Timber.d("onSuccessLogin");
        Intent intent = new Intent(this, MainActivityV.class);
        // NEW_TASK together with CLEAR_TASK removes this activity and every earlier one in the
        // task, so back from the main screen does not return to sign-up.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFailedLogin() {
        Timber.d("onFailedLogin");
        // A failed login after a successful registration just closes sign-up.
        finish();
    }

    @Override
    public void logout(String message) {
        new AuthenticationUtils(this).logout(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open loading dialog before the presenter's work is unsubscribed.
        toggleWait(null, false);
        presenter.unSubscribe();
    }
}
