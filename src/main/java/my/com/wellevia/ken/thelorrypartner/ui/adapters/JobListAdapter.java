/*
 * Shows jobs as cards and opens a job's detail screen when a card is tapped. onCreateViewHolder
 * inflates each card. onBindViewHolder passes the job at the holder's position to ViewHolder.bind
 * and attaches the tap handler. openJobDetail builds the detail fragment through JobUtils and
 * pushes it onto the host activity's back stack. Each bind reads the signed-in user's country and
 * user group from SharedPrefManagerV, and the group decides whether price, status title and
 * assignment tags appear; the job's stops are redrawn as a numbered address timeline on every
 * bind.
 */
package my.com.wellevia.ken.thelorrypartner.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.joblist.Job;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.utils.DateTimeHelper;
import my.com.wellevia.ken.thelorrypartner.utils.JobUtils;
import my.com.wellevia.ken.thelorrypartner.utils.PriceHelperV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;
import my.com.wellevia.ken.thelorrypartner.utils.VehicleUtils;

public class JobListAdapter extends RecyclerView.Adapter<JobListAdapter.ViewHolder> {

    /**
     * Host activity, used as context for resources and inflation, as the source of the signed-in
     * user and for fragment navigation.
     */
    private MainActivityV activity;
    /**
     * Backing list; it may be null, which getItemCount treats as an empty list.
     */
    private List<Job> jobList;

    public JobListAdapter(MainActivityV activity, List<Job> jobList) {
        this.activity = activity;
        this.jobList = jobList;
    }

    @NotNull
    @Override
    public JobListAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_job_list, viewGroup, false);
        return new JobListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull JobListAdapter.ViewHolder viewHolder, int i) {
        // The position comes from the holder rather than the i parameter, and the job is captured
        // final so the click listener opens this card's job.
        final Job job = jobList.get(viewHolder.getAdapterPosition());

        viewHolder.bind(job);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openJobDetail(job);
            }
        });
    }

    /**
     * Builds the detail fragment from the job's cost id, cost status, driver id and consumer
     * version plus the signed-in user's id as a string. It adds the fragment with its class simple
     * name as the back stack tag, so back returns to this list.
     */
    private void openJobDetail(Job job) {
        JobUtils ju = new JobUtils();
        Fragment fragment = ju.getJobDetailFragment(job.getCostId(),
                job.getCostStatus(),
                job.getDriverId(),
                job.getConsumerVersion(),
                String.valueOf(activity.getSharedPrefManager().getUser().getUserId()),
                null);
        activity.switchFragmentAddBackstack(fragment, fragment.getClass().getSimpleName());
    }

    @Override
    public int getItemCount() {
        if (jobList != null) {
            return jobList.size();
        } else {
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitleJob;
        TextView tvVehicleType;
        TextView tvTitlePrice;
        TextView tvPrice;
        TextView tvTime;
        TextView tvDate;
        TextView tvJobType;
        TextView tvTitleStatus;
        TextView tvTagStatus;
        LinearLayout layoutTagStatus;
        ImageView ivVehicleType;
        ImageView ivBookingType;

        LinearLayout containerAddress;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitleJob = itemView.findViewById(R.id.tv_job_title);
            tvVehicleType = itemView.findViewById(R.id.tv_vehicle_type);
            tvTitlePrice = itemView.findViewById(R.id.tv_currency);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvJobType = itemView.findViewById(R.id.tv_job_type);
            tvTitleStatus = itemView.findViewById(R.id.tv_title_status);
            tvTagStatus = itemView.findViewById(R.id.tv_tag_status);
            layoutTagStatus = itemView.findViewById(R.id.layout_tag_status);
            ivVehicleType = itemView.findViewById(R.id.iv_vehicle_type);
            ivBookingType = itemView.findViewById(R.id.iv_booking_type_icon);
            containerAddress = itemView.findViewById(R.id.container_address_timeline);
        }

        /**
         * Fills every view of the card from one job. Holders are recycled and keep earlier state,
         * so each visibility it uses is set in both branches, and the address container is cleared
         * before rows are added. jobType, transport type, cost status and the address list are
         * dereferenced without null checks, so they must be present.
         */
        void bind(Job job) {
            // Country and user group are read again on every bind. Country drives the currency
            // code and price format, and the group drives what only managers see.
            String country = new SharedPrefManagerV(activity).getUser().getCountry();
            int userGroup = new SharedPrefManagerV(activity).getUser().getUserGroup();
            String jobType = job.getJobType();

            String title;

            // A non-empty package name wins as the title; otherwise JobUtils derives the title
            // from job type and booking type.
            if (job.getPackageModel() != null && !TextUtils.isEmpty(job.getPackageModel().getPackageName())) {
                title = job.getPackageModel().getPackageName();
            } else {
                title = JobUtils.getJobTitle(jobType, job.getBookingType());
            }

            tvTitleJob.setText(title);

            // The null check comes first because equalsIgnoreCase is called on the booking type.
            // Only a B2C job with the grocery booking type shows the grocery icon.
            if (job.getBookingType() != null) {
                if (jobType.equalsIgnoreCase(ConstantsV.JOB_TYPE_B2C) && job.getBookingType().equalsIgnoreCase(ConstantsV.JOB_BOOKING_TYPE_GROCERY)) {
                    ivBookingType.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_booking_type_grocery));
                    ivBookingType.setVisibility(View.VISIBLE);
                } else {
                    ivBookingType.setVisibility(View.GONE);
                }
            } else {
                ivBookingType.setVisibility(View.GONE);
            }

            // Only the manager user group sees the currency, price and status title; for other
            // groups these views are removed from the layout.
            if (userGroup == ConstantsV.USERGROUP_MANAGER) {
                tvTitlePrice.setVisibility(View.VISIBLE);
                tvPrice.setVisibility(View.VISIBLE);
                tvTitleStatus.setVisibility(View.VISIBLE);
            } else {
                tvTitlePrice.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);
                tvTitleStatus.setVisibility(View.GONE);
            }

            tvJobType.setText(jobType.toUpperCase());

            // Transport type arrives as a string and must parse as an integer, or parseInt throws
            // NumberFormatException. The number selects both the vehicle name and the icon.
            int vehicleType = Integer.parseInt(job.getTransportType());

            tvVehicleType.setText(VehicleUtils.getVehicleName(vehicleType, false,
                    job.getBookingType(), job.getPackageModel() != null ? job.getPackageModel().getPackageType() : null));

            ivVehicleType.setImageDrawable(activity.getResources().getDrawable(VehicleUtils.getVehicleIconRes(vehicleType, false)));

            // Picks the status tag from the cost status. The assigned and accepted branches show a
            // tag only to managers. The done group and the on-the-way/started group show it to
            // every user.
            if (job.getCostStatus().equalsIgnoreCase(ConstantsV.COST_STATUS_ASSIGNED)) {
                if (userGroup == ConstantsV.USERGROUP_MANAGER) {
                    layoutTagStatus.setVisibility(View.VISIBLE);
                    layoutTagStatus.setBackground(ContextCompat.getDrawable(activity, R.drawable.tag_unassigned));
                    tvTagStatus.setText(activity.getResources().getString(R.string.title_unassigned));
                    tvTagStatus.setTextColor(ContextCompat.getColor(activity, R.color.orange_0_v));
                } else {
                    layoutTagStatus.setVisibility(View.GONE);
                }
            } else if (job.getCostStatus().equalsIgnoreCase(ConstantsV.COST_STATUS_ACCEPTED)) {
                if (userGroup == ConstantsV.USERGROUP_MANAGER) {
                    layoutTagStatus.setVisibility(View.VISIBLE);
                    layoutTagStatus.setBackground(ContextCompat.getDrawable(activity, R.drawable.tag_assigned));
                    tvTagStatus.setText(activity.getResources().getString(R.string.title_assigned));
                    tvTagStatus.setTextColor(ContextCompat.getColor(activity, R.color.accent_green_v));
                } else {
                    layoutTagStatus.setVisibility(View.GONE);
                }
            } else if (job.getCostStatus().equalsIgnoreCase(ConstantsV.COST_STATUS_COMPLETE)
                    || job.getCostStatus().equalsIgnoreCase(ConstantsV.COST_STATUS_COMPLETED)
                    || job.getCostStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_FAILED)) {
                //done
                layoutTagStatus.setVisibility(View.VISIBLE);
                layoutTagStatus.setBackground(ContextCompat.getDrawable(activity, R.drawable.tag_assigned));
                tvTagStatus.setText(activity.getResources().getString(R.string.title_status_completed));
                tvTagStatus.setTextColor(ContextCompat.getColor(activity, R.color.accent_green_v));
            } else if (job.getCostStatus().equalsIgnoreCase(ConstantsV.COST_STATUS_ONTHEWAY)
                    || job.getCostStatus().equalsIgnoreCase(ConstantsV.COST_STATUS_STARTED)) {
                layoutTagStatus.setVisibility(View.VISIBLE);
                layoutTagStatus.setBackground(ContextCompat.getDrawable(activity, R.drawable.tag_unassigned));
                tvTagStatus.setText(activity.getString(R.string.title_in_progress));
                tvTagStatus.setTextColor(ContextCompat.getColor(activity, R.color.orange_0_v));
            }

            // The currency label and the price are both formatted by the signed-in user's country,
            // not the job's.
            tvTitlePrice.setText(Utils.getCurrencyCode(country));

            // An empty or null fare becomes "0", so the price converter always gets a value.
            String fare = !TextUtils.isEmpty(job.getFare()) ? job.getFare() : "0";
            tvPrice.setText(PriceHelperV.priceConverterByCountry(fare, country));

            // The time uses the job's own country. The grocery flag calls equalsIgnoreCase on the
            // constant, so a null booking type yields false instead of throwing.
            tvTime.setText(DateTimeHelper.getFormattedTime(job.getPickupDatetime(), job.getCountry(),
                    jobType.equalsIgnoreCase(ConstantsV.JOB_TYPE_B2C) && ConstantsV.JOB_BOOKING_TYPE_GROCERY.equalsIgnoreCase(job.getBookingType())));

            tvDate.setText(DateTimeHelper.getFormattedDate(job.getPickupDatetime()));

            // Removes rows left from the job this holder showed before; without it a recycled card
            // would pile up stops from several jobs.
            containerAddress.removeAllViews();

            // Adds one timeline row per address in list order, numbered from 1.
            for (int i = 0; i < job.getAddressArray().size(); i++) {
                final int index = i;
                View view = activity.getLayoutInflater().inflate(R.layout.list_item_address, null);

                View linePrevious = view.findViewById(R.id.line_previous);
                View lineNext = view.findViewById(R.id.line_next);

                RelativeLayout layoutTimelineDot = view.findViewById(R.id.layout_pickup_timeline_dot);
                TextView tvTimelineDot = view.findViewById(R.id.tv_timeline_dot);
                ImageView ivTimelineDone = view.findViewById(R.id.iv_timeline_done);
                ImageView ivTimelineIp = view.findViewById(R.id.iv_timeline_ip);

                TextView tvPlaceName = view.findViewById(R.id.tv_place_name);

                // Sets the connector lines: the first row hides the line above and the last row
                // hides the line below. With three addresses, row 0 shows only the lower line, row
                // 1 shows both and row 2 shows only the upper one; a single address hides both.
                if (index == 0) {
                    linePrevious.setVisibility(View.INVISIBLE);
                } else {
                    linePrevious.setVisibility(View.VISIBLE);
                }

                if (index + 1 == job.getAddressArray().size()) {
                    lineNext.setVisibility(View.INVISIBLE);
                } else {
                    lineNext.setVisibility(View.VISIBLE);
                }

                // Drop-off stops get the green dot background; any other type gets red.
                if (job.getAddressArray().get(index).getType().equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_DROPOFF)) {
                    layoutTimelineDot.setBackgroundColor(activity.getResources().getColor(R.color.layout_dropoff_green));
                } else {
                    layoutTimelineDot.setBackgroundColor(activity.getResources().getColor(R.color.layout_pickup_red));
                }

                tvTimelineDot.setText(String.valueOf(i + 1));

                // Progress icons appear only while the job is on the way or started and the
                // address has a status. In every other case just the plain number shows.
                if (job.getAddressArray().get(index).getStatus() != null) {
                    if (job.getCostStatus().equalsIgnoreCase(ConstantsV.COST_STATUS_ONTHEWAY)
                            || job.getCostStatus().equalsIgnoreCase(ConstantsV.COST_STATUS_STARTED)) {
                        String status = job.getAddressArray().get(index).getStatus();
                        // An active stop shows its number. A completed or failed stop shows the
                        // done tick in place of the number. Any other status shows the in-progress
                        // icon along with the number.
                        if (status.equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_ACTIVE)) {
                            //normal
                            ivTimelineIp.setVisibility(View.GONE);
                            ivTimelineDone.setVisibility(View.GONE);

                            tvTimelineDot.setVisibility(View.VISIBLE);
                        } else if (status.equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_COMPLETED)
                                || status.equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_FAILED)) {
                            //done
                            ivTimelineIp.setVisibility(View.GONE);
                            ivTimelineDone.setVisibility(View.VISIBLE);

                            tvTimelineDot.setVisibility(View.GONE);
                        } else {
                            //in progress
                            ivTimelineIp.setVisibility(View.VISIBLE);
                            ivTimelineDone.setVisibility(View.GONE);

                            tvTimelineDot.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ivTimelineIp.setVisibility(View.GONE);
                        ivTimelineDone.setVisibility(View.GONE);

                        tvTimelineDot.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivTimelineIp.setVisibility(View.GONE);
                    ivTimelineDone.setVisibility(View.GONE);

                    tvTimelineDot.setVisibility(View.VISIBLE);
                }

                // Builds the label from whichever of city and state are non-empty: both give
                // "City, State", only a state gives just the state, and neither gives an empty
                // label.
                String place = "";

                if (!TextUtils.isEmpty(job.getAddressArray().get(index).getCity())) {
                    place += job.getAddressArray().get(index).getCity() + ", ";
                }
                if (!TextUtils.isEmpty(job.getAddressArray().get(index).getState())) {
                    place += job.getAddressArray().get(index).getState();
                }

                tvPlaceName.setText(place);

                containerAddress.addView(view);
            }
        }
    }
}
