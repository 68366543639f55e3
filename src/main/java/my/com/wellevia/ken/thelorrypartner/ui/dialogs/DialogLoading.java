/*
 * Shows a blocking loading dialog with an optional message and closes it on request. The caller's
 * dismiss listener learns when the dialog is gone.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import my.com.wellevia.ken.thelorrypartner.R;

public class DialogLoading {

    private BaseDialog dialog;

    public DialogLoading() {
    }

    public void showDialog(Context context, String message, DialogInterface.OnDismissListener listener) {

        // context must be an Activity for this cast. Nothing is shown once that activity is
        // finishing.
        if (!((Activity) context).isFinishing()) {
            dialog = new BaseDialog(context, R.style.AppDialog);
            if (dialog.getWindow() != null) {
                // A transparent window background leaves only the layout's own drawing visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setOnDismissListener(listener);
            // Back press cannot close the dialog; only removeDialog does.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_loading);
            dialog.show();

            TextView tvMessage = dialog.findViewById(R.id.tv_message);
            // A null or empty message hides the text view, leaving the rest of the layout.
            if (TextUtils.isEmpty(message)) {
                tvMessage.setVisibility(View.GONE);
            } else {
                tvMessage.setText(message);
            }
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Does nothing if the dialog was never shown or is already dismissed. Dismissal runs the
     * listener passed to showDialog.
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
}
