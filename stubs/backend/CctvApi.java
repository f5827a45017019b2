// Part of the stand-in for the app's backend (BuildConfig.URL_API): the CCTV cameras of a project
// or group. Their stream addresses point at this machine only.
package backend;

import com.google.gson.JsonObject;

import static backend.BackendServer.ok;
import static backend.Store.num;

class CctvApi {

    static void register(BackendServer s) {
        Store st = s.store;

        // Personnel see their own group's cameras; RO users pick any project and group (0 = all).
        s.route("GET", "api/cctv", r -> {
            JsonObject myGroup = st.get("groups", num(r.me, "group_id"));
            int project = st.isRo(r.me) ? r.intParam("project_id", 0) : num(myGroup, "project_id");
            int group = st.isRo(r.me) ? r.intParam("group_id", 0) : num(myGroup, "id");
            return ok(Store.array(st.rows("cctvs", c -> (project == 0 || num(c, "project_id") == project)
                    && (group == 0 || num(c, "group_id") == group))));
        });
    }
}
