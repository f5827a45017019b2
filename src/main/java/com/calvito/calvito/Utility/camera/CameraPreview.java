package com.calvito.calvito.Utility.camera;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Shows a photo just taken and asks whether to keep it or take it again.
 */
public class CameraPreview {

    private final Context context;

    public CameraPreview(Context context) {
        this.context = context;
    }

    /**
     * The dialog cannot be dismissed without an answer; the listener hears true for "Gunakan" and
     * false for "Ulangi".
     */
    public void showPreviewDialog(String imagePath, CameraPreviewListener listener) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));

        new AlertDialog.Builder(context)
                .setTitle("Pratinjau Foto")
                .setView(imageView)
                .setCancelable(false)
                .setPositiveButton("Gunakan", (dialog, which) -> listener.CameraPreviewCallback(true))
                .setNegativeButton("Ulangi", (dialog, which) -> listener.CameraPreviewCallback(false))
                .show();
    }
}
