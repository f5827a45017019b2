package com.calvito.calvito.barcode_reader;

import android.content.Context;
import android.content.Intent;

/**
 * The QR scanner under the name the offline patrol list uses: its launch intent opens
 * BarcodeReaderVer2Activity. The camera stand-in has no focus or flash to set.
 */
public class BarcodeReaderActivity {

    public static Intent getLaunchIntent(Context context, boolean autoFocus, boolean useFlash) {
        return new Intent(context, BarcodeReaderVer2Activity.class);
    }
}
