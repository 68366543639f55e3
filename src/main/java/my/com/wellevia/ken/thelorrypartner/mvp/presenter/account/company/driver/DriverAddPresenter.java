/*
 * Collects a new driver's details and photo, checks them, and posts them to create the driver. The
 * photo kept by setAvatarImage decides whether tapping the avatar shows it or asks for one. submit
 * clears earlier errors and marks each empty field and a missing photo on the view. Only when all
 * four fields and the photo are present does it build the request and post it with the stored
 * token. The reply shows success with the new driver id, logs out on the unauthorized code, or
 * shows a failure snackbar; setView must run before any other call.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.company.driver;

import android.graphics.Bitmap;
import android.text.TextUtils;

import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.drivers.add.request.DriverAddRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.drivers.add.response.DriverAddResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.company.driver.DriverAddContract;
import my.com.wellevia.ken.thelorrypartner.repository.account.company.DriverRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;
import my.com.wellevia.ken.thelorrypartner.utils.ImageUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class DriverAddPresenter implements DriverAddContract.Presenter {

    private DriverAddContract.View view;
    private CompositeSubscription subscriptions;
    private DriverRepository driverRepository;
    private SharedPrefManagerV sharedPrefManager;
    /**
     * Null until setAvatarImage supplies a bitmap; passing null there resets it, so the next
     * submit stops at the photo check.
     */
    private Bitmap driverAvatar = null;

    @Override
    public void setView(DriverAddContract.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkServiceV) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;
        driverRepository = new DriverRepository(networkServiceV);
        subscriptions = new CompositeSubscription();
    }

    private boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void viewAvatarImage() {
        // With a photo chosen, tapping shows it; otherwise the picker opens. This reaches the view
        // directly, so it needs setView to have run and unSubscribe not yet.
        if (driverAvatar != null) {
            view.viewAvatarImage(driverAvatar);
        } else {
            view.selectAvatarImage();
        }
    }

    @Override
    public void setAvatarImage(Bitmap bitmap) {
        this.driverAvatar = bitmap;
    }

    @Override
    public void selectAvatarImage() {
        view.selectAvatarImage();
    }

    @Override
    public void submit(String fullName, String shortName, String contactNumber, String email, int role) {
        Timber.d("submit");
        if (isViewAttached()) {
            view.clearError();
        }
        // Runs before the send check so that all problems are shown together; for example, an
        // empty full name and a missing photo are both flagged in one submit.
        fieldValidation(fullName, shortName, contactNumber, email);
        // TextUtils.isEmpty treats null and "" alike, so a null field blocks the post just as an
        // empty one does, while a field of spaces passes.
        if (driverAvatar != null && !TextUtils.isEmpty(fullName) &&
                !TextUtils.isEmpty(shortName) && !TextUtils.isEmpty(contactNumber)
                && !TextUtils.isEmpty(email)) {
            if (isViewAttached()) {
                view.toggleWait(true);
            }
            DriverAddRequestModel model = new DriverAddRequestModel();
            model.setFullName(fullName);
            model.setShortName(shortName);
            model.setPhoneNumber(contactNumber);
            model.setEmail(email);
            // The role number is sent as its decimal text, for example 2 becomes "2".
            model.setRole(String.valueOf(role));
            if (driverAvatar != null) {
                // The bitmap is encoded through ImageUtils.encodeBitmap before it is set on the
                // request.
                model.setProfilePic(ImageUtils.encodeBitmap(driverAvatar));
            }
            Subscription addSubscription = driverRepository.postAddDriver(sharedPrefManager.getToken(), model, new DriverRepository.AddDriverCallback() {
                @Override
                public void onSuccess(DriverAddResponseModel model) {
                    if (isViewAttached()) {
                        view.toggleWait(false);
                        // The view receives the reply's message and the new driver id read from
                        // the reply's return part.
                        view.onSuccess(model.getMsg(), model.getReturn().getDriverId());
                    }
                }

                @Override
                public void onFailed(int code, String message) {
                    if (isViewAttached()) {
                        view.toggleWait(false);
                        if (code == AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                            view.logout(message);
                        } else {
                            view.showSnackbar(message, Utils.SnackBarType.FAILED);
                        }
                    }
                }
            });
            subscriptions.add(addSubscription);
        }

    }

    /**
     * Only reports problems to the view and returns nothing, so submit repeats the same checks to
     * decide whether to send. The photo message text is read from the app resources through
     * App.getApp().
     */
    private void fieldValidation(String fullName, String shortName, String contactNumber, String email) {
        if (driverAvatar == null) {
            view.showSnackbar(App.getApp().getResources().getString(R.string.title_please_upload_profile_photo), Utils.SnackBarType.FAILED);
        }
        if (TextUtils.isEmpty(fullName)) {
            view.setFullNameError();
        }
        if (TextUtils.isEmpty(shortName)) {
            view.setShortNameError();
        }
        if (TextUtils.isEmpty(contactNumber)) {
            view.setContactNumberError();
        }
        if (TextUtils.isEmpty(email)) {
            view.setEmailError();
        }


    }

    @Override
    public void unSubscribe() {
        view = null;
        if (subscriptions != null) subscriptions.unsubscribe();
    }
}
