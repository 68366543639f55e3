/*
 * Request body with a single "version" field, which Gson leaves out of the JSON until setVersion
 * has been called.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model;

import com.google.gson.annotations.SerializedName;

public class SwitchVersionBodyRequest {

    @SerializedName("version")
    private String mVersion;

    public void setVersion(String version) {
        mVersion = version;
    }
}
