/*
 * Declares a form for adding a vehicle from four pickers (type, brand, model and spec) and then
 * plate, colour and year made. Each picker has a get method for its options, a set method that
 * records the chosen id as a String, and view hooks for a filled list, an empty list and a field
 * error. setView also receives the number of vehicles already listed.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.company.vehicle;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.brand.VehicleBrand;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.model.VehicleModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.spec.VehicleSpec;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.type.VehicleType;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public interface VehicleAddContact {
	interface View {
		void toggleWait(boolean show);
		void showSnackbar(String message, Utils.SnackBarType snackBarType);
		/**
		 * vehicleId is a boxed Long, so it can be null.
		 */
		void onSuccess(String message, Long vehicleId);
		void createVehicleTypeEmptyList();
		void createVehicleBrandEmptyList();
		void createVehicleModelEmptyList();
		void createVehicleSpecEmptyList();
		void setVehicleTypeError();
		void setVehicleBrandError();
		void setVehicleModelError();
		void setVehicleSpecError();
		void setVehiclePlateError();
		void setVehicleColourError();
		void setVehicleYearMadeError();
		void setVehicleTypeList(List<VehicleType> vehicleTypes);
		void setVehicleBrandList(List<VehicleBrand> vehicleBrands);
		void setVehicleModelList(List<VehicleModel> vehicleModels);
		void setVehicleSpecList(List<VehicleSpec> vehicleSpecList);
		void clearError();
		void logout(String message);
	}

	interface Presenter {
		/**
		 * vehicleListSize is the count handed to VehiclesDriversContract.View.openAddVehicle.
		 */
		void setView(View view, SharedPrefManagerV sharedPrefManagerV, NetworkServiceV networkService, int vehicleListSize);
		void getVehicleType();
		void setVehicleType(String vehicleTypeId);
		void getVehicleBrand();
		void setVehicleBrand(String vehicleBrandId);
		void getVehicleModel();
		void setVehicleModel(String vehicleModelId);
		/**
		 * This line holds two declarations: getVehicleSpec for the spec options and setVehicleSpec
		 * for the chosen spec id.
		 */
		void getVehicleSpec();		void setVehicleSpec(String vehicleSpecId);
		/**
		 * The picker choices are not parameters here, so the presenter must already hold them from
		 * the set methods before submit is called.
		 */
		void submit(String plateNumber, String colour, String yearMade);
		void unSubscribe();
	}
}
