/*
 * Declares a driver detail screen tied to the driver id passed to setView. The view receives the
 * driver record. For each of NRIC, license and GDL it then shows either an edit entry or a view
 * entry that carries the document's first value and status.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.company.driver;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.company.driverdetail.DriverItemResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public interface DriverDetailsContract {
	interface View {
		void toggleWait(boolean show);
		void onFailed(String message);
		void logout(String message);
		void setData(DriverItemResponseModel response);
		void showDocumentNRICEdit();
		void showDocumentNRICView(String dFirstItemValue, String dStatus);
		void showDocumentLicenseEdit();
		void showDocumentLicenseView(String dFirstItemValue, String dStatus);
		void showDocumentGDLEdit();
		void showDocumentGDLView(String dFirstItemValue, String dStatus);
		/**
		 * These are the two document detail pages. The update page takes the document type, the
		 * driver id and the first value. The read-only page takes the type, the stored value and
		 * an image URI.
		 */
		void showDocumentDetailUpdate(String dType, String driverId, String dFirstItemValue);
		void showDocumentDetailView(String dType, String dValue, String dImageUri);
	}

	interface Presenter {
		void setView(View view, SharedPrefManagerV spV, NetworkServiceV networkServiceV, String driverId);
		void showDocumentDetailPage(String documentType);
		void unSubscribe();
	}
}
