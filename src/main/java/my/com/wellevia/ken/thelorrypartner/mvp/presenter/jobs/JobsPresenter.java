/*
 * Fetches the detail of one job and opens its detail page. setView fixes the cost id and consumer
 * version for this presenter's lifetime and builds a JobDetailRepository. getJobDetail then
 * requests the detail with the stored token, showing a wait indicator while it runs. On success it
 * passes the user id, version and response to the view. On failure it logs the user out for the
 * unauthorized code, or otherwise shows the message. unSubscribe clears the view and cancels
 * pending requests.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.jobs;

import android.text.TextUtils;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.JobsContract;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.jobdetail.JobDetailContract;
import my.com.wellevia.ken.thelorrypartner.repository.jobdetail.JobDetailRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class JobsPresenter implements JobsContract.Presenter {

    private JobsContract.View view;
    private JobDetailRepository repository;
    private CompositeSubscription subscriptions;
    private SharedPrefManagerV sharedPrefManager;
    /**
     * Set only in setView, so every getJobDetail call asks for the same job.
     */
    private String costId;
    private String costConsumerVersion;

    @Override
    public void setView(JobsContract.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService, String costId, String costConsumerVersion) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;
        this.repository = new JobDetailRepository( networkService);
        subscriptions = new CompositeSubscription();
        this.costId = costId;
        this.costConsumerVersion = costConsumerVersion;
    }

    private boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void getJobDetail() {

        Timber.d("getJobDetail");

        // TextUtils.isEmpty is true for both null and "", so without a cost id nothing happens: no
        // wait indicator and no request.
        if(!TextUtils.isEmpty(costId)) {
            if (isViewAttached())
                view.toggleWait(true);

            Subscription subscription = repository.getJobDetail(
                    sharedPrefManager.getToken(),
                    costId,
                    costConsumerVersion,
                    new JobDetailContract.JobDetailCallback() {
                        @Override
                        public void onSuccess(JobDetailResponseModel vm) {

                            if (isViewAttached()) {
                                view.toggleWait(false);
                                // The user id is read from stored preferences when the response
                                // arrives, not when the request starts.
                                view.openJobDetailPage(sharedPrefManager.getUser().getUserId(), costConsumerVersion, vm);
                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            if (isViewAttached()) {
                                view.toggleWait(false);
                                // An unauthorized response ends the session through view.logout
                                // instead of showing a message. Every other code, whatever its
                                // value, goes to showFailedMsg.
                                if(code == AuthenticationUtils.UNAUTHORIZE_ERRORCODE)
                                    view.logout(message);
                                else
                                    view.showFailedMsg(message, Utils.SnackBarType.FAILED);
                            }
                        }
                    });
            // Only requests that were actually started are tracked, so unSubscribe has nothing to
            // cancel if the cost id was empty.
            subscriptions.add(subscription);
        }
    }

    @Override
    public void unSubscribe() {
        // The view is cleared first, so a response that arrives while the subscriptions are being
        // cancelled is ignored.
        Timber.d("unSubscribe");
        view = null;
        if (subscriptions != null)
            subscriptions.unsubscribe();
    }
}
