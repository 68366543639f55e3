/*
 * Holds the driver_id value of the sign-up reply; as a primitive int it reads 0, not null, when
 * Gson finds no such key.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.signup.reponse.individual;

import com.google.gson.annotations.SerializedName;

public class SignUpDriverReturnResponse {

    @SerializedName("driver_id")
    private int mDriverId;

    public int getDriverId() {
        return mDriverId;
    }

    public void setDriverId(int mDriverId) {
        this.mDriverId = mDriverId;
    }
}
