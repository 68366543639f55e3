/*
 * One address stop in a job-list entry, read-only once Gson fills it: its type and status plus
 * city and state, without a street.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.joblist;

import com.google.gson.annotations.SerializedName;

public class AddressArray {

    @SerializedName("type")
    private String mType;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("city")
    private String mCity;
    @SerializedName("state")
    private String mState;

    public String getType() {
        return mType;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getCity() {
        return mCity;
    }

    public String getState() {
        return mState;
    }
}
