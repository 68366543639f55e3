/*
 * Validates the owner's full name, short name and contact number and stores them in a driver
 * request model for the view to pass on. setView must run first. It adopts the caller's model and
 * shows its values, or starts an empty one.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.signup.company;

import android.text.TextUtils;

import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.individual.SignUpDriverRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.signup.company.OwnerInformationContract;

public class OwnerInformationPresenter implements OwnerInformationContract.Presenter{
    private OwnerInformationContract.View view;
    private SignUpDriverRequestModel driverRequestModel;


    @Override
    public void setView(OwnerInformationContract.View view,
                        SignUpDriverRequestModel existingData) {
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
    public void submit(String fullName, String shortName, String contactNo) {
        // With no view attached the method does nothing: no validation runs and the model is left
        // unchanged.
        if (isViewAttached()){
            view.clearError();
            if (TextUtils.isEmpty(fullName))view.showFullNameError();
            if (TextUtils.isEmpty(shortName))view.showShortNameError();
            if (TextUtils.isEmpty(contactNo))view.showContactNoError();
            // All three errors are shown before this single return, so a form with two empty
            // fields flags both.
            if(TextUtils.isEmpty(fullName) || TextUtils.isEmpty(shortName) || TextUtils.isEmpty(contactNo))return;
            driverRequestModel.setFullName(fullName);
            driverRequestModel.setShortName(shortName);
            driverRequestModel.setPhoneNumber(contactNo);
            view.submit(driverRequestModel);
        }
    }

    @Override
    public void unSubscribe() {
        view = null;
    }
}
