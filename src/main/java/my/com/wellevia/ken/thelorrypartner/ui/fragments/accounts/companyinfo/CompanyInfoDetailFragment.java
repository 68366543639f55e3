/*
 * Shows a vendor's company profile. ButterKnife binds the layout's views, then onCreateView
 * creates a CompanyInfoDetailPresenter, gives it the host's shared preference manager and network
 * service, and asks it to load data. The presenter answers through the contract methods. setData
 * fills the views and wires the SSM button to either the document viewer or the document editor,
 * and the two showDocumentDetailPage methods push that screen onto the back stack. The host must
 * be a MainActivityV, because loading, snackbars, navigation and logout all go through it.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.companyinfo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.profile.CompanyInfoProfileDocumentResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.profile.CompanyInfoProfileReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.companyinfo.CompanyInfoDetailPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.companyinfo.CompanyInfoDetailsContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogLoading;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogViewImage;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.DocumentDetailEditFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.DocumentDetailViewFragment;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import timber.log.Timber;

public class CompanyInfoDetailFragment extends Fragment implements CompanyInfoDetailsContract.View {

    /**
     * The binding class fills these fields when onCreateView binds the layout and sets them back
     * to null on unbind, so they are usable only between onCreateView and onDestroyView.
     */
    @BindView(R.id.tv_avatar) TextView tvAvatar;
    @BindView(R.id.tv_company_name) TextView tvCompanyName;
    @BindView(R.id.tv_company_name_sub) TextView tvCompanyNameSub;
    @BindView(R.id.tv_ssm_number) TextView tvSsmNumber;
    @BindView(R.id.tv_ssm_status) TextView tvSsmStatus;
    @BindView(R.id.btn_ssm) ImageButton btnSsm;
    @BindView(R.id.tv_contact_no) TextView tvContactNo;
    @BindView(R.id.tv_email) TextView tvEmail;
    @BindView(R.id.iv_country_flag) ImageView ivCountryFlag;
    @BindView(R.id.tv_country) TextView tvCountry;
    @BindView(R.id.tv_state) TextView tvState;
    @BindView(R.id.tv_street_address) TextView tvStreetAddress;
    @BindView(R.id.tv_city) TextView tvCity;
    @BindView(R.id.tv_postal_code) TextView tvPostalCode;

    /**
     * Captured in onAttach and left null if the host is not a MainActivityV, even though
     * onCreateView dereferences it unconditionally.
     */
    private MainActivityV activity;
    private Unbinder unbinder;
    private View rootView;
    /**
     * Non-null while a loading dialog is showing; the dismiss callback passed in toggleWait resets
     * it to null.
     */
    private DialogLoading loadingDialog = null;
    private DialogViewImage dialogViewImage = null;

    // Presenter
    private CompanyInfoDetailsContract.Presenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads store the host the same way, so either callback path leaves
        // activity set.
        if (context instanceof MainActivityV) this.activity = (MainActivityV) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivityV)  this.activity = (MainActivityV) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_company_info_profile, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // A fresh presenter is made for each view, so it serves only the views bound just above
        // and is released in onDestroyView.
        presenter = new CompanyInfoDetailPresenter();
        presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService());
        // getData only starts the load; results come back later through this fragment's contract
        // methods such as setData and toggleWait.
        presenter.getData();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field to null, and the presenter is then unsubscribed so
        // it is detached along with the views.
        unbinder.unbind();
        presenter.unSubscribe();
    }

    @Override
    public void toggleWait(boolean shouldWait) {
        if (shouldWait) {
            // A repeated wait request while a dialog is showing is ignored, so dialogs do not
            // stack.
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading();
                loadingDialog.showDialog(activity, "", dialogInterface -> loadingDialog = null);
            }
        } else {
            // The field is cleared only by the dismiss callback given to showDialog, which lets
            // the next wait request create a fresh dialog.
            if (loadingDialog != null)
                loadingDialog.removeDialog();
        }
    }

    @Override
    public void setData(CompanyInfoProfileReturnResponseModel data) {
        Timber.d("setData");

        tvCompanyName.setText(Utils.stringNullEmptyChecker(data.getVendor().getCompanyName()));
        tvCompanyNameSub.setText(Utils.stringNullEmptyChecker(data.getVendor().getCompanyName()));
        // With no company name the avatar shows the default image instead of initials.
        if (TextUtils.isEmpty(data.getVendor().getCompanyName())){
            tvAvatar.setText("");
            tvAvatar.setBackgroundResource(R.drawable.ic_driver_avatar_default);
        } else {
            // Initials are the first letters of the first two whitespace-separated words: "Acme
            // Lorry Services" splits into three words and gives "AL", while the single word "Acme"
            // gives "A".
            String[] array = data.getVendor().getCompanyName().trim().split("\\s+");
            String avatarName = "";

            if (array.length == 1){
                // A name made only of spaces passes the isEmpty check above but trims to "", which
                // splits into one empty element, so the avatar text ends up empty.
                avatarName = array[0].isEmpty() ? "" : String.valueOf(array[0].charAt(0));

            } else {
                for (int i = 0; i < 2; i++) {
                    System.out.println(array[i].charAt(0));
                    avatarName = avatarName.concat(String.valueOf(array[i].charAt(0)));
                }
            }
            tvAvatar.setText(avatarName);
            tvAvatar.setBackgroundResource(R.drawable.bg_avatar_initial);
        }

        // The loop has no break, so when several documents have type ssm in any letter case (e.g.
        // "SSM"), the last one in the list is used.
        CompanyInfoProfileDocumentResponseModel ssm = null;
        for (CompanyInfoProfileDocumentResponseModel document : data.getDocuments()) {
            if (document.getType().equalsIgnoreCase("ssm")) ssm = document;
        }

        if (ssm != null) {
            btnSsm.setImageResource(R.drawable.ic_eye);
            tvSsmNumber.setText(ssm.getDocNumber());
        } else {
            btnSsm.setImageResource(R.drawable.ic_edit_black);
            tvSsmNumber.setText("-");
            // The status label changes only on this path; when an SSM document exists, its
            // visibility and text keep their layout values.
            tvSsmStatus.setVisibility(View.VISIBLE);
            tvSsmStatus.setText(activity.getResources().getString(R.string.title_incomplete).toUpperCase());
            tvSsmStatus.setTextColor(activity.getResources().getColor(R.color.red_0_v));
        }

        // The click lambda needs an effectively final copy of ssm.
        final CompanyInfoProfileDocumentResponseModel finalSsm = ssm;
        // This replaces the listener the binding class attached to btnSsm, so after setData a tap
        // runs this lambda and not onViewClicked.
        btnSsm.setOnClickListener(view -> {
            if (finalSsm != null) {
                // An existing document opens read-only with its number, validity and attachment
                // URL; a missing one opens the editor for type ssm.
                presenter.showDocumentDetailPageView("ssm", finalSsm.getDocNumber(), finalSsm.getDocValidity(), finalSsm.getAttachmentUrl());

            } else presenter.showDocumentDetailPageEdit("ssm");
        });

        tvContactNo.setText(Utils.stringNullEmptyChecker(data.getVendor().getPhone()));
        tvEmail.setText(Utils.stringNullEmptyChecker(data.getVendor().getEmail()));
        // The vendor's country code drives both the flag image and the full country name.
        ivCountryFlag.setImageDrawable(Utils.getCountryFlag(activity, data.getVendor().getCountry()));
        tvCountry.setText(Utils.getLongCountry(data.getVendor().getCountry()));
        tvState.setText(Utils.stringNullEmptyChecker(data.getVendor().getState()));
        tvStreetAddress.setText(Utils.stringNullEmptyChecker(data.getVendor().getStreet()));
        tvCity.setText(Utils.stringNullEmptyChecker(data.getVendor().getCity()));
        tvPostalCode.setText(Utils.stringNullEmptyChecker(data.getVendor().getZip()));
    }

    @Override
    public void showSnackbar(String message, Utils.SnackBarType type) {
        activity.showSnack(message, type);
    }

    @Override
    public void showDocumentDetailPageView(String type, String dFirstItemValue, String dDateItemValue, String dDocumentUri) {
        DocumentDetailViewFragment documentDetailViewFragment = new DocumentDetailViewFragment();

        // Arguments go in a Bundle under the viewer's own keys so they survive fragment
        // recreation.
        Bundle bundle = new Bundle();
        bundle.putString(DocumentDetailViewFragment.D_TYPE, type);
        bundle.putString(DocumentDetailViewFragment.D_FIRST_ITEM_VALUE, dFirstItemValue);
        bundle.putString(DocumentDetailViewFragment.D_DATE_ITEM_VALUE, dDateItemValue);
        bundle.putString(DocumentDetailViewFragment.D_DOCUMENT_URI, dDocumentUri);
        documentDetailViewFragment.setArguments(bundle);

        // The fragment is added to the back stack under its simple class name, so going back
        // returns to this profile.
        activity.switchFragmentAddBackstack(documentDetailViewFragment, documentDetailViewFragment.getClass().getSimpleName());
    }

    @Override
    public void showDocumentDetailPageEdit(String documentType) {
        DocumentDetailEditFragment documentDetailEditFragment = new DocumentDetailEditFragment();

        Bundle bundle = new Bundle();
        // The editor receives only the document type, e.g. ssm.
        bundle.putString(DocumentDetailEditFragment.DOCUMENT_TYPE, documentType);
        documentDetailEditFragment.setArguments(bundle);

        activity.switchFragmentAddBackstack(documentDetailEditFragment, documentDetailEditFragment.getClass().getSimpleName());
    }

    @Override
    public void logout(String message) {
        activity.logout(message);
    }

    /**
     * Bound to btn_back and btn_ssm by the binding class, but only btn_back has a case. btnSsm's
     * own listener from setData replaces this one once data arrives.
     */
    @OnClick({R.id.btn_back, R.id.btn_ssm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                activity.onBackPressed();
                break;
        }
    }
}
