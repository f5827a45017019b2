/*
 * Stand-in for com.otaliastudios:cameraview (needs a camera, which Robolectric lacks): a picture
 * taken, as JPEG bytes with the rotation, in degrees, that shows it upright.
 */
package com.otaliastudios.cameraview;

public class PictureResult {

    private final byte[] data;
    private final int rotation;

    PictureResult(byte[] data, int rotation) {
        this.data = data;
        this.rotation = rotation;
    }

    public byte[] getData() {
        return data;
    }

    public int getRotation() {
        return rotation;
    }
}
