/*
 * Backs the screen that follows a job while it is in progress. The presenter loads the job by id
 * and cost version, starts or cancels the journey, asks for estimated times over an address list
 * and pushes the user's location. The view renders progress, titles, addresses, floating buttons
 * and a chain of dialogs. Network results return through small callbacks, each with a success case
 * and a failure carrying a code and message, and dialog methods take a callback so the user's
 * choice flows back to the presenter.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.estimated.DirectionEstimatedResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.Address;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.inprogress.job_do.ViewDoResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogReceiptReminder;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogWarning;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.job.DialogOutsideTime;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.job.DialogProceedAddress;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.job.DialogSelectAddress;
import my.com.wellevia.ken.thelorrypartner.utils.DetachableResultReceiver;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public interface JobInProgressContract {
    /**
     * Success-or-failure callback for calls that return no data; onFailed carries a numeric code
     * with the message.
     */
    interface JobInProgressCallback {
        void onSuccess();
        void onFailed(int code, String msg);
    }

    interface GetEstimatedCallback {
        void onSuccess(DirectionEstimatedResponseModel response);
        void onFailed(int code, String msg);
    }

    /**
     * Unlike GetEstimatedCallback, this delivers a plain address list rather than a response
     * model; the presenter's getEstimatedTime takes this type.
     */
    interface GetEstimatedAddressListCallback {
        void onSuccess(List<Address> estimatedAddressList);
        void onFailed(int code, String msg);
    }

    interface ViewUploadedDOCallback {
        void onSuccess(ViewDoResponseModel response);
        void onFailed(int code, String msg);
    }

    interface View {
        void onSuccess(JobDetailResponseModel response);
        void openJobDetailUI(JobDetailResponseModel response);
        void openDO(String addressId);
        void openReport(String jobId, String addressId, String lat, String lng);
        void showReceiptReminderDialog(DialogReceiptReminder.DialogReceiptReminderCallback callback);
        void showCompletedJobDialog();
        void showCompletedState();
        /**
         * The message and colour are int values; the colourRes name suggests resource ids rather
         * than literal text or colours.
         */
        void showDefaultState(int message, int colourRes);
        void showDialogGpsWarning(DialogWarning.DialogWarningCallback callback);
        void showProceedLocation(Address model, DialogProceedAddress.DialogProceedAddressCallback callback);
        void showDialogSelectAddress(int pickupDropoffStatus, List<Address> addressList, DialogSelectAddress.DialogSelectAddressCallback callback);
        void showOutsideTimeDialog(DialogOutsideTime.DialogOutsideTimeCallback callback);
        void logout(String msg);
        void toggleFab(boolean isButtonVisible, boolean isCameraVisible);
        void showCustomerDetailDialog(String customerName, String customerPhone, String country, String shopLat, String shopLng, String customerAddress, String items);
        /**
         * Both the new and the previous progress are passed, so the view knows where a change
         * starts and ends without tracking it itself.
         */
        void setJobProgress(double progress, double previousProgress, int resStatusMessage);
        void setProgressBarValue(int value);
        /**
         * The signature result comes back through the given DetachableResultReceiver, not a return
         * value, and isLastAddress is passed along with the job number, country and address type.
         */
        void getSignature(String jobNumber, String country, String addressType, boolean isLastAddress, DetachableResultReceiver resultReceiver);
        void showSnackbar(String message, Utils.SnackBarType type);
        void removeUpdateLoading();
        void showUpdateLoading();
        /**
         * Takes a raw OnSuccessListener from the Play services tasks API, so the location result
         * reaches the listener as an unchecked Object.
         */
        void getLastKnownLocation(OnSuccessListener listener);
        void changeTitle(int title, boolean animated);
        void changeInfoText(int message, boolean isAnimated);
        void changeAddress(String timelineText, String type, String addressName, boolean animated);

        void showWait();
        void removeWait();
    }

    interface Presenter {
        void setView(View view, SharedPrefManagerV mSharedPrefManager, NetworkServiceV networkService);
        void load(String jobId, String costVersion);
        void startingJourney(int progress);
        void cancelingJourney(int progress);
        void showCustomerDetail();
        void getEstimatedTime(List<Address> addressList, GetEstimatedAddressListCallback callback);
        void openJobDetail();
        void openReport();
        void openDO();
        void updateUserLocation(String latitude, String longitude);
        void unSubscribe();

        /**
         * Nested presenter callbacks for asynchronous answers: whether an address is the first
         * one, and the pending pickup and dropoff addresses as two separate lists.
         */
        interface IsFirstAddressCallback {
            void onComplete(boolean isFirstAddress);
        }
        interface GetAllPendingAddress {
            void onComplete(List<Address> pendingPickupAddressList, List<Address> pendingDropoffAddressList);
        }
    }
}
