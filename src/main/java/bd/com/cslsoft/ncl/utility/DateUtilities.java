/*
 * Parses date strings into Date or millisecond values, reformats them, and builds date ranges
 * relative to the current clock, using SimpleDateFormat and Calendar. There are no fields and
 * every method creates its own formatters, so calls share no state. Most formatters use Locale.US.
 * When parsing fails, most methods print the stack trace and return null, and a few return 0 or an
 * empty string. showEventsDate builds its windows from getFromTime and getToTime, with the period
 * chosen by a StaticValue type constant.
 */
package bd.com.cslsoft.ncl.utility;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and calculation helpers.
 */
public class DateUtilities {

    //Change any Date format to simple format: yyyy-MM-dd
    public static String getDesiredDateFormat(Date date) {
        // Formats only the date part. A Date on 5 April 2017 gives "2017-04-05" whatever its time
        // of day.
        DateFormat dateFormate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return dateFormate.format(date);
    }

    //Parses a date string with the given pattern, null if it cannot be parsed
    public static Date getDesiredDateFormat(String date, String pattern) {
        // DateFormat.parse reads only as much text as the pattern needs, so trailing text after a
        // match is accepted and ignored rather than rejected.
        DateFormat dateFormatInput = new SimpleDateFormat(pattern, Locale.US);
        try {
            return dateFormatInput.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns epoch milliseconds. A null input and an unparseable input both give 0, which is the
     * same value as the instant 1970-01-01 00:00 UTC.
     */
    public static long getDateTime(String dateTime, String pattern) {
        if (dateTime == null) {
            return 0;
        }
        DateFormat dateFormatInput = new SimpleDateFormat(pattern, Locale.US);
        try {
            Date d = dateFormatInput.parse(dateTime);
            return d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    //Get Voting time
    public static String getVottingTime(String startDate, String startTime, String endTime) {
        if (startDate == null || startTime == null || endTime == null) {
            return null;
        }
        // Parses a US-style date and two 12-hour times with seconds, then formats them without
        // seconds. For "04/05/2017", "09:00:00 AM" and "05:00:00 PM" the result is "05 Apr,
        // Wednesday 09:00 AM - 05:00 PM".
        DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        DateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a", Locale.US);
        DateFormat dateFormat2 = new SimpleDateFormat("dd MMM, EEEE", Locale.US);
        DateFormat timeFormat2 = new SimpleDateFormat("hh:mm a", Locale.US);

        try {
            Date sDate = dateFormat.parse(startDate);
            Date sTime = timeFormat.parse(startTime);
            Date eTime = timeFormat.parse(endTime);

            String date = dateFormat2.format(sDate);
            String votingTime = timeFormat2.format(sTime) + " - " + timeFormat2.format(eTime);

            return date + " " + votingTime;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    //Get Voting Result time
    public static String getVoteResultTime() {
        DateFormat dateFormat2 = new SimpleDateFormat("dd MMM, EEEE", Locale.US);
        DateFormat timeFormat2 = new SimpleDateFormat("hh:mm a", Locale.US);
        try {
            // Both parts come from the current clock, as day-month-weekday followed by a 12-hour
            // time.
            String str1 = dateFormat2.format(new Date());
            String str2 = timeFormat2.format(new Date());
            return str1 + " " + str2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //Increase or decrease year
    public static String increaseDecreaseYear(String year, boolean isIncrease) {
        Calendar c = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("yyyy", Locale.US);
        DateFormat dateFormat2 = new SimpleDateFormat("yyyy", Locale.US);
        try {
            // If parsing fails, the Calendar keeps the current date, so the current year plus or
            // minus one is returned instead of null. For example, "2017" with isIncrease true
            // gives "2018".
            Date date = dateFormat.parse(year);
            c.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (isIncrease == true) {
            c.set(Calendar.YEAR, c.get(Calendar.YEAR) + 1);
        } else {
            c.set(Calendar.YEAR, c.get(Calendar.YEAR) - 1);
        }
        return dateFormat2.format(c.getTime());
    }

    public static String getDesiredDateFormat(String date, String oldPattern, String desiredPattern) {
        // A null input gives "" but an unparseable input gives null, so callers must handle both
        // results.
        if (date == null) {
            return "";
        }
        DateFormat dateFormatInput = new SimpleDateFormat(oldPattern, Locale.US);
        DateFormat dateFormatOutput = new SimpleDateFormat(desiredPattern, Locale.US);
        try {
            Date d = dateFormatInput.parse(date);
            return dateFormatOutput.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    //Date six months back, as yyyy-MM-dd
    public static String findLast6Month() {
        DateFormat dateFormatOutput = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar c = Calendar.getInstance();
        // A negative month is normalised by Calendar, e.g. month 2 minus 6 rolls back into the
        // previous year. A day such as the 31st is clamped to the last day of the target month.
        c.add(Calendar.MONTH, -6);
        return dateFormatOutput.format(c.getTime());
    }

    //5-04-2017  23:11:59
    public static String getDesiredDateFormat(String date) {
        //dd-MM-yy
        DateFormat dateFormatInput = new SimpleDateFormat("dd-MM-yy", Locale.US);
        DateFormat dateFormatOutput = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            // Example: "5-04-2017  23:11:59" is read as day 5 and month 04. Four year digits are
            // taken literally as 2017, and the time is ignored, which gives "2017-04-05". A
            // two-digit year such as "17" is placed within the window of 80 years before and 20
            // years after now.
            Date d = dateFormatInput.parse(date);
            return dateFormatOutput.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    //5-4-2017  23:11:59
    public static String getDFddMMMyyy(String date) {
        //dd-MM-yy
        DateFormat dateFormatInput = new SimpleDateFormat("dd-MM-yy", Locale.US);
        DateFormat dateFormatOutput = new SimpleDateFormat("dd MMM", Locale.US);
        try {
            // The same parse as above, but the output keeps only day and short month, so
            // "5-4-2017" gives "05 Apr".
            Date d = dateFormatInput.parse(date);
            return dateFormatOutput.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    //Short day name, e.g. Wed
    public static String getWeekDay(String dob) {
        //dd-MM-yy
        DateFormat dateFormatInput = new SimpleDateFormat("dd-MM-yy", Locale.US);
        DateFormat getDay = new SimpleDateFormat("EE", Locale.US);
        try {
            // "05-04-17" parses to 5 April 2017, and "EE" gives the short English name "Wed".
            Date d = dateFormatInput.parse(dob);
            String day = getDay.format(d);
            return day;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static long get30MinuteIntervalTime(int hour, int min) {
        // Only hour and minute are replaced. Seconds and milliseconds keep the current clock's
        // values. An out-of-range value rolls over because Calendar is lenient, so hour 25 lands
        // at 01 the next day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        return calendar.getTimeInMillis();
    }

    //From: 05:32:32 AM || 03:23:23 PM, to: hh:mm a
    public static String getDFhhmma(String dob) {
        DateFormat dateFormatInput = new SimpleDateFormat("hh:mm:ss a", Locale.US);
        DateFormat getDay = new SimpleDateFormat("hh:mm a", Locale.US);
        try {
            // "03:23:23 PM" gives "03:23 PM". The seconds are dropped and not rounded.
            Date d = dateFormatInput.parse(dob);
            String day = getDay.format(d);
            return day;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getBirthDayForTitle(String inputDate) {
        if (inputDate == null) {
            return null;
        }
        // With no year in the input, parse() defaults to 1970, so the current year is set before
        // the weekday name is taken.
        DateFormat dateFormatInput = new SimpleDateFormat("dd-MM", Locale.US);
        DateFormat dayOfWeek = new SimpleDateFormat("EEEE", Locale.US);
        SimpleDateFormat date = new SimpleDateFormat("dd", Locale.US);
        SimpleDateFormat month = new SimpleDateFormat("MMMM", Locale.US);
        try {
            // Parsing is lenient and the year defaults to 1970, so "29-02" becomes 1 March. The
            // title then names 1 March.
            Date d = dateFormatInput.parse(inputDate);
            Calendar cal = Calendar.getInstance();
            int currentYear = cal.get(Calendar.YEAR);
            cal.setTime(d);
            cal.set(Calendar.YEAR, currentYear);
            String sDay = dayOfWeek.format(cal.getTime());
            // Day and month are read from the parsed date. Only the weekday needs the current year
            // set in cal.
            String sDate = date.format(d);
            String sMonth = month.format(d);
            return sDay + ", " + sDate + " " + sMonth;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    //05 Apr
    public static String getRequiredDateFormat(String date) {
        //dd-MM
        DateFormat dateFormatInput = new SimpleDateFormat("dd-MM", Locale.US);
        DateFormat dateFormatOutput = new SimpleDateFormat("dd MMM", Locale.US);
        try {
            // No year is read or shown. "05-04" gives "05 Apr".
            Date d = dateFormatInput.parse(date);
            return dateFormatOutput.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    //05 Mar 2018
    public static String getRequiredDateFormatForJoiningDate(String date) {
        //dd-MM-yyyy
        DateFormat dateFormatInput = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        DateFormat dateFormatOutput = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        try {
            // A four-digit year is required by the input pattern. "05-03-2018" gives "05 Mar
            // 2018".
            Date d = dateFormatInput.parse(date);
            return dateFormatOutput.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    //2017-04-18 17:34:33
    public static String getAbBannerUpdatedDate() {
        // Uses HH, the 24-hour clock, unlike the hh formats elsewhere in this class. A time of
        // 5:34 pm prints as 17:34:33.
        DateFormat dateFormatOutput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return dateFormatOutput.format(new Date());
    }

    public static String getBirthDayForDaily() {
        // Has the same MM-dd shape that getMMdd returns, so the two strings can be compared on
        // month and day alone.
        DateFormat dateFormatOutput = new SimpleDateFormat("MM-dd", Locale.US);
        return dateFormatOutput.format(new Date());
    }

    //1-04-2017  23:11:59 -> 04-01
    public static String getMMdd(String date) {
        //dd-MM-yy
        DateFormat dateFormatInput = new SimpleDateFormat("dd-MM-yy", Locale.US);
        DateFormat dateFormatOutput = new SimpleDateFormat("MM-dd", Locale.US);
        try {
            Date d = dateFormatInput.parse(date);
            return dateFormatOutput.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    //wednesday, 05 April
    public static String getBirthDayForDailyForTitle() {
        DateFormat dayOfWeek = new SimpleDateFormat("EEEE", Locale.US);
        SimpleDateFormat date = new SimpleDateFormat("dd", Locale.US);
        SimpleDateFormat month = new SimpleDateFormat("MMMM", Locale.US);

        Date d = new Date();
        String sDay = dayOfWeek.format(d);
        String sDate = date.format(d);
        String sMonth = month.format(d);
        return sDay + ", " + sDate + " " + sMonth;
    }

    public static String getBirthDayForWeekly() {
        DateFormat dateFormatOutput = new SimpleDateFormat("MM-dd", Locale.US);

        Calendar c = Calendar.getInstance();
        int currentWeek = c.get(Calendar.WEEK_OF_MONTH);
        // The weekday is kept while the week number grows by one, so the result is seven days
        // ahead. Lenient Calendar lets a week past the month's end roll into the next month.
        c.set(Calendar.WEEK_OF_MONTH, currentWeek + 1);

        return dateFormatOutput.format(c.getTime());
    }

    public static String getBirthDayForMonthly() {
        DateFormat dateFormatOutput = new SimpleDateFormat("MM-dd", Locale.US);

        Calendar c = Calendar.getInstance();
        // Month 11 plus 1 rolls into January of the next year. A day such as the 31st is clamped
        // to the last day of the next month.
        c.add(Calendar.MONTH, 1);

        return dateFormatOutput.format(c.getTime());
    }

    //April, 2017
    public static String getYearOfMonth(String date) {
        //dd-MM-yy
        DateFormat dateFormatInput = new SimpleDateFormat("dd-MM-yy", Locale.US);

        SimpleDateFormat month = new SimpleDateFormat("MMMM", Locale.US);
        SimpleDateFormat year = new SimpleDateFormat("yyyy", Locale.US);

        try {
            // Leading and trailing spaces are trimmed before parsing. "05-04-17 " gives "April,
            // 2017".
            Date d = dateFormatInput.parse(date.trim());

            String sMonth = month.format(d);
            String sYear = year.format(d);
            return sMonth + ", " + sYear;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    //2017
    public static String getYear(String date) {
        //dd-MM-yy
        DateFormat dateFormatInput = new SimpleDateFormat("dd-MM-yy", Locale.US);

        SimpleDateFormat year = new SimpleDateFormat("yyyy", Locale.US);

        try {
            // "05-04-17" gives "2017", because the two-digit year is widened by the century window
            // before formatting with yyyy.
            Date d = dateFormatInput.parse(date.trim());

            return year.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String[] getBirthdayDate(String status) throws ParseException {
        SimpleDateFormat outputFormat = null;
        String fromDate = null;
        String toDate = null;
        Calendar c = Calendar.getInstance();
        // Unlike the other formatters, this one uses the default locale.
        outputFormat = new SimpleDateFormat("dd-MM-yy");

        // A null status throws NullPointerException from equals. Any status other than the two
        // handled ones returns an array holding two nulls.
        if (status.equals("Weekly")) {
            // Calendar.getActualMinimum and getActualMaximum of DAY_OF_WEEK are SUNDAY (1) and
            // SATURDAY (7). The from and to values are therefore the Sunday and Saturday of the
            // current week, as the default Calendar places them.
            c.set(Calendar.DAY_OF_WEEK, c.getActualMinimum(Calendar.DAY_OF_WEEK));
            fromDate = outputFormat.format(c.getTime());

            c.set(Calendar.DAY_OF_WEEK, c.getActualMaximum(Calendar.DAY_OF_WEEK));
            toDate = outputFormat.format(c.getTime());
        } else if (status.equals("Monthly")) {
            // Gives the first and the last day of the current month. For example, in February 2017
            // that is 01-02-17 to 28-02-17.
            c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
            fromDate = outputFormat.format(c.getTime());

            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            toDate = outputFormat.format(c.getTime());
        }
        return new String[]{fromDate, toDate};
    }

    public static String[] showEventsDate(String status, int positionOffsite) throws ParseException {
        SimpleDateFormat outputFormat = null;
        String fromDate = null;
        String toDate = null;
        Calendar c = Calendar.getInstance();
        outputFormat = new SimpleDateFormat("dd-MM-yy", Locale.US);


        // Weekly windows follow each other without gaps. Offset 1 runs from today to today plus 7
        // days. Offset 2 runs from today plus 8 days (one week, then the extra day in getFromTime)
        // to today plus 14 days.
        if (status.equals("Weekly")) {
            if (positionOffsite == 1) {
                fromDate = outputFormat.format(c.getTime());
            } else {
                fromDate = outputFormat.format(getFromTime(StaticValue.WEEK, positionOffsite - 1));
            }
            toDate = outputFormat.format(getToTime(StaticValue.WEEK, positionOffsite));
        } else if (status.equals("Monthly")) {
            if (positionOffsite == 1) {
                c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
                fromDate = outputFormat.format(c.getTime());

                c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                toDate = outputFormat.format(c.getTime());
            } else {
                // Both ends are shifted by offset minus one months. Offset 2 therefore gives the
                // first to the last day of next month, continuing the current-month case above.
                fromDate = outputFormat.format(getFromTime(StaticValue.MONTH, positionOffsite - 1));

                toDate = outputFormat.format(getToTime(StaticValue.MONTH, positionOffsite - 1));
            }
        } else if (status.equals("Yearly")) {
            if (positionOffsite == 1) {
                c.set(Calendar.DAY_OF_YEAR, c.getActualMinimum(Calendar.DAY_OF_YEAR));
                fromDate = outputFormat.format(c.getTime());

                c.set(Calendar.DAY_OF_YEAR, c.getActualMaximum(Calendar.DAY_OF_YEAR));
                toDate = outputFormat.format(c.getTime());
            } else {
                // Offset 2 gives 1 January to 31 December of next year. Both ends use offset minus
                // one, as in the monthly case.
                fromDate = outputFormat.format(getFromTime(StaticValue.YEAR, positionOffsite - 1));

                toDate = outputFormat.format(getToTime(StaticValue.YEAR, positionOffsite - 1));
            }
        } else {
            // getFromTime with a YEAR type lands on the first day of that year, so the start is
            // the first day of the year three years ago.
            fromDate = outputFormat.format(getFromTime(StaticValue.YEAR, -3));
            // getToTime with a YEAR type lands on 31 December, so the range ends on the last day
            // of the year three years ahead.
            toDate = outputFormat.format(getToTime(StaticValue.YEAR, +3));
        }
        return new String[]{fromDate, toDate};
    }

    public static Date getTime(int one, int second) {
        Calendar c = Calendar.getInstance();
        // Moves today by the product of the two values in days. For example, (2, 7) gives 14 days
        // ahead and (-1, 7) gives 7 days back. The time of day is kept.
        c.add(Calendar.DAY_OF_MONTH, one * second);
        return c.getTime();
    }

    public static Date getFromTime(int type, int firstValue) {
        Calendar c1 = Calendar.getInstance();
        // The result keeps the current time of day. Only the date part changes. A type matching
        // none of the three constants returns the current moment unchanged.
        if (type == StaticValue.WEEK) {
            // Adding one WEEK_OF_MONTH moves the date 7 days, so firstValue 2 plus the extra day
            // gives today plus 15 days.
            c1.add(Calendar.WEEK_OF_MONTH, firstValue);
            c1.add(Calendar.DAY_OF_MONTH, 1);
        } else if (type == (StaticValue.MONTH)) {
            // The month is shifted with add(), which clamps the 31st to the target month. Only
            // then is the day set to 1.
            c1.add(Calendar.MONTH, firstValue);
            c1.set(Calendar.DAY_OF_MONTH, c1.getActualMinimum(Calendar.DAY_OF_MONTH));
        } else if (type == (StaticValue.YEAR)) {
            // Setting DAY_OF_YEAR to its minimum lands on 1 January of the shifted year.
            c1.set(Calendar.YEAR, c1.get(Calendar.YEAR) + firstValue);
            c1.set(Calendar.DAY_OF_YEAR, c1.getActualMinimum(Calendar.DAY_OF_YEAR));
        }

        return c1.getTime();
    }

    public static Date getToTime(int type, int secondValue) {
        Calendar c1 = Calendar.getInstance();
        if (type == (StaticValue.WEEK)) {
            c1.add(Calendar.WEEK_OF_MONTH, secondValue);
        } else if (type == (StaticValue.MONTH)) {
            // The month is shifted with add(), which clamps the 31st to the target month. Only
            // then is the day set to that month's last day.
            c1.add(Calendar.MONTH, secondValue);
            c1.set(Calendar.DAY_OF_MONTH, c1.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else if (type == (StaticValue.YEAR)) {
            c1.set(Calendar.YEAR, c1.get(Calendar.YEAR) + secondValue);
            // The actual maximum is 365 or 366, depending on whether the year is a leap year, so
            // this always lands on 31 December.
            c1.set(Calendar.DAY_OF_YEAR, c1.getActualMaximum(Calendar.DAY_OF_YEAR));
        }

        return c1.getTime();
    }

    //Today's date as yyyy-MM-dd
    public static String getToDayDate() {
        DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date currentDate = new Date();
        return outputFormat.format(currentDate);
    }

    /**
     * Copies the parsed day, month and year onto a Calendar set to now, so the result has the
     * parsed date with the current time of day. "05-04-2017" with "dd-MM-yyyy" gives 5 April 2017
     * at the present clock time. A parse failure returns null.
     */
    public Date getDate(String dateTxt, String format) {
        DateFormat formatter = new SimpleDateFormat(format, Locale.US);
        Date date = null;
        try {
            date = formatter.parse(dateTxt);
            DateFormat dayFormat = new SimpleDateFormat("dd", Locale.US);
            DateFormat monthFormat = new SimpleDateFormat("MM", Locale.US);
            DateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.US);
            int day = Integer.parseInt(dayFormat.format(date));
            int month = Integer.parseInt(monthFormat.format(date));
            int year = Integer.parseInt(yearFormat.format(date));
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            // Calendar months run from 0 to 11, so the parsed month value of 1 to 12 is lowered by
            // one.
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            System.out.println("send date:" + calendar.getTime());
            return calendar.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean isValidFromAndToDate(Date fromDate, Date toDate) {
        // Equal dates count as valid. A null toDate or fromDate throws NullPointerException from
        // compareTo.
        if (toDate.compareTo(fromDate) >= 0) {
            return true;
        } else {
            return false;
        }
    }
}
