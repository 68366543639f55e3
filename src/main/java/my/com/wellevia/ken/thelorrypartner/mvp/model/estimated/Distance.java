/*
 * Distance value read from the JSON key "value" as a Long, which is null when missing.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.estimated;

import com.google.gson.annotations.SerializedName;

public class Distance {

    @SerializedName("value")
    private Long mValue;

    public Long getValue() {
        return mValue;
    }
}
