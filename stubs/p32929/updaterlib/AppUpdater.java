/*
 * Stand-in for p32929 AndroidAppUpdater (not served): fetches the update file (JSON) at the URL on
 * a background thread and calls the listener on the main thread with its content, or with the
 * error.
 */
package p32929.updaterlib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.pm.PackageInfoCompat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AppUpdater {

    private final String url;
    private final UpdateListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AppUpdater(Context context, String url, UpdateListener listener) {
        this.url = url;
        this.listener = listener;
    }

    public void execute() {
        new Thread(() -> {
            try {
                JSONObject json = new JSONObject(fetch());
                UpdateModel model = new UpdateModel(json);
                mainHandler.post(() -> listener.onJsonDataReceived(model, json));
            } catch (IOException | JSONException | IllegalArgumentException e) {
                mainHandler.post(() -> listener.onError(String.valueOf(e.getMessage())));
            }
        }, "AppUpdater").start();
    }

    private String fetch() throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + url);
            }
            return response.body().string();
        }
    }

    /** The installed version code of the app, or -1 when the package manager does not know it. */
    public static int getCurrentVersionCode(Context context) {
        try {
            return (int) PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
