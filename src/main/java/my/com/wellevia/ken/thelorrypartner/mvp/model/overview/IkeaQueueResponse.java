/*
 * Carries the queue details that Gson reads from the queue object of OverviewReturnResponseModel:
 * a location, a name and a queue number.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.overview;

import com.google.gson.annotations.SerializedName;

public class IkeaQueueResponse {

    /**
     * The location and name are null when their keys are absent.
     */
    @SerializedName("queue_location")
    private String mQueueLocation;

    @SerializedName("queue_name")
    private String mQueueName;

    /**
     * This field is a primitive, so an absent "queue_no" gives 0 rather than null, and a caller
     * can't tell "no number" from number 0 by this field alone.
     */
    @SerializedName("queue_no")
    private int mQueueNo;

    public String getQueueLocation() {
        return mQueueLocation;
    }

    public void setQueueLocation(String mQueueLocation) {
        this.mQueueLocation = mQueueLocation;
    }

    public String getQueueName() {
        return mQueueName;
    }

    public void setQueueName(String mQueueName) {
        this.mQueueName = mQueueName;
    }

    public int getQueueNo() {
        return mQueueNo;
    }

    public void setQueueNo(int mQueueNo) {
        this.mQueueNo = mQueueNo;
    }
}
