/*
 * Assigns TransactionHistoryB2BFragment's title, month label, list and progress bar from the
 * inflated layout and routes clicks on the change-month, download and back buttons to its
 * onViewClicked. unbind reverses this once and throws if called again.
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

public class TransactionHistoryB2BFragment_ViewBinding implements Unbinder {

    private TransactionHistoryB2BFragment target;

    /**
     * None of the three buttons has a field in the fragment; they are kept here only so unbind can
     * remove their listeners.
     */
    private View btnChangeMonthView, fabDownloadView, btnBackView;

    @UiThread
    public TransactionHistoryB2BFragment_ViewBinding(final TransactionHistoryB2BFragment target, View source) {
        this.target = target;

        // Each lookup throws at bind time, naming the field, if the id is missing or the view has
        // another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        View view = Utils.findRequiredView(source, R.id.btn_change_month, "method 'onViewClicked'");
        btnChangeMonthView = view;
        // The debouncing listener lets only the first of rapid taps through to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The local view variable is reused for each button; the matching field keeps that
        // button's reference.
        view = Utils.findRequiredView(source, R.id.fab_download, "method 'onViewClicked'");
        fabDownloadView = view;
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
        TransactionHistoryB2BFragment target = this.target;
        // Calling unbind twice throws because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, fragment code that touches these fields sees null.
        target.tvTitle = null;
        target.tvMonth = null;
        target.rvList = null;
        target.progressBar = null;

        btnChangeMonthView.setOnClickListener(null);
        btnChangeMonthView = null;
        fabDownloadView.setOnClickListener(null);
        fabDownloadView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
