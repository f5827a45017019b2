// Part of the stand-in for the app's backend (BuildConfig.URL_API): attendance by photo and by the
// leader's QR code, monthly and group attendance, absences (mangkir), shift swaps and leave
// requests with their approval.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.BackendServer.ok;
import static backend.Store.num;
import static backend.Store.str;

/**
 * Handles attendance, absence, shift-swap and leave routes, with each handler working on the
 * shared Store and building its reply through ok. register passes each HTTP method and path,
 * together with a handler, to s.route. For a check-in, attendIn adds an "attendances" row. For a
 * check-out, leave fills in the latest row that has no leaving_at and derives the duration and the
 * overtime past the shift's duration_in_minutes. A second check-in while a row is still open fails
 * with code 100 unless it is forced. The QR routes first look for a level-1 member of the caller's
 * group whose code matches, allowing one leading type letter. A leave request's state comes from
 * approved_at and declined_at, and decide replaces the opposite decision before it notifies the
 * requester.
 */
class AttendanceApi {

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("POST", "api/photo_attend", r -> photoAttend(st, r, false));
        s.route("POST", "api/force_photo_attend_in", r -> photoAttend(st, r, true));

        // The member scans the QR code that the group leader shows (api/danru_attendance_qr_code).
        s.route("POST", "api/force_qr_attend_in_by_personnel_qr_code", r -> {
            JsonObject leader = leaderByQr(st, r, "i");
            JsonObject a = attendIn(st, r.me, "qr", r.param("latitude"), r.param("longitude"));
            a.addProperty("present_qr_shown_by_personnel_id", num(leader, "id"));
            return attended("Absen masuk berhasil.", a, "present_at");
        });
        s.route("POST", "api/qr_attend_out_by_personnel_qr_code", r -> {
            JsonObject leader = leaderByQr(st, r, "ou");
            JsonObject a = open(st, r.me);
            if (a == null) {
                throw new BackendServer.ApiError(422, "Anda belum absen masuk.");
            }
            leave(st, a, "qr", r.param("latitude"), r.param("longitude"));
            a.addProperty("leaving_qr_shown_by_personnel_id", num(leader, "id"));
            return attended("Absen pulang berhasil.", a, "leaving_at");
        });
        s.route("POST", "api/qr_attend_update_out_by_personnel_qr_code", r -> {
            JsonObject leader = leaderByQr(st, r, "ou");
            JsonObject a = updateLeave(st, r, "qr");
            a.addProperty("update_leaving_qr_shown_by_personnel_id", num(leader, "id"));
            return attended("Absen pulang diperbarui.", a, "leaving_at");
        });

        s.route("GET", "api/danru_attendance_qr_code", r -> showQr(st, num(r.me, "group_id")));
        s.route("GET", "api/leader_attendance_qr_code", r -> showQr(st, st.groupOf(r)));

        s.route("GET", "api/my_attendance", r -> {
            String month = r.filter("year_month") == null ? Store.today().substring(0, 7) : r.filter("year_month");
            return ok(myMonth(st, r.me, month));
        });

        s.route("GET", "api/my_group_attendance", r -> groupAttendance(st, r, num(r.me, "group_id")));
        s.route("GET", "api/group_attendance", r -> groupAttendance(st, r, st.groupOf(r)));

        // Absences a leader records for a member (mangkir), and the leader's history of them.
        s.route("POST", "api/danru_do_absent_personnel", r -> {
            requireLeader(st, r);
            JsonObject p = st.find("personnels", r.intParam("personnel_id", 0));
            JsonObject row = new JsonObject();
            row.addProperty("personnel_id", num(p, "id"));
            row.addProperty("group_id", num(p, "group_id"));
            row.addProperty("absent_date", r.required("absent_date"));
            row.addProperty("description", r.param("description"));
            row.addProperty("created_by_personnel_id", num(r.me, "id"));
            st.insert("absents", row);
            return ok("Personil ditandai mangkir.", absent(st, row));
        });
        s.route("GET", "api/show_absent_by_danru", r -> {
            String month = r.filter("date");
            List<JsonObject> rows = st.rows("absents", a -> num(a, "created_by_personnel_id") == num(r.me, "id")
                    && (month == null || str(a, "absent_date").startsWith(month)));
            rows.sort(Comparator.comparing((JsonObject a) -> str(a, "absent_date")).reversed());
            JsonObject success = new JsonObject();
            success.add("my_absent_created", Store.page(rows, r.intParam("page", 1), Store.PER_PAGE, a -> absent(st, a)));
            return ok(success);
        });

        // Shift swap (tukar jaga): a member of another group takes the shift of an absent one.
        s.route("GET", "api/personnel_replaced_tukar_jaga", r -> {
            String date = r.filter("date") == null ? Store.today() : r.filter("date");
            JsonArray out = new JsonArray();
            for (JsonObject p : st.members(st.groupOf(r))) {
                if (dayAttendance(st, num(p, "id"), date) == null && replacementFor(st, num(p, "id"), date) == null) {
                    out.add(st.personnel(p));
                }
            }
            return ok(out);
        });
        s.route("POST", "api/store_tukar_jaga", r -> {
            requireLeader(st, r);
            JsonObject replaced = st.find("personnels", r.intParam("digantikan", 0));
            JsonObject replacer = st.find("personnels", r.intParam("menggantikan", 0));
            String date = isoDay(r.required("date_request"));
            if (replacementFor(st, num(replaced, "id"), date) != null) {
                throw new BackendServer.ApiError(422, str(replaced, "complete_name") + " sudah digantikan pada tanggal itu.");
            }
            JsonObject group = st.get("groups", num(replaced, "group_id"));
            JsonObject row = new JsonObject();
            row.addProperty("digantikan", num(replaced, "id"));
            row.addProperty("menggantikan", num(replacer, "id"));
            row.addProperty("group_id", num(group, "id"));
            row.addProperty("project_id", num(group, "project_id"));
            row.addProperty("shift_id", num(group, "shift_id"));
            row.addProperty("date_request", date);
            row.addProperty("description", r.param("description"));
            row.addProperty("created_by_personnel_id", num(r.me, "id"));
            st.insert("replacements", row);
            return ok("Tukar jaga tersimpan.", new JsonPrimitive(str(replacer, "complete_name") + " menggantikan "
                    + str(replaced, "complete_name") + " pada " + date));
        });

        // Leave requests (izin) and their approval by the group leader.
        s.route("GET", "api/get_permission_category", r -> Store.array(st.rows("permission_categories")));
        s.route("POST", "api/create_permission", r -> {
            JsonObject row = new JsonObject();
            row.addProperty("personnel_id", num(r.me, "id"));
            row.addProperty("group_id", num(r.me, "group_id"));
            row.addProperty("category_id", r.intParam("category_id", 0));
            row.addProperty("subject", r.required("subject"));
            row.addProperty("message", r.param("message"));
            row.addProperty("permission_for_date", r.filter("permission_for_date") != null ? r.param("permission_for_date") : r.required("date"));
            row.add("attachments", st.saveAll(r.uploads("attachments")));
            st.insert("permissions", row);
            NotificationApi.notifyLeaders(st, num(r.me, "group_id"), NotificationApi.PERMISSION, num(row, "id"),
                    "Pengajuan izin", str(r.me, "complete_name") + ": " + str(row, "subject"), num(r.me, "id"));
            return ok("Izin terkirim.", permission(st, row));
        });
        s.route("GET", "api/my_permission", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : newest(st.rows("permissions", p -> num(p, "personnel_id") == num(r.me, "id")))) {
                out.add(permission(st, p));
            }
            JsonObject success = new JsonObject();
            success.add("my_permissions", out);
            return ok(success);
        });
        s.route("GET", "api/my_group_permission", r -> groupPermissions(st, num(r.me, "group_id"), "pending", 0));
        s.route("GET", "api/group_permission", r -> groupPermissions(st, st.groupOf(r), "pending", 0));
        s.route("GET", "api/my_group_approved_permission2", r -> groupPermissions(st, num(r.me, "group_id"), "approved", r.intParam("page", 1)));
        s.route("GET", "api/group_approved_permission2", r -> groupPermissions(st, st.groupOf(r), "approved", r.intParam("page", 1)));
        s.route("GET", "api/my_group_denied_permission", r -> groupPermissions(st, num(r.me, "group_id"), "declined", r.intParam("page", 1)));
        s.route("GET", "api/group_denied_permission", r -> groupPermissions(st, st.groupOf(r), "declined", r.intParam("page", 1)));
        s.route("POST", "api/approve_permission_by_danru", r -> decide(st, r, "approved"));
        s.route("POST", "api/decline_permission_by_danru", r -> decide(st, r, "declined"));
    }

    // ---- attendance

    private static JsonElement photoAttend(Store st, BackendServer.Request r, boolean force) {
        List<BackendServer.Upload> photo = r.uploads("photo");
        if (photo.isEmpty()) {
            throw new BackendServer.ApiError(422, "Foto wajib diunggah.");
        }
        // attend_for: in / out / update_out, and tj_in / tj_out for a shift swap.
        String attendFor = r.param("attend_for") == null ? "" : r.param("attend_for").toLowerCase();
        if (!force && !attendFor.matches("in|out|update_out|tj_in|tj_out")) {
            throw new BackendServer.ApiError(422, "Pilih jenis absen.");
        }
        boolean in = force || attendFor.endsWith("in");
        JsonObject a;
        if (attendFor.equals("update_out")) {
            a = updateLeave(st, r, "photo");
        } else if (in) {
            JsonObject previous = open(st, r.me);
            if (previous != null && !force) {
                // Code 100 lets the app offer a forced check-in (api/force_photo_attend_in).
                throw new BackendServer.ApiError(422, "Anda masih tercatat hadir sejak "
                        + str(previous, "present_at") + " dan belum absen pulang.", 100);
            }
            a = attendIn(st, r.me, "photo", r.param("latitude"), r.param("longitude"));
        } else {
            a = open(st, r.me);
            if (a == null) {
                throw new BackendServer.ApiError(422, "Anda belum absen masuk.");
            }
            leave(st, a, "photo", r.param("latitude"), r.param("longitude"));
        }
        JsonObject p = new JsonObject();
        p.addProperty("attend_for", in ? "in" : "out");
        p.addProperty("photo_url", st.save(photo.get(0)));
        p.addProperty("description", in ? "Foto absen masuk" : "Foto absen pulang");
        a.addProperty("timezone", r.param("timezone"));
        a.getAsJsonArray("photos").add(p);
        return attended(in ? "Absen masuk berhasil." : "Absen pulang berhasil.", a, in ? "present_at" : "leaving_at");
    }

    private static JsonObject attended(String detail, JsonObject a, String at) {
        return ok(detail, new JsonPrimitive(str(a, at)));
    }

    /**
     * The group leader whose code was scanned. The leader's screen (ShowQRDetail) puts the type
     * letter before the code: "i" to check in, "o" (or "u") to check out; a bare code is taken too.
     */
    private static JsonObject leaderByQr(Store st, BackendServer.Request r, String letters) {
        String qr = r.required("personnel_qr_code");
        for (JsonObject p : st.members(num(r.me, "group_id"))) {
            String code = str(p, "qr_code");
            if (st.level(p) == 1 && (qr.equals(code) || qr.length() == code.length() + 1 && qr.endsWith(code))) {
                if (!qr.equals(code) && letters.indexOf(Character.toLowerCase(qr.charAt(0))) < 0) {
                    throw new BackendServer.ApiError(422, "QR Code ini bukan untuk jenis absen ini.");
                }
                return p;
            }
        }
        throw new BackendServer.ApiError(422, "QR Code bukan milik danru regu Anda.");
    }

    private static JsonObject attendIn(Store st, JsonObject me, String by, String lat, String lng) {
        JsonObject group = st.get("groups", num(me, "group_id"));
        JsonObject shift = st.get("shifts", num(group, "shift_id"));
        String now = Store.now();
        JsonObject a = new JsonObject();
        a.addProperty("personnel_id", num(me, "id"));
        a.addProperty("position_id", num(me, "position_id"));
        a.addProperty("group_id", num(group, "id"));
        a.addProperty("project_id", num(group, "project_id"));
        a.addProperty("shift_id", num(shift, "id"));
        a.addProperty("attendance_for_date_time", Store.today() + " " + (shift == null ? now.substring(11) : str(shift, "start_time")));
        a.addProperty("present_at", now);
        a.addProperty("present_at_project_date_time", now);
        a.addProperty("present_by", by);
        a.addProperty("present_latitude", lat);
        a.addProperty("present_longitude", lng);
        a.add("photos", new JsonArray());
        st.insert("attendances", a);
        st.track(me, lat, lng);
        a.addProperty("no_transaction", "ATT-" + now.substring(0, 10).replace("-", "") + "-" + num(a, "id"));
        return a;
    }

    private static void leave(Store st, JsonObject a, String by, String lat, String lng) {
        String now = Store.now();
        a.addProperty("leaving_at", now);
        a.addProperty("leaving_at_project_date_time", now);
        a.addProperty("leaving_by", by);
        a.addProperty("leaving_latitude", lat);
        a.addProperty("leaving_longitude", lng);
        st.track(st.get("personnels", num(a, "personnel_id")), lat, lng);
        int minutes = minutesBetween(str(a, "present_at"), now);
        JsonObject shift = st.get("shifts", num(a, "shift_id"));
        int overtime = shift == null ? 0 : Math.max(0, minutes - num(shift, "duration_in_minutes"));
        a.addProperty("duration_in_minutes", minutes);
        a.addProperty("duration", String.format("%02d:%02d", minutes / 60, minutes % 60));
        a.addProperty("overtime_in_minutes", overtime);
        a.addProperty("overtime_in_hours", overtime / 60);
    }

    /** A new check-out time for the latest attendance that already has one. */
    private static JsonObject updateLeave(Store st, BackendServer.Request r, String by) {
        JsonObject a = latest(st, r.me);
        if (a == null || str(a, "leaving_at") == null) {
            throw new BackendServer.ApiError(422, "Belum ada absen pulang yang dapat diperbarui.");
        }
        leave(st, a, by, r.param("latitude"), r.param("longitude"));
        a.addProperty("update_leaving_at", str(a, "leaving_at"));
        a.addProperty("update_leaving_latitude", r.param("latitude"));
        a.addProperty("update_leaving_longitude", r.param("longitude"));
        a.addProperty("update_leaving_by", by);
        return a;
    }

    private static int minutesBetween(String from, String to) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return (int) ((f.parse(to).getTime() - f.parse(from).getTime()) / 60000);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The personnel's latest attendance. */
    private static JsonObject latest(Store st, JsonObject me) {
        List<JsonObject> mine = st.rows("attendances", a -> num(a, "personnel_id") == num(me, "id"));
        return mine.isEmpty() ? null : mine.get(mine.size() - 1);
    }

    /** The latest attendance when it has no check-out yet. */
    private static JsonObject open(Store st, JsonObject me) {
        JsonObject a = latest(st, me);
        return a != null && str(a, "leaving_at") == null ? a : null;
    }

    private static JsonObject dayAttendance(Store st, int personnelId, String date) {
        for (JsonObject a : st.rows("attendances")) {
            if (num(a, "personnel_id") == personnelId && str(a, "attendance_for_date_time").startsWith(date)) {
                return a;
            }
        }
        return null;
    }

    /** A day as the app sends it, "dd-MM-yyyy" (the shift swap) or "yyyy-MM-dd", stored as the latter. */
    private static String isoDay(String value) {
        return value.matches("\\d{2}-\\d{2}-\\d{4}") ? value.substring(6) + "-" + value.substring(3, 5) + "-" + value.substring(0, 2) : value;
    }

    private static JsonObject replacementFor(Store st, int personnelId, String date) {
        for (JsonObject t : st.rows("replacements")) {
            if (num(t, "digantikan") == personnelId && date.equals(str(t, "date_request"))) {
                return t;
            }
        }
        return null;
    }

    private static JsonObject showQr(Store st, int groupId) {
        for (JsonObject p : st.members(groupId)) {
            if (st.level(p) == 1) {
                JsonObject success = new JsonObject();
                success.addProperty("danru_attendance_qr_code", str(p, "qr_code"));
                success.addProperty("complete_name", str(p, "complete_name"));
                return ok(success);
            }
        }
        throw new BackendServer.ApiError(404, "Regu ini belum memiliki danru.");
    }

    /** Attendance as the app's Details model reads it, with group, shift and project. */
    static JsonObject details(Store st, JsonObject a) {
        JsonObject d = a.deepCopy();
        d.add("group", Store.orNull(st.get("groups", num(a, "group_id"))));
        d.add("shift", Store.orNull(st.get("shifts", num(a, "shift_id"))));
        d.add("project", Store.orNull(st.project(num(a, "project_id"))));
        return d;
    }

    /** One row per day of the month that has an attendance, absence, approved leave or swap. */
    private static JsonArray myMonth(Store st, JsonObject me, String month) {
        int id = num(me, "id");
        JsonObject group = st.get("groups", num(me, "group_id"));
        JsonObject shift = st.get("shifts", num(group, "shift_id"));
        List<JsonObject> days = new ArrayList<>();
        for (JsonObject a : st.rows("attendances", a -> num(a, "personnel_id") == id)) {
            if (str(a, "attendance_for_date_time").startsWith(month)) {
                days.add(day(str(a, "attendance_for_date_time").substring(0, 10), "ATTENDANCE",
                        st.get("shifts", num(a, "shift_id")), details(st, a)));
            }
        }
        for (JsonObject a : st.rows("absents", a -> num(a, "personnel_id") == id)) {
            if (str(a, "absent_date").startsWith(month)) {
                JsonObject d = new JsonObject();
                d.addProperty("description", str(a, "description"));
                days.add(day(str(a, "absent_date"), "ABSENT", shift, d));
            }
        }
        for (JsonObject p : st.rows("permissions", p -> num(p, "personnel_id") == id && str(p, "approved_at") != null)) {
            if (str(p, "permission_for_date").startsWith(month)) {
                days.add(day(str(p, "permission_for_date"), "PERMISSION", shift, permission(st, p)));
            }
        }
        for (JsonObject t : st.rows("replacements", t -> num(t, "menggantikan") == id)) {
            String date = str(t, "date_request");
            if (date.startsWith(month)) {
                JsonObject a = dayAttendance(st, id, date);
                JsonObject d = a != null ? details(st, a) : new JsonObject();
                d.addProperty("attendance_for_date_time", date + " " + str(st.get("shifts", num(t, "shift_id")), "start_time"));
                days.add(day(date, "REPLACEMENT", st.get("shifts", num(t, "shift_id")), d));
            }
        }
        days.sort(Comparator.comparing(d -> str(d, "date")));
        return Store.array(days);
    }

    private static JsonObject day(String date, String status, JsonObject shift, JsonObject details) {
        JsonObject o = new JsonObject();
        o.addProperty("date", date);
        o.addProperty("status", status);
        o.addProperty("shift_name", shift == null ? "-" : str(shift, "name"));
        o.add("shift", Store.orNull(shift));
        o.add("details", details);
        return o;
    }

    private static JsonObject groupAttendance(Store st, BackendServer.Request r, int groupId) {
        String month = r.filter("date") == null ? Store.today().substring(0, 7) : r.filter("date");
        // The list shows a time or, for a day off, the word MANGKIR (absence) or IJIN (approved leave).
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : st.rows("attendances", a -> num(a, "group_id") == groupId
                && str(a, "attendance_for_date_time").startsWith(month))) {
            JsonObject d = details(st, a);
            if (str(d, "leaving_at") == null) {
                d.addProperty("leaving_at", "");
            }
            rows.add(d);
        }
        for (JsonObject a : st.rows("absents", a -> num(a, "group_id") == groupId && str(a, "absent_date").startsWith(month))) {
            rows.add(dayOff(a, str(a, "absent_date"), "MANGKIR"));
        }
        for (JsonObject p : st.rows("permissions", p -> num(p, "group_id") == groupId && str(p, "approved_at") != null
                && str(p, "permission_for_date").startsWith(month))) {
            rows.add(dayOff(p, str(p, "permission_for_date"), "IJIN"));
        }
        rows.sort(Comparator.comparing(a -> str(a, "attendance_for_date_time")));
        JsonArray attendances = new JsonArray();
        for (JsonObject a : rows) {
            a.add("personnel", st.personnel(num(a, "personnel_id")));
            attendances.add(a);
        }
        JsonArray permissions = new JsonArray();
        for (JsonObject p : st.rows("permissions", p -> num(p, "group_id") == groupId && str(p, "permission_for_date").startsWith(month))) {
            permissions.add(permission(st, p));
        }
        JsonObject success = new JsonObject();
        success.add("my_group_attendance_lists", attendances);
        success.add("my_group_permission_lists", permissions);
        JsonObject o = ok(success);
        o.add("tenant", AuthApi.tenant(st, r.me));
        o.add("grup", Store.orNull(st.group(groupId)));
        return o;
    }

    private static JsonObject dayOff(JsonObject row, String date, String word) {
        JsonObject o = new JsonObject();
        o.addProperty("personnel_id", num(row, "personnel_id"));
        o.addProperty("attendance_for_date_time", date + " 00:00:00");
        o.addProperty("present_at", word);
        o.addProperty("leaving_at", word);
        return o;
    }

    private static JsonObject absent(Store st, JsonObject a) {
        JsonObject p = st.get("personnels", num(a, "personnel_id"));
        JsonObject g = st.get("groups", num(a, "group_id"));
        JsonObject o = a.deepCopy();
        o.addProperty("personnel_name", str(p, "complete_name"));
        o.addProperty("group_name", str(g, "name"));
        o.addProperty("project_name", str(st.get("projects", num(g, "project_id")), "name"));
        return o;
    }

    // ---- leave

    static void requireLeader(Store st, BackendServer.Request r) {
        if (!st.isLeader(r.me)) {
            throw new BackendServer.ApiError(403, "Hanya danru yang dapat melakukan ini.");
        }
    }

    private static JsonObject permission(Store st, JsonObject p) {
        JsonObject o = p.deepCopy();
        JsonObject by = st.personnel(num(p, "personnel_id"));
        o.add("category", Store.orNull(st.get("permission_categories", num(p, "category_id"))));
        o.add("personnel", by);
        o.add("created_by", by);
        o.addProperty("name", str(by, "complete_name"));
        o.addProperty("photo", str(by, "photo_url"));
        o.add("approved_by", Store.orNull(st.personnel(num(p, "approved_by_personnel_id"))));
        o.add("declined_by", Store.orNull(st.personnel(num(p, "declined_by_personnel_id"))));
        // The lists read an undecided request's approved_at and declined_at as "".
        for (String at : new String[]{"approved_at", "declined_at"}) {
            if (str(o, at) == null) {
                o.addProperty(at, "");
            }
        }
        return o;
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject p) -> num(p, "id")).reversed());
        return rows;
    }

    /** Leave requests of a group in one state; page 0 means the whole list. */
    private static JsonObject groupPermissions(Store st, int groupId, String state, int page) {
        List<JsonObject> rows = newest(st.rows("permissions", p -> num(p, "group_id") == groupId
                && state.equals(str(p, "approved_at") != null ? "approved" : str(p, "declined_at") != null ? "declined" : "pending")));
        JsonObject success = new JsonObject();
        success.add("my_group_permissions", Store.page(rows, Math.max(1, page), page == 0 ? rows.size() : Store.PER_PAGE,
                p -> permission(st, p)));
        return ok(success);
    }

    /** Approving a declined request, or declining an approved one, replaces the earlier decision. */
    private static JsonObject decide(Store st, BackendServer.Request r, String state) {
        requireLeader(st, r);
        JsonObject p = st.find("permissions", r.intParam("permission_id", 0));
        if (num(p, "group_id") != num(r.me, "group_id") && !st.isRo(r.me)) {
            throw new BackendServer.ApiError(403, "Izin ini bukan dari regu Anda.");
        }
        boolean approve = state.equals("approved");
        p.remove(approve ? "declined_at" : "approved_at");
        p.remove(approve ? "declined_by_personnel_id" : "approved_by_personnel_id");
        p.addProperty(approve ? "approved_at" : "declined_at", Store.now());
        p.addProperty(approve ? "approved_by_personnel_id" : "declined_by_personnel_id", num(r.me, "id"));
        NotificationApi.notify(st, num(p, "personnel_id"), NotificationApi.PERMISSION, num(p, "id"),
                approve ? "Izin disetujui" : "Izin ditolak", str(p, "subject"), num(r.me, "id"));
        return ok(approve ? "Izin disetujui." : "Izin ditolak.", permission(st, p));
    }
}
