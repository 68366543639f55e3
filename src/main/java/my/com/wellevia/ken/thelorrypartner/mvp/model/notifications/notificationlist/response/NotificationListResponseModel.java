package my.com.wellevia.ken.thelorrypartner.mvp.model.notifications.notificationlist.response;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the list call. status is a boxed Boolean and is null when its key is missing, so
 * compare with Boolean.TRUE.equals rather than unboxing.
 */
public class NotificationListResponseModel {

    @SerializedName("status")
    private Boolean mStatus;
    /**
     * "return" is a Java keyword, hence the field name mReturn.
     */
    @SerializedName("return")
    private NotificationListReturnResponseModel mReturn;
    @SerializedName("msg")
    private String mMsg;

    /**
     * Get status
     *
     * @return status
     */
    public Boolean getStatus() {
        return mStatus;
    }

    /**
     * Set status
     *
     * @param mStatus
     */
    public void setStatus(Boolean mStatus) {
        this.mStatus = mStatus;
    }

    /**
     * Get return
     *
     * @return return
     */
    public NotificationListReturnResponseModel getReturn() {
        return mReturn;
    }

    /**
     * Set return
     *
     * @param mReturn
     */
    public void setReturn(NotificationListReturnResponseModel mReturn) {
        this.mReturn = mReturn;
    }

    /**
     * Get msg
     *
     * @return msg
     */
    public String getMsg() {
        return mMsg;
    }

    /**
     * Set msg
     *
     * @param mMsg
     */
    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }
}
