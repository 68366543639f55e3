/*
 * Holds the full detail of one job as parsed from JSON. This covers customer, driver and vehicle
 * details, pricing and remarks, the stops as Address objects, extra charge lines as Extraitem
 * objects, a PackageModel and photo attachments. Gson fills each field through its key name and
 * leaves it null when the key is missing. It is reached through
 * JobDetailResponseModel.getReturn().getJob(), and Java serialization carries it together with all
 * its nested lists and objects.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.joblist.PackageModel;

/**
 * Serializing an instance also writes the address, extra-item and attachment lists and the
 * package, so PackageModel and PhotoAttachment must be serializable as well. Address and Extraitem
 * already implement Serializable.
 */
public class Job implements Serializable {

    /**
     * Stops keep the order of the JSON array; this class does not sort them by their sequence
     * value.
     */
    @SerializedName("addresses")
    private List<Address> mAddresses;
    @SerializedName("cost_status")
    private String mCostStatus;
    @SerializedName("customer_name")
    private String mCustomerName;
    @SerializedName("customer_phone")
    private String mCustomerPhone;
    @SerializedName("distance")
    private String mDistance;
    @SerializedName("driver_name")
    private String mDriverName;
    @SerializedName("driver_contact")
    private String mDriverContact;
    @SerializedName("extraitems")
    private List<Extraitem> mExtraitems;
    /**
     * This boxed Double is the only numeric field. It is null when fee is absent, so auto-unboxing
     * getFee() into a double then throws NullPointerException.
     */
    @SerializedName("fee")
    private Double mFee;
    /**
     * mId and mJobId are read from different keys, id and job_id, and are kept separate.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("job_id")
    private String mJobId;
    @SerializedName("job_number")
    private String mJobNumber;
    /**
     * Price fields stay as server text. job_price and price_with_gst are separate values, and
     * neither is computed from fee here.
     */
    @SerializedName("job_price")
    private String mJobPrice;
    @SerializedName("job_type")
    private String mJobType;
    @SerializedName("booking_type")
    private String mBookingType;
    @SerializedName("payment_method")
    private String mPaymentMethod;
    @SerializedName("pickup_datetime")
    private String mPickupDatetime;
    @SerializedName("plate_number")
    private String mPlateNumber;
    @SerializedName("price_with_gst")
    private String mPriceWithGst;
    /**
     * remarks and job_remarks are two separate keys, held in mRemarks and jobRemarks and read
     * through getRemarks and getJobRemarks.
     */
    @SerializedName("remarks")
    private String mRemarks;
    @SerializedName("job_remarks")
    private String jobRemarks;
    @SerializedName("transport_type")
    private String mTransportType;
    @SerializedName("vehicle_name")
    private String mVehicleName;
    @SerializedName("avatar_path")
    private String mAvatarPath;
    @SerializedName("country")
    private String mCountry;
    /**
     * Typed with PackageModel from the joblist package, so this detail model shares that class
     * with the joblist package.
     */
    @SerializedName("package")
    private PackageModel mPackage;

    @SerializedName("driver_id")
    private String mDriverId;

    /**
     * The field name differs from its accessors: the JSON key attachments and
     * getAttachments/setAttachments all refer to photoList.
     */
    @SerializedName("attachments")
    private List<PhotoAttachment> photoList;

    public String getDriverId() {
        return mDriverId;
    }

    public void setDriverId(String driverId) {
        mDriverId = driverId;
    }

    public List<Address> getAddresses() {
        return mAddresses;
    }

    public void setAddresses(List<Address> addresses) {
        mAddresses = addresses;
    }

    public String getCostStatus() {
        return mCostStatus;
    }

    public void setCostStatus(String costStatus) {
        mCostStatus = costStatus;
    }

    public String getCustomerName() {
        return mCustomerName;
    }

    public void setCustomerName(String customerName) {
        mCustomerName = customerName;
    }

    public String getCustomerPhone() {
        return mCustomerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        mCustomerPhone = customerPhone;
    }

    public String getDistance() {
        return mDistance;
    }

    public void setDistance(String distance) {
        mDistance = distance;
    }

    public String getDriverName() {
        return mDriverName;
    }

    public void setDriverName(String driverName) {
        mDriverName = driverName;
    }

    public String getDriverContact() {
        return mDriverContact;
    }

    public void setDriverContact(String driverContact) {
        mDriverContact = driverContact;
    }

    public List<Extraitem> getExtraitems() {
        return mExtraitems;
    }

    public void setExtraitems(List<Extraitem> extraitems) {
        mExtraitems = extraitems;
    }

    public Double getFee() {
        return mFee;
    }

    public void setFee(Double fee) {
        mFee = fee;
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

    public String getJobNumber() {
        return mJobNumber;
    }

    public void setJobNumber(String jobNumber) {
        mJobNumber = jobNumber;
    }

    public String getJobPrice() {
        return mJobPrice;
    }

    public void setJobPrice(String jobPrice) {
        mJobPrice = jobPrice;
    }

    public String getJobType() {
        return mJobType;
    }

    public void setJobType(String jobType) {
        mJobType = jobType;
    }

    public String getBookingType() {
        return mBookingType;
    }

    public void setBookingType(String bookingType) {
        mBookingType = bookingType;
    }

    public String getPaymentMethod() {
        return mPaymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        mPaymentMethod = paymentMethod;
    }

    public String getPickupDatetime() {
        return mPickupDatetime;
    }

    public void setPickupDatetime(String pickupDatetime) {
        mPickupDatetime = pickupDatetime;
    }

    public String getPlateNumber() {
        return mPlateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        mPlateNumber = plateNumber;
    }

    public String getPriceWithGst() {
        return mPriceWithGst;
    }

    public void setPriceWithGst(String priceWithGst) {
        mPriceWithGst = priceWithGst;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public void setRemarks(String remarks) {
        mRemarks = remarks;
    }

    public String getTransportType() {
        return mTransportType;
    }

    public void setTransportType(String transportType) {
        mTransportType = transportType;
    }

    public String getVehicleName() {
        return mVehicleName;
    }

    public void setVehicleName(String vehicleName) {
        mVehicleName = vehicleName;
    }

    public String getAvatarPath() {
        return mAvatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        mAvatarPath = avatarPath;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public PackageModel getPackage() {
        return mPackage;
    }

    public void setPackage(PackageModel aPackage) {
        mPackage = aPackage;
    }

    /**
     * Returns the stored list itself, or null if the response had no attachments key.
     */
    public List<PhotoAttachment> getAttachments() {
        return photoList;
    }

    public void setAttachments(List<PhotoAttachment> photoList) {
        this.photoList = photoList;
    }

    /**
     * Returns null when job_remarks is absent, whatever getRemarks holds.
     */
    public String getJobRemarks() {
        return jobRemarks;

    }

    public void setJobRemarks(String jobRemarks) {
        this.jobRemarks = jobRemarks;
    }
}
