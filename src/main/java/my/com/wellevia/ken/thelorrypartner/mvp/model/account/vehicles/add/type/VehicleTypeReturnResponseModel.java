/*
 * Wraps the vehicle_types array of a vehicle-type reply as a list of VehicleType.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleTypeReturnResponseModel {

    /**
     * Stays null, not empty, when the key is absent from the JSON.
     */
    @SerializedName("vehicle_types")
    private List<VehicleType> mVehicleTypes = null;

    public List<VehicleType> getVehicleTypes() {
        return mVehicleTypes;
    }

    public void setVehicleTypes(List<VehicleType> vehicleTypes) {
        mVehicleTypes = vehicleTypes;
    }

}
