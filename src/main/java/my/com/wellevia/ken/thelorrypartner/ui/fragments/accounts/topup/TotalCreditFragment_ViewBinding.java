/*
 * Fills the three TextView fields of a TotalCreditFragment from a root view by resource id and
 * nulls them again on unbind. No click listeners are involved.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.topup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import my.com.wellevia.ken.thelorrypartner.R;

public class TotalCreditFragment_ViewBinding implements Unbinder {
  private TotalCreditFragment target;

  public TotalCreditFragment_ViewBinding(TotalCreditFragment target, View source) {
    this.target = target;

    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvCashCredits = Utils.findRequiredViewAsType(source, R.id.tv_cash_credits, "field 'tvCashCredits'", TextView.class);
    target.tvBonusCredits = Utils.findRequiredViewAsType(source, R.id.tv_bonus_credits, "field 'tvBonusCredits'", TextView.class);
  }

  @Override
  public void unbind() {
    TotalCreditFragment target = this.target;
    // The cleared target marks the bindings as already released, so a second unbind throws
    // IllegalStateException and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.tvCashCredits = null;
    target.tvBonusCredits = null;
  }
}
