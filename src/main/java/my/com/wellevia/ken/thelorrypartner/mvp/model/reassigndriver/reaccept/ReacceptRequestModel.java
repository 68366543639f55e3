/*
 * Request body for the re-accept call, which Gson writes with the camelCase keys jobId, driverId
 * and plateNumber. All three are strings, unlike ReassignRequestModel where jobId is an int, so
 * here the job id goes out as a JSON string.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.reassigndriver.reaccept;

import com.google.gson.annotations.SerializedName;

public class ReacceptRequestModel {
    @SerializedName("jobId")
    private String jobId;
    @SerializedName("driverId")
    private String driverId;
    @SerializedName("plateNumber")
    private String plateNumber;

    public void setJobId(String mJobId){
        this.jobId = mJobId;
    }

    public String getJobId(){
        return this.jobId;
    }

    public void setDriverId(String id){
        this.driverId = id;
    }

    public String getDriverId(){
        return this.driverId;
    }

    public void setPlateNumber(String number){
        this.plateNumber = number;
    }

    public String getPlateNumber(){
        return this.plateNumber;
    }
}
