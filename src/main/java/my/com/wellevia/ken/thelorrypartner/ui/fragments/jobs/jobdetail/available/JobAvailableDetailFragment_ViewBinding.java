/*
 * Looks up each required child view of the available-job detail layout by its resource id, casts
 * it to the expected widget class and stores it in a field of the fragment. It also wires the
 * back, submit and error buttons to the fragment's single onViewClicked method through ButterKnife
 * debouncing listeners. The constructor must run once the layout has been inflated, with source as
 * its root. unbind reverses that work by clearing the fragment's fields and detaching the
 * listeners, and it may succeed only once per binding.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.available;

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

import my.com.wellevia.ken.thelorrypartner.R;

public class JobAvailableDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is set to null by unbind, so a null value means the
   * bindings have already been cleared.
   */
  private JobAvailableDetailFragment target;

  /**
   * The three raw view references below are held only so unbind can detach their click listeners
   * later.
   */
  private View btnBackView;

  private View btnSubmitView;

  private View btnErrorView;

  /**
   * Every lookup here is required, so if an id is missing from source, or its view is not of the
   * requested class, ButterKnife throws an IllegalStateException whose message carries the quoted
   * description. The layout ids and field types must stay in step with each other.
   */
  public JobAvailableDetailFragment_ViewBinding(final JobAvailableDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // The same looked-up view serves both as the btnBack field and as the click source, so it is
    // fetched once and cast afterwards.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // Each anonymous listener captures the final target parameter, so the fragment stays reachable
    // from the view for as long as this listener is attached. The debouncing base class drops
    // rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The plain lookups from here on give the fragment display fields only, with no listener
    // attached.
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
    target.tvRemarksFromTlo = Utils.findRequiredViewAsType(source, R.id.tv_remarks_from_tlo, "field 'tvRemarksFromTlo'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.btnCopyRemarks = Utils.findRequiredViewAsType(source, R.id.btn_copy_remarks, "field 'btnCopyRemarks'", ImageView.class);
    target.layoutRemarksPhoto = Utils.findRequiredViewAsType(source, R.id.layout_remarks_photo, "field 'layoutRemarksPhoto'", RelativeLayout.class);
    target.rvRemarksPhoto = Utils.findRequiredViewAsType(source, R.id.rv_remarks_photo, "field 'rvRemarksPhoto'", RecyclerView.class);
    // Submit follows the same pattern as back: it is stored as a MaterialButton field and routed
    // to the shared onViewClicked method.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", MaterialButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleStatus = Utils.findRequiredViewAsType(source, R.id.tv_title_status, "field 'tvTitleStatus'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'tvErrorMsg'", TextView.class);
    // The error button is found and made clickable but is not stored in any fragment field.
    // Because all three buttons share one handler, onViewClicked must tell them apart by the id of
    // v.
    view = Utils.findRequiredView(source, R.id.btn_error, "method 'onViewClicked'");
    btnErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The fields are cleared in the order the constructor filled them.
   */
  @Override
  public void unbind() {
    JobAvailableDetailFragment target = this.target;
    // Calling unbind a second time, or after the target was already released, ends here with an
    // exception rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work is what makes any later call fail the check
    // above.
    this.target = null;

    // Only the fields this class assigned are nulled, so a stale view is no longer reachable from
    // the fragment after its view is gone.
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
    target.tvRemarksFromTlo = null;
    target.tvRemarks = null;
    target.btnCopyRemarks = null;
    target.layoutRemarksPhoto = null;
    target.rvRemarksPhoto = null;
    target.btnSubmit = null;
    target.tvTitleStatus = null;
    target.tvStatus = null;
    target.loadingLayout = null;
    target.layoutError = null;
    target.tvErrorMsg = null;

    // Removing the listeners breaks each view's path back to the fragment through the captured
    // target. Dropping the local references then leaves this binding holding no views at all.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnErrorView.setOnClickListener(null);
    btnErrorView = null;
  }
}
