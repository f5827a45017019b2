/*
 * Builds and shows, over the given Activity, a warning dialog whose body is the inflated
 * dialog_choose_app layout with the caller's message text set on it.
 */
package com.calvito.calvito.Absensi.Dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.calvito.calvito.R;

public class ForceAttendanceInDialog {

    public static void attendanceInDialog(Activity ctx, String msg) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ctx);
        LayoutInflater inflater = ctx.getLayoutInflater();
        int dialogLayout = R.layout.dialog_choose_app;
        View dialogView = inflater.inflate(dialogLayout, null);
        dialogBuilder.setView(dialogView);
        // Back presses and outside taps do not close the dialog, and this builder adds no buttons.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setTitle(ctx.getResources().getString(R.string.warning));
        dialogBuilder.setMessage(msg);
        dialogBuilder.show();
    }
}
