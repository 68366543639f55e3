/*
 * Drives an add-vehicle form as a chain of dependent selections: choosing a type loads its specs,
 * choosing a spec (or clearing the type) loads brands, and choosing a brand loads its models, with
 * each list handed to the view. The selected ids and the sizes of the last loaded lists are shared
 * state. submit uses those sizes to decide which selections are required, then builds and posts
 * the request. When setView was given an empty vehicle list, a successful post is followed by a
 * background re-login with stored credentials before success is shown. All network calls go into
 * one CompositeSubscription, which unSubscribe cancels while detaching the view.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.company.vehicle;

import android.text.TextUtils;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.brand.VehicleBrand;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.model.VehicleModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.request.VehicleAddRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.response.VehicleAddResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.spec.VehicleSpec;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.type.VehicleType;
import my.com.wellevia.ken.thelorrypartner.mvp.model.auth.UserModelV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.login.LoginDataRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.login.LoginRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.company.vehicle.VehicleAddContact;
import my.com.wellevia.ken.thelorrypartner.repository.account.company.VehicleRepository;
import my.com.wellevia.ken.thelorrypartner.repository.auth.AuthenticationRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

@SuppressWarnings("ALL")
public class VehicleAddPresenter implements VehicleAddContact.Presenter {
    private VehicleAddContact.View view;
    private VehicleRepository vehicleRepository;
    private CompositeSubscription subscriptions;
    private SharedPrefManagerV sharedPrefManager;
    private AuthenticationRepository authenticationRepository;
    /**
     * Selected ids, where the empty string means nothing is chosen. Non-empty ids are passed to
     * Integer.parseInt in submit, so they must be numeric.
     */
    private String vehicleTypeId = "";
    private String vehicleSpecId = "";
    private String vehicleBrandId = "";
    private String vehicleModelId = "";
    /**
     * Sizes of the last loaded spec, brand and model lists. A non-zero size makes that selection
     * mandatory in submit, while zero (never loaded, reset or failed) lets it be skipped.
     * vehicleListSize is the caller's count of existing vehicles and decides what happens after a
     * successful post.
     */
    private int vehicleListSize, vehicleTypeSize = 0, vehicleSpecSize = 0, vehicleBrandSize = 0, vehicleModelSize = 0;

    /**
     * Must be called before any other method, because it creates the repository and the
     * subscription container. The authentication repository is built only when vehicleListSize is
     * 0, which is also the only case in which loginBackground, its sole user, runs.
     */
    @Override
    public void setView(VehicleAddContact.View v, SharedPrefManagerV sharedPrefManagerV, NetworkServiceV service, int vehicleListSize) {
        view = v;
        sharedPrefManager = sharedPrefManagerV;
        vehicleRepository = new VehicleRepository(service);
        subscriptions = new CompositeSubscription();
        this.vehicleListSize = vehicleListSize;
        if (vehicleListSize == 0) {
            authenticationRepository = new AuthenticationRepository(service, sharedPrefManagerV);
        }
    }

    private boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void getVehicleType() {
        Timber.d("getVehicleType");
        if (isViewAttached()) {
            view.toggleWait(true);
        }
        Subscription s = vehicleRepository.getVehicleType(sharedPrefManager.getToken(), new VehicleRepository.GetVehicleTypeCallback() {
            @Override
            public void onSuccess(List<VehicleType> vehicleTypeList) {
                if (isViewAttached()) {
                    // vehicleTypeSize is not consulted by submit; type is required there through
                    // the empty-id check instead.
                    vehicleTypeSize = vehicleTypeList.size();
                    view.toggleWait(false);
                    view.setVehicleTypeList(vehicleTypeList);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Clearing the id on failure makes submit treat the type as missing.
                vehicleTypeId = "";
                vehicleTypeSize = 0;
                failedHandler(code, message);
                view.createVehicleSpecEmptyList();
            }
        });
        subscriptions.add(s);
    }

    /**
     * A new type invalidates every choice below it, so all downstream ids and sizes are reset
     * first. A non-empty id loads that type's specs. An empty id skips specs and loads brands
     * directly; for example, clearing the type leaves vehicleSpecSize at 0, so submit no longer
     * demands a spec.
     */
    @Override
    public void setVehicleType(String id) {
        vehicleTypeId = id;
        vehicleSpecSize = 0;
        vehicleBrandSize = 0;
        vehicleModelSize = 0;

        vehicleSpecId = "";
        vehicleBrandId = "";
        vehicleModelId = "";
        if (!TextUtils.isEmpty(id)) {
            getVehicleSpec();
        } else {
            getVehicleBrand();
        }
    }

    @Override
    public void getVehicleSpec() {
        Timber.d("getVehicleSpec");
        // Specs depend on the type, so without one no request is sent and a snackbar asks for it.
        if (TextUtils.isEmpty(vehicleTypeId)) {
            if (isViewAttached()) {
                view.showSnackbar("Please select vehicle type.", Utils.SnackBarType.FAILED);
            }
            return;
        }
        if (isViewAttached()) {
            view.toggleWait(true);
        }
        Subscription s = vehicleRepository.getVehicleSpec(sharedPrefManager.getToken(), vehicleTypeId, new VehicleRepository.GetVehicleSpecsCallback() {
            @Override
            public void onSuccess(List<VehicleSpec> vehicleSpecList) {
                if (isViewAttached()) {
                    vehicleSpecSize = vehicleSpecList.size();
                    view.toggleWait(false);
                    view.setVehicleSpecList(vehicleSpecList);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                failedHandler(code, message);
                vehicleSpecSize = 0;
                // A failed spec load also empties the brand and model lists in the view, because
                // those are normally reached through a spec choice.
                view.createVehicleSpecEmptyList();
                view.createVehicleBrandEmptyList();
                view.createVehicleModelEmptyList();
            }
        });
        subscriptions.add(s);
    }

    @Override
    public void setVehicleSpec(String id) {
        // Only a non-empty spec triggers the brand load; brand and model ids are left as they
        // were.
        vehicleSpecId = id;
        if (!TextUtils.isEmpty(id)) {
            getVehicleBrand();
        }
    }

    @Override
    public void getVehicleBrand() {
        Timber.d("getVehicleBrand");
        if (isViewAttached()) {
            view.toggleWait(true);
        }
        // Brands are fetched with the token alone, not filtered by the chosen type or spec.
        Subscription s = vehicleRepository.getVehicleBrand(sharedPrefManager.getToken(), new VehicleRepository.GetVehicleBrandCallback() {
            @Override
            public void onSuccess(List<VehicleBrand> vehicleBrandList) {
                Timber.e("getVehicleBrand onSuccess");
                if (isViewAttached()) {

                    vehicleBrandSize = vehicleBrandList.size();
                    view.toggleWait(false);
                    view.setVehicleBrandList(vehicleBrandList);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                Timber.e("getVehicleBrand onFailed");
                // Zeroing the size and emptying the brand and model lists means submit will not
                // require either of them after a failed load.
                vehicleBrandSize = 0;
                failedHandler(code, message);
                view.createVehicleBrandEmptyList();
                view.createVehicleModelEmptyList();
            }
        });
        subscriptions.add(s);
    }

    /**
     * A new brand invalidates the model choice, so the model id is cleared before that brand's
     * models are loaded. An empty id loads nothing, and vehicleModelSize keeps its previous count.
     */
    @Override
    public void setVehicleBrand(String id) {
        vehicleBrandId = id;
        vehicleModelId = "";
        if (!TextUtils.isEmpty(id)) {
            getVehicleModel();
        }
    }

    @Override
    public void getVehicleModel() {
        // Models are looked up per brand, so without a brand id the call stops with a snackbar.
        if (TextUtils.isEmpty(vehicleBrandId)) {
            if (isViewAttached()) {
                view.showSnackbar("Please select vehicle brand.", Utils.SnackBarType.FAILED);
            }
            return;
        }
        if (isViewAttached()) {
            view.toggleWait(true);
        }
        Subscription s = vehicleRepository.getVehicleModel(sharedPrefManager.getToken(), vehicleBrandId, new VehicleRepository.GetVehicleModelCallback() {
            @Override
            public void onSuccess(List<VehicleModel> vehicleModelList) {
                if (isViewAttached()) {
                    vehicleModelSize = vehicleModelList.size();
                    view.toggleWait(false);
                    view.setVehicleModelList(vehicleModelList);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                vehicleModelSize = 0;
                failedHandler(code, message);
                view.createVehicleModelEmptyList();
            }
        });
        subscriptions.add(s);
    }

    @Override
    public void setVehicleModel(String id) {
        vehicleModelId = id;
    }

    /**
     * Validation runs in a fixed order. Empty base fields are flagged first. Next, the first spec,
     * brand or model that is required but not selected stops submission with its own error. Then
     * any empty base field stops it with a snackbar. Example: with 3 specs loaded and
     * vehicleSpecId empty, the spec error is set and the method returns before the brand check.
     */
    @Override
    public void submit(String plateNumber, String colour, String yearMade) {
        Timber.d("submit %s", vehicleListSize);
        if (isViewAttached()) {
            view.clearError();
        }
        // Only marks errors on the view; stopping submission is left to the empty-field check
        // below.
        checkingData(plateNumber, colour, yearMade);

        if (vehicleSpecSize != 0 && TextUtils.isEmpty(vehicleSpecId)) {
            view.setVehicleSpecError();
            return;
        }

        if (vehicleBrandSize != 0 && TextUtils.isEmpty(vehicleBrandId)) {
            view.setVehicleBrandError();
            return;
        }

        if (vehicleModelSize != 0 && TextUtils.isEmpty(vehicleModelId)) {
            view.setVehicleModelError();
            return;
        }

        if (TextUtils.isEmpty(plateNumber) || TextUtils.isEmpty(vehicleTypeId) ||
                TextUtils.isEmpty(colour) ||
                TextUtils.isEmpty(yearMade)) {
            if (isViewAttached()) {
                view.showSnackbar("Please complete all the details.",Utils.SnackBarType.FAILED);
            }
            return;
        }

        if (isViewAttached()) {
            view.toggleWait(true);
        }
        // Type is always parsed into the request, while spec and model are added only when chosen.
        // The brand id is not put into the request.
        VehicleAddRequestModel requestModel = new VehicleAddRequestModel();
        requestModel.setPlateNumber(plateNumber);
        requestModel.setVehicleType(Integer.parseInt(vehicleTypeId));
        if (!TextUtils.isEmpty(vehicleSpecId)) {
            requestModel.setVehicleSpecId(Integer.parseInt(vehicleSpecId));
        }
        if (!TextUtils.isEmpty(vehicleModelId)) {
            requestModel.setModelId(Integer.parseInt(vehicleModelId));
        }
        requestModel.setColor(colour);
        requestModel.setYearMade(yearMade);

        Subscription s = vehicleRepository.postAddVehicle(sharedPrefManager.getToken(), requestModel, new VehicleRepository.AddVehicleCallback() {
            @Override
            public void onSuccess(VehicleAddResponseModel responseModel) {
                // With no existing vehicles, a login is performed before success is reported;
                // otherwise success is reported at once.
                if (vehicleListSize == 0) {
                    loginBackground(responseModel);
                } else {
                    successAddVehicle(responseModel);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                failedHandler(code, message);
            }
        });
        subscriptions.add(s);
    }

    /**
     * Hides the wait indicator and passes the server message and the new vehicle id from the
     * response to the view.
     */
    private void successAddVehicle(VehicleAddResponseModel responseModel) {
        Timber.d("successAddVehicle");
        if (isViewAttached()) {
            view.toggleWait(false);
            view.onSuccess(responseModel.getMsg(), responseModel.getReturn().getVehicleId());
        }
    }

    /**
     * Builds a login request from the public API key, the username and password held in shared
     * preferences, and app id 1. The vehicle is reported as added only once login succeeds. A
     * failed login goes to failedHandler, so the view shows an error although the vehicle post
     * itself succeeded.
     */
    private void loginBackground(VehicleAddResponseModel responseModel) {
        Timber.d("loginBackground");
        LoginRequestModel requestModel = new LoginRequestModel();
        requestModel.setApiKey(ConstantsV.PUBLIC_KEY_V2);
        LoginDataRequestModel loginDataRequestModel = new LoginDataRequestModel();
        loginDataRequestModel.setUserName(sharedPrefManager.getLoginData().getUsername());
        loginDataRequestModel.setUserPassword(sharedPrefManager.getLoginData().getPassword());
        loginDataRequestModel.setAppId(1);
        requestModel.setData(loginDataRequestModel);
        authenticationRepository.login(requestModel, new AuthenticationRepository.LoginVCallback() {
            @Override
            public void onSuccess(UserModelV user) {
                Timber.d("onSuccess loginBackground");
                successAddVehicle(responseModel);
            }

            @Override
            public void onFailed(int code, String message) {
                failedHandler(code, message);
            }
        });
    }

    /**
     * Shared failure path for every request. It clears the wait indicator; for the unauthorized
     * code from AuthenticationUtils it asks the view to log out with the message, and for any
     * other code it shows the message in a snackbar. Nothing happens when the view is detached.
     */
    private void failedHandler(int code, String message) {
        if (isViewAttached()) {
            view.toggleWait(false);
            if (code == AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                view.logout(message);
            } else {
                view.showSnackbar(message, Utils.SnackBarType.FAILED);
            }
        }
    }

    /**
     * Flags each empty base field independently, so every missing field is marked in one pass
     * rather than stopping at the first.
     */
    private void checkingData(String plateNumber, String colour, String yearMade) {
        Timber.d("checkingData");
        Timber.e(" plateNumber " + plateNumber + " colour " + colour + " yearmade " + yearMade);
        Timber.e("vehicleType " + vehicleTypeId + " vehicleSpecId " + vehicleSpecId + " vehicleBrandId " + vehicleBrandId + " vehicleModelId " + vehicleModelId);

        if (isViewAttached()) {
            if (TextUtils.isEmpty(plateNumber)) {
                view.setVehiclePlateError();
            }
            if (TextUtils.isEmpty(vehicleTypeId)) {
                view.setVehicleTypeError();
            }
            if (TextUtils.isEmpty(colour)) {
                view.setVehicleColourError();
            }
            if (TextUtils.isEmpty(yearMade)) {
                view.setVehicleYearMadeError();
            }

        }
    }

    /**
     * Nulling the view first makes callbacks that still arrive skip the view updates guarded by
     * isViewAttached; the pending requests are then cancelled. An unsubscribed
     * CompositeSubscription cancels anything added to it later, so the presenter needs setView
     * again before it can be reused.
     */
    @Override
    public void unSubscribe() {
        view = null;
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }
}
