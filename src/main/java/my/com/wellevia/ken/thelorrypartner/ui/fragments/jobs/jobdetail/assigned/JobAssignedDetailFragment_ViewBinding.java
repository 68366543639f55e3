/*
 * Binds a fragment's layout to its fields and click handling, using Butterknife's helper calls.
 * The constructor looks up each required view by id under the given root, casts it and stores it
 * on the target fragment. Six views get a debouncing click listener that forwards to the
 * fragment's single onViewClicked method. The binding keeps its own references to those six views
 * so that unbind can detach the listeners later. unbind nulls every fragment field and listener,
 * and it may run only once per instance: a second call throws.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.assigned;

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

public class JobAssignedDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private JobAssignedDetailFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener. This covers btn_error and
   * btn_copy_remarks, which have no field on the fragment at all.
   */
  private View btnBackView;

  private View btnSubmitView;

  private View btnReassignView;

  private View btnCustomerDetailsView;

  private View btnErrorView;

  private View btnCopyRemarksView;

  /**
   * source is the root view to search. Each required lookup throws if its id is absent or the view
   * has the wrong type, and the quoted description names the field or method that needed it.
   */
  public JobAssignedDetailFragment_ViewBinding(final JobAssignedDetailFragment target,
      View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
    // Scratch variable reused for each clickable view, because that view is both stored as a field
    // and given a listener.
    View view;
    // The view is fetched untyped first so the same reference can be cast for the field and kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // Butterknife's debouncing listener ignores further clicks until the main thread re-enables
    // clicking. This keeps a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners call this same method. The passed view is the only thing that tells
        // the handler which control was tapped.
        target.onViewClicked(clicked);
      }
    });
    target.ivBookingType = Utils.findRequiredViewAsType(source, R.id.iv_booking_type_icon, "field 'ivBookingType'", ImageView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    target.tvTimestamp = Utils.findRequiredViewAsType(source, R.id.tv_timestamp, "field 'tvTimestamp'", TextView.class);
    target.tvBookingNo = Utils.findRequiredViewAsType(source, R.id.tv_booking_no, "field 'tvBookingNo'", TextView.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    target.tvTitleFare = Utils.findRequiredViewAsType(source, R.id.tv_title_fare, "field 'tvTitleFare'", TextView.class);
    target.tvFare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'tvFare'", TextView.class);
    target.tvTitleFee = Utils.findRequiredViewAsType(source, R.id.tv_title_fee, "field 'tvTitleFee'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvTitleTotal = Utils.findRequiredViewAsType(source, R.id.tv_title_total, "field 'tvTitleTotal'", TextView.class);
    target.layoutPaymentType = Utils.findRequiredViewAsType(source, R.id.layout_payment_type, "field 'layoutPaymentType'", CardView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
    target.tvPaymentTips = Utils.findRequiredViewAsType(source, R.id.tv_payment_tips, "field 'tvPaymentTips'", TextView.class);
    target.tvTotalCurrency = Utils.findRequiredViewAsType(source, R.id.tv_total_currency, "field 'tvTotalCurrency'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", ConstraintLayout.class);
    target.ivVehicleType = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_type, "field 'ivVehicleType'", ImageView.class);
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
    target.tvTitleExtraServices = Utils.findRequiredViewAsType(source, R.id.tv_title_extra_services, "field 'tvTitleExtraServices'", TextView.class);
    target.rvExtraItem = Utils.findRequiredViewAsType(source, R.id.rv_extra_item, "field 'rvExtraItem'", RecyclerView.class);
    target.layoutExtraItem = Utils.findRequiredViewAsType(source, R.id.layout_extra_item, "field 'layoutExtraItem'", RelativeLayout.class);
    target.tvRemarksFromTlo = Utils.findRequiredViewAsType(source, R.id.tv_remarks_from_tlo, "field 'tvRemarksFromTlo'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.layoutRemarksPhoto = Utils.findRequiredViewAsType(source, R.id.layout_remarks_photo, "field 'layoutRemarksPhoto'", RelativeLayout.class);
    target.rvRemarksPhoto = Utils.findRequiredViewAsType(source, R.id.rv_remarks_photo, "field 'rvRemarksPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", MaterialButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleStatus = Utils.findRequiredViewAsType(source, R.id.tv_title_status, "field 'tvTitleStatus'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvVehiclePlate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_plate, "field 'tvVehiclePlate'", TextView.class);
    // The field name and the id differ here (tv_driver_number), so a search by name alone would
    // miss this pairing.
    target.tvDriverContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_driver_number, "field 'tvDriverContactNumber'", TextView.class);
    // Requires the view under iv_avatar to be a CircleImageView; an ImageView of another kind
    // fails the cast.
    target.ivDriverAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivDriverAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_reassign, "field 'btnReassign' and method 'onViewClicked'");
    target.btnReassign = Utils.castView(view, R.id.btn_reassign, "field 'btnReassign'", MaterialButton.class);
    btnReassignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The reassign button bound just above sits inside this driver section's layout only if the
    // XML places it there; the binding itself does not depend on nesting.
    target.layoutAssignedDriver = Utils.findRequiredViewAsType(source, R.id.layout_assigned_driver, "field 'layoutAssignedDriver'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_customer_details, "field 'btnCustomerDetails' and method 'onViewClicked'");
    target.btnCustomerDetails = Utils.castView(view, R.id.btn_customer_details, "field 'btnCustomerDetails'", ImageView.class);
    btnCustomerDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    target.tvErrorText = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'tvErrorText'", TextView.class);
    // Bound only for its click, so the description names the method and no fragment field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.btn_error, "method 'onViewClicked'");
    btnErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same pattern as the error button: the listener is the only link, and unbind detaches it
    // through btnCopyRemarksView.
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
    // The fragment is copied to a local first so the instance field can be cleared before the
    // fragment's fields are.
    JobAssignedDetailFragment target = this.target;
    // A second unbind, or an unbind after a failed constructor left target unset, stops here
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the fragment's references to the view tree, so those views
    // can be collected while the fragment lives on.
    target.loadingLayout = null;
    target.btnBack = null;
    target.ivBookingType = null;
    target.tvJobTitle = null;
    target.tvJobType = null;
    target.tvTimestamp = null;
    target.tvBookingNo = null;
    target.layoutAddress = null;
    target.tvTitleFare = null;
    target.tvFare = null;
    target.tvTitleFee = null;
    target.tvFee = null;
    target.tvTitleTotal = null;
    target.layoutPaymentType = null;
    target.tvPaymentType = null;
    target.tvPaymentTips = null;
    target.tvTotalCurrency = null;
    target.tvTotal = null;
    target.layoutPrice = null;
    target.ivVehicleType = null;
    target.tvVehicleType = null;
    target.tvTitleExtraServices = null;
    target.rvExtraItem = null;
    target.layoutExtraItem = null;
    target.tvRemarksFromTlo = null;
    target.separator = null;
    target.tvRemarks = null;
    target.layoutRemarksPhoto = null;
    target.rvRemarksPhoto = null;
    target.btnSubmit = null;
    target.tvTitleStatus = null;
    target.tvStatus = null;
    target.tvDriverName = null;
    target.tvVehiclePlate = null;
    target.tvDriverContactNumber = null;
    target.ivDriverAvatar = null;
    target.btnReassign = null;
    target.layoutAssignedDriver = null;
    target.btnCustomerDetails = null;
    target.layoutError = null;
    target.tvErrorText = null;

    // Each anonymous listener captures target, so a view still holding one keeps the fragment
    // reachable and could still deliver clicks. Setting the listener to null breaks that link
    // before the stored view reference is dropped.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnReassignView.setOnClickListener(null);
    btnReassignView = null;
    btnCustomerDetailsView.setOnClickListener(null);
    btnCustomerDetailsView = null;
    btnErrorView.setOnClickListener(null);
    btnErrorView = null;
    // The last listener is removed here, leaving the binding with no references to views or
    // fragment.
    btnCopyRemarksView.setOnClickListener(null);
    btnCopyRemarksView = null;
  }
}
