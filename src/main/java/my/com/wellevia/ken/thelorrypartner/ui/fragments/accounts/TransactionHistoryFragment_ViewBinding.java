/*
 * Connects TransactionHistoryFragment's annotated fields and its click handler to views in the
 * inflated layout. The constructor looks up each required view, casts it into the fragment's
 * fields, and gives each of the three buttons a debouncing listener that forwards to
 * onViewClicked. It keeps the button references so that unbind can detach them. unbind works once:
 * it nulls the fragment's fields and listeners, and a second call throws.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import my.com.wellevia.ken.thelorrypartner.R;

public class TransactionHistoryFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null value is how unbind detects that bindings
     * were already cleared.
     */
    private TransactionHistoryFragment target;

    /**
     * Holds the buttons that received listeners, so unbind can remove them. These names are used
     * as they stand.
     */
    private View view7f09007d;
    private View view7f09015a;
    private View view7f090076;

    @UiThread
    public TransactionHistoryFragment_ViewBinding(final TransactionHistoryFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing from the layout or has another type.
        // The quoted string names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btn_change_month, "method 'onViewClicked'");
        view7f09007d = view;
        // All three buttons forward to the same onViewClicked, which switches on the view id. The
        // debouncing base class drops repeated clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fab_download, "method 'onViewClicked'");
        view7f09015a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        view7f090076 = view;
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
        TransactionHistoryFragment target = this.target;
        // Guards against a second unbind, such as one from a repeated onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMonth = null;
        target.rvList = null;
        target.progressBar = null;

        // Removing the listeners drops the anonymous classes' references to the fragment, so the
        // old views no longer hold on to it.
        view7f09007d.setOnClickListener(null);
        view7f09007d = null;
        view7f09015a.setOnClickListener(null);
        view7f09015a = null;
        view7f090076.setOnClickListener(null);
        view7f090076 = null;
    }
}
