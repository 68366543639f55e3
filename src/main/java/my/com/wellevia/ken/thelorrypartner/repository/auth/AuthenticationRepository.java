/*
 * Logs a partner in over the network; when the answer is valid it saves the session in
 * SharedPrefManagerV and subscribes the device to push topics before reporting success. A login
 * answer with a zero current version or a zero user group counts as wrong credentials, and nothing
 * is stored. After saving, registerFcm subscribes to the server's topics plus a general topic and
 * at most one country topic, then sends the saved FCM token with the new access token in a
 * separate call whose outcome is only logged. Requests run on a new thread and their results
 * arrive on the Android main thread.
 */
package my.com.wellevia.ken.thelorrypartner.repository.auth;

import com.google.gson.Gson;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.LoginDataModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.auth.UserModelV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.login.LoginRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.login.tokenregistration.FcmTokenRegistrationRequestModel;
import my.com.wellevia.ken.thelorrypartner.repository.NetworkError;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class AuthenticationRepository {

    private NetworkServiceV networkService;
    /**
     * Receives the online status, login data, user JSON and access token on login, and is read
     * back for the saved FCM token.
     */
    private SharedPrefManagerV sharedPrefManagerV;

    public AuthenticationRepository(NetworkServiceV networkService, SharedPrefManagerV sharedPrefManagerV) {
        this.networkService = networkService;
        this.sharedPrefManagerV = sharedPrefManagerV;
    }

    public interface LoginVCallback {
        void onSuccess(UserModelV userModel);
        void onFailed(int responseCode, String message);
    }

    /**
     * body must carry data with a username and password, since both are copied into the saved
     * login data after success. Returns the Subscription so the caller can unsubscribe.
     */
    public Subscription login(final LoginRequestModel body, final LoginVCallback callback) {
        Timber.d("login");

        return networkService.loginV(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<UserModelV>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        callback.onFailed(new NetworkError(e).getResponseCode(), new NetworkError(e).getDefaultResponse().getMsg());
                    }

                    @Override
                    public void onNext(UserModelV userModel) {
                        Timber.d("onNext ");
                        // A zero current version or a zero user group is treated as a rejected
                        // login rather than a transport error, and maps to
                        // RESPONSE_CODE_FAILED_LOGIN with the localized incorrect
                        // username/password message; nothing is saved on this path.
                        if(userModel.getCurrentVersion() == 0 || userModel.getUserGroup() == 0){
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED_LOGIN,
                                    App.getApp().getResources().getString(R.string.msg_incorrect_username_password));
                        }
                        else{
                            // Online status is stored as a boolean that is true only when the
                            // server string equals STATUS_ONLINE, ignoring case.
                            sharedPrefManagerV.setOnlineStatus(userModel.getOnlineStatus().equalsIgnoreCase(ConstantsV.STATUS_ONLINE));
                            LoginDataModel loginDataModel = new LoginDataModel();
                            loginDataModel.setUsername(body.getData().getUserName());
                            loginDataModel.setPassword(body.getData().getUserPassword());
                            // The remember flag is fixed to "1" on every successful login, and the
                            // password from the request is saved with it.
                            loginDataModel.setRemember("1");
                            loginDataModel.setUserId(userModel.getUserId());

                            sharedPrefManagerV.setLoginData(loginDataModel);
                            // The whole user model is stored as Gson JSON, and the access token
                            // separately, before the callback fires, so code run from onSuccess
                            // can already read them.
                            String user = new Gson().toJson(userModel);
                            sharedPrefManagerV.setUser(user);
                            sharedPrefManagerV.setToken(userModel.getAccessToken());
                            // registerFcm starts the token request asynchronously, so onSuccess
                            // runs without waiting for it, and login still succeeds if that
                            // registration fails.
                            registerFcm(userModel.getCountry(), userModel.getUserId(), userModel.getAccessToken(), userModel.getTopics());
                            callback.onSuccess(userModel);
                        }
                    }
                });
    }

    private void registerFcm(String country, int userId, String accessToken, List<String> topics) {
        Timber.d("registerFcm %s", topics.size());

        Utils utils = new Utils();

        // An empty topic list only logs, and the broadcast topics below are still added. Example:
        // two server topics and a matching country give four registerFcmTopic calls; with no
        // matching country there are three.
        if(topics.size() > 0){
            for (String topic: topics){
                utils.registerFcmTopic(topic);
                Timber.e("Subscribe to topic is %s", topic);
            }

        } else{
            Timber.e("Topic is null");
        }

        utils.registerFcmTopic(ConstantsV.partnerBroadcastTopic);
        // Case-insensitive match against five country constants: at most one country topic is
        // added, and an unknown country adds none.
        if(country.equalsIgnoreCase(ConstantsV.COUNTRY_MALAYSIA)){

            utils.registerFcmTopic(ConstantsV.partnerBroadcastMyTopic);
        }
        else if(country.equalsIgnoreCase(ConstantsV.COUNTRY_SINGAPORE)){

            utils.registerFcmTopic(ConstantsV.partnerBroadcastSgTopic);
        }
        else if(country.equalsIgnoreCase(ConstantsV.COUNTRY_THAILAND)){

            utils.registerFcmTopic(ConstantsV.partnerBroadcastThTopic);
        }
        else if(country.equalsIgnoreCase(ConstantsV.COUNTRY_INDONESIA)){

            utils.registerFcmTopic(ConstantsV.partnerBroadcastIdTopic);
        }
        else if(country.equalsIgnoreCase(ConstantsV.COUNTRY_EMY)){

            utils.registerFcmTopic(ConstantsV.partnerBroadcastEmyTopic);
        }

        FcmTokenRegistrationRequestModel fcmTokenBody = new FcmTokenRegistrationRequestModel();
        fcmTokenBody.setUserId(String.valueOf(userId));
        // Reads the FCM token saved under the fcm_token key; if nothing is saved there, the given
        // default is sent instead.
        fcmTokenBody.setGcmToken(sharedPrefManagerV.getSharedPreferences().getString("fcm_token", ""));

        registerFcmToken_v(accessToken, fcmTokenBody);
    }

    /**
     * Sends the device token along with the access token. The Subscription is neither kept nor
     * returned, so this call cannot be cancelled, and its response string is ignored.
     */
    public void registerFcmToken_v(String token, FcmTokenRegistrationRequestModel fcmTokenBody) {
        Timber.d("registerFcmToken_v");

        networkService.registerFcmToken(token, fcmTokenBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        // Failures are only logged; nothing reports them to the caller of login.
                        Timber.e("resCode "+ new NetworkError(e).getResponseCode() + " error "+ new NetworkError(e).getDefaultResponse());
                    }

                    @Override
                    public void onNext(String response) {
                        Timber.d("onNext");
                    }
                });
    }

}
