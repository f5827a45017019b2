// Part of the stand-in for the app's backend (BuildConfig.URL_API): patrol and guard zones with
// their duty lists, QR scans of a zone (online and queued offline), the group's patrol overview and
// guard check-in/check-out (plotting).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static backend.BackendServer.ok;
import static backend.Store.num;
import static backend.Store.str;

class PatrolApi {

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("GET", "api/get_zone_duty_lists", r -> ok(zone(st, zoneByQr(st, r.required("zone_qr_code")))));
        s.route("GET", "api/get_zone_duty_lists_by_zone_id", r -> ok(zone(st, st.find("zones", r.intParam("zone_id", 0)))));

        s.route("POST", "api/scan_qr_zone", r -> {
            JsonObject zone = zoneByQr(st, r.required("zone_qr_code"));
            if (num(zone, "project_id") != num(st.get("groups", num(r.me, "group_id")), "project_id")) {
                throw new BackendServer.ApiError(422, "Zona " + str(zone, "name") + " bukan zona proyek Anda.");
            }
            JsonObject row = new JsonObject();
            row.addProperty("patrol_personnel_id", num(zone, "id"));
            row.addProperty("personnel_id", num(r.me, "id"));
            row.addProperty("zone_id", num(zone, "id"));
            row.addProperty("group_id", num(r.me, "group_id"));
            row.addProperty("zone_checked_at", r.filter("zone_checked_at") == null ? Store.now() : r.param("zone_checked_at"));
            row.addProperty("subject", r.param("subject"));
            row.addProperty("message", r.param("message"));
            row.addProperty("latitude", r.param("latitude"));
            row.addProperty("longitude", r.param("longitude"));
            row.addProperty("sync_at", Store.now());
            row.add("attachments", st.saveAll(r.uploads("attachments")));
            row.add("feedbacks", new JsonArray());
            st.insert("check_times", row);
            JsonArray duties = new JsonArray();
            for (String id : r.all("duty_id")) {
                JsonObject duty = st.find("duty_lists", Integer.parseInt(id.trim()));
                JsonObject d = new JsonObject();
                d.addProperty("patrol_check_time_id", num(row, "id"));
                d.addProperty("patrol_zone_duty_list_id", num(duty, "id"));
                d.addProperty("description", str(duty, "description"));
                d.add("duty", duty);
                duties.add(d);
            }
            row.add("duty_lists", duties);
            st.track(r.me, r.param("latitude"), r.param("longitude"));
            boolean guard = "guard".equals(str(zone, "type"));
            NotificationApi.notifyLeaders(st, num(r.me, "group_id"), guard ? NotificationApi.GUARD : NotificationApi.PATROL,
                    num(row, "id"), (guard ? "Jaga: " : "Patroli: ") + str(zone, "name"), str(r.me, "complete_name") + ": "
                    + (str(row, "subject") == null ? "zona diperiksa" : str(row, "subject")), num(r.me, "id"));
            JsonObject checked = withZone(st, row, "zone_id");
            JsonObject at = new JsonObject();
            at.addProperty("zone_checked_at", str(row, "zone_checked_at"));
            at.addProperty("sync_at", str(row, "sync_at"));
            checked.add("checked_at", at);
            JsonObject success = new JsonObject();
            success.add("patrol_checked", checked);
            return ok("Zona " + str(zone, "name") + " tercatat.", success);
        });

        // A leader's feedback on a member's zone check.
        s.route("POST", "api/danru_patrol_feedback", r -> {
            AttendanceApi.requireLeader(st, r);
            JsonObject check = st.find("check_times", r.intParam("patrol_check_time_id", 0));
            JsonObject feedback = new JsonObject();
            feedback.addProperty("personnel_id", num(r.me, "id"));
            feedback.add("personnel", st.personnel(num(r.me, "id")));
            feedback.addProperty("status", r.param("status"));
            feedback.addProperty("subject", r.param("subject"));
            feedback.addProperty("message", r.required("message"));
            feedback.addProperty("created_at", Store.now());
            check.getAsJsonArray("feedbacks").add(feedback);
            NotificationApi.notify(st, num(check, "personnel_id"), NotificationApi.PATROL, num(check, "id"),
                    "Feedback patroli", str(r.me, "complete_name") + ": " + str(feedback, "message"), num(r.me, "id"));
            return ok("Feedback tersimpan.", null);
        });

        s.route("GET", "api/get_patrol_by_id", r -> ok(withZone(st, st.find("check_times", r.intParam("id", 0)), "zone_id")));

        s.route("GET", "api/my_patrol", r -> {
            JsonObject success = new JsonObject();
            success.add("my_patrol", mine(st, r.me, "patrol"));
            success.add("my_guard", mine(st, r.me, "guard"));
            return ok(success);
        });
        s.route("GET", "api/my_group_patrol", r -> groupPatrol(st, num(r.me, "group_id")));
        s.route("GET", "api/group_patrol", r -> groupPatrol(st, st.groupOf(r)));

        // Plotting: guards check in to a zone by its QR code and out again.
        s.route("GET", "api/project_zone_live_personnels", r -> {
            int projectId = r.intParam("project_id", num(st.get("groups", num(r.me, "group_id")), "project_id"));
            int length = Math.max(1, r.intParam("length", Store.PER_PAGE));
            int page = Math.max(1, r.intParam("page", 1));
            List<JsonObject> zones = st.rows("zones", z -> num(z, "project_id") == projectId);
            JsonArray out = Store.page(zones, page, length, row -> {
                JsonObject z = zone(st, row);
                JsonArray live = new JsonArray();
                for (JsonObject c : st.rows("check_ins", c -> num(c, "patrol_zone_id") == num(z, "id") && num(c, "is_currently_check_in") == 1)) {
                    JsonObject o = c.deepCopy();
                    o.add("personnel", st.personnel(num(c, "personnel_id")));
                    o.add("group", Store.orNull(st.group(num(c, "group_id"))));
                    live.add(o);
                }
                z.add("live_personnels", live);
                return z;
            });
            JsonObject success = new JsonObject();
            success.addProperty("page", page);
            success.addProperty("length", length);
            success.addProperty("total_page", (zones.size() + length - 1) / length);
            success.add("project", Store.orNull(st.project(projectId)));
            success.add("zones_at_current_page", out);
            return ok(success);
        });
        s.route("GET", "api/personnel_live_check_ins", r -> {
            int personnelId = r.intParam("personnel_id", num(r.me, "id"));
            JsonArray out = new JsonArray();
            for (JsonObject c : st.rows("check_ins", c -> num(c, "personnel_id") == personnelId && num(c, "is_currently_check_in") == 1)) {
                out.add(withZone(st, c, "patrol_zone_id"));
            }
            JsonObject success = new JsonObject();
            success.add("check_ins", out);
            return ok(success);
        });
        s.route("POST", "api/patrol_check_in", r -> {
            JsonObject zone = zoneByQr(st, r.required("patrol_zone_qr_code"));
            JsonObject current = current(st, r.me);
            if (current != null) {
                throw new BackendServer.ApiError(422, "Anda masih check in di zona "
                        + str(st.get("zones", num(current, "patrol_zone_id")), "name") + ".");
            }
            JsonObject group = st.get("groups", num(r.me, "group_id"));
            String now = Store.now();
            JsonObject c = new JsonObject();
            c.addProperty("personnel_id", num(r.me, "id"));
            c.addProperty("patrol_zone_id", num(zone, "id"));
            c.addProperty("group_id", num(group, "id"));
            c.addProperty("project_id", num(zone, "project_id"));
            c.addProperty("position_id", num(r.me, "position_id"));
            c.addProperty("qualification_id", num(r.me, "qualification_id"));
            c.addProperty("check_in_at", now);
            c.addProperty("check_in_at_project_date_time", now);
            c.addProperty("check_in_at_project_date", now.substring(0, 10));
            c.addProperty("check_in_at_project_time", now.substring(11));
            c.addProperty("check_in_latitude", r.param("latitude"));
            c.addProperty("check_in_longitude", r.param("longitude"));
            c.addProperty("max_check_in_duration_in_minutes", num(zone, "max_check_in_duration_in_minutes"));
            c.addProperty("is_currently_check_in", 1);
            c.addProperty("status", 1);
            st.insert("check_ins", c);
            st.track(r.me, r.param("latitude"), r.param("longitude"));
            JsonObject success = new JsonObject();
            success.add("check_in", withZone(st, c, "patrol_zone_id"));
            return ok("Check in di " + str(zone, "name") + " berhasil.", success);
        });
        s.route("POST", "api/patrol_check_out", r -> {
            JsonObject c = current(st, r.me);
            if (c == null || num(c, "patrol_zone_id") != r.intParam("patrol_zone_id", num(c, "patrol_zone_id"))) {
                throw new BackendServer.ApiError(422, "Anda tidak sedang check in di zona ini.");
            }
            String now = Store.now();
            c.addProperty("check_out_at", now);
            c.addProperty("check_out_at_project_date_time", now);
            c.addProperty("check_out_at_project_date", now.substring(0, 10));
            c.addProperty("check_out_at_project_time", now.substring(11));
            c.addProperty("check_out_latitude", r.param("latitude"));
            c.addProperty("check_out_longitude", r.param("longitude"));
            c.addProperty("is_currently_check_in", 0);
            st.track(r.me, r.param("latitude"), r.param("longitude"));
            JsonObject inner = new JsonObject();
            inner.add("check_in", withZone(st, c, "patrol_zone_id"));
            JsonObject guard = ok("Check out berhasil.", inner);
            return ok("Check out berhasil.", guard);
        });
    }

    private static JsonObject zoneByQr(Store st, String qr) {
        for (JsonObject z : st.rows("zones")) {
            if (qr.equals(str(z, "qr_code"))) {
                return z;
            }
        }
        throw new BackendServer.ApiError(404, "Zona dengan QR code ini tidak terdaftar.");
    }

    /** A zone with its duty list, under both names the app's models use for it. */
    static JsonObject zone(Store st, JsonObject z) {
        JsonObject o = z.deepCopy();
        JsonArray duties = Store.array(st.rows("duty_lists", d -> num(d, "zone_id") == num(z, "id")));
        o.add("duty_lists", duties);
        o.add("patrol_zone_duty_lists", duties);
        return o;
    }

    /** A zone check (its zone in zone_id) or a guard's check-in (patrol_zone_id), with zone and personnel. */
    private static JsonObject withZone(Store st, JsonObject c, String zoneKey) {
        JsonObject o = c.deepCopy();
        o.add("zone", zone(st, st.find("zones", num(c, zoneKey))));
        o.add("personnel", st.personnel(num(c, "personnel_id")));
        return o;
    }

    private static JsonArray todayChecks(Store st, int personnelId, int zoneId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : st.rows("check_times", c -> num(c, "personnel_id") == personnelId && num(c, "zone_id") == zoneId
                && str(c, "zone_checked_at").startsWith(Store.today()))) {
            out.add(c);
        }
        return out;
    }

    /** The zones of one type assigned to the personnel's group, each with today's checks. */
    private static JsonArray mine(Store st, JsonObject me, String type) {
        JsonArray out = new JsonArray();
        for (JsonObject z : st.rows("zones", z -> num(z, "group_id") == num(me, "group_id") && type.equals(str(z, "type")))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", num(z, "id"));
            o.addProperty("zone_id", num(z, "id"));
            o.addProperty("personnel_id", num(me, "id"));
            o.add("zone", zone(st, z));
            o.add("checked_times", todayChecks(st, num(me, "id"), num(z, "id")));
            out.add(o);
        }
        return out;
    }

    private static JsonObject groupPatrol(Store st, int groupId) {
        JsonObject success = new JsonObject();
        for (String type : new String[]{"patrol", "guard"}) {
            JsonArray zones = new JsonArray();
            for (JsonObject z : st.rows("zones", z -> num(z, "group_id") == groupId && type.equals(str(z, "type")))) {
                JsonObject o = zone(st, z);
                JsonArray people = new JsonArray();
                for (JsonObject p : st.members(groupId)) {
                    JsonObject in = new JsonObject();
                    in.add("personnel", st.personnel(p));
                    in.add("checked_times", todayChecks(st, num(p, "id"), num(z, "id")));
                    people.add(in);
                }
                o.add("personnels_in_zone", people);
                zones.add(o);
            }
            success.add(type.equals("patrol") ? "my_patrol" : "my_guard", zones);
        }
        return ok(success);
    }

    private static JsonObject current(Store st, JsonObject me) {
        for (JsonObject c : st.rows("check_ins", c -> num(c, "personnel_id") == num(me, "id") && num(c, "is_currently_check_in") == 1)) {
            return c;
        }
        return null;
    }
}
