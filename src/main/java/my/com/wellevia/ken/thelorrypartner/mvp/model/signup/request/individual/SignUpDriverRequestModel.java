/*
 * Individual driver sign-up body that Gson serializes as email, password, fullName, shortName,
 * phoneNumber and vendorId; each string field has a getter and a setter.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.individual;

import com.google.gson.annotations.SerializedName;

public class SignUpDriverRequestModel {

    @SerializedName("email")
    private String mEmail;
    @SerializedName("password")
    private String mPassword;
    @SerializedName("fullName")
    private String mFullName;
    @SerializedName("shortName")
    private String mShortName;
    @SerializedName("phoneNumber")
    private String mPhoneNumber;
    /**
     * As a primitive int it is always written, sending 0 when setVendorId was never called; with
     * no getter, it is read back only through serialization.
     */
    @SerializedName("vendorId")
    private int mVendorId;

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public String getFullName() {
        return mFullName;
    }

    public void setFullName(String fullName) {
        mFullName = fullName;
    }

    public String getShortName() {
        return mShortName;
    }

    public void setShortName(String shortName) {
        mShortName = shortName;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public void setVendorId(int vendorId) {
        mVendorId = vendorId;
    }
}
