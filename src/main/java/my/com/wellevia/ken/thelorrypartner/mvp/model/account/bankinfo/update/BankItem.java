/*
 * Holds one bank entry as Gson reads it from a JSON object, each @SerializedName key filling the
 * field below it; BankListReturnResponseBody collects these entries in its banks list. Gson writes
 * the fields directly by reflection, so the setters serve app code only.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.bankinfo.update;

import com.google.gson.annotations.SerializedName;

public class BankItem {

    @SerializedName("bank")
    private String mBank;
    @SerializedName("country")
    private String mCountry;
    /**
     * Timestamps and status stay as raw JSON text: Gson stores a number or boolean as its string
     * form, and a missing key leaves the field null, so callers parse and null-check these values
     * themselves.
     */
    @SerializedName("created_datetime")
    private String mCreatedDatetime;
    @SerializedName("data_status")
    private String mDataStatus;
    @SerializedName("id")
    private String mId;
    @SerializedName("updated_datetime")
    private String mUpdatedDatetime;

    public String getBank() {
        return mBank;
    }

    public void setBank(String bank) {
        mBank = bank;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public String getCreatedDatetime() {
        return mCreatedDatetime;
    }

    public void setCreatedDatetime(String createdDatetime) {
        mCreatedDatetime = createdDatetime;
    }

    public String getDataStatus() {
        return mDataStatus;
    }

    public void setDataStatus(String dataStatus) {
        mDataStatus = dataStatus;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getUpdatedDatetime() {
        return mUpdatedDatetime;
    }

    public void setUpdatedDatetime(String updatedDatetime) {
        mUpdatedDatetime = updatedDatetime;
    }

}
