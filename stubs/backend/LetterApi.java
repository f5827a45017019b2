// Part of the stand-in for the app's backend (BuildConfig.URL_API): e-letters sent to chosen
// personnel, their categories and the lists of letters by and to the caller.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static backend.BackendServer.ok;
import static backend.Store.num;
import static backend.Store.str;

class LetterApi {

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("GET", "api/get_report_letter_category", r -> Store.array(st.rows("letter_categories")));

        s.route("POST", "api/create_report_letter", r -> {
            JsonObject category = st.get("letter_categories", r.intParam("category_id", 0));
            if (category == null) {
                throw new BackendServer.ApiError(422, "Kategori surat tidak dikenal.");
            }
            JsonArray to = new JsonArray();
            boolean leadersOnly = num(st.tenant(), "is_leader_only_report_letter") == 1;
            for (String id : r.all("personnel_ids")) {
                JsonObject p = st.find("personnels", Integer.parseInt(id.trim()));
                if (leadersOnly && st.level(p) != 1) {
                    throw new BackendServer.ApiError(422, "Surat hanya dapat dikirim ke danru.");
                }
                to.add(num(p, "id"));
            }
            if (to.size() == 0) {
                throw new BackendServer.ApiError(422, "Pilih minimal satu penerima.");
            }
            JsonObject row = new JsonObject();
            row.addProperty("category_id", num(category, "id"));
            row.addProperty("subject", r.required("subject"));
            row.addProperty("message", r.required("message"));
            row.addProperty("date", r.filter("date") == null ? Store.today() : r.param("date"));
            row.addProperty("latitude", r.param("latitude"));
            row.addProperty("longitude", r.param("longitude"));
            row.addProperty("personnel_id", num(r.me, "id"));
            row.add("personnel_ids", to);
            row.add("attachments", st.saveAll(r.uploads("attachments")));
            st.insert("letters", row);
            st.track(r.me, r.param("latitude"), r.param("longitude"));
            JsonObject success = new JsonObject();
            success.add("report", letter(st, row));
            return ok("Surat terkirim.", success);
        });

        s.route("GET", "api/get_letter_by_id", r -> {
            JsonObject row = st.find("letters", r.intParam("id", 0));
            if (num(row, "personnel_id") != num(r.me, "id") && !row.getAsJsonArray("personnel_ids").contains(r.me.get("id"))) {
                throw new BackendServer.ApiError(403, "Surat ini bukan untuk Anda.");
            }
            return ok(letter(st, row));
        });
        s.route("GET", "api/report_letter_by_me", r -> list(st, r, st.rows("letters", l -> num(l, "personnel_id") == num(r.me, "id"))));
        s.route("GET", "api/report_letter_to_me", r -> list(st, r, st.rows("letters",
                l -> l.getAsJsonArray("personnel_ids").contains(r.me.get("id")))));
    }

    private static JsonObject list(Store st, BackendServer.Request r, List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject l) -> num(l, "id")).reversed());
        JsonObject success = new JsonObject();
        success.add("reports", Store.page(rows, r.intParam("page", 1), Store.PER_PAGE, l -> letter(st, l)));
        return ok(success);
    }

    private static JsonObject letter(Store st, JsonObject l) {
        JsonObject o = l.deepCopy();
        o.add("category", Store.orNull(st.get("letter_categories", num(l, "category_id"))));
        o.add("personnel", st.personnel(num(l, "personnel_id")));
        JsonArray recipients = new JsonArray();
        l.getAsJsonArray("personnel_ids").forEach(id -> recipients.add(st.personnel(id.getAsInt())));
        o.add("recipients", recipients);
        o.addProperty("created_at_project_date_time", str(l, "created_at"));
        return o;
    }
}
