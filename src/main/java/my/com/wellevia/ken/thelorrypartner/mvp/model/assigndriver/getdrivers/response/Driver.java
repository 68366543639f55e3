/*
 * Holds one driver entry from the drivers-and-vehicles reply. Gson fills each annotated field from
 * the JSON key named in its @SerializedName, and the getters and setters pass those values through
 * unchanged. Most keys are held as strings, a few as untyped Objects, and is_available as a
 * primitive boolean. The chosenDriver flag has no @SerializedName, so it stays false unless
 * setChosenDriver sets it or the JSON happens to carry a chosenDriver key.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.getdrivers.response;

import com.google.gson.annotations.SerializedName;

/**
 * With no declared constructor Gson uses the implicit no-argument one, so every field starts null
 * or false and any key missing from the JSON leaves its field at that default.
 */
public class Driver {

    /**
     * Gson's string reader also accepts JSON numbers and booleans and keeps their text, so an id
     * sent as 42 or as "42" both read back as "42"; a JSON object or array under a String key
     * makes parsing fail.
     */
    @SerializedName("access_token")
    private String mAccessToken;
    @SerializedName("access_token_expiry_datetime")
    private String mAccessTokenExpiryDatetime;
    @SerializedName("account_status")
    private String mAccountStatus;
    @SerializedName("avatar_path")
    private String mAvatar;
    @SerializedName("beta_user")
    private String mBetaUser;
    /**
     * Object fields take whatever JSON shape arrives: Gson turns a number into a Double (7 becomes
     * 7.0), text into a String, an object into a map, an array into a list and null into null.
     * Callers must check the type before casting.
     */
    @SerializedName("bt_id")
    private Object mBtId;
    @SerializedName("bt_token")
    private Object mBtToken;
    @SerializedName("company_id")
    private String mCompanyId;
    @SerializedName("created_datetime")
    private String mCreatedDatetime;
    @SerializedName("data_status")
    private String mDataStatus;
    @SerializedName("distribution_account")
    private String mDistributionAccount;
    /**
     * The id is text, so comparing two drivers' ids needs equals rather than ==; "12" from one
     * reply and "12" from another are distinct String objects.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("is_btm")
    private String mIsBtm;
    @SerializedName("last_login")
    private String mLastLogin;
    /**
     * Latitude and longitude are kept as text. Anything that needs numbers must parse them, for
     * example Double.parseDouble("3.1"). A null value throws NullPointerException and an empty
     * string throws NumberFormatException.
     */
    @SerializedName("lat")
    private String mLat;
    /**
     * license_expiry is read as a String while license_validity below is an untyped Object, so the
     * two need different handling even though both come from the same reply.
     */
    @SerializedName("license_expiry")
    private String mLicenseExpiry;
    @SerializedName("license_validity")
    private Object mLicenseValidity;
    @SerializedName("lng")
    private String mLng;
    @SerializedName("online_status")
    private String mOnlineStatus;
    @SerializedName("online_transport")
    private Object mOnlineTransport;
    /**
     * The password and user_password keys map to separate fields. Gson fills each one
     * independently, and neither setter touches the other.
     */
    @SerializedName("password")
    private String mPassword;
    @SerializedName("platform")
    private String mPlatform;
    /**
     * registration_token is an untyped Object, while registration_token_v2 below is a String. Each
     * key is read on its own, and a reply may fill either, both or neither.
     */
    @SerializedName("registration_token")
    private Object mRegistrationToken;
    @SerializedName("registration_token_v2")
    private String mRegistrationTokenV2;
    @SerializedName("remarks")
    private String mRemarks;
    @SerializedName("reset_password_token")
    private Object mResetPasswordToken;
    @SerializedName("reset_password_token_expiry")
    private Object mResetPasswordTokenExpiry;
    @SerializedName("salt")
    private String mSalt;
    @SerializedName("test_user")
    private String mTestUser;
    @SerializedName("user_email")
    private String mUserEmail;
    @SerializedName("user_fullname")
    private String mUserFullname;
    @SerializedName("user_group")
    private String mUserGroup;
    @SerializedName("user_ic")
    private String mUserIc;
    @SerializedName("user_owedfare")
    private String mUserOwedfare;
    @SerializedName("user_password")
    private String mUserPassword;
    @SerializedName("user_phone")
    private String mUserPhone;
    @SerializedName("username")
    private String mUsername;
    @SerializedName("vocasional_expiry")
    private Object mVocasionalExpiry;
    /**
     * A missing or null is_available key leaves this primitive at false, so such a driver reads as
     * unavailable. A JSON string here is read with Boolean.parseBoolean, so "1" gives false, and a
     * JSON number makes parsing fail.
     */
    @SerializedName("is_available")
    private boolean isAvailable;

    private boolean chosenDriver;

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String mAccessToken) {
        this.mAccessToken = mAccessToken;
    }

    public String getAccessTokenExpiryDatetime() {
        return mAccessTokenExpiryDatetime;
    }

    public void setAccessTokenExpiryDatetime(String mAccessTokenExpiryDatetime) {
        this.mAccessTokenExpiryDatetime = mAccessTokenExpiryDatetime;
    }

    public String getAccountStatus() {
        return mAccountStatus;
    }

    public void setAccountStatus(String mAccountStatus) {
        this.mAccountStatus = mAccountStatus;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String mAvatar) {
        this.mAvatar = mAvatar;
    }

    public String getBetaUser() {
        return mBetaUser;
    }

    public void setBetaUser(String mBetaUser) {
        this.mBetaUser = mBetaUser;
    }

    /**
     * Returns the raw object Gson produced for bt_id. If the key held a number, this is a Double,
     * not an Integer or Long.
     */
    public Object getBtId() {
        return mBtId;
    }

    public void setBtId(Object mBtId) {
        this.mBtId = mBtId;
    }

    public Object getBtToken() {
        return mBtToken;
    }

    public void setBtToken(Object mBtToken) {
        this.mBtToken = mBtToken;
    }

    public String getCompanyId() {
        return mCompanyId;
    }

    public void setCompanyId(String mCompanyId) {
        this.mCompanyId = mCompanyId;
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

    public String getDistributionAccount() {
        return mDistributionAccount;
    }

    public void setDistributionAccount(String mDistributionAccount) {
        this.mDistributionAccount = mDistributionAccount;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getIsBtm() {
        return mIsBtm;
    }

    public void setIsBtm(String mIsBtm) {
        this.mIsBtm = mIsBtm;
    }

    public String getLastLogin() {
        return mLastLogin;
    }

    public void setLastLogin(String mLastLogin) {
        this.mLastLogin = mLastLogin;
    }

    public String getLat() {
        return mLat;
    }

    public void setLat(String mLat) {
        this.mLat = mLat;
    }

    public String getLicenseExpiry() {
        return mLicenseExpiry;
    }

    public void setLicenseExpiry(String mLicenseExpiry) {
        this.mLicenseExpiry = mLicenseExpiry;
    }

    public Object getLicenseValidity() {
        return mLicenseValidity;
    }

    public void setLicenseValidity(Object mLicenseValidity) {
        this.mLicenseValidity = mLicenseValidity;
    }

    public String getLng() {
        return mLng;
    }

    public void setLng(String mLng) {
        this.mLng = mLng;
    }

    public String getOnlineStatus() {
        return mOnlineStatus;
    }

    public void setOnlineStatus(String mOnlineStatus) {
        this.mOnlineStatus = mOnlineStatus;
    }

    public Object getOnlineTransport() {
        return mOnlineTransport;
    }

    public void setOnlineTransport(Object mOnlineTransport) {
        this.mOnlineTransport = mOnlineTransport;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String mPassword) {
        this.mPassword = mPassword;
    }

    public String getPlatform() {
        return mPlatform;
    }

    public void setPlatform(String mPlatform) {
        this.mPlatform = mPlatform;
    }

    public Object getRegistrationToken() {
        return mRegistrationToken;
    }

    public void setRegistrationToken(Object mRegistrationToken) {
        this.mRegistrationToken = mRegistrationToken;
    }

    public String getRegistrationTokenV2() {
        return mRegistrationTokenV2;
    }

    public void setRegistrationTokenV2(String mRegistrationTokenV2) {
        this.mRegistrationTokenV2 = mRegistrationTokenV2;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public void setRemarks(String mRemarks) {
        this.mRemarks = mRemarks;
    }

    public Object getResetPasswordToken() {
        return mResetPasswordToken;
    }

    public void setResetPasswordToken(Object mResetPasswordToken) {
        this.mResetPasswordToken = mResetPasswordToken;
    }

    public Object getResetPasswordTokenExpiry() {
        return mResetPasswordTokenExpiry;
    }

    public void setResetPasswordTokenExpiry(Object mResetPasswordTokenExpiry) {
        this.mResetPasswordTokenExpiry = mResetPasswordTokenExpiry;
    }

    public String getSalt() {
        return mSalt;
    }

    public void setSalt(String mSalt) {
        this.mSalt = mSalt;
    }

    public String getTestUser() {
        return mTestUser;
    }

    public void setTestUser(String mTestUser) {
        this.mTestUser = mTestUser;
    }

    public String getUserEmail() {
        return mUserEmail;
    }

    public void setUserEmail(String mUserEmail) {
        this.mUserEmail = mUserEmail;
    }

    public String getUserFullname() {
        return mUserFullname;
    }

    public void setUserFullname(String mUserFullname) {
        this.mUserFullname = mUserFullname;
    }

    public String getUserGroup() {
        return mUserGroup;
    }

    public void setUserGroup(String mUserGroup) {
        this.mUserGroup = mUserGroup;
    }

    public String getUserIc() {
        return mUserIc;
    }

    public void setUserIc(String mUserIc) {
        this.mUserIc = mUserIc;
    }

    public String getUserOwedfare() {
        return mUserOwedfare;
    }

    public void setUserOwedfare(String mUserOwedfare) {
        this.mUserOwedfare = mUserOwedfare;
    }

    public String getUserPassword() {
        return mUserPassword;
    }

    public void setUserPassword(String mUserPassword) {
        this.mUserPassword = mUserPassword;
    }

    public String getUserPhone() {
        return mUserPhone;
    }

    public void setUserPhone(String mUserPhone) {
        this.mUserPhone = mUserPhone;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String mUsername) {
        this.mUsername = mUsername;
    }

    public Object getVocasionalExpiry() {
        return mVocasionalExpiry;
    }

    public void setVocasionalExpiry(Object mVocasionalExpiry) {
        this.mVocasionalExpiry = mVocasionalExpiry;
    }

    /**
     * Gson reads and writes the field directly and never calls these accessors, so changing their
     * names has no effect on parsing.
     */
    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public boolean isChosenDriver() {
        return chosenDriver;
    }

    /**
     * Only this driver's flag changes. Nothing in this class clears the flag on other Driver
     * objects, so keeping a single chosen driver in a list is up to the caller.
     */
    public void setChosenDriver(boolean chosenDriver) {
        this.chosenDriver = chosenDriver;
    }

}
