/*
 * Holds the redirect_url and token from a GoPay payment reply, filled by Gson from matching JSON
 * keys; either stays null when its key is absent.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.topup.gopay.topup;

import com.google.gson.annotations.SerializedName;

public class GopayResponse {

    @SerializedName("redirect_url")
    private String mRedirectUrl;

    @SerializedName("token")
    private String mToken;

    public String getRedirectUrl() {
        return mRedirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        mRedirectUrl = redirectUrl;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }
}
