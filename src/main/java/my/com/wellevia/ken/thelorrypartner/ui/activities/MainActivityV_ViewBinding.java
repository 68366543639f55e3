/*
 * Binds MainActivityV's view fields to views looked up by id and wires the test-flag layout's
 * click to onViewClicked, then undoes both in unbind. The constructor must run after the
 * activity's layout is set, because every lookup is required and throws when an id is missing or
 * has the wrong type. unbind clears the fields and the click listener so the views no longer
 * reference the activity.
 */
package my.com.wellevia.ken.thelorrypartner.ui.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import my.com.wellevia.ken.thelorrypartner.R;

public class MainActivityV_ViewBinding implements Unbinder {
  private MainActivityV target;

  private View layoutTestFlagView;

  public MainActivityV_ViewBinding(MainActivityV target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivityV_ViewBinding(final MainActivityV target, View source) {
    this.target = target;

    View view;
    target.frameLayoutMain = Utils.findRequiredViewAsType(source, R.id.content, "field 'frameLayoutMain'", FrameLayout.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
    target.coordinatorMain = Utils.findRequiredViewAsType(source, R.id.coordinator_main, "field 'coordinatorMain'", CoordinatorLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
    target.layoutAlertHeader = Utils.findRequiredViewAsType(source, R.id.layout_alert_header, "field 'layoutAlertHeader'", ConstraintLayout.class);
    target.tvAlertMsg = Utils.findRequiredViewAsType(source, R.id.tv_alert_msg, "field 'tvAlertMsg'", TextView.class);
    target.switchTest = Utils.findRequiredViewAsType(source, R.id.switch_test, "field 'switchTest'", SwitchMaterial.class);
    // Looked up untyped first so the same View can receive both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_test_flag, "field 'layoutTestFlag' and method 'onViewClicked'");
    target.layoutTestFlag = Utils.castView(view, R.id.layout_test_flag, "field 'layoutTestFlag'", LinearLayout.class);
    // Kept so unbind can remove the listener after the target's field has been cleared.
    layoutTestFlagView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivityV target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayoutMain = null;
    target.bottomNavigation = null;
    target.coordinatorMain = null;
    target.rootLayout = null;
    target.layoutAlertHeader = null;
    target.tvAlertMsg = null;
    target.switchTest = null;
    target.layoutTestFlag = null;

    // The anonymous listener captures target, so removing it lets the activity be collected even
    // if the view outlives it.
    layoutTestFlagView.setOnClickListener(null);
    layoutTestFlagView = null;
  }
}
