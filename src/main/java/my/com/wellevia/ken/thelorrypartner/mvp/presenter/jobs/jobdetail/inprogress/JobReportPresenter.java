/*
 * Drives a job report screen: it loads the list of report reasons, uploads photos one at a time,
 * and submits the chosen reason with a comment and the uploaded photo ids. setView must run first,
 * since it builds both repositories and the subscription set that every other method uses. Each
 * network call shows the loading dialog, and its callback hides it again. The callback then
 * updates the view, logs the user out on the unauthorized error code, or shows a toast. Photos
 * receive their server id in uploadImage, and uploadReport later sends only photos that have such
 * an id, together with the reason stored by setSelectedReport. unSubscribe detaches the view so
 * that late callbacks do nothing.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.jobs.jobdetail.inprogress;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.inprogress.UpdateStatusRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.report.PhotosModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.report.reportlist.ReportItemModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.report.reportlist.ReportListResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.uploadimage.ImageUploadResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.uploadimage.request.ImageUploadModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.uploadimage.request.ImageUploadRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.JobReportContact;
import my.com.wellevia.ken.thelorrypartner.repository.inprogress.InProgressRepository;
import my.com.wellevia.ken.thelorrypartner.repository.uploadimage.ImageUploadRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;
import my.com.wellevia.ken.thelorrypartner.utils.ImageUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class JobReportPresenter implements JobReportContact.Presenter {

    private SharedPrefManagerV sharedPrefManager;
    private ImageUploadRepository repository;
    private InProgressRepository inProgressRepository;
    private JobReportContact.View view;
    private CompositeSubscription subscriptions;
    private String jobId, addressId;
    /**
     * Reason picked from the list; it stays null until setSelectedReport is called, and
     * uploadReport refuses to submit while it is null.
     */
    private ReportItemModel selectedReport = null;
    /**
     * Coordinates are kept as strings and sent as they are with the report request.
     */
    private String lat, lng;

    @Override
    public void setView(JobReportContact.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkServiceV, String jobId,
                        String addressId, String lat, String lng) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;
        this.repository = new ImageUploadRepository(networkServiceV);
        this.inProgressRepository = new InProgressRepository(networkServiceV);

        subscriptions = new CompositeSubscription();
        this.jobId = jobId;
        this.addressId = addressId;
        // Null or empty coordinates become "0.0" so the request always carries a value; for
        // example lat "" is stored as "0.0", while a non-empty value is kept unchanged.
        this.lat = TextUtils.isEmpty(lat) ? "0.0" : lat;
        this.lng = TextUtils.isEmpty(lng) ? "0.0" : lng;
    }

    /**
     * Callbacks can arrive after unSubscribe has nulled the view, so every UI call in the
     * callbacks is guarded by this check.
     */
    private boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void setupList() {
        if (isViewAttached())
            view.toggleLoadingDialog(true);

        Subscription subscription = inProgressRepository.getReport(sharedPrefManager.getToken(),
                new JobReportContact.GetReportListCallback() {
                    @Override
                    public void onSuccess(ReportListResponseModel response) {
                        if (isViewAttached()) {
                            view.toggleLoadingDialog(false);
                            // Builds one flat list with a header item before each group. For
                            // example, 2 failed, 1 delayed and 0 issue reasons give 6 items: the
                            // Failed header, 2 items, the Delay header, 1 item, then the Issue
                            // header alone. Each header has id "0" and only a category set.
                            List<ReportItemModel> list = new ArrayList<>();
                            ReportItemModel failed = new ReportItemModel();
                            failed.setId("0");
                            failed.setCategory("Failed");
                            list.add(failed);
                            list.addAll(response.getReturn().getFailed());
                            ReportItemModel delay = new ReportItemModel();
                            delay.setId("0");
                            delay.setCategory("Delay");
                            list.add(delay);
                            list.addAll(response.getReturn().getDelayed());
                            ReportItemModel issue = new ReportItemModel();
                            issue.setId("0");
                            issue.setCategory("Issue");
                            list.add(issue);
                            list.addAll(response.getReturn().getIssue());

                            view.assignList(list);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        if (isViewAttached()) {
                            view.toggleLoadingDialog(false);
                            // The unauthorized error code ends the session through view.logout;
                            // any other failure is only shown as a toast.
                            if (errorCode == AuthenticationUtils.UNAUTHORIZE_ERRORCODE)
                                view.logout(errorMessage);
                            else
                                view.showToast(errorMessage);
                        }
                    }
                });

        // Registered so that unSubscribe can cancel the request if the screen goes away first.
        subscriptions.add(subscription);
    }

    @Override
    public void uploadImage(final PhotosModel model) {
        Timber.d("uploadImage");
        if (isViewAttached())
            view.toggleLoadingDialog(true);

        // The request ties the image to this job and address; the belongs and type values are
        // fixed strings for this screen.
        ImageUploadRequestModel body = new ImageUploadRequestModel();
        body.setCostId(jobId);
        body.setAddressId(addressId);
        body.setBelongs("job");
        body.setType("address");

        ImageUploadModel image = new ImageUploadModel();
        image.setType("image/type");
        // The bitmap is encoded by ImageUtils here, in the calling method, before the upload
        // request is made.
        image.setImg(ImageUtils.encodeBitmap(model.getBitmap()));
        body.setImage(image);

        Subscription subscription = repository.uploadImages(sharedPrefManager.getToken(), body,
                new ImageUploadRepository.UploadImageCallback() {
                    @Override
                    public void onSuccess(ImageUploadResponseModel response) {
                        if (isViewAttached()) {
                            view.toggleLoadingDialog(false);
                            // A call that reaches onSuccess can still carry status false; then the
                            // server message is toasted and the photo is not added to the view.
                            if (response.getStatus()) {
                                // The attachment id is written back into the same PhotosModel the
                                // caller passed in. uploadReport later collects these ids, so a
                                // photo whose upload was rejected is not given an id here.
                                model.setId(String.valueOf(response.getReturn().getAttachmentId()));
                                view.addPhotosToView(model);
                            } else {
                                view.showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        if (isViewAttached()) {
                            view.toggleLoadingDialog(false);

                            if (errorCode == AuthenticationUtils.UNAUTHORIZE_ERRORCODE)
                                view.logout(errorMessage);
                            else
                                view.showToast(errorMessage);
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    @Override
    public void setSelectedReport(ReportItemModel model) {
        Timber.d("setSelectedReport %s", new Gson().toJson(model));
        selectedReport = model;
    }

    @Override
    public void uploadReport(List<PhotosModel> photos, String comments) {
        Timber.d("uploadReport comments");
        // Both validations run before the loading dialog is shown, so a rejected submit only
        // produces a toast and sends nothing.
        if (selectedReport == null) {
            view.showToast("Please choose reason for the report from list above.");
            return;
        }

        // The reason whose id parses to 11 requires a comment. The comment is trimmed first, so a
        // comment of only spaces counts as empty and is rejected.
        if (Integer.parseInt(selectedReport.getId()) == 11 && TextUtils.isEmpty(comments.trim())) {
            view.showToast("Please insert comment in text box above.");
            return;
        }

        if (isViewAttached())
            view.toggleLoadingDialog(true);

        UpdateStatusRequestModel body = new UpdateStatusRequestModel();
        body.setCostId(this.jobId);
        // The address id goes into the id field of the status request, while the job id goes into
        // the cost id.
        body.setId(addressId);
        body.setLat(lat);
        body.setLng(lng);
        body.setIncidentTypeId(this.selectedReport.getId());
        body.setRemark(comments);

        // Only photos with a non-empty id, which uploadImage fills in, are sent. For example,
        // three photos where one has no id produce two attachment ids.
        List<String> photosId = new ArrayList<>();
        for (PhotosModel model : photos)
            if (!TextUtils.isEmpty(model.getId()))
                photosId.add(model.getId());
        body.setAttachments(photosId);

        Timber.d("body %s", new Gson().toJson(body));

        Subscription subscription = inProgressRepository.updateReport(sharedPrefManager.getToken(),
                body, new JobReportContact.PostReportCallback() {
                    @Override
                    public void onSuccess(DefaultResponseModel model) {
                        Timber.d("onSuccess");
                        if (isViewAttached()) {
                            view.toggleLoadingDialog(false);
                            // The server message from the response is handed to the view's own
                            // onSuccess handler.
                            view.onSuccess(model.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        if (isViewAttached()) {
                            view.toggleLoadingDialog(false);

                            if (errorCode == AuthenticationUtils.UNAUTHORIZE_ERRORCODE)
                                view.logout(errorMessage);
                            else
                                view.showToast(errorMessage);
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        // Clearing the view makes any callback that still arrives skip all UI work; the null check
        // covers a call before setView has created the subscription set.
        view = null;
        if (subscriptions != null)
            subscriptions.unsubscribe();
    }
}
