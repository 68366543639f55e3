/*
 * Model list taken from "vehicle_models"; it is null when the key is missing or null, and empty
 * for an empty array.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleModelReturnResponseModel {

    @SerializedName("vehicle_models")
    private List<VehicleModel> mVehicleModels = null;

    public List<VehicleModel> getVehicleModels() {
        return mVehicleModels;
    }

}
