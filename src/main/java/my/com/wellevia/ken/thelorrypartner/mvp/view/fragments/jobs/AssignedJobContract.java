/*
 * Covers assigning a driver and vehicle to a job. The presenter keeps the job given to setData,
 * loads drivers and vehicles for a job id and lock key, and reports back through the loading,
 * warning, error-layout and snackbar methods. The two callback interfaces split each network
 * result into a success carrying a response model or a failure carrying a code and message.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.getdrivers.response.GetDriversAndVehiclesResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.getdrivers.response.GetDriversAndVehiclesReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.Job;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public interface AssignedJobContract {
    interface GetDriverAndVehicleCallback {
        void onSuccess(GetDriversAndVehiclesResponseModel response);
        void onFailed(int code, final String msg);
    }

    interface AcceptJobCallback {
        void onSuccess(DefaultResponseModel response);
        void onFailed(int code, String msg);
    }

    interface View {
        void assignData(int userGroup, String country, Job model);
        void showCompletedDialog(boolean toList);
        void showLoadingDialog();
        void removeLoadingDialog();
        void onSuccess(GetDriversAndVehiclesReturnResponseModel model, String country, String lockKey);
        void showWarningDialog(String message);
        void showSnackBar(String message);
        void showErrorLayout(String message);
        void removeErrorLayout();
        void showCustomerDetailDialog(String customerName, String customerPhone, String country, String customerAddress, String items);
        void logout(String message);
    }

    interface Presenter {
        void setView(View view, SharedPrefManagerV mSharedPrefManager, NetworkServiceV mNetworkService);
        void setData(Job model);
        void loadDrivers(String jobId, String lockKey);
        /**
         * Only driver and vehicle ids are passed, so the job being assigned must come from state
         * the presenter already holds, such as the model given to setData.
         */
        void assignDriver(String driverId, String vehicleId);
        void getJobDetail(String jobId, String costVersion);
        void showCustomerDetail();
        void unSubscribe();
    }
}
