/*
 * Loads the notification list in a chosen language for the user's country and remembers the
 * language that last loaded successfully. setView must run before any other call, because it
 * stores the shared preferences and builds the repository. getSavedLanguage lets the view pick its
 * starting language from preferences. getNotificationList then maps the language, builds a request
 * from the stored user's country, and sends it. The response is rendered, shown as an error, or
 * triggers logout, and only a rendered success writes the language back to preferences.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.notifications;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.notifications.notificationlist.request.NotificationListRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.notifications.notificationlist.response.NotificationListResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.notifications.NotificationContract;
import my.com.wellevia.ken.thelorrypartner.repository.notifications.NotificationRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class NotificationPresenter implements NotificationContract.Presenter {

    private NotificationContract.View view;
    private SharedPrefManagerV sharedPrefManager;
    private CompositeSubscription subscriptions;
    private NotificationRepository repository;

    @Override
    public void setView(NotificationContract.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;
        this.repository = new NotificationRepository(networkService);
        this.subscriptions = new CompositeSubscription();
    }

    private boolean isViewAttached() {
        return this.view != null;
    }

    @Override
    public String getSavedLanguage() {
        Timber.d("getSavedLanguage");
        return this.sharedPrefManager.getNotificationLanguage();
    }

    @Override
    public void getNotificationList(String language) {
        Timber.e("getNotificationList");
        if (isViewAttached()) {
            // Inactive or pending accounts see a status screen and no request is made; this check
            // only applies while a view is attached.
            if (sharedPrefManager.isAccountNotActive()) {
                view.showInActivedAccount(sharedPrefManager.getUser().getCountry(),
                        sharedPrefManager.isAccountPending(),
                        sharedPrefManager.isAccountInactive(),
                        sharedPrefManager.getUser().getVehicleAddedStatus());
                return;
            }
            view.toggleWait(true);
            view.toggleErrorLayout(false, "");
        }

        //if language is malay, use the local language for indonesia or thailand
        if (language.equalsIgnoreCase(ConstantsV.NOTIFICATION_LANGUAGE_MS)) {
            // Any other country leaves the Malay value unchanged, as does any language other than
            // Malay.
            if (sharedPrefManager.getUser().getCountry().equalsIgnoreCase(ConstantsV.COUNTRY_INDONESIA))
                language = ConstantsV.NOTIFICATION_LANGUAGE_IN;
            else if (sharedPrefManager.getUser().getCountry().equalsIgnoreCase(ConstantsV.COUNTRY_THAILAND)) {
                language = ConstantsV.NOTIFICATION_LANGUAGE_TH;
            }
        }

        // The request carries the user's country and the possibly remapped language, not the raw
        // language passed in.
        NotificationListRequestModel requestModel = new NotificationListRequestModel();
        requestModel.setCountry(sharedPrefManager.getUser().getCountry());
        requestModel.setLanguage(language);

        // language is reassigned above, so it is not effectively final; this copy lets the
        // anonymous callback capture it.
        final String finalLanguage = language;
        Subscription subscription = repository.getNotificationList(requestModel, new NotificationContract.NotificationListCallback() {
            @Override
            public void onSuccess(NotificationListResponseModel response) {
                if (isViewAttached()) {
                    view.toggleWait(false);
                    // The language is saved only after a successful load with the view attached,
                    // so a failed or detached load keeps the previous saved choice.
                    sharedPrefManager.setNotificationLanguage(finalLanguage);
                    view.setList(response);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                Timber.e("onFailed " + code + " " + message);
                if (isViewAttached()) {
                    view.toggleWait(false);

                    // Unauthorized responses log out; all other failures show the error layout
                    // with the server message.
                    if (code != AuthenticationUtils.UNAUTHORIZE_ERRORCODE)
                        view.toggleErrorLayout(true, message);
                    else view.logout(message);
                }
            }
        });

        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        // After this, late responses skip the UI and the preference write, and the cancelled
        // container rejects new requests until setView is called.
        view = null;
        if (subscriptions != null)
            subscriptions.unsubscribe();
    }
}
