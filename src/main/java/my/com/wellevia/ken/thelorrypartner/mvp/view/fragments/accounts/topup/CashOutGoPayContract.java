/*
 * Links a GoPay cash-out screen to its presenter. setView supplies the view, preferences manager,
 * network service and the amount, so cashout itself takes only the beneficiary name, phone number
 * and email.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.topup;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public interface CashOutGoPayContract {
    interface Presenter {
        void setView(View view, SharedPrefManagerV mSharedPrefManager, NetworkServiceV mNetworkService, String amount);
        void cashout(String beneficiaryName, String phoneNumber, String email);
        void unSubscribe();
    }

    interface View {
        void toggleWait(boolean show);
        void showToast(String msg);
        void showSnackbar(String msg, Utils.SnackBarType type);
        void logout(String msg);
        void onSuccess(String message);
    }
}
