/*
 * Lets the user change their password using three text fields (current, new, and repeated new
 * password) plus a back button and a save button. In onCreateView a ChangePasswordPresenter is
 * created and given this fragment as its view, together with the host's shared-preference manager
 * and network service. Through its ChangePasswordContract.View methods the fragment shows or
 * removes a wait indicator, marks fields with errors, reports success or failure, and logs out.
 * Most methods go through the activity field, so the host must be a MainActivityV.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.ChangePasswordPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.ChangePasswordContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public class ChangePasswordFragment extends Fragment implements ChangePasswordContract.View {
    @BindView(R.id.et_current_password)
    TextInputEditText etCurrentPassword;
    @BindView(R.id.input_layout_current_password)
    TextInputLayout tilCurrentPassword;
    @BindView(R.id.et_new_password)
    TextInputEditText etNewPassword;
    @BindView(R.id.input_layout_new_password)
    TextInputLayout tilNewPassword;
    @BindView(R.id.et_reenter_new_password)
    TextInputEditText etReenterNewPassword;
    @BindView(R.id.input_layout_reenter_new_password)
    TextInputLayout tilReenterNewPassword;


    /**
     * The host activity, set in onAttach only when it is a MainActivityV. Otherwise it stays null
     * and onCreateView fails at the presenter setup.
     */
    private MainActivityV activity;
    private ChangePasswordContract.Presenter presenter;
    private Unbinder unbinder;

    private View rootView;

    /**
     * Both onAttach overloads store the host only after checking its type. If both run, they
     * assign the same activity, which is harmless.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivityV) {
            activity = (MainActivityV) context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivityV) {
            this.activity = (MainActivityV) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
        // Binding must happen before the presenter setup and initView, because the focus listeners
        // and every view callback use the bound fields. The returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        presenter = new ChangePasswordPresenter();
        // A new presenter is made on every view creation, so its state lasts only as long as this
        // view.
        presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService());
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // After unbind the view fields are null, so the presenter is unsubscribed right after,
        // together with the view's teardown.
        super.onDestroyView();
        unbinder.unbind();
        presenter.unSubscribe();
    }

    /**
     * Tints each password field's end icon green while it has focus and gray otherwise. For
     * example, moving from the current to the new password turns the first gray and the second
     * green. The isAdded check skips tinting once the fragment is no longer attached.
     */
    private void initView() {
        etCurrentPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (isAdded()) {
                    if (hasFocus)
                        tilCurrentPassword.setEndIconTintList(ContextCompat.getColorStateList(activity, R.color.accent_green_v));
                    else
                        tilCurrentPassword.setEndIconTintList(ContextCompat.getColorStateList(activity, R.color.gray_5_v));
                }
            }
        });

        etNewPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (isAdded()) {
                    if (hasFocus)
                        tilNewPassword.setEndIconTintList(ContextCompat.getColorStateList(activity, R.color.accent_green_v));
                    else
                        tilNewPassword.setEndIconTintList(ContextCompat.getColorStateList(activity, R.color.gray_5_v));
                }
            }
        });
        etReenterNewPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (isAdded()) {
                    if (hasFocus)
                        tilReenterNewPassword.setEndIconTintList(ContextCompat.getColorStateList(activity, R.color.accent_green_v));
                    else
                        tilReenterNewPassword.setEndIconTintList(ContextCompat.getColorStateList(activity, R.color.gray_5_v));
                }
            }
        });
    }


    @Override
    public void toggleWait(boolean show) {
        // When show is true, the host's wait indicator is shown with a null argument; when false,
        // it is removed.
        if (show)
            activity.showWait(null);
        else
            activity.removeWait();
    }

    @Override
    public void onSuccess(String message) {
        // The success snack is shown first, and onBackPressed then leaves this screen.
        activity.showSnack(message, Utils.SnackBarType.SUCCESS);
        activity.onBackPressed();
    }

    @Override
    public void onFailed(String message) {
        activity.showSnack(message, Utils.SnackBarType.FAILED);
    }

    /**
     * Turns off error display on all three layouts, so errors from an earlier save attempt do not
     * linger.
     */
    @Override
    public void clearErrorTil() {
        tilCurrentPassword.setErrorEnabled(false);
        tilNewPassword.setErrorEnabled(false);
        tilReenterNewPassword.setErrorEnabled(false);
    }

    /**
     * Reads the field itself rather than relying on the caller. An empty current password shows
     * the message in red. Any text, even a single space, switches the error off.
     */
    @Override
    public void setErrorOldPassword() {
        if (TextUtils.isEmpty(etCurrentPassword.getText().toString())) {
            tilCurrentPassword.setError("Please insert current password!");
            tilCurrentPassword.setErrorTextColor(ContextCompat.getColorStateList(activity, R.color.red_1_v));
            tilCurrentPassword.setErrorIconTintList(ContextCompat.getColorStateList(activity, R.color.red_1_v));
        } else {
            tilCurrentPassword.setErrorEnabled(false);
        }
    }

    @Override
    public void setErrorNewPassword() {
        if (TextUtils.isEmpty(etNewPassword.getText().toString())) {
            tilNewPassword.setError("Please insert new password!");
            tilNewPassword.setErrorTextColor(ContextCompat.getColorStateList(activity, R.color.red_1_v));
            tilNewPassword.setErrorIconTintList(ContextCompat.getColorStateList(activity, R.color.red_1_v));
        } else {
            tilNewPassword.setErrorEnabled(false);
        }
    }

    /**
     * Uses the same wording as the new-password field when the confirmation field is empty.
     */
    @Override
    public void setErrorNewConfirmPassword() {
        if (TextUtils.isEmpty(etReenterNewPassword.getText().toString())) {
            tilReenterNewPassword.setError("Please insert new password!");
            tilReenterNewPassword.setErrorTextColor(ContextCompat.getColorStateList(activity, R.color.red_1_v));
            tilReenterNewPassword.setErrorIconTintList(ContextCompat.getColorStateList(activity, R.color.red_1_v));
        } else {
            tilReenterNewPassword.setErrorEnabled(false);
        }
    }

    /**
     * Marks both new-password layouts with the same message and leaves the current-password layout
     * untouched.
     */
    @Override
    public void setErrorNotMatching() {
        tilNewPassword.setError("New password not matching with confimation new password!");
        tilNewPassword.setErrorTextColor(ContextCompat.getColorStateList(activity, R.color.red_1_v));
        tilNewPassword.setErrorIconTintList(ContextCompat.getColorStateList(activity, R.color.red_1_v));

        tilReenterNewPassword.setError("New password not matching with confimation new password!");
        tilReenterNewPassword.setErrorTextColor(ContextCompat.getColorStateList(activity, R.color.red_1_v));
        tilReenterNewPassword.setErrorIconTintList(ContextCompat.getColorStateList(activity, R.color.red_1_v));
    }

    /**
     * Logout is delegated entirely to the host, which receives the message.
     */
    @Override
    public void logout(String message) {
        activity.logout(message);
    }


    // -------------------OnClick-------------------------
    @OnClick({R.id.btn_back, R.id.btn_save})
    public void onViewClicked(View view) {
        // Back only pops the screen. Save hands the three raw field strings to the presenter with
        // no checking here, so validation and the error callbacks above depend on it.
        switch (view.getId()) {
            case R.id.btn_back:
                activity.onBackPressed();
                break;
            case R.id.btn_save:
                presenter.submitPassword(
                        etCurrentPassword.getText().toString(),
                        etNewPassword.getText().toString(),
                        etReenterNewPassword.getText().toString());
                break;
        }
    }
}
