/*
 * Adapts a list of State objects for a spinner and shows each state's name. Index 0 is a
 * placeholder: it appears in the closed spinner through getView and is collapsed in the drop-down
 * by getDropDownView. The last drop-down row has no divider. addList swaps in new contents in
 * place and notifies the spinner to redraw.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters.spinner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.signup.reponse.getstates.State;

public class StatesAdapter extends BaseAdapter implements SpinnerAdapter {
    private AppCompatActivity activity;
    /**
     * Held by reference and changed by addList, so the caller's list changes too; it must be
     * non-null and modifiable.
     */
    private List<State> states;

    public StatesAdapter(AppCompatActivity activity, List<State> states) {
        this.activity = activity;
        this.states = states;
    }

    @Override
    public int getCount() {
        return states.size();
    }

    @Override
    public Object getItem(int position) {
        return states.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated each time, ignoring convertView.
        convertView = View.inflate(activity, R.layout.list_item_spinner, null);
        TextView tvItem = (TextView) convertView.findViewById(R.id.tv_item);
        View divider = convertView.findViewById(R.id.divider);

        tvItem.setText(states.get(position).getStateName());
        // Only one row shows when the spinner is closed, so no divider is drawn under it.
        divider.setVisibility(View.INVISIBLE);

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        convertView = View.inflate(activity, R.layout.list_item_spinner, null);
        LinearLayout clView=(LinearLayout) convertView.findViewById(R.id.item_view);
        TextView tvItem = (TextView) convertView.findViewById(R.id.tv_item);
        View divider = convertView.findViewById(R.id.divider);

        // The placeholder is collapsed rather than removed, so drop-down positions still line up
        // with list indices.
        if (position == 0) {
            clView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            clView.setVisibility(View.VISIBLE);
            tvItem.setText(states.get(position).getStateName());

            // With three states, position 1 shows a divider and position 2, the last, hides it.
            if (position == states.size() - 1) {
                divider.setVisibility(View.INVISIBLE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    /**
     * Clears and then copies, so the adapter keeps the same list object; passing that same list in
     * would leave it empty. data's first element becomes the new placeholder, and
     * notifyDataSetChanged makes the spinner rebuild its rows.
     */
    public void addList(List<State> data) {
        states.clear();
        states.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
