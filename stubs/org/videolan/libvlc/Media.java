/*
 * Stand-in for org.videolan.android:libvlc-all (its native player cannot load under Robolectric):
 * a stream to play, with its options.
 */
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Media {

    private final Uri uri;
    private final List<String> options = new ArrayList<>();
    private boolean hardwareDecoding;
    private boolean released;

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    public void addOption(String option) {
        options.add(option);
    }

    public void setHWDecoderEnabled(boolean enabled, boolean force) {
        this.hardwareDecoding = enabled;
    }

    public void release() {
        released = true;
    }

    boolean isReleased() {
        return released;
    }
}
