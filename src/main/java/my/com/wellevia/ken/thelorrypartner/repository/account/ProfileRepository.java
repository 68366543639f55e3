/*
 * Fetches the signed-in account's personal and company profiles over the network service and hands
 * each result to a small callback interface. Both methods follow the same pattern. The request
 * runs on a new background thread. The result is observed on the Android main thread. A reply with
 * a true status flag is passed whole to onSuccess. A false flag becomes onFailed with
 * RESPONSE_CODE_FAILED and the server message. Thrown errors are turned into a code and message
 * through NetworkError. The only shared state is the injected network service.
 */
package my.com.wellevia.ken.thelorrypartner.repository.account;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.profile.CompanyInfoProfileResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.profile.personalinfo.PersonalInfoDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.repository.NetworkError;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ProfileRepository {

    private NetworkServiceV networkService;

    public ProfileRepository(NetworkServiceV networkService) {
        this.networkService = networkService;
    }

    /**
     * The auth value is handed to the service as is. The returned Subscription lets the caller
     * cancel delivery, for example before the screen that owns the callback goes away.
     */
    public Subscription getPersonalProfile(final String auth, final GetPersonalProfileCallback callback) {
        Timber.d("getPersonalProfile");
        // subscribeOn moves the blocking call off the main thread, and observeOn brings every
        // callback back to it so UI can be updated directly. The onErrorResumeNext step passes
        // each error on unchanged, so onError still receives it.
        return networkService.getPersonalProfile(auth)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<PersonalInfoDetailResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        // The code comes from the error's type: the HTTP status, the no-internet
                        // code for IOException, or the failed code. getDefaultResponse never
                        // returns null, so getMsg can be read directly; when the error body cannot
                        // be parsed, the message is the default error string.
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel networkResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, networkResponse.getMsg());
                    }

                    @Override
                    public void onNext(PersonalInfoDetailResponseModel personalInfo) {
                        Timber.d("onNext");
                        // The whole response model is passed on, not an inner field, so callers
                        // read the personal info from it themselves.
                        if (personalInfo.getStatus()) {
                            callback.onSuccess(personalInfo);
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, personalInfo.getMsg());
                        }
                    }
                });
    }

    /**
     * The caller receives either onSuccess or onFailed for each request, always on the main
     * thread.
     */
    public interface GetPersonalProfileCallback {
        void onSuccess(PersonalInfoDetailResponseModel personalInfo);

        void onFailed(int responseCode, String message);
    }

    /**
     * Same flow as getPersonalProfile, against the company profile endpoint and its response
     * model.
     */
    public Subscription getCompanyProfile(final String auth, final GetCompanyProfileCallback callback) {
        Timber.d("getCompanyProfile");
        // Background thread for the call, main thread for the callbacks, with errors flowing
        // unchanged into onError.
        return networkService.getCompanyProfile(auth)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<CompanyInfoProfileResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        // Example: an HTTP 401 whose error body carries a message gives
                        // onFailed(401, that message). An IOException gives
                        // onFailed(RESPONSE_CODE_NO_INTERNET, the default error string).
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel networkResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, networkResponse.getMsg());
                    }

                    @Override
                    public void onNext(CompanyInfoProfileResponseModel companyInfo) {
                        Timber.d("onNext");
                        // A false status arrives as a normal onNext, not an error, so it is mapped
                        // to RESPONSE_CODE_FAILED here with the server-supplied message.
                        if (companyInfo.getStatus()) {
                            callback.onSuccess(companyInfo);
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, companyInfo.getMsg());
                        }
                    }
                });
    }

    /**
     * onFailed's responseCode may be an HTTP status or one of the ConstantsV codes, so callers
     * cannot assume it is an HTTP value.
     */
    public interface GetCompanyProfileCallback {
        void onSuccess(CompanyInfoProfileResponseModel companyInfo);

        void onFailed(int responseCode, String message);
    }
}
