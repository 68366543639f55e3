/*
 * Collects the company owner's full name, short name and contact number during sign-up and keeps
 * them in the driver model held by SignUpActivity. The view is inflated and bound, listeners are
 * attached, and then a presenter is created and given the activity's current driver model. Tapping
 * Next hands the raw text to the presenter, and the error, clearError and submit methods are this
 * view's side of the contract. Typing only dims or brightens the Next button, and each field's
 * error hides when that field gains focus. When the view is torn down, the typed text is written
 * back to the activity's driver model, so it survives leaving and returning to this screen.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.signup.company;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.individual.SignUpDriverRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.signup.company.OwnerInformationPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.signup.company.OwnerInformationContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.SignUpActivity;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.signup.CreateAccountFragment;

import timber.log.Timber;

public class OwnerInformationFragment extends Fragment implements OwnerInformationContract.View {

    @BindView(R.id.et_full_name)
    TextInputEditText etFullName;
    @BindView(R.id.input_layout_full_name)
    TextInputLayout inputLayoutFullName;
    @BindView(R.id.et_short_name)
    TextInputEditText etShortName;
    @BindView(R.id.input_layout_short_name)
    TextInputLayout inputLayoutShortName;
    @BindView(R.id.et_contact_no)
    TextInputEditText etContactNo;
    @BindView(R.id.input_layout_contact_no)
    TextInputLayout inputLayoutContactNo;
    @BindView(R.id.btn_next)
    MaterialButton btnNext;

    /**
     * Set only when the fragment is attached to a SignUpActivity. The other methods use it without
     * a null check, so this fragment must be hosted by SignUpActivity.
     */
    private SignUpActivity activity;
    private View rootView;
    private Unbinder unbinder;

    private OwnerInformationContract.Presenter presenter;

    /**
     * Both attach overloads assign the same field, so the host is captured whichever one the
     * framework calls.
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
        rootView = inflater.inflate(R.layout.fragment_owner_information, container, false);
        // Binding must come before setupView, because the listeners are attached to the bound
        // fields. The Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, rootView);

        // setupView runs before the presenter is created, so the text watchers are already
        // listening if the presenter fills the fields through assignValue, and the Next button's
        // alpha follows that text.
        setupView();

        presenter = new OwnerInformationPresenter();
        // onDestroyView allows for a null driver model, so on a first visit the presenter may
        // receive null here.
        presenter.setView(this, activity.getDriverModel());

        return rootView;
    }

    private void setupTextWatcher() {
        // One watcher instance is shared by all three fields. Only afterTextChanged does work, and
        // it re-checks all three fields whichever one changed.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkIfNeedToEnableButton();
            }
        };

        etFullName.addTextChangedListener(textWatcher);
        etShortName.addTextChangedListener(textWatcher);
        etContactNo.addTextChangedListener(textWatcher);

        // This runs once directly so the button starts at the right alpha before any typing, for
        // example 0.5 for an empty form.
        checkIfNeedToEnableButton();
    }

    private void setupView() {
        etFullName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    inputLayoutFullName.setErrorEnabled(false);
                }
            }
        });

        etShortName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    inputLayoutShortName.setErrorEnabled(false);
                }
            }
        });

        etContactNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    inputLayoutContactNo.setErrorEnabled(false);
                }
            }
        });

        setupTextWatcher();
    }

    /**
     * Only the alpha changes, not the enabled state, so Next still reaches the presenter when
     * fields are empty. Example: full name "A", short name "" and contact "1" give 0.5; filling in
     * the short name gives 1.
     */
    private void checkIfNeedToEnableButton() {
        if (!etFullName.getText().toString().isEmpty() &&
                !etShortName.getText().toString().isEmpty() &&
                !etContactNo.getText().toString().isEmpty()) {
            btnNext.setAlpha(1);
        } else {
            btnNext.setAlpha(0.5f);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The text is read after super.onDestroyView but before unbinder.unbind, because unbind
        // sets these view fields to null.
        SignUpDriverRequestModel model = activity.getDriverModel();
        // If the activity has no model yet, a new one is created, so the typed values are kept
        // even if Next was never pressed.
        if (model == null) {
            model = new SignUpDriverRequestModel();
        }

        model.setFullName(etFullName.getText().toString());
        model.setShortName(etShortName.getText().toString());
        model.setPhoneNumber(etContactNo.getText().toString());

        activity.setDriverModel(model);

        presenter.unSubscribe();
        unbinder.unbind();
    }

    @Override
    public void assignValue(SignUpDriverRequestModel model) {
        Timber.d("assignValue");
        // TextUtils.isEmpty is true for null as well as "", so a missing value clears the field
        // instead of passing null to setText.
        etFullName.setText(!TextUtils.isEmpty(model.getFullName()) ? model.getFullName() : "");
        etShortName.setText(!TextUtils.isEmpty(model.getShortName()) ? model.getShortName() : "");
        etContactNo.setText(!TextUtils.isEmpty(model.getPhoneNumber()) ? model.getPhoneNumber() : "");
    }

    @Override
    public void showFullNameError() {
        // The message is set and then shown. The focus listener for this field in setupView turns
        // it off again when the user returns to the field.
        inputLayoutFullName.setError("Please insert full name.");
        inputLayoutFullName.setErrorEnabled(true);
    }

    @Override
    public void showShortNameError() {
        inputLayoutShortName.setError("Please insert short name.");
        inputLayoutShortName.setErrorEnabled(true);
    }

    @Override
    public void showContactNoError() {
        inputLayoutContactNo.setError("Please insert contact no.");
        inputLayoutContactNo.setErrorEnabled(true);
    }

    @Override
    public void clearError() {
        // Clears all three errors at once, while each focus listener clears only its own field.
        inputLayoutFullName.setErrorEnabled(false);
        inputLayoutShortName.setErrorEnabled(false);
        inputLayoutContactNo.setErrorEnabled(false);
    }

    @Override
    public void submit(SignUpDriverRequestModel model) {
        Timber.d("submit");

        // The presenter's model replaces the activity's copy before the screen switches, so
        // CreateAccountFragment and onDestroyView work from it.
        activity.setDriverModel(model);
        activity.switchFragment(new CreateAccountFragment());
    }

    @OnClick({R.id.btn_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Back only pops the back stack. The typed values are still saved by onDestroyView
                // when this view is destroyed.
                activity.getSupportFragmentManager().popBackStack();
                break;
            case R.id.btn_next:
                // The untrimmed text of all three fields goes to the presenter, which decides
                // whether errors are shown or submit is called.
                presenter.submit(
                        etFullName.getText().toString(),
                        etShortName.getText().toString(),
                        etContactNo.getText().toString()
                );
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
