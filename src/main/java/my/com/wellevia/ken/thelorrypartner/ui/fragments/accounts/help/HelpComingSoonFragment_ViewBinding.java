/*
 * Connects HelpComingSoonFragment's btn_back view to its no-argument onViewClicked handler and
 * removes that link on unbind. The target and the view are held only from construction until
 * unbind.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.help;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import my.com.wellevia.ken.thelorrypartner.R;

public class HelpComingSoonFragment_ViewBinding implements Unbinder {
  private HelpComingSoonFragment target;

  private View btnBack;

  public HelpComingSoonFragment_ViewBinding(HelpComingSoonFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the inflated layout has no btn_back, and the message names the
    // method the view was meant for.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnBack.setOnClickListener(null);
    btnBack = null;
  }
}
