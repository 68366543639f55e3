/*
 * Drives the assign-driver screen: it fetches a job's detail, loads the drivers and vehicles that
 * can take it, and then submits the chosen driver and vehicle. Driver loading and submission each
 * take one of two server paths: a lock-key path (get drivers, then accept) or a path with no key
 * (reassign, then reaccept). loadDrivers stores jobId and lockKey in fields that assignDriver
 * reads later, so it must run before assignDriver. Every request is added to one
 * CompositeSubscription, and each callback checks that a view is still attached before touching
 * it. setView must be called first, because it creates the repositories and the subscription set.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.jobs.jobdetail.available;

import android.text.TextUtils;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.accept.AcceptJobRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.getdrivers.GetDriversAndVehiclesRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.getdrivers.response.GetDriversAndVehiclesResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.Job;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.reassigndriver.reaccept.ReacceptRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.reassigndriver.reassign.ReassignRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.AssignedJobContract;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.jobdetail.JobDetailContract;
import my.com.wellevia.ken.thelorrypartner.repository.jobdetail.AssignJobRepository;
import my.com.wellevia.ken.thelorrypartner.repository.jobdetail.JobDetailRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class AssignedJobPresenter implements AssignedJobContract.Presenter {

    private AssignedJobContract.View view;
    private JobDetailRepository detailRepository;
    private AssignJobRepository repository;
    private SharedPrefManagerV sharedPrefManager;
    private CompositeSubscription subscriptions;
    private String jobId;
    /**
     * Set only when loadDrivers gets a non-empty key. A later call with an empty key leaves the
     * old value, so assignDriver keeps taking the accept path.
     */
    private String lockKey;
    /**
     * Only showCustomerDetail reads this. It stays null until setData is called.
     */
    private Job model;


    @Override
    public void setView(AssignedJobContract.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV service) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;
        this.repository = new AssignJobRepository(service);
        this.detailRepository = new JobDetailRepository(service);
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void setData(Job model) {
        this.model = model;
    }

    @Override
    public void getJobDetail(String jobId, String costVersion) {
        Timber.d("getJobDetail %s", jobId);
        // When no view is attached, nothing is shown, but the request is still sent.
        if (isViewAttached()) {
            view.removeErrorLayout();
            view.showLoadingDialog();
        }

        Subscription subscription = detailRepository.getJobDetail(sharedPrefManager.getToken(), jobId, costVersion, new JobDetailContract.JobDetailCallback() {
            @Override
            public void onSuccess(JobDetailResponseModel returnModel) {
                Timber.d("onSuccess");
                if (isViewAttached()) {
                    view.removeLoadingDialog();
                    // User group and country come from the stored user, not from the response.
                    view.assignData(sharedPrefManager.getUser().getUserGroup(), sharedPrefManager.getUser().getCountry(), returnModel.getReturn().getJob());
                    // The empty lock key sends loadDrivers down the reassign path, so a detail
                    // fetch always leads to a reassign request.
                    loadDrivers(returnModel.getReturn().getJob().getId(), "");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewAttached()) {
                    view.removeLoadingDialog();
                    // An unauthorized code logs the user out. Every other code shows the error
                    // layout in place of the content.
                    if (code == AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                        view.logout(message);
                    } else {
                        view.showErrorLayout(message);
                    }

                }
            }
        });
        subscriptions.add(subscription);
    }

    private boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void loadDrivers(String jobId, String lockKey) {
        // Both arguments must be non-null, because String.concat rejects null.
        Timber.d("loadDriver jobId %s", jobId.concat(" lockKey ").concat(lockKey));
        if (isViewAttached()) {
            view.removeErrorLayout();
            view.showLoadingDialog();
        }

        // Kept so that assignDriver can build its request without being given the job id again.
        this.jobId = jobId;
        Subscription subscription;

        // One callback serves both request paths. It hands the view the lockKey parameter, which
        // is empty on the reassign path.
        AssignedJobContract.GetDriverAndVehicleCallback getDriverAndVehicleCallback = new AssignedJobContract.GetDriverAndVehicleCallback() {
            @Override
            public void onSuccess(GetDriversAndVehiclesResponseModel response) {
                Timber.d("onSuccess");
                if (isViewAttached()) {
                    view.removeLoadingDialog();
                    view.onSuccess(response.getReturn(),
                            sharedPrefManager.getUser().getCountry(),
                            lockKey);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                Timber.e("onFailed " + status + " message " + message);
                if (isViewAttached()) {
                    view.removeLoadingDialog();
                    if (status == AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                        view.logout(message);
                    } else {
                        view.showErrorLayout(message);
                    }
                }
            }
        };

        // A lock key means a freshly locked job; without one the job is being reassigned
        if (!TextUtils.isEmpty(lockKey)) {
            this.lockKey = lockKey;

            GetDriversAndVehiclesRequestModel requestModel = new GetDriversAndVehiclesRequestModel();
            requestModel.setUserId(sharedPrefManager.getUser().getUserId());
            // Throws NumberFormatException for a non-numeric id. For example, "123" becomes 123.
            requestModel.setJobId(Integer.parseInt(jobId));
            requestModel.setLockKey(lockKey);

            subscription = repository.getDriverAndVehicle(
                    sharedPrefManager.getToken(),
                    requestModel,
                    getDriverAndVehicleCallback
            );

        } else {
            // The reassign request carries only the job id, with no user id or lock key.
            ReassignRequestModel requestModel = new ReassignRequestModel();
            requestModel.setJobId(Integer.parseInt(jobId));

            subscription = repository.reassignJob(
                    sharedPrefManager.getToken(),
                    requestModel,
                    getDriverAndVehicleCallback
            );
        }

        subscriptions.add(subscription);
    }

    @Override
    public void assignDriver(String driverID, String vehicleID) {
        Timber.d("AssignDriver");
        if (isViewAttached()) {
            view.removeErrorLayout();
            view.showLoadingDialog();
        }

        Subscription subscription;

        AssignedJobContract.AcceptJobCallback callback = new AssignedJobContract.AcceptJobCallback() {
            @Override
            public void onSuccess(DefaultResponseModel defaultResponse) {
                Timber.d("onSuccess");
                if (isViewAttached()) {
                    view.removeLoadingDialog();
                    view.showSnackBar(defaultResponse.getMsg());
                    // The flag is true when the job went through the lock-key accept path, and
                    // false for a reaccept.
                    view.showCompletedDialog(!TextUtils.isEmpty(lockKey));
                }
            }

            @Override
            public void onFailed(int status, String message) {
                if (isViewAttached()) {
                    view.removeLoadingDialog();
                    if (status == AuthenticationUtils.UNAUTHORIZE_ERRORCODE) view.logout(message);
                    else if (status == ConstantsV.RESPONSE_CODE_FAILED) view.showWarningDialog(message);
                    else view.showErrorLayout(message);
                }
            }
        };

        // Chooses accept or reaccept from the stored lockKey field, not from a parameter, so the
        // choice follows the last non-empty key given to loadDrivers.
        if (!TextUtils.isEmpty(lockKey)) {
            AcceptJobRequestModel requestModel = new AcceptJobRequestModel();
            requestModel.setUserId(sharedPrefManager.getUser().getUserId());
            requestModel.setJobId(Integer.parseInt(jobId));
            requestModel.setLockKey(lockKey);
            // Accept parses the driver id to an int, so a non-numeric id throws here. The vehicle
            // id is sent as the plate number.
            requestModel.setDriverId(Integer.parseInt(driverID));
            requestModel.setPlateNumber(vehicleID);

            subscription = repository.acceptJob(
                    sharedPrefManager.getToken(),
                    requestModel,
                    callback
            );

        } else {
            // Reaccept sends the ids as strings without parsing them.
            ReacceptRequestModel requestModel = new ReacceptRequestModel();
            requestModel.setDriverId(driverID);
            requestModel.setJobId(jobId);
            requestModel.setPlateNumber(vehicleID);

            subscription = repository.reacceptJob(
                    sharedPrefManager.getToken(),
                    requestModel,
                    callback
            );
        }

        subscriptions.add(subscription);
    }

    @Override
    public void showCustomerDetail() {
        Timber.d("showCustomerDetail");
        // Without a model set through setData, the call does nothing except log.
        if (model != null) {
            Timber.d("model != null");
            // The last two detail fields are always passed as empty strings.
            view.showCustomerDetailDialog(model.getCustomerName(), model.getCustomerPhone(), model.getCountry(), "", "");
        } else {
            Timber.d("model == null");
        }
    }

    @Override
    public void unSubscribe() {
        // Clearing the view first makes late callbacks skip all UI work. After unsubscribe, RxJava
        // 1 unsubscribes any request added to this set at once, so setView must run again before
        // new calls.
        view = null;
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }
}
