/*
 * Shows the top-up payment method picker and reports the chosen method as an int code from
 * TopupContract. The Boost, online and receipt buttons are always wired. The GoPay button is made
 * visible and wired only for Indonesia. Each method button calls the callback first and then
 * dismisses the dialog, after which the caller's dismiss listener runs. The close icon and the
 * back key dismiss without any callback.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs.topup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.topup.TopupContract;

public class DialogTopupOption {

    /**
     * Replaced on each showDialog call; removeDialog acts only on the latest one.
     */
    private Dialog dialog;
    public DialogTopupOption() {
    }

    public interface DialogTopupCallback {
        void onClick(int type);
    }

    public void showDialog(Context context, String country,final DialogInterface.OnDismissListener onDismissListener,
                           final DialogTopupCallback callback) {
        // Requires an Activity context. When that activity is finishing, the method returns
        // without showing anything.
        if (!((Activity) context).isFinishing()) {
            dialog = new Dialog(context, R.style.AppDialog);
            dialog.setContentView(R.layout.dialog_topup_option);
            dialog.setOnDismissListener(onDismissListener);
            dialog.setCancelable(true);
            dialog.show();

            ImageView btnClose = dialog.findViewById(R.id.btn_close);
            Button btnGopay = (Button) dialog.findViewById(R.id.btn_pay_gopay);
            Button btnBoost = (Button) dialog.findViewById(R.id.btn_pay_boost);
            Button btnOnline = (Button) dialog.findViewById(R.id.btn_pay_online);
            Button btnReceipt = (Button) dialog.findViewById(R.id.btn_pay_receipt);

            // For other countries the GoPay button keeps whatever visibility the layout gives it
            // and gets no click handler. A null country throws here.
            if (country.equalsIgnoreCase(ConstantsV.COUNTRY_INDONESIA)) {
               btnGopay.setVisibility(View.VISIBLE);
               btnGopay.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       // The callback runs before dismissal, so the dialog is still showing while
                       // the caller handles the choice.
                       callback.onClick(TopupContract.TOPUP_PAY_GOPAY);
                       removeDialog();
                   }
               });
            }

            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeDialog();
                }
            });

            btnBoost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onClick(TopupContract.TOPUP_PAY_BOOST);
                    removeDialog();
                }
            });

            btnOnline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onClick(TopupContract.TOPUP_PAY_ONLINE);
                    removeDialog();
                }
            });

            btnReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onClick(TopupContract.TOPUP_PAY_RECEIPT);
                    removeDialog();
                }
            });

        }


    }

    public void removeDialog() {
        // Guards against calls made before showDialog and against dismissing twice, such as a
        // button press after a back-key dismissal.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
