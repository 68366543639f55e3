/*
 * Loads the assigned-jobs list through JobListRepository, using the search filters held by the
 * view, and shows the jobs, an empty state or an error layout. setView must be called before
 * getJobList, since it creates the repository and the subscription set. getDialogFilter opens the
 * filter dialog prefilled from the current search, writes the chosen values back to the view and
 * reloads the list. Accounts that are not active get an account notice instead, and no request is
 * sent; unSubscribe cancels pending calls and detaches the view.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.jobs.joblist;

import android.text.TextUtils;

import java.util.ArrayList;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.joblist.JobListResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.joblist.search.JobListSearchRequest;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.JobsListContract;
import my.com.wellevia.ken.thelorrypartner.repository.joblist.JobListRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.job.DialogFilter;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class JobListAssignedPresenter implements JobsListContract.Presenter {

    private SharedPrefManagerV sharedPrefManager;
    private JobsListContract.View view;
    private JobListRepository repository;
    private CompositeSubscription subscriptions;

    @Override
    public void setView(JobsListContract.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkServiceV) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;
        this.repository = new JobListRepository(networkServiceV);
        subscriptions = new CompositeSubscription();
    }

    /**
     * Guards every view call, because callbacks may arrive after unSubscribe has set the view to
     * null.
     */
    private boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void getJobList() {
        Timber.e("getJobList");
        if (isViewAttached()) {
            // The account check comes first; in that case nothing is fetched and the error layout
            // and wait indicator are left untouched.
            if (sharedPrefManager.isAccountNotActive()) {
                view.showInActivedAccount(sharedPrefManager.getUser().getCountry(), sharedPrefManager.isAccountPending(),
                        sharedPrefManager.isAccountInactive(), sharedPrefManager.getUser().getVehicleAddedStatus());
                return;
            }

            view.removeErrorLayout();
            view.showWait();

            // Search data is read from the view on every call, so filters saved by getDialogFilter
            // apply to the next load; it is final so the callback can check it later.
            final JobListSearchRequest searchBody = view.getSearchData();
            Subscription subscription = repository.getJobAssignedList(sharedPrefManager.getToken(), searchBody,
                    new JobsListContract.JobListCallback() {
                        @Override
                        public void onSuccess(JobListResponseModel responseModel) {
                            Timber.d("onSuccess");
                            if (isViewAttached()) {
                                view.removeWait();

                                // toggleFilter gets false only when all four filter fields are
                                // empty; for example, filling just a job number, or choosing one
                                // job type, gives true.
                                if (TextUtils.isEmpty(searchBody.getJobNumber()) &&
                                        searchBody.getJobType().size() == 0 &&
                                        TextUtils.isEmpty(searchBody.getPickupStartDatetime()) &&
                                        TextUtils.isEmpty(searchBody.getPickupEndDatetime())) {
                                    view.toggleFilter(false);
                                } else {
                                    view.toggleFilter(true);
                                }

                                // This tab reads the accepted-jobs list from the response; an
                                // empty list shows the empty layout instead.
                                if (responseModel.getReturn().getAcceptedJobs().size() != 0)
                                    view.setList(responseModel.getReturn().getAcceptedJobs());
                                else
                                    view.showEmptyLayout();
                            }
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMessage) {
                            Timber.e("onFailed " + errorCode + " m " + errorMessage);
                            if (isViewAttached()) {
                                view.removeWait();

                                // Unauthorized logs the user out; other failures replace the list
                                // with the error layout rather than a toast.
                                if (errorCode == AuthenticationUtils.UNAUTHORIZE_ERRORCODE)
                                    view.logout(errorMessage);
                                else
                                    view.showErrorLayout(errorMessage);
                            }
                        }
                    });

            subscriptions.add(subscription);
        }
    }

    @Override
    public void getDialogFilter() {
        if (isViewAttached()) {
            final JobListSearchRequest searchBody = view.getSearchData();
            // The dialog is prefilled with the search values currently held by the view.
            view.showFilterDialog(searchBody.getJobNumber(), searchBody.getJobType(), searchBody.getPickupStartDatetime(),
                    searchBody.getPickupEndDatetime(),
                    new DialogFilter.DialogFilterCallback() {
                        @Override
                        public void onContinue(String jobNumber, ArrayList<String> jobTypes,
                                               String startDate, String endDate) {
                            if (isViewAttached()) {
                                // The callback changes the same search object read from the view,
                                // tags it with this tab's position constant, stores it back and
                                // reloads, so the new filters take effect at once.
                                searchBody.setPosition(ConstantsV.GO_TO_ASSIGNED);
                                searchBody.setJobNumber(jobNumber);
                                searchBody.setJobType(jobTypes);
                                searchBody.setPickupStartDatetime(startDate);
                                searchBody.setPickupEndDatetime(endDate);
                                view.setSearchData(searchBody);
                                getJobList();
                            }
                        }
                    });
        }
    }

    @Override
    public void unSubscribe() {
        // Cancels pending requests before detaching the view, so no further callback reaches the
        // UI.
        if (subscriptions != null) subscriptions.unsubscribe();
        view = null;
    }
}
