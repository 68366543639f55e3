/*
 * Shows report photos in a RecyclerView, where each PhotosModel is a local bitmap, a remote
 * attachment URL, or an empty placeholder slot when it has neither. bind picks the display from
 * that state, and tapping a placeholder asks the owning fragment, if it is a JobReportFragment or
 * JobDOFragment, to open its photo dialog. New photos enter through addPhotos at the head of the
 * list, and getList hands callers the same list object the adapter displays.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.report.PhotosModel;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.inprogress.JobDOFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.inprogress.JobReportFragment;

import timber.log.Timber;

public class JobImageAdapter extends RecyclerView.Adapter<JobImageAdapter.ViewHolder> {

    private MainActivityV activity;
    /**
     * Used only to route placeholder taps; with any other fragment type, a tap does nothing.
     */
    private Fragment fragment;
    /**
     * Changed in place by addPhotos and returned as-is by getList, so the adapter and its callers
     * share one list.
     */
    private List<PhotosModel> list;

    public JobImageAdapter(Fragment fragment, MainActivityV activity, List<PhotosModel> list) {
        this.fragment = fragment;
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.list_item_report_photos, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PhotosModel item = list.get(holder.getAdapterPosition());
        holder.bind(item);
        // The listener is attached again on every bind so it captures the item now shown in this
        // holder.
        holder.btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the empty placeholder slot opens the photo picker
                if (item.getBitmap() == null && TextUtils.isEmpty(item.getAttachment_url())) {
                    if (fragment instanceof JobReportFragment)
                        ((JobReportFragment) fragment).showPhotosDialog();
                    else if (fragment instanceof JobDOFragment)
                        ((JobDOFragment) fragment).showPhotosDialog();
                }
            }
        });
    }

    public void addPhotos(PhotosModel model) {
        Timber.d("addPhotos");
        // Inserting at index 0 puts the newest photo first, e.g. [placeholder] becomes [new photo,
        // placeholder].
        list.add(0, model);
        // A full refresh is needed because every existing row shifts down one position.
        notifyDataSetChanged();
    }

    public List<PhotosModel> getList() {
        // Returns the live list, not a copy, so changes a caller makes show on the next refresh.
        return list;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout btnPhoto;
        private Group groupPlaceholder;
        private ImageView ivImage;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            btnPhoto = itemView.findViewById(R.id.btn_photo);
            ivImage = itemView.findViewById(R.id.iv_image);
            groupPlaceholder = itemView.findViewById(R.id.group_foreground);
        }

        void bind(PhotosModel model) {

            if (model.getBitmap() == null && TextUtils.isEmpty(model.getAttachment_url())) {
                groupPlaceholder.setVisibility(View.VISIBLE);
                // GONE removes the image from layout so only the placeholder group takes space.
                ivImage.setVisibility(View.GONE);
            } else {
                groupPlaceholder.setVisibility(View.GONE);
                ivImage.setVisibility(View.VISIBLE);
                // When both a bitmap and a URL are set, the local bitmap wins and no network load
                // is made.
                if (model.getBitmap() != null) {
                    ivImage.setImageBitmap(model.getBitmap());
                } else {
                    // Glide ties the load to the activity's lifecycle, shows the refresh icon
                    // until the image arrives, and center-crops the result to fill the view.
                    Glide.with(activity)
                            .load(model.getAttachment_url())
                            .centerCrop()
                            .placeholder(R.drawable.ic_refresh_white)
                            .into(ivImage);
                }
            }
        }
    }
}
