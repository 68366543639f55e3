/*
 * Loads one FAQ entry for a detail screen. setView stores the view and builds a FaqRepository from
 * the admin base URL kept in SharedPrefManagerV. getData then asks that repository for the entry,
 * shows a wait indicator while the request runs, and either passes the response to the view or
 * shows the failure message in a snackbar. Each request's Subscription is added to one
 * CompositeSubscription, so unSubscribe can detach the view and cancel every pending request at
 * once.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.help;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.help.faq.detail.FaqResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.help.FaqDetailContract;
import my.com.wellevia.ken.thelorrypartner.repository.help.FaqRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class FaqDetailPresenter implements FaqDetailContract.Presenter {

    private FaqDetailContract.View view;
    private FaqRepository repository;
    private CompositeSubscription subscriptions;
    private SharedPrefManagerV sharedPrefManager;

    /**
     * Must run before getData, because the repository and the subscription container are only
     * created here.
     */
    @Override
    public void setView(FaqDetailContract.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;
        this.repository = new FaqRepository(sharedPrefManager.getAdminBaseUrl(), networkService);
        subscriptions = new CompositeSubscription();
    }

    private boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void getData(String faqId) {

        // The view is set to null by unSubscribe, so view calls are checked against
        // isViewAttached.
        if (isViewAttached())
            view.toggleWait(true);

        Subscription subscribe = repository.getFaqDetail(faqId, new FaqRepository.GetFaqDetailCallback() {
            @Override
            public void onSuccess(FaqResponseModel faqResponseModel) {
                if (isViewAttached())
                    view.toggleWait(false);

                view.setData(faqResponseModel);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewAttached()) {
                    view.toggleWait(false);
                    view.showSnackbar(message, Utils.SnackBarType.FAILED);
                }
            }
        });
        // Holding the subscription lets unSubscribe cancel this request if the screen closes
        // before a callback arrives.
        subscriptions.add(subscribe);
    }

    @Override
    public void unSubscribe() {
        view = null;
        // In RxJava a CompositeSubscription that has been unsubscribed cancels anything added to
        // it later straight away, so new requests after this need a fresh container from setView.
        if (subscriptions != null)
            subscriptions.unsubscribe();
    }
}
