/*
 * Shows the details of a job assigned to a driver, and lets the user start it, reassign its
 * driver, view customer details or copy its remarks. The fragment reads the job id, version and an
 * optional serialized model from its arguments and hands them to a JobAssignedDetailPresenter. The
 * presenter then calls back into the view methods here: showWait/removeWait, onSuccess or
 * showErrorLayout. Taps are either routed back to the presenter or open new fragments on the
 * host's back stack. Reassigning opens AssignedJobFragment with this fragment as its target, and
 * its onCompleted callback reloads the detail.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.assigned;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.Job;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.jobs.jobdetail.assigned.JobAssignedDetailPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.jobdetail.JobDetailAssignedContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.ExtraItemAdapter;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.job.DialogCustomerDetails;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.job.DialogReminderSafety;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.AssignedJobFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.inprogress.JobInProgressFragment;
import my.com.wellevia.ken.thelorrypartner.utils.DateTimeHelper;
import my.com.wellevia.ken.thelorrypartner.utils.ImageUtils;
import my.com.wellevia.ken.thelorrypartner.utils.JobUtils;
import my.com.wellevia.ken.thelorrypartner.utils.PriceHelperV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;
import my.com.wellevia.ken.thelorrypartner.utils.VehicleUtils;

import timber.log.Timber;

/**
 * Acts as the presenter's view and as the callback for the driver-assignment page. It relies on
 * being hosted by MainActivityV, whose shared preferences, network service, snackbar and fragment
 * switching it uses throughout.
 */
public class JobAssignedDetailFragment extends Fragment implements JobDetailAssignedContract.View, AssignedJobFragment.AssignedJobFragmentCallback {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_job_title)
    TextView tvJobTitle;
    @BindView(R.id.iv_booking_type_icon)
    ImageView ivBookingType;
    @BindView(R.id.tv_job_type)
    TextView tvJobType;
    @BindView(R.id.tv_timestamp)
    TextView tvTimestamp;
    @BindView(R.id.tv_booking_no)
    TextView tvBookingNo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_title_status)
    TextView tvTitleStatus;
    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;
    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;
    @BindView(R.id.tv_vehicle_plate)
    TextView tvVehiclePlate;
    @BindView(R.id.tv_fare)
    TextView tvFare;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;
    @BindView(R.id.btn_submit)
    MaterialButton btnSubmit;
    @BindView(R.id.btn_customer_details)
    ImageView btnCustomerDetails;
    @BindView(R.id.layout_price)
    ConstraintLayout layoutPrice;
    @BindView(R.id.layout_payment_type)
    CardView layoutPaymentType;
    @BindView(R.id.layout_assigned_driver)
    ConstraintLayout layoutAssignedDriver;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_number)
    TextView tvDriverContactNumber;
    @BindView(R.id.iv_avatar)
    CircleImageView ivDriverAvatar;
    @BindView(R.id.btn_reassign)
    MaterialButton btnReassign;
    @BindView(R.id.tv_payment_tips)
    TextView tvPaymentTips;
    @BindView(R.id.iv_vehicle_type)
    ImageView ivVehicleType;
    @BindView(R.id.rv_extra_item)
    RecyclerView rvExtraItem;
    @BindView(R.id.layout_extra_item)
    RelativeLayout layoutExtraItem;
    @BindView(R.id.tv_title_extra_services)
    TextView tvTitleExtraServices;
    @BindView(R.id.tv_title_fare)
    TextView tvTitleFare;
    @BindView(R.id.tv_title_fee)
    TextView tvTitleFee;
    @BindView(R.id.tv_title_total)
    TextView tvTitleTotal;
    @BindView(R.id.tv_total_currency)
    TextView tvTotalCurrency;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.rv_remarks_photo)
    RecyclerView rvRemarksPhoto;
    @BindView(R.id.separator)
    View separator;
    @BindView(R.id.tv_remarks_from_tlo)
    TextView tvRemarksFromTlo;
    @BindView(R.id.layout_remarks_photo)
    RelativeLayout layoutRemarksPhoto;
    @BindView(R.id.loading_layout)
    LinearLayout loadingLayout;
    @BindView(R.id.layout_error)
    RelativeLayout layoutError;
    @BindView(R.id.tv_error_text)
    TextView tvErrorText;
    /**
     * Both values come from the "id" and "version" arguments and are kept so that the error retry,
     * the onCompleted reload and the in-progress page can reuse them.
     */
    private String id, costConsumerVersion;
    private View rootView;
    /**
     * Host activity, cached in onAttach; it stays null when the host is not a MainActivityV, and
     * onCreateView would then fail on its first use.
     */
    private MainActivityV activity;
    private Unbinder unbinder;
    private JobDetailAssignedContract.Presenter presenter;

    /**
     * Each dialog field holds the dialog while it is showing and is reset to null on dismiss; a
     * non-null value blocks a second copy from opening.
     */
    private DialogCustomerDetails dialogCustomerDetails = null;
    private DialogReminderSafety dialogReminderSafety = null;

    public JobAssignedDetailFragment() {
        // default blank constructor
    }

    /**
     * This overload and the Activity one below both cache the host, so the reference is set
     * whichever one the platform calls.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivityV)
            activity = (MainActivityV) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivityV)
            this.activity = (MainActivityV) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container, because the fragment manager
        // attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_job_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        presenter = new JobAssignedDetailPresenter();
        // The presenter needs the host's preferences and network service, so onAttach must already
        // have set activity.
        presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService());
        // The submit button stays hidden until onSuccess has filled in the job, so a job cannot be
        // started before its data is loaded.
        btnSubmit.setVisibility(View.GONE);
        Bundle args = getArguments();
        if (args != null) {
            id = args.getString("id");
            costConsumerVersion = args.getString("version");
            // The serialized model may be absent; it is passed on as null and the presenter
            // decides how to load.
            JobDetailResponseModel data = (JobDetailResponseModel) args.getSerializable("data");
            presenter.load(id, costConsumerVersion, data);
        } else {
            // Without arguments there is no job id to show, so the fragment backs out at once but
            // still returns its view.
            activity.onBackPressed();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views are released first, then the presenter is told to unsubscribe, so that
        // later callbacks do not touch views that are being torn down.
        unbinder.unbind();
        presenter.unSubscribe();
    }

    @Override
    public void showWait() {
        loadingLayout.setVisibility(View.VISIBLE);
        // Raises the loading overlay above its siblings so that it covers the detail content while
        // a load runs.
        loadingLayout.bringToFront();
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Fills every section from the loaded job. The countryCode argument drives currency and number
     * formatting, and the userGroup argument decides which price rows are shown.
     */
    @Override
    public void onSuccess(JobDetailResponseModel data, String countryCode, int userGroup) {
        // Detail layout
        Job job = data.getReturn().getJob();
        String jobTitle;
        // A non-empty package name takes priority as the title; otherwise the title is built from
        // the job type and booking type.
        if (job.getPackage() != null && !TextUtils.isEmpty(job.getPackage().getPackageName())) {
            jobTitle = job.getPackage().getPackageName();
        } else {
            jobTitle = JobUtils.getJobTitle(job.getJobType(), job.getBookingType());
        }
        tvJobTitle.setText(jobTitle);
        // set booking type icon and job type
        if (job.getJobType().equalsIgnoreCase(ConstantsV.JOB_TYPE_B2C) && job.getBookingType().equalsIgnoreCase(ConstantsV.JOB_BOOKING_TYPE_GROCERY)) {
            ivBookingType.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_booking_type_grocery));
            ivBookingType.setVisibility(View.VISIBLE);
        } else {
            ivBookingType.setVisibility(View.GONE);
        }
        tvJobType.setText(job.getJobType());
        tvTimestamp.setText(DateTimeHelper.getFormattedDateAndTimeNL(job.getPickupDatetime(), job.getCountry(), job.getJobType().equalsIgnoreCase(ConstantsV.JOB_TYPE_B2C) && job.getBookingType().equalsIgnoreCase(ConstantsV.JOB_BOOKING_TYPE_GROCERY)));
        tvBookingNo.setText(job.getJobNumber());
        // Old rows are cleared first, because onSuccess runs again on every reload and would
        // otherwise duplicate the address list.
        layoutAddress.removeAllViews();
        JobUtils utils = new JobUtils();
        for (int x = 0; x < job.getAddresses().size(); x++) {
            // Each address gets its own row, inflated with no parent so that addView below can add
            // it to layoutAddress.
            View view = activity.getLayoutInflater().inflate(R.layout.list_item_address, null);
            View lineUp = view.findViewById(R.id.line_previous);
            View lineDown = view.findViewById(R.id.line_next);
            RelativeLayout layoutTimeLineDot = view.findViewById(R.id.layout_pickup_timeline_dot);
            TextView tvTimeLineDot = view.findViewById(R.id.tv_timeline_dot);
            TextView tvPlaceName = view.findViewById(R.id.tv_place_name);
            // The connector above the dot is hidden for the first stop, and the one below is
            // hidden for the last. With 3 addresses, row 1 hides its upper line and row 3 its
            // lower line. A single address hides both.
            if (x == 0) {
                lineUp.setVisibility(View.INVISIBLE);
            } else {
                lineUp.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_v));
                lineUp.setVisibility(View.VISIBLE);
            }
            if ((x + 1) == job.getAddresses().size()) {
                lineDown.setVisibility(View.INVISIBLE);
            } else {
                lineDown.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_v));
                lineDown.setVisibility(View.VISIBLE);
            }
            // Drop-off stops get a green dot; every other address type is coloured as a pickup in
            // red.
            if (job.getAddresses().get(x).getType().equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_DROPOFF)) {
                layoutTimeLineDot.setBackgroundColor(activity.getResources().getColor(R.color.layout_dropoff_green));
            } else {
                layoutTimeLineDot.setBackgroundColor(activity.getResources().getColor(R.color.layout_pickup_red));
            }

            // The dot number is 1-based, so the address at index 0 shows as 1.
            tvTimeLineDot.setText(String.valueOf(x + 1));
            tvPlaceName.setTextColor(getResources().getColor(R.color.white_v));
            tvPlaceName.setText(utils.populateAddress(job.getAddresses().get(x)));
            layoutAddress.addView(view);

        }
        btnCustomerDetails.setVisibility(View.VISIBLE);
        String currencyCode = Utils.getCurrencyCode(countryCode);
        // Row titles carry the currency code in brackets, for example the customer-charge title
        // followed by " (" + code + ")".
        tvTitleFare.setText(activity.getResources().getString(R.string.tv_title_customer_charge).concat(" (").concat(currencyCode).concat(")"));
        // A null or empty job price falls back to "0" before formatting for the country.
        tvFare.setText(PriceHelperV.priceConverterByCountry(job.getJobPrice() != null && !TextUtils.isEmpty(job.getJobPrice()) ? job.getJobPrice() : "0", countryCode));
        tvTitleFee.setText(activity.getResources().getString(R.string.tv_title_tlo_fee).concat(" (").concat(currencyCode).concat(")"));
        // The platform fee is shown with a leading minus sign because it is deducted from the
        // customer charge.
        tvFee.setText("-".concat(PriceHelperV.priceConverterByCountry(!TextUtils.isEmpty(String.valueOf(job.getFee())) ? String.valueOf(job.getFee()) : "0", countryCode)));
        // The total is the price with GST; it falls back to a zero string when that value is null
        // or empty.
        tvTotal.setText(PriceHelperV.priceConverterByCountry(job.getPriceWithGst() != null && !TextUtils.isEmpty(job.getPriceWithGst()) ? job.getPriceWithGst() : " 0", countryCode));
        tvTotalCurrency.setText(currencyCode);

        // Managers always see the total. For B2B bookings that are not on-demand, the customer
        // charge and fee rows are hidden, leaving only the total.
        if (userGroup == ConstantsV.USERGROUP_MANAGER) {
            if (job.getJobType().equalsIgnoreCase(ConstantsV.JOB_TYPE_B2B) && !job.getBookingType().equalsIgnoreCase(ConstantsV.JOB_BOOKING_TYPE_ONDEMAND)) {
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
            tvTitleTotal.setVisibility(View.VISIBLE);
            tvTotal.setVisibility(View.VISIBLE);
            tvTotalCurrency.setVisibility(View.VISIBLE);
        } else {
            // non-managers only see the customer charge, and only for non-online payments
            if (!TextUtils.isEmpty(job.getPaymentMethod())) {
                // For non-managers, online payments hide the whole price block. Any other
                // non-empty method shows only the customer charge row.
                if (job.getPaymentMethod().equalsIgnoreCase("online")) {
                    layoutPrice.setVisibility(View.GONE);
                } else {
                    layoutPrice.setVisibility(View.VISIBLE);
                    tvTitleFare.setVisibility(View.VISIBLE);
                    tvFare.setVisibility(View.VISIBLE);
                    tvTitleFee.setVisibility(View.GONE);
                    tvFee.setVisibility(View.GONE);
                    tvTitleTotal.setVisibility(View.GONE);
                    tvTotal.setVisibility(View.GONE);
                    tvTotalCurrency.setVisibility(View.GONE);
                }
            } else {
                layoutPrice.setVisibility(View.GONE);
            }
        }
        // Payment Type Layout
        // layout_payment_type
        String paymentType = "...";
        if (!TextUtils.isEmpty(job.getPaymentMethod())) {
            // Only "cod" counts as cash; every other non-empty method is labelled online. The cash
            // tip is shown for every cash job, but its text is replaced with the
            // collect-from-sender message only for T4B jobs.
            if (job.getPaymentMethod().equalsIgnoreCase("cod")) {
                paymentType = getResources().getString(R.string.msg_payment_type_cash);
                if (job.getJobType().equalsIgnoreCase(ConstantsV.JOB_TYPE_T4B))
                    tvPaymentTips.setText(getResources().getString(R.string.msg_collect_cash_from_sender));
                tvPaymentTips.setVisibility(View.VISIBLE);
            } else {
                paymentType = getResources().getString(R.string.msg_payment_type_online);
                tvPaymentTips.setVisibility(View.GONE);
            }
        } else {
            layoutPaymentType.setVisibility(View.GONE);
            tvPaymentTips.setVisibility(View.GONE);
        }
        tvPaymentType.setText(paymentType.toUpperCase());

        tvTitleStatus.setVisibility(View.VISIBLE);
        // The status text and its styling are delegated to JobUtils based on the job's cost
        // status.
        utils.setJobDetailStatus(activity, tvStatus, job.getCostStatus());

        // Vehicle Type Layout
        ivVehicleType.setImageDrawable(activity.getResources().getDrawable(VehicleUtils.getVehicleIconRes(Integer.parseInt(job.getTransportType()), true)));
        tvVehicleType.setText(VehicleUtils.getVehicleName(Integer.parseInt(job.getTransportType()), true, job.getBookingType(), job.getPackage() != null ? job.getPackage().getPackageType() : null));
        // Extra Services Layout
        rvExtraItem.setHasFixedSize(true);
        // Extra services are laid out in a three-column grid.
        rvExtraItem.setLayoutManager(new GridLayoutManager(activity,3));
        ExtraItemAdapter extraItemAdapter = new ExtraItemAdapter(activity, job.getExtraitems(), userGroup);
        rvExtraItem.setItemAnimator(new DefaultItemAnimator());
        rvExtraItem.setAdapter(extraItemAdapter);
        // The section title is hidden when the job has no extra items, leaving an empty grid
        // without a heading.
        if (job.getExtraitems().size() == 0) {
            tvTitleExtraServices.setVisibility(View.GONE);
        }
        // job_remarks from TLO
        JobUtils.setRemarks(activity, layoutRemarksPhoto, tvRemarksFromTlo, job.getJobRemarks(), tvRemarks, job.getRemarks(), rvRemarksPhoto, job.getAttachments());
        // layout_assigned_driver
        if (TextUtils.isEmpty(job.getDriverName()) && TextUtils.isEmpty(job.getPlateNumber())) {
            tvDriverName.setText("Driver not selected");
            tvDriverContactNumber.setText("");
            ivDriverAvatar.setImageDrawable(getResources().getDrawable(R.drawable.ic_driver_avatar_default));
        } else {
            tvDriverName.setText(job.getDriverName());
            tvVehiclePlate.setText(job.getPlateNumber());
            tvDriverContactNumber.setText(job.getDriverContact());
            // Reassignment is offered only to managers. This check reads the stored user's group
            // rather than the userGroup argument.
            if (activity.getSharedPrefManager().getUser().getUserGroup() == ConstantsV.USERGROUP_MANAGER) {
                btnReassign.setVisibility(View.VISIBLE);
            } else {
                btnReassign.setVisibility(View.GONE);
            }
            // An avatar path loads the driver's picture; an empty path falls back to the default
            // avatar drawable.
            if (!TextUtils.isEmpty(job.getAvatarPath())) {
                ImageUtils.setProfilePicture(activity, ivDriverAvatar, job.getAvatarPath());
            } else {
                Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_driver_avatar_default);
                ivDriverAvatar.setImageDrawable(drawable);
            }
        }
        // The driver section is made visible in both branches, so it shows either the placeholder
        // or the real driver.
        layoutAssignedDriver.setVisibility(View.VISIBLE);

        // Submit Button
        btnSubmit.setText(getResources().getString(R.string.action_start_job));
        // The submit button, hidden in onCreateView, is revealed only here, once the job data is
        // on screen.
        btnSubmit.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorLayout(String errorMsg) {
        // The error layout only covers the content; the retry button inside it (btn_error)
        // triggers a reload in onViewClicked.
        layoutError.setVisibility(View.VISIBLE);
        tvErrorText.setText(errorMsg);
    }

    @Override
    public void removeErrorLayout() {
        layoutError.setVisibility(View.GONE);
    }

    /**
     * This screen has no empty state, so both empty-layout calls do nothing.
     */
    @Override
    public void showEmptyLayout() {

    }

    @Override
    public void removeEmptyLayout() {

    }

    @Override
    public void showSnackBar(String content, Utils.SnackBarType type) {
        // Snackbars are shown by the host activity, so they remain visible across fragment
        // switches.
        activity.showSnack(content, type);
    }

    /**
     * Opens the driver-assignment page with the current job model. This fragment is set as its
     * target, and because it implements AssignedJobFragmentCallback, onCompleted below reloads
     * once assignment finishes.
     */
    @Override
    public void openAssignDriverPage(JobDetailResponseModel job) {
        Timber.d("openAssignDriverPage");
        Fragment assignedJobFragment = new AssignedJobFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", job);
        assignedJobFragment.setArguments(bundle);
        assignedJobFragment.setTargetFragment(JobAssignedDetailFragment.this, 69);
        // The new page is added to the back stack, so pressing back returns to this detail screen.
        activity.switchFragmentAddBackstack(assignedJobFragment, assignedJobFragment.getClass().getSimpleName());
    }

    @Override
    public void showCustomerDetailDialog(String name, String contact, String country, String address, String items) {
        Timber.d("showCustomerDetailDialog");
        // A tap while the dialog is already open is ignored. The dismiss listener clears the
        // field, so the next tap can open a fresh dialog.
        if (dialogCustomerDetails == null) {
            dialogCustomerDetails = new DialogCustomerDetails();
            // The two empty strings fill the dialog's fifth and sixth parameters, which this
            // screen has no values for.
            dialogCustomerDetails.showDialog(activity, name, contact, country, "", "", address, items, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    dialogCustomerDetails = null;
                }
            });
        }
    }

    /**
     * Shows the safety reminder before a job is started. It uses the same single-instance guard as
     * the customer dialog, and the callback's onPositive decides what happens next.
     */
    private void showDialogSafety(DialogReminderSafety.DialogReminderCallback callback) {
        if (dialogReminderSafety == null) {
            dialogReminderSafety = new DialogReminderSafety();
            dialogReminderSafety.showDialog(activity, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    dialogReminderSafety = null;
                }
            }, callback);
        }
    }

    @Override
    public void logout(String msg) {
        activity.logout(msg);
    }

    /**
     * One handler serves every clickable view bound here, dispatching on the view id.
     */
    @OnClick({R.id.btn_customer_details, R.id.btn_reassign, R.id.btn_error, R.id.btn_back, R.id.btn_submit, R.id.btn_copy_remarks})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                activity.onBackPressed();
                break;
            case R.id.btn_customer_details:
                presenter.showCustomerDetail();
                break;
            case R.id.btn_reassign:
                presenter.openAssignDriverPage();
                break;
            case R.id.btn_error:
                // Retry passes null instead of a serialized model, so the presenter is asked to
                // load using only the id and version.
                presenter.load(id, costConsumerVersion, null);
                break;
            case R.id.btn_submit:
                // Only the driver assigned to the job may start it. The job's driver id is parsed
                // as an int and compared with the logged-in user's id; on a mismatch a snackbar
                // appears and no dialog opens.
                if (activity.getSharedPrefManager().getUser().getUserId() != Integer.parseInt(presenter.getJobModel().getJob().getDriverId())) {
                    showSnackBar("You can start your own job only!",Utils.SnackBarType.FAILED);
                    break;
                }
                showDialogSafety(new DialogReminderSafety.DialogReminderCallback() {
                    @Override
                    public void onPositive() {
                        Fragment jobFragment = new JobInProgressFragment();
                        Bundle jobBundle = new Bundle();
                        jobBundle.putString("id", presenter.getJobModel().getJob().getId());
                        jobBundle.putString("version", costConsumerVersion);
                        jobFragment.setArguments(jobBundle);
                        activity.switchFragmentAddBackstack(jobFragment, "");
                    }
                });
                break;
            case R.id.btn_copy_remarks:
                Utils utils = new Utils();
                // Copies whatever text the remarks view currently shows, which is the text set by
                // JobUtils.setRemarks in onSuccess.
                utils.copyToClipboard(activity, tvRemarks.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onCompleted() {
        // reload when the assign driver page completes
        Timber.e("ONCOMPLETED!");
        presenter.load(id, costConsumerVersion, null);
    }

}
