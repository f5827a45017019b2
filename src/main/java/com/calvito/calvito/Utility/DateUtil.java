package com.calvito.calvito.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date text conversions between the API's formats and the ones the screens show, with Indonesian
 * month names.
 */
public class DateUtil {

    private static final Locale INDONESIA = new Locale("in", "ID");

    /**
     * Rewrites date from one SimpleDateFormat pattern to another, e.g. "2024-01-05" from
     * "yyyy-MM-dd" to "dd-MM-yyyy" gives "05-01-2024". A null or unparsable date is returned
     * unchanged.
     */
    public static String convertStringDateToAnotherStringDate(String date, String fromPattern, String toPattern) {
        if (date == null) {
            return null;
        }
        try {
            Date parsed = new SimpleDateFormat(fromPattern, INDONESIA).parse(date);
            return new SimpleDateFormat(toPattern, INDONESIA).format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * True when the "yyyy-MM-dd" date falls in the month named by monthYear, the "MMMM yyyy" text
     * of AppUtil.getMonthYearFromStringFormatMMMMYYY (case ignored). An unparsable date throws.
     */
    public static boolean isSameMonthyyyyMMddWithMMMYYYY(String date, String monthYear) throws ParseException {
        Date parsed = new SimpleDateFormat("yyyy-MM-dd", INDONESIA).parse(date);
        return new SimpleDateFormat("MMMM yyyy", INDONESIA).format(parsed).equalsIgnoreCase(monthYear);
    }

    /**
     * The server's "yyyy-MM-dd HH:mm:ss" timestamp, which is in UTC, as "dd MMM yyyy HH:mm" in the
     * device's time zone. A null or unparsable value is returned unchanged.
     */
    public static String toLocalDate(String utcDateTime) {
        if (utcDateTime == null) {
            return null;
        }
        try {
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", INDONESIA);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat local = new SimpleDateFormat("dd MMM yyyy HH:mm", INDONESIA);
            local.setTimeZone(TimeZone.getDefault());
            return local.format(utc.parse(utcDateTime));
        } catch (ParseException e) {
            e.printStackTrace();
            return utcDateTime;
        }
    }
}
