/*
 * Connects HelpFragment's back button and four menu rows to its click handlers. The constructor
 * looks up each view by id, keeps it in a field and attaches a debouncing listener; unbind
 * detaches all five listeners and drops every reference. The back button calls the no-argument
 * onViewClicked, while each row passes the tapped view to onViewClicked(View), which switches on
 * the view's id.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.help;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import my.com.wellevia.ken.thelorrypartner.R;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  private View btnBack;

  private View layoutGettingStarted;

  private View layoutFaq;

  private View layoutBestPractices;

  private View layoutFeedbackQueries;

  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    // One local is reused for each lookup. findRequiredView throws if any of the five ids is
    // missing from the inflated layout, so the layout must contain all of them.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_getting_started, "method 'onViewClicked'");
    layoutGettingStarted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_faq, "method 'onViewClicked'");
    layoutFaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_best_practices, "method 'onViewClicked'");
    layoutBestPractices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback_queries, "method 'onViewClicked'");
    layoutFeedbackQueries = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks a binding that has already been released, so a second call to unbind
    // throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnBack.setOnClickListener(null);
    btnBack = null;
    layoutGettingStarted.setOnClickListener(null);
    layoutGettingStarted = null;
    layoutFaq.setOnClickListener(null);
    layoutFaq = null;
    layoutBestPractices.setOnClickListener(null);
    layoutBestPractices = null;
    layoutFeedbackQueries.setOnClickListener(null);
    layoutFeedbackQueries = null;
  }
}
