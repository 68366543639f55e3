/*
 * Wraps four wallet calls of NetworkServiceV (reading total credit, posting a top-up receipt,
 * checking payment status and posting a cash-out), each sending the given token, and turns each
 * reply into a callback. Every method runs its request on a new thread and delivers results on the
 * Android main thread. A status-false reply goes to onFailed with ConstantsV.RESPONSE_CODE_FAILED
 * and the server's message, and a thrown error goes to onFailed with the code and message that
 * NetworkError takes from it. postTopupReceipt and postCashout share TopupDefaultCallback, which
 * receives only the reply's message.
 */
package my.com.wellevia.ken.thelorrypartner.repository.topup;

import com.google.gson.Gson;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.TopupDataRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.paymentchecking.PaymentCheckingRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.totalcredit.TotalCreditResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.totalcredit.TotalCreditReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.repository.NetworkError;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class TopupRepository {
    /**
     * Set once by the constructor and used by all four request methods.
     */
    private NetworkServiceV networkService;

    public TopupRepository(NetworkServiceV networkService) {
        this.networkService = networkService;
    }

    /**
     * Fetches the credit total for the token and passes only the reply's return object onward; the
     * status and message are consumed here.
     */
    public Subscription getTotalCredit(String token, final GetTotalCreditCallback callback) {
        Timber.d("getTotalCredit");
        // The request runs on a new thread and the Subscriber's methods run on the main thread.
        // onErrorResumeNext with Observable::error re-emits the same throwable, so onError sees
        // the original error.
        return networkService.getTotalCredit(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<TotalCreditResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        // Both the code and the message come from NetworkError wrapping the same
                        // throwable, so onFailed reports a single failure consistently.
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel defaultResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, defaultResponse.getMsg());
                    }

                    @Override
                    public void onNext(TotalCreditResponseModel model) {
                        Timber.d("onNext");
                        // When status is true, getReturn() is handed over as is. When status is
                        // false, RESPONSE_CODE_FAILED tells the caller the server refused the
                        // request rather than the connection failing.
                        if(model.getStatus()) {
                            callback.onSuccess(model.getReturn());
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, model.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts top-up receipt data with the token. On a status-true reply, only the server's message
     * string reaches onSuccess.
     */
    public Subscription postTopupReceipt(String token, TopupDataRequestModel model, final TopupDefaultCallback callback) {
        Timber.d("postTopupReceipt");
        return networkService.postTopupReceipt(token, model)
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
                        DefaultResponseModel defaultResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, defaultResponse.getMsg());
                    }

                    @Override
                    public void onNext(DefaultResponseModel response) {
                        Timber.d("onNext");
                        if(response.getStatus()) {
                            callback.onSuccess(response.getMsg());
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Asks the server for a payment's status and, on success, passes the full
     * DefaultResponseModel, unlike the receipt and cash-out calls.
     */
    public Subscription checkPaymentStatus(String token, PaymentCheckingRequestModel model, final PaymentCheckingCallback callback) {
        return networkService.getPaymentStatus(token, model)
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
                        DefaultResponseModel defaultResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, defaultResponse.getMsg());
                    }

                    @Override
                    public void onNext(DefaultResponseModel response) {
                        Timber.d("onNext");
                        // If the reply is null, neither callback is called, so the caller receives
                        // no notification for that case.
                        if(response!=null) {
                            // Serializes the whole reply with a new Gson instance just for the
                            // debug log. This happens for every non-null reply, whether status is
                            // true or false.
                            Timber.d("response %s", new Gson().toJson(response));
                            if (response.getStatus()) {
                                callback.onSuccess(response);
                            } else {
                                callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Posts a cash-out using the same TopupDataRequestModel type as postTopupReceipt, but to a
     * different service method. Success and failure are reported through the same
     * TopupDefaultCallback shape.
     */
    public Subscription postCashout(String token, TopupDataRequestModel model, final TopupDefaultCallback callback) {
        Timber.d("postCashout");
        return networkService.postCashout(token, model)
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
                        DefaultResponseModel defaultResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, defaultResponse.getMsg());
                    }

                    @Override
                    public void onNext(DefaultResponseModel response) {
                        Timber.d("onNext");
                        // As in checkPaymentStatus, a null reply triggers no callback, and a
                        // non-null one is logged as JSON before status is checked.
                        if(response!=null) {
                            Timber.d("response %s", new Gson().toJson(response));
                            if (response.getStatus()) {
                                callback.onSuccess(response.getMsg());
                            } else {
                                callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * onSuccess gets only the return part of the credit reply. onFailed's code is
     * RESPONSE_CODE_FAILED for a refused request, or NetworkError's code for a thrown error.
     */
    public interface GetTotalCreditCallback {
        void onSuccess(TotalCreditReturnResponseModel credit);

        void onFailed(int responseCode, String message);
    }

    /**
     * Shared by receipt and cash-out posts; success carries only the server's message text.
     */
    public interface TopupDefaultCallback {
        void onSuccess(String message);

        void onFailed(int responseCode, String message);
    }

    /**
     * Unlike TopupDefaultCallback, onSuccess receives the whole reply, so the caller can read any
     * field of it.
     */
    public interface PaymentCheckingCallback {
        void onSuccess(DefaultResponseModel response);

        void onFailed(int responseCode, String message);
    }
}
