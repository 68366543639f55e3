/*
 * Extends the shared job-detail contract for an assigned job. The view adds a page for assigning a
 * driver, which takes a loaded JobDetailResponseModel, and a customer-detail dialog. The presenter
 * adds a no-argument trigger for each.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.jobdetail;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public interface JobDetailAssignedContract {
    interface View extends JobDetailContract.View{
        void openAssignDriverPage(JobDetailResponseModel data);
        void showCustomerDetailDialog(String customerName, String customerPhone, String country,
                                      String customerAddress, String items);
    }

    interface Presenter extends JobDetailContract.Presenter{
        /**
         * Narrows the view to this contract's View, so a presenter bound here can reach
         * openAssignDriverPage and showCustomerDetailDialog as well as the inherited members.
         */
        void setView(View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService);
        void openAssignDriverPage();
        void showCustomerDetail();
    }
}
