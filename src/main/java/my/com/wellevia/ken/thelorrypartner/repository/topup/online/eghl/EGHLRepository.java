/*
 * Requests an eGHL redirect for a top-up from the backend and reports the outcome through a
 * GetEGHLRedirectUrlCallback. The service call is subscribed on a new thread, and its results are
 * observed on the Android main thread. A response flagged successful hands its return payload to
 * onSuccess. A false status or any stream error goes to onFailed with a response code and message.
 */
package my.com.wellevia.ken.thelorrypartner.repository.topup.online.eghl;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.TopupDataRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.eghl.TopupEghlResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.eghl.TopupEghlReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.repository.NetworkError;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class EGHLRepository {
    private NetworkServiceV networkService;

    public EGHLRepository(NetworkServiceV networkService) {
        this.networkService = networkService;
    }

    /**
     * The network work starts as soon as this method subscribes. Unsubscribing the returned
     * Subscription stops any later callback delivery.
     */
    public Subscription getEGHLRedirectUrl(String token, TopupDataRequestModel topupDataRequestModel, GetEGHLRedirectUrlCallback callback) {
        Timber.d("getEGHLRedirectUrl");

        return networkService.getEGHLRedirectUrl(token, topupDataRequestModel)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<TopupEghlResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        // NetworkError is built from the throwable once for the code and again for
                        // the default response. Both values come from the same error, so the code
                        // and message describe one failure.
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel defaultResponseModel = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, defaultResponseModel.getMsg());
                    }

                    @Override
                    public void onNext(TopupEghlResponseModel eghlResponseModel) {
                        Timber.d("onNext");

                        // A reply that parsed but has status false is reported with
                        // ConstantsV.RESPONSE_CODE_FAILED and the server's message. Callers
                        // therefore handle network and business failures through the same
                        // onFailed.
                        if (eghlResponseModel.getStatus())
                            callback.onSuccess(eghlResponseModel.getReturn());
                        else
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, eghlResponseModel.getMsg());
                    }
                });
    }

    public interface GetEGHLRedirectUrlCallback {
        void onSuccess(TopupEghlReturnResponseModel eghlReturnResponseModel);
        void onFailed(int responseCode, String message);
    }
}
