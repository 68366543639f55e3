/*
 * Request body holding only the job id, written as a JSON number under the key "jobId".
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.reassigndriver.reassign;

import com.google.gson.annotations.SerializedName;

public class ReassignRequestModel {
    @SerializedName("jobId")
    private int mJobId;

    public void setJobId(int jobId){
        this.mJobId = jobId;
    }

    public int getJobId(){
        return this.mJobId;
    }
}
