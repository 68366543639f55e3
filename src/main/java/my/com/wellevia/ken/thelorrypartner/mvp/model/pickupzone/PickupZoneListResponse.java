/*
 * Gson maps a response body onto this class: the inherited msg and status keys come from
 * DefaultResponseModel, and the "return" key holds a list of ZoneModel entries.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.pickupzone;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;

public class PickupZoneListResponse extends DefaultResponseModel{

    /**
     * Gson leaves this null when "return" is missing or null, so check getReturn before iterating.
     */
    @SerializedName("return")
    private List<ZoneModel> mReturn;

    public List<ZoneModel> getReturn() {
        return mReturn;
    }

    public void setReturn(List<ZoneModel> mReturn) {
        this.mReturn = mReturn;
    }
}
