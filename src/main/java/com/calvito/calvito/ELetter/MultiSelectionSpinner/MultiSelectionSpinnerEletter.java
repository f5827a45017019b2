package com.calvito.calvito.ELetter.MultiSelectionSpinner;

import android.content.Context;
import android.util.AttributeSet;

import com.calvito.calvito.Instruksi.Adapter.MultiSelectionSpinner;

/**
 * The e-letter recipient picker: the same multi-choice spinner as the instruction screens use.
 */
public class MultiSelectionSpinnerEletter extends MultiSelectionSpinner {

    public MultiSelectionSpinnerEletter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
