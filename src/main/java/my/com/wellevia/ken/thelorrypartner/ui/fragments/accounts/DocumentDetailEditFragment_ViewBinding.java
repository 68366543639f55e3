/*
 * Connects DocumentDetailEditFragment to its inflated layout. The constructor looks up each
 * annotated view by id and stores it in the matching fragment field. It also attaches click
 * listeners to five views, and each listener calls the fragment's onViewClicked. unbind reverses
 * both steps, nulling the fields and removing the listeners, and can run only once.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.com.wellevia.ken.thelorrypartner.R;

public class DocumentDetailEditFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private DocumentDetailEditFragment target;

  /**
   * Kept only so unbind can remove the listeners from these views.
   */
  private View tvViewSampleView;
  private View btnBackView;
  private View layoutDocumentNameView;
  private View btnUploadDocumentView;
  private View btnSubmitView;

  public DocumentDetailEditFragment_ViewBinding(final DocumentDetailEditFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing or the view
    // has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tilFirst = Utils.findRequiredViewAsType(source, R.id.input_layout_first, "field 'tilFirst'", TextInputLayout.class);
    target.etFirst = Utils.findRequiredViewAsType(source, R.id.et_first, "field 'etFirst'", TextInputEditText.class);
    target.tvDocumentName = Utils.findRequiredViewAsType(source, R.id.tv_document_name, "field 'tvDocumentName'", TextView.class);
    target.tvTitleSelectDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_select_date_title, "field 'tvTitleSelectDateTitle'", TextView.class);
    target.etSelectDate = Utils.findRequiredViewAsType(source, R.id.et_select_date, "field 'etSelectDate'", TextInputEditText.class);
    target.inputLayoutSelectDate = Utils.findRequiredViewAsType(source, R.id.input_layout_select_date, "field 'inputLayoutSelectDate'", TextInputLayout.class);
    target.layoutUploadDocument = Utils.findRequiredViewAsType(source, R.id.layout_upload_document, "field 'layoutUploadDocument'", LinearLayout.class);
    target.layoutHint = Utils.findRequiredViewAsType(source, R.id.layout_hint, "field 'layoutHint'", LinearLayout.class);
    // tv_view_sample is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_view_sample, "field 'tvViewSample' and method 'onViewClicked'");
    target.tvViewSample = Utils.castView(view, R.id.tv_view_sample, "field 'tvViewSample'", TextView.class);
    tvViewSampleView = view;
    // The debouncing listener ignores a click that arrives right after another handled click, so a
    // quick double tap on submit calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_document_name, "method 'onViewClicked'");
    layoutDocumentNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_document, "method 'onViewClicked'");
    btnUploadDocumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DocumentDetailEditFragment target = this.target;
    // A second call throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment must not use its view fields until it binds again.
    target.tvTitle = null;
    target.tilFirst = null;
    target.etFirst = null;
    target.tvDocumentName = null;
    target.tvTitleSelectDateTitle = null;
    target.etSelectDate = null;
    target.inputLayoutSelectDate = null;
    target.layoutUploadDocument = null;
    target.layoutHint = null;
    target.tvViewSample = null;

    // Removing the listeners drops their references to the fragment.
    tvViewSampleView.setOnClickListener(null);
    tvViewSampleView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    layoutDocumentNameView.setOnClickListener(null);
    layoutDocumentNameView = null;
    btnUploadDocumentView.setOnClickListener(null);
    btnUploadDocumentView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
