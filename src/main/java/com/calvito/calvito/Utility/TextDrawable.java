/*
 * Draws a fixed attachment icon and a text block into a canvas, for use as a Drawable. The
 * constructor sets up a paint whose text size the draw pass reuses. setAlpha and setColorFilter
 * write to that paint, and each draw applies its alpha and filter to both the icon and the text.
 */
package com.calvito.calvito.Utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.calvito.calvito.R;

public class TextDrawable extends Drawable {

    private final String text;
    private final Paint paint;
    private final Context context;
    private final float halfWidth;
    private final float textSize;

    public TextDrawable(Context context, String text) {

        this.text = text;
        this.context = context;


        this.paint = new Paint();
        paint.setColor(Color.WHITE);
        // Raw pixels, not scaled by screen density; draw copies this size into its own text paint.
        paint.setTextSize(14f);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
        paint.setShadowLayer(6f, 0, 0, Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);

        halfWidth = paint.measureText(text) / 2f;
        textSize = paint.getTextSize();
    }


    @Override
    public void draw(Canvas canvas) {
        // mutate gives this copy its own state, so the alpha and filter set below don't affect
        // other users of the same resource.
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_baseline_attach_file_24).mutate();
        // The icon sits at 90,90 in canvas pixels at its intrinsic size, whatever this drawable's
        // bounds are.
        drawable.setBounds(90, 90, 90 + drawable.getIntrinsicWidth(), 90 + drawable.getIntrinsicHeight());  // Left, top, right, bottom
        drawable.setAlpha(paint.getAlpha());
        drawable.setColorFilter(paint.getColorFilter());
        drawable.draw(canvas);

        TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.rgb(61, 61, 61));
        mTextPaint.setTextSize(textSize);
        mTextPaint.setShadowLayer(1f, 0f, 1f, Color.WHITE);
        mTextPaint.setAlpha(paint.getAlpha());
        mTextPaint.setColorFilter(paint.getColorFilter());

        // Text wraps at 180 px and is centred within that width. The layout draws from the canvas
        // origin, so the text starts at the top-left corner, not beside the icon.
        StaticLayout mTextLayout = new StaticLayout(text, mTextPaint, 180,
                Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        mTextLayout.draw(canvas);

    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    /**
     * TRANSLUCENT because only the glyphs, their shadow and the icon cover pixels.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
