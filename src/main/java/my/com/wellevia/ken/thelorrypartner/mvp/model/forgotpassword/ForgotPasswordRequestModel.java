/*
 * Outer forgot-password body: an "apiKey" string and a nested "data" object, with any unset part
 * left out by Gson.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.forgotpassword;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordRequestModel {

    @SerializedName("apiKey")
    private String mApiKey;
    @SerializedName("data")
    private ForgotPasswordDataRequestModel mData;

    public void setApiKey(String mApiKey) {
        this.mApiKey = mApiKey;
    }

    public void setData(ForgotPasswordDataRequestModel mData) {
        this.mData = mData;
    }
}
