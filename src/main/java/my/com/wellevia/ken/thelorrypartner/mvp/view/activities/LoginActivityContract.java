/*
 * Defines the view and presenter pair for login. The presenter validates credentials through the
 * username and password error hooks and drives the loading layout and wait indicator.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.activities;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public interface LoginActivityContract {

    interface Presenter {
        void setView(View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService);

        /**
         * showLoading lets a caller choose whether this login shows loading feedback.
         */
        void login(String username, String password, boolean showLoading);

        void unSubscribe();

    }

    interface View {


        void showUsernameError();

        void showPasswordError();

        void onSuccess();

        void showToast(String message, int length);

        void showErrorLayout(String error);

        void removeErrorLayout();

        /**
         * toggleWait takes a message plus a show flag, unlike the separate enable and disable
         * calls for the loading layout.
         */
        void toggleWait(String message, boolean show);
        void enableLoadingLayout();
        void disableLoadingLayout();

        void logout(String message);
        /**
         * Lets the view subscribe to a Firebase Cloud Messaging topic that the presenter chooses.
         */
        void registerFcmTopic(String topic);
    }
}
