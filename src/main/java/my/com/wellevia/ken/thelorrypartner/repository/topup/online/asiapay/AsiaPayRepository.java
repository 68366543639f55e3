/*
 * Asks the backend for an AsiaPay redirect for a top-up and hands the returned payload to a
 * callback. The call goes to NetworkServiceV.getAsiapayRedirectUrl with the token and a
 * TopupRequestModel on a new thread, with results observed on the Android main thread. A
 * status-false reply is reported with ConstantsV.RESPONSE_CODE_FAILED and the server's message. A
 * thrown error is reported with the code and message that NetworkError extracts.
 */
package my.com.wellevia.ken.thelorrypartner.repository.topup.online.asiapay;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.TopupRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.asiapay.TopupAsiapayResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.asiapay.TopupAsiapayReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.repository.NetworkError;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class AsiaPayRepository {
    /**
     * Set once by the constructor and used by the one request method.
     */
    private NetworkServiceV networkService;

    public AsiaPayRepository(NetworkServiceV networkService) {
        this.networkService = networkService;
    }

    /**
     * The returned Subscription lets the caller stop callbacks by unsubscribing before the reply
     * arrives.
     */
    public Subscription getAsiapayRedirectUrl(String token, TopupRequestModel model, final GetAsiapayRedirectUrlCallback callback) {
        Timber.d("getAsiapayRedirectUrl");
        return networkService.getAsiapayRedirectUrl(token, model)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<TopupAsiapayResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        // Both values come from NetworkError wrapping the same throwable, so the
                        // code and text describe one failure.
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel defaultResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, defaultResponse.getMsg());
                    }

                    @Override
                    public void onNext(TopupAsiapayResponseModel response) {
                        Timber.d("onNext");
                        // Only getReturn() goes to onSuccess when status is true. A status-false
                        // reply becomes a failure with RESPONSE_CODE_FAILED and the server's
                        // message.
                        if(response.getStatus()) {
                            callback.onSuccess(response.getReturn());
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });
    }

    /**
     * onSuccess receives the return object of the reply, not the whole response. onFailed uses the
     * same code rules as the other repositories' callbacks.
     */
    public interface GetAsiapayRedirectUrlCallback {
        void onSuccess(TopupAsiapayReturnResponseModel redirect);

        void onFailed(int responseCode, String message);
    }
}
