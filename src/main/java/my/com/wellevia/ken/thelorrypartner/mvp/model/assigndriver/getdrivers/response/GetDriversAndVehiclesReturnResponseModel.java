/*
 * Holds the two lists from the reply's return object. Gson builds each as a list of Driver or
 * Vehicle, leaves it null when its key is absent, and gives an empty list for [].
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.getdrivers.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetDriversAndVehiclesReturnResponseModel {

    @SerializedName("drivers")
    private List<Driver> mDrivers;
    @SerializedName("vehicles")
    private List<Vehicle> mVehicles;

    public List<Driver> getDrivers() {
        return mDrivers;
    }

    public void setDrivers(List<Driver> mDrivers) {
        this.mDrivers = mDrivers;
    }

    public List<Vehicle> getVehicles() {
        return mVehicles;
    }

    public void setVehicles(List<Vehicle> mVehicles) {
        this.mVehicles = mVehicles;
    }

}
