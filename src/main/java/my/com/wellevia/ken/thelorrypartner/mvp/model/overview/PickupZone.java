/*
 * Decoded pickup zone that carries only a state name, read from the JSON key state_name.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.overview;

import com.google.gson.annotations.SerializedName;

public class PickupZone {

    @SerializedName("state_name")
    private String mStateName;

    public String getStateName() {
        return mStateName;
    }
}
