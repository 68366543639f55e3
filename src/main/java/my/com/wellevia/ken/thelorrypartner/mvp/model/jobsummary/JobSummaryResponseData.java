/*
 * Wraps a job-summary response: the JSON "return" object maps to mReturn, because return is a Java
 * keyword, alongside whatever DefaultResponseModel declares.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.jobsummary;

import com.google.gson.annotations.SerializedName;

import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;

public class JobSummaryResponseData extends DefaultResponseModel {

    @SerializedName("return")
    private JobSummaryReturnResponseData mReturn;

    public JobSummaryReturnResponseData getReturn() {
        return mReturn;
    }

    public void setReturn(JobSummaryReturnResponseData mReturn) {
        this.mReturn = mReturn;
    }
}
