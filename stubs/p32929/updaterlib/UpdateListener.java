/*
 * Stand-in for p32929 AndroidAppUpdater (not served): told what the update file said, or what went
 * wrong.
 */
package p32929.updaterlib;

import org.json.JSONObject;

public interface UpdateListener {

    void onJsonDataReceived(UpdateModel updateModel, JSONObject jsonObject);

    void onError(String error);
}
