/*
 * Shows one vehicle's details and the state of its grant, insurance and puspakom documents, using
 * a view and presenter split. onCreateView reads the vehicle id from the arguments, creates
 * VehicleDetailsPresenter and routes the row and button clicks to it. The presenter then calls
 * back into the View methods. Those fill the vehicle fields and put each document in a view state
 * or an edit state. View state means an eye icon, an expiry date and a status label; edit state
 * means an incomplete label and an optional edit icon. They also push a detail fragment or open
 * the grant image dialog. All waits, snacks, navigation and logout go through the host
 * MainActivityV, which the methods here use without null checks.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.company.vehicle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.company.vehicledetail.VehicleDetailDocumentResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.company.vehicledetail.VehicleDetailItemResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.company.vehicle.VehicleDetailsPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.company.vehicle.VehicleDetailsContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogViewImage;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.DocumentDetailEditFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.DocumentDetailViewFragment;
import my.com.wellevia.ken.thelorrypartner.utils.DateTimeHelper;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;
import my.com.wellevia.ken.thelorrypartner.utils.VehicleUtils;

import timber.log.Timber;

/**
 * Display a vehicle and its documents (grant, road tax insurance, puspakom)
 * send the user to documentViewFragment or documentEditFragment
 */
public class VehicleDetailsFragment extends Fragment implements VehicleDetailsContract.View {

    /**
     * Argument key for the vehicle id. A missing or empty value sends onCreateView down the error
     * path, and no presenter is created.
     */
    public static String VEHICLE_ID = "vehicleId";

    /**
     * Set only in onAttach, and only when the host is a MainActivityV.
     */
    private MainActivityV activity;
    private VehicleDetailsContract.Presenter presenter;
    /**
     * Non-null while the grant image dialog is open. The dialog's dismiss callback resets it, and
     * this is what stops repeated taps from stacking several copies.
     */
    private DialogViewImage dialogViewImage = null;

    private ImageView ivVehicleIcon;
    private TextView tvVehiclePlate, tvVehicleSize, tvVehicleSpec, tvVehicleBrand, tvVehicleModel, tvVehicleColour, tvVehicleYearMade;
    private TextView tvGrantStatus, tvInsuranceExpiryDate, tvInsuranceStatus, tvPuspakomExpiryDate, tvPuspakomStatus;
    private ImageButton btnGrant, btnInsurance, btnPuspakom;

    /**
     * Both overloads assign the same field. AndroidX routes onAttach(Context) into the Activity
     * overload as well, so running both is harmless and the field ends up set either way.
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
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vehicle_details, container, false);
        ivVehicleIcon = rootView.findViewById(R.id.iv_vehicle_icon);
        tvVehiclePlate = rootView.findViewById(R.id.tv_vehicle_plate);
        tvVehicleSize = rootView.findViewById(R.id.tv_vehicle_size);
        tvVehicleSpec = rootView.findViewById(R.id.tv_vehicle_spec);
        tvVehicleBrand = rootView.findViewById(R.id.tv_vehicle_brand);
        tvVehicleModel = rootView.findViewById(R.id.tv_vehicle_model);
        tvVehicleColour = rootView.findViewById(R.id.tv_vehicle_colour);
        tvVehicleYearMade = rootView.findViewById(R.id.tv_vehicle_year_made);
        tvGrantStatus = rootView.findViewById(R.id.tv_grant_status);
        tvInsuranceExpiryDate = rootView.findViewById(R.id.tv_insurance_expiry_date);
        tvInsuranceStatus = rootView.findViewById(R.id.tv_insurance_status);
        tvPuspakomExpiryDate = rootView.findViewById(R.id.tv_puspakom_expiry_date);
        tvPuspakomStatus = rootView.findViewById(R.id.tv_puspakom_status);
        btnGrant = rootView.findViewById(R.id.btn_grant);
        btnInsurance = rootView.findViewById(R.id.btn_insurance);
        btnPuspakom = rootView.findViewById(R.id.btn_puspakom);

        rootView.findViewById(R.id.btn_back).setOnClickListener(v -> activity.onBackPressed());

        Bundle b = getArguments();
        // getString with a default yields "" when the bundle lacks the key, and a null bundle also
        // becomes "". Both lead to the error branch below.
        String vehicleId = b != null ? b.getString(VEHICLE_ID, "") : "";
        if (!TextUtils.isEmpty(vehicleId)) {
            // The presenter exists only on this path, which is why onDestroyView checks it for
            // null.
            presenter = new VehicleDetailsPresenter();
            presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService(), vehicleId);
            // Tapping the grant row asks the presenter for the grant image. Each eye or edit
            // button instead passes its document type name, one of "grant", "insurance" or
            // "puspakom", to showDocumentDetailPage.
            rootView.findViewById(R.id.layout_grant).setOnClickListener(v -> presenter.showGrant());
            btnGrant.setOnClickListener(v -> presenter.showDocumentDetailPage("grant"));
            btnInsurance.setOnClickListener(v -> presenter.showDocumentDetailPage("insurance"));
            btnPuspakom.setOnClickListener(v -> presenter.showDocumentDetailPage("puspakom"));
        } else {
            // On bad data the user sees a failure snack and is sent back while the view is still
            // being created. The view is still returned, so the fragment transaction completes
            // before the back navigation applies.
            activity.showSnack("Problem with vehicle data", Utils.SnackBarType.FAILED);
            activity.onBackPressed();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unSubscribe is called on the presenter when the view is torn down. It is skipped when
        // the vehicle id was missing, because no presenter was created.
        if (presenter != null) presenter.unSubscribe();
    }

    @Override
    public void toggleWait(boolean show) {
        if (show) activity.showWait(null);
        else activity.removeWait();
    }

    @Override
    public void onFailed(String message) {
        activity.showSnack(message, Utils.SnackBarType.FAILED);
    }

    @Override
    public void logout(String message) {
        activity.logout(message);
    }

    @Override
    public void setData(VehicleDetailItemResponseModel data) {
        Timber.d("setData");
        // The lorry size arrives as a string and must be a decimal integer: a null or non-numeric
        // value makes Integer.parseInt throw NumberFormatException. Example: "3" becomes 3, which
        // then selects both the icon and the size name below.
        int lorrySize = Integer.parseInt(data.getLorrySize());
        ivVehicleIcon.setImageDrawable(ContextCompat.getDrawable(activity, VehicleUtils.getVehicleIconRes(lorrySize, false)));
        tvVehiclePlate.setText(Utils.stringNullEmptyChecker(data.getPlateNumber()));
        tvVehicleSize.setText(VehicleUtils.getVehicleName(lorrySize, true, "", ""));
        tvVehicleSpec.setText(Utils.stringNullEmptyChecker(data.getVehicleSpec()));
        tvVehicleBrand.setText(Utils.stringNullEmptyChecker(data.getBrand()));
        tvVehicleModel.setText(Utils.stringNullEmptyChecker(data.getModelName()));
        tvVehicleColour.setText(Utils.stringNullEmptyChecker(data.getColor()));
        tvVehicleYearMade.setText(Utils.stringNullEmptyChecker(data.getVehicleYearMade()));
    }

    /**
     * Used for a document that exists. It always shows the eye icon, then picks the label by
     * matching status case-insensitively. ACC_STATUS_PENDING gives an orange upper-cased pending
     * label, ACC_STATUS_INCOMPLETE gives a red incomplete label, and any other value hides the
     * label. status must not be null, because equalsIgnoreCase is called on it.
     */
    private void setViewButton(ImageButton btn, TextView tv, String status) {
        btn.setVisibility(View.VISIBLE);
        btn.setImageResource(R.drawable.ic_eye);

        if (status.equalsIgnoreCase(ConstantsV.ACC_STATUS_PENDING)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(activity.getResources().getString(R.string.title_pending_approval).toUpperCase());
            tv.setTextColor(activity.getResources().getColor(R.color.orange_0_v));
        } else if (status.equalsIgnoreCase(ConstantsV.ACC_STATUS_INCOMPLETE)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(activity.getResources().getString(R.string.title_incomplete).toUpperCase());
            tv.setTextColor(activity.getResources().getColor(R.color.red_0_v));
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Used for a document still to be supplied. It always shows the red incomplete label. The edit
     * button appears only when the logged-in user's country equals COUNTRY_MALAYSIA, ignoring
     * case; otherwise it is hidden and the document cannot be reached from this row. The user and
     * country values are dereferenced directly, so both must be present in the shared preferences.
     */
    private void setEditButton(ImageButton btn, TextView tv) {
        tv.setVisibility(View.VISIBLE);
        tv.setText(activity.getResources().getString(R.string.title_incomplete).toUpperCase());
        tv.setTextColor(activity.getResources().getColor(R.color.red_0_v));
        if (activity.getSharedPrefManager().getUser().getCountry().equalsIgnoreCase(ConstantsV.COUNTRY_MALAYSIA)) {
            btn.setVisibility(View.VISIBLE);
            btn.setImageResource(R.drawable.ic_edit_black);
        } else {
            btn.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDocumentGrantView(String status) {
        setViewButton(btnGrant, tvGrantStatus, status);
    }

    @Override
    public void showDocumentGrantEdit() {
        setEditButton(btnGrant, tvGrantStatus);
    }

    /**
     * The expiry date is reformatted by DateTimeHelper before display; the status then drives the
     * label and the eye button.
     */
    @Override
    public void showDocumentInsuranceView(String expiryDate, String status) {
        tvInsuranceExpiryDate.setText(Utils.stringNullEmptyChecker(DateTimeHelper.getFormattedDate(expiryDate)));
        setViewButton(btnInsurance, tvInsuranceStatus, status);
    }

    @Override
    public void showDocumentInsuranceEdit() {
        // "-" stands in for the expiry date when no document exists yet.
        tvInsuranceExpiryDate.setText("-");
        setEditButton(btnInsurance, tvInsuranceStatus);
    }

    @Override
    public void showDocumentPuspakomView(String expiryDate, String status) {
        tvPuspakomExpiryDate.setText(Utils.stringNullEmptyChecker(DateTimeHelper.getFormattedDate(expiryDate)));
        setViewButton(btnPuspakom, tvPuspakomStatus, status);
    }

    @Override
    public void showDocumentPuspakomEdit() {
        tvPuspakomExpiryDate.setText("-");
        setEditButton(btnPuspakom, tvPuspakomStatus);
    }

    /**
     * Opens the edit screen for one document type of this vehicle and adds it to the back stack,
     * tagged with the fragment's class name, so back returns here.
     */
    @Override
    public void showDocumentDetailUpdate(String type, String vehicleId) {
        Timber.d("showDocumentDetailUpdate");
        DocumentDetailEditFragment f = new DocumentDetailEditFragment();
        Bundle b = new Bundle();
        b.putString(DocumentDetailEditFragment.DOCUMENT_TYPE, type);
        b.putString(DocumentDetailEditFragment.ID, vehicleId);
        f.setArguments(b);
        activity.switchFragmentAddBackstack(f, f.getClass().getSimpleName());
    }

    /**
     * Only the document's validity value, its attachment URL and its type are handed to the view
     * screen, so that screen cannot show any other document field.
     */
    @Override
    public void showDocumentDetailView(String type, VehicleDetailDocumentResponseModel document) {
        Timber.d("showDocumentDetailView");
        DocumentDetailViewFragment f = new DocumentDetailViewFragment();
        Bundle b = new Bundle();
        b.putString(DocumentDetailViewFragment.D_TYPE, type);
        b.putString(DocumentDetailViewFragment.D_FIRST_ITEM_VALUE, document.getDocValidity());
        b.putString(DocumentDetailViewFragment.D_DOCUMENT_URI, document.getAttachmentUrl());
        f.setArguments(b);
        activity.switchFragmentAddBackstack(f, f.getClass().getSimpleName());
    }

    @Override
    public void viewGrant(String grantUrl) {
        // A second request while the dialog is open is ignored.
        if (dialogViewImage == null) {
            // The bitmap is null, so DialogViewImage loads grantUrl itself. The lambda clears the
            // field on dismissal, which re-enables viewGrant.
            dialogViewImage = DialogViewImage.newInstance(null, grantUrl, () -> dialogViewImage = null);
            dialogViewImage.show(activity.getSupportFragmentManager(), DialogViewImage.class.getSimpleName());
        }
    }
}
