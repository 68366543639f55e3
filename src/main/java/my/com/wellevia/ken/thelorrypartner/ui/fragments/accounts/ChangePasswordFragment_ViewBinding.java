/*
 * Connects a ChangePasswordFragment to its inflated layout and undoes the connection in unbind().
 * It stores the three text fields and their three layouts into the fragment, and hooks the back
 * and save buttons to the fragment's onViewClicked(View). A missing id or a wrong view type throws
 * at bind time.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.com.wellevia.ken.thelorrypartner.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  /**
   * The two buttons have no fields on the fragment. These references exist only so unbind() can
   * remove their listeners.
   */
  private View btnBackView;

  private View btnSaveView;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'etCurrentPassword'", TextInputEditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", TextInputEditText.class);
    target.etReenterNewPassword = Utils.findRequiredViewAsType(source, R.id.et_reenter_new_password, "field 'etReenterNewPassword'", TextInputEditText.class);
    target.tilCurrentPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_current_password, "field 'tilCurrentPassword'", TextInputLayout.class);
    target.tilNewPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_new_password, "field 'tilNewPassword'", TextInputLayout.class);
    target.tilReenterNewPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_reenter_new_password, "field 'tilReenterNewPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // Both listeners debounce, so a quick double tap on save calls onViewClicked once rather than
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second unbind() throws here instead of failing on the already-cleared button references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCurrentPassword = null;
    target.etNewPassword = null;
    target.etReenterNewPassword = null;
    target.tilCurrentPassword = null;
    target.tilNewPassword = null;
    target.tilReenterNewPassword = null;

    // Removing the listeners drops the fragment they captured in their anonymous classes.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
