/*
 * Brand list response: DefaultResponseModel's fields plus a "return" object that holds the
 * "vehicle_brands" list.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.brand;

import com.google.gson.annotations.SerializedName;

import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;

public class VehicleBrandResponseModel extends DefaultResponseModel {

    @SerializedName("return")
    private VehicleBrandReturnResponseModel mReturn;

    public VehicleBrandReturnResponseModel getReturn() {
        return mReturn;
    }

}
