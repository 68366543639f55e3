/*
 * Collects an individual partner's full name, short name, country, state, street address, city,
 * postal code and contact number during sign-up. The presenter is created first, using the
 * activity's shared preferences and network service. Then the fields get focus and text listeners
 * and the two spinners get adapters, and choosing a country asks the presenter for that country's
 * states. onSetState is where a state list and a selected position are loaded into the state
 * spinner, and assignValue fills the form from a vendor model and a driver model. Next sends all
 * the field text and both spinner positions to the presenter, and submit stores both models on the
 * activity before opening CreateAccountFragment.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.signup.individual;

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
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.individual.SignUpDriverRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.signup.individual.PartnerInformationPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.signup.individual.PartnerInformationContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.SignUpActivity;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.spinner.CountryAdapter;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.spinner.StatesAdapter;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.signup.CreateAccountFragment;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import timber.log.Timber;

public class PartnerInformationFragment extends Fragment implements PartnerInformationContract.View {

    @BindView(R.id.et_full_name)
    TextInputEditText etFullName;
    @BindView(R.id.input_layout_full_name)
    TextInputLayout inputLayoutFullName;
    @BindView(R.id.et_short_name)
    TextInputEditText etShortName;
    @BindView(R.id.input_layout_short_name)
    TextInputLayout inputLayoutShortName;
    @BindView(R.id.spinner_country)
    AppCompatSpinner spinnerCountry;
    @BindView(R.id.card_country)
    CardView cardCountry;
    @BindView(R.id.spinner_state)
    AppCompatSpinner spinnerState;
    @BindView(R.id.card_state)
    CardView cardState;
    @BindView(R.id.et_street_address)
    TextInputEditText etStreetAddress;
    @BindView(R.id.input_layout_street_address)
    TextInputLayout inputLayoutStreetAddress;
    @BindView(R.id.et_city)
    TextInputEditText etCity;
    @BindView(R.id.input_layout_city)
    TextInputLayout inputLayoutCity;
    @BindView(R.id.et_postal_code)
    TextInputEditText etPostalCode;
    @BindView(R.id.input_layout_postal_code)
    TextInputLayout inputLayoutPostalCode;
    @BindView(R.id.et_contact_no)
    TextInputEditText etContactNo;
    @BindView(R.id.input_layout_contact_no)
    TextInputLayout inputLayoutContactNo;
    @BindView(R.id.btn_next)
    MaterialButton btnNext;

    private View rootView;

    private PartnerInformationContract.Presenter presenter;

    /**
     * Set only when the host is a SignUpActivity. Every other method uses it without a null check,
     * so that host is a precondition.
     */
    private SignUpActivity activity;
    private CountryAdapter countryAdapter;
    private StatesAdapter statesAdapter;
    private Unbinder unbinder;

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
        rootView = inflater.inflate(R.layout.fragment_partner_information, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // The presenter must exist before setupView and initView, because initView calls it
        // directly (setCountryList, setExistingData) and through the country spinner listener.
        presenter = new PartnerInformationPresenter();
        presenter.setView(this, activity.getSharedPreferences(), activity.getNetworkService());

        setupView();
        initView();

        return rootView;
    }

    private void setupView() {
        // Each focus listener hides only its own field's error. The country and state cards have
        // no such listener, so their red background stays until clearError runs.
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

        etCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    inputLayoutCity.setErrorEnabled(false);
                }
            }
        });

        etStreetAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    inputLayoutStreetAddress.setErrorEnabled(false);
                }
            }
        });

        etPostalCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    inputLayoutPostalCode.setErrorEnabled(false);
                }
            }
        });

        setupTextWatcher();

    }

    private void setupTextWatcher() {
        // One watcher is shared by the six text fields, and each edit re-checks all of them. The
        // spinners are not watched.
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
        etStreetAddress.addTextChangedListener(textWatcher);
        etCity.addTextChangedListener(textWatcher);
        etPostalCode.addTextChangedListener(textWatcher);
        etShortName.addTextChangedListener(textWatcher);
        etContactNo.addTextChangedListener(textWatcher);

        // This runs once directly so the button starts at the right alpha, for example 0.5 for an
        // empty form.
        checkIfNeedToEnableButton();
    }

    /**
     * Only the alpha changes, and the spinner positions play no part. Example: all six text fields
     * filled except the postal code gives 0.5; filling it in gives 1.
     */
    private void checkIfNeedToEnableButton() {
        if (!etFullName.getText().toString().isEmpty() &&
                !etStreetAddress.getText().toString().isEmpty() &&
                !etCity.getText().toString().isEmpty() &&
                !etPostalCode.getText().toString().isEmpty() &&
                !etContactNo.getText().toString().isEmpty() &&
                !etShortName.getText().toString().isEmpty()) {
            btnNext.setAlpha(1);
        } else {
            btnNext.setAlpha(0.5f);
        }
    }

    private void initView() {
        // The same array feeds the adapter, the selection listener and the presenter, so a spinner
        // position is an index into list.
        final String[] list = activity.getResources().getStringArray(R.array.countries_array);
        countryAdapter = new CountryAdapter(activity, list);

        spinnerCountry.setAdapter(countryAdapter);
        // A Spinner also reports its initial selection and any selection changed later through
        // setSelection. So getStates runs for the first country when the spinner is laid out, and
        // again when assignValue restores a different country position.
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Timber.d("onItemSelected %s", list[position]);
                // The display entry is converted by Utils.getShortCountry before the request; the
                // full entry is only logged.
                final String country = Utils.getShortCountry(list[position]);
                presenter.getStates(country);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        presenter.setCountryList(list);

        // This one-item placeholder list gives the state spinner something to show before any
        // states arrive. onSetState later passes the real states to the adapter's addList.
        final State state = new State();
        state.setStateName("Select State");
        final List<State> stateList = new ArrayList<>();
        stateList.add(state);
        statesAdapter = new StatesAdapter(activity, stateList);
        spinnerState.setAdapter(statesAdapter);
        // State selection changes are not acted on. The state position is read only when Next is
        // tapped.
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 2 variable, 1st is activity.getVendorModel(), and one is getDriverModel
        presenter.setExistingData(activity.getVendorModel(), activity.getDriverModel());

    }

    @Override
    public void onDestroyView() {
        // Nothing is copied back to the activity's models here; they are updated only through
        // submit.
        super.onDestroyView();
        presenter.unSubscribe();
        unbinder.unbind();
    }

    @Override
    public void toggleLoadingDialog(boolean status) {
        activity.toggleWait(null, status);
    }

    @Override
    public void showToast(String message) {
        // Every message from the presenter is shown with Toast.LENGTH_LONG.
        activity.showToast(message, Toast.LENGTH_LONG);
    }

    @Override
    public void assignValue(final SignUpVendorRequestModel vendorModel, SignUpDriverRequestModel driverModel) {
        Timber.d("assignValue");
        etFullName.setText(driverModel.getFullName());
        etShortName.setText(driverModel.getShortName());
        spinnerCountry.setSelection(vendorModel.getCountryPosition());
        etStreetAddress.setText(vendorModel.getStreet());
        etCity.setText(vendorModel.getCity());
        etPostalCode.setText(vendorModel.getZip());
        etContactNo.setText(vendorModel.getPhoneNumber());
    }

    @Override
    public void onSetState(List<State> states, int statePosition) {
        Timber.d("onSetState");
        statesAdapter.addList(states);
        spinnerState.setSelection(statePosition);
    }

    @Override
    public void showFullNameError() {
        inputLayoutFullName.setError("Please insert full name.");
        inputLayoutFullName.setErrorEnabled(true);
    }

    @Override
    public void showShortNameError() {
        inputLayoutShortName.setError("Please insert short name.");
        inputLayoutShortName.setErrorEnabled(true);
    }

    @Override
    public void showCountryError() {
        // The spinners have no TextInputLayout, so an error is shown by turning the surrounding
        // card red. clearError sets it back to white.
        cardCountry.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.red_0_v));
    }

    @Override
    public void showStateError() {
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
    public void clearError() {
        inputLayoutFullName.setErrorEnabled(false);
        inputLayoutShortName.setErrorEnabled(false);
        cardCountry.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white_v));
        cardState.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white_v));
        inputLayoutStreetAddress.setErrorEnabled(false);
        inputLayoutCity.setErrorEnabled(false);
        inputLayoutPostalCode.setErrorEnabled(false);
        inputLayoutContactNo.setErrorEnabled(false);
    }

    @Override
    public void submit(SignUpVendorRequestModel vendorModel, SignUpDriverRequestModel driverModel) {
        activity.setVendorModel(vendorModel);
        activity.setDriverModel(driverModel);
        activity.switchFragment(new CreateAccountFragment());
    }

    @OnClick({R.id.btn_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Back only pops the back stack. Unsaved edits are not written to the activity's
                // models.
                activity.getSupportFragmentManager().popBackStack();
                break;
            case R.id.btn_next:
                // Text is passed untrimmed, and the spinners are passed by position only. The
                // country position is an index into the array given to setCountryList.
                presenter.submit(
                        etFullName.getText().toString(),
                        etShortName.getText().toString(),
                        spinnerCountry.getSelectedItemPosition(),
                        spinnerState.getSelectedItemPosition(),
                        etStreetAddress.getText().toString(),
                        etCity.getText().toString(),
                        etPostalCode.getText().toString(),
                        etContactNo.getText().toString()
                );
                break;
        }
    }

}
