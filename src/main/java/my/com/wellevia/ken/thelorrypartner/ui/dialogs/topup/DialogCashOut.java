/*
 * Shows a confirmation dialog before a cash-out and calls back only when the user confirms. The
 * description text is picked by country and rendered as HTML. showDialog builds the dialog, shows
 * it and wires its buttons. removeDialog is how the buttons close it. The caller's dismiss
 * listener fires on every dismissal, whether it comes from a button or the back key.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs.topup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;

public class DialogCashOut {

    /**
     * Set by each showDialog call, so removeDialog only closes the most recently shown instance.
     */
    private Dialog dialog;
    public DialogCashOut() {
    }

    public interface DialogCashOutCallback {
        void onClick();
    }

    public void showDialog(Context context, String country, final DialogInterface.OnDismissListener onDismissListener,
                           final DialogCashOutCallback cashOutCallback) {
        // The context must be an Activity or the cast throws. If that activity is finishing,
        // nothing is shown and no callbacks are wired.
        if (!((Activity) context).isFinishing()) {
            dialog = new Dialog(context, R.style.AppDialog);
            dialog.setContentView(R.layout.dialog_confirm_cashout);
            dialog.setOnDismissListener(onDismissListener);
            dialog.setCancelable(true);
            dialog.show();

            MaterialButton btnConfirm = dialog.findViewById(R.id.btn_confirm);
            MaterialButton btnCancel = dialog.findViewById(R.id.btn_cancel);

            TextView tvDesc = dialog.findViewById(R.id.tv_desc);

            String msg = "";
            // Matching ignores case, and a null country throws here. Any country other than the
            // two listed falls back to the default text.
            if (country.equalsIgnoreCase(ConstantsV.COUNTRY_THAILAND)) {
                msg = String.format(context.getResources().getString(R.string.msg_cashout_details_th));
            } else if (country.equalsIgnoreCase(ConstantsV.COUNTRY_SINGAPORE)) {
                msg = String.format(context.getResources().getString(R.string.msg_cashout_details_sg));
            } else {
                msg = String.format(context.getResources().getString(R.string.msg_cashout_details));
            }


            // API 24 and later use the flag-taking fromHtml; older versions only have the
            // one-argument form.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                tvDesc.setText(Html.fromHtml(msg, Html.FROM_HTML_MODE_COMPACT));
            }else{
                tvDesc.setText(Html.fromHtml(msg));
            }

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeDialog();
                }
            });

            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed, so the dismiss listener runs, before the confirm
                    // callback.
                    removeDialog();
                    cashOutCallback.onClick();
                }
            });
        }

    }

    public void removeDialog() {
        // Does nothing if showDialog never created a dialog or it is already closed, so repeated
        // calls have no effect.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
