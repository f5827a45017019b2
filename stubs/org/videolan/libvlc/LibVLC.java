/*
 * Stand-in for org.videolan.android:libvlc-all (its native player cannot load under Robolectric):
 * the player library's instance; it renders nothing.
 */
package org.videolan.libvlc;

import android.content.Context;

public class LibVLC {

    final Context context;
    boolean released;

    public LibVLC(Context context) {
        this.context = context.getApplicationContext();
    }

    /** A released instance plays nothing more. */
    public void release() {
        released = true;
    }
}
