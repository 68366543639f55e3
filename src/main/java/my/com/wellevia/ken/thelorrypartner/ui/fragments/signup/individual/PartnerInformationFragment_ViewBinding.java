/*
 * Connects the partner information signup screen to PartnerInformationFragment fields through
 * ButterKnife helpers. It binds text inputs with their input layouts, country and state spinners
 * with their cards, and a next button. The constructor fills the fields and attaches debounced
 * click listeners to the next and back buttons, both of which call the fragment's onViewClicked.
 * unbind clears the fields and both listeners and may run only once.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.signup.individual;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.com.wellevia.ken.thelorrypartner.R;

public class PartnerInformationFragment_ViewBinding implements Unbinder {
  private PartnerInformationFragment target;

  private View btnNextView;

  private View btnBackView;

  /**
   * Marked to run on the main thread. A layout lacking any of these ids, or using another view
   * class for one, makes construction throw.
   */
  @UiThread
  public PartnerInformationFragment_ViewBinding(final PartnerInformationFragment target,
      View source) {
    this.target = target;

    View view;
    // Each TextInputEditText is bound next to its own TextInputLayout, so each pair must exist in
    // the layout.
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.et_full_name, "field 'etFullName'", TextInputEditText.class);
    target.inputLayoutFullName = Utils.findRequiredViewAsType(source, R.id.input_layout_full_name, "field 'inputLayoutFullName'", TextInputLayout.class);
    target.etShortName = Utils.findRequiredViewAsType(source, R.id.et_short_name, "field 'etShortName'", TextInputEditText.class);
    target.inputLayoutShortName = Utils.findRequiredViewAsType(source, R.id.input_layout_short_name, "field 'inputLayoutShortName'", TextInputLayout.class);
    // Spinners are bound as AppCompatSpinner, so a plain platform Spinner in the layout would fail
    // the type check.
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spinner_country, "field 'spinnerCountry'", AppCompatSpinner.class);
    target.cardCountry = Utils.findRequiredViewAsType(source, R.id.card_country, "field 'cardCountry'", CardView.class);
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'spinnerState'", AppCompatSpinner.class);
    target.cardState = Utils.findRequiredViewAsType(source, R.id.card_state, "field 'cardState'", CardView.class);
    target.etStreetAddress = Utils.findRequiredViewAsType(source, R.id.et_street_address, "field 'etStreetAddress'", TextInputEditText.class);
    target.inputLayoutStreetAddress = Utils.findRequiredViewAsType(source, R.id.input_layout_street_address, "field 'inputLayoutStreetAddress'", TextInputLayout.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", TextInputEditText.class);
    target.inputLayoutCity = Utils.findRequiredViewAsType(source, R.id.input_layout_city, "field 'inputLayoutCity'", TextInputLayout.class);
    target.etPostalCode = Utils.findRequiredViewAsType(source, R.id.et_postal_code, "field 'etPostalCode'", TextInputEditText.class);
    target.inputLayoutPostalCode = Utils.findRequiredViewAsType(source, R.id.input_layout_postal_code, "field 'inputLayoutPostalCode'", TextInputLayout.class);
    target.etContactNo = Utils.findRequiredViewAsType(source, R.id.et_contact_no, "field 'etContactNo'", TextInputEditText.class);
    target.inputLayoutContactNo = Utils.findRequiredViewAsType(source, R.id.input_layout_contact_no, "field 'inputLayoutContactNo'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", MaterialButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which the shared handler can use to tell the next button from
        // the back button.
        target.onViewClicked(p0);
      }
    });
    // btn_back has no fragment field, so only this binding's reference lets unbind remove its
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
    PartnerInformationFragment target = this.target;
    // A second call throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFullName = null;
    target.inputLayoutFullName = null;
    target.etShortName = null;
    target.inputLayoutShortName = null;
    target.spinnerCountry = null;
    target.cardCountry = null;
    target.spinnerState = null;
    target.cardState = null;
    target.etStreetAddress = null;
    target.inputLayoutStreetAddress = null;
    target.etCity = null;
    target.inputLayoutCity = null;
    target.etPostalCode = null;
    target.inputLayoutPostalCode = null;
    target.etContactNo = null;
    target.inputLayoutContactNo = null;
    target.btnNext = null;

    // Runs after the fields are cleared and uses the binding's own references, so btnNext already
    // being null on the fragment does not matter.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
