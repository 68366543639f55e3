/*
 * Spec entry with an id and a name; only the name has a setter, so the id comes only from JSON.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.spec;

import com.google.gson.annotations.SerializedName;

public class VehicleSpec {

    @SerializedName("id")
    private String mId;
    @SerializedName("name")
    private String mName;

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

}
