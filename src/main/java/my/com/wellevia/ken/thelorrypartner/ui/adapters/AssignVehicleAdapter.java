/*
 * Shows the vehicles a job can be assigned to and lets the user pick one available vehicle at a
 * time. It works like the driver list: a chosen flag on each Vehicle plus the chosenVehicle field,
 * exposed by getChosenVehicle. A tap on an available row moves the flag to that vehicle and
 * redraws every row. A tap on an unavailable one only shows a toast. Unlike the driver list, a
 * pick here does not call back into the fragment, so the caller has to read the choice itself.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.getdrivers.response.Vehicle;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.AssignedJobFragment;
import my.com.wellevia.ken.thelorrypartner.utils.VehicleUtils;

public class AssignVehicleAdapter extends RecyclerView.Adapter<AssignVehicleAdapter.ViewHolder>{

    private List<Vehicle> lists;
    private AssignedJobFragment fragment;
    private MainActivityV activity;

    /**
     * Set only by tapping an available row; it stays null until then and is never cleared here.
     */
    private Vehicle chosenVehicle = null;

    /**
     * The list is stored as given, so setting flags on tap changes the caller's Vehicle objects.
     */
    public AssignVehicleAdapter(AssignedJobFragment fragment, MainActivityV activity, List<Vehicle> lists) {
        this.fragment = fragment;
        this.activity = activity;
        this.lists = lists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_assign_vehicle, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Vehicle vehicle = lists.get(holder.getAdapterPosition());
        holder.bind(vehicle);

        // The listener sits on the whole item view, so a tap anywhere in the row counts.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An unavailable vehicle leaves the selection and every row unchanged.
                if (vehicle.isAvailable())
                {
                    // Clears any earlier flag so exactly one vehicle is flagged after the tap.
                    for (Vehicle v : lists) {
                        if (v.isChosenVehicle()) {
                            v.setChosenVehicle(false);
                            lists.set(holder.getAdapterPosition(), v);
                        }
                    }

                    vehicle.setChosenVehicle(true);
                    chosenVehicle = vehicle;
                    lists.set(holder.getAdapterPosition(), vehicle);

                    // Every row is rebound so the previously chosen row drops its highlight.
                    notifyDataSetChanged();
                }
                else
                {
                    activity.showToast(activity.getString(R.string.msg_unavailable_vehicle), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Null until an available vehicle has been tapped.
     */
    public Vehicle getChosenVehicle() {
        return chosenVehicle;
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        if(lists != null){
            return lists.size();
        } else {
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CardView mainLayout;
        ConstraintLayout childLayout;
        TextView tvPlateNumber;
        TextView tvVehicleType;
        ImageView ivVehicleType;
        ImageView ivSelectedCheck;

        ViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.main_layout);
            childLayout = itemView.findViewById(R.id.child_layout);
            tvPlateNumber = itemView.findViewById(R.id.tv_vehicle_plate);
            tvVehicleType = itemView.findViewById(R.id.tv_vehicle_size);
            ivVehicleType = itemView.findViewById(R.id.iv_vehicle_type);
            ivSelectedCheck = itemView.findViewById(R.id.iv_check_selected);
        }

        void bind(Vehicle vehicle){

            // Both branches set the background and the check image, so a recycled row cannot keep
            // the highlight of its earlier vehicle.
            if (vehicle.isChosenVehicle()) {
                childLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.list_item_assign_background));
                ivSelectedCheck.setImageDrawable(activity.getResources().getDrawable(R.drawable.check_white));
                ivSelectedCheck.setBackground(activity.getResources().getDrawable(R.drawable.bg_check_selected));
            }
            else {
                childLayout.setBackground(null);
                childLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_v));
                ivSelectedCheck.setImageDrawable(null);
                ivSelectedCheck.setBackground(activity.getResources().getDrawable(R.drawable.bg_check_unselected));
            }

            // Lorry size is parsed as an int to choose the icon, so a value that is not a plain
            // integer throws NumberFormatException during bind.
            ivVehicleType.setImageDrawable(activity.getResources().getDrawable(VehicleUtils.getVehicleIconRes(Integer.parseInt(vehicle.getLorrySize()), false)));
            tvPlateNumber.setText(vehicle.getPlateNumber());
            tvVehicleType.setText(vehicle.getVehicleSize());

            // Unavailable vehicles use the fragment's shared alpha; others are reset to 1f because
            // the row may be recycled from a dimmed one.
            if (!vehicle.isAvailable()) {
                childLayout.setAlpha(AssignedJobFragment.unavailableDriverVehicleAlpha);
            }
            else {
                childLayout.setAlpha(1f);
            }

        }
    }
}
