/*
 * Maps job data to what the job screens show: icons for extra items, user-group and job-type
 * titles, status labels and colours, formatted addresses and the remarks block. The main decision
 * is getJobDetailFragment. It picks one of several detail fragments from the cost status, and for
 * jobs under way also from the progress counts. It then passes the cost id, version and optional
 * detail model in the fragment's arguments. The class has no fields, so any instance behaves the
 * same. Texts come from resources through App.getApp() or a passed Context, and populateAddress
 * also reads the signed-in user's country from SharedPrefManagerV.
 */
package my.com.wellevia.ken.thelorrypartner.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.Address;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.PhotoAttachment;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.PhotoRemarksAdapter;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.AssignedJobFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.assigned.JobAssignedDetailFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.available.JobAvailableDetailFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.completed.JobCompletedDetailFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.inprogress.JobInProgressDetailFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.inprogress.JobInProgressFragment;

import timber.log.Timber;

public class JobUtils {

    /**
     * Exact matches are tried first, then substring checks for "box" and "assembly", so a label
     * such as "Extra Boxes" still gets the boxes icon. Returns 0 when nothing matches, so callers
     * must treat 0 as "no icon". extra must not be null.
     */
    public int getExtraItemDrawable(String extra) {
        if(extra.equalsIgnoreCase(ConstantsV.EXTRAS_ITEM_MANPOWER))
            return R.drawable.ic_manpower_white;
        else if(extra.equalsIgnoreCase(ConstantsV.EXTRAS_ITEM_BUBBLE_WRAP))
            return R.drawable.ic_bubble_warping_white;
        else if(extra.equalsIgnoreCase(ConstantsV.EXTRAS_ITEM_SHRINK_WRAP))
            return R.drawable.ic_shrink_wraping_white;
        else if(extra.equalsIgnoreCase(ConstantsV.EXTRAS_ITEM_BOX) || extra.toLowerCase().contains("box"))
            return R.drawable.ic_boxes_white;
        else if(extra.equalsIgnoreCase(ConstantsV.EXTRAS_ITEM_ASSEMBLY) || extra.toLowerCase().contains("assembly"))
            return R.drawable.ic_assembly_white;
        else if(extra.equalsIgnoreCase(ConstantsV.EXTRAS_ITEM_INSURANCE))
            return R.drawable.ic_insurance_white;
        else if(extra.equalsIgnoreCase(ConstantsV.EXTRAS_ITEM_DOOR_TO_DOOR)||
                extra.equalsIgnoreCase(ConstantsV.EXTRAS_ITEM_DOOR_TO_DOOR_SERVICE)||
                extra.equalsIgnoreCase(ConstantsV.EXTRAS_ITEM_D_2_D_SERVICE))
            return R.drawable.ic_extra_item_door;
        else
            return 0;
    }

    /**
     * Only the manager constant gives the manager title; every other value, including unknown
     * ones, is shown as driver.
     */
    public String getUserGroup(int usergroup) {
        if(usergroup == ConstantsV.USERGROUP_MANAGER)
            return App.getApp().getResources().getString(R.string.title_usergroup_manager);
        else
            return App.getApp().getResources().getString(R.string.title_usergroup_driver);
    }

    /**
     * Status mapping: accepted gives JobAssignedDetailFragment, assigned gives
     * AssignedJobFragment, new gives JobAvailableDetailFragment, and any unmatched status gives
     * JobCompletedDetailFragment. On-the-way and started jobs compare the progress counts. For
     * example, done "3" of total "3" gives JobInProgressFragment, while "2" of "3" gives
     * JobInProgressDetailFragment. costStatus must be non-null, and in that branch both counts
     * must be integer text or parseInt throws.
     */
    public Fragment getJobDetailFragment(String costId,
                                         String costStatus,
                                         String jobProgressDone,
                                         String consumerVersion,
                                         String jobProgressTotal,
                                         JobDetailResponseModel jobDetail) {
        Timber.d("getJobDetailFragment");

        Fragment fragment = null;
        if(costStatus.equalsIgnoreCase(ConstantsV.COST_STATUS_ACCEPTED) ||
                costStatus.equalsIgnoreCase(ConstantsV.COST_STATUS_ASSIGNED)) {
            if(costStatus.equalsIgnoreCase(ConstantsV.COST_STATUS_ACCEPTED))
                fragment = new JobAssignedDetailFragment();
            else
                fragment = new AssignedJobFragment();
        } else if(costStatus.equalsIgnoreCase(ConstantsV.COST_STATUS_NEW))
            fragment = new JobAvailableDetailFragment();
        else if(costStatus.equalsIgnoreCase(ConstantsV.COST_STATUS_ONTHEWAY) ||
                costStatus.equalsIgnoreCase(ConstantsV.COST_STATUS_STARTED)) {


            if(Integer.parseInt(jobProgressDone) == Integer.parseInt(jobProgressTotal))
                fragment = new JobInProgressFragment();
            else
                fragment = new JobInProgressDetailFragment();
        } else
            fragment = new JobCompletedDetailFragment();

        // The receiving fragments read the keys "id", "version" and "data". "data" is absent when
        // jobDetail is null, and putSerializable requires the model to be Serializable.
        Bundle bundle = new Bundle();
        bundle.putString("id", costId);
        bundle.putString("version", consumerVersion);
        if(jobDetail != null)
            bundle.putSerializable("data", jobDetail);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Builds the address as building name, level, unit and then full address, with a Singapore and
     * a non-Singapore format. For example, in Singapore, building "Tower A", level "3" and unit
     * "05" give "Tower A, #03-05, " followed by the full address. Elsewhere, level "2" and unit
     * "05" give "Tower A, Level 2, 05, " followed by the full address.
     */
    public String populateAddress(Address address) {
        String appendedAddress = "";

        String country;

        // Falls back to Malaysia formatting when the stored user has no country.
        if(!TextUtils.isEmpty(new SharedPrefManagerV(App.getApp()).getUser().getCountry()))
            country = new SharedPrefManagerV(App.getApp()).getUser().getCountry();
        else
            country = ConstantsV.COUNTRY_MALAYSIA;

        if(!TextUtils.isEmpty(address.getBuildingName()))
            appendedAddress = (appendedAddress.concat(address.getBuildingName())).concat(", ");

        // level stays 0 when the building level is empty. Outside Singapore this prints no level
        // at all; in Singapore it prints "#01".
        int level = 0;
        try {
            if(!TextUtils.isEmpty(address.getBuildingLevel()))
                level = Integer.parseInt(address.getBuildingLevel());

            if(country.equalsIgnoreCase(ConstantsV.COUNTRY_SINGAPORE)) {
                // Both 0 and 1 become 1, so a ground or missing level shows as "#01". %02d pads to
                // two digits: 3 becomes "#03" and 12 stays "#12".
                if(level == 0 || level == 1)
                    level = 1;

                appendedAddress = appendedAddress.concat("#").concat(String.format("%02d", level));
            } else if(level > 0) {
                // Prints the raw string rather than the parsed number, so "02" appears as "Level
                // 02, ".
                appendedAddress = (appendedAddress.concat("Level ").concat(address.getBuildingLevel())).concat(", ");
            }
        } catch (NumberFormatException e) {
            // A non-numeric level such as "G" is printed as it is: "#G" in Singapore, "Level G, "
            // elsewhere.
            e.printStackTrace();

            if(country.equalsIgnoreCase(ConstantsV.COUNTRY_SINGAPORE)) {
                appendedAddress = appendedAddress.concat("#").concat(address.getBuildingLevel());
            } else {
                appendedAddress = (appendedAddress.concat("Level ").concat(address.getBuildingLevel())).concat(", ");
            }
        }

        // In Singapore the unit follows the level after "-", as in "#03-05, ". Without a unit,
        // Singapore still closes the level with ", ", while other countries add nothing.
        if(!TextUtils.isEmpty(address.getBuildingUnit())) {
            if(country.equalsIgnoreCase(ConstantsV.COUNTRY_SINGAPORE))
                appendedAddress = appendedAddress.concat("-");

            appendedAddress = (appendedAddress.concat(address.getBuildingUnit())).concat(", ");
        } else if(country.equalsIgnoreCase(ConstantsV.COUNTRY_SINGAPORE)) {
            appendedAddress = appendedAddress.concat(", ");
        }

        // The full address is always last; any earlier parts end with ", " or with the Singapore
        // level text.
        appendedAddress = appendedAddress.concat(address.getFullAddress());

        return appendedAddress;
    }

    /**
     * Sets the label and colour by status: new gives the "new" label in red, accepted the
     * "assigned" label in green, and assigned the "unassigned" label in red. Completed (either
     * spelling) shows in a second green, and every other status is shown as returned. The view is
     * made visible in every case. costStatus must not be null.
     */
    public void setJobDetailStatus(Context context, TextView status, String costStatus) {
        if(costStatus.equalsIgnoreCase(ConstantsV.COST_STATUS_NEW)) {
            status.setText(context.getResources().getString(R.string.title_status_new));
            status.setTextColor(context.getResources().getColor(R.color.red_0_v));
        } else if(costStatus.equalsIgnoreCase(ConstantsV.COST_STATUS_ACCEPTED)) {
            status.setText(context.getResources().getString(R.string.title_status_assigned));
            status.setTextColor(context.getResources().getColor(R.color.accent_green_v));
        } else if(costStatus.equalsIgnoreCase(ConstantsV.COST_STATUS_ASSIGNED)) {
            status.setText(context.getResources().getString(R.string.title_status_unassigned));
            status.setTextColor(context.getResources().getColor(R.color.red_0_v));
        } else if(costStatus.equalsIgnoreCase(ConstantsV.COST_STATUS_COMPLETED) || costStatus.equalsIgnoreCase(ConstantsV.COST_STATUS_COMPLETE)) {
            status.setText(context.getResources().getString(R.string.title_status_completed));
            status.setTextColor(context.getResources().getColor(R.color.accent_green_2_v));
        } else {
            status.setText(context.getResources().getString(R.string.title_status_returned));
            status.setTextColor(context.getResources().getColor(R.color.red_1_v));
        }

        status.setVisibility(View.VISIBLE);
    }

    public enum ONDEMAND_TYPE {
        FOOD_DELIVERY, IKEA_JOB
    }

    /**
     * Car and motorcycle give FOOD_DELIVERY; every other vehicle type, including unknown ones,
     * gives the other value.
     */
    public ONDEMAND_TYPE determinedOnDemandJob(int vehicleType) {
        if(vehicleType == ConstantsV.VEHICLE_CAR || vehicleType == ConstantsV.VEHICLE_MOTORCYCLE)
            return ONDEMAND_TYPE.FOOD_DELIVERY;
        else
            return ONDEMAND_TYPE.IKEA_JOB;
    }

    /**
     * The four fixed job types are matched first, whatever the booking type. B2C with a grocery or
     * on-demand booking gets its own title. Everything else, including a null bookingType and
     * unknown job types, falls to the simple-moving title. jobType must not be null.
     */
    public static String getJobTitle(String jobType, String bookingType) {
        if(jobType.equalsIgnoreCase(ConstantsV.JOB_TYPE_B2B))
            return App.getApp().getResources().getString(R.string.msg_job_type_title_b2b);
        else if(jobType.equalsIgnoreCase(ConstantsV.JOB_TYPE_T4B))
            return App.getApp().getResources().getString(R.string.msg_job_type_title_t4b);
        else if(jobType.equalsIgnoreCase(ConstantsV.JOB_TYPE_IKEA))
            return App.getApp().getResources().getString(R.string.msg_job_type_title_ikea);
        else if(jobType.equalsIgnoreCase(ConstantsV.JOB_TYPE_LAZADA))
            return App.getApp().getResources().getString(R.string.msg_job_type_title_lazada);
        else {
            if(bookingType != null) {
                if (jobType.equalsIgnoreCase(ConstantsV.JOB_TYPE_B2C) && bookingType.equalsIgnoreCase(ConstantsV.JOB_BOOKING_TYPE_GROCERY))
                    return App.getApp().getResources().getString(R.string.msg_job_type_title_b2c_grocery_delivery);
                else if (jobType.equalsIgnoreCase(ConstantsV.JOB_TYPE_B2C) && bookingType.equalsIgnoreCase(ConstantsV.JOB_BOOKING_TYPE_ONDEMAND))
                    return App.getApp().getResources().getString(R.string.msg_job_type_title_b2c_on_demand);
            }

            return App.getApp().getResources().getString(R.string.msg_job_type_title_b2c_simple_moving);
        }
    }

    public static void setRemarks(MainActivityV context,
                                  RelativeLayout remarksLayout,
                                  TextView remarks, String remarksText,
                                  TextView details, String detailsText,
                                  RecyclerView photos, List<PhotoAttachment> photoAttachments) {
        // "-" stands in for empty or null text so the field never shows blank.
        if(!TextUtils.isEmpty(remarksText))
            remarks.setText(remarksText);
        else
            remarks.setText("-");

        // Turns literal two-character "\n" sequences in the text into real line breaks, so
        // "Fragile\nCall first" displays on two lines.
        details.setText((!TextUtils.isEmpty(detailsText)) ? detailsText.replace("\\n", "\n") : "-");

        // The remarks layout's visibility depends only on whether photos exist; the text fields
        // are filled either way. Photos show in a three-column grid.
        if(photoAttachments != null && photoAttachments.size() > 0) {
            photos.setHasFixedSize(true);
            photos.setLayoutManager(new GridLayoutManager(context, 3));

            PhotoRemarksAdapter adapter = new PhotoRemarksAdapter(context, photoAttachments);
            photos.setItemAnimator(new DefaultItemAnimator());
            photos.setAdapter(adapter);

            remarksLayout.setVisibility(View.VISIBLE);
        } else
            remarksLayout.setVisibility(View.GONE);
    }
}
