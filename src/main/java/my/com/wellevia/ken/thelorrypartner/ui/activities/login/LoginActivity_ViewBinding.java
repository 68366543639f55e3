/*
 * Connects the login activity to its layout. It finds each required view by id, stores it in the
 * activity's fields, and attaches click listeners that all forward to the activity's single
 * onViewClicked handler. It also keeps the five clickable views so that unbind can detach their
 * listeners and drop the references. The reset-password text is both a stored field and a click
 * target; the other four clickables are click targets only.
 */
package my.com.wellevia.ken.thelorrypartner.ui.activities.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.com.wellevia.ken.thelorrypartner.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks bindings that are already released.
   */
  private LoginActivity target;

  /**
   * These five fields hold the clickable views only so that unbind can remove their listeners
   * later.
   */
  private View view7f090473;

  private View view7f090093;

  private View view7f0904d6;

  private View view7f090079;

  private View view7f0900a7;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, the lookup searches the window's decor view, so setContentView must
    // have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view has a
    // different type.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", TextInputEditText.class);
    target.inputLayoutUsername = Utils.findRequiredViewAsType(source, R.id.input_layout_username, "field 'inputLayoutUsername'", TextInputLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", TextInputEditText.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    // Looked up once as a plain View so the same instance serves as field value and click target;
    // the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.tv_reset_password, "field 'tvResetPassword' and method 'onViewClicked'");
    target.tvResetPassword = Utils.castView(view, R.id.tv_reset_password, "field 'tvResetPassword'", TextView.class);
    view7f090473 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // dispatched, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWarningMsg = Utils.findRequiredViewAsType(source, R.id.tv_warning_msg, "field 'tvWarningMsg'", TextView.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", ConstraintLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_unable_to_login, "method 'onViewClicked'");
    view7f0904d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call_support, "method 'onViewClicked'");
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "method 'onViewClicked'");
    view7f0900a7 = view;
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
    LoginActivity target = this.target;
    // Guards against a second unbind by throwing rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.inputLayoutUsername = null;
    target.etPassword = null;
    target.inputLayoutPassword = null;
    target.tvResetPassword = null;
    target.tvWarningMsg = null;
    target.layoutError = null;
    target.layoutLoading = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold
    // callbacks into the released activity.
    view7f090473.setOnClickListener(null);
    view7f090473 = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f0904d6.setOnClickListener(null);
    view7f0904d6 = null;
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
  }
}
