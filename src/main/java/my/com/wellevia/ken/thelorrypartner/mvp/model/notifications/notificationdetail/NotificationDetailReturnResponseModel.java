/*
 * Sits between the detail response's "return" object and its single "announcement", so reading an
 * announcement takes getReturn().getAnnouncement(), and either step may yield null.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.notifications.notificationdetail;

import com.google.gson.annotations.SerializedName;

public class NotificationDetailReturnResponseModel {

    @SerializedName("announcement")
    private NotificationDetailAnnouncementResponseModel mAnnouncement;

    public NotificationDetailAnnouncementResponseModel getAnnouncement() {
        return mAnnouncement;
    }

    public void setAnnouncement(NotificationDetailAnnouncementResponseModel mAnnouncement) {
        this.mAnnouncement = mAnnouncement;
    }
}
