/*
 * Request body for adding a driver: six String fields with setters only, mapped to camelCase JSON
 * keys.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.drivers.add.request;

import com.google.gson.annotations.SerializedName;

public class DriverAddRequestModel {

    /**
     * A field left unset stays null and Gson omits it, so the body holds only the fields that were
     * set.
     */
    @SerializedName("fullName")
    private String mFullName;
    @SerializedName("shortName")
    private String mShortName;
    @SerializedName("phoneNumber")
    private String mPhoneNumber;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("role")
    private String mRole;
    /**
     * profilePic is a String like the other fields, so whatever text is set is sent as is.
     */
    @SerializedName("profilePic")
    private String mProfilePic;

    public void setFullName(String fullName) {
        mFullName = fullName;
    }

    public void setShortName(String shortName) {
        mShortName = shortName;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public void setRole(String role) {
        mRole = role;
    }

    public void setProfilePic(String profilePic) {
        mProfilePic = profilePic;
    }

}
