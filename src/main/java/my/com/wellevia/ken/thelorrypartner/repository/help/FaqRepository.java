/*
 * Fetches the FAQ list and single FAQ entries by joining endpoint paths onto a base URL and
 * passing the full URL to NetworkServiceV. Both methods run the request on a new background
 * thread, deliver on the Android main thread and split outcomes the same way. A true status goes
 * to onSuccess. A false status goes to onFailed with ConstantsV.RESPONSE_CODE_FAILED and the
 * server message. A thrown error goes to onFailed with a fixed message, and the error path uses
 * only the HTTP status code, never a message from the response.
 */
package my.com.wellevia.ken.thelorrypartner.repository.help;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.help.faq.detail.FaqResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.help.faq.list.FaqsResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class FaqRepository {
    private NetworkServiceV networkService;
    /**
     * Prefix for every endpoint path; each path begins with a slash, so a base URL ending in one
     * produces a double slash.
     */
    private String baseUrl;
    /**
     * Static, so it is shared by every instance; it is sent with each FAQ request alongside the
     * URL.
     */
    private static String accept_value = "application/json";

    public FaqRepository(String baseUrl, NetworkServiceV networkService) {
        this.baseUrl = baseUrl;
        this.networkService = networkService;
    }

    /**
     * With baseUrl "B" the request goes to "B/api/faq"; a null baseUrl makes concat throw
     * NullPointerException before any request is made.
     */
    public Subscription getFaqList(final GetFaqListCallback faqListCallback) {
        Timber.e("getFaqList");
        final String uri = "/api/faq";

        final String url = baseUrl.concat(uri);

        return networkService.getFaqList(url, accept_value)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<FaqsResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        e.printStackTrace();
                        // An HttpException carries the HTTP status, such as 404 or 500, which
                        // becomes the failure code. Any other throwable, such as an IOException
                        // when the device is offline, gets ConstantsV.RESPONSE_CODE_FAILED
                        // instead. Both cases send the same fixed text.
                        if (e instanceof HttpException) {
                            int code = ((HttpException) e).code();
                            code = ((HttpException) e).code();
                            faqListCallback.onFailed(code, "An error has occured. Please try again later.");
                            return;
                        }
                        faqListCallback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, "An error has occured. Please try again later.");
                    }

                    @Override
                    public void onNext(FaqsResponseModel faqResponseModel) {
                        Timber.d("onNext");
                        // A false status means the server answered but refused, so its own message
                        // is passed on with the generic failure code.
                        if (faqResponseModel.getStatus()) {
                            faqListCallback.onSuccess(faqResponseModel);
                        } else {
                            faqListCallback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, faqResponseModel.getMsg());
                        }
                    }
                });
    }

    public Subscription getFaqDetail(String faqId, final GetFaqDetailCallback faqDetailCallback) {
        Timber.e("getFaqDetail");
        final String uri = "/api/faq/item/";

        // faqId is appended as is, without encoding, so baseUrl "B" and faqId "12" give
        // "B/api/faq/item/12". A null faqId makes concat throw NullPointerException on the
        // caller's thread.
        final String url = baseUrl.concat(uri).concat(faqId);

        return networkService.getFaqDetails(url, accept_value)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<FaqResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        e.printStackTrace();
                        // Uses the same mapping as the list request: the HTTP status for HTTP
                        // failures, and the generic failure code with the same fixed text
                        // otherwise.
                        if (e instanceof HttpException) {
                            int code = ((HttpException) e).code();
                            code = ((HttpException) e).code();
                            faqDetailCallback.onFailed(code, "An error has occured. Please try again later.");
                            return;
                        }
                        faqDetailCallback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, "An error has occured. Please try again later.");
                    }

                    @Override
                    public void onNext(FaqResponseModel faqResponseModel) {
                        Timber.d("onNext");
                        if (faqResponseModel.getStatus()) {
                            faqDetailCallback.onSuccess(faqResponseModel);
                        } else {
                            faqDetailCallback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, faqResponseModel.getMsg());
                        }
                    }
                });
    }

    /**
     * Receives the list outcome; a failure code is either an HTTP status or
     * ConstantsV.RESPONSE_CODE_FAILED.
     */
    public interface GetFaqListCallback {
        void onSuccess(FaqsResponseModel faqResponseModel);
        void onFailed(int failure, String message);
    }

    /**
     * Uses the same contract as GetFaqListCallback, but success delivers the detail model of one
     * entry.
     */
    public interface GetFaqDetailCallback {
        void onSuccess(FaqResponseModel faqResponseModel);
        void onFailed(int failure, String message);
    }
}
