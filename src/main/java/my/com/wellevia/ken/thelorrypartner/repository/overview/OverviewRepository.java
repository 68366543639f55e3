/*
 * Loads the dashboard overview and the job summary through NetworkServiceV and hands the results
 * to callbacks on the Android main thread. getOverviewDetail receives raw JSON rather than a
 * mapped model. Its onNext builds an OverviewReturnResponseModel section by section, using
 * org.json to check whether a section is present and Gson to map it. getJobSummary follows the
 * plain pattern: transport errors go through NetworkError, a false status becomes
 * RESPONSE_CODE_FAILED, and a true status forwards only the return payload. Both methods return
 * the live Subscription so the caller can unsubscribe.
 */
package my.com.wellevia.ken.thelorrypartner.repository.overview;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobsummary.JobSummaryResponseData;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobsummary.JobSummaryReturnResponseData;
import my.com.wellevia.ken.thelorrypartner.mvp.model.overview.IkeaQueueResponse;
import my.com.wellevia.ken.thelorrypartner.mvp.model.overview.IkeaSelectedVehicle;
import my.com.wellevia.ken.thelorrypartner.mvp.model.overview.MainScreen;
import my.com.wellevia.ken.thelorrypartner.mvp.model.overview.OverviewReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.overview.PickupZone;
import my.com.wellevia.ken.thelorrypartner.mvp.model.overview.T4BIncentiveModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.overview.WhatsNextResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.DashboardContract;
import my.com.wellevia.ken.thelorrypartner.repository.NetworkError;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class OverviewRepository {

    /**
     * Source of the request Observables; it is set once by the constructor.
     */
    private NetworkServiceV networkService;

    public OverviewRepository(NetworkServiceV networkService) {
        this.networkService = networkService;
    }

    public Subscription getOverviewDetail(String token, final DashboardContract.OverviewDetailsCallback callback) {
        Timber.d("getOverviewDetail");
        // Requests run on a new thread and results are observed on the main thread.
        // onErrorResumeNext re-raises the same throwable, so transport failures land in onError
        // below.
        return networkService.getOverviewDetails(token).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel defaultResponseModel = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, defaultResponseModel.getMsg());
                    }

                    @Override
                    public void onNext(JsonObject responseModel) {
                        Timber.d("onNext");
                        Gson gson = new Gson();
                        try {
                            // status must be a JSON boolean. toString yields JSON text, so true
                            // gives "true", which parses as true, while a string value "true"
                            // keeps its quotes and parseBoolean reads it as false. msg is also
                            // kept in JSON text form, so a string message keeps its surrounding
                            // quotes when it is passed to onFailed.
                            String status = responseModel.getAsJsonPrimitive("status").toString();
                            String msg = responseModel.getAsJsonPrimitive("msg").toString();
                            String returnJson = responseModel.getAsJsonObject("return").toString();
                            // The return object is re-read with org.json so that each section
                            // below can be tested with isNull and fetched with getString or
                            // getJSONObject.
                            JSONObject jsonObject = new JSONObject(returnJson);

                            if(Boolean.parseBoolean(status)) {
                                OverviewReturnResponseModel returnResp = new OverviewReturnResponseModel();
                                // optString gives an empty string when main_screen is absent, and
                                // Gson maps empty input to null, so the main screen can be null.
                                MainScreen mainScreen = gson.fromJson(jsonObject.optString("main_screen"), MainScreen.class);
                                returnResp.setMainScreen(mainScreen);

                                IkeaQueueResponse ikeaQueueResponse = new IkeaQueueResponse();
                                // getString throws JSONException when ikea_queue is missing, which
                                // fails the whole overview through the outer catch. A value of
                                // false (boolean or string) produces a placeholder with a blank
                                // name and location and a queue number of 0. Any other value is
                                // mapped by Gson.
                                String ikeaQueue = jsonObject.getString("ikea_queue");
                                if(ikeaQueue.equals("false")) {
                                    ikeaQueueResponse.setQueueLocation("");
                                    ikeaQueueResponse.setQueueName("");
                                    ikeaQueueResponse.setQueueNo(0);
                                } else {
                                    ikeaQueueResponse = gson.fromJson(ikeaQueue, IkeaQueueResponse.class);
                                }
                                returnResp.setIkeaQueue(ikeaQueueResponse);

                                IkeaSelectedVehicle ikeaSelectedVehicle;
                                Timber.e("return %s", jsonObject.optJSONObject("ikea_selected_vehicle"));
                                // isNull is true both for a missing key and for a JSON null, and
                                // either case leaves the selected vehicle null.
                                if(!jsonObject.isNull("ikea_selected_vehicle")) {
                                    Timber.d("ikea_selected_vehicle != null");
                                    ikeaSelectedVehicle = gson.fromJson(jsonObject.optString("ikea_selected_vehicle"), IkeaSelectedVehicle.class);
                                } else {
                                    Timber.d("ikea_selected_vehicle == null");
                                    ikeaSelectedVehicle = null;
                                }
                                returnResp.setIkeaSelectedVehicle(ikeaSelectedVehicle);
                                // An inner catch keeps a missing or non-object whats_next from
                                // failing the call: getJSONObject throws, and whatsNext is set to
                                // null while the later sections still run.
                                try {
                                    Timber.d("whats_next != null");
                                    WhatsNextResponseModel whatsNextResp = gson.fromJson(jsonObject.getJSONObject("whats_next").toString(), WhatsNextResponseModel.class);
                                    // A null booking type is replaced with an empty string, so
                                    // readers of whatsNext can compare the value without a null
                                    // check.
                                    if(whatsNextResp.getBookingType() == null) {
                                        whatsNextResp.setBookingType("");
                                    }
                                    returnResp.setWhatsNext(whatsNextResp);
                                } catch (JSONException e) {
                                    Timber.e("whats_next == null");
                                    e.printStackTrace();
                                    returnResp.setWhatsNext(null);
                                }

                                // A missing from, to or total_completed_jobs makes getString throw
                                // JSONException, which fails the whole overview even though the
                                // earlier sections parsed. getString also turns a number into
                                // text, so a count of 12 or "12" both parse to 12. When the
                                // section is absent, no incentive model is set.
                                if(!jsonObject.isNull("t4b_incentive")) {
                                    Timber.e("t4b_incentive != null");
                                    JSONObject incentive = jsonObject.getJSONObject("t4b_incentive");
                                    T4BIncentiveModel t4BIncentiveModel = new T4BIncentiveModel();
                                    t4BIncentiveModel.setFrom(incentive.getString("from"));
                                    t4BIncentiveModel.setTo(incentive.getString("to"));
                                    t4BIncentiveModel.setTotalCompletedJobs(Integer.parseInt(incentive.getString("total_completed_jobs")));
                                    returnResp.setT4BIncentiveModel(t4BIncentiveModel);
                                } else {
                                    Timber.e("t4b_incentive == null");
                                }

                                // pickup_zone is optional; when it is missing or null,
                                // setPickupZone is not called.
                                if(!jsonObject.isNull("pickup_zone")){

                                    JSONObject pickup_zone = jsonObject.getJSONObject("pickup_zone");
                                    PickupZone pickupZone = gson.fromJson(pickup_zone.toString(), PickupZone.class);
                                    returnResp.setPickupZone(pickupZone);
                                }


                                // onSuccess fires only after every section above has been read
                                // without a JSONException.
                                callback.onSuccess(returnResp);
                            } else {
                                callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, new NetworkError(e).getMessage());
                        }
                    }
                });
    }

    /**
     * filterType is passed to the service alongside the token. Threading and error routing match
     * getOverviewDetail, but the response arrives already mapped.
     */
    public Subscription getJobSummary(String token, String filterType, final GetJobSummaryCallback callback) {
        Timber.e("getJobSummary");
        return networkService.getJobSummary(token, filterType).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<JobSummaryResponseData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel defaultResponseModel = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, defaultResponseModel.getMsg());
                    }

                    @Override
                    public void onNext(JobSummaryResponseData responseData) {
                        Timber.e("onNext");
                        if(responseData.getStatus()) {
                            // Only the return payload reaches onSuccess; the wrapper's status and
                            // msg are used only to choose between success and failure.
                            callback.onSuccess(responseData.getReturn());
                        } else {
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, responseData.getMsg());
                        }
                    }
                });
    }

    /**
     * For each emitted response, exactly one of these two methods is called: onSuccess with the
     * unwrapped payload, or onFailed with a response code and message.
     */
    public interface GetJobSummaryCallback{
        void onSuccess(JobSummaryReturnResponseData jobSummaryReturnResponseData);
        void onFailed(int responseCode, String msg);
    }
}
