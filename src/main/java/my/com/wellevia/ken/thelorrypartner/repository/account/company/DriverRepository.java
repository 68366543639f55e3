/*
 * Sends a new-driver request to the network service and reports the outcome through
 * AddDriverCallback. The call runs on a new background thread, and its result is delivered on the
 * Android main thread. A reply with a true status flag is passed whole to onSuccess. A false flag
 * becomes onFailed with RESPONSE_CODE_FAILED and the server message. Thrown errors are mapped by
 * NetworkError to an HTTP or constant code plus a parsed or default message.
 */
package my.com.wellevia.ken.thelorrypartner.repository.account.company;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.drivers.add.request.DriverAddRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.drivers.add.response.DriverAddResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.repository.NetworkError;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class DriverRepository {

    private NetworkServiceV networkService;

    public DriverRepository(NetworkServiceV networkService) {
        this.networkService = networkService;
    }

    /**
     * The request model goes to the service unchanged. Unsubscribing the returned Subscription
     * stops the callback, but not necessarily a POST that has already been sent.
     */
    public Subscription postAddDriver(final String auth, final DriverAddRequestModel request, final AddDriverCallback callback) {
        Timber.d("postAddDriver");
        // subscribeOn keeps the call off the main thread; observeOn delivers every callback on it.
        // Errors pass through onErrorResumeNext unchanged into onError.
        return networkService.postAddDriver(auth, request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<DriverAddResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        // Example: a 422 whose error body parses gives onFailed(422, the body's
                        // message). An IOException gives RESPONSE_CODE_NO_INTERNET with the
                        // default error string.
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel networkResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, networkResponse.getMsg());
                    }

                    @Override
                    public void onNext(DriverAddResponseModel response) {
                        Timber.d("onNext");
                        // The full response is passed on success, so callers can read any data the
                        // server returns about the added driver.
                        if (response.getStatus()) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Exactly one of these methods is called per request, on the main thread.
     */
    public interface AddDriverCallback {
        void onSuccess(DriverAddResponseModel response);

        void onFailed(int responseCode, String message);
    }
}
