/*
 * Holds the summary payload: job counts in a nested JobsResponseData plus two earning totals read
 * from snake_case keys.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.jobsummary;

import com.google.gson.annotations.SerializedName;

public class JobSummaryReturnResponseData {

    @SerializedName("jobs")
    private JobsResponseData mJobs;
    /**
     * The earnings are boxed Double, so a missing key leaves them null, and unboxing one into a
     * double would then throw a NullPointerException.
     */
    @SerializedName("total_earning")
    private Double mTotalEarning;
    @SerializedName("potential_earning")
    private Double mPotentialEarning;

    public JobsResponseData getJobs() {
        return mJobs;
    }

    public void setJobs(JobsResponseData mJobs) {
        this.mJobs = mJobs;
    }

    public Double getPotentialEarning() {
        return mPotentialEarning;
    }

    public void setPotentialEarning(Double mPotentialEarning) {
        this.mPotentialEarning = mPotentialEarning;
    }

    public Double getTotalEarning() {
        return mTotalEarning;
    }

    public void setTotalEarning(Double mTotalEarning) {
        this.mTotalEarning = mTotalEarning;
    }
}
