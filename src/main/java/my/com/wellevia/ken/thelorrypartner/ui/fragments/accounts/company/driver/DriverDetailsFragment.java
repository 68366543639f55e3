/*
 * Shows one driver's profile and the status of their documents, and sends the user on to a
 * document view or edit screen. onCreateView binds the views, reads the driver id from the
 * arguments and creates a presenter, giving it this fragment as its view along with the host
 * activity's shared preferences and network service. The contract methods (setData and the
 * showDocument… variants) fill the screen. Taps reach the presenter through onViewClicked.
 * showDocumentDetailView and showDocumentDetailUpdate push a new fragment onto the back stack.
 * Every callback goes through the activity field, so the host must be a MainActivityV.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.company.driver;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.company.driverdetail.DriverItemResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.company.driver.DriverDetailsPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.company.driver.DriverDetailsContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.DocumentDetailEditFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.DocumentDetailViewFragment;
import my.com.wellevia.ken.thelorrypartner.utils.ImageUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import timber.log.Timber;

/**
 * Display specific driver information
 * send driver to documentViewFragment or documentEditFragment
 */
public class DriverDetailsFragment extends Fragment implements DriverDetailsContract.View {

    /**
     * Argument key under which callers put the driver id; onCreateView reads it with this key.
     */
    public static String DRIVER_ID = "driverId";
    @BindView(R.id.iv_driver_avatar)
    AppCompatImageView ivDriverAvatar;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_position)
    TextView tvDriverPosition;
    @BindView(R.id.tv_fullname)
    TextView tvFullname;
    @BindView(R.id.tv_shortname)
    TextView tvShortname;
    @BindView(R.id.tv_nric)
    TextView tvNric;
    @BindView(R.id.tv_nric_status)
    TextView tvNricStatus;
    @BindView(R.id.btn_nric)
    ImageButton btnNric;
    @BindView(R.id.tv_driving_license_expiry_date)
    TextView tvDrivingLicenseExpiryDate;
    @BindView(R.id.tv_driving_license_expiry_date_status)
    TextView tvDrivingLicenseExpiryDateStatus;
    @BindView(R.id.btn_driving_license)
    ImageButton btnDrivingLicense;
    @BindView(R.id.tv_gdl_expiry_date)
    TextView tvGdlExpiryDate;
    @BindView(R.id.tv_gdl_expiry_date_status)
    TextView tvGdlExpiryDateStatus;
    @BindView(R.id.btn_gdl_expiry_date)
    ImageButton btnGdlExpiryDate;
    @BindView(R.id.tv_contact_no)
    TextView tvContactNo;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_partnership_id)
    TextView tvPartnershipId;
    @BindView(R.id.btn_short_name)
    ImageButton btnShortName;
    private View rootView;
    /**
     * Set only when the host is a MainActivityV; otherwise it stays null and the snack, wait and
     * navigation calls below would throw.
     */
    private MainActivityV activity;
    /**
     * Created only when a non-empty driver id arrives, so it can be null, hence the check in
     * onDestroyView.
     */
    private DriverDetailsContract.Presenter presenter;
    /**
     * Returned by ButterKnife.bind and used in onDestroyView to clear the bound views.
     */
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivityV) {
            activity = (MainActivityV) context;
        }
    }

    /**
     * Stores the same host as the Context overload, so the field is set whichever overload the
     * framework calls.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivityV) {
            this.activity = (MainActivityV) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_driver_details, container, false);
        // Binding runs before the presenter is created, so the view fields are filled before
        // anything can write to them.
        unbinder = ButterKnife.bind(this, rootView);

        new Utils().setSoftKeyboardPushView(activity);

        // A missing bundle and a missing or empty id are handled the same way: getString falls
        // back to "", so arguments without "driverId" give "", isEmpty is true, and the fragment
        // shows a failure snack and pops itself.
        Bundle b = getArguments();
        if (b != null) {
            String driverID = b.getString(DRIVER_ID, "");
            if (!TextUtils.isEmpty(driverID)) {
                presenter = new DriverDetailsPresenter();
                presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService(), driverID);
            } else {
                activity.showSnack("Problem with driver data", Utils.SnackBarType.FAILED);
                activity.onBackPressed();
            }
        } else {
            activity.showSnack("Problem with driver data", Utils.SnackBarType.FAILED);
            activity.onBackPressed();
        }

        // The root view is still returned when the screen is leaving, because onCreateView must
        // return a view.
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // presenter is null when the driver id was missing, so unsubscribe only runs if one was
        // made.
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    @Override
    public void toggleWait(boolean show) {
        if (show)
            activity.showWait(null);
        else
            activity.removeWait();
    }

    /**
     * Display the data on the view
     * @param data
     */
    @Override
    public void setData(final DriverItemResponseModel data) {
        // data must be non-null. The user group is parsed as an int twice, so a null or
        // non-numeric group throws NumberFormatException. Example: a group equal to
        // USERGROUP_MANAGER makes the short-name button visible and labels the position and role
        // with the manager title; any other number hides the button and uses the driver title.
        Timber.d("setData");
        ImageUtils.setProfilePicture(activity, ivDriverAvatar, data.getProfilePictureUrl());

        // The full name is set as it is, while the optional fields below pass through
        // Utils.stringNullEmptyChecker.
        tvFullname.setText(data.getUserFullname());
        tvDriverName.setText(data.getUserFullname());
        tvShortname.setText(Utils.stringNullEmptyChecker(data.getUserShortname()));
        // INVISIBLE rather than GONE keeps the button's space, so the short-name row keeps its
        // layout for non-managers.
        btnShortName.setVisibility((Integer.parseInt(data.getUserGroup()) == ConstantsV.USERGROUP_MANAGER) ? ImageButton.VISIBLE : ImageButton.INVISIBLE);
        tvContactNo.setText(Utils.stringNullEmptyChecker(data.getUserPhone()));
        tvEmail.setText(Utils.stringNullEmptyChecker(data.getUserEmail()));

        String userGroupDisplay;
        if (Integer.parseInt(data.getUserGroup()) == ConstantsV.USERGROUP_MANAGER)
            userGroupDisplay = getResources().getString(R.string.title_usergroup_manager);
        else
            userGroupDisplay = getResources().getString(R.string.title_usergroup_driver);

        tvDriverPosition.setText(userGroupDisplay);
        tvRole.setText(userGroupDisplay);
        tvPartnershipId.setText(Utils.stringNullEmptyChecker(data.getDriverNumber()));
    }

    @Override
    public void onFailed(String message) {
        activity.showSnack(message, Utils.SnackBarType.FAILED);
    }

    @Override
    public void showDocumentDetailView(String dType, String dValue, String dImageUri) {
        // Passes type, value and image URI to the view screen. The simple class name is the
        // back-stack tag, so pressing back returns here.
        Timber.e("showDocumentDetailPage");
        DocumentDetailViewFragment documentDetailViewFragment = new DocumentDetailViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DocumentDetailViewFragment.D_TYPE, dType);
        bundle.putString(DocumentDetailViewFragment.D_FIRST_ITEM_VALUE, dValue);
        bundle.putString(DocumentDetailViewFragment.D_DOCUMENT_URI, dImageUri);
        documentDetailViewFragment.setArguments(bundle);
        activity.switchFragmentAddBackstack(documentDetailViewFragment, documentDetailViewFragment.getClass().getSimpleName());
    }

    @Override
    public void showDocumentDetailUpdate(String dType, String driverId, String dFirstItemValue) {
        Timber.d("showDocumentDetailUpdate");
        DocumentDetailEditFragment f = new DocumentDetailEditFragment();
        Bundle b = new Bundle();
        b.putString(DocumentDetailEditFragment.DOCUMENT_TYPE, dType);
        // The default value is put only when non-empty, so the edit screen finds no key instead of
        // an empty string.
        if (!TextUtils.isEmpty(dFirstItemValue)) {
            b.putString(DocumentDetailEditFragment.DEFAULT_VALUE, dFirstItemValue);
        }
        // ID carries the driver id, so the edit screen knows whose document it updates.
        b.putString(DocumentDetailEditFragment.ID, driverId);
        f.setArguments(b);
        activity.switchFragmentAddBackstack(f, f.getClass().getSimpleName());
    }

    /**
     * The button always gets the eye icon. The status label depends on the status, compared
     * ignoring case: pending gives an orange upper-case label, incomplete a red one, and anything
     * else removes the label with GONE. status must be non-null because equalsIgnoreCase is called
     * on it.
     */
    private void setViewButton(ImageButton btn, TextView tv, String status) {
        btn.setVisibility(View.VISIBLE);
        btn.setImageResource(R.drawable.ic_eye);

        if (status.equalsIgnoreCase(ConstantsV.ACC_STATUS_PENDING)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(activity.getResources().getString(R.string.title_pending_approval).toUpperCase());
            tv.setTextColor(activity.getResources().getColor(R.color.orange_0_v));
        } else {
            if (status.equalsIgnoreCase(ConstantsV.ACC_STATUS_INCOMPLETE)) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(activity.getResources().getString(R.string.title_incomplete).toUpperCase());
                tv.setTextColor(activity.getResources().getColor(R.color.red_0_v));
            } else {
                tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Editing is offered only when the logged-in user's country equals COUNTRY_MALAYSIA, ignoring
     * case. Otherwise the button is removed with GONE. The stored user and country must be
     * non-null.
     */
    private void setEditButton(ImageButton btn) {
        if (activity.getSharedPrefManager().getUser().getCountry().equalsIgnoreCase(ConstantsV.COUNTRY_MALAYSIA)) {
            btn.setVisibility(View.VISIBLE);
            btn.setImageResource(R.drawable.ic_edit_black);
        } else {
            btn.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDocumentNRICView(String dFirstItemValue, String dStatus) {
        tvNric.setText(dFirstItemValue);
        setViewButton(btnNric, tvNricStatus, dStatus);
    }

    @Override
    public void showDocumentNRICEdit() {
        // A dash stands in for the missing value. The label is upper-cased with setAllCaps rather
        // than toUpperCase, and no text colour is set, so it keeps the colour from the layout or
        // from an earlier setViewButton call.
        tvNric.setText("-");
        tvNricStatus.setVisibility(View.VISIBLE);
        tvNricStatus.setAllCaps(true);
        tvNricStatus.setText(getResources().getString(R.string.title_incomplete));
        setEditButton(btnNric);
    }

    @Override
    public void showDocumentLicenseView(String dFirstItemValue, String dStatus) {
        tvDrivingLicenseExpiryDate.setText(dFirstItemValue);
        setViewButton(btnDrivingLicense, tvDrivingLicenseExpiryDateStatus, dStatus);
    }

    @Override
    public void showDocumentLicenseEdit() {
        // Same placeholder handling as the identity-card row, applied to the driving licence row.
        tvDrivingLicenseExpiryDate.setText("-");
        tvDrivingLicenseExpiryDateStatus.setVisibility(View.VISIBLE);
        tvDrivingLicenseExpiryDateStatus.setAllCaps(true);
        tvDrivingLicenseExpiryDateStatus.setText(getResources().getString(R.string.title_incomplete));
        setEditButton(btnDrivingLicense);
    }

    @Override
    public void showDocumentGDLView(String dFirstItemValue, String dStatus) {
        tvGdlExpiryDate.setText(dFirstItemValue);
        setViewButton(btnGdlExpiryDate, tvGdlExpiryDateStatus, dStatus);
    }

    @Override
    public void showDocumentGDLEdit() {
        // Same placeholder handling, applied to the GDL row.
        tvGdlExpiryDate.setText("-");
        tvGdlExpiryDateStatus.setVisibility(View.VISIBLE);
        tvGdlExpiryDateStatus.setAllCaps(true);
        tvGdlExpiryDateStatus.setText(getResources().getString(R.string.title_incomplete));
        setEditButton(btnGdlExpiryDate);
    }

    @Override
    public void logout(String message) {
        activity.logout(message);
    }

    @OnClick({R.id.btn_back, R.id.btn_nric, R.id.btn_driving_license, R.id.btn_gdl_expiry_date, R.id.btn_short_name})
    public void onViewClicked(View view) {
        // Each document button hands the presenter a fixed key naming its document ("ic",
        // "license", "gdl", "shortname"). The back button pops this screen instead.
        switch (view.getId()) {
            case R.id.btn_back:
                activity.onBackPressed();
                break;
            case R.id.btn_nric:
                presenter.showDocumentDetailPage("ic");
                break;
            case R.id.btn_driving_license:
                presenter.showDocumentDetailPage("license");
                break;
            case R.id.btn_gdl_expiry_date:
                presenter.showDocumentDetailPage("gdl");
                break;
            case R.id.btn_short_name:
                presenter.showDocumentDetailPage("shortname");
                break;
        }
    }
}
