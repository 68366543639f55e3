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
		void onSuccess(String action, Long vehicleId);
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
		void setVehicleSpecList(List<VehicleSpec> vehicleModels);
		void clearError();
		void logout(String status);
	}

	interface Presenter {
		void setView(View view, SharedPrefManagerV sharedPrefManagerV, NetworkServiceV networkService, int vehiclePosition);
		void getVehicleType();
		void setVehicleType(String vehicleType);
		void getVehicleBrand();
		void setVehicleBrand(String vehicleBrand);
		void getVehicleModel();
		void setVehicleModel(String vehicleModel);
		void getVehicleSpec();		void setVehicleSpec(String vehicleModel);
		void submit(String plateNumber, String colour, String yearMade);
		void unSubscribe();
	}
}
