/*
 * Base for responses that share the "msg" and "status" keys; subclasses add a typed "return"
 * field, and Gson fills inherited fields as well.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.response;

import com.google.gson.annotations.SerializedName;

public class DefaultResponseModel {
    @SerializedName("msg")
    private String mMsg;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean mStatus) {
        this.mStatus = mStatus;
    }

    /**
     * Declared after its accessors; field order has no effect, since Gson binds by the serialized
     * name.
     */
    @SerializedName("status")
    private Boolean mStatus;
}
