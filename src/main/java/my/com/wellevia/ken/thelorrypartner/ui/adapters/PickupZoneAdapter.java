/*
 * Lists pickup zones and lets the user pick a single one, which the adapter keeps itself as a zone
 * name. A tap on a row stores that row's zone and rebinds every row. Each bind then highlights the
 * row whose zone equals the stored name, ignoring case. The adapter sends no event on selection,
 * so callers read the result through getSelectedZone.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.pickupzone.ZoneModel;

import timber.log.Timber;

public class PickupZoneAdapter
        extends RecyclerView.Adapter<PickupZoneAdapter.ViewHolder> {
    private final Context context;
    /**
     * Name of the chosen zone. It is matched against each row ignoring case, and "" means nothing
     * is chosen.
     */
    private String selectedZone;
    private List<ZoneModel> lists;

    public PickupZoneAdapter(Context context, String zone, List<ZoneModel> lists) {
        this.context = context;
        this.lists = lists;
        // An empty or null zone, or the literal "...", is stored as "", so no row with a non-empty
        // name starts out selected.
        this.selectedZone = TextUtils.isEmpty(zone) || zone.equalsIgnoreCase("...") ? "" : zone;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                         int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_pickup_zone, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder,
                                 int position) {
        // The model is captured here, so the click handler below stores the zone of the item that
        // was bound, not one looked up again at tap time.
        ZoneModel data = lists.get(viewHolder.getAdapterPosition());
        viewHolder.bind(data);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Timber.d("Click on " + data);
                // The selection lives in the adapter, not in the rows, so rebinding every row
                // moves the highlight from the old row to the new one.
                selectedZone = data.getZone();
                Timber.d("Click on " + selectedZone);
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

    /**
     * Returns "" when nothing has been chosen. Otherwise it returns the zone text exactly as the
     * last tapped row held it.
     */
    public String getSelectedZone() {
        return selectedZone;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any animation that is still running, so a detached row that gets recycled does not
        // keep animating.
        holder.itemView.clearAnimation();
    }

    class ViewHolder
            extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        ImageView ivSelected;
        RelativeLayout layoutBg;

        ViewHolder(final View view) {
            super(view);

            tvTitle = view.findViewById(R.id.tv_title);
            ivSelected = view.findViewById(R.id.iv_selected);
            layoutBg = view.findViewById(R.id.item_bg);
        }

        void bind(ZoneModel model) {
            tvTitle.setText(model.getZone());

            // Both branches set the text colour, the tick and the background, so a recycled row
            // never keeps the selected look.
            if (model.getZone().equalsIgnoreCase(selectedZone)) {
                tvTitle.setTextColor(context.getResources().getColor(android.R.color.white));

                ivSelected.setVisibility(View.VISIBLE);
                layoutBg.setBackgroundColor(
                        context.getResources().getColor(R.color.colorPrimary));
            } else {
                tvTitle.setTextColor(
                        context.getResources().getColor(android.R.color.tab_indicator_text));
                ivSelected.setVisibility(View.GONE);
                layoutBg.setBackgroundColor(
                        context.getResources().getColor(android.R.color.white));
            }
        }
    }
}
