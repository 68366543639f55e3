/*
 * Gson target for one gateway's top-up reply: msg and status sit at the top level, and the gateway
 * parameters sit in the nested "return" object.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.topup.asiapay;

import com.google.gson.annotations.SerializedName;

public class TopupAsiapayResponseModel {

    @SerializedName("msg")
    private String mMsg;

    @SerializedName("return")
    private TopupAsiapayReturnResponseModel mReturn;

    /**
     * Boxed Boolean, so it is null when the key is missing; unboxing it directly in an if would
     * throw NullPointerException.
     */
    @SerializedName("status")
    private Boolean mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public TopupAsiapayReturnResponseModel getReturn() {
        return mReturn;
    }

    public void setReturn(TopupAsiapayReturnResponseModel mReturn) {
        this.mReturn = mReturn;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean mStatus) {
        this.mStatus = mStatus;
    }
}
