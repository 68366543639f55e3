/*
 * Declares an FAQ list screen. After getList, the view receives two FaqItem lists, headers and
 * entries, along with snackbar and logout hooks.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.help;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.help.faq.list.FaqItem;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public interface FaqContract {
	interface View {
		void toggleWait(boolean show);
		void setList(List<FaqItem> headerList, List<FaqItem> faqList);
		void showSnackbar(String message, Utils.SnackBarType snackBarType);
		void logout(String message);
	}

	interface Presenter {
		void setView(View view, SharedPrefManagerV sharedPrefManagerV, NetworkServiceV networkServiceV);
		void getList();
		void unSubscribe();
	}

	/**
	 * onSuccess carries no payload. onFailed passes a numeric response code and a message.
	 */
	interface GetFaqList {
		void onSuccess();
		void onFailed(int responseCode, String message);
	}
}
