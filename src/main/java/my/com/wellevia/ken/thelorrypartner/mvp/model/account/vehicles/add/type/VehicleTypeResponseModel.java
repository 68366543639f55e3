/*
 * Top-level reply for the vehicle-type lookup, adding a payload of types to the fields it
 * inherits.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.type;

import com.google.gson.annotations.SerializedName;

import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;

public class VehicleTypeResponseModel extends DefaultResponseModel {

    /**
     * The JSON key is a Java keyword, so the annotation maps it onto mReturn.
     */
    @SerializedName("return")
    private VehicleTypeReturnResponseModel mReturn;

    public VehicleTypeReturnResponseModel getReturn() {
        return mReturn;
    }

    public void setReturn(VehicleTypeReturnResponseModel returnModel) {
        mReturn = returnModel;
    }

}
