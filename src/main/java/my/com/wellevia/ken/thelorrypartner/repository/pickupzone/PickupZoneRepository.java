/*
 * Reads the list of pickup zones and submits a pickup-zone request through NetworkServiceV,
 * forwarding each outcome to one of the two callback interfaces declared at the end. Both methods
 * share one pattern. The request runs on a new thread and results come back on the Android main
 * thread. Errors are turned into a response code and message by NetworkError, and a response with
 * status false is reported as ConstantsV.RESPONSE_CODE_FAILED with the server's message. Each
 * method returns its Subscription so the caller can cancel delivery.
 */
package my.com.wellevia.ken.thelorrypartner.repository.pickupzone;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.pickupzone.PickupZoneListResponse;
import my.com.wellevia.ken.thelorrypartner.mvp.model.request.DefaultRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.repository.NetworkError;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class PickupZoneRepository {

    /**
     * Source of the request Observables; it is set once by the constructor.
     */
    private NetworkServiceV networkService;

    public PickupZoneRepository(NetworkServiceV networkService) {
        this.networkService = networkService;
    }

    public Subscription getPickupZone(String token, final GetPickupZoneCallback callback) {
        Timber.d("getPickupZone");
        // subscribeOn starts the request on a new thread, and observeOn delivers the Subscriber
        // methods on the main thread. onErrorResumeNext passes the same throwable through to
        // onError.
        return networkService.getPickupZone(token).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<PickupZoneListResponse>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        // The code and message both come from NetworkError built on the same
                        // throwable, so transport failures keep their own response code.
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel defaultResponseModel = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, defaultResponseModel.getMsg());
                    }

                    @Override
                    public void onNext(PickupZoneListResponse response) {
                        Timber.d("onNext");
                        // The full list response, wrapper included, is passed to onSuccess only
                        // when its status is true.
                        if(response.getStatus()) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends requestModel together with the token, and uses the same threading and failure routing
     * as getPickupZone.
     */
    public Subscription postPickupZone(String token, DefaultRequestModel requestModel, final PostPickupZoneCallback callback) {
        Timber.d("postPickupZone");
        return networkService.postPickUpZone(token, requestModel).subscribeOn(Schedulers.newThread())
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
                        DefaultResponseModel defaultResponseModel = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, defaultResponseModel.getMsg());
                    }

                    @Override
                    public void onNext(DefaultResponseModel response) {
                        Timber.d("onNext");
                        // A successful post forwards the server's DefaultResponseModel itself, so
                        // the caller can read its message.
                        if(response.getStatus()) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Receives the outcome of postPickupZone: onSuccess with the server reply, or onFailed with a
     * response code and message.
     */
    public interface PostPickupZoneCallback{
        void onSuccess(DefaultResponseModel response);
        void onFailed(int responseCode, String msg);
    }

    /**
     * Receives the outcome of getPickupZone, with the same onFailed contract as
     * PostPickupZoneCallback.
     */
    public interface GetPickupZoneCallback{
        void onSuccess(PickupZoneListResponse response);
        void onFailed(int responseCode, String msg);
    }
}
