/*
 * One entry in a report list, decoded from id, category, log_status_name and description; id and
 * category can be overwritten, while the status name and description come only from JSON.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.report.reportlist;

import com.google.gson.annotations.SerializedName;

public class ReportItemModel {

    /**
     * Every value is kept as a string, including the id.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("category")
    private String mCategory;
    @SerializedName("log_status_name")
    private String mLogStatusName;
    @SerializedName("description")
    private String mDescription;

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String mCategory) {
        this.mCategory = mCategory;
    }

    public String getLogStatusName() {
        return mLogStatusName;
    }

    public String getDescription() {
        return mDescription;
    }
}
