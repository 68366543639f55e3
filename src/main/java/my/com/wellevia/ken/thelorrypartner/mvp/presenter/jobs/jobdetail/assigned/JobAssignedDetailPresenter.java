/*
 * Shows the detail of one job, either from a response the caller already holds or by fetching it
 * with the stored token. Both paths end in assignData. It caches the response as model, passes it
 * to the view with the user's country and group, and opens the assign-driver page by itself when
 * the job's cost status is the assigned status. showCustomerDetail, openAssignDriverPage and
 * getJobModel all read that cached model, so they depend on a load having completed. A failed
 * fetch shows an error layout, or logs out for the unauthorized code.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.jobs.jobdetail.assigned;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseReturnModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.jobdetail.JobDetailAssignedContract;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.jobdetail.JobDetailContract;
import my.com.wellevia.ken.thelorrypartner.repository.jobdetail.JobDetailRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class JobAssignedDetailPresenter implements JobDetailAssignedContract.Presenter {

    private JobDetailAssignedContract.View view;
    private JobDetailRepository repository;
    private CompositeSubscription subscriptions;
    private SharedPrefManagerV sharedPrefManager;
    /**
     * Set only by assignData. It stays null until a preloaded or fetched response has been
     * assigned.
     */
    private JobDetailResponseModel model;

    private boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void setView(JobDetailAssignedContract.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;
        this.repository = new JobDetailRepository(networkService);
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void load(String costId, String costConsumerVersion, JobDetailResponseModel vm) {

        Timber.d("load");

        // A preloaded response skips the repository completely, along with the wait indicator and
        // the error-layout handling. The costId and costConsumerVersion arguments are unused on
        // this path.
        if (vm != null) {
            Timber.d("Get Preload.");
            assignData(vm);
        } else {
            Timber.d("Get Api.");
            if (isViewAttached()) {
                // Any error layout from an earlier failed load is removed before the retry shows
                // its wait indicator.
                view.removeErrorLayout();
                view.showWait();
            }

            Subscription subscribe = repository.getJobDetail(sharedPrefManager.getToken(), costId, costConsumerVersion, new JobDetailContract.JobDetailCallback() {
                @Override
                public void onSuccess(JobDetailResponseModel vm) {
                    Timber.d("onSuccess");
                    if (isViewAttached()) {
                        view.removeWait();
                        // On the fetch path assignData runs only while the view is attached. The
                        // preload path calls it directly, right after setView.
                        assignData(vm);
                    }
                }

                @Override
                public void onFailed(int code, String message) {
                    Timber.e("onFailed " + code + " message " + message);
                    if (isViewAttached()) {
                        view.removeWait();
                        // The unauthorized code leads to logout. Any other failure replaces the
                        // content with an error layout that shows the message.
                        if (code == AuthenticationUtils.UNAUTHORIZE_ERRORCODE)
                            view.logout(message);
                        else
                            view.showErrorLayout(message);
                    }
                }
            });
            subscriptions.add(subscribe);
        }

    }

    /**
     * The model is cached before the view is updated, so calls the view makes back into the
     * presenter (for example getJobModel) already see the new data.
     */
    private void assignData(JobDetailResponseModel vm) {
        model = vm;
        view.onSuccess(model, sharedPrefManager.getUser().getCountry(), sharedPrefManager.getUser().getUserGroup());

        // The comparison ignores letter case, so the status matches whatever its capitalisation.
        // Any other status leaves the user on the detail page.
        if (model.getReturn().getJob().getCostStatus().equalsIgnoreCase(ConstantsV.COST_STATUS_ASSIGNED)) {
            openAssignDriverPage();
        }
    }

    @Override
    public void openAssignDriverPage() {
        Timber.d("openAssignDriverPage");
        view.openAssignDriverPage(model);
    }

    @Override
    public void showCustomerDetail() {
        Timber.d("showCustomerDetail");
        if (model != null) {
            // The last two arguments are passed as empty strings. Only name, phone and country
            // come from the job, and nothing is shown before a model is loaded.
            view.showCustomerDetailDialog(
                    model.getReturn().getJob().getCustomerName(),
                    model.getReturn().getJob().getCustomerPhone(),
                    model.getReturn().getJob().getCountry(),
                    "",
                    "");
        }
    }

    @Override
    public JobDetailResponseReturnModel getJobModel() {
        // Returns the return section of the cached response, so it relies on load having assigned
        // a model.
        return model.getReturn();
    }

    @Override
    public void unSubscribe() {
        // The view is cleared before the subscriptions are cancelled, so late callbacks fail
        // isViewAttached and leave the screen untouched.
        view = null;
        subscriptions.unsubscribe();
    }
}
