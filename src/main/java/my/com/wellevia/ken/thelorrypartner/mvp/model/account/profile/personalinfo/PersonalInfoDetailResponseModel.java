/*
 * Top-level object Gson reads for the personal-info detail call: a message, a status flag, and the
 * return object holding the driver and document data.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.profile.personalinfo;

import com.google.gson.annotations.SerializedName;

public class PersonalInfoDetailResponseModel {
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("return")
    private PersonalInfoDetailReturnResponseModel mReturn;
    @SerializedName("status")
    private Boolean mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public PersonalInfoDetailReturnResponseModel getReturn() {
        return mReturn;
    }

    public void setReturn(PersonalInfoDetailReturnResponseModel aReturn) {
        mReturn = aReturn;
    }

    /**
     * Boxed Boolean that is null when status is missing. Unboxing it, as in if (getStatus()), then
     * throws NullPointerException, while Boolean.TRUE.equals(getStatus()) does not.
     */
    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }

}
