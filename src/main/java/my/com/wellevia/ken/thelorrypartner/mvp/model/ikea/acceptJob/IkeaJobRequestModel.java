/*
 * Outer accept-job request body: an apiKey string plus the data block, which Gson nests under the
 * JSON key data.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.acceptJob;

import com.google.gson.annotations.SerializedName;

public class IkeaJobRequestModel {

    @SerializedName("apiKey")
    private String mApiKey;
    @SerializedName("data")
    private IkeaJobDataRequestModel mData;

    public void setApiKey(String mApiKey) {
        this.mApiKey = mApiKey;
    }

    public void setData(IkeaJobDataRequestModel mData) {
        this.mData = mData;
    }
}
