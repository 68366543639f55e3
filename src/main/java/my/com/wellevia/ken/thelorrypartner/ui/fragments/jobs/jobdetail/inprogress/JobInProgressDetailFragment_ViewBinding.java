/*
 * Binds the in-progress job detail screen's views into fields of JobInProgressDetailFragment using
 * ButterKnife helpers. It also wires four clickable views to the fragment's single onViewClicked
 * handler. The constructor finds each view by id in the source view, checks it against the field's
 * type and assigns it. unbind later nulls each of those fields and detaches the four listeners.
 * The binding holds the target between the two calls, so unbind may run only once, and clicks
 * reach the fragment only until then.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.inprogress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import my.com.wellevia.ken.thelorrypartner.R;

public class JobInProgressDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the released marker. The click listeners capture the
   * constructor's final parameter instead, so they never read this field.
   */
  private JobInProgressDetailFragment target;

  /**
   * Views that carry a listener are also kept by the binding itself. btn_error and
   * btn_copy_remarks have no fragment field, and unbind still needs a handle on them to remove
   * their listeners.
   */
  private View btnBackView;

  private View btnCustomerDetailsView;

  private View btnErrorView;

  private View btnCopyRemarksView;

  /**
   * Every lookup uses the required variants. A layout missing any of these ids, or holding a view
   * of another class, makes construction throw rather than leave a null field. source must contain
   * every id used below.
   */
  public JobInProgressDetailFragment_ViewBinding(final JobInProgressDetailFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message built when the id is missing. It names
    // both the field and the click method tied to this view.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and fails, naming btnBack, if the layout
    // uses an unrelated class.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run again
    // after an earlier debounced click. Rapid double taps on this or the other bound buttons
    // therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on, so the shared onViewClicked can tell the four buttons apart
        // by its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_customer_details, "field 'btnCustomerDetails' and method 'onViewClicked'");
    target.btnCustomerDetails = Utils.castView(view, R.id.btn_customer_details, "field 'btnCustomerDetails'", ImageView.class);
    btnCustomerDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are bound in one step by findRequiredViewAsType, which combines
    // the lookup and the type check.
    target.btnReassign = Utils.findRequiredViewAsType(source, R.id.btn_reassign, "field 'btnReassign'", MaterialButton.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", MaterialButton.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    target.layoutAssignedDriver = Utils.findRequiredViewAsType(source, R.id.layout_assigned_driver, "field 'layoutAssignedDriver'", ConstraintLayout.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
    target.tvBookingNo = Utils.findRequiredViewAsType(source, R.id.tv_booking_no, "field 'tvBookingNo'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvErrorText = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'tvErrorText'", TextView.class);
    target.tvFare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'tvFare'", TextView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    target.tvTimestamp = Utils.findRequiredViewAsType(source, R.id.tv_timestamp, "field 'tvTimestamp'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTitleStatus = Utils.findRequiredViewAsType(source, R.id.tv_title_status, "field 'tvTitleStatus'", TextView.class);
    // Field names need not match ids: ivDriverAvatar comes from iv_avatar and ivBookingType from
    // iv_booking_type_icon. Renaming must follow the id, not the field.
    target.ivDriverAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivDriverAvatar'", CircleImageView.class);
    target.ivBookingType = Utils.findRequiredViewAsType(source, R.id.iv_booking_type_icon, "field 'ivBookingType'", ImageView.class);
    target.layoutExtraItem = Utils.findRequiredViewAsType(source, R.id.layout_extra_item, "field 'layoutExtraItem'", RelativeLayout.class);
    target.rvExtraItem = Utils.findRequiredViewAsType(source, R.id.rv_extra_item, "field 'rvExtraItem'", RecyclerView.class);
    target.layoutRemarksPhoto = Utils.findRequiredViewAsType(source, R.id.layout_remarks_photo, "field 'layoutRemarksPhoto'", RelativeLayout.class);
    target.rvRemarksPhoto = Utils.findRequiredViewAsType(source, R.id.rv_remarks_photo, "field 'rvRemarksPhoto'", RecyclerView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvRemarksFromTlo = Utils.findRequiredViewAsType(source, R.id.tv_remarks_from_tlo, "field 'tvRemarksFromTlo'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
    target.tvTitleFare = Utils.findRequiredViewAsType(source, R.id.tv_title_fare, "field 'tvTitleFare'", TextView.class);
    target.tvTitleFee = Utils.findRequiredViewAsType(source, R.id.tv_title_fee, "field 'tvTitleFee'", TextView.class);
    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    target.tvPaymentTips = Utils.findRequiredViewAsType(source, R.id.tv_payment_tips, "field 'tvPaymentTips'", TextView.class);
    target.tvDriverNumber = Utils.findRequiredViewAsType(source, R.id.tv_driver_number, "field 'tvDriverNumber'", TextView.class);
    target.tvVehiclePlate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_plate, "field 'tvVehiclePlate'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTitleTotal = Utils.findRequiredViewAsType(source, R.id.tv_title_total, "field 'tvTitleTotal'", TextView.class);
    target.tvTotalCurrency = Utils.findRequiredViewAsType(source, R.id.tv_total_currency, "field 'tvTotalCurrency'", TextView.class);
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", ConstraintLayout.class);
    target.layoutPaymentType = Utils.findRequiredViewAsType(source, R.id.layout_payment_type, "field 'layoutPaymentType'", CardView.class);
    // Bound as a plain View with no cast, so the separator can be any view class in the layout.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.tvTitleExtraServices = Utils.findRequiredViewAsType(source, R.id.tv_title_extra_services, "field 'tvTitleExtraServices'", TextView.class);
    target.ivVehicleType = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_type, "field 'ivVehicleType'", ImageView.class);
    // btn_error and btn_copy_remarks get listeners but no fragment field. Their references are
    // kept only so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.btn_error, "method 'onViewClicked'");
    btnErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_remarks, "method 'onViewClicked'");
    btnCopyRemarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    JobInProgressDetailFragment target = this.target;
    // A second unbind fails here, before anything is touched, so a double release shows up as an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released even if a later line throws.
    this.target = null;

    // After this block the fragment's view fields are null, so fragment code that uses them after
    // unbind gets a NullPointerException.
    target.btnBack = null;
    target.btnCustomerDetails = null;
    target.btnReassign = null;
    target.btnSubmit = null;
    target.layoutAddress = null;
    target.layoutAssignedDriver = null;
    target.layoutError = null;
    target.loadingLayout = null;
    target.tvBookingNo = null;
    target.tvDriverName = null;
    target.tvErrorText = null;
    target.tvFare = null;
    target.tvJobTitle = null;
    target.tvTimestamp = null;
    target.tvStatus = null;
    target.tvTitleStatus = null;
    target.ivDriverAvatar = null;
    target.ivBookingType = null;
    target.layoutExtraItem = null;
    target.rvExtraItem = null;
    target.layoutRemarksPhoto = null;
    target.rvRemarksPhoto = null;
    target.tvFee = null;
    target.tvRemarksFromTlo = null;
    target.tvRemarks = null;
    target.tvPaymentType = null;
    target.tvTitleFare = null;
    target.tvTitleFee = null;
    target.tvJobType = null;
    target.tvPaymentTips = null;
    target.tvDriverNumber = null;
    target.tvVehiclePlate = null;
    target.tvTotal = null;
    target.tvTitleTotal = null;
    target.tvTotalCurrency = null;
    target.tvVehicleType = null;
    target.layoutPrice = null;
    target.layoutPaymentType = null;
    target.separator = null;
    target.tvTitleExtraServices = null;
    target.ivVehicleType = null;

    // Listeners are removed from the views themselves, so views that outlive the binding no longer
    // hold listeners that reference the fragment.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnCustomerDetailsView.setOnClickListener(null);
    btnCustomerDetailsView = null;
    btnErrorView.setOnClickListener(null);
    btnErrorView = null;
    btnCopyRemarksView.setOnClickListener(null);
    btnCopyRemarksView = null;
  }
}
