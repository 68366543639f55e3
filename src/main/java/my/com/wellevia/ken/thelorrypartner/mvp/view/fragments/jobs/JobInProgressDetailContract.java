/*
 * Extends the general job detail contract for a job in progress. The presenter also takes the job
 * model and the current address directly, and the view gains a customer detail dialog that
 * receives latitude and longitude.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.Address;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseReturnModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.jobdetail.JobDetailContract;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public interface JobInProgressDetailContract {
    interface View extends JobDetailContract.View {
        void showCustomerDetailDialog(String customerName, String customerPhone, String country, String latitude, String longitude, String customerAddress, String items);
    }

    interface Presenter extends JobDetailContract.Presenter {
        void setView(View view, SharedPrefManagerV mSharedPrefManager, NetworkServiceV mNetworkService);
        void showCustomerDetail();
        /**
         * The job model and current address are handed in through setters rather than fetched by
         * this presenter's own methods.
         */
        void setJobModel(JobDetailResponseReturnModel model);
        void setCurrentAddress(Address address);
    }
}
