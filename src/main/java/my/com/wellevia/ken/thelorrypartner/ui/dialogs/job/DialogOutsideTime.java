/*
 * Shows a non-cancelable two-button dialog whose back and start buttons forward to
 * DialogOutsideTimeCallback. The buttons do not dismiss the dialog, so the caller closes it with
 * removeDialog, which does nothing if no dialog exists or it is already hidden.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs.job;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import my.com.wellevia.ken.thelorrypartner.R;

public class DialogOutsideTime {

    private Dialog dialog;

    /**
     * The context must be an Activity because of the cast; nothing is shown while it is finishing.
     */
    public void showDialog(Context context, DialogInterface.OnDismissListener listener, DialogOutsideTimeCallback callback) {
        if (!((Activity) context).isFinishing()) {
            dialog = new Dialog(context, R.style.AppDialog);
            dialog.setContentView(R.layout.dialog_outside_time);
            dialog.setOnDismissListener(listener);
            dialog.setCancelable(false);
            dialog.show();
            final Button btnBack = (Button) dialog.findViewById(R.id.btn_back);
            final Button btnStart = (Button) dialog.findViewById(R.id.btn_start);
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onNegative();
                }
            });
            btnStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onPositive();
                }
            });
        }
    }

    public void removeDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public interface DialogOutsideTimeCallback {
        void onNegative();

        void onPositive();
    }
}
