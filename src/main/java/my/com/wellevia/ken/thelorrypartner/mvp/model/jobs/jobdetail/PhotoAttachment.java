/*
 * Holds one photo attachment record as Gson reads it from JSON, each private field filled from the
 * key named in its @SerializedName rather than from the field name. Every value, including id,
 * order_id and the timestamps, stays a String, so nothing is parsed or checked here, and any key
 * missing from the payload leaves its field null. The class implements Serializable, so an
 * instance can be written whole through Java object serialization, and every field it holds is a
 * String, which is itself serializable.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhotoAttachment implements Serializable {

    @SerializedName("created_at")
    private String mCreatedAt;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("filename")
    private String mFilename;
    @SerializedName("folder")
    private String mFolder;
    @SerializedName("host")
    private String mHost;
    @SerializedName("id")
    private String mId;
    @SerializedName("mimetype")
    private String mMimetype;
    @SerializedName("order_id")
    private String mOrderId;
    @SerializedName("updated_at")
    private String mUpdatedAt;
    /**
     * The url field is separate from host, folder and filename, and no getter joins them, so any
     * URL a caller shows is exactly the string the server sent.
     */
    @SerializedName("url")
    private String mUrl;

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        mCreatedAt = createdAt;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getFilename() {
        return mFilename;
    }

    public void setFilename(String filename) {
        mFilename = filename;
    }

    public String getFolder() {
        return mFolder;
    }

    public void setFolder(String folder) {
        mFolder = folder;
    }

    public String getHost() {
        return mHost;
    }

    public void setHost(String host) {
        mHost = host;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getMimetype() {
        return mMimetype;
    }

    public void setMimetype(String mimetype) {
        mMimetype = mimetype;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        mUpdatedAt = updatedAt;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

}
