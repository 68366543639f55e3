/*
 * Shows the CVV information layout in a dialog, but only while the activity is not finishing. The
 * user can close it with its button, with the back key or by tapping outside.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs.topup.braintree;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;

import my.com.wellevia.ken.thelorrypartner.R;

/**
 * Explains where the card verification value (CVV) is printed
 */
public class DialogCVVInfo {

    private Dialog dialog;

    public void showDialog(AppCompatActivity context) {
        if (!context.isFinishing()) {
            dialog = new Dialog(context, R.style.AppDialog);
            dialog.setContentView(R.layout.dialog_cvv_info);
            // Being cancelable, the dialog also closes on back or outside taps, not only through
            // the button.
            dialog.setCancelable(true);
            dialog.show();
            MaterialButton btnPositive = dialog.findViewById(R.id.btn_positive);
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }
}
