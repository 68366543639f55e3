/*
 * Shows a non-cancelable dialog asking to proceed to the next address, titled with the address
 * kind and showing its full address. Start and back forward to DialogProceedAddressCallback
 * without dismissing, so the caller closes the dialog through removeDialog.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs.job;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.Address;

public class DialogProceedAddress {

    private Dialog dialog;
    private DialogProceedAddressCallback callback;

    /**
     * The context must be an Activity, and the address must have a non-null type, since that type
     * is compared directly.
     */
    public void showDialog(Context context, Address address, DialogInterface.OnDismissListener listener, DialogProceedAddressCallback callback) {
        if (!((Activity) context).isFinishing()) {
            dialog = new Dialog(context, R.style.AppDialog);
            dialog.setContentView(R.layout.dialog_proceed_address);
            dialog.setOnDismissListener(listener);
            dialog.setCancelable(false);
            dialog.show();
            this.callback = callback;
            TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
            TextView tvAddress = (TextView) dialog.findViewById(R.id.tv_address);
            Button btnStart = (Button) dialog.findViewById(R.id.btn_start);
            Button btnBack = (Button) dialog.findViewById(R.id.btn_back);
            String type;
            // Only the pickup type, ignoring case, gets the pickup label; every other type gets
            // the dropoff label. The pickup label is lowercased with spaces removed and the
            // dropoff label lowercased with hyphens removed, so a label written "Pick Up" would
            // become "pickup".
            if (address.getType().equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_PICKUP)) {
                type = context.getResources().getString(R.string.title_pickup).toLowerCase().replace(" ", "");
            } else {
                type = context.getResources().getString(R.string.title_dropoff).toLowerCase().replace("-", "");
            }
            // The resulting word fills the format slot of the proceed-to-next-location string.
            tvTitle.setText(String.format(context.getResources().getString(R.string.title_proceed_to_next_location), type));
            tvAddress.setText(address.getFullAddress());
            btnStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onPositive();
                }
            });
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onNegative();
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

    public interface DialogProceedAddressCallback {
        void onNegative();

        void onPositive();
    }
}
