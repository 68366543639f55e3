/*
 * Lists a company's drivers in a RecyclerView, with each row showing name, role, phone,
 * partnership number, account status labels and avatar. When the account is active, a tap opens
 * the driver's details screen on the back stack. When it is inactive, rows stay inert and the
 * arrow is hidden; the click handler and bind read the same flag.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.drivers.list.Driver;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.company.driver.DriverDetailsFragment;
import my.com.wellevia.ken.thelorrypartner.utils.ImageUtils;
import my.com.wellevia.ken.thelorrypartner.utils.JobUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public class UserDriversAdapter extends RecyclerView.Adapter<UserDriversAdapter.ViewHolder> {

    private MainActivityV activity;
    private List<Driver> driverList;
    /**
     * Set once at construction; true disables navigation to driver details and hides each row's
     * arrow.
     */
    private boolean accountInActive;

    public UserDriversAdapter(MainActivityV activity, List<Driver> driverList, boolean accountInActive) {
        this.activity = activity;
        this.driverList = driverList;
        this.accountInActive = accountInActive;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_drivers, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserDriversAdapter.ViewHolder holder, int position) {

        // The driver is captured for the click listener, so a tap opens details for the driver
        // bound at this moment.
        Driver driver = driverList.get(holder.getAdapterPosition());
        holder.bind(driver);

        holder.itemView.setOnClickListener(view -> {

            if (!accountInActive) {
                DriverDetailsFragment nextFragment = new DriverDetailsFragment();
                Bundle bundle = new Bundle();
                // Only the driver id is passed, stored under the details fragment's DRIVER_ID key.
                bundle.putSerializable(DriverDetailsFragment.DRIVER_ID, driver.getId());

                nextFragment.setArguments(bundle);
                activity.switchFragmentAddBackstack(nextFragment, nextFragment.getClass().getSimpleName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return driverList != null ? driverList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvDriverPosition, tvDriverNumber;
        TextView tvPartnershipID, tvStatus, tvPendingStatus;
        ImageView ivArrow, ivDriverAvatar;

        ViewHolder(View v) {
            super(v);

            tvName = v.findViewById(R.id.tv_name);
            tvDriverPosition = v.findViewById(R.id.tv_driver_position);
            tvDriverNumber = v.findViewById(R.id.tv_driver_number);
            tvPartnershipID = v.findViewById(R.id.tv_partnership_id);
            tvStatus = v.findViewById(R.id.tv_status);
            tvPendingStatus = v.findViewById(R.id.tv_pending_status);
            ivArrow = v.findViewById(R.id.iv_arrow);
            ivDriverAvatar = v.findViewById(R.id.iv_driver_avatar);
        }

        void bind(Driver driver) {
            // The short name is preferred, and the full name is the fallback when the short name
            // is null or empty.
            tvName.setText(!TextUtils.isEmpty(driver.getUserShortname()) ? driver.getUserShortname() : driver.getUserFullname());
            // The user group string is parsed as an integer to look up the role label, so a
            // non-numeric group throws NumberFormatException.
            tvDriverPosition.setText(new JobUtils().getUserGroup(Integer.parseInt(driver.getUserGroup())));
            tvDriverNumber.setText(!TextUtils.isEmpty(driver.getUserPhone()) ? driver.getUserPhone() : "-");

            // The partnership number goes through Utils.stringNullEmptyChecker before display.
            tvPartnershipID.setText(Utils.stringNullEmptyChecker(driver.getDriverNumber()));

            // The incomplete and pending labels are separate views, each shown only for its own
            // status and hidden otherwise, so a recycled row never keeps a stale label.
            if (driver.getStatus().equalsIgnoreCase(ConstantsV.ACC_STATUS_INCOMPLETE)) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(activity.getResources().getString(R.string.title_incomplete).toUpperCase());
                tvStatus.setTextColor(activity.getResources().getColor(R.color.red_0_v));
            } else {
                tvStatus.setVisibility(View.GONE);
            }

            if (driver.getStatus().equalsIgnoreCase(ConstantsV.ACC_STATUS_PENDING)) {
                tvPendingStatus.setVisibility(View.VISIBLE);
                tvPendingStatus.setText(activity.getResources().getString(R.string.title_pending_approval).toUpperCase());
                tvPendingStatus.setTextColor(activity.getResources().getColor(R.color.orange_0_v));
            } else {
                tvPendingStatus.setVisibility(View.GONE);
            }

            // Without a path, the default avatar is set explicitly; otherwise a recycled holder
            // would still show the previous driver's picture.
            if (!TextUtils.isEmpty(driver.getAvatarPath())) {
                ImageUtils.setProfilePicture(activity, ivDriverAvatar, driver.getAvatarPath());
            } else {
                Drawable avatar = ContextCompat.getDrawable(activity, R.drawable.ic_driver_avatar_default);
                ivDriverAvatar.setImageDrawable(avatar);
            }


            // This matches the click handler: inactive accounts show no arrow, and INVISIBLE keeps
            // its space so the row layout doesn't shift.
            ivArrow.setVisibility(accountInActive ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
