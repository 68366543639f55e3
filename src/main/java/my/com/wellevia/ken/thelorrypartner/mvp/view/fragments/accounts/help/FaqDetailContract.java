/*
 * Declares an FAQ detail screen. getData takes the id of one FAQ, and the view receives the
 * FaqResponseModel through setData, along with snackbar and logout hooks.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.help;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.help.faq.detail.FaqResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public interface FaqDetailContract {
	interface View {
		void toggleWait(boolean show);
		void setData(FaqResponseModel response);
		void showSnackbar(String message, Utils.SnackBarType snackBarType);
		void logout(String message);
	}

	interface Presenter {
		void setView(View view, SharedPrefManagerV sharedPrefManagerV, NetworkServiceV networkServiceV);
		void getData(String faqId);
		void unSubscribe();
	}

	/**
	 * Unlike GettingStartedContract.TutorialListCallback, onSuccess here passes nothing. Only a
	 * failure carries a response code and message.
	 */
	interface GetFaqDetail {
		void onSuccess();
		void onFailed(int responseCode, String message);
	}
}
