/*
 * Connects VehicleAddFragment to its inflated layout and later disconnects it. The constructor
 * looks up each of the fourteen annotated fields by id in source, failing if a view is missing or
 * of the wrong class, and routes clicks on btn_back and btn_submit to onViewClicked. It keeps the
 * target and both button views so unbind can undo this once, nulling the fragment's view fields
 * and removing the listeners.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.company.vehicle;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.com.wellevia.ken.thelorrypartner.R;

public class VehicleAddFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null here means the bindings were already released.
   */
  private VehicleAddFragment target;

  /**
   * Held only so unbind can remove their click listeners.
   */
  private View btnBackView;
  private View btnSubmitView;

  @UiThread
  public VehicleAddFragment_ViewBinding(final VehicleAddFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view is
    // not of the given class, so a layout mismatch fails at bind time instead of later.
    target.etVehiclePlateNumber = Utils.findRequiredViewAsType(source, R.id.et_vehicle_plate_number,
        "field 'etVehiclePlateNumber'", TextInputEditText.class);
    target.inputLayoutVehiclePlateNumber = Utils.findRequiredViewAsType(source, R.id.input_layout_vehicle_plate_number,
        "field 'inputLayoutVehiclePlateNumber'", TextInputLayout.class);
    target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'spinnerType'", AppCompatSpinner.class);
    target.cardVehicleType = Utils.findRequiredViewAsType(source, R.id.card_vehicle_type, "field 'cardVehicleType'", CardView.class);
    target.spinnerSpec = Utils.findRequiredViewAsType(source, R.id.spinner_spec, "field 'spinnerSpec'", AppCompatSpinner.class);
    target.cardVehicleSpec = Utils.findRequiredViewAsType(source, R.id.card_vehicle_spec, "field 'cardVehicleSpec'", CardView.class);
    target.spinnerBrand = Utils.findRequiredViewAsType(source, R.id.spinner_brand, "field 'spinnerBrand'", AppCompatSpinner.class);
    target.cardVehicleBrand = Utils.findRequiredViewAsType(source, R.id.card_vehicle_brand, "field 'cardVehicleBrand'", CardView.class);
    target.spinnerModel = Utils.findRequiredViewAsType(source, R.id.spinner_model, "field 'spinnerModel'", AppCompatSpinner.class);
    target.cardVehicleModel = Utils.findRequiredViewAsType(source, R.id.card_vehicle_model, "field 'cardVehicleModel'", CardView.class);
    target.etVehicleColour = Utils.findRequiredViewAsType(source, R.id.et_vehicle_colour, "field 'etVehicleColour'",
        TextInputEditText.class);
    target.inputLayoutVehicleColour = Utils.findRequiredViewAsType(source, R.id.input_layout_vehicle_colour,
        "field 'inputLayoutVehicleColour'", TextInputLayout.class);
    target.etVehicleYearMade = Utils.findRequiredViewAsType(source, R.id.et_vehicle_year_made, "field 'etVehicleYearMade'",
        TextInputEditText.class);
    target.inputLayoutVehicleYearMade = Utils.findRequiredViewAsType(source, R.id.input_layout_vehicle_year_made,
        "field 'inputLayoutVehicleYearMade'", TextInputLayout.class);
    // The description names the handler method, so a missing button is reported against
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has cleared, so a
    // quick double tap on submit calls onViewClicked once.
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
    VehicleAddFragment target = this.target;
    // target is nulled before the fields are cleared, so any repeat call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the views be collected while the fragment
    // itself lives on.
    target.etVehiclePlateNumber = null;
    target.inputLayoutVehiclePlateNumber = null;
    target.spinnerType = null;
    target.cardVehicleType = null;
    target.spinnerSpec = null;
    target.cardVehicleSpec = null;
    target.spinnerBrand = null;
    target.cardVehicleBrand = null;
    target.spinnerModel = null;
    target.cardVehicleModel = null;
    target.etVehicleColour = null;
    target.inputLayoutVehicleColour = null;
    target.etVehicleYearMade = null;
    target.inputLayoutVehicleYearMade = null;

    // Removing the listeners drops the inner objects that capture target, so the buttons no longer
    // hold on to the fragment.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
