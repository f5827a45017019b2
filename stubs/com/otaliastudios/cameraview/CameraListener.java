/*
 * Stand-in for com.otaliastudios:cameraview (needs a camera, which Robolectric lacks): told about
 * the camera's events; each method does nothing unless overridden.
 */
package com.otaliastudios.cameraview;

public abstract class CameraListener {

    public void onCameraOpened(CameraOptions options) {
    }

    public void onPictureShutter() {
    }

    public void onPictureTaken(PictureResult result) {
    }
}
