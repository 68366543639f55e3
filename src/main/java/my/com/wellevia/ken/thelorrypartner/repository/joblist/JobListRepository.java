/*
 * Loads several job lists (available, assigned, in progress and completed) from NetworkServiceV
 * and reports each to a JobsListContract.JobListCallback. Three methods unpack a
 * JobListSearchRequest into job number, job type and pickup start and end times for filtered
 * endpoints, while the in-progress list takes only the token. Each method runs its request on a
 * new background thread, delivers on the Android main thread and returns a Subscription the caller
 * can cancel. A true status goes to onSuccess, a false status sends
 * ConstantsV.RESPONSE_CODE_FAILED with the server message, and a thrown error sends the code and
 * message NetworkError derives.
 */
package my.com.wellevia.ken.thelorrypartner.repository.joblist;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.joblist.JobListResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.joblist.search.JobListSearchRequest;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.JobsListContract;
import my.com.wellevia.ken.thelorrypartner.repository.NetworkError;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class JobListRepository {
    /**
     * Used by all four methods; each call subscribes to its own request on its own thread, so
     * several lists can load at the same time.
     */
    private NetworkServiceV networkService;

    public JobListRepository(NetworkServiceV networkService) {
        this.networkService = networkService;
    }

    /**
     * Requests jobs that are open to take. The search fields are read here, so a null
     * jobListSearchModel throws NullPointerException on the caller's thread before any request.
     * Null fields inside it are passed on to the service unchanged.
     */
    public Subscription getJobAvailableList(String authToken, JobListSearchRequest jobListSearchModel, final JobsListContract.JobListCallback jobListCallback) {
        Timber.d("getJobAvailableList");
        return networkService.getAvailableJobList(authToken, jobListSearchModel.getJobNumber(), jobListSearchModel.getJobType(), jobListSearchModel.getPickupStartDatetime(), jobListSearchModel.getPickupEndDatetime())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<JobListResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        // Two NetworkError objects are built from the same throwable: one gives
                        // the response code, and the other gives a default response whose message
                        // becomes the failure text.
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel defaultResponseModel = new NetworkError(e).getDefaultResponse();
                        jobListCallback.onFailed(responseCode, defaultResponseModel.getMsg());
                    }

                    @Override
                    public void onNext(JobListResponseModel jobListResponse) {
                        Timber.d("onNext");
                        // Only a true status is a success; the whole response model, not just its
                        // job list, is handed to the callback.
                        if (jobListResponse.getStatus()) {
                            jobListCallback.onSuccess(jobListResponse);
                        } else {
                            // The HTTP call succeeded, but the server flagged a failure, so its
                            // message is paired with the generic failure code.
                            jobListCallback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, jobListResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Uses the same four filters as the available list but calls the assigned-jobs endpoint, so a
     * null search request fails in the same way before any request.
     */
    public Subscription getJobAssignedList(String authToken, JobListSearchRequest jobListSearchModel, final JobsListContract.JobListCallback jobListCallback) {
        Timber.d("getJobAssignedList");
        return networkService.getAssignedJobList(authToken, jobListSearchModel.getJobNumber(), jobListSearchModel.getJobType(), jobListSearchModel.getPickupStartDatetime(), jobListSearchModel.getPickupEndDatetime())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<JobListResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        // Uses the same NetworkError mapping as the available list but does not
                        // print the stack trace.
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel defaultResponseModel = new NetworkError(e).getDefaultResponse();
                        jobListCallback.onFailed(responseCode, defaultResponseModel.getMsg());
                    }

                    @Override
                    public void onNext(JobListResponseModel jobListResponse) {
                        Timber.d("onNext");
                        if (jobListResponse.getStatus()) {
                            jobListCallback.onSuccess(jobListResponse);
                        } else {
                            jobListCallback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, jobListResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Takes no search request, so in-progress jobs cannot be filtered here; results still go
     * through the shared JobListCallback.
     */
    public Subscription getInProgressJobList(String authToken, final JobsListContract.JobListCallback jobListCallback) {
        Timber.d("getInProgressJobList");
        // Only the auth token is sent; every outcome is reported with the same status and error
        // rules as the filtered lists.
        return networkService.getInProgressJobList(authToken)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<JobListResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel defaultResponseModel = new NetworkError(e).getDefaultResponse();
                        jobListCallback.onFailed(responseCode, defaultResponseModel.getMsg());
                    }

                    @Override
                    public void onNext(JobListResponseModel jobListResponse) {
                        Timber.d("onNext");
                        if (jobListResponse.getStatus()) {
                            jobListCallback.onSuccess(jobListResponse);
                        } else {
                            jobListCallback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, jobListResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the four search filters to the completed-jobs search endpoint.
     */
    public Subscription getJobCompletedList(String authToken, JobListSearchRequest jobListSearchModel, final JobsListContract.JobListCallback jobListCallback) {
        Timber.d("getJobCompletedList");
        // As with the other filtered lists, the getters are called here, so a null
        // jobListSearchModel throws NullPointerException before the request starts.
        return networkService.getCompletedJobListSearch(authToken, jobListSearchModel.getJobNumber(), jobListSearchModel.getJobType(), jobListSearchModel.getPickupStartDatetime(), jobListSearchModel.getPickupEndDatetime())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<JobListResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        // Maps the error through NetworkError, as the other lists do, so the
                        // callback sees identical failure codes for the same error on any list.
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel defaultResponseModel = new NetworkError(e).getDefaultResponse();
                        jobListCallback.onFailed(responseCode, defaultResponseModel.getMsg());
                    }

                    @Override
                    public void onNext(JobListResponseModel jobListResponse) {
                        Timber.d("onNext");
                        // Success and failure are split on the status flag, with the same generic
                        // code used for a false status.
                        if (jobListResponse.getStatus()) {
                            jobListCallback.onSuccess(jobListResponse);
                        } else {
                            jobListCallback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, jobListResponse.getMsg());
                        }
                    }
                });
    }
}
