/*
 * Top-level reply that Gson fills with msg, status and the nested return object, building the
 * CompanyInfoProfileReturnResponseModel in the same pass.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.profile;

import com.google.gson.annotations.SerializedName;

public class CompanyInfoProfileResponseModel
{
    @SerializedName("msg")
    private String mMsg;

    @SerializedName("return")
    private CompanyInfoProfileReturnResponseModel mReturn;

    /**
     * Boxed Boolean stays null when status is absent or null, so unboxing it in an if test throws
     * NullPointerException.
     */
    @SerializedName("status")
    private Boolean mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public CompanyInfoProfileReturnResponseModel getReturn() {
        return mReturn;
    }

    public void setReturn(CompanyInfoProfileReturnResponseModel returnn) {
        mReturn = returnn;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }
}
