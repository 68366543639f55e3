/*
 * Gson fills this from a card-related response: a message, a numeric response code, a nested
 * BrainTreeReturnResponseModel under "return", and a status.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.braintree;

import com.google.gson.annotations.SerializedName;

public class BrainTreeResponseModel {

    @SerializedName("msg")
    private String mMsg;
    @SerializedName("response_code")
    private Long mResponseCode;
    @SerializedName("return")
    private BrainTreeReturnResponseModel mReturn;
    /**
     * Status is a String here, unlike the Boolean status in LockJobResponseModel, so checks on it
     * compare text. mResponseCode is a boxed Long and is null when "response_code" is missing.
     */
    @SerializedName("status")
    private String mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public Long getResponseCode() {
        return mResponseCode;
    }

    public void setResponseCode(Long responseCode) {
        mResponseCode = responseCode;
    }

    public BrainTreeReturnResponseModel getReturn() {
        return mReturn;
    }

    public void setReturn(BrainTreeReturnResponseModel aReturn) {
        mReturn = aReturn;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
