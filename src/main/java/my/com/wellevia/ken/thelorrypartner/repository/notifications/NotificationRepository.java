/*
 * Fetches the notification list and the detail of a single notification through NetworkServiceV,
 * and reports each result to a view-layer callback. Each method subscribes at once: the request
 * runs on a new thread, results are delivered on the Android main thread, and the Subscription is
 * returned so the caller can unsubscribe to stop further delivery. Failures reach the callback by
 * two routes. A thrown error becomes a response code and message via NetworkError, while a
 * response whose status is false becomes ConstantsV.RESPONSE_CODE_FAILED with the server's own
 * message.
 */
package my.com.wellevia.ken.thelorrypartner.repository.notifications;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.notifications.notificationdetail.NotificationDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.notifications.notificationlist.request.NotificationListRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.notifications.notificationlist.response.NotificationListResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.notifications.NotificationContract;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.notifications.NotificationDetailContract;
import my.com.wellevia.ken.thelorrypartner.repository.NetworkError;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class NotificationRepository {

    /**
     * Supplies the request Observables for both methods; it is assigned once by the constructor.
     */
    private NetworkServiceV networkServiceV;

    public NotificationRepository(NetworkServiceV networkServiceV) {
        this.networkServiceV = networkServiceV;
    }

    public Subscription getNotificationList(NotificationListRequestModel requestModel, final NotificationContract.NotificationListCallback callback) {
        Timber.d("getNotificationList");
        // The request starts when subscribe runs, on a fresh thread for each call. observeOn moves
        // every Subscriber method to the main thread, so the callback may touch views.
        // onErrorResumeNext swaps a failed stream for one that fails with the same throwable, so
        // the error still arrives at onError unchanged.
        return networkServiceV.getNotificationList(requestModel).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<NotificationListResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onFailed");
                        e.printStackTrace();
                        // NetworkError derives both the code and the fallback message from the
                        // same throwable. The callback therefore gets the transport-level code
                        // here rather than RESPONSE_CODE_FAILED.
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel defaultResponseModel = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, defaultResponseModel.getMsg());
                    }

                    @Override
                    public void onNext(NotificationListResponseModel responseModel) {
                        Timber.d("onNext");
                        // A reply that arrives but carries status false is still reported through
                        // onFailed, using the constant failure code together with the message the
                        // server sent.
                        if(responseModel.getStatus()) {
                            callback.onSuccess(responseModel);
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, responseModel.getMsg());
                        }
                    }
                });
    }

    /**
     * Follows the same thread, error and status handling as getNotificationList, but the request
     * is keyed by a notification id string instead of a request model.
     */
    public Subscription getNotificationDetail(String notifiationId, final NotificationDetailContract.NotificationDetailCallback callback) {
        return networkServiceV.getNotificationDetail(notifiationId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<NotificationDetailResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.e("onCompleted");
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
                    public void onNext(NotificationDetailResponseModel responseModel) {
                        Timber.e("onNext");
                        // The whole detail model is handed to onSuccess only when its status flag
                        // is true.
                        if(responseModel.getStatus()) {
                            callback.onSuccess(responseModel);
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, responseModel.getMsg());
                        }
                    }
                });
    }
}
