/*
 * Wires VehiclesDriversFragment's annotated fields and its onViewClicked handler to the inflated
 * layout. The constructor finds each view by id, casts it and stores it in the fragment, and
 * attaches click listeners to the add, back and retry buttons; unbind undoes both. The fragment
 * gets this object from ButterKnife.bind and calls unbind from onDestroyView.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import my.com.wellevia.ken.thelorrypartner.R;

public class VehiclesDriversFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null target marks this binding as already released.
   */
  private VehiclesDriversFragment target;

  /**
   * Kept only so unbind can detach the listeners; btn_back and btn_error have no fragment field.
   */
  private View btnAddView;
  private View btnBackView;
  private View btnErrorView;

  @UiThread
  public VehiclesDriversFragment_ViewBinding(final VehiclesDriversFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting the field description, if the id is missing or the view has the
    // wrong type, for example if rv_list were not a RecyclerView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'tvErrorMsg'", TextView.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    // btn_add is both a field and a click source, so one lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", ImageView.class);
    btnAddView = view;
    // Each debounced listener forwards to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_error, "method 'onViewClicked'");
    btnErrorView = view;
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
    VehiclesDriversFragment target = this.target;
    // Calling unbind twice throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.progressBar = null;
    target.layoutError = null;
    target.tvErrorMsg = null;
    target.tvEmptyText = null;
    target.btnAdd = null;

    // Removing the listeners drops their references to the fragment.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnErrorView.setOnClickListener(null);
    btnErrorView = null;
  }
}
