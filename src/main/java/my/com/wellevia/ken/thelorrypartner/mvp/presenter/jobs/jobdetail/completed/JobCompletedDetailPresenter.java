/*
 * Loads the detail of a completed job and hands it to the completed-job view. The model comes
 * either from one the caller already holds or from a fetch through JobDetailRepository with the
 * saved token. setView must run first, since it stores the view and preferences and creates the
 * repository and the CompositeSubscription that load uses. The preloaded or fetched model is kept
 * in a field so getJobModel and showCustomerDetail can read it later. unSubscribe drops the view,
 * which turns any later callback into a no-op, and cancels pending requests.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.jobs.jobdetail.completed;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseReturnModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.jobdetail.JobDetailCompletedContract;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.jobdetail.JobDetailContract;
import my.com.wellevia.ken.thelorrypartner.repository.jobdetail.JobDetailRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class JobCompletedDetailPresenter implements JobDetailCompletedContract.Presenter {

    private JobDetailCompletedContract.View view;
    private SharedPrefManagerV sharedPrefManager;
    private JobDetailRepository repository;
    private JobDetailResponseModel model;

    /**
     * Collects each request subscription so unSubscribe can cancel all of them at once; every
     * setView call creates a new holder.
     */
    private CompositeSubscription subscriptions;

    private boolean isViewAttached(){
        return view != null;
    }

    @Override
    public void setView(JobDetailCompletedContract.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;
        repository = new JobDetailRepository(networkService);
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void load(String jobId, String costConsumerVersion, JobDetailResponseModel model) {
        Timber.d("load");

        // A non-null preloaded model skips the network call entirely, so this path neither clears
        // the error layout nor shows the wait indicator.
        if (model != null){
            Timber.d("Get Preload.");
            assignData(model);
        }else{
            Timber.d("Get Api.");
            if (isViewAttached()){
                view.removeErrorLayout();
                view.showWait();
            }
            Subscription subscription = repository.getJobDetail(sharedPrefManager.getToken(), jobId, costConsumerVersion, new JobDetailContract.JobDetailCallback() {
                @Override
                public void onSuccess(JobDetailResponseModel model) {
                    Timber.d("onSuccess");
                    if (isViewAttached()){
                        view.removeWait();
                        assignData(model);
                    }
                }

                @Override
                public void onFailed(int code,String failure) {
                    Timber.e("onFailed " + code + " message " + failure);
                    if (isViewAttached()){
                        view.removeWait();
                        // The unauthorized code ends the session through view.logout instead of
                        // showing the error layout with the message.
                        if (code == AuthenticationUtils.UNAUTHORIZE_ERRORCODE){
                            view.logout(failure);
                        }else{
                            view.showErrorLayout(failure);
                        }
                    }
                }

            });
            subscriptions.add(subscription);
        }
    }

    /**
     * Stores the model before notifying the view, so getJobModel returns it from the moment the
     * view receives it; country and user group are read from the saved user.
     */
    private void assignData(JobDetailResponseModel model){
        this.model = model;
        view.onSuccess(model,sharedPrefManager.getUser().getCountry(),sharedPrefManager.getUser().getUserGroup());
    }

    @Override
    public JobDetailResponseReturnModel getJobModel() {
        return model.getReturn();
    }

    @Override
    public void showCustomerDetail() {
        Timber.d("showCustomerDetail");
        if (model != null){
            // The dialog is shown only after a model has been stored; the two trailing empty
            // strings fill its remaining parameters.
            view.showCustomerDetailDialog(model.getReturn().getJob().getCustomerName(),
                    model.getReturn().getJob().getCustomerPhone(),
                    model.getReturn().getJob().getCountry(),
                    "",
                    "");
        }
    }

    @Override
    public void unSubscribe() {
        view = null;
        subscriptions.unsubscribe();
    }
}
