/*
 * Binds the views of an IkeaActivity layout to that activity's fields, and sends clicks on the
 * back and submit buttons to its single onViewClicked handler. The constructor looks up each view
 * by id under a root view. It keeps the two button views so that their listeners can be removed
 * later. unbind undoes all of this and may run only once per binding; after it, the activity's
 * bound view fields are null.
 */
package my.com.wellevia.ken.thelorrypartner.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import my.com.wellevia.ken.thelorrypartner.R;

public class IkeaActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value means the bindings were already cleared.
   */
  private IkeaActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity has no field for this
   * button.
   */
  private View btnBack;

  private View btnSubmit;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's content
   * are found. The content view must already be set, or the required lookups throw.
   */
  public IkeaActivity_ViewBinding(IkeaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IkeaActivity_ViewBinding(final IkeaActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found under source, or if the view is not of the given
    // class. The quoted text names the field in that error.
    target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvPlaceName'", TextView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'tvDatetime'", TextView.class);
    target.ivVehicleType = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_type, "field 'ivVehicleType'", ImageView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvItems = Utils.findRequiredViewAsType(source, R.id.tv_items, "field 'tvItems'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", ConstraintLayout.class);
    target.tvTitleCustomerCharge = Utils.findRequiredViewAsType(source, R.id.tv_title_customer_charge, "field 'tvTitleCustomerCharge'", TextView.class);
    target.tvCustomerCharge = Utils.findRequiredViewAsType(source, R.id.tv_customer_charge, "field 'tvCustomerCharge'", TextView.class);
    target.tvTitleTloFee = Utils.findRequiredViewAsType(source, R.id.tv_title_tlo_fee, "field 'tvTitleTloFee'", TextView.class);
    target.tvTloFee = Utils.findRequiredViewAsType(source, R.id.tv_tlo_fee, "field 'tvTloFee'", TextView.class);
    target.tvTitleEarn = Utils.findRequiredViewAsType(source, R.id.tv_title_you_earn, "field 'tvTitleEarn'", TextView.class);
    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'tvEarn'", TextView.class);
    target.tvCurrencyEarn = Utils.findRequiredViewAsType(source, R.id.tv_currency_earn, "field 'tvCurrencyEarn'", TextView.class);
    target.layoutPaymentType = Utils.findRequiredViewAsType(source, R.id.layout_payment_type, "field 'layoutPaymentType'", CardView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
    target.tvTimeout = Utils.findRequiredViewAsType(source, R.id.tv_timeout, "field 'tvTimeout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBack = view;
    // The debouncing listener ignores rapid repeat clicks. Both buttons call the same
    // onViewClicked, so the activity has to tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    IkeaActivity target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlaceName = null;
    target.tvDatetime = null;
    target.ivVehicleType = null;
    target.tvDistance = null;
    target.tvItems = null;
    target.tvAddress = null;
    target.tvVehicleType = null;
    target.layoutPrice = null;
    target.tvTitleCustomerCharge = null;
    target.tvCustomerCharge = null;
    target.tvTitleTloFee = null;
    target.tvTloFee = null;
    target.tvTitleEarn = null;
    target.tvEarn = null;
    target.tvCurrencyEarn = null;
    target.layoutPaymentType = null;
    target.tvPaymentType = null;
    target.tvTimeout = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    btnBack.setOnClickListener(null);
    btnBack = null;
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}
