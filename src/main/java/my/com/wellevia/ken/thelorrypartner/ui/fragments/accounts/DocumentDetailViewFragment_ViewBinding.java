/*
 * Assigns DocumentDetailViewFragment's annotated view fields from the inflated layout and routes
 * clicks on the back and view-document buttons to its onViewClicked; unbind reverses all of it.
 * Each findRequired lookup throws if an id is missing from the layout or has another view type, so
 * the layout and the fields must stay in step. unbind can run only once, because it clears target
 * first and throws on any later call.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import my.com.wellevia.ken.thelorrypartner.R;

public class DocumentDetailViewFragment_ViewBinding implements Unbinder {

    private DocumentDetailViewFragment target;

    /**
     * Held only so unbind can remove their click listeners.
     */
    private View btnViewDocumentView, btnBackView;

    @UiThread
    public DocumentDetailViewFragment_ViewBinding(final DocumentDetailViewFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layoutFirstItem = Utils.findRequiredViewAsType(source, R.id.layout_first_item, "field 'layoutFirstItem'", LinearLayout.class);
        target.tvTitleFirstItem = Utils.findRequiredViewAsType(source, R.id.tv_title_first_item, "field 'tvTitleFirstItem'", TextView.class);
        target.tvTitleDocument = Utils.findRequiredViewAsType(source, R.id.tv_title_document, "field 'tvTitleDocument'", TextView.class);
        target.tvFirstItemValue = Utils.findRequiredViewAsType(source, R.id.tv_first_item_value, "field 'tvFirstItemValue'", TextView.class);
        target.tvDocumentFileName = Utils.findRequiredViewAsType(source, R.id.tv_document_file_name, "field 'tvDocumentFileName'", TextView.class);
        // One lookup serves both the field and the click handler, so the failure description names
        // both.
        View viewDocument = Utils.findRequiredView(source, R.id.btn_view_document, "field 'btnViewDocument' and method 'onViewClicked'");
        target.btnViewDocument = Utils.castView(viewDocument, R.id.btn_view_document, "field 'btnViewDocument'", ImageButton.class);
        btnViewDocumentView = viewDocument;
        // ButterKnife's debouncing listener ignores further clicks on bound views until its posted
        // re-enable runs, so a quick double tap reaches onViewClicked once.
        viewDocument.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleDateItem = Utils.findRequiredViewAsType(source, R.id.tv_title_date_item, "field 'tvTitleDateItem'", TextView.class);
        target.tvDateItemValue = Utils.findRequiredViewAsType(source, R.id.tv_date_item_value, "field 'tvDateItemValue'", TextView.class);
        target.layoutDateItem = Utils.findRequiredViewAsType(source, R.id.layout_date_item, "field 'layoutDateItem'", LinearLayout.class);
        // The back button has no field in the fragment, only a click handler.
        View view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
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
        DocumentDetailViewFragment target = this.target;
        // A second unbind throws rather than failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, fragment code that touches these fields sees null.
        target.tvTitle = null;
        target.layoutFirstItem = null;
        target.tvTitleFirstItem = null;
        target.tvTitleDocument = null;
        target.tvFirstItemValue = null;
        target.tvDocumentFileName = null;
        target.btnViewDocument = null;
        target.tvTitleDateItem = null;
        target.tvDateItemValue = null;
        target.layoutDateItem = null;

        // Removing the listeners drops the views' references to the fragment.
        btnViewDocumentView.setOnClickListener(null);
        btnViewDocumentView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
