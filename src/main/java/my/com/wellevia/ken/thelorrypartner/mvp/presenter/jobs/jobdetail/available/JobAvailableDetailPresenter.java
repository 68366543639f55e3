/*
 * Shows an available job's detail, either from a preloaded response or by fetching it, and keeps
 * that response in model. lockJob then locks the same job and passes the returned lock key and the
 * kept model to the view so that it can open the assign screen. The lock request reads the job id
 * from model, so load must have delivered a model before lockJob is called. Both network calls
 * follow the same pattern: wait indicator, view-attached check, and logout on the unauthorized
 * code.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.jobs.jobdetail.available;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.lockjob.request.LockJobRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.lockjob.response.LockJobResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseReturnModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.jobdetail.JobDetailAvailableContract;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.jobdetail.JobDetailContract;
import my.com.wellevia.ken.thelorrypartner.repository.jobdetail.AssignJobRepository;
import my.com.wellevia.ken.thelorrypartner.repository.jobdetail.JobDetailRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class JobAvailableDetailPresenter implements JobDetailContract.Presenter, JobDetailAvailableContract.Presenter {

    private JobDetailAvailableContract.View view;
    private JobDetailRepository repository;
    private AssignJobRepository assignRepository;
    private SharedPrefManagerV sharedPrefManager;
    private CompositeSubscription subscriptions;
    /**
     * Stays null until assignData runs, either from a preload or from a successful fetch.
     */
    private JobDetailResponseModel model = null;

    @Override
    public void setView(JobDetailAvailableContract.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV service) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;
        this.repository = new JobDetailRepository(service);
        this.assignRepository = new AssignJobRepository(service);
        this.subscriptions = new CompositeSubscription();
    }

    private boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void load(String jobId, String costConsumerVersion, JobDetailResponseModel model) {
        Timber.d("load");
        // Use the preloaded detail when given, otherwise fetch it
        if (model != null) {
            Timber.d("Get Preload.");
            assignData(model);
        } else {
            Timber.d("Get Api.");
            if (isViewAttached()) {
                view.removeErrorLayout();
                view.showWait();
            }

            Subscription subscription = repository.getJobDetail(sharedPrefManager.getToken(), jobId, costConsumerVersion, new JobDetailContract.JobDetailCallback() {
                @Override
                public void onSuccess(JobDetailResponseModel model) {
                    Timber.d("onSuccess");
                    if (isViewAttached()) {
                        view.removeWait();
                        // The view is updated only after the attached check passes, because
                        // assignData itself does not check.
                        assignData(model);
                    }
                }

                @Override
                public void onFailed(int status, String message) {
                    Timber.e("onFailed " + status + " message " + message);
                    if (isViewAttached()) {
                        view.removeWait();
                        if (status == AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                            view.logout(message);
                        } else {
                            view.showErrorLayout(message);
                        }
                    }
                }
            });
            subscriptions.add(subscription);
        }
    }

    private void assignData(JobDetailResponseModel model) {
        this.model = model;
        // Calls the view without a null check, so it must only run while a view is attached.
        view.onSuccess(model, sharedPrefManager.getUser().getCountry(), sharedPrefManager.getUser().getUserGroup());
    }

    @Override
    public JobDetailResponseReturnModel getJobModel() {
        return null;
    }

    @Override
    public void lockJob() {
        Timber.d("lockJob");
        if (isViewAttached()) {
            view.removeErrorLayout();
            view.showWait();
        }

        LockJobRequestModel requestModel = new LockJobRequestModel();
        // Fails with a NullPointerException if model was never set. The string id is parsed to a
        // long, so "456" becomes 456L.
        requestModel.setJobId(Long.parseLong(model.getReturn().getJob().getId()));
        requestModel.setUserId((long) sharedPrefManager.getUser().getUserId());

        Subscription subscription = assignRepository.lockJob(
                sharedPrefManager.getToken(),
                requestModel,
                new JobDetailAvailableContract.LockJobCallback() {
                    @Override
                    public void onSuccess(LockJobResponseModel returnModel) {
                        Timber.d("onSuccess");
                        if (isViewAttached()) {
                            view.removeWait();
                            view.showSnackBar(returnModel.getMsg(), Utils.SnackBarType.SUCCESS);
                            // The view gets the new lock key together with the detail this
                            // presenter already holds, so the assign screen does not need to fetch
                            // it again.
                            view.openAssignFragment(returnModel.getReturn().getLockKey(), model);
                        }
                    }

                    @Override
                    public void onFailed(int status, String message) {
                        Timber.e("onFailed " + status + " message " + message);
                        if (isViewAttached()) {
                            view.removeWait();
                            if (status == AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                                view.logout(message);
                            } else {
                                // Unlike load, a non-auth failure here shows a warning dialog
                                // rather than the error layout.
                                view.showWarningDialog(message, true);
                            }
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        view = null;
        // There is no null check, so this throws if setView was never called.
        subscriptions.unsubscribe();
    }
}
