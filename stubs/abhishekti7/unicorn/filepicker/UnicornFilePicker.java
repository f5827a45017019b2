/*
 * Stand-in for UnicornFilePicker (not served): opens FilePickerActivity for a result; the system's
 * document picker chooses the files, and the result Intent lists their paths under "filePaths".
 * The system picker has its own look and folders, so the divider and root directory settings are
 * accepted and have no effect.
 */
package abhishekti7.unicorn.filepicker;

import android.app.Activity;
import android.content.Intent;

import abhishekti7.unicorn.filepicker.ui.FilePickerActivity;

public class UnicornFilePicker {

    private final Activity activity;

    private UnicornFilePicker(Activity activity) {
        this.activity = activity;
    }

    public static UnicornFilePicker from(Activity activity) {
        return new UnicornFilePicker(activity);
    }

    public ConfigBuilder addConfigBuilder() {
        return new ConfigBuilder(activity);
    }

    public static class ConfigBuilder {
        private final Intent intent;
        private final Activity activity;

        ConfigBuilder(Activity activity) {
            this.activity = activity;
            this.intent = new Intent(activity, FilePickerActivity.class);
        }

        public ConfigBuilder selectMultipleFiles(boolean multiple) {
            intent.putExtra(FilePickerActivity.EXTRA_MULTIPLE, multiple);
            return this;
        }

        public ConfigBuilder setRootDirectory(String path) {
            return this;
        }

        /** File extensions, such as "pdf", that may be picked. */
        public ConfigBuilder setFilters(String[] extensions) {
            intent.putExtra(FilePickerActivity.EXTRA_FILTERS, extensions);
            return this;
        }

        public ConfigBuilder addItemDivider(boolean divider) {
            return this;
        }

        public ConfigBuilder theme(int styleRes) {
            intent.putExtra(FilePickerActivity.EXTRA_THEME, styleRes);
            return this;
        }

        public ConfigBuilder build() {
            return this;
        }

        public void forResult(int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
