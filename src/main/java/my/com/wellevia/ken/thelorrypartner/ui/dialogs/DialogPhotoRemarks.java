/*
 * Shows a list of photo attachments as a swipeable full-screen pager with a horizontal thumbnail
 * strip kept in step with it. newInstance puts a copy of the photos and the start index in the
 * arguments bundle, and onCreate reads both back. onCreateView links the two views both ways: a
 * tapped thumbnail moves the pager, and every page change highlights the matching thumbnail and
 * scrolls to it. The dismiss callback is held only in a field set by newInstance, and it fires
 * after the dialog closes.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.PhotoAttachment;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.PhotoRemarksDialogAdapter;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.PhotoRemarksThumbnailAdapter;

/**
 * Full screen pager of the remark photos with a strip of thumbnails
 */
public class DialogPhotoRemarks extends BaseDialogFragment {

    private MainActivityV activity;
    private List<PhotoAttachment> photos;
    private int startPosition;
    private DialogPhotoRemarksDismissCallback callback;
    private static final String ARG_PHOTOS = "photos";
    private static final String ARG_START_POSITION = "start_position";

    /**
     * Copies the list into an ArrayList because putSerializable needs a Serializable and a plain
     * List reference does not promise one. The callback cannot go into the bundle, so it is set on
     * the new instance directly.
     */
    public static DialogPhotoRemarks newInstance(MainActivityV activity, List<PhotoAttachment> photos, int startPosition, DialogPhotoRemarksDismissCallback callback) {
        DialogPhotoRemarks dialogPhotoRemarks = new DialogPhotoRemarks();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PHOTOS, new ArrayList<>(photos));
        args.putInt(ARG_START_POSITION, startPosition);
        dialogPhotoRemarks.setArguments(args);
        dialogPhotoRemarks.callback = callback;
        return dialogPhotoRemarks;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MyDialogTheme);
        activity = (MainActivityV) requireActivity();
        // The unchecked cast relies on newInstance having stored an ArrayList of PhotoAttachment
        // under ARG_PHOTOS. requireArguments throws if the fragment was built without arguments.
        photos = (List<PhotoAttachment>) requireArguments().getSerializable(ARG_PHOTOS);
        startPosition = requireArguments().getInt(ARG_START_POSITION);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_photo_remarks, container, false);
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        RecyclerView rvThumbnail = view.findViewById(R.id.rv_thumbnail);
        view.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());

        // The method reference sends a tapped thumbnail position straight to the pager. When that
        // changes the page, onPageSelected below updates the highlight.
        PhotoRemarksThumbnailAdapter thumbnailAdapter = new PhotoRemarksThumbnailAdapter(activity, photos, viewPager::setCurrentItem);
        rvThumbnail.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvThumbnail.setAdapter(thumbnailAdapter);

        viewPager.setAdapter(new PhotoRemarksDialogAdapter(getChildFragmentManager(), photos));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                thumbnailAdapter.setSelected(position);
                rvThumbnail.scrollToPosition(position);
            }
        });
        // The start page is set after the listener is added. ViewPager does not report a page that
        // is already current, so for a start index of 0 onPageSelected never fires, and the
        // thumbnail selection is set explicitly on the next line.
        viewPager.setCurrentItem(startPosition);
        thumbnailAdapter.setSelected(startPosition);
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs for any dismissal, whether from the close button, the back key or a programmatic
        // dismiss.
        super.onDismiss(dialog);
        if (callback != null) callback.onDismiss();
    }

    public interface DialogPhotoRemarksDismissCallback {
        void onDismiss();
    }
}
