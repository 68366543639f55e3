/*
 * Binds the views of a bank account info layout into a BankAccInfoFragment's fields and sends
 * clicks on four of them to the fragment's onViewClicked. The constructor looks up each id inside
 * the given source view and fails at once if a view is missing or has the wrong type. The four
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind may run only once per binding, and after it every bound field on the
 * fragment is null.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.bankaccinfo;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.com.wellevia.ken.thelorrypartner.R;

public class BankAccInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private BankAccInfoFragment target;

  /**
   * The four view references below are kept only so unbind can remove their click listeners; the
   * back and submit views have no field on the fragment, so these are the only references to them.
   */
  private View btnBankHeaderStatusView;

  private View layoutBankNameView;

  private View btnBackView;

  private View btnSubmitView;

  public BankAccInfoFragment_ViewBinding(final BankAccInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted description becomes part of that error message.
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", LinearLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankAccNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_acc_number, "field 'tvBankAccNumber'", TextView.class);
    target.tvBankAccHolderName = Utils.findRequiredViewAsType(source, R.id.tv_bank_acc_holder_name, "field 'tvBankAccHolderName'", TextView.class);
    target.tvBankHeaderStatus = Utils.findRequiredViewAsType(source, R.id.tv_bank_header_status, "field 'tvBankHeaderStatus'", TextView.class);
    // The header status button is both stored on the fragment and wired to a click handler, so it
    // is found once as a plain View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_bank_header_status, "field 'btnBankHeaderStatus' and method 'onViewClicked'");
    target.btnBankHeaderStatus = Utils.castView(view, R.id.btn_bank_header_status, "field 'btnBankHeaderStatus'", ImageButton.class);
    btnBankHeaderStatusView = view;
    // Each clickable view gets its own debouncing listener, and every one of them calls the same
    // onViewClicked; the fragment tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layoutEdit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_bank_name, "field 'layoutBankName' and method 'onViewClicked'");
    target.layoutBankName = Utils.castView(view, R.id.layout_bank_name, "field 'layoutBankName'", LinearLayout.class);
    layoutBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankNameSelected = Utils.findRequiredViewAsType(source, R.id.tv_bank_name_selected, "field 'tvBankNameSelected'", TextView.class);
    target.etAccNumber = Utils.findRequiredViewAsType(source, R.id.et_acc_number, "field 'etAccNumber'", TextInputEditText.class);
    target.tilAccountNumber = Utils.findRequiredViewAsType(source, R.id.input_layout_account_number, "field 'tilAccountNumber'", TextInputLayout.class);
    target.etAccHolderName = Utils.findRequiredViewAsType(source, R.id.et_acc_holder_name, "field 'etAccHolderName'", TextInputEditText.class);
    target.tilBankAccountHolderName = Utils.findRequiredViewAsType(source, R.id.input_layout_bank_account_holder_name, "field 'tilBankAccountHolderName'", TextInputLayout.class);
    // The back button is looked up only to attach a click listener; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankAccInfoFragment target = this.target;
    // A second unbind call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy of target is used for the rest of the method, so the field can be cleared
    // first.
    this.target = null;

    target.layoutView = null;
    target.tvBankName = null;
    target.tvBankAccNumber = null;
    target.tvBankAccHolderName = null;
    target.tvBankHeaderStatus = null;
    target.btnBankHeaderStatus = null;
    target.layoutEdit = null;
    target.layoutBankName = null;
    target.tvBankNameSelected = null;
    target.etAccNumber = null;
    target.tilAccountNumber = null;
    target.etAccHolderName = null;
    target.tilBankAccountHolderName = null;

    // The listeners are removed because each anonymous listener captures target, and otherwise the
    // views would keep the fragment reachable.
    btnBankHeaderStatusView.setOnClickListener(null);
    btnBankHeaderStatusView = null;
    layoutBankNameView.setOnClickListener(null);
    layoutBankNameView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
