/*
 * Manages the DO photos of one job address while a job is in progress: it fetches the photos
 * already uploaded, uploads new ones one at a time, and finally saves the collected attachment ids
 * with a remark. setView fixes the address id used by every request and builds both repositories
 * and the subscription holder, so it must be called before any other method. Each request shows
 * the loading dialog; on return it hides the dialog and then updates the view, logs out on the
 * unauthorized code, or shows the failure message. The id that uploadImage writes into a photo is
 * what updateDo later collects, which links the upload step to the save step.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.jobs.jobdetail.inprogress;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.inprogress.UpdateStatusRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.inprogress.job_do.DoImage;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.inprogress.job_do.ViewDoResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.report.PhotosModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.uploadimage.ImageUploadResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.uploadimage.request.ImageUploadModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.uploadimage.request.ImageUploadRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.JobDOContact;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.JobInProgressContract;
import my.com.wellevia.ken.thelorrypartner.repository.inprogress.InProgressRepository;
import my.com.wellevia.ken.thelorrypartner.repository.uploadimage.ImageUploadRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;
import my.com.wellevia.ken.thelorrypartner.utils.ImageUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class JobDOPresenter implements JobDOContact.Presenter {

    private JobDOContact.View view;
    private SharedPrefManagerV sharedPrefManager;
    private ImageUploadRepository repository;
    /**
     * Address id sent as the id or address id of every request this presenter makes.
     */
    private String addressId;

    private CompositeSubscription subscriptions;
    private InProgressRepository inProgressRepository;

    @Override
    public void setView(JobDOContact.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService, String addressId) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;
        this.repository = new ImageUploadRepository(networkService);
        this.inProgressRepository = new InProgressRepository(networkService);
        this.subscriptions = new CompositeSubscription();
        this.addressId = addressId;
    }

    private boolean isViewAttached(){
        return view != null;
    }

    @Override
    public void getUploadedDo() {
        Timber.d("getUploadedDo");
        if (isViewAttached()) view.toggleLoadingDialog(true);

        // The request body reuses UpdateStatusRequestModel with only the id set, here to the
        // address id.
        UpdateStatusRequestModel body = new UpdateStatusRequestModel();
        body.setId(addressId);
        Subscription subscription = inProgressRepository.viewDO(sharedPrefManager.getToken(),
                body ,
                new JobInProgressContract.ViewUploadedDOCallback() {
                    @Override
                    public void onSuccess(ViewDoResponseModel response) {
                        Timber.d("onSuccess");
                        if (isViewAttached()){
                            view.toggleLoadingDialog(false);

                            // Each returned DO image becomes a photo carrying only its attachment
                            // URL; no id is copied into it, so these entries count toward updateDo
                            // only if PhotosModel supplies an id of its own.
                            List<PhotosModel> photos = new ArrayList<>();
                            for(DoImage image: response.getReturn().getDoImages()){
                                Timber.d("Add %s",image.getId());
                                PhotosModel photo = new PhotosModel();
                                photo.setAttachment_url(image.getAttachmentUrl());
                                photos.add(photo);
                            }

                            Timber.d("Add default image.");
                            // A trailing entry with a null bitmap and an empty id is appended
                            // after the uploaded photos, so two stored images give a list of
                            // three. Its empty id keeps it out of the ids that updateDo sends.
                            PhotosModel model = new PhotosModel();
                            model.setBitmap(null);
                            model.setId("");
                            photos.add(model);
                            view.setupView(photos);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        Timber.d("onFailed");
                        if (isViewAttached()){
                            view.toggleLoadingDialog(false);
                            if (code == AuthenticationUtils.UNAUTHORIZE_ERRORCODE){
                                view.logout(message);
                            }else{
                                // On any failure other than the unauthorized code, the view is
                                // still told onSuccess before the message is shown in a failure
                                // snackbar.
                                view.onSuccess();
                                view.showSnackbar(message, Utils.SnackBarType.FAILED);
                            }
                        }
                    }
                }
        );
        subscriptions.add(subscription);
    }

    @Override
    public void uploadImage(PhotosModel photo) {
        Timber.d("uploadImage");
        if (isViewAttached()) view.toggleLoadingDialog(true);

        // The upload is tagged as belonging to a job with type do, against the same address id as
        // the other requests.
        ImageUploadRequestModel request = new ImageUploadRequestModel();
        request.setAddressId(addressId);
        request.setBelongs("job");
        request.setType("do");
        ImageUploadModel image = new ImageUploadModel();
        image.setType("image/type");
        ImageUtils utils = new ImageUtils();
        // The photo's bitmap is encoded by ImageUtils and placed in the image field of the
        // request.
        image.setImg(utils.encodeBitmap(photo.getBitmap()));
        request.setImage(image);
        Subscription subscription = repository.uploadImages(
                sharedPrefManager.getToken(),
                request,
                new ImageUploadRepository.UploadImageCallback() {
                    @Override
                    public void onSuccess(ImageUploadResponseModel response) {
                        Timber.d("onSuccess %s",new Gson().toJson(response));
                        if (isViewAttached()){
                            view.toggleLoadingDialog(false);
                            // The callback can still carry a false status; then the server message
                            // is shown and the photo is not added. On true, the returned
                            // attachment id becomes the photo's id, which updateDo later sends.
                            if (response.getStatus()){
                                photo.setId(String.valueOf(response.getReturn().getAttachmentId()));
                                view.addPhotosToView(photo);
                            }else{
                                view.showSnackbar(response.getMsg(), Utils.SnackBarType.FAILED);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (isViewAttached()){
                            view.toggleLoadingDialog(false);
                            if (code == AuthenticationUtils.UNAUTHORIZE_ERRORCODE){
                                view.logout(message);
                            }else{
                                view.showSnackbar(message, Utils.SnackBarType.FAILED);
                            }
                        }
                    }
                }
        );
        subscriptions.add(subscription);
    }

    @Override
    public void updateDo(List<PhotosModel> photosModels, String comments) {
        Timber.d("updateDo picture size %s",photosModels.size());
        Timber.d("updateDo comments %s",comments);

        // Only photos with a non-empty id are sent, so ids "12", "" and "34" produce the list 12,
        // 34. Null ids are skipped as well, since TextUtils.isEmpty treats null as empty.
        List<String> ids = new ArrayList<>();
        for (PhotosModel model: photosModels){
            if (!TextUtils.isEmpty(model.getId())){
                ids.add(model.getId());
            }
        }
        // When no id is left, no request is made and the user is asked to add a DO picture
        // instead.
        if (ids.size() != 0){
            if (isViewAttached()) view.toggleLoadingDialog(true);
            UpdateStatusRequestModel request = new UpdateStatusRequestModel();
            request.setId(addressId);
            request.setAttachments(ids);
            request.setRemark(comments);
            Timber.d("body %s",new Gson().toJson(request));
            Subscription subscription = inProgressRepository.updateDO(
                    sharedPrefManager.getToken(),
                    request,
                    new JobInProgressContract.JobInProgressCallback() {
                        @Override
                        public void onSuccess() {
                            Timber.d("onSuccess");
                            if (isViewAttached()){
                                view.toggleLoadingDialog(false);
                                view.onSuccess();
                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            if (isViewAttached()){
                                view.toggleLoadingDialog(false);
                                if (code == AuthenticationUtils.UNAUTHORIZE_ERRORCODE){
                                    view.logout(message);
                                }else{
                                    // A failed save is reported through a toast rather than the
                                    // snackbar used by the other requests.
                                    view.showToast(message);
                                }
                            }
                        }
                    }
            );
            subscriptions.add(subscription);
        }else{
            view.showToast("Please insert picture of DO before saving.");
        }
    }

    @Override
    public void unSubscribe() {
        // The view is cleared first so callbacks arriving afterwards do nothing; the null check
        // covers unSubscribe running before setView has created the holder.
        view = null;
        if (subscriptions != null){
            subscriptions.unsubscribe();
        }
    }
}
