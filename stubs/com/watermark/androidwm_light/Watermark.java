/* Stand-in for androidwm-light (not served): draws the texts on a copy of the background bitmap. */
package com.watermark.androidwm_light;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.watermark.androidwm_light.bean.WatermarkText;

import java.util.List;

/**
 * Holds an ARGB_8888 copy of the background, with each text drawn at its fractional position
 * scaled to pixels.
 */
public class Watermark {

    private final Bitmap outputImage;

    Watermark(Bitmap background, List<WatermarkText> texts) {
        outputImage = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(outputImage);
        for (WatermarkText text : texts) {
            canvas.drawText(text.getText(),
                    (float) (text.getPositionX() * outputImage.getWidth()),
                    (float) (text.getPositionY() * outputImage.getHeight()),
                    text.toPaint());
        }
    }

    public Bitmap getOutputImage() {
        return outputImage;
    }
}
