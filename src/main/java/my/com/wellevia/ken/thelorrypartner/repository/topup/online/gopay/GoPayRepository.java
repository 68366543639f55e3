/*
 * Wraps two GoPay backend calls, one that fetches payment details for a top-up and one that posts
 * a cashout, and turns each reactive stream into callback calls. Both methods follow the same
 * pipeline. The request runs on a new thread, results are observed on the Android main thread, and
 * errors pass through unchanged to a subscriber. That subscriber converts them with NetworkError.
 * A parsed response is split on its status flag: true reaches onSuccess, and false reaches
 * onFailed with ConstantsV.RESPONSE_CODE_FAILED and the server message. Each call returns its
 * Subscription, so the caller decides when to stop listening.
 */
package my.com.wellevia.ken.thelorrypartner.repository.topup.online.gopay;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.TopupRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.gopay.cashout.GoPayCashoutRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.gopay.topup.PaymentDetailGopayReturnResponse;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.gopay.topup.TopupGoPayResponseModel;
import my.com.wellevia.ken.thelorrypartner.repository.NetworkError;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class GoPayRepository {

    private NetworkServiceV networkServiceV;

    public GoPayRepository(NetworkServiceV networkServiceV) {
        this.networkServiceV = networkServiceV;
    }

    /**
     * The top-up request body is sent as given, with no checks here. The payload passed to
     * onSuccess is the response's return object, which the callback receives as
     * PaymentDetailGopayReturnResponse.
     */
    public Subscription getGoPayRedirectUrl(String token, TopupRequestModel topupRequestModel, GetGoPayRedirectUrlCallback callback) {
        Timber.d("getGoPayRedirectUrl");

        return networkServiceV.getGoPayRedirectUrl(token, topupRequestModel)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<TopupGoPayResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        // Response code and message are both derived from the throwable by
                        // NetworkError. The failure callback gets the same shape of data as a
                        // status-false reply, only with a code taken from the error.
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel defaultResponseModel = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, defaultResponseModel.getMsg());
                    }

                    @Override
                    public void onNext(TopupGoPayResponseModel topupGoPayResponseModel) {
                        Timber.d("onNext");

                        // Only a true status yields the payment details. Otherwise the server's
                        // message is forwarded with the generic failure code.
                        if (topupGoPayResponseModel.getStatus())
                            callback.onSuccess(topupGoPayResponseModel.getReturn());
                        else
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, topupGoPayResponseModel.getMsg());
                    }
                });
    }

    /**
     * Posts a cashout and reports only a message, because the reply is a plain
     * DefaultResponseModel with no return payload.
     */
    public Subscription goPayCashout(String token, GoPayCashoutRequestModel goPayCashoutRequestModel, GoPayCashoutCallback callback) {
        Timber.d("goPayCashout");

        return networkServiceV.postGoPayCashout(token, goPayCashoutRequestModel)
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
                        DefaultResponseModel defaultResponseModel = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, defaultResponseModel.getMsg());
                    }

                    @Override
                    public void onNext(DefaultResponseModel defaultResponseModel) {
                        Timber.d("onNext");

                        // On success, the server's msg field itself is the result passed to
                        // onSuccess. The same field becomes the error text when status is false.
                        if (defaultResponseModel.getStatus())
                            callback.onSuccess(defaultResponseModel.getMsg());
                        else
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, defaultResponseModel.getMsg());
                    }
                });
    }



    /**
     * Every implementation receives onSuccess or onFailed on the main thread, so it can update
     * views directly.
     */
    public interface GetGoPayRedirectUrlCallback {
        void onSuccess(PaymentDetailGopayReturnResponse paymentUrl);
        void onFailed(int responseCode, String message);
    }

    /**
     * onSuccess carries the server's text instead of a model, because the cashout reply has
     * nothing else to pass on.
     */
    public interface GoPayCashoutCallback {
        void onSuccess(String successMsg);
        void onFailed(int responseCode, String message);
    }
}
