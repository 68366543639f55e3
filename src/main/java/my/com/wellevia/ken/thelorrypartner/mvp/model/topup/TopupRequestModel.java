/*
 * Outer envelope of a top-up call: Gson writes apiKey beside a nested "data" object built from
 * TopupDataRequestModel, so the payload must be attached with setData before the request is
 * serialised.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.topup;

import com.google.gson.annotations.SerializedName;

public class TopupRequestModel {

    @SerializedName("apiKey")
    private String apiKey;

    @SerializedName("data")
    private TopupDataRequestModel data;

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public TopupDataRequestModel getData() {
        return data;
    }

    public void setData(TopupDataRequestModel data) {
        this.data = data;
    }

}
