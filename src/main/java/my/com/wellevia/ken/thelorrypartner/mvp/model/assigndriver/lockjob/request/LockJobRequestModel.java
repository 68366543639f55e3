/*
 * Carries the job and user identifiers for a lock-job request. Gson maps the two boxed Long fields
 * to the JSON keys "jobId" and "userId". Either one stays null until it is set.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.lockjob.request;

import com.google.gson.annotations.SerializedName;

public class LockJobRequestModel {

    @SerializedName("jobId")
    private Long mJobId;
    @SerializedName("userId")
    private Long mUserId;

    public Long getJobId() {
        return mJobId;
    }

    public void setJobId(Long jobId) {
        mJobId = jobId;
    }

    public Long getUserId() {
        return mUserId;
    }

    public void setUserId(Long userId) {
        mUserId = userId;
    }

}
