/*
 * Drives the company-profile screen. setView stores the view and preferences, builds a
 * ProfileRepository over the given network service and creates a fresh subscription container, so
 * it must run before getData. getData fetches the company profile with the stored token while a
 * wait indicator is shown. It then passes the returned payload to the view, or sends a failure to
 * a snackbar or to logout. The two document actions forward straight to the view. unSubscribe
 * clears the view, which makes late callbacks do nothing, and cancels any request still running.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.companyinfo;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.profile.CompanyInfoProfileResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.profile.CompanyInfoProfileReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.companyinfo.CompanyInfoDetailsContract;
import my.com.wellevia.ken.thelorrypartner.repository.account.ProfileRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class CompanyInfoDetailPresenter implements CompanyInfoDetailsContract.Presenter {

    private ProfileRepository repository;
    private CompanyInfoDetailsContract.View view;
    private CompositeSubscription subscriptions;
    private SharedPrefManagerV sharedPrefManager;
    /**
     * Holds the payload from the latest successful fetch; it stays null until one arrives while a
     * view is attached.
     */
    private CompanyInfoProfileReturnResponseModel model = null;

    @Override
    public void setView(CompanyInfoDetailsContract.View viewV, SharedPrefManagerV sharedPrefManagerV, NetworkServiceV networkServiceV) {
        this.view = viewV;
        this.sharedPrefManager = sharedPrefManagerV;
        this.repository = new ProfileRepository(networkServiceV);
        this.subscriptions = new CompositeSubscription();
    }

    /**
     * unSubscribe sets the view to null, so every callback checks this before touching the screen.
     */
    private boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void getData() {
        Timber.d("getData");

        // The wait indicator is turned on before the request, and each callback path turns it off
        // again.
        if (isViewAttached()) view.toggleWait(true);

        Subscription subscription = repository.getCompanyProfile(sharedPrefManager.getToken(), new ProfileRepository.GetCompanyProfileCallback() {
            @Override
            public void onSuccess(CompanyInfoProfileResponseModel response) {
                if (isViewAttached()) {
                    view.toggleWait(false);
                    model = response.getReturn();
                    view.setData(response.getReturn());
                }
            }

            @Override
            public void onFailed(int responseCode, String response) {
                Timber.e("onFailed "+responseCode+" "+response);
                if (isViewAttached()) {
                    view.toggleWait(false);
                    // Only the unauthorized code leads to logout with the server message; any
                    // other code, including network-level ones, shows the message as a failed
                    // snackbar.
                    if (responseCode != AuthenticationUtils.UNAUTHORIZE_ERRORCODE) view.showSnackbar(response, Utils.SnackBarType.FAILED);
                    else view.logout(response);
                }
            }
        });

        // Adding the request to the container lets unSubscribe cancel it if the screen goes away
        // before a reply.
        subscriptions.add(subscription);

    }

    @Override
    public void showDocumentDetailPageView(String documentType, String docNumber, String docValidity, String url) {
        view.showDocumentDetailPageView(documentType, docNumber, docValidity, url);
    }

    @Override
    public void showDocumentDetailPageEdit(String documentType) {
        view.showDocumentDetailPageEdit(documentType);
    }

    @Override
    public void unSubscribe() {
        view = null;
        if (subscriptions != null) subscriptions.unsubscribe();
    }
}
