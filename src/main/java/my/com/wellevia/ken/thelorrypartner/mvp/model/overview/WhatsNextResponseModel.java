/*
 * Describes the next job that Gson reads from the "whats_next" object: a list of addresses, cost
 * and vendor-cost values, date and time, job and booking types, transport details, a package and a
 * version. Every scalar stays a String, so no date, time or amount is parsed here. The keys mix
 * camelCase ("addressArray", "costId") with snake_case, and each must match the JSON exactly.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.overview;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.joblist.PackageModel;

public class WhatsNextResponseModel {


    /**
     * Null when the key is absent, and an empty list when the JSON array is empty. Callers need
     * both checks before reading the first address.
     */
    @SerializedName("addressArray")
    private List<WhatsNextAddress> mAddressArray;

    @SerializedName("costId")
    private String mCostId;

    /**
     * Date and time are separate strings. Combining them into one moment needs parsing by the
     * caller, which must cope with a null in either.
     */
    @SerializedName("date")
    private String mDate;

    @SerializedName("job_type")
    private String mJobType;

    @SerializedName("time")
    private String mTime;

    @SerializedName("transport_name")
    private String mTransportName;

    @SerializedName("transport_type")
    private String mTransportType;

    /**
     * The amount is kept as text, so "100" and "100.00" are unequal here. Parse before comparing
     * or summing.
     */
    @SerializedName("vendor_cost")
    private String mVendorCost;

    @SerializedName("package")
    private PackageModel packageModel;

    @SerializedName("booking_type")
    private String bookingType;

    @SerializedName("version")
    private String version;


    public List<WhatsNextAddress> getAddressArray() {
        return mAddressArray;
    }

    public void setAddressArray(List<WhatsNextAddress> mAddressArray) {
        this.mAddressArray = mAddressArray;
    }

    public String getCostId() {
        return mCostId;
    }

    public void setCostId(String mCostId) {
        this.mCostId = mCostId;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String mDate) {
        this.mDate = mDate;
    }

    public String getJobType() {
        return mJobType;
    }

    public void setJobType(String mJobType) {
        this.mJobType = mJobType;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String mTime) {
        this.mTime = mTime;
    }

    public String getTransportName() {
        return mTransportName;
    }

    public void setTransportName(String mTransportName) {
        this.mTransportName = mTransportName;
    }

    public String getTransportType() {
        return mTransportType;
    }

    public void setTransportType(String mTransportType) {
        this.mTransportType = mTransportType;
    }

    public String getVendorCost() {
        return mVendorCost;
    }

    public void setVendorCost(String mVendorCost) {
        this.mVendorCost = mVendorCost;
    }

    public PackageModel getPackageModel() {
        return packageModel;
    }

    public void setPackageModel(PackageModel packageModel) {
        this.packageModel = packageModel;
    }

    public String getBookingType() {
        return bookingType;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
