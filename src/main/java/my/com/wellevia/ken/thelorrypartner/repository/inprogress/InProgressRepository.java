/*
 * Wraps the in-progress job network calls (route estimate, DO view and update, status transitions,
 * report list and report posting) in RxJava subscriptions that turn each result into a callback on
 * a contract interface. Every method takes an auth token and asks the injected network service for
 * an Observable. It runs that Observable on a new background thread and delivers results on the
 * Android main thread. Responses with a status flag go to onSuccess when the flag is true and to
 * onFailed with the server message otherwise. Thrown errors are mapped through NetworkError into a
 * response code and message, and the status-change calls share one private pipeline whose success
 * callback takes no arguments.
 */
package my.com.wellevia.ken.thelorrypartner.repository.inprogress;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.estimated.DirectionEstimatedResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.inprogress.UpdateStatusRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.inprogress.job_do.ViewDoResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.report.reportlist.ReportListResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.JobInProgressContract;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.JobReportContact;
import my.com.wellevia.ken.thelorrypartner.repository.NetworkError;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class InProgressRepository {

    /**
     * Read once when the class loads: the system property overrides the default directions
     * endpoint, and setting the property later has no effect on this static final value.
     */
    private static final String DIRECTIONS_URL = System.getProperty("thelorry.directions.url", "https://maps.googleapis.com/maps/api/directions/json");
    /**
     * Key sent with every directions request, taken from a system property at class load time in
     * the same way as the URL above.
     */
    private static final String DIRECTIONS_KEY = System.getProperty("directions.key", "");

    /**
     * Source of every Observable used here; set once by the constructor and shared by all calls.
     */
    private NetworkServiceV networkService;

    public InProgressRepository(NetworkServiceV networkService) {
        this.networkService = networkService;
    }

    /**
     * Asks the directions service for routes from the device position to a destination address and
     * reports success only when at least one route comes back. The origin is sent as one "lat,lng"
     * string, so lat "3.1" and lng "101.6" become "3.1,101.6". Both must be non-null, or concat
     * throws before any request is made.
     */
    public Subscription getEstimatedTime(String token, String lat, String lng, String destinationAddress, final JobInProgressContract.GetEstimatedCallback callback) {
        Timber.d("getEstimatedTime");
        return networkService.getEstimatedTime(DIRECTIONS_URL, token, lat.concat(",").concat(lng), destinationAddress, DIRECTIONS_KEY)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<DirectionEstimatedResponseModel>() {
                    // Only logs, so a stream that completes without emitting any item reaches
                    // neither callback method.
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        // Both the code and the message are derived from the throwable by
                        // NetworkError, and the callback receives them instead of the exception
                        // itself.
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel networkResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, networkResponse.getMsg());
                    }

                    @Override
                    public void onNext(DirectionEstimatedResponseModel response) {
                        Timber.d("onNext");
                        // A null or empty route list is reported as a failure with
                        // RESPONSE_CODE_FAILED and a fixed message, so onSuccess always sees at
                        // least one route.
                        if (response.getRoutes() != null && !response.getRoutes().isEmpty()) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, "No route found.");
                        }
                    }
                });
    }

    /**
     * Fetches the uploaded DO for the job described by body. Unlike the status updates, the
     * success callback receives the whole ViewDoResponseModel.
     */
    public Subscription viewDO(String token, UpdateStatusRequestModel body, final JobInProgressContract.ViewUploadedDOCallback callback) {
        Timber.d("viewDO");
        return networkService.getUploadDo(token, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ViewDoResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel networkResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, networkResponse.getMsg());
                    }

                    @Override
                    public void onNext(ViewDoResponseModel response) {
                        Timber.d("onNext");
                        // The server's status flag decides the outcome. False is reported with
                        // RESPONSE_CODE_FAILED and the server's own message, not through the
                        // NetworkError path.
                        if (response.getStatus()) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts a DO update; like the four status transitions below, it hands its Observable to
     * deliver, so the callback only learns success or failure.
     */
    public Subscription updateDO(String token, UpdateStatusRequestModel body, final JobInProgressContract.JobInProgressCallback callback) {
        Timber.d("updateDO");
        return deliver(networkService.updateDo(token, body), callback);
    }

    /**
     * Marks the job as on the way. The request is sent as soon as this is called, and nothing here
     * enforces an order among updateStart, updateOnTheWay, updateReach and updateComplete.
     */
    public Subscription updateOnTheWay(String token, UpdateStatusRequestModel body, final JobInProgressContract.JobInProgressCallback callback) {
        Timber.d("updateOnTheWay");
        return deliver(networkService.updateStatusOnTheWay(token, body), callback);
    }

    /**
     * Same pipeline as updateOnTheWay, using the reach status endpoint.
     */
    public Subscription updateReach(String token, UpdateStatusRequestModel body, final JobInProgressContract.JobInProgressCallback callback) {
        Timber.d("updateReach");
        return deliver(networkService.updateStatusReach(token, body), callback);
    }

    /**
     * Same pipeline as the other transitions, using the start status endpoint.
     */
    public Subscription updateStart(String token, UpdateStatusRequestModel body, final JobInProgressContract.JobInProgressCallback callback) {
        Timber.d("updateStart");
        return deliver(networkService.updateStatusStart(token, body), callback);
    }

    /**
     * Same pipeline as the other transitions, using the complete status endpoint.
     */
    public Subscription updateComplete(String token, UpdateStatusRequestModel body, final JobInProgressContract.JobInProgressCallback callback) {
        Timber.d("updateComplete");
        return deliver(networkService.updateStatusComplete(token, body), callback);
    }

    /**
     * Loads the report list; a true status passes the full ReportListResponseModel to onSuccess,
     * and a false one passes the server message to onFailed.
     */
    public Subscription getReport(String token, final JobReportContact.GetReportListCallback callback) {
        Timber.d("getReport");
        return networkService.getReportList(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ReportListResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel networkResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, networkResponse.getMsg());
                    }

                    @Override
                    public void onNext(ReportListResponseModel response) {
                        Timber.d("onNext");
                        if (response.getStatus()) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts a report through updateStatusReport and passes the DefaultResponseModel itself to
     * onSuccess, whereas deliver drops it.
     */
    public Subscription updateReport(String token, UpdateStatusRequestModel body, final JobReportContact.PostReportCallback callback) {
        Timber.d("updateReport");
        return networkService.updateStatusReport(token, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<DefaultResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel networkResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, networkResponse.getMsg());
                    }

                    @Override
                    public void onNext(DefaultResponseModel response) {
                        Timber.d("onNext");
                        if (response.getStatus()) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Shared subscription for calls that answer with a DefaultResponseModel and whose callback
     * only needs the outcome. Status true calls the no-argument onSuccess, and status false calls
     * onFailed with RESPONSE_CODE_FAILED and the server message. A thrown error calls onFailed
     * with the code and message that NetworkError extracts.
     */
    private Subscription deliver(Observable<DefaultResponseModel> call, final JobInProgressContract.JobInProgressCallback callback) {
        return call
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<DefaultResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel networkResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, networkResponse.getMsg());
                    }

                    @Override
                    public void onNext(DefaultResponseModel response) {
                        Timber.d("onNext");
                        if (response.getStatus()) {
                            callback.onSuccess();
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });
    }
}
