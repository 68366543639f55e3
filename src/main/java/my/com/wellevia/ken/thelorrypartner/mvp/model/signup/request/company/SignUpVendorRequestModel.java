/*
 * Company sign-up form data that serves both as the JSON request body and as the holder for the
 * screen's selection positions. Gson writes the nine annotated fields under their keys, and the
 * two transient position fields stay on the device.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.company;

import com.google.gson.annotations.SerializedName;

public class SignUpVendorRequestModel {

    @SerializedName("companyType")
    private String mCompanyType;
    @SerializedName("companyName")
    private String mCompanyName;
    @SerializedName("email")
    private String mEmail;
    /**
     * Country and state have setters only, so their text leaves this object only through
     * serialization.
     */
    @SerializedName("country")
    private String mCountry;
    @SerializedName("state")
    private String mState;
    @SerializedName("street")
    private String mStreet;
    @SerializedName("city")
    private String mCity;
    @SerializedName("zip")
    private String mZip;
    /**
     * The phone number is kept as a string, so leading zeros and a plus sign survive.
     */
    @SerializedName("phoneNumber")
    private String mPhoneNumber;

    /**
     * transient keeps these out of Gson output and out of Java serialization, so they never reach
     * the server; they stay 0 until set.
     */
    private transient int mCountryPosition;
    private transient int mStatePosition;

    public String getCompanyType() {
        return mCompanyType;
    }

    public void setCompanyType(String companyType) {
        mCompanyType = companyType;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String companyName) {
        mCompanyName = companyName;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public void setState(String state) {
        mState = state;
    }

    public String getStreet() {
        return mStreet;
    }

    public void setStreet(String street) {
        mStreet = street;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getZip() {
        return mZip;
    }

    public void setZip(String zip) {
        mZip = zip;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public int getCountryPosition() {
        return mCountryPosition;
    }

    public void setCountryPosition(int countryPosition) {
        mCountryPosition = countryPosition;
    }

    public int getStatePosition() {
        return mStatePosition;
    }

    public void setStatePosition(int statePosition) {
        mStatePosition = statePosition;
    }
}
