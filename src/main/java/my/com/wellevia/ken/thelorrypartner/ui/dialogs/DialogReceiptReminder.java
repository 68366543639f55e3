/*
 * Asks for confirmation in a dialog and reports the outcome through one of two callbacks.
 * Confirming dismisses the dialog and calls onClick. The negative button or a back press cancels
 * it, and the cancel listener turns that into onDismiss. The two paths call different callbacks.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;

/**
 * Reminds the driver to collect the receipt before loading a grocery order
 */
public class DialogReceiptReminder {

    private Dialog dialog;

    public void showDialog(MainActivityV context, final DialogReceiptReminderCallback callback) {
        if (!context.isFinishing()) {
            dialog = new Dialog(context, R.style.AppDialog);
            dialog.setContentView(R.layout.dialog_receipt_reminder);
            dialog.setCancelable(true);
            // cancel() and back press reach this listener. The plain dismiss() from the positive
            // button does not, so onDismiss is not called after a confirm.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    callback.onDismiss();
                }
            });
            dialog.show();
            MaterialButton btnPositive = dialog.findViewById(R.id.btn_positive);
            MaterialButton btnNegative = dialog.findViewById(R.id.btn_negative);
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    callback.onClick();
                }
            });
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses cancel() rather than dismiss() so the cancel listener sends onDismiss.
                    dialog.cancel();
                }
            });
        }
    }

    public interface DialogReceiptReminderCallback {
        void onClick();

        void onDismiss();
    }
}
