/*
 * Lists FAQ entries in one RecyclerView where section headers and questions share a single list,
 * supports text search through Filterable, and opens a detail screen when a question row is
 * tapped. faqList holds all rows and faqFilteredList the rows currently shown; both start as the
 * same list, and the filter swaps in a new one. Rows are told apart by getFaqId: non-zero marks a
 * question, zero a header or, with an empty title, a blank spacer. setHeaderList must be called
 * before any non-empty search, because filtering looks up each match's section header in that
 * list.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters;

import android.graphics.Typeface;
import android.os.Bundle;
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

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.help.faq.list.FaqItem;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.help.FaqDetailFragment;

import timber.log.Timber;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.ViewHolder> implements Filterable {

    private MainActivityV activity;
    private List<FaqItem> faqList;
    /**
     * The list getItemCount and onBindViewHolder read; it is the same object as faqList until a
     * non-empty search replaces it.
     */
    private List<FaqItem> faqFilteredList;
    /**
     * Stays null until setHeaderList is called; performFiltering iterates it for every matching
     * row.
     */
    private List<FaqItem> headerList;

    public FaqAdapter(MainActivityV activity, List<FaqItem> faqList) {
        this.activity = activity;
        this.faqList = faqList;
        this.faqFilteredList = faqList;
    }

    @NonNull
    @Override
    public FaqAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.list_item_tutorial, parent, false);
        return new FaqAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FaqAdapter.ViewHolder holder, int position) {
        FaqItem item = faqFilteredList.get(holder.getAdapterPosition());

        holder.bind(item);

        // Header rows with a title also get this listener, but bind disables rootLayout for them,
        // so only question rows respond to taps.
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    FaqDetailFragment fragment = new FaqDetailFragment();

                    Bundle args = new Bundle();
                    // The detail screen receives the tapped item's id as a string under the key
                    // "id".
                    args.putString("id", String.valueOf(item.getId()));
                    fragment.setArguments(args);

                    // Pushed onto the back stack with the fragment's simple class name as its tag,
                    // so Back returns to this list.
                    activity.switchFragmentAddBackstack(fragment, fragment.getClass().getSimpleName());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (faqFilteredList != null)
            return faqFilteredList.size();
        return 0;
    }

    public void setHeaderList(List<FaqItem> headerList) {
        this.headerList = headerList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout rootLayout;
        TextView tvTitle;
        ImageView ivFileType, ivManager, ivDriver, ivArrow;
        View saperator;

        public ViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            saperator = itemView.findViewById(R.id.saperator);
            rootLayout = itemView.findViewById(R.id.main_card_view);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivArrow = itemView.findViewById(R.id.iv_arrow);
            ivFileType = itemView.findViewById(R.id.iv_file_type);
            ivManager = itemView.findViewById(R.id.iv_for_manager);
            ivDriver = itemView.findViewById(R.id.iv_for_driver);
        }

        void bind(FaqItem item) {
            // Reset first because the blank-spacer branch below hides both views; without this a
            // recycled spacer would leave a question or header row blank.
            tvTitle.setVisibility(View.VISIBLE);
            saperator.setVisibility(View.VISIBLE);
            // A non-zero faq id marks a question row; otherwise the item is a section header
            if (item.getFaqId() != 0) {
                // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX
                // to avoid scaling it a second time.
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.font_medium_16));
                tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.white_v));
                // Style is set explicitly on every bind because a recycled holder may still carry
                // a header's bold green styling.
                tvTitle.setTypeface(null, Typeface.NORMAL);
                tvTitle.setText(item.getTitle());
                ivArrow.setVisibility(View.VISIBLE);
                ivFileType.setVisibility(View.INVISIBLE);
                ivDriver.setVisibility(View.GONE);
                ivManager.setVisibility(View.INVISIBLE);
                rootLayout.setEnabled(true);

            } else {
                if (!TextUtils.isEmpty(item.getTitle())) {
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.font_medium_18));
                    tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.accent_green_v));
                    tvTitle.setTypeface(null, Typeface.BOLD);
                    tvTitle.setText(item.getTitle());

                } else {
                    // A zero faq id with an empty title is drawn as an invisible spacer row with
                    // no separator.
                    tvTitle.setVisibility(View.INVISIBLE);
                    saperator.setVisibility(View.INVISIBLE);
                }
                ivArrow.setVisibility(View.INVISIBLE);
                ivFileType.setVisibility(View.INVISIBLE);
                ivManager.setVisibility(View.INVISIBLE);
                ivDriver.setVisibility(View.INVISIBLE);
                // Disabling the row keeps header and spacer rows from acting as tap targets.
                rootLayout.setEnabled(false);
            }
        }
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                Timber.d("performFiltering %s", charSequence);
                String charString = charSequence.toString();
                // An empty query restores the full, unfiltered list.
                if (charString.isEmpty()) {
                    faqFilteredList = faqList;
                } else {
                    List<FaqItem> filteredList = new ArrayList<>();
                    for (FaqItem row : faqList) {
                        // Case-insensitive substring test, e.g. query "PAY" matches the title
                        // "Payment methods"; each row in faqList is tested, headers included.
                        if (row.getTitle().toLowerCase().contains(charString.toLowerCase())) {

                            // Include the matching row's section header once, ahead of the row
                            for (FaqItem header : headerList) {

                                // A header belongs to a question when the header's id equals the
                                // question's faq id; the contains check means that when two
                                // questions under header 5 match, the result is [header 5,
                                // question 1, question 2] with the header listed once.
                                if (header.getId() == row.getFaqId()
                                        && !filteredList.contains(header))
                                    filteredList.add(header);

                            }
                            filteredList.add(row);
                        }
                    }

                    faqFilteredList = filteredList;
                }

                // The list is stored in faqFilteredList here and also handed back through
                // FilterResults for publishResults.
                FilterResults filterResults = new FilterResults();
                filterResults.values = faqFilteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                Timber.d("publishResults ");
                // For an empty query the values are faqList itself, so this cast holds only when
                // the caller supplied an ArrayList.
                faqFilteredList = (ArrayList<FaqItem>) results.values;
                Timber.d("filtered list size %s", faqFilteredList.size());
                // The whole list is redrawn because the filtered contents can differ at any
                // position.
                notifyDataSetChanged();
            }
        };
    }


}
