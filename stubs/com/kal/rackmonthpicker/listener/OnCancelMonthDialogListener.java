/*
 * Stand-in for the RackMonthPicker library (not served): told that the negative button was
 * pressed.
 */
package com.kal.rackmonthpicker.listener;

import android.app.AlertDialog;

public interface OnCancelMonthDialogListener {

    void onCancel(AlertDialog dialog);
}
