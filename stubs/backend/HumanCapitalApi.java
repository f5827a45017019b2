// Part of the stand-in for the app's backend (BuildConfig.URL_API): human-capital pages (the
// caller's reviews, career and the training syllabus) and reviews a leader gives a member.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static backend.BackendServer.ok;
import static backend.Store.num;
import static backend.Store.str;

class HumanCapitalApi {

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("GET", "api/my_review", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject review : st.rows("reviews", v -> num(v, "personnel_id") == num(r.me, "id"))) {
                out.add(review(st, review));
            }
            JsonObject success = new JsonObject();
            success.add("my_reviews", out);
            return ok(success);
        });

        s.route("GET", "api/my_personnel_career", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.rows("careers", c -> num(c, "personnel_id") == num(r.me, "id"))) {
                JsonObject o = c.deepCopy();
                o.add("project", Store.orNull(st.project(num(c, "project_id"))));
                o.add("group", Store.orNull(st.get("groups", num(c, "group_id"))));
                o.add("position", Store.orNull(st.get("positions", num(c, "position_id"))));
                o.add("career_status", Store.orNull(st.get("career_statuses", num(c, "career_status_id"))));
                o.addProperty("active_status", num(c, "current_career"));
                out.add(o);
            }
            JsonObject success = new JsonObject();
            success.add("personnel_careers", out);
            return ok(success);
        });

        s.route("GET", "api/get_syllabus", r -> ok(Store.array(st.rows("syllabus"))));

        s.route("GET", "api/get_master_review_by_type", r -> {
            String type = r.required("type");
            JsonObject success = new JsonObject();
            success.add("master_review", Store.array(st.rows("review_masters", m -> type.equalsIgnoreCase(str(m, "type")))));
            return ok(success);
        });

        // A leader rewards or reprimands a member; the first master review of the type sets the amount.
        s.route("POST", "api/send_review", r -> {
            AttendanceApi.requireLeader(st, r);
            JsonObject p = st.find("personnels", r.intParam("personnel_id", 0));
            String type = r.required("type");
            JsonObject master = null;
            for (JsonObject m : st.rows("review_masters", m -> type.equalsIgnoreCase(str(m, "type")))) {
                master = master == null ? m : master;
            }
            if (master == null) {
                throw new BackendServer.ApiError(422, "Jenis review tidak dikenal.");
            }
            JsonObject row = new JsonObject();
            row.addProperty("personnel_id", num(p, "id"));
            row.addProperty("review_id", num(master, "id"));
            row.addProperty("amount", num(master, "default_reward_punishment_money_amount"));
            row.addProperty("description", r.required("description"));
            row.addProperty("status", 1);
            row.addProperty("created_by_personnel_id", num(r.me, "id"));
            row.addProperty("created_by_user_id", num(r.me, "user_id"));
            st.insert("reviews", row);
            JsonObject success = new JsonObject();
            success.add("personnel_review", row);
            return ok("Review tersimpan.", success);
        });
    }

    private static JsonObject review(Store st, JsonObject v) {
        JsonObject o = v.deepCopy();
        o.add("master_review", Store.orNull(st.get("review_masters", num(v, "review_id"))));
        o.add("created_by", Store.orNull(st.createdBy(num(v, "created_by_personnel_id"))));
        o.addProperty("created_at_project_date_time", str(v, "created_at"));
        return o;
    }
}
