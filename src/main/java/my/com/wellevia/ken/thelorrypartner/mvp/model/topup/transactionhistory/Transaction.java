/*
 * A single credit transaction from the history reply, with eight string fields each tied by
 * @SerializedName to its snake_case JSON key. The amount is split into cash_amount and
 * bonus_amount, and every value, date-time and status included, stays text, so any parsing or
 * formatting falls to the code that shows it.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistory;

import com.google.gson.annotations.SerializedName;

public class Transaction {

    @SerializedName("bonus_amount")
    private String mBonusAmount;

    @SerializedName("cash_amount")
    private String mCashAmount;

    /**
     * id and transaction_number come from separate keys; the class keeps both and relates them in
     * no way.
     */
    @SerializedName("id")
    private String mId;

    @SerializedName("method")
    private String mMethod;

    @SerializedName("remarks")
    private String mRemarks;

    /**
     * Status is free text here, unlike the Boolean status of the reply envelopes.
     */
    @SerializedName("status")
    private String mStatus;

    /**
     * Kept as the server's string; no date format is fixed here, so any parsing must match what
     * the server actually sends.
     */
    @SerializedName("transaction_datetime")
    private String mTransactionDatetime;

    @SerializedName("transaction_number")
    private String mTransactionNumber;

    public String getBonusAmount() {
        return mBonusAmount;
    }

    public void setBonusAmount(String bonusAmount) {
        mBonusAmount = bonusAmount;
    }

    public String getCashAmount() {
        return mCashAmount;
    }

    public void setCashAmount(String cashAmount) {
        mCashAmount = cashAmount;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getMethod() {
        return mMethod;
    }

    public void setMethod(String method) {
        mMethod = method;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public void setRemarks(String remarks) {
        mRemarks = remarks;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getTransactionDatetime() {
        return mTransactionDatetime;
    }

    public void setTransactionDatetime(String transactionDatetime) {
        mTransactionDatetime = transactionDatetime;
    }

    public String getTransactionNumber() {
        return mTransactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        mTransactionNumber = transactionNumber;
    }
}
