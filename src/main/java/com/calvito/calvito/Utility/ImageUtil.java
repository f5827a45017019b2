package com.calvito.calvito.Utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.calvito.calvito.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.watermark.androidwm_light.WatermarkBuilder;
import com.watermark.androidwm_light.bean.WatermarkText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Image helpers for the photo attachments: loading, rotating and watermarking bitmaps, keeping
 * offline attachments as base64 text in app files, and removing the temporary picture files.
 */
public class ImageUtil {

    public static Bitmap getBitmapFromFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Draws each text as one white, shadowed line near the bottom left of the picture, the first
     * line at 90% of the height and every further line 3% lower.
     */
    public static Bitmap addWatermark(Context context, Bitmap bitmap, List<String> texts) {
        int textSize = Math.max(20, bitmap.getWidth() / 52);
        int offsetShadow = 10 - bitmap.getWidth() / 624;
        List<WatermarkText> watermarkTexts = new ArrayList<>();
        double positionY = 0.9;
        for (String text : texts) {
            watermarkTexts.add(new WatermarkText(text)
                    .setPositionX(0.08)
                    .setPositionY(positionY)
                    .setTextColor(Color.WHITE)
                    .setTextShadow(offsetShadow, offsetShadow, offsetShadow, Color.BLACK)
                    .setTextAlpha(255)
                    .setTextSize(textSize)
                    .setTextStyle(Paint.Style.FILL));
            positionY += 0.03;
        }
        return WatermarkBuilder
                .create(context, bitmap)
                .loadWatermarkTexts(watermarkTexts)
                .getWatermark()
                .getOutputImage();
    }

    /**
     * Writes the bitmap as a JPEG into the app's cache folder, for upload.
     */
    public static File bitmapToFile(Context context, Bitmap bitmap) throws IOException {
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_upload.jpeg");
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        }
        return file;
    }

    /**
     * The clockwise rotation in degrees that the picture's EXIF orientation asks for, 0 when it
     * has none.
     */
    public static int getImageRotation(Context context, Uri uri) throws IOException {
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            int orientation = new ExifInterface(inputStream)
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Stores the text in a new private app file whose name starts with the given name, e.g.
     * "12_b64_<random digits>.txt" for name "12", and returns the file name. Several files for one
     * name never overwrite each other. A failed write throws.
     */
    public static String writeToFile(Context context, String name, String data) {
        try {
            String fileName = File.createTempFile(name + "_b64_", ".txt", context.getFilesDir()).getName();
            try (OutputStreamWriter writer = new OutputStreamWriter(context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
                writer.write(data);
            }
            return fileName;
        } catch (IOException e) {
            throw new RuntimeException("Cannot store " + name, e);
        }
    }

    /**
     * The text of a file written by writeToFile, read by its file name; "" when it cannot be read.
     */
    public static String readFromFile(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (InputStreamReader reader = new InputStreamReader(context.openFileInput(fileName))) {
            char[] buffer = new char[8192];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                builder.append(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return builder.toString();
    }

    /**
     * Deletes the file if there is one; a null file is skipped.
     */
    public static void deleteImageFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * Deletes the file a file Uri points to.
     */
    public static void deleteImageFileFromUri(Uri uri) {
        if (uri.getPath() != null) {
            deleteImageFile(new File(uri.getPath()));
        }
    }

    /**
     * Deletes the files at the given paths, as the camera screen returned them.
     */
    public static void deleteImageFromCameraPath(List<String> paths) {
        for (String path : paths) {
            deleteImageFile(new File(path));
        }
    }

    /**
     * Deletes the files of the same names from the app's external Pictures folder.
     */
    public static void deleteImageFromPathDirectoryPicture(Context context, List<String> paths) {
        File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        for (String path : paths) {
            deleteImageFile(new File(pictures, new File(path).getName()));
        }
    }

    public static void displayImage(ImageView imageView, String url, ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(url, imageView, options().build(), listener);
    }

    public static void displayRoundImage(ImageView imageView, String url, ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(url, imageView,
                options().displayer(new CircleBitmapDisplayer()).build(), listener);
    }

    private static DisplayImageOptions.Builder options() {
        return new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.default_pic)
                .showImageOnFail(R.drawable.default_pic)
                .cacheInMemory(true)
                .cacheOnDisk(true);
    }
}
