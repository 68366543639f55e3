/*
 * Signs the user in. login checks that both fields are filled, builds a request with the public
 * API key, the credentials and an app id of 1, and passes it to the authentication repository. The
 * repository's callback either reports success or shows the failure message in the error layout.
 * setView also replays a saved login at once, so a user with stored credentials is signed in
 * without typing. Every view call is guarded by isViewAttached, and unSubscribe cancels pending
 * requests and detaches the view.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter;

import android.text.TextUtils;

import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.LoginDataModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.auth.UserModelV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.login.LoginDataRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.login.LoginRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.activities.LoginActivityContract;
import my.com.wellevia.ken.thelorrypartner.repository.auth.AuthenticationRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class LoginPresenter implements LoginActivityContract.Presenter {

    private LoginActivityContract.View view;
    private CompositeSubscription subscriptions;
    private SharedPrefManagerV sharedPrefManager;
    private AuthenticationRepository repository;


    @Override
    public void setView(LoginActivityContract.View view, SharedPrefManagerV sharedPref, NetworkServiceV networkService) {
        this.view = view;
        this.sharedPrefManager = sharedPref;
        this.repository = new AuthenticationRepository(networkService, sharedPref);
        subscriptions = new CompositeSubscription();

        // On the auto-login path, saved credentials are replayed with showLoading false, so the
        // full loading layout is shown instead of the wait dialog, and a failure hides it again
        // through disableLoadingLayout.
        if (sharedPref.getLoginData() != null) {
            Timber.e("LoginData != null");
            view.enableLoadingLayout();
            LoginDataModel login = sharedPref.getLoginData();
            login(login.getUsername(), login.getPassword(), false);
        } else {
            Timber.e("LoginData == null");
        }
    }

    private boolean isViewAttached() {
        return view != null;
    }


    @Override
    public void login(String username, String password, boolean showLoading) {
        Timber.d("login " + username);

        // Only a user-started login clears old errors and shows the wait dialog; the automatic one
        // from setView passes false.
        if (isViewAttached() && showLoading) {
            view.removeErrorLayout();
            view.toggleWait(null, true);
        }

        // Validation happens after the wait dialog may already be showing, so the else branch has
        // to hide it again.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {

            LoginRequestModel model = new LoginRequestModel();
            model.setApiKey(ConstantsV.PUBLIC_KEY_V2);

            LoginDataRequestModel data = new LoginDataRequestModel();
            data.setUserName(username);
            data.setUserPassword(password);
            data.setAppId(1);

            model.setData(data);
            Subscription subscription =repository.login(model, new AuthenticationRepository.LoginVCallback() {

                @Override
                public void onSuccess(UserModelV user) {
                    Timber.d("onSuccess ");
                    if (isViewAttached()) {
                        view.toggleWait(null, false);
                        view.onSuccess();
                    }
                }

                @Override
                public void onFailed(int statusCode, String message) {
                    Timber.e("onFailed res " + statusCode + " msg " + message);
                    if (isViewAttached()) {
                        view.toggleWait(null, false);
                        view.disableLoadingLayout();
                        view.showErrorLayout(message);
                    }
                }
            });

            subscriptions.add(subscription);

        } else {

            // Each empty field gets its own error. When both are empty, for example "" and "",
            // both field errors are shown and the combined message also goes into the error
            // layout.
            if (isViewAttached()) {

                view.toggleWait(null, false);
                view.disableLoadingLayout();

                if (TextUtils.isEmpty(username)) {
                    view.showUsernameError();
                }


                if (TextUtils.isEmpty(password)) {
                    view.showPasswordError();
                }

                if (TextUtils.isEmpty(username) && TextUtils.isEmpty(password)) {
                    view.showErrorLayout(App.getApp().getResources().getString(R.string.error_insert_username_password));
                }
            }
        }
    }


    @Override
    public void unSubscribe() {
        Timber.d("unSubscribe");
        // Cancelling before detaching the view stops a pending login from reaching the screen
        // after it is gone.
        if (subscriptions != null) subscriptions.unsubscribe();
        this.view = null;
    }
}
