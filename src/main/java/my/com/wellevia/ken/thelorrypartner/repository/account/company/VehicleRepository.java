/*
 * Fetches the option lists used when adding a vehicle (types, specs, brands and models) and
 * submits a new vehicle, each as an RxJava call on NetworkServiceV whose result is turned into a
 * plain callback. Every method follows the same path: the request runs on a fresh background
 * thread, results come back on the Android main thread, and both a response with a false status
 * and a transport error end in onFailed. The four list methods put a localized title entry at the
 * front of the server list before handing it on. The only shared state is the injected network
 * service, and each call returns its Subscription so the caller can unsubscribe.
 */
package my.com.wellevia.ken.thelorrypartner.repository.account.company;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.brand.VehicleBrand;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.brand.VehicleBrandResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.model.VehicleModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.model.VehicleModelResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.request.VehicleAddRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.response.VehicleAddResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.spec.VehicleSpec;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.spec.VehicleSpecResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.type.VehicleType;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.type.VehicleTypeResponseModel;
import my.com.wellevia.ken.thelorrypartner.repository.NetworkError;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Keeps no state beyond the network service, so calls do not affect each other; what each request
 * needs lives in its own anonymous Subscriber.
 */
public class VehicleRepository {

    /**
     * Source of every Observable used here; set once by the constructor and never replaced.
     */
    private NetworkServiceV networkService;

    public VehicleRepository(NetworkServiceV networkService) {
        this.networkService = networkService;
    }

    /**
     * Each method has its own callback interface; onFailed gets either a code from NetworkError
     * for a transport error, or ConstantsV.RESPONSE_CODE_FAILED with the server message when the
     * server answers with a false status.
     */
    public interface GetVehicleTypeCallback {
        void onSuccess(List<VehicleType> vehicleTypes);

        void onFailed(int responseCode, String message);
    }

    /**
     * Requests vehicle types with the given token. The returned Subscription is the caller's
     * handle: unsubscribing, for example when a screen closes, stops the callback from being
     * called later.
     */
    public Subscription getVehicleType(String token, final GetVehicleTypeCallback callback) {
        Timber.d("getVehicleType");
        return networkService.getVehicleType(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<VehicleTypeResponseModel>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted only logs; results and failures reach the callback only
                        // through onNext and onError.
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        // Two NetworkError objects are built from the same throwable, one for the
                        // code and one for the message, which comes from its default response.
                        callback.onFailed(new NetworkError(e).getResponseCode(), new NetworkError(e).getDefaultResponse().getMsg());
                    }

                    @Override
                    public void onNext(VehicleTypeResponseModel response) {
                        Timber.d("onNext");
                        // A failure the server reports through getStatus() arrives as a normal
                        // response rather than an error, so a false status goes to onFailed with
                        // the server's message and no list is delivered.
                        if(response.getStatus()){

                            // Title entry with only its name set, from the title_vehicle_type
                            // string resource; it is inserted at index 0 so a picker opens on the
                            // title. Example: the server sends 3 types, the callback gets 4, and
                            // the server types sit at indices 1 to 3, so a picker position p maps
                            // to server item p minus one.
                            VehicleType vehicleType = new VehicleType();
                            vehicleType.setVehicleName(App.getApp().getResources().getString(R.string.title_vehicle_type));
                            List<VehicleType> vehicleTypes = response.getReturn().getVehicleTypes();
                            vehicleTypes.add(0, vehicleType);
                            callback.onSuccess(vehicleTypes);
                        }
                        else{
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });
    }

    public interface GetVehicleSpecsCallback {
        void onSuccess(List<VehicleSpec> vehicleSpecs);

        void onFailed(int responseCode, String message);
    }

    /**
     * Same flow as getVehicleType, but the request also carries vehicleId, passed to the service
     * unchanged, so a spec list can only be requested once that id is known.
     */
    public Subscription getVehicleSpec(String token, String vehicleId, final GetVehicleSpecsCallback callback) {
        Timber.d("getVehicleSpec");
        return networkService.getVehicleSpecs(token, vehicleId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<VehicleSpecResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        callback.onFailed(new NetworkError(e).getResponseCode(), new NetworkError(e).getDefaultResponse().getMsg());
                    }

                    @Override
                    public void onNext(VehicleSpecResponseModel response) {
                        Timber.d("onNext");
                        if(response.getStatus()){

                            // Title entry named from title_vehicle_spec goes to index 0 and shifts
                            // the server specs up by one; two specs from the server become a list
                            // of three.
                            VehicleSpec vehicleSpec = new VehicleSpec();
                            vehicleSpec.setName(App.getApp().getResources().getString(R.string.title_vehicle_spec));
                            List<VehicleSpec> vehicleSpecs = response.getReturn().getVehicleSpecs();
                            vehicleSpecs.add(0, vehicleSpec);
                            callback.onSuccess(vehicleSpecs);
                        }
                        else{
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });
    }

    public interface GetVehicleBrandCallback {
        void onSuccess(List<VehicleBrand> vehicleBrands);

        void onFailed(int responseCode, String message);
    }

    /**
     * The brand list needs only the token, unlike specs and models, and follows the same flow as
     * getVehicleType.
     */
    public Subscription getVehicleBrand(String token, final GetVehicleBrandCallback callback) {
        Timber.d("getVehicleBrand");
        return networkService.getVehicleBrand(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<VehicleBrandResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        callback.onFailed(new NetworkError(e).getResponseCode(), new NetworkError(e).getDefaultResponse().getMsg());
                    }

                    @Override
                    public void onNext(VehicleBrandResponseModel response) {
                        Timber.d("onNext");
                        if(response.getStatus()){

                            // Title entry named from title_vehicle_brand goes to index 0, so index
                            // 0 of the delivered list is never a real brand and holds no id from
                            // the server.
                            VehicleBrand vehicleBrand = new VehicleBrand();
                            vehicleBrand.setBrand(App.getApp().getResources().getString(R.string.title_vehicle_brand));
                            List<VehicleBrand> vehicleBrands = response.getReturn().getVehicleBrands();
                            vehicleBrands.add(0, vehicleBrand);
                            callback.onSuccess(vehicleBrands);
                        }
                        else{
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });
    }


    public interface GetVehicleModelCallback {
        void onSuccess(List<VehicleModel> vehicleModels);

        void onFailed(int responseCode, String message);
    }

    /**
     * The model list is keyed by brandId, so it can only run once a brand is chosen; if that brand
     * comes from getVehicleBrand's list, index 0 there is the title entry, not a brand.
     */
    public Subscription getVehicleModel(String token, String brandId, final GetVehicleModelCallback callback) {
        Timber.d("getVehicleModel");
        return networkService.getVehicleModel(token, brandId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<VehicleModelResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        callback.onFailed(new NetworkError(e).getResponseCode(), new NetworkError(e).getDefaultResponse().getMsg());
                    }

                    @Override
                    public void onNext(VehicleModelResponseModel response) {
                        Timber.d("onNext");
                        if(response.getStatus()){

                            // Title entry named from title_vehicle_model goes to index 0; a server
                            // list of 5 models reaches the callback as 6 entries.
                            VehicleModel vehicleModel = new VehicleModel();
                            vehicleModel.setModel(App.getApp().getResources().getString(R.string.title_vehicle_model));
                            List<VehicleModel> vehicleModels = response.getReturn().getVehicleModels();
                            vehicleModels.add(0, vehicleModel);
                            callback.onSuccess(vehicleModels);
                        }
                        else{
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });
    }


    public interface AddVehicleCallback {
        void onSuccess(VehicleAddResponseModel vehicleAddResponseModel);

        void onFailed(int responseCode, String message);
    }

    /**
     * Submits the filled request model. Unlike the list methods, it adds no title entry and passes
     * the whole response model to onSuccess, so the caller can read whatever the server returned.
     */
    public Subscription postAddVehicle(String token, VehicleAddRequestModel vehicleAddRequestModel, final AddVehicleCallback callback) {
        Timber.d("postAddVehicle");
        return networkService.postAddVehicle(token, vehicleAddRequestModel)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<VehicleAddResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        callback.onFailed(new NetworkError(e).getResponseCode(), new NetworkError(e).getDefaultResponse().getMsg());
                    }

                    @Override
                    public void onNext(VehicleAddResponseModel vehicleAddResponseModel) {
                        Timber.d("onNext");
                        // A response that arrives without error can still be a failed add: a false
                        // status goes to onFailed with RESPONSE_CODE_FAILED and the server's
                        // message.
                        if(vehicleAddResponseModel.getStatus()){
                            callback.onSuccess(vehicleAddResponseModel);
                        }
                        else{
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, vehicleAddResponseModel.getMsg());
                        }
                    }
                });
    }

}
