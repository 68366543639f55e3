/*
 * Spec list response: DefaultResponseModel's fields plus a "return" object that holds the
 * "vehicle_specs" list.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.spec;

import com.google.gson.annotations.SerializedName;

import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;

public class VehicleSpecResponseModel extends DefaultResponseModel {

    @SerializedName("return")
    private VehicleSpecReturnResponseModel mReturn;

    public VehicleSpecReturnResponseModel getReturn() {
        return mReturn;
    }

}
