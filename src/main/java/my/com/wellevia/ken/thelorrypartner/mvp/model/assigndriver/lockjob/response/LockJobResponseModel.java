/*
 * Gson fills this from a lock-job response: a message, a nested LockJobReturnResponseModel under
 * the JSON key "return", and a status flag.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.lockjob.response;

import com.google.gson.annotations.SerializedName;

public class LockJobResponseModel {

    @SerializedName("msg")
    private String mMsg;
    @SerializedName("return")
    private LockJobReturnResponseModel mReturn;
    /**
     * This is a boxed Boolean, so getStatus returns null when the response has no "status" key,
     * and code that unboxes it, as in if (resp.getStatus()), then throws NullPointerException.
     */
    @SerializedName("status")
    private Boolean mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public LockJobReturnResponseModel getReturn() {
        return mReturn;
    }

    public void setReturn(LockJobReturnResponseModel aReturn) {
        mReturn = aReturn;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }

}
