/*
 * Loads the detail of an in-progress job for its view, either from a model the caller passes in or
 * through JobDetailRepository with the saved token, and keeps that model for later reads. setView
 * must run first to create the repository and the subscription holder. Besides load, setJobModel
 * can replace the stored model directly. setCurrentAddress records which stop is in progress, so
 * the customer dialog can show its full address. unSubscribe clears the view and cancels pending
 * requests.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.jobs.jobdetail.inprogress;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.Address;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseReturnModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.JobInProgressDetailContract;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.jobdetail.JobDetailContract;
import my.com.wellevia.ken.thelorrypartner.repository.jobdetail.JobDetailRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class JobInProgressDetailPresenter implements JobInProgressDetailContract.Presenter {

    private JobInProgressDetailContract.View view;
    private SharedPrefManagerV sharedPrefManager;
    private JobDetailRepository repository;

    private JobDetailResponseModel model;
    private CompositeSubscription subscriptions;

    /**
     * Starts as null, so the customer dialog shows an empty address until setCurrentAddress is
     * called.
     */
    private Address currentInProgressAddress = null;

    private boolean isViewAttached(){
        return view != null;
    }

    @Override
    public void setView(JobInProgressDetailContract.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;
        repository = new JobDetailRepository(networkService);
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void load(String jobId, String costConsumerVersion, JobDetailResponseModel jobDetailResponseReturnModel) {
        Timber.d("load %s", jobId);

        // A supplied model is used as is and no request is made; otherwise the error layout is
        // cleared and the wait indicator shown before fetching.
        if (jobDetailResponseReturnModel != null){
            Timber.d("Get Preload.");
            assignData(jobDetailResponseReturnModel);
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
                        // The unauthorized code logs the user out; every other failure shows the
                        // error layout with the message.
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

    private void assignData(JobDetailResponseModel model){
        this.model = model;
        view.onSuccess(model,sharedPrefManager.getUser().getCountry(),sharedPrefManager.getUser().getUserGroup());
    }

    @Override
    public void setJobModel(JobDetailResponseReturnModel model) {
        // Wraps a bare return model in a new response model, so getJobModel and showCustomerDetail
        // read it the same way as a loaded one; the view is not notified.
        JobDetailResponseModel responseModel = new JobDetailResponseModel();
        responseModel.setReturn(model);

        this.model = responseModel;
    }

    @Override
    public JobDetailResponseReturnModel getJobModel() {
        return model.getReturn();
    }

    @Override
    public void showCustomerDetail() {
        // Requires a model stored by load or setJobModel. The address slot takes the current
        // stop's full address, or an empty string when none was set, and the other extra slots get
        // empty strings.
        view.showCustomerDetailDialog(model.getReturn().getJob().getCustomerName(),
                model.getReturn().getJob().getCustomerPhone(),
                model.getReturn().getJob().getCountry(),
                "",
                "",
                currentInProgressAddress != null ? currentInProgressAddress.getFullAddress() : "",
                "");
    }

    @Override
    public void setCurrentAddress(Address address) {
        this.currentInProgressAddress = address;
    }

    @Override
    public void unSubscribe() {
        view = null;
        // The null check covers unSubscribe being called before setView.
        if (subscriptions != null){
            subscriptions.unsubscribe();
        }
    }

}
