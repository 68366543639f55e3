/*
 * Holds the "b2b" and "b2c" job counts that Gson reads from MainScreen's "assigned_jobs" object. A
 * key absent from the JSON leaves its int field at 0.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.overview;

import com.google.gson.annotations.SerializedName;

public class AssignedJobsModel {

    @SerializedName("b2b")
    private int mB2B;

    @SerializedName("b2c")
    private int mB2C;

    public int getB2B() {
        return mB2B;
    }

    public void setB2B(int mB2B) {
        this.mB2B = mB2B;
    }

    public int getB2C() {
        return mB2C;
    }

    public void setB2C(int mB2C) {
        this.mB2C = mB2C;
    }
}
