/*
 * Shows one available job's details and lets the user accept it, acting as the view half of a
 * presenter pair. onCreateView reads the id, version and optional serialized model from the
 * arguments and hands them to presenter.load. The presenter then calls back into
 * showWait/removeWait, onSuccess, showErrorLayout, showWarningDialog or logout. onSuccess fills
 * every section and only then reveals the submit button. That button calls presenter.lockJob, and
 * openAssignFragment moves on to AssignedJobFragment. The id and version fields are kept so the
 * error-retry button can reload with the same keys, and the host must be MainActivityV because
 * nearly every method goes through it.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.available;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.Job;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.JobDetailResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.jobs.jobdetail.available.JobAvailableDetailPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.jobdetail.JobDetailAvailableContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.ExtraItemAdapter;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogWarning;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.AssignedJobFragment;
import my.com.wellevia.ken.thelorrypartner.utils.DateTimeHelper;
import my.com.wellevia.ken.thelorrypartner.utils.JobUtils;
import my.com.wellevia.ken.thelorrypartner.utils.PriceHelperV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;
import my.com.wellevia.ken.thelorrypartner.utils.VehicleUtils;

import timber.log.Timber;

public class JobAvailableDetailFragment
        extends Fragment
        implements JobDetailAvailableContract.View {
    /**
     * Set only when the host is a MainActivityV; every later step dereferences it, so the fragment
     * assumes that host.
     */
    private MainActivityV activity;
    private View rootView;
    Unbinder unbinder;

    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.btn_copy_remarks)
    ImageView btnCopyRemarks;

    @BindView(R.id.loading_layout)
    LinearLayout loadingLayout;

    @BindView(R.id.layout_error)
    RelativeLayout layoutError;

    @BindView(R.id.tv_error_text)
    TextView tvErrorMsg;

    @BindView(R.id.tv_timestamp)
    TextView tvTimestamp;

    @BindView(R.id.tv_booking_no)
    TextView tvBookingNo;

    @BindView(R.id.iv_booking_type_icon)
    ImageView ivBookingType;

    @BindView(R.id.tv_job_type)
    TextView tvJobType;

    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;

    @BindView(R.id.tv_job_title)
    TextView tvJobTitle;

    @BindView(R.id.layout_price)
    ConstraintLayout layoutPrice;

    @BindView(R.id.layout_payment_type)
    CardView layoutPaymentType;

    @BindView(R.id.tv_title_fare)
    TextView tvTitleFare;

    @BindView(R.id.tv_fare)
    TextView tvFare;

    @BindView(R.id.tv_title_fee)
    TextView tvTitleFee;

    @BindView(R.id.tv_fee)
    TextView tvFee;

    @BindView(R.id.tv_title_total)
    TextView tvTitleTotal;

    @BindView(R.id.tv_total)
    TextView tvTotal;

    @BindView(R.id.tv_total_currency)
    TextView tvTotalCurrency;

    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;

    @BindView(R.id.tv_payment_tips)
    TextView tvPaymentTips;

    @BindView(R.id.tv_title_status)
    TextView tvTitleStatus;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.iv_vehicle_type)
    ImageView ivVehicleType;

    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;

    @BindView(R.id.tv_title_extra_services)
    TextView tvTitleExtraServices;

    @BindView(R.id.rv_extra_item)
    RecyclerView rvExtraItem;

    @BindView(R.id.layout_remarks_photo)
    RelativeLayout layoutRemarksPhoto;

    @BindView(R.id.rv_remarks_photo)
    RecyclerView rvRemarksPhoto;

    @BindView(R.id.tv_remarks)
    TextView tvRemarks;

    @BindView(R.id.tv_remarks_from_tlo)
    TextView tvRemarksFromTlo;

    @BindView(R.id.btn_submit)
    MaterialButton btnSubmit;

    private String id;
    private String costConsumerVersion;
    private JobDetailAvailableContract.Presenter presenter;
    /**
     * Non-null exactly while a warning dialog is showing; showWarningDialog uses it to allow only
     * one dialog at a time, and the dismiss listener resets it.
     */
    private DialogWarning dialogWarning = null;

    /**
     * The deprecated Activity overload and the Context overload below both capture the host, so
     * the field is set whichever one the platform calls.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivityV) this.activity = (MainActivityV) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivityV) activity = (MainActivityV) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_job_detail,
                container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // The presenter is created per view, and onDestroyView unsubscribes it, so its lifetime
        // matches the inflated layout rather than the fragment instance.
        presenter = new JobAvailableDetailPresenter();
        presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService());

        // Hidden until onSuccess finishes, so the job cannot be accepted before its details have
        // loaded.
        btnSubmit.setVisibility(View.GONE);

        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
            costConsumerVersion = bundle.getString("version");
            // May be null when no "data" entry was passed; it is forwarded to the presenter as is,
            // alongside the id and version.
            JobDetailResponseModel obj = (JobDetailResponseModel) bundle.getSerializable("data");

            btnCopyRemarks.setVisibility(View.GONE);

            presenter.load(id, costConsumerVersion, obj);
        } else {
            // Without arguments there is no job id to load, so the screen is left at once.
            activity.onBackPressed();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound first and the presenter unsubscribed after; any view callback arriving
        // once the view is destroyed would otherwise touch cleared bindings.
        unbinder.unbind();
        presenter.unSubscribe();
    }

    @Override
    public void showWait() {
        loadingLayout.setVisibility(View.VISIBLE);
        // Raises the overlay above sibling views that were added later, such as the dynamically
        // inflated address rows, so it stays on top.
        loadingLayout.bringToFront();
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(JobDetailResponseModel jobDetailResponseModel,
                          String country,
                          int userGroupId) {
        // Everything below reads from this one Job; the country and user group come from the
        // presenter instead of the model.
        Job jobDetail = jobDetailResponseModel.getReturn().getJob();

        // A non-empty package name wins as the title; otherwise JobUtils derives one from the job
        // and booking types.
        String jobTitle = jobDetail.getPackage() != null && !TextUtils.isEmpty(jobDetail.getPackage().getPackageName())
                ? jobDetail.getPackage().getPackageName()
                : JobUtils.getJobTitle(jobDetail.getJobType(), jobDetail.getBookingType());

        tvJobTitle.setText(jobTitle);

        // Only a B2C job with grocery booking type gets the grocery icon, and the same combined
        // test is passed as the flag to the date formatter below.
        if (jobDetail.getJobType().equalsIgnoreCase(ConstantsV.JOB_TYPE_B2C)
                && jobDetail.getBookingType().equalsIgnoreCase(ConstantsV.JOB_BOOKING_TYPE_GROCERY)) {
            ivBookingType.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_booking_type_grocery));
            ivBookingType.setVisibility(View.VISIBLE);
        } else {
            ivBookingType.setVisibility(View.GONE);
        }

        tvJobType.setText(jobDetail.getJobType());

        //load date and time
        tvTimestamp.setText(DateTimeHelper.getFormattedDateAndTimeNL(
                jobDetail.getPickupDatetime(),
                jobDetail.getCountry(),
                jobDetail.getJobType().equalsIgnoreCase(ConstantsV.JOB_TYPE_B2C)
                        && jobDetail.getBookingType().equalsIgnoreCase(ConstantsV.JOB_BOOKING_TYPE_GROCERY)));

        tvBookingNo.setText(jobDetail.getJobNumber());

        // Rows from an earlier onSuccess, for example after a retry, are cleared so the address
        // list is not appended twice.
        layoutAddress.removeAllViews();

        JobUtils jobUtils = new JobUtils();

        // Builds one timeline row per address. With three addresses, row 0 hides its upper
        // connector, row 2 hides its lower one, and row 1 shows both, so the line joins the dots
        // without overhanging the ends.
        for (int i = 0; i < jobDetail.getAddresses().size(); i++) {
            // Inflated with no parent, so layout params from the row's root are not applied before
            // addView attaches it.
            View view = activity.getLayoutInflater().inflate(R.layout.list_item_address, null);

            View linePrevious = view.findViewById(R.id.line_previous);
            View lineNext = view.findViewById(R.id.line_next);
            RelativeLayout layoutTimeLineDot = view.findViewById(R.id.layout_pickup_timeline_dot);
            TextView tvTimelineDot = view.findViewById(R.id.tv_timeline_dot);
            TextView tvAddress = view.findViewById(R.id.tv_place_name);

            if (i == 0) {
                linePrevious.setVisibility(View.INVISIBLE);
            } else {
                linePrevious.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_v));
                linePrevious.setVisibility(View.VISIBLE);
            }
            if (i + 1 == jobDetail.getAddresses().size()) {
                lineNext.setVisibility(View.INVISIBLE);
            } else {
                lineNext.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_v));
                lineNext.setVisibility(View.VISIBLE);
            }

            // Drop-off stops get a green dot; every other address type, pickup included, falls
            // back to red.
            if (jobDetail.getAddresses().get(i).getType().equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_DROPOFF))
                layoutTimeLineDot.setBackgroundColor(activity.getResources().getColor(R.color.layout_dropoff_green));
            else
                layoutTimeLineDot.setBackgroundColor(activity.getResources().getColor(R.color.layout_pickup_red));

            // Dots are numbered from 1 in list order, so the first address shows "1".
            tvTimelineDot.setText(String.valueOf(i + 1));
            tvAddress.setTextColor(getResources().getColor(R.color.white_v));
            tvAddress.setText(jobUtils.populateAddress(jobDetail.getAddresses().get(i)));
            layoutAddress.addView(view);
        }

        // One currency code is used for both column titles and the total label, all derived from
        // the presenter-supplied country rather than the job's own country field.
        String currencyCode = Utils.getCurrencyCode(country);

        tvTitleFare.setText(activity.getResources().getString(R.string.tv_title_customer_charge)
                .concat(" (")
                .concat(currencyCode)
                .concat(")"));

        // An empty job price is shown as a formatted zero instead of being passed to the converter
        // empty.
        tvFare.setText(PriceHelperV
                .priceConverterByCountry(!TextUtils.isEmpty(jobDetail.getJobPrice())
                        ? jobDetail.getJobPrice()
                        : "0", country));

        tvTitleFee.setText(activity.getResources().getString(R.string.tv_title_tlo_fee)
                .concat(" (")
                .concat(currencyCode)
                .concat(")"));

        // The fee is shown with a leading minus because it is deducted from the customer charge.
        tvFee.setText("-" + PriceHelperV
                .priceConverterByCountry(!TextUtils.isEmpty(String.valueOf(jobDetail.getFee()))
                        ? String.valueOf(jobDetail.getFee())
                        : "0", country));

        tvTotal.setText(PriceHelperV
                .priceConverterByCountry(!TextUtils.isEmpty(jobDetail.getPriceWithGst())
                        ? jobDetail.getPriceWithGst()
                        : " 0", country));

        tvTotalCurrency.setText(currencyCode);

        // Managers always see the total; for a B2B job that is not on-demand, the fare and fee
        // rows are hidden and only the total remains.
        if (userGroupId == ConstantsV.USERGROUP_MANAGER) {
            if (jobDetail.getJobType().equalsIgnoreCase(ConstantsV.JOB_TYPE_B2B) &&
                    !jobDetail.getBookingType().equalsIgnoreCase(ConstantsV.JOB_BOOKING_TYPE_ONDEMAND)) {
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
            if(!TextUtils.isEmpty(jobDetail.getPaymentMethod())) {
                if (jobDetail.getPaymentMethod().equalsIgnoreCase("online")) {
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

        // Stays as "..." only when there is no payment method, and in that case the whole payment
        // card is hidden anyway.
        String paymentType = "...";
        if(!TextUtils.isEmpty(jobDetail.getPaymentMethod())) {
            // Only "cod" counts as cash; any other non-empty method, not just "online", is
            // labelled as online payment.
            if (jobDetail.getPaymentMethod().equalsIgnoreCase("cod")) {
                paymentType = getResources().getString(R.string.msg_payment_type_cash);

                // The collect-from-sender tip text is set only for T4B jobs; other cash jobs show
                // the tip view with whatever text it already holds.
                if (jobDetail.getJobType().equalsIgnoreCase(ConstantsV.JOB_TYPE_T4B))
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

        // The status label is colored and worded by JobUtils from the job's cost status.
        tvTitleStatus.setVisibility(View.VISIBLE);
        jobUtils.setJobDetailStatus(activity, tvStatus, jobDetail.getCostStatus());

        // The transport type is stored as a string and parsed to an int for both icon and name
        // lookups, so a non-numeric value throws here.
        ivVehicleType.setImageDrawable(activity.getResources()
                .getDrawable(VehicleUtils.getVehicleIconRes(Integer.parseInt(jobDetail.getTransportType()), true)));
        tvVehicleType.setText(VehicleUtils.getVehicleName(Integer.parseInt(jobDetail.getTransportType()), true, jobDetail.getBookingType(), jobDetail.getPackage() != null ? jobDetail.getPackage().getPackageType() : null));

        rvExtraItem.setHasFixedSize(true);
        // Extra services are laid out three per row.
        rvExtraItem.setLayoutManager(new GridLayoutManager(activity, 3));

        ExtraItemAdapter extraItemAdapter = new ExtraItemAdapter(activity, jobDetail.getExtraitems(), userGroupId);
        rvExtraItem.setItemAnimator(new DefaultItemAnimator());
        rvExtraItem.setAdapter(extraItemAdapter);

        // The heading is only hidden here and never made visible again in this method.
        if(jobDetail.getExtraitems().size() == 0)
            tvTitleExtraServices.setVisibility(View.GONE);

        // JobUtils decides how the staff remarks, the customer remarks and the photo attachments
        // are shown in these views.
        JobUtils.setRemarks(activity, layoutRemarksPhoto, tvRemarksFromTlo, jobDetail.getJobRemarks(), tvRemarks, jobDetail.getRemarks(), rvRemarksPhoto, jobDetail.getAttachments());

        // Revealed last, so acceptance becomes possible only after every section above has been
        // filled without throwing.
        btnSubmit.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorLayout(String msg) {
        // The message view is updated on every call, so a repeated error replaces the previous
        // text.
        layoutError.setVisibility(View.VISIBLE);
        tvErrorMsg.setText(msg);
    }

    @Override
    public void removeErrorLayout() {
        layoutError.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyLayout() {

    }

    @Override
    public void removeEmptyLayout() {

    }

    @Override
    public void showSnackBar(String message,
                             Utils.SnackBarType type) {
        // Snackbars are drawn by the host activity rather than by this fragment.
        activity.showSnack(message, type);
    }

    @Override
    public void openAssignFragment(String lockKey, JobDetailResponseModel data) {
        Timber.d("openAssignFragment");

        AssignedJobFragment fragment = new AssignedJobFragment();

        Bundle bundle = new Bundle();
        bundle.putString("lock_key", lockKey);
        bundle.putSerializable("data", data);

        fragment.setArguments(bundle);

        // Added with the back stack, tagged with the class's simple name, so pressing back returns
        // to this detail screen.
        activity.switchFragmentAddBackstack(fragment, fragment.getClass().getSimpleName());
    }

    @Override
    public void showWarningDialog(String msg,
                                  boolean back) {
        Timber.d("showWarningDialog");
        // If no dialog is showing, a new one is built with an empty title; if one is already up,
        // the message goes to a toast and a snackbar instead of stacking a second dialog.
        if (dialogWarning == null) {
            dialogWarning = new DialogWarning();
            dialogWarning.showDialog(
                    activity,
                    "",
                    getResources().getDrawable(R.drawable.ic_warning),
                    getString(R.string.action_close),
                    getString(R.string.action_cancel),
                    false,
                    View.GONE,
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Clearing the field on any dismissal, whatever the cause, lets the
                            // next warning open a fresh dialog.
                            dialogWarning = null;
                        }
                    },
                    new DialogWarning.DialogWarningCallback() {
                        @Override
                        public void onPositive() {
                            // Closing the dialog also pops the back stack, so confirming a warning
                            // leaves this detail screen.
                            dialogWarning.removeDialog();

                            activity.getSupportFragmentManager().popBackStack();
                        }

                        @Override
                        public void onNegative() {

                        }
                    },
                    msg);
        } else {
            //fallback
            activity.showToast(msg, Toast.LENGTH_LONG);
            activity.showSnack(msg, Utils.SnackBarType.FAILED);
        }

    }

    @Override
    public void logout(String msg) {
        activity.logout(msg);
    }

    @OnClick({R.id.btn_error, R.id.btn_back, R.id.btn_submit})
    void onViewClicked(View view) {
        // One handler serves the retry, back and accept buttons, chosen by view id.
        switch (view.getId()) {
            case R.id.btn_error:
                // The retry passes null instead of the bundled model, with the same id and version
                // that were read from the arguments.
                presenter.load(id, costConsumerVersion, null);

                break;
            case R.id.btn_back:
                activity.onBackPressed();

                break;
            case R.id.btn_submit:
                Timber.e("Button Accept");

                // Accepting goes through the presenter, which reports back through
                // openAssignFragment, showWarningDialog or showSnackBar.
                presenter.lockJob();

                break;
        }
    }
}
