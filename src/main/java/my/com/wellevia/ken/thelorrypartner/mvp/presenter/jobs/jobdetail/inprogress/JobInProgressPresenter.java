/*
 * Drives the screen for a job in progress. It loads the job detail and picks the current address
 * from the statuses of its addresses. It moves that address through active, on the way, reached,
 * started and completed by calling a different repository request for each status, and reloads the
 * job after each successful update. A Timer animates a hold-to-confirm progress bar from 0 to 100
 * before any change is sent. Shared state includes the loaded model, currentSelectedAddress, the
 * lat/lng strings, progress and timer. setView must run first, and most other methods need load to
 * have set model.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.jobs.jobdetail.inprogress;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.estimated.DirectionEstimatedResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.Address;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.DeliveryItem;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.Extraitem;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.Job;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.inprogress.UpdateStatusRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.inprogress.job_do.ViewDoResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.JobInProgressContract;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.jobdetail.JobDetailContract;
import my.com.wellevia.ken.thelorrypartner.repository.inprogress.InProgressRepository;
import my.com.wellevia.ken.thelorrypartner.repository.jobdetail.JobDetailRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogReceiptReminder;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogWarning;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.job.DialogOutsideTime;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.job.DialogProceedAddress;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.job.DialogSelectAddress;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;
import my.com.wellevia.ken.thelorrypartner.utils.DateTimeHelper;
import my.com.wellevia.ken.thelorrypartner.utils.DetachableResultReceiver;
import my.com.wellevia.ken.thelorrypartner.utils.JobUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Presenter class for JobInProgress
 */

public class JobInProgressPresenter implements JobInProgressContract.Presenter {
    /**
     * Source of the job detail request used by load; created in setView from the network service.
     */
    private JobDetailRepository repository;
    /**
     * Handles ETA lookups, DO checks and every per-address status update request.
     */
    private InProgressRepository ipRepository;
    /**
     * Collects every request subscription so unSubscribe can cancel them together; setView creates
     * a fresh one.
     */
    private CompositeSubscription subscriptions;
    /**
     * Last job detail returned by load; stays null until the first successful load, and every
     * address helper reads it directly.
     */
    private JobDetailResponseModel model;
    /**
     * Set to null by unSubscribe; isViewAttached tests this field before callbacks touch the UI.
     */
    private JobInProgressContract.View view;
    private SharedPrefManagerV sharedPrefManager;
    /**
     * Coordinates kept as strings. They are filled from the last known location or
     * updateUserLocation, and an empty or null value makes checkAddressStatus fetch a location
     * before sending any update.
     */
    private String lat, lng;
    /**
     * Address the driver is currently working on. Null means none is chosen yet; it is cleared
     * after each successful status update, and load sets it again from the server statuses.
     */
    private Address currentSelectedAddress = null;
    /**
     * Percentage sent with the previous setJobProgress call, passed back on the next call as the
     * starting value.
     */
    private double previousPercentageProgress = 0;
    /**
     * Timer for the hold animation; startingJourney and cancelingJourney cancel any running one
     * before creating another.
     */
    private Timer timer = null;
    /**
     * Bar value from 0 to 100, written by the timer thread and by the start and cancel calls.
     */
    private int progress = 0;
    /**
     * Timer starts with no delay and ticks every 10 ms, so a full run from 0 to 100 takes about
     * 100 ticks, roughly one second.
     */
    private int delay = 0;
    private int period = 10;
    /**
     * Kept from load so reloads after status updates request the same cost version.
     */
    private String costVersion;
    /**
     * Formats an Address into the display text passed to the view.
     */
    private JobUtils jobUtils;

    /**
     * Must be called before any other method. It builds both repositories on the same network
     * service and asks the view for the last known location, which fills lat/lng only when a
     * non-null Location arrives.
     */
    @Override
    public void setView(JobInProgressContract.View view, SharedPrefManagerV prefManagerV, NetworkServiceV networkServiceV) {
        this.view = view;
        this.sharedPrefManager = prefManagerV;
        this.repository = new JobDetailRepository(networkServiceV);
        this.ipRepository = new InProgressRepository(networkServiceV);
        this.subscriptions = new CompositeSubscription();
        jobUtils = new JobUtils();
        getLastKnownLocation(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    lat = String.valueOf(location.getLatitude());
                    lng = String.valueOf(location.getLongitude());
                }
            }
        });
    }

    /**
     * Overwrites the coordinates used by later ETA lookups, status updates and reports.
     */
    @Override
    public void updateUserLocation(String lat, String lng) {
        Timber.d("updateUserLocation");
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Gives each address an estimate text and returns the list through the callback once every
     * address is accounted for. Addresses with a full address and known coordinates get a
     * directions request; the rest get an empty estimate at once. A failed request also gets an
     * empty estimate, so the callback still fires. An empty input list is returned unchanged right
     * away.
     */
    @Override
    public void getEstimatedTime(List<Address> addressList, JobInProgressContract.GetEstimatedAddressListCallback callback) {
        Timber.d("getEstimatedTime");
        // Shared by every response callback; its size is the count of finished addresses, compared
        // against the input size.
        final ArrayList<Address> newAddress = new ArrayList<>();
        if (addressList.size() == 0) {
            Timber.d("Address list is 0");
            callback.onSuccess(addressList);
        } else {
            Timber.d("Address list more than 0");
            for (final Address address : addressList) {
                if (!TextUtils.isEmpty(address.getFullAddress()) && !TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    Subscription subscription = ipRepository.getEstimatedTime(sharedPrefManager.getToken(), lat, lng, address.getFullAddress(), new JobInProgressContract.GetEstimatedCallback() {
                        @Override
                        public void onSuccess(DirectionEstimatedResponseModel responseModels) {
                            // The first leg of the first route supplies both distance and
                            // duration.
                            Timber.d("onSuccess %s", new Gson().toJson(responseModels));

                            //Distance
                            Double distanceInKM = Double.parseDouble(String.valueOf(responseModels.getRoutes().
                                    get(0).getLegs().get(0).getDistance().getValue())) * 0.001;
                            // The distance value is in metres, so multiplying by 0.001 gives
                            // kilometres: 5200 becomes 5.2, formatted as "5.20km".
                            String distance = new DecimalFormat("0.00").format(distanceInKM).concat("km");
                            //duration formatting
                            //Calculate estimated duration time for the user
                            Long totalSeconds = responseModels.getRoutes().get(0).
                                    getLegs().get(0).getDuration().getValue(); //In Seconds
                            // Leftover seconds are dropped. For example, 5459 s gives hours = 1
                            // and minutes = (5459 % 3600) / 60 = 30.
                            Long hours = totalSeconds / 3600;
                            Long minutes = (totalSeconds % 3600) / 60;

                            String duration = "";
                            // With hours the text is "1 hours 30 minutes"; below one hour only
                            // minutes show, so 600 s gives "10 minutes".
                            if (hours != 0) {
                                duration = duration.concat(String.valueOf(hours)).
                                        concat(" hours ").concat(String.valueOf(minutes)).concat(" minutes");
                            } else {
                                duration = duration.concat(String.valueOf(minutes)).concat(" minutes");
                            }

                            //Estimated time of arrival
                            Calendar calendar = (Calendar) Calendar.getInstance().clone();
                            // ETA is the current time plus the whole hours and minutes;
                            // Calendar.add carries past midnight into the next day.
                            if (hours != 0) {
                                calendar.add(Calendar.HOUR_OF_DAY, Integer.parseInt(String.valueOf(hours)));
                            }

                            calendar.add(Calendar.MINUTE, Integer.parseInt(String.valueOf(minutes)));
                            // Twelve-hour clock with an AM/PM marker, in the device's default
                            // locale, such as "03:45PM".
                            SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mmaa");
                            String eta = dateFormat.format(calendar.getTime());

                            // Produces text such as "Total distance:5.20km  ETA:03:45PM , 1 hours
                            // 30 minutes".
                            String est = "Total distance:"
                                    .concat(distance)
                                    .concat("  ")
                                    .concat("ETA:")
                                    .concat(eta)
                                    .concat(" , ")
                                    .concat(duration);

                            // Changes the caller's Address object itself; the same object is then
                            // added to newAddress.
                            address.setEstimatedTime(est);
                            Timber.d("est %s", est);
                            newAddress.add(address);
                            Timber.d("newAddList " + newAddress.size() + " addList " + addressList.size());
                            // Only the last address to finish triggers the callback, and
                            // newAddress is in the order responses arrived, not input order.
                            if (newAddress.size() == addressList.size()) {
                                callback.onSuccess(newAddress);
                            }
                        }

                        @Override
                        public void onFailed(int resCode, String msg) {
                            Timber.e("onFailed resCode " + resCode + " msg " + msg);

                            // A failed lookup still counts as finished, with an empty estimate, so
                            // one error cannot stop the callback.
                            address.setEstimatedTime("");
                            newAddress.add(address);

                            Timber.d("newAddList " + newAddress.size() + " addList " + addressList.size());
                            if (newAddress.size() == addressList.size()) {
                                callback.onSuccess(newAddress);
                            }
                        }
                    });

                    // Tracked so unSubscribe cancels lookups still in flight.
                    subscriptions.add(subscription);
                } else {
                    // No request is made when the address text or either coordinate is empty; the
                    // address counts as finished straight away.
                    address.setEstimatedTime("");
                    newAddress.add(address);

                    Timber.d("newAddList " + newAddress.size() + " addList " + addressList.size());
                    if (newAddress.size() == addressList.size()) {
                        callback.onSuccess(newAddress);
                    }
                }
            }
        }
    }

    /**
     * False after unSubscribe, which guards late network and timer callbacks.
     */
    private boolean isViewAttached() {
        return view != null;
    }

    /**
     * Fetches the job and sets the whole screen from it. If some address is on the way, reached or
     * started, the first such address becomes current and its UI state is set. If every address is
     * only waiting, the active state is shown with a preview of the next pending stop. If all
     * addresses are completed or failed, the completed dialog is shown instead.
     */
    @Override
    public void load(String jobId, String costVersion) {
        Timber.d("load");
        this.costVersion = costVersion;
        view.showWait();
        if (isViewAttached()) {
            view.showWait();
            // Callbacks check isViewAttached again because the view may be detached while the
            // request runs.
            Subscription subscription = repository.getJobDetail(sharedPrefManager.getToken(), jobId, costVersion, new JobDetailContract.JobDetailCallback() {
                @Override
                public void onSuccess(final JobDetailResponseModel resModel) {
                    Timber.d("onSuccess");
                    if (isViewAttached()) {
                        view.removeWait();
                        // Replaces the model that every helper and later user action reads.
                        model = resModel;

                        //check if there is selected address
                        if (model.getReturn().getJob().getAddresses().size() !=
                                getAllCompletedAddress().size()) {

                            // Reached only while some address is neither completed nor failed.
                            // This list gathers every address seen before the first in-progress
                            // one, whatever its status.
                            List<Address> addressesStatusActive = new ArrayList<>();
                            // 1-based position shown to the view; it is incremented before the
                            // test, so the first address is "1".
                            int currentPosition = 0;

                            for (Address address : model.getReturn().getJob().getAddresses()) {
                                currentPosition++;
                                // The first address that is on the way, reached or started becomes
                                // currentSelectedAddress, and the matching UI state is applied
                                // before changeAddress.
                                if (address.getStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_ONTHEWAY)
                                        || address.getStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_REACHED)
                                        || address.getStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_STARTED)) {


                                    if (address.getStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_ONTHEWAY)) {
                                        currentSelectedAddress = address;
                                        setUIOnthewayState();
                                        //change UI for Selected address
                                        view.changeAddress(String.valueOf(currentPosition), address.getType(), jobUtils.populateAddress(address), true);
                                    } else if (address.getStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_REACHED)) {
                                        currentSelectedAddress = address;
                                        setUIReachState(address.getType());
                                        //change UI for Selected address
                                        view.changeAddress(String.valueOf(currentPosition), address.getType(), jobUtils.populateAddress(address), true);
                                    } else if (address.getStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_STARTED)) {
                                        currentSelectedAddress = address;
                                        setUILoadState();
                                        //change UI for Selected address
                                        view.changeAddress(String.valueOf(currentPosition), address.getType(), jobUtils.populateAddress(address), true);
                                    }
                                    // Stops at the first in-progress address, so any later ones
                                    // are ignored.
                                    break;
                                } else {
                                    addressesStatusActive.add(address);
                                }
                            }

                            //Set centre frame status if current address null
                            if (addressesStatusActive.size() == model.getReturn().getJob().getAddresses().size()) {
                                // Every address fell into the list, meaning none is in progress.
                                // currentSelectedAddress is not set here; the driver chooses it
                                // after the hold animation.
                                Timber.e("BOOM");

                                // Shows the start-journey controls, then previews the next stop,
                                // with pending pickups taking priority over dropoffs.
                                setUIActiveState();

                                //get all pending address with pickup status first
                                getAllPendingAddress(new JobInProgressContract.Presenter.GetAllPendingAddress() {
                                    @Override
                                    public void onComplete(List<Address> pendingPickupAddressList, List<Address> pendingDropoffAddressList) {
                                        //check if there is a pending pickup
                                        if (pendingPickupAddressList.size() > 0) {
                                            //there is a pickup pending
                                            int position = 1;
                                            // Finds the 1-based position of the first pending
                                            // pickup in the full list by id. For example, with
                                            // [dropoff A, pickup B] and B pending, position ends
                                            // at 2.
                                            for (Address address : model.getReturn().getJob().getAddresses()) {
                                                if (address.getId().equals(pendingPickupAddressList.get(0).getId())) {
                                                    break;
                                                } else {
                                                    position++;
                                                }
                                            }
                                            // Only a preview for the driver; the shown address is
                                            // not stored as current.
                                            view.changeAddress(String.valueOf(position), pendingPickupAddressList.get(0).getType(), jobUtils.populateAddress(pendingPickupAddressList.get(0)), true);
                                        } else {
                                            //No more pending pickup address, get delivery
                                            int position = 1;
                                            // Same position search, run for the first pending
                                            // dropoff when no pickup is pending.
                                            for (Address address : model.getReturn().getJob().getAddresses()) {
                                                if (address.getId().equals(pendingDropoffAddressList.get(0).getId())) {
                                                    break;
                                                } else {
                                                    position++;
                                                }
                                            }
                                            view.changeAddress(String.valueOf(position), pendingDropoffAddressList.get(0).getType(), jobUtils.populateAddress(pendingDropoffAddressList.get(0)), true);
                                        }
                                    }
                                });
                            }


                            // Progress is sent before the model, both from the same response.
                            calculateJobProgress(resModel);
                            view.onSuccess(resModel);
                        } else {
                            //All job completed
                            calculateJobProgress(resModel);
                            // All addresses are completed or failed; view.onSuccess is not called
                            // on this path.
                            view.showCompletedJobDialog();
                        }
                    }
                }

                @Override
                public void onFailed(int resCode, String message) {
                    Timber.e("onFailed " + resCode + " message " + message);
                    if (isViewAttached()) {
                        view.removeWait();

                        // An unauthorized response logs the user out; any other failure shows the
                        // server message.
                        if (resCode == AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                            view.logout(message);
                        } else {
                            view.showSnackbar(message, Utils.SnackBarType.FAILED);
                        }
                    }
                }
            });

            // Tracked so unSubscribe cancels the detail request if it is still running.
            subscriptions.add(subscription);
        }
    }


    /**
     * Called with the bar's current value while the driver holds the button. A started address
     * skips the animation and goes straight to the signature flow. Otherwise the timer raises
     * progress by one every 10 ms; from 40 it takes 60 ticks, about 0.6 s, to reach 100. At 100
     * the timer stops, and either the pickup time check runs (no address chosen) or the current
     * address's status advances.
     */
    @Override
    public void startingJourney(final int progress) {
        Timber.d("startingJourney");
        if (currentSelectedAddress != null
                && currentSelectedAddress.getStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_STARTED)) {
            checkAddressStatus(currentSelectedAddress);
        } else {
            this.progress = progress;
            view.changeInfoText(R.string.title_hold_for_1_seconds, true);
            // Stops a countdown from cancelingJourney so two tasks never step progress at once.
            cancelTimer();
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread; each tick reads and writes the shared
                    // progress field.
                    if (isViewAttached()) {
                        if (JobInProgressPresenter.this.progress == 100) {
                            // Pins the bar at 100 and discards the timer so later start or cancel
                            // calls begin from a clean state.
                            view.setProgressBarValue(100);
                            timer.cancel();
                            timer.purge();
                            timer = null;

                            // The rest of the flow shows dialogs and starts requests, so it is
                            // posted to the main looper.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                public void run() {
                                    // No current address means this is a fresh start: pickup time
                                    // and address choice come first. Otherwise the chosen address
                                    // goes to its next status.
                                    if (currentSelectedAddress == null) {
                                        Timber.d("currentSelectedAddress == null");

                                        view.changeInfoText(R.string.title_have_a_safe_drive, true);

                                        //end of animation
                                        //check time, selected address, if all condition pass then ok
                                        checkJobTime();
                                    } else {
                                        Timber.d("currentSelectedAddress != null");
                                        checkAddressStatus(currentSelectedAddress);
                                    }
                                }
                            });


                        } else {
                            // One step per 10 ms tick until the value reaches 100.
                            JobInProgressPresenter.this.progress++;
                            view.setProgressBarValue(JobInProgressPresenter.this.progress);
                        }
                    }
                }
            }, delay, period);
        }
    }

    /**
     * Leaves the field set; both callers assign a new Timer right after.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    /**
     * Called when the driver releases early. Progress counts down by one every 10 ms to 0, then
     * the info text for the current status is restored. A value of exactly 100 is left alone,
     * because the start flow has already finished.
     */
    @Override
    public void cancelingJourney(int progress) {
        Timber.d("cancelingJourney");
        this.progress = progress;
        if (progress != 100) {
            cancelTimer();
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (isViewAttached()) {
                        if (JobInProgressPresenter.this.progress == 0) {
                            view.setProgressBarValue(0);
                            timer.cancel();
                            timer.purge();
                            timer = null;

                            // Info text follows the current address's status, with pickup and
                            // dropoff wording for reached and started; with no address it falls
                            // back to the start-journey prompt.
                            if (currentSelectedAddress != null) {
                                if (currentSelectedAddress.getStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_ACTIVE)) {
                                    view.changeInfoText(R.string.title_status_start_journey, true);
                                } else if (currentSelectedAddress.getStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_ONTHEWAY)) {
                                    view.changeInfoText(R.string.title_status_reach, true);
                                } else if (currentSelectedAddress.getStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_REACHED)) {
                                    view.changeInfoText(currentSelectedAddress.getType().equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_PICKUP)
                                            ? R.string.title_status_start_loading : R.string.title_status_start_unloading, true);
                                } else if (currentSelectedAddress.getStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_STARTED)) {
                                    view.changeInfoText(currentSelectedAddress.getType().equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_PICKUP)
                                            ? R.string.title_press_sign_to_acknowledge_pickup : R.string.title_press_sign_to_acknowledge_delivery, true);
                                }
                            } else {
                                view.changeInfoText(R.string.title_status_start_journey, true);
                            }

                        } else {
                            // Mirrors startingJourney, one step down per tick until 0.
                            JobInProgressPresenter.this.progress--;
                            view.setProgressBarValue(JobInProgressPresenter.this.progress);
                        }
                    }
                }
            }, delay, period);
        }
    }

    /**
     * Runs once the hold reaches 100 with no address chosen. It marks the control completed, then
     * checks the pickup time only when no address has been served yet. Outside that time the
     * driver must confirm before going on; later addresses skip the time check.
     */
    private void checkJobTime() {
        Timber.d("checkJobTime");

        view.showCompletedState();

        ifTheFirstAddress(new JobInProgressContract.Presenter.IsFirstAddressCallback() {
            @Override
            public void onComplete(boolean isFirstAddress) {
                // checkTime decides from the job's pickup datetime whether starting now is
                // allowed.
                boolean timeReady = DateTimeHelper.checkTime(model.getReturn().getJob().getPickupDatetime());
                if (!timeReady && isFirstAddress) {
                    //Not in time to start
                    view.showOutsideTimeDialog(new DialogOutsideTime.DialogOutsideTimeCallback() {
                        @Override
                        public void onPositive() {
                            checkAddress();
                        }

                        @Override
                        public void onNegative() {
                            // Declining resets the control with no label (0) and the red
                            // background.
                            view.showDefaultState(0, R.drawable.button_background_red_round);
                        }
                    });
                } else {
                    //In time to start, validate time
                    checkAddress();
                }
            }
        });
    }

    /**
     * Chooses the next address. On the first address, a single pending pickup is taken without
     * asking; otherwise a dialog limited to pickups is shown. After that, a single remaining
     * pending address of either type is taken at once. With several left, the dialog is limited to
     * dropoffs when no pickup is pending, or left neutral when pickups remain.
     */
    private void checkAddress() {
        Timber.d("checkAddress");
        getAllPendingAddress(new GetAllPendingAddress() {
            @Override
            public void onComplete(final List<Address> pendingPickupAddressList, final List<Address> pendingDropoffAddressList) {

                ifTheFirstAddress(new IsFirstAddressCallback() {
                    @Override
                    public void onComplete(boolean isFirstAddress) {
                        if (isFirstAddress) {
                            //User doesn't have any other completed address
                            if (pendingPickupAddressList.size() == 1) {
                                //If got pending, select first pickup available address
                                proceedAddress(pendingPickupAddressList.get(0));
                            } else {
                                //First address, Select pickup address from dialog
                                view.showDialogSelectAddress(DialogSelectAddress.STATUS_PICKUP, model.getReturn().getJob().getAddresses(), new DialogSelectAddress.DialogSelectAddressCallback() {
                                    @Override
                                    public void onPositive(int addressId) {
                                        List<Address> addressList = model.getReturn().getJob().getAddresses();
                                        Address selectedAddress;
                                        for (Address address : addressList) {
                                            // The dialog returns an int id while Address ids are
                                            // strings, so each id is parsed to compare; only the
                                            // first match proceeds.
                                            if (addressId == Integer.parseInt(address.getId())) {
                                                selectedAddress = address;
                                                Timber.e("Selected address is %s", selectedAddress.getFullAddress());
                                                proceedAddress(selectedAddress);
                                                break;
                                            }
                                        }
                                    }
                                });
                            }
                        } else {
                            //There is previous completed
                            //To get currently not complete address
                            List<Address> pendingAddressList = new ArrayList<>();
                            pendingAddressList.addAll(pendingPickupAddressList);
                            pendingAddressList.addAll(pendingDropoffAddressList);

                            // Pickups and dropoffs are counted together here, so a single
                            // remaining stop of either type needs no dialog.
                            if (pendingAddressList.size() == 1) {
                                proceedAddress(pendingAddressList.get(0));
                            } else {
                                //no pending pickup left means all pending addresses are dropoff
                                int pickupStatus;
                                // No pending pickup means every remaining address is a dropoff.
                                if (pendingPickupAddressList.size() == 0) {
                                    pickupStatus = DialogSelectAddress.STATUS_DROPOFF;
                                } else {
                                    pickupStatus = DialogSelectAddress.STATUS_NEUTRAL;
                                }
                                view.showDialogSelectAddress(pickupStatus, model.getReturn().getJob().getAddresses(), new DialogSelectAddress.DialogSelectAddressCallback() {
                                    @Override
                                    public void onPositive(int addressId) {
                                        List<Address> addressList = model.getReturn().getJob().getAddresses();
                                        Address selectedAddress;
                                        for (Address address : addressList) {
                                            if (addressId == Integer.parseInt(address.getId())) {
                                                selectedAddress = address;
                                                Timber.e("Selected address is %s", selectedAddress.getFullAddress());
                                                proceedAddress(selectedAddress);
                                                break;
                                            }
                                        }
                                    }
                                });
                            }

                        }
                    }
                });
            }
        });
    }

    /**
     * Each address counts as four steps: on the way 1, reached 2, started 3, completed or failed
     * 4, and active 0. For example, 3 addresses make 12 steps of 8.33% each; one completed and one
     * reached give 6 steps, which is 50%. statusText comes from the last address in list order
     * whose status is not active.
     */
    private void calculateJobProgress(JobDetailResponseModel model) {
        Timber.e("calculateJobProgress");
        int stepNeedToBeComplete = model.getReturn().getJob().getAddresses().size() * 4;
        double percentagePerStep = 100.0 / stepNeedToBeComplete;
        Timber.e("Total Step " + stepNeedToBeComplete + " percentagePerStep " + percentagePerStep);

        int stepDone = 0;
        int statusText = 0;
        double percentageStepDone = 0;

        for (Address address : model.getReturn().getJob().getAddresses()) {
            if (address.getStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_COMPLETED)
                    || address.getStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_FAILED)) {
                stepDone += 4;

                // getAllCompletedAddress reads the model field, not this parameter; load sets that
                // field to the same response before calling.
                if (getAllCompletedAddress().size() != model.getReturn().getJob().getAddresses().size()) {
                    statusText = R.string.title_job_status_continue;
                } else {
                    statusText = R.string.title_job_status_completed;
                }

            } else if (address.getStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_STARTED)) {
                stepDone += 3;
                statusText = address.getType().equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_PICKUP) ? R.string.title_job_status_item_loaded : R.string.title_job_status_item_unloaded;
                //Started status
            } else if (address.getStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_REACHED)) {
                stepDone += 2;
                statusText = R.string.title_job_status_item_reached;
                //Reached Status
            } else if (address.getStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_ONTHEWAY)) {
                stepDone += 1;
                statusText = R.string.title_job_status_item_ontheway;
                //Ontheway status
            }
        }

        percentageStepDone = stepDone * percentagePerStep;
        Timber.e("Total step done %s" + stepDone + " percentageStepDone " + percentageStepDone);

        // Passes the new and the previous percentage so the view can move from the old value to
        // the new one.
        view.setJobProgress(percentageStepDone, previousPercentageProgress, statusText);
        previousPercentageProgress = percentageStepDone;

    }

    /**
     * Asks the driver to confirm the chosen address. Only on confirmation does it become current
     * and start its first status change; declining resets the control.
     */
    private void proceedAddress(final Address selectedAddress) {
        Timber.d("proceedAddress");
        view.showProceedLocation(selectedAddress, new DialogProceedAddress.DialogProceedAddressCallback() {
            @Override
            public void onPositive() {
                currentSelectedAddress = selectedAddress;
                checkAddressStatus(currentSelectedAddress);
            }

            @Override
            public void onNegative() {
                view.showDefaultState(0, R.drawable.button_background_red_round);
            }
        });
    }

    /**
     * Delegates to the view, whose listener may receive a null Location.
     */
    private void getLastKnownLocation(OnSuccessListener<Location> listener) {
        Timber.e("getLastKnownLocation");
        view.getLastKnownLocation(listener);
    }

    /**
     * Advances the given address to its next status, but only once coordinates are known. Without
     * them it fetches the last known location and retries, or shows a GPS warning if none exists.
     * A started address needs a signature first, and for B2B jobs that are not on-demand, dropoffs
     * also need uploaded DO images. Any other status is updated directly with empty receiver
     * details.
     */
    private void checkAddressStatus(final Address addressModel) {
        Timber.d("checkAddressStatus");
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            Timber.e("LAT AND LNG EXIST, Use current location ");
            // The status is captured before any signature screen opens, so updateAddressStatus
            // receives the status the address had at the start.
            final String addressStatus = addressModel.getStatus();

            if (addressStatus.equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_STARTED)) {
                // Handler() binds to the calling thread's looper, so the signature result is
                // delivered there. The receiver reads name, nric, signature, rating and comment
                // from the result Bundle.
                final DetachableResultReceiver resultReceiver = new DetachableResultReceiver(new Handler());
                resultReceiver.setReceiver(new DetachableResultReceiver.Receiver() {
                    @Override
                    public void onReceiveResult(int resultCode, Bundle resultData) {
                        Timber.e("onResultReceiver rc " + resultCode + resultData.toString());
                        String name = resultData.getString("name");
                        String nric = resultData.getString("nric");
                        String signature = resultData.getString("signature");
                        String rating = resultData.getString("rating");
                        String comment = resultData.getString("comment");

                        updateAddressStatus(addressModel.getId(), addressStatus, name, nric, signature, rating, comment);
                    }
                });


                // Only B2B bookings other than on-demand go through the DO check; every other job
                // goes straight to the signature.
                if (model.getReturn().getJob().getJobType().equalsIgnoreCase(ConstantsV.JOB_TYPE_B2B) &&
                        !model.getReturn().getJob().getBookingType().equalsIgnoreCase(ConstantsV.JOB_BOOKING_TYPE_ONDEMAND)) {
                    //Check DO is uploaded or not
                    view.showUpdateLoading();

                    //Request
                    UpdateStatusRequestModel updateStatusRequestModel = new UpdateStatusRequestModel();
                    updateStatusRequestModel.setId(currentSelectedAddress.getId());

                    ipRepository.viewDO(sharedPrefManager.getToken(), updateStatusRequestModel, new JobInProgressContract.ViewUploadedDOCallback() {
                        @Override
                        public void onSuccess(ViewDoResponseModel responseModel) {
                            Timber.d("onSuccess getDO size %s", responseModel.getReturn().getDoImages().size());
                            view.removeUpdateLoading();
                            // A pickup may be signed without DO images; a dropoff with none gets a
                            // reminder and no signature screen.
                            if (responseModel.getReturn().getDoImages().size() > 0
                                    || currentSelectedAddress.getType().equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_PICKUP)) {
                                Timber.e("Attachment > 0");
                                view.getSignature(model.getReturn().getJob().getJobNumber(),
                                        sharedPrefManager.getUser().getCountry(), currentSelectedAddress.getType(), isLastAddress(), resultReceiver);
                            } else {
                                Timber.e("Attachment < 0");
                                view.showSnackbar(App.getApp().getString(R.string.msg_don_forget_upload_do), Utils.SnackBarType.INFO);
                            }
                        }

                        @Override
                        public void onFailed(int resCode, String message) {
                            Timber.e("Failed to get do size");
                            Timber.e("Response code " + resCode + " msg " + message);
                            view.removeUpdateLoading();
                            // Unauthorized logs out; any other failure reloads the job from the
                            // server and shows the message.
                            if (resCode == AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                                view.logout(message);
                            } else {
                                //Reload
                                load(model.getReturn().getJob().getId(), costVersion);
                                view.showSnackbar(message, Utils.SnackBarType.FAILED);
                                load(model.getReturn().getJob().getId(), costVersion);
                            }
                        }
                    });
                } else {
                    // The last-address flag is passed to the signature screen along with the job
                    // number, user country and address type.
                    view.getSignature(model.getReturn().getJob().getJobNumber(),
                            sharedPrefManager.getUser().getCountry(), currentSelectedAddress.getType(), isLastAddress(), resultReceiver);
                }

            } else {
                // Only the started status collects receiver details; the others send empty
                // strings, which updateAddressStatus leaves off the request.
                updateAddressStatus(addressModel.getId(), addressStatus, "", "", "", "", "");
            }
        } else {
            Timber.e("NO LAT AND LNG, Get last know location");
            getLastKnownLocation(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    Timber.e("onSuccess getLastKnownLocation");
                    if (location != null) {
                        Timber.e("location != null");
                        lat = String.valueOf(location.getLatitude());
                        lng = String.valueOf(location.getLongitude());
                        Timber.d("Lat %s", lat);
                        Timber.d("Lng %s", lng);
                        // Runs the check again now that lat/lng are filled, so it takes the update
                        // path this time.
                        checkAddressStatus(addressModel);

                    } else {
                        Timber.e("location == null");
                        // With no location, the driver may retry the whole check, which can show
                        // this warning again, or cancel, which clears the control's label and
                        // background (0, 0).
                        view.showDialogGpsWarning(new DialogWarning.DialogWarningCallback() {
                            @Override
                            public void onPositive() {
                                checkAddressStatus(addressModel);
                            }

                            @Override
                            public void onNegative() {
                                Timber.e("onNegative");
                                view.showDefaultState(0, 0);
                            }
                        });
                    }
                }
            });
        }

    }

    /**
     * Picks the request from the address's current status: active sends on the way, on the way
     * sends reached, reached sends start, and started sends complete. On success
     * currentSelectedAddress is cleared and load runs again, which picks the current address from
     * the new server statuses. On failure the job is also reloaded unless the response is
     * unauthorized.
     */
    private void updateAddressStatus(String addressId, String status, String receiverName,
                                     String nric, String signature,
                                     String rating, String comment) {

        Timber.d("Update address " + addressId + " to " + status);
        //View loading progress
        view.showUpdateLoading();
        //HTTP Request and Response here
        JobInProgressContract.JobInProgressCallback jobInProgressCallback = new JobInProgressContract.JobInProgressCallback() {
            @Override
            public void onSuccess() {
                Timber.e("Success update status!");
                view.removeUpdateLoading();
                currentSelectedAddress = null;
                load(model.getReturn().getJob().getId(), costVersion);
            }

            @Override
            public void onFailed(int resCode, String message) {
                Timber.e("Failed to update status");
                Timber.e("Response code " + resCode + " msg " + message);
                view.removeUpdateLoading();
                if (resCode == AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                    view.logout(message);
                } else {
                    //Reload
                    load(model.getReturn().getJob().getId(), costVersion);
                    view.showSnackbar(message, Utils.SnackBarType.FAILED);
                }
            }
        };

        //Request
        String token = sharedPrefManager.getToken();
        // Every status update carries the driver's current coordinates and the address id.
        UpdateStatusRequestModel updateStatusRequestModel = new UpdateStatusRequestModel();
        updateStatusRequestModel.setLat(lat);
        updateStatusRequestModel.setLng(lng);

        updateStatusRequestModel.setId(addressId);
        if (status.equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_ACTIVE)) {
            subscriptions.add(ipRepository.updateOnTheWay(token, updateStatusRequestModel, jobInProgressCallback));
        } else if (status.equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_ONTHEWAY)) {
            subscriptions.add(ipRepository.updateReach(token, updateStatusRequestModel, jobInProgressCallback));
        } else if (status.equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_REACHED)) {
            // A pickup in a B2C grocery booking first shows a receipt reminder. The start request
            // is sent only from its click; dismissing removes loading and restores the reached UI
            // without any request.
            if (model.getReturn().getJob().getJobType().equalsIgnoreCase(ConstantsV.JOB_TYPE_B2C)
                    && model.getReturn().getJob().getBookingType().equalsIgnoreCase(ConstantsV.JOB_BOOKING_TYPE_GROCERY)
                    && currentSelectedAddress.getType().equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_PICKUP)) {
                view.showReceiptReminderDialog(new DialogReceiptReminder.DialogReceiptReminderCallback() {
                    @Override
                    public void onClick() {
                        subscriptions.add(ipRepository.updateStart(token, updateStatusRequestModel, jobInProgressCallback));
                    }

                    @Override
                    public void onDismiss() {
                        view.removeUpdateLoading();
                        setUIReachState(currentSelectedAddress.getType());
                    }
                });
            } else {
                subscriptions.add(ipRepository.updateStart(token, updateStatusRequestModel, jobInProgressCallback));
            }
        } else if (status.equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_STARTED)) {
            // Receiver details are attached only when both name and nric are non-empty; otherwise
            // complete is sent with only id and coordinates.
            if (!TextUtils.isEmpty(receiverName) && !TextUtils.isEmpty(nric)) {
                //Complete with parameters
                updateStatusRequestModel.setReceiverName(receiverName);
                updateStatusRequestModel.setReceiverSign(signature);
                updateStatusRequestModel.setRating(rating);
                updateStatusRequestModel.setComment(comment);

                // For Singapore users the nric value is sent as the receiver phone; everywhere
                // else it is sent as the receiver IC.
                if (sharedPrefManager.getUser().getCountry().equalsIgnoreCase(ConstantsV.COUNTRY_SINGAPORE)) {
                    updateStatusRequestModel.setReceiverPhone(nric);
                } else {
                    updateStatusRequestModel.setReceiverIc(nric);
                }

            }
            subscriptions.add(ipRepository.updateComplete(token, updateStatusRequestModel, jobInProgressCallback));
        }
    }

    /**
     * True when exactly one address is neither completed nor failed, the one about to be signed.
     * For example, 3 addresses with 2 completed gives 3 - 1 == 2.
     */
    private boolean isLastAddress() {
        Timber.d("isLastAddress");
        //compare completed address with total address
        boolean result = false;
        if (model.getReturn().getJob().getAddresses().size() - 1 == getAllCompletedAddress().size()) {
            result = true;
        }
        Timber.e("Result %s", result);
        return result;
    }

    /**
     * Calls back synchronously with true when every address is active as a pickup or a dropoff,
     * meaning nothing has been served yet.
     */
    private void ifTheFirstAddress(JobInProgressContract.Presenter.IsFirstAddressCallback callback) {
        Timber.d("ifTheFirstAddress");

        getAllPendingAddress(new GetAllPendingAddress() {
            @Override
            public void onComplete(List<Address> pendingPickupAddressList, List<Address> pendingDropoffAddressList) {
                //First address when every address is still pending
                if (model.getReturn().getJob().getAddresses().size() ==
                        pendingPickupAddressList.size() + pendingDropoffAddressList.size()) {
                    callback.onComplete(true);
                } else {
                    callback.onComplete(false);
                }
            }
        });


    }

    /**
     * Splits the active addresses into pickups and dropoffs, each kept in job order, and returns
     * them synchronously. Active addresses of any other type end up in neither list.
     */
    private void getAllPendingAddress(JobInProgressContract.Presenter.GetAllPendingAddress callback) {
        List<Address> pendingPickupAddressList = new ArrayList<>();
        List<Address> pendingDropoffAddressList = new ArrayList<>();
        for (Address address : model.getReturn().getJob().getAddresses()) {
            if (address.getStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_ACTIVE)
                    && address.getType().equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_PICKUP)) {
                //If pending pickup status,add to arraylist
                Timber.d("Added Pickup");
                pendingPickupAddressList.add(address);
            }

            if (address.getStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_ACTIVE)
                    && address.getType().equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_DROPOFF)) {
                //If pending dropoff status,add to arraylist
                Timber.d("Added Dropoff");
                pendingDropoffAddressList.add(address);
            }
        }
        callback.onComplete(pendingPickupAddressList, pendingDropoffAddressList);
    }

    /**
     * Failed addresses count as done alongside completed ones, both here and in the progress
     * steps.
     */
    private List<Address> getAllCompletedAddress() {
        Timber.d("getAllCompletedAddress");
        List<Address> addressList = new ArrayList<>();
        for (Address address : model.getReturn().getJob().getAddresses()) {
            if (address.getStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_COMPLETED)
                    || address.getStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_FAILED)) {
                //If completed status,add to arraylist
                addressList.add(address);
            }
        }

        return addressList;
    }

    @Override
    public void openJobDetail() {
        // Passes the loaded model, which is still null before the first successful load.
        view.openJobDetailUI(model);
    }

    /**
     * Gathers contact and item details for the customer dialog. For a current address, its PIC
     * name and phone are used when non-empty, falling back to the job's customer; items come from
     * its delivery items or the job's extra items; shop coordinates come from the address. With no
     * current address, the job's customer, its first address and its extra items are used, with
     * "-" when there are no extra items.
     */
    @Override
    public void showCustomerDetail() {
        //Show dialog details
        String customerName, customerPhone, customerAddress, items, shopLat, shopLng;

        Job job = model.getReturn().getJob();
        if (currentSelectedAddress != null) {

            if (!TextUtils.isEmpty(currentSelectedAddress.getPicName())) {
                customerName = currentSelectedAddress.getPicName();
            } else {
                customerName = job.getCustomerName();
            }

            if (!TextUtils.isEmpty(currentSelectedAddress.getPicPhone())) {
                customerPhone = currentSelectedAddress.getPicPhone();
            } else {
                customerPhone = job.getCustomerPhone();
            }

            customerAddress = jobUtils.populateAddress(currentSelectedAddress);

            shopLat = "";
            shopLng = "";

            if (currentSelectedAddress.getDeliveryItems() != null) {
                if (currentSelectedAddress.getDeliveryItems().size() > 0) {
                    items = "";
                    for (DeliveryItem item : currentSelectedAddress.getDeliveryItems()) {
                        // Each delivery item becomes one line, such as "Box x2" followed by a
                        // newline.
                        items = items.concat(item.getName().concat(" x").concat(String.valueOf(item.getQuantity())) + "\n");

                    }
                } else {
                    items = "";
                    // An empty delivery item list falls back to the job's extra item names; unlike
                    // the no-address path, it never substitutes "-".
                    for (Extraitem extraitem : job.getExtraitems()) {
                        items = items.concat(extraitem.getName() + "\n");
                    }
                }
            } else {
                items = "";
                for (Extraitem extraitem : job.getExtraitems()) {
                    items = items.concat(extraitem.getName() + "\n");
                }
            }

            // Both values must be non-null to be read; an empty value becomes "", as it does when
            // this block is skipped.
            if (currentSelectedAddress.getJobLat() != null && currentSelectedAddress.getJobLng() != null) {
                shopLat = !TextUtils.isEmpty(currentSelectedAddress.getJobLat())
                        ? currentSelectedAddress.getJobLat() : "";
                shopLng = !TextUtils.isEmpty(currentSelectedAddress.getJobLng())
                        ? currentSelectedAddress.getJobLng() : "";
            }

        } else {
            customerName = job.getCustomerName();
            customerPhone = job.getCustomerPhone();
            // An empty address list gives an empty address string instead of formatting the first
            // element.
            customerAddress = job.getAddresses().size() == 0 ? "" : jobUtils.populateAddress(job.getAddresses().get(0));

            if (job.getExtraitems().size() > 0) {
                items = "";
                for (Extraitem extraitem : job.getExtraitems()) {
                    items = items.concat(extraitem.getName() + "\n");
                }
            } else {
                items = "-";
            }

            shopLat = "";
            shopLng = "";

        }
        // The job's country is passed along with the contact details.
        view.showCustomerDetailDialog(customerName, customerPhone, job.getCountry(),
                shopLat, shopLng, customerAddress, items);

    }


    /**
     * Sets the waiting-to-start screen. The first FAB flag is false only before any address is
     * served, and the button shows the go label on red.
     */
    private void setUIActiveState() {
        Timber.d("setUIActiveState");

        ifTheFirstAddress(new JobInProgressContract.Presenter.IsFirstAddressCallback() {
            @Override
            public void onComplete(boolean isFirstAddress) {
                if (isFirstAddress) {
                    // Both FAB flags are false before any address is served.
                    view.toggleFab(false, false);
                } else {
                    view.toggleFab(true, false);
                }
            }
        });

        view.changeTitle(R.string.title_your_next_destination, true);
        view.changeInfoText(R.string.title_status_start_journey, true);
        view.showDefaultState(R.string.action_go, R.drawable.button_background_red_round);

    }

    /**
     * Sets the on-the-way screen: both FAB flags true and a red reached button.
     */
    private void setUIOnthewayState() {
        Timber.d("setUIOnthewayState");
        view.toggleFab(true, true);

        view.changeTitle(R.string.title_you_are_on_the_way_to, true);
        view.changeInfoText(R.string.title_status_reach, true);
        view.showDefaultState(R.string.action_reached, R.drawable.button_background_red_round);

    }

    /**
     * The argument is compared with the pickup type, and load passes the address type. The info
     * text reads currentSelectedAddress, which must be set before this is called.
     */
    private void setUIReachState(String status) {
        Timber.d("setUIReachState");
        view.toggleFab(true, true);

        view.changeTitle(R.string.title_you_are_now_at, true);
        view.changeInfoText(currentSelectedAddress.getType().equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_PICKUP)
                ? R.string.title_status_start_loading : R.string.title_status_start_unloading, true);
        // Pickups show a load button and dropoffs an unload button, both on green.
        view.showDefaultState(status.equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_PICKUP)
                ? R.string.action_load : R.string.action_unload, R.drawable.button_background_green_round);

    }

    /**
     * Sets the signing screen; the info text asks for a pickup or delivery acknowledgement by
     * address type, and the button shows the sign label on green.
     */
    private void setUILoadState() {
        Timber.d("setUIStartedLoadingState");

        view.toggleFab(true, true);

        view.changeTitle(R.string.title_you_are_now_at, true);
        view.changeInfoText(currentSelectedAddress.getType().equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_PICKUP)
                ? R.string.title_press_sign_to_acknowledge_pickup : R.string.title_press_sign_to_acknowledge_delivery, true);
        view.showDefaultState(R.string.action_sign, R.drawable.button_background_green_round);
    }


    @Override
    public void openReport() {
        // Sends an empty address id when none is chosen; lat and lng are passed as they stand and
        // may still be null.
        view.openReport(model.getReturn().getJob().getId(), currentSelectedAddress != null ? currentSelectedAddress.getId() : "",
                lat, lng);
    }

    @Override
    public void openDO() {
        // The DO screen needs a chosen address id; without one a failure snackbar is shown.
        if (currentSelectedAddress != null) {
            view.openDO(currentSelectedAddress.getId());
        } else {
            view.showSnackbar("There is no selected address!", Utils.SnackBarType.FAILED);
        }
    }

    /**
     * Cancels all tracked requests and any running timer, then detaches the view so late callbacks
     * and timer ticks see isViewAttached as false. Adding to the unsubscribed
     * CompositeSubscription afterwards unsubscribes the new item at once, so setView must run
     * again before reuse.
     */
    @Override
    public void unSubscribe() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }

        if (timer != null) {
            timer.cancel();
            timer.purge();
        }

        view = null;

    }
}
