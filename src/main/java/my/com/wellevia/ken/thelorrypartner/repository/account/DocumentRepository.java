/*
 * Uploads driver, vehicle and vendor documents and profile updates, all with the same
 * DocumentUploadResponseModel body type. Each public method picks its NetworkServiceV call and
 * hands the Observable to deliver, which owns the threading and maps results onto
 * UploadDocumentCallback. As a result every upload reports the same way: the server message on
 * success, or a code and message on failure.
 */
package my.com.wellevia.ken.thelorrypartner.repository.account;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.document.DocumentUploadResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.repository.NetworkError;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class DocumentRepository {

    private NetworkServiceV networkService;

    public DocumentRepository(NetworkServiceV networkService) {
        this.networkService = networkService;
    }

    /**
     * Driver documents go to postDocumentDriver; the returned Subscription lets the caller cancel
     * delivery.
     */
    public Subscription postDriverDocument(String token, DocumentUploadResponseModel body, final UploadDocumentCallback callback) {
        Timber.d("postDriverDocument");
        return deliver(networkService.postDocumentDriver(token, body), callback);
    }

    public Subscription postVehicleDocument(String token, DocumentUploadResponseModel body, final UploadDocumentCallback callback) {
        Timber.d("postVehicleDocument");
        return deliver(networkService.postDocumentVehicle(token, body), callback);
    }

    public Subscription postVendorDocument(String token, DocumentUploadResponseModel body, final UploadDocumentCallback callback) {
        Timber.d("postVendorDocument");
        return deliver(networkService.postDocumentVendor(token, body), callback);
    }

    /**
     * This uses the same body type but goes to postUpdateProfileInfo, with the same callback
     * contract.
     */
    public Subscription postProfileUpdateInfo(String token, DocumentUploadResponseModel body, final UploadDocumentCallback callback) {
        Timber.d("postProfileUpdateInfo");
        return deliver(networkService.postUpdateProfileInfo(token, body), callback);
    }

    /**
     * Subscribes on a new thread and delivers on the main thread. Status true calls onSuccess with
     * the message, status false calls onFailed with ConstantsV.RESPONSE_CODE_FAILED, and a thrown
     * error calls onFailed with NetworkError's code and message. A change here changes all four
     * uploads at once.
     */
    private Subscription deliver(Observable<DefaultResponseModel> call, final UploadDocumentCallback callback) {
        return call
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<DefaultResponseModel>() {
                    // Logs only; no callback fires if the stream completes without a response.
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
     * resCode is either the code from NetworkError or ConstantsV.RESPONSE_CODE_FAILED for a
     * response whose status is false.
     */
    public interface UploadDocumentCallback {
        void onSuccess(String message);

        void onFailed(int resCode, String message);
    }
}
