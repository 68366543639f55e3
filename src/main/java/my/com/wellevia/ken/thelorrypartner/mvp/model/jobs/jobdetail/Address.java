/*
 * Describes one stop of a job as parsed from JSON: building details, full address text, two
 * coordinate pairs, status timestamps, receiver and contact details, a signature reference and the
 * items delivered there. Gson fills the fields through their key names, and Java serialization can
 * carry the whole object, including its item list. Every value, even ids, coordinates and the
 * sequence, is kept as the raw string from the JSON, and nothing here parses or checks it.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes mDeliveryItems and each of its elements. The list
 * and its DeliveryItem objects must therefore be serializable too, or writing fails with
 * NotSerializableException.
 */
public class Address implements Serializable {

    /**
     * Gson only assigns keys that are present, so any key missing from the JSON leaves its field
     * null. Callers should expect null from every getter here.
     */
    @SerializedName("building_unit")
    private String mBuildingUnit;
    @SerializedName("building_level")
    private String mBuildingLevel;
    @SerializedName("building_name")
    private String mBuildingName;
    @SerializedName("building_type")
    private String mBuildingType;
    /**
     * Timestamps stay as the server's text; this class applies no format or time zone to them.
     */
    @SerializedName("completed_datetime")
    private String mCompletedDatetime;
    @SerializedName("cost_id")
    private String mCostId;
    @SerializedName("failed_datetime")
    private String mFailedDatetime;
    @SerializedName("full_address")
    private String mFullAddress;
    @SerializedName("id")
    private String mId;
    @SerializedName("job_address_id")
    private String mJobAddressId;
    /**
     * job_lat/job_lng and lat/lng are separate JSON keys held independently, and setting one pair
     * does not change the other.
     */
    @SerializedName("job_lat")
    private String mJobLat;
    @SerializedName("job_lng")
    private String mJobLng;
    @SerializedName("lat")
    private String mLat;
    @SerializedName("lng")
    private String mLng;
    @SerializedName("ontheway_datetime")
    private String mOnthewayDatetime;
    @SerializedName("reached_datetime")
    private String mReachedDatetime;
    @SerializedName("receiver_name")
    private String mReceiverName;
    @SerializedName("receiver_nric")
    private String mReceiverNric;
    @SerializedName("remarks")
    private String mRemarks;
    /**
     * The sequence is stored as text, so comparing two values as strings ranks "10" before "9".
     */
    @SerializedName("sequence")
    private String mSequence;
    @SerializedName("signature_id")
    private String mSignatureId;
    @SerializedName("signature_url")
    private String mSignatureUrl;
    @SerializedName("started_datetime")
    private String mStartedDatetime;
    /**
     * Holds whatever status word the server sends; no set of allowed values is enforced here.
     */
    @SerializedName("status")
    private String mStatus;
    @SerializedName("type")
    private String mType;
    @SerializedName("pic_name")
    private String mPicName;
    @SerializedName("pic_phone")
    private String mPicPhone;
    @SerializedName("pic_email")
    private String mPicEmail;


    private String mEstimatedTime;
    /**
     * This is null when the key is absent and an empty list when the JSON holds [].
     */
    @SerializedName("delivery_items")
    private List<DeliveryItem> mDeliveryItems;

    public String getBuildingUnit() {
        return mBuildingUnit;
    }

    public void setBuildingUnit(String buildingUnit) {
        mBuildingUnit = buildingUnit;
    }

    public String getBuildingLevel() {
        return mBuildingLevel;
    }

    public void setBuildingLevel(String buildingLevel) {
        mBuildingLevel = buildingLevel;
    }

    public String getBuildingName() {
        return mBuildingName;
    }

    public void setBuildingName(String buildingName) {
        mBuildingName = buildingName;
    }

    public String getBuildingType() {
        return mBuildingType;
    }

    public void setBuildingType(String buildingType) {
        mBuildingType = buildingType;
    }

    public String getCompletedDatetime() {
        return mCompletedDatetime;
    }

    public void setCompletedDatetime(String completedDatetime) {
        mCompletedDatetime = completedDatetime;
    }

    public String getCostId() {
        return mCostId;
    }

    public void setCostId(String costId) {
        mCostId = costId;
    }

    public String getFailedDatetime() {
        return mFailedDatetime;
    }

    public void setFailedDatetime(String failedDatetime) {
        mFailedDatetime = failedDatetime;
    }

    public String getFullAddress() {
        return mFullAddress;
    }

    public void setFullAddress(String fullAddress) {
        mFullAddress = fullAddress;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getJobAddressId() {
        return mJobAddressId;
    }

    public void setJobAddressId(String jobAddressId) {
        mJobAddressId = jobAddressId;
    }

    public String getJobLat() {
        return mJobLat;
    }

    public void setJobLat(String jobLat) {
        mJobLat = jobLat;
    }

    public String getJobLng() {
        return mJobLng;
    }

    public void setJobLng(String jobLng) {
        mJobLng = jobLng;
    }

    public String getLat() {
        return mLat;
    }

    public void setLat(String lat) {
        mLat = lat;
    }

    public String getLng() {
        return mLng;
    }

    public void setLng(String lng) {
        mLng = lng;
    }

    public String getOnthewayDatetime() {
        return mOnthewayDatetime;
    }

    public void setOnthewayDatetime(String onthewayDatetime) {
        mOnthewayDatetime = onthewayDatetime;
    }

    public String getReachedDatetime() {
        return mReachedDatetime;
    }

    public void setReachedDatetime(String reachedDatetime) {
        mReachedDatetime = reachedDatetime;
    }

    public String getReceiverName() {
        return mReceiverName;
    }

    public void setReceiverName(String receiverName) {
        mReceiverName = receiverName;
    }

    public String getReceiverNric() {
        return mReceiverNric;
    }

    public void setReceiverNric(String receiverNric) {
        mReceiverNric = receiverNric;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public void setRemarks(String remarks) {
        mRemarks = remarks;
    }

    public String getSequence() {
        return mSequence;
    }

    public void setSequence(String sequence) {
        mSequence = sequence;
    }

    public String getSignatureId() {
        return mSignatureId;
    }

    public void setSignatureId(String signatureId) {
        mSignatureId = signatureId;
    }

    public String getSignatureUrl() {
        return mSignatureUrl;
    }

    public void setSignatureUrl(String signatureUrl) {
        mSignatureUrl = signatureUrl;
    }

    public String getStartedDatetime() {
        return mStartedDatetime;
    }

    public void setStartedDatetime(String startedDatetime) {
        mStartedDatetime = startedDatetime;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getEstimatedTime() {
        return mEstimatedTime;
    }

    public void setEstimatedTime(String estimatedTime) {
        mEstimatedTime = estimatedTime;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this Address.
     */
    public List<DeliveryItem> getDeliveryItems() {
        return mDeliveryItems;
    }

    /**
     * Keeps the given list reference as it is, so later changes to that list are visible here.
     */
    public void setDeliveryItems(List<DeliveryItem> deliveryItems) {
        mDeliveryItems = deliveryItems;
    }

    public String getPicName() {
        return mPicName;
    }

    public void setPicName(String picName) {
        mPicName = picName;
    }

    public String getPicPhone() {
        return mPicPhone;
    }

    public void setPicPhone(String picPhone) {
        mPicPhone = picPhone;
    }

    public String getPicEmail() {
        return mPicEmail;
    }

    /**
     * Like every setter in this class, it stores the value without checking its format.
     */
    public void setPicEmail(String picEmail) {
        mPicEmail = picEmail;
    }
}
