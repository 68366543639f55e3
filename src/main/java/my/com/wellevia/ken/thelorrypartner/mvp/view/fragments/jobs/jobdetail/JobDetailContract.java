/*
 * Base contract whose View and Presenter are extended by the available, assigned and completed
 * job-detail contracts. The view covers wait, error, empty and snackbar states, plus a success
 * hook and logout. The presenter loads a job, unsubscribes and exposes the job model.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.jobdetail;

import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseReturnModel;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public interface JobDetailContract {
    interface View{
        void showWait();
        void removeWait();
        void showErrorLayout(String errorMsg);
        void removeErrorLayout();
        void showEmptyLayout();
        void removeEmptyLayout();
        void showSnackBar(String msgs, Utils.SnackBarType snackBarType);
        /**
         * Besides the payload, country and user group are handed to the view in the same call.
         */
        void onSuccess(JobDetailResponseModel payload, String country, int userGroup);
        void logout(String errorMsg);
    }

    /**
     * Pairs a JobDetailResponseModel on success with an int error code and message on failure.
     */
    interface JobDetailCallback{
        void onSuccess(JobDetailResponseModel response);
        void onFailed(int errorCode, String errorMsg);
    }

    interface Presenter{
        void load(String jobId, String costConsumerVersion, JobDetailResponseModel data);
        void unSubscribe();
        JobDetailResponseReturnModel getJobModel();
    }
}
