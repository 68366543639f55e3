/*
 * Connects the password-reset layout to the activity's fields. The constructor looks up each
 * required view by id, casts it and stores it on the target, then wires both buttons to
 * onViewClicked; unbind reverses all of this. Both click listeners are debouncing, so rapid repeat
 * taps are filtered before they reach the activity.
 */
package my.com.wellevia.ken.thelorrypartner.ui.activities;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.com.wellevia.ken.thelorrypartner.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * Kept only so unbind can detach the listener, since the matching field on the target is cleared
   * separately.
   */
  private View btnSubmitView;

  private View btnBackView;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // With no explicit root, the lookup starts from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", TextInputEditText.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    // A missing id throws here, with a message naming both the field and the method, instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", MaterialButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.groupForgotPassword = Utils.findRequiredViewAsType(source, R.id.group_forgot_password, "field 'groupForgotPassword'", Group.class);
    target.groupSuccess = Utils.findRequiredViewAsType(source, R.id.group_success, "field 'groupSuccess'", Group.class);
    // The back button has no field on the target; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.inputLayoutEmail = null;
    target.btnSubmit = null;
    target.groupForgotPassword = null;
    target.groupSuccess = null;

    // Removing the listeners drops the reference to the activity that they captured.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
