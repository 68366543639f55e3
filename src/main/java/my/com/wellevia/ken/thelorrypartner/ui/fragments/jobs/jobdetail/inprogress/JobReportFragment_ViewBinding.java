/*
 * Connects a JobReportFragment to the views of its inflated layout and later releases them. The
 * constructor finds each required view in the source view by id, casts it and stores it in the
 * fragment's fields. It then wires the back and save buttons to the fragment's single
 * onViewClicked handler, which receives the clicked view so it can tell the two apart. The two
 * button views are kept here only so unbind can detach their listeners. unbind must follow the
 * constructor exactly once; a second call throws.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.inprogress;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.com.wellevia.ken.thelorrypartner.R;

public class JobReportFragment_ViewBinding implements Unbinder {
    private JobReportFragment target;
    private View backButtonView;
    private View saveButtonView;

    public JobReportFragment_ViewBinding(final JobReportFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the quoted field when the id is
        // absent or the view has another type. A layout change that drops any of these ids
        // therefore breaks binding at once instead of leaving a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layoutIssueList = Utils.findRequiredViewAsType(source, R.id.layout_issue_list, "field 'layoutIssueList'", RelativeLayout.class);
        target.tvSelectedIssue = Utils.findRequiredViewAsType(source, R.id.tv_selected_issue, "field 'tvSelectedIssue'", TextView.class);
        target.tvTitleReport = Utils.findRequiredViewAsType(source, R.id.tv_title_report, "field 'tvTitleReport'", TextView.class);
        target.tilComments = Utils.findRequiredViewAsType(source, R.id.input_layout_comments, "field 'tilComments'", TextInputLayout.class);
        target.etComments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'etComments'", TextInputEditText.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backButtonView = view;
        // The debouncing listener drops further clicks until a task posted to the main thread
        // re-enables it, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        saveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JobReportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later unbind call fail the check above.
        this.target = null;

        target.tvTitle = null;
        target.layoutIssueList = null;
        target.tvSelectedIssue = null;
        target.tvTitleReport = null;
        target.tilComments = null;
        target.etComments = null;
        target.rv = null;

        // Listeners are removed before the references are dropped because each anonymous listener
        // holds the fragment and would keep it reachable from the views.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
    }
}
