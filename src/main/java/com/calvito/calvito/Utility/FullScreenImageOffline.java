package com.calvito.calvito.Utility;

import android.net.Uri;

/**
 * The full-screen picture of an attachment kept on the device: "picture" is a content or file Uri
 * when "urlType" is 0, otherwise the name of an app file holding the picture as base64 text.
 */
public class FullScreenImageOffline extends FullScreenImage {

    @Override
    protected void showPicture() {
        String picture = getIntent().getStringExtra("picture");
        if (getIntent().getIntExtra("urlType", 0) == 0) {
            Tools.displayImageOriginal(this, ivPhoto, Uri.parse(picture));
        } else {
            Tools.displayImageBase64(this, ivPhoto, ImageUtil.readFromFile(this, picture));
        }
    }
}
