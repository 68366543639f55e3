/*
 * Brand list taken from "vehicle_brands"; it is null when the key is missing or null, and empty
 * for an empty array.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.brand;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleBrandReturnResponseModel {

    @SerializedName("vehicle_brands")
    private List<VehicleBrand> mVehicleBrands = null;

    public List<VehicleBrand> getVehicleBrands() {
        return mVehicleBrands;
    }

}
