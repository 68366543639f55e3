/*
 * Contract for the company-information step of vendor sign-up. The presenter receives the form's
 * text fields, with country and state given as int positions. setCountryList supplies the country
 * array and getStates asks for states, whose List<State> reaches the view through onSetState. The
 * view has one error hook per field, a loading dialog, and a submit taking a
 * SignUpVendorRequestModel. setExistingData pairs with assignValue to restore earlier input.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.signup.company;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.reponse.getstates.State;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.company.SignUpVendorRequestModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public interface CompanyInformationContract {
    interface View{
        void showCompanyNameError();
        void showCountryError();
        void showStateError();
        void showStreetAddressError();
        void showCityError();
        void showPostalCodeError();
        void showContactNoError();
        void showToast(String msg);
        void showCompanyEmailError();
        void submit(SignUpVendorRequestModel signUpVendorRequestModel);
        void toggleLoadingDialog(boolean show);
        void assignValue(SignUpVendorRequestModel signUpVendorRequestModel);
        void clearError();
        /**
         * The vendor model travels with the state list, so the view holds current data when
         * filling the state choices.
         */
        void onSetState(List<State> stateList, SignUpVendorRequestModel model);
    }

    interface Presenter{
        void setView(View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV network);
        /**
         * Country and state are int positions, unlike the other fields, which are passed as raw
         * strings.
         */
        void submit(String companyName, int countryPosition, int statePosition, String streetAddress, String city, String postalCode,
                    String contactNo, String companyEmail);
        void unSubscribe();
        void setCountryList(String[] countryArray);
        void setExistingData(SignUpVendorRequestModel signUpVendorRequestModel);
        void getStates(String country);
    }
}
