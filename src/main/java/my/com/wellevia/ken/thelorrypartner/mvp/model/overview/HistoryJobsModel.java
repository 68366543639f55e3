/*
 * Holds the failed and completed job counts that Gson reads from MainScreen's "job_history"
 * object. Both are primitive ints, so an absent key reads back as 0, the same as a real zero.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.overview;

import com.google.gson.annotations.SerializedName;

public class HistoryJobsModel {

    @SerializedName("failed")
    private int mFailed;

    @SerializedName("completed")
    private int mCompleted;

    public int getFailed() {
        return mFailed;
    }

    public void setFailed(int mFailed) {
        this.mFailed = mFailed;
    }

    public int getCompleted() {
        return mCompleted;
    }

    public void setCompleted(int mCompleted) {
        this.mCompleted = mCompleted;
    }
}
