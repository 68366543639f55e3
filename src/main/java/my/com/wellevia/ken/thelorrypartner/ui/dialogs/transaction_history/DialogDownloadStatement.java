/*
 * Asks the user to confirm generating and downloading the statement for one month. showDialog
 * fills a string resource with the month in bold, shows it as HTML in the description and stores
 * the dialog for removeDialog. Download reports the month to the callback and then dismisses;
 * Cancel only dismisses.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs.transaction_history;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import my.com.wellevia.ken.thelorrypartner.R;

public class DialogDownloadStatement {

    private Dialog dialog;

    public DialogDownloadStatement() {

    }

    public void showDialog(Context context,
                           final String selectedMonth,
                           DialogInterface.OnDismissListener onDismissListener,
                           final DialogDownloadStatementCallback callback) {
        // The context must be an Activity or the cast throws ClassCastException; nothing is shown
        // while it is finishing.
        if (!((Activity) context).isFinishing()) {

            dialog = new Dialog(context, R.style.AppDialog);
            dialog.setContentView(R.layout.dialog_download_statement);
            dialog.setOnDismissListener(onDismissListener);
            dialog.setCancelable(true);
            dialog.show();

            TextView tvDesc = (TextView) dialog.findViewById(R.id.tv_desc);
            MaterialButton btnDownload = (MaterialButton) dialog.findViewById(R.id.btn_download);
            MaterialButton btnCancel = (MaterialButton) dialog.findViewById(R.id.btn_cancel);

            // The month is wrapped in a bold tag with a trailing space and used as the string
            // resource's format argument; Html.fromHtml then renders the tag as bold text.
            // Example: "May" becomes "<b>May</b> ".
            String bolddMonth = "<b>" + selectedMonth + "</b> ";
            String msg = context.getResources().getString(R.string.msg_generated_and_download_month_statement,bolddMonth);
            tvDesc.setText( Html.fromHtml(msg));



            btnDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Callback first, then dismissal, so the dismiss listener runs after
                    // onPositive.
                    callback.onPositive(selectedMonth);
                    removeDialog();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeDialog();
                }
            });
        }
    }

    /**
     * Does nothing when no dialog exists or it is already hidden.
     */
    public void removeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface DialogDownloadStatementCallback {
        void onPositive(String month);

    }
}
