/*
 * Attaches NotificationsFragment's bound fields and its click handler to views in the inflated
 * layout. The constructor finds each required view by id and casts it to the field's type. It
 * wires both language labels and the error button to onViewClicked through debouncing listeners.
 * unbind clears the fields and listeners in reverse, and the fragment calls it from onDestroyView.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.notifications;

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

import com.google.android.material.button.MaterialButton;

import my.com.wellevia.ken.thelorrypartner.R;

public class NotificationsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set to null by unbind so that a second unbind can be detected.
     */
    private NotificationsFragment target;

    /**
     * The three clickable views are kept so that unbind can detach their listeners after it has
     * nulled the fragment's fields.
     */
    private View tvLanguageEnView;
    private View tvLanguageBmView;
    private View btnErrorView;

    public NotificationsFragment_ViewBinding(final NotificationsFragment target, View source) {
        this.target = target;

        View view;
        // Each language label is both a field and a click target, so it is found once as a View,
        // cast for the field and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_language_en, "field 'tvLanguageEn' and method 'onViewClicked'");
        target.tvLanguageEn = Utils.castView(view, R.id.tv_language_en, "field 'tvLanguageEn'", TextView.class);
        tvLanguageEnView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
        // list requests for the same language.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_language_bm, "field 'tvLanguageBm' and method 'onViewClicked'");
        target.tvLanguageBm = Utils.castView(view, R.id.tv_language_bm, "field 'tvLanguageBm'", TextView.class);
        tvLanguageBmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // findRequiredViewAsType fails with an exception naming the field when the id is absent
        // from the layout or the view has a different type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
        target.tvErrorText = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'tvErrorText'", TextView.class);
        // btn_error follows the same pattern as the labels: one lookup serves both the field and
        // the retry click handler.
        view = Utils.findRequiredView(source, R.id.btn_error, "field 'btnError' and method 'onViewClicked'");
        target.btnError = Utils.castView(view, R.id.btn_error, "field 'btnError'", MaterialButton.class);
        btnErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The remaining views have no click handler, so they are only looked up and cast into the
        // fragment's fields.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvMsgInactive = Utils.findRequiredViewAsType(source, R.id.tv_msg_inactive, "field 'tvMsgInactive'", TextView.class);
        target.tvTitleInactive = Utils.findRequiredViewAsType(source, R.id.tv_title_inactive, "field 'tvTitleInactive'", TextView.class);
        target.layoutInactive = Utils.findRequiredViewAsType(source, R.id.layout_inactive, "field 'layoutInactive'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        NotificationsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eleven bound fields are set to null, so fragment code that runs after onDestroyView
        // would find no views.
        target.tvLanguageEn = null;
        target.tvLanguageBm = null;
        target.rv = null;
        target.progressBar = null;
        target.layoutError = null;
        target.tvErrorText = null;
        target.btnError = null;
        target.swipeRefreshLayout = null;
        target.tvMsgInactive = null;
        target.tvTitleInactive = null;
        target.layoutInactive = null;

        // Detaching the listeners removes the views' references to the fragment held through the
        // anonymous click handlers.
        tvLanguageEnView.setOnClickListener(null);
        tvLanguageEnView = null;
        tvLanguageBmView.setOnClickListener(null);
        tvLanguageBmView = null;
        btnErrorView.setOnClickListener(null);
        btnErrorView = null;
    }
}
