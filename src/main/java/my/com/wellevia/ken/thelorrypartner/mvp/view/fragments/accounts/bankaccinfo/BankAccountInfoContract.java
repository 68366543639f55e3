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

        void getBankList(boolean forceRefresh);

        void setSelectedBank(String bankName);

        void validateData(String accHolderName, String accNumber, String selectedBankName);

        void showDialogBankList();

        void showDocumentDetailPage(String documentName);

        void submitData(String accountHolder, String accountNumber);

    }

    interface View {
        void toggleWait(boolean isShow);

        void showDialogBankList(List<BankItem> bankList);

        void showSnackbar(String message, Utils.SnackBarType snackBarType);

        void showDocumentDetailUpdate(String documentUrl, int uploadDate);

        void showErrorBankAccHolder();

        void showErrorBankName();

        void showErrorBankAccNumber();

        void clearError();

        void showDocumentDetailView(String fileName, CompanyInfoProfileDocumentResponseModel bankDocument);

        void setDataView(String accountHolder, String accountNumber, String bankName, CompanyInfoProfileDocumentResponseModel bankDocument);

        void setDataEdit(String accountHolder, String accountNumber, String bankName);

        void onSuccess(String message);

        void logout(String message);
    }
}
