/*
 * Report list response that declares its own msg, status and return fields instead of extending
 * DefaultResponseModel. It reads the same JSON shape but is not a DefaultResponseModel type.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.report.reportlist;

import com.google.gson.annotations.SerializedName;

public class ReportListResponseModel{

    @SerializedName("msg")
    private String mMsg;
    @SerializedName("return")
    private ReportListReturnResponseModel mReturn;
    /**
     * Boxed Boolean, so it is null when the key is absent; unboxing it in a plain if then throws
     * NullPointerException.
     */
    @SerializedName("status")
    private Boolean mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public ReportListReturnResponseModel getReturn() {
        return mReturn;
    }

    public void setReturn(ReportListReturnResponseModel mReturn) {
        this.mReturn = mReturn;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean mStatus) {
        this.mStatus = mStatus;
    }
}
