/*
 * Fetches one job's detail. setView binds the cost id and cost consumer version, so getJobDetail
 * takes no arguments. The view then either opens the detail page with the response, shows a
 * failure message with a snackbar type, or logs out.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public interface JobsContract {
    interface View {
        void openJobDetailPage(int userId, String costConsumerVersion, final JobDetailResponseModel response);
        void toggleWait(boolean show);
        void showFailedMsg(String msg, Utils.SnackBarType snackBarType);
        void logout(String msg);
    }

    interface Presenter {
        void setView(JobsContract.View view, SharedPrefManagerV mSharedPrefManager, NetworkServiceV mNetworkService, String costId, String costConsumerVersion);
        void getJobDetail();
        void unSubscribe();
    }
}
