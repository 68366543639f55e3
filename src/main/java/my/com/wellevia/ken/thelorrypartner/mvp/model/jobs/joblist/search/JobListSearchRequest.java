/*
 * Holds the filter values of a job-list search and carries them both as a Gson-mapped object and
 * as a Java-serializable one; callers fill it through the setters and read it back through the
 * getters, with no checks or conversion in between.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.joblist.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class JobListSearchRequest implements Serializable {
    /**
     * The pickup date-times are plain strings, so no format is checked or parsed here and whatever
     * text a caller sets is what gets serialized.
     */
    @SerializedName("pickupEndDatetime")
    private String mPickupEndDatetime;

    @SerializedName("jobNumber")
    private String mJobNumber;

    @SerializedName("pickupStartDatetime")
    private String mPickupStartDatetime;

    /**
     * setJobType stores the caller's list reference as is, so later changes to that list also
     * change this request.
     */
    @SerializedName("jobType")
    private ArrayList<String> mJobType;

    /**
     * Unlike the other fields, position has no SerializedName, so its JSON key follows the Gson
     * naming policy in use; Java serialization still writes it like any other non-transient field.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Get pickupEndDatetime
     *
     * @return pickupEndDatetime
     */
    public String getPickupEndDatetime() {
        return mPickupEndDatetime;
    }

    /**
     * Set pickupEndDatetime
     *
     * @param mPickupEndDatetime
     */
    public void setPickupEndDatetime(String mPickupEndDatetime) {
        this.mPickupEndDatetime = mPickupEndDatetime;
    }

    /**
     * Get pickupStartDatetime
     *
     * @return pickupStartDatetime
     */
    public String getPickupStartDatetime() {
        return mPickupStartDatetime;
    }

    /**
     * Set pickupStartDatetime
     *
     * @param mPickupStartDatetime
     */
    public void setPickupStartDatetime(String mPickupStartDatetime) {
        this.mPickupStartDatetime = mPickupStartDatetime;
    }

    /**
     * Get jobType
     *
     * @return jobType
     */
    public ArrayList<String> getJobType() {
        return mJobType;
    }

    /**
     * Set jobType
     *
     * @param mJobType
     */
    public void setJobType(ArrayList<String> mJobType) {
        this.mJobType = mJobType;
    }

    /**
     * Get jobNumber
     *
     * @return jobNumber
     */
    public String getJobNumber() {
        return mJobNumber;
    }

    /**
     * Set jobNumber
     *
     * @param mJobNumber
     */
    public void setJobNumber(String mJobNumber) {
        this.mJobNumber = mJobNumber;
    }
}
