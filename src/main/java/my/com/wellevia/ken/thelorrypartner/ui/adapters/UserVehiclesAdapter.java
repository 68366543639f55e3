/*
 * Feeds a RecyclerView with one row per vehicle from the supplied list. Each row shows the plate,
 * a size label, the spec, the brand and a size icon, plus an approval status for users whose
 * stored country is Malaysia. onCreateViewHolder inflates the row and caches its views in
 * ViewHolder. onBindViewHolder fills the row through bind and attaches a click handler that opens
 * VehicleDetailsFragment for that vehicle's id. The accountInActive flag is fixed at construction;
 * it both blocks that navigation and hides each row's arrow.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters;

import android.content.res.Resources;
import android.os.Bundle;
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
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.vehicles.list.Vehicle;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.company.vehicle.VehicleDetailsFragment;
import my.com.wellevia.ken.thelorrypartner.utils.VehicleUtils;

public class UserVehiclesAdapter extends RecyclerView.Adapter<UserVehiclesAdapter.ViewHolder> {

    /**
     * Hosting activity, used for resources, for the stored user's country and for switching to the
     * detail fragment on click.
     */
    private MainActivityV activity;
    /**
     * Shown by reference, as given; it may be null, which getItemCount treats as an empty list.
     */
    private List<Vehicle> vehicleList;
    /**
     * When true, rows are display-only: clicks do nothing and the arrow is hidden.
     */
    private boolean accountInActive;

    public UserVehiclesAdapter(MainActivityV activity, List<Vehicle> vehicleList, boolean accountInActive) {
        this.activity = activity;
        this.vehicleList = vehicleList;
        this.accountInActive = accountInActive;
    }

    @NonNull
    @Override
    public UserVehiclesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.list_item_vehicles, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserVehiclesAdapter.ViewHolder holder, int position) {
        // The index comes from the holder's adapter position, not from the position argument.
        Vehicle vehicle = vehicleList.get(holder.getAdapterPosition());
        holder.bind(vehicle);

        // Each bind sets a new listener that replaces the old one and captures this vehicle, so a
        // recycled row opens the vehicle it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!accountInActive) {
                    VehicleDetailsFragment fragment = new VehicleDetailsFragment();
                    Bundle bundle = new Bundle();
                    // Only the vehicle id is passed, under the key that VehicleDetailsFragment
                    // declares.
                    bundle.putString(VehicleDetailsFragment.VEHICLE_ID, vehicle.getId());
                    fragment.setArguments(bundle);

                    // Hands the fragment to the activity, tagged with its simple class name.
                    activity.switchFragmentAddBackstack(fragment, fragment.getClass().getSimpleName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        if (vehicleList != null) {
            return vehicleList.size();
        } else {
            return 0;
        }
    }

    /**
     * Looks up the row's views once at creation, so bind does no lookups. It is an inner class so
     * that bind can reach the adapter's activity and accountInActive.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvVehiclePlate, tvVehicleSize, tvVehicleSpec, tvVehicleBrand, tvStatus;
        ImageView ivVehicleIcon, ivArrow;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvVehiclePlate = itemView.findViewById(R.id.tv_vehicle_plate);
            tvVehicleSize = itemView.findViewById(R.id.tv_vehicle_size);
            tvVehicleSpec = itemView.findViewById(R.id.tv_vehicle_spec);
            tvVehicleBrand = itemView.findViewById(R.id.tv_vehicle_brand);
            ivVehicleIcon = itemView.findViewById(R.id.iv_vehicle_icon);
            tvStatus = itemView.findViewById(R.id.tv_status);
            ivArrow = itemView.findViewById(R.id.iv_arrow);
        }

        void bind(Vehicle vehicle) {
            tvVehiclePlate.setText(vehicle.getPlateNumber());
            // The lorry size string is parsed as an int here and again for the icon. A null or
            // non-numeric value throws, and the bind fails.
            tvVehicleSize.setText(VehicleUtils.getVehicleName(Integer.parseInt(vehicle.getLorrySize()), true, "", ""));

            // A null or empty spec or brand becomes an empty string, so a recycled row never keeps
            // the previous vehicle's text.
            tvVehicleSpec.setText(!TextUtils.isEmpty(vehicle.getVehicleSpec()) ? vehicle.getVehicleSpec() : "");
            tvVehicleBrand.setText(!TextUtils.isEmpty(vehicle.getBrand()) ? vehicle.getBrand() : "");

            Resources resources = activity.getResources();
            ivVehicleIcon.setImageDrawable(resources.getDrawable(VehicleUtils.getVehicleIconRes(Integer.parseInt(vehicle.getLorrySize()), false)));

            // The status shows only when the stored user's country equals COUNTRY_MALAYSIA,
            // ignoring case, and getStatus must then be non-null. Pending is shown in orange,
            // incomplete in red, and any other status hides the label. Every branch sets
            // visibility explicitly because holders are reused.
            if (activity.getSharedPrefManager().getUser().getCountry().equalsIgnoreCase(ConstantsV.COUNTRY_MALAYSIA)) {
                if (vehicle.getStatus().equalsIgnoreCase(ConstantsV.ACC_STATUS_PENDING)) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(activity.getResources().getString(R.string.title_pending_approval).toUpperCase());
                    tvStatus.setTextColor(activity.getResources().getColor(R.color.orange_0_v));
                } else if (vehicle.getStatus().equalsIgnoreCase(ConstantsV.ACC_STATUS_INCOMPLETE)){
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(activity.getResources().getString(R.string.title_incomplete).toUpperCase());
                    tvStatus.setTextColor(activity.getResources().getColor(R.color.red_0_v));
                } else {
                    tvStatus.setVisibility(View.GONE);
                }
            } else {
                tvStatus.setVisibility(View.GONE);
            }

            // hide arrow that open vehicle detail page on condition
            ivArrow.setVisibility(accountInActive ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
