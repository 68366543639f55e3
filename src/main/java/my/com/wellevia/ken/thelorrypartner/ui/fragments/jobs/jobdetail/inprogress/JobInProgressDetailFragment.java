/*
 * Shows one in-progress job inside MainActivityV. onCreateView binds the views, builds a
 * JobInProgressDetailPresenter from the activity's shared-preference manager and network service,
 * and passes the job id, version and any prefetched response from the fragment arguments to
 * presenter.load. The presenter then drives the screen through the contract callbacks. It toggles
 * the loading and error overlays, and on success it calls onSuccess, which hands the response's
 * return model to assignData. assignData fills the header, the stop timeline, the price and
 * payment sections, extra items, remarks and the driver card. Taps on back, retry, copy-remarks
 * and customer-details go either to the activity or back to the presenter.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.inprogress;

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
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.Address;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.Job;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseReturnModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.jobs.jobdetail.inprogress.JobInProgressDetailPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.JobInProgressDetailContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.ExtraItemAdapter;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.job.DialogCustomerDetails;
import my.com.wellevia.ken.thelorrypartner.utils.DateTimeHelper;
import my.com.wellevia.ken.thelorrypartner.utils.ImageUtils;
import my.com.wellevia.ken.thelorrypartner.utils.JobUtils;
import my.com.wellevia.ken.thelorrypartner.utils.PriceHelperV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;
import my.com.wellevia.ken.thelorrypartner.utils.VehicleUtils;

import timber.log.Timber;

/**
 * Acts as the contract's View: the presenter holds this instance and calls the methods below, so
 * each one assumes the bound views still exist.
 */
public class JobInProgressDetailFragment extends Fragment implements JobInProgressDetailContract.View{

    @BindView(R.id.btn_back) ImageView btnBack;
    @BindView(R.id.btn_customer_details) ImageView btnCustomerDetails;
    @BindView(R.id.btn_reassign) MaterialButton btnReassign;
    @BindView(R.id.btn_submit) MaterialButton btnSubmit;

    @BindView(R.id.layout_address) LinearLayout layoutAddress;
    @BindView(R.id.layout_assigned_driver) ConstraintLayout layoutAssignedDriver;
    @BindView(R.id.layout_error) RelativeLayout layoutError;

    @BindView(R.id.loading_layout) LinearLayout loadingLayout;

    @BindView(R.id.tv_booking_no) TextView tvBookingNo;
    @BindView(R.id.tv_driver_name) TextView tvDriverName;
    @BindView(R.id.tv_error_text) TextView tvErrorText;
    @BindView(R.id.tv_fare) TextView tvFare;
    @BindView(R.id.tv_job_title) TextView tvJobTitle;
    @BindView(R.id.tv_timestamp) TextView tvTimestamp;
    @BindView(R.id.tv_status) TextView tvStatus;
    @BindView(R.id.tv_title_status) TextView tvTitleStatus;

    @BindView(R.id.iv_avatar) CircleImageView ivDriverAvatar;
    @BindView(R.id.iv_booking_type_icon) ImageView ivBookingType;

    @BindView(R.id.layout_extra_item) RelativeLayout layoutExtraItem;
    @BindView(R.id.rv_extra_item) RecyclerView rvExtraItem;
    @BindView(R.id.layout_remarks_photo) RelativeLayout layoutRemarksPhoto;
    @BindView(R.id.rv_remarks_photo) RecyclerView rvRemarksPhoto;

    /**
     * Kept so onDestroyView can release the ButterKnife bindings made in onCreateView.
     */
    private Unbinder unbinder;
    /**
     * Non-null only when the host is a MainActivityV; onCreateView calls methods on it straight
     * away, so any other host fails there.
     */
    private MainActivityV activity;
    private JobInProgressDetailContract.Presenter presenter;
    private View rootView;
    /**
     * The id and version from the arguments are kept so the retry button can call load again with
     * the same values.
     */
    private String id;
    private String costConsumerVersion;

    /**
     * Both onAttach overloads store the host in the same field, and only if it is a MainActivityV.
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
        if (context instanceof MainActivityV) activity = (MainActivityV) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_job_detail, container, false);
        // Must run before any @BindView field is touched, including the fields declared at the
        // bottom of the class, which this same call binds.
        unbinder = ButterKnife.bind(this, rootView);

        // A new presenter is made on each view creation and is given this fragment plus the
        // activity's preferences and network service.
        presenter = new JobInProgressDetailPresenter();
        presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService());

        // This screen offers no reassign or submit action, so both buttons start hidden;
        // assignData hides them again after every load.
        btnReassign.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);

        // The arguments carry "id", "version" and an optional serialized "data" response. A null
        // response is passed through to the presenter unchanged.
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id", "");
            costConsumerVersion = bundle.getString("version", "");
            JobDetailResponseModel response = (JobDetailResponseModel) bundle.getSerializable("data");
            presenter.load(id, costConsumerVersion, response);
        } else {
            // With no arguments the fragment asks the activity to go back, yet it still returns
            // the inflated view below.
            activity.onBackPressed();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife sets the bound fields to null here, so presenter callbacks are expected only
        // between onCreateView and this point.
        unbinder.unbind();
    }

    /**
     * Fills every section from one job. country selects the currency code and price format, and
     * group selects which price rows are shown.
     */
    private void assignData(JobDetailResponseReturnModel data, String country, int group) {

        Job jobObj = data.getJob();

        String jobTitle = "";

        // A non-empty package name wins as the title; otherwise JobUtils builds one from the job
        // type and booking type.
        if (jobObj.getPackage() != null && !TextUtils.isEmpty(jobObj.getPackage().getPackageName())) {
            jobTitle = jobObj.getPackage().getPackageName();
        } else {
            jobTitle = JobUtils.getJobTitle(jobObj.getJobType(), jobObj.getBookingType());
        }
        tvJobTitle.setText(jobTitle);

        // The grocery icon appears only for B2C grocery bookings. The same condition is passed to
        // the date formatter as its last flag.
        if (jobObj.getJobType().equalsIgnoreCase(ConstantsV.JOB_TYPE_B2C) && jobObj.getBookingType().equalsIgnoreCase(ConstantsV.JOB_BOOKING_TYPE_GROCERY)) {
            ivBookingType.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_booking_type_grocery));
            ivBookingType.setVisibility(View.VISIBLE);
        } else {
            ivBookingType.setVisibility(View.GONE);
        }

        tvJobType.setText(jobObj.getJobType());
        tvTimestamp.setText(DateTimeHelper.getFormattedDateAndTimeNL(jobObj.getPickupDatetime(), jobObj.getCountry(), jobObj.getJobType().equalsIgnoreCase(ConstantsV.JOB_TYPE_B2C) && jobObj.getBookingType().equalsIgnoreCase(ConstantsV.JOB_BOOKING_TYPE_GROCERY)));
        tvBookingNo.setText(jobObj.getJobNumber());

        // Clearing the rows first means a reload from the retry button rebuilds the timeline
        // instead of appending a second copy.
        layoutAddress.removeAllViews();
        JobUtils jobUtils = new JobUtils();
        for (int i = 0; i < jobObj.getAddresses().size(); i++) {

            // Each stop gets its own inflated row. With a null parent, the row's root layout
            // attributes are dropped and addView applies default layout params.
            View child = activity.getLayoutInflater().inflate(R.layout.list_item_address, null);

            View lineTopDot = child.findViewById(R.id.line_previous);
            View lineBottomDot = child.findViewById(R.id.line_next);
            RelativeLayout layoutPickupDot = child.findViewById(R.id.layout_pickup_timeline_dot);
            TextView tvTimelineDot = child.findViewById(R.id.tv_timeline_dot);
            ImageView ivTimelineDone = child.findViewById(R.id.iv_timeline_done);
            ImageView ivTimelineIP = child.findViewById(R.id.iv_timeline_ip);
            TextView tvPlaceName = child.findViewById(R.id.tv_place_name);
            TextView tvAddressStatus = child.findViewById(R.id.tv_address_status);

            ivTimelineIP.setVisibility(View.GONE);

            Address addressObj = jobObj.getAddresses().get(i);

            // The connector lines join neighbouring dots. With three stops, i=0 hides the top
            // line, i=2 hides the bottom line, and i=1 shows both. A single stop hides both.
            if (i == 0) {
                lineTopDot.setVisibility(View.INVISIBLE);
            } else {
                lineTopDot.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_v));
                lineTopDot.setVisibility(View.VISIBLE);
            }

            if (i + 1 == jobObj.getAddresses().size()) {
                lineBottomDot.setVisibility(View.INVISIBLE);
            } else {
                lineBottomDot.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_v));
                lineBottomDot.setVisibility(View.VISIBLE);
            }

            // Drop-off stops get the green dot; every other type, pickup included, gets the red
            // one.
            if (addressObj.getType().equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_DROPOFF)) {
                layoutPickupDot.setBackgroundColor(activity.getResources().getColor(R.color.layout_dropoff_green));
            } else {
                layoutPickupDot.setBackgroundColor(activity.getResources().getColor(R.color.layout_pickup_red));
            }

            // Dot labels are 1-based, so the first stop reads "1".
            tvTimelineDot.setText(String.valueOf(i + 1));
            tvPlaceName.setTextColor(getResources().getColor(R.color.white_v));
            tvPlaceName.setText(jobUtils.populateAddress(addressObj));

            String status = addressObj.getStatus();
            Timber.e("Address status for " + i + " is " + status);

            // Active, completed and failed stops show no status text. Completed and failed stops
            // swap the number for the done mark, while an active stop keeps its number.
            if (status.equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_ACTIVE) || status.equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_COMPLETED) || status.equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_FAILED)) {
                // No status text; completed or failed stops show the done mark
                tvAddressStatus.setVisibility(View.GONE);
                if (status.equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_COMPLETED) || status.equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_FAILED)) {
                    ivTimelineDone.setVisibility(View.VISIBLE);
                    tvTimelineDot.setVisibility(View.GONE);
                } else {
                    ivTimelineDone.setVisibility(View.GONE);
                    tvTimelineDot.setVisibility(View.VISIBLE);
                }
            } else {
                // Any other status shows a status line. On-the-way and reached get fixed messages,
                // and started reads as loading at a pickup and unloading elsewhere. A status
                // matching none of these keeps whatever text the row layout already holds, but the
                // line is still made visible.
                if (status.equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_ONTHEWAY)) {
                    tvAddressStatus.setText(getResources().getString(R.string.msg_driver_is_on_the_way));
                } else if (status.equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_REACHED)) {
                    tvAddressStatus.setText(getResources().getString(R.string.msg_driver_has_reached));
                } else if (status.equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_STARTED)) {
                    if (addressObj.getType().equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_PICKUP)) {
                        tvAddressStatus.setText(getResources().getString(R.string.msg_items_are_being_loaded));
                    } else {
                        tvAddressStatus.setText(getResources().getString(R.string.msg_items_are_being_unloaded));
                    }
                }
                // The status text colour follows the stop type: red for pickup, green otherwise.
                if (addressObj.getType().equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_PICKUP)) {
                    tvAddressStatus.setTextColor(ContextCompat.getColor(activity, R.color.red_1_v));
                } else {
                    tvAddressStatus.setTextColor(ContextCompat.getColor(activity, R.color.accent_green_v));
                }
                tvAddressStatus.setVisibility(View.VISIBLE);

                // The presenter is told about the stop for each row that lands in this branch, in
                // list order, so with several such stops it receives each one in turn.
                presenter.setCurrentAddress(addressObj);

                ivTimelineDone.setVisibility(View.GONE);
            }
            layoutAddress.addView(child);
        }

        btnCustomerDetails.setVisibility(View.VISIBLE);

        // The currency code is appended to the row titles, e.g. the charge title becomes title + "
        // (" + code + ")".
        String currencyCode = Utils.getCurrencyCode(country);

        tvTitleFare.setText(activity.getResources().getString(R.string.tv_title_customer_charge).concat(" (").concat(currencyCode).concat(")"));
        // An empty job price is formatted as "0" instead of being passed to the converter empty.
        tvFare.setText(PriceHelperV.priceConverterByCountry(!TextUtils.isEmpty(jobObj.getJobPrice()) ? jobObj.getJobPrice() : "0", country));

        tvTitleFee.setText(activity.getResources().getString(R.string.tv_title_tlo_fee).concat(" (").concat(currencyCode).concat(")"));
        // The fee is shown with a leading "-" because it is subtracted from the customer charge.
        tvFee.setText("-".concat(PriceHelperV.priceConverterByCountry(!TextUtils.isEmpty(String.valueOf(jobObj.getFee())) ? String.valueOf(jobObj.getFee()) : "0", country)));

        tvTotal.setText(PriceHelperV.priceConverterByCountry(!TextUtils.isEmpty(jobObj.getPriceWithGst()) ? jobObj.getPriceWithGst() : " 0", country));
        tvTotalCurrency.setText(currencyCode);

        // Managers always see the total. For a B2B job that is not on-demand, the fare and fee
        // rows are hidden. Every other job type shows all three rows.
        if (group == ConstantsV.USERGROUP_MANAGER) {

            if (jobObj.getJobType().equalsIgnoreCase(ConstantsV.JOB_TYPE_B2B) && !jobObj.getBookingType().equalsIgnoreCase(ConstantsV.JOB_BOOKING_TYPE_ONDEMAND)) {
                //job is B2B and not on demand, hide fare and fee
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
            // For other groups the price card appears only when a payment method is set and it is
            // not "online". Even then only the fare row is shown, with fee and total hidden.
            if (!TextUtils.isEmpty(jobObj.getPaymentMethod())) {
                if (jobObj.getPaymentMethod().equalsIgnoreCase("online")) {
                    layoutPrice.setVisibility(View.GONE); //job is paid online, hide price details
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

        // Payment label rules: "cod" shows cash plus the tips line, and any other non-empty method
        // shows online with the tips hidden. An empty method hides the whole card, so the "..."
        // placeholder is never seen.
        String paymentType = "...";
        if (!TextUtils.isEmpty(jobObj.getPaymentMethod())) {
            if (jobObj.getPaymentMethod().equalsIgnoreCase("cod")) {
                paymentType = getResources().getString(R.string.msg_payment_type_cash);
                // The collect-from-sender text is set only for T4B jobs. Other cash jobs show the
                // tips line with whatever text it already holds.
                if (jobObj.getJobType().equalsIgnoreCase(ConstantsV.JOB_TYPE_T4B))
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

        // The transport type string is parsed as an int to pick both the icon and the name, so a
        // non-numeric value throws NumberFormatException here.
        ivVehicleType.setImageDrawable(activity.getResources().getDrawable(VehicleUtils.getVehicleIconRes(Integer.parseInt(jobObj.getTransportType()), true)));
        // The package type is passed to the name lookup only when the job has a package; otherwise
        // null is passed.
        tvVehicleType.setText(VehicleUtils.getVehicleName(Integer.parseInt(jobObj.getTransportType()), true, jobObj.getBookingType(), jobObj.getPackage() != null ? jobObj.getPackage().getPackageType() : null));

        rvExtraItem.setHasFixedSize(true);
        // Extra items are laid out in a three-column grid. The adapter also gets the user group,
        // so it can vary what it shows.
        rvExtraItem.setLayoutManager(new GridLayoutManager(activity, 3   ));

        ExtraItemAdapter adapter = new ExtraItemAdapter(activity, jobObj.getExtraitems(), group);
        rvExtraItem.setItemAnimator(new DefaultItemAnimator());
        rvExtraItem.setAdapter(adapter);

        // The extra-services heading is hidden when the list is empty. Nothing here makes it
        // visible again.
        if (jobObj.getExtraitems().size() == 0) tvTitleExtraServices.setVisibility(View.GONE);

        // JobUtils.setRemarks fills both remarks fields and the photo list from the job's remarks
        // and attachments.
        JobUtils.setRemarks(activity, layoutRemarksPhoto, tvRemarksFromTlo, jobObj.getJobRemarks(), tvRemarks, jobObj.getRemarks(), rvRemarksPhoto, jobObj.getAttachments());

        // The driver card is shown if either a driver name or a plate number is present. When
        // there is no avatar path, the default avatar drawable is used.
        if (!TextUtils.isEmpty(jobObj.getDriverName()) || !TextUtils.isEmpty(jobObj.getPlateNumber())) {
            tvDriverName.setText(jobObj.getDriverName());
            tvVehiclePlate.setText(jobObj.getPlateNumber());
            tvDriverNumber.setText(jobObj.getDriverContact());

            if (!TextUtils.isEmpty(jobObj.getAvatarPath())) {
                ImageUtils.setProfilePicture(activity, ivDriverAvatar, jobObj.getAvatarPath());
            } else {
                Drawable d = ContextCompat.getDrawable(activity, R.drawable.ic_driver_avatar_default);
                ivDriverAvatar.setImageDrawable(d);
            }
            layoutAssignedDriver.setVisibility(View.VISIBLE);
        } else {
            layoutAssignedDriver.setVisibility(View.GONE);
        }

        // Hidden again after the data is filled in, so a reload cannot leave either action button
        // visible.
        btnReassign.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
    }

    @Override
    public void showWait() {
        // The presenter toggles this overlay around its load.
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(JobDetailResponseModel data, String country, int group) {
        Timber.d("onSuccess");
        assignData(data.getReturn(), country, group);
    }

    /**
     * The empty-state hooks are required by the contract but change nothing on this screen.
     */
    @Override
    public void showEmptyLayout() {
    }

    @Override
    public void removeEmptyLayout() {
    }

    @Override
    public void showErrorLayout(String message) {
        // The overlay shows the presenter's message. Its btn_error button reloads through
        // onViewClicked.
        layoutError.setVisibility(View.VISIBLE);
        tvErrorText.setText(message);
    }

    @Override
    public void removeErrorLayout() {
        layoutError.setVisibility(View.GONE);
    }

    /**
     * Non-null while a customer dialog is open, so repeated taps cannot stack dialogs. The dismiss
     * listener resets it so the next tap opens a fresh one.
     */
    private DialogCustomerDetails dialogCustomerDetails = null;

    @Override
    public void showCustomerDetailDialog(String name, String contact, String country, String latitude, String longitude, String address, String items) {
        if (dialogCustomerDetails == null) {
            dialogCustomerDetails = new DialogCustomerDetails();
            // Name, contact, country, address and items are forwarded. The two coordinate slots
            // receive empty strings instead of the latitude and longitude arguments.
            dialogCustomerDetails.showDialog(activity, name, contact, country, "", "", address, items, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogCustomerDetails = null;
                }
            });
        }
    }

    @Override
    public void showSnackBar(String message, Utils.SnackBarType type) {
        // Snackbars and logout are delegated to the host activity, which owns the shared UI and
        // session handling.
        activity.showSnack(message, type);
    }

    @Override
    public void logout(String message) {
        activity.logout(message);
    }

    /**
     * Routes the four bound buttons. Retry reuses the stored id and version but passes a null
     * response.
     */
    @OnClick({R.id.btn_error, R.id.btn_back, R.id.btn_copy_remarks, R.id.btn_customer_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                activity.onBackPressed();
                break;
            case R.id.btn_error:
                // Passing null means the saved bundle response is not reused on retry.
                presenter.load(id, costConsumerVersion, null);
                break;
            case R.id.btn_copy_remarks:
                Utils util = new Utils();
                // Copies whatever text is currently shown in the remarks view, as filled by
                // JobUtils.setRemarks.
                util.copyToClipboard(activity, tvRemarks.getText().toString());
                break;
            case R.id.btn_customer_details:
                // The presenter supplies the details, which come back through
                // showCustomerDetailDialog.
                presenter.showCustomerDetail();
                break;
        }
    }

    /**
     * These bindings are declared after the methods but are bound by the same ButterKnife.bind
     * call, so assignData can use them.
     */
    @BindView(R.id.tv_fee) TextView tvFee;
    @BindView(R.id.tv_remarks_from_tlo) TextView tvRemarksFromTlo;
    @BindView(R.id.tv_remarks) TextView tvRemarks;
    @BindView(R.id.tv_payment_type) TextView tvPaymentType;
    @BindView(R.id.tv_title_fare) TextView tvTitleFare;
    @BindView(R.id.tv_title_fee) TextView tvTitleFee;
    @BindView(R.id.tv_job_type) TextView tvJobType;
    @BindView(R.id.tv_payment_tips) TextView tvPaymentTips;
    @BindView(R.id.tv_driver_number) TextView tvDriverNumber;
    @BindView(R.id.tv_vehicle_plate) TextView tvVehiclePlate;
    @BindView(R.id.tv_total) TextView tvTotal;
    @BindView(R.id.tv_title_total) TextView tvTitleTotal;
    @BindView(R.id.tv_total_currency) TextView tvTotalCurrency;
    @BindView(R.id.tv_vehicle_type) TextView tvVehicleType;
    @BindView(R.id.layout_price) ConstraintLayout layoutPrice;
    @BindView(R.id.layout_payment_type) CardView layoutPaymentType;
    @BindView(R.id.separator) View separator;
    @BindView(R.id.tv_title_extra_services) TextView tvTitleExtraServices;
    @BindView(R.id.iv_vehicle_type) ImageView ivVehicleType;
}
