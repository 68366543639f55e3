/*
 * Connects OwnerInformationFragment to its layout. The constructor fills the fragment's view
 * fields by id and sends Next and Back taps to onViewClicked, and unbind undoes all of it. The
 * fragment gets this object from ButterKnife.bind and calls unbind from onDestroyView, after it
 * has finished reading its fields.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.signup.company;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.com.wellevia.ken.thelorrypartner.R;

public class OwnerInformationFragment_ViewBinding implements Unbinder {
  private OwnerInformationFragment target;

  private View btnNextView;

  private View btnBackView;

  @UiThread
  public OwnerInformationFragment_ViewBinding(final OwnerInformationFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has a different type, so a layout
    // change that drops a field fails at bind time rather than later.
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.et_full_name, "field 'etFullName'", TextInputEditText.class);
    target.inputLayoutFullName = Utils.findRequiredViewAsType(source, R.id.input_layout_full_name, "field 'inputLayoutFullName'", TextInputLayout.class);
    target.etShortName = Utils.findRequiredViewAsType(source, R.id.et_short_name, "field 'etShortName'", TextInputEditText.class);
    target.inputLayoutShortName = Utils.findRequiredViewAsType(source, R.id.input_layout_short_name, "field 'inputLayoutShortName'", TextInputLayout.class);
    target.etContactNo = Utils.findRequiredViewAsType(source, R.id.et_contact_no, "field 'etContactNo'", TextInputEditText.class);
    target.inputLayoutContactNo = Utils.findRequiredViewAsType(source, R.id.input_layout_contact_no, "field 'inputLayoutContactNo'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", MaterialButton.class);
    btnNextView = view;
    // The debouncing listener ignores taps that follow one another too quickly, so a fast double
    // tap on Next does not reach the presenter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back has no field in the fragment. Only its view is kept here, so that unbind can remove its
    // listener.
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
    OwnerInformationFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFullName = null;
    target.inputLayoutFullName = null;
    target.etShortName = null;
    target.inputLayoutShortName = null;
    target.etContactNo = null;
    target.inputLayoutContactNo = null;
    target.btnNext = null;

    // Removing the listeners drops the references from the button views back to the fragment.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
