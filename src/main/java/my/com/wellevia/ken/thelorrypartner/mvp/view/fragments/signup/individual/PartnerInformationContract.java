/*
 * Contract for the partner-information step of individual sign-up. One form feeds two request
 * models: submit, assignValue and setExistingData each carry both a SignUpVendorRequestModel and a
 * SignUpDriverRequestModel. As on the company step, country and state arrive as int positions next
 * to the text fields. setCountryList and getStates supply the lists, and the view shows a loading
 * dialog and per-field errors.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.signup.individual;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.reponse.getstates.State;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.company.SignUpVendorRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.individual.SignUpDriverRequestModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public interface PartnerInformationContract {
    interface View{
        void showFullNameError();
        void showShortNameError();
        void showCountryError();
        void showStateError();
        void showStreetAddressError();
        void showCityError();
        void showPostalCodeError();
        void showContactNoError();
        void showToast(String msg);
        void submit(SignUpVendorRequestModel signUpVendorRequestModel, SignUpDriverRequestModel signUpDriverRequestModel);
        void toggleLoadingDialog(boolean show);
        void assignValue(SignUpVendorRequestModel signUpVendorRequestModel, SignUpDriverRequestModel signUpDriverRequestModel);
        void clearError();
        /**
         * The company contract passes a vendor model with the states, but here a state position is
         * passed with the list instead.
         */
        void onSetState(List<State> states, int statePosition);
    }

    interface Presenter{
        void setView(View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService);
        /**
         * Unlike the company step, full name and short name come first, while the contact number
         * ends the list as it does there.
         */
        void submit(String fullName, String shortName, int countryPosition, int statePosition, String streetAddress, String city,
                    String postalCode, String contactNo);
        void unSubscribe();
        void setCountryList(String[] countryArray);
        void setExistingData(SignUpVendorRequestModel vendorRequestModel, SignUpDriverRequestModel driverRequestModel);
        void getStates(String country);
    }
}
