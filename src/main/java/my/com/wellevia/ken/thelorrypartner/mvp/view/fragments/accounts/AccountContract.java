/*
 * Defines the account screen's contract. The presenter, given its View and services through
 * setView, loads account data, answers whether app switching is permitted, switches product
 * version, and opens bank-info and avatar pages. The View renders the data and the loading and
 * error states, shows or hides an inactive-account state, and navigates. Two callbacks report the
 * outcome of the account-detail and version-switch requests.
 */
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

        /**
         * This is the only presenter method here that returns a value directly.
         */
        boolean isAppSwitchPermission();

        void switchVersion(int productVersion);

        void openBankAccInfoPage();

        void viewAvatarImage();
    }

    interface View {
        void toggleLoadingDialog(boolean isShow);

        /**
         * The password string travels beside the response model instead of inside it.
         */
        void setData(int userGroup, String country, AccountReturnResponseModel returnResponseModel, String password);

        void setupView(int userGroup, String country);

        void toggleErrorLayout(boolean isShow, String message);

        void logout(String message);

        /**
         * Receives the same data as setData, plus pending, suspended and has-vehicle flags.
         */
        void showInActivedAccount(String country, int userGroup, boolean isPending, boolean isSuspended, AccountReturnResponseModel returnResponseModel, String password, boolean hasVehicle);

        void hideInActivedAccount();

        void showToast(String message);

        void showWait();

        /**
         * Bank details reach the view as three separate strings, not as a model object.
         */
        void openBankAccInfoPage(String bankName, String bankAccNo, String bankAccHolderName);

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
