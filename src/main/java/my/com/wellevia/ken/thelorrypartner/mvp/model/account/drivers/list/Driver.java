/*
 * One read-only driver entry from the list response, with snake_case JSON keys mapped onto
 * m-prefixed fields.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.drivers.list;

import com.google.gson.annotations.SerializedName;

public class Driver {

    /**
     * Every field is a String, including id and user_group. Numeric values therefore arrive as
     * text and need parsing before comparing with ints such as ConstantsV.USERGROUP_DRIVER.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("user_fullname")
    private String mUserFullname;
    @SerializedName("user_shortname")
    private String mUserShortname;
    @SerializedName("user_group")
    private String mUserGroup;
    @SerializedName("user_phone")
    private String mUserPhone;
    @SerializedName("driver_number")
    private String mDriverNumber;
    @SerializedName("status")
    private String mStatus;
    /**
     * A key absent from the JSON leaves its getter returning null.
     */
    @SerializedName("avatar_path")
    private String mAvatarPath;

    public String getId() {
        return mId;
    }

    public String getUserFullname() {
        return mUserFullname;
    }

    public String getUserShortname() {
        return mUserShortname;
    }

    public String getUserGroup() {
        return mUserGroup;
    }

    public String getUserPhone() {
        return mUserPhone;
    }

    public String getDriverNumber() {
        return mDriverNumber;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getAvatarPath() {
        return mAvatarPath;
    }

}
