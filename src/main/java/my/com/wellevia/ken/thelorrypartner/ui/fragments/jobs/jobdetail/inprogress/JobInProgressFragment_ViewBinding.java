/*
 * Binds the in-progress job screen's views into JobInProgressFragment fields through ButterKnife
 * helpers. It routes seven clickable views, including the back button and the camera and option
 * buttons, to the fragment's one onViewClicked method. Construction resolves each id in the source
 * view, checks its class and writes the fragment field. unbind reverses this by nulling those
 * fields and removing the seven listeners. Every clickable view here also has a fragment field,
 * but the binding keeps its own references, so removing listeners does not depend on fields it has
 * just cleared.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.inprogress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.liulishuo.magicprogresswidget.MagicProgressCircle;

import my.com.wellevia.ken.thelorrypartner.R;

public class JobInProgressFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound-or-released flag for unbind. The listeners capture the constructor's
   * final parameter, so they do not read this field.
   */
  private JobInProgressFragment target;

  /**
   * One reference per view with a listener. These stay valid after the fragment fields are nulled,
   * and unbind relies on that.
   */
  private View btnCustomerDetailsView;

  private View btnViewDetailsView;

  private View btnBackView;

  private View fabCameraView;

  private View fabOptionView;

  private View fabOptionRerouteView;

  private View fabOptionFailedDeliveryView;

  /**
   * Throws if any id is absent from source or has an unexpected class, so the layout and these
   * field types must change together.
   */
  public JobInProgressFragment_ViewBinding(final JobInProgressFragment target, View source) {
    this.target = target;

    View view;
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusEnd = Utils.findRequiredViewAsType(source, R.id.tv_status_end, "field 'tvStatusEnd'", TextView.class);
    target.tvTitleDestination = Utils.findRequiredViewAsType(source, R.id.tv_title_destination, "field 'tvTitleDestination'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvTimelineDot = Utils.findRequiredViewAsType(source, R.id.tv_timeline_dot, "field 'tvTimelineDot'", TextView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    target.tvBookingNo = Utils.findRequiredViewAsType(source, R.id.tv_booking_no, "field 'tvBookingNo'", TextView.class);
    target.ivBookingType = Utils.findRequiredViewAsType(source, R.id.iv_booking_type_icon, "field 'ivBookingType'", ImageView.class);
    // Views that are both a field and a click target are looked up once and then cast. The field
    // and the listener therefore refer to the same view instance.
    view = Utils.findRequiredView(source, R.id.btn_customer_details, "field 'btnCustomerDetails' and method 'onViewClicked'");
    target.btnCustomerDetails = Utils.castView(view, R.id.btn_customer_details, "field 'btnCustomerDetails'", ImageView.class);
    btnCustomerDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_details, "field 'btnViewDetails' and method 'onViewClicked'");
    // btn_view_details is bound as TextView. castView accepts TextView or any subclass of it; any
    // other class breaks construction.
    target.btnViewDetails = Utils.castView(view, R.id.btn_view_details, "field 'btnViewDetails'", TextView.class);
    btnViewDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivLorryStatus = Utils.findRequiredViewAsType(source, R.id.iv_lorry_status, "field 'ivLorryStatus'", ImageView.class);
    // ivFlagEnd is read from iv_flag. Field and id names differ, so searching the layout for the
    // field name will not find this view.
    target.ivFlagEnd = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlagEnd'", ImageView.class);
    target.layoutAddressDot = Utils.findRequiredViewAsType(source, R.id.layout_address_dot, "field 'layoutAddressDot'", LinearLayout.class);
    // Expects the library's MagicProgressCircle class, unlike progressBar below, which is a
    // platform ProgressBar.
    target.progressBarJourney = Utils.findRequiredViewAsType(source, R.id.progressBarJourney, "field 'progressBarJourney'", MagicProgressCircle.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", AppCompatButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.seekbarStatus = Utils.findRequiredViewAsType(source, R.id.seekbarStatus, "field 'seekbarStatus'", AppCompatSeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The scrollViewParent field is filled from root_view, which must be a ScrollView in this
    // layout.
    target.scrollViewParent = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'scrollViewParent'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.fab_camera, "field 'fabCamera' and method 'onViewClicked'");
    target.fabCamera = Utils.castView(view, R.id.fab_camera, "field 'fabCamera'", FloatingActionButton.class);
    fabCameraView = view;
    // Each clickable view gets its own debounced listener, but all of them call the same handler,
    // which has to branch on the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_option, "field 'fabOption' and method 'onViewClicked'");
    target.fabOption = Utils.castView(view, R.id.fab_option, "field 'fabOption'", FloatingActionButton.class);
    fabOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_option_reroute, "field 'fabOptionReroute' and method 'onViewClicked'");
    target.fabOptionReroute = Utils.castView(view, R.id.fab_option_reroute, "field 'fabOptionReroute'", FloatingActionButton.class);
    fabOptionRerouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_option_failed_delivery, "field 'fabOptionFailedDelivery' and method 'onViewClicked'");
    target.fabOptionFailedDelivery = Utils.castView(view, R.id.fab_option_failed_delivery, "field 'fabOptionFailedDelivery'", FloatingActionButton.class);
    fabOptionFailedDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The reroute and failed-delivery titles come from tv_title_* ids and have no click handling.
    target.tvReroute = Utils.findRequiredViewAsType(source, R.id.tv_title_reroute, "field 'tvReroute'", TextView.class);
    target.tvFailedDelivery = Utils.findRequiredViewAsType(source, R.id.tv_title_failed_delivery, "field 'tvFailedDelivery'", TextView.class);
  }

  @Override
  public void unbind() {
    JobInProgressFragment target = this.target;
    // A second call throws here. this.target is cleared right after, so this check guards
    // everything below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in binding order. Any field added to the constructor must also be added
    // here, or the fragment keeps a reference to a destroyed view.
    target.tvInfo = null;
    target.tvStatus = null;
    target.tvStatusEnd = null;
    target.tvTitleDestination = null;
    target.tvAddressName = null;
    target.tvTimelineDot = null;
    target.tvJobTitle = null;
    target.tvBookingNo = null;
    target.ivBookingType = null;
    target.btnCustomerDetails = null;
    target.btnViewDetails = null;
    target.ivLorryStatus = null;
    target.ivFlagEnd = null;
    target.layoutAddressDot = null;
    target.progressBarJourney = null;
    target.btnAction = null;
    target.progressBar = null;
    target.seekbarStatus = null;
    target.btnBack = null;
    target.scrollViewParent = null;
    target.fabCamera = null;
    target.fabOption = null;
    target.fabOptionReroute = null;
    target.fabOptionFailedDelivery = null;
    target.tvReroute = null;
    target.tvFailedDelivery = null;

    // Listeners can be detached last because these references belong to the binding and were not
    // touched by the field clearing above.
    btnCustomerDetailsView.setOnClickListener(null);
    btnCustomerDetailsView = null;
    btnViewDetailsView.setOnClickListener(null);
    btnViewDetailsView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    fabCameraView.setOnClickListener(null);
    fabCameraView = null;
    fabOptionView.setOnClickListener(null);
    fabOptionView = null;
    fabOptionRerouteView.setOnClickListener(null);
    fabOptionRerouteView = null;
    fabOptionFailedDeliveryView.setOnClickListener(null);
    fabOptionFailedDeliveryView = null;
  }
}
