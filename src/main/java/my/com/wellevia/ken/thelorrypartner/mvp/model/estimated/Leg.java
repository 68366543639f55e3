/*
 * Either getter returns null when its key is missing, so code reading getDistance().getValue() has
 * to check for null first.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.estimated;

import com.google.gson.annotations.SerializedName;

public class Leg {

    @SerializedName("distance")
    private Distance mDistance;
    @SerializedName("duration")
    private Duration mDuration;

    public Distance getDistance() {
        return mDistance;
    }

    public Duration getDuration() {
        return mDuration;
    }
}
