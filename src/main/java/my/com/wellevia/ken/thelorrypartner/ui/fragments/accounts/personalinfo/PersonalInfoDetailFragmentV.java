/*
 * Shows the signed-in user's profile and document statuses, and routes taps to document screens or
 * to password change. onCreateView binds the views with ButterKnife, then creates a
 * PersonalInfoDetailPresenterV and hands it this fragment together with the host's shared
 * preference manager and network service. The presenter then reaches the screen through the
 * PersonalInfoDetailsContract.ViewV callbacks, such as setData, the paired document view and edit
 * methods, navigation, the wait indicator, failure and logout. onDestroyView unbinds the views and
 * unsubscribes the presenter, so a new presenter is built each time the view is recreated.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.personalinfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.profile.personalinfo.PersonalInfoDetailDriverResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.personalinfo.PersonalInfoDetailPresenterV;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.personalinfo.PersonalInfoDetailsContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.ChangePasswordFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.DocumentDetailEditFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.DocumentDetailViewFragment;
import my.com.wellevia.ken.thelorrypartner.utils.ImageUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import timber.log.Timber;

public class PersonalInfoDetailFragmentV extends Fragment implements PersonalInfoDetailsContract.ViewV {

    private MainActivityV activity;
    private View rootView;
    private Unbinder unbinder;
    /**
     * Created per view in onCreateView and unsubscribed in onDestroyView. It is null until the
     * first onCreateView runs.
     */
    private PersonalInfoDetailsContract.PresenterV presenter;

    /**
     * The fields below are filled by ButterKnife.bind in onCreateView and are valid only until
     * onDestroyView unbinds them.
     */
    @BindView(R.id.iv_driver_avatar)
    AppCompatImageView ivDriverAvatar;
    @BindView(R.id.tv_fullname)
    TextView tvFullname;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_shortname)
    TextView tvShortname;
    @BindView(R.id.btn_short_name)
    ImageView btnShortName;
    @BindView(R.id.tv_contact_no)
    TextView tvContactNo;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_driver_position)
    TextView tvDriverPosition;
    @BindView(R.id.btn_nric)
    ImageButton btnNric;
    @BindView(R.id.btn_driving_license)
    ImageButton btnDrivingLicense;
    @BindView(R.id.btn_gdl_expiry_date)
    ImageButton btnGdlExpiryDate;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_partnership_id)
    TextView tvPartnershipId;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.layout_password)
    LinearLayout layoutPassword;
    @BindView(R.id.tv_nric)
    TextView tvNric;
    @BindView(R.id.tv_nric_status)
    TextView tvNricStatus;
    @BindView(R.id.tv_driving_license_expiry_date)
    TextView tvDrivingLicenseExpiryDate;
    @BindView(R.id.tv_driving_license_expiry_date_status)
    TextView tvDrivingLicenseExpiryDateStatus;
    @BindView(R.id.tv_gdl_expiry_date)
    TextView tvGdlExpiryDate;
    @BindView(R.id.tv_gdl_expiry_date_status)
    TextView tvGdlExpiryDateStatus;

    /**
     * A public no-argument constructor is required because the fragment manager recreates
     * fragments by reflection.
     */
    public PersonalInfoDetailFragmentV() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivityV) {
            this.activity = (MainActivityV) context;
        }
    }

    /**
     * Mirrors onAttach(Context); androidx calls both overloads for an activity host. activity ends
     * up set for a MainActivityV either way and stays null for any other host.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivityV) {
            this.activity = (MainActivityV) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view binding
        rootView = inflater.inflate(R.layout.fragment_driver_details, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // binding MVP
        presenter = new PersonalInfoDetailPresenterV();
        // This must come after onAttach, because the presenter's setView dependencies are read
        // from the host through activity.
        presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService());
        // Forces the password row to be visible each time the view is built.
        layoutPassword.setVisibility(View.VISIBLE);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both calls run on every view teardown, matching the per-view setup in onCreateView.
        unbinder.unbind();
        presenter.unSubscribe();
    }

    @Override
    public void toggleWait(boolean show) {
        // true shows the host's wait indicator with a null argument; false removes it.
        if (show) {
            activity.showWait(null);
        } else {
            activity.removeWait();
        }
    }

    @Override
    public void setData(PersonalInfoDetailDriverResponseModel model, int passwordLength) {
        Timber.d("setData");

        tvFullname.setText(model.getUserFullname());

        ImageUtils.setProfilePicture(activity, ivDriverAvatar, model.getProfilePictureUrl());
        tvDriverName.setText(model.getUserFullname());
        tvShortname.setText(Utils.stringNullEmptyChecker(model.getUserShortname()));
        // getUserGroup is parsed as a decimal int, so a null or non-numeric group throws
        // NumberFormatException. The short-name button is visible only to managers; for others it
        // is INVISIBLE, so it still takes up its space.
        btnShortName.setVisibility(Integer.parseInt(model.getUserGroup()) == ConstantsV.USERGROUP_MANAGER ? View.VISIBLE : View.INVISIBLE);
        tvContactNo.setText(Utils.stringNullEmptyChecker(model.getUserPhone()));
        tvEmail.setText(Utils.stringNullEmptyChecker(model.getUserEmail()));
        String driver_position;
        // The same parse picks the label shown as both position and role: the manager label when
        // the group equals USERGROUP_MANAGER, and the driver label for any other value.
        if (Integer.parseInt(model.getUserGroup()) == ConstantsV.USERGROUP_MANAGER) {
            driver_position = getResources().getString(R.string.title_usergroup_manager);
        } else {
            driver_position = getResources().getString(R.string.title_usergroup_driver);
        }
        tvDriverPosition.setText(driver_position);

        tvRole.setText(driver_position);
        tvPartnershipId.setText(Utils.stringNullEmptyChecker(model.getDriverNumber()));

        // masked placeholder with one character per password character
        String hideText = "";
        // For example, a passwordLength of 4 builds "0000", while zero or a negative length leaves
        // the text empty.
        for (int i = 0; i < passwordLength; i++) {
            hideText += "0";
        }
        tvPassword.setText(hideText);
    }

    @Override
    public void onFailed(String reason) {
        activity.showSnack(reason, Utils.SnackBarType.FAILED);
    }

    @Override
    public void showDocumentDetailView(String documentType, String firstItemValue, String documentUri) {
        Timber.e("showDocumentDetailPage");
        Fragment fragment = new DocumentDetailViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DocumentDetailViewFragment.D_TYPE, documentType);
        bundle.putString(DocumentDetailViewFragment.D_FIRST_ITEM_VALUE, firstItemValue);
        bundle.putString(DocumentDetailViewFragment.D_DOCUMENT_URI, documentUri);
        fragment.setArguments(bundle);
        activity.switchFragmentAddBackstack(fragment, fragment.getClass().getSimpleName());
    }

    @Override
    public void showDocumentDetailUpdate(String documentType, String userId, String defaultValue) {
        Timber.d("showDocumentDetailUpdate");
        Fragment fragment = new DocumentDetailEditFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DocumentDetailEditFragment.DOCUMENT_TYPE, documentType);
        // TextUtils.isEmpty is true for both null and "". So a defaultValue of "" leaves
        // DEFAULT_VALUE absent from the arguments rather than stored as empty.
        if (!TextUtils.isEmpty(defaultValue)) {
            bundle.putString(DocumentDetailEditFragment.DEFAULT_VALUE, defaultValue);
        }
        bundle.putString(DocumentDetailEditFragment.ID, userId);
        fragment.setArguments(bundle);
        activity.switchFragmentAddBackstack(fragment, fragment.getClass().getSimpleName());
    }

    @OnClick({R.id.btn_back, R.id.btn_nric, R.id.btn_driving_license, R.id.btn_gdl_expiry_date, R.id.btn_short_name, R.id.btn_edit_password})
    public void onViewClicked(View view) {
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
            case R.id.btn_edit_password:
                activity.switchFragmentAddBackstack(new ChangePasswordFragment(), ChangePasswordFragment.class.getSimpleName());
                break;
        }
    }

    /**
     * Always shows the eye icon, then sets the status label: pending in orange, incomplete in red,
     * both upper-cased with toUpperCase. Any other status hides the label with GONE, removing its
     * space. The match ignores case, and driverAccountStatus must be non-null because
     * equalsIgnoreCase is called on it.
     */
    private void setViewButton(ImageButton imageButton, TextView textView, String driverAccountStatus) {
        imageButton.setVisibility(View.VISIBLE);
        imageButton.setImageResource(R.drawable.ic_eye);
        if (driverAccountStatus.equalsIgnoreCase(ConstantsV.ACC_STATUS_PENDING)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(activity.getResources().getString(R.string.title_pending_approval).toUpperCase());
            textView.setTextColor(activity.getResources().getColor(R.color.orange_0_v));
        } else if (driverAccountStatus.equalsIgnoreCase(ConstantsV.ACC_STATUS_INCOMPLETE)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(activity.getResources().getString(R.string.title_incomplete).toUpperCase());
            textView.setTextColor(activity.getResources().getColor(R.color.red_0_v));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private void setEditButton(ImageButton imageButton) {
        // The edit icon appears only when the cached user's country equals COUNTRY_MALAYSIA,
        // ignoring case; other countries get INVISIBLE, which keeps the button's space. getUser()
        // and its country must be non-null here.
        if (activity.getSharedPrefManager().getUser().getCountry().equalsIgnoreCase(ConstantsV.COUNTRY_MALAYSIA)) {
            imageButton.setVisibility(View.VISIBLE);
            imageButton.setImageResource(R.drawable.ic_edit_black);
        } else {
            imageButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each view variant shows the stored value, then applies the eye button and status label
     * through setViewButton.
     */
    @Override
    public void showDocumentNRICView(String value, String driverAccountStatus) {
        tvNric.setText(value);
        setViewButton(btnNric, tvNricStatus, driverAccountStatus);
    }

    @Override
    public void showDocumentNRICEdit() {
        // Each edit variant shows "-" and an incomplete label. setAllCaps upper-cases the label on
        // display, and its text color stays whatever was last set.
        tvNric.setText("-");
        tvNricStatus.setVisibility(View.VISIBLE);
        tvNricStatus.setAllCaps(true);
        tvNricStatus.setText(getResources().getString(R.string.title_incomplete));
        setEditButton(btnNric);
    }

    @Override
    public void showDocumentLicenseView(String value, String driverAccountStatus) {
        tvDrivingLicenseExpiryDate.setText(value);
        setViewButton(btnDrivingLicense, tvDrivingLicenseExpiryDateStatus, driverAccountStatus);
    }

    @Override
    public void showDocumentLicenseEdit() {
        tvDrivingLicenseExpiryDate.setText("-");
        tvDrivingLicenseExpiryDateStatus.setVisibility(View.VISIBLE);
        tvDrivingLicenseExpiryDateStatus.setAllCaps(true);
        tvDrivingLicenseExpiryDateStatus.setText(getResources().getString(R.string.title_incomplete));
        setEditButton(btnDrivingLicense);
    }

    @Override
    public void showDocumentGDLView(String value, String driverAccountStatus) {
        tvGdlExpiryDate.setText(value);
        setViewButton(btnGdlExpiryDate, tvGdlExpiryDateStatus, driverAccountStatus);
    }

    @Override
    public void showDocumentGDLEdit() {
        tvGdlExpiryDate.setText("-");
        tvGdlExpiryDateStatus.setVisibility(View.VISIBLE);
        tvGdlExpiryDateStatus.setAllCaps(true);
        tvGdlExpiryDateStatus.setText(getResources().getString(R.string.title_incomplete));
        setEditButton(btnGdlExpiryDate);
    }

    @Override
    public void logout(String reason) {
        activity.logout(reason);
    }
}
