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
    private int references = 1;

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    public void addOption(String option) {
        options.add(option);
    }

    public void setHWDecoderEnabled(boolean enabled, boolean force) {
        this.hardwareDecoding = enabled;
    }

    /** Drops one reference: the creator's, or a player's that took it with setMedia. */
    public void release() {
        if (references > 0) {
            references--;
        }
    }

    void retain() {
        references++;
    }

    boolean isReleased() {
        return references == 0;
    }
}
