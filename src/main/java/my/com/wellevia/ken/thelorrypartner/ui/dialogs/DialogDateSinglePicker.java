/*
 * Lets the user pick one day on the range calendar in a non-cancelable dialog and returns it as a
 * yyyy-MM-dd HH:mm string at 00:00 of that day. showDialog can preselect a day from a string in
 * the same form. setClickListener keeps selectedDate in step with taps. The positive button
 * dismisses and reports the value, and the negative button only dismisses.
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

public class DialogDateSinglePicker {

    private Dialog dialog;
    /**
     * Null until seeded. It is overwritten from showDialog only for a non-empty date, so an
     * earlier pick on the same instance survives a later call with an empty date.
     */
    private String selectedDate;

    // component
    private MaterialButton btnPositive, btnNegative;
    private DateRangeCalendarView dpCalendar;

    private AppCompatActivity context;

    public DialogDateSinglePicker() {
    }

    public void showDialog(AppCompatActivity context, String date, DialogInterface.OnDismissListener listener
            , final DialogDateSinglePickerCallback callback) {
        this.context = context;
        if (!this.context.isFinishing()) {
            dialog = new Dialog(this.context, R.style.AppDialog);
            dialog.setContentView(R.layout.dialog_date_single_picker);
            dialog.setOnDismissListener(listener);
            // Back presses and outside touches are ignored, so the buttons close it.
            dialog.setCancelable(false);
            dialog.show();

            btnPositive = dialog.findViewById(R.id.btn_positive);
            btnNegative = dialog.findViewById(R.id.btn_negative);

            // The same pattern parses the preset and formats taps, so a returned value can be fed
            // back in.
            final SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            dpCalendar = dialog.findViewById(R.id.dp_calendar);
            dpCalendar.setNavLeftImage(ContextCompat.getDrawable(context, R.drawable.ic_arrow_black_round_left));
            dpCalendar.setNavRightImage(ContextCompat.getDrawable(context, R.drawable.ic_arrow_black_round_right));

            // The string is stored before parsing, so an unparseable one is still reported on
            // positive until a tap replaces it. Passing the same Calendar as both range ends marks
            // a single day.
            if (!TextUtils.isEmpty(date)) {
                try {
                    this.selectedDate = date;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(formatDate.parse(selectedDate));
                    dpCalendar.setSelectedDateRange(calendar, calendar);
                    dpCalendar.setCurrentMonth(calendar);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            setClickListener(formatDate, callback);
        }
    }

    private void setClickListener(final SimpleDateFormat formatDate, final DialogDateSinglePickerCallback callback) {
        dpCalendar.setCalendarListener(new CalendarListener() {
            @Override
            public void onFirstDateSelected(Calendar calendar) {
                // The time is forced to 00:00, so the result depends only on the tapped day.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                String selectedDate = formatDate.format(calendar.getTime());
                Timber.e("onFirstDateSelected start %s", selectedDate);
                DialogDateSinglePicker.this.selectedDate = selectedDate;
            }

            @Override
            public void onDateRangeSelected(Calendar calendar, Calendar calendar1) {
                // When the calendar reports a range, only its first day is kept and the later day
                // is ignored.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                String selectedDate = formatDate.format(calendar.getTime());
                Timber.e("onDateRangeSelected startDate %s", selectedDate);
                DialogDateSinglePicker.this.selectedDate = selectedDate;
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
                // Dismisses before handing over the current value, which is null if nothing was
                // preset or tapped.
                removeDialog();
                callback.onPositive(selectedDate);
            }
        });
    }

    /**
     * Does nothing without a shown dialog. A NullPointerException during dismissal is printed and
     * swallowed.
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

    public interface DialogDateSinglePickerCallback {
        void onPositive(String selectedDate);
    }
}
