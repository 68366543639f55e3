/*
 * Spec list taken from "vehicle_specs"; it is null when the key is missing or null, and empty for
 * an empty array.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.spec;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleSpecReturnResponseModel {

    @SerializedName("vehicle_specs")
    private List<VehicleSpec> mVehicleSpecs = null;

    public List<VehicleSpec> getVehicleSpecs() {
        return mVehicleSpecs;
    }

}
