/*
 * Wraps three sign-up calls of NetworkServiceV (fetching a country's states, registering a vendor
 * and registering a driver) and turns each Observable result into a plain callback. Every method
 * runs its request on a new background thread, delivers results on the Android main thread and
 * returns the Subscription, so unsubscribing stops further callbacks. A reply whose status flag is
 * false goes to onFailed with ConstantsV.RESPONSE_CODE_FAILED and the server's message. A thrown
 * error goes to onFailed with the code and message that NetworkError extracts from it.
 */
package my.com.wellevia.ken.thelorrypartner.repository.signup;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.reponse.company.SignUpVendorResponse;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.reponse.getstates.State;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.reponse.getstates.StatesListResponse;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.reponse.individual.SignUpDriverResponse;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.company.SignUpVendorRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.individual.SignUpDriverRequestModel;
import my.com.wellevia.ken.thelorrypartner.repository.NetworkError;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SignUpRepository {
    /**
     * Set once by the constructor and shared by all three request methods.
     */
    private NetworkServiceV networkServiceV;

    public SignUpRepository(NetworkServiceV networkServiceV) {
        this.networkServiceV = networkServiceV;
    }

    /**
     * Requests the states for countryId and gives the callback a list whose first entry is a
     * placeholder, not a real state. The subscribe call at the end of the chain starts the
     * request, so it is already running when the Subscription is returned.
     */
    public Subscription getStates(String countryId, final GetStatesCallback callback) {
        Timber.d("getStates %s", countryId);
        // subscribeOn moves the network call to a fresh thread on each call, and observeOn moves
        // the Subscriber's methods to the main thread, so callbacks may touch UI.
        // onErrorResumeNext with Observable::error re-emits the same throwable, so onError still
        // receives the original error.
        return networkServiceV.getStatesList(countryId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<StatesListResponse>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        // Transport and HTTP failures land here rather than in onNext. The numeric
                        // code and the message both come from NetworkError wrapping the same
                        // throwable, so they describe one failure.
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel defaultResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, defaultResponse.getMsg());
                    }

                    @Override
                    public void onNext(StatesListResponse response) {
                        Timber.d("onNext");
                        // A reply can arrive normally yet carry status false. That case is
                        // reported through the same onFailed as a thrown error, but its code is
                        // always RESPONSE_CODE_FAILED.
                        if(response.getStatus()) {
                            // Only the name is set on the placeholder, so its other fields keep
                            // whatever defaults State gives them.
                            State state = new State();
                            state.setStateName("Select State");
                            List<State> states = response.getReturn().getStates();
                            // Inserting at index 0 shifts every real state down by one. For a
                            // server list [A, B], the callback receives [Select State, A, B], so
                            // position p in that list is server entry p - 1. The insert changes
                            // the list taken from the response itself, so that list must allow
                            // adding.
                            states.add(0, state);
                            callback.onSuccess(states);
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the vendor sign-up model and passes the whole SignUpVendorResponse to onSuccess only
     * when its status flag is true. Threading and error handling match getStates.
     */
    public Subscription signUpVendor(SignUpVendorRequestModel model, final SignUpVendorCallback callback) {
        Timber.d("signUpVendor");
        return networkServiceV.signUpVendor(model)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<SignUpVendorResponse>() {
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
                    public void onNext(SignUpVendorResponse response) {
                        Timber.d("onNext");
                        if(response.getStatus()) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow as signUpVendor but for a driver: the full SignUpDriverResponse reaches onSuccess
     * only when status is true.
     */
    public Subscription signUpDriver(SignUpDriverRequestModel model, final SignUpDriverCallback callback) {
        Timber.d("signUpDriver");
        return networkServiceV.signUpDriver(model)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<SignUpDriverResponse>() {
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
                    public void onNext(SignUpDriverResponse response) {
                        Timber.d("onNext");
                        if(response.getStatus()) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });
    }

    /**
     * The list given to onSuccess already starts with the placeholder entry. In onFailed,
     * responseCode is RESPONSE_CODE_FAILED for a status-false reply, or the code NetworkError
     * derived from a thrown error.
     */
    public interface GetStatesCallback {
        void onSuccess(List<State> states);

        void onFailed(int responseCode, String message);
    }

    /**
     * onSuccess gets the entire reply, so the caller reads any returned vendor data from it.
     */
    public interface SignUpVendorCallback {
        void onSuccess(SignUpVendorResponse response);

        void onFailed(int responseCode, String message);
    }

    /**
     * onSuccess gets the entire driver reply; onFailed follows the same code rules as the other
     * callbacks.
     */
    public interface SignUpDriverCallback {
        void onSuccess(SignUpDriverResponse response);

        void onFailed(int responseCode, String message);
    }
}
