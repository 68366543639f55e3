/*
 * Collects the partner details form for individual sign-up and writes them into a vendor request
 * model and a driver request model that the view submits. setView must run first, because it
 * builds the repository and subscription set that the other calls use. setExistingData then
 * supplies or creates the two models. setCountryList and getStates fill the lookup lists that
 * submit indexes by spinner position. Network results reach the view only while it is attached,
 * and unSubscribe detaches the view and cancels pending requests.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.signup.individual;

import android.text.TextUtils;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.reponse.getstates.State;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.company.SignUpVendorRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.individual.SignUpDriverRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.signup.individual.PartnerInformationContract;
import my.com.wellevia.ken.thelorrypartner.repository.signup.SignUpRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class PartnerInformationPresenter implements PartnerInformationContract.Presenter {

    private PartnerInformationContract.View view;
    private SharedPrefManagerV sharedPrefManagerV;
    private SignUpRepository signUpRepository;
    private CompositeSubscription subscriptions;

    /**
     * Filled by a successful getStates while a view is attached; submit reads it by the chosen
     * state position.
     */
    private List<State> stateList;
    /**
     * Supplied by the view through setCountryList; submit reads it by the chosen country position
     * and must not run before it is set.
     */
    private String[] countryList;

    /**
     * Both models are shared with the view: submit fills them in place and hands the same
     * instances back.
     */
    private SignUpVendorRequestModel vendorRequestModel;
    private SignUpDriverRequestModel driverRequestModel;


    @Override
    public void setView(PartnerInformationContract.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService) {
        this.view = view;
        this.sharedPrefManagerV = sharedPrefManager;
        // The repository and subscription set are rebuilt on every setView, so a presenter that
        // was unsubscribed can be bound again.
        signUpRepository = new SignUpRepository(networkService);
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void setExistingData(SignUpVendorRequestModel vendorRequestModel, SignUpDriverRequestModel driverRequestModel) {

        // If either model is missing, both are replaced by fresh empty ones and the view is not
        // pre-filled, so a lone non-null model passed in is discarded.
        if (vendorRequestModel == null || driverRequestModel == null) {
            this.vendorRequestModel = new SignUpVendorRequestModel();
            this.driverRequestModel = new SignUpDriverRequestModel();
            return;
        }

        this.vendorRequestModel = vendorRequestModel;
        this.driverRequestModel = driverRequestModel;

        // Pre-fills the form from saved models; view is used without an attach check, so setView
        // must have run first.
        view.assignValue(vendorRequestModel, driverRequestModel);

    }

    private boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void setCountryList(String[] countryList) {
        Timber.d("setCountryList");
        this.countryList = countryList;
    }

    @Override
    public void getStates(String country) {
        Timber.d("getStates");

        // A null or empty country sends no request and shows no loading dialog.
        if (TextUtils.isEmpty(country)) return;

        if (isViewAttached()) {
            view.toggleLoadingDialog(true);
        }


        // The subscription is kept in the composite so that unSubscribe can cancel a request still
        // in flight.
        Subscription subs = signUpRepository.getStates(country, new SignUpRepository.GetStatesCallback() {
            @Override
            public void onSuccess(List<State> stateList) {
                Timber.d("onSuccess");
                if (isViewAttached()) {
                    // The list is stored only if a view is still attached; otherwise the result is
                    // dropped.
                    PartnerInformationPresenter.this.stateList = stateList;
                    view.toggleLoadingDialog(false);
                    // Reselects the previously saved state position, which reads
                    // vendorRequestModel and so needs setExistingData to have run.
                    view.onSetState(stateList, vendorRequestModel.getStatePosition());
                }

            }

            @Override
            public void onFailed(int code, String errorMessage) {
                Timber.e("onFailed " + code + " m " + errorMessage);
                if (isViewAttached()) {
                    view.toggleLoadingDialog(false);
                    view.showToast(errorMessage);
                }

            }
        });

        subscriptions.add(subs);
    }

    @Override
    public void submit(String fullName, String shortName, int countryPosition, int statePosition, String street, String city, String postalCode, String contact) {
        Timber.d("submit");

        if (isViewAttached()) {

            // Each check shows its own error, so every empty field is flagged at once instead of
            // only the first.
            if (TextUtils.isEmpty(fullName))
                view.showFullNameError();

            if (TextUtils.isEmpty(shortName))
                view.showShortNameError();

            // Position 0 is treated as no choice, so a valid country or state must sit at index 1
            // or higher.
            if (countryPosition == 0)
                view.showCountryError();

            if (statePosition == 0)
                view.showStateError();

            if (TextUtils.isEmpty(street))
                view.showStreetAddressError();

            if (TextUtils.isEmpty(city))
                view.showCityError();

            if (TextUtils.isEmpty(postalCode))
                view.showPostalCodeError();

            if (TextUtils.isEmpty(contact))
                view.showContactNoError();

            // The same checks are repeated to decide the outcome, so one toast is shown no matter
            // how many fields failed.
            if (TextUtils.isEmpty(fullName) ||
                    TextUtils.isEmpty(shortName) ||
                    countryPosition == 0 ||
                    statePosition == 0 ||
                    TextUtils.isEmpty(street) ||
                    TextUtils.isEmpty(city) ||
                    TextUtils.isEmpty(postalCode) ||
                    TextUtils.isEmpty(contact)) {

                view.showToast("Please insert all the detail needed");

            } else {

                // Positions are saved alongside the names so a later setExistingData and getStates
                // can restore the spinner selections.
                vendorRequestModel.setCountryPosition(countryPosition);
                vendorRequestModel.setStatePosition(statePosition);
                vendorRequestModel.setCompanyName(fullName);

                driverRequestModel.setFullName(fullName);
                driverRequestModel.setShortName(shortName);

                // For example, countryPosition 2 reads countryList[2], and Utils.getShortCountry
                // converts that entry before it is stored.
                vendorRequestModel.setCountry(Utils.getShortCountry(countryList[countryPosition]));
                // Indexes the list from the last getStates, so states must have loaded for the
                // current country or get may fail or pick the wrong entry.
                vendorRequestModel.setState(stateList.get(statePosition).getStateName());

                vendorRequestModel.setStreet(street);
                vendorRequestModel.setCity(city);
                vendorRequestModel.setZip(postalCode);
                vendorRequestModel.setPhoneNumber(contact);
                // The contact number is written to both models, while the address fields go only
                // to the vendor model.
                driverRequestModel.setPhoneNumber(contact);

                // Marks the vendor record with the individual company type constant.
                vendorRequestModel.setCompanyType(ConstantsV.COMPANY_TYPE_INDIVIDUAL);

                if (isViewAttached()) {
                    view.submit(vendorRequestModel, driverRequestModel);
                }

            }

        }
    }

    @Override
    public void unSubscribe() {
        // The view is cleared first so callbacks that arrive afterwards skip the view. An RxJava
        // CompositeSubscription stays unsubscribed, so later additions are cancelled at once until
        // setView builds a new one.
        view = null;
        if (subscriptions != null)
            subscriptions.unsubscribe();
    }

}
