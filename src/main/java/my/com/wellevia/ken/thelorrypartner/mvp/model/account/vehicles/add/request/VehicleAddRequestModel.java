/*
 * Request body for adding a vehicle, with setters only: three Integer ids and three String fields.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.request;

import com.google.gson.annotations.SerializedName;

public class VehicleAddRequestModel {

    @SerializedName("plateNumber")
    private String mPlateNumber;
    /**
     * The Integer fields stay null, and Gson omits them, until their int setter runs. After that
     * they are always sent, including a value of 0.
     */
    @SerializedName("vehicleType")
    private Integer mVehicleType;
    @SerializedName("vehicleSpecId")
    private Integer mVehicleSpecId;
    @SerializedName("modelId")
    private Integer mModelId;
    @SerializedName("color")
    private String mColor;
    /**
     * The year is a String, so the JSON gets a quoted value, not a number.
     */
    @SerializedName("yearMade")
    private String mYearMade;

    public void setPlateNumber(String plateNumber) {
        mPlateNumber = plateNumber;
    }

    public void setVehicleType(int vehicleType) {
        mVehicleType = vehicleType;
    }

    public void setVehicleSpecId(int vehicleSpecId) {
        mVehicleSpecId = vehicleSpecId;
    }

    public void setModelId(int modelId) {
        mModelId = modelId;
    }

    public void setColor(String color) {
        mColor = color;
    }

    public void setYearMade(String yearMade) {
        mYearMade = yearMade;
    }

}
