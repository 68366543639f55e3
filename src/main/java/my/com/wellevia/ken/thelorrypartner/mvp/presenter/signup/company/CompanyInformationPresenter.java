/*
 * Collects and validates the company details step of sign-up and writes them into a vendor request
 * model. The expected order is setView, then setExistingData (which needs the view to restore
 * earlier values), setCountryList, and getStates for the chosen country. submit then indexes the
 * country array and the fetched state list by the positions the view passes. Fetched states are
 * kept and handed to the view along with the current model. Network work goes through a
 * CompositeSubscription that unSubscribe cancels.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.signup.company;

import android.text.TextUtils;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.reponse.getstates.State;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.company.SignUpVendorRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.signup.company.CompanyInformationContract;
import my.com.wellevia.ken.thelorrypartner.repository.signup.SignUpRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class CompanyInformationPresenter implements CompanyInformationContract.Presenter {
    private CompanyInformationContract.View view;
    private SignUpRepository signUpRepository;
    private CompositeSubscription subscriptions;
    private SignUpVendorRequestModel vendorRequestModel;
    /**
     * This array is indexed by the position the view passes as countryPosition, so its order must
     * match the view's country choices.
     */
    private String[] countryList;
    /**
     * Holds the last successful getStates result and is indexed by statePosition in submit. It
     * stays null until a fetch succeeds.
     */
    private List<State> stateList;
    private SharedPrefManagerV sharedPrefManagerV;

    @Override
    public void setView(CompanyInformationContract.View view, SharedPrefManagerV sharedPrefManagerV, NetworkServiceV networkServiceV) {
        this.view = view;
        this.sharedPrefManagerV = sharedPrefManagerV;
        signUpRepository = new SignUpRepository(networkServiceV);
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void setExistingData(SignUpVendorRequestModel existingData) {
        if (existingData!=null){
            vendorRequestModel = existingData;
            // Reuses the caller's object, so later setters change that same instance, and pushes
            // its values into the view.
            view.assignValue(vendorRequestModel);
        }else{
            vendorRequestModel = new SignUpVendorRequestModel();
        }
    }

    private boolean isViewAttached(){
        return view!=null;
    }

    @Override
    public void setCountryList(String[] countryList) {
        Timber.d("setCountryList");
        this.countryList = countryList;
    }
    @Override
    public void getStates(String country) {
        Timber.d("getStates");
        // An empty country sends no request and leaves the previous state list in place.
        if (TextUtils.isEmpty(country)) return;
        if (isViewAttached())view.toggleLoadingDialog(true);
        Subscription subscription = signUpRepository.getStates(country, new SignUpRepository.GetStatesCallback() {
            @Override
            public void onSuccess(List<State> response) {
                Timber.d("onSuccess");
                if (!isViewAttached())return;
                stateList = response;
                view.toggleLoadingDialog(false);
                view.onSetState(response, vendorRequestModel);
            }

            @Override
            public void onFailed(int res, String message) {
                Timber.e("onFailed "+res+ " m "+message);
                if (!isViewAttached())return;
                view.toggleLoadingDialog(false);
                view.showToast(message);
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void submit(String companyName, int countryPosition, int statePosition, String street, String city, String postalCode, String contactNo, String companyEmail) {
        Timber.d("submit");
        if (isViewAttached()){
            view.clearError();
            if (TextUtils.isEmpty(companyName))view.showCompanyNameError();
            // Position 0 counts as no selection for both country and state, so accepted choices
            // start at index 1.
            if (countryPosition==0)view.showCountryError();
            if (statePosition==0)view.showStateError();
            if (TextUtils.isEmpty(street))view.showStreetAddressError();
            if (TextUtils.isEmpty(city))view.showCityError();
            if (TextUtils.isEmpty(postalCode))view.showPostalCodeError();
            if (TextUtils.isEmpty(contactNo))view.showContactNoError();
            if (!new Utils().isValidEmail(companyEmail))view.showCompanyEmailError();
        }
        // The same checks are repeated as one condition, so every field error above is shown
        // before stopping.
        if(TextUtils.isEmpty(companyName) || countryPosition==0 || statePosition ==0 || TextUtils.isEmpty(street) || TextUtils.isEmpty(city) || TextUtils.isEmpty(postalCode) || TextUtils.isEmpty(contactNo) || !new Utils().isValidEmail(companyEmail)) {
            view.showToast("Please insert all the detail needed");
            return;
        }

        vendorRequestModel.setCountryPosition(countryPosition);
        vendorRequestModel.setStatePosition(statePosition);
        vendorRequestModel.setCompanyName(companyName);
        // For example, countryPosition 3 reads countryList[3] and stores the form returned by
        // Utils.getShortCountry. The state name comes from stateList at statePosition, so
        // getStates must already have succeeded for the selected country.
        vendorRequestModel.setCountry(Utils.getShortCountry(countryList[countryPosition]));
        vendorRequestModel.setState(stateList.get(statePosition).getStateName());
        vendorRequestModel.setStreet(street);
        vendorRequestModel.setCity(city);
        vendorRequestModel.setZip(postalCode);
        vendorRequestModel.setPhoneNumber(contactNo);
        vendorRequestModel.setEmail(companyEmail);
        // Marking the type as company means SignUpPresenter keeps this company email instead of
        // copying the driver's, and does not require driver data before creating the vendor.
        vendorRequestModel.setCompanyType(ConstantsV.COMPANY_TYPE_COMPANY);
        if (isViewAttached())view.submit(vendorRequestModel);
    }

    @Override
    public void unSubscribe() {
        view = null;
        // This cancels an outstanding state lookup, and with the view cleared, any callback that
        // still runs returns early.
        if (subscriptions!=null)subscriptions.unsubscribe();
    }
}
