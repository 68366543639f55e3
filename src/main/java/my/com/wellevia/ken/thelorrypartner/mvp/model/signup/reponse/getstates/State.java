/*
 * One state entry from the states list response, each JSON key mapped by @SerializedName to a
 * field behind plain getters and setters. The created and updated timestamps and data_status are
 * kept as raw strings with no parsing, so any date handling or status check has to happen in the
 * caller.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.signup.reponse.getstates;

import com.google.gson.annotations.SerializedName;

public class State {

    @SerializedName("country")
    private String mCountry;
    @SerializedName("created_datetime")
    private String mCreatedDatetime;
    @SerializedName("data_status")
    private String mDataStatus;
    @SerializedName("id")
    private String mId;
    /**
     * Typed Object, so Gson picks the runtime type from the JSON value: a string stays a String, a
     * number such as 10 becomes a Double 10.0, and null stays null; check the type before casting.
     */
    @SerializedName("state_code")
    private Object mStateCode;
    @SerializedName("state_name")
    private String mStateName;
    @SerializedName("updated_datetime")
    private String mUpdatedDatetime;

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String mCountry) {
        this.mCountry = mCountry;
    }

    public String getCreatedDatetime() {
        return mCreatedDatetime;
    }

    public void setCreatedDatetime(String mCreatedDatetime) {
        this.mCreatedDatetime = mCreatedDatetime;
    }

    public String getDataStatus() {
        return mDataStatus;
    }

    public void setDataStatus(String mDataStatus) {
        this.mDataStatus = mDataStatus;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    /**
     * Returns that same Object; calling toString on a numeric code gives "10.0", not "10".
     */
    public Object getStateCode() {
        return mStateCode;
    }

    public void setStateCode(Object mStateCode) {
        this.mStateCode = mStateCode;
    }

    public String getStateName() {
        return mStateName;
    }

    public void setStateName(String mStateName) {
        this.mStateName = mStateName;
    }

    public String getUpdatedDatetime() {
        return mUpdatedDatetime;
    }

    public void setUpdatedDatetime(String mUpdatedDatetime) {
        this.mUpdatedDatetime = mUpdatedDatetime;
    }

}
