/*
 * Payload of the vehicle-list response: the JSON array under vehicles, decoded into
 * OnDemandVehicle entries, or null when the key is absent.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.availablevehicle;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailableVehicleListReturnResponseModel {

    @SerializedName("vehicles")
    private List<OnDemandVehicle> mVehicles;

    public List<OnDemandVehicle> getVehicles() {
        return mVehicles;
    }
}
