/*
 * Top-level reply for the drivers-and-vehicles call. Gson reads msg, the nested return object
 * holding both lists, and status into these fields, and the getters return them unchanged.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.getdrivers.response;

import com.google.gson.annotations.SerializedName;

public class GetDriversAndVehiclesResponseModel {

    @SerializedName("msg")
    private String mMsg;
    @SerializedName("return")
    private GetDriversAndVehiclesReturnResponseModel mReturn;
    /**
     * This is a boxed Boolean, so it is null when the key is missing or null, and unboxing it
     * straight into a boolean then throws NullPointerException.
     */
    @SerializedName("status")
    private Boolean mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public GetDriversAndVehiclesReturnResponseModel getReturn() {
        return mReturn;
    }

    public void setReturn(GetDriversAndVehiclesReturnResponseModel mReturn) {
        this.mReturn = mReturn;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean mStatus) {
        this.mStatus = mStatus;
    }

}
