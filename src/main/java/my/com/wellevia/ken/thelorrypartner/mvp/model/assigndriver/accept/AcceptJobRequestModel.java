/*
 * Request body for accepting a job. It holds the driver, job and user ids, the plate number and a
 * lock key, and Gson writes each field under the camelCase key in its annotation.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.accept;

import com.google.gson.annotations.SerializedName;

public class AcceptJobRequestModel {

    /**
     * Primitive ints default to 0 and Gson always writes them, so an unset id is sent as 0 rather
     * than left out; the same applies to jobId and userId.
     */
    @SerializedName("driverId")
    private int mDriverId;
    @SerializedName("jobId")
    private int mJobId;
    @SerializedName("lockKey")
    private String mLockKey;
    @SerializedName("plateNumber")
    private String mPlateNumber;
    @SerializedName("userId")
    private int mUserId;

    public int getDriverId() {
        return mDriverId;
    }

    public void setDriverId(int driverId) {
        mDriverId = driverId;
    }

    public int getJobId() {
        return mJobId;
    }

    public void setJobId(int jobId) {
        mJobId = jobId;
    }

    public String getLockKey() {
        return mLockKey;
    }

    public void setLockKey(String lockKey) {
        mLockKey = lockKey;
    }

    public String getPlateNumber() {
        return mPlateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        mPlateNumber = plateNumber;
    }

    public int getUserId() {
        return mUserId;
    }

    public void setUserId(int userId) {
        mUserId = userId;
    }

}
