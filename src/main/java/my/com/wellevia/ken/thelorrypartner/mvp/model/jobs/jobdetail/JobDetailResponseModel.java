/*
 * Top level of a job-detail response, holding a message, a success flag and a return object whose
 * getJob() gives the Job. Gson fills the three fields from the msg, return and status keys.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JobDetailResponseModel implements Serializable {

    @SerializedName("msg")
    private String mMsg;
    @SerializedName("return")
    private JobDetailResponseReturnModel mReturn;
    /**
     * This is a boxed Boolean, so an absent status key leaves null, and a test such as if
     * (getStatus()) then throws NullPointerException.
     */
    @SerializedName("status")
    private Boolean mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public JobDetailResponseReturnModel getReturn() {
        return mReturn;
    }

    public void setReturn(JobDetailResponseReturnModel mReturn) {
        this.mReturn = mReturn;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }

}
