// Part of the stand-in for the app's backend (BuildConfig.URL_API): groups (regu) and their
// members, projects and the RO user's project access, pay-rise data and members' last location.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static backend.BackendServer.ok;
import static backend.Store.num;
import static backend.Store.str;

class GroupApi {

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("GET", "api/my_group", r -> group(st, num(r.me, "group_id"), false));
        s.route("GET", "api/group", r -> group(st, st.groupOf(r), false));
        s.route("GET", "api/group_leader_only", r -> group(st, st.groupOf(r), true));

        s.route("GET", "api/projects", r -> ok(Store.array(st.rows("projects"))));
        s.route("GET", "api/project", r -> ok(Store.orNull(st.project(num(st.get("groups", num(r.me, "group_id")), "project_id")))));
        s.route("GET", "api/get_ro_project_access", r -> {
            JsonArray out = new JsonArray();
            if (r.me.has("ro_project_ids")) {
                for (JsonElement id : r.me.getAsJsonArray("ro_project_ids")) {
                    out.add(st.project(id.getAsInt()));
                }
            }
            return ok(out);
        });
        s.route("GET", "api/groups", r -> {
            int project = r.intParam("project_id", 0);
            JsonArray out = new JsonArray();
            for (JsonObject g : st.rows("groups", g -> project == 0 || num(g, "project_id") == project)) {
                out.add(st.group(num(g, "id")));
            }
            return ok(out);
        });

        s.route("GET", "api/get_next_payrise_data", r -> {
            JsonObject p = r.filter("id") == null ? r.me : st.find("personnels", r.intParam("id", 0));
            return ok(member(st, p));
        });

        // Positions the app (its GPS job) reports; the group map reads a member's latest one.
        s.route("POST", "api/store_personnel_gps_tracking", r -> {
            st.track(r.me, r.required("latitude"), r.required("longitude"));
            JsonObject last = st.lastLocation(num(r.me, "id"));
            last.addProperty("status", r.param("status"));
            last.addProperty("app_version", r.param("appVersion"));
            last.addProperty("android_version", r.param("androidVersion"));
            last.addProperty("category_user", r.param("categoryUser"));
            return new JsonPrimitive("OK");
        });
        // The places a personnel was tracked at from from_date to to_date ("yyyy-MM-dd HH:mm:ss").
        s.route("GET", "api/personnel_tracking", r -> {
            int id = r.intParam("personnel_id", 0);
            st.find("personnels", id);
            String from = r.required("from_date");
            String to = r.required("to_date");
            JsonArray out = new JsonArray();
            for (JsonObject at : st.track(id)) {
                String when = str(at, "tracked_at");
                if (when.compareTo(from) >= 0 && when.compareTo(to) <= 0) {
                    JsonObject point = new JsonObject();
                    point.addProperty("latitude", str(at, "latitude"));
                    point.addProperty("longitude", str(at, "longitude"));
                    point.addProperty("tracked_at", when);
                    out.add(point);
                }
            }
            JsonObject success = new JsonObject();
            success.add("trackings", out);
            return ok(success);
        });

        // Stand-in for the routing server (another host in the app, reached through its "url_route"
        // setting): a GeoJSON walking route through the given [longitude, latitude] points, each
        // leg split into steps of about ten metres along the straight line.
        s.openRoute("POST", "v2/directions/foot-walking/geojson", r -> {
            JsonArray points = r.json == null ? null : r.json.getAsJsonArray("coordinates");
            if (points == null || points.size() < 2) {
                throw new BackendServer.ApiError(400, "At least two coordinates are needed.");
            }
            JsonArray line = new JsonArray();
            line.add(points.get(0));
            for (int i = 1; i < points.size(); i++) {
                JsonArray a = points.get(i - 1).getAsJsonArray();
                JsonArray b = points.get(i).getAsJsonArray();
                double dx = b.get(0).getAsDouble() - a.get(0).getAsDouble();
                double dy = b.get(1).getAsDouble() - a.get(1).getAsDouble();
                int steps = Math.max(1, (int) (Math.hypot(dx, dy) * 111_000 / 10));
                for (int k = 1; k <= steps; k++) {
                    JsonArray p = new JsonArray();
                    p.add(a.get(0).getAsDouble() + dx * k / steps);
                    p.add(a.get(1).getAsDouble() + dy * k / steps);
                    line.add(p);
                }
            }
            JsonObject geometry = new JsonObject();
            geometry.addProperty("type", "LineString");
            geometry.add("coordinates", line);
            JsonObject feature = new JsonObject();
            feature.addProperty("type", "Feature");
            feature.add("geometry", geometry);
            JsonArray features = new JsonArray();
            features.add(feature);
            // The feature carries only its geometry; a routing service's GeoJSON answer also gives
            // each feature properties such as the route's distance, duration and segments, and a
            // bbox, none of which this stub sends.
            JsonObject out = new JsonObject();
            out.addProperty("type", "FeatureCollection");
            out.add("features", features);
            return out;
        });

        s.route("GET", "api/get_last_location_by_personnel_id/{}", r -> {
            JsonObject p = st.find("personnels", Integer.parseInt(r.pathParam.trim()));
            JsonObject last = st.lastLocation(num(p, "id"));
            if (last == null) {
                return ok("Lokasi belum tersedia.", null);
            }
            JsonObject group = st.get("groups", num(p, "group_id"));
            JsonObject o = last.deepCopy();
            o.addProperty("id", num(p, "user_id"));
            o.addProperty("personnel_id", num(p, "id"));
            o.addProperty("name", str(p, "complete_name"));
            o.addProperty("username", str(p, "username"));
            o.addProperty("email", str(p, "email"));
            o.addProperty("hp", str(p, "hp"));
            o.addProperty("picture", str(p, "photo_url"));
            o.addProperty("id_grup", num(group, "id"));
            o.addProperty("group_name", str(group, "name"));
            o.addProperty("project_id", num(group, "project_id"));
            o.addProperty("project_name", str(st.get("projects", num(group, "project_id")), "name"));
            o.addProperty("tenant", num(st.tenant(), "id"));
            o.addProperty("tenant_name", str(st.tenant(), "name"));
            return ok(o);
        });
    }

    /** ListRegu: the group with project and shift, its members and the shift of the day. */
    private static JsonObject group(Store st, int groupId, boolean leadersOnly) {
        JsonObject group = st.group(groupId);
        if (group == null) {
            throw new BackendServer.ApiError(404, "Regu tidak ditemukan.");
        }
        JsonArray members = new JsonArray();
        for (JsonObject p : st.members(groupId)) {
            if (!leadersOnly || st.level(p) == 1) {
                members.add(member(st, p));
            }
        }
        JsonObject success = new JsonObject();
        success.add("my_group", group);
        success.add("my_group_members", members);
        success.add("personel_shift", group.get("shift"));
        success.addProperty("shift_name", group.get("shift").isJsonNull() ? "Non Shift" : str(group.getAsJsonObject("shift"), "name"));
        return ok(success);
    }

    /** MyGroupMember: a personnel with today's attendance, absence, approved leave and shift. */
    static JsonObject member(Store st, JsonObject p) {
        String today = Store.today();
        int id = num(p, "id");
        JsonObject m = st.personnel(p);
        JsonObject attendance = null;
        for (JsonObject a : st.rows("attendances", a -> num(a, "personnel_id") == id)) {
            if (str(a, "attendance_for_date_time").startsWith(today)) {
                attendance = AttendanceApi.details(st, a);
            }
        }
        JsonObject absent = null;
        for (JsonObject a : st.rows("absents", a -> num(a, "personnel_id") == id && today.equals(str(a, "absent_date")))) {
            absent = a;
        }
        JsonObject leave = null;
        for (JsonObject l : st.rows("permissions", l -> num(l, "personnel_id") == id && today.equals(str(l, "permission_for_date"))
                && str(l, "approved_at") != null)) {
            leave = l;
        }
        m.add("attendandce_today", Store.orNull(attendance));
        m.add("absent_today", Store.orNull(absent));
        m.add("permission_today_approved", Store.orNull(leave));
        m.addProperty("next_payrise_date", str(p, "next_pay_rise_date"));
        JsonElement shift = m.get("group").isJsonObject() ? m.getAsJsonObject("group").get("shift") : null;
        m.addProperty("shift_peronnel", shift == null || shift.isJsonNull() ? "" : str(shift.getAsJsonObject(), "name"));
        return m;
    }
}
