/*
 * Lists on-demand vehicles and tracks one selected vehicle by its plate number instead of a flag
 * on the items. The constructor can preselect a plate, a tap on any row replaces it, and
 * notifyDataSetChanged redraws all rows. Each bind compares a row's plate with the stored one to
 * choose the selected or plain look. The caller reads the result through getselectedVehicle. This
 * list has no availability check, so every row can be selected.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters;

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
import my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.availablevehicle.OnDemandVehicle;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.utils.VehicleUtils;

import timber.log.Timber;

public class AvailableVehicleAdapter extends RecyclerView.Adapter<AvailableVehicleAdapter.ViewHolder>{

    private final MainActivityV context;
    private List<OnDemandVehicle> lists;
    /**
     * Holds the selection as a plate string, where "" means nothing is selected. It is never null,
     * so the trim in bind is always called on a real string.
     */
    private String selectedVehiclePlate;

    public AvailableVehicleAdapter(MainActivityV context, String selectedPlate, List<OnDemandVehicle> list) {
        this.context = context;
        this.lists = list;
        // A null or empty preselected plate becomes "", so no row matches until the user taps one.
        this.selectedVehiclePlate = TextUtils.isEmpty(selectedPlate) ? "" : selectedPlate;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_vehicle_available, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        OnDemandVehicle data = lists.get(holder.getAdapterPosition());

        holder.bind(data);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Timber.d("Click on %s", data);
                // Replaces the selection with this row's plate; tapping the row that is already
                // selected leaves it selected.
                selectedVehiclePlate = data.getPlateNumber();
                Timber.d("Click on %s", selectedVehiclePlate);
                // Every row is rebound because the old selected row, which may be anywhere in the
                // list, must return to the plain look.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        if(lists != null){
            return lists.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns "" when no plate was given and no row has been tapped.
     */
    public String getselectedVehicle() {
        return selectedVehiclePlate;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any view animation still running on a row as it leaves the window, so it does not
        // carry on when the holder is reused.
        holder.itemView.clearAnimation();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvVehicleSize;
        TextView tvVehiclePlate;
        ImageView ivVehicle;
        ImageView ivCheck;
        RelativeLayout layoutBg;

        ViewHolder(View itemView) {
            super(itemView);
            tvVehicleSize = itemView.findViewById(R.id.tv_vehicle_size);
            tvVehiclePlate = itemView.findViewById(R.id.tv_vehicle_plate);
            ivVehicle = itemView.findViewById(R.id.iv_vehicle_icon);
            ivCheck = itemView.findViewById(R.id.iv_check);
            layoutBg = itemView.findViewById(R.id.item_bg);
        }

        void bind(OnDemandVehicle vehicle){

            // The match ignores surrounding spaces and letter case, so a stored "wxy 123 " selects
            // a row whose plate is "WXY 123".
            if (vehicle.getPlateNumber().trim().equalsIgnoreCase(selectedVehiclePlate.trim()))
            {
                tvVehicleSize.setTextColor(context.getResources().getColor(android.R.color.white));
                tvVehiclePlate.setTextColor(context.getResources().getColor(android.R.color.white));
                // The selected look asks VehicleUtils for the icon variant flagged true, and the
                // plain look for the one flagged false. Lorry size must parse as an int or bind
                // throws.
                ivVehicle.setImageResource(VehicleUtils.getVehicleIconRes(Integer.parseInt(vehicle.getLorrySize()), true));
                ivCheck.setVisibility(View.VISIBLE);
                layoutBg.setBackgroundColor(context.getResources().getColor(R.color.red_0_v));
            }
            else
            {
                tvVehicleSize.setTextColor(context.getResources().getColor(android.R.color.tab_indicator_text));
                tvVehiclePlate.setTextColor(context.getResources().getColor(android.R.color.tab_indicator_text));
                ivVehicle.setImageResource(VehicleUtils.getVehicleIconRes(Integer.parseInt(vehicle.getLorrySize()), false));
                // INVISIBLE rather than GONE keeps the check's space, so the row layout does not
                // shift when the selection changes.
                ivCheck.setVisibility(View.INVISIBLE);
                layoutBg.setBackgroundColor(context.getResources().getColor(android.R.color.white));
            }

            // The label comes from VehicleUtils by lorry size, not from a text field on the
            // vehicle.
            tvVehicleSize.setText(VehicleUtils.getVehicleName(Integer.parseInt(vehicle.getLorrySize()), true,"", ""));
            tvVehiclePlate.setText(vehicle.getPlateNumber());
        }
    }
}
