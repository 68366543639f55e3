/*
 * Lists announcement notifications and opens the detail screen of the tapped one. onBindViewHolder
 * passes the model at the holder's position to ViewHolder.bind, which fills title, subtitle,
 * timestamp and message. It also attaches a click handler that calls openDetails. openDetails
 * gives NotificationDetailFragment only the notification's id through its arguments and pushes it
 * onto the activity's back stack.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.notifications.notificationlist.response.NotificationListAnnouncementResponseModel;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.notifications.NotificationDetailFragment;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

    private MainActivityV activity;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<NotificationListAnnouncementResponseModel> lists;

    public NotificationListAdapter(MainActivityV activity, List<NotificationListAnnouncementResponseModel> lists) {
        this.activity = activity;
        this.lists = lists;
    }

    @NotNull
    @Override
    public NotificationListAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_notifications, viewGroup, false);
        return new NotificationListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull NotificationListAdapter.ViewHolder viewHolder, int i) {
        // The model is captured final so the listener opens the notification this row showed when
        // it was bound.
        final NotificationListAnnouncementResponseModel notification = lists.get(viewHolder.getAdapterPosition());
        viewHolder.bind(notification);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //open details
                openDetails(notification);
            }
        });
    }

    /**
     * The detail fragment receives nothing but the id, stored under the key "id". The fragment is
     * added with an empty string as its back stack tag.
     */
    private void openDetails(NotificationListAnnouncementResponseModel model) {
        NotificationDetailFragment ndf = new NotificationDetailFragment();
        Bundle b = new Bundle();
        b.putString("id", model.getId());
        ndf.setArguments(b);
        activity.switchFragmentAddBackstack(ndf, "");
    }

    @Override
    public int getItemCount() {
        if (lists != null) {
            return lists.size();
        } else {
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvSubtitle, tvTimeStamp, tvMsg;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSubtitle = itemView.findViewById(R.id.tv_subtitle);
            tvTimeStamp = itemView.findViewById(R.id.tv_timestamp);
            tvMsg = itemView.findViewById(R.id.tv_msg);
        }

        void bind(NotificationListAnnouncementResponseModel model) {
            tvTitle.setText(model.getAnnouncementTitle());
            tvSubtitle.setText(model.getAnnouncementSubtitle());
            // The published date-time string is shown as received, with no reformatting.
            tvTimeStamp.setText(model.getPublishedDatetime());
            // The Java literal "\\n" is a backslash followed by n, so escaped line breaks written
            // into the content text become spaces; real newline characters are left as they are.
            // The content must not be null.
            tvMsg.setText(model.getAnnouncementContent().replace("\\n", " "));
        }
    }
}
