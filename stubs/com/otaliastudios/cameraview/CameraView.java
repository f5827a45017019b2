/*
 * Stand-in for com.otaliastudios:cameraview (needs a camera, which Robolectric lacks): a
 * FrameLayout whose camera opens while its lifecycle owner is resumed. takePicture hands the
 * listeners a plain picture, a JPEG of one grey colour, on the main thread.
 */
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    private static final int PICTURE_WIDTH = 640;
    private static final int PICTURE_HEIGHT = 480;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<CameraListener> listeners = new ArrayList<>();
    private boolean opened;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Opens the camera when the owner resumes, closes it when the owner pauses. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME && !opened) {
                opened = true;
                CameraOptions options = new CameraOptions();
                for (CameraListener listener : new ArrayList<>(listeners)) {
                    mainHandler.post(() -> listener.onCameraOpened(options));
                }
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                opened = false;
            }
        });
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    /** Takes a picture while the camera is open; a closed camera takes none. */
    public void takePicture() {
        if (!opened) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(PICTURE_WIDTH, PICTURE_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        bitmap.recycle();
        PictureResult result = new PictureResult(jpeg.toByteArray(), 0);
        for (CameraListener listener : new ArrayList<>(listeners)) {
            mainHandler.post(() -> {
                listener.onPictureShutter();
                listener.onPictureTaken(result);
            });
        }
    }
}
