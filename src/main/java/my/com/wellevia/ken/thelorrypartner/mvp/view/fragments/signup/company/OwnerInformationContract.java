/*
 * Contract for the owner-information step of company sign-up. It is built around
 * SignUpDriverRequestModel, not the vendor model. setView takes existing data and submit takes
 * full name, short name and contact number, each field having its own error hook.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.signup.company;

import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.individual.SignUpDriverRequestModel;

public interface OwnerInformationContract {
    interface View{
        void showFullNameError();
        void showShortNameError();
        void showContactNoError();
        void submit(SignUpDriverRequestModel signUpDriverRequestModel);
        void assignValue(SignUpDriverRequestModel signUpDriverRequestModel);
        void clearError();
    }

    interface Presenter{
        void setView(View view, SignUpDriverRequestModel existingData);
        void submit(String fullName, String shortName, String contactNo);
        void unSubscribe();
    }
}
