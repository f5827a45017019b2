/*
 * Stand-in for com.otaliastudios:cameraview (needs a camera, which Robolectric lacks): what the
 * opened camera offers; the plain stand-in camera offers nothing to choose.
 */
package com.otaliastudios.cameraview;

public final class CameraOptions {

    CameraOptions() {
    }
}
