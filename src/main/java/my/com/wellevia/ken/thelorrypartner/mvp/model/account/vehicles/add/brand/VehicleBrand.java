/*
 * Brand entry with an id and a name; only the name has a setter, so the id comes only from JSON.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.brand;

import com.google.gson.annotations.SerializedName;

public class VehicleBrand {

    @SerializedName("id")
    private String mId;
    @SerializedName("brand")
    private String mBrand;

    public String getId() {
        return mId;
    }

    public String getBrand() {
        return mBrand;
    }

    public void setBrand(String brand) {
        mBrand = brand;
    }

}
