/*
 * Binds PersonalInfoDetailFragmentV's view fields and click handling to its layout with
 * ButterKnife helper calls. The constructor looks up each required view by id and casts it to its
 * field's type. For six clickable ids it installs a DebouncingOnClickListener that forwards to the
 * single target.onViewClicked(View), keeping a reference to each of those views. unbind reverses
 * this once: it clears the target's fields and removes those listeners, and a second call throws
 * IllegalStateException.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.personalinfo;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import my.com.wellevia.ken.thelorrypartner.R;

public class PersonalInfoDetailFragmentV_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value here to detect that bindings
   * were already cleared.
   */
  private PersonalInfoDetailFragmentV target;

  /**
   * The clickable views are kept separately because btn_back and btn_edit_password have no target
   * field, yet their listeners still have to be removed in unbind.
   */
  private View btnShortNameView;

  private View btnNricView;

  private View btnDrivingLicenseView;

  private View btnGdlExpiryDateView;

  private View btnBackView;

  private View btnEditPasswordView;

  public PersonalInfoDetailFragmentV_ViewBinding(final PersonalInfoDetailFragmentV target, View source) {
    this.target = target;

    View view;
    // The lookup throws an exception naming the field when the id is missing from the layout or
    // the view has another type, so every one of these views must exist in the layout.
    target.ivDriverAvatar = Utils.findRequiredViewAsType(source, R.id.iv_driver_avatar, "field 'ivDriverAvatar'", AppCompatImageView.class);
    target.tvFullname = Utils.findRequiredViewAsType(source, R.id.tv_fullname, "field 'tvFullname'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvShortname = Utils.findRequiredViewAsType(source, R.id.tv_shortname, "field 'tvShortname'", TextView.class);
    // Clickable fields are found once as a plain View, cast into the target field, stored for
    // unbind and given a listener. The description string names both the field and the method so a
    // failure message points at either one.
    view = Utils.findRequiredView(source, R.id.btn_short_name, "field 'btnShortName' and method 'onViewClicked'");
    target.btnShortName = Utils.castView(view, R.id.btn_short_name, "field 'btnShortName'", ImageView.class);
    btnShortNameView = view;
    // Within one main-thread frame, DebouncingOnClickListener ignores further clicks until its
    // posted re-enable runs, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners call the same method, so onViewClicked has to tell the buttons apart
        // by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.tvContactNo = Utils.findRequiredViewAsType(source, R.id.tv_contact_no, "field 'tvContactNo'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvDriverPosition = Utils.findRequiredViewAsType(source, R.id.tv_driver_position, "field 'tvDriverPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_nric, "field 'btnNric' and method 'onViewClicked'");
    target.btnNric = Utils.castView(view, R.id.btn_nric, "field 'btnNric'", ImageButton.class);
    btnNricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_driving_license, "field 'btnDrivingLicense' and method 'onViewClicked'");
    target.btnDrivingLicense = Utils.castView(view, R.id.btn_driving_license, "field 'btnDrivingLicense'", ImageButton.class);
    btnDrivingLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gdl_expiry_date, "field 'btnGdlExpiryDate' and method 'onViewClicked'");
    target.btnGdlExpiryDate = Utils.castView(view, R.id.btn_gdl_expiry_date, "field 'btnGdlExpiryDate'", ImageButton.class);
    btnGdlExpiryDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvPartnershipId = Utils.findRequiredViewAsType(source, R.id.tv_partnership_id, "field 'tvPartnershipId'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layoutPassword'", LinearLayout.class);
    target.tvNric = Utils.findRequiredViewAsType(source, R.id.tv_nric, "field 'tvNric'", TextView.class);
    target.tvNricStatus = Utils.findRequiredViewAsType(source, R.id.tv_nric_status, "field 'tvNricStatus'", TextView.class);
    target.tvDrivingLicenseExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_driving_license_expiry_date, "field 'tvDrivingLicenseExpiryDate'", TextView.class);
    target.tvDrivingLicenseExpiryDateStatus = Utils.findRequiredViewAsType(source, R.id.tv_driving_license_expiry_date_status, "field 'tvDrivingLicenseExpiryDateStatus'", TextView.class);
    target.tvGdlExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_gdl_expiry_date, "field 'tvGdlExpiryDate'", TextView.class);
    target.tvGdlExpiryDateStatus = Utils.findRequiredViewAsType(source, R.id.tv_gdl_expiry_date_status, "field 'tvGdlExpiryDateStatus'", TextView.class);
    // The back and edit-password buttons only get a listener and are never stored in target
    // fields.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_password, "method 'onViewClicked'");
    btnEditPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and then nulling the field makes a second unbind call hit the
    // exception above instead of clearing anything again.
    PersonalInfoDetailFragmentV target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views whose hierarchy is being
    // destroyed.
    target.ivDriverAvatar = null;
    target.tvFullname = null;
    target.tvDriverName = null;
    target.tvShortname = null;
    target.btnShortName = null;
    target.tvContactNo = null;
    target.tvEmail = null;
    target.tvDriverPosition = null;
    target.btnNric = null;
    target.btnDrivingLicense = null;
    target.btnGdlExpiryDate = null;
    target.tvRole = null;
    target.tvPartnershipId = null;
    target.tvPassword = null;
    target.layoutPassword = null;
    target.tvNric = null;
    target.tvNricStatus = null;
    target.tvDrivingLicenseExpiryDate = null;
    target.tvDrivingLicenseExpiryDateStatus = null;
    target.tvGdlExpiryDate = null;
    target.tvGdlExpiryDateStatus = null;

    // Each stored view loses its listener, since the anonymous listeners hold the target, and the
    // stored reference is then dropped.
    btnShortNameView.setOnClickListener(null);
    btnShortNameView = null;
    btnNricView.setOnClickListener(null);
    btnNricView = null;
    btnDrivingLicenseView.setOnClickListener(null);
    btnDrivingLicenseView = null;
    btnGdlExpiryDateView.setOnClickListener(null);
    btnGdlExpiryDateView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnEditPasswordView.setOnClickListener(null);
    btnEditPasswordView = null;
  }
}
