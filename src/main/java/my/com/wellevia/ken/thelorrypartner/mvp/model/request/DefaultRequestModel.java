/*
 * Common request envelope: an "apiKey" string beside a "data" object built from
 * DefaultRequestDataModel. The caller sets both before Gson writes the body.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.request;

import com.google.gson.annotations.SerializedName;

public class DefaultRequestModel{
    /**
     * If left null, Gson's default settings drop this key from the output rather than sending
     * null.
     */
    @SerializedName("apiKey")
    private String apiKey;
    @SerializedName("data")
    private DefaultRequestDataModel dataModel;

    public String getApiKey() {
        return this.apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public DefaultRequestDataModel getDataModel() {
        return this.dataModel;
    }

    public void setDataModel(DefaultRequestDataModel dataModel) {
        this.dataModel = dataModel;
    }
}
