/*
 * Holds the vendor_id from the sign-up response's "return" object as an int.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.signup.reponse.company;

import com.google.gson.annotations.SerializedName;

public class SignUpVendorReturnResponse {
    /**
     * As a primitive, this reads 0 if vendor_id is missing, so 0 cannot be told apart from an
     * absent key.
     */
    @SerializedName("vendor_id")
    private int mVendorId;

    public int getVendorId() {
        return mVendorId;
    }

    public void setVendorId(int mVendorId) {
        this.mVendorId = mVendorId;
    }

;
}
