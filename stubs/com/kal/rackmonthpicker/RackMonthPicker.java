/*
 * Stand-in for the RackMonthPicker library (not served): a dialog to pick a month and a year,
 * starting at the current month. The positive button reports the month (1 to 12), its first and
 * last day, the year and the month's short name.
 */
package com.kal.rackmonthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.kal.rackmonthpicker.listener.DateMonthDialogListener;
import com.kal.rackmonthpicker.listener.OnCancelMonthDialogListener;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

public class RackMonthPicker {

    private final Context context;
    private final String[] monthNames = Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12);
    private DateMonthDialogListener positiveListener;
    private OnCancelMonthDialogListener negativeListener;
    private String negativeText;
    private Integer color;
    private AlertDialog dialog;

    public RackMonthPicker(Context context) {
        this.context = context;
    }

    public RackMonthPicker setPositiveButton(DateMonthDialogListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public RackMonthPicker setNegativeButton(OnCancelMonthDialogListener listener) {
        this.negativeListener = listener;
        return this;
    }

    public RackMonthPicker setNegativeText(String text) {
        this.negativeText = text;
        return this;
    }

    /** The colour of the dialog's buttons. */
    public RackMonthPicker setColorTheme(int color) {
        this.color = color;
        return this;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        NumberPicker month = new NumberPicker(context);
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setDisplayedValues(monthNames);
        month.setValue(now.get(Calendar.MONTH) + 1);
        NumberPicker year = new NumberPicker(context);
        year.setMinValue(1900);
        year.setMaxValue(2100);
        year.setValue(now.get(Calendar.YEAR));
        LinearLayout layout = new LinearLayout(context);
        layout.addView(month);
        layout.addView(year);

        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (positiveListener != null) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(year.getValue(), month.getValue() - 1, 1);
                        positiveListener.onDateMonth(month.getValue(), 1,
                                picked.getActualMaximum(Calendar.DAY_OF_MONTH), year.getValue(),
                                monthNames[month.getValue() - 1]);
                    }
                })
                .setNegativeButton(negativeText != null ? negativeText : context.getString(android.R.string.cancel), (d, which) -> {
                    if (negativeListener != null) {
                        negativeListener.onCancel(dialog);
                    }
                })
                .create();
        dialog.show();
        if (color != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
