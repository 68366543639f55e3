/*
 * Model entry with an id and a model name; only the name has a setter, so the id comes only from
 * JSON.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.model;

import com.google.gson.annotations.SerializedName;

public class VehicleModel {

    @SerializedName("id")
    private String mId;
    @SerializedName("model")
    private String mModel;

    public String getId() {
        return mId;
    }

    public String getModel() {
        return mModel;
    }

    public void setModel(String model) {
        mModel = model;
    }

}
