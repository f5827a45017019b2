package backend;

import com.google.gson.JsonObject;

/** The tests' side of the update feed: a new release of the app appears on a running feed. */
public final class Releases {

    private Releases() {
    }

    public static void publish(BackendServer server, int versionCode) {
        JsonObject release = new JsonObject();
        release.addProperty("version_code", versionCode);
        release.addProperty("cancellable", 1);
        release.addProperty("url", "market://details?id=com.calvito.calvito");
        server.store.insert("app_releases", release);
    }
}
