/*
 * Top level of a directions result: a list of routes, each with legs, and each leg with a distance
 * and a duration.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.estimated;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectionEstimatedResponseModel {

    @SerializedName("routes")
    private List<Route> mRoutes;

    public List<Route> getRoutes() {
        return mRoutes;
    }
}
