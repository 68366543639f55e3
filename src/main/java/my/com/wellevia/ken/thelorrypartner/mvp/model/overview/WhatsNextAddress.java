/*
 * Read-only address decoded from JSON: a type label plus street, city and state, each left null
 * when its key is missing.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.overview;

import com.google.gson.annotations.SerializedName;

public class WhatsNextAddress {

    @SerializedName("type")
    private String mType;

    @SerializedName("street")
    private String mStreet;

    @SerializedName("city")
    private String mCity;

    @SerializedName("state")
    private String mState;

    public String getType() {
        return mType;
    }

    public String getStreet() {
        return mStreet;
    }

    public String getCity() {
        return mCity;
    }

    public String getState() {
        return mState;
    }
}
