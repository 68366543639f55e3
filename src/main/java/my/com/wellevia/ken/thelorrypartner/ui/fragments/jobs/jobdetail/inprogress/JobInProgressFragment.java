/*
 * Drives the screen a driver uses while a delivery job is under way: it loads a job by the "id"
 * and "version" arguments, shows its title, booking number, current address and a status bar, and
 * lets the driver press and hold an action button to advance the journey. The fragment is the
 * passive view of JobInProgressPresenter. It forwards clicks, button presses and GPS broadcasts to
 * the presenter, and the presenter calls back into the display methods, the dialogs and the
 * navigation methods declared by JobInProgressContract.View. A broadcast receiver and the GPS lock
 * service are started when the view is created and stopped in onDestroyView. Each dialog field is
 * null while its dialog is closed, which keeps a second copy from opening.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.inprogress;

import android.Manifest;
import android.animation.LayoutTransition;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.liulishuo.magicprogresswidget.MagicProgressCircle;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.Address;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.Job;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.jobs.jobdetail.inprogress.JobInProgressPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.JobInProgressContract;
import my.com.wellevia.ken.thelorrypartner.service.GpsLockService;
import my.com.wellevia.ken.thelorrypartner.service.ServiceManagerV;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogReceiptReminder;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogWarning;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.job.DialogCustomerDetails;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.job.DialogJobSuccess;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.job.DialogOutsideTime;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.job.DialogProceedAddress;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.job.DialogSelectAddress;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.dashboard.DashboardFragment;
import my.com.wellevia.ken.thelorrypartner.utils.AnimationUtils;
import my.com.wellevia.ken.thelorrypartner.utils.DetachableResultReceiver;
import my.com.wellevia.ken.thelorrypartner.utils.JobUtils;
import my.com.wellevia.ken.thelorrypartner.utils.PermissionUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import timber.log.Timber;

/**
 * Every method below dereferences activity, so the fragment has to be attached to a MainActivityV;
 * with any other host the field stays null.
 */
public class JobInProgressFragment extends Fragment implements JobInProgressContract.View {

    /**
     * @BindView
     */
    @BindView(R.id.tv_info)
    TextView tvInfo;
    /**
     * Text is the current status resource, and its X position is moved to follow the seek bar
     * thumb in setJobProgress.
     */
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Label at the far end of the status bar; it turns green only when the status is completed.
     */
    @BindView(R.id.tv_status_end)
    TextView tvStatusEnd;
    @BindView(R.id.tv_title_destination)
    TextView tvTitleDestination;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_timeline_dot)
    TextView tvTimelineDot;
    @BindView(R.id.tv_job_title)
    TextView tvJobTitle;
    @BindView(R.id.tv_booking_no)
    TextView tvBookingNo;
    @BindView(R.id.iv_booking_type_icon)
    ImageView ivBookingType;
    @BindView(R.id.btn_customer_details)
    ImageView btnCustomerDetails;
    @BindView(R.id.btn_view_details)
    TextView btnViewDetails;
    @BindView(R.id.iv_lorry_status)
    ImageView ivLorryStatus;
    /**
     * End-of-route flag, hidden once the job is completed.
     */
    @BindView(R.id.iv_flag)
    ImageView ivFlagEnd;
    /**
     * Background turns red for a pickup address and green for any other type in changeAddress.
     */
    @BindView(R.id.layout_address_dot)
    LinearLayout layoutAddressDot;
    /**
     * Circular hold-to-advance progress, read and written in the 0 to 1 range: setProgressBarValue
     * divides by 100, and the touch listener multiplies by 100.
     */
    @BindView(R.id.progressBarJourney)
    MagicProgressCircle progressBarJourney;
    /**
     * Hold-to-advance button; its touch listener is attached in onSuccess, once the job has
     * loaded.
     */
    @BindView(R.id.btn_action)
    AppCompatButton btnAction;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Status bar with touch disabled, moved by the ValueAnimator in setJobProgress.
     */
    @BindView(R.id.seekbarStatus)
    AppCompatSeekBar seekbarStatus;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    /**
     * The same view as R.id.root_view. The button touch listener calls it so that it does not take
     * a press-and-hold gesture as a scroll.
     */
    @BindView(R.id.root_view)
    ScrollView scrollViewParent;
    @BindView(R.id.fab_camera)
    FloatingActionButton fabCamera;
    @BindView(R.id.fab_option)
    FloatingActionButton fabOption;
    @BindView(R.id.fab_option_reroute)
    FloatingActionButton fabOptionReroute;
    @BindView(R.id.fab_option_failed_delivery)
    FloatingActionButton fabOptionFailedDelivery;
    @BindView(R.id.tv_title_reroute)
    TextView tvReroute;
    @BindView(R.id.tv_title_failed_delivery)
    TextView tvFailedDelivery;
    /**
     * Variable
     */
    private Boolean isFabOpen = false;
    /**
     * Whether the failed-delivery option is expanded; only animateFAB sets it true, and closedFab
     * is a no-op while it is false.
     */
    private Animation fab_open, fab_close;
    private Unbinder unbinder;
    private MainActivityV activity;
    private JobInProgressContract.Presenter presenter;
    private View rootView;
    private AnimationUtils animationUtils;
    /**
     * Bounds of the action button, captured on ACTION_DOWN and checked on ACTION_MOVE.
     */
    private Rect rect;
    /**
     * Kept so that unRegisterReceiver can unregister the same instance that
     * startServiceUserLocation registered.
     */
    private GpsLockReceiver receiver;
    /**
     * Read from the fragment arguments; costVersion is passed on again when the detail screen is
     * opened.
     */
    private String jobId, costVersion;
    /**
     * Each dialog field is set when its dialog opens and set back to null by that dialog's dismiss
     * listener, so a null check before creating one keeps a second copy from appearing.
     */
    private DialogOutsideTime dialogOutsideTime = null;
    private DialogProceedAddress dialogProceedAddress = null;
    private DialogCustomerDetails dialogCustomerDetails = null;
    private DialogReceiptReminder dialogReceiptReminder = null;
    private DialogJobSuccess dialogJobSuccess = null;
    private DialogSelectAddress dialogSelectAddress = null;
    private DialogWarning dialogGpsWarning = null;

    /**
     * Kept together with the Context overload so the activity reference is captured whichever
     * attach callback the platform delivers.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivityV) {
            this.activity = (MainActivityV) activity;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainActivityV) {
            activity = (MainActivityV) context;
        }
    }

    /**
     * Setup order matters: views are bound first, the receiver and GPS permission flow start next,
     * and only then is the presenter built with the activity's shared preferences and network
     * service, so no presenter call can happen before the views exist. Broadcasts reach the
     * receiver on the main thread only after this method returns, and by then presenter has been
     * assigned.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_job_inprogress, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // rootLl is the same root_view that is bound as scrollViewParent; enabling CHANGING
        // animates its children when they change size.
        ViewGroup rootLl = rootView.findViewById(R.id.root_view);
        rootLl.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        startServiceUserLocation();
        presenter = new JobInProgressPresenter();
        presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService());
        animationUtils = new AnimationUtils(activity);
        fab_open = android.view.animation.AnimationUtils.loadAnimation(activity, R.anim.fab_open);
        fab_close = android.view.animation.AnimationUtils.loadAnimation(activity, R.anim.fab_close);
        // Both floating buttons start hidden until the presenter calls toggleFab.
        toggleFab(false, false);
        // Only the bottom padding is kept (3 px), so the thumb-position arithmetic in
        // setJobProgress counts zero left and right padding unless it is changed later.
        seekbarStatus.setPadding(0, 0, 0, 3);
        // The status seek bar is display-only
        seekbarStatus.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so only code can move the seek bar.
                return true;
            }
        });

        // The back arrow is hidden (INVISIBLE keeps its space) when the host shows no bottom
        // navigation.
        if (!activity.isBottomNavVisible())
            btnBack.setVisibility(View.INVISIBLE);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            jobId = bundle.getString("id");
            costVersion = bundle.getString("version");
            // Without arguments nothing is loaded and the screen pops itself straight away.
            presenter.load(jobId, costVersion);
        } else {
            activity.onBackPressed();
        }
        return rootView;
    }

    /**
     * A single handler covers the buttons. Reroute only collapses the option menu, and failed
     * delivery leaves the menu as it is, because openReport closes it when the presenter calls
     * back.
     */
    @OnClick({R.id.btn_back, R.id.fab_camera, R.id.fab_option, R.id.fab_option_reroute, R.id.fab_option_failed_delivery, R.id.btn_customer_details, R.id.btn_view_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab_camera:
                presenter.openDO();
                break;
            case R.id.fab_option:
                animateFAB();
                break;
            case R.id.fab_option_failed_delivery:
                presenter.openReport();
                break;
            case R.id.fab_option_reroute:
                closedFab();
                break;
            case R.id.btn_customer_details:
                closedFab();
                presenter.showCustomerDetail();
                break;
            case R.id.btn_view_details:
                closedFab();
                presenter.openJobDetail();
                break;
            case R.id.btn_back:
                activity.onBackPressed();
                break;
        }
    }

    /**
     * Unbinding, stopping GPS and unsubscribing the presenter happen here rather than in
     * onDestroy, because they are tied to the view created in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unRegisterReceiver();
        presenter.unSubscribe();
    }

    @Override
    public void setJobProgress(double progress, double previousProgress, int resStatusMessage) {
        Timber.d("setJobProgress %s", progress);
        if (resStatusMessage != 0) {
            tvStatus.setText(resStatusMessage);
            // The completed status forces progress to 100, so the bar animates to the end whatever
            // value was passed.
            if (resStatusMessage == R.string.title_job_status_completed) {
                tvStatus.setVisibility(View.INVISIBLE);
                tvStatusEnd.setTextColor(ContextCompat.getColor(activity, R.color.accent_green_v));
                ivFlagEnd.setVisibility(View.INVISIBLE);
                progress = 100;
            } else {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatusEnd.setTextColor(ContextCompat.getColor(activity, R.color.light_gray_1_v));
                ivFlagEnd.setVisibility(View.VISIBLE);
            }
        }

        ValueAnimator animation = ValueAnimator.ofInt((int) previousProgress, (int) progress);
        animation.setDuration(300);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animator can still be running after the fragment detaches, so updates are
                // dropped once isAdded() is false.
                if (isAdded()) {
                    int animatedValue = (int) animation.getAnimatedValue();
                    seekbarStatus.setProgress(animatedValue);
                }
            }
        });
        animation.start();
        // Positions the label and icon for the bar's current value right away. Example: width 400
        // with no side padding and a max of 100 gives a usable length of 400; progress 50 gives a
        // position of 200, and the label X is barX + 200 - labelWidth/2.
        int padding = seekbarStatus.getWidth() - seekbarStatus.getPaddingLeft() - seekbarStatus.getPaddingRight();
        int position = padding * seekbarStatus.getProgress() / seekbarStatus.getMax();
        tvStatus.setX(seekbarStatus.getX() + seekbarStatus.getPaddingLeft() + position - (tvStatus.getWidth() / 2));
        ivLorryStatus.setX(seekbarStatus.getX() + seekbarStatus.getPaddingLeft() + position - (ivLorryStatus.getWidth() / 2));
        // Each later setProgress from the animator arrives here and repeats the same centring
        // arithmetic for the new value.
        seekbarStatus.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int padding = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
                int position = padding * progress / seekBar.getMax();
                tvStatus.setX(seekBar.getX() + seekBar.getPaddingLeft() + position - (tvStatus.getWidth() / 2));
                ivLorryStatus.setX(seekBar.getX() + seekBar.getPaddingLeft() + position - (ivLorryStatus.getWidth() / 2));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void getLastKnownLocation(OnSuccessListener onSuccessListener) {
        Timber.d("getLastKnownLocation");
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(activity, onSuccessListener);
    }

    /**
     * Registers for the GpsLockService.DATA_GPS_LOCK action before asking for permission. Without
     * coarse and fine location the user sees a snackbar and the screen closes; with them granted,
     * the GPS lock service is started.
     */
    private void startServiceUserLocation() {
        Timber.d("startServiceUserLocation");
        receiver = new GpsLockReceiver();
        IntentFilter statusIntentFilter = new IntentFilter();
        statusIntentFilter.addAction(GpsLockService.DATA_GPS_LOCK);
        activity.registerReceiver(receiver,
                statusIntentFilter);
        PermissionUtils permissionUtils = new PermissionUtils(activity);
        permissionUtils.getPermission(new PermissionUtils.PermissionCallback() {
            @Override
            public void onResult(boolean isAllow) {
                if (isAllow) {
                    ServiceManagerV.startGpsLockService(activity);
                } else {
                    showSnackbar(getString(R.string.msg_grant_permission), Utils.SnackBarType.INFO);
                    activity.onBackPressed();
                }
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Stops the service first, then unregisters. unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, and that is caught and
     * logged.
     */
    private void unRegisterReceiver() {
        Timber.d("unRegisterReceiver");
        ServiceManagerV.stopGpsLockService(activity);
        try {
            if (receiver != null) {
                activity.unregisterReceiver(receiver);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class so it can reach presenter. Latitude and longitude arrive as string extras and
     * are passed to the presenter unparsed, so either may be null.
     */
    private class GpsLockReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.e("onReceive");
            String dataLat = intent.getStringExtra(GpsLockService.DATA_GPS_LOCK_LAT);
            String dataLng = intent.getStringExtra(GpsLockService.DATA_GPS_LOCK_LNG);
            Timber.e("lat is " + dataLat + " lng " + dataLng);
            presenter.updateUserLocation(dataLat, dataLng);
        }
    }

    /**
     * Swaps the job controls for a spinner during the initial load. removeWait restores the
     * controls but does not reset tvInfo, which keeps "Loading..." until changeInfoText replaces
     * it.
     */
    @Override
    public void showWait() {
        progressBar.setVisibility(View.VISIBLE);
        progressBarJourney.setVisibility(View.GONE);
        btnAction.setVisibility(View.GONE);
        btnCustomerDetails.setVisibility(View.GONE);
        btnViewDetails.setVisibility(View.GONE);
        tvInfo.setText("Loading...");
    }

    @Override
    public void removeWait() {
        progressBar.setVisibility(View.GONE);
        progressBarJourney.setVisibility(View.VISIBLE);
        btnAction.setVisibility(View.VISIBLE);
        btnCustomerDetails.setVisibility(View.VISIBLE);
        btnViewDetails.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showWait, this uses the activity-wide wait indicator and leaves this screen's
     * controls visible.
     */
    @Override
    public void showUpdateLoading() {
        activity.showWait(null);
    }

    @Override
    public void removeUpdateLoading() {
        activity.removeWait();
    }

    @Override
    public void showSnackbar(String msg, Utils.SnackBarType type) {
        activity.showSnack(msg, type);
    }

    @Override
    public void showDialogGpsWarning(DialogWarning.DialogWarningCallback callback) {
        Timber.d("showDialogGpsWarning");
        // If a warning is already open the new request is ignored, so its callback is never
        // called.
        if (dialogGpsWarning == null) {
            dialogGpsWarning = new DialogWarning();
            dialogGpsWarning.showDialog(activity, getResources().getString(R.string.title_warning),
                    null, getResources().getString(R.string.action_retry), "", true, 0, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            dialogGpsWarning = null;
                        }
                    }, new DialogWarning.DialogWarningCallback() {
                        @Override
                        public void onPositive() {
                            if (dialogGpsWarning != null) {
                                dialogGpsWarning.removeDialog();
                                dialogGpsWarning = null;
                            }
                            // The field is cleared before this runs. The caller's onPositive is
                            // deferred by 100 ms on the current thread's Looper, after the dialog
                            // has been removed.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onPositive();
                                }
                            }, 100);

                        }

                        @Override
                        public void onNegative() {
                            if (dialogGpsWarning != null) {
                                dialogGpsWarning.removeDialog();
                                dialogGpsWarning = null;
                            }
                            callback.onNegative();
                        }
                    }, getResources().getString(R.string.msg_gps_needed));
        }
    }

    @Override
    public void openJobDetailUI(JobDetailResponseModel jobData) {
        Timber.d("openJobDetailUI");
        JobInProgressDetailFragment fragment = new JobInProgressDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", jobData.getReturn().getJob().getId());
        bundle.putString("version", costVersion);
        bundle.putSerializable("data", jobData);
        fragment.setArguments(bundle);
        activity.switchFragmentAddBackstack(fragment, fragment.getClass().getSimpleName());
    }

    @Override
    public void changeTitle(int title, boolean animated) {
        // Calls made while the fragment is hidden are dropped, not queued.
        if (isVisible()) {
            if (animated) {
                animationUtils.fadeView(tvTitleDestination, getString(title));
            } else {
                tvTitleDestination.setText(title);
            }
        }
    }

    @Override
    public void toggleFab(boolean isButtonVisible, boolean isCameraVisible) {
        if (isButtonVisible) {
            fabOption.setVisibility(View.VISIBLE);
        } else {
            fabOption.setVisibility(View.GONE);
        }

        if (isCameraVisible) {
            fabCamera.setVisibility(View.VISIBLE);
        } else {
            fabCamera.setVisibility(View.GONE);
        }
    }

    /**
     * Only the failed-delivery option and its label are animated; the reroute option is never
     * expanded here.
     */
    private void animateFAB() {
        if (isFabOpen == false) {
            fabOptionFailedDelivery.startAnimation(fab_open);
            tvFailedDelivery.startAnimation(fab_open);
            fabOptionFailedDelivery.setClickable(true);
            isFabOpen = true;
        } else {
            closedFab();
        }
    }

    private void closedFab() {
        if (isFabOpen) {
            fabOptionFailedDelivery.startAnimation(fab_close);
            tvFailedDelivery.startAnimation(fab_close);
            fabOptionFailedDelivery.setClickable(false);
            isFabOpen = false;
        }
    }

    @Override
    public void changeAddress(String timelineText, String type, String addressName, boolean animated) {
        if (isVisible()) {
            if (type.equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_PICKUP)) {
                layoutAddressDot.setBackgroundColor(getResources().getColor(R.color.layout_pickup_red));
            } else {
                layoutAddressDot.setBackgroundColor(getResources().getColor(R.color.layout_dropoff_green));
            }
            if (animated) {
                animationUtils.fadeView(tvAddressName, addressName);
            } else {
                tvAddressName.setText(addressName);
            }
            tvTimelineDot.setText(timelineText);
        }
    }

    @Override
    public void changeInfoText(int message, boolean isAnimated) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    tvInfo.setText(getString(message));
                    if (isVisible()) {
                        if (isAnimated) {
                            animationUtils.fadeView(tvInfo, getString(message));
                        } else {
                            tvInfo.setText(getString(message));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showCustomerDetailDialog(String customerName, String customerPhone, String country, String shopLat, String shopLng, String customerAddress, String items) {
        if (dialogCustomerDetails == null) {
            dialogCustomerDetails = new DialogCustomerDetails();
            dialogCustomerDetails.showDialog(activity, customerName, customerPhone, country, shopLat, shopLng, customerAddress, items, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogCustomerDetails = null;
                }
            });
        }
    }

    @Override
    public void showReceiptReminderDialog(DialogReceiptReminder.DialogReceiptReminderCallback callback) {
        Timber.d("showReceiptReminderDialog");
        dialogReceiptReminder = new DialogReceiptReminder();
        dialogReceiptReminder.showDialog(activity, callback);
    }

    @Override
    public void setProgressBarValue(final int progressValue) {
        if (isAdded()) {
            final double progress = (double) progressValue / 100f;
            Timber.e("progressValue " + progressValue + " progress " + (float) progress);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            progressBarJourney.setSmoothPercent((float) progress);
                        } else {
                            progressBarJourney.setSmoothPercent((float) progress);
                        }
                        if (progressValue == 100) {
                            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // In VibrationEffect the amplitude ranges from 1 to 255, so 2
                                // gives a very faint pulse.
                                vibrator.vibrate(VibrationEffect.createOneShot(200, 2));
                            } else {
                                vibrator.vibrate(200);
                            }
                            btnAction.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_background_green_round));
                        }
                    }
                }
            });
        }
    }

    @Override
    public void showDialogSelectAddress(int pickupDropoffStatus, List<Address> addressList, DialogSelectAddress.DialogSelectAddressCallback callback) {
        showWait();
        presenter.getEstimatedTime(addressList, new JobInProgressContract.GetEstimatedAddressListCallback() {
            @Override
            public void onSuccess(List<Address> listEta) {
                Timber.d("onSuccessEta %s", new Gson().toJson(listEta));
                removeWait();
                showAddressListDialog(pickupDropoffStatus, listEta, callback);
            }

            @Override
            public void onFailed(int code, String msg) {
                Timber.d("onFailedEta pickup");
                removeWait();
                showAddressListDialog(pickupDropoffStatus, addressList, callback);
            }
        });

    }

    /**
     * Dismissing the dialog, by choosing or by cancelling, resets the hold circle to 0 and paints
     * the button red while keeping its text, because message 0 means no new text.
     */
    private void showAddressListDialog(int pickupDropoffStatus, List<Address> addressDropoffs, DialogSelectAddress.DialogSelectAddressCallback callback) {
        Timber.d("showAddressListDialog");
        if (dialogSelectAddress == null) {
            dialogSelectAddress = new DialogSelectAddress();
            dialogSelectAddress.showDialog(activity, pickupDropoffStatus, addressDropoffs, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogSelectAddress = null;
                    showDefaultState(0, R.drawable.button_background_red_round);
                }
            }, callback);
        }
    }

    @Override
    public void showOutsideTimeDialog(DialogOutsideTime.DialogOutsideTimeCallback callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialogOutsideTime == null && isAdded()) {
                    dialogOutsideTime = new DialogOutsideTime();
                    dialogOutsideTime.showDialog(activity, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            dialogOutsideTime = null;
                        }
                    }, new DialogOutsideTime.DialogOutsideTimeCallback() {
                        @Override
                        public void onPositive() {
                            dialogOutsideTime.removeDialog();
                            callback.onPositive();
                        }

                        @Override
                        public void onNegative() {
                            dialogOutsideTime.removeDialog();
                            callback.onNegative();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void showProceedLocation(Address address, DialogProceedAddress.DialogProceedAddressCallback callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialogProceedAddress == null && isAdded()) {
                    dialogProceedAddress = new DialogProceedAddress();
                    dialogProceedAddress.showDialog(activity, address, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            dialogProceedAddress = null;
                        }
                    }, new DialogProceedAddress.DialogProceedAddressCallback() {
                        @Override
                        public void onPositive() {
                            dialogProceedAddress.removeDialog();
                            callback.onPositive();
                        }

                        @Override
                        public void onNegative() {
                            dialogProceedAddress.removeDialog();
                            callback.onNegative();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void showDefaultState(int message, int colourRes) {
        progressBarJourney.setSmoothPercent(0);
        String actionMessage = message != 0 ? getString(message) : "";
        if (!TextUtils.isEmpty(actionMessage)) {
            if (actionMessage.equalsIgnoreCase(getResources().getString(R.string.action_sign))) {
                progressBarJourney.setVisibility(View.INVISIBLE);
            } else {
                progressBarJourney.setVisibility(View.VISIBLE);
            }
            btnAction.setText(actionMessage);
        }
        if (colourRes != 0) {
            btnAction.setBackgroundDrawable(activity.getResources().getDrawable(colourRes));
        } else {
            String currentMessage = btnAction.getText().toString();
            if (currentMessage.equalsIgnoreCase(getString(R.string.action_go)) ||
                    currentMessage.equalsIgnoreCase(getString(R.string.action_reached))) {
                btnAction.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.button_background_red_round));
            } else {
                btnAction.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.button_background_green_round));
            }
        }
    }

    @Override
    public void showCompletedState() {
        progressBarJourney.setSmoothPercent(1);
        btnAction.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_background_green_round));
    }

    @Override
    public void showCompletedJobDialog() {
        if (dialogJobSuccess == null) {
            dialogJobSuccess = new DialogJobSuccess();
            dialogJobSuccess.showDialog(activity, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogJobSuccess = null;
                }
            }, new DialogJobSuccess.DialogJobSuccessCallback() {
                @Override
                public void onSuccess() {
                    activity.toggleBottomNav(true);
                    activity.selectBottomTabMenu(R.id.action_home);
                    activity.switchFragmentWithoutBackstack(new DashboardFragment(), ConstantsV.TAG_MAIN_FRAGMENT);
                    dialogJobSuccess.removeDialog();
                }
            });
        }
    }

    @Override
    public void onSuccess(JobDetailResponseModel response) {
        /**
         * Setup job detail
         */
        Job jobRes = response.getReturn().getJob();

        // A package name that is present and not empty wins; otherwise the title comes from the
        // job type and booking type.
        String title = jobRes.getPackage() != null && !TextUtils.isEmpty(jobRes.getPackage().getPackageName()) ? jobRes.getPackage().getPackageName() :
                JobUtils.getJobTitle(jobRes.getJobType(), jobRes.getBookingType());
        tvJobTitle.setText(title);

        // The grocery icon shows only for a B2C job whose booking type is grocery; any other
        // combination hides it.
        if (jobRes.getJobType().equalsIgnoreCase(ConstantsV.JOB_TYPE_B2C) &&
                jobRes.getBookingType().equalsIgnoreCase(ConstantsV.JOB_BOOKING_TYPE_GROCERY)) {
            ivBookingType.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_booking_type_grocery));
            ivBookingType.setVisibility(View.VISIBLE);
        } else {
            ivBookingType.setVisibility(View.GONE);
        }

        tvBookingNo.setText(jobRes.getJobNumber());

        // Press and hold the action button to advance the journey
        btnAction.setOnTouchListener((v, event) -> {
            closedFab();
            double maxProgress = (double) progressBarJourney.getPercent() * 100f;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Timber.e("Action Down");
                    // Button bounds are stored in parent coordinates; ACTION_MOVE adds the touch
                    // offset to the button's left and top to test against them.
                    rect = new Rect(v.getLeft(), v.getTop(), v.getRight(),
                            v.getBottom());
                    int progress = (int) maxProgress;
                    Timber.e("int progress " + progress + " double progress " + maxProgress);
                    presenter.startingJourney(progress);
                    // Stops the ScrollView from taking the hold as a scroll, which would cancel
                    // the gesture part-way.
                    scrollViewParent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!rect.contains(v.getLeft() + (int) event.getX(), v.getTop()
                            + (int) event.getY())) {
                        Timber.e("Action Outside OF BUTTONS");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    Timber.e("Action Up");
                    int progress1 = (int) maxProgress;
                    Timber.e("int progress " + progress1 + " double progress " + maxProgress);
                    // Releasing the button reports the progress reached so far, and the parent is
                    // allowed to scroll again.
                    presenter.cancelingJourney(progress1);
                    scrollViewParent.requestDisallowInterceptTouchEvent(false);
                    break;
            }
            return false;
        });
    }

    @Override
    public void getSignature(String jobNumber, String country, String addressType, boolean isLastAddress, DetachableResultReceiver resultReceiver) {
        Timber.d("getSignature %s", jobNumber);
        Timber.d("isLastAddress %s", isLastAddress);
        JobInProgressSignatureFragment fragment = new JobInProgressSignatureFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("signature", resultReceiver);
        bundle.putString("type", addressType);
        bundle.putString("data", jobNumber);
        bundle.putString("country", country);
        bundle.putBoolean("isLastAddress", isLastAddress);
        fragment.setArguments(bundle);

        activity.addFragmentAddBackstack(fragment, "");
    }

    @Override
    public void openReport(String jobId, String addressId, String lat, String lng) {
        Timber.d("openReport jobId %s", jobId);
        Timber.d("openReport addressId %s", addressId);
        Timber.d("openReport lat %s", lat);
        Timber.d("openReport lng %s", lng);
        closedFab();
        JobReportFragment fragment = new JobReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("jobId", jobId);
        bundle.putString("addressId", addressId);
        bundle.putString("lat", lat);
        bundle.putString("lng", lng);
        fragment.setArguments(bundle);
        activity.switchFragmentAddBackstack(fragment, fragment.getClass().getSimpleName());
    }

    @Override
    public void openDO(String addressId) {
        Timber.d("openDO %s", addressId);
        closedFab();
        JobDOFragment fragment = new JobDOFragment();
        Bundle bundle = new Bundle();
        bundle.putString("addressId", addressId);
        fragment.setArguments(bundle);
        activity.switchFragmentAddBackstack(fragment, fragment.getClass().getSimpleName());
    }

    @Override
    public void logout(String msg) {
        activity.logout(msg);
    }
}
