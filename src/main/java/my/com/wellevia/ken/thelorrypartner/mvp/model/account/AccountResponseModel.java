/*
 * Top-level envelope of an account response: a message, a status flag and a nested return object
 * that holds the account details.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account;

import com.google.gson.annotations.SerializedName;

public class AccountResponseModel {
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("return")
    private AccountReturnResponseModel mReturn;
    /**
     * Boxed Boolean, so a missing status stays null, and unboxing getStatus in a condition then
     * throws a NullPointerException.
     */
    @SerializedName("status")
    private Boolean mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    public AccountReturnResponseModel getReturn() {
        return mReturn;
    }

    public void setReturn(AccountReturnResponseModel mReturn) {
        this.mReturn = mReturn;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        this.mStatus = status;
    }
}
