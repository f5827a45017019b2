// Part of the stand-in for the app's backend (BuildConfig.URL_API): panic signals, sent to the
// sender's group, finished with a report, and listed per person and per group.
package backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static backend.BackendServer.ok;
import static backend.Store.num;
import static backend.Store.str;

class PanicApi {

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("GET", "api/do_i_have_unfinished_panic", r -> {
            JsonObject open = unfinished(st, r.me);
            JsonObject success = new JsonObject();
            success.addProperty("do_i_have", open != null);
            success.add("my_unfinished_panic", open == null ? null : panic(st, open));
            return ok(success);
        });

        s.route("POST", "api/send_panic", r -> {
            if (unfinished(st, r.me) != null) {
                throw new BackendServer.ApiError(422, "Anda masih memiliki sinyal panik yang belum selesai.");
            }
            JsonObject type = st.get("panic_types", r.intParam("panic_type_id", 0));
            if (type == null) {
                throw new BackendServer.ApiError(422, "Jenis panik tidak dikenal.");
            }
            JsonObject row = new JsonObject();
            row.addProperty("personnel_id", num(r.me, "id"));
            row.addProperty("group_id", num(r.me, "group_id"));
            row.addProperty("panic_type_id", num(type, "id"));
            row.addProperty("latitude", r.param("latitude"));
            row.addProperty("longitude", r.param("longitude"));
            row.addProperty("description", str(type, "description"));
            row.addProperty("emergency_contact_phone_number", str(type, "emergency_contact_phone_number"));
            row.addProperty("is_active", true);
            st.insert("panics", row);
            st.track(r.me, r.param("latitude"), r.param("longitude"));
            for (JsonObject p : st.members(num(r.me, "group_id"))) {
                NotificationApi.notify(st, num(p, "id"), NotificationApi.PANIC, num(row, "id"), "Sinyal panik: " + str(type, "name"),
                        str(r.me, "complete_name") + " membutuhkan bantuan.", num(r.me, "id"));
            }
            JsonObject success = new JsonObject();
            success.add("panic", panic(st, row));
            return ok("Sinyal panik terkirim.", success);
        });

        // The sender closes the signal with a short report of what happened.
        s.route("POST", "api/finish_panic", r -> {
            JsonObject row = st.find("panics", r.intParam("panic_id", r.intParam("id", 0)));
            if (num(row, "personnel_id") != num(r.me, "id") && !st.isLeader(r.me)) {
                throw new BackendServer.ApiError(403, "Sinyal panik ini bukan milik Anda.");
            }
            if (!row.get("is_active").getAsBoolean()) {
                throw new BackendServer.ApiError(422, "Sinyal panik sudah selesai.");
            }
            JsonObject report = new JsonObject();
            report.addProperty("subject", r.filter("subject") == null ? "Panik selesai" : r.param("subject"));
            report.addProperty("message", r.filter("message") == null ? r.param("description") : r.param("message"));
            report.add("attachments", st.saveAll(r.uploads("attachments")));
            report.addProperty("created_at", Store.now());
            row.add("report", report);
            row.addProperty("is_active", false);
            row.addProperty("finished_at", Store.now());
            JsonObject success = new JsonObject();
            success.add("panic", panic(st, row));
            return ok("Sinyal panik selesai.", success);
        });

        s.route("GET", "api/get_panic_by_id", r -> ok(panic(st, st.find("panics", r.intParam("panic_id", 0)))));

        s.route("GET", "api/my_panic", r -> list(st, r, st.rows("panics", p -> num(p, "personnel_id") == num(r.me, "id"))));
        s.route("GET", "api/my_group_panic", r -> list(st, r, st.rows("panics", p -> num(p, "group_id") == num(r.me, "group_id"))));
        s.route("GET", "api/group_panic", r -> {
            int group = st.groupOf(r);
            return list(st, r, st.rows("panics", p -> num(p, "group_id") == group));
        });
    }

    private static JsonObject unfinished(Store st, JsonObject me) {
        for (JsonObject p : st.rows("panics", p -> num(p, "personnel_id") == num(me, "id"))) {
            if (p.get("is_active").getAsBoolean()) {
                return p;
            }
        }
        return null;
    }

    private static JsonObject list(Store st, BackendServer.Request r, List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject p) -> num(p, "id")).reversed());
        JsonObject success = new JsonObject();
        success.add("panics", Store.page(rows, r.intParam("page", 1), Math.max(1, r.intParam("list_per_page", Store.PER_PAGE)),
                p -> panic(st, p)));
        return ok(success);
    }

    private static JsonObject panic(Store st, JsonObject p) {
        JsonObject o = p.deepCopy();
        o.add("type", Store.orNull(st.get("panic_types", num(p, "panic_type_id"))));
        o.add("personnel", st.personnel(num(p, "personnel_id")));
        return o;
    }
}
