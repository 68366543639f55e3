/*
 * Top-level vehicle detail response: shared fields come from DefaultResponseModel, and the payload
 * sits under the JSON key "return".
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.company.vehicledetail;

import com.google.gson.annotations.SerializedName;

import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;

public class VehicleDetailResponseModel extends DefaultResponseModel {

    /**
     * Java forbids return as a field name, so the annotation maps that key onto mReturn.
     */
    @SerializedName("return")
    private VehicleDetailReturnResponseModel mReturn;

    public VehicleDetailReturnResponseModel getReturn() {
        return mReturn;
    }

    public void setReturn(VehicleDetailReturnResponseModel aReturn) {
        mReturn = aReturn;
    }
}
