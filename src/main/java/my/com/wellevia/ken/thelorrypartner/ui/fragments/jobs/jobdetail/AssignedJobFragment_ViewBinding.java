/*
 * Binds the layout's views to AssignedJobFragment fields, wires two click handlers, and undoes
 * both on unbind. The constructor finds each view by resource id inside the given root, checks it
 * against the field's declared type, and stores it straight on the fragment. The btn_assign and
 * btn_error views also get debounced listeners that forward to the fragment's onViewClicked. Only
 * these two clickable views are kept here, so their listeners can be removed later. unbind is
 * valid once per instance, and a second call throws.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import my.com.wellevia.ken.thelorrypartner.R;

public class AssignedJobFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields. Setting it to null in unbind also marks the
   * binding as already released.
   */
  private AssignedJobFragment target;

  /**
   * Kept separately because unbind nulls target.btnAssign before it removes the listener, so the
   * view has to be reachable from here.
   */
  private View btnAssignView;

  /**
   * The error button has no fragment field at all, so this reference is the only one that can
   * detach its listener.
   */
  private View btnErrorView;

  /**
   * source must be a view tree that contains every id used below. A missing view, or a view of the
   * wrong class, throws IllegalStateException with the quoted field description. Fields assigned
   * before the failing lookup stay set on the fragment.
   */
  public AssignedJobFragment_ViewBinding(final AssignedJobFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rvDrivers = Utils.findRequiredViewAsType(source, R.id.rv_driver, "field 'rvDrivers'", RecyclerView.class);
    target.tvTitleVehicle = Utils.findRequiredViewAsType(source, R.id.title_assign_vehicle, "field 'tvTitleVehicle'", TextView.class);
    target.rvVehicles = Utils.findRequiredViewAsType(source, R.id.rv_vehicles, "field 'rvVehicles'", RecyclerView.class);
    View view;
    // The view is fetched untyped first because it serves two purposes, a field and a click
    // target. castView then checks that it is a MaterialButton.
    view = Utils.findRequiredView(source, R.id.btn_assign, "field 'btnAssign' and method 'onViewClicked'");
    target.btnAssign = Utils.castView(view, R.id.btn_assign, "field 'btnAssign'", MaterialButton.class);
    btnAssignView = view;
    // With a debouncing listener, a rapid double tap reaches onViewClicked only once. After one
    // click, any debounced listener ignores further clicks until the re-enable step it posted to
    // the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment receives the clicked view. btn_error also routes here, so onViewClicked has
        // to tell the two buttons apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    target.tvErrorText = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'tvErrorText'", TextView.class);
    target.layout_counter = Utils.findRequiredViewAsType(source, R.id.layout_counter, "field 'layout_counter'", RelativeLayout.class);
    target.tvDurationCounter = Utils.findRequiredViewAsType(source, R.id.tv_duration_timer, "field 'tvDurationCounter'", TextView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", RelativeLayout.class);
    target.tvCollapseTitle = Utils.findRequiredViewAsType(source, R.id.tv_collapse_title, "field 'tvCollapseTitle'", TextView.class);
    target.btnRotate = Utils.findRequiredViewAsType(source, R.id.btn_rotate, "field 'btnRotate'", ImageButton.class);
    // Bound as a plain View with no cast, so any widget class is accepted for this id.
    target.viewBottomSheetBg = Utils.findRequiredView(source, R.id.view_bottom_sheet_bg, "field 'viewBottomSheetBg'");
    target.rootBottomSheet = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootBottomSheet'", ConstraintLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.ivBookingType = Utils.findRequiredViewAsType(source, R.id.iv_booking_type_icon, "field 'ivBookingType'", ImageView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    target.tvJobPickupTimeDate = Utils.findRequiredViewAsType(source, R.id.tv_timestamp, "field 'tvJobPickupTimeDate'", TextView.class);
    target.tvJobBookingNumber = Utils.findRequiredViewAsType(source, R.id.tv_booking_no, "field 'tvJobBookingNumber'", TextView.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", ConstraintLayout.class);
    target.tvTitleFare = Utils.findRequiredViewAsType(source, R.id.tv_title_fare, "field 'tvTitleFare'", TextView.class);
    target.layoutPaymentType = Utils.findRequiredViewAsType(source, R.id.layout_payment_type, "field 'layoutPaymentType'", CardView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
    target.tvFare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'tvFare'", TextView.class);
    target.tvTitleFee = Utils.findRequiredViewAsType(source, R.id.tv_title_fee, "field 'tvTitleFee'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvTitleEarning = Utils.findRequiredViewAsType(source, R.id.tv_title_total, "field 'tvTitleEarning'", TextView.class);
    target.tvTotalCurrency = Utils.findRequiredViewAsType(source, R.id.tv_total_currency, "field 'tvTotalCurrency'", TextView.class);
    target.tvTotalEarning = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotalEarning'", TextView.class);
    target.tvPaymentTips = Utils.findRequiredViewAsType(source, R.id.tv_payment_tips, "field 'tvPaymentTips'", TextView.class);
    target.ivVehicleType = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_type, "field 'ivVehicleType'", ImageView.class);
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
    target.tvTitleExtraServices = Utils.findRequiredViewAsType(source, R.id.tv_title_extra_services, "field 'tvTitleExtraServices'", TextView.class);
    target.rvExtraItem = Utils.findRequiredViewAsType(source, R.id.rv_extra_item, "field 'rvExtraItem'", RecyclerView.class);
    target.tvRemarksFromTlo = Utils.findRequiredViewAsType(source, R.id.tv_remarks_from_tlo, "field 'tvRemarksFromTlo'", TextView.class);
    // Like viewBottomSheetBg, this is bound untyped, so any widget class is accepted for this id.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.btnCopyRemarks = Utils.findRequiredViewAsType(source, R.id.btn_copy_remarks, "field 'btnCopyRemarks'", ImageView.class);
    target.layoutRemarksPhoto = Utils.findRequiredViewAsType(source, R.id.layout_remarks_photo, "field 'layoutRemarksPhoto'", RelativeLayout.class);
    target.rvRemarksPhoto = Utils.findRequiredViewAsType(source, R.id.rv_remarks_photo, "field 'rvRemarksPhoto'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", MaterialButton.class);
    target.tvTitleStatus = Utils.findRequiredViewAsType(source, R.id.tv_title_status, "field 'tvTitleStatus'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // This lookup binds the button only for its click. The description names just the method,
    // which is why no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.btn_error, "method 'onViewClicked'");
    btnErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the field can be nulled before the fragment is
    // touched. The null check below then rejects a second call.
    AssignedJobFragment target = this.target;
    // A second unbind call lands here, because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be garbage collected while the fragment object itself
    // lives on. Any fragment code that reads these fields after unbind gets null.
    target.scrollView = null;
    target.rvDrivers = null;
    target.tvTitleVehicle = null;
    target.rvVehicles = null;
    target.btnAssign = null;
    target.layoutError = null;
    target.tvErrorText = null;
    target.layout_counter = null;
    target.tvDurationCounter = null;
    target.bottomSheet = null;
    target.tvCollapseTitle = null;
    target.btnRotate = null;
    target.viewBottomSheetBg = null;
    target.rootBottomSheet = null;
    target.btnBack = null;
    target.ivBookingType = null;
    target.tvJobTitle = null;
    target.tvJobType = null;
    target.tvJobPickupTimeDate = null;
    target.tvJobBookingNumber = null;
    target.layoutAddress = null;
    target.layoutPrice = null;
    target.tvTitleFare = null;
    target.layoutPaymentType = null;
    target.tvPaymentType = null;
    target.tvFare = null;
    target.tvTitleFee = null;
    target.tvFee = null;
    target.tvTitleEarning = null;
    target.tvTotalCurrency = null;
    target.tvTotalEarning = null;
    target.tvPaymentTips = null;
    target.ivVehicleType = null;
    target.tvVehicleType = null;
    target.tvTitleExtraServices = null;
    target.rvExtraItem = null;
    target.tvRemarksFromTlo = null;
    target.separator = null;
    target.tvRemarks = null;
    target.btnCopyRemarks = null;
    target.layoutRemarksPhoto = null;
    target.rvRemarksPhoto = null;
    target.btnSubmit = null;
    target.tvTitleStatus = null;
    target.tvStatus = null;

    // Each anonymous listener holds the fragment, so removing it breaks the link from the view
    // back to the fragment. This runs after the fields are cleared and relies on the views kept in
    // this class.
    btnAssignView.setOnClickListener(null);
    btnAssignView = null;
    btnErrorView.setOnClickListener(null);
    btnErrorView = null;
  }
}
