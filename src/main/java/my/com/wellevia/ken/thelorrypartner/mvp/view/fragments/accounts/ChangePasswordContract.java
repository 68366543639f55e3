/*
 * Defines the change-password contract. The presenter takes the old, new and confirmation
 * passwords. The View has an error marker for each field and one for a mismatch, a clearErrorTil
 * reset, and success, failure and logout outcomes. ChangePasswordCallback carries the request
 * result.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public interface ChangePasswordContract {
    interface Presenter {
        void unSubscribe();

        void setView(View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService);

        /**
         * All three inputs arrive as raw strings. Any problems with them are reported through the
         * View's four error setters, not through a return value.
         */
        void submitPassword(String oldPassword, String newPassword, String confirmPassword);

    }

    interface View {

        void toggleWait(boolean isShow);

        void setErrorOldPassword();

        void setErrorNewPassword();

        void setErrorNewConfirmPassword();

        void setErrorNotMatching();

        void clearErrorTil();

        void logout(String message);

        void onSuccess(String message);

        void onFailed(String message);
    }

    interface ChangePasswordCallback {
        void onSuccess(String message);

        void onFailed(int errorCode, String errorMessage);
    }
}
