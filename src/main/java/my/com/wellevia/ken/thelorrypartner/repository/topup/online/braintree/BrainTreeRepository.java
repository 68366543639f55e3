/*
 * Runs the BrainTree top-up and bank-card requests (client token, card details, add, edit, delete,
 * payment) through one shared RxJava pipeline and reports each result to a BrainTreeCallback.
 * Every public method only picks the network-service call and hands it to deliver, which
 * subscribes on a new thread and calls back on the Android main thread. No status flag is checked:
 * any emitted response goes to onSuccess, and only thrown errors reach onFailed through
 * NetworkError.
 */
package my.com.wellevia.ken.thelorrypartner.repository.topup.online.braintree;

import my.com.wellevia.ken.thelorrypartner.mvp.model.braintree.BrainTreeResponseModel;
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

public class BrainTreeRepository {

    private NetworkServiceV networkService;

    public BrainTreeRepository(NetworkServiceV networkService) {
        this.networkService = networkService;
    }

    public Subscription getBrainTreeToken(String token, DefaultRequestModel body, final BrainTreeCallback callback) {
        Timber.d("getBrainTreeToken");
        return deliver(networkService.getBrainTreeToken(token, body), callback);
    }

    public Subscription getBankCardDetails(String token, DefaultRequestModel body, final BrainTreeCallback callback) {
        Timber.d("getBankCardDetails");
        return deliver(networkService.getBankCardInfo(token, body), callback);
    }

    public Subscription addBankCard(String token, DefaultRequestModel body, final BrainTreeCallback callback) {
        Timber.d("addBankCard");
        return deliver(networkService.addNewBankCard(token, body), callback);
    }

    public Subscription editBankCard(String token, DefaultRequestModel body, final BrainTreeCallback callback) {
        Timber.d("editBankCard");
        return deliver(networkService.editBankCard(token, body), callback);
    }

    public Subscription deleteBankCard(String token, DefaultRequestModel body, final BrainTreeCallback callback) {
        Timber.d("deleteBankCard");
        return deliver(networkService.deleteBankCard(token, body), callback);
    }

    public Subscription submitPayment(String token, DefaultRequestModel body, final BrainTreeCallback callback) {
        Timber.d("submitPayment");
        return deliver(networkService.submitPayment(token, body), callback);
    }

    /**
     * Any BrainTreeResponseModel emitted counts as success, so callers must inspect the model
     * themselves for a server-side rejection. Thrown errors become onFailed with NetworkError's
     * code and message.
     */
    private Subscription deliver(Observable<BrainTreeResponseModel> call, final BrainTreeCallback callback) {
        return call
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<BrainTreeResponseModel>() {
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
                    public void onNext(BrainTreeResponseModel response) {
                        Timber.d("onNext");
                        callback.onSuccess(response);
                    }
                });
    }

    /**
     * Receives results from deliver on the main thread; onFailed carries the code and message
     * derived from the thrown error.
     */
    public interface BrainTreeCallback {
        void onSuccess(BrainTreeResponseModel model);

        void onFailed(int responseCode, String message);
    }

    /**
     * Single-method callback that hands over a nonce string once it is available.
     */
    public interface GetNonceCallback {
        void onCompleted(String nonce);
    }
}
