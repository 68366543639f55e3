/*
 * Shows a non-cancelable dialog that collects a star rating and a written comment and reports them
 * through DialogJobFeedbackCallback. The rating bar mirrors its value into a label as a whole
 * number; submit calls back only when both a comment and a nonzero rating are present, and
 * otherwise shows a toast. Neither button closes the dialog itself, so the caller decides when to
 * call removeDialog.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs.job;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public class DialogJobFeedback {

    private Dialog dialog;
    private TextInputEditText etFeedback;
    private DialogJobFeedbackCallback callback;
    private AppCompatActivity context;

    /**
     * Nothing is shown while the activity is finishing. Back and outside taps are ignored because
     * the dialog is not cancelable, so it closes only through removeDialog.
     */
    public void showDialog(AppCompatActivity context, DialogInterface.OnDismissListener listener, DialogJobFeedbackCallback callback) {
        if (!context.isFinishing()) {
            dialog = new Dialog(context, R.style.AppDialog);
            dialog.setContentView(R.layout.dialog_job_feedback);
            dialog.setOnDismissListener(listener);
            dialog.setCancelable(false);
            dialog.show();
            final Utils utils = new Utils();
            this.callback = callback;
            this.context = context;

            final TextView tvRating = (TextView) dialog.findViewById(R.id.tv_current_rating);
            final RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.rating_bar);
            etFeedback = (TextInputEditText) dialog.findViewById(R.id.et_feedback);
            final MaterialButton btnOk = (MaterialButton) dialog.findViewById(R.id.btn_submit);
            final MaterialButton btnCancel = (MaterialButton) dialog.findViewById(R.id.btn_cancel);
            tvRating.setText("0");
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // The rating is truncated to an int for display, so 3.5 stars shows as 3; the
                    // keyboard is hidden on each change.
                    tvRating.setText(String.valueOf((int)ratingBar.getRating()));
                    utils.hideKeyboard(etFeedback, context);
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    utils.hideKeyboard(etFeedback, context);
                    callback.onNegative();
                }
            });
            btnOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    utils.hideKeyboard(etFeedback, context);
                    // Both checks must pass: the trimmed comment must be non-empty and the
                    // truncated rating nonzero, so a rating of 0.5 truncates to 0 and is rejected.
                    // The comment is sent untrimmed and the rating as a whole-number string, so
                    // 4.5 becomes "4".
                    if (!TextUtils.isEmpty(etFeedback.getText().toString().trim()) && (int)ratingBar.getRating() != 0) {
                        callback.onPositive(etFeedback.getText().toString(), String.valueOf((int)ratingBar.getRating()));
                    } else {
                        Toast.makeText(context, "Please insert comment and rating before submit.", Toast.LENGTH_LONG).show();
                    }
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

    /**
     * onPositive gets the comment text and the rating string; onNegative takes no arguments.
     */
    public interface DialogJobFeedbackCallback {
        void onPositive(String feedback, String rating);

        void onNegative();
    }
}
