/*
 * Image upload body with a type label and an img string, both write-only and sent under the keys
 * type and img.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.uploadimage.request;

import com.google.gson.annotations.SerializedName;

public class ImageUploadModel {

    @SerializedName("type")
    private String mType;
    @SerializedName("img")
    private String mImg;

    public void setType(String mType) {
        this.mType = mType;
    }

    public void setImg(String mImg) {
        this.mImg = mImg;
    }
}
