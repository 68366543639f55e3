/*
 * Presenter behind the dashboard screen. It loads the overview, job summary, on-demand vehicle
 * list and pickup zones through repositories built from the network service, and pushes the
 * results to the view. It also remembers the selected vehicle and the last chosen pickup zone,
 * because later calls need them. setView must run before any other method, since it creates the
 * repositories and the subscription container. Each request's subscription joins one
 * CompositeSubscription, and every callback checks that the view is still attached before using
 * it. An unauthorized error code sends the view to logout in every request except the two
 * pickup-zone calls.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter;

import android.text.TextUtils;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.availablevehicle.AvailableVehicleListResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.availablevehicle.OnDemandVehicle;
import my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.updatestatus.UpdateOnlineStatusRequest;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobsummary.JobSummaryReturnResponseData;
import my.com.wellevia.ken.thelorrypartner.mvp.model.overview.IkeaSelectedVehicle;
import my.com.wellevia.ken.thelorrypartner.mvp.model.overview.OverviewReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.pickupzone.PickupZoneListResponse;
import my.com.wellevia.ken.thelorrypartner.mvp.model.request.DefaultRequestDataModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.request.DefaultRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.DashboardContract;
import my.com.wellevia.ken.thelorrypartner.repository.ikea.OnDemandRepository;
import my.com.wellevia.ken.thelorrypartner.repository.overview.OverviewRepository;
import my.com.wellevia.ken.thelorrypartner.repository.pickupzone.PickupZoneRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.service.OnlineOfflineService;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class DashboardPresenter implements DashboardContract.Presenter {

    private DashboardContract.View view;
    private OverviewRepository repository;
    private SharedPrefManagerV sharedPrefManagerV;
    private CompositeSubscription subscriptions;
    /**
     * Vehicle used when going online; filled from the overview response or from selectVehicle, and
     * read by updateStatusOnDemand and getAvailableVehicle.
     */
    private IkeaSelectedVehicle selectedVehicle;
    private OnDemandRepository onDemandRepository;
    private PickupZoneRepository pickupZoneRepository;
    /**
     * Set to true only inside getData's success path; the view can also set and read it through
     * the public accessors.
     */
    private boolean onlineProcess = false;
    /**
     * State name of the pickup zone from the last overview, or empty; passed to the pickup-zone
     * dialog as the current choice.
     */
    private String lastChosenZone = "";

    @Override
    public void setView(DashboardContract.View view, SharedPrefManagerV sharedPrefManagerV, NetworkServiceV networkService) {
        this.view = view;
        this.sharedPrefManagerV = sharedPrefManagerV;
        this.repository = new OverviewRepository(networkService);
        this.onDemandRepository = new OnDemandRepository(networkService);
        this.pickupZoneRepository = new PickupZoneRepository(networkService);
        this.subscriptions = new CompositeSubscription();
    }

    private boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void getData() {
        Timber.d("getData");
        // Inactive, pending or not-yet-active accounts get the account-status view and no overview
        // request is sent.
        if (sharedPrefManagerV.isAccountNotActive()) {
            view.showInActivedAccount(sharedPrefManagerV.getUser().getCountry(), sharedPrefManagerV.isAccountPending(), sharedPrefManagerV.isAccountInactive(), sharedPrefManagerV.getUser().getVehicleAddedStatus());
            return;
        }

        if (isViewAttached()) {
            view.toggleErrorLayout(false, "");
            view.toggleLoadingDialog(true);
        }
        Subscription subscription = repository.getOverviewDetail(sharedPrefManagerV.getToken(), new DashboardContract.OverviewDetailsCallback() {
            @Override
            public void onSuccess(OverviewReturnResponseModel model) {
                Timber.d("onSuccess");
                if (isViewAttached()) {
                    view.toggleLoadingDialog(false);

                    // Online flag plus Malaysia country enables on-demand mode. If the background
                    // service isn't running yet, the presenter keeps the vehicle and asks the view
                    // for a location to restart it. Otherwise it only shows the queue position and
                    // online view.
                    if (sharedPrefManagerV.getOnlineStatus() && sharedPrefManagerV.getUser().getCountry().equalsIgnoreCase(ConstantsV.COUNTRY_MALAYSIA)) {
                        setOnlineProcess(true);
                        if (!OnlineOfflineService.isRunning()) {
                            selectedVehicle = model.getIkeaSelectedVehicle();
                            view.getUserLocation();

                        } else {
                            view.setInQueue(model.getIkeaQueue(), model.getIkeaSelectedVehicle().getLorrySize());
                            view.showOnlineOnDemandView();
                        }
                    } else {
                        view.showOfflineOnDemandView();
                    }
                    view.setData(sharedPrefManagerV.getUser().getCountry(), sharedPrefManagerV.getUser().getUserGroup(), sharedPrefManagerV.getOnlineStatus(), model);
                    view.setUpNext(model.getWhatsNext(), sharedPrefManagerV.getUser().getUserGroup(), sharedPrefManagerV.getUser().getCountry());

                    // The selected vehicle is refreshed from the overview in every success path,
                    // replacing any choice from selectVehicle.
                    selectedVehicle = model.getIkeaSelectedVehicle();
                    view.setPreviousSelectedVehicle(sharedPrefManagerV.getOnlineStatus(), model.getIkeaSelectedVehicle());

                    // Example: a pickup zone with state name "Selangor" stores "Selangor". A null
                    // zone or an empty state name both reset lastChosenZone to "".
                    if (model.getPickupZone() != null) {
                        if (!TextUtils.isEmpty(model.getPickupZone().getStateName())) {
                            lastChosenZone = model.getPickupZone().getStateName();
                        } else {
                            lastChosenZone = "";
                        }
                    } else {
                        lastChosenZone = "";
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                Timber.e("onFailed " + code + " m " + message);
                if (isViewAttached()) {
                    view.toggleLoadingDialog(false);
                    // An unauthorized code logs out instead of showing the error layout; every
                    // other code shows the layout with the server message.
                    if (code != AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                        view.toggleErrorLayout(true, message);
                    } else {
                        view.logout(message);
                    }
                }
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void getJobSummary(String jobFilter) {
        Timber.e("getJobSummary");
        Subscription subscription = repository.getJobSummary(sharedPrefManagerV.getToken(), jobFilter, new OverviewRepository.GetJobSummaryCallback() {
            @Override
            public void onSuccess(JobSummaryReturnResponseData data) {
                Timber.d("onSuccess");
                if (isViewAttached()) {
                    view.setJobSummaryData(data, Utils.getCurrencyCode(sharedPrefManagerV.getUser().getCountry()), sharedPrefManagerV.getUser().getUserGroup(), sharedPrefManagerV.getUser().getCountry());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                Timber.e("onFailed " + code + " m " + message);
                if (isViewAttached()) {
                    if (code != AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                        view.showSnackbar(message, Utils.SnackBarType.FAILED);
                        // On failure the view still gets a call with null data, and the error
                        // message goes in the currency-code position.
                        view.setJobSummaryData(null, message, sharedPrefManagerV.getUser().getUserGroup(), sharedPrefManagerV.getUser().getCountry());
                    } else {
                        view.logout(message);
                    }
                }
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void getAvailableVehicle() {
        Timber.d("getAvailableVehicle");
        if (isViewAttached()) {
            view.toggleLoadingDialog(true);
        }
        Subscription subscription = onDemandRepository.getOnDemandVehicleList(sharedPrefManagerV.getToken(), new DashboardContract.AvailableVehicleListCallback() {
            @Override
            public void onSuccess(AvailableVehicleListResponseModel model) {
                Timber.d("onSuccess");
                if (isViewAttached()) {
                    view.toggleLoadingDialog(false);
                    // Passes the current selectedVehicle, possibly null, so the dialog can mark
                    // the previous choice among the returned vehicles.
                    view.showDialogAvailableVehicle(selectedVehicle, model.getReturn().getVehicles());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                Timber.e("onFailed " + code + " m " + message);
                if (isViewAttached()) {
                    view.toggleLoadingDialog(false);

                    if (code != AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                        view.showSnackbar(message, Utils.SnackBarType.FAILED);
                        // A failed vehicle list leaves the driver shown as offline.
                        view.showOfflineOnDemandView();
                    } else {
                        view.logout(message);
                    }
                }
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void selectVehicle(OnDemandVehicle vehicle) {
        Timber.d("selectVehicle");
        selectedVehicle = new IkeaSelectedVehicle();
        selectedVehicle.setId(vehicle.getId());
        selectedVehicle.setPlateNumber(vehicle.getPlateNumber());
        selectedVehicle.setLorrySize(vehicle.getLorrySize());
        selectedVehicle.setCompanyId(vehicle.getCompanyId());
        view.getUserLocation();
    }

    @Override
    public void updateStatusOnDemand(boolean online, String lat, String lng) {
        Timber.d("updateStatusIkea lat " + lat + " lng " + lng);
        if (selectedVehicle != null) {
            if (isViewAttached()) {
                view.toggleLoadingDialog(true);
            }
            UpdateOnlineStatusRequest body = new UpdateOnlineStatusRequest();
            body.setUserId(sharedPrefManagerV.getUser().getUserId());
            body.setUserStatus(online ? ConstantsV.STATUS_ONLINE : ConstantsV.STATUS_OFFLINE);
            // The vehicle id is held as a string but sent as an int, so a non-numeric id makes
            // Integer.parseInt throw NumberFormatException before any request is made.
            body.setVehicleId(Integer.parseInt(selectedVehicle.getId()));
            body.setLat(lat);
            body.setLng(lng);

            Subscription subscription = onDemandRepository.updateOnlineStatus(sharedPrefManagerV.getToken(), body, new DashboardContract.UpdateOnlineStatusCallback() {
                @Override
                public void onSuccess(DefaultResponseModel model) {
                    Timber.d("onSuccess");
                    if (isViewAttached()) {
                        view.toggleLoadingDialog(false);
                        // The new status is saved before getData so the reload reads it, and the
                        // same request body goes to toggleService.
                        sharedPrefManagerV.setOnlineStatus(online);
                        getData();
                        view.toggleService(online, body);
                        if (online) {
                            view.showOnlineOnDemandView();
                        } else {
                            view.showOfflineOnDemandView();
                        }
                    }
                }

                @Override
                public void onFailed(int code, String message) {
                    Timber.e("onFailed " + code + " m " + message);
                    if (isViewAttached()) {
                        view.toggleLoadingDialog(false);
                        if (code != AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                            view.onFailed(message);
                            // Any non-auth failure shows the offline view whatever status was
                            // requested.
                            view.showOfflineOnDemandView();
                        } else {
                            view.logout(message);
                        }
                    }
                }
            });
            subscriptions.add(subscription);
        } else {
            getAvailableVehicle();
        }
    }

    @Override
    public void setOnlineProcess(boolean onlineProcess) {
        this.onlineProcess = onlineProcess;
    }

    @Override
    public boolean getOnlineProcess() {
        return onlineProcess;
    }

    @Override
    public void getPickupZone() {
        Timber.d("getPickupZone");
        if (isViewAttached()) {
            view.toggleLoadingDialog(true);
        }
        // Unlike the other requests, pickup-zone failures only show a snackbar; no error code
        // triggers logout here.
        Subscription subscription = pickupZoneRepository.getPickupZone(sharedPrefManagerV.getToken(), new PickupZoneRepository.GetPickupZoneCallback() {
            @Override
            public void onSuccess(PickupZoneListResponse response) {
                if (isViewAttached()) {
                    view.toggleLoadingDialog(false);
                    view.showPickupZoneDialog(lastChosenZone, response.getReturn());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewAttached()) {
                    view.toggleLoadingDialog(false);
                    view.showSnackbar(message, Utils.SnackBarType.FAILED);
                }
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void setPickupZone(Long pickupZoneId) {
        Timber.d("setPickupZone ");
        if (isViewAttached()) {
            view.toggleLoadingDialog(true);
        }

        // The zone id is wrapped in the generic request envelope with the public API key; a null
        // id is passed through as is.
        DefaultRequestModel defaultRequestModel = new DefaultRequestModel();
        defaultRequestModel.setApiKey(ConstantsV.PUBLIC_KEY_V2);
        DefaultRequestDataModel defaultRequestDataModel = new DefaultRequestDataModel();
        defaultRequestDataModel.setPickupZone(pickupZoneId);
        defaultRequestModel.setDataModel(defaultRequestDataModel);

        Subscription subscription = pickupZoneRepository.postPickupZone(sharedPrefManagerV.getToken(), defaultRequestModel, new PickupZoneRepository.PostPickupZoneCallback() {
            @Override
            public void onSuccess(DefaultResponseModel model) {
                if (isViewAttached()) {
                    view.toggleLoadingDialog(false);
                    view.showSnackbar(model.getMsg(), Utils.SnackBarType.SUCCESS);
                    // After a successful change the overview is reloaded, which also refreshes
                    // lastChosenZone.
                    getData();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewAttached()) {
                    view.toggleLoadingDialog(false);
                    view.showSnackbar(message, Utils.SnackBarType.FAILED);
                }
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void openLeftSegmentClick() {
        Timber.d("openLeftSegmentClick");
        // Managers go to available jobs from the left segment and to assigned jobs from the right.
        // Other users go to assigned on the left and history on the right.
        if (sharedPrefManagerV.getUser().getUserGroup() == ConstantsV.USERGROUP_MANAGER) {
            view.openJobsFragment(ConstantsV.GO_TO_AVAILABLE);
        } else {
            view.openJobsFragment(ConstantsV.GO_TO_ASSIGNED);
        }
    }

    @Override
    public void openRightSegmentClick() {
        Timber.d("openRightSegmentClick");
        if (sharedPrefManagerV.getUser().getUserGroup() == ConstantsV.USERGROUP_MANAGER) {
            view.openJobsFragment(ConstantsV.GO_TO_ASSIGNED);
        } else {
            view.openJobsFragment(ConstantsV.GO_TO_HISTORY);
        }
    }

    @Override
    public void openCreditClick() {
        Timber.d("openCreditClick");
        // Top-up is not opened for accounts that aren't active; nothing is shown in that case.
        if (sharedPrefManagerV.isAccountNotActive()) {
            return;
        }
        view.openTopupFragment();
    }

    @Override
    public void unSubscribe() {
        // Clearing the view first makes any late callback skip its view work through
        // isViewAttached. Unsubscribing cancels every request still in flight. An unsubscribed
        // CompositeSubscription also cancels anything added to it later.
        view = null;
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }
}
