/*
 * Builds a bottom-sheet filter for a job list with a booking-number field, three job-type toggles
 * and a date range, and returns the chosen values through DialogFilterCallback when submit is
 * tapped. showDialog restores the current filter into the views, and the toggle listeners, the
 * date picker callback and clearFilter all edit the same instance fields (jobTypeList, startDate,
 * endDate) that submit later reads. The toggle listeners keep jobTypeList in step with which
 * buttons are checked and colour each button's text by its state. Views are looked up once per
 * showDialog and held in fields, so the helper methods only work after showDialog has run.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs.job;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogDateRangePicker;

import timber.log.Timber;

public class DialogFilter {

    private ToggleButton tbB2C;
    private ToggleButton tbB2B;
    private ToggleButton tbT4B;
    private RelativeLayout layoutDate;
    private TextView tvSelectDate;
    private TextInputEditText etBookingNumber;
    private AppCompatActivity context;
    private BottomSheetDialog dialog;
    private Button btnSubmit;
    /**
     * Set in showDialog to the caller's list when one is given, so toggles and clearFilter edit
     * that same list object until clearFilter replaces it with a new one.
     */
    private ArrayList<String> jobTypeList;
    /**
     * Current range in the yyyy-MM-dd HH:mm form that setDate parses; an empty string means that
     * end is unset.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Non-null only while a date picker is open; checked so repeated taps do not open a second
     * picker.
     */
    private DialogDateRangePicker dialogDatePicker = null;
    private Group groupClearFilter;

    /**
     * Nothing is shown while the activity is finishing. bookingNumber, jobTypeList and the dates
     * are the filter currently applied; null or empty values mean that part is unset.
     */
    public void showDialog(MainActivityV context, String bookingNumber, ArrayList<String> jobTypeList, String startDate, String endDate, DialogInterface.OnDismissListener listener, DialogFilterCallback callback) {
        this.context = context;
        if (!context.isFinishing()) {
            dialog = new BottomSheetDialog(context);
            View dialogView = context.getLayoutInflater().inflate(R.layout.bottom_sheet_filter, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);
            dialog.setOnDismissListener(listener);
            dialog.show();
            groupClearFilter = (Group) dialog.findViewById(R.id.group_clear_filter);
            etBookingNumber = (TextInputEditText) dialog.findViewById(R.id.et_booking_number);
            tbB2C = (ToggleButton) dialog.findViewById(R.id.tb_b2c);
            tbB2B = (ToggleButton) dialog.findViewById(R.id.tb_b2b);
            tbT4B = (ToggleButton) dialog.findViewById(R.id.tb_t4b);
            layoutDate = (RelativeLayout) dialog.findViewById(R.id.layout_select_date);
            tvSelectDate = (TextView) dialog.findViewById(R.id.tv_hint_select_date);
            btnSubmit = (Button) dialog.findViewById(R.id.btn_submit);
            // Listeners are attached before the checks below are restored, so restoring a type
            // also runs its listener and sets the checked text colour.
            setToggleButtonListener();
            if (!TextUtils.isEmpty(bookingNumber)) {
                etBookingNumber.setText(bookingNumber);
            } else {
                etBookingNumber.setText("");
            }
            // A null list starts a fresh empty selection; otherwise the caller's list is adopted
            // and each known type in it is checked, ignoring case and skipping unknown strings. If
            // it holds several types, all stay checked here, since a listener only clears the
            // others for a type not yet in the list.
            if (jobTypeList == null) {
                this.jobTypeList = new ArrayList<>();
                uncheckedAllToggle();
            } else {
                this.jobTypeList = jobTypeList;
                for (String jobType : jobTypeList) {
                    if (jobType.equalsIgnoreCase(ConstantsV.JOB_TYPE_B2C)) {
                        tbB2C.setChecked(true);
                    } else if (jobType.equalsIgnoreCase(ConstantsV.JOB_TYPE_B2B)) {
                        tbB2B.setChecked(true);
                    } else if (jobType.equalsIgnoreCase(ConstantsV.JOB_TYPE_T4B)) {
                        tbT4B.setChecked(true);
                    }
                }
            }
            // setDate stores the dates in the fields before the visibility test below reads them.
            setDate(startDate, endDate);
            // The clear-filter group is hidden only when every part is unset: no booking number,
            // no job type, and a range missing at least one end. For example an empty booking
            // number, an empty list and only a start date still count as no filter. Later edits do
            // not recalculate this; only clearFilter hides it again.
            if (TextUtils.isEmpty(bookingNumber) && this.jobTypeList.size() <= 0 && (TextUtils.isEmpty(this.startDate) || TextUtils.isEmpty(this.endDate))) {
                groupClearFilter.setVisibility(View.INVISIBLE);
            } else {
                groupClearFilter.setVisibility(View.VISIBLE);
            }
            layoutDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker receives the current range and writes a confirmed range back
                    // through setDate; the dismiss listener clears the reference so the next tap
                    // can open a new picker.
                    if (dialogDatePicker == null) {
                        dialogDatePicker = new DialogDateRangePicker();
                        dialogDatePicker.showDialog(context, DialogFilter.this.startDate, DialogFilter.this.endDate, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                dialogDatePicker = null;
                            }

                        }, new DialogDateRangePicker.DialogDateRangePickerCallback() {
                            @Override
                            public void onPositive(String start, String end) {
                                setDate(start, end);
                            }
                        });
                    }
                }
            });
            groupClearFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearFilter();
                }
            });
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed before the callback runs; the list handed over is the
                    // field itself, not a copy.
                    dialog.dismiss();
                    callback.onContinue(etBookingNumber.getText().toString(), DialogFilter.this.jobTypeList, DialogFilter.this.startDate, DialogFilter.this.endDate);
                }
            });
        }
    }

    /**
     * Gives the three toggles one rule. Checking a type not yet in the list unchecks all three,
     * whose listeners drop the other types, then rechecks this button and adds its type, so
     * tapping a new type deselects the others. Unchecking removes the type if present. Checked
     * text is white and unchecked text light gray.
     */
    private void setToggleButtonListener() {
        tbB2C.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (!jobTypeList.contains(ConstantsV.JOB_TYPE_B2C)) {
                        uncheckedAllToggle();
                        tbB2C.setChecked(true);
                        jobTypeList.add(ConstantsV.JOB_TYPE_B2C);
                    }
                    tbB2C.setTextColor(ContextCompat.getColor(context, R.color.white_v));
                } else {
                    if (jobTypeList.contains(ConstantsV.JOB_TYPE_B2C)) {
                        jobTypeList.remove(ConstantsV.JOB_TYPE_B2C);
                    }
                    tbB2C.setTextColor(ContextCompat.getColor(context, R.color.light_gray_1_v));
                }
            }
        });

        // Same rule as the first toggle, for the B2B type.
        tbB2B.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (!jobTypeList.contains(ConstantsV.JOB_TYPE_B2B)) {
                        uncheckedAllToggle();
                        tbB2B.setChecked(true);
                        jobTypeList.add(ConstantsV.JOB_TYPE_B2B);
                    }
                    tbB2B.setTextColor(ContextCompat.getColor(context, R.color.white_v));
                } else {
                    if (jobTypeList.contains(ConstantsV.JOB_TYPE_B2B)) {
                        jobTypeList.remove(ConstantsV.JOB_TYPE_B2B);
                    }
                    tbB2B.setTextColor(ContextCompat.getColor(context, R.color.light_gray_1_v));
                }
            }
        });

        // Same rule again, for the T4B type.
        tbT4B.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (!jobTypeList.contains(ConstantsV.JOB_TYPE_T4B)) {
                        uncheckedAllToggle();
                        tbT4B.setChecked(true);
                        jobTypeList.add(ConstantsV.JOB_TYPE_T4B);
                    }
                    tbT4B.setTextColor(ContextCompat.getColor(context, R.color.white_v));
                } else {
                    if (jobTypeList.contains(ConstantsV.JOB_TYPE_T4B)) {
                        jobTypeList.remove(ConstantsV.JOB_TYPE_T4B);
                    }
                    tbT4B.setTextColor(ContextCompat.getColor(context, R.color.light_gray_1_v));
                }
            }
        });
    }

    /**
     * Stores both ends and updates the label. If either is empty it shows the select-date
     * placeholder in gray; otherwise each yyyy-MM-dd HH:mm value is reformatted to yyyy/MM/dd,
     * dropping the time, and the two are joined with " - ". Text that does not parse is shown
     * unchanged in the same joined form.
     */
    private void setDate(String startDate, String endDate) {
        Timber.e("setDate s " + startDate + " e " + endDate);
        this.startDate = startDate;
        this.endDate = endDate;
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(this.endDate)) {
            tvSelectDate.setTextColor(ContextCompat.getColor(context, R.color.gray_0_v));
            tvSelectDate.setText(R.string.title_select_date);
        } else {
            try {
                // SimpleDateFormat parses leniently by default, so out-of-range fields roll over
                // rather than throw; only text not matching the pattern reaches the catch.
                SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Calendar cStart = Calendar.getInstance();
                cStart.setTime(inputDateFormat.parse(this.startDate));
                Calendar cEnd = Calendar.getInstance();
                cEnd.setTime(inputDateFormat.parse(this.endDate));
                SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
                String startDateOutput = df.format(cStart.getTime());
                String endDateOutput = df.format(cEnd.getTime());
                tvSelectDate.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                tvSelectDate.setText(startDateOutput + " - " + endDateOutput);
            } catch (ParseException e) {
                e.printStackTrace();
                tvSelectDate.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                tvSelectDate.setText(this.startDate + " - " + this.endDate);
            }
        }
    }

    /**
     * A button's listener fires only when its state actually flips, so this also removes the
     * matching types from jobTypeList.
     */
    private void uncheckedAllToggle() {
        tbB2C.setChecked(false);
        tbB2B.setChecked(false);
        tbT4B.setChecked(false);
    }

    /**
     * Resets every part of the filter in the views and fields. The list is cleared in place, so a
     * list passed into showDialog is emptied too, and is then replaced by a new empty one; the
     * range becomes empty strings, not null.
     */
    private void clearFilter() {
        etBookingNumber.setText("");
        if (jobTypeList != null) {
            jobTypeList.clear();
            jobTypeList = new ArrayList<>();
        }
        uncheckedAllToggle();
        setDate("", "");
        groupClearFilter.setVisibility(View.INVISIBLE);
    }

    /**
     * Dismisses the sheet if it is showing; a NullPointerException raised on the way is printed
     * and swallowed.
     */
    public void removeDialog() {
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * onContinue receives the booking number as typed, possibly empty, the selected job types, and
     * the start and end strings, which are empty when no range is set.
     */
    public interface DialogFilterCallback {
        void onContinue(String bookingId, ArrayList<String> jobTypeList, String startDate, String endDate);
    }
}
