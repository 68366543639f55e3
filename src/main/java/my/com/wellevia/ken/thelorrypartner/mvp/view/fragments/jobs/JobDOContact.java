/*
 * Serves a photo upload screen for one address. setView binds the view, preferences manager,
 * network service and address id. The presenter then fetches already uploaded photos, uploads
 * single images and submits the photo list with comments.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.report.PhotosModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public interface JobDOContact {
    interface View {
        void setupView(List<PhotosModel> photos);
        /**
         * Adds one photo at a time, in step with uploadImage, which also takes a single photo.
         */
        void addPhotosToView(PhotosModel photo);
        void toggleLoadingDialog(boolean show);
        void showToast(String message);
        void showSnackbar(String message, Utils.SnackBarType type);
        void onSuccess();
        void logout(String message);
    }

    interface Presenter {
        void setView(View view, SharedPrefManagerV preferenceManager, NetworkServiceV networkService, String addressId);
        void getUploadedDo();
        void uploadImage(PhotosModel photo);
        void updateDo(List<PhotosModel> photosModels, String comments);
        void unSubscribe();
    }
}
