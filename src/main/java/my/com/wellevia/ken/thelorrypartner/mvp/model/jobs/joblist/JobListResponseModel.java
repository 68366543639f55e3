/*
 * Top-level envelope of the job-list reply: a message, a boxed status flag and a return object
 * carrying the job lists.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.joblist;

import com.google.gson.annotations.SerializedName;

public class JobListResponseModel {

    @SerializedName("msg")
    private String mMsg;
    @SerializedName("return")
    private JobListReturnResponseModel mReturn;
    /**
     * Null when the key is missing, so compare with Boolean.TRUE rather than unboxing, which would
     * throw NullPointerException.
     */
    @SerializedName("status")
    private Boolean mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public JobListReturnResponseModel getReturn() {
        return mReturn;
    }

    public void setReturn(JobListReturnResponseModel _return) {
        mReturn = _return;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }

}
