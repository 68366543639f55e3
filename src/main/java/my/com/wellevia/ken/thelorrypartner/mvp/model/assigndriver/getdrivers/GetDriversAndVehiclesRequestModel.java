/*
 * Carries the job id, lock key and user id sent when asking for drivers and vehicles; Gson writes
 * each field under the JSON key named in its @SerializedName.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.getdrivers;

import com.google.gson.annotations.SerializedName;

public class GetDriversAndVehiclesRequestModel {

    /**
     * An int that is never set goes out as 0, while an unset lock key stays null, and Gson leaves
     * null fields out of the JSON by default.
     */
    @SerializedName("jobId")
    private int mJobId;
    @SerializedName("lockKey")
    private String mLockKey;
    @SerializedName("userId")
    private int mUserId;

    public int getJobId() {
        return mJobId;
    }

    public void setJobId(int mJobId) {
        this.mJobId = mJobId;
    }

    public String getLockKey() {
        return mLockKey;
    }

    public void setLockKey(String mLockKey) {
        this.mLockKey = mLockKey;
    }

    public int getUserId() {
        return mUserId;
    }

    public void setUserId(int mUserId) {
        this.mUserId = mUserId;
    }

}
