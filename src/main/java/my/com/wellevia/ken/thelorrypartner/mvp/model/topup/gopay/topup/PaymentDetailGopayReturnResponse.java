/*
 * Payload under the return key of a GoPay top-up reply: a payment details id, plus redirect_url
 * and token, which appear both at this level and inside the nested gopay_response object mapped to
 * GopayResponse. Gson fills each copy on its own, and this class does nothing to keep them in
 * step.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.topup.gopay.topup;

import com.google.gson.annotations.SerializedName;

public class PaymentDetailGopayReturnResponse {

    /**
     * The nested object is null if the JSON carries no gopay_response, so callers that read its
     * fields need a null check first.
     */
    @SerializedName("gopay_response")
    private GopayResponse mGopayResponse;

    @SerializedName("payment_details_id")
    private String mPaymentDetailsId;

    @SerializedName("redirect_url")
    private String mRedirectUrl;

    @SerializedName("token")
    private String mToken;

    public GopayResponse getGopayResponse() {
        return mGopayResponse;
    }

    public void setGopayResponse(GopayResponse gopayResponse) {
        mGopayResponse = gopayResponse;
    }

    public String getPaymentDetailsId() {
        return mPaymentDetailsId;
    }

    public void setPaymentDetailsId(String paymentDetailsId) {
        mPaymentDetailsId = paymentDetailsId;
    }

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
