/*
 * Model list response: DefaultResponseModel's fields plus a "return" object that holds the
 * "vehicle_models" list.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.model;

import com.google.gson.annotations.SerializedName;

import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;

public class VehicleModelResponseModel extends DefaultResponseModel {

    @SerializedName("return")
    private VehicleModelReturnResponseModel mReturn;

    public VehicleModelReturnResponseModel getReturn() {
        return mReturn;
    }

}
