/*
 * Groups the main-screen data that Gson reads from the "main_screen" object: the user's name, a
 * credit value, and four nested count objects for available, accepted, assigned and past jobs.
 * Each nested object is null when its key is absent, so check for null before reading its counts.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.overview;

import com.google.gson.annotations.SerializedName;

public class MainScreen {

    @SerializedName("user_name")
    private String mUserName;

    /**
     * Credit arrives as text and stays text. Showing or comparing it as an amount needs parsing,
     * which fails on null or non-numeric values.
     */
    @SerializedName("credit")
    private String mCredit;

    /**
     * These four fields drop the m prefix. Gson uses only the SerializedName key, so the Java
     * field name has no effect on parsing.
     */
    @SerializedName("available_jobs")
    private AvailableJobsModel availableJobsModel;

    @SerializedName("accepted_jobs")
    private AcceptedJobsModel acceptedJobsModel;

    @SerializedName("assigned_jobs")
    private AssignedJobsModel assignedJobsModel;

    @SerializedName("job_history")
    private HistoryJobsModel historyJobsModel;



    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public String getCredit() {
        return mCredit;
    }

    public void setCredit(String mCredit) {
        this.mCredit = mCredit;
    }

    public AvailableJobsModel getAvailableJobsModel() {
        return availableJobsModel;
    }

    public void setAvailableJobsModel(AvailableJobsModel availableJobsModel) {
        this.availableJobsModel = availableJobsModel;
    }

    public AcceptedJobsModel getAcceptedJobsModel() {
        return acceptedJobsModel;
    }

    public void setAcceptedJobsModel(AcceptedJobsModel acceptedJobsModel) {
        this.acceptedJobsModel = acceptedJobsModel;
    }

    public AssignedJobsModel getAssignedJobsModel() {
        return assignedJobsModel;
    }

    public void setAssignedJobsModel(AssignedJobsModel assignedJobsModel) {
        this.assignedJobsModel = assignedJobsModel;
    }

    public HistoryJobsModel getHistoryJobsModel() {
        return historyJobsModel;
    }

    public void setHistoryJobsModel(HistoryJobsModel historyJobsModel) {
        this.historyJobsModel = historyJobsModel;
    }
}
