package my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistory;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope for the transaction history reply: msg, status and a return payload parsed into
 * TransactionHistoryReturnResponseModel, which carries the balances and the grouped records.
 */
public class TransactionHistoryResponseModel {

    @SerializedName("msg")
    private String mMsg;

    @SerializedName("return")
    private TransactionHistoryReturnResponseModel mReturn;

    /**
     * Boxed Boolean; a reply without status leaves it null rather than false.
     */
    @SerializedName("status")
    private Boolean mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public TransactionHistoryReturnResponseModel getReturn() {
        return mReturn;
    }

    public void setReturn(TransactionHistoryReturnResponseModel aReturn) {
        mReturn = aReturn;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }
}
