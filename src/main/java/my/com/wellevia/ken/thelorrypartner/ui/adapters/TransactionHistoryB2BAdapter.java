/*
 * Shows a list of business job payment records in a RecyclerView, with at most one row expanded at
 * a time. Each row shows the payment date, the job number and the GST-inclusive price, prefixed
 * with the currency code of the stored user's country. Expanding a row reveals a sub-row with the
 * payment time, a credits line and the payment status. The single expanded index is shared state:
 * a tap rewrites it and rebinds every row, and each bind reads it to decide whether the details
 * are visible.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistoryb2b.TransactionHistoryB2BJobResponseModel;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public class TransactionHistoryB2BAdapter extends RecyclerView.Adapter<TransactionHistoryB2BAdapter.ViewHolder> {

    private MainActivityV activity;
    private List<TransactionHistoryB2BJobResponseModel> lists;
    /**
     * Index of the one expanded row, or -1 when every row is collapsed.
     */
    private int mExpandedPosition = -1;

    public TransactionHistoryB2BAdapter(MainActivityV activity, List<TransactionHistoryB2BJobResponseModel> lists) {
        this.activity = activity;
        this.lists = lists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_transaction_history, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionHistoryB2BAdapter.ViewHolder holder, int position) {
        holder.bind(lists.get(holder.getAdapterPosition()));
        final boolean isExpanded = position == mExpandedPosition;
        holder.layoutDetailsItem.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        holder.itemView.setActivated(isExpanded);
        // The listener captures this bind's isExpanded and position. Tapping the open row stores
        // -1 and closes it, while tapping another row replaces the index: with row 2 open, tapping
        // row 5 stores 5, and the full refresh rebinds row 2 as collapsed.
        holder.itemView.setOnClickListener(v -> {
            mExpandedPosition = isExpanded ? -1 : position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return lists != null ? lists.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDate, tvTitle, tvTotalAmount;
        ImageView ivArrow;
        LinearLayout layoutDetailsItem;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTitle = itemView.findViewById(R.id.tv_desc);
            tvTotalAmount = itemView.findViewById(R.id.tv_credit_amount);
            ivArrow = itemView.findViewById(R.id.iv_arrow);
            layoutDetailsItem = itemView.findViewById(R.id.layout_details_item);
        }

        void bind(TransactionHistoryB2BJobResponseModel list) {

            // Payment datetimes arrive as year-month-day with a 24-hour time, and the same parser
            // feeds both the date line and the time line below.
            @SuppressLint("SimpleDateFormat") DateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            @SuppressLint("SimpleDateFormat") DateFormat destDateFormat = new SimpleDateFormat("dd/MM/yyyy");

            try {
                // If the text doesn't match the source pattern, the raw string is shown instead of
                // a day/month/year date.
                Date tempDate = sourceDateFormat.parse(list.getPaymentDatetime());
                String destDate = destDateFormat.format(tempDate);
                tvDate.setText(destDate);
            } catch (ParseException e) {
                e.printStackTrace();
                tvDate.setText(list.getPaymentDatetime());
            }

            tvTitle.setText(list.getJobNumber());
            tvTotalAmount.setTextColor(ContextCompat.getColor(activity, R.color.accent_green_v));
            // The currency code comes from the country of the user held in shared preferences and
            // is joined to the price string by one space.
            tvTotalAmount.setText(
                    Utils.getCurrencyCode(
                            new SharedPrefManagerV(activity).getUser().getCountry())
                            .concat(" ")
                            .concat(list.getPriceWithGst())
            );

            // The details container is cleared first, because otherwise each rebind of a recycled
            // holder would stack another sub-row.
            layoutDetailsItem.removeAllViews();
            LayoutInflater inflater = activity.getLayoutInflater();
            View view = inflater.inflate(R.layout.transaction_history_sub_list_item, null);
            TextView time = view.findViewById(R.id.tv_time);
            TextView about = view.findViewById(R.id.tv_more_desc);
            TextView status = view.findViewById(R.id.tv_status);


            // This is a twelve-hour clock with an AM/PM marker, so a source time of 14:05:00 shows
            // as 02:05 PM.
            @SuppressLint("SimpleDateFormat") DateFormat timeFormat = new SimpleDateFormat("hh:mm aa");
            try {
                Date date = sourceDateFormat.parse(list.getPaymentDatetime());
                String finalTime = timeFormat.format(date);
                time.setText(finalTime);
            } catch (ParseException e) {
                e.printStackTrace();
                // As with the date line, an unparseable datetime falls back to the raw text.
                time.setText(list.getPaymentDatetime());
            }

            about.setText("Bank".concat(": ").concat(String.valueOf(list.getPriceWithGst())).concat(" credits"));
            // A status of paid in any letter case is shown as the localised success title, and any
            // other status text is shown unchanged.
            status.setText(list.getPaymentStatus().equalsIgnoreCase("paid") ? activity.getString(R.string.title_success) : list.getPaymentStatus());
            layoutDetailsItem.addView(view);
        }
    }


}
