/*
 * Decoded vehicle-list response; its return key holds the object that wraps the vehicle list, and
 * OnDemandRepository hands the whole response to its success callback.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.availablevehicle;

import com.google.gson.annotations.SerializedName;

import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;

public class AvailableVehicleListResponseModel extends DefaultResponseModel {

    @SerializedName("return")
    private AvailableVehicleListReturnResponseModel mReturn;

    public AvailableVehicleListReturnResponseModel getReturn() {
        return mReturn;
    }
}
