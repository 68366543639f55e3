/*
 * Holds the four job counts of the summary, each mapped from its JSON key by Gson.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.jobsummary;

import com.google.gson.annotations.SerializedName;

public class JobsResponseData {

    /**
     * All counts are boxed Long and stay null when their key is absent, so callers need a null
     * check before unboxing; nothing here checks that total agrees with the other three counts.
     */
    @SerializedName("available")
    private Long mAvailable;
    @SerializedName("total")
    private Long mTotal;
    @SerializedName("accepted")
    private Long mAccepted;
    @SerializedName("completed")
    private Long mCompleted;

    public Long getAccepted() {
        return mAccepted;
    }

    public void setAccepted(Long mAccepted) {
        this.mAccepted = mAccepted;
    }

    public Long getAvailable() {
        return mAvailable;
    }

    public void setAvailable(Long mAvailable) {
        this.mAvailable = mAvailable;
    }

    public Long getCompleted() {
        return mCompleted;
    }

    public void setCompleted(Long mCompleted) {
        this.mCompleted = mCompleted;
    }

    public Long getTotal() {
        return mTotal;
    }

    public void setTotal(Long mTotal) {
        this.mTotal = mTotal;
    }
}
