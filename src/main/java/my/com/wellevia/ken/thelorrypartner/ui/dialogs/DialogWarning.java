/*
 * Shows a confirm-style dialog with an optional icon, a title, a message and two buttons, and
 * reports taps to a DialogWarningCallback. showDialog builds a new BaseDialog on each call, but
 * only when the activity is not finishing, and keeps it in the field so removeDialog can close it
 * later. The negative button closes the dialog itself, while the positive button only calls back,
 * so the caller decides when to call removeDialog.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import my.com.wellevia.ken.thelorrypartner.R;

public class DialogWarning {

    private BaseDialog dialog;

    public DialogWarning() {
    }

    /**
     * The context is cast to Activity, so it must be one. titleVisibility is passed straight to
     * setVisibility and must be a View visibility constant such as View.VISIBLE or View.GONE. The
     * dismiss listener fires on every dismissal, including those made through removeDialog.
     */
    public void showDialog(Context context, String title, Drawable icon, String positiveText, String negativeText,
                           boolean cancelable, int titleVisibility, DialogInterface.OnDismissListener listener,
                           final DialogWarningCallback callback, String message) {

        if (!((Activity) context).isFinishing()) {
            // Each call replaces the stored dialog, so removeDialog acts only on the most recently
            // shown one.
            dialog = new BaseDialog(context, R.style.AppDialog);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setOnDismissListener(listener);
            dialog.setCancelable(cancelable);
            dialog.setContentView(R.layout.dialog_warning);
            dialog.show();

            ImageView ivIcon = dialog.findViewById(R.id.iv_icon);
            TextView tvTitle = dialog.findViewById(R.id.tv_title);
            TextView tvMessage = dialog.findViewById(R.id.tv_message);
            Button btnPositive = dialog.findViewById(R.id.btn_positive);
            Button btnNegative = dialog.findViewById(R.id.btn_negative);

            // A null icon removes the ImageView from the layout entirely, so no empty space is
            // left above the title.
            if (icon != null) {
                ivIcon.setImageDrawable(icon);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
            tvTitle.setText(title);
            tvTitle.setVisibility(titleVisibility);
            tvMessage.setText(message);
            btnPositive.setText(positiveText);
            // an empty negative text keeps the default label so the user can always stay
            btnNegative.setText(TextUtils.isEmpty(negativeText) ? context.getString(R.string.action_cancel) : negativeText);

            // The positive tap does not close the dialog; the caller must call removeDialog, for
            // example after its own work succeeds.
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onPositive();
                }
            });

            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs while the dialog is still showing. removeDialog then
                    // dismisses it, which in turn fires the OnDismissListener passed to
                    // showDialog.
                    callback.onNegative();
                    removeDialog();
                }
            });
        }
    }

    /**
     * It does nothing when no dialog was shown or the dialog is already closed, so it can be
     * called repeatedly. A NullPointerException during dismissal is caught and only its stack
     * trace is printed.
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

    public interface DialogWarningCallback {
        void onPositive();

        void onNegative();
    }
}
