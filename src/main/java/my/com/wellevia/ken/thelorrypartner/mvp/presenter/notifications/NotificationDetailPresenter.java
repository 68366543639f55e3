/*
 * Loads a single notification by id and shows its announcement, or an error layout, or logs the
 * user out on an unauthorized response. setView must be called first to create the repository and
 * subscription container. getData resets the view to a loading state with no error, then fills it
 * from the asynchronous callback only while the view is still attached.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.notifications;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.notifications.notificationdetail.NotificationDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.notifications.NotificationDetailContract;
import my.com.wellevia.ken.thelorrypartner.repository.notifications.NotificationRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class NotificationDetailPresenter implements NotificationDetailContract.Presenter {

    private NotificationDetailContract.View view;
    private SharedPrefManagerV sharedPrefManager;
    private CompositeSubscription subscriptions;
    private NotificationRepository repository;

    @Override
    public void setView(NotificationDetailContract.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;
        this.repository = new NotificationRepository(networkService);
        this.subscriptions = new CompositeSubscription();
    }

    private boolean isViewAttached() {
        return this.view != null;
    }

    @Override
    public void getData(String id) {
        // Unlike the list screens, no account-status check is made and no token is passed; only
        // the id goes to the repository.
        Timber.d("getData %s", id);

        if (isViewAttached()) {
            view.toggleWait(true);
            // The previous error layout is hidden up front, so a retry does not show a stale
            // message alongside the spinner.
            view.toggleErrorLayout(false, "");
        }

        Subscription subscription = repository.getNotificationDetail(id, new NotificationDetailContract.NotificationDetailCallback() {
            @Override
            public void onSuccess(NotificationDetailResponseModel model) {
                Timber.d("onSuccess");
                if (isViewAttached()) {
                    view.toggleWait(false);
                    // Only the announcement part of the response's return payload reaches the
                    // view.
                    view.setData(model.getReturn().getAnnouncement());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                Timber.e("onFailed");
                if (isViewAttached()) {
                    view.toggleWait(false);

                    // Any code other than unauthorized keeps the user on the screen with the error
                    // layout and message shown.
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
        // Pending requests are cancelled and the view is released; the cancelled container cannot
        // accept new work, so setView must run again.
        view = null;
        if (subscriptions != null)
            subscriptions.unsubscribe();
    }
}
