/*
 * Gson target for the other gateway's top-up reply, shaped like the asiapay one: top-level msg and
 * status plus a nested "return" object of TopupEghlReturnResponseModel.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.topup.eghl;

import com.google.gson.annotations.SerializedName;

public class TopupEghlResponseModel {

    @SerializedName("msg")
    private String mMsg;

    /**
     * Null when the reply carries no "return" object, so check it before reading any payment
     * fields.
     */
    @SerializedName("return")
    private TopupEghlReturnResponseModel mReturn;

    @SerializedName("status")
    private Boolean mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public TopupEghlReturnResponseModel getReturn() {
        return mReturn;
    }

    public void setReturn(TopupEghlReturnResponseModel mReturn) {
        this.mReturn = mReturn;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean mStatus) {
        this.mStatus = mStatus;
    }
}
