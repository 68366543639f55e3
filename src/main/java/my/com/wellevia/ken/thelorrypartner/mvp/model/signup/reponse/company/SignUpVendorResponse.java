/*
 * Vendor sign-up response: inherited status and msg plus a "return" object parsed into
 * SignUpVendorReturnResponse, which carries vendor_id.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.signup.reponse.company;

import com.google.gson.annotations.SerializedName;

import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;

public class SignUpVendorResponse  extends DefaultResponseModel{

    /**
     * Null when "return" is absent, so check it before reading the id.
     */
    @SerializedName("return")
    private SignUpVendorReturnResponse mReturn;

    public SignUpVendorReturnResponse getReturn() {
        return mReturn;
    }

    public void setReturn(SignUpVendorReturnResponse mReturn) {
        this.mReturn = mReturn;
    }
}
