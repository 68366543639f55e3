/*
 * Sends a forgot-password request through NetworkServiceV and reports the outcome to a
 * ForgotPassworCallback. The request runs on a new background thread, and its result is delivered
 * on the Android main thread, so callback code can update views directly. A thrown error yields
 * the code and message that NetworkError derives from the throwable. A reply whose status is false
 * yields ConstantsV.RESPONSE_CODE_FAILED and the server's own message.
 */
package my.com.wellevia.ken.thelorrypartner.repository.forgotpassword;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.forgotpassword.ForgotPasswordRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.repository.NetworkError;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ForgotPasswordRepository {
    private NetworkServiceV networkService;

    public ForgotPasswordRepository(NetworkServiceV networkService) {
        this.networkService = networkService;
    }

    /**
     * Returns the RxJava Subscription so the caller can unsubscribe, for example when its screen
     * is destroyed, and stop the callback from firing.
     */
    public Subscription forgotPassword(ForgotPasswordRequestModel body, final ForgotPassworCallback forgotPassworCallback) {
        Timber.d("forgotPassword");
        // onErrorResumeNext resumes with an Observable that emits the same throwable, so every
        // failure still reaches onError below.
        return networkService.forgotPassword(body)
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
                        forgotPassworCallback.onFailed(responseCode, defaultResponseModel.getMsg());
                    }

                    @Override
                    public void onNext(DefaultResponseModel s) {
                        Timber.d("onNext");
                        // A reply that arrives without an error can still report failure through
                        // its status flag, and only a true status counts as success.
                        if (s.getStatus()) {
                            forgotPassworCallback.onSuccess(s);
                        } else {
                            forgotPassworCallback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, s.getMsg());
                        }
                    }
                });
    }

    /**
     * A failure code is either one derived by NetworkError or ConstantsV.RESPONSE_CODE_FAILED, and
     * it comes with a message string.
     */
    public interface ForgotPassworCallback {
        void onSuccess(DefaultResponseModel s);
        void onFailed(int failure, String message);
    }
}
