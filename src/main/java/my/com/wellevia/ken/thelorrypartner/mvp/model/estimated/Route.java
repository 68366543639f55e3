/*
 * A route's legs in JSON order; the list is null when "legs" is absent and empty for an empty
 * array.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.estimated;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Route {

    @SerializedName("legs")
    private List<Leg> mLegs;

    public List<Leg> getLegs() {
        return mLegs;
    }
}
