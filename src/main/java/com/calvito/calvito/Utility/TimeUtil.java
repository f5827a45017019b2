/*
 * Formats a minute count as an hours-and-minutes label for display.
 */
package com.calvito.calvito.Utility;

public class TimeUtil {

    /**
     * 125 gives "2 jam" and "5 menit" on two lines, 120 gives "2 jam" followed by a trailing
     * newline, 45 gives "45 menit", and zero or negative input gives "-".
     */
    public static String MinutesToHoursMinutesString(int inMinutes)
    {
        if (inMinutes>0) {
            int hours = inMinutes / 60; //since both are ints, you get an int
            int minutes = inMinutes % 60;

            StringBuilder stringBuilder = new StringBuilder();

            if (hours > 0)
                stringBuilder.append(hours).append(" jam\n");

            if (minutes > 0)
                stringBuilder.append(minutes).append(" menit");


            return stringBuilder.toString();
        }

        return "-";
    }

}
