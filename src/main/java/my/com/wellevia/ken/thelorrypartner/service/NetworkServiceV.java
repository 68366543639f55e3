/*
 * Declares the partner app's HTTP API as a Retrofit interface. Retrofit builds the implementation
 * at runtime, and each method becomes one request. The method and path come from the method's
 * annotation. Headers, path segments and query parameters come from its annotated arguments, and
 * the body object is serialized by the configured converter. Every method returns an RxJava 1
 * Observable, so no request is sent until a caller subscribes, and the parsed response or the
 * error arrives through that subscription. Most calls pass a string as a header named token; the
 * login, sign-up, password-recovery, states, announcement and FAQ calls send none.
 */
package my.com.wellevia.ken.thelorrypartner.service;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import my.com.wellevia.ken.thelorrypartner.mvp.model.SwitchVersionBodyRequest;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.AccountResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.bankinfo.BankInformationRequestBody;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.bankinfo.update.BankListResponseBody;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.changepassword.ChangePasswordRequest;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.company.driverdetail.DriverDetailsResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.company.vehicledetail.VehicleDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.document.DocumentUploadResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.drivers.add.request.DriverAddRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.drivers.add.response.DriverAddResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.drivers.list.DriversResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.profile.CompanyInfoProfileResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.profile.personalinfo.PersonalInfoDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.brand.VehicleBrandResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.model.VehicleModelResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.request.VehicleAddRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.response.VehicleAddResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.spec.VehicleSpecResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.type.VehicleTypeResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.list.VehiclesResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.accept.AcceptJobRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.getdrivers.GetDriversAndVehiclesRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.getdrivers.response.GetDriversAndVehiclesResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.lockjob.request.LockJobRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.lockjob.response.LockJobResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.auth.UserModelV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.braintree.BrainTreeResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.estimated.DirectionEstimatedResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.forgotpassword.ForgotPasswordRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.help.GettingStartedResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.help.faq.detail.FaqResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.help.faq.list.FaqsResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.acceptJob.IkeaJobRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.availablevehicle.AvailableVehicleListResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.updatestatus.UpdateOnlineStatusRequest;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.inprogress.UpdateStatusRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.inprogress.job_do.ViewDoResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.joblist.JobListResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobsummary.JobSummaryResponseData;
import my.com.wellevia.ken.thelorrypartner.mvp.model.login.LoginRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.login.tokenregistration.FcmTokenRegistrationRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.notifications.notificationdetail.NotificationDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.notifications.notificationlist.request.NotificationListRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.notifications.notificationlist.response.NotificationListResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.pickupzone.PickupZoneListResponse;
import my.com.wellevia.ken.thelorrypartner.mvp.model.promotion.PromotionResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.reassigndriver.reaccept.ReacceptRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.reassigndriver.reassign.ReassignRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.report.reportlist.ReportListResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.request.DefaultRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.reponse.company.SignUpVendorResponse;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.reponse.getstates.StatesListResponse;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.reponse.individual.SignUpDriverResponse;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.company.SignUpVendorRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.request.individual.SignUpDriverRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.TopupDataRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.TopupRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.asiapay.TopupAsiapayResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.eghl.TopupEghlResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.gopay.cashout.GoPayCashoutRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.gopay.topup.TopupGoPayResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.paymentchecking.PaymentCheckingRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.totalcredit.TotalCreditResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistory.TransactionHistoryResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistoryb2b.TransactionHistoryB2BResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.uploadimage.ImageUploadResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.uploadimage.request.ImageUploadRequestModel;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Paths that start with a slash resolve against the root of the base URL's host and replace any
 * path the base URL has. Paths without one are appended to the base URL's path; these are the
 * braintree, pickup-zone, GoPay and Asiapay top-up and the two statement-download calls. For a
 * base URL whose path is /v1/, "/jobs/accept" resolves to /jobs/accept on that host but
 * "partner/braintree" resolves to /v1/partner/braintree. The two forms match only when the base
 * URL has no path.
 */
public interface NetworkServiceV {

    /**
     * Interface fields are implicitly public static final. No annotation refers to these strings,
     * so they matter only where a caller uses them to build the URL passed to getFaqList or
     * getFaqDetails.
     */
    String faqList = "/api/faq";
    /**
     * Ends with a slash, so appending an item identifier gives a path one segment deeper, e.g.
     * "/api/faq/item/" + "12" gives "/api/faq/item/12".
     */
    String faqDetails = "/api/faq/item/";

    /**
     * Sends the login body without a token header and deserializes the reply into the typed user
     * model. login further down posts the same body to the same path but keeps the reply as a Gson
     * JsonObject, so the two differ only in how the response is parsed.
     */
    @POST("/partner/login")
    Observable<UserModelV> loginV(@Body LoginRequestModel requestModel);

    /**
     * A null token makes Retrofit leave the header out rather than send an empty one, so the
     * request still goes out, just without the header.
     */
    @GET("/users/profile")
    Observable<AccountResponseModel> getAccountDetail(@Header("token") String token);

    /**
     * A null query argument is omitted from the URL, so each filter is optional. The list becomes
     * one repeated jobType[] parameter per element, e.g. ["a","b"] gives jobType[]=a&jobType[]=b,
     * and an empty or null list adds none.
     */
    @GET("/jobs/confirmed/")
    Observable<JobListResponseModel> getAssignedJobList(@Header("token") String token,
                                                        @Query("jobNumber") String jobNumber,
                                                        @Query("jobType[]") ArrayList<String> jobTypeList,
                                                        @Query("pickupStartDatetime") String fromDate,
                                                        @Query("pickupEndDatetime") String toDate);

    /**
     * Same query shape as the confirmed-jobs call, sent to the available-jobs path. Both return
     * JobListResponseModel, so callers can handle either reply the same way.
     */
    @GET("/jobs/available/")
    Observable<JobListResponseModel> getAvailableJobList(@Header("token") String token,
                                                         @Query("jobNumber") String jobNumber,
                                                         @Query("jobType[]") ArrayList<String> jobTypeList,
                                                         @Query("pickupStartDatetime") String fromDate,
                                                         @Query("pickupEndDatetime") String toDate);

    /**
     * Built like the two list calls above; only the path differs. The trailing slash on all three
     * paths is sent as part of the URL.
     */
    @GET("/jobs/completed/")
    Observable<JobListResponseModel> getCompletedJobListSearch(@Header("token") String token,
                                                               @Query("jobNumber") String jobNumber,
                                                               @Query("jobType[]") ArrayList<String> jobTypeList,
                                                               @Query("pickupStartDatetime") String fromDate,
                                                               @Query("pickupEndDatetime") String toDate);

    /**
     * Takes no filters; only the token header varies between calls, and the reply uses the same
     * list model as the filtered calls.
     */
    @GET("/jobs/inprogress")
    Observable<JobListResponseModel> getInProgressJobList(@Header("token") String token);

    @GET("/jobs/{job_id}/{consumerVersion}")
    Observable<JobDetailResponseModel> getJobDetail(@Header("token") String token,
                                                    @Path("job_id") String job_id,
                                                    @Path("consumerVersion") String customerVersion);

    /**
     * Because encoded is left false, Retrofit percent-encodes the id before putting it into the
     * path.
     */
    @GET("/partner/v3/driver/profile/{driverId}")
    Observable<DriverDetailsResponseModel> getDriverDetail(@Header("token") String token,
                                                           @Path("driverId") String driverId);

    /**
     * Counterpart of getDriverDetail for vehicles, with the same path shape keyed by vehicleId.
     */
    @GET("/partner/v3/vehicle/profile/{vehicleId}")
    Observable<VehicleDetailResponseModel> getVehicleDetail(@Header("token") String token,
                                                            @Path("vehicleId") String vehicleId);

    /**
     * getVehicleSpecs needs a type string for its path, so a type value must be known before specs
     * can be requested.
     */
    @GET("/partner/v3/vehicle/type")
    Observable<VehicleTypeResponseModel> getVehicleType(@Header("token") String token);

    /**
     * The type string is placed in the middle of the path, before /specs, and must not be null.
     */
    @GET("/partner/v3/vehicle/type/{vehicleType}/specs")
    Observable<VehicleSpecResponseModel> getVehicleSpecs(@Header("token") String token,
                                                         @Path("vehicleType") String vehicleType);

    /**
     * Mirrors the type-to-specs pair: getVehicleBrand lists brands, and a brand string goes into
     * this path to fetch that brand's models.
     */
    @GET("/partner/v3/vehicle/brand/{vehicleBrand}/models")
    Observable<VehicleModelResponseModel> getVehicleModel(@Header("token") String token,
                                                          @Path("vehicleBrand") String vehicleBrand);

    @GET("/partner/v3/vehicle/brands")
    Observable<VehicleBrandResponseModel> getVehicleBrand(@Header("token") String token);

    /**
     * Returns only the generic response model, so success or failure is read from that model's
     * fields or from the HTTP error.
     */
    @POST("/jobs/accept")
    Observable<DefaultResponseModel> acceptJob(@Header("token") String token,
                                               @Body AcceptJobRequestModel acceptJobRequestModel);

    /**
     * Each braintree call takes the generic DefaultRequestModel, returns BrainTreeResponseModel
     * and uses a path without a leading slash, so it resolves under the base URL's path.
     */
    @POST("partner/braintree/createCustomer")
    Observable<BrainTreeResponseModel> addNewBankCard(@Header("token") String token,
                                                         @Body DefaultRequestModel defaultRequestModel);

    /**
     * updateDo and getUploadDo both post UpdateStatusRequestModel. This one goes to the confirm
     * path; getUploadDo uses POST rather than GET to read, so its request data travels in the
     * body.
     */
    @POST("/jobs/confirm/do")
    Observable<DefaultResponseModel> updateDo(@Header("token") String token,
                                              @Body UpdateStatusRequestModel defaultRequestModel);

    @POST("/jobs/view/do")
    Observable<ViewDoResponseModel> getUploadDo(@Header("token") String token,
                                              @Body UpdateStatusRequestModel defaultRequestModel);

    /**
     * The delete, edit, submit and card-info calls differ only in path. The shared request type
     * gives no compile-time check that the fields each path expects are set.
     */
    @POST("partner/braintree/deleteToken")
    Observable<BrainTreeResponseModel> deleteBankCard(@Header("token") String token,
                                                      @Body DefaultRequestModel defaultRequestModel);

    @POST("partner/braintree/editCreditCard")
    Observable<BrainTreeResponseModel> editBankCard(@Header("token") String token,
                                                      @Body DefaultRequestModel defaultRequestModel);

    @POST("partner/braintree")
    Observable<BrainTreeResponseModel> submitPayment(@Header("token") String token,
                                                     @Body DefaultRequestModel defaultRequestModel);

    @POST("partner/braintree/getCardInfo")
    Observable<BrainTreeResponseModel> getBankCardInfo(@Header("token") String token,
                                                     @Body DefaultRequestModel defaultRequestModel);

    /**
     * Like the other braintree calls, it sends both the token header and the generic body.
     */
    @POST("partner/braintree/getToken")
    Observable<BrainTreeResponseModel> getBrainTreeToken(@Header("token") String token,@Body DefaultRequestModel defaultRequestModel);

    /**
     * The five status calls post the same UpdateStatusRequestModel and differ only in path: start,
     * ontheway, reach, complete and fail. The extra parentheses around each path are a
     * parenthesized constant and change nothing.
     */
    @POST(("/jobs/status/start"))
    Observable<DefaultResponseModel> updateStatusStart(@Header("token") String token,
                                                       @Body UpdateStatusRequestModel updateStatusRequest);

    @POST(("/jobs/status/ontheway"))
    Observable<DefaultResponseModel> updateStatusOnTheWay(@Header("token") String token,
                                                          @Body UpdateStatusRequestModel updateStatusRequest);

    @POST(("/jobs/status/reach"))
    Observable<DefaultResponseModel> updateStatusReach(@Header("token") String token,
                                                       @Body UpdateStatusRequestModel updateStatusRequest);

    @POST(("/jobs/status/complete"))
    Observable<DefaultResponseModel> updateStatusComplete(@Header("token") String token,
                                                          @Body UpdateStatusRequestModel updateStatusRequest);

    /**
     * The method name says report, but the path is /jobs/status/fail; the path is what the server
     * receives.
     */
    @POST(("/jobs/status/fail"))
    Observable<DefaultResponseModel> updateStatusReport(@Header("token") String token,
                                                        @Body UpdateStatusRequestModel updateStatusRequest);

    /**
     * Sends no token header, so it can be called before any login.
     */
    @POST("/user/forgotPassword")
    Observable<DefaultResponseModel> forgotPassword(@Body ForgotPasswordRequestModel forgotPasswordRequestModel);

    /**
     * Images travel inside the serialized body object, not as multipart parts, so their encoding
     * is whatever ImageUploadRequestModel holds when the converter writes it.
     */
    @POST("/attachments/upload")
    Observable<ImageUploadResponseModel> uploadImages(@Header("token") String token,
                                                      @Body ImageUploadRequestModel imageUploadRequestModel);

    /**
     * Returns LockJobResponseModel rather than the generic model, so callers can read
     * lock-specific fields.
     */
    @POST("/jobs/lock")
    Observable<LockJobResponseModel> postLockJob(@Header("token") String token,
                                                 @Body LockJobRequestModel lockJobRequestModel);

    /**
     * Despite its get-style name this is a POST to /jobs/assign. reassignJob below returns the
     * same drivers-and-vehicles model from /jobs/reassign.
     */
    @POST("/jobs/assign")
    Observable<GetDriversAndVehiclesResponseModel> getDriversAndVehicles(@Header("token") String token,
                                                                       @Body GetDriversAndVehiclesRequestModel getDriversRequestModel);

    @POST("/jobs/reassign")
    Observable<GetDriversAndVehiclesResponseModel> reassignJob(@Header("token") String token,
                                                             @Body ReassignRequestModel reassignRequestModel);

    /**
     * Reaccept returns only the generic response.
     */
    @POST("/jobs/reaccept")
    Observable<DefaultResponseModel> reacceptJob(@Header("token") String token,
                                                 @Body ReacceptRequestModel reacceptRequestModel);

    /**
     * Sent without a token; a null country drops the query parameter.
     */
    @GET("/states")
    Observable<StatesListResponse> getStatesList(@Query("country") String country);

    /**
     * Vendor sign-up and signUpDriver below both post under /partner/v3 without a token, each with
     * its own request and response models.
     */
    @POST("/partner/v3/vendor")
    Observable<SignUpVendorResponse> signUpVendor(@Body SignUpVendorRequestModel signUpVendorRequestModel);

    /**
     * The driver and vehicle add calls return typed add-response models, unlike the document
     * uploads that follow, which return the generic model.
     */
    @POST("/partner/v3/driver/add")
    Observable<DriverAddResponseModel> postAddDriver(@Header("token") String token,
                                                     @Body DriverAddRequestModel driverAddRequestModel);

    @POST("/partner/v3/vehicle/add")
    Observable<VehicleAddResponseModel> postAddVehicle(@Header("token") String token,
                                                       @Body VehicleAddRequestModel vehicleAddRequestModel);

    /**
     * The three document calls post the same model type to the driver, vehicle and vendor paths.
     * That model is named as a response but is serialized here as the request body, and
     * postUpdateProfileInfo reuses it too.
     */
    @POST("/partner/v3/document/driver")
    Observable<DefaultResponseModel> postDocumentDriver(@Header("token") String token,
                                                        @Body DocumentUploadResponseModel documentUploadResponseModel);

    @POST("/partner/v3/document/vehicle")
    Observable<DefaultResponseModel> postDocumentVehicle(@Header("token") String token,
                                                         @Body DocumentUploadResponseModel documentUploadResponseModel);

    @POST("/partner/v3/document/vendor")
    Observable<DefaultResponseModel> postDocumentVendor(@Header("token") String token,
                                                        @Body DocumentUploadResponseModel documentUploadResponseModel);

    /**
     * updateOnlineStatus and updateGpsLocation post the same UpdateOnlineStatusRequest type to
     * different paths, so one model type serves both.
     */
    @POST("/users/status")
    Observable<DefaultResponseModel> updateOnlineStatus(@Header("token") String token,
                                                        @Body UpdateOnlineStatusRequest updateOnlineStatusRequest);

    @POST("/partner/v3/driver/gps")
    Observable<DefaultResponseModel> updateGpsLocation(@Header("token") String token,
                                                       @Body UpdateOnlineStatusRequest updateOnlineStatusRequest);

    @POST("/partner/v3/driver")
    Observable<SignUpDriverResponse> signUpDriver(@Body SignUpDriverRequestModel signUpDriverRequestModel);

    /**
     * The company, drivers, vehicles and personal-details reads are each a token-only GET with its
     * own response model.
     */
    @GET("/vendors/profile")
    Observable<CompanyInfoProfileResponseModel> getCompanyProfile(@Header("token") String token);

    @GET("/users/drivers")
    Observable<DriversResponseModel> getDrivers(@Header("token") String token);

    @GET("/users/tranports")
    Observable<VehiclesResponseModel> getVehicles(@Header("token") String token);

    @GET("/users/details")
    Observable<PersonalInfoDetailResponseModel> getPersonalProfile(@Header("token") String token);

    /**
     * Incident types are fetched with a token-only GET; getTutorialList below works the same way.
     */
    @GET("/partner/v3/incident/getIncidentTypes")
    Observable<ReportListResponseModel> getReportList(@Header("token") String token);

    @GET("/partner/v3/tutorial/getAllTutorials")
    Observable<GettingStartedResponseModel> getTutorialList(@Header("token") String token);

    /**
     * A POST with a body and no token header, so any request parameters for the list go in
     * NotificationListRequestModel rather than in the query string.
     */
    @POST("/announcements")
    Observable<NotificationListResponseModel> getNotificationList(@Body NotificationListRequestModel
                                                                              notificationListRequestModel);

    /**
     * Uses the singular /announcement with the id as a path segment and no token; a null id throws
     * before anything is sent.
     */
    @GET("/announcement/{id}")
    Observable<NotificationDetailResponseModel> getNotificationDetail(@Path("id") String id);


    @GET
    Observable<FaqsResponseModel> getFaqList(@Url String url,@Header("Accept")String headertype);

    /**
     * Same shape as getFaqList; the reply is parsed into the single-FAQ model.
     */
    @GET
    Observable<FaqResponseModel> getFaqDetails(@Url String url,@Header("Accept")String headertype);

    @GET
    Observable<DirectionEstimatedResponseModel> getEstimatedTime(@Url String url,
                                                                 @Header("token") String token,
                                                                 @Query("origin") String currentLocation,
                                                                 @Query("destination") String jobLocation,
                                                                 @Query("key") String key);

    /**
     * The response is declared as String, so the configured converters must be able to turn the
     * reply body into a String.
     */
    @POST("/partner/user/updateFcmToken")
    Observable<String> registerFcmToken(@Header("token") String token,
                                        @Body FcmTokenRegistrationRequestModel fcmTokenRegistrationRequestModel);

    /**
     * Posts the accept body to the dispatch path and returns the generic model.
     */
    @POST("/dispatch/acceptDispatchJob")
    Observable<DefaultResponseModel> acceptIkeaJob(@Header("token") String token,
                                                   @Body IkeaJobRequestModel ikeaJobRequestModel);

    @GET("/partner/v3/vehicles/ondemand")
    Observable<AvailableVehicleListResponseModel> getOnDemandVehicle(@Header("token") String token);

    /**
     * The profile update reuses the document model as its body.
     */
    @POST("/users/profile/update")
    Observable<DefaultResponseModel> postUpdateProfileInfo(@Header("token") String token,
                                                           @Body DocumentUploadResponseModel documentUploadResponseModel);

    /**
     * Password change needs the token, unlike forgotPassword above.
     */
    @POST("/users/password/update")
    Observable<DefaultResponseModel> postChangePassword(@Header("token") String token,
                                                         @Body ChangePasswordRequest changePasswordRequest);

    /**
     * The bank update posts with the token; getBankList below is a plain token GET.
     */
    @POST("/partner/v3/vendor/bank/update")
    Observable<DefaultResponseModel> postBankInformation(@Header("token") String token,
                                                        @Body BankInformationRequestBody bankInformationRequestBody);

    @GET("/partner/v3/bank/list")
    Observable<BankListResponseBody> getBankList(@Header("token") String token);

    /**
     * Setting and reading the pickup zone (getPickupZone below) both use relative paths starting
     * with partner/User, so they resolve under the base URL's path. The setter carries its data in
     * the generic DefaultRequestModel.
     */
    @POST("partner/User/setPickupZone")
    Observable<DefaultResponseModel> postPickUpZone(@Header("token") String token,@Body DefaultRequestModel defaultRequestModel);

    /**
     * The overview data comes back as a Gson JsonObject, so field access and type checks are left
     * to the caller.
     */
    @GET("/users/main")
    Observable<JsonObject> getOverviewDetails(@Header("token") String token);

    /**
     * Untyped twin of loginV: the reply stays a JsonObject, so callers read fields by name.
     */
    @POST("/partner/login")
    Observable<JsonObject> login(@Body LoginRequestModel requestModel);

    /**
     * The GoPay and Asiapay top-ups post TopupRequestModel to relative partner/credit paths. The
     * eGHL call below posts TopupDataRequestModel to /credits/topup/online. Each returns its own
     * gateway-specific model.
     */
    @POST("partner/credit/topup/gopay")
    Observable<TopupGoPayResponseModel> getGoPayRedirectUrl(@Header("token") String token, @Body TopupRequestModel topupInfo);

    @POST("partner/credit/topup/asiapay")
    Observable<TopupAsiapayResponseModel> getAsiapayRedirectUrl(@Header("token") String token, @Body TopupRequestModel topupInfo);

    @POST("/credits/topup/online")
    Observable<TopupEghlResponseModel> getEGHLRedirectUrl(@Header("token") String token, @Body TopupDataRequestModel topupInfo);

    /**
     * The balance is a token-only GET.
     */
    @GET("/credits/balance")
    Observable<TotalCreditResponseModel> getTotalCredit(@Header("token") String token);

    @GET("partner/User/getPickupZone")
    Observable<PickupZoneListResponse> getPickupZone(@Header("token") String token);

    /**
     * The manual receipt, cash-out and eGHL top-up calls all post TopupDataRequestModel; the GoPay
     * cash-out instead takes GoPayCashoutRequestModel.
     */
    @POST("/credits/topup/manual")
    Observable<DefaultResponseModel> postTopupReceipt(@Header("token") String token, @Body TopupDataRequestModel topupInfo);

    @POST("/credits/cashout")
    Observable<DefaultResponseModel> postCashout(@Header("token") String token, @Body TopupDataRequestModel topupInfo);

    @POST("/credits/cashout/gopay")
    Observable<DefaultResponseModel> postGoPayCashout(@Header("token") String token, @Body GoPayCashoutRequestModel topupInfo);

    /**
     * Month and year fill two path segments and must not be null. The trailing 0 and 1000 are
     * literals in the path, so callers cannot change them.
     */
    @GET("/credits/history/{month}/{year}/0/1000")
    Observable<TransactionHistoryResponseModel> getTransactionHistory(@Header("token") String token,
                                                                      @Path("month") String month,
                                                                      @Path("year") String year);


    /**
     * Filters by the startDate and endDate queries, each dropped when null, and parses the reply
     * into its own B2B model.
     */
    @GET("/jobs/payment/history")
    Observable<TransactionHistoryB2BResponseModel> getTransactionHistoryB2B(@Header("token") String token,
                                                                      @Query("startDate") String startDate,
                                                                      @Query("endDate") String endDate);

    @GET("partner/v3/credit/downloadTransactionHistory")
    Observable<ResponseBody> getTransactionHistoryStatement(@Header("token") String token,
                                                            @Query("startDate") String startDate,
                                                            @Query("endDate") String endDate,
                                                            @Query("country") String country);


    /**
     * Same raw-body handling as the statement call above, but with no country query and a path
     * without a leading slash.
     */
    @GET("jobs/payment/history/download")
    Observable<ResponseBody> getTransactionHistoryStatementB2B(@Header("token") String token,
                                                            @Query("startDate") String startDate,
                                                            @Query("endDate") String endDate);

    /**
     * Posts PaymentCheckingRequestModel and returns only the generic model, so the payment result
     * is read from its fields.
     */
    @POST("/credits/checking")
    Observable<DefaultResponseModel> getPaymentStatus(@Header("token") String token, @Body PaymentCheckingRequestModel topupInfo);

    /**
     * Sends SwitchVersionBodyRequest along with the token header.
     */
    @POST("/users/switch/version")
    Observable<DefaultResponseModel> switchVersion(@Header("token") String token, @Body SwitchVersionBodyRequest switchVersionBodyRequest);

    @GET("/partner/promotion/promotion")
    Observable<PromotionResponseModel> getPromotions(@Header("token") String token);

    /**
     * Takes a single filterType query; a null filter is left out of the URL.
     */
    @GET("/partner/v3/dashboard/job/summary")
    Observable<JobSummaryResponseData> getJobSummary(@Header("token") String token, @Query("filterType") String filterType);
}
