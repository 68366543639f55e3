/*
 * Shows an assigned job's details and lets the user assign a driver and vehicle to it. The
 * fragment gets its job either from a serialized job in its arguments or by asking
 * AssignedJobPresenter to fetch it by cost id and version. assignData then fills the view, and the
 * presenter's driver and vehicle lists reach onSuccess, which sets up both pickers. When a lock
 * key exists, a countdown runs until the lock expires and then sends the user back to the
 * available-jobs tab. The assign button passes the chosen driver id and plate number to the
 * presenter, and showCompletedDialog handles navigation afterwards.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail;

import static my.com.wellevia.ken.thelorrypartner.ConstantsV.ADDRESS_TYPE_DROPOFF;
import static my.com.wellevia.ken.thelorrypartner.ConstantsV.COUNTRY_INDONESIA;
import static my.com.wellevia.ken.thelorrypartner.ConstantsV.GO_TO_ASSIGNED;
import static my.com.wellevia.ken.thelorrypartner.ConstantsV.GO_TO_AVAILABLE;
import static my.com.wellevia.ken.thelorrypartner.ConstantsV.JOB_BOOKING_TYPE_GROCERY;
import static my.com.wellevia.ken.thelorrypartner.ConstantsV.JOB_BOOKING_TYPE_ONDEMAND;
import static my.com.wellevia.ken.thelorrypartner.ConstantsV.JOB_TYPE_B2B;
import static my.com.wellevia.ken.thelorrypartner.ConstantsV.JOB_TYPE_B2C;
import static my.com.wellevia.ken.thelorrypartner.ConstantsV.LOCK_KEY_DURATION;
import static my.com.wellevia.ken.thelorrypartner.ConstantsV.LOCK_KEY_DURATION_ID;
import static my.com.wellevia.ken.thelorrypartner.ConstantsV.USERGROUP_MANAGER;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;

import java.util.concurrent.TimeUnit;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.getdrivers.response.GetDriversAndVehiclesReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.Address;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.Job;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.jobs.jobdetail.available.AssignedJobPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.Base;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.AssignedJobContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.AssignDriverAdapter;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.AssignVehicleAdapter;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.ExtraItemAdapter;
import my.com.wellevia.ken.thelorrypartner.ui.custom.StartSnapHelper;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogWarning;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.job.DialogCustomerDetails;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.JobsFragment;
import my.com.wellevia.ken.thelorrypartner.utils.DateTimeHelper;
import my.com.wellevia.ken.thelorrypartner.utils.JobUtils;
import my.com.wellevia.ken.thelorrypartner.utils.PriceHelperV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;
import my.com.wellevia.ken.thelorrypartner.utils.VehicleUtils;

import timber.log.Timber;

/**
 * Acts as the presenter's view, and as a back-press handler that can block leaving while a locked
 * assignment is still open.
 */
public class AssignedJobFragment extends DialogFragment implements AssignedJobContract.View, Base.IOnBackPressed {
    /**
     * Lets a target fragment learn that a reassignment finished; see the toList == false branch of
     * showCompletedDialog.
     */
    public interface AssignedJobFragmentCallback {
        void onCompleted();
    }
    
    @BindView(R.id.tv_collapse_title) TextView tvCollapseTitle;
    @BindView(R.id.layout_error) RelativeLayout layoutError;
    @BindView(R.id.tv_error_text) TextView tvErrorText;
    
    @BindView(R.id.btn_back) ImageView btnBack;
    @BindView(R.id.tv_timestamp) TextView tvJobPickupTimeDate;
    @BindView(R.id.tv_job_title) TextView tvJobTitle;
    @BindView(R.id.tv_booking_no) TextView tvJobBookingNumber;
    
    @BindView(R.id.tv_job_type) TextView tvJobType;
    @BindView(R.id.layout_address) LinearLayout layoutAddress;
    @BindView(R.id.tv_title_fare) TextView tvTitleFare;
    @BindView(R.id.tv_fare) TextView tvFare;
    @BindView(R.id.tv_title_fee) TextView tvTitleFee;
    @BindView(R.id.tv_fee) TextView tvFee;
    @BindView(R.id.layout_remarks_photo) RelativeLayout layoutRemarksPhoto;
    @BindView(R.id.tv_total) TextView tvTotalEarning;
    @BindView(R.id.tv_total_currency) TextView tvTotalCurrency;
    @BindView(R.id.separator) View separator;
    @BindView(R.id.tv_title_total) TextView tvTitleEarning;
    @BindView(R.id.tv_payment_type) TextView tvPaymentType;
    @BindView(R.id.layout_payment_type) CardView layoutPaymentType;
    @BindView(R.id.tv_status) TextView tvStatus;
    @BindView(R.id.tv_vehicle_type) TextView tvVehicleType;
    @BindView(R.id.tv_remarks_from_tlo) TextView tvRemarksFromTlo;
    @BindView(R.id.tv_remarks) TextView tvRemarks;
    @BindView(R.id.bottom_sheet) RelativeLayout bottomSheet;
    
    @BindView(R.id.tv_title_status) TextView tvTitleStatus;
    @BindView(R.id.iv_vehicle_type) ImageView ivVehicleType;
    @BindView(R.id.iv_booking_type_icon) ImageView ivBookingType;
    @BindView(R.id.btn_copy_remarks) ImageView btnCopyRemarks;
    @BindView(R.id.rv_vehicles) RecyclerView rvVehicles;
    @BindView(R.id.rv_remarks_photo) RecyclerView rvRemarksPhoto;
    @BindView(R.id.btn_assign) MaterialButton btnAssign;
    @BindView(R.id.tv_title_extra_services) TextView tvTitleExtraServices;
    @BindView(R.id.rv_extra_item) RecyclerView rvExtraItem;
    @BindView(R.id.btn_rotate) ImageButton btnRotate;
    @BindView(R.id.btn_submit) MaterialButton btnSubmit;
    @BindView(R.id.rv_driver) RecyclerView rvDrivers;
    @BindView(R.id.view_bottom_sheet_bg) View viewBottomSheetBg;
    @BindView(R.id.root_view) ConstraintLayout rootBottomSheet;
    @BindView(R.id.layout_price) ConstraintLayout layoutPrice;
    @BindView(R.id.scrollView) ScrollView scrollView;
    @BindView(R.id.title_assign_vehicle) TextView tvTitleVehicle;
    @BindView(R.id.layout_counter) RelativeLayout layout_counter;
    @BindView(R.id.tv_duration_timer) TextView tvDurationCounter;
    @BindView(R.id.tv_payment_tips) TextView tvPaymentTips;

    /**
     * Host activity, set only when the context is a MainActivityV. Nearly every method uses it for
     * preferences, network, dialogs and navigation.
     */
    private MainActivityV activity;
    /**
     * Opacity on a 0 to 1 scale; 0.4f leaves items 40 percent opaque.
     */
    public static float unavailableDriverVehicleAlpha = 0.4f;
    /**
     * At most one completion dialog at a time: showCompletedDialog builds it only while this is
     * null, and its dismiss listener sets it back to null.
     */
    private Dialog assignDialog = null;
    private AssignedJobContract.Presenter presenter;
    private View rootView;
    private Unbinder unbinder;
    private AssignDriverAdapter driverAdapter;
    private AssignVehicleAdapter vehicleAdapter;
    /**
     * costId and costVersion are set only on the fetch-by-id path, and id and lockKey only when a
     * job came in the arguments. Which of them is non-empty decides the retry action, the
     * back-press warning and the assign button label.
     */
    private String costId, costVersion, id, lockKey;
    private BottomSheetBehavior sheetBehavior;
    private DialogCustomerDetails dialogCustomerDetails = null;
    private DialogWarning dialogCancelAssign;
    /**
     * Lock countdown; null until the first startCounter call. stopCounter cancels it.
     */
    private CountDownTimer timer;
    
    /**
     * Keeps the context only when it is a MainActivityV; any other host leaves activity null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivityV) {
            activity = (MainActivityV) context;
        }
    }
    
    /**
     * Overload for the older activity-based attach, with the same MainActivityV check, so activity
     * is set on either callback path.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivityV) {
            this.activity = (MainActivityV) activity;
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must finish before any @BindView field is used below, including stopCounter,
        // which hides layout_counter.
        rootView = inflater.inflate(R.layout.fragment_assign_driver, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        
        presenter = new AssignedJobPresenter();
        presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService());
        // No timer exists yet; this only hides the counter layout until onSuccess decides whether
        // a lock countdown is needed.
        stopCounter();
        if (getArguments() != null) {
            // Path 1: a full job is in the arguments. Its id and optional lock key drive
            // loadDrivers, and the view is filled right away.
            JobDetailResponseModel jobData = (JobDetailResponseModel) getArguments().getSerializable("data");
            if (jobData != null) {
                this.id = jobData.getReturn().getJob().getId();
                this.lockKey = getArguments().getString("lock_key", "");
                // Drivers start loading before assignData fills the screen. onSuccess only touches
                // the pickers, so either may finish first.
                presenter.loadDrivers(id, lockKey);
                assignData(activity.getSharedPrefManager().getUser().getUserGroup(),
                           activity.getSharedPrefManager().getUser().getCountry(),
                           jobData.getReturn().getJob());
            } else {
                // Path 2: no job object. It is fetched by cost id and version, and the view stays
                // empty until assignData is called with the result.
                Timber.e("DATA IS NULL");
                costId = getArguments().getString("id", "");
                costVersion = getArguments().getString("version", "");
                presenter.getJobDetail(costId, costVersion);
            }
        } else {
            // Without arguments there is nothing to show, so the fragment asks the host to go
            // back.
            activity.onBackPressed();
        }
        
        return rootView;
    }
    
    @Override
    public boolean onBackPressed() {
        Timber.e("onBackPressed");
        if (sheetBehavior != null && sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return false;
        } else if (!TextUtils.isEmpty(lockKey)) {
            showExitPageDialog();
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * Warns that the assignment must be completed. Both buttons only close the warning, so the
     * user stays on this page.
     */
    private void showExitPageDialog() {
        dialogCancelAssign = new DialogWarning();
        dialogCancelAssign.showDialog(activity,
                "",
                getResources().getDrawable(R.drawable.ic_error_circle),
                getString(R.string.action_back),
                getString(R.string.action_cancel),
                false,
                8,
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                },
                new DialogWarning.DialogWarningCallback() {
                    @Override
                    public void onPositive() {
                        dialogCancelAssign.removeDialog();
                    }
                    
                    @Override
                    public void onNegative() {
                        dialogCancelAssign.removeDialog();
                    }
                },
                getString(R.string.msg_error_please_complete_assign_job));
    }
    
    @Override
    public void assignData(int userGroup, String country, Job data) {
        presenter.setData(data);
        
        // The sheet behaviour is stored in a field because onBackPressed and the click listeners
        // below check its state.
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // Raises the expanded sheet above sibling views so it is drawn on top of and
                    // receives touches over the content beneath.
                    bottomSheet.bringToFront();
                }
            }
            
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                tvCollapseTitle.setAlpha(1 - slideOffset);
                // Maps the offset to degrees truncated to an int: 0 gives 0, 0.5 gives 90 and 1
                // gives 180, so the arrow flips once the sheet is fully open.
                int rotateValue = (int) (slideOffset * 10.0f / 10.0f * 180f);
                Timber.d("rotateValue is %s", rotateValue);
                btnRotate.setRotation(rotateValue);
                // The dim overlay is shown only while the sheet is partly or fully open. At 0 it
                // is removed so it cannot catch taps on the collapsed screen.
                if (slideOffset > 0)
                    viewBottomSheetBg.setVisibility(View.VISIBLE);
                else
                    viewBottomSheetBg.setVisibility(View.GONE);
                viewBottomSheetBg.setAlpha(slideOffset);
            }
        });
        
        // A tap on the dimmed area outside the sheet collapses the sheet when it is expanded.
        viewBottomSheetBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        
        // The collapsed title toggles the sheet: any state other than expanded opens it, and
        // expanded closes it.
        tvCollapseTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        
        // Layout changes for this screen: no root background, no back button, and a full-width
        // timestamp with zero end margin.
        rootBottomSheet.setBackground(null);
        btnBack.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.setMarginEnd(0);
        tvJobPickupTimeDate.setLayoutParams(params);
        // The set clones the current constraints after the new layout params are applied, moves
        // the timestamp's top onto layout_title's top, and applyTo commits the change.
        final ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootBottomSheet);
        constraintSet.connect(R.id.tv_timestamp, ConstraintSet.TOP, R.id.layout_title, ConstraintSet.TOP, 0);
        constraintSet.applyTo(rootBottomSheet);
        
        String jobTitle = "";
        // A package name takes priority as the title; otherwise JobUtils builds a title from the
        // job type and booking type.
        if (data.getPackage() != null && !TextUtils.isEmpty(data.getPackage().getPackageName())) {
            jobTitle = data.getPackage().getPackageName();
        } else {
            jobTitle = JobUtils.getJobTitle(data.getJobType(), data.getBookingType());
        }
        tvJobTitle.setText(jobTitle);
        
        // The grocery icon appears only for B2C grocery bookings, and the same condition goes to
        // the date formatter as its last flag.
        if (data.getJobType().equalsIgnoreCase(JOB_TYPE_B2C) &&
                data.getBookingType().equalsIgnoreCase(JOB_BOOKING_TYPE_GROCERY)) {
            ivBookingType.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_booking_type_grocery));
            ivBookingType.setVisibility(View.VISIBLE);
        } else {
            ivBookingType.setVisibility(View.GONE);
        }
        
        tvJobType.setText(data.getJobType());
        tvJobPickupTimeDate.setText(DateTimeHelper.getFormattedDateAndTimeNL(data.getPickupDatetime(), data.getCountry(),
                data.getJobType().equalsIgnoreCase(JOB_TYPE_B2C) &&
                        data.getBookingType().equalsIgnoreCase(JOB_BOOKING_TYPE_GROCERY)));
        tvJobBookingNumber.setText(data.getJobNumber());
        
        // Clears old rows first so a second assignData call does not add the addresses twice.
        layoutAddress.removeAllViews();
        JobUtils jobUtils = new JobUtils();
        // One timeline row per address. The first row hides the line above its dot and the last
        // row hides the line below. With three addresses, row 1 has no upper line, row 3 has no
        // lower line, and row 2 has both; a single address shows neither.
        for (int i = 0; i < data.getAddresses().size(); i++) {
            View addressItem = activity.getLayoutInflater().inflate(R.layout.list_item_address, null);
            View previousLine = addressItem.findViewById(R.id.line_previous);
            View nextLine = addressItem.findViewById(R.id.line_next);
            RelativeLayout layout_timeline_dot = addressItem.findViewById(R.id.layout_pickup_timeline_dot);
            TextView timeline_dot = addressItem.findViewById(R.id.tv_timeline_dot);
            TextView tvPlaceName = addressItem.findViewById(R.id.tv_place_name);
            
            if(i == 0) previousLine.setVisibility(View.INVISIBLE);
            else {
                previousLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_v));
                previousLine.setVisibility(View.VISIBLE);
            }
            
            if(i+1 == data.getAddresses().size()) nextLine.setVisibility(View.INVISIBLE);
            else {
                nextLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_v));
                nextLine.setVisibility(View.VISIBLE);
            }
            
            // Dropoff addresses get a green dot and every other type gets a red one. Dots are
            // numbered from 1.
            if(data.getAddresses().get(i).getType().equalsIgnoreCase(ADDRESS_TYPE_DROPOFF)) {
                layout_timeline_dot.setBackgroundColor(activity.getResources().getColor(R.color.layout_dropoff_green));
            } else {
                layout_timeline_dot.setBackgroundColor(activity.getResources().getColor(R.color.layout_pickup_red));
            }
            timeline_dot.setText(String.valueOf(i+1));
            tvPlaceName.setTextColor(getResources().getColor(R.color.white_v));
            tvPlaceName.setText(jobUtils.populateAddress(data.getAddresses().get(i)));
            layoutAddress.addView(addressItem);
        }
        
        // Fare and fee titles end with the currency code in parentheses, for example "<fare title>
        // (<code>)", so the amounts themselves are formatted without the code.
        String currencyCode = Utils.getCurrencyCode(country);
        tvTitleFare.setText(activity.getResources().getString(R.string.tv_title_customer_charge)
                                    .concat(" (").concat(currencyCode).concat(")"));
        // An empty price string is replaced with "0" before the country-specific formatting.
        tvFare.setText(PriceHelperV.priceConverterByCountry((!TextUtils.isEmpty(data.getJobPrice())) ? data.getJobPrice() : "0" , country));
        tvTitleFee.setText(activity.getResources().getString(R.string.tv_title_tlo_fee)
                                   .concat(" (").concat(currencyCode).concat(")"));
        // The fee is shown as a deduction by prefixing "-" to the formatted amount.
        tvFee.setText("-".concat(PriceHelperV.priceConverterByCountry((!TextUtils.isEmpty(String.valueOf(data.getFee()))) ? String.valueOf(data.getFee()) : "0" , country)));
        tvTotalEarning.setText(PriceHelperV.priceConverterByCountry((!TextUtils.isEmpty(data.getPriceWithGst())) ? data.getPriceWithGst() : " 0", country));
        tvTotalCurrency.setText(currencyCode);
        
        // Managers always see the total. B2B jobs not booked on demand hide the fare and fee rows,
        // and every other job shows them.
        if (userGroup == USERGROUP_MANAGER) {
            if (data.getJobType().equalsIgnoreCase(JOB_TYPE_B2B) && (!data.getBookingType().equalsIgnoreCase(JOB_BOOKING_TYPE_ONDEMAND))) {
                tvTitleFare.setVisibility(View.GONE);
                tvFare.setVisibility(View.GONE);
                tvTitleFee.setVisibility(View.GONE);
                tvFee.setVisibility(View.GONE);
            } else {
                tvTitleFare.setVisibility(View.VISIBLE);
                tvFare.setVisibility(View.VISIBLE);
                tvTitleFee.setVisibility(View.VISIBLE);
                tvFee.setVisibility(View.VISIBLE);
            }
            tvTitleEarning.setVisibility(View.VISIBLE);
            tvTotalEarning.setVisibility(View.VISIBLE);
            tvTotalCurrency.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(data.getPaymentMethod())) {
                if (data.getPaymentMethod().equalsIgnoreCase("online")) {
                    layoutPrice.setVisibility(View.GONE);
                } else {
                    layoutPrice.setVisibility(View.VISIBLE);
                    tvTitleFare.setVisibility(View.VISIBLE);
                    tvFare.setVisibility(View.VISIBLE);
                    tvTitleFee.setVisibility(View.GONE);
                    tvFee.setVisibility(View.GONE);
                    tvTitleEarning.setVisibility(View.GONE);
                    tvTotalEarning.setVisibility(View.GONE);
                    tvTotalCurrency.setVisibility(View.GONE);
                }
            } else {
                layoutPrice.setVisibility(View.GONE);
            }
        }
        
        String paymentType = "";
        // Cash on delivery shows a tip line, and T4B jobs also get the collect-from-sender text.
        // Any other non-empty method counts as online. A missing method hides the payment card and
        // sets "..." as the label.
        if (!TextUtils.isEmpty(data.getPaymentMethod())) {
            if (data.getPaymentMethod().equalsIgnoreCase("cod")) {
                paymentType = getResources().getString(R.string.msg_payment_type_cash);
                if(data.getJobType().equalsIgnoreCase(ConstantsV.JOB_TYPE_T4B))
                    tvPaymentTips.setText(getResources().getString(R.string.msg_collect_cash_from_sender));
                tvPaymentTips.setVisibility(View.VISIBLE);
            } else {
                paymentType = getResources().getString(R.string.msg_payment_type_online);
                tvPaymentTips.setVisibility(View.GONE);
            }
        } else {
            layoutPaymentType.setVisibility(View.GONE);
            tvPaymentTips.setVisibility(View.GONE);
            paymentType = "...";
        }
        tvPaymentType.setText(paymentType.toUpperCase());
        
        // JobUtils formats and styles the status label from the job's cost status.
        tvTitleStatus.setVisibility(View.VISIBLE);
        jobUtils.setJobDetailStatus(activity, tvStatus, data.getCostStatus());
        
        // The transport type must be a numeric string, because Integer.parseInt throws
        // NumberFormatException otherwise. The same number selects both the icon and the vehicle
        // name.
        ivVehicleType.setImageDrawable(activity.getResources().getDrawable(
                VehicleUtils.getVehicleIconRes(Integer.parseInt(data.getTransportType()), true)));
        tvVehicleType.setText(VehicleUtils.getVehicleName(Integer.parseInt(data.getTransportType()),
                                                          true,
                                                          data.getBookingType(),
                                                          data.getPackage() != null ? data.getPackage().getPackageType() : null));
        
        // Extra services are laid out three per row. Their title is hidden when the list is empty.
        rvExtraItem.setHasFixedSize(true);
        rvExtraItem.setLayoutManager(new GridLayoutManager(activity, 3));
        ExtraItemAdapter extraItemAdapter = new ExtraItemAdapter(activity, data.getExtraitems(), userGroup);
        rvExtraItem.setItemAnimator(new DefaultItemAnimator());
        rvExtraItem.setAdapter(extraItemAdapter);
        if(data.getExtraitems().size() == 0) tvTitleExtraServices.setVisibility(View.GONE);
        
        // JobUtils fills both remark sources and the attachment photos. The copy and submit
        // controls are hidden here because this screen uses btnAssign instead.
        JobUtils.setRemarks(this.activity, layoutRemarksPhoto, tvRemarksFromTlo, data.getJobRemarks(),
                            tvRemarks, data.getRemarks(), rvRemarksPhoto, data.getAttachments());
        btnCopyRemarks.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
        
        // Initiate vehicle & driver recyclerview
        rvDrivers.setHasFixedSize(true);
        rvDrivers.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        
        // The vehicle picker is INVISIBLE rather than GONE, so it keeps its space until
        // attachVehicleList reveals it.
        tvTitleVehicle.setVisibility(View.INVISIBLE);
        rvVehicles.setHasFixedSize(true);
        rvVehicles.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        rvVehicles.setVisibility(View.INVISIBLE);
        
        // No lock key and no cost id means the job came in the arguments without a lock, which is
        // labelled as a reassignment. Otherwise the label is a plain assign.
        if(TextUtils.isEmpty(lockKey) && TextUtils.isEmpty(costId)) {
            btnAssign.setText(getString(R.string.action_reassign));
        } else {
            btnAssign.setText(getString(R.string.action_assign));
        }
    }
    
    
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopCounter();
        if (presenter != null)
            presenter.unSubscribe();
        unbinder.unbind();
    }
    
    @Override
    public void showLoadingDialog() {
        activity.showWait("Loading...");
    }
    
    @Override
    public void removeLoadingDialog() {
        activity.removeWait();
    }
    
    @Override
    public void onSuccess(GetDriversAndVehiclesReturnResponseModel response, String country, String lockKey) {
        if (!TextUtils.isEmpty(lockKey)) {
            startCounter(country);
        } else {
            stopCounter();
        }
        // The adapters receive this fragment so they can call back into it, for example
        // attachVehicleList. btnAssign later reads the chosen items from them.
        driverAdapter = new AssignDriverAdapter(this, activity, response.getDrivers());
        // SnapHelper.attachToRecyclerView throws IllegalStateException when a fling listener is
        // already set. Clearing it first lets onSuccess run again, for example after a retry,
        // without that exception.
        rvDrivers.setOnFlingListener(null);
        new StartSnapHelper().attachToRecyclerView(rvDrivers);
        rvDrivers.setItemAnimator(new DefaultItemAnimator());
        rvDrivers.setAdapter(driverAdapter);
        
        vehicleAdapter = new AssignVehicleAdapter(this, activity, response.getVehicles());
        rvVehicles.setOnFlingListener(null);
        new StartSnapHelper().attachToRecyclerView(rvVehicles);
        rvVehicles.setItemAnimator(new DefaultItemAnimator());
        rvVehicles.setAdapter(vehicleAdapter);
    }
    
    /**
     * Shows a seconds countdown for the lock window. Indonesia uses its own duration constant, and
     * every other country uses the default.
     */
    private void startCounter(String country) {
        layout_counter.setVisibility(View.VISIBLE);
        tvDurationCounter.setTextColor(ContextCompat.getColor(activity, R.color.yellow_0_v));
        layout_counter.setBackgroundColor(ContextCompat.getColor(activity, R.color.gray_2_v));
        long LOCK_KEY_DURATION_SELECTED = LOCK_KEY_DURATION;
        if (country.equalsIgnoreCase(COUNTRY_INDONESIA))
            LOCK_KEY_DURATION_SELECTED = LOCK_KEY_DURATION_ID;
        final long finalLOCK_KEY_DURATION_SELECTED = LOCK_KEY_DURATION_SELECTED;
        // Ticks every 1000 ms. The duration is copied into a final local because the anonymous
        // timer class reads it in onFinish.
        timer = new CountDownTimer(finalLOCK_KEY_DURATION_SELECTED, 1000) {
            public void onTick(long millisUntilFinished) {
                // Whole seconds are truncated: 20999 ms left shows 20. From 20 seconds down the
                // background turns red.
                long seconds = millisUntilFinished / 1000;
                if (seconds <= 20) {
                    layout_counter.setBackgroundColor(ContextCompat.getColor(activity, R.color.red_2_v));
                }
                tvDurationCounter.setText(String.valueOf(seconds).concat(" ").concat(getResources().getString(R.string.msg_seconds)));
            }
            
            // On expiry the label shows 0, and the warning states the full window in seconds, so a
            // 90000 ms window would read 90. That warning's close button returns to the
            // available-jobs tab.
            public void onFinish() {
                tvDurationCounter.setText(String.valueOf(0).concat(" ").concat(getResources().getString(R.string.msg_seconds)));
                showWarningDialog(String.format(getResources().getString(R.string.msg_seconds_limit_exceed), String.valueOf(TimeUnit.MILLISECONDS.toSeconds(finalLOCK_KEY_DURATION_SELECTED))));
            }
        }.start();
    }
    
    /**
     * Hides the counter even if no timer was ever started. onCreateView relies on this before
     * timer is set.
     */
    private void stopCounter() {
        layout_counter.setVisibility(View.GONE);
        if (timer != null)
            timer.cancel();
    }
    
    /**
     * Reveals the vehicle picker and scrolls toward the bottom so it comes into view.
     */
    public void attachVehicleList() {
        scrollView.scrollTo(0, scrollView.getBottom());
        tvTitleVehicle.setVisibility(View.VISIBLE);
        rvVehicles.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void showErrorLayout(String errorText) {
        layoutError.setVisibility(View.VISIBLE);
        tvErrorText.setText(errorText);
    }
    
    @Override
    public void removeErrorLayout() {
        layoutError.setVisibility(View.GONE);
    }
    
    @Override
    public void showSnackBar(String message) {
        activity.showToast(message, Toast.LENGTH_SHORT);
    }
    
    @Override
    public void showCompletedDialog(final boolean toList) {
        if(assignDialog == null) {
            assignDialog = new Dialog(activity, R.style.AppDialog);
            assignDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    assignDialog = null;
                }
            });
            assignDialog.setContentView(R.layout.dialog_completed_assign_driver);
            assignDialog.setCancelable(false);
            assignDialog.show();
            TextView tvTitle = assignDialog.findViewById(R.id.tv_title_job_assigned);
            tvTitle.setText(getString(toList ? R.string.title_job_assigned : R.string.title_job_reassigned));
            Button submitBtn = assignDialog.findViewById(R.id.btn_submit);
            submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (assignDialog.isShowing()) assignDialog.dismiss();
                    // An assignment replaces the current screen with the jobs list on the assigned
                    // tab, without a back stack entry. A reassignment notifies the target
                    // fragment, if one is set, and pops back to it.
                    if(toList) {
                        activity.currentJobPage = GO_TO_ASSIGNED;
                        JobsFragment fragment = new JobsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("jobTab", GO_TO_ASSIGNED);
                        fragment.setArguments(bundle);
                        activity.switchFragmentWithoutBackstack(fragment, ConstantsV.TAG_MAIN_FRAGMENT);
                    } else {
                        // This cast assumes any target fragment implements
                        // AssignedJobFragmentCallback; a null target just skips the notification.
                        AssignedJobFragmentCallback callback = (AssignedJobFragmentCallback) getTargetFragment();
                        if (callback != null) {
                            callback.onCompleted();
                        }
                        activity.getSupportFragmentManager().popBackStack();
                    }
                }
            });
        }
    }
    
    @Override
    public void showWarningDialog(String message) {
        Timber.d("showWarningDialog");
        if(dialogCancelAssign != null) {
            dialogCancelAssign.removeDialog();
        }
        
        DialogWarning dialogWarning = new DialogWarning();
        dialogWarning.showDialog(activity,
                "",
                getResources().getDrawable(R.drawable.ic_warning),
                getString(R.string.action_close),
                getString(R.string.action_cancel),
                false,
                8,
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                },
                new DialogWarning.DialogWarningCallback() {
                    @Override
                    public void onPositive() {
                        dialogWarning.removeDialog();
                        activity.currentJobPage = GO_TO_AVAILABLE;
                        JobsFragment fragment = new JobsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("jobTab", GO_TO_AVAILABLE);
                        fragment.setArguments(bundle);
                        activity.switchFragmentWithoutBackstack(fragment, ConstantsV.TAG_MAIN_FRAGMENT);
                    }
                    
                    @Override
                    public void onNegative() {
                    }
                },
                message);
    }
    
    @Override
    public void showCustomerDetailDialog(String customerName, String customerPhone, String country,
                                         String customerAddress, String items) {
        Timber.d("showCustomerDetailDialog");
        // The field guard keeps a single customer dialog. Dismissing it resets the field so the
        // dialog can be opened again.
        if (dialogCustomerDetails == null) {
            dialogCustomerDetails = new DialogCustomerDetails();
            dialogCustomerDetails.showDialog(activity, customerName, customerPhone, country,
                                             "", "", customerAddress, items,
                                             new DialogInterface.OnDismissListener() {
                                                 @Override
                                                 public void onDismiss(DialogInterface dialog) {
                                                     dialogCustomerDetails = null;
                                                 }
                                             });
        }
    }
    
    @Override
    public void logout(String errorMessage) {
        activity.logout(errorMessage);
    }
    
    @OnClick({R.id.btn_error, R.id.btn_assign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_error:
                if(!TextUtils.isEmpty(costId)) {
                    presenter.getJobDetail(costId, costVersion);
                } else {
                    presenter.loadDrivers(id, lockKey);
                }
                break;
            case R.id.btn_assign:
                // Assigning needs both adapters, which exist only after onSuccess. Until then the
                // tap is ignored. The driver is checked before the vehicle, so a missing driver is
                // reported first.
                if(driverAdapter != null && vehicleAdapter != null) {
                    if(driverAdapter.getChosenDriver() != null) {
                        Timber.e("Driver selected is %s", driverAdapter.getChosenDriver().getUserFullname());
                        if(vehicleAdapter.getChosenVehicle() != null) {
                            Timber.e("Vehicle selected is %s", vehicleAdapter.getChosenVehicle().getPlateNumber());
                            presenter.assignDriver(driverAdapter.getChosenDriver().getId(), vehicleAdapter.getChosenVehicle().getPlateNumber());
                        } else {
                            activity.showSnack(getResources().getString(R.string.error_select_vehicle_to_assigned), Utils.SnackBarType.FAILED);
                        }
                    } else {
                        activity.showSnack(getResources().getString(R.string.error_select_driver_assigned), Utils.SnackBarType.FAILED);
                    }
                }
                break;
        }
    }
}
