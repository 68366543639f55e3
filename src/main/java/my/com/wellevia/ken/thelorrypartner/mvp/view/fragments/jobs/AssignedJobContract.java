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
        void assignData(int position, String jobId, Job model);
        void showCompletedDialog(boolean automation);
        void showLoadingDialog();
        void removeLoadingDialog();
        void onSuccess(GetDriversAndVehiclesReturnResponseModel model, String driverId, String vehicleId);
        void showWarningDialog(String message);
        void showSnackBar(String message);
        void showErrorLayout(String message);
        void removeErrorLayout();
        void showCustomerDetailDialog(String spPic, String spContactPhone, String address, String spEmail, String remarks);
        void logout(String message);
    }

    interface Presenter {
        void setView(View view, SharedPrefManagerV mSharedPrefManager, NetworkServiceV mNetworkService);
        void setData(Job model);
        void loadDrivers(String lockId, String token);
        void assignDriver(String jobId, String vehicleId);
        void getJobDetail(String jobId, String token);
        void showCustomerDetail();
        void unSubscribe();
    }
}
