/*
 * Shows a bank name, account name and account number in a dialog that the back key and outside
 * taps cannot close. showDialog builds and shows the dialog, stores it in a field and fills in the
 * three texts. removeDialog dismisses that stored dialog, and the close icon calls it. The
 * positive button only calls the callback, so the caller closes the dialog through removeDialog
 * when it wants to.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs.topup.receipt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import my.com.wellevia.ken.thelorrypartner.R;

import timber.log.Timber;

public class DialogBankDetail {

    /**
     * Holds the dialog from the latest showDialog call; each call replaces it, so removeDialog
     * only reaches the newest one.
     */
    private Dialog dialog;

    public DialogBankDetail() {

    }

    public void showDialog(Context context, String bankName, String accountName, String accountNumber,
                           DialogInterface.OnDismissListener onDismissListener,
                           final DialogBankDetailCallback callback) {
        Timber.d("showDialog");
        // The context must be an Activity or the cast throws ClassCastException; nothing is shown
        // while that activity is finishing.
        if (!((Activity) context).isFinishing()) {

            dialog = new Dialog(context, R.style.AppDialog);
            if (dialog.getWindow() != null) {
                // Replaces the window's default background with a transparent one; the null check
                // covers a dialog that has no window.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            dialog.setOnDismissListener(onDismissListener);
            // Back presses and outside taps do not close it, so only the close icon or
            // removeDialog dismiss it, and either one fires the dismiss listener set above.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_bank_detail);
            dialog.show();


            ImageView btnClose = (ImageView) dialog.findViewById(R.id.btn_close);
            TextView tvBankName = (TextView) dialog.findViewById(R.id.tv_bank_name);
            TextView tvAccountName = (TextView) dialog.findViewById(R.id.tv_account_name);
            TextView tvAccountNumber = (TextView) dialog.findViewById(R.id.tv_account_number);
            MaterialButton btnPositive = (MaterialButton) dialog.findViewById(R.id.btn_positive);
            tvBankName.setText(bankName);
            tvAccountName.setText(accountName);
            tvAccountNumber.setText(accountNumber);

            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeDialog();
                }
            });

            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does not dismiss; closing after continue is left to the callback's owner.
                    callback.onContinue();
                }
            });
        }
    }


    /**
     * Dismisses only when a dialog exists and is showing, so repeated calls do nothing; any
     * NullPointerException is caught and its stack trace printed.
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

    public interface DialogBankDetailCallback {
        void onContinue();
    }

}
