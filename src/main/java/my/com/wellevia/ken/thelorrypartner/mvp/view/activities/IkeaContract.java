/*
 * Defines the view and presenter pair for accepting an Ikea job. The presenter is bound with a
 * JSONObject and later sends the acceptance through postAcceptJob.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.activities;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import org.json.JSONObject;

public interface IkeaContract {

    interface Presenter {
        /**
         * The JSONObject given here matches the type that setDataToView hands back to the view
         * with a country and user group.
         */
        void setView(View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService, JSONObject jsonObject);


        void postAcceptJob();

        void unSubscribe();
    }

    interface View {
        void onSuccess(String message);

        void logout(String message);

        void showToast(String message);

        void toggleWait(boolean status);

        void setDataToView(JSONObject jsonObject, String country, int userGroup);

    }

    /**
     * A separate callback type for the accept-job request: it carries a DefaultResponseModel on
     * success or an int code and a message on failure.
     */
    interface IkeaAcceptJobCallback {
        void onSuccess(DefaultResponseModel defaultResponseModel);

        void onFailed(int errorCode, String errorMessage);
    }

}
