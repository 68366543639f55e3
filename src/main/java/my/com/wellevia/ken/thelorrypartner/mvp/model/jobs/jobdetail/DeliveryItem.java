/*
 * Name and quantity of one delivered item, decoded from JSON; it is Serializable, so it can be
 * written with Java serialization.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeliveryItem implements Serializable {

    @SerializedName("name")
    private String mName;
    @SerializedName("quantity")
    private String mQuantity;

    public String getName() {
        return mName;
    }

    public String getQuantity() {
        return mQuantity;
    }
}
