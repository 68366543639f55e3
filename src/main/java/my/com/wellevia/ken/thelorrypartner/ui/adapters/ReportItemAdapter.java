/*
 * Lists report entries in which some rows act as bold section headers and the rest as selectable
 * issues with a bullet. bind chooses the styling from the model's id, and the text from the log
 * status name or, when that is empty, the category. A tap on an enabled row passes its
 * ReportItemModel to the DialogReportList callback. Text sizes come from the fragment's resources.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.report.reportlist.ReportItemModel;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.job.DialogReportList;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.inprogress.JobReportFragment;

public class ReportItemAdapter
        extends RecyclerView.Adapter<ReportItemAdapter.ViewHolder> {
    private List<ReportItemModel> reportList;
    private JobReportFragment fragment;
    private DialogReportList.DialogReportListCallback callback;

    public ReportItemAdapter(JobReportFragment fragment,
                             List<ReportItemModel> reportList,
                             DialogReportList.DialogReportListCallback callback) {
        this.fragment = fragment;
        this.reportList = reportList;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                         int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_report, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,
                                 int position) {
        // The item is captured here, so the click handler passes the model that was bound to this
        // row.
        ReportItemModel item = reportList.get(holder.getAdapterPosition());
        holder.bind(item);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Header rows are disabled in bind, so a touch on them does not trigger this
                // listener. Only bulleted rows reach the callback.
                callback.onClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (reportList != null) {
            return reportList.size();
        }

        return 0;
    }

    class ViewHolder
            extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivBullet;

        ViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_issue);
            ivBullet = itemView.findViewById(R.id.iv_circle);
        }

        void bind(ReportItemModel model) {

            // id "0" marks a section header rather than a selectable item
            if (model.getId().equalsIgnoreCase("0")) {
                tvTitle.setTypeface(null, Typeface.BOLD);
                ivBullet.setVisibility(View.GONE);
                itemView.setEnabled(false);
                // getDimension already returns pixels, so the unit given is COMPLEX_UNIT_PX to
                // keep the size from being scaled a second time.
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.getResources().getDimension(R.dimen.font_medium_16));
            } else {
                // This branch resets the typeface, the bullet, the enabled state and the size,
                // because a recycled holder may have been a header.
                tvTitle.setTypeface(null, Typeface.NORMAL);
                ivBullet.setVisibility(View.VISIBLE);
                itemView.setEnabled(true);
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.getResources().getDimension(R.dimen.font_medium_14));
            }

            // TextUtils.isEmpty treats null and "" alike, so either one falls back to the category
            // text.
            if (!TextUtils.isEmpty(model.getLogStatusName())) {
                tvTitle.setText(model.getLogStatusName());
            } else {
                tvTitle.setText(model.getCategory());

            }
        }
    }
}
