/*
 * Binds the title, card type icon, the three card input fields, the CVV layout and the action
 * button into a BankCardEditFragment. Clicks on btn_action and btn_back are sent to the fragment's
 * onViewClicked. unbind clears all of this and may run only once per binding.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.braintree;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.com.wellevia.ken.thelorrypartner.R;

public class BankCardEditFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null on unbind, so a repeated unbind can be detected.
   */
  private BankCardEditFragment target;

  /**
   * Kept only so unbind can remove the click listener; the back button has no field on the
   * fragment.
   */
  private View btnActionView;

  private View btnBackView;

  public BankCardEditFragment_ViewBinding(final BankCardEditFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBankCardType = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_type, "field 'ivBankCardType'", ImageView.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", TextInputEditText.class);
    target.etExpiryDate = Utils.findRequiredViewAsType(source, R.id.et_expiry_date, "field 'etExpiryDate'", TextInputEditText.class);
    target.etCvvCode = Utils.findRequiredViewAsType(source, R.id.et_cvv_code, "field 'etCvvCode'", TextInputEditText.class);
    target.tilCvvCode = Utils.findRequiredViewAsType(source, R.id.input_layout_cvv_code, "field 'tilCvvCode'", TextInputLayout.class);
    // The action button is both a fragment field and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onViewClicked'");
    target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", MaterialButton.class);
    btnActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is looked up only for its click listener.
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
  public void unbind() {
    BankCardEditFragment target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBankCardType = null;
    target.etCardNumber = null;
    target.etExpiryDate = null;
    target.etCvvCode = null;
    target.tilCvvCode = null;
    target.btnAction = null;

    // The listeners capture target, so they are removed to stop the views from keeping the
    // fragment reachable.
    btnActionView.setOnClickListener(null);
    btnActionView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
