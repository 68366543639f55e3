/*
 * Connects ManageCardFragment's annotated fields and click handler to its inflated layout. The
 * constructor looks up each view by id, stores it in the fragment and routes clicks on three of
 * them to onViewClicked; unbind undoes both. ButterKnife.bind in the fragment creates this object,
 * and its Unbinder is what onDestroyView releases.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.braintree;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import my.com.wellevia.ken.thelorrypartner.R;

public class ManageCardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value as a second call.
   */
  private ManageCardFragment target;

  /**
   * Views that got listeners are kept so unbind can detach them; btn_back has no fragment field,
   * so this is its only reference.
   */
  private View layoutAddBankCardView;
  private View ivMenuView;
  private View btnBackView;

  @UiThread
  public ManageCardFragment_ViewBinding(final ManageCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the layout, so a layout change fails at bind time.
    view = Utils.findRequiredView(source, R.id.layout_add_bank_card, "field 'layoutAddBankCard' and method 'onViewClicked'");
    target.layoutAddBankCard = Utils.castView(view, R.id.layout_add_bank_card, "field 'layoutAddBankCard'", ConstraintLayout.class);
    layoutAddBankCardView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the previous one is handled,
    // then passes the clicked view to onViewClicked, whose id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBankCard = Utils.findRequiredViewAsType(source, R.id.layout_bank_card, "field 'layoutBankCard'", ConstraintLayout.class);
    target.ivBankCardType = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_type, "field 'ivBankCardType'", ImageView.class);
    target.tvCardLastNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_last_number, "field 'tvCardLastNumber'", TextView.class);
    target.tvValidDate = Utils.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'tvValidDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageCardFragment target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAddBankCard = null;
    target.layoutBankCard = null;
    target.ivBankCardType = null;
    target.tvCardLastNumber = null;
    target.tvValidDate = null;
    target.ivMenu = null;

    // Listeners are removed too, so the views no longer hold the fragment.
    layoutAddBankCardView.setOnClickListener(null);
    layoutAddBankCardView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
