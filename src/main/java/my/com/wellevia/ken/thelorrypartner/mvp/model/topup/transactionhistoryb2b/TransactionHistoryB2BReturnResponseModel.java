/*
 * Holds the jobs array of the reply's return object, which Gson fills as a list of job entries.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistoryb2b;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Data class for transaction history b2b return response
 */
@SuppressWarnings("unused")
public class TransactionHistoryB2BReturnResponseModel {

    /**
     * Null when jobs is absent or null, while an empty array yields an empty list. The getter
     * returns this same live list.
     */
    @SerializedName("jobs")
    private List<TransactionHistoryB2BJobResponseModel> mJobs;

    public List<TransactionHistoryB2BJobResponseModel> getJobs() {
        return mJobs;
    }

    public void setJobs(List<TransactionHistoryB2BJobResponseModel> jobs) {
        mJobs = jobs;
    }

}
