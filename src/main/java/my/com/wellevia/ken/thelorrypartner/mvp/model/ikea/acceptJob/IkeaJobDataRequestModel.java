/*
 * Inner data block of the accept-job request; Gson writes the accept key, cost id and driver id
 * under the keys acceptKey, costId and driverId.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.acceptJob;

import com.google.gson.annotations.SerializedName;

/**
 * Has setters only, so its values are read back solely through serialization.
 */
public class IkeaJobDataRequestModel {

    @SerializedName("acceptKey")
    private String mAcceptKey;
    @SerializedName("costId")
    private String mCostId;
    @SerializedName("driverId")
    private String mDriverId;

    public void setAcceptKey(String mAcceptKey) {
        this.mAcceptKey = mAcceptKey;
    }

    public void setCostId(String mCostId) {
        this.mCostId = mCostId;
    }

    public void setDriverId(String mDriverId) {
        this.mDriverId = mDriverId;
    }
}
