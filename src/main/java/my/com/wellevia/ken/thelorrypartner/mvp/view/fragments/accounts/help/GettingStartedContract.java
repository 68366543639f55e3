/*
 * Declares a tutorial list screen. getTutorialList pairs with View.setTutorialList, which receives
 * header and tutorial lists. The view can also show an error layout with a message and toggle a
 * legend area.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.help;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.help.GettingStartedResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.help.Tutorial;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public interface GettingStartedContract {
	interface View {
		void toggleErrorLayout(boolean show, String message);
		void toggleWait(boolean show);
		void toggleLegends(boolean show);
		void setTutorialList(List<Tutorial> headerList, List<Tutorial> tutorialList);
		void showSnackbar(String message, Utils.SnackBarType snackBarType);
		void logout(String message);
	}

	interface Presenter {
		void setView(View view, SharedPrefManagerV sharedPrefManagerV, NetworkServiceV networkServiceV);
		void getTutorialList();
		void unSubscribe();
	}

	/**
	 * onSuccess hands over the whole GettingStartedResponseModel. onFailed gives a response code
	 * and a message.
	 */
	interface TutorialListCallback {
		void onSuccess(GettingStartedResponseModel response);
		void onFailed(int responseCode, String message);
	}
}
