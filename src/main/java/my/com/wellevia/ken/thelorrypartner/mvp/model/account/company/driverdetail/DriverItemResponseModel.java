/*
 * Holds one driver account as Gson reads it from the "driver" object of
 * DriverDetailsReturnResponseModel. Every field is a String filled by reflection from the JSON key
 * in its annotation; a JSON number or boolean is stored as its text, so 1 and "1" both read back
 * as "1", and a missing or null key leaves null. The accessors pass values through unchanged, with
 * no parsing, trimming or validation, so every flag, count, coordinate and timestamp here must be
 * converted by the code that reads it.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.company.driverdetail;

import com.google.gson.annotations.SerializedName;

/**
 * When Gson reads a reply, instances come from the implicit no-argument constructor; every field
 * starts null, and only keys present in the JSON overwrite it.
 */
public class DriverItemResponseModel {

    /**
     * The access token and its expiry arrive as two independent strings; nothing here compares the
     * expiry with the clock, so a caller that needs validity must parse and check it.
     */
    @SerializedName("access_token")
    private String mAccessToken;
    @SerializedName("access_token_expiry_datetime")
    private String mAccessTokenExpiryDatetime;
    /**
     * Account name, account number and bank are separate plain text fields. A number sent
     * unquoted, such as 12345, becomes "12345"; a leading zero survives only if the server quotes
     * the value, since a JSON number cannot carry one.
     */
    @SerializedName("account_name")
    private String mAccountName;
    @SerializedName("account_number")
    private String mAccountNumber;
    /**
     * Account, activity, data, online, vendor and plain status values are separate fields, and no
     * shared meaning is enforced here; each holds whatever code the server sent and must be
     * compared as a string.
     */
    @SerializedName("account_status")
    private String mAccountStatus;
    @SerializedName("activity_status")
    private String mActivityStatus;
    /**
     * Flags such as this permission, beta_user and test_user are strings too, so a check must
     * match the exact text sent: Gson turns a JSON true into "true", and a JSON 1 into "1".
     */
    @SerializedName("app_switch_permission")
    private String mAppSwitchPermission;
    @SerializedName("app_version")
    private String mAppVersion;
    @SerializedName("avatar")
    private String mAvatar;
    /**
     * The ban lift time is raw text; null means the key was absent or null, and this class does
     * not tell those cases apart.
     */
    @SerializedName("ban_lift_datetime")
    private String mBanLiftDatetime;
    @SerializedName("bank")
    private String mBank;
    @SerializedName("beta_user")
    private String mBetaUser;
    /**
     * The bt_id and bt_token pair is stored as received, and no link between the two is checked
     * here.
     */
    @SerializedName("bt_id")
    private String mBtId;
    @SerializedName("bt_token")
    private String mBtToken;
    /**
     * Company id and name sit side by side; setting one never updates the other.
     */
    @SerializedName("company_id")
    private String mCompanyId;
    @SerializedName("company_name")
    private String mCompanyName;
    @SerializedName("country")
    private String mCountry;
    @SerializedName("created_datetime")
    private String mCreatedDatetime;
    @SerializedName("data_status")
    private String mDataStatus;
    @SerializedName("distribution_account")
    private String mDistributionAccount;
    /**
     * Declared String, so Gson's string reader accepts only a string, number, boolean or null
     * under documentArray; a JSON array or object there makes it throw and fails the whole parse.
     */
    @SerializedName("documentArray")
    private String mDocumentArray;
    /**
     * The driver number is kept as text, so an unquoted 42 is stored as "42".
     */
    @SerializedName("driver_number")
    private String mDriverNumber;
    /**
     * email and user_email are separate keys, and both are kept as sent; nothing here keeps them
     * equal.
     */
    @SerializedName("email")
    private String mEmail;
    @SerializedName("id")
    private String mId;
    @SerializedName("image_path")
    private String mImagePath;
    @SerializedName("is_btm")
    private String mIsBtm;
    @SerializedName("jb_ikea_4x4")
    private String mJbIkea4X4;
    /**
     * Last login and license expiry are unparsed timestamps in whatever format the server sends.
     */
    @SerializedName("last_login")
    private String mLastLogin;
    /**
     * Latitude and longitude come as separate strings. To plot a position, a caller must parse
     * both, for example "3.14" through Double.parseDouble, and must handle null or malformed text,
     * which throws during parsing.
     */
    @SerializedName("lat")
    private String mLat;
    @SerializedName("license_expiry")
    private String mLicenseExpiry;
    @SerializedName("lng")
    private String mLng;
    @SerializedName("online_status")
    private String mOnlineStatus;
    @SerializedName("online_transport")
    private String mOnlineTransport;
    /**
     * Password, user password and salt are copied into plain String fields exactly as received,
     * and the getters return those same references.
     */
    @SerializedName("password")
    private String mPassword;
    @SerializedName("platform")
    private String mPlatform;
    /**
     * Profile picture host, path and full URL are three independent values; the URL is not built
     * from host and path here, so they can disagree once one of them is changed through a setter.
     */
    @SerializedName("profile_picture_host")
    private String mProfilePictureHost;
    @SerializedName("profile_picture_path")
    private String mProfilePicturePath;
    @SerializedName("profile_picture_url")
    private String mProfilePictureUrl;
    /**
     * Both registration token fields are kept; the class stores the second alongside the first and
     * never picks between them.
     */
    @SerializedName("registration_token")
    private String mRegistrationToken;
    @SerializedName("registration_token_v2")
    private String mRegistrationTokenV2;
    @SerializedName("remarks")
    private String mRemarks;
    /**
     * The reset token and its expiry are plain text, and no expiry check is made here.
     */
    @SerializedName("reset_password_token")
    private String mResetPasswordToken;
    @SerializedName("reset_password_token_expiry")
    private String mResetPasswordTokenExpiry;
    @SerializedName("salt")
    private String mSalt;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("test_user")
    private String mTestUser;
    /**
     * Time penalty and owed fare stay as text, so any numeric use needs parsing first: "2.50"
     * through new BigDecimal gives an exact amount, while a missing key gives null.
     */
    @SerializedName("time_penalty")
    private String mTimePenalty;
    @SerializedName("user_email")
    private String mUserEmail;
    /**
     * The emergency contact name and phone are stored apart from the driver's own phone; only a
     * quoted phone keeps a leading zero or plus sign, since a JSON number cannot carry either.
     */
    @SerializedName("user_emergency_fullname")
    private String mUserEmergencyFullname;
    @SerializedName("user_emergency_phone")
    private String mUserEmergencyPhone;
    @SerializedName("user_fullname")
    private String mUserFullname;
    @SerializedName("user_group")
    private String mUserGroup;
    /**
     * Kept as text, so the exact characters sent survive unchanged.
     */
    @SerializedName("user_ic")
    private String mUserIc;
    @SerializedName("user_owedfare")
    private String mUserOwedfare;
    @SerializedName("user_password")
    private String mUserPassword;
    @SerializedName("user_phone")
    private String mUserPhone;
    @SerializedName("user_shortname")
    private String mUserShortname;
    @SerializedName("username")
    private String mUsername;
    @SerializedName("vendor_status")
    private String mVendorStatus;
    /**
     * The vocasional expiry is another unparsed timestamp, read as-is from its key.
     */
    @SerializedName("vocasional_expiry")
    private String mVocasionalExpiry;

    /**
     * Returns the stored reference unchanged; like every getter here, it never computes or
     * defaults a value, so null passes straight through to the caller.
     */
    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public String getAccessTokenExpiryDatetime() {
        return mAccessTokenExpiryDatetime;
    }

    public void setAccessTokenExpiryDatetime(String accessTokenExpiryDatetime) {
        mAccessTokenExpiryDatetime = accessTokenExpiryDatetime;
    }

    public String getAccountName() {
        return mAccountName;
    }

    public void setAccountName(String accountName) {
        mAccountName = accountName;
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        mAccountNumber = accountNumber;
    }

    public String getAccountStatus() {
        return mAccountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        mAccountStatus = accountStatus;
    }

    public String getActivityStatus() {
        return mActivityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        mActivityStatus = activityStatus;
    }

    public String getAppSwitchPermission() {
        return mAppSwitchPermission;
    }

    public void setAppSwitchPermission(String appSwitchPermission) {
        mAppSwitchPermission = appSwitchPermission;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public void setAppVersion(String appVersion) {
        mAppVersion = appVersion;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public String getBanLiftDatetime() {
        return mBanLiftDatetime;
    }

    public void setBanLiftDatetime(String banLiftDatetime) {
        mBanLiftDatetime = banLiftDatetime;
    }

    public String getBank() {
        return mBank;
    }

    public void setBank(String bank) {
        mBank = bank;
    }

    public String getBetaUser() {
        return mBetaUser;
    }

    public void setBetaUser(String betaUser) {
        mBetaUser = betaUser;
    }

    public String getBtId() {
        return mBtId;
    }

    public void setBtId(String btId) {
        mBtId = btId;
    }

    public String getBtToken() {
        return mBtToken;
    }

    public void setBtToken(String btToken) {
        mBtToken = btToken;
    }

    public String getCompanyId() {
        return mCompanyId;
    }

    public void setCompanyId(String companyId) {
        mCompanyId = companyId;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String companyName) {
        mCompanyName = companyName;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public String getCreatedDatetime() {
        return mCreatedDatetime;
    }

    public void setCreatedDatetime(String createdDatetime) {
        mCreatedDatetime = createdDatetime;
    }

    public String getDataStatus() {
        return mDataStatus;
    }

    public void setDataStatus(String dataStatus) {
        mDataStatus = dataStatus;
    }

    public String getDistributionAccount() {
        return mDistributionAccount;
    }

    public void setDistributionAccount(String distributionAccount) {
        mDistributionAccount = distributionAccount;
    }

    public String getDocumentArray() {
        return mDocumentArray;
    }

    public void setDocumentArray(String documentArray) {
        mDocumentArray = documentArray;
    }

    public String getDriverNumber() {
        return mDriverNumber;
    }

    public void setDriverNumber(String driverNumber) {
        mDriverNumber = driverNumber;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }

    public String getIsBtm() {
        return mIsBtm;
    }

    public void setIsBtm(String isBtm) {
        mIsBtm = isBtm;
    }

    public String getJbIkea4X4() {
        return mJbIkea4X4;
    }

    public void setJbIkea4X4(String jbIkea4X4) {
        mJbIkea4X4 = jbIkea4X4;
    }

    public String getLastLogin() {
        return mLastLogin;
    }

    public void setLastLogin(String lastLogin) {
        mLastLogin = lastLogin;
    }

    public String getLat() {
        return mLat;
    }

    public void setLat(String lat) {
        mLat = lat;
    }

    public String getLicenseExpiry() {
        return mLicenseExpiry;
    }

    public void setLicenseExpiry(String licenseExpiry) {
        mLicenseExpiry = licenseExpiry;
    }

    public String getLng() {
        return mLng;
    }

    public void setLng(String lng) {
        mLng = lng;
    }

    public String getOnlineStatus() {
        return mOnlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        mOnlineStatus = onlineStatus;
    }

    public String getOnlineTransport() {
        return mOnlineTransport;
    }

    public void setOnlineTransport(String onlineTransport) {
        mOnlineTransport = onlineTransport;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public String getPlatform() {
        return mPlatform;
    }

    public void setPlatform(String platform) {
        mPlatform = platform;
    }

    public String getProfilePictureHost() {
        return mProfilePictureHost;
    }

    public void setProfilePictureHost(String profilePictureHost) {
        mProfilePictureHost = profilePictureHost;
    }

    public String getProfilePicturePath() {
        return mProfilePicturePath;
    }

    public void setProfilePicturePath(String profilePicturePath) {
        mProfilePicturePath = profilePicturePath;
    }

    public String getProfilePictureUrl() {
        return mProfilePictureUrl;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        mProfilePictureUrl = profilePictureUrl;
    }

    public String getRegistrationToken() {
        return mRegistrationToken;
    }

    public void setRegistrationToken(String registrationToken) {
        mRegistrationToken = registrationToken;
    }

    public String getRegistrationTokenV2() {
        return mRegistrationTokenV2;
    }

    public void setRegistrationTokenV2(String registrationTokenV2) {
        mRegistrationTokenV2 = registrationTokenV2;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public void setRemarks(String remarks) {
        mRemarks = remarks;
    }

    public String getResetPasswordToken() {
        return mResetPasswordToken;
    }

    public void setResetPasswordToken(String resetPasswordToken) {
        mResetPasswordToken = resetPasswordToken;
    }

    public String getResetPasswordTokenExpiry() {
        return mResetPasswordTokenExpiry;
    }

    public void setResetPasswordTokenExpiry(String resetPasswordTokenExpiry) {
        mResetPasswordTokenExpiry = resetPasswordTokenExpiry;
    }

    public String getSalt() {
        return mSalt;
    }

    public void setSalt(String salt) {
        mSalt = salt;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getTestUser() {
        return mTestUser;
    }

    public void setTestUser(String testUser) {
        mTestUser = testUser;
    }

    public String getTimePenalty() {
        return mTimePenalty;
    }

    public void setTimePenalty(String timePenalty) {
        mTimePenalty = timePenalty;
    }

    public String getUserEmail() {
        return mUserEmail;
    }

    public void setUserEmail(String userEmail) {
        mUserEmail = userEmail;
    }

    public String getUserEmergencyFullname() {
        return mUserEmergencyFullname;
    }

    public void setUserEmergencyFullname(String userEmergencyFullname) {
        mUserEmergencyFullname = userEmergencyFullname;
    }

    public String getUserEmergencyPhone() {
        return mUserEmergencyPhone;
    }

    public void setUserEmergencyPhone(String userEmergencyPhone) {
        mUserEmergencyPhone = userEmergencyPhone;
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

    public String getUserOwedfare() {
        return mUserOwedfare;
    }

    public void setUserOwedfare(String userOwedfare) {
        mUserOwedfare = userOwedfare;
    }

    public String getUserPassword() {
        return mUserPassword;
    }

    public void setUserPassword(String userPassword) {
        mUserPassword = userPassword;
    }

    public String getUserPhone() {
        return mUserPhone;
    }

    public void setUserPhone(String userPhone) {
        mUserPhone = userPhone;
    }

    public String getUserShortname() {
        return mUserShortname;
    }

    public void setUserShortname(String userShortname) {
        mUserShortname = userShortname;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public String getVendorStatus() {
        return mVendorStatus;
    }

    public void setVendorStatus(String vendorStatus) {
        mVendorStatus = vendorStatus;
    }

    public String getVocasionalExpiry() {
        return mVocasionalExpiry;
    }

    /**
     * Like every setter here, it only assigns the field; Gson does not call setters when reading,
     * so logic added to them would not run during parsing.
     */
    public void setVocasionalExpiry(String vocasionalExpiry) {
        mVocasionalExpiry = vocasionalExpiry;
    }

}
