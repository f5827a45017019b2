/*
 * Stand-in for org.videolan.android:libvlc-all (its native player cannot load under Robolectric):
 * the player's video output.
 */
package org.videolan.libvlc;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public interface IVLCVout {

    void setVideoView(SurfaceView videoView);

    void setVideoSurface(Surface surface, SurfaceHolder surfaceHolder);

    void setWindowSize(int width, int height);

    void addCallback(Callback callback);

    void attachViews();

    void detachViews();

    interface Callback {
        void onSurfacesCreated(IVLCVout vlcVout);

        void onSurfacesDestroyed(IVLCVout vlcVout);
    }
}
