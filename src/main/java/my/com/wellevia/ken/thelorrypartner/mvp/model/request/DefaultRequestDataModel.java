/*
 * Shared request data block filled field by field: a user id, a nonce, a pickup zone and an amount
 * string.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.request;

import com.google.gson.annotations.SerializedName;

public class DefaultRequestDataModel {
    @SerializedName("userId")
    private String userId;
    @SerializedName("nonce")
    private String nonce;
    /**
     * A boxed Long so it can stay null, in which case Gson's default leaves pickupZone out of the
     * JSON instead of sending 0.
     */
    @SerializedName("pickupZone")
    private Long pickupZone;
    @SerializedName("amount")
    private String amount;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setPickupZone(Long pickupZone) {
        this.pickupZone = pickupZone;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
