/*
 * Shows the company step of vendor sign-up as a form: company name, country and state spinners,
 * street, city, postal code, contact number and email. On Next it passes the raw field values and
 * spinner positions to a CompanyInformationPresenter. It receives results back through the view
 * callbacks it implements, such as assignValue, onSetState, submit and the show*Error methods. The
 * host SignUpActivity supplies shared preferences, the network service and the vendor model kept
 * between steps, and it switches to the owner step. The presenter must exist before initView runs,
 * because initView calls setCountryList, getStates and setExistingData on it.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.signup.company;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.reponse.getstates.State;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.company.SignUpVendorRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.signup.company.CompanyInformationPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.signup.company.CompanyInformationContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.SignUpActivity;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.spinner.CountryAdapter;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.spinner.StatesAdapter;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import timber.log.Timber;

public class CompanyInformationFragment extends Fragment implements CompanyInformationContract.View {
    /**
     * Host activity. It is set only when the host is a SignUpActivity. Nearly every method here
     * dereferences it, so the fragment depends on that host.
     */
    private SignUpActivity activity;
    private CompanyInformationContract.Presenter presenter;
    private View rootView;
    private Unbinder unbinder;
    @BindView(R.id.card_country)
    CardView cardCountry;
    @BindView(R.id.spinner_country)
    AppCompatSpinner spinnerCountry;
    @BindView(R.id.card_state)
    CardView cardState;
    @BindView(R.id.spinner_state)
    AppCompatSpinner spinnerState;
    @BindView(R.id.input_layout_company_name)
    TextInputLayout inputLayoutCompanyName;
    @BindView(R.id.input_layout_street_address)
    TextInputLayout inputLayoutStreetAddress;
    @BindView(R.id.input_layout_city)
    TextInputLayout inputLayoutCity;
    @BindView(R.id.input_layout_postal_code)
    TextInputLayout inputLayoutPostalCode;
    @BindView(R.id.input_layout_contact_no)
    TextInputLayout inputLayoutContactNo;
    @BindView(R.id.input_layout_email)
    TextInputLayout inputLayoutEmail;
    @BindView(R.id.et_company_name)
    TextInputEditText etCompanyName;
    @BindView(R.id.et_street_address)
    TextInputEditText etStreetAddress;
    @BindView(R.id.et_city)
    TextInputEditText etCity;
    @BindView(R.id.et_postal_code)
    TextInputEditText etPostalCode;
    @BindView(R.id.et_contact_no)
    TextInputEditText etContactNo;
    @BindView(R.id.et_company_email)
    TextInputEditText etCompanyEmail;
    @BindView(R.id.btn_next)
    MaterialButton btnNext;

    /**
     * Starts with a single "Select State" placeholder. onSetState later adds the states fetched
     * for the chosen country.
     */
    private StatesAdapter statesAdapter;
    private CountryAdapter countryAdapter;

    /**
     * The older Activity overload and the Context overload below both capture the host, so the
     * field is filled whichever one the framework calls.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SignUpActivity) {
            this.activity = (SignUpActivity) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SignUpActivity) {
            this.activity = (SignUpActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, as a fragment's root view must be. The
        // framework adds it itself.
        rootView = inflater.inflate(R.layout.fragment_company_information, container, false);
        // Fills every @BindView field and the Next/Back click handler. It must run before
        // setupView and initView, which use those fields. The returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        // A new presenter is made on each view creation. The fragment passes itself as the view,
        // so the presenter's callbacks land in the methods below.
        presenter = new CompanyInformationPresenter();
        presenter.setView(this, activity.getSharedPreferences(), activity.getNetworkService());

        // setupView runs before initView. Restoring saved text in initView therefore passes
        // through the text watcher, and the Next button's look matches the restored fields.
        setupView();
        initView();

        return rootView;
    }

    /**
     * Each edit field clears its own error when it gains focus. Losing focus leaves any error as
     * it is, so a message stays visible until the user returns to that field.
     */
    private void setupView() {
        etCompanyEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    inputLayoutEmail.setErrorEnabled(false);
                }
            }
        });

        etContactNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    inputLayoutContactNo.setErrorEnabled(false);
                }
            }
        });

        etCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    inputLayoutCity.setErrorEnabled(false);
                }
            }
        });

        etStreetAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    inputLayoutStreetAddress.setErrorEnabled(false);
                }
            }
        });

        etPostalCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    inputLayoutPostalCode.setErrorEnabled(false);
                }
            }
        });

        etCompanyName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    inputLayoutCompanyName.setErrorEnabled(false);
                }
            }
        });

        setupTextWatcher();
    }

    /**
     * One watcher is shared by all six fields, because every edit leads to the same check. Only
     * afterTextChanged does any work.
     */
    private void setupTextWatcher() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkIfNeedToEnableButton();
            }
        };

        etCompanyName.addTextChangedListener(textWatcher);
        etStreetAddress.addTextChangedListener(textWatcher);
        etCity.addTextChangedListener(textWatcher);
        etPostalCode.addTextChangedListener(textWatcher);
        etCompanyEmail.addTextChangedListener(textWatcher);
        etContactNo.addTextChangedListener(textWatcher);

        // Called once directly because no text change has happened yet. Without it the button
        // would show its layout default until the first keystroke.
        checkIfNeedToEnableButton();
    }

    /**
     * Only dims the Next button; it stays clickable. Validation of the values is left to
     * presenter.submit. Example: with five fields filled and email empty, alpha is 0.5; typing one
     * email character makes it 1.
     */
    private void checkIfNeedToEnableButton() {
        if (!etCompanyName.getText().toString().isEmpty() &&
                !etStreetAddress.getText().toString().isEmpty() &&
                !etCity.getText().toString().isEmpty() &&
                !etPostalCode.getText().toString().isEmpty() &&
                !etContactNo.getText().toString().isEmpty() &&
                !etCompanyEmail.getText().toString().isEmpty()) {
            btnNext.setAlpha(1f);
        } else {
            btnNext.setAlpha(0.5f);
        }
    }

    /**
     * Fills the country spinner from the string array resource. Each selection turns the chosen
     * name into a short code with Utils.getShortCountry and asks the presenter for that country's
     * states.
     */
    private void initView() {
        String[] countryList = activity.getResources().getStringArray(R.array.countries_array);
        countryAdapter = new CountryAdapter(activity, countryList);
        spinnerCountry.setAdapter(countryAdapter);
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The listener indexes the same array the adapter was built from, so position i
                // always names the country shown at that row.
                Timber.d("onItemSelected %s", countryList[i]);
                String shortCountry = Utils.getShortCountry(countryList[i]);
                presenter.getStates(shortCountry);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Gives the presenter the same list the spinner shows, so the positions the presenter
        // works with line up with what the user sees.
        presenter.setCountryList(countryList);

        // Placeholder entry at position 0, shown before any states have loaded.
        State state = new State();
        state.setStateName("Select State");
        List<State> stateList = new ArrayList<>();
        stateList.add(state);

        statesAdapter = new StatesAdapter(activity, stateList);
        spinnerState.setAdapter(statesAdapter);
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Last step, after both adapters and listeners are in place. Any saved vendor model can
        // then be applied through assignValue and onSetState without landing on an empty spinner.
        presenter.setExistingData(activity.getVendorModel());
    }

    @Override
    public void assignValue(SignUpVendorRequestModel model) {
        Timber.d("assignValue");
        etCompanyName.setText(model.getCompanyName());
        spinnerCountry.setSelection(model.getCountryPosition());
        etStreetAddress.setText(model.getStreet());
        etCity.setText(model.getCity());
        etPostalCode.setText(model.getZip());
        etContactNo.setText(model.getPhoneNumber());
        etCompanyEmail.setText(model.getEmail());
    }

    @Override
    public void submit(SignUpVendorRequestModel signUpVendorRequestModel) {
        Timber.d("submit");
        activity.setVendorModel(signUpVendorRequestModel);
        // A fresh OwnerInformationFragment is created on each successful submit.
        activity.switchFragment(new OwnerInformationFragment());
    }

    @Override
    public void toggleLoadingDialog(boolean show) {
        activity.toggleWait(null, show);
    }

    @Override
    public void onSetState(List<State> stateList, SignUpVendorRequestModel model) {
        Timber.d("onSetState");
        statesAdapter.addList(stateList);
        if (model != null)
            spinnerState.setSelection(model.getStatePosition());
    }

    @Override
    public void showToast(String toast) {
        activity.showToast(toast, Toast.LENGTH_LONG);
    }

    @Override
    public void showCompanyNameError() {
        inputLayoutCompanyName.setError("Please insert company name.");
        inputLayoutCompanyName.setErrorEnabled(true);
    }

    @Override
    public void showCountryError() {
        Timber.d("showCountryError");
        cardCountry.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.red_0_v));
    }

    @Override
    public void showStateError() {
        Timber.d("showStateError");
        cardState.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.red_0_v));
    }

    @Override
    public void showStreetAddressError() {
        inputLayoutStreetAddress.setError("Please insert street address.");
        inputLayoutStreetAddress.setErrorEnabled(true);
    }

    @Override
    public void showCityError() {
        inputLayoutCity.setError("Please insert city.");
        inputLayoutCity.setErrorEnabled(true);
    }

    @Override
    public void showPostalCodeError() {
        inputLayoutPostalCode.setError("Please insert postal code.");
        inputLayoutPostalCode.setErrorEnabled(true);
    }

    @Override
    public void showContactNoError() {
        inputLayoutContactNo.setError("Please insert contact no.");
        inputLayoutContactNo.setErrorEnabled(true);
    }

    @Override
    public void showCompanyEmailError() {
        inputLayoutEmail.setError("Please insert valid email address.");
        inputLayoutEmail.setErrorEnabled(true);
    }

    @Override
    public void clearError() {
        inputLayoutCompanyName.setErrorEnabled(false);
        cardCountry.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white_v));
        cardState.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white_v));
        inputLayoutStreetAddress.setErrorEnabled(false);
        inputLayoutCity.setErrorEnabled(false);
        inputLayoutPostalCode.setErrorEnabled(false);
        inputLayoutContactNo.setErrorEnabled(false);
        inputLayoutEmail.setErrorEnabled(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unSubscribe();
        unbinder.unbind();
    }

    /**
     * Next sends spinner positions, not names, together with the raw text. Back pops the
     * activity's fragment back stack without saving what was typed.
     */
    @OnClick({R.id.btn_next, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                presenter.submit(etCompanyName.getText().toString(),
                        spinnerCountry.getSelectedItemPosition(),
                        spinnerState.getSelectedItemPosition(),
                        etStreetAddress.getText().toString(),
                        etCity.getText().toString(),
                        etPostalCode.getText().toString(),
                        etContactNo.getText().toString(),
                        etCompanyEmail.getText().toString());
                break;
            case R.id.btn_back:
                activity.getSupportFragmentManager().popBackStack();
                break;
        }
    }
}
