/*
 * Drives the job summary chart: a two-segment bar weighted by two job counts, with counts, titles,
 * total jobs and earnings below it. initChildItem finds or inflates the chart and caches its child
 * views, and every other public method except toggleLoading uses that cache, so it must run first.
 * The numbers shown in the segments depend on whether the user is a manager. On the dashboard the
 * title stays fixed; elsewhere setData titles the chart by job type.
 */
package my.com.wellevia.ken.thelorrypartner.utils;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobsummary.JobSummaryReturnResponseData;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;

public class ChartHelper {

    private MainActivityV activity;
    /**
     * Set by initChildItem; when true, setData leaves the fixed dashboard title alone.
     */
    private boolean isDashboard;

    private TextView tvTitle;
    private View segmentLeft, segmentRight;
    private View layoutLeft, layoutRight;
    private TextView tvLeftCount, tvLeftTitle, tvRightCount, tvRightTitle;
    private TextView tvTotal, tvTotalEarning, tvPotentialEarning;

    public ChartHelper(MainActivityV activity) {
        this.activity = activity;
    }

    /**
     * Reuses a chart already inside parent, so repeated calls add no duplicates. Otherwise it
     * inflates one and appends it, which needs parent to be a ViewGroup.
     */
    private View getChart(View parent) {
        View chart = parent.findViewById(R.id.chart_job_summary);
        if (chart == null) {
            chart = LayoutInflater.from(activity).inflate(R.layout.layout_chart_job_summary, (ViewGroup) parent, false);
            ((ViewGroup) parent).addView(chart);
        }
        return chart;
    }

    public void initChildItem(View parent, boolean isDashboard) {
        this.isDashboard = isDashboard;
        View chart = getChart(parent);
        tvTitle = chart.findViewById(R.id.tv_chart_title);
        segmentLeft = chart.findViewById(R.id.view_segment_left);
        segmentRight = chart.findViewById(R.id.view_segment_right);
        layoutLeft = chart.findViewById(R.id.layout_segment_left);
        layoutRight = chart.findViewById(R.id.layout_segment_right);
        tvLeftCount = chart.findViewById(R.id.tv_segment_left_count);
        tvLeftTitle = chart.findViewById(R.id.tv_segment_left_title);
        tvRightCount = chart.findViewById(R.id.tv_segment_right_count);
        tvRightTitle = chart.findViewById(R.id.tv_segment_right_title);
        tvTotal = chart.findViewById(R.id.tv_chart_total);
        tvTotalEarning = chart.findViewById(R.id.tv_chart_total_earning);
        tvPotentialEarning = chart.findViewById(R.id.tv_chart_potential_earning);
        if (isDashboard) {
            tvTitle.setText(activity.getString(R.string.title_chart_job_summary));
        }
    }

    public void setSegmentClickListener(View.OnClickListener leftListener, View.OnClickListener rightListener) {
        segmentLeft.setOnClickListener(leftListener);
        layoutLeft.setOnClickListener(leftListener);
        segmentRight.setOnClickListener(rightListener);
        layoutRight.setOnClickListener(rightListener);
    }

    /**
     * Zero state: the segment titles follow the stored user's group, both counts are 0 and both
     * earnings show "-".
     */
    public void showInitialView() {
        boolean isManager = activity.getSharedPrefManager().getUser().getUserGroup() == ConstantsV.USERGROUP_MANAGER;
        setSegmentTitles(isManager);
        drawSegments(0, 0);
        tvTotal.setText(activity.getString(R.string.title_chart_total_jobs, "0"));
        tvTotalEarning.setText(activity.getString(R.string.title_chart_total_earning, "-"));
        tvPotentialEarning.setText(activity.getString(R.string.title_chart_potential_earning, "-"));
    }

    /**
     * INVISIBLE rather than GONE keeps the chart's space reserved while the progress indicator
     * shows.
     */
    public void toggleLoading(View parent, boolean loading) {
        View chart = getChart(parent);
        chart.findViewById(R.id.progress_chart).setVisibility(loading ? View.VISIBLE : View.GONE);
        chart.findViewById(R.id.layout_chart_content).setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
    }

    public void setData(JobSummaryReturnResponseData data, String jobType, String bookingType, String currencyCode, int userGroup, String country) {
        // Runs before the null check, so the job-type title appears even when there is no data.
        if (!isDashboard) {
            tvTitle.setText(activity.getString(getJobTypeTitle(jobType, bookingType)));
        }
        // Missing data or a missing jobs object falls back to the zero state instead of failing.
        if (data == null || data.getJobs() == null) {
            showInitialView();
            return;
        }

        boolean isManager = userGroup == ConstantsV.USERGROUP_MANAGER;
        setSegmentTitles(isManager);

        // Managers see available against accepted, and others see accepted against completed. A
        // null count is treated as 0.
        long left = isManager ? getValue(data.getJobs().getAvailable()) : getValue(data.getJobs().getAccepted());
        long right = isManager ? getValue(data.getJobs().getAccepted()) : getValue(data.getJobs().getCompleted());
        drawSegments(left, right);

        tvTotal.setText(activity.getString(R.string.title_chart_total_jobs, String.valueOf(getValue(data.getJobs().getTotal()))));
        tvTotalEarning.setText(activity.getString(R.string.title_chart_total_earning, getAmount(data.getTotalEarning(), currencyCode, country)));
        tvPotentialEarning.setText(activity.getString(R.string.title_chart_potential_earning, getAmount(data.getPotentialEarning(), currencyCode, country)));
    }

    private void setSegmentTitles(boolean isManager) {
        tvLeftTitle.setText(activity.getString(isManager ? R.string.title_available_job : R.string.title_assigned_jobs).replace("\n", " "));
        tvRightTitle.setText(activity.getString(isManager ? R.string.title_accepted_job : R.string.title_job_history).replace("\n", " "));
    }

    private void drawSegments(long left, long right) {
        // With no jobs, weights of 1 and 1 in gray give an even, neutral bar instead of weights of
        // 0. Otherwise left 3 and right 1 give weights 3 and 1, so the left segment takes three
        // quarters of the width.
        boolean empty = left + right == 0;
        setWeight(segmentLeft, empty ? 1 : left);
        setWeight(segmentRight, empty ? 1 : right);
        segmentLeft.setBackgroundColor(ContextCompat.getColor(activity, empty ? R.color.light_gray_2_v : R.color.accent_green_v));
        segmentRight.setBackgroundColor(ContextCompat.getColor(activity, empty ? R.color.light_gray_2_v : R.color.colorPrimary));
        tvLeftCount.setText(String.valueOf(left));
        tvRightCount.setText(String.valueOf(right));
    }

    private void setWeight(View view, float weight) {
        // Assumes each segment's parent is a LinearLayout; any other parent makes this cast throw.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
        view.setLayoutParams(params);
    }

    private long getValue(Long value) {
        return value == null ? 0 : value;
    }

    private String getAmount(Double value, String currencyCode, String country) {
        // A null amount is formatted as 0. For example, 1234.5 with code "RM" outside Indonesia
        // becomes "RM 1,234.50"; an empty code leaves just "1,234.50".
        String amount = PriceHelperV.priceConverterByCountry(String.valueOf(value == null ? 0d : value), country);
        return TextUtils.isEmpty(currencyCode) ? amount : currencyCode.concat(" ").concat(amount);
    }

    private int getJobTypeTitle(String jobType, String bookingType) {
        // The grocery booking type takes precedence over the job type. Any unmatched job type,
        // including null, falls through to simple moving.
        if (ConstantsV.JOB_BOOKING_TYPE_GROCERY.equalsIgnoreCase(bookingType)) {
            return R.string.msg_job_type_title_b2c_grocery_delivery;
        } else if (ConstantsV.JOB_TYPE_B2B.equalsIgnoreCase(jobType)) {
            return R.string.msg_job_type_title_b2b;
        } else if (ConstantsV.JOB_TYPE_T4B.equalsIgnoreCase(jobType)) {
            return R.string.msg_job_type_title_t4b;
        }
        return R.string.msg_job_type_title_b2c_simple_moving;
    }
}
