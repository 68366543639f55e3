/*
 * Lets the user choose a month and year for the transaction history through a DatePicker whose day
 * column is hidden. showDialog shows the dialog, then initMonthPicker finds the picker in it and
 * hides the day field, and only then is the picker moved to the given year and month. Order
 * matters: the dialog field must be set before initMonthPicker reads it. Select turns the picker
 * state into a TransactionHistoryDateModel, passes it to the callback and dismisses, while Cancel
 * only notifies the callback.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs.transaction_history;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.DatePicker;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Field;
import java.text.DateFormatSymbols;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistory.TransactionHistoryDateModel;

import timber.log.Timber;

public class DialogDateTransactionHistory {

    /**
     * Set by initMonthPicker; stays null until showDialog gets past its finishing check.
     */
    private DatePicker datePicker;
    /**
     * A new model is made per showDialog call, and Select fills and passes that same object each
     * time it is pressed.
     */
    private TransactionHistoryDateModel selectedDate;
    private Dialog dialog;
    public DialogDateTransactionHistory() {

    }

    public void showDialog(Context context,
                           String month,
                           String year,
                           DialogInterface.OnDismissListener onDismissListener,
                           final DialogDateTransactionHistoryCallback callback) {
        // The context must be an Activity or the cast throws ClassCastException.
        if (!((Activity) context).isFinishing()) {

            dialog = new Dialog(context, R.style.AppDialog);
            dialog.setContentView(R.layout.dialog_date_transaction_history);
            dialog.setOnDismissListener(onDismissListener);
            dialog.setCancelable(true);
            dialog.show();

            selectedDate = new TransactionHistoryDateModel();
            initMonthPicker();
            // The parsed month goes directly into DatePicker's zero-based month argument; a
            // non-numeric month or year string makes Integer.parseInt throw NumberFormatException.
            datePicker.updateDate(Integer.parseInt(year), Integer.parseInt(month),0);
            MaterialButton btnSelect = (MaterialButton) dialog.findViewById(R.id.btn_select);
            MaterialButton btnCancel = (MaterialButton) dialog.findViewById(R.id.btn_cancel);
            btnSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int year = datePicker.getYear();
                    // DatePicker months run 0 to 11, so adding one gives 1 to 12. Example: with
                    // January picked, getMonth() is 0, month is 1, shortMonth becomes "1" and
                    // fullMonth is the name at index 0.
                    int month = datePicker.getMonth() + 1;
                    // DateFormatSymbols uses the default locale, so the full month name follows
                    // the device language.
                    String monthFull = new DateFormatSymbols().getMonths()[month - 1];
                    selectedDate.setShortMonth(String.valueOf(month));
                    selectedDate.setFullMonth(monthFull);
                    selectedDate.setFullYear(String.valueOf(year));
                    callback.onPositive(selectedDate);
                    // Dismisses after the callback, so the dismiss listener runs after onPositive
                    // has returned.
                    removeDialog();

                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does not dismiss; the callback decides whether to call removeDialog. Back
                    // presses and outside taps still close the dialog because it is cancellable.
                    callback.onNegative();
                }
            });

        }
    }


    /**
     * Needs dialog to hold the shown dialog, since it looks the picker up there. It re-initialises
     * the picker with its current date only to attach a listener that logs the one-based month on
     * each change. Then it hides the day column and keeps the month and year columns visible,
     * using reflection on older platforms and framework ids on newer ones.
     */
    private void initMonthPicker() {
        datePicker = dialog.findViewById(R.id.datetime_picker);
        int year = datePicker.getYear();
        int month = datePicker.getMonth();
        int dayOfMonth = datePicker.getDayOfMonth();

        datePicker.init(year, month, dayOfMonth, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                Timber.e(Integer.toString(monthOfYear + 1));
            }

        });


        // Pre lollipop devices
        if (Build.VERSION.SDK_INT < 21) {
            // Below API 21 the inner spinners are only reachable through private fields, found by
            // name; both the older picker names and the spinner names are checked.
            Field[] datePickerFields = datePicker.getClass().getDeclaredFields();

            for (Field datePickerField : datePickerFields) {
                if (datePickerField.getName().equals("mDayPicker") || datePickerField.getName().equals("mDaySpinner")) {
                    // Lets the private field be read through reflection.
                    datePickerField.setAccessible(true);
                    Object dayPicker = null;
                    try {
                        dayPicker = datePickerField.get(datePicker);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    ((View) dayPicker).setVisibility(View.GONE);
                }

                if (datePickerField.getName().equals("mMonthPicker") || datePickerField.getName().equals("mMonthSpinner")) {
                    datePickerField.setAccessible(true);
                    Object monthPicker = null;
                    try {
                        monthPicker = datePickerField.get(datePicker);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    ((View) monthPicker).setVisibility(View.VISIBLE);
                }

                if (datePickerField.getName().equals("mYearPicker") || datePickerField.getName().equals("mYearSpinner")) {
                    datePickerField.setAccessible(true);
                    Object yearPicker = null;
                    try {
                        yearPicker = datePickerField.get(datePicker);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    ((View) yearPicker).setVisibility(View.VISIBLE);
                }
            }
        } else { //Lollipop and newer versions
            // From API 21 the spinners are found by the framework ids named day, month and year.
            // getIdentifier returns 0 for an unknown name, and findViewById returns null when the
            // picker's current layout lacks that view, so each step is checked before use.
            int day = Resources.getSystem().getIdentifier("day", "id", "android");
            if (day != 0) {
                View dayPicker = datePicker.findViewById(day);
                if (dayPicker != null) {
                    dayPicker.setVisibility(View.GONE);
                }
            }
            int monthId = Resources.getSystem().getIdentifier("month", "id", "android");
            if (monthId != 0) {
                View monthPicker = datePicker.findViewById(monthId);
                if (monthPicker != null) {
                    monthPicker.setVisibility(View.VISIBLE);
                }
            }

            int yearId = Resources.getSystem().getIdentifier("year", "id", "android");
            if (yearId != 0) {
                View yearPicker = datePicker.findViewById(yearId);
                if (yearPicker != null) {
                    yearPicker.setVisibility(View.VISIBLE);
                }
            }
        }

    }


    /**
     * Does nothing when no dialog exists or it is already hidden.
     */
    public void removeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * onPositive receives the filled model and comes only from Select; onNegative comes only from
     * Cancel.
     */
    public interface DialogDateTransactionHistoryCallback {
        void onPositive(TransactionHistoryDateModel selectedDate);

        void onNegative();

    }


}
