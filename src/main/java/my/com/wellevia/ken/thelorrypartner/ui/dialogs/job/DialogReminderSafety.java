/*
 * Shows a modal reminder that lists seven safety rules for the driver, each row marked with a
 * green check except one marked with a red cross, and reports acceptance through a callback.
 * showDialog builds the window, pairs a message list with an icon list by index to inflate one row
 * per rule, and wires the button to close the dialog and then call onPositive. The dialog is kept
 * in a field so removeDialog can close it later from outside.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs.job;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import my.com.wellevia.ken.thelorrypartner.R;

import timber.log.Timber;

public class DialogReminderSafety {

    private Dialog dialog;

    public void showDialog(Context context, DialogInterface.OnDismissListener onDismissListener,  final DialogReminderCallback callback) {
        Timber.d("showDialog");

        // The context must be an Activity or this cast throws; when the activity is finishing, no
        // dialog is created, so no window is attached to an activity that is going away.
        boolean isFinishing = ((Activity) context).isFinishing();
        if (isFinishing) return;

        dialog = new Dialog(context, R.style.AppDialog);
        if (dialog.getWindow() != null) {
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setOnDismissListener(onDismissListener);
        // Back press and outside touches do not close it, so the positive button or removeDialog
        // are the only ways out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_reminder_safety);
        dialog.show();

        LinearLayout linearLayout = dialog.findViewById(R.id.layout_safety_pointer);
        MaterialButton btnPositive = dialog.findViewById(R.id.btn_positive);

        List<String> safetyMessage = new ArrayList<>();
        safetyMessage.add(context.getResources().getString(R.string.msg_wear_shirt));
        safetyMessage.add(context.getResources().getString(R.string.msg_wear_long_pants));
        safetyMessage.add(context.getResources().getString(R.string.msg_wear_safety_vest));
        safetyMessage.add(context.getResources().getString(R.string.msg_wear_safety_boots));
        safetyMessage.add(context.getResources().getString(R.string.msg_vehicle_must_be_clean));
        safetyMessage.add(context.getResources().getString(R.string.msg_no_family_members));
        safetyMessage.add(context.getResources().getString(R.string.msg_be_on_time));

        // Icons are matched to messages by index, so both lists must keep the same length and
        // order; a shorter icon list would throw IndexOutOfBoundsException in the loop. The sixth
        // entry, paired with the family-members message, is the cross.
        List<Integer> safetyImageViews = new ArrayList<>();
        safetyImageViews.add(R.drawable.check_green);
        safetyImageViews.add(R.drawable.check_green);
        safetyImageViews.add(R.drawable.check_green);
        safetyImageViews.add(R.drawable.check_green);
        safetyImageViews.add(R.drawable.check_green);
        safetyImageViews.add(R.drawable.cross_red);
        safetyImageViews.add(R.drawable.check_green);

        // Clears any rows already in the container so only the rows built here are shown.
        linearLayout.removeAllViews();

        for(int i = 0; i < safetyMessage.size(); i++){
            View safetyItem = dialog.getLayoutInflater().inflate(R.layout.list_item_safety,null);
            ImageView img = (ImageView) safetyItem.findViewById(R.id.iv_pointer);
            TextView item = (TextView) safetyItem.findViewById(R.id.tv_pointer_safety);

            // The Integer from the list is compared by value with the resource id; the cross alone
            // gets 7 pixels of padding on each side, which draws it smaller than the checks.
            if(safetyImageViews.get(i).equals(R.drawable.cross_red)){
                img.setPadding(7,7,7,7);
            }

            img.setImageResource(safetyImageViews.get(i));
            item.setText(safetyMessage.get(i));
            linearLayout.addView(safetyItem);
        }

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the caller is notified, and the dismiss listener
                // passed in also runs for this close.
                dialog.dismiss();
                callback.onPositive();
            }
        });

    }

    /**
     * Can be called when showDialog never created a dialog or it is already closed, because of the
     * null and isShowing checks.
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

    public interface DialogReminderCallback {
        void onPositive();
    }

}
