/*
 * Connects a DashboardFragment to the views in its layout and routes clicks from six of those
 * views to the fragment's single onViewClicked handler. The constructor finds every view by
 * resource id inside the supplied root, casts it to the declared type and assigns it to a fragment
 * field. Four clickable views are also stored on the fragment. The change-location and error
 * buttons only get listeners. Each clickable view is additionally kept in a field here so that
 * unbind can detach its listener. unbind nulls every fragment field it set, removes the six
 * listeners and can run only once.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;

import my.com.wellevia.ken.thelorrypartner.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; unbind uses null here to detect a repeated call.
   */
  private DashboardFragment target;

  /**
   * This field and the five click fields below keep each view that received a listener. They are
   * needed because the change-location and error buttons have no fragment field to reach them
   * through, and the others are nulled on the fragment before their listeners are removed.
   */
  private View clickCreditBalanceTitle;

  private View clickCreditBalance;

  private View clickWallet;

  private View clickJobSummary;

  private View clickChangeLocation;

  private View clickError;

  /**
   * Views are bound in order, and a missing id throws partway through, so the fragment can be left
   * with some fields set and others null.
   */
  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    // source must be the root of the inflated dashboard layout, because every id below is searched
    // for under it and each one is required.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTitleWelcome = Utils.findRequiredViewAsType(source, R.id.tv_title_welcome, "field 'tvTitleWelcome'", TextView.class);
    target.ivCountryFlag = Utils.findRequiredViewAsType(source, R.id.iv_country_flag, "field 'ivCountryFlag'", ImageView.class);
    View view;
    // Views that are both stored and clickable are found once, cast separately and recorded in a
    // click field, with a description that names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.tv_title_your_credit_balance, "field 'tvTitleCreditBalance' and method 'onViewClicked'");
    target.tvTitleCreditBalance = Utils.castView(view, R.id.tv_title_your_credit_balance, "field 'tvTitleCreditBalance'", TextView.class);
    clickCreditBalanceTitle = view;
    // Every listener captures the final target and forwards the clicked view to the same
    // onViewClicked, so that method must decide what to do from the view it receives; the
    // debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_credit_balance, "field 'tvCreditBalance' and method 'onViewClicked'");
    target.tvCreditBalance = Utils.castView(view, R.id.tv_credit_balance, "field 'tvCreditBalance'", TextView.class);
    clickCreditBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wallet, "field 'ivWallet' and method 'onViewClicked'");
    target.ivWallet = Utils.castView(view, R.id.iv_wallet, "field 'ivWallet'", ImageView.class);
    clickWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_job_summary, "field 'layoutJobSummary' and method 'onViewClicked'");
    target.layoutJobSummary = Utils.castView(view, R.id.layout_job_summary, "field 'layoutJobSummary'", ConstraintLayout.class);
    clickJobSummary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on the views are only stored on the fragment and receive no listener; each one
    // assigned here must be matched by a null assignment in unbind.
    target.layoutUpNext = Utils.findRequiredViewAsType(source, R.id.layout_upnext, "field 'layoutUpNext'", ConstraintLayout.class);
    target.tvTitleJob = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvTitleJob'", TextView.class);
    target.ivBookingType = Utils.findRequiredViewAsType(source, R.id.iv_booking_type_icon, "field 'ivBookingType'", ImageView.class);
    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    target.ivVehicleType = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_type, "field 'ivVehicleType'", ImageView.class);
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.containerAddressTimeline = Utils.findRequiredViewAsType(source, R.id.container_address_timeline, "field 'containerAddressTimeline'", LinearLayout.class);
    target.tvTitleFare = Utils.findRequiredViewAsType(source, R.id.tv_title_status, "field 'tvTitleFare'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.layoutUpNextEmpty = Utils.findRequiredViewAsType(source, R.id.layout_upnext_empty, "field 'layoutUpNextEmpty'", ConstraintLayout.class);
    target.tvTitleUpNextEmpty = Utils.findRequiredViewAsType(source, R.id.tv_title_up_next_empty, "field 'tvTitleUpNextEmpty'", TextView.class);
    target.tvMsgUpNextEmpty = Utils.findRequiredViewAsType(source, R.id.tv_msg_up_next_empty, "field 'tvMsgUpNextEmpty'", TextView.class);
    target.layoutOnDemand = Utils.findRequiredViewAsType(source, R.id.layout_ondemand, "field 'layoutOnDemand'", ConstraintLayout.class);
    target.ivQueueVehicleType = Utils.findRequiredViewAsType(source, R.id.iv_queue_vehicle_type, "field 'ivQueueVehicleType'", ImageView.class);
    target.tvTitleOnDemand = Utils.findRequiredViewAsType(source, R.id.tv_title_ondemand, "field 'tvTitleOnDemand'", TextView.class);
    target.tvOnlineStatus = Utils.findRequiredViewAsType(source, R.id.tv_title_online_status, "field 'tvOnlineStatus'", TextView.class);
    target.tvOnlineQueue = Utils.findRequiredViewAsType(source, R.id.tv_online_queue, "field 'tvOnlineQueue'", TextView.class);
    target.tvOnlineQueueStatus = Utils.findRequiredViewAsType(source, R.id.tv_online_queue_status, "field 'tvOnlineQueueStatus'", TextView.class);
    target.tvQueueVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_queue_vehicle_type, "field 'tvQueueVehicleType'", TextView.class);
    target.tvQueueVehiclePlate = Utils.findRequiredViewAsType(source, R.id.tv_queue_vehicle_plate, "field 'tvQueueVehiclePlate'", TextView.class);
    target.switchOnDemand = Utils.findRequiredViewAsType(source, R.id.switch_ondemand, "field 'switchOnDemand'", SwitchMaterial.class);
    target.tvTitlePreviousVehicle = Utils.findRequiredViewAsType(source, R.id.tv_previous_vehicle, "field 'tvTitlePreviousVehicle'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'errorLayout'", RelativeLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'tvError'", TextView.class);
    target.layoutIncentive = Utils.findRequiredViewAsType(source, R.id.layout_incentive_program, "field 'layoutIncentive'", ConstraintLayout.class);
    target.pbIncentive = Utils.findRequiredViewAsType(source, R.id.progress_bar_incentive, "field 'pbIncentive'", ProgressBar.class);
    target.tvIncentiveProgress = Utils.findRequiredViewAsType(source, R.id.tv_title_progress_incentive, "field 'tvIncentiveProgress'", TextView.class);
    target.tvIncentiveDate = Utils.findRequiredViewAsType(source, R.id.tv_incentive_date, "field 'tvIncentiveDate'", TextView.class);
    target.layoutPickupZone = Utils.findRequiredViewAsType(source, R.id.layout_pickup_zone, "field 'layoutPickupZone'", ConstraintLayout.class);
    target.tvPickupZone = Utils.findRequiredViewAsType(source, R.id.tv_pickup_zone, "field 'tvPickupZone'", TextView.class);
    // btn_change_location has no fragment field, so its description names only the method and its
    // reference lives only in clickChangeLocation.
    view = Utils.findRequiredView(source, R.id.btn_change_location, "method 'onViewClicked'");
    clickChangeLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btn_error is handled the same way, with its reference kept only in clickError.
    view = Utils.findRequiredView(source, R.id.btn_error, "method 'onViewClicked'");
    clickError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    // The check runs before anything is cleared, so a second call throws without touching the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any fragment code that touches these fields, such as a refresh that
    // completes after the view is gone, finds null.
    target.swipeRefreshLayout = null;
    target.tvTitleWelcome = null;
    target.ivCountryFlag = null;
    target.tvTitleCreditBalance = null;
    target.tvCreditBalance = null;
    target.ivWallet = null;
    target.layoutJobSummary = null;
    target.layoutUpNext = null;
    target.tvTitleJob = null;
    target.ivBookingType = null;
    target.tvJobType = null;
    target.ivVehicleType = null;
    target.tvVehicleType = null;
    target.tvTime = null;
    target.tvDate = null;
    target.containerAddressTimeline = null;
    target.tvTitleFare = null;
    target.tvCurrency = null;
    target.tvPrice = null;
    target.layoutUpNextEmpty = null;
    target.tvTitleUpNextEmpty = null;
    target.tvMsgUpNextEmpty = null;
    target.layoutOnDemand = null;
    target.ivQueueVehicleType = null;
    target.tvTitleOnDemand = null;
    target.tvOnlineStatus = null;
    target.tvOnlineQueue = null;
    target.tvOnlineQueueStatus = null;
    target.tvQueueVehicleType = null;
    target.tvQueueVehiclePlate = null;
    target.switchOnDemand = null;
    target.tvTitlePreviousVehicle = null;
    target.errorLayout = null;
    target.tvError = null;
    target.layoutIncentive = null;
    target.pbIncentive = null;
    target.tvIncentiveProgress = null;
    target.tvIncentiveDate = null;
    target.layoutPickupZone = null;
    target.tvPickupZone = null;

    // Removing the listeners drops the anonymous listener objects and the fragment reference they
    // captured, so the views no longer keep the fragment alive; the click fields are then nulled
    // as well.
    clickCreditBalanceTitle.setOnClickListener(null);
    clickCreditBalanceTitle = null;
    clickCreditBalance.setOnClickListener(null);
    clickCreditBalance = null;
    clickWallet.setOnClickListener(null);
    clickWallet = null;
    clickJobSummary.setOnClickListener(null);
    clickJobSummary = null;
    clickChangeLocation.setOnClickListener(null);
    clickChangeLocation = null;
    clickError.setOnClickListener(null);
    clickError = null;
  }
}
