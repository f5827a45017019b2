/*
 * Stand-in for p32929 AndroidAppUpdater (not served): fetches the update file (JSON) at the URL on
 * a background thread and calls the listener on the main thread with its content, or with the
 * error.
 */
package p32929.updaterlib;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class AppUpdater {

    private static final int TIMEOUT_MS = 15000;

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
            } catch (IOException | JSONException e) {
                mainHandler.post(() -> listener.onError(String.valueOf(e.getMessage())));
            }
        }, "AppUpdater").start();
    }

    private String fetch() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return new String(body.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    /** The installed version code of the app, or -1 when the package manager does not know it. */
    public static int getCurrentVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (int) info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
