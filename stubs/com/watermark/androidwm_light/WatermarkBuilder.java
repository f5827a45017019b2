/* Stand-in for androidwm-light (not served): collects the texts to stamp on a bitmap. */
package com.watermark.androidwm_light;

import android.content.Context;
import android.graphics.Bitmap;

import com.watermark.androidwm_light.bean.WatermarkText;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects texts for one background; create ignores its context, and getWatermark draws every
 * collected text.
 */
public class WatermarkBuilder {

    private final Bitmap background;
    private final List<WatermarkText> texts = new ArrayList<>();

    private WatermarkBuilder(Bitmap background) {
        this.background = background;
    }

    public static WatermarkBuilder create(Context context, Bitmap background) {
        return new WatermarkBuilder(background);
    }

    public WatermarkBuilder loadWatermarkTexts(List<WatermarkText> watermarkTexts) {
        texts.addAll(watermarkTexts);
        return this;
    }

    public Watermark getWatermark() {
        return new Watermark(background, texts);
    }
}
