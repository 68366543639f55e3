/*
 * Contract for the notification list screen. The presenter fetches the list for a language and
 * exposes the saved one through getSavedLanguage. NotificationListCallback delivers either the
 * response or an error code with a message. The view switches between wait, error, empty and list
 * states.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.notifications;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.notifications.notificationlist.response.NotificationListResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public interface NotificationContract {

    interface NotificationListCallback{
        void onSuccess(NotificationListResponseModel response);
        void onFailed(int errorCode, String errorMsg);
    }

    interface View{
        void toggleWait(boolean show);
        void toggleErrorLayout(boolean show, String errorMessage);
        void toggleEmptyLayout(boolean show);
        void showSnackbar(String message);
        void setList(NotificationListResponseModel data);
        void logout(String msg);
        /**
         * Account-status display takes a country and three flags: pending, inactive, and whether a
         * vehicle exists. hideInActivedAccount clears it.
         */
        void showInActivedAccount(String country, boolean isPending, boolean isInactive, boolean hasVehicle);
        void hideInActivedAccount();
    }

    interface Presenter{
        void setView(View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService);
        void getNotificationList(String language);
        void unSubscribe();
        String getSavedLanguage();
    }
}
