/*
 * Binds the JobsFragment's views to its fields and routes its four tab buttons to onViewClicked.
 * The constructor looks up each view and throws if one is absent or of the wrong type. It keeps
 * the four clickable views in view7f090075, view7f090074, view7f090092 and view7f090090, so unbind
 * can later detach their listeners. unbind then clears every bound field on the fragment, so the
 * fragment no longer holds views after its layout is torn down.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import my.com.wellevia.ken.thelorrypartner.R;

public class JobsFragment_ViewBinding implements Unbinder {
  private JobsFragment target;

  /**
   * These four fields exist only so unbind can reach the clicked views and remove their listeners.
   */
  private View view7f090075;

  private View view7f090074;

  private View view7f090092;

  private View view7f090090;

  public JobsFragment_ViewBinding(final JobsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_available, "field 'btnAvailable' and method 'onViewClicked'");
    target.btnAvailable = Utils.castView(view, R.id.btn_available, "field 'btnAvailable'", ConstraintLayout.class);
    view7f090075 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks. The clicked view p0 is passed on
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each tab is both cast into its fragment field and kept here with its own listener; all four
    // call the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_assigned, "field 'btnAssigned' and method 'onViewClicked'");
    target.btnAssigned = Utils.castView(view, R.id.btn_assigned, "field 'btnAssigned'", ConstraintLayout.class);
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_inprogress, "field 'btnInProgress' and method 'onViewClicked'");
    target.btnInProgress = Utils.castView(view, R.id.btn_inprogress, "field 'btnInProgress'", ConstraintLayout.class);
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_history, "field 'btnHistory' and method 'onViewClicked'");
    target.btnHistory = Utils.castView(view, R.id.btn_history, "field 'btnHistory'", ConstraintLayout.class);
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step. They must still exist in
    // the layout, or binding throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.tvTitleAssigned = Utils.findRequiredViewAsType(source, R.id.tv_title_job_assigned, "field 'tvTitleAssigned'", TextView.class);
    target.tvTitleInProgress = Utils.findRequiredViewAsType(source, R.id.tv_title_job_inprogress, "field 'tvTitleInProgress'", TextView.class);
    target.tvTitleHistory = Utils.findRequiredViewAsType(source, R.id.tv_title_job_history, "field 'tvTitleHistory'", TextView.class);
    target.btnFilter = Utils.findRequiredViewAsType(source, R.id.btn_filter, "field 'btnFilter'", RelativeLayout.class);
    target.ivFilterStatus = Utils.findRequiredViewAsType(source, R.id.iv_filter_status, "field 'ivFilterStatus'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled.
    // A second unbind throws instead of clearing twice.
    JobsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the fragment's references to its torn-down views.
    target.btnAvailable = null;
    target.btnAssigned = null;
    target.btnInProgress = null;
    target.btnHistory = null;
    target.tvTitle = null;
    target.frameLayout = null;
    target.tvTitleAssigned = null;
    target.tvTitleInProgress = null;
    target.tvTitleHistory = null;
    target.btnFilter = null;
    target.ivFilterStatus = null;

    // Listeners are removed from the stored views so they can no longer call back into the
    // fragment.
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
  }
}
