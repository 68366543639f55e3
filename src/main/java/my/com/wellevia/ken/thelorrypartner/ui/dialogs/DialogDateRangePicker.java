/*
 * Lets the user pick a date range on a calendar in a non-cancelable dialog and returns start and
 * end strings in yyyy-MM-dd HH:mm form. showDialog can preselect a range from strings in that
 * form, then setClickListener wires the calendar and both buttons. Calendar taps keep rewriting
 * the two fields. The positive button dismisses and reports whatever the fields hold at that
 * moment, and the negative button only dismisses. The fields persist across showDialog calls on
 * the same instance.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.archit.calendardaterangepicker.customviews.CalendarListener;
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.google.android.material.button.MaterialButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import my.com.wellevia.ken.thelorrypartner.R;

import timber.log.Timber;

public class DialogDateRangePicker {

    private Dialog dialog;
    /**
     * These start null and are seeded from showDialog only when both arguments are non-empty.
     * Calendar taps overwrite them.
     */
    private String startDate, endDate;

    // component
    private MaterialButton btnPositive, btnNegative;
    private DateRangeCalendarView dpCalendar;

    private AppCompatActivity context;

    public DialogDateRangePicker() {
    }

    public void showDialog(AppCompatActivity context, String startDate, String endDate, DialogInterface.OnDismissListener listener
            , final DialogDateRangePickerCallback callback) {
        this.context = context;
        if (!this.context.isFinishing()) {
            dialog = new Dialog(this.context, R.style.AppDialog);
            dialog.setContentView(R.layout.dialog_date_range_picker);
            dialog.setOnDismissListener(listener);
            // Back presses and outside touches do not close the dialog, so the two buttons are the
            // in-dialog way out.
            dialog.setCancelable(false);
            dialog.show();

            btnPositive = dialog.findViewById(R.id.btn_positive);
            btnNegative = dialog.findViewById(R.id.btn_negative);

            // The same pattern parses the preset strings and formats picked days, so a returned
            // value can be passed back in next time.
            final SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            dpCalendar = dialog.findViewById(R.id.dp_calendar);
            dpCalendar.setNavLeftImage(ContextCompat.getDrawable(context, R.drawable.ic_arrow_black_round_left));
            dpCalendar.setNavRightImage(ContextCompat.getDrawable(context, R.drawable.ic_arrow_black_round_right));

            // Both strings are stored before parsing. If parsing throws, they are still what
            // positive reports until a tap replaces them, and the calendar shows no preset range.
            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                try {
                    this.startDate = startDate;
                    this.endDate = endDate;
                    Calendar calendarStart = Calendar.getInstance();
                    calendarStart.setTime(formatDate.parse(startDate));
                    Calendar calendarEnd = Calendar.getInstance();
                    calendarEnd.setTime(formatDate.parse(endDate));
                    dpCalendar.setSelectedDateRange(calendarStart, calendarEnd);
                    dpCalendar.setCurrentMonth(calendarStart);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            setClickListener(formatDate, callback);
        }
    }

    private void setClickListener(final SimpleDateFormat formatDate, final DialogDateRangePickerCallback callback) {
        dpCalendar.setCalendarListener(new CalendarListener() {
            @Override
            public void onFirstDateSelected(Calendar calendar) {
                // A single tap counts as a one-day range: a tapped day D yields D 00:00 and D
                // 23:59. The start is formatted before the same Calendar is moved to 23:59, so the
                // order of these steps matters.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                String startDate = formatDate.format(calendar.getTime());
                Timber.e("onFirstDateSelected start %s", startDate);
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                String endDate = formatDate.format(calendar.getTime());
                Timber.e("onFirstDateSelected end %s", endDate);
                DialogDateRangePicker.this.startDate = startDate;
                DialogDateRangePicker.this.endDate = endDate;
            }

            @Override
            public void onDateRangeSelected(Calendar calendar, Calendar calendar1) {
                // The first day is set to 00:00 and the last to 23:59, so the range covers both
                // end days in full. Seconds are not part of the pattern.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                String startDate = formatDate.format(calendar.getTime());
                Timber.e("onDateRangeSelected startDate %s", startDate);
                DialogDateRangePicker.this.startDate = startDate;
                calendar1.set(Calendar.HOUR_OF_DAY, 23);
                calendar1.set(Calendar.MINUTE, 59);
                String endDate = formatDate.format(calendar1.getTime());
                Timber.e("onDateRangeSelected startDate %s", endDate);
                DialogDateRangePicker.this.endDate = endDate;
            }
        });

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeDialog();
            }
        });

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses and then reports. Both values are null if this instance never had a
                // preset or a tap.
                removeDialog();
                callback.onPositive(startDate, endDate);
            }
        });
    }

    /**
     * Does nothing without a shown dialog. A NullPointerException from dismissal is only printed.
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

    public interface DialogDateRangePickerCallback {
        void onPositive(String startDate, String endDate);
    }
}
