/*
 * Connects `JobDOFragment` to its layout. The constructor assigns the report title, comment box,
 * photo list and save button to the fragment's fields, and sends taps on save and back to
 * `onViewClicked(View)`. `unbind()` clears those fields and listeners, and it throws on a second
 * call.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.inprogress;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import my.com.wellevia.ken.thelorrypartner.R;

public class JobDOFragment_ViewBinding implements Unbinder {
  private JobDOFragment target;

  private View btnSaveView;

  /**
   * `btn_back` has no field on the fragment, so this is the only reference kept for removing its
   * listener.
   */
  private View btnBackView;

  @UiThread
  public JobDOFragment_ViewBinding(final JobDOFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitleReport = Utils.findRequiredViewAsType(source, R.id.tv_title_report, "field 'tvTitleReport'", TextView.class);
    target.etComments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'etComments'", TextInputEditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // `btn_save` is both a field and a click target, so one lookup serves both and the cast result
    // is the same view that gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // The debouncing listener ignores rapid repeat taps, which keeps a double tap on save from
    // sending two update requests.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDOFragment target = this.target;
    // `target` is nulled first, so a second call fails at this check instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleReport = null;
    target.etComments = null;
    target.rv = null;
    target.btnSave = null;

    // Detaching the listeners drops the views' references to the fragment captured by the
    // anonymous classes.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
