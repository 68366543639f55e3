/*
 * Wraps the vehicles array of the list reply, which Gson fills with Vehicle objects.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.list;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehiclesReturnResponseModel {

    /**
     * Null when the key is absent.
     */
    @SerializedName("vehicles")
    private List<Vehicle> mVehicles = null;

    public List<Vehicle> getVehicles() {
        return mVehicles;
    }

    public void setVehicles(List<Vehicle> vehicles) {
        mVehicles = vehicles;
    }

}
