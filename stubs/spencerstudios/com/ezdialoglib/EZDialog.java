/*
 * Stand-in for the EZDialog library (not served): an AlertDialog whose title sits on a coloured
 * header; the builder shows it. A button runs its listener, if any, and closes the dialog.
 */
package spencerstudios.com.ezdialoglib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.TextView;

public final class EZDialog {

    private EZDialog() {
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private String neutralText;
        private Integer headerColor;
        private Integer titleTextColor;
        private boolean cancelableOnTouchOutside = true;
        private EZDialogListener positiveListener;
        private EZDialogListener negativeListener;
        private EZDialogListener neutralListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveBtnText(String text) {
            this.positiveText = text;
            return this;
        }

        public Builder setNegativeBtnText(String text) {
            this.negativeText = text;
            return this;
        }

        public Builder setNeutralBtnText(String text) {
            this.neutralText = text;
            return this;
        }

        public Builder setHeaderColor(int color) {
            this.headerColor = color;
            return this;
        }

        public Builder setTitleTextColor(int color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            this.cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder OnPositiveClicked(EZDialogListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder OnNegativeClicked(EZDialogListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Builder OnNeutralClicked(EZDialogListener listener) {
            this.neutralListener = listener;
            return this;
        }

        /** Makes the dialog and shows it. */
        public void build() {
            TextView header = new TextView(context);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    context.getResources().getDisplayMetrics());
            header.setPadding(padding, padding, padding, padding);
            header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            header.setText(title);
            if (headerColor != null) {
                header.setBackgroundColor(headerColor);
            }
            if (titleTextColor != null) {
                header.setTextColor(titleTextColor);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setCustomTitle(header)
                    .setMessage(message)
                    .setPositiveButton(positiveText, clickOf(positiveListener));
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, clickOf(negativeListener));
            }
            if (neutralText != null) {
                builder.setNeutralButton(neutralText, clickOf(neutralListener));
            }
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            dialog.show();
        }

        private static DialogInterface.OnClickListener clickOf(EZDialogListener listener) {
            return (d, which) -> {
                if (listener != null) {
                    listener.OnClick();
                }
            };
        }
    }
}
