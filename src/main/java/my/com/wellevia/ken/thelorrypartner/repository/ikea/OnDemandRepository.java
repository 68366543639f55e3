/*
 * Wraps the on-demand network calls: listing available vehicles, setting online status, sending
 * the GPS location and accepting a job. Each method subscribes on a new thread, observes on the
 * Android main thread and returns the Subscription for cancelling. On success the callback
 * receives the whole response model. A false status flag gives a ConstantsV.RESPONSE_CODE_FAILED
 * failure, and a thrown error gives the NetworkError code and message. updateOnlineStatus and
 * updateGpsLocation share one request type and one callback type, so a callback passed to both
 * cannot tell the two results apart.
 */
package my.com.wellevia.ken.thelorrypartner.repository.ikea;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.acceptJob.IkeaJobRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.availablevehicle.AvailableVehicleListResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.updatestatus.UpdateOnlineStatusRequest;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.activities.IkeaContract;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.DashboardContract;
import my.com.wellevia.ken.thelorrypartner.repository.NetworkError;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class OnDemandRepository {

    private NetworkServiceV networkService;

    public OnDemandRepository(NetworkServiceV networkService) {
        this.networkService = networkService;
    }

    /**
     * Returns the full AvailableVehicleListResponseModel on success; the vehicles sit under
     * getReturn().getVehicles(), which is null when that key is absent.
     */
    public Subscription getOnDemandVehicleList(String token, final DashboardContract.AvailableVehicleListCallback callback) {
        Timber.d("getOnDemandVehicleList");
        return networkService.getOnDemandVehicle(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<AvailableVehicleListResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    // Runs instead of onNext when the request throws; the code is whatever
                    // NetworkError derives from the Throwable, not a value from the response body.
                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel networkResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, networkResponse.getMsg());
                    }

                    @Override
                    public void onNext(AvailableVehicleListResponseModel response) {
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
     * Sends the online-status change through updateOnlineStatus; on success the
     * DefaultResponseModel itself is passed on so the caller can read its message.
     */
    public Subscription updateOnlineStatus(String token, UpdateOnlineStatusRequest body, final DashboardContract.UpdateOnlineStatusCallback callback) {
        Timber.d("updateOnlineStatus");
        return networkService.updateOnlineStatus(token, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<DefaultResponseModel>() {
                    // Logs only; a completed stream that emitted nothing produces no callback.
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
     * Posts the location using UpdateOnlineStatusRequest and UpdateOnlineStatusCallback again;
     * each call starts its own subscription, so calls made in quick succession run side by side
     * and their callbacks may arrive in any order.
     */
    public Subscription updateGpsLocation(String token, UpdateOnlineStatusRequest body, final DashboardContract.UpdateOnlineStatusCallback callback) {
        Timber.d("updateGpsLocation");
        return networkService.updateGpsLocation(token, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<DefaultResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    // A failed location post is only reported through the callback; nothing here
                    // retries it.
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
     * Accepts a job with the nested apiKey and data body, and passes the whole response to the
     * accept-job callback when its status is true.
     */
    public Subscription acceptIkeaJob(String token, IkeaJobRequestModel body, final IkeaContract.IkeaAcceptJobCallback callback) {
        Timber.d("acceptIkeaJob");
        return networkService.acceptIkeaJob(token, body)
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

                    // A false status reports the server's message to the caller with
                    // ConstantsV.RESPONSE_CODE_FAILED.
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
}
