/*
 * Inner payload of a top-up request, written by Gson under the camelCase keys amount, driverId,
 * userId and image. Every value is a String, so the caller must format numbers as text before
 * setting them.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.topup;

import com.google.gson.annotations.SerializedName;

public class TopupDataRequestModel {

    @SerializedName("amount")
    private String mAmount;

    @SerializedName("driverId")
    private String mDriverId;

    @SerializedName("userId")
    private String mUserId;

    /**
     * Kept as a String, so any picture must already be turned into text before setImage is called.
     */
    @SerializedName("image")
    private String mImage;

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String mAmount) {
        this.mAmount = mAmount;
    }

    public String getDriverId() {
        return mDriverId;
    }

    public void setDriverId(String mDriverId) {
        this.mDriverId = mDriverId;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String mImage) {
        this.mImage = mImage;
    }
}
