/*
 * Response for adding a vehicle: DefaultResponseModel's fields plus the "return" object, whose
 * field needs @SerializedName because return is a keyword.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.response;

import com.google.gson.annotations.SerializedName;

import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;

public class VehicleAddResponseModel extends DefaultResponseModel {

    @SerializedName("return")
    private VehicleAddReturnResponseModel mReturn;

    public VehicleAddReturnResponseModel getReturn() {
        return mReturn;
    }

}
