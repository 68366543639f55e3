/*
 * Holds one document record from the company-profile JSON reply. Gson fills it by writing each
 * field straight from the key named in its @SerializedName annotation, without calling the
 * setters. Keys missing from the JSON leave their field null, and keys not listed here are
 * dropped. The getters and setters only read and overwrite fields, so each instance is a plain
 * value holder collected in the documents list of CompanyInfoProfileReturnResponseModel.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.profile;

import com.google.gson.annotations.SerializedName;

public class CompanyInfoProfileDocumentResponseModel
{
    /**
     * Host, path, URL and image path are four separate raw strings; nothing here joins host and
     * path, so a caller needing a full address must pick a field or build one itself.
     */
    @SerializedName("attachment_host")
    private String mAttachmentHost;

    @SerializedName("attachment_path")
    private String mAttachmentPath;

    @SerializedName("attachment_type")
    private String mAttachmentType;

    @SerializedName("attachment_url")
    private String mAttachmentUrl;

    /**
     * The timestamp is unparsed text; if the JSON sends a number instead, Gson's String handling
     * stores its digits as a string.
     */
    @SerializedName("created_datetime")
    private String mCreatedDatetime;

    @SerializedName("data_status")
    private String mDataStatus;

    @SerializedName("doc_number")
    private String mDocNumber;

    @SerializedName("doc_remarks")
    private String mDocRemarks;

    @SerializedName("doc_validity")
    private String mDocValidity;

    /**
     * Typed Object, so Gson's default handling picks the Java type from the JSON value: 12 arrives
     * as Double 12.0, a string as String, an object as a map, null as null; check with instanceof
     * before casting.
     */
    @SerializedName("driver_id")
    private Object mDriverId;

    @SerializedName("id")
    private String mId;

    @SerializedName("image_path")
    private String mImagePath;

    @SerializedName("type")
    private String mType;

    /**
     * Unlike doc_validity, which is declared String, this status is Object and follows the same
     * JSON-driven typing as driver_id.
     */
    @SerializedName("validity_status")
    private Object mValidityStatus;

    @SerializedName("vehicle_id")
    private Object mVehicleId;

    /**
     * Ids are strings, so an id sent as the JSON number 7 is stored as "7" and must be compared as
     * text.
     */
    @SerializedName("vendor_id")
    private String mVendorId;

    public String getAttachmentHost() {
        return mAttachmentHost;
    }

    public void setAttachmentHost(String attachmentHost) {
        mAttachmentHost = attachmentHost;
    }

    public String getAttachmentPath() {
        return mAttachmentPath;
    }

    public void setAttachmentPath(String attachmentPath) {
        mAttachmentPath = attachmentPath;
    }

    public String getAttachmentType() {
        return mAttachmentType;
    }

    public void setAttachmentType(String attachmentType) {
        mAttachmentType = attachmentType;
    }

    public String getAttachmentUrl() {
        return mAttachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        mAttachmentUrl = attachmentUrl;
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

    public String getDocNumber() {
        return mDocNumber;
    }

    public void setDocNumber(String docNumber) {
        mDocNumber = docNumber;
    }

    public String getDocRemarks() {
        return mDocRemarks;
    }

    public void setDocRemarks(String docRemarks) {
        mDocRemarks = docRemarks;
    }

    public String getDocValidity() {
        return mDocValidity;
    }

    public void setDocValidity(String docValidity) {
        mDocValidity = docValidity;
    }

    public Object getDriverId() {
        return mDriverId;
    }

    public void setDriverId(Object driverId) {
        mDriverId = driverId;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public Object getValidityStatus() {
        return mValidityStatus;
    }

    public void setValidityStatus(Object validityStatus) {
        mValidityStatus = validityStatus;
    }

    public Object getVehicleId() {
        return mVehicleId;
    }

    public void setVehicleId(Object vehicleId) {
        mVehicleId = vehicleId;
    }

    public String getVendorId() {
        return mVendorId;
    }

    public void setVendorId(String vendorId) {
        mVendorId = vendorId;
    }
}
