/*
 * getDrivers returns null when "drivers" is missing or null, and an empty list for an empty JSON
 * array.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.drivers.list;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriversReturnResponseModel {

    @SerializedName("drivers")
    private List<Driver> mDrivers = null;

    public List<Driver> getDrivers() {
        return mDrivers;
    }

}
