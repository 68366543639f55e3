/*
 * Offers a choice between cash-out to a bank account or to GoPay and reports the pick through a
 * callback. The dialog closes before the callback runs. Closing it with the close icon or the back
 * key reports nothing.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs.topup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.BaseDialog;

public class DialogCashoutOption {

    private BaseDialog dialog;

    /**
     * The values passed to onSelect, one per option button.
     */
    public enum CASHOUT_OPTION{
        BANK_ACCOUNT,
        GO_PAY
    }

    public interface DialogCashoutOptionCallback {
        void onSelect(CASHOUT_OPTION cashoutOption);
    }

    public void showDialog(Context context, final DialogCashoutOptionCallback callback) {
        // The context must be an Activity for this cast. If it is finishing, nothing is created
        // and the callback can never fire.
        if (!((Activity) context).isFinishing()) {
            dialog = new BaseDialog(context, R.style.AppDialog);
            dialog.setContentView(R.layout.dialog_cashout_option);
            dialog.setCancelable(true);
            dialog.show();

            ImageView btnClose = dialog.findViewById(R.id.btn_close);
            MaterialButton btnGoPay = dialog.findViewById(R.id.btn_go_pay_account);
            MaterialButton btnBank = dialog.findViewById(R.id.btn_bank_account);

            btnClose.setOnClickListener(v -> removeDialog());

            btnGoPay.setOnClickListener(v -> {
                removeDialog();
                callback.onSelect(CASHOUT_OPTION.GO_PAY);
            });

            btnBank.setOnClickListener(v -> {
                removeDialog();
                callback.onSelect(CASHOUT_OPTION.BANK_ACCOUNT);
            });



        }

    }

    public void removeDialog() {
        // Does nothing before the first showDialog or once the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
