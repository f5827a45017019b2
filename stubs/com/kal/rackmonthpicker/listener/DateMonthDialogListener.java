/* Stand-in for the RackMonthPicker library (not served): told the month picked (1 to 12). */
package com.kal.rackmonthpicker.listener;

public interface DateMonthDialogListener {

    void onDateMonth(int month, int startDate, int endDate, int year, String monthLabel);
}
