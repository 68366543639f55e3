/*
 * Carries only a "status" string read from JSON, which is null when absent; it has no setter.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.auth;

import com.google.gson.annotations.SerializedName;

public class UserVendorModel {
    @SerializedName("status")
    private String mStatus;

    public String getStatus() {
        return mStatus;
    }
}
