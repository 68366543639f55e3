/*
 * Shows a form for adding a company vehicle, with plate number, colour and year typed into text
 * fields and type, spec, brand and model picked from four spinners. onCreateView builds a
 * VehicleAddPresenter from the host activity's preferences and network service and the list size
 * from the arguments. initView then seeds each spinner with one placeholder and asks the presenter
 * for vehicle types. Spinner choices are pushed into the presenter as ids. The presenter answers
 * through the View callbacks below, which fill or reset spinner lists, flag or clear field errors,
 * toggle a wait indicator and close the screen on success.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.company.vehicle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.brand.VehicleBrand;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.model.VehicleModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.spec.VehicleSpec;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.type.VehicleType;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.company.vehicle.VehicleAddPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.company.vehicle.VehicleAddContact;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.spinner.vehicle.VehicleBrandAdapter;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.spinner.vehicle.VehicleModelAdapter;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.spinner.vehicle.VehicleSpecAdapter;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.spinner.vehicle.VehicleTypeAdapter;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import timber.log.Timber;

public class VehicleAddFragment extends Fragment implements VehicleAddContact.View {

    /**
     * Argument key for an int that onCreateView reads with a default of 0 and hands to the
     * presenter; the caller must attach some arguments bundle, or the screen closes at once.
     */
    public static String VEHICLE_LIST_SIZE = "vehicleListSize";

    @BindView(R.id.et_vehicle_plate_number)
    TextInputEditText etVehiclePlateNumber;
    @BindView(R.id.input_layout_vehicle_plate_number)
    TextInputLayout inputLayoutVehiclePlateNumber;
    @BindView(R.id.spinner_type)
    AppCompatSpinner spinnerType;
    @BindView(R.id.card_vehicle_type)
    CardView cardVehicleType;
    @BindView(R.id.spinner_spec)
    AppCompatSpinner spinnerSpec;
    @BindView(R.id.card_vehicle_spec)
    CardView cardVehicleSpec;
    @BindView(R.id.spinner_brand)
    AppCompatSpinner spinnerBrand;
    @BindView(R.id.card_vehicle_brand)
    CardView cardVehicleBrand;
    @BindView(R.id.spinner_model)
    AppCompatSpinner spinnerModel;
    @BindView(R.id.card_vehicle_model)
    CardView cardVehicleModel;
    @BindView(R.id.et_vehicle_colour)
    TextInputEditText etVehicleColour;
    @BindView(R.id.input_layout_vehicle_colour)
    TextInputLayout inputLayoutVehicleColour;
    @BindView(R.id.et_vehicle_year_made)
    TextInputEditText etVehicleYearMade;
    @BindView(R.id.input_layout_vehicle_year_made)
    TextInputLayout inputLayoutVehicleYearMade;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which nulls every bound view
     * field and both click listeners.
     */
    private Unbinder unbinder;
    private View rootView;
    /**
     * Host activity, stored only when it is a MainActivityV; it supplies preferences, network
     * service, wait indicator, snackbars, logout and back navigation.
     */
    private MainActivityV activity;
    /**
     * Created in onCreateView only when arguments exist, so it stays null if the fragment was
     * opened without them.
     */
    private VehicleAddContact.Presenter presenter;
    /**
     * Adapters are kept as fields so the selection listeners can read items and the View callbacks
     * can hand them new lists.
     */
    private VehicleTypeAdapter vehicleTypeAdapter;
    private VehicleSpecAdapter vehicleSpecAdapter;
    private VehicleBrandAdapter vehicleBrandAdapter;
    private VehicleModelAdapter vehicleModelAdapter;

    /**
     * The androidx Fragment calls this overload from onAttach(Context) when there is a host
     * activity, so both overloads may run and set the same field.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivityV) this.activity = (MainActivityV) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivityV) activity = (MainActivityV) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view into
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_vehicle_add, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        Bundle bundle            = getArguments();
        int     vehicleListSize;
        // Without an arguments bundle nothing is set up, and the fragment backs out instead.
        if (bundle != null){
            // A missing key yields 0 rather than failing.
            vehicleListSize      = bundle.getInt(VEHICLE_LIST_SIZE, 0);

            new Utils().setSoftKeyboardPushView(activity);

            presenter            = new VehicleAddPresenter();
            // setView must come before initView, because initView registers listeners that call
            // the presenter and ends with presenter.getVehicleType().
            presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService(), vehicleListSize);

            initView();
        } else {
            activity.onBackPressed();
        }


        // rootView is returned even on the back-out path.
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers the case where no arguments were given and no presenter was built.
        if (presenter != null) presenter.unSubscribe();
        // After unbind all bound views are null, so nothing may touch them past this line; a
        // second unbind would throw IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Gives each of the four spinners an adapter holding one placeholder entry. Its label is the
     * section title string, and its id is whatever a new model object has. Each spinner's
     * selection is then wired to the matching presenter setter. The placeholder stays shown until
     * a list arrives through the set...List callbacks.
     */
    private void initView() {
        VehicleType vehicleType = new VehicleType();
        vehicleType.setVehicleName(getResources().getString(R.string.title_vehicle_type));
        List<VehicleType> vehicleTypeList = new ArrayList<>();
        vehicleTypeList.add(vehicleType);
        vehicleTypeAdapter      = new VehicleTypeAdapter(activity, vehicleTypeList);
        spinnerType.setAdapter(vehicleTypeAdapter);
        // A spinner can report its initial selection too, so the presenter may receive the
        // placeholder's id, not only real choices; the same holds for the other three spinners.
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // getItem returns the entry as a general object, hence the cast back to the model
                // type.
                VehicleType vType = (VehicleType) vehicleTypeAdapter.getItem(position);
                presenter.setVehicleType(vType.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        VehicleSpec vehicleSpec      = new VehicleSpec();
        vehicleSpec.setName(getResources().getString(R.string.title_vehicle_spec));
        List<VehicleSpec> vehicleSpecList = new ArrayList<>();
        vehicleSpecList.add(vehicleSpec);
        vehicleSpecAdapter = new VehicleSpecAdapter(activity, vehicleSpecList);
        spinnerSpec.setAdapter(vehicleSpecAdapter);
        spinnerSpec.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                VehicleSpec vSpec = (VehicleSpec) vehicleSpecAdapter.getItem(position);
                presenter.setVehicleSpec(vSpec.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        VehicleBrand vehicleBrand      = new VehicleBrand();
        vehicleBrand.setBrand(getResources().getString(R.string.title_vehicle_brand));
        List<VehicleBrand> vehicleBrandList = new ArrayList<>();
        vehicleBrandList.add(vehicleBrand);
        vehicleBrandAdapter            = new VehicleBrandAdapter(activity, vehicleBrandList);
        spinnerBrand.setAdapter(vehicleBrandAdapter);
        spinnerBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                VehicleBrand brandV = (VehicleBrand) vehicleBrandAdapter.getItem(position);
                presenter.setVehicleBrand(brandV.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        VehicleModel vehicleModel      = new VehicleModel();
        vehicleModel.setModel(getResources().getString(R.string.title_vehicle_model));
        List<VehicleModel> vehicleModelList = new ArrayList<>();
        vehicleModelList.add(vehicleModel);
        vehicleModelAdapter            = new VehicleModelAdapter(activity, vehicleModelList);
        spinnerModel.setAdapter(vehicleModelAdapter);
        spinnerModel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                VehicleModel model = (VehicleModel) vehicleModelAdapter.getItem(position);
                presenter.setVehicleModel(model.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // Called last, once every adapter and listener exists, so list callbacks from the
        // presenter find the spinners ready.
        presenter.getVehicleType();
    }

    @Override
    public void createVehicleTypeEmptyList() {
        Timber.d("createVehicleTypeEmptyList");
    }

    @Override
    public void createVehicleSpecEmptyList() {
        Timber.d("createVehicleSpecEmptyList");
        VehicleSpec vehicleSpec      = new VehicleSpec();
        vehicleSpec.setName(getResources().getString(R.string.title_vehicle_spec));
        List<VehicleSpec> vehicleSpecList = new ArrayList<>();
        vehicleSpecList.add(vehicleSpec);
        vehicleSpecAdapter.addList(vehicleSpecList);
        presenter.setVehicleSpec("");
    }

    @Override
    public void createVehicleBrandEmptyList() {
        Timber.d("createVehicleBrandEmptyList");
        VehicleBrand vehicleBrand      = new VehicleBrand();
        vehicleBrand.setBrand(getResources().getString(R.string.title_vehicle_brand));
        List<VehicleBrand> vehicleBrandList = new ArrayList<>();
        vehicleBrandList.add(vehicleBrand);
        vehicleBrandAdapter.addList(vehicleBrandList);
        presenter.setVehicleBrand("");
    }

    @Override
    public void createVehicleModelEmptyList() {
        Timber.d("createVehicleModelEmptyList");
        VehicleModel vehicleModel      = new VehicleModel();
        vehicleModel.setModel(getResources().getString(R.string.title_vehicle_model));
        List<VehicleModel> vehicleModelList = new ArrayList<>();
        vehicleModelList.add(vehicleModel);
        vehicleModelAdapter.addList(vehicleModelList);
        presenter.setVehicleModel("");
    }

    @Override
    public void toggleWait(boolean show) {
        // Passes null to showWait, leaving the activity to decide what to show.
        if (show) activity.showWait(null);
        else      activity.removeWait();
    }

    @Override
    public void showSnackbar(String message, Utils.SnackBarType type) {
        activity.showSnack(message, type);
    }

    @Override
    public void setVehicleTypeList(List<VehicleType> vehicleTypeArrayList) {
        // The presenter supplies the list; how it combines with the placeholder depends on the
        // adapter's addList.
        vehicleTypeAdapter.addList(vehicleTypeArrayList);
    }

    @Override
    public void setVehicleSpecList(List<VehicleSpec> vehicleSpecList) {
        vehicleSpecAdapter.addList(vehicleSpecList);
    }

    @Override
    public void setVehicleBrandList(List<VehicleBrand> vehicleBrandList) {

        Timber.d("setVehicleBrandList");
        vehicleBrandAdapter.addList(vehicleBrandList);
    }

    @Override
    public void setVehicleModelList(List<VehicleModel> vehicleModelList) {
        vehicleModelAdapter.addList(vehicleModelList);
    }

    @Override
    public void setVehiclePlateError() {
        // setError sets the message and setErrorEnabled(true) shows it; clearError only disables
        // it, so the text is set again on each failure.
        inputLayoutVehiclePlateNumber.setError("Please insert vehicle plate number.");
        inputLayoutVehiclePlateNumber.setErrorEnabled(true);
    }

    @Override
    public void setVehicleTypeError() {
        // Spinners have no error text, so an invalid choice is flagged by turning its card red;
        // clearError turns the card back to white.
        cardVehicleType.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.red_0_v));
    }

    @Override
    public void setVehicleSpecError() {
        cardVehicleSpec.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.red_0_v));
    }

    @Override
    public void setVehicleBrandError() {
        cardVehicleBrand.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.red_0_v));
    }

    @Override
    public void setVehicleModelError() {
        cardVehicleModel.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.red_0_v));
    }

    @Override
    public void setVehicleColourError() {
        inputLayoutVehicleColour.setError("Please insert vehicle color.");
        inputLayoutVehicleColour.setErrorEnabled(true);
    }

    @Override
    public void setVehicleYearMadeError() {
        inputLayoutVehicleYearMade.setError("Please insert vehicle year made.");
        inputLayoutVehicleYearMade.setErrorEnabled(true);
    }

    @Override
    public void clearError() {
        // Resets all seven fields at once, valid ones included, so earlier flags do not linger
        // into the next check.
        inputLayoutVehiclePlateNumber.setErrorEnabled(false);
        cardVehicleType.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white_v));
        cardVehicleSpec.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white_v));
        cardVehicleBrand.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white_v));
        cardVehicleModel.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white_v));
        inputLayoutVehicleColour.setErrorEnabled(false);
        inputLayoutVehicleYearMade.setErrorEnabled(false);
    }

    /**
     * vehicleId is not used here; the message is shown and the screen is popped.
     */
    @Override
    public void onSuccess(String message, Long vehicleId) {
        showSnackbar(message, Utils.SnackBarType.SUCCESS);
        activity.onBackPressed();
    }

    @Override
    public void logout(String message) {
        activity.logout(message);
    }


    /**
     * Clicks reach here through the debouncing listeners set in VehicleAddFragment_ViewBinding.
     */
    @OnClick({R.id.btn_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                activity.onBackPressed();
                break;
            case R.id.btn_submit:
                // Only typed text is sent; the type, spec, brand and model ids already went to the
                // presenter as the spinners changed.
                presenter.submit(
                        etVehiclePlateNumber.getText().toString(),
                        etVehicleColour.getText().toString(),
                        etVehicleYearMade.getText().toString());
                break;
        }
    }
}
