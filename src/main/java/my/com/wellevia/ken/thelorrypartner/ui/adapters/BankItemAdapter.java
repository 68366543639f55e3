/*
 * Shows a list of banks and passes a tapped row's BankItem to the callback supplied by the caller.
 * The adapter keeps no selection of its own; whatever a tap means is decided by the callback. Rows
 * reuse the list_item_report layout and only fill its title.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.bankinfo.update.BankItem;

public class BankItemAdapter extends RecyclerView.Adapter<BankItemAdapter.ViewHolder>{

    private Context context;
    private List<BankItem> bankList;
    /**
     * Receives each tapped item and must not be null, since a tap calls it without a check.
     */
    private BankListClickCallback callback;

    /**
     * Implemented by the screen that owns the list to react to a picked bank.
     */
    public interface BankListClickCallback{
        void onClick(BankItem item);
    }

    public BankItemAdapter(Context context, List<BankItem> bankList, BankListClickCallback callback) {
        this.context = context;
        this.bankList = bankList;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listener captures this item, so the callback gets the bank bound to the row, not one
        // looked up at tap time.
        final BankItem item = bankList.get(holder.getAdapterPosition());
        holder.bind(item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        if(bankList != null){
            return bankList.size();
        } else {
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvTitle;
        ImageView ivBullet;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_issue);
            ivBullet = itemView.findViewById(R.id.iv_circle);
        }

        void bind(BankItem item){
            // When the bank name is null or empty the title is left unchanged, so a recycled row
            // keeps the text it showed before.
            if (!TextUtils.isEmpty(item.getBank()))
                tvTitle.setText(item.getBank());
        }
    }
}
