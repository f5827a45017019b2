package com.calvito.calvito.ApiService;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.calvito.calvito.BuildConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App-wide helpers: the persisted settings (the app's default SharedPreferences), the date texts
 * the lists show, and a few small actions (dialer, WhatsApp, file bytes).
 *
 * Dates from the API come as "yyyy-MM-dd HH:mm:ss" (the ...FromStringFormat helpers) or as
 * "yyyy-MM-dd" (the ...Format2 and ...DetailAttendance helpers). Month names are Indonesian. A null
 * or unparsable date gives "".
 */
public class AppUtil {

    private static final Locale INDONESIA = new Locale("in", "ID");
    private static final String API_DATETIME = "yyyy-MM-dd HH:mm:ss";
    private static final String API_DATE = "yyyy-MM-dd";

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getSetting(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static boolean getSetting(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static int getSetting(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static void setSetting(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void setSetting(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void setSetting(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * The tenant this build is made for, which the registration pages send before anyone is
     * logged in. Each build type of the app is one tenant.
     */
    public static String getTenantCode() {
        return BuildConfig.BUILD_TYPE;
    }

    /**
     * Two digits for a month or day number, e.g. 5 gives "05" and 12 gives "12".
     */
    public static String addZeroToMonth(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    public static String replaceNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void phoneCall(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens a WhatsApp chat with the number. WhatsApp wants the international form, so the
     * Indonesian trunk prefix is replaced: "0812-345" and "+62812345" both become "62812345".
     */
    public static void whatsappMessage(Context context, String phoneNumber) {
        String number = phoneNumber.replaceAll("[^0-9]", "");
        if (number.startsWith("0")) {
            number = "62" + number.substring(1);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static byte[] FiletoByteArray(File file) {
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream inputStream = new FileInputStream(file)) {
            int offset = 0;
            int read;
            while (offset < bytes.length && (read = inputStream.read(bytes, offset, bytes.length - offset)) > 0) {
                offset += read;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return bytes;
    }

    private static String reformat(String date, String fromPattern, String toPattern) {
        if (date == null) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat(fromPattern, INDONESIA).parse(date);
            return new SimpleDateFormat(toPattern, INDONESIA).format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** "2024-01-05 14:30:00" gives "05". */
    public static String getDateFromStringFormat(String date) {
        return reformat(date, API_DATETIME, "dd");
    }

    /** "2024-01-05 14:30:00" gives "Januari". */
    public static String getMonthFromStringFormat(String date) {
        return reformat(date, API_DATETIME, "MMMM");
    }

    /** "2024-01-05 14:30:00" gives "Jan". */
    public static String getMonthFromStringFormatMMM(String date) {
        return reformat(date, API_DATETIME, "MMM");
    }

    /** "2024-01-05 14:30:00" gives "2024". */
    public static String getYearFromStringFormat(String date) {
        return reformat(date, API_DATETIME, "yyyy");
    }

    /** "2024-01-05 14:30:45" gives "14:30". */
    public static String getHourFromStringFormat(String date) {
        return reformat(date, API_DATETIME, "HH:mm");
    }

    /** "2024-01-05 14:30:45" gives "14:30:45", as the attendance screens show times. */
    public static String getTimeFromStringFormat(String date) {
        return reformat(date, API_DATETIME, "HH:mm:ss");
    }

    /** "2024-01-05 14:30:45" gives "14:30". */
    public static String getSimpleHourtimeFromStringFormat(String date) {
        return reformat(date, API_DATETIME, "HH:mm");
    }

    /** "2024-01-05 14:30:00" gives "05 Januari 2024". */
    public static String getSimpleDatetimeFromStringFormat(String date) {
        return reformat(date, API_DATETIME, "dd MMMM yyyy");
    }

    /** The search date "2024-01-05" gives "05 Januari 2024". */
    public static String getSimpleDatetimeFromStringFormat2(String date) {
        return reformat(date, API_DATE, "dd MMMM yyyy");
    }

    /** "2024-01-05 14:30:00" gives "05 Jan 2024". */
    public static String getSimpleDatetimeFromStringFormat3(String date) {
        return reformat(date, API_DATETIME, "dd MMM yyyy");
    }

    /** "2024-01-05 14:30:00" gives "05 Januari 2024 14:30". */
    public static String getLengkapDatetimeFromStringFormat(String date) {
        return reformat(date, API_DATETIME, "dd MMMM yyyy HH:mm");
    }

    /** "2024-01-05 14:30:00" gives "05 Jan 2024 14:30". */
    public static String getLengkapDatetimeFromStringFormatMMM(String date) {
        return reformat(date, API_DATETIME, "dd MMM yyyy HH:mm");
    }

    /**
     * The month search date "2024-01" gives "Januari 2024". A day search date such as
     * "2024-01-05" gives its month as well.
     */
    public static String getMonthYearFromStringFormat(String date) {
        return reformat(date, "yyyy-MM", "MMMM yyyy");
    }

    /** "2024-01-05" gives "Januari 2024", the month header of the permission lists. */
    public static String getMonthYearFromStringFormatMMMMYYY(String date) {
        return reformat(date, API_DATE, "MMMM yyyy");
    }

    /** "2024-01-05" (a datetime is read by its date) gives "05". */
    public static String getDateFromStringFormat2(String date) {
        return reformat(date, API_DATE, "dd");
    }

    /**
     * "2024-01-05" gives "Jan": the same short month that the lists built with
     * getMonthFromStringFormatMMM show in the same adapter.
     */
    public static String getMonthFromStringFormat2(String date) {
        return reformat(date, API_DATE, "MMM");
    }

    /** "2024-01-05" gives "2024". */
    public static String getYearFromStringFormat2(String date) {
        return reformat(date, API_DATE, "yyyy");
    }

    /** The attendance day "2024-01-05" gives "05". */
    public static String getDateFromStringDetailAttendance(String date) {
        return reformat(date, API_DATE, "dd");
    }

    /** The attendance day "2024-01-05" gives "Januari". */
    public static String getMonthFromStringDetailAttendance(String date) {
        return reformat(date, API_DATE, "MMMM");
    }

    /** The attendance day "2024-01-05" gives "2024". */
    public static String getYearFromStringDetailAttendance(String date) {
        return reformat(date, API_DATE, "yyyy");
    }
}
