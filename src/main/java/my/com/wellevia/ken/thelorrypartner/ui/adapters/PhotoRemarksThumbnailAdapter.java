/*
 * Shows photo attachments as a strip of thumbnails and marks one of them as selected. Each bind
 * loads the attachment URL with Glide and styles the row by comparing its adapter position with
 * selectedPosition. A selected row gets a green border and no cover, and every other row gets the
 * cover. A tap on a row only reports its position through ThumbnailClickCallback. The highlight
 * moves only when the caller passes a position to setSelected, which then rebinds every row.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.PhotoAttachment;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;

public class PhotoRemarksThumbnailAdapter
        extends RecyclerView.Adapter<PhotoRemarksThumbnailAdapter.ViewHolder> {
    private MainActivityV activity;
    /**
     * Index of the highlighted thumbnail; as an int field it starts at 0, so the first thumbnail
     * shows as selected until setSelected is called.
     */
    private int selectedPosition;
    private List<PhotoAttachment> photoAttachments;
    private ThumbnailClickCallback callback;

    public PhotoRemarksThumbnailAdapter(MainActivityV activity,
                                        List<PhotoAttachment> photoAttachments,
                                        ThumbnailClickCallback callback) {
        this.activity = activity;
        this.photoAttachments = photoAttachments;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                         int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_remarks_photo_thumbnail, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder,
                                 @SuppressLint("RecyclerView") int position) {
        // The row's item is looked up by the holder's current adapter position rather than the
        // position argument.
        viewHolder.bind(photoAttachments.get(viewHolder.getAdapterPosition()));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads getAdapterPosition at tap time instead of capturing position,
                // so the callback gets the holder's current index.
                callback.onClick(viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        if (photoAttachments != null) {
            return photoAttachments.size();
        }

        return 0;
    }

    /**
     * Rebinds every row, because the previously selected holder and the newly selected one both
     * need their border and cover updated.
     */
    public void setSelected(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public interface ThumbnailClickCallback {
        void onClick(int position);
    }

    class ViewHolder
            extends RecyclerView.ViewHolder {
        AppCompatImageView ivImage;
        View layoutCover;

        ViewHolder(View itemView) {
            super(itemView);

            ivImage = itemView.findViewById(R.id.iv_photo);
            layoutCover = itemView.findViewById(R.id.layout_cover);
        }

        void bind(PhotoAttachment photoAttachment) {
            // Glide loads only when there is a URL, and the placeholder icon shows while the image
            // loads.
            if (!TextUtils.isEmpty(photoAttachment.getUrl())) {
                Glide.with(activity)
                        .load(photoAttachment.getUrl())
                        .centerCrop()
                        .placeholder(R.drawable.ic_refresh_white)
                        .into(ivImage);
            }

            // Both branches set the border and the cover, because a recycled holder may still
            // carry the other state.
            if (getAdapterPosition() == selectedPosition) {
                // View.setForeground exists only from API 23, so on older devices the selected row
                // is marked only by its hidden cover.
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    ivImage.setForeground(
                            activity.getResources().getDrawable(R.drawable.green_border));
                }
                layoutCover.setVisibility(View.GONE);
            } else {
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    ivImage.setForeground(null);
                }
                layoutCover.setVisibility(View.VISIBLE);
                // bringToFront keeps the cover drawn above the image within its parent.
                layoutCover.bringToFront();
            }
        }
    }
}
