/*
 * Small stand-in for the CalendarDateRangePicker library (com.archit.calendardaterangepicker), which no registry serves.
 * Listener told of the dates picked in DateRangeCalendarView.
 */
package com.archit.calendardaterangepicker.customviews;

import java.util.Calendar;

public interface CalendarListener {
    void onFirstDateSelected(Calendar startDate);

    void onDateRangeSelected(Calendar startDate, Calendar endDate);
}
