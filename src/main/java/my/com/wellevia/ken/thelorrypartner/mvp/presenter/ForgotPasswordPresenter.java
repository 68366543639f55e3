/*
 * Presenter for the forgot-password screen: it checks the email, builds the reset request and
 * shows the result through the view. setView must come first, since it creates the repository and
 * subscription container. The request subscription is held in a CompositeSubscription that
 * unSubscribe cancels.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter;

import android.text.TextUtils;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.forgotpassword.ForgotPasswordDataRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.forgotpassword.ForgotPasswordRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.activities.ForgotPasswordContract;
import my.com.wellevia.ken.thelorrypartner.repository.forgotpassword.ForgotPasswordRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class ForgotPasswordPresenter implements ForgotPasswordContract.Presenter {

    private ForgotPasswordContract.View view;
    private SharedPrefManagerV sharedPrefManager;
    private ForgotPasswordRepository repository;
    private CompositeSubscription subscriptions;

    @Override
    public void setView(ForgotPasswordContract.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;
        this.repository = new ForgotPasswordRepository(networkService);
        subscriptions = new CompositeSubscription();
    }

    private boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void forgotPassword(String email) {
        Timber.d("forgotPassword %s", email);

        // An empty or null email shows an inline error and sends no request.
        if (TextUtils.isEmpty(email)) {
            view.showTextError(R.string.msg_error_please_insert_email);
        } else {
            if (isViewAttached()) {
                view.removeTextError();
                view.toggleWait(null, true);
            }
            // The request wraps the email with a fixed "driver" role and "vapp" platform inside
            // the public-key envelope.
            ForgotPasswordRequestModel request = new ForgotPasswordRequestModel();
            request.setApiKey(ConstantsV.PUBLIC_KEY_V2);
            ForgotPasswordDataRequestModel model = new ForgotPasswordDataRequestModel();
            model.setEmail(email);
            model.setRole("driver");
            model.setPlatform("vapp");
            request.setData(model);
            Subscription subscription = repository.forgotPassword(request, new ForgotPasswordRepository.ForgotPassworCallback() {
                @Override
                public void onSuccess(DefaultResponseModel model) {
                    Timber.d("onSuccess");
                    if (isViewAttached()) {
                        view.toggleWait(null, false);
                        view.onSuccess();
                    }
                }

                @Override
                public void onFailed(int code, String message) {
                    Timber.e("onFailed res " + code + " msg " + message);
                    // Failures of any code only stop the wait indicator and show the server
                    // message as a toast; there is no logout branch.
                    if (isViewAttached()) {
                        view.toggleWait(null, false);
                        view.showToast(message);
                    }
                }
            });
            subscriptions.add(subscription);
        }
    }

    @Override
    public void unSubscribe() {
        // Cancels the pending request first, then detaches the view, so a callback arriving later
        // finds no view and does nothing.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        view = null;
    }
}
