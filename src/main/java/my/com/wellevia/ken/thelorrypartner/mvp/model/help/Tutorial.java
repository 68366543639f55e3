/*
 * One help tutorial read from JSON: id, title, file URL and type, category id, and two permission
 * flags. Only the id and the title also have setters.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.help;

import com.google.gson.annotations.SerializedName;

public class Tutorial {

    @SerializedName("id")
    private String mId;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("file_url")
    private String mFileUrl;
    @SerializedName("file_type")
    private String mFileType;
    /**
     * The category id is a String, as is Category's id, so the two compare with equals.
     */
    @SerializedName("category_id")
    private String mCategoryId;
    /**
     * The permission flags are primitive booleans, so a missing key reads as false, not null.
     */
    @SerializedName("driver_permission")
    private boolean mDriverPermission;
    @SerializedName("manager_permission")
    private boolean mManagerPermission;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getFileUrl() {
        return mFileUrl;
    }

    public String getFileType() {
        return mFileType;
    }

    public String getCategoryId() {
        return mCategoryId;
    }

    public boolean isDriverPermission() {
        return mDriverPermission;
    }

    public boolean isManagerPermission() {
        return mManagerPermission;
    }

}
