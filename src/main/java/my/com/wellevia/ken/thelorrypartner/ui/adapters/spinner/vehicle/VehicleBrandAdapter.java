/*
 * Supplies a spinner of vehicle brands from a mutable list and shows each brand's name. Position 0
 * is a placeholder: it is visible in the closed spinner through getView and collapsed in the
 * drop-down by getDropDownView. The final drop-down row has no divider. addList logs the incoming
 * data, replaces the list contents in place and notifies the spinner.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters.spinner.vehicle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.add.brand.VehicleBrand;

import timber.log.Timber;

public class VehicleBrandAdapter extends BaseAdapter implements SpinnerAdapter {
    private AppCompatActivity activity;
    /**
     * Shared with the caller by reference and rewritten by addList; it must be non-null and
     * modifiable.
     */
    private List<VehicleBrand> brands;

    public VehicleBrandAdapter(AppCompatActivity activity, List<VehicleBrand> brands) {
        this.activity = activity;
        this.brands = brands;
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and does not reuse convertView.
        convertView = View.inflate(activity, R.layout.list_item_spinner, null);
        TextView tvItem = (TextView) convertView.findViewById(R.id.tv_item);
        View divider = convertView.findViewById(R.id.divider);

        tvItem.setText(brands.get(position).getBrand());
        // The closed spinner shows one row, so its divider is invisible but keeps its space.
        divider.setVisibility(View.INVISIBLE);

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        convertView = View.inflate(activity, R.layout.list_item_spinner, null);
        LinearLayout clView=(LinearLayout) convertView.findViewById(R.id.item_view);
        TextView tvItem = (TextView) convertView.findViewById(R.id.tv_item);
        View divider = convertView.findViewById(R.id.divider);

        // The first entry is hidden with GONE on both the content and the divider, so it shows no
        // content while indices stay aligned with the list.
        if (position == 0) {
            clView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            clView.setVisibility(View.VISIBLE);
            tvItem.setText(brands.get(position).getBrand());

            // With four brands, positions 1 and 2 get dividers and position 3 does not.
            if (position == brands.size() - 1) {
                divider.setVisibility(View.INVISIBLE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    public void addList(List<VehicleBrand> data) {
        // Serializes the whole incoming list to JSON with Gson and logs it through Timber at error
        // level on every call.
        Timber.e("addList" + new Gson().toJson(data));
        // Clearing before copying keeps the same list object, so passing the adapter's own list
        // would empty it.
        brands.clear();
        brands.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
