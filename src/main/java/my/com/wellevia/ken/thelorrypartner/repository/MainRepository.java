/*
 * Wraps the promotions network call so callers get plain success or failure callbacks instead of
 * RxJava streams. getPromotions starts the request on a new background thread and delivers results
 * on the Android main thread. A reply whose status flag is true is unwrapped to its promotion
 * list. A false status, or any thrown error, is reported through onFailed with a numeric code and
 * a message; NetworkError builds the code and message for thrown errors.
 */
package my.com.wellevia.ken.thelorrypartner.repository;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.promotion.PromotionModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.promotion.PromotionResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MainRepository {

    private NetworkServiceV networkService;

    public MainRepository(NetworkServiceV networkService) {
        this.networkService = networkService;
    }

    /**
     * Returns the live Subscription so the caller can unsubscribe, which stops the callback from
     * firing once it is no longer wanted.
     */
    public Subscription getPromotions(final String auth, final GetPromotionsCallback callback) {
        Timber.d("getPromotions");
        return networkService.getPromotions(auth)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<PromotionResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        // Example: an HTTP 500 whose error body parses as DefaultResponseModel
                        // gives onFailed(500, that body's message). A dropped connection gives
                        // onFailed(RESPONSE_CODE_NO_INTERNET, the default error string).
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel networkResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, networkResponse.getMsg());
                    }

                    @Override
                    public void onNext(PromotionResponseModel promotions) {
                        Timber.d("onNext");
                        // A reply can arrive with a false status; that case is reported as
                        // RESPONSE_CODE_FAILED with the server's own message.
                        if (promotions.getStatus()) {
                            callback.onSuccess(promotions.getReturn().getPromotions());
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, promotions.getMsg());
                        }
                    }
                });
    }

    /**
     * Both methods run on the main thread, because of observeOn.
     */
    public interface GetPromotionsCallback {
        void onSuccess(List<PromotionModel> promotions);

        void onFailed(int responseCode, String message);
    }
}
