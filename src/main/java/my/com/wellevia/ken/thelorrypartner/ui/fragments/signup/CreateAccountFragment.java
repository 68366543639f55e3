/*
 * Signup step that takes an email, a password and a password confirmation and passes them,
 * untrimmed, to a presenter for checking. The presenter receives the host SignUpActivity's current
 * driver model. It can refill the email and password through assignValue and reports field errors
 * through the error methods. On success it returns an updated model through submit, which stores
 * the model in the activity and calls register. The host must be SignUpActivity, since the
 * fragment uses it for the back stack, the driver model and registration.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.signup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.individual.SignUpDriverRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.signup.CreateAccountPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.signup.CreateAccountContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.SignUpActivity;

import timber.log.Timber;

public class CreateAccountFragment extends Fragment implements CreateAccountContract.View {

    private TextInputEditText etEmail;
    private TextInputLayout inputLayoutEmail;
    private TextInputEditText etPassword;
    private TextInputLayout inputLayoutPassword;
    private TextInputEditText etConfirmPassword;
    private TextInputLayout inputLayoutConfirmPassword;

    private SignUpActivity activity;
    private View rootView;

    private CreateAccountContract.Presenter presenter;

    /**
     * Both overloads set the same field, so the host is captured whichever attach callback the
     * platform version calls. Any other host leaves activity null.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SignUpActivity) {
            this.activity = (SignUpActivity) activity;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof SignUpActivity) {
            this.activity = (SignUpActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_create_account, container, false);

        etEmail = rootView.findViewById(R.id.et_email);
        inputLayoutEmail = rootView.findViewById(R.id.input_layout_email);
        etPassword = rootView.findViewById(R.id.et_password);
        inputLayoutPassword = rootView.findViewById(R.id.input_layout_password);
        etConfirmPassword = rootView.findViewById(R.id.et_confirm_password);
        inputLayoutConfirmPassword = rootView.findViewById(R.id.input_layout_confirm_password);

        rootView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the last transaction on the activity's fragment back stack.
                activity.getSupportFragmentManager().popBackStack();
            }
        });
        rootView.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raw text is passed without trimming, so leading or trailing spaces reach the
                // presenter's checks.
                presenter.submit(
                        etEmail.getText().toString(),
                        etPassword.getText().toString(),
                        etConfirmPassword.getText().toString()
                );
            }
        });

        // Created after the listeners are attached. This works because no click is dispatched
        // before onCreateView returns.
        presenter = new CreateAccountPresenter();
        presenter.setView(this, activity.getDriverModel());

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unSubscribe();
    }

    /**
     * Turns off error display on all three layouts, so earlier messages disappear before a new
     * round of checks shows any.
     */
    @Override
    public void clearError() {
        inputLayoutEmail.setErrorEnabled(false);
        inputLayoutPassword.setErrorEnabled(false);
        inputLayoutConfirmPassword.setErrorEnabled(false);
    }

    /**
     * The email message is fixed here, unlike the password errors, whose text the presenter
     * supplies.
     */
    @Override
    public void showEmailError() {
        inputLayoutEmail.setError("Please insert a valid email.");
        inputLayoutEmail.setErrorEnabled(true);
    }

    @Override
    public void showPasswordError(String msg) {
        inputLayoutPassword.setError(msg);
        inputLayoutPassword.setErrorEnabled(true);
    }

    @Override
    public void showConfirmPasswordError(String msg) {
        inputLayoutConfirmPassword.setError(msg);
        inputLayoutConfirmPassword.setErrorEnabled(true);
    }

    /**
     * This method only stores the model. The registration itself is carried out by the activity's
     * register.
     */
    @Override
    public void submit(SignUpDriverRequestModel signUpDriverRequestModel) {
        Timber.d("submit");
        activity.setDriverModel(signUpDriverRequestModel);
        activity.register();
    }

    @Override
    public void assignValue(SignUpDriverRequestModel signUpDriverRequestModel) {
        Timber.d("assignValue");
        // A null or empty value in the model gives an empty field. The confirm-password field is
        // not refilled here.
        etEmail.setText(!TextUtils.isEmpty(signUpDriverRequestModel.getEmail()) ? signUpDriverRequestModel.getEmail() : "");
        etPassword.setText(!TextUtils.isEmpty(signUpDriverRequestModel.getPassword()) ? signUpDriverRequestModel.getPassword() : "");
    }
}
