/*
 * Screen for attaching delivery-order photos and a comment to one address of an in-progress job.
 * `onCreateView` binds the views, reads `addressId` from the arguments and creates a
 * `JobDOPresenter` that loads already-uploaded photos. If the id is missing it pops the back stack
 * instead. The presenter then drives the screen through the `JobDOContact.View` callbacks.
 * `setupView` creates the photo adapter, and `addPhotosToView` and the save button both rely on
 * that adapter. New photos come from a camera or gallery pick in `onActivityResult`, are resized
 * off the main thread and are passed to the presenter for upload.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.inprogress;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.report.PhotosModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.jobs.jobdetail.inprogress.JobDOPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.JobDOContact;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.JobImageAdapter;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogChoosePhoto;
import my.com.wellevia.ken.thelorrypartner.utils.ImageUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import timber.log.Timber;

public class JobDOFragment extends Fragment implements JobDOContact.View {

    /**
     * Created only when a non-empty `addressId` argument is present; otherwise it stays null.
     */
    private JobDOContact.Presenter presenter;

    @BindView(R.id.btn_save) Button btnSave;
    @BindView(R.id.et_comments) TextInputEditText etComments;
    @BindView(R.id.rv) RecyclerView rv;

    private Unbinder unbinder;
    private MainActivityV activity;
    private JobImageAdapter jobPhotoAdapter;
    /**
     * Destination URI of a pending camera capture. It is kept across instance-state saves so the
     * result can still be read if the fragment is recreated while the camera app is open.
     */
    private Uri imageUri;
    @BindView(R.id.tv_title_report)
    TextView tvTitleReport;

    public View rootView;

    public JobDOFragment(){

    }

    /**
     * Both attach callbacks store the host when it is a `MainActivityV`. Under any other host
     * `activity` stays null, and almost every method here dereferences it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof MainActivityV){
            activity = (MainActivityV)context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof MainActivityV){
            this.activity = (MainActivityV)activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_job_do, container, false);
        // Restores only when the field is still null, so a URI already held by a retained instance
        // is not overwritten.
        if (savedInstanceState != null && imageUri == null) imageUri = savedInstanceState.getParcelable("imageUri");
        unbinder = ButterKnife.bind(this, rootView);
        // With `SOFT_INPUT_ADJUST_NOTHING` the keyboard overlays the window instead of resizing or
        // panning it. This setting stays on the activity window after this fragment leaves.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        Bundle args = getArguments();
        if(args != null){
            String addressId = args.getString("addressId");
            if(!TextUtils.isEmpty(addressId)){
                tvTitleReport.setText(getString(R.string.title_upload_do));
                presenter = new JobDOPresenter();
                presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService(), addressId);
                presenter.getUploadedDo();
                // Hides the keyboard as soon as the comment box loses focus, because the window
                // does not adjust for it.
                etComments.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if(!hasFocus){
                            hideKeyboard(v);
                        }
                    }
                });
            }else{
                // Without a usable address id the screen leaves at once, but the inflated view is
                // still returned to the fragment manager.
                activity.getSupportFragmentManager().popBackStack();
            }
        }else{
            activity.getSupportFragmentManager().popBackStack();
        }

        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that the restore in `onCreateView` can recover the camera target.
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // presenter is only created when an address id was supplied
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }


    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * `btn_save` sends the adapter's current photo list and the comment text to
     * `presenter.updateDo`. `Objects.requireNonNull` throws if the edit text returns null text.
     */
    @OnClick({R.id.btn_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                activity.getSupportFragmentManager().popBackStack();
                break;
            case R.id.btn_save:
                presenter.updateDo(jobPhotoAdapter.getList(), Objects.requireNonNull(etComments.getText()).toString());
                break;
        }
    }

    @Override
    public void toggleLoadingDialog(boolean show) {
        if(show){
            activity.showWait(null);
        }else{
            activity.removeWait();
        }
    }

    @Override
    public void showSnackbar(String msg, Utils.SnackBarType type) {
        activity.showSnack(msg, type);
    }

    @Override
    public void showToast(String msg) {
        activity.showToast(msg, Toast.LENGTH_LONG);
    }

    @Override
    public void setupView(List<PhotosModel> photos) {
        Timber.d("setupView");
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new GridLayoutManager(activity, 4));
        jobPhotoAdapter = new JobImageAdapter(this, activity, photos);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(jobPhotoAdapter);
    }

    /**
     * Non-null while a chooser dialog is open, so repeated calls to `showPhotosDialog` open at
     * most one.
     */
    private DialogChoosePhoto dialogPhotos = null;

    public void showPhotosDialog() {
        if(dialogPhotos == null){
            dialogPhotos = new DialogChoosePhoto();
            dialogPhotos.showDialog(activity, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Cleared on dismiss so the next call can build a new dialog.
                    dialogPhotos = null;
                }
            }, new DialogChoosePhoto.DialogChoosePhotoCallback() {
                @Override
                public void onCamera() {
                    Timber.d("onCamera");
                    // The wait indicator goes up before the picker opens. It is taken down in
                    // `onActivityResult` on cancel or failure.
                    toggleLoadingDialog(true);
                    // The returned URI is where the camera writes the full-size image. It is read
                    // back from this field when the result arrives.
                    imageUri = new ImageUtils()
                            .getCameraIntent(JobDOFragment.this);
                }

                @Override
                public void onGallery() {
                    Timber.d("onGallery");
                    toggleLoadingDialog(true);
                    new ImageUtils().getGalleryIntent(JobDOFragment.this);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult requestCode " +  requestCode + " resultCode " +  resultCode);
        // Any non-OK result, such as the user backing out, only clears the wait indicator.
        if (resultCode == Activity.RESULT_OK) {
            try {
                Bitmap imageBitmap;
                // A camera result is read from the stored `imageUri` because the capture was
                // written there. Any other request code is treated as a gallery pick and read from
                // the returned intent's data URI.
                if(requestCode == ImageUtils.RECEIPT_CAMERA){
                    imageBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), imageUri);
                }else{
                    imageBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), data.getData());
                }

                if(imageBitmap != null){
                    Timber.d("bitmap != null");
                    // Resizing runs on the thread-pool executor, so several picks can be resized
                    // in parallel. The callback hands each result to the presenter as a new
                    // `PhotosModel`.
                    new ImageUtils.resizeImageTask(imageBitmap, new ImageUtils.ResizeImageCallback() {
                        @Override
                        public void onReturn(Bitmap bitmap) {
                            Timber.d("onReturn");
                            PhotosModel photo = new PhotosModel();
                            photo.setId("");
                            photo.setBitmap(bitmap);
                            presenter.uploadImage(photo);
                        }
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }else{
                    // A null bitmap or an `IOException` while decoding ends the attempt and only
                    // clears the wait indicator.
                    Timber.e("BITMAP IS NULL");
                    toggleLoadingDialog(false);
                }
            } catch (IOException e) {
                e.printStackTrace();
                toggleLoadingDialog(false);
            }
        }else{
            toggleLoadingDialog(false);
        }
    }

    @Override
    public void addPhotosToView(PhotosModel photo) {
        Timber.d("addPhotosToView");
        // Appends one uploaded photo to the adapter created in `setupView`.
        jobPhotoAdapter.addPhotos(photo);
    }

    @Override
    public void onSuccess() {
        Timber.d("onSuccess");
        // Called once saving succeeds and returns to the previous screen.
        activity.getSupportFragmentManager().popBackStack();
    }

    @Override
    public void logout(String msg) {
        activity.logout(msg);
    }
}
