package my.com.wellevia.ken.thelorrypartner.mvp.model.topup.totalcredit;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope for the total-credit reply, with the same msg, return and status shape as the other
 * top-up replies; only the return payload type differs.
 */
public class TotalCreditResponseModel {

    @SerializedName("msg")
    private String mMsg;

    @SerializedName("return")
    private TotalCreditReturnResponseModel mReturn;

    /**
     * Boxed Boolean: a missing status key gives null, not false, so check for null before
     * unboxing.
     */
    @SerializedName("status")
    private Boolean mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public TotalCreditReturnResponseModel getReturn() {
        return mReturn;
    }

    public void setReturn(TotalCreditReturnResponseModel aReturn) {
        mReturn = aReturn;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }
}
