/*
 * Stand-in for p32929 AndroidAppUpdater (not served): the newest version as the update file gives
 * it, read from its fields "versionCode", "cancellable" and "url".
 */
package p32929.updaterlib;

import org.json.JSONObject;

public class UpdateModel {

    private final int versionCode;
    private final boolean cancellable;
    private final String url;

    UpdateModel(JSONObject json) {
        this.versionCode = json.optInt("versionCode");
        this.cancellable = json.optBoolean("cancellable", true);
        this.url = json.optString("url");
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isCancellable() {
        return cancellable;
    }

    public String getUrl() {
        return url;
    }
}
