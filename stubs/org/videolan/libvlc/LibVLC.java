/*
 * Stand-in for org.videolan.android:libvlc-all (its native player cannot load under Robolectric):
 * the player library's instance; it renders nothing.
 */
package org.videolan.libvlc;

import android.content.Context;

public class LibVLC {

    final Context context;

    public LibVLC(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Nothing native is held by the stand-in, so there is nothing to free. */
    public void release() {
    }
}
