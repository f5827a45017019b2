/*
 * Picks colours from the app's array resource named mdcolor_random, either at random or by
 * position, and returns white when that array is absent; randInt draws from one shared Random.
 */
package com.calvito.calvito.Utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import java.util.Random;

public class MaterialColor {

    private static Random random = new Random();

    /**
     * Returns a value from 0 to loops - 1; nextInt throws IllegalArgumentException when loops is
     * zero or negative.
     */
    public static int randInt(int loops) {
        return random.nextInt(loops);
    }
    /**
     * @param ctx Activity Context
     * @return Random material color or white
     */
    public static int getColor(Context ctx) {

        // Looked up by name at runtime, so a missing array yields 0 instead of a build error.
        final int resId = ctx.getResources().getIdentifier("mdcolor_random", "array", ctx.getPackageName());

        int color;
        if (resId != 0) {
            final TypedArray ta = ctx.getResources().obtainTypedArray(resId);
            // Math.random() is below 1, so the truncated index runs from 0 to length - 1; GRAY is
            // returned for an undefined entry.
            color = ta.getColor((int) (Math.random() * ta.length()), Color.GRAY);
            ta.recycle();
        } else {
            color = Color.WHITE;
        }
        return color;
    }

    public static int getColor(Context ctx, String name, int position) {
        final int resId = ctx.getResources().getIdentifier("mdcolor_random", "array", ctx.getPackageName());

        int color;
        if (resId != 0) {
            final TypedArray ta = ctx.getResources().obtainTypedArray(resId);
            // Folds position into range: steps of 5 down while too large, then steps of 2 up while
            // negative. With 12 colours, 27 becomes 7 and -3 becomes 1.
            while (position >= ta.length())
                position -= 5;
            while (position < 0)
                position += 2;
            color = ta.getColor(position, Color.GRAY);
            ta.recycle();
        } else {
            color = Color.WHITE;
        }
        return color;
    }
}
