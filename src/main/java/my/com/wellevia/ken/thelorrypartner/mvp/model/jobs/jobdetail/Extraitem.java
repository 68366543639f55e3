/*
 * Models one extra charge line of a job as parsed from JSON: name, description, quantity, base
 * price, tax percentages and amounts, totals, status, timestamps and several ids that link it to
 * its job and to special handling. All numbers, including prices, percentages and quantity, stay
 * as the strings the server sent. The class does no arithmetic, so every total it holds is the
 * server's value.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization of an instance needs no other class to be
 * serializable.
 */
public class Extraitem implements Serializable {

    @SerializedName("delivery_datetime")
    private String mDeliveryDatetime;
    @SerializedName("description")
    private String mDescription;
    /**
     * The percentage and amount are independent strings. Changing one does not update the other or
     * the with-tax price.
     */
    @SerializedName("gst_percentage")
    private String mGstPercentage;
    @SerializedName("gst_price")
    private String mGstPrice;
    @SerializedName("id")
    private String mId;
    @SerializedName("job_id")
    private String mJobId;
    @SerializedName("last_update_datetime")
    private String mLastUpdateDatetime;
    @SerializedName("name")
    private String mName;
    /**
     * Parsing this with new BigDecimal throws NumberFormatException for non-numeric text and
     * NullPointerException for null.
     */
    @SerializedName("price")
    private String mPrice;
    @SerializedName("price_with_gst")
    private String mPriceWithGst;
    /**
     * The quantity is also text, so "2" and "12.50" must both be parsed before they can be
     * multiplied.
     */
    @SerializedName("quantity")
    private String mQuantity;
    @SerializedName("record_datetime")
    private String mRecordDatetime;
    @SerializedName("status")
    private String mStatus;
    /**
     * mId, mJobId, mTloJobExtraitemId and mTloJobId come from four separate keys, and none is
     * derived from another.
     */
    @SerializedName("tlo_job_extraitem_id")
    private String mTloJobExtraitemId;
    @SerializedName("tlo_job_id")
    private String mTloJobId;
    /**
     * As with every field here, this is null when its key is missing from the JSON.
     */
    @SerializedName("tlo_job_specialhandling_id")
    private String mTloJobSpecialhandlingId;
    /**
     * Totals are stored as received and are not checked against price and quantity.
     */
    @SerializedName("total_price")
    private String mTotalPrice;
    @SerializedName("total_price_with_gst")
    private String mTotalPriceWithGst;
    @SerializedName("type")
    private String mType;
    @SerializedName("wht_percentage")
    private String mWhtPercentage;
    @SerializedName("wht_price")
    private String mWhtPrice;

    public String getDeliveryDatetime() {
        return mDeliveryDatetime;
    }

    public void setDeliveryDatetime(String deliveryDatetime) {
        mDeliveryDatetime = deliveryDatetime;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getGstPercentage() {
        return mGstPercentage;
    }

    public void setGstPercentage(String gstPercentage) {
        mGstPercentage = gstPercentage;
    }

    public String getGstPrice() {
        return mGstPrice;
    }

    public void setGstPrice(String gstPrice) {
        mGstPrice = gstPrice;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getJobId() {
        return mJobId;
    }

    public void setJobId(String jobId) {
        mJobId = jobId;
    }

    public String getLastUpdateDatetime() {
        return mLastUpdateDatetime;
    }

    public void setLastUpdateDatetime(String lastUpdateDatetime) {
        mLastUpdateDatetime = lastUpdateDatetime;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public String getPriceWithGst() {
        return mPriceWithGst;
    }

    public void setPriceWithGst(String priceWithGst) {
        mPriceWithGst = priceWithGst;
    }

    public String getQuantity() {
        return mQuantity;
    }

    public void setQuantity(String quantity) {
        mQuantity = quantity;
    }

    public String getRecordDatetime() {
        return mRecordDatetime;
    }

    public void setRecordDatetime(String recordDatetime) {
        mRecordDatetime = recordDatetime;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getTloJobExtraitemId() {
        return mTloJobExtraitemId;
    }

    public void setTloJobExtraitemId(String tloJobExtraitemId) {
        mTloJobExtraitemId = tloJobExtraitemId;
    }

    public String getTloJobId() {
        return mTloJobId;
    }

    public void setTloJobId(String tloJobId) {
        mTloJobId = tloJobId;
    }

    public String getTloJobSpecialhandlingId() {
        return mTloJobSpecialhandlingId;
    }

    public void setTloJobSpecialhandlingId(String tloJobSpecialhandlingId) {
        mTloJobSpecialhandlingId = tloJobSpecialhandlingId;
    }

    public String getTotalPrice() {
        return mTotalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        mTotalPrice = totalPrice;
    }

    public String getTotalPriceWithGst() {
        return mTotalPriceWithGst;
    }

    public void setTotalPriceWithGst(String totalPriceWithGst) {
        mTotalPriceWithGst = totalPriceWithGst;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getWhtPercentage() {
        return mWhtPercentage;
    }

    public void setWhtPercentage(String whtPercentage) {
        mWhtPercentage = whtPercentage;
    }

    /**
     * Returns the raw text, or null when the JSON had no wht_price key.
     */
    public String getWhtPrice() {
        return mWhtPrice;
    }

    public void setWhtPrice(String whtPrice) {
        mWhtPrice = whtPrice;
    }

}
