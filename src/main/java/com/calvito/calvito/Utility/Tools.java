package com.calvito.calvito.Utility;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small view and text helpers shared by the screens.
 */
public class Tools {

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void displayImageOriginal(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void displayImageOriginal(Context context, ImageView imageView, Uri uri) {
        Glide.with(context).load(uri).into(imageView);
    }

    /**
     * Shows a picture kept as base64 text, as the offline attachments are.
     */
    public static void displayImageBase64(Context context, ImageView imageView, String base64) {
        Glide.with(context).load(Base64.decode(base64, Base64.DEFAULT)).into(imageView);
    }

    /**
     * The day of the given time as the API takes it, e.g. "2024-01-05".
     */
    public static String getFormattedDateCalvito2(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The day of the given time as the forms show it, e.g. "05-01-2024".
     */
    public static String getFormattedDateCalvito3(long millis) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Limits the field to max characters and keeps the counter showing "used/max", e.g. "12/191".
     * A form without a counter view (CreateEmemo's) passes null and only gets the limit.
     */
    public static void textCount(EditText editText, TextView counter, int max) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        if (counter == null) {
            return;
        }
        counter.setText(editText.getText().length() + "/" + max);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                counter.setText(s.length() + "/" + max);
            }
        });
    }

    /**
     * Turns the arrow up (180 degrees) when show is true and back down otherwise, animated.
     */
    public static void toggleArrow(boolean show, View view) {
        toggleArrow(show, view, true);
    }

    public static void toggleArrow(boolean show, View view, boolean animate) {
        view.animate().setDuration(animate ? 200 : 0).rotation(show ? 180 : 0);
    }
}
