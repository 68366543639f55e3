/*
 * Connects a TopupFragment to the views in its layout and sends clicks from four of those views to
 * the fragment's single onViewClicked handler. The constructor finds each view by resource id
 * inside the given root view, casts it to the declared type and stores it on the fragment. For the
 * previous, next, action and error views it also keeps its own reference and installs a debouncing
 * click listener. unbind reverses all of this: it nulls the fragment's fields, detaches the four
 * listeners and drops its references. Calling unbind a second time throws IllegalStateException.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.topup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.com.wellevia.ken.thelorrypartner.R;

public class TopupFragment_ViewBinding implements Unbinder {
  /**
   * The fragment stays reachable through this field until unbind; a null value is how unbind
   * recognises that bindings were already cleared.
   */
  private TopupFragment target;

  /**
   * This field and the three click fields below exist only so unbind can remove the listeners
   * again; the fragment's own ivPrevious, ivNext and btnAction fields are cleared separately.
   */
  private View clickPrevious;

  private View clickNext;

  private View clickAction;

  private View clickError;

  public TopupFragment_ViewBinding(final TopupFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not under source, and the quoted description
    // names the field in that error, so the layout must contain every id bound here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    View view;
    // The find and cast are split for views that are both stored on the fragment and given a click
    // listener, and the description string names both uses.
    view = Utils.findRequiredView(source, R.id.iv_previous, "field 'ivPrevious' and method 'onViewClicked'");
    target.ivPrevious = Utils.castView(view, R.id.iv_previous, "field 'ivPrevious'", ImageView.class);
    clickPrevious = view;
    // Each listener captures the final target and passes on the view that was clicked, so all four
    // views share one handler that must tell them apart by that view; the debouncing base class
    // suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    clickNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivIconCash = Utils.findRequiredViewAsType(source, R.id.iv_icon_cash, "field 'ivIconCash'", ImageView.class);
    target.tvCurrencyIcon = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrencyIcon'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", TextInputEditText.class);
    target.tvLegendCreditValue = Utils.findRequiredViewAsType(source, R.id.tv_legend_credit_value, "field 'tvLegendCreditValue'", TextView.class);
    target.layoutCreditLegend = Utils.findRequiredViewAsType(source, R.id.layout_credit_legend, "field 'layoutCreditLegend'", Group.class);
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onViewClicked'");
    target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", MaterialButton.class);
    clickAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.inputLayoutAmount = Utils.findRequiredViewAsType(source, R.id.input_layout_amount, "field 'inputLayoutAmount'", TextInputLayout.class);
    target.tvMinTopup = Utils.findRequiredViewAsType(source, R.id.tv_min_topup, "field 'tvMinTopup'", TextView.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'tvErrorMsg'", TextView.class);
    // btn_error gets a listener but no fragment field, so unbind only detaches it and has nothing
    // to null on the fragment for it.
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
    TopupFragment target = this.target;
    // A repeated unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.ivPrevious = null;
    target.ivNext = null;
    target.ivIconCash = null;
    target.tvCurrencyIcon = null;
    target.etAmount = null;
    target.tvLegendCreditValue = null;
    target.layoutCreditLegend = null;
    target.btnAction = null;
    target.inputLayoutAmount = null;
    target.tvMinTopup = null;
    target.layoutError = null;
    target.tvErrorMsg = null;

    // Clearing the listeners releases the anonymous listeners and the fragment reference they
    // capture, so the views no longer keep the fragment alive.
    clickPrevious.setOnClickListener(null);
    clickPrevious = null;
    clickNext.setOnClickListener(null);
    clickNext = null;
    clickAction.setOnClickListener(null);
    clickAction = null;
    clickError.setOnClickListener(null);
    clickError = null;
  }
}
