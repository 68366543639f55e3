/*
 * Small stand-in for the CalendarDateRangePicker library (com.archit.calendardaterangepicker), which no registry serves.
 * It has only the members the app calls: a view that shows one month, moves between months and lets the user
 * pick a start date and then an end date, telling the CalendarListener.
 */
package com.archit.calendardaterangepicker.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateRangeCalendarView extends LinearLayout {

    private static final int SELECTED_COLOR = 0xFF2E7D32;
    private static final int RANGE_COLOR = 0xFFC8E6C9;

    private final ImageView navLeft;
    private final ImageView navRight;
    private final TextView tvMonth;
    private final TextView[] cells = new TextView[42];
    private final Calendar currentMonth = Calendar.getInstance();
    private Calendar startDate;
    private Calendar endDate;
    private CalendarListener listener;

    /**
     * Passes attrs only to LinearLayout. The library's view also reads its own styling attributes,
     * such as colours, from attrs, which this stub ignores, so the colours are always the fixed
     * ones above.
     */
    public DateRangeCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int cellHeight = (int) (40 * getResources().getDisplayMetrics().density);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        navLeft = new ImageView(context);
        navRight = new ImageView(context);
        tvMonth = new TextView(context);
        tvMonth.setGravity(Gravity.CENTER);
        tvMonth.setTypeface(null, Typeface.BOLD);
        header.addView(navLeft, new LayoutParams(cellHeight, cellHeight));
        header.addView(tvMonth, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(navRight, new LayoutParams(cellHeight, cellHeight));
        addView(header);
        navLeft.setOnClickListener(v -> moveMonth(-1));
        navRight.setOnClickListener(v -> moveMonth(1));

        LinearLayout weekDays = new LinearLayout(context);
        String[] names = {"S", "M", "T", "W", "T", "F", "S"};
        for (String name : names) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            weekDays.addView(tv, new LayoutParams(0, cellHeight, 1));
        }
        addView(weekDays);

        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cells[row * 7 + col] = cell;
                week.addView(cell, new LayoutParams(0, cellHeight, 1));
            }
            addView(week);
        }
        currentMonth.set(Calendar.DAY_OF_MONTH, 1);
        render();
    }

    public void setNavLeftImage(Drawable drawable) {
        navLeft.setImageDrawable(drawable);
    }

    public void setNavRightImage(Drawable drawable) {
        navRight.setImageDrawable(drawable);
    }

    public void setCalendarListener(CalendarListener listener) {
        this.listener = listener;
    }

    public void setSelectedDateRange(Calendar start, Calendar end) {
        startDate = dayOf(start);
        endDate = dayOf(end);
        render();
    }

    public void setCurrentMonth(Calendar calendar) {
        currentMonth.setTimeInMillis(dayOf(calendar).getTimeInMillis());
        currentMonth.set(Calendar.DAY_OF_MONTH, 1);
        render();
    }

    private void moveMonth(int amount) {
        currentMonth.add(Calendar.MONTH, amount);
        render();
    }

    private static Calendar dayOf(Calendar calendar) {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return day;
    }

    private void onDayClicked(Calendar day) {
        if (startDate == null || endDate != null || day.before(startDate)) {
            startDate = day;
            endDate = null;
            render();
            if (listener != null) listener.onFirstDateSelected((Calendar) day.clone());
        } else {
            endDate = day;
            render();
            if (listener != null) listener.onDateRangeSelected((Calendar) startDate.clone(), (Calendar) day.clone());
        }
    }

    private void render() {
        tvMonth.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(currentMonth.getTime()));
        int offset = currentMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int daysInMonth = currentMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int dayNumber = i - offset + 1;
            if (dayNumber < 1 || dayNumber > daysInMonth) {
                cell.setText("");
                cell.setBackgroundColor(Color.TRANSPARENT);
                cell.setOnClickListener(null);
                cell.setClickable(false);
                continue;
            }
            final Calendar day = dayOf(currentMonth);
            day.set(Calendar.DAY_OF_MONTH, dayNumber);
            cell.setText(String.valueOf(dayNumber));
            boolean isEdge = day.equals(startDate) || day.equals(endDate);
            boolean inRange = startDate != null && endDate != null && day.after(startDate) && day.before(endDate);
            cell.setBackgroundColor(isEdge ? SELECTED_COLOR : inRange ? RANGE_COLOR : Color.TRANSPARENT);
            cell.setTextColor(isEdge ? Color.WHITE : Color.BLACK);
            cell.setOnClickListener(v -> onDayClicked(day));
        }
    }
}
