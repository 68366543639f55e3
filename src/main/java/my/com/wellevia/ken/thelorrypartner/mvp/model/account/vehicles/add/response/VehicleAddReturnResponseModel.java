/*
 * Holds the new vehicle's id as a Long, which is null if absent, while VehicleSpec and
 * VehicleModel keep their ids as Strings.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.response;

import com.google.gson.annotations.SerializedName;

public class VehicleAddReturnResponseModel {

    @SerializedName("vehicleId")
    private Long mVehicleId;

    public Long getVehicleId() {
        return mVehicleId;
    }

}
