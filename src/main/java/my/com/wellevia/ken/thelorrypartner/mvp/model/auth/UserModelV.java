/*
 * Gson builds this from a user record that holds the access token, account flags, ban texts,
 * version numbers and notification topics. It also carries nested CompanyInfoV, UserDriverModel
 * and UserVendorModel objects under "companyInfo", "driver" and "vendor". Boxed and primitive
 * types are mixed, and that decides what a missing JSON key becomes: Boolean fields and objects
 * turn null, while int and boolean fields fall back to 0 or false. Each getter returns its field
 * as stored, and each setter overwrites it.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.auth;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserModelV {

    @SerializedName("accessToken")
    private String mAccessToken;
    /**
     * mAppSwitchPermission, mBetaUser and mTestUser are boxed Booleans with three states: true,
     * false, or null when the key is missing. Unboxing a null one, as in if (user.getBetaUser()),
     * throws NullPointerException.
     */
    @SerializedName("appSwitchPermission")
    private Boolean mAppSwitchPermission;
    @SerializedName("b2bCompletedNumber")
    private int mB2bCompletedNumber;
    @SerializedName("banAction")
    private String mBanAction;
    @SerializedName("banMessage")
    private String mBanMessage;
    @SerializedName("banSupport")
    private String mBanSupport;
    @SerializedName("banTitle")
    private String mBanTitle;
    /**
     * banned and blockDialogDismiss are ints, so a missing key gives 0. A JSON true or false here
     * makes Gson fail with JsonSyntaxException.
     */
    @SerializedName("banned")
    private int mBanned;
    @SerializedName("betaUser")
    private Boolean mBetaUser;
    @SerializedName("blockDialogDismiss")
    private int mBlockDialogDismiss;
    @SerializedName("companyInfo")
    private CompanyInfoV mCompanyInfo;
    @SerializedName("country")
    private String mCountry;
    /**
     * mCurrentVersion is an int, while the "last_login_version" value is a String, so comparing
     * the two means parsing the String first.
     */
    @SerializedName("currentVersion")
    private int mCurrentVersion;
    @SerializedName("dispatchStatus")
    private int mDispatchStatus;
    @SerializedName("last_login_version")
    private String mLastLoginVersion;
    @SerializedName("onlineStatus")
    private String mOnlineStatus;
    @SerializedName("testUser")
    private Boolean mTestUser;
    /**
     * mTopics is null when "topics" is absent and an empty list when it is []. getTopics hands
     * back the same list object, so a caller's changes to it show up in this model.
     */
    @SerializedName("topics")
    private List<String> mTopics;
    @SerializedName("userEmail")
    private String mUserEmail;
    @SerializedName("userFullname")
    private String mUserFullname;
    /**
     * UserDriverModel stores user_group as a String. Here Gson still parses a quoted JSON number
     * such as "2" into 2, but a non-numeric string makes deserialization fail.
     */
    @SerializedName("userGroup")
    private int mUserGroup;       // TODO: int or String
    @SerializedName("userIc")
    private String mUserIc;
    /**
     * Because this is an int, a missing key gives 0. LockJobRequestModel.setUserId takes a Long,
     * and an int does not autobox to Long, so passing this value there needs
     * Long.valueOf(getUserId()).
     */
    @SerializedName("userId")
    private int mUserId;
    @SerializedName("userPhone")
    private String mUserPhone;
    @SerializedName("userProfilePicture")
    private String mUserProfilePicture;

    /**
     * driverModel and vendorModel are null unless the JSON carries a "driver" or "vendor" object,
     * so they must be checked before any of their getters is called.
     */
    @SerializedName("driver")
    private UserDriverModel driverModel;

    @SerializedName("vendor")
    private UserVendorModel vendorModel;

    /**
     * This is a primitive boolean, so a missing "vehicle_added_status" key reads the same as an
     * explicit false.
     */
    @SerializedName("vehicle_added_status")
    private boolean vehicleAddedStatus;

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public Boolean getAppSwitchPermission() {
        return mAppSwitchPermission;
    }

    public void setAppSwitchPermission(Boolean appSwitchPermission) {
        mAppSwitchPermission = appSwitchPermission;
    }

    public int getB2bCompletedNumber() {
        return mB2bCompletedNumber;
    }

    public void setB2bCompletedNumber(int b2bCompletedNumber) {
        mB2bCompletedNumber = b2bCompletedNumber;
    }

    public String getBanAction() {
        return mBanAction;
    }

    public void setBanAction(String banAction) {
        mBanAction = banAction;
    }

    public String getBanMessage() {
        return mBanMessage;
    }

    public void setBanMessage(String banMessage) {
        mBanMessage = banMessage;
    }

    public String getBanSupport() {
        return mBanSupport;
    }

    public void setBanSupport(String banSupport) {
        mBanSupport = banSupport;
    }

    public String getBanTitle() {
        return mBanTitle;
    }

    public void setBanTitle(String banTitle) {
        mBanTitle = banTitle;
    }

    public int getBanned() {
        return mBanned;
    }

    public void setBanned(int banned) {
        mBanned = banned;
    }

    public Boolean getBetaUser() {
        return mBetaUser;
    }

    public void setBetaUser(Boolean betaUser) {
        mBetaUser = betaUser;
    }

    public int getBlockDialogDismiss() {
        return mBlockDialogDismiss;
    }

    public void setBlockDialogDismiss(int blockDialogDismiss) {
        mBlockDialogDismiss = blockDialogDismiss;
    }

    public CompanyInfoV getCompanyInfo() {
        return mCompanyInfo;
    }

    public void setCompanyInfo(CompanyInfoV companyInfo) {
        mCompanyInfo = companyInfo;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public int getCurrentVersion() {
        return mCurrentVersion;
    }

    public void setCurrentVersion(int currentVersion) {
        mCurrentVersion = currentVersion;
    }

    public int getDispatchStatus() {
        return mDispatchStatus;
    }

    public void setDispatchStatus(int dispatchStatus) {
        mDispatchStatus = dispatchStatus;
    }

    public String getLastLoginVersion() {
        return mLastLoginVersion;
    }

    public void setLastLoginVersion(String lastLoginVersion) {
        mLastLoginVersion = lastLoginVersion;
    }

    public String getOnlineStatus() {
        return mOnlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        mOnlineStatus = onlineStatus;
    }

    public Boolean getTestUser() {
        return mTestUser;
    }

    public void setTestUser(Boolean testUser) {
        mTestUser = testUser;
    }

    public List<String> getTopics() {
        return mTopics;
    }

    public void setTopics(List<String> topics) {
        mTopics = topics;
    }

    public String getUserEmail() {
        return mUserEmail;
    }

    public void setUserEmail(String userEmail) {
        mUserEmail = userEmail;
    }

    public String getUserFullname() {
        return mUserFullname;
    }

    public void setUserFullname(String userFullname) {
        mUserFullname = userFullname;
    }

    public int getUserGroup() {
        return mUserGroup;
    }

    public void setUserGroup(int userGroup) {
        mUserGroup = userGroup;
    }

    public String getUserIc() {
        return mUserIc;
    }

    public void setUserIc(String userIc) {
        mUserIc = userIc;
    }

    public int getUserId() {
        return mUserId;
    }

    public void setUserId(int userId) {
        mUserId = userId;
    }

    public String getUserPhone() {
        return mUserPhone;
    }

    public void setUserPhone(String userPhone) {
        mUserPhone = userPhone;
    }

    public String getUserProfilePicture() {
        return mUserProfilePicture;
    }

    public void setUserProfilePicture(String userProfilePicture) {
        mUserProfilePicture = userProfilePicture;
    }

    public UserDriverModel getDriverModel() {
        return driverModel;
    }

    public void setDriverModel(UserDriverModel driverModel) {
        this.driverModel = driverModel;
    }

    public UserVendorModel getVendorModel() {
        return vendorModel;
    }

    public void setVendorModel(UserVendorModel vendorModel) {
        this.vendorModel = vendorModel;
    }

    public boolean getVehicleAddedStatus() {
        return vehicleAddedStatus;
    }

    public void setVehicleAddedStatus(boolean vehicleAddedStatus) {
        this.vehicleAddedStatus = vehicleAddedStatus;
    }
}
