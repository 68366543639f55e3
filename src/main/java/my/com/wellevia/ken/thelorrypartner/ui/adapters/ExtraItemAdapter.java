/*
 * Shows a job's extra items in a RecyclerView, one row per item with a capitalised name, an
 * "x"-prefixed quantity, an optional icon and, for users outside the driver group, a currency code
 * and price. The constructor reads the signed-in user's country once and keeps it with the user
 * group passed in. onBindViewHolder looks up the item by adapter position and hands it to
 * ViewHolder.bind, which uses those two stored values to decide whether and how the price appears.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.Extraitem;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.utils.JobUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public class ExtraItemAdapter extends RecyclerView.Adapter<ExtraItemAdapter.ViewHolder> {

    private MainActivityV activity;
    private List<Extraitem> extrasItemList;
    /**
     * Read once in the constructor, so a country change saved after the adapter is built is not
     * seen by later binds.
     */
    private String country;
    /**
     * Compared with ConstantsV.USERGROUP_DRIVER in bind to decide whether the price columns are
     * shown.
     */
    private int userGroup;

    public ExtraItemAdapter(MainActivityV activity, List<Extraitem> extrasItemList, int userGroup) {
        this.activity = activity;
        this.extrasItemList = extrasItemList;

        SharedPrefManagerV sharedPrefManagerV = new SharedPrefManagerV(activity);
        this.country = sharedPrefManagerV.getUser().getCountry();

        this.userGroup = userGroup;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.list_item_extra_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads the holder's current adapter position instead of the position argument.
        Extraitem extraItem = extrasItemList.get(holder.getAdapterPosition());
        holder.bind(extraItem);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        if (extrasItemList != null)
            return extrasItemList.size();
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvItemTitle, tvItemQuantity, tvCurrency, tvPrice;
        ImageView ivItemImage;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvItemTitle = itemView.findViewById(R.id.tv_extras_item);
            tvItemQuantity = itemView.findViewById(R.id.tv_extras_item_quantity);
            ivItemImage = itemView.findViewById(R.id.iv_extras_item);
            tvCurrency = itemView.findViewById(R.id.tv_currency);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }

        void bind(Extraitem extraItem) {

            // Upper-cases only the first character, e.g. "crane" becomes "Crane"; the name must be
            // non-null and at least one character long for substring(0, 1) to succeed.
            String name = extraItem.getName().substring(0, 1).toUpperCase()
                    + extraItem.getName().substring(1);

            tvItemTitle.setText(name);

            // Quantity 3 is shown as "x3".
            tvItemQuantity.setText("x".concat(String.valueOf(extraItem.getQuantity())));

            JobUtils jobUtils = new JobUtils();
            // The lookup uses the lower-cased name, so "Crane" and "crane" resolve to the same
            // icon; 0 means no icon exists for that name.
            int drawable = jobUtils.getExtraItemDrawable(extraItem.getName().toLowerCase());
            if (drawable != 0) {
                ivItemImage.setVisibility(View.VISIBLE);
                ivItemImage.setImageDrawable(activity.getResources().getDrawable(drawable));

            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so rows with and without
                // icons stay aligned.
                ivItemImage.setVisibility(View.INVISIBLE);
            }
            // Drivers don't see prices
            if (userGroup == ConstantsV.USERGROUP_DRIVER) {
                // Visibility is set on both branches so a recycled row never keeps the other
                // group's price state.
                tvCurrency.setVisibility(View.INVISIBLE);
                tvPrice.setVisibility(View.INVISIBLE);
            } else {
                tvCurrency.setVisibility(View.VISIBLE);
                tvPrice.setVisibility(View.VISIBLE);
                tvCurrency.setText(Utils.getCurrencyCode(country));
                if (!TextUtils.isEmpty(extraItem.getTotalPriceWithGst())) {
                    // Whole amounts lose their ".00", e.g. "45.00" shows as "45" while "45.50" is
                    // unchanged.
                    tvPrice.setText(extraItem.getTotalPriceWithGst().replace(".00", ""));
                } else {
                    // TextUtils.isEmpty is true for null as well as "", so a missing price shows
                    // as "0.00".
                    tvPrice.setText("0.00");
                }
            }
        }
    }
}
