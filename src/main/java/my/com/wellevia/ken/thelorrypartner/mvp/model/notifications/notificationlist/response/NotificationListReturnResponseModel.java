/*
 * Holds the "announcements" array of a notification-list response; Gson fills it with one
 * NotificationListAnnouncementResponseModel per element, in the server's order.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.notifications.notificationlist.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationListReturnResponseModel {

    /**
     * The list is null, not empty, when the key is missing, so loops over getAnnouncements() need
     * a null check.
     */
    @SerializedName("announcements")
    private List<NotificationListAnnouncementResponseModel> mAnnouncements;

    /**
     * Get announcements
     *
     * @return announcements
     */
    public List<NotificationListAnnouncementResponseModel> getAnnouncements() {
        return mAnnouncements;
    }

    /**
     * Set announcements
     *
     * @param mAnnouncements
     */
    public void setAnnouncements(List<NotificationListAnnouncementResponseModel> mAnnouncements) {
        this.mAnnouncements = mAnnouncements;
    }
}
