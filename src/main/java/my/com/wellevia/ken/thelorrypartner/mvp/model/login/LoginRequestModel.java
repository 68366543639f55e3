/*
 * Builds a login request body: an apiKey string beside a nested LoginDataRequestModel, written by
 * Gson under the keys apiKey and data.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.login;

import com.google.gson.annotations.SerializedName;

public class LoginRequestModel {

    @SerializedName("apiKey")
    private String mApiKey;
    @SerializedName("data")
    private LoginDataRequestModel mData;

    public String getApiKey() {
        return mApiKey;
    }

    public void setApiKey(String mApiKey) {
        this.mApiKey = mApiKey;
    }

    public LoginDataRequestModel getData() {
        return mData;
    }

    public void setData(LoginDataRequestModel mData) {
        this.mData = mData;
    }
}
