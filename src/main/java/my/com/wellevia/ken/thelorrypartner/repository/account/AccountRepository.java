/*
 * Runs account-related network calls and turns each result into a success or failure callback for
 * the caller. Each public method takes a token, starts the matching NetworkServiceV call on a new
 * thread, switches delivery to the Android main thread and returns the Subscription so the caller
 * can unsubscribe. A response with status true goes to onSuccess. A status of false becomes
 * onFailed with ConstantsV.RESPONSE_CODE_FAILED and the server message, and a thrown error becomes
 * onFailed with the code and message that NetworkError extracts. The five methods repeat this
 * shape and differ only in the call made and what they pass on success.
 */
package my.com.wellevia.ken.thelorrypartner.repository.account;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.SwitchVersionBodyRequest;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.AccountResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.bankinfo.BankInformationRequestBody;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.bankinfo.update.BankItem;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.bankinfo.update.BankListResponseBody;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.changepassword.ChangePasswordRequest;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.AccountContract;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.ChangePasswordContract;
import my.com.wellevia.ken.thelorrypartner.repository.NetworkError;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class AccountRepository {

    /**
     * The only dependency; every method builds its request Observable from it.
     */
    private NetworkServiceV networkService;

    public AccountRepository(NetworkServiceV networkService) {
        this.networkService = networkService;
    }

    /**
     * Fetches account details and passes the whole AccountResponseModel to onSuccess, so the
     * callback reads each field itself.
     */
    public Subscription getAccountDetail(String token, final AccountContract.AccountDetailsCallback callback) {
        Timber.d("getAccountDetail");
        // subscribeOn keeps the request off the main thread, and observeOn brings every callback
        // back to the main thread so the callback can update views directly.
        return networkService.getAccountDetail(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<AccountResponseModel>() {
                    // Only logs; the callback is reached from onNext or onError, never from here,
                    // so a stream that completed without emitting would give the caller no
                    // callback.
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    // Transport and HTTP failures land here instead of in onNext; NetworkError
                    // turns the Throwable into a response code and a fallback message, and the
                    // callback gets both.
                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel networkResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, networkResponse.getMsg());
                    }

                    @Override
                    public void onNext(AccountResponseModel response) {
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
     * Sends the version switch body and reports only the server message on success.
     */
    public Subscription switchVersion(String token, SwitchVersionBodyRequest body, final AccountContract.SwitchVersionCallback callback) {
        Timber.d("switchVersion");
        return networkService.switchVersion(token, body)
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
                        // Same failure path as getAccountDetail: the code comes from NetworkError,
                        // not from the server's status flag.
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel networkResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, networkResponse.getMsg());
                    }

                    @Override
                    public void onNext(DefaultResponseModel response) {
                        Timber.d("onNext");
                        if (response.getStatus()) {
                            callback.onSuccess(response.getMsg());
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts a password change carried in ChangePasswordRequest; success yields only the server
     * message, not a model.
     */
    public Subscription postChangePassword(String token, ChangePasswordRequest body, final ChangePasswordContract.ChangePasswordCallback callback) {
        Timber.d("postChangePassword");
        return networkService.postChangePassword(token, body)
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
                            callback.onSuccess(response.getMsg());
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Fetches banks and unwraps them on success, so callers receive the list from
     * response.getReturn().getBanks() rather than the envelope.
     */
    public Subscription getBankList(String token, final GetBankListCallback callback) {
        Timber.d("getBankList");
        return networkService.getBankList(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<BankListResponseBody>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        int responseCode = new NetworkError(e).getResponseCode();
                        // A network failure here gives the caller no bank list at all, only the
                        // code and message.
                        DefaultResponseModel networkResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, networkResponse.getMsg());
                    }

                    @Override
                    public void onNext(BankListResponseBody response) {
                        Timber.d("onNext");
                        // Requires getReturn() to be non-null whenever status is true, since
                        // getBanks() is read from it directly.
                        if (response.getStatus()) {
                            callback.onSuccess(response.getReturn().getBanks());
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends bank account details through postBankInformation; success passes on the server
     * message.
     */
    public Subscription postBankAccountInfo(String token, BankInformationRequestBody body, final PostBankAccountInfoCallback callback) {
        Timber.d("postBankAccountInfo");
        return networkService.postBankInformation(token, body)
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
                            callback.onSuccess(response.getMsg());
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Callback for getBankList; onSuccess gets the unwrapped bank items, and onFailed gets either
     * a NetworkError code or ConstantsV.RESPONSE_CODE_FAILED.
     */
    public interface GetBankListCallback {
        void onSuccess(List<BankItem> bankItemList);

        void onFailed(int responseCode, String message);
    }

    /**
     * Callback for postBankAccountInfo, with the same success-message and failure-code contract as
     * the other post calls.
     */
    public interface PostBankAccountInfoCallback {
        void onSuccess(String message);

        void onFailed(int responseCode, String message);
    }
}
