// Part of the stand-in for the app's backend (BuildConfig.URL_API): the signed-in user's mobile
// notifications, written by the other areas when something reaches a user, with their unread counts.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.BackendServer.ok;
import static backend.Store.num;
import static backend.Store.str;

class NotificationApi {

    /** m_type_mobile_notification_id values the app tells apart. */
    static final int PERMISSION = 3;
    static final int REPORT = 6;
    static final int INSTRUCTION = 8;
    static final int PATROL = 9;
    static final int GUARD = 10;
    static final int PANIC = 11;

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("GET", "api/count_notification", r -> ok(new JsonPrimitive(unread(st, r, types(r)).size())));
        s.route("GET", "api/count_multiple_notification", r -> ok(new JsonPrimitive(unread(st, r, types(r)).size())));
        s.route("GET", "api/count_all_notification", r -> {
            JsonArray out = new JsonArray();
            for (int type : types(r)) {
                JsonObject o = new JsonObject();
                o.addProperty("m_type_mobile_notification_id", type);
                o.addProperty("total", unread(st, r, List.of(type)).size());
                out.add(o);
            }
            return ok(out);
        });
        s.route("GET", "api/notification", r -> page(st, r));
        s.route("GET", "api/multiple_notification", r -> page(st, r));
        s.route("POST", "api/read_notification", r -> {
            JsonObject n = st.find("notifications", r.intParam("id", 0));
            if (num(n, "personnel_id") != num(r.me, "id")) {
                throw new BackendServer.ApiError(403, "Notifikasi ini bukan milik Anda.");
            }
            n.addProperty("read_status", 1);
            return ok("Notifikasi dibaca.", null);
        });
        s.route("POST", "api/read_all_notification", r -> {
            for (JsonObject n : unread(st, r, types(r))) {
                n.addProperty("read_status", 1);
            }
            return ok("Semua notifikasi dibaca.", null);
        });
    }

    /** Stores a notification for one personnel. */
    static void notify(Store st, int to, int type, int detailId, String title, String message, int from) {
        if (to == from) {
            return;
        }
        JsonObject n = new JsonObject();
        n.addProperty("personnel_id", to);
        n.addProperty("m_type_mobile_notification_id", type);
        n.addProperty("detail_id", detailId);
        n.addProperty("title", title);
        n.addProperty("message", message);
        n.addProperty("sender_personnel_id", from);
        n.addProperty("read_status", 0);
        st.insert("notifications", n);
    }

    /** Notifies the leaders (level 1) of a group. */
    static void notifyLeaders(Store st, int groupId, int type, int detailId, String title, String message, int from) {
        for (JsonObject p : st.members(groupId)) {
            if (st.level(p) == 1) {
                notify(st, num(p, "id"), type, detailId, title, message, from);
            }
        }
    }

    private static List<Integer> types(BackendServer.Request r) {
        List<Integer> out = new ArrayList<>();
        for (String t : r.all("m_type_mobile_notification_id")) {
            out.add(Integer.parseInt(t.trim()));
        }
        return out;
    }

    private static List<JsonObject> mine(Store st, BackendServer.Request r, List<Integer> types) {
        List<JsonObject> rows = st.rows("notifications", n -> num(n, "personnel_id") == num(r.me, "id")
                && types.contains(num(n, "m_type_mobile_notification_id")));
        rows.sort(Comparator.comparing((JsonObject n) -> num(n, "id")).reversed());
        return rows;
    }

    private static List<JsonObject> unread(Store st, BackendServer.Request r, List<Integer> types) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : mine(st, r, types)) {
            if (num(n, "read_status") == 0) {
                out.add(n);
            }
        }
        return out;
    }

    private static JsonObject page(Store st, BackendServer.Request r) {
        return ok(Store.page(mine(st, r, types(r)), r.intParam("page", 1), Store.PER_PAGE, row -> {
            JsonObject n = row.deepCopy();
            JsonObject sender = st.get("personnels", num(n, "sender_personnel_id"));
            n.addProperty("sender_name", str(sender, "complete_name"));
            n.addProperty("sender_photo_url", str(sender, "photo_url"));
            return n;
        }));
    }
}
