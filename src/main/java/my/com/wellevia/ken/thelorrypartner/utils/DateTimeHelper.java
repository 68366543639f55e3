/*
 * Converts server timestamps into display strings and checks whether the current time falls within
 * thirty minutes of such a timestamp. The formatters show 24-hour time for the Indonesia country
 * code and 12-hour time with an AM/PM marker elsewhere, and print "-" instead of a time for an
 * immediate pickup. Each method builds its own SimpleDateFormat in the default time zone, so calls
 * share no state. A parse failure gives a fallback value rather than an exception.
 */
package my.com.wellevia.ken.thelorrypartner.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;

import timber.log.Timber;

public class DateTimeHelper {

    /**
     * Returns the date and time on two lines. Empty input, an unparseable string or a null country
     * code (the NullPointerException path) returns the raw string unchanged.
     */
    public static String getFormattedDateAndTimeNL(String rawDate, String countryCode, boolean isPickedUpNow) {
        if (!TextUtils.isEmpty(rawDate)) {
            try {
                SimpleDateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                SimpleDateFormat simpleTimeFormat;
                if (countryCode.equalsIgnoreCase(ConstantsV.COUNTRY_INDONESIA)) {
                    // "-" contains no pattern letter, so it is printed as it stands. For a raw
                    // time of 14:05:00 this branch prints "14:05" and the other branch prints
                    // "02:05PM".
                    String timeFormat = (isPickedUpNow) ? "-" : "HH:mm";
                    simpleTimeFormat = new SimpleDateFormat("dd/MM/yyyy\n" + timeFormat);
                } else {
                    String timeFormat = (isPickedUpNow) ? "-" : "hh:mmaa";
                    simpleTimeFormat = new SimpleDateFormat("dd/MM/yyyy\n" + timeFormat);
                }
                return simpleTimeFormat.format(sourceDateFormat.parse(rawDate));
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }
        }
        return rawDate;
    }

    /**
     * Keeps only day, month and year; the single "s" still parses two-digit seconds.
     */
    public static String getFormattedDate(String rawDate) {
        if (!TextUtils.isEmpty(rawDate)) {
            try {
                SimpleDateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:s");
                Date myDate = sourceDateFormat.parse(rawDate);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                return simpleDateFormat.format(myDate.getTime());
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }
        }
        return rawDate;
    }

    /**
     * Unlike the other formatters, failure gives an empty string rather than the raw input. The
     * parse runs before isPickedUpNow is checked, so an unparseable value gives "" even for an
     * immediate pickup.
     */
    public static String getFormattedTime(String rawDate, String countryCode, boolean isPickedUpNow) {
        if (!TextUtils.isEmpty(rawDate)) {
            try {
                SimpleDateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:s");
                Date myDate = sourceDateFormat.parse(rawDate);

                if (!isPickedUpNow) {
                    SimpleDateFormat simpleDateFormat;
                    if (countryCode.equalsIgnoreCase(ConstantsV.COUNTRY_INDONESIA)) {
                        simpleDateFormat = new SimpleDateFormat("HH:mm");
                    } else {
                        simpleDateFormat = new SimpleDateFormat("hh:mmaa");
                    }
                    return simpleDateFormat.format(myDate.getTime());
                } else {
                    return "-";
                }
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Removing spaces lets both "02:05 PM" and "02:05PM" match "hh:mmaa", giving "14:05". The
     * AM/PM text must match the default locale's markers; otherwise the input comes back
     * unchanged.
     */
    public static String convert12To24Hours(String targetValue) {
        Timber.d("convert12To24Hours %s", targetValue);
        try {
            String timeTrimmed = targetValue.replace(" ", "");
            Timber.e("timeTrimmed %s", timeTrimmed);
            SimpleDateFormat sourceDateFormat = new SimpleDateFormat("hh:mmaa");
            SimpleDateFormat targetDateFormat = new SimpleDateFormat("HH:mm");
            Date date = sourceDateFormat.parse(timeTrimmed);
            return targetDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return targetValue;
    }

    /**
     * Returns true when the current time lies within thirty minutes either side of serverDate,
     * bounds included. The times are compared as formatted "yyyy-MM-dd HH:mm:ss" strings, which
     * sort in time order, at whole-second precision. A parse failure skips both checks and also
     * returns true.
     */
    public static boolean checkTime(String serverDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Calendar plus30MinsCal = Calendar.getInstance();
            plus30MinsCal.setTime(format.parse(serverDate));
            plus30MinsCal.add(Calendar.MINUTE, 30);
            String plus30Mins = format.format(plus30MinsCal.getTime());

            String currentTime = format.format(Calendar.getInstance().getTime());
            //if current date is more than 30 mins
            if (currentTime.compareTo(plus30Mins) > 0) {
                return false;
            }

            Calendar minus30MinsCal = Calendar.getInstance();
            minus30MinsCal.setTime(format.parse(serverDate));
            minus30MinsCal.add(Calendar.MINUTE, -30);
            String minus30Mins = format.format(minus30MinsCal.getTime());

            // For a server time of 10:00:00 the bounds are 09:30:00 and 10:30:00. At exactly
            // either bound compareTo gives 0, so true is still returned.
            if (currentTime.compareTo(minus30Mins) < 0) {
                return false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Check if the current time is more than 30mins after the given date time
     *
     * @param serverDate target date to compare with
     * @return {@code true} if Diff is more than 30mins
     */
    public boolean isMoreThanThirtyMins(String serverDate) {
        Timber.d("isMoreThanThirtyMins Checking.... ");
        // Expects day-first input, unlike checkTime. An unparseable string gives false.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        try {
            Calendar mCal = Calendar.getInstance();
            mCal.setTime(format.parse(serverDate));
            mCal.add(Calendar.MINUTE, 30);

            // If current date is more than 30 mins
            return Calendar.getInstance().after(mCal);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Uses the same window as checkTime, but with day-first input and exclusive bounds. Exactly
     * thirty minutes before or after returns false, as does a parse failure. The Calendar
     * comparison keeps milliseconds; the formatted strings are only logged.
     */
    public boolean inAcceptableTime(String serverDate) {
        Log.e("e", "inAcceptable Time " + serverDate);
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        try {
            Log.e("e", "OriPickUpTime " + serverDate);

            Calendar minusCal = Calendar.getInstance();
            minusCal.setTime(format.parse(serverDate));
            minusCal.add(Calendar.MINUTE, -30);
            String minPickupTime = format.format(minusCal.getTime());
            Log.e("e", "minPickupTime " + minPickupTime);


            Calendar mCal = Calendar.getInstance();
            mCal.setTime(format.parse(serverDate));
            mCal.add(Calendar.MINUTE, 30);
            String maxPickupTime = format.format(mCal.getTime());
            Log.e("e", "maxPickupTime " + maxPickupTime);


            Calendar now = Calendar.getInstance();
            if (now.after(minusCal) && now.before(mCal)) {
                Log.e("e", "Current is between min date time and max date time");
                return true;
            } else {
                Log.e("e", "Current is not in between min and max time.");
                return false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }
}
