/*
 * One vehicle in the on-demand list, read-only once Gson fills it from id, plate_number,
 * lorry_size and company_id.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.availablevehicle;

import com.google.gson.annotations.SerializedName;

public class OnDemandVehicle {

    /**
     * Ids are held as strings like the other fields, so callers compare them as text rather than
     * as numbers.
     */
    @SerializedName("id")
    private String mId;

    @SerializedName("plate_number")
    private String mPlateNumber;

    @SerializedName("lorry_size")
    private String mLorrySize;

    @SerializedName("company_id")
    private String mCompanyId;

    public String getId() {
        return mId;
    }

    public String getPlateNumber() {
        return mPlateNumber;
    }

    public String getLorrySize() {
        return mLorrySize;
    }

    public String getCompanyId() {
        return mCompanyId;
    }
}
