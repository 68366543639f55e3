/*
 * Declares a two-page list of vehicles and drivers. getData takes a page index, and the view
 * receives either a vehicle list or a driver list, each with a flag for an inactive account. The
 * view can also switch between waiting, empty and error layouts.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.company;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.drivers.list.Driver;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.list.Vehicle;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public interface VehiclesDriversContract {
	/**
	 * These are the page indexes getData accepts: vehicles are page 0 and drivers are page 1.
	 */
	int PAGE_DRIVERS  = 1;
	int PAGE_VEHICLES = 0;
	String PAGE_VEHICLES_DRIVERS = "data";

	interface View {
		void toggleWait(boolean show);
		void toggleEmptyLayout(boolean show);
		void toggleErrorLayout(boolean show, String message);
		void setDataVehicles(List<Vehicle> vehicleList, boolean accountInActive);
		void setDataDrivers(List<Driver> driverList, boolean accountInActive);
		/**
		 * Receives the number of vehicles already listed, the same figure
		 * VehicleAddContact.Presenter.setView takes as vehicleListSize.
		 */
		void openAddVehicle(int vehicleListSize);
		void openAddDriver();
		void logout(String message);
	}

	interface Presenter {
		void setView(View view, SharedPrefManagerV sharedPrefManagerV, NetworkServiceV networkServiceV);
		void getData(int pageType);
		void add();
		void unSubscribe();
		boolean isUserInactived();
	}
}
