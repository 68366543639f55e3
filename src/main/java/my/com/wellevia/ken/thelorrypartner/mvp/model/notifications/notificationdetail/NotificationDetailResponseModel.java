/*
 * Top-level notification-detail response: a status flag, a message and the "return" payload that
 * holds the announcement.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.notifications.notificationdetail;

import com.google.gson.annotations.SerializedName;

public class NotificationDetailResponseModel {

    /**
     * Status is a boxed Boolean, so it is null when the key is absent, and using getStatus()
     * directly in an if would then throw a NullPointerException.
     */
    @SerializedName("status")
    private Boolean mStatus;
    @SerializedName("return")
    private NotificationDetailReturnResponseModel mReturn;
    @SerializedName("msg")
    private String mMsg;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public NotificationDetailReturnResponseModel getReturn() {
        return mReturn;
    }

    public void setReturn(NotificationDetailReturnResponseModel mReturn) {
        this.mReturn = mReturn;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean mStatus) {
        this.mStatus = mStatus;
    }
}
