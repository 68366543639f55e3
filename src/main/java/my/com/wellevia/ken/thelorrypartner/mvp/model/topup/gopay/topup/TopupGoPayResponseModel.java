/*
 * Outer envelope of the GoPay top-up reply: a msg text, a status flag and the return payload
 * parsed into PaymentDetailGopayReturnResponse.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.topup.gopay.topup;

import com.google.gson.annotations.SerializedName;

public class TopupGoPayResponseModel {

    @SerializedName("msg")
    private String mMsg;

    @SerializedName("return")
    private PaymentDetailGopayReturnResponse mReturn;

    /**
     * Boxed Boolean, so a reply without status leaves null here, and unboxing it in a plain if
     * would throw NullPointerException.
     */
    @SerializedName("status")
    private Boolean mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public PaymentDetailGopayReturnResponse getReturn() {
        return mReturn;
    }

    public void setReturn(PaymentDetailGopayReturnResponse aReturn) {
        mReturn = aReturn;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }
}
