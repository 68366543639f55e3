/*
 * Declares the dashboard screen's presenter-view contract. The Presenter receives its View, the
 * shared-preferences manager and the network service through setView, and takes the dashboard's
 * data requests and clicks. The View is the surface the presenter drives to show overview data,
 * job summaries, queue state, vehicle and pickup-zone dialogs, and navigation. Three callback
 * interfaces each pair an onSuccess that carries a typed response model with an onFailed that
 * carries an integer error code and a message. They cover the overview, available-vehicle and
 * online-status requests.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.availablevehicle.AvailableVehicleListResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.availablevehicle.OnDemandVehicle;
import my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.updatestatus.UpdateOnlineStatusRequest;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobsummary.JobSummaryReturnResponseData;
import my.com.wellevia.ken.thelorrypartner.mvp.model.overview.IkeaQueueResponse;
import my.com.wellevia.ken.thelorrypartner.mvp.model.overview.IkeaSelectedVehicle;
import my.com.wellevia.ken.thelorrypartner.mvp.model.overview.OverviewReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.overview.WhatsNextResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.pickupzone.ZoneModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public interface DashboardContract {

    /**
     * Every method but getOnlineProcess returns void, so any result has to reach the screen
     * through View methods rather than return values.
     */
    interface Presenter {
        /**
         * Hands over the view together with both services in one call, and unSubscribe is the
         * matching teardown entry.
         */
        void setView(View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService);

        void unSubscribe();

        /**
         * The filter goes in as a plain String, with no enum or range limiting its values.
         */
        void getJobSummary(String jobFilter);

        void getData();

        void selectVehicle(OnDemandVehicle onDemandVehicle);

        void getAvailableVehicle();

        /**
         * Latitude and longitude are passed as Strings, not numbers, together with the target
         * online state.
         */
        void updateStatusOnDemand(boolean online, String lat, String lng);

        /**
         * Paired with setOnlineProcess below as a read/write accessor for a boolean flag that the
         * presenter holds.
         */
        boolean getOnlineProcess();

        void setOnlineProcess(boolean isOnlineProcess);

        void getPickupZone();

        /**
         * Takes a boxed Long, so callers are able to pass null for the zone id.
         */
        void setPickupZone(Long pickupZoneId);

        void openCreditClick();

        void openLeftSegmentClick();

        void openRightSegmentClick();
    }

    interface View {
        void getUserLocation();

        void logout(String message);

        /**
         * Country and group arrive as a raw String and int beside the overview model, not inside
         * it.
         */
        void setData(String country, int group, boolean isOnline, OverviewReturnResponseModel overviewData);

        void setJobSummaryData(JobSummaryReturnResponseData data, String currencyCode, int userGroup, String country);

        void setUpNext(WhatsNextResponseModel whatsNext, int group, String country);

        void toggleErrorLayout(boolean isShow, String message);

        void toggleLoadingDialog(boolean isShow);

        void onFailed(String message);

        void setInQueue(IkeaQueueResponse ikeaQueueResponse, String vehicleType);

        void showOfflineOnDemandView();

        void showOnlineOnDemandView();

        /**
         * Receives both the target state and the request object describing it.
         */
        void toggleService(boolean online, UpdateOnlineStatusRequest onlineStatusRequest);

        /**
         * Gets the current selection and the list of choices together, so the dialog can show
         * which vehicle is already picked.
         */
        void showDialogAvailableVehicle(IkeaSelectedVehicle selectedVehicle, List<OnDemandVehicle> availableVehicles);

        void setPreviousSelectedVehicle(boolean isOnline, IkeaSelectedVehicle vehicle);

        void showSnackbar(String message, Utils.SnackBarType snackBarType);

        void showPickupZoneDialog(String currentZone, List<ZoneModel> zones);

        void openJobsFragment(int currentPage);

        void openTopupFragment();

        void showInActivedAccount(String country, boolean isPending, boolean isInactive, boolean hasVehicle);
    }

    /**
     * Unlike View.onFailed, which takes only a message, these callbacks also report a numeric
     * error code.
     */
    interface OverviewDetailsCallback {
        void onSuccess(OverviewReturnResponseModel returnResponseModel);

        void onFailed(int errorCode, String errorMessage);
    }

    interface AvailableVehicleListCallback {
        void onSuccess(AvailableVehicleListResponseModel returnResponseModel);

        void onFailed(int errorCode, String errorMessage);
    }

    interface UpdateOnlineStatusCallback {
        void onSuccess(DefaultResponseModel returnResponseModel);

        void onFailed(int errorCode, String errorMessage);
    }

}
