/*
 * Stand-in for org.videolan.android:libvlc-all (its native player cannot load under Robolectric):
 * accepts media and reports its state changes (opening, playing, stopped) to the listener on the
 * main thread; nothing is decoded or drawn.
 */
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayer {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final VideoOutput videoOutput = new VideoOutput();
    private final LibVLC libVLC;
    private Media media;
    private EventListener listener;
    private boolean playing;

    public MediaPlayer(LibVLC libVLC) {
        this.libVLC = libVLC;
    }

    public static class Event {
        public static final int Opening = 0x102;
        public static final int Playing = 0x104;
        public static final int Stopped = 0x106;

        public final int type;

        Event(int type) {
            this.type = type;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    /** The player keeps its own reference to the media, so the caller may release its one. */
    public void setMedia(Media media) {
        media.retain();
        if (this.media != null) {
            this.media.release();
        }
        this.media = media;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    /** Plays the media unless there is none or it or the library instance was released. */
    public void play() {
        if (playing || media == null || media.isReleased() || libVLC.released) {
            return;
        }
        playing = true;
        report(Event.Opening);
        report(Event.Playing);
    }

    public void stop() {
        if (playing) {
            playing = false;
            report(Event.Stopped);
        }
    }

    /** Stops and lets go of the media; a released player plays nothing. */
    public void release() {
        stop();
        if (media != null) {
            media.release();
            media = null;
        }
    }

    public IVLCVout getVLCVout() {
        return videoOutput;
    }

    private void report(int type) {
        EventListener target = listener;
        if (target != null) {
            Event event = new Event(type);
            mainHandler.post(() -> target.onEvent(event));
        }
    }

    /** The video output: surfaces count as created while views are attached to a surface or view. */
    private static class VideoOutput implements IVLCVout {
        private final List<Callback> callbacks = new ArrayList<>();
        private SurfaceView videoView;
        private Surface surface;
        private int width;
        private int height;
        private boolean attached;

        @Override
        public void setVideoView(SurfaceView videoView) {
            this.videoView = videoView;
        }

        @Override
        public void setVideoSurface(Surface surface, SurfaceHolder holder) {
            this.surface = surface;
        }

        @Override
        public void setWindowSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public void addCallback(Callback callback) {
            callbacks.add(callback);
        }

        @Override
        public void attachViews() {
            if (attached || (videoView == null && surface == null)) {
                return;
            }
            attached = true;
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onSurfacesCreated(this);
            }
        }

        @Override
        public void detachViews() {
            if (!attached) {
                return;
            }
            attached = false;
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onSurfacesDestroyed(this);
            }
        }
    }
}
