/*
 * Holds the job found under the job key of a response's return field; getJob() yields null when
 * that key is absent.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JobDetailResponseReturnModel implements Serializable {

    @SerializedName("job")
    private Job mJob;

    public Job getJob() {
        return mJob;
    }

    public void setJob(Job job) {
        mJob = job;
    }

}
