/*
 * Stand-in for org.videolan.android:libvlc-all (its native player cannot load under Robolectric):
 * helpers for Android types.
 */
package org.videolan.libvlc.util;

import android.net.Uri;

public final class AndroidUtil {

    private AndroidUtil() {
    }

    /** The Uri of a location such as rtsp://host/stream. */
    public static Uri LocationToUri(String location) {
        return Uri.parse(location);
    }
}
