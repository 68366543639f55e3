/*
 * Holds the "return" object of the report list, splitting reports into three independent lists
 * keyed delayed, failed and issue, each parsed into ReportItemModel entries. A list is null, not
 * empty, when its key is missing from the JSON; only an explicit [] gives an empty list, so check
 * each one before use.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.report.reportlist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportListReturnResponseModel{

    @SerializedName("delayed")
    private List<ReportItemModel> mDelayed;
    @SerializedName("failed")
    private List<ReportItemModel> mFailed;
    @SerializedName("issue")
    private List<ReportItemModel> mIssue;

    public List<ReportItemModel> getDelayed() {
        return mDelayed;
    }

    public void setDelayed(List<ReportItemModel> mDelayed) {
        this.mDelayed = mDelayed;
    }

    public List<ReportItemModel> getFailed() {
        return mFailed;
    }

    public void setFailed(List<ReportItemModel> mFailed) {
        this.mFailed = mFailed;
    }

    public List<ReportItemModel> getIssue() {
        return mIssue;
    }

    public void setIssue(List<ReportItemModel> mIssue) {
        this.mIssue = mIssue;
    }
}
