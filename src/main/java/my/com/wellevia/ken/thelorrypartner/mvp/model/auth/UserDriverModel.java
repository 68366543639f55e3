/*
 * Driver details nested under the "driver" key of UserModelV. Gson maps each snake_case JSON key
 * to one String field, and the getters and setters only read and write those fields with no
 * checks.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.auth;

import com.google.gson.annotations.SerializedName;

public class UserDriverModel {
    @SerializedName("driver_number")
    private String mDriverNumber;
    /**
     * The id is a String here, while UserModelV keeps userId as an int. Comparing the two needs a
     * conversion such as Integer.parseInt(getId()), which throws NumberFormatException on
     * non-numeric text and on null.
     */
    @SerializedName("id")
    private String mId;
    /**
     * profile_picture_url is stored exactly as received, with no parsing or check, so null or
     * empty values reach callers unchanged.
     */
    @SerializedName("profile_picture_url")
    private String mProfilePictureUrl;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("user_fullname")
    private String mUserFullname;
    @SerializedName("user_group")
    private String mUserGroup;
    @SerializedName("user_ic")
    private String mUserIc;
    @SerializedName("user_phone")
    private String mUserPhone;

    public String getDriverNumber() {
        return mDriverNumber;
    }

    public void setDriverNumber(String driverNumber) {
        mDriverNumber = driverNumber;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getProfilePictureUrl() {
        return mProfilePictureUrl;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        mProfilePictureUrl = profilePictureUrl;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getUserFullname() {
        return mUserFullname;
    }

    public void setUserFullname(String userFullname) {
        mUserFullname = userFullname;
    }

    public String getUserGroup() {
        return mUserGroup;
    }

    public void setUserGroup(String userGroup) {
        mUserGroup = userGroup;
    }

    public String getUserIc() {
        return mUserIc;
    }

    public void setUserIc(String userIc) {
        mUserIc = userIc;
    }

    public String getUserPhone() {
        return mUserPhone;
    }

    public void setUserPhone(String userPhone) {
        mUserPhone = userPhone;
    }

}
