/*
 * Contract for the detail screen of a single notification. The presenter loads by notification id.
 * NotificationDetailCallback reports a NotificationDetailResponseModel or an error code with a
 * message.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.notifications;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.notifications.notificationdetail.NotificationDetailAnnouncementResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.notifications.notificationdetail.NotificationDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public interface NotificationDetailContract {
    interface NotificationDetailCallback{
        void onSuccess(NotificationDetailResponseModel response);
        void onFailed(int errorCode, String errorMsg);
    }

    interface View{
        void toggleWait(boolean show);
        void toggleErrorLayout(boolean show, String message);
        void toggleEmptyLayout(boolean show);
        /**
         * Takes NotificationDetailAnnouncementResponseModel, a different type from the one the
         * callback's onSuccess delivers.
         */
        void setData(NotificationDetailAnnouncementResponseModel data);
        void logout(String message);
    }

    interface Presenter{
        void setView(View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV network);
        void getData(String notificationId);
        void unSubscribe();
    }
}
