/*
 * Inner data object of the forgot-password request, holding email, role and platform.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.forgotpassword;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordDataRequestModel {

    @SerializedName("email")
    private String mEmail;
    @SerializedName("role")
    private String mRole;
    @SerializedName("platform")
    private String mPlatform;

    /**
     * The this. prefix is needed because each parameter shares its field's name; without it, the
     * assignment would only set the parameter.
     */
    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public void setRole(String mRole) {
        this.mRole = mRole;
    }

    public void setPlatform(String mPlatform) {
        this.mPlatform = mPlatform;
    }
}
