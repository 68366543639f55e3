/*
 * Describes one job from the job-list reply, filled by Gson from the JSON key given in each
 * @SerializedName; JobListReturnResponseModel holds three lists of these. Most fields are plain
 * Strings copied as sent, so fare, ids and datetimes are neither parsed nor validated, and any
 * missing key leaves its field null. Nested data arrives as a list of address entries, a list of
 * extra items and one package object.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.joblist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Job {

    /**
     * The list getters return the stored list itself, so a caller that adds or removes elements
     * also changes this Job's contents.
     */
    @SerializedName("addressArray")
    private List<AddressArray> mAddressArray;
    @SerializedName("cost_id")
    private String mCostId;
    @SerializedName("cost_status")
    private String mCostStatus;
    @SerializedName("country")
    private String mCountry;
    @SerializedName("driver_id")
    private String mDriverId;
    @SerializedName("extraitemsArray")
    private List<ExtraitemsArray> mExtraitemsArray;
    /**
     * Fare stays a String, so a caller needing arithmetic must parse it and handle null or
     * non-numeric text.
     */
    @SerializedName("fare")
    private String mFare;
    @SerializedName("job_id")
    private String mJobId;
    /**
     * job_number is a separate key from job_id; both are kept as Strings and this class never
     * derives one from the other.
     */
    @SerializedName("job_number")
    private String mJobNumber;
    @SerializedName("job_type")
    private String mJobType;
    @SerializedName("pickup_datetime")
    private String mPickupDatetime;
    @SerializedName("published_datetime")
    private String mPublishedDatetime;
    @SerializedName("transport_type")
    private String mTransportType;

    /**
     * The JSON key package is a Java keyword, so the field takes a different name; unlike the
     * fields above, these three lack the m prefix.
     */
    @SerializedName("package")
    private PackageModel packageModel;

    @SerializedName("booking_type")
    private String bookingType;

    /**
     * Gson fills this from the JSON key version, so the accessor names differ from the wire name;
     * renaming the field is harmless, but changing the annotation breaks the mapping.
     */
    @SerializedName("version")
    private String consumerVersion;

    public List<AddressArray> getAddressArray() {
        return mAddressArray;
    }

    public void setAddressArray(List<AddressArray> addressArray) {
        this.mAddressArray = addressArray;
    }

    public String getCostId() {
        return mCostId;
    }

    public void setCostId(String costId) {
        this.mCostId = costId;
    }

    public String getCostStatus() {
        return mCostStatus;
    }

    public void setDriverId(String driverId) {
        this.mDriverId = driverId;
    }

    public String getDriverId() { return mDriverId; }

    public void setCostStatus(String costStatus) {
        this.mCostStatus = costStatus;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        this.mCountry = country;
    }

    public List<ExtraitemsArray> getExtraitemsArray() {
        return mExtraitemsArray;
    }

    public void setExtraitemsArray(List<ExtraitemsArray> extraitemsArray) {
        this.mExtraitemsArray = extraitemsArray;
    }

    public String getFare() {
        return mFare;
    }

    public void setFare(String fare) {
        this.mFare = fare;
    }

    public String getJobId() {
        return mJobId;
    }

    public void setJobId(String jobId) {
        this.mJobId = jobId;
    }

    public String getJobType() {
        return mJobType;
    }

    public void setJobType(String jobType) {
        this.mJobType = jobType;
    }

    public String getPickupDatetime() {
        return mPickupDatetime;
    }

    public void setPickupDatetime(String pickupDatetime) {
        this.mPickupDatetime = pickupDatetime;
    }

    public String getPublishedDatetime() {
        return mPublishedDatetime;
    }

    public void setPublishedDatetime(String publishedDatetime) {
        this.mPublishedDatetime = publishedDatetime;
    }

    public String getTransportType() {
        return mTransportType;
    }

    public void setTransportType(String transportType) {
        this.mTransportType = transportType;
    }

    public String getJobNumber() {
        return mJobNumber;
    }

    public void setJobNumber(String jobNumber) {
        mJobNumber = jobNumber;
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

    public String getConsumerVersion() {
        return consumerVersion;
    }

    public void setConsumerVersion(String consumerVersion) {
        this.consumerVersion = consumerVersion;
    }

}
