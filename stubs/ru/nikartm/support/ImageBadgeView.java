/*
 * Stand-in for the nikartm image-support library (not served): an ImageView that draws a red badge
 * with a count in its top right corner while the count is above zero.
 */
package ru.nikartm.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageBadgeView extends ImageView {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeValue;

    public ImageBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public ImageBadgeView setBadgeValue(int value) {
        this.badgeValue = value;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeValue <= 0) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 5f;
        float cx = getWidth() - radius;
        float cy = radius;
        canvas.drawCircle(cx, cy, radius, badgePaint);
        textPaint.setTextSize(radius * 1.2f);
        String text = badgeValue > 99 ? "99+" : String.valueOf(badgeValue);
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
