/*
 * Declares a vehicle detail screen tied to the vehicle id passed to setView. For each of Puspakom,
 * insurance and grant, the view shows either an edit entry or a view entry with a status. The
 * Puspakom and insurance view entries also carry an expiry date.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.company.vehicle;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.company.vehicledetail.VehicleDetailDocumentResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.company.vehicledetail.VehicleDetailItemResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public interface VehicleDetailsContract {
	interface View {
		void toggleWait(boolean show);
		void onFailed(String message);
		void logout(String message);
		void setData(VehicleDetailItemResponseModel response);
		void showDocumentPuspakomEdit();
		void showDocumentPuspakomView(String expiryDate, String status);
		void showDocumentInsuranceEdit();
		void showDocumentInsuranceView(String expiryDate, String status);
		void showDocumentGrantEdit();
		void showDocumentGrantView(String status);
		/**
		 * The update page needs only the document type and vehicle id. The read-only page takes
		 * the whole document model instead.
		 */
		void showDocumentDetailUpdate(String type, String vehicleId);
		void showDocumentDetailView(String type, VehicleDetailDocumentResponseModel document);
		void viewGrant(String grantUrl);
	}

	interface Presenter {
		void setView(View view, SharedPrefManagerV spV, NetworkServiceV networkServiceV, String vehicleId);
		void showDocumentDetailPage(String documentType);
		void unSubscribe();
		/**
		 * showGrant pairs with View.viewGrant, which receives the grant's URL as a String.
		 */
		void showGrant();
	}
}
