// Part of the stand-in for the app's backend (BuildConfig.URL_API): reports and e-memos, their
// categories, lists and read marks, team-response reports and the responses to an e-memo.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static backend.BackendServer.ok;
import static backend.Store.num;
import static backend.Store.str;

class ReportApi {

    private static final String[] TEAM_RESPONSE_FIELDS = {"area_penjagaan", "keberadaan_petugas_jaga", "nama_petugas",
            "penampilan", "kebersihan_ruangan", "kondisi_atm", "sikap_petugas", "aktivitas_kantor", "hasil_temuan_keterangan",
            "latitude", "longitude"};

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("GET", "api/get_report_category", r -> Store.array(st.rows("report_categories")));

        s.route("GET", "api/my_report", r -> list(st, r, rep -> num(rep, "personnel_id") == num(r.me, "id")));
        s.route("GET", "api/my_group_report", r -> list(st, r, inGroup(st, r, num(r.me, "group_id"))));
        s.route("GET", "api/group_report", r -> list(st, r, inGroup(st, r, st.groupOf(r))));

        s.route("POST", "api/create_report", r -> create(st, r, "report"));
        s.route("POST", "api/create_e_memo", r -> create(st, r, "e_memo"));

        s.route("GET", "api/read_report_by_id", r -> {
            JsonObject rep = st.find("reports", r.intParam("id", 0));
            JsonArray readBy = rep.getAsJsonArray("read_by");
            if (!readBy.contains(r.me.get("id"))) {
                readBy.add(num(r.me, "id"));
            }
            return ok("Laporan dibaca.", null);
        });
        s.route("GET", "api/report", r -> ok(report(st, st.find("reports", r.intParam("id", 0)))));

        s.route("GET", "api/my_group_team_response_report", r -> teamResponses(st, r, num(r.me, "group_id")));
        s.route("GET", "api/group_team_response_report", r -> teamResponses(st, r, st.groupOf(r)));
        s.route("GET", "api/report_team_response", r -> {
            JsonArray out = new JsonArray();
            out.add(teamResponse(st, st.find("team_responses", r.intParam("id", 0))));
            return ok(out);
        });
        s.route("POST", "api/report_team_response", r -> {
            JsonObject group = st.get("groups", num(r.me, "group_id"));
            JsonObject row = new JsonObject();
            row.addProperty("category_id", Integer.parseInt(r.required("category_id")));
            for (String f : TEAM_RESPONSE_FIELDS) {
                if (r.filter(f) != null) {
                    row.addProperty(f, r.param(f));
                }
            }
            row.addProperty("personnel_id", num(r.me, "id"));
            row.addProperty("position_id", num(r.me, "position_id"));
            row.addProperty("qualification_id", num(r.me, "qualification_id"));
            row.addProperty("group_id", num(group, "id"));
            row.addProperty("project_id", num(group, "project_id"));
            row.addProperty("shift_id", num(group, "shift_id"));
            row.addProperty("tanggal_pelaporan", Store.now());
            row.add("attachments", st.saveAll(r.uploads("attachments")));
            st.insert("team_responses", row);
            st.track(r.me, r.param("latitude"), r.param("longitude"));
            NotificationApi.notifyLeaders(st, num(group, "id"), NotificationApi.REPORT, num(row, "id"),
                    "Laporan team response", str(r.me, "complete_name"), num(r.me, "id"));
            return ok("Laporan team response terkirim.", teamResponse(st, row));
        });

        s.route("GET", "api/e_memo_responses/{}", r -> {
            JsonObject memo = st.find("reports", Integer.parseInt(r.pathParam.trim()));
            JsonObject success = new JsonObject();
            success.add("responses", responses(st, memo));
            return ok(success);
        });
        s.route("POST", "api/e_memo_responses/{}", r -> {
            JsonObject memo = st.find("reports", Integer.parseInt(r.pathParam.trim()));
            JsonObject row = new JsonObject();
            row.addProperty("personnel_id", num(r.me, "id"));
            row.addProperty("subject", r.param("subject"));
            row.addProperty("message", r.required("message"));
            row.addProperty("latitude", r.param("latitude"));
            row.addProperty("longitude", r.param("longitude"));
            row.add("attachments", st.saveAll(r.uploads("attachments")));
            row.addProperty("created_at", Store.now());
            row.addProperty("created_at_project_date_time", str(row, "created_at"));
            memo.getAsJsonArray("responses").add(row);
            NotificationApi.notify(st, num(memo, "personnel_id"), NotificationApi.REPORT, num(memo, "id"),
                    "Tanggapan e-memo", str(r.me, "complete_name") + ": " + str(row, "message"), num(r.me, "id"));
            return ok("Tanggapan terkirim.", responses(st, memo));
        });
    }

    /** Reports of a group; those sent to leaders only are hidden from the other members. */
    private static Predicate<JsonObject> inGroup(Store st, BackendServer.Request r, int groupId) {
        boolean leader = st.isLeader(r.me);
        return rep -> num(rep, "group_id") == groupId
                && (leader || !"1".equals(str(rep, "danru_only")) || num(rep, "personnel_id") == num(r.me, "id"));
    }

    /** A page of reports, newest first, filtered by search, date prefix and category id. */
    private static JsonObject list(Store st, BackendServer.Request r, Predicate<JsonObject> where) {
        String search = r.filter("search");
        String date = r.filter("date");
        int category = r.intParam("category", 0);
        List<JsonObject> rows = st.rows("reports", rep -> where.test(rep)
                && Store.matches(rep, search, "subject", "message")
                && (date == null || str(rep, "created_at").startsWith(date))
                && (category == 0 || num(rep, "category_id") == category));
        rows.sort(Comparator.comparing((JsonObject rep) -> num(rep, "id")).reversed());
        return ok(Store.page(rows, r.intParam("page", 1), Store.PER_PAGE, rep -> report(st, rep)));
    }

    private static JsonObject create(Store st, BackendServer.Request r, String type) {
        JsonObject category = st.get("report_categories", r.intParam("category_id", 0));
        if (category == null) {
            throw new BackendServer.ApiError(422, "Kategori laporan tidak dikenal.");
        }
        JsonObject group = st.get("groups", num(r.me, "group_id"));
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.addProperty("category_id", num(category, "id"));
        row.addProperty("subject", r.required("subject"));
        row.addProperty("message", r.required("message"));
        row.addProperty("date", r.filter("date") == null ? Store.today() : r.param("date"));
        row.addProperty("latitude", r.param("latitude"));
        row.addProperty("longitude", r.param("longitude"));
        row.addProperty("danru_only", r.filter("danru_only") == null ? "0" : r.param("danru_only"));
        row.addProperty("personnel_id", num(r.me, "id"));
        row.addProperty("group_id", num(group, "id"));
        row.addProperty("project_id", num(group, "project_id"));
        row.add("attachments", st.saveAll(r.uploads("attachments")));
        row.add("read_by", new JsonArray());
        row.add("responses", new JsonArray());
        st.insert("reports", row);
        st.track(r.me, r.param("latitude"), r.param("longitude"));
        NotificationApi.notifyLeaders(st, num(group, "id"), NotificationApi.REPORT, num(row, "id"),
                str(category, "name"), str(r.me, "complete_name") + ": " + str(row, "subject"), num(r.me, "id"));
        return ok(type.equals("e_memo") ? "E-memo terkirim." : "Laporan terkirim.", report(st, row));
    }

    /** A report as the list and detail screens read it. */
    static JsonObject report(Store st, JsonObject rep) {
        JsonObject o = rep.deepCopy();
        o.remove("responses");
        o.add("category", Store.orNull(st.get("report_categories", num(rep, "category_id"))));
        o.add("project", Store.orNull(st.project(num(rep, "project_id"))));
        o.add("group", Store.orNull(st.group(num(rep, "group_id"))));
        o.add("created_by", Store.orNull(st.createdBy(num(rep, "personnel_id"))));
        o.addProperty("created_at_project_date_time", str(rep, "created_at"));
        return o;
    }

    private static JsonArray responses(Store st, JsonObject memo) {
        JsonArray out = new JsonArray();
        for (JsonElement e : memo.getAsJsonArray("responses")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.add("personnel", st.personnel(num(o, "personnel_id")));
            out.add(o);
        }
        return out;
    }

    private static JsonObject teamResponses(Store st, BackendServer.Request r, int groupId) {
        String search = r.filter("search");
        String date = r.filter("date");
        int category = r.intParam("category", 0);
        List<JsonObject> rows = st.rows("team_responses", t -> num(t, "group_id") == groupId
                && Store.matches(t, search, "area_penjagaan", "nama_petugas", "hasil_temuan_keterangan", "aktivitas_kantor")
                && (date == null || str(t, "created_at").startsWith(date))
                && (category == 0 || num(t, "category_id") == category));
        rows.sort(Comparator.comparing((JsonObject t) -> num(t, "id")).reversed());
        return ok(Store.page(rows, r.intParam("page", 1), Store.PER_PAGE, t -> teamResponse(st, t)));
    }

    private static JsonObject teamResponse(Store st, JsonObject t) {
        JsonObject o = t.deepCopy();
        JsonObject p = st.get("personnels", num(t, "personnel_id"));
        o.addProperty("personnel_complete_name", str(p, "complete_name"));
        o.addProperty("photo_url", str(p, "photo_url"));
        o.add("category", Store.orNull(st.get("report_categories", num(t, "category_id"))));
        return o;
    }
}
