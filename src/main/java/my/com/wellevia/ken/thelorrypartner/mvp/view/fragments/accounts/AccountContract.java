package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.AccountResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.AccountReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public interface AccountContract {
    interface Presenter {
        void setView(View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService);

        void unSubscribe();

        void getData();

        boolean isAppSwitchPermission();

        void switchVersion(int status);

        void openBankAccInfoPage();

        void viewAvatarImage();
    }

    interface View {
        void toggleLoadingDialog(boolean isShow);

        void setData(int accountFlag, String role, AccountReturnResponseModel returnResponseModel, String vNo);

        void setupView(int accountCategory, String subOperatorName);

        void toggleErrorLayout(boolean isShow, String message);

        void logout(String message);

        void showInActivedAccount(String status, int type, boolean disableLogout, boolean disableChat, AccountReturnResponseModel returnResponseModel, String phoneNo, boolean pending);

        void hideInActivedAccount();

        void showToast(String message);

        void showWait();

        void openBankAccInfoPage(String accNo, String accName, String bankName);

        void viewAvatarImage(String avatarUrl);
    }

    interface AccountDetailsCallback {
        void onSuccess(AccountResponseModel returnResponseModel);

        void onFailed(int errorCode, String errorMessage);
    }

    interface SwitchVersionCallback {
        void onSuccess(String message);

        void onFailed(int errorCode, String errorMessage);
    }
}
