/*
 * Contract between the job summary list screen and its presenter. The presenter fetches a summary
 * either for a given job type and booking type or with no arguments. The view receives the data
 * together with currency code, user group and country.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobsummary;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobsummary.JobSummaryReturnResponseData;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public interface JobSummaryListContract {
    interface View{

        void setData(JobSummaryReturnResponseData data, String jobType, String bookingType, String currencyCode, int userGroup,
                     String country);
        void showSnackbar(String msg, Utils.SnackBarType snackBarType);
        /**
         * Carries the same job type and booking type pair that getJobSummary and setData use,
         * alongside the show flag.
         */
        void toggleWait(boolean show, String jobType, String bookingType);
        void logout(String errorMsg);
    }

    interface Presenter{
        void setView(View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService);
        /**
         * The overload below takes no job or booking type, so any choice of them is left to the
         * presenter.
         */
        void getJobSummary(String jobType, String bookingType);
        void getJobSummary();
        void unSubscribe();
    }
}
