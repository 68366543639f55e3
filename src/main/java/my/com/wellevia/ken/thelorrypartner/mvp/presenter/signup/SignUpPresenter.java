/*
 * Drives the final sign-up submission. It holds the vendor and driver request models gathered by
 * earlier steps, creates the vendor through the repository, registers the driver under the
 * returned vendor id, and can log the new user in. setView must be called first, because it builds
 * both repositories and the subscription container and clears any stored models. registerVendor
 * switches a wait indicator on, and it is switched off on each failure or on final driver success.
 * Every network call is tracked in one CompositeSubscription, so unSubscribe cancels all of them.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.signup;

import android.widget.Toast;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.auth.UserModelV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.login.LoginDataRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.login.LoginRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.reponse.company.SignUpVendorResponse;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.reponse.individual.SignUpDriverResponse;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.company.SignUpVendorRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.individual.SignUpDriverRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.activities.SignUpContract;
import my.com.wellevia.ken.thelorrypartner.repository.auth.AuthenticationRepository;
import my.com.wellevia.ken.thelorrypartner.repository.signup.SignUpRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class SignUpPresenter implements SignUpContract.Presenter {
    private SignUpContract.View view;
    private SignUpRepository repository;
    private AuthenticationRepository authenticationRepository;
    private CompositeSubscription subscriptions;
    private SignUpVendorRequestModel vendorRequestModel;
    private SignUpDriverRequestModel driverRequestModel;
    private SharedPrefManagerV sharedPrefManagerV;
    /**
     * Zero means no vendor has been created yet. Once the vendor call succeeds, the returned id is
     * kept, so a later registerVendor call goes straight to the driver request.
     */
    private int vendorId = 0;


    @Override
    public void setView(SignUpContract.View view, SharedPrefManagerV sharedPrefManagerV, NetworkServiceV networkServiceV) {
        this.view = view;
        this.sharedPrefManagerV = sharedPrefManagerV;
        // Both models are reset so data from an earlier session never reaches a new registration;
        // the setters must be called after this.
        vendorRequestModel = null;
        driverRequestModel = null;
        this.repository = new SignUpRepository(networkServiceV);
        this.authenticationRepository = new AuthenticationRepository(networkServiceV, this.sharedPrefManagerV);
        // A fresh container is needed here because an unsubscribed RxJava 1 CompositeSubscription
        // immediately unsubscribes anything added to it later.
        this.subscriptions = new CompositeSubscription();
    }

    private boolean isViewAttached(){
        return view!=null;
    }


    @Override
    public void setVendorRequestModel(SignUpVendorRequestModel vendorRequestModel) {
        this.vendorRequestModel = vendorRequestModel;
    }

    @Override
    public SignUpVendorRequestModel getVendorRequestModel() {
        return vendorRequestModel;
    }

    @Override
    public void setDriverRequestModel(SignUpDriverRequestModel driverRequestModel) {
        this.driverRequestModel = driverRequestModel;
    }

    @Override
    public SignUpDriverRequestModel getDriverRequestModel() {
        return driverRequestModel;
    }

    @Override
    public void registerVendor() {
        Timber.d("registerVendor");
        if (isViewAttached())view.toggleWait(null, true);

        // Register the vendor first unless it already exists, then the driver under it
        if (vendorId==0){
            // The driver model is only required up front for individual vendors. For a company
            // type, a missing driver passes here and is caught by registerDriver after the vendor
            // already exists.
            if (vendorRequestModel==null || (driverRequestModel==null && vendorRequestModel.getCompanyType().equalsIgnoreCase(ConstantsV.COMPANY_TYPE_INDIVIDUAL))){
                if (isViewAttached()){
                    view.toggleWait(null, false);
                    view.showToast("Please insert all the information.", Toast.LENGTH_LONG);
                }
                return;
            }
            // An individual vendor takes its email from the driver's account step, overwriting
            // whatever the vendor model held.
            if (vendorRequestModel.getCompanyType().equalsIgnoreCase(ConstantsV.COMPANY_TYPE_INDIVIDUAL)){
                vendorRequestModel.setEmail(driverRequestModel.getEmail());
            }


            Subscription subscription = repository.signUpVendor(vendorRequestModel, new SignUpRepository.SignUpVendorCallback() {
                @Override
                public void onSuccess(SignUpVendorResponse response) {
                    // If the view has gone, the response is dropped and vendorId stays zero, so a
                    // later attempt sends the vendor request again.
                    if (!isViewAttached())return;
                    vendorId = response.getReturn().getVendorId();
                    // The wait indicator stays on here; registerDriver's callbacks turn it off.
                    registerDriver(vendorId);
                }

                @Override
                public void onFailed(int res, String message) {
                    if (!isViewAttached())return;
                    view.toggleWait(null, false);
                    view.showToast(message, Toast.LENGTH_LONG);
                }
            });
            subscriptions.add(subscription);
            return;
        }
        // For example, vendor creation succeeded with id 42 but the driver request failed. The
        // next registerVendor call lands here and resends only the driver, with 42.
        registerDriver(vendorId);
    }

    @Override
    public void registerDriver(int vendorId) {
        Timber.d("registerDriver");
        if(this.driverRequestModel ==null){
            if (isViewAttached()){
                view.toggleWait(null, false);
                view.showToast("Please insert all the information.", Toast.LENGTH_LONG);
            }
            return;
        }
        // The id is written into the stored driver model before sending, so that same object
        // carries it into the request.
        this.driverRequestModel.setVendorId(vendorId);
        Subscription subscription = repository.signUpDriver(this.driverRequestModel, new SignUpRepository.SignUpDriverCallback() {
            @Override
            public void onSuccess(SignUpDriverResponse response) {
                if (!isViewAttached())return;
                view.toggleWait(null, false);
                // The stored email and password go to the view, the same two values that login
                // takes as arguments.
                view.onSuccessRegistration(driverRequestModel.getEmail(), driverRequestModel.getPassword());
            }

            @Override
            public void onFailed(int res, String message) {
                if (!isViewAttached())return;
                view.toggleWait(null, false);
                view.showToast(message, Toast.LENGTH_LONG);
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void login(String email, String password) {
        Timber.d("login email "+email);
        // The request is built from the public key constant and the given credentials. Unlike
        // registration, no wait indicator is toggled here.
        LoginRequestModel loginRequestModel = new LoginRequestModel();
        loginRequestModel.setApiKey(ConstantsV.PUBLIC_KEY_V2);
        LoginDataRequestModel loginDataRequestModel = new LoginDataRequestModel();
        loginDataRequestModel.setUserName(email);
        loginDataRequestModel.setUserPassword(password);
        loginDataRequestModel.setAppId(1);
        loginRequestModel.setData(loginDataRequestModel);
        Subscription subscription = authenticationRepository.login(loginRequestModel, new AuthenticationRepository.LoginVCallback() {
            @Override
            public void onSuccess(UserModelV userModel) {
                Timber.d("onSuccess ");
               // The returned user model is not used here; only the view is told.
               if (isViewAttached()){
                   view.onSuccessLogin();
               }
            }

            @Override
            public void onFailed(int res, String message) {
                Timber.e("onFailed res "+res+" msg "+message);
                if (isViewAttached()){
                    view.showToast(message, Toast.LENGTH_LONG);
                    view.onFailedLogin();
                }
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        // Clearing the view first makes any callback that still arrives return early without
        // touching it.
        view = null;
        if (subscriptions!=null)subscriptions.unsubscribe();
    }
}
