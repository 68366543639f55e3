/*
 * Top-level envelope of the overview reply: a message, a status flag, and the payload under the
 * "return" key held as OverviewReturnResponseModel.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.overview;

import com.google.gson.annotations.SerializedName;

public class OverviewResponseModel {

    @SerializedName("msg")
    private String mMsg;

    @SerializedName("return")
    private OverviewReturnResponseModel mReturn;

    /**
     * Boxed Boolean, so an absent "status" key leaves null. Unboxing that null in a condition
     * throws NullPointerException; Boolean.TRUE.equals(getStatus()) avoids it.
     */
    @SerializedName("status")
    private Boolean mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public OverviewReturnResponseModel getReturn() {
        return mReturn;
    }

    public void setReturn(OverviewReturnResponseModel mReturn) {
        this.mReturn = mReturn;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean mStatus) {
        this.mStatus = mStatus;
    }

}
