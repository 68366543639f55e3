/*
 * Lets the driver report an incident on a job by choosing an incident type, writing comments,
 * attaching photos from the camera or gallery, and sending it. onCreateView reads jobId,
 * addressId, lat and lng from the arguments. With a non-empty jobId it creates the presenter and
 * asks it to set up the list, and the presenter calls assignList back with the incident types.
 * Picked photos arrive in onActivityResult, are resized on a thread pool and handed to the
 * presenter for upload; they come back through addPhotosToView into the grid adapter. Save passes
 * the adapter's list and the comment text to the presenter, and onSuccess shows a snackbar and
 * leaves the screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.report.PhotosModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.report.reportlist.ReportItemModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.jobs.jobdetail.inprogress.JobReportPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.JobReportContact;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.JobImageAdapter;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogChoosePhoto;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.job.DialogReportList;
import my.com.wellevia.ken.thelorrypartner.utils.ImageUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import timber.log.Timber;

public class JobReportFragment extends Fragment implements JobReportContact.View {


    @BindView(R.id.et_comments)
    TextInputEditText etComments;
    @BindView(R.id.tv_selected_issue)
    TextView tvSelectedIssue;
    @BindView(R.id.layout_issue_list)
    RelativeLayout layoutIssueList;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title_report)
    TextView tvTitleReport;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.input_layout_comments)
    TextInputLayout tilComments;

    private Unbinder unbinder;

    public View rootView;
    private MainActivityV activity;
    /**
     * Null when no jobId was passed, which onDestroyView allows for.
     */
    private JobReportContact.Presenter presenter;
    /**
     * Created in assignList; it backs the four-column photo grid.
     */
    private JobImageAdapter jobPhotoAdapter;
    /**
     * Non-null while the photo chooser is open, which keeps showPhotosDialog from opening a second
     * one; the dismiss listener clears it.
     */
    private DialogChoosePhoto dialogPhotos = null;
    /**
     * The Uri the camera intent writes to. It is read back in onActivityResult and kept in the
     * instance state.
     */
    private Uri imageUri;

    public JobReportFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivityV) {
            this.activity = (MainActivityV) context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivityV) {
            this.activity = (MainActivityV) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_job_report, container, false);
        // Restored only when no value is already set. This covers the case where the fragment was
        // recreated while the camera app was in front, so the camera result can still be found.
        if (savedInstanceState != null && imageUri == null) imageUri = savedInstanceState.getParcelable("imageUri");
        unbinder = ButterKnife.bind(this, rootView);

        // ADJUST_NOTHING stops the window from resizing or panning when the keyboard opens.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        final Bundle args = getArguments();
        if (args != null) {
            tvTitle.setText(getResources().getString(R.string.tv_title_incidents));
            final String jobId = args.getString("jobId");
            final String addressId = args.getString("addressId");
            final String lat = args.getString("lat");
            final String lng = args.getString("lng");
            // An empty or missing jobId closes the screen by popping the back stack, just as a
            // missing bundle does.
            if (!TextUtils.isEmpty(jobId)) {

                presenter = new JobReportPresenter();
                presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService(), jobId,addressId,lat,lng);
                presenter.setupList();

                rv.setHasFixedSize(true);
                rv.setLayoutManager(new GridLayoutManager(activity, 4));

                // Losing focus on the comments field hides the keyboard.
                etComments.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            hideKeyboard(v);
                        }
                    }
                });

            } else {
                activity.getSupportFragmentManager().popBackStack();
            }
        } else {
            activity.getSupportFragmentManager().popBackStack();
        }

        return rootView;
    }

    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void assignList(final List<ReportItemModel> reportList) {
        Timber.d("assignList %s", new Gson().toJson(reportList));
        // Resets the label to the generic incident-type title; tapping the row opens the list
        // dialog with the same list.
        tvSelectedIssue.setText(getResources().getString(R.string.title_incident_type));
        layoutIssueList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReportListDialog(reportList);
            }
        });

        // The adapter starts with a single entry whose bitmap is null and id is empty.
        final List<PhotosModel> photos = new ArrayList<>();
        final PhotosModel modelNew = new PhotosModel();
        modelNew.setBitmap(null);
        modelNew.setId("");
        photos.add(modelNew);

        jobPhotoAdapter = new JobImageAdapter(this, activity, photos);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(jobPhotoAdapter);
    }

    @Override
    public void showReportListDialog(final List<ReportItemModel> reportList) {
        Timber.d("showReportListDialog");
        new DialogReportList().showDialog(this, reportList,
                new DialogReportList.DialogReportListCallback() {
                    @Override
                    public void onClick(ReportItemModel model) {
                        tvTitleReport.setText(model.getLogStatusName());
                        tilComments.setHelperTextEnabled(true);
                        tilComments.setHelperText(model.getDescription());
                        etComments.setHint(model.getDescription());
                        tvSelectedIssue.setText(model.getLogStatusName());

                        presenter.setSelectedReport(model);
                    }
                });

    }

    /**
     * Each choice shows the wait dialog first; onActivityResult removes it once it has handled the
     * result.
     */
    public void showPhotosDialog() {
        if (dialogPhotos == null) {
            dialogPhotos = new DialogChoosePhoto();
            dialogPhotos.showDialog(activity, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogPhotos = null;
                }
            }, new DialogChoosePhoto.DialogChoosePhotoCallback() {
                @Override
                public void onCamera() {
                    Timber.d("onCamera");
                    toggleLoadingDialog(true);
                    // The returned Uri is kept because the camera writes the photo there and
                    // onActivityResult reads it back from this field.
                    imageUri = new ImageUtils().getCameraIntent(JobReportFragment.this);
                }

                @Override
                public void onGallery() {
                    Timber.d("onGallery");
                    toggleLoadingDialog(true);
                    new ImageUtils().getGalleryIntent(JobReportFragment.this);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        Timber.d("onActivityResult requestCode " + requestCode + " resultCode " + resultCode);

        // Camera results are read from imageUri. Any other request code is treated as a gallery
        // pick and read from the intent's data Uri.
        if (resultCode == Activity.RESULT_OK) {
            try {
                Bitmap bitmap;
                if (requestCode == ImageUtils.RECEIPT_CAMERA) {
                    bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), imageUri);
                } else {
                    bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), intent.getData());
                }

                if (bitmap != null) {
                    Timber.d("bitmap != null");
                    // Resizing runs on AsyncTask.THREAD_POOL_EXECUTOR so it stays off the main
                    // thread. The callback closes the wait dialog and uploads the resized bitmap
                    // as a model with an empty id.
                    new ImageUtils.resizeImageTask(bitmap, new ImageUtils.ResizeImageCallback() {
                        @Override
                        public void onReturn(Bitmap bitmap) {
                            Timber.d("onReturn");
                            toggleLoadingDialog(false);

                            final PhotosModel model = new PhotosModel();
                            model.setId("");
                            model.setBitmap(bitmap);
                            presenter.uploadImage(model);
                        }
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    Timber.e("BITMAP IS NULL");
                    toggleLoadingDialog(false);
                }

            } catch (IOException e) {
                // A bitmap that fails to load only closes the wait dialog; no message is shown.
                e.printStackTrace();
                toggleLoadingDialog(false);
            }
        } else {
            // A cancelled or failed pick also closes the wait dialog opened when the choice was
            // made.
            toggleLoadingDialog(false);
        }
    }

    @Override
    public void addPhotosToView(PhotosModel photo) {
        Timber.d("addPhotosToView");
        // Called after an upload; jobPhotoAdapter must already exist, which assignList ensures.
        jobPhotoAdapter.addPhotos(photo);
    }

    @Override
    public void toggleLoadingDialog(boolean show) {
        if (show) {
            // The wait dialog is shown with a null message.
            activity.showWait(null);
        } else {
            activity.removeWait();
        }

    }

    @Override
    public void showToast(String message) {
        activity.showToast(message, Toast.LENGTH_LONG);
    }

    @Override
    public void onSuccess(String message) {
        Timber.d("onSuccess");
        activity.showSnack(message, Utils.SnackBarType.SUCCESS);
        // The screen closes only after a successful report; failures keep it open.
        activity.getSupportFragmentManager().popBackStack();
    }


    @Override
    public void logout(String message) {
        activity.logout(message);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving imageUri lets onCreateView restore it if the fragment is recreated before the
        // camera result arrives.
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers the case where no jobId was given and the presenter was never
        // built.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }


    @OnClick({R.id.btn_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                activity.getSupportFragmentManager().popBackStack();
                break;

            case R.id.btn_save:
                // Sends the adapter's current photo list and the comment text as typed; the
                // incident type was already given to the presenter when it was picked.
                presenter.uploadReport(jobPhotoAdapter.getList(),etComments.getText().toString());
                break;
        }
    }
}
