/*
 * Sends the job-assignment requests (locking an available job, listing drivers and vehicles,
 * reassigning, accepting and re-accepting) and reports each result through a callback from the job
 * contracts. Each method subscribes to one network-service Observable on a new thread, observes on
 * the Android main thread, and treats a false status flag as a failure carrying the server
 * message. Thrown errors are converted by NetworkError into a response code and message for the
 * same onFailed method. No state is kept beyond the injected network service, so calls are
 * independent and any ordering among them is left to the caller.
 */
package my.com.wellevia.ken.thelorrypartner.repository.jobdetail;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.accept.AcceptJobRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.getdrivers.GetDriversAndVehiclesRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.getdrivers.response.GetDriversAndVehiclesResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.lockjob.request.LockJobRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.lockjob.response.LockJobResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.reassigndriver.reaccept.ReacceptRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.reassigndriver.reassign.ReassignRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.AssignedJobContract;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.jobdetail.JobDetailAvailableContract;
import my.com.wellevia.ken.thelorrypartner.repository.NetworkError;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class AssignJobRepository {

    /**
     * Supplies every Observable used by this class; assigned once in the constructor.
     */
    private NetworkServiceV networkService;

    public AssignJobRepository(NetworkServiceV networkService) {
        this.networkService = networkService;
    }

    /**
     * Requests a lock on an available job. A true status hands the LockJobResponseModel to
     * onSuccess and anything else goes to onFailed, while the returned Subscription lets the
     * caller stop delivery of the result.
     */
    public Subscription lockJob(String token, LockJobRequestModel body, final JobDetailAvailableContract.LockJobCallback callback) {
        Timber.d("lockJob");
        return networkService.postLockJob(token, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<LockJobResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        // NetworkError derives both the response code and the fallback message
                        // from the throwable, with a new instance built for each value.
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel networkResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, networkResponse.getMsg());
                    }

                    @Override
                    public void onNext(LockJobResponseModel response) {
                        Timber.d("onNext");
                        // Only the body's status flag separates success from failure here. A false
                        // flag is reported with RESPONSE_CODE_FAILED rather than a code from
                        // NetworkError.
                        if (response.getStatus()) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Fetches the drivers and vehicles matching body and passes the whole
     * GetDriversAndVehiclesResponseModel to onSuccess when its status is true.
     */
    public Subscription getDriverAndVehicle(String token, GetDriversAndVehiclesRequestModel body, final AssignedJobContract.GetDriverAndVehicleCallback callback) {
        Timber.d("getDriverAndVehicle");
        return networkService.getDriversAndVehicles(token, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<GetDriversAndVehiclesResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel networkResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, networkResponse.getMsg());
                    }

                    @Override
                    public void onNext(GetDriversAndVehiclesResponseModel response) {
                        Timber.d("onNext");
                        if (response.getStatus()) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends a reassignment and reports through the same GetDriverAndVehicleCallback as
     * getDriverAndVehicle, since the reassign call also answers with a
     * GetDriversAndVehiclesResponseModel. A caller sharing one callback for both cannot tell the
     * two results apart by type.
     */
    public Subscription reassignJob(String token, ReassignRequestModel body, final AssignedJobContract.GetDriverAndVehicleCallback callback) {
        Timber.d("reassignJob");
        return networkService.reassignJob(token, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<GetDriversAndVehiclesResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel networkResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, networkResponse.getMsg());
                    }

                    @Override
                    public void onNext(GetDriversAndVehiclesResponseModel response) {
                        Timber.d("onNext");
                        // Status handling matches getDriverAndVehicle: true forwards the model,
                        // false sends RESPONSE_CODE_FAILED with the server message.
                        if (response.getStatus()) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Accepts a job; on success the server's DefaultResponseModel is passed through rather than
     * dropped, so the caller can read its message.
     */
    public Subscription acceptJob(String token, AcceptJobRequestModel body, final AssignedJobContract.AcceptJobCallback callback) {
        Timber.d("acceptJob");
        return networkService.acceptJob(token, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<DefaultResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel networkResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, networkResponse.getMsg());
                    }

                    @Override
                    public void onNext(DefaultResponseModel response) {
                        Timber.d("onNext");
                        if (response.getStatus()) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Re-accepts a job with a ReacceptRequestModel and reports through the same AcceptJobCallback
     * as acceptJob, with identical status and error handling.
     */
    public Subscription reacceptJob(String token, ReacceptRequestModel body, final AssignedJobContract.AcceptJobCallback callback) {
        Timber.d("reacceptJob");
        return networkService.reacceptJob(token, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<DefaultResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel networkResponse = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, networkResponse.getMsg());
                    }

                    @Override
                    public void onNext(DefaultResponseModel response) {
                        Timber.d("onNext");
                        if (response.getStatus()) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, response.getMsg());
                        }
                    }
                });
    }
}
