/*
 * Stand-in for the LottieAlertDialog library (not served): an AlertDialog with a title and a
 * description; a loading dialog also shows a spinning progress indicator in place of the
 * animation.
 */
package com.labters.lottiealertdialoglibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

public class LottieAlertDialog extends AlertDialog {

    private LottieAlertDialog(Context context, int type, String title, String description) {
        super(context);
        setTitle(title);
        setMessage(description);
        if (type == DialogTypes.TYPE_LOADING) {
            setView(new ProgressBar(context));
        }
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private String title;
        private String description;

        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public LottieAlertDialog build() {
            return new LottieAlertDialog(context, type, title, description);
        }
    }
}
