/*
 * Defines the view and presenter pair for sign-up. The presenter holds the vendor and driver
 * request models and exposes them through getters and setters. It registers the vendor and the
 * driver and then can log in.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.activities;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.company.SignUpVendorRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.individual.SignUpDriverRequestModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public interface SignUpContract {

    interface Presenter {

        void setVendorRequestModel(SignUpVendorRequestModel vendorRequestModel);

        void setDriverRequestModel(SignUpDriverRequestModel driverRequestModel);

        SignUpVendorRequestModel getVendorRequestModel();

        SignUpDriverRequestModel getDriverRequestModel();

        void setView(View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService);

        void registerVendor();

        /**
         * registerDriver takes the vendor id as an int, separately from registerVendor.
         */
        void registerDriver(int vendorId);

        void login(String username, String password);

        void unSubscribe();
    }

    interface View {
        void showToast(String message, int length);

        void toggleWait(String message, boolean status);

        /**
         * Hands back the email and password, in the same order that login takes its two strings,
         * so the view can pass them on to login.
         */
        void onSuccessRegistration(String email, String password);

        void onSuccessLogin();

        void onFailedLogin();

        void logout(String message);
    }

}
