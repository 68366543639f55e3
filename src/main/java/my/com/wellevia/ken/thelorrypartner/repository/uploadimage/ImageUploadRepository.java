/*
 * Turns the outcome of an image upload network call into one of two callback methods. uploadImages
 * runs the request on a new thread and delivers its result on the Android main thread. A response
 * counts as success only when its status flag is true. A false status or a stream error goes to
 * onFailed. The returned Subscription is the caller's handle for unsubscribing.
 */
package my.com.wellevia.ken.thelorrypartner.repository.uploadimage;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.uploadimage.ImageUploadResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.uploadimage.request.ImageUploadRequestModel;
import my.com.wellevia.ken.thelorrypartner.repository.NetworkError;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ImageUploadRepository {

    private NetworkServiceV networkService;

    public ImageUploadRepository(NetworkServiceV networkService) {
        this.networkService = networkService;
    }

    /**
     * Because of observeOn, both methods are invoked on the Android main thread.
     */
    public interface UploadImageCallback {
        void onSuccess(ImageUploadResponseModel response);
        void onFailed(int error_code, String failedMessage);
    }

    public Subscription uploadImages(String token, ImageUploadRequestModel body,
                                        final UploadImageCallback callback) {
        Timber.d("uploadImages");
        return networkService.uploadImages(token, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ImageUploadResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        // Both the numeric code and the message are derived from the throwable by
                        // NetworkError, so the caller gets one failure shape for every kind of
                        // transport error.
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel responseModel = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, responseModel.getMsg());
                    }

                    @Override
                    public void onNext(ImageUploadResponseModel response) {
                        Timber.d("onNext");
                        // A response that arrives without error can still be a failure. If status
                        // is false, the server's own message is forwarded with the generic
                        // RESPONSE_CODE_FAILED code.
                        boolean success = response.getStatus();
                        if (success) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });

    }
}
