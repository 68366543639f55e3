package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.company.vehicle;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.company.vehicledetail.VehicleDetailDocumentResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.company.vehicledetail.VehicleDetailItemResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public interface VehicleDetailsContract {
	interface View {
		void toggleWait(boolean show);
		void onFailed(String statusMsg);
		void logout(String status);
		void setData(VehicleDetailItemResponseModel response);
		void showDocumentPuspakomEdit();
		void showDocumentPuspakomView(String documentUrl, String expiryDate);
		void showDocumentInsuranceEdit();
		void showDocumentInsuranceView(String documentUrl, String expiryDate);
		void showDocumentGrantEdit();
		void showDocumentGrantView(String documentUrl);
		void showDocumentDetailUpdate(String documentUrl, String expiryDate);
		void showDocumentDetailView(String documentUrl, VehicleDetailDocumentResponseModel document);
		void viewGrant(String grantUrl);
	}

	interface Presenter {
		void setView(View view, SharedPrefManagerV spV, NetworkServiceV networkServiceV, String documentType);
		void showDocumentDetailPage(String documentType);
		void unSubscribe();
		void showGrant();
	}
}
