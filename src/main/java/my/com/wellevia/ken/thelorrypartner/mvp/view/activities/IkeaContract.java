package my.com.wellevia.ken.thelorrypartner.mvp.view.activities;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import org.json.JSONObject;

public interface IkeaContract {

    interface Presenter {
        void setView(View view, SharedPrefManagerV SharedPrefManagerV, NetworkServiceV networkService, JSONObject jsonObject);


        void postAcceptJob();

        void unSubscribe();
    }

    interface View {
        void onSuccess(String message);

        void logout(String message);

        void showToast(String message);

        void toggleWait(boolean status);

        void setDataToView(JSONObject job, String date, int statusType);

    }

    interface IkeaAcceptJobCallback {
        void onSuccess(DefaultResponseModel defaultResponseModel);

        void onFailed(int errorCode, String errorMessage);
    }

}
