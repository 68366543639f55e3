/*
 * Holds the new driver's id as a Long, which is null when the key is missing; Driver keeps its ids
 * as Strings.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.drivers.add.response;

import com.google.gson.annotations.SerializedName;

public class DriverAddReturnResponseModel {

    @SerializedName("driverId")
    private Long mDriverId;

    public Long getDriverId() {
        return mDriverId;
    }

}
