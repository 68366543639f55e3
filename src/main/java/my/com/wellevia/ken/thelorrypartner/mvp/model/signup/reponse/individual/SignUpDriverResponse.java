/*
 * Gson maps the sign-up reply's "return" object onto mReturn; it stays null when that key is
 * absent, so check getReturn before reading the driver id.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.signup.reponse.individual;

import com.google.gson.annotations.SerializedName;

import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;

public class SignUpDriverResponse extends DefaultResponseModel {

    @SerializedName("return")
    private SignUpDriverReturnResponse mReturn;

    public SignUpDriverReturnResponse getReturn() {
        return mReturn;
    }

    public void setReturn(SignUpDriverReturnResponse mReturn) {
        this.mReturn = mReturn;
    }
}
