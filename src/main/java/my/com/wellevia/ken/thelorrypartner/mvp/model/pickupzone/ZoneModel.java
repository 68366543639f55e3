/*
 * One pickup zone entry as Gson reads it from JSON, pairing an "id" key with a "zone" key, both
 * held as plain strings with no parsing or checks.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.pickupzone;

import com.google.gson.annotations.SerializedName;

public class ZoneModel {

    @SerializedName("id")
    private String mId;
    @SerializedName("zone")
    private String mZone;

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getZone() {
        return mZone;
    }

    public void setZone(String mZone) {
        this.mZone = mZone;
    }
}
