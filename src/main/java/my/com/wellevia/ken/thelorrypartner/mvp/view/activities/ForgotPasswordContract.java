/*
 * Defines the view and presenter pair for password recovery. The presenter is bound through
 * setView, forgotPassword runs the request for an email, and the view reports the result through a
 * toast, a wait indicator and a field error. unSubscribe releases the view.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.activities;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public interface ForgotPasswordContract {

    interface View {

        void onSuccess();
        void showToast(String message);
        void toggleWait(String message, boolean status);
        /**
         * The error arrives as an int and is cleared by removeTextError.
         */
        void showTextError(int errorRes);
        void removeTextError();
        void finish();
    }

    interface Presenter {

        void setView(View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService);
        void forgotPassword(String email);
        void unSubscribe();
    }

}
