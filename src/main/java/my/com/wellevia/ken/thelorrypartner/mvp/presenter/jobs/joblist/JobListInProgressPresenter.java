/*
 * Loads the driver's in-progress job list and drives the jobs list view through loading, list,
 * empty, error and logout states. setView must run first, because it creates the repository and
 * the subscription container that getJobList uses. getJobList shows a spinner, asks the repository
 * for in-progress jobs with the stored token, and routes the asynchronous result back through
 * isViewAttached. unSubscribe detaches the view and cancels pending requests, so setView must run
 * again before the next load.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.jobs.joblist;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.joblist.JobListResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.JobsListContract;
import my.com.wellevia.ken.thelorrypartner.repository.joblist.JobListRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Holds one view at a time; every callback checks it is still attached before touching the UI.
 */
public class JobListInProgressPresenter implements JobsListContract.Presenter {

    private JobsListContract.View view;
    private SharedPrefManagerV sharedPrefManager;
    /**
     * Collects every request subscription so unSubscribe can cancel them all at once.
     */
    private CompositeSubscription subscriptions;
    private JobListRepository repository;

    @Override
    public void setView(JobsListContract.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;
        this.repository = new JobListRepository(networkService);
        this.subscriptions = new CompositeSubscription();
    }

    private boolean isViewAttached() {
        return this.view != null;
    }

    @Override
    public void getJobList() {
        Timber.e("getJobList");
        if (isViewAttached()) {
            // An account that is not active gets a status screen built from the stored user, and
            // no request is sent.
            if (sharedPrefManager.isAccountNotActive()) {
                view.showInActivedAccount(sharedPrefManager.getUser().getCountry(),
                        sharedPrefManager.isAccountPending(),
                        sharedPrefManager.isAccountInactive(),
                        sharedPrefManager.getUser().getVehicleAddedStatus());
                return;
            }

            view.removeErrorLayout();
            view.showWait();
        }

        // The request is still issued when no view is attached; only the UI updates are skipped.
        Subscription subscription = repository.getInProgressJobList(sharedPrefManager.getToken(), new JobsListContract.JobListCallback() {
            @Override
            public void onSuccess(JobListResponseModel model) {
                Timber.d("onSuccess");
                if (isViewAttached()) {
                    view.removeWait();
                    // A zero-length in-progress list shows the empty layout instead of an empty
                    // list; a non-zero count hands the list straight to the view.
                    if (model.getReturn().getInProgressJobs().size() != 0)
                        view.setList(model.getReturn().getInProgressJobs());
                    else view.showEmptyLayout();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                Timber.e("onFailed " + code + " m " + message);
                if (isViewAttached()) {
                    view.removeWait();
                    // An unauthorized code logs the user out with the server message; any other
                    // code shows the retryable error layout.
                    if (code != AuthenticationUtils.UNAUTHORIZE_ERRORCODE)
                        view.showErrorLayout(message);
                    else view.logout(message);
                }
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void getDialogFilter() {

    }

    @Override
    public void unSubscribe() {
        // Clearing the view first makes any late callback skip its UI work. Once unsubscribed, an
        // RxJava CompositeSubscription cancels anything added later, so the presenter cannot be
        // reused without setView.
        view = null;
        if (subscriptions != null)
            subscriptions.unsubscribe();
    }
}
