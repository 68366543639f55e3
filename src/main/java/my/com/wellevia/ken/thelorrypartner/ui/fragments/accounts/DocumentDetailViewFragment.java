/*
 * Shows the detail of one account document. The argument bundle's type selects the screen title,
 * the row titles and which rows are visible. The first-item value, date value and document URI are
 * then handed to a new presenter, which drives the screen through the contract callbacks below:
 * the wait overlay, setData, the view-button toggles, viewDocument, snackbars and logout. The host
 * must be MainActivityV, because the preferences, network service, dialogs and navigation all go
 * through it. onDestroyView unbinds the views and unsubscribes the presenter.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.DocumentDetailViewPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.DocumentDetailViewContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogViewImage;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public class DocumentDetailViewFragment extends Fragment implements DocumentDetailViewContract.View {

    /**
     * Set only when the host is a MainActivityV; every later call in this fragment goes through
     * it.
     */
    private MainActivityV activity;

    /**
     * Argument key whose value selects the document layout; it is compared case-insensitively
     * against the types handled in onCreateView.
     */
    public static String D_TYPE = "dType";

    /**
     * Argument keys for the values given to the presenter; a missing first or date value falls
     * back to "-" and a missing URI to an empty string.
     */
    public static String D_FIRST_ITEM_VALUE = "dFirstItemValue";
    public static String D_DATE_ITEM_VALUE = "dDateItemValue";
    public static String D_DOCUMENT_URI = "dDocumentURI";

    private View rootView;
    private Unbinder unbinder;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.layout_first_item)
    LinearLayout layoutFirstItem;
    @BindView(R.id.tv_title_first_item)
    TextView tvTitleFirstItem;
    @BindView(R.id.tv_title_document)
    TextView tvTitleDocument;

    @BindView(R.id.tv_first_item_value)
    TextView tvFirstItemValue;
    @BindView(R.id.tv_document_file_name)
    TextView tvDocumentFileName;

    @BindView(R.id.btn_view_document)
    ImageButton btnViewDocument;

    @BindView(R.id.layout_date_item)
    LinearLayout layoutDateItem;
    @BindView(R.id.tv_title_date_item)
    TextView tvTitleDateItem;
    @BindView(R.id.tv_date_item_value)
    TextView tvDateItemValue;

    private DocumentDetailViewContract.Presenter presenter;
    private DialogViewImage dialogViewImage = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivityV) {
            activity = (MainActivityV) context;
        }
    }

    /**
     * AndroidX's onAttach(Context) also calls this overload with the host activity, so both
     * overloads assign the same field.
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_document_detail_view, container, false);
        // Binding must come before the argument handling below, which writes to the bound fields;
        // the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        Bundle bundle = getArguments();
        // With no arguments, nothing is configured, no presenter is created, and the layout stays
        // as inflated.
        if (bundle != null) {
            String type = bundle.getString(D_TYPE, "");
            // The date row is hidden for every type; only "ssm" shows it again.
            layoutDateItem.setVisibility(View.GONE);
            // An unrecognised type leaves the layout's default titles but still goes on to create
            // the presenter.
            if (type.equalsIgnoreCase("insurance")) {
                tvTitle.setText(getResources().getString(R.string.title_road_tax_insurance));
                tvTitleFirstItem.setText(getResources().getString(R.string.title_road_tax_insurance_expiry));
                tvTitleDocument.setText(getResources().getString(R.string.title_road_tax_insurance_copy));
            } else if (type.equalsIgnoreCase("puspakom")) {
                tvTitle.setText(getResources().getString(R.string.title_puspakom_inspection));
                tvTitleFirstItem.setText(getResources().getString(R.string.title_puspakom_inspection_expiry));
                tvTitleDocument.setText(getResources().getString(R.string.title_puspakom_inspection_copy));
            } else if (type.equalsIgnoreCase("ic")) {
                tvTitle.setText(getResources().getString(R.string.title_nric));
                tvTitleFirstItem.setText(getResources().getString(R.string.title_nric_number));
                tvTitleDocument.setText(getResources().getString(R.string.title_nric_copy));
            } else if (type.equalsIgnoreCase("grant")) {
                tvTitle.setText(R.string.title_grant);
                // Grant and bank header documents hide the first-item row, so only the document
                // copy is shown.
                layoutFirstItem.setVisibility(View.GONE);
                tvTitleDocument.setText(R.string.title_grant_copy);
            } else if (type.equalsIgnoreCase("license")) {
                tvTitle.setText(getResources().getString(R.string.title_driving_license));
                tvTitleFirstItem.setText(getResources().getString(R.string.title_driving_license_expiry_date));
                tvTitleDocument.setText(getResources().getString(R.string.title_driving_license_copy));
            } else if (type.equalsIgnoreCase("gdl")) {
                tvTitle.setText(R.string.title_gdl);
                tvTitleFirstItem.setText(getResources().getString(R.string.title_gdl_expiry_date));
                tvTitleDocument.setText(getResources().getString(R.string.title_gdl_copy));
            } else if (type.equalsIgnoreCase("ssm")) {
                tvTitle.setText(R.string.title_ssm_certificate);
                tvTitleFirstItem.setText(R.string.title_ssm_number);
                tvTitleDateItem.setText(R.string.title_ssm_expiry_date);
                layoutDateItem.setVisibility(View.VISIBLE);
                // For "ssm" the document title label is hidden and the date row is shown instead.
                tvTitleDocument.setVisibility(View.GONE);
            } else if (type.equalsIgnoreCase("bankheader")) {
                tvTitle.setText(R.string.title_bank_header);
                layoutFirstItem.setVisibility(View.GONE);
                tvTitleDocument.setText(R.string.title_bank_header_copy);
            }

            // Bundle.getString with a default returns that default when the key is missing or maps
            // to null. For example, arguments holding only a type and a URI give firstItemValue
            // "-", and the check below passes; only an explicit empty string fails it. A missing
            // URI becomes "", which fails the check.
            String firstItemValue = bundle.getString(D_FIRST_ITEM_VALUE, "-");
            String dateItemValue = bundle.getString(D_DATE_ITEM_VALUE, "-");
            String documentURI = bundle.getString(D_DOCUMENT_URI, "");
            if (!TextUtils.isEmpty(firstItemValue) && !TextUtils.isEmpty(documentURI)) {
                presenter = new DocumentDetailViewPresenter();
                // Needs activity to be set, since the presenter takes the host's preference
                // manager and network service.
                presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService(), firstItemValue, dateItemValue, documentURI);
            } else {
                // Leaves the screen when the first value or the URI is empty; rootView is still
                // returned to the fragment manager.
                activity.onBackPressed();
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // presenter is only created when the arguments hold a document
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_view_document})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                activity.onBackPressed();
                break;
            case R.id.btn_view_document:
                // The presenter answers through viewDocument with the URI to open.
                presenter.viewDocument();
                break;
        }
    }

    @Override
    public void toggleWait(boolean show) {
        if (show) {
            // The host's wait overlay is used, with a null message.
            activity.showWait(null);
        } else {
            activity.removeWait();
        }
    }

    @Override
    public void setData(String firstItemValue, String dateItemValue, String fileName) {
        tvFirstItemValue.setText(firstItemValue);
        // Written for every type, even when the date row is hidden.
        tvDateItemValue.setText(dateItemValue);
        tvDocumentFileName.setText(fileName);
    }

    @Override
    public void enableViewButton() {
        // Both visibility and the enabled state change, so a hidden button cannot receive clicks.
        btnViewDocument.setVisibility(View.VISIBLE);
        btnViewDocument.setEnabled(true);
    }

    @Override
    public void disableViewButton() {
        // INVISIBLE keeps the button's space in the layout, where GONE would collapse it.
        btnViewDocument.setVisibility(View.INVISIBLE);
        btnViewDocument.setEnabled(false);
    }

    @Override
    public void viewDocument(String documentURI) {
        // The guard stops repeated taps from stacking dialogs. The lambda passed to newInstance
        // clears the field, and once it runs a later call can open a new dialog.
        if (dialogViewImage == null) {
            dialogViewImage = DialogViewImage.newInstance(null, documentURI, () -> dialogViewImage = null);
            dialogViewImage.show(activity.getSupportFragmentManager(), DialogViewImage.class.getSimpleName());
        }
    }

    @Override
    public void showSnackbar(String message, Utils.SnackBarType errorType) {
        activity.showSnack(message, errorType);
    }

    @Override
    public void logout(String message) {
        activity.logout(message);
    }
}
