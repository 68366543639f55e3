/*
 * Defines the bank-account info contract. The presenter loads a bank list, records a selected bank
 * name, validates and submits the account holder and account number, and opens document detail
 * pages. The View shows the bank picker, an error for each field, read-only and edit forms of the
 * data, the bank document in view or update form, and the outcomes.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.bankaccinfo;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.bankinfo.update.BankItem;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.profile.CompanyInfoProfileDocumentResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public interface BankAccountInfoContract {
    interface Presenter {
        void setView(View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService);

        void unSubscribe();

        /**
         * The boolean controls whether the bank list dialog is shown once the list is loaded.
         */
        void getBankList(boolean isShowDialog);

        void setSelectedBank(String bankName);

        /**
         * Checks three fields, each with its own View error method and a shared clearError.
         */
        void validateData(String bankName, String bankAccHolder, String bankAccNumber);

        void showDialogBankList();

        void showDocumentDetailPage(String documentType);

        /**
         * Unlike validateData, this takes no bank name. setSelectedBank is the presenter's other
         * entry point that receives one.
         */
        void submitData(String accountHolder, String accountNumber);

    }

    interface View {
        void toggleWait(boolean isShow);

        void showDialogBankList(List<BankItem> bankList);

        void showSnackbar(String message, Utils.SnackBarType snackBarType);

        /**
         * The update form is given an int user id along with the document type.
         */
        void showDocumentDetailUpdate(String documentType, int userId);

        void showErrorBankAccHolder();

        void showErrorBankName();

        void showErrorBankAccNumber();

        void clearError();

        void showDocumentDetailView(String documentType, CompanyInfoProfileDocumentResponseModel bankDocument);

        /**
         * The read-only form gets the bank document model, while setDataEdit below gets only the
         * three strings.
         */
        void setDataView(String bankName, String bankAccHolderName, String bankAccNumber, CompanyInfoProfileDocumentResponseModel bankDocument);

        void setDataEdit(String bankName, String bankAccHolderName, String bankAccNumber);

        void onSuccess(String message);

        void logout(String message);
    }
}
