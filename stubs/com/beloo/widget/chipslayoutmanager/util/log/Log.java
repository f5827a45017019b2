/* Stand-in for ChipsLayoutManager's logger (not served): forwards to android.util.Log. */
package com.beloo.widget.chipslayoutmanager.util.log;

public final class Log {

    private Log() {
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
