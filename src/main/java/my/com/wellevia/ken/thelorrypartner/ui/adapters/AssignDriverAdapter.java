/*
 * Shows drivers in a RecyclerView so the user can pick one available driver for a job. The pick is
 * stored twice: as a chosen flag on each Driver object and in chosenDriver, which the caller reads
 * through getChosenDriver. Tapping an available row clears every other flag, marks that driver,
 * redraws all rows and then calls the fragment's attachVehicleList. Tapping an unavailable driver
 * only shows a toast through the activity. Each bind redraws the highlight, avatar, texts and
 * dimming from the Driver's current state, so a recycled row does not keep the look of the driver
 * it showed before.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.getdrivers.response.Driver;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.AssignedJobFragment;
import my.com.wellevia.ken.thelorrypartner.utils.ImageUtils;

public class AssignDriverAdapter extends RecyclerView.Adapter<AssignDriverAdapter.ViewHolder>{

    private List<Driver> driverList;
    private AssignedJobFragment fragment;
    private MainActivityV activity;

    /**
     * Last driver picked by tapping an available row; it stays null until the first such tap and
     * is only ever replaced, never cleared, by this adapter.
     */
    private Driver chosenDriver = null;

    /**
     * The list is stored as given, not copied, so the chosen flags set on tap change the caller's
     * Driver objects too.
     */
    public AssignDriverAdapter(AssignedJobFragment fragment, MainActivityV activity, List<Driver> driverList) {
        this.fragment = fragment;
        this.activity = activity;
        this.driverList = driverList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_assign_driver, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listener below captures this driver, so a tap acts on the driver bound here even if
        // the row is later rebound.
        final Driver driver = driverList.get(holder.getAdapterPosition());
        holder.bind(driver);

        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unavailable drivers cannot be chosen; the current selection and every row stay
                // unchanged and only a short toast explains why.
                if (driver.isAvailable())
                {
                    // Clears the flag on whichever driver was chosen before, so exactly one flag
                    // is set after the tap; for example, tapping row 3 while row 1 is chosen
                    // leaves only row 3 flagged.
                    for (Driver d : driverList) {
                        if (d.isChosenDriver()) {
                            d.setChosenDriver(false);
                            driverList.set(holder.getAdapterPosition(), d);
                        }
                    }

                    driver.setChosenDriver(true);
                    chosenDriver = driver;
                    driverList.set(holder.getAdapterPosition(), driver);

                    // Rebinds every row rather than only the tapped one, because the previously
                    // chosen row elsewhere in the list must also lose its highlight.
                    notifyDataSetChanged();
                    // Runs after every successful pick, including a repeat tap on the driver
                    // already chosen.
                    fragment.attachVehicleList();
                }
                else
                {
                    activity.showToast(activity.getString(R.string.msg_unavailable_driver), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Returns null while no available driver has been tapped.
     */
    public Driver getChosenDriver() {
        return chosenDriver;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        if(driverList != null){
            return driverList.size();
        } else {
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CardView mainLayout;
        ConstraintLayout childLayout;
        TextView tvDriverName;
        TextView tvDriverNumber;
        ImageView ivProfilePicture;
        ImageView ivSelectedCheck;

        ViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.main_layout);
            childLayout = itemView.findViewById(R.id.child_layout);
            tvDriverName = itemView.findViewById(R.id.tv_driver_name);
            tvDriverNumber = itemView.findViewById(R.id.tv_driver_number);
            ivProfilePicture = itemView.findViewById(R.id.iv_profile_picture);
            ivSelectedCheck = itemView.findViewById(R.id.iv_check_selected);
        }

        /**
         * Both branches set the background and the check image, because a recycled row would
         * otherwise keep the chosen look of its earlier driver.
         */
        void bind(Driver driver){

            if (driver.isChosenDriver()) {
                childLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.list_item_assign_background));
                ivSelectedCheck.setImageDrawable(activity.getResources().getDrawable(R.drawable.check_white));
                ivSelectedCheck.setBackground(activity.getResources().getDrawable(R.drawable.bg_check_selected));
            }
            else {
                // The chosen drawable is removed first so the plain white color fully replaces it.
                childLayout.setBackground(null);
                childLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_v));
                ivSelectedCheck.setImageDrawable(null);
                ivSelectedCheck.setBackground(activity.getResources().getDrawable(R.drawable.bg_check_unselected));
            }

            // TextUtils.isEmpty is true for both null and "", so either case gets the bundled
            // default avatar.
            if(!TextUtils.isEmpty(driver.getAvatar()))
                ImageUtils.setProfilePicture(activity, ivProfilePicture, driver.getAvatar());
            else
            {
                Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_driver_avatar_default);
                ivProfilePicture.setImageDrawable(drawable);
            }
            tvDriverName.setText(driver.getUserFullname());
            tvDriverNumber.setText(driver.getUserPhone());

            // Unavailable drivers are dimmed with the fragment's shared alpha; available ones are
            // reset to 1f because a recycled row may still carry the dimmed value.
            if (!driver.isAvailable()) {
                childLayout.setAlpha(AssignedJobFragment.unavailableDriverVehicleAlpha);
            }
            else {
                childLayout.setAlpha(1f);
            }

        }
    }
}
