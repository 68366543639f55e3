/*
 * Contract for the account-creation step of driver sign-up. The presenter is set up with a
 * SignUpDriverRequestModel holding earlier input and receives email, password and confirmation.
 * The view has error hooks for those fields, a submit taking the model, and assignValue to refill
 * the form.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.signup;

import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.individual.SignUpDriverRequestModel;

public interface CreateAccountContract {
    interface View{
        void clearError();
        void showEmailError();
        void showPasswordError(String msg);
        void showConfirmPasswordError(String msg);
        void submit(SignUpDriverRequestModel signUpDriverRequestModel);
        void assignValue(SignUpDriverRequestModel signUpDriverRequestModel);
    }

    interface Presenter{
        void setView(View view, SignUpDriverRequestModel existingData);
        void submit(String email, String password, String confirmPassword);
        void unSubscribe();
    }
}
