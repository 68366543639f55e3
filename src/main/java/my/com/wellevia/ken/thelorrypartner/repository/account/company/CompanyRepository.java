/*
 * Loads a company's drivers and vehicles over the network service: the full list of each and the
 * detail of one item by id. All four methods run the same pipeline. The service Observable is
 * subscribed on a new background thread and observed on the Android main thread. On success,
 * onNext unwraps the reply and calls onSuccess. A false status flag, or any thrown error, becomes
 * onFailed(code, message), with NetworkError supplying the code and message for errors. Each
 * method has its own callback interface, so callers implement only the one they use.
 */
package my.com.wellevia.ken.thelorrypartner.repository.account.company;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.company.driverdetail.DriverDetailsResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.company.driverdetail.DriverDetailsReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.company.vehicledetail.VehicleDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.company.vehicledetail.VehicleDetailReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.drivers.list.Driver;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.drivers.list.DriversResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.list.Vehicle;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.list.VehiclesResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.repository.NetworkError;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CompanyRepository {

    private NetworkServiceV networkService;

    public CompanyRepository(NetworkServiceV networkService) {
        this.networkService = networkService;
    }

    /**
     * Returns the Subscription so the caller can unsubscribe and stop the callback if the result
     * is no longer needed.
     */
    public Subscription getDrivers(final String auth, final DriversCallback callback) {
        Timber.d("getDrivers");
        // The network call runs on a fresh thread from Schedulers.newThread, and every subscriber
        // method runs on the main thread. onErrorResumeNext re-emits the same error, so onError
        // still handles it.
        return networkService.getDrivers(auth)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<DriversResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        // Example: an HTTP 403 with a parsable error body gives onFailed(403, the
                        // body's message). A body that cannot be parsed still gives code 403, but
                        // with the default error string. A network IOException gives
                        // RESPONSE_CODE_NO_INTERNET.
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel networkResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, networkResponse.getMsg());
                    }

                    @Override
                    public void onNext(DriversResponseModel driverInfo) {
                        Timber.d("onNext");
                        // Only the driver list inside the reply's return object reaches the
                        // caller; the status and message wrapper are dropped.
                        if (driverInfo.getStatus()) {
                            callback.onSuccess(driverInfo.getReturn().getDrivers());
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, driverInfo.getMsg());
                        }
                    }
                });
    }

    /**
     * Each request leads to onSuccess or onFailed, both on the main thread.
     */
    public interface DriversCallback {
        void onSuccess(List<Driver> drivers);

        void onFailed(int responseCode, String message);
    }

    /**
     * driverId is passed straight to the service together with auth; no check is made on it here.
     */
    public Subscription getDriverDetails(final String auth, final String driverId, final DriverDetailCallback callback) {
        Timber.d("getDriverDetails");
        // The same threading and error pipeline as getDrivers, against the single-driver endpoint.
        return networkService.getDriverDetail(auth, driverId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<DriverDetailsResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        // The code and message come from NetworkError, as in the other methods, so
                        // an IOException reports RESPONSE_CODE_NO_INTERNET with the default
                        // message.
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel networkResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, networkResponse.getMsg());
                    }

                    @Override
                    public void onNext(DriverDetailsResponseModel driverInfo) {
                        Timber.d("onNext");
                        // Unlike the list methods, the whole return object is handed over rather
                        // than a list pulled out of it.
                        if (driverInfo.getStatus()) {
                            callback.onSuccess(driverInfo.getReturn());
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, driverInfo.getMsg());
                        }
                    }
                });
    }

    public interface DriverDetailCallback {
        void onSuccess(DriverDetailsReturnResponseModel driverDetails);

        void onFailed(int responseCode, String message);
    }

    /**
     * Same flow as getDrivers, but for the company's vehicle list.
     */
    public Subscription getVehicles(final String auth, final VehiclesCallback callback) {
        Timber.d("getVehicles");
        return networkService.getVehicles(auth)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<VehiclesResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        // Example: an HTTP 500 with an empty error body gives onFailed(500, the
                        // default error string), because an empty body takes NetworkError's
                        // fallback path.
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel networkResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, networkResponse.getMsg());
                    }

                    @Override
                    public void onNext(VehiclesResponseModel vehicleInfo) {
                        Timber.d("onNext");
                        // The vehicle list is taken from the return object; a false status is
                        // reported with RESPONSE_CODE_FAILED and the server message.
                        if (vehicleInfo.getStatus()) {
                            callback.onSuccess(vehicleInfo.getReturn().getVehicles());
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, vehicleInfo.getMsg());
                        }
                    }
                });
    }

    public interface VehiclesCallback {
        void onSuccess(List<Vehicle> vehicles);

        void onFailed(int responseCode, String message);
    }

    /**
     * vehicleId is forwarded unchanged with auth to the vehicle detail endpoint, using the same
     * background-then-main-thread pipeline.
     */
    public Subscription getVehicleDetails(final String auth, final String vehicleId, final VehicleDetailCallback callback) {
        Timber.d("getVehicleDetails");
        return networkService.getVehicleDetail(auth, vehicleId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<VehicleDetailResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        // The HTTP status is kept as the code when there is one; otherwise the
                        // no-internet or failed constant is used.
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel networkResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, networkResponse.getMsg());
                    }

                    @Override
                    public void onNext(VehicleDetailResponseModel vehicleInfo) {
                        Timber.d("onNext");
                        // Hands over the whole return object of the detail reply, matching
                        // getDriverDetails.
                        if (vehicleInfo.getStatus()) {
                            callback.onSuccess(vehicleInfo.getReturn());
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, vehicleInfo.getMsg());
                        }
                    }
                });
    }

    /**
     * As with the other callbacks here, responseCode may be an HTTP status or a ConstantsV code.
     */
    public interface VehicleDetailCallback {
        void onSuccess(VehicleDetailReturnResponseModel vehicleDetail);

        void onFailed(int responseCode, String message);
    }
}
