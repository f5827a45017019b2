/*
 * Checks AppUtil's preference helpers against the Robolectric application context, and its
 * formatters that turn server date strings into Indonesian text. Missing or unparseable input is
 * expected to give an empty string rather than an exception.
 */
package com.calvito.calvito.ApiService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings and the date rules that every list and detail screen shows its dates by. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {

    @Test
    public void settingsKeepTheirTypeAndFallBackToTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing is stored yet, so the given default comes back.
        assertEquals("0", AppUtil.getSetting(context, "isLogin", "0"));
        AppUtil.setSetting(context, "isLogin", "1");
        AppUtil.setSetting(context, "hasPanic", true);
        // Values of three types go under three keys, and each is read back with a default of its
        // own type.
        AppUtil.setSetting(context, "absenNotification", 3);
        assertEquals("1", AppUtil.getSetting(context, "isLogin", "0"));
        assertEquals(3, AppUtil.getSetting(context, "absenNotification", 0));
        // hasCheckPanic was never written, so its false default returns even though hasPanic was
        // set to true under another key.
        assertFalse(AppUtil.getSetting(context, "hasCheckPanic", false));
    }

    @Test
    public void serverDatesAreShownInIndonesian() {
        String at = "2024-01-05 14:30:45";
        assertEquals("05", AppUtil.getDateFromStringFormat(at));
        assertEquals("Januari", AppUtil.getMonthFromStringFormat(at));
        assertEquals("14:30", AppUtil.getHourFromStringFormat(at));
        // Worked example: "2024-01-05 14:30:45" gives day "05", month "Januari", and "14:30" with
        // the seconds dropped.
        assertEquals("05 Januari 2024 14:30", AppUtil.getLengkapDatetimeFromStringFormat(at));
        assertEquals("Agustus 2024", AppUtil.getMonthYearFromStringFormat("2024-08"));
        // Only the month and year of a full date are kept: 2023-12-31 becomes "Desember 2023".
        assertEquals("Desember 2023", AppUtil.getMonthYearFromStringFormatMMMMYYY("2023-12-31"));
        // Single-digit months are padded to two digits, while 12 stays as it is.
        assertEquals("05", AppUtil.addZeroToMonth(5));
        assertEquals("12", AppUtil.addZeroToMonth(12));
    }

    @Test
    public void missingOrUnreadableDatesShowNothing() {
        assertEquals("", AppUtil.getSimpleDatetimeFromStringFormat(null));
        // Text that is not a date, such as "kemarin", yields "" like null does.
        assertEquals("", AppUtil.getDateFromStringFormat("kemarin"));
        assertEquals("", AppUtil.replaceNull(null));
    }
}
