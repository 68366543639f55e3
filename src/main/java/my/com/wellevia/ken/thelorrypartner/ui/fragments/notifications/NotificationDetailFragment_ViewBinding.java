/*
 * Attaches NotificationDetailFragment's bound fields and its click handler to views in the
 * inflated layout. The constructor finds each required view by id and casts it to the field's
 * type. It also wires btn_error and btn_back to onViewClicked through debouncing listeners. unbind
 * undoes all of this, and the fragment calls it from onDestroyView on the Unbinder that
 * ButterKnife.bind returned.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.notifications;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import my.com.wellevia.ken.thelorrypartner.R;

public class NotificationDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set to null by unbind to mark the bindings as cleared.
     */
    private NotificationDetailFragment target;

    /**
     * The clickable views are kept here so that unbind can remove their listeners, even for
     * btn_back, which has no field on the fragment.
     */
    private View btnErrorView;
    private View btnBackView;

    public NotificationDetailFragment_ViewBinding(final NotificationDetailFragment target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field when the id is missing from the layout or the
        // view has a different type. The description string is used in that message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
        target.tvTimestamp = Utils.findRequiredViewAsType(source, R.id.tv_timestamp, "field 'tvTimestamp'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.layoutMsg = Utils.findRequiredViewAsType(source, R.id.layout_msg, "field 'layoutMsg'", ConstraintLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvErrorText = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'tvErrorText'", TextView.class);
        // btn_error is both a field and a click target, so it is found once as a plain View, then
        // cast for the field and given a listener.
        view = Utils.findRequiredView(source, R.id.btn_error, "field 'btnError' and method 'onViewClicked'");
        target.btnError = Utils.castView(view, R.id.btn_error, "field 'btnError'", MaterialButton.class);
        btnErrorView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap does not trigger retry or
        // back twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
        // btn_back has only a click handler and no field, so only its View reference is stored.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        NotificationDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields is what lets the fragment's delayed setData detect, through tvTitle,
        // that its views are gone.
        target.tvTitle = null;
        target.tvSubtitle = null;
        target.tvTimestamp = null;
        target.tvMsg = null;
        target.layoutMsg = null;
        target.progressBar = null;
        target.tvErrorText = null;
        target.btnError = null;
        target.layoutError = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous click handlers.
        btnErrorView.setOnClickListener(null);
        btnErrorView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
