/*
 * Shows a cancelable support dialog with four cards. Each card displays a support phone number
 * from constants and starts a call to that number through Utils.callIntent when tapped. The close
 * button dismisses the dialog through removeDialog, which is why the dialog instance is kept in a
 * field. Views are looked up only after the content layout is set and the dialog is shown.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public class DialogCallSupport {

    private BaseDialog dialog;

    public DialogCallSupport() {
    }

    public void showDialog(Context context) {

        // The context is cast to Activity, so it must be one. When the activity is finishing,
        // nothing is created or shown.
        if (!((Activity) context).isFinishing()) {
            dialog = new BaseDialog(context, R.style.AppDialog);
            if(dialog.getWindow()!=null){
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_call_support);
            dialog.show();

            CardView cardMalaysia = dialog.findViewById(R.id.card_my);
            CardView cardSG = dialog.findViewById(R.id.card_sg);
            CardView cardId = dialog.findViewById(R.id.card_id);
            CardView cardTh = dialog.findViewById(R.id.card_th);

            TextView tvNumMalaysia = dialog.findViewById(R.id.tv_number_my);
            TextView tvNumSG = dialog.findViewById(R.id.tv_number_sg);
            TextView tvNumId = dialog.findViewById(R.id.tv_number_id);
            TextView tvNumTh = dialog.findViewById(R.id.tv_number_th);

            // Each label and its card's listener use the same constant, so the number shown and
            // the number dialled stay in step.
            tvNumMalaysia.setText(ConstantsV.CALL_SUPPORT_NUMBER_MY);
            tvNumSG.setText(ConstantsV.CALL_SUPPORT_NUMBER_SG);
            tvNumId.setText(ConstantsV.CALL_SUPPORT_NUMBER_ID);
            tvNumTh.setText(ConstantsV.CALL_SUPPORT_NUMBER_TH);

            // This card also shows a long toast before starting the call, unlike the other three.
            cardMalaysia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "GGWP MY ", Toast.LENGTH_LONG).show();
                    // A new Utils is made on every tap, and the context captured from showDialog
                    // is passed to it.
                    new Utils().callIntent(context, ConstantsV.CALL_SUPPORT_NUMBER_MY);
                }
            });

            cardSG.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Utils().callIntent(context, ConstantsV.CALL_SUPPORT_NUMBER_SG);
                }
            });

            cardId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Utils().callIntent(context, ConstantsV.CALL_SUPPORT_NUMBER_ID);
                }
            });

            cardTh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Utils().callIntent(context, ConstantsV.CALL_SUPPORT_NUMBER_TH);
                }
            });

            // Closing only dismisses the dialog. Tapping a card starts the call but leaves the
            // dialog open.
            MaterialButton btnClose = dialog.findViewById(R.id.btn_close);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeDialog();
                }
            });
        }
    }

    /**
     * Does nothing when showDialog never built a dialog or it is already hidden. A
     * NullPointerException during dismissal is printed and swallowed.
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
