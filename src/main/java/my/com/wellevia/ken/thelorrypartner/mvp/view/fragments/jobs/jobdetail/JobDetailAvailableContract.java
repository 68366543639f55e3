/*
 * Contract for the detail screen of an available job, built on JobDetailContract. The presenter
 * adds lockJob. LockJobCallback reports either a LockJobResponseModel or an error code with a
 * message. The view can show a warning dialog or open the assign fragment with a lock key and the
 * job data.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.jobdetail;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.lockjob.response.LockJobResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public interface JobDetailAvailableContract {
    interface View extends JobDetailContract.View{
        void showWarningDialog(String message, boolean refreshPage);
        void openAssignFragment(String lockKey, JobDetailResponseModel data);
    }
    /**
     * Same success/failure shape as JobDetailCallback, except that success carries a
     * LockJobResponseModel instead of the job detail.
     */
    interface LockJobCallback{
        void onSuccess(LockJobResponseModel response);
        void onFailed(int errorCode, String errorMsg);
    }
    interface Presenter extends JobDetailContract.Presenter{
        void setView(View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService);
        void lockJob();
    }
}
