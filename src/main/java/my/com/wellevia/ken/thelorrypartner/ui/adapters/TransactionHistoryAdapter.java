/*
 * Shows transaction records as rows that expand, each with a date, a name and a total amount
 * coloured by its sign. At most one row is open at a time, tracked by mExpandedPosition. A tap on
 * a row flips that value and rebinds every row, which shows or hides each row's detail layout.
 * bind fills the header from the record's first transaction and rebuilds one sub-row for each
 * transaction. Each sub-row shows a time, the method with the summed bonus and cash amount, and
 * the status.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistory.Record;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistory.Transaction;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistory.TransactionHistoryReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.utils.DateTimeHelper;
import my.com.wellevia.ken.thelorrypartner.utils.PriceHelperV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public class TransactionHistoryAdapter
        extends RecyclerView.Adapter<TransactionHistoryAdapter.ViewHolder> {
    private MainActivityV activity;
    private String country;
    private RecyclerView rv;
    /**
     * Position of the open row, where -1 means every row is collapsed.
     */
    private int mExpandedPosition = -1;
    private Utils utils;
    private List<Record> lists;

    public TransactionHistoryAdapter(MainActivityV activity,
                                     String country,
                                     RecyclerView rv,
                                     TransactionHistoryReturnResponseModel models) {
        this.activity = activity;
        this.country = country;
        this.rv = rv;
        // The list comes from the response model at construction. getItemCount returns 0 if it is
        // null.
        this.lists = models.getRecords();
        utils = new Utils();

    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                         int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_transaction_history, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,
                                 final int position) {
        holder.bind(lists.get(holder.getAdapterPosition()));

        // Compares against the bind position. The click handler below captures this same value and
        // the flag.
        final boolean isExpanded = position == mExpandedPosition;
        holder.layoutDetailsItem.setVisibility(isExpanded ? View.VISIBLE : View.GONE);

        holder.itemView.setActivated(isExpanded);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the open row stores -1 to collapse it. Tapping any other row opens that
                // row, which also closes the previously open one once every row is rebound.
                mExpandedPosition = isExpanded ? -1 : position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        if (lists != null) {
            return lists.size();
        }

        return 0;
    }

    class ViewHolder
            extends RecyclerView.ViewHolder {
        TextView tvDate, tvTitle, tvTotalAmount;
        ImageView ivArrow;
        LinearLayout layoutDetailsItem;

        ViewHolder(View view) {
            super(view);

            tvDate = view.findViewById(R.id.tv_date);
            tvTitle = view.findViewById(R.id.tv_desc);
            tvTotalAmount = view.findViewById(R.id.tv_credit_amount);
            ivArrow = view.findViewById(R.id.iv_arrow);
            layoutDetailsItem = view.findViewById(R.id.layout_details_item);
        }

        void bind(Record record) {
            // The formats are built on each bind. The detail times below reuse them, so the header
            // and the sub-rows parse the same way.
            SimpleDateFormat datetimeFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            try {
                // The header date comes from the first transaction, so each record needs at least
                // one transaction or get(0) throws. The "yyyy-MM-dd hh:mm:ss" text is shown as
                // "dd/MM/yyyy", and unparseable text is shown raw.
                Date parseDate = datetimeFormat.parse(record.getTransactions().get(0).getTransactionDatetime());

                tvDate.setText(dateFormat.format(parseDate));
            } catch (ParseException e) {
                e.printStackTrace();

                tvDate.setText(record.getTransactions().get(0).getTransactionDatetime());
            }
            tvTitle.setText(record.getName().toUpperCase());
            // The sign is found by looking for a "-" in the amount text, so for example "-30.00"
            // is red and "30.00" is green.
            if (record.getTotalAmount().contains("-")) {
                tvTotalAmount.setTextColor(ContextCompat.getColor(activity, R.color.red_0_v));
            } else {
                tvTotalAmount.setTextColor(ContextCompat.getColor(activity, R.color.accent_green_v));
            }
            tvTotalAmount.setText(PriceHelperV.priceConverterByCountry(record.getTotalAmount(), country));

            // Clears the sub-rows from a recycled holder before adding this record's rows, so
            // rebinding does not duplicate them.
            layoutDetailsItem.removeAllViews();
            for (int i = 0; i < record.getTransactions().size(); i++) {
                final Transaction transaction = record.getTransactions().get(i);
                View subView = activity.getLayoutInflater()
                        .inflate(R.layout.transaction_history_sub_list_item, null);

                TextView timeText = subView.findViewById(R.id.tv_time);
                TextView descText = subView.findViewById(R.id.tv_more_desc);
                TextView statusText = subView.findViewById(R.id.tv_status);

                try {
                    // This comparison relies on tvDate having been set above. If the header fell
                    // back to raw text, no parsed date matches it and the full datetime is shown.
                    Date date = datetimeFormat.parse(transaction.getTransactionDatetime());
                    String dateOnly = dateFormat.format(date);

                    // same day as the header shows only the time, otherwise the full datetime
                    if (dateOnly.equalsIgnoreCase(tvDate.getText().toString())) {
                        timeText.setText(DateTimeHelper.getFormattedTime(transaction.getTransactionDatetime(), country, false));
                    }else {
                        timeText.setText(transaction.getTransactionDatetime());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    timeText.setText(transaction.getTransactionDatetime());
                }


                // Both amount strings must parse as numbers, or parseDouble throws. For example,
                // bonus "5.00" plus cash "10.00" gives 15.0, passed on as "15.0".
                Double amount = Double.parseDouble(transaction.getBonusAmount()) + Double.parseDouble(transaction.getCashAmount());
                descText.setText(transaction.getMethod().toUpperCase().concat(": ").concat(PriceHelperV.priceConverterByCountry(String.valueOf(amount), country)).concat(" credits"));
                // The colour follows the sign of the summed amount. For example, bonus "0" and
                // cash "-20" give -20.0, so the status text is red.
                if (String.valueOf(amount).contains("-")) {
                    statusText.setTextColor(ContextCompat.getColor(activity, R.color.red_0_v));
                } else {
                    statusText.setTextColor(ContextCompat.getColor(activity, R.color.accent_green_v));
                }
                statusText.setText(transaction.getStatus().toUpperCase());

                layoutDetailsItem.addView(subView);
            }
        }
    }
}
