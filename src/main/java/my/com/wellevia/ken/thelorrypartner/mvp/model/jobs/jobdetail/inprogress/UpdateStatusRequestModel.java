/*
 * Request body for a job status update, built through setters and serialized by Gson under the
 * camel-case keys in each annotation. It carries the job and cost ids, the position as text, the
 * receiver's proof fields, a rating and comment, an incident type with a remark, and a list of
 * attachment strings.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.inprogress;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateStatusRequestModel {

    /**
     * Any field left unset stays null, and by default Gson leaves null fields out of the JSON, so
     * a partial update sends only the keys that were set.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("costId")
    private String mCostId;
    /**
     * Latitude and longitude are held as strings, so the caller formats the numbers before setting
     * them.
     */
    @SerializedName("lat")
    private String mLat;
    @SerializedName("lng")
    private String mLng;
    @SerializedName("receiverName")
    private String mReceiverName;
    @SerializedName("receiverSign")
    private String mReceiverSign;
    @SerializedName("receiverIc")
    private String mReceiverIc;
    @SerializedName("receiverPhone")
    private String mReceiverPhone;
    @SerializedName("rating")
    private String mRating;
    @SerializedName("comment")
    private String mComment;
    @SerializedName("incidentTypeId")
    private String mIncidentTypeId;
    @SerializedName("remark")
    private String mRemark;
    @SerializedName("attachments")
    private List<String> mAttachments;

    public void setId(String id) {
        mId = id;
    }

    public void setCostId(String costId) {
        mCostId = costId;
    }

    public void setLat(String lat) {
        mLat = lat;
    }

    public void setLng(String lng) {
        mLng = lng;
    }

    public void setReceiverName(String receiverName) {
        mReceiverName = receiverName;
    }

    public void setReceiverSign(String receiverSign) {
        mReceiverSign = receiverSign;
    }

    public void setReceiverIc(String receiverIc) {
        mReceiverIc = receiverIc;
    }

    public void setReceiverPhone(String receiverPhone) {
        mReceiverPhone = receiverPhone;
    }

    public void setRating(String rating) {
        mRating = rating;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public void setIncidentTypeId(String incidentTypeId) {
        mIncidentTypeId = incidentTypeId;
    }

    public void setRemark(String remark) {
        mRemark = remark;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up when the body is
     * serialized.
     */
    public void setAttachments(List<String> attachments) {
        mAttachments = attachments;
    }
}
