package com.calvito.calvito.Utility.camera;

/**
 * The answer to a photo preview: isDone is true when the photo is kept, false when the user wants
 * to take it again.
 */
public interface CameraPreviewListener {
    void CameraPreviewCallback(boolean isDone);
}
