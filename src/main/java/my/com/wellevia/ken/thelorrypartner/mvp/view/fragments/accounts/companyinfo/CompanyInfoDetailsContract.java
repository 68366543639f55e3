/*
 * Declares a company profile screen. getData pairs with View.setData, which receives the profile
 * response. The view can open a document page for editing by type, or for viewing with its number,
 * expiry date and document URL.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.companyinfo;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.profile.CompanyInfoProfileReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public interface CompanyInfoDetailsContract {
	interface View {
		void toggleWait(boolean show);
		void logout(String message);
		void setData(CompanyInfoProfileReturnResponseModel response);
		void showDocumentDetailPageEdit(String documentType);
		void showDocumentDetailPageView(String documentType, String number, String expiryDate, String documentUrl);
		void showSnackbar(String message, Utils.SnackBarType snackBarType);
	}

	interface Presenter {
		void setView(View view, SharedPrefManagerV spV, NetworkServiceV networkServiceV);
		void getData();
		/**
		 * These two methods take the same arguments as the View methods of the same names, so the
		 * presenter can hand them straight through.
		 */
		void showDocumentDetailPageEdit(String documentType);
		void showDocumentDetailPageView(String documentType, String number, String expiryDate, String documentUrl);
		void unSubscribe();
	}
}
