/*
 * Previews a receipt image in a dialog and lets the user either upload it or back out. showDialog
 * shows the dialog, stores it in a field and puts the given bitmap in its image view. Cancel
 * dismisses through removeDialog, while Upload only calls the callback, which can call
 * removeDialog itself.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs.topup.receipt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import my.com.wellevia.ken.thelorrypartner.R;

public class DialogReceiptAttachment {

    private Dialog dialog;

    public DialogReceiptAttachment() {

    }

    public void showDialog(Context context,
                           Bitmap imgBitmap,
                           DialogInterface.OnDismissListener onDismissListener,
                           final DialogReceiptAttachmentCallback callback) {

        // The context must be an Activity or the cast throws ClassCastException; nothing is shown
        // while the activity is finishing.
        if (!((Activity) context).isFinishing()) {

            dialog = new Dialog(context, R.style.AppDialog);
            dialog.setContentView(R.layout.dialog_receipt_attachment);
            dialog.setOnDismissListener(onDismissListener);
            // Back presses and outside taps also dismiss, and like Cancel they fire the dismiss
            // listener.
            dialog.setCancelable(true);
            dialog.show();

            MaterialButton btnUpload = (MaterialButton) dialog.findViewById(R.id.btn_upload);
            MaterialButton btnCancel = (MaterialButton) dialog.findViewById(R.id.btn_cancel);
            ImageView ivAttachment = (ImageView) dialog.findViewById(R.id.iv_attachment);

            ivAttachment.setImageBitmap(imgBitmap);

            btnUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaves the dialog open; the callback decides when to close it.
                    callback.onUpload();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeDialog();
                }
            });

        }
    }


    /**
     * Does nothing when no dialog was shown or it is already hidden, so extra calls have no
     * effect.
     */
    public void removeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface DialogReceiptAttachmentCallback {
        void onUpload();
    }

}
