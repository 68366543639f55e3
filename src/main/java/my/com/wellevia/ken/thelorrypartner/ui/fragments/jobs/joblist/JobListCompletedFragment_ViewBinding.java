/*
 * Connects JobListCompletedFragment's list, progress, swipe-refresh, error and inactive-account
 * fields to the views under the layout root passed in, and routes the error button's clicks to
 * onViewClicked. The fragment gets this object through ButterKnife.bind in onCreateView and calls
 * unbind in onDestroyView, which reverses both steps.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.joblist;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import my.com.wellevia.ken.thelorrypartner.R;

public class JobListCompletedFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks this binding as used up.
   */
  private JobListCompletedFragment target;

  /**
   * Retained so unbind can detach the listener.
   */
  private View btnError;

  public JobListCompletedFragment_ViewBinding(final JobListCompletedFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws at bind time, and the error names the field.
    target.rvJoblist = Utils.findRequiredViewAsType(source, R.id.rv_joblist, "field 'rvJoblist'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'tvErrorMsg'", TextView.class);
    target.tvMsgInactive = Utils.findRequiredViewAsType(source, R.id.tv_msg_inactive, "field 'tvMsgInactive'", TextView.class);
    target.tvTitleInactive = Utils.findRequiredViewAsType(source, R.id.tv_title_inactive, "field 'tvTitleInactive'", TextView.class);
    target.layoutInactive = Utils.findRequiredViewAsType(source, R.id.layout_inactive, "field 'layoutInactive'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_error, "method 'onViewClicked'");
    btnError = view;
    // Rapid repeated clicks are debounced, so each tap sends one retry request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JobListCompletedFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvJoblist = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.layoutError = null;
    target.tvErrorMsg = null;
    target.tvMsgInactive = null;
    target.tvTitleInactive = null;
    target.layoutInactive = null;

    // Clears the listener so the view no longer refers to this fragment.
    btnError.setOnClickListener(null);
    btnError = null;
  }
}
