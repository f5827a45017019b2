package com.calvito.calvito.Instruksi.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner for picking several receivers at once: a tap opens a dialog with a check box per
 * item, and the spinner shows the ticked names joined by commas. Ticking or unticking "Semua" does
 * the same to every item. setItems keeps the ticks of names that are still listed; clearSelection
 * removes them all.
 */
public class MultiSelectionSpinner extends Spinner implements DialogInterface.OnMultiChoiceClickListener {

    private final ArrayAdapter<String> displayAdapter;
    private String[] items = new String[0];
    private boolean[] selection = new boolean[0];

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        displayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        super.setAdapter(displayAdapter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        selection[which] = isChecked;
        if ("Semua".equals(items[which])) {
            for (int i = 0; i < selection.length; i++) {
                selection[i] = isChecked;
                ((AlertDialog) dialog).getListView().setItemChecked(i, isChecked);
            }
        }
        refreshDisplay();
    }

    @Override
    public boolean performClick() {
        if (items.length > 0) {
            new AlertDialog.Builder(getContext())
                    .setMultiChoiceItems(items, selection, this)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
        return true;
    }

    public void setItems(List<String> newItems) {
        List<String> selected = getSelectedStrings();
        items = newItems.toArray(new String[0]);
        selection = new boolean[items.length];
        for (int i = 0; i < items.length; i++) {
            selection[i] = selected.contains(items[i]);
        }
        refreshDisplay();
    }

    /**
     * Ticks only the item at index, as when the receiver is fixed to one person.
     */
    @Override
    public void setSelection(int index) {
        for (int i = 0; i < selection.length; i++) {
            selection[i] = i == index;
        }
        refreshDisplay();
    }

    public void clearSelection() {
        for (int i = 0; i < selection.length; i++) {
            selection[i] = false;
        }
        refreshDisplay();
    }

    /**
     * A new list of the ticked names, in list order.
     */
    public List<String> getSelectedStrings() {
        List<String> selected = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            if (selection[i]) {
                selected.add(items[i]);
            }
        }
        return selected;
    }

    private void refreshDisplay() {
        displayAdapter.clear();
        displayAdapter.add(TextUtils.join(", ", getSelectedStrings()));
        super.setSelection(0);
    }
}
