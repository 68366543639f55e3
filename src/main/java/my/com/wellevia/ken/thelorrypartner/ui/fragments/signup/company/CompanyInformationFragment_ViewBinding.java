/*
 * Connects CompanyInformationFragment to its inflated layout. The constructor finds each required
 * view by ID, casts it, and stores it in the fragment's matching field. It also attaches click
 * listeners to Next and Back that both call onViewClicked. unbind reverses all of this so the
 * fragment stops holding views after its view is destroyed. One instance is made per
 * ButterKnife.bind call and can be unbound only once.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.signup.company;

import android.view.View;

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

public class CompanyInformationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set back to null by unbind, and that is how a
   * second unbind is detected.
   */
  private CompanyInformationFragment target;

  /**
   * The Next and Back views are kept only so that unbind can detach their click listeners. Back
   * has no fragment field of its own.
   */
  private View btnNextView;

  private View btnBackView;

  @UiThread
  public CompanyInformationFragment_ViewBinding(final CompanyInformationFragment target,
      View source) {
    this.target = target;

    View view;
    target.cardCountry = Utils.findRequiredViewAsType(source, R.id.card_country, "field 'cardCountry'", CardView.class);
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spinner_country, "field 'spinnerCountry'", AppCompatSpinner.class);
    target.cardState = Utils.findRequiredViewAsType(source, R.id.card_state, "field 'cardState'", CardView.class);
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'spinnerState'", AppCompatSpinner.class);
    target.inputLayoutCompanyName = Utils.findRequiredViewAsType(source, R.id.input_layout_company_name, "field 'inputLayoutCompanyName'", TextInputLayout.class);
    target.inputLayoutStreetAddress = Utils.findRequiredViewAsType(source, R.id.input_layout_street_address, "field 'inputLayoutStreetAddress'", TextInputLayout.class);
    target.inputLayoutCity = Utils.findRequiredViewAsType(source, R.id.input_layout_city, "field 'inputLayoutCity'", TextInputLayout.class);
    target.inputLayoutPostalCode = Utils.findRequiredViewAsType(source, R.id.input_layout_postal_code, "field 'inputLayoutPostalCode'", TextInputLayout.class);
    target.inputLayoutContactNo = Utils.findRequiredViewAsType(source, R.id.input_layout_contact_no, "field 'inputLayoutContactNo'", TextInputLayout.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", TextInputEditText.class);
    target.etStreetAddress = Utils.findRequiredViewAsType(source, R.id.et_street_address, "field 'etStreetAddress'", TextInputEditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", TextInputEditText.class);
    target.etPostalCode = Utils.findRequiredViewAsType(source, R.id.et_postal_code, "field 'etPostalCode'", TextInputEditText.class);
    target.etContactNo = Utils.findRequiredViewAsType(source, R.id.et_contact_no, "field 'etContactNo'", TextInputEditText.class);
    target.etCompanyEmail = Utils.findRequiredViewAsType(source, R.id.et_company_email, "field 'etCompanyEmail'", TextInputEditText.class);
    // The description string names both the field and the method, so a lookup failure reports
    // everything that depends on this view.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", MaterialButton.class);
    btnNextView = view;
    // The debouncing listener drops repeated rapid taps, so one quick double tap on Next does not
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back is needed only for its click, so it is looked up without a type cast or a field
    // assignment.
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
    CompanyInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardCountry = null;
    target.spinnerCountry = null;
    target.cardState = null;
    target.spinnerState = null;
    target.inputLayoutCompanyName = null;
    target.inputLayoutStreetAddress = null;
    target.inputLayoutCity = null;
    target.inputLayoutPostalCode = null;
    target.inputLayoutContactNo = null;
    target.inputLayoutEmail = null;
    target.etCompanyName = null;
    target.etStreetAddress = null;
    target.etCity = null;
    target.etPostalCode = null;
    target.etContactNo = null;
    target.etCompanyEmail = null;
    target.btnNext = null;

    // Listeners are removed from the views as well as dropping the references, so a stale view no
    // longer calls into the fragment.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
