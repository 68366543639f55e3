/*
 * Gson-mapped body for an image-upload request: the image itself plus string fields for a cost id,
 * an address id, an owner ("belongs") and a type. Fields are set one by one through setters, and
 * any left unset stay null; whether Gson then writes them depends on its serializer settings.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.uploadimage.request;

import com.google.gson.annotations.SerializedName;

public class ImageUploadRequestModel {

    @SerializedName("costId")
    private String costId;
    @SerializedName("addressId")
    private String mAddressId;
    @SerializedName("belongs")
    private String mBelongs;
    /**
     * Nested object, serialized under "image" as its own JSON object rather than a flat string.
     */
    @SerializedName("image")
    private ImageUploadModel mImage;
    @SerializedName("type")
    private String mType;

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public String getAddressId() {
        return mAddressId;
    }

    public void setAddressId(String addressId) {
        mAddressId = addressId;
    }

    public String getBelongs() {
        return mBelongs;
    }

    public void setBelongs(String belongs) {
        mBelongs = belongs;
    }

    public ImageUploadModel getImage() {
        return mImage;
    }

    public void setImage(ImageUploadModel image) {
        mImage = image;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

}
