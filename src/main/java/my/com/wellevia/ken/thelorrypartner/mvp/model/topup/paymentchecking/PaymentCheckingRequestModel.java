package my.com.wellevia.ken.thelorrypartner.mvp.model.topup.paymentchecking;

import com.google.gson.annotations.SerializedName;

/**
 * Request body carrying one payment id, written to JSON under the key id even though the field is
 * named mPaymentId.
 */
public class PaymentCheckingRequestModel {

    @SerializedName("id")
    private String mPaymentId;

    public String getId() {
        return mPaymentId;
    }

    public void setId(String id) {
        mPaymentId = id;
    }
}
