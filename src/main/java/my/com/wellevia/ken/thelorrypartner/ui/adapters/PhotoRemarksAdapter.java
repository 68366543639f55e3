/*
 * Shows job photo attachments as thumbnails, each marked when it has a description, and opens them
 * in a DialogPhotoRemarks on tap. At most one dialog is open at a time. The dialogPhotoRemarks
 * field is set when a dialog is shown and cleared by the dialog's dismiss callback, and taps while
 * it is set do nothing.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.PhotoAttachment;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogPhotoRemarks;

public class PhotoRemarksAdapter extends RecyclerView.Adapter<PhotoRemarksAdapter.ViewHolder> {

    private MainActivityV activity;
    private List<PhotoAttachment> photoAttachments;
    /**
     * Non-null while a dialog is showing; the click handler checks it so repeated taps don't stack
     * dialogs.
     */
    private DialogPhotoRemarks dialogPhotoRemarks = null;

    public PhotoRemarksAdapter(MainActivityV activity, List<PhotoAttachment> photoAttachments) {
        this.activity = activity;
        this.photoAttachments = photoAttachments;
    }

    @NotNull
    @Override
    public PhotoRemarksAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.list_item_remarks_photo, viewGroup, false);
        return new PhotoRemarksAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull final PhotoRemarksAdapter.ViewHolder viewHolder, int i) {
        // Binds by the holder's current adapter position rather than the i parameter.
        viewHolder.bind(photoAttachments.get(viewHolder.getAdapterPosition()));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogPhotoRemarks == null) {
                    // The dialog gets the whole attachment list and the tapped position. The
                    // position is read from the holder at tap time, so it reflects where the row
                    // is now.
                    dialogPhotoRemarks = DialogPhotoRemarks.newInstance(activity, photoAttachments, viewHolder.getAdapterPosition(), new DialogPhotoRemarks.DialogPhotoRemarksDismissCallback() {
                        @Override
                        public void onDismiss() {
                            // Clearing the field on dismiss lets the next tap open a new dialog;
                            // without it no further dialog could open.
                            dialogPhotoRemarks = null;
                        }
                    });
                    dialogPhotoRemarks.show(activity.getSupportFragmentManager(), DialogPhotoRemarks.class.getSimpleName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (photoAttachments != null) {
            return photoAttachments.size();
        } else {
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout layoutComment;
        AppCompatImageView ivImage;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            layoutComment = itemView.findViewById(R.id.layout_comments);
            ivImage = itemView.findViewById(R.id.iv_photo);
        }

        void bind(PhotoAttachment model) {
            // Glide loads the image from the URL, center-crops it and shows the refresh drawable
            // until it arrives. An empty or null URL skips loading entirely.
            if (!TextUtils.isEmpty(model.getUrl())) {
                Glide.with(activity)
                        .load(model.getUrl())
                        .centerCrop()
                        .placeholder(R.drawable.ic_refresh_white)
                        .into(ivImage);
            }
            // The comment marker appears only when the attachment has a non-empty description.
            if (!TextUtils.isEmpty(model.getDescription())) {
                layoutComment.setVisibility(View.VISIBLE);
            } else {
                layoutComment.setVisibility(View.GONE);
            }
        }
    }
}
