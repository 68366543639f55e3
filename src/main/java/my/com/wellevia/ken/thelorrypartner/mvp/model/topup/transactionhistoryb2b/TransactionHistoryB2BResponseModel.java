/*
 * Wraps the top-level B2B transaction history reply: a message, a success flag and the return
 * object holding the job list.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistoryb2b;

import com.google.gson.annotations.SerializedName;

public class TransactionHistoryB2BResponseModel {

    @SerializedName("msg")
    private String mMsg;
    @SerializedName("return")
    private TransactionHistoryB2BReturnResponseModel mReturn;
    /**
     * This is a boxed Boolean, which is null when status is absent, so unboxing it directly in a
     * condition throws NullPointerException.
     */
    @SerializedName("status")
    private Boolean mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public TransactionHistoryB2BReturnResponseModel getReturn() {
        return mReturn;
    }

    public void setReturn(TransactionHistoryB2BReturnResponseModel returnResponseModel) {
        mReturn = returnResponseModel;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }

}
