/*
 * Holds two counts decoded from the JSON keys b2b and b2c.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.overview;

import com.google.gson.annotations.SerializedName;

public class AcceptedJobsModel {

    @SerializedName("b2b")
    private int mB2B;

    @SerializedName("b2c")
    private int mB2C;
}
