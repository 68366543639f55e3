/*
 * Shows a job-success dialog over MainActivityV whose single button reports to a
 * DialogJobSuccessCallback. The dialog cannot be cancelled, and the button only calls back, so it
 * stays on screen until removeDialog is called. Keeping the dialog in a field is what lets
 * removeDialog reach it.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs.job;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;

public class DialogJobSuccess {

    private Dialog dialog;

    public void showDialog(MainActivityV context, DialogInterface.OnDismissListener listener, final DialogJobSuccessCallback callback) {
        if (!context.isFinishing()) {
            dialog = new Dialog(context, R.style.AppDialog);
            dialog.setContentView(R.layout.dialog_job_success);
            dialog.setOnDismissListener(listener);
            // Back presses and outside taps are ignored, so the user has to go through the button.
            dialog.setCancelable(false);
            dialog.show();
            MaterialButton btnPositive = dialog.findViewById(R.id.btn_positive);
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onSuccess();
                }
            });
        }
    }

    /**
     * It does nothing before showDialog has run or once the dialog is closed, so repeated calls
     * are harmless.
     */
    public void removeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface DialogJobSuccessCallback {
        void onSuccess();
    }
}
