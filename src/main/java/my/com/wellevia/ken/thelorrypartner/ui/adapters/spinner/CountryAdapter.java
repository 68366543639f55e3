/*
 * Supplies a spinner of country names with flags, taken from a fixed String array in which index 0
 * acts as a placeholder. getView renders that placeholder in the closed spinner, and
 * getDropDownView collapses it out of the open list. Both methods inflate
 * list_item_spinner_country and get the flag from Utils.getCountryFlag using the country name.
 * Item ids are simply array indices.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters.spinner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public class CountryAdapter extends BaseAdapter implements SpinnerAdapter {
    private AppCompatActivity activity;
    /**
     * Kept by reference; getCount and every indexed read assume the array is non-null.
     */
    private String[] countries;

    public CountryAdapter(AppCompatActivity activity, String[] countries) {
        this.activity = activity;
        this.countries = countries;
    }

    @Override
    public int getCount() {
        return countries.length;
    }

    @Override
    public Object getItem(int i) {
        return countries[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Inflates a new row on each call; the view argument is overwritten and not reused.
        view = View.inflate(activity, R.layout.list_item_spinner_country, null);
        ImageView ivFlag = (ImageView) view.findViewById(R.id.iv_flag);
        TextView tvCountry = (TextView) view.findViewById(R.id.tv_country);
        View divider = view.findViewById(R.id.divider);

        ivFlag.setImageDrawable(Utils.getCountryFlag(activity, countries[position]));
        tvCountry.setText(countries[position]);
        // The closed spinner shows a single row, so its divider is hidden but still keeps its
        // space.
        divider.setVisibility(View.INVISIBLE);

        return view;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        view = View.inflate(activity, R.layout.list_item_spinner_country, null);
        LinearLayout clView = (LinearLayout) view.findViewById(R.id.item_view);
        ImageView ivFlag = (ImageView) view.findViewById(R.id.iv_flag);
        TextView tvCountry = (TextView) view.findViewById(R.id.tv_country);
        View divider = view.findViewById(R.id.divider);

        // Position 0 is collapsed with GONE on both its content and its divider, so it takes no
        // visible space while still holding index 0.
        if (position == 0) {
            clView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            clView.setVisibility(View.VISIBLE);
            ivFlag.setImageDrawable(Utils.getCountryFlag(activity, countries[position]));
            tvCountry.setText(countries[position]);

            // The last row hides its divider. For example, with four entries, positions 1 and 2
            // show dividers, position 3 does not, and position 0 is collapsed.
            if (position == countries.length - 1) {
                divider.setVisibility(View.INVISIBLE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }
}
