/*
 * Validates the email and password step of a sign-up flow and writes both values into a driver
 * request model that the view then forwards. setView must run first. It either adopts the caller's
 * model and pushes its values back into the view, or starts a new one. submit later fills that
 * same object.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.signup;

import android.text.TextUtils;

import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.individual.SignUpDriverRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.signup.CreateAccountContract;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public class CreateAccountPresenter implements CreateAccountContract.Presenter{

    private CreateAccountContract.View view;
    private SignUpDriverRequestModel driverRequestModel;

    @Override
    public void setView(CreateAccountContract.View view, SignUpDriverRequestModel existingData) {
        this.view = view;
        if (existingData!=null){
            driverRequestModel = existingData;
            view.assignValue(driverRequestModel);
        }else{
            driverRequestModel = new SignUpDriverRequestModel();
        }
    }

    private boolean isViewAttached(){
        return view!=null;
    }

    @Override
    public void submit(String email, String password, String confirmPassword) {
        if (!isViewAttached())return;
        view.clearError();
        // Each failing field gets its own error before the combined check below returns, so the
        // user sees every problem at once.
        if (!new Utils().isValidEmail(email)){
            view.showEmailError();
        }
        if (TextUtils.isEmpty(password)){
            view.showPasswordError("Please enter your password.");
        }
        if (TextUtils.isEmpty(confirmPassword)){
            view.showConfirmPasswordError("Please enter your password.");
        }
        if (!new Utils().isValidEmail(email) || TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword))return;
        // This is reached only when all three inputs are filled. For example, "abc" and "abd" flag
        // both password fields and leave the model unchanged.
        if (!password.equals(confirmPassword)){
            view.showPasswordError("Please check your password.");
            view.showConfirmPasswordError("Please check your password.");
            return;
        }
        driverRequestModel.setEmail(email);
        driverRequestModel.setPassword(password);
        view.submit(driverRequestModel);
    }

    @Override
    public void unSubscribe() {
        view = null;
    }
}
