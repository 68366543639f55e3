/*
 * Lists help tutorials in a RecyclerView with a text filter, mixing two kinds of rows in one list:
 * entries that carry a category id and category headers that don't. Entries get a normal title, a
 * file type icon and role icons, and they open their file on tap. Headers get a bold title, or
 * stay blank when untitled, and are disabled. The full list, the filtered list used for display
 * and a separate header list are kept side by side. The filter builds a new display list from the
 * full one, pulls matching headers from the header list and then refreshes the view.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.help.Tutorial;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogVideoPlayer;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import timber.log.Timber;

public class TutorialAdapter extends RecyclerView.Adapter<TutorialAdapter.ViewHolder> implements Filterable {

    private MainActivityV activity;
    /**
     * tutorialFilteredList starts as the same list object as tutorialList, and it is what every
     * bind and the item count read; headerList is only read while filtering.
     */
    private List<Tutorial> tutorialList, tutorialFilteredList, headerList;

    public TutorialAdapter(MainActivityV activity, List<Tutorial> tutorialList) {
        this.activity = activity;
        this.tutorialList = tutorialList;
        this.tutorialFilteredList = tutorialList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_tutorial, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TutorialAdapter.ViewHolder holder, int position) {
        // Rows are read from the filtered list, so positions refer to the current search result
        // rather than the full list.
        Tutorial item = tutorialFilteredList.get(holder.getAdapterPosition());
        holder.bind(item);
        // Listeners are attached only to titled rows. Titled headers get them too, but bind
        // disables the root layout of rows without a category id, and a disabled view does not
        // deliver clicks.
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap needs both a URL and a file type. MP4 plays in the app's video dialog,
                    // MOV is refused with a snack bar, and any other type is handed to an app that
                    // can view the URL, with a snack bar if no such app exists.
                    if (!TextUtils.isEmpty(item.getFileUrl()) && !TextUtils.isEmpty(item.getFileType())) {
                        if (item.getFileType().equalsIgnoreCase(ConstantsV.TUTORIAL_FILE_TYPE_MOVIE_MP4)) {
                            DialogVideoPlayer dialogVideoPlayer = DialogVideoPlayer.newInstance(item.getFileUrl());
                            dialogVideoPlayer.show(activity.getSupportFragmentManager(), dialogVideoPlayer.getClass().getSimpleName());
                        } else if (item.getFileType().equalsIgnoreCase(ConstantsV.TUTORIAL_FILE_TYPE_MOVIE_MOV)) {
                            activity.showSnack("Unsupported video type.", Utils.SnackBarType.FAILED);
                        } else {
                            try {
                                Uri webpage = Uri.parse(item.getFileUrl());
                                Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                                activity.startActivity(myIntent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                                activity.showSnack("No application can handle this request. Please install a web browser or check your URL.", Utils.SnackBarType.FAILED);
                            }
                        }
                    }
                }
            });
            holder.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    if (!TextUtils.isEmpty(item.getFileUrl()) && !TextUtils.isEmpty(item.getFileType())) {
                        // A long press on an MP4 entry sends the URL to an external player, which
                        // the system chooses by the generic video MIME type.
                        if (item.getFileType().equalsIgnoreCase(ConstantsV.TUTORIAL_FILE_TYPE_MOVIE_MP4)) {
                            // Open the video in an external player
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.parse(item.getFileUrl()), "video/*");
                            activity.startActivity(intent);
                        }
                    } else {
                        try {
                            Uri webpage = Uri.parse(item.getFileUrl());
                            Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                            activity.startActivity(myIntent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            activity.showSnack("No application can handle this request. Please install a web browser or check your URL.", Utils.SnackBarType.FAILED);
                        }
                    }
                    // Returning false leaves the long press unconsumed, so the view also performs
                    // its ordinary click when the finger is lifted.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null display list counts as empty.
        return tutorialFilteredList != null ? tutorialFilteredList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        ImageView ivArrow, ivFileType, ivManager, ivDriver;
        View saperator;
        ConstraintLayout rootLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            saperator = itemView.findViewById(R.id.saperator);
            rootLayout = itemView.findViewById(R.id.main_card_view);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivArrow = itemView.findViewById(R.id.iv_arrow);
            ivFileType = itemView.findViewById(R.id.iv_file_type);
            ivManager = itemView.findViewById(R.id.iv_for_manager);
            ivDriver = itemView.findViewById(R.id.iv_for_driver);
        }

        void bind(Tutorial item) {
            // The title and separator are made visible first, because a recycled holder may have
            // hidden them for an untitled header.
            tvTitle.setVisibility(View.VISIBLE);
            saperator.setVisibility(View.VISIBLE);

            // A non-empty category id marks a tutorial entry, and an empty one marks a category
            // header.
            if (!TextUtils.isEmpty(item.getCategoryId())) {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.font_medium_16));
                tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.white_v));
                tvTitle.setTypeface(null, Typeface.NORMAL);

                tvTitle.setText(item.getTitle());
                ivArrow.setVisibility(View.VISIBLE);
                ivFileType.setVisibility(View.VISIBLE);
                // MP4 and MOV share the video icon even though MOV is refused on tap. Documents
                // get the document icon, and any other type hides the icon while keeping its
                // space.
                if (item.getFileType().equalsIgnoreCase(ConstantsV.TUTORIAL_FILE_TYPE_MOVIE_MP4)
                        || item.getFileType().equalsIgnoreCase(ConstantsV.TUTORIAL_FILE_TYPE_MOVIE_MOV)) {
                    ivFileType.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_tutorial_video));
                } else if (item.getFileType().equalsIgnoreCase(ConstantsV.TUTORIAL_FILE_TYPE_DOCUMENT)) {
                    ivFileType.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_tutorial_document));
                } else {
                    ivFileType.setVisibility(View.INVISIBLE);
                }

                // The driver icon uses GONE and collapses its space, while the manager icon below
                // uses INVISIBLE and keeps its slot.
                if (item.isDriverPermission()) {
                    ivDriver.setVisibility(View.VISIBLE);
                } else {
                    ivDriver.setVisibility(View.GONE);
                }

                if (item.isManagerPermission()) {
                    ivManager.setVisibility(View.VISIBLE);
                } else {
                    ivManager.setVisibility(View.INVISIBLE);
                }
                rootLayout.setEnabled(true);
            } else {
                // Headers with a title are styled larger, green and bold; an untitled header hides
                // its title and separator and shows as a blank row.
                if (!TextUtils.isEmpty(item.getTitle())) {
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.font_medium_18));
                    tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.accent_green_v));
                    tvTitle.setTypeface(null, Typeface.BOLD);
                    tvTitle.setText(item.getTitle());
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                    saperator.setVisibility(View.INVISIBLE);
                }
                ivArrow.setVisibility(View.INVISIBLE);
                ivFileType.setVisibility(View.INVISIBLE);
                ivManager.setVisibility(View.INVISIBLE);
                ivDriver.setVisibility(View.INVISIBLE);
                // Disabling the root keeps header rows from reacting to taps.
                rootLayout.setEnabled(false);
            }
        }
    }

    /**
     * These headers are what the filter draws from. They must be set before a non-empty query is
     * filtered, since the filter loop walks this list.
     */
    public void setHeaderList(List<Tutorial> headerList) {
        this.headerList = headerList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                Timber.d("performFiltering " + constraint);
                String charString = constraint.toString();
                // An empty query restores the full list.
                if (charString.isEmpty()) {
                    tutorialFilteredList = tutorialList;
                } else {
                    // Rows keep their order from the full list, and each matching row's header is
                    // inserted once, ahead of the first match in its category. For example, the
                    // query load over rows Loading tips and Unloading in one category yields that
                    // header, then Loading tips, then Unloading.
                    List<Tutorial> filteredList = new ArrayList<>();
                    for (Tutorial row : tutorialList) {
                        // Title match; the row's category header is added once before it
                        if (row.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            for (Tutorial item : headerList) {
                                // Headers are linked to rows by comparing the header id with the
                                // row's category id, ignoring case.
                                if (item.getId().equalsIgnoreCase(row.getCategoryId())) {
                                    if (!filteredList.contains(item)) {
                                        filteredList.add(item);
                                    }
                                }
                            }
                            filteredList.add(row);
                        }
                    }
                    tutorialFilteredList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = tutorialFilteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                Timber.d("publishResults ");
                // The result list replaces the display list, and the whole view is redrawn.
                tutorialFilteredList = (ArrayList<Tutorial>) filterResults.values;
                Timber.d("filtered list size " + tutorialFilteredList.size());
                // refresh the list with filtered data
                notifyDataSetChanged();
            }
        };
    }
}
