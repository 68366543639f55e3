/*
 * Declares a form for adding a driver. submit takes the full name, short name, contact number,
 * email and role. The view receives an error for a single field, a snackbar, or success with the
 * new driver's id. An avatar bitmap is passed in through setAvatarImage and shown again through
 * viewAvatarImage.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.company.driver;

import android.graphics.Bitmap;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public interface DriverAddContract {
	interface View {
		void toggleWait(boolean show);
		void showSnackbar(String message, Utils.SnackBarType snackBarType);
		/**
		 * driverId is a boxed Long, so it can be null.
		 */
		void onSuccess(String message, Long driverId);
		void setFullNameError();
		void setShortNameError();
		void setContactNumberError();
		void setEmailError();
		void clearError();
		void selectAvatarImage();
		void viewAvatarImage(Bitmap avatar);
		void logout(String message);
	}

	interface Presenter {
		void setView(View view, SharedPrefManagerV sharedPrefManagerV, NetworkServiceV networkService);
		void setAvatarImage(Bitmap bitmap);
		void submit(String fullName, String shortName, String contactNumber, String email, int role);
		void selectAvatarImage();
		void viewAvatarImage();
		void unSubscribe();
	}
}
