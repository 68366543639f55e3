/*
 * Connects the driver details layout to the fragment's fields and click handler. The constructor
 * finds each view by id in the inflated root, casts it to the field's type and stores it on the
 * fragment. The four document or short-name buttons and the back button each get a debouncing
 * listener that forwards to onViewClicked. Those button views are also kept here so that unbind
 * can detach their listeners later. unbind nulls every fragment field and listener, and a second
 * call throws.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.company.driver;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import my.com.wellevia.ken.thelorrypartner.R;

public class DriverDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private DriverDetailsFragment target;

  /**
   * Button views kept only so unbind can remove their listeners.
   */
  private View nricButtonBound;
  private View drivingLicenseButtonBound;
  private View gdlButtonBound;
  private View shortNameButtonBound;
  /**
   * The back button has no field on the fragment, so this is the only reference to it.
   */
  private View backButtonBound;

  public DriverDetailsFragment_ViewBinding(DriverDetailsFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because the listener is attached after the cast.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.ivDriverAvatar = Utils.findRequiredViewAsType(source, R.id.iv_driver_avatar, "field 'ivDriverAvatar'", AppCompatImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverPosition = Utils.findRequiredViewAsType(source, R.id.tv_driver_position, "field 'tvDriverPosition'", TextView.class);
    target.tvFullname = Utils.findRequiredViewAsType(source, R.id.tv_fullname, "field 'tvFullname'", TextView.class);
    target.tvShortname = Utils.findRequiredViewAsType(source, R.id.tv_shortname, "field 'tvShortname'", TextView.class);
    target.tvNric = Utils.findRequiredViewAsType(source, R.id.tv_nric, "field 'tvNric'", TextView.class);
    target.tvNricStatus = Utils.findRequiredViewAsType(source, R.id.tv_nric_status, "field 'tvNricStatus'", TextView.class);
    // Found untyped first, so the same view serves as the click source and, after castView, as the
    // fragment's field.
    view = Utils.findRequiredView(source, R.id.btn_nric, "field 'btnNric' and method 'onViewClicked'");
    target.btnNric = Utils.castView(view, R.id.btn_nric, "field 'btnNric'", ImageButton.class);
    nricButtonBound = view;
    // The debouncing listener drops a click that arrives before an earlier click has been
    // released, so a double tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDrivingLicenseExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_driving_license_expiry_date, "field 'tvDrivingLicenseExpiryDate'", TextView.class);
    target.tvDrivingLicenseExpiryDateStatus = Utils.findRequiredViewAsType(source, R.id.tv_driving_license_expiry_date_status, "field 'tvDrivingLicenseExpiryDateStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_driving_license, "field 'btnDrivingLicense' and method 'onViewClicked'");
    target.btnDrivingLicense = Utils.castView(view, R.id.btn_driving_license, "field 'btnDrivingLicense'", ImageButton.class);
    drivingLicenseButtonBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGdlExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_gdl_expiry_date, "field 'tvGdlExpiryDate'", TextView.class);
    target.tvGdlExpiryDateStatus = Utils.findRequiredViewAsType(source, R.id.tv_gdl_expiry_date_status, "field 'tvGdlExpiryDateStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_gdl_expiry_date, "field 'btnGdlExpiryDate' and method 'onViewClicked'");
    target.btnGdlExpiryDate = Utils.castView(view, R.id.btn_gdl_expiry_date, "field 'btnGdlExpiryDate'", ImageButton.class);
    gdlButtonBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContactNo = Utils.findRequiredViewAsType(source, R.id.tv_contact_no, "field 'tvContactNo'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvPartnershipId = Utils.findRequiredViewAsType(source, R.id.tv_partnership_id, "field 'tvPartnershipId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_short_name, "field 'btnShortName' and method 'onViewClicked'");
    target.btnShortName = Utils.castView(view, R.id.btn_short_name, "field 'btnShortName'", ImageButton.class);
    shortNameButtonBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only to the click method, because the fragment declares no field for the back button.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backButtonBound = view;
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
    // Clearing this.target before anything else makes any later call fail the null check above.
    DriverDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to views that belong to a destroyed
    // view hierarchy.
    target.ivDriverAvatar = null;
    target.tvDriverName = null;
    target.tvDriverPosition = null;
    target.tvFullname = null;
    target.tvShortname = null;
    target.tvNric = null;
    target.tvNricStatus = null;
    target.btnNric = null;
    target.tvDrivingLicenseExpiryDate = null;
    target.tvDrivingLicenseExpiryDateStatus = null;
    target.btnDrivingLicense = null;
    target.tvGdlExpiryDate = null;
    target.tvGdlExpiryDateStatus = null;
    target.btnGdlExpiryDate = null;
    target.tvContactNo = null;
    target.tvEmail = null;
    target.tvRole = null;
    target.tvPartnershipId = null;
    target.btnShortName = null;

    // Listeners are removed so the views no longer refer back to the fragment through the
    // anonymous listener classes.
    nricButtonBound.setOnClickListener(null);
    nricButtonBound = null;
    drivingLicenseButtonBound.setOnClickListener(null);
    drivingLicenseButtonBound = null;
    gdlButtonBound.setOnClickListener(null);
    gdlButtonBound = null;
    shortNameButtonBound.setOnClickListener(null);
    shortNameButtonBound = null;
    backButtonBound.setOnClickListener(null);
    backButtonBound = null;
  }
}
