/*
 * Models one entry of the do_images list in a view-DO reply, with Gson mapping each snake_case
 * JSON key onto the matching m-prefixed field. ViewDoReturnResponseModel owns a List of these, and
 * ViewDoResponseModel owns that return object, so Gson fills this class while it builds the outer
 * response. String fields take JSON strings as they come, and an absent key or a JSON null leaves
 * its field null.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.inprogress.job_do;

import com.google.gson.annotations.SerializedName;

public class DoImage {

    /**
     * The four Object-typed fields accept whatever JSON shape arrives: Gson stores a string as
     * String, a number as Double, an object as a map and an array as a list, so callers must check
     * the runtime type before casting.
     */
    @SerializedName("attachment_created_datetime")
    private Object mAttachmentCreatedDatetime;
    @SerializedName("attachment_data")
    private Object mAttachmentData;
    @SerializedName("attachment_type")
    private Object mAttachmentType;
    @SerializedName("attachment_url")
    private String mAttachmentUrl;
    @SerializedName("cost_address_id")
    private String mCostAddressId;
    @SerializedName("cost_id")
    private String mCostId;
    /**
     * Kept as the raw status string; this class defines and checks no allowed values.
     */
    @SerializedName("data_status")
    private String mDataStatus;
    @SerializedName("id")
    private String mId;
    @SerializedName("portal_attachment_id")
    private Object mPortalAttachmentId;
    @SerializedName("portal_cost_id")
    private Object mPortalCostId;
    /**
     * The type key is distinct from attachment_type, which is held as an Object above, and this
     * class does not link the two.
     */
    @SerializedName("type")
    private String mType;

    public Object getAttachmentCreatedDatetime() {
        return mAttachmentCreatedDatetime;
    }

    public void setAttachmentCreatedDatetime(Object attachmentCreatedDatetime) {
        mAttachmentCreatedDatetime = attachmentCreatedDatetime;
    }

    public Object getAttachmentData() {
        return mAttachmentData;
    }

    public void setAttachmentData(Object attachmentData) {
        mAttachmentData = attachmentData;
    }

    public Object getAttachmentType() {
        return mAttachmentType;
    }

    public void setAttachmentType(Object attachmentType) {
        mAttachmentType = attachmentType;
    }

    public String getAttachmentUrl() {
        return mAttachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        mAttachmentUrl = attachmentUrl;
    }

    public String getCostAddressId() {
        return mCostAddressId;
    }

    public void setCostAddressId(String costAddressId) {
        mCostAddressId = costAddressId;
    }

    public String getCostId() {
        return mCostId;
    }

    public void setCostId(String costId) {
        mCostId = costId;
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

    public Object getPortalAttachmentId() {
        return mPortalAttachmentId;
    }

    public void setPortalAttachmentId(Object portalAttachmentId) {
        mPortalAttachmentId = portalAttachmentId;
    }

    public Object getPortalCostId() {
        return mPortalCostId;
    }

    public void setPortalCostId(Object portalCostId) {
        mPortalCostId = portalCostId;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

}
