/*
 * Runs the home dashboard screen. It binds the layout, creates a DashboardPresenter, hands itself
 * to it as the view and asks it for data, then fills the screen in the view methods below. What it
 * shows depends on country and user group: credit balance, incentive progress, pickup zone, the
 * on-demand switch, the up-next job card and the job summary chart. The on-demand switch, the
 * location permission and lookup, and the online/offline service form one chain that flips the
 * partner's status. While online in Malaysia a Timer reloads the data every minute, and
 * onDestroyView stops that timer and the presenter subscription.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.dashboard;

import android.Manifest;
import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.availablevehicle.OnDemandVehicle;
import my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.updatestatus.UpdateOnlineStatusRequest;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobsummary.JobSummaryReturnResponseData;
import my.com.wellevia.ken.thelorrypartner.mvp.model.overview.IkeaQueueResponse;
import my.com.wellevia.ken.thelorrypartner.mvp.model.overview.IkeaSelectedVehicle;
import my.com.wellevia.ken.thelorrypartner.mvp.model.overview.OverviewReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.overview.WhatsNextAddress;
import my.com.wellevia.ken.thelorrypartner.mvp.model.overview.WhatsNextResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.pickupzone.ZoneModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.DashboardPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.DashboardContract;
import my.com.wellevia.ken.thelorrypartner.service.OnlineOfflineService;
import my.com.wellevia.ken.thelorrypartner.service.ServiceManagerV;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogPickupZone;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogT4BIncentive;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogVehicleAvailableList;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.topup.TopupFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.JobsFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.assigned.JobAssignedDetailFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.inprogress.JobInProgressDetailFragment;
import my.com.wellevia.ken.thelorrypartner.utils.ChartHelper;
import my.com.wellevia.ken.thelorrypartner.utils.DateTimeHelper;
import my.com.wellevia.ken.thelorrypartner.utils.JobUtils;
import my.com.wellevia.ken.thelorrypartner.utils.PermissionUtils;
import my.com.wellevia.ken.thelorrypartner.utils.PriceHelperV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;
import my.com.wellevia.ken.thelorrypartner.utils.VehicleUtils;

import timber.log.Timber;

/**
 * Each view method assumes the fragment is attached to a MainActivityV, because activity is
 * dereferenced without a null check throughout.
 */
public class DashboardFragment extends Fragment implements DashboardContract.View {

    /**
     * Host activity cast to MainActivityV in onAttach; it stays null if the host is any other
     * Activity.
     */
    private MainActivityV activity;
    private View rootView;
    private Unbinder unbinder;
    /**
     * Created fresh in every onCreateView, so each new view hierarchy gets its own presenter.
     */
    private DashboardContract.Presenter presenter;

    @BindView(R.id.layout_swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_country_flag) ImageView ivCountryFlag;
    @BindView(R.id.iv_wallet) ImageView ivWallet;
    @BindView(R.id.switch_ondemand) SwitchMaterial switchOnDemand;
    @BindView(R.id.layout_error) RelativeLayout errorLayout;
    @BindView(R.id.tv_error_text) TextView tvError;
    @BindView(R.id.tv_online_queue_status) TextView tvOnlineQueueStatus;
    @BindView(R.id.tv_title_your_credit_balance) TextView tvTitleCreditBalance;
    @BindView(R.id.tv_credit_balance) TextView tvCreditBalance;
    @BindView(R.id.tv_title_welcome) TextView tvTitleWelcome;
    @BindView(R.id.tv_title_online_status) TextView tvOnlineStatus;
    @BindView(R.id.tv_title_ondemand) TextView tvTitleOnDemand;
    @BindView(R.id.tv_online_queue) TextView tvOnlineQueue;
    @BindView(R.id.tv_pickup_zone) TextView tvPickupZone;
    @BindView(R.id.tv_title_up_next_empty) TextView tvTitleUpNextEmpty;
    @BindView(R.id.tv_msg_up_next_empty) TextView tvMsgUpNextEmpty;
    @BindView(R.id.tv_job_title) TextView tvTitleJob;
    @BindView(R.id.tv_job_type) TextView tvJobType;
    @BindView(R.id.tv_vehicle_type) TextView tvVehicleType;
    @BindView(R.id.iv_vehicle_type) ImageView ivVehicleType;
    @BindView(R.id.iv_booking_type_icon) ImageView ivBookingType;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.tv_time) TextView tvTime;

    @BindView(R.id.tv_title_status) TextView tvTitleFare;
    @BindView(R.id.tv_price) TextView tvPrice;
    @BindView(R.id.tv_currency) TextView tvCurrency;

    @BindView(R.id.tv_previous_vehicle) TextView tvTitlePreviousVehicle;
    @BindView(R.id.tv_queue_vehicle_type) TextView tvQueueVehicleType;
    @BindView(R.id.tv_queue_vehicle_plate) TextView tvQueueVehiclePlate;
    @BindView(R.id.iv_queue_vehicle_type) ImageView ivQueueVehicleType;
    @BindView(R.id.container_address_timeline) LinearLayout containerAddressTimeline;

    @BindView(R.id.layout_ondemand) ConstraintLayout layoutOnDemand;
    @BindView(R.id.layout_upnext) ConstraintLayout layoutUpNext;
    @BindView(R.id.layout_upnext_empty) ConstraintLayout layoutUpNextEmpty;
    @BindView(R.id.layout_job_summary) ConstraintLayout layoutJobSummary;
    @BindView(R.id.layout_incentive_program) ConstraintLayout layoutIncentive;
    @BindView(R.id.layout_pickup_zone) ConstraintLayout layoutPickupZone;

    @BindView(R.id.progress_bar_incentive) ProgressBar pbIncentive;
    @BindView(R.id.tv_title_progress_incentive) TextView tvIncentiveProgress;
    @BindView(R.id.tv_incentive_date) TextView tvIncentiveDate;

    /**
     * Each dialog field doubles as a guard: while it is non-null a second tap does not open
     * another copy, and the dismiss or selection path sets it back to null.
     */
    private DialogT4BIncentive dialogIncentive = null;
    private DialogPickupZone dialogPickupZone = null;
    private DialogVehicleAvailableList dialogAvailableVehicles = null;

    /**
     * Created when the fragment object is constructed, so it posts to that thread's looper; the
     * Timer's background thread uses it to run presenter.getData on that thread instead of its
     * own.
     */
    private Handler autoRefreshHandler = new Handler();
    /**
     * Non-null only while the periodic refresh is scheduled; startAutoRefreshTimer uses that to
     * avoid scheduling twice.
     */
    private Timer autoRefreshTimer;
    private ChartHelper chartHelper;


    /**
     * Older overload kept alongside the Context version; both store the host only when it is a
     * MainActivityV.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivityV) {
            this.activity = (MainActivityV) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivityV) {
            this.activity = (MainActivityV) context;
        }
    }

    /**
     * Binding must come before the presenter starts, because the presenter's results are written
     * straight into the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);

        unbinder = ButterKnife.bind(this, rootView);
        presenter = new DashboardPresenter();
        // Passes this fragment plus the activity's shared preferences manager and network service
        // to the presenter.
        presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService());
        // Starts loading the dashboard data before initView has set up the chart helper, so
        // initView runs in the same call before the method returns.
        presenter.getData();

        activity.selectBottomTabMenu(R.id.action_home);

        initView();

        return rootView;
    }

    /**
     * The presenter is unsubscribed and the timer stopped before unbind, so neither a pending
     * result nor a timer tick is handled after the views have been released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unSubscribe();
        toggleLoadingDialog(false);
        stopAutoRefreshTimer();
        unbinder.unbind();
    }

    /**
     * Enabling the CHANGING transition animates size changes of the root layout when sections are
     * shown or hidden later.
     */
    private void initView() {
        ViewGroup root = rootView.findViewById(R.id.root_layout);
        root.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        tvTitleWelcome.setText(getResources().getString(R.string.title_welcome_back));
        // Placeholder text until setData writes the converted credit amount.
        tvCreditBalance.setText("0");

        chartHelper = new ChartHelper(activity);
        chartHelper.initChildItem(layoutJobSummary, true);
        chartHelper.showInitialView();
        // The two chart segments forward their clicks to the presenter, left and right separately.
        chartHelper.setSegmentClickListener(v -> presenter.openLeftSegmentClick(), v -> presenter.openRightSegmentClick());

        // Pull-to-refresh runs the same full reload as the first load; the spinner is cleared in
        // toggleLoadingDialog(false).
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (presenter != null) {
                presenter.getData();
            }
        });
    }

    /**
     * Does nothing when the fragment is not added, so late callbacks after detach do not touch the
     * activity. Hiding also ends the swipe-refresh spinner.
     */
    @Override
    public void toggleLoadingDialog(boolean show) {
        if (isAdded()) {
            if (show) {
                activity.showWait(null);
            } else {
                activity.removeWait();
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Schedules presenter.getData every minute after an initial one-minute wait. Calling it again
     * while a timer exists changes nothing, so repeated setData calls do not stack timers.
     */
    private void startAutoRefreshTimer() {
        if (autoRefreshTimer == null) {
            autoRefreshTimer = new Timer();
            TimerTask refreshTask = new TimerTask() {
                @Override
                public void run() {
                    autoRefreshHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            presenter.getData();
                        }
                    });
                }
            };

            // 1000 ms times 60 gives 60000 ms, used both as the first delay and as the repeat
            // period.
            long delay = 1000 * 60; //60 sec
            autoRefreshTimer.schedule(refreshTask, delay, delay);
        }
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so the field is cleared to let
     * startAutoRefreshTimer build a new one. purge drops the cancelled task from the queue.
     */
    private void stopAutoRefreshTimer() {
        if (autoRefreshTimer != null) {
            autoRefreshTimer.cancel();
            autoRefreshTimer.purge();
            autoRefreshTimer = null;
        }
    }

    /**
     * Main render for a loaded overview: greeting, in-progress redirect, flag, credit, incentive,
     * pickup zone and on-demand switch, then it asks for the promotions and the job summary. Group
     * and country decide which sections appear; country is compared case-insensitively.
     */
    @Override
    public void setData(String country, int group, boolean isOnline, OverviewReturnResponseModel overviewData) {
        Timber.d("setData");
        // Greeting is the localized welcome text, a space, then the user name, or nothing after
        // the space when the name is empty.
        tvTitleWelcome.setText(getResources().getString(R.string.title_welcome_back).concat(" ")
                .concat(!TextUtils.isEmpty(overviewData.getMainScreen().getUserName())
                        ? overviewData.getMainScreen().getUserName() : ""));

        // A driver with a job already in progress is taken straight to that job's detail, using
        // only the first id in the list. The rest of this method still runs and fills the
        // dashboard underneath.
        if (overviewData.getMyInprogressJob() != null && overviewData.getMyInprogressJob().size() > 0) {
            if (group == ConstantsV.USERGROUP_DRIVER) {
                String jobId = overviewData.getMyInprogressJob().get(0);

                JobInProgressDetailFragment jobDetailFragment = new JobInProgressDetailFragment();
                Bundle data = new Bundle();
                data.putString("id", jobId);
                jobDetailFragment.setArguments(data);
                activity.switchFragmentAddBackstack(jobDetailFragment, jobDetailFragment.getClass().getSimpleName());
                activity.toggleBottomNav(false);
            }
        }

        setCountryImage(country);
        // Drivers use INVISIBLE rather than GONE, so the credit views keep their space in the
        // layout.
        if (group == ConstantsV.USERGROUP_DRIVER) {
            tvTitleCreditBalance.setVisibility(View.INVISIBLE);
            tvCreditBalance.setVisibility(View.INVISIBLE);
            ivWallet.setVisibility(View.INVISIBLE);
        } else {
            tvTitleCreditBalance.setVisibility(View.VISIBLE);
            tvCreditBalance.setText(PriceHelperV.priceConverterByCountry(overviewData.getMainScreen().getCredit(), country));
            tvCreditBalance.setVisibility(View.VISIBLE);
            ivWallet.setVisibility(View.VISIBLE);
        }

        // Incentive card only for Malaysia, non-driver groups, and only when the overview carries
        // an incentive model.
        if (country.equalsIgnoreCase(ConstantsV.COUNTRY_MALAYSIA) && group != ConstantsV.USERGROUP_DRIVER && overviewData.getT4BIncentiveModel() != null) {
            layoutIncentive.setVisibility(View.VISIBLE);
            int totalCompleted = overviewData.getT4BIncentiveModel().getTotalCompletedJobs();
            pbIncentive.setProgress(totalCompleted);
            // Goal is 5 completed jobs; the bar and the label both show the raw completed count.
            pbIncentive.setMax(5);

            tvIncentiveProgress.setText(getResources().getString(R.string.title_incentive_progress, String.valueOf(totalCompleted)));
            // The server range arrives as "yyyy-MM-dd HH:mm:ss". It is shown as the start's day of
            // month, " - ", then the end as day, full month name and year.
            SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat formatterDate = new SimpleDateFormat("dd");
            SimpleDateFormat formatterDay = new SimpleDateFormat("dd MMMM");
            SimpleDateFormat formatterYear = new SimpleDateFormat("yyyy");
            // Stays "0" when either date fails to parse, and that text is then shown in the date
            // label and passed to the dialog.
            String dateFormatter = "0";
            try {
                Date dateFrom = sdfInput.parse(overviewData.getT4BIncentiveModel().getFrom());
                Date dateTo = sdfInput.parse(overviewData.getT4BIncentiveModel().getTo());

                String from = formatterDate.format(dateFrom);
                String to = formatterDay.format(dateTo).concat(" ").concat(formatterYear.format(dateTo));

                dateFormatter = from.concat(" - ").concat(to);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvIncentiveDate.setText(getResources().getString(R.string.title_incentive_date, dateFormatter));

            // Copied into a final local so the anonymous click listener can capture it.
            String finalDateFormatter = dateFormatter;
            layoutIncentive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap while the dialog is open is ignored; the dismiss listener clears the
                    // field so the next tap opens a new one.
                    if (dialogIncentive == null) {
                        dialogIncentive = new DialogT4BIncentive(
                                activity,
                                overviewData.getT4BIncentiveModel().getTotalCompletedJobs(),
                                finalDateFormatter

                        );
                        dialogIncentive.showDialog(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                dialogIncentive = null;
                            }
                        });
                    }
                }
            });
        } else {
            layoutIncentive.setVisibility(View.GONE);
        }

        // Pickup zone row only for Thailand and Indonesia; "..." stands in when there is no zone
        // or its state name is empty.
        if (country.equalsIgnoreCase(ConstantsV.COUNTRY_THAILAND) || country.equalsIgnoreCase(ConstantsV.COUNTRY_INDONESIA)) {
            layoutPickupZone.setVisibility(View.VISIBLE);
            String state = (overviewData.getPickupZone() != null && !TextUtils.isEmpty(overviewData.getPickupZone().getStateName()))
                    ? overviewData.getPickupZone().getStateName() : "...";
            tvPickupZone.setText(state);
        } else {
            layoutPickupZone.setVisibility(View.GONE);
        }


        // The listener is attached before setChecked(isOnline), so the initial state can fire it.
        // CompoundButton calls it only when the checked state actually changes.
        if (country.equalsIgnoreCase(ConstantsV.COUNTRY_MALAYSIA)) {
            layoutOnDemand.setVisibility(View.VISIBLE);
            switchOnDemand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    Timber.d("onCheckedChanged %s", b);
                    // Turning on starts the vehicle selection only when the service is not running
                    // and no online attempt is already under way. The flag is set first so a
                    // second toggle during the flow is ignored.
                    if (b) {
                        boolean running = OnlineOfflineService.isRunning();
                        if (!running && !presenter.getOnlineProcess()) {
                            Timber.e("Service not running. - Get vehicle");
                            presenter.setOnlineProcess(true);
                            presenter.getAvailableVehicle();
                        } else {
                            Timber.e("Service already runnning. Do nothing.");
                        }
                    } else {
                        // Turning off reports offline with "0.0" coordinates, and only when the
                        // service is running. Visual resets from showOfflineOnDemandView land here
                        // and do nothing when the service is already stopped.
                        if (OnlineOfflineService.isRunning()) {
                            Timber.e("Service is running. - Stop");
                            presenter.updateStatusOnDemand(false, "0.0", "0.0");
                        }
                    }
                }
            });
            switchOnDemand.setChecked(isOnline);
        } else {
            layoutOnDemand.setVisibility(View.GONE);
        }

        // Periodic refresh only for online Malaysian partners; showOfflineOnDemandView and
        // onDestroyView stop it.
        if (isOnline && country.equalsIgnoreCase(ConstantsV.COUNTRY_MALAYSIA)) {
            startAutoRefreshTimer();
        }

        activity.getPromotions();

        // An empty string is passed as the job summary argument; its result arrives in
        // setJobSummaryData.
        presenter.getJobSummary("");
    }

    /**
     * Forwards the summary to the chart helper with two null arguments alongside currency, group
     * and country.
     */
    @Override
    public void setJobSummaryData(JobSummaryReturnResponseData response, String currencyCode, int userGroup, String country) {
        Timber.e("setJobSummaryData");
        chartHelper.setData(response, null, null, currencyCode, userGroup, country);
    }

    /**
     * Any country other than Thailand, Singapore or Indonesia, matched case-insensitively, gets
     * the Malaysia flag.
     */
    private void setCountryImage(String country) {
        int image = R.drawable.ic_country_my;
        if (country.equalsIgnoreCase(ConstantsV.COUNTRY_THAILAND)) {
            image = R.drawable.ic_country_th;
        } else if (country.equalsIgnoreCase(ConstantsV.COUNTRY_SINGAPORE)) {
            image = R.drawable.ic_country_sg;
        } else if (country.equalsIgnoreCase(ConstantsV.COUNTRY_INDONESIA)) {
            image = R.drawable.ic_country_id;
        }
        ivCountryFlag.setImageResource(image);
    }

    /**
     * Replaces the dashboard with a notice for pending or inactive accounts: hides the up-next
     * card, incentive, pickup zone, on-demand and job summary sections and the credit views, and
     * reuses the empty up-next card to show the notice.
     */
    @Override
    public void showInActivedAccount(String country, boolean isPending, boolean isInactive, boolean hasVehicle) {
        Timber.d("showInActivedAccount");
        toggleLoadingDialog(false);
        // Only the pending case asks the activity to show its alert strip, passing whether a
        // vehicle is registered.
        if (isPending) {
            activity.layoutAlertVisibility(true, hasVehicle);
        }

        Utils utils = new Utils();
        // The map is read by the keys "title", "msg" and "supportNumber"; the message and support
        // number are formatted into the empty-card message view.
        Map<String, String> message = utils.getMessageForPendingAndInactived(country, isPending, isInactive, hasVehicle);
        String title = message.get("title");
        String messageText = message.get("msg");
        String contact = message.get("supportNumber");
        utils.getFormattedInactiveText(activity, messageText, tvMsgUpNextEmpty, contact, false);

        layoutUpNextEmpty.setVisibility(View.VISIBLE);
        // Turns off all-caps so the title appears with its original casing.
        tvTitleUpNextEmpty.setAllCaps(false);

        tvTitleUpNextEmpty.setText(title);

        layoutUpNext.setVisibility(View.GONE);
        layoutIncentive.setVisibility(View.GONE);
        layoutPickupZone.setVisibility(View.GONE);
        layoutOnDemand.setVisibility(View.GONE);

        setCountryImage(country);

        layoutJobSummary.setVisibility(View.GONE);

        tvTitleCreditBalance.setVisibility(View.INVISIBLE);
        tvCreditBalance.setVisibility(View.INVISIBLE);
        ivWallet.setVisibility(View.INVISIBLE);
    }

    /**
     * Fills the up-next card from the next assigned job, or shows the empty card when whatsNext is
     * null. Job type, booking type, transport type, date and the address list must all be present,
     * since each is used without a null check.
     */
    @Override
    public void setUpNext(WhatsNextResponseModel whatsNext, int group, String country) {
        Timber.d("setUpNext");
        if (whatsNext != null) {
            layoutUpNext.setVisibility(View.VISIBLE);
            layoutUpNextEmpty.setVisibility(View.GONE);

            // A package name wins when present and non-empty; otherwise the title is built from
            // the job type and booking type.
            String jobTitle = whatsNext.getPackageModel() != null && !TextUtils.isEmpty(whatsNext.getPackageModel().getPackageName())
                    ? whatsNext.getPackageModel().getPackageName() : JobUtils.getJobTitle(whatsNext.getJobType(), whatsNext.getBookingType());
            tvTitleJob.setText(jobTitle);

            // B2C grocery jobs get the grocery icon and, further down, "-" in place of a time.
            if (whatsNext.getJobType().equalsIgnoreCase(ConstantsV.JOB_TYPE_B2C) && whatsNext.getBookingType().equalsIgnoreCase(ConstantsV.JOB_BOOKING_TYPE_GROCERY)) {
                ivBookingType.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_booking_type_grocery));
                ivBookingType.setVisibility(View.VISIBLE);
            } else {
                ivBookingType.setVisibility(View.GONE);
            }

            tvJobType.setText(whatsNext.getJobType().toUpperCase());

            // Transport type must be a numeric string, because Integer.parseInt throws on anything
            // else.
            ivVehicleType.setImageDrawable(activity.getResources().getDrawable(VehicleUtils.getVehicleIconRes(Integer.parseInt(whatsNext.getTransportType()), true)));
            tvVehicleType.setText(VehicleUtils.getVehicleName(Integer.parseInt(whatsNext.getTransportType()), false, "", ""));

            if (whatsNext.getJobType().equalsIgnoreCase(ConstantsV.JOB_TYPE_B2C) && whatsNext.getBookingType().equalsIgnoreCase(ConstantsV.JOB_BOOKING_TYPE_GROCERY)) {
                tvTime.setText("-");
            } else {
                // Indonesia converts the time to 24-hour form; every other country shows the time
                // text as received.
                if (country.equalsIgnoreCase(ConstantsV.COUNTRY_INDONESIA)) {
                    tvTime.setText(DateTimeHelper.convert12To24Hours(whatsNext.getTime()));
                } else {
                    tvTime.setText(whatsNext.getTime());
                }
            }

            // Reformats "yyyy-MM-dd" to day, short month and year joined by slashes. If parsing
            // fails, the raw date string is shown instead.
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat outputFormat = new SimpleDateFormat("dd/MMM/yyyy");
            try {
                Date date = inputFormat.parse(whatsNext.getDate());
                String formatted = outputFormat.format(date);
                tvDate.setText(formatted);
            } catch (ParseException e) {
                e.printStackTrace();
                tvDate.setText(whatsNext.getDate());
            }

            // Cleared first, so repeated calls rebuild the timeline instead of appending to it.
            containerAddressTimeline.removeAllViews();
            List<WhatsNextAddress> addressArray = whatsNext.getAddressArray();
            for (int i = 0; i < addressArray.size(); i++) {
                View addressView = activity.getLayoutInflater().inflate(R.layout.list_item_address, null);
                View previousLine = addressView.findViewById(R.id.line_previous);
                View nextLine = addressView.findViewById(R.id.line_next);
                RelativeLayout layoutDot = addressView.findViewById(R.id.layout_pickup_timeline_dot);
                TextView date = addressView.findViewById(R.id.tv_timeline_dot);
                TextView address = addressView.findViewById(R.id.tv_place_name);

                // The connector lines are hidden at the ends. With three stops, the first hides
                // its upper line, the last hides its lower line, and the middle one shows both; a
                // single stop hides both.
                if (i == 0) {
                    previousLine.setVisibility(View.INVISIBLE);
                } else {
                    previousLine.setVisibility(View.VISIBLE);
                    previousLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_v));
                }

                if (i + 1 == addressArray.size()) {
                    nextLine.setVisibility(View.INVISIBLE);
                } else {
                    nextLine.setVisibility(View.VISIBLE);
                    nextLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_v));
                }

                // Drop-off stops get the green dot and every other type gets red; the dot shows
                // the 1-based stop number.
                if (addressArray.get(i).getType().equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_DROPOFF)) {
                    layoutDot.setBackgroundColor(activity.getResources().getColor(R.color.layout_dropoff_green));
                } else {
                    layoutDot.setBackgroundColor(activity.getResources().getColor(R.color.layout_pickup_red));
                }

                date.setText(String.valueOf(i + 1));
                // Street and city are each followed by ", " and state is appended bare. Street S,
                // city C and state T give "S, C, T"; an empty state leaves the text ending in ",
                // ".
                String joinAddress = "";
                if (!TextUtils.isEmpty(addressArray.get(i).getStreet())) {
                    joinAddress = joinAddress.concat(addressArray.get(i).getStreet()).concat(", ");
                }

                if (!TextUtils.isEmpty(addressArray.get(i).getCity())) {
                    joinAddress = joinAddress.concat(addressArray.get(i).getCity()).concat(", ");
                }

                if (!TextUtils.isEmpty(addressArray.get(i).getState())) {
                    joinAddress = joinAddress.concat(addressArray.get(i).getState());
                }

                address.setText(joinAddress);
                address.setTextColor(getResources().getColor(R.color.white_v));

                containerAddressTimeline.addView(addressView);
            }

            // The fare, price and currency views are hidden for drivers; other groups see the
            // vendor cost converted for the country.
            if (group == ConstantsV.USERGROUP_DRIVER) {
                tvTitleFare.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);
                tvCurrency.setVisibility(View.GONE);
            } else {
                tvTitleFare.setVisibility(View.VISIBLE);
                tvPrice.setVisibility(View.VISIBLE);
                tvCurrency.setVisibility(View.VISIBLE);
                tvPrice.setText(PriceHelperV.priceConverterByCountry(whatsNext.getVendorCost(), country));
                tvCurrency.setText(Utils.getCurrencyCode(country));
            }

            // Opens the assigned-job detail with the job's cost id and version, on the back stack
            // under an empty tag.
            layoutUpNext.setOnClickListener((View v) -> {
                JobAssignedDetailFragment assignedDetailFragment = new JobAssignedDetailFragment();
                Bundle data = new Bundle();
                data.putString("id", whatsNext.getCostId());
                data.putString("version", whatsNext.getVersion());
                assignedDetailFragment.setArguments(data);
                activity.switchFragmentAddBackstack(assignedDetailFragment, "");
            });

        } else {
            layoutUpNext.setVisibility(View.GONE);
            layoutUpNextEmpty.setVisibility(View.VISIBLE);


            // Managers get the manager message; any other group gets the driver message.
            tvMsgUpNextEmpty.setText(group == ConstantsV.USERGROUP_MANAGER ?
                    getResources().getString(R.string.msg_up_next_empty_manager) :
                    getResources().getString(R.string.msg_up_next_empty_driver));
        }
    }

    /**
     * Labels the vehicle as current when online and previous otherwise. With no vehicle, the type,
     * plate and icon are made INVISIBLE so the row keeps its height.
     */
    @Override
    public void setPreviousSelectedVehicle(boolean isOnline, IkeaSelectedVehicle vehicle) {
        Timber.d("setPreviousSelectedVehicle");
        if (isOnline) {
            tvTitlePreviousVehicle.setText(getResources().getString(R.string.title_current_vehicle));
        } else {
            tvTitlePreviousVehicle.setText(getResources().getString(R.string.title_previous_vehicle));
        }

        if (vehicle != null) {
            // Lorry size must be numeric; it picks both the vehicle name and the icon.
            int type = Integer.parseInt(vehicle.getLorrySize());
            tvQueueVehicleType.setText(VehicleUtils.getVehicleName(type, true, "", ""));
            tvQueueVehiclePlate.setText(vehicle.getPlateNumber());
            ivQueueVehicleType.setImageResource(VehicleUtils.getVehicleIconRes(type, false));

            tvQueueVehicleType.setVisibility(View.VISIBLE);
            tvQueueVehiclePlate.setVisibility(View.VISIBLE);
            ivQueueVehicleType.setVisibility(View.VISIBLE);
        } else {
            tvQueueVehicleType.setVisibility(View.INVISIBLE);
            tvQueueVehiclePlate.setVisibility(View.INVISIBLE);
            ivQueueVehicleType.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Chooses the on-demand header from the vehicle type. IKEA jobs show the queue name plus
     * location and the queue number, or a not-in-line message when the queue name is empty; any
     * other type shows the food delivery title and hides the queue views.
     */
    @Override
    public void setInQueue(IkeaQueueResponse ikeaQueue, String vehicleType) {
        Timber.d("setInQueue");
        JobUtils job = new JobUtils();
        // Vehicle type must be numeric. ikeaQueue is only read in the IKEA branch, so it must be
        // non-null there.
        JobUtils.ONDEMAND_TYPE jobType = job.determinedOnDemandJob(Integer.parseInt(vehicleType));
        if (jobType == JobUtils.ONDEMAND_TYPE.IKEA_JOB) {
            tvOnlineQueueStatus.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(ikeaQueue.getQueueName())) {
                tvTitleOnDemand.setVisibility(View.VISIBLE);
                tvTitleOnDemand.setText(ikeaQueue.getQueueName().toUpperCase().concat(" ").concat(ikeaQueue.getQueueLocation()));

                tvOnlineQueueStatus.setText("Your Queue Number");
                tvOnlineQueueStatus.setAlpha(1.0f);

                tvOnlineQueue.setVisibility(View.VISIBLE);
                tvOnlineQueue.setText(String.valueOf(ikeaQueue.getQueueNo()));
            } else {
                tvTitleOnDemand.setVisibility(View.VISIBLE);
                tvTitleOnDemand.setText(getString(R.string.title_ikea_job));

                tvOnlineQueueStatus.setText("You are not in the line");
                tvOnlineQueueStatus.setAlpha(1.0f);

                tvOnlineQueue.setVisibility(View.INVISIBLE);
            }
        } else {
            tvTitleOnDemand.setVisibility(View.VISIBLE);
            tvTitleOnDemand.setText(getString(R.string.title_food_delivery));

            tvOnlineQueueStatus.setVisibility(View.INVISIBLE);

            tvOnlineQueue.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Checking the switch here passes through the switch listener, whose guards skip starting a
     * new online flow when the service is running or an attempt is in progress.
     */
    @Override
    public void showOnlineOnDemandView() {
        Timber.d("showOnlineOnDemandView");
        tvOnlineStatus.setText(getResources().getString(R.string.title_online));
        switchOnDemand.setChecked(true);
    }

    /**
     * Resets the in-progress flag and stops the refresh timer before reverting the labels, then
     * unchecks the switch, which routes through the listener's off branch.
     */
    @Override
    public void showOfflineOnDemandView() {
        Timber.d("showOfflineOnDemandView");
        presenter.setOnlineProcess(false);
        stopAutoRefreshTimer();
        tvTitleOnDemand.setText(getString(R.string.title_on_demand_service));
        tvOnlineQueueStatus.setVisibility(View.VISIBLE);
        tvOnlineQueueStatus.setText("You are offline");
        // Alpha 0.4 dims the status text while offline; the online paths in setInQueue restore it
        // to 1.0.
        tvOnlineQueueStatus.setAlpha(0.4f);
        tvOnlineQueue.setText("");
        tvOnlineStatus.setText(getResources().getString(R.string.title_offline));
        switchOnDemand.setChecked(false);
    }

    /**
     * Starts or stops the online/offline service once both location permissions are granted. On
     * refusal it sets the switch back to the opposite of the requested state and shows a hint.
     */
    @Override
    public void toggleService(boolean online, UpdateOnlineStatusRequest onlineStatusRequest) {
        Timber.d("toggleService %s", online);
        PermissionUtils permissionUtils = new PermissionUtils(activity);
        permissionUtils.getPermission(new PermissionUtils.PermissionCallback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    if (online) {
                        ServiceManagerV.startOnlineOfflineService(activity, onlineStatusRequest);
                    } else {
                        ServiceManagerV.stopOnlineOfflineService(activity);
                    }
                } else {
                    if (online) {
                        showOfflineOnDemandView();
                    } else {
                        showOnlineOnDemandView();
                    }
                    showSnackbar(getString(R.string.msg_grant_permission), Utils.SnackBarType.INFO);
                }
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Creates a new dialog on every call, with no single-instance guard. The chosen zone's id is
     * converted to a Long and sent to the presenter.
     */
    @Override
    public void showPickupZoneDialog(String currentZone, List<ZoneModel> zones) {
        Timber.d("showPickupZoneDialog");

        dialogPickupZone = new DialogPickupZone();
        dialogPickupZone.showDialog(activity, currentZone, zones, new DialogPickupZone.DialogPickupZoneCallback() {
            @Override
            public void onClick(ZoneModel model) {
                presenter.setPickupZone(Long.valueOf(model.getId()));
            }
        });
    }

    /**
     * Shows the error strip with the given message, or hides it; btn_error retries through
     * presenter.getData.
     */
    @Override
    public void toggleErrorLayout(boolean show, String message) {
        if (show) {
            tvError.setText(message);
            errorLayout.setVisibility(View.VISIBLE);
        } else {
            errorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Lists the vehicles that can go online, with the previous plate preselected, or an empty
     * string when there was none. Only one list is open at a time.
     */
    @Override
    public void showDialogAvailableVehicle(IkeaSelectedVehicle ikeaSelectedVehicle, List<OnDemandVehicle> availableVehicles) {
        Timber.d("showDialogAvailableVehicle");
        if (dialogAvailableVehicles == null) {
            dialogAvailableVehicles = new DialogVehicleAvailableList();
            dialogAvailableVehicles.showDialog(activity, ikeaSelectedVehicle == null ? "" : ikeaSelectedVehicle.getPlateNumber(), availableVehicles, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogAvailableVehicles = null;
                }
            }, new DialogVehicleAvailableList.DialogVehicleAvailableCallback() {
                @Override
                public void onPositive(OnDemandVehicle selected) {
                    Timber.d("onPositive");
                    // The dialog is removed before the selection is passed to the presenter.
                    dialogAvailableVehicles.removeDialog();
                    presenter.selectVehicle(selected);
                }

                @Override
                public void onNegative() {
                    Timber.d("onNegative");
                    // Cancelling the choice reverts the switch to offline, which also clears the
                    // presenter's in-progress flag.
                    showOfflineOnDemandView();
                }
            });
        }
    }

    @Override
    public void showSnackbar(String msg, Utils.SnackBarType type) {
        activity.showSnack(msg, type);
    }

    /**
     * Needs both location permissions and an enabled provider, then reads the last known fused
     * location and reports online status with it. A null location, which getLastLocation can
     * return, is sent as "0.0", "0.0".
     */
    @Override
    public void getUserLocation() {
        Timber.d("getUserLocation");
        PermissionUtils permissionUtils = new PermissionUtils(activity);
        permissionUtils.getPermission(new PermissionUtils.PermissionCallback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    // When no provider is enabled, isLocationEnable has already shown the settings
                    // prompt and the offline view, so nothing more happens here.
                    boolean enable = isLocationEnable();
                    if (enable) {
                        toggleLoadingDialog(true);

                        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
                        Task<Location> task = fusedLocationClient.getLastLocation();

                        task.addOnSuccessListener(location -> {
                            toggleLoadingDialog(false);
                            Timber.d("onSuccess get previous location.");
                            String latitude = "0.0";
                            String longitude = "0.0";
                            if (location != null) {
                                latitude = String.valueOf(location.getLatitude());
                                longitude = String.valueOf(location.getLongitude());
                            }
                            presenter.updateStatusOnDemand(true, latitude, longitude);
                        });
                    }
                } else {
                    showOfflineOnDemandView();
                    showSnackbar(getString(R.string.msg_grant_permission), Utils.SnackBarType.INFO);
                }
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Returns true if GPS or the network provider is enabled, and treats an exception from either
     * check as disabled. When both are off, it prompts the user to open location settings and
     * reverts the on-demand view to offline before returning false.
     */
    private boolean isLocationEnable() {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false, network_enabled = false;

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (!gps_enabled && !network_enabled) {
            // notify user
            new AlertDialog.Builder(activity)
                    .setMessage("Please enable location.")
                    .setPositiveButton("Open Settings", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    })
                    .setNegativeButton(R.string.action_cancel, null)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setCancelable(true)
                    .show();

            showOfflineOnDemandView();
            return false;
        }

        return true;
    }

    /**
     * Records the tab on the activity, selects the jobs tab and replaces the current screen
     * without a back stack entry, so Back does not return to the dashboard.
     */
    @Override
    public void openJobsFragment(int currentPage) {
        Timber.d("openJobsFragment tab %s", currentPage);
        JobsFragment jobsFragment = new JobsFragment();
        Bundle data = new Bundle();
        data.putInt("jobTab", currentPage);
        activity.currentJobPage = currentPage;

        jobsFragment.setArguments(data);
        activity.selectBottomTabMenu(R.id.action_jobs);
        activity.switchFragmentWithoutBackstack(jobsFragment, ConstantsV.TAG_MAIN_FRAGMENT);
    }

    @Override
    public void openTopupFragment() {
        Timber.d("openTopupFragment");
        TopupFragment topupFragment = new TopupFragment();
        activity.switchFragmentAddBackstack(topupFragment, topupFragment.getClass().getSimpleName());
    }

    /**
     * Opens the job summary list on the back stack, tagged with its class's simple name.
     */
    private void openJobSummaryListPage() {
        JobSummaryListFragment jobSummaryListFragment = new JobSummaryListFragment();
        activity.switchFragmentAddBackstack(jobSummaryListFragment, jobSummaryListFragment.getClass().getSimpleName());
    }

    @Override
    public void onFailed(String msg) {
        activity.showSnack(msg, Utils.SnackBarType.FAILED);
    }

    @Override
    public void logout(String msg) {
        activity.logout(msg);
    }

    /**
     * The three credit views share one handler, so a tap on the title, wallet icon or amount does
     * the same thing.
     */
    @OnClick({R.id.btn_change_location,
            R.id.iv_wallet,
            R.id.tv_credit_balance,
            R.id.tv_title_your_credit_balance,
            R.id.btn_error,
            R.id.layout_job_summary})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_change_location:
                presenter.getPickupZone();
                break;

            case R.id.tv_title_your_credit_balance:
            case R.id.iv_wallet:
            case R.id.tv_credit_balance:
                presenter.openCreditClick();
                break;

            case R.id.btn_error:
                presenter.getData();
                break;

            case R.id.layout_job_summary:
                openJobSummaryListPage();
                break;
        }
    }
}
