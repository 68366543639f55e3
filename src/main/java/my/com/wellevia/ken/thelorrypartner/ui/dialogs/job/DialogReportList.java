/*
 * Shows a list of report items for a JobReportFragment in a dialog with a vertical RecyclerView.
 * Tapping an item passes it to the caller's callback and then closes the dialog; the callback
 * interface also serves as the adapter's click listener, wrapped so closing follows each click.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs.job;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.report.reportlist.ReportItemModel;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.ReportItemAdapter;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.BaseDialog;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.inprogress.JobReportFragment;

public class DialogReportList {

	private BaseDialog dialog;

	public void showDialog(JobReportFragment fragment, List<ReportItemModel> listData, final DialogReportListCallback callback) {
		// A fragment that is not attached has no context or activity to build the dialog from, so
		// nothing is shown.
		if(!fragment.isAdded()) return;

		dialog = new BaseDialog(fragment.getContext(), R.style.AppDialog);
		if (dialog.getWindow() != null){
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		dialog.setContentView(R.layout.dialog_report_list);
		dialog.show();

		RecyclerView recyclerView = dialog.findViewById(R.id.rv);
		// Declares that item changes do not resize the RecyclerView itself, which lets it skip
		// relayout of its own bounds.
		recyclerView.setHasFixedSize(true);

		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity());
		recyclerView.setLayoutManager(layoutManager);

		// The adapter receives a wrapper rather than the caller's callback, so the caller is
		// notified first and the dialog is removed right after.
		ReportItemAdapter adapter = new ReportItemAdapter(fragment, listData, new DialogReportListCallback() {
			@Override
			public void onClick(ReportItemModel model) {
				callback.onClick(model);
				removeDialog();
			}
		});


		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(adapter);

	}

	/**
	 * Can be called when no dialog was created or it is already closed, because of the null and
	 * isShowing checks.
	 */
	public void removeDialog() {
		try {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	public interface DialogReportListCallback {
		void onClick(ReportItemModel reportItemModel);
	}

}
