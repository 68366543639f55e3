/*
 * Groups the job-list reply's jobs into three lists read from the acceptedJobs, jobs and
 * inprogressJobs keys, all holding the same Job type.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.joblist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobListReturnResponseModel {

    @SerializedName("acceptedJobs")
    private List<Job> mAcceptedJobs;

    @SerializedName("jobs")
    private List<Job> mJobs;

    /**
     * The JSON key is inprogressJobs in lowercase while the field and accessors use InProgress;
     * each of the three lists is null when its key is absent, so check before iterating.
     */
    @SerializedName("inprogressJobs")
    private List<Job> mInProgressJobs;

    public List<Job> getJobs() {
        return mJobs;
    }

    public void setJobs(List<Job> jobs) {
        mJobs = jobs;
    }

    public List<Job> getInProgressJobs() {
        return mInProgressJobs;
    }

    public void setInProgressJobs(List<Job> inProgressJobs) {
        mInProgressJobs = inProgressJobs;
    }

    public List<Job> getAcceptedJobs() {
        return mAcceptedJobs;
    }

    public void setAcceptedJobs(List<Job> acceptedJobs) {
        mAcceptedJobs = acceptedJobs;
    }

}
