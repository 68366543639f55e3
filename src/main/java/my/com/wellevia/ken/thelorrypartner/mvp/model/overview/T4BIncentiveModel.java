/*
 * Incentive period record with from and to strings and a count of completed jobs, decoded from
 * JSON and changeable through setters.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.overview;

import com.google.gson.annotations.SerializedName;

public class T4BIncentiveModel {

    @SerializedName("from")
    private String mFrom;

    @SerializedName("to")
    private String mTo;

    /**
     * As an int, it stays 0 when the total_completed_jobs key is missing.
     */
    @SerializedName("total_completed_jobs")
    private int mTotalCompletedJobs;

    public String getFrom() {
        return mFrom;
    }

    public void setFrom(String mFrom) {
        this.mFrom = mFrom;
    }

    public String getTo() {
        return mTo;
    }

    public void setTo(String mTo) {
        this.mTo = mTo;
    }

    public int getTotalCompletedJobs() {
        return mTotalCompletedJobs;
    }

    public void setTotalCompletedJobs(int mTotalCompletedJobs) {
        this.mTotalCompletedJobs = mTotalCompletedJobs;
    }
}
