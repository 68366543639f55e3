/*
 * Shows a partner's completed-job count on a progress bar whose maximum is five, with the count
 * and a date range filled into string resources. The values are fixed at construction. Each
 * showDialog builds a new dialog from them and passes the caller's dismiss listener on. The close
 * button or a back press closes the dialog.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;

public class DialogT4BIncentive {

    private BaseDialog dialog;
    private MainActivityV activity;
    private int totalCompletedJobs;
    private String dateRange;

    /**
     * These values are kept for showDialog; showing different ones needs a new instance.
     */
    public DialogT4BIncentive(MainActivityV activity, int totalCompletedJobs, String dateRange) {
        this.activity = activity;
        this.totalCompletedJobs = totalCompletedJobs;
        this.dateRange = dateRange;
    }

    public void showDialog(DialogInterface.OnDismissListener listener) {

        if (!activity.isFinishing()) {
            dialog = new BaseDialog(activity, R.style.AppDialog);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setOnDismissListener(listener);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_t4b_incentive);
            dialog.show();

            ProgressBar pbIncentive = dialog.findViewById(R.id.progress_bar_incentive);
            TextView tvProgress = dialog.findViewById(R.id.tv_title_progress_incentive);
            TextView tvDate = dialog.findViewById(R.id.tv_incentive_date);

            // With a maximum of 5, three completed jobs fill three fifths of the bar. ProgressBar
            // clamps counts above 5 to a full bar.
            pbIncentive.setMax(5);
            pbIncentive.setProgress(totalCompletedJobs);
            // The count is passed to the resource as a string argument; the date range is passed
            // the same way below.
            tvProgress.setText(activity.getString(R.string.title_incentive_progress, String.valueOf(totalCompletedJobs)));
            tvDate.setText(activity.getString(R.string.title_incentive_date, dateRange));

            dialog.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeDialog();
                }
            });
        }
    }

    /**
     * Does nothing once the dialog is dismissed. Dismissal runs the listener given to showDialog.
     */
    private void removeDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
