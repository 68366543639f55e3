/*
 * Login request data that Gson serializes under userName, userPassword and appId.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.login;

import com.google.gson.annotations.SerializedName;

public class LoginDataRequestModel {

    @SerializedName("userName")
    private String mUserName;
    @SerializedName("userPassword")
    private String mUserPassword;
    /**
     * As a primitive int it defaults to 0, and it is still sent as 0 if setAppId is never called.
     */
    @SerializedName("appId")
    private int mAppId;

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public String getUserPassword() {
        return mUserPassword;
    }

    public void setUserPassword(String mUserPassword) {
        this.mUserPassword = mUserPassword;
    }

    public void setAppId(int mAppId) {
        this.mAppId = mAppId;
    }
}
