/*
 * Collects a new company member's full name, short name, contact number, email, role and optional
 * avatar, and hands them to a DriverAddPresenter, which answers through the DriverAddContract.View
 * callbacks implemented here. onCreateView binds the views and builds the presenter with the host
 * MainActivityV's shared-preference manager and network service, so the fragment must already be
 * attached to a MainActivityV when its view is created. An avatar picked by camera or gallery
 * returns through onActivityResult, is shrunk on a background thread, then passed to the presenter
 * and shown. The camera's target Uri is carried across recreation in the saved-instance Bundle.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.company.driver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.company.driver.DriverAddPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.company.driver.DriverAddContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogChoosePhoto;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogViewImage;
import my.com.wellevia.ken.thelorrypartner.utils.ImageUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import timber.log.Timber;

/**
 * Register a new driver (or manager) of the company
 */
public class DriverAddFragment extends Fragment implements DriverAddContract.View {

    /**
     * Host activity, set only when the attach argument is a MainActivityV; every wait, snackbar,
     * back, dialog and logout call goes through it, so with any other host it stays null.
     */
    private MainActivityV activity;
    private DriverAddContract.Presenter presenter;
    /**
     * Non-null only while the photo chooser is open; its dismiss listener resets it to null, so
     * repeated taps open one chooser at a time.
     */
    private DialogChoosePhoto dialogChoosePhoto = null;
    /**
     * Same one-at-a-time rule for the avatar viewer, cleared by the viewer's dismiss callback.
     */
    private DialogViewImage dialogViewImage = null;
    /**
     * Uri the camera intent was told to write to; onActivityResult reads it for the camera request
     * instead of the result Intent's data.
     */
    private Uri imageUri;

    private ImageView ivDriverAvatar;
    private TextInputEditText etFullName, etShortName, etContactNumber, etEmail;
    private TextInputLayout inputLayoutFullName, inputLayoutShortName, inputLayoutContactNumber, inputLayoutEmail;
    private RadioGroup rgRole;

    /**
     * Kept beside the Context overload so the host is captured whichever of the two the framework
     * calls.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivityV) this.activity = (MainActivityV) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivityV) activity = (MainActivityV) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_driver_add, container, false);
        // Restores the camera Uri only when the field is still empty, so a value held by a
        // surviving instance wins over the saved copy; this lets a camera result that arrives
        // after recreation find its image.
        if (savedInstanceState != null && imageUri == null) imageUri = savedInstanceState.getParcelable("imageUri");
        ivDriverAvatar = rootView.findViewById(R.id.iv_driver_avatar);
        etFullName = rootView.findViewById(R.id.et_full_name);
        etShortName = rootView.findViewById(R.id.et_short_name);
        etContactNumber = rootView.findViewById(R.id.et_contact_number);
        etEmail = rootView.findViewById(R.id.et_email);
        inputLayoutFullName = rootView.findViewById(R.id.input_layout_full_name);
        inputLayoutShortName = rootView.findViewById(R.id.input_layout_short_name);
        inputLayoutContactNumber = rootView.findViewById(R.id.input_layout_contact_number);
        inputLayoutEmail = rootView.findViewById(R.id.input_layout_email);
        rgRole = rootView.findViewById(R.id.rg_role);

        // Caps the short name at ConstantsV.MAX_USERNAME_LENGTH characters while typing, so longer
        // text never reaches submit.
        etShortName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ConstantsV.MAX_USERNAME_LENGTH)});
        new Utils().setSoftKeyboardPushView(activity);

        // A new presenter is made for each view and released in onDestroyView.
        presenter = new DriverAddPresenter();
        presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService());

        rootView.findViewById(R.id.btn_back).setOnClickListener(v -> activity.onBackPressed());
        ivDriverAvatar.setOnClickListener(v -> presenter.viewAvatarImage());
        rootView.findViewById(R.id.btn_change_avatar).setOnClickListener(v -> presenter.selectAvatarImage());
        // Every field is trimmed first, so whitespace-only input arrives as an empty string; any
        // checked id other than the manager button, including none checked (-1), maps to the
        // driver group.
        rootView.findViewById(R.id.btn_submit).setOnClickListener(v -> presenter.submit(
                etFullName.getText().toString().trim(),
                etShortName.getText().toString().trim(),
                etContactNumber.getText().toString().trim(),
                etEmail.getText().toString().trim(),
                rgRole.getCheckedRadioButtonId() == R.id.rb_manager ? ConstantsV.USERGROUP_MANAGER : ConstantsV.USERGROUP_DRIVER));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unSubscribe();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same "imageUri" key that onCreateView reads back.
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    public void toggleWait(boolean show) {
        if (show) activity.showWait(null);
        else activity.removeWait();
    }

    @Override
    public void showSnackbar(String message, Utils.SnackBarType type) {
        activity.showSnack(message, type);
    }

    /**
     * Shows the returned message as a success snackbar and leaves the screen; driverId is only
     * logged.
     */
    @Override
    public void onSuccess(String message, Long driverId) {
        Timber.d("onSuccess driverId %s", driverId);
        showSnackbar(message, Utils.SnackBarType.SUCCESS);
        activity.onBackPressed();
    }

    @Override
    public void setFullNameError() {
        inputLayoutFullName.setError("Please insert full name.");
    }

    @Override
    public void setShortNameError() {
        inputLayoutShortName.setError("Please insert short name.");
    }

    @Override
    public void setContactNumberError() {
        inputLayoutContactNumber.setError("Please insert contact number.");
    }

    @Override
    public void setEmailError() {
        inputLayoutEmail.setError("Please insert email.");
    }

    /**
     * Disabling each error hides its text as well; a later setError with a message turns the error
     * display back on for that field.
     */
    @Override
    public void clearError() {
        inputLayoutFullName.setErrorEnabled(false);
        inputLayoutShortName.setErrorEnabled(false);
        inputLayoutContactNumber.setErrorEnabled(false);
        inputLayoutEmail.setErrorEnabled(false);
    }

    /**
     * Opens the chooser only if none is showing. The camera choice stores the Uri the camera will
     * write to; the gallery choice stores nothing because the picked image's Uri comes back in the
     * result Intent.
     */
    @Override
    public void selectAvatarImage() {
        if (dialogChoosePhoto == null) {
            dialogChoosePhoto = new DialogChoosePhoto();
            dialogChoosePhoto.showDialog(activity, dialog -> dialogChoosePhoto = null, new DialogChoosePhoto.DialogChoosePhotoCallback() {
                @Override
                public void onCamera() {
                    imageUri = new ImageUtils().getCameraIntent(DriverAddFragment.this);
                }

                @Override
                public void onGallery() {
                    new ImageUtils().getGalleryIntent(DriverAddFragment.this);
                }
            });
        }
    }

    @Override
    public void viewAvatarImage(Bitmap avatar) {
        if (dialogViewImage == null) {
            dialogViewImage = DialogViewImage.newInstance(avatar, null, () -> dialogViewImage = null);
            dialogViewImage.show(activity.getSupportFragmentManager(), DialogViewImage.class.getSimpleName());
        }
    }

    @Override
    public void logout(String message) {
        activity.logout(message);
    }

    /**
     * Any result other than RESULT_OK, such as a cancel, is ignored. The resize task runs on the
     * shared thread pool; its callback gives the smaller bitmap to the presenter whether or not
     * the fragment is still added, but draws it only while added. An IOException while reading
     * ends in the default error snackbar.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult requestCode " + requestCode + " resultCode " + resultCode);
        if (resultCode != Activity.RESULT_OK) return;
        try {
            // Only ImageUtils.RECEIPT_CAMERA uses the stored camera Uri; every other request code
            // is read as a gallery pick from the Intent's data Uri.
            Uri uri = requestCode == ImageUtils.RECEIPT_CAMERA ? imageUri : data.getData();
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
            if (bitmap != null) {
                new ImageUtils.resizeImageTask(bitmap, smallerBitmap -> {
                    presenter.setAvatarImage(smallerBitmap);
                    if (isAdded()) ImageUtils.setProfilePicture(activity, ivDriverAvatar, smallerBitmap);
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } catch (IOException e) {
            Timber.e(e);
            showSnackbar(getString(R.string.msg_error_default), Utils.SnackBarType.FAILED);
        }
    }
}
