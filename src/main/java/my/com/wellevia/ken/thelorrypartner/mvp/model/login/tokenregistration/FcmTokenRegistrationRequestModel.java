package my.com.wellevia.ken.thelorrypartner.mvp.model.login.tokenregistration;

import com.google.gson.annotations.SerializedName;

public class FcmTokenRegistrationRequestModel {

    /**
     * The wire key stays "gcmToken" whatever the class or getters are called. Changing this
     * annotation changes the request body the server receives.
     */
    @SerializedName("gcmToken")
    private String mGcmToken;
    @SerializedName("userId")
    private String mUserId;

    /**
     * Get gcmToken
     *
     * @return gcmToken
     */
    public String getGcmToken() {
        return mGcmToken;
    }

    /**
     * Set gcmToken
     *
     * @param mGcmToken
     */
    public void setGcmToken(String mGcmToken) {
        this.mGcmToken = mGcmToken;
    }

    /**
     * Get userId
     *
     * @return userId
     */
    public String getUserId() {
        return mUserId;
    }

    /**
     * Set userId
     *
     * @param mUserId
     */
    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }
}
