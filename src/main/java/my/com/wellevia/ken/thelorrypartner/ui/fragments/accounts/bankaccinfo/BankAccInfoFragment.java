/*
 * Shows a partner's bank account details and lets them be edited and submitted through
 * BankAccInfoPresenter. onCreateView binds the layout, creates the presenter with the host's
 * shared preferences and network service, and passes any arguments stored under the three KEY_
 * constants to presenter.validateData. The presenter then calls back with setDataView and/or
 * setDataEdit to fill the read-only and editable layouts. Clicks are forwarded to the presenter
 * for the bank picker, the bank document and submission. Submission reads the two text fields,
 * while the bank name comes from setSelectedBank. After a successful submit, the fragment shows a
 * snackbar and goes back.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.bankaccinfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.bankinfo.update.BankItem;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.profile.CompanyInfoProfileDocumentResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.bankaccinfo.BankAccInfoPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.bankaccinfo.BankAccountInfoContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogBankList;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogViewImage;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.DocumentDetailEditFragment;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import timber.log.Timber;

public class BankAccInfoFragment extends Fragment implements BankAccountInfoContract.View {

    /**
     * Argument keys that callers use to pass in the current bank name, account number and holder
     * name.
     */
    public static final String KEY_BANK_NAME = "bankName";
    public static final String KEY_BANK_ACC_NUMBER = "bankAccNumber";
    public static final String KEY_BANK_ACC_HOLDER_NAME = "bankAccHolderName";

    @BindView(R.id.tv_bank_name)
    TextView tvBankName;

    @BindView(R.id.tv_bank_acc_holder_name)
    TextView tvBankAccHolderName;

    @BindView(R.id.tv_bank_acc_number)
    TextView tvBankAccNumber;

    @BindView(R.id.tv_bank_name_selected)
    TextView tvBankNameSelected;

    @BindView(R.id.et_acc_holder_name)
    TextInputEditText etAccHolderName;

    @BindView(R.id.et_acc_number)
    TextInputEditText etAccNumber;

    @BindView(R.id.layout_view)
    LinearLayout layoutView;

    @BindView(R.id.layout_edit)
    RelativeLayout layoutEdit;

    @BindView(R.id.tv_bank_header_status)
    TextView tvBankHeaderStatus;

    @BindView(R.id.btn_bank_header_status)
    ImageButton btnBankHeaderStatus;

    @BindView(R.id.layout_bank_name)
    LinearLayout layoutBankName;

    @BindView(R.id.input_layout_bank_account_holder_name)
    TextInputLayout tilBankAccountHolderName;

    @BindView(R.id.input_layout_account_number)
    TextInputLayout tilAccountNumber;


    private BankAccountInfoContract.Presenter presenter;
    private Unbinder unbinder;
    private MainActivityV activity;
    private View rootView;

    /**
     * Static, so all instances share it. It holds the latest bank list dialog so the select
     * callback can remove that dialog.
     */
    private static DialogBankList dialogBankList;
    /**
     * Non-null only while the document image is shown. The dismiss callback clears it so the image
     * can be opened again.
     */
    private DialogViewImage dialogViewImage = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivityV) {
            this.activity = (MainActivityV) context;
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivityV) {
            this.activity = (MainActivityV) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bank_acc_info, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        presenter = new BankAccInfoPresenter();
        presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService());

        // With no arguments, validateData is never called, so neither setDataView nor setDataEdit
        // runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Keys that are missing default to empty strings, so the presenter receives "" rather
            // than null.
            String bankName = bundle.getString(KEY_BANK_NAME, "");
            String bankAccNumber = bundle.getString(KEY_BANK_ACC_NUMBER, "");
            String bankAccHolderName = bundle.getString(KEY_BANK_ACC_HOLDER_NAME, "");
            Timber.e("onCreateView");
            Timber.d("bankName %s", bankName);
            Timber.d("bankAccHolder %s", bankAccHolderName);
            Timber.d("bankAccNumber %s", bankAccNumber);
            // Note the argument order: bank name, then holder name, then account number. This
            // differs from the order the keys are declared in.
            presenter.validateData(bankName, bankAccHolderName, bankAccNumber);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        presenter.unSubscribe();
    }

    @Override
    public void toggleWait(boolean loading) {
        if (loading) {
            // Uses the host activity's shared wait indicator rather than a progress bar inside
            // this layout.
            activity.showWait(null);
        } else {
            activity.removeWait();
        }
    }

    @Override
    public void setDataView(String bankName, String bankAccHolderName,
                            String bankAccNumber, CompanyInfoProfileDocumentResponseModel bankDocument) {
        // Only shows the read-only layout and does not hide the edit layout. Which layouts are
        // visible depends on which callbacks the presenter makes.
        layoutView.setVisibility(View.VISIBLE);
        tvBankName.setText(bankName);
        tvBankAccHolderName.setText(bankAccHolderName);
        tvBankAccNumber.setText(bankAccNumber);

        // With a document, the header button shows an eye icon for viewing it. Without one, it
        // shows an edit icon next to the title_incomplete text in upper case and in red.
        if (bankDocument != null) {
            btnBankHeaderStatus.setVisibility(View.VISIBLE);
            btnBankHeaderStatus.setImageResource(R.drawable.ic_eye);
            tvBankHeaderStatus.setVisibility(View.GONE);
        } else {
            btnBankHeaderStatus.setVisibility(View.VISIBLE);
            btnBankHeaderStatus.setImageResource(R.drawable.ic_edit_black);
            tvBankHeaderStatus.setVisibility(View.VISIBLE);
            tvBankHeaderStatus.setText(activity.getResources().getString(R.string.title_incomplete).toUpperCase());
            tvBankHeaderStatus.setTextColor(activity.getResources().getColor(R.color.red_0_v));
        }
    }

    @Override
    public void setDataEdit(String bankName, String bankAccHolderName, String bankAccNumber) {
        layoutEdit.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(bankName)) {
            tvBankNameSelected.setText(bankName);
        } else {
            // An empty bank name shows the title_bank_name label with every ':' removed as a
            // placeholder, so a label like "X:" is shown as "X".
            tvBankNameSelected.setText(getString(R.string.title_bank_name).replace(":", ""));
        }
        // Empty values leave the input untouched, so any text already typed there stays.
        if (!TextUtils.isEmpty(bankAccHolderName)) {
            etAccHolderName.setText(bankAccHolderName);
        }
        if (!TextUtils.isEmpty(bankAccNumber)) {
            etAccNumber.setText(bankAccNumber);
        }
    }

    @Override
    public void showErrorBankName() {
        showSnackbar("Please select the bank name.", Utils.SnackBarType.FAILED);
    }

    @Override
    public void showErrorBankAccHolder() {
        // Sets the message and then turns error display on. clearError turns it off for both
        // fields.
        tilBankAccountHolderName.setError("Please fill the bank account holder.");
        tilBankAccountHolderName.setErrorEnabled(true);
    }

    @Override
    public void showErrorBankAccNumber() {
        tilAccountNumber.setError("Please fill the bank account number.");
        tilAccountNumber.setErrorEnabled(true);
    }

    @Override
    public void clearError() {
        tilBankAccountHolderName.setErrorEnabled(false);
        tilAccountNumber.setErrorEnabled(false);
    }

    /**
     * Creates and shows a new dialog on every call. Unlike the image dialog, there is no guard
     * against opening it twice.
     */
    @Override
    public void showDialogBankList(List<BankItem> mBanks) {
        dialogBankList = new DialogBankList();
        dialogBankList.showDialog(activity, mBanks, new DialogBankList.DialogBankListCallback() {
            @Override
            public void select(String bankSelected) {
                // Closes the list, shows the chosen name, and stores it in the presenter, which
                // supplies the bank name at submit.
                dialogBankList.removeDialog();
                tvBankNameSelected.setText(bankSelected);
                presenter.setSelectedBank(bankSelected);
            }
        });
    }

    @Override
    public void showDocumentDetailView(String documentType, CompanyInfoProfileDocumentResponseModel data) {
        Timber.e("showDocumentDetailView");
        if (dialogViewImage == null) {
            // Only the attachment URL from data is shown, so data must be non-null; documentType
            // is not used here.
            dialogViewImage = new DialogViewImage(null, data.getAttachmentUrl(),
                    new DialogViewImage.DialogViewImageDismissCallback() {
                        @Override
                        public void onDismiss() {
                            dialogViewImage = null;
                        }
                    });
            dialogViewImage.show(activity.getSupportFragmentManager(),
                    DialogViewImage.class.getSimpleName());
        }
    }

    @Override
    public void showDocumentDetailUpdate(String documentType, int userId) {
        Timber.d("showDocumentDetailUpdate");
        DocumentDetailEditFragment dest = new DocumentDetailEditFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DocumentDetailEditFragment.DOCUMENT_TYPE, documentType);
        // The user id is passed as a string under DocumentDetailEditFragment.ID.
        bundle.putString(DocumentDetailEditFragment.ID, String.valueOf(userId));
        dest.setArguments(bundle);
        // Added to the back stack, so pressing back returns to this screen.
        activity.switchFragmentAddBackstack(dest, dest.getClass().getSimpleName());
    }

    @Override
    public void showSnackbar(String msg, Utils.SnackBarType type) {
        activity.showSnack(msg, type);
    }

    @Override
    public void onSuccess(String message) {
        showSnackbar(message, Utils.SnackBarType.SUCCESS);
        // A successful submit leaves the screen straight after the snackbar.
        activity.onBackPressed();
    }

    @Override
    public void logout(String error) {
        activity.logout(error);
    }

    @OnClick({R.id.btn_back, R.id.btn_bank_header_status, R.id.btn_submit, R.id.layout_bank_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                activity.onBackPressed();
                break;

            case R.id.btn_bank_header_status:
                // Passes the literal "bankheader" as the document key the presenter works with.
                presenter.showDocumentDetailPage("bankheader");
                break;

            case R.id.layout_bank_name:
                presenter.showDialogBankList();
                break;

            case R.id.btn_submit:
                // String.valueOf turns a null Editable into the text "null", so the presenter
                // always receives a non-null string. The bank name is not passed; the presenter
                // uses the one stored by setSelectedBank.
                String accHolderName = String.valueOf(etAccHolderName.getText());
                String accNumber = String.valueOf(etAccNumber.getText());
                presenter.submitData(accHolderName, accNumber);
                break;
        }
    }
}
