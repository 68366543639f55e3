/*
 * Holds one vehicle type as Gson reads it from JSON, with each field filled from the key named in
 * its annotation; VehicleTypeReturnResponseModel collects a list of these.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.type;

import com.google.gson.annotations.SerializedName;

public class VehicleType {

    /**
     * Typed as Object so any JSON value, null included, deserializes without a type error, and
     * callers must check the runtime type before using it; the same holds for image_path.
     */
    @SerializedName("description")
    private Object mDescription;
    @SerializedName("id")
    private String mId;
    @SerializedName("image_path")
    private Object mImagePath;
    @SerializedName("vehicle_name")
    private String mVehicleName;

    public Object getDescription() {
        return mDescription;
    }

    public void setDescription(Object description) {
        mDescription = description;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public Object getImagePath() {
        return mImagePath;
    }

    public void setImagePath(Object imagePath) {
        mImagePath = imagePath;
    }

    public String getVehicleName() {
        return mVehicleName;
    }

    public void setVehicleName(String vehicleName) {
        mVehicleName = vehicleName;
    }

}
