package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.company.driver;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.company.driverdetail.DriverItemResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public interface DriverDetailsContract {
	interface View {
		void toggleWait(boolean show);
		void onFailed(String statusMsg);
		void logout(String status);
		void setData(DriverItemResponseModel response);
		void showDocumentNRICEdit();
		void showDocumentNRICView(String documentUrl, String documentNumber);
		void showDocumentLicenseEdit();
		void showDocumentLicenseView(String documentUrl, String documentNumber);
		void showDocumentGDLEdit();
		void showDocumentGDLView(String documentUrl, String documentNumber);
		void showDocumentDetailUpdate(String documentUrl, String documentNumber, String docType);
		void showDocumentDetailView(String documentUrl, String documentNumber, String docType);
	}

	interface Presenter {
		void setView(View view, SharedPrefManagerV spV, NetworkServiceV networkServiceV, String documentType);
		void showDocumentDetailPage(String documentType);
		void unSubscribe();
	}
}
