/*
 * Top-level envelope of the view-DO reply: Gson reads msg, status and the nested return object,
 * whose do_images list holds the DoImage entries.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.inprogress.job_do;

import com.google.gson.annotations.SerializedName;

public class ViewDoResponseModel {

    @SerializedName("msg")
    private String mMsg;
    @SerializedName("return")
    private ViewDoReturnResponseModel mReturn;
    /**
     * Boxed Boolean, so it is null when the key is missing, and unboxing it directly in a
     * condition would then throw NullPointerException.
     */
    @SerializedName("status")
    private Boolean mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public ViewDoReturnResponseModel getReturn() {
        return mReturn;
    }

    public void setReturn(ViewDoReturnResponseModel _return) {
        mReturn = _return;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }

}
