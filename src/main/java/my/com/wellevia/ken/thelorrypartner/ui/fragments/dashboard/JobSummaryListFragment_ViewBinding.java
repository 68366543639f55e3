/*
 * Connects the back button in a JobSummaryListFragment's view to its onViewClicked. The button is
 * kept in view7f090076 so unbind can detach the listener, and findRequiredView throws when the
 * button is absent.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import my.com.wellevia.ken.thelorrypartner.R;

public class JobSummaryListFragment_ViewBinding implements Unbinder {
  private JobSummaryListFragment target;

  private View view7f090076;

  public JobSummaryListFragment_ViewBinding(final JobSummaryListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first marks the binding as spent, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090076.setOnClickListener(null);
    view7f090076 = null;
  }
}
