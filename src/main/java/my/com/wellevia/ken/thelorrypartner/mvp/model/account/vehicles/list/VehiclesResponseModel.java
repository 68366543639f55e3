/*
 * Top-level reply for the vehicles list. It declares its own msg, status and return fields rather
 * than inheriting them.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.list;

import com.google.gson.annotations.SerializedName;

public class VehiclesResponseModel {

    @SerializedName("msg")
    private String mMsg;
    @SerializedName("return")
    private VehiclesReturnResponseModel mReturn;
    /**
     * A boxed Boolean is null when the key is missing, so unboxing it to boolean without a null
     * check throws a NullPointerException.
     */
    @SerializedName("status")
    private Boolean mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public VehiclesReturnResponseModel getReturn() {
        return mReturn;
    }

    public void setReturn(VehiclesReturnResponseModel returnModel) {
        mReturn = returnModel;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }

}
