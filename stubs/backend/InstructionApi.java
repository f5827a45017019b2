// Part of the stand-in for the app's backend (BuildConfig.URL_API): instructions a leader sends to
// personnel, the lists by and to the caller, reading them and the recipients' start/end feedback.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.BackendServer.ok;
import static backend.Store.num;
import static backend.Store.str;

class InstructionApi {

    static void register(BackendServer s) {
        Store st = s.store;

        // The create screens pick from these; the list filters use the "all" variant, the same list here.
        for (String path : new String[]{"api/get_instruction_category", "api/get_all_instruction_category"}) {
            s.route("GET", path, r -> {
                JsonObject success = new JsonObject();
                success.add("instruction_category", Store.array(st.rows("instruction_categories")));
                return ok(success);
            });
        }

        s.route("POST", "api/create_instruction", r -> {
            AttendanceApi.requireLeader(st, r);
            JsonObject category = st.get("instruction_categories", r.intParam("category_id", 0));
            if (category == null) {
                throw new BackendServer.ApiError(422, "Kategori instruksi tidak dikenal.");
            }
            Set<Integer> to = recipients(st, r);
            if (to.isEmpty()) {
                throw new BackendServer.ApiError(422, "Pilih minimal satu penerima.");
            }
            JsonObject row = new JsonObject();
            row.addProperty("category_id", num(category, "id"));
            row.addProperty("subject", r.required("subject"));
            row.addProperty("message", r.required("message"));
            row.addProperty("need_feedback", r.intParam("need_feedback", 0));
            row.addProperty("for_from_date", r.param("for_from_date"));
            row.addProperty("for_to_date", r.param("for_to_date"));
            row.addProperty("personnel_id", num(r.me, "id"));
            row.add("attachments", st.saveAll(r.uploads("attachments")));
            st.insert("instructions", row);
            for (int id : to) {
                JsonObject ip = new JsonObject();
                ip.addProperty("instruction_id", num(row, "id"));
                ip.addProperty("personnel_id", id);
                ip.addProperty("read", 0);
                // Empty until the recipient starts or ends the work.
                ip.addProperty("start", "");
                ip.addProperty("end", "");
                ip.add("feedbacks", new JsonArray());
                st.insert("instruction_personnels", ip);
                NotificationApi.notify(st, id, NotificationApi.INSTRUCTION, num(row, "id"), str(row, "subject"),
                        str(r.me, "complete_name") + ": " + str(row, "message"), num(r.me, "id"));
            }
            JsonObject created = instruction(st, row);
            JsonArray personnels = new JsonArray();
            to.forEach(personnels::add);
            created.add("personnels", personnels);
            JsonObject success = new JsonObject();
            success.add("instruction", created);
            return ok("Instruksi terkirim ke " + to.size() + " personil.", success);
        });

        s.route("GET", "api/instruction_by_me", r -> {
            List<JsonObject> rows = filtered(st, r, st.rows("instructions", i -> num(i, "personnel_id") == num(r.me, "id")), "date");
            JsonObject success = new JsonObject();
            success.add("instructions", Store.page(rows, r.intParam("page", 1), perPage(r), i -> instruction(st, i)));
            return ok(success);
        });

        s.route("GET", "api/instruction_to_me", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject ip : st.rows("instruction_personnels", ip -> num(ip, "personnel_id") == num(r.me, "id"))) {
                mine.add(st.get("instructions", num(ip, "instruction_id")));
            }
            JsonArray out = Store.page(filtered(st, r, mine, "tgl"), r.intParam("page", 1), perPage(r), i -> {
                JsonObject o = recipient(st, num(i, "id"), num(r.me, "id")).deepCopy();
                o.add("instruction", instruction(st, i));
                return o;
            });
            JsonObject success = new JsonObject();
            success.add("instructions", out);
            return ok(success);
        });

        // Read by the push-notification detail (DetailInstruction) and by the recipients list
        // (InstructionById): both find the instruction with its recipients under "instructions".
        s.route("GET", "api/get_instruction_by_id", r -> {
            JsonObject i = st.find("instructions", r.intParam("instruction_id", 0));
            JsonObject success = new JsonObject();
            success.add("instructions", instruction(st, i));
            return ok(success);
        });

        s.route("POST", "api/read_my_instruction", r -> {
            JsonObject ip = mine(st, r);
            ip.addProperty("read", 1);
            ip.addProperty("read_at", Store.now());
            return ok("Instruksi dibaca.", ip);
        });

        // "start" marks the work begun, any other action ends it; the message is kept as feedback.
        s.route("POST", "api/proceed_my_instruction", r -> {
            JsonObject ip = mine(st, r);
            String action = r.required("action");
            ip.addProperty("read", 1);
            ip.addProperty(action.equals("start") ? "start" : "end", Store.now());
            JsonObject feedback = new JsonObject();
            feedback.addProperty("subject", action.equals("start") ? "Mulai" : "Selesai");
            feedback.addProperty("message", r.param("feedback_message"));
            feedback.addProperty("created_at", Store.now());
            feedback.addProperty("created_at_project_date_time", Store.now());
            ip.getAsJsonArray("feedbacks").add(feedback);
            JsonObject instruction = st.get("instructions", num(ip, "instruction_id"));
            NotificationApi.notify(st, num(instruction, "personnel_id"), NotificationApi.INSTRUCTION, num(instruction, "id"),
                    str(instruction, "subject"), str(r.me, "complete_name") + ": " + str(feedback, "message"), num(r.me, "id"));
            return ok(action.equals("start") ? "Instruksi dimulai." : "Instruksi selesai.", ip);
        });
    }

    private static int perPage(BackendServer.Request r) {
        return Math.max(1, r.intParam("list_per_page", Store.PER_PAGE));
    }

    /** personnels[] (0 = the sender's whole group), all groups of a project, or all projects. */
    private static Set<Integer> recipients(Store st, BackendServer.Request r) {
        Set<Integer> to = new LinkedHashSet<>();
        int project = r.intParam("all_groups_by_project_id", 0);
        boolean all = "true".equals(r.param("all_projects"));
        for (JsonObject p : st.rows("personnels")) {
            JsonObject group = st.get("groups", num(p, "group_id"));
            if (all || (project != 0 && num(group, "project_id") == project)) {
                to.add(num(p, "id"));
            }
        }
        for (String id : r.all("personnels")) {
            if (Integer.parseInt(id.trim()) == 0) {
                st.members(num(r.me, "group_id")).forEach(p -> to.add(num(p, "id")));
            } else {
                to.add(num(st.find("personnels", Integer.parseInt(id.trim())), "id"));
            }
        }
        to.remove(num(r.me, "id"));
        return to;
    }

    private static List<JsonObject> filtered(Store st, BackendServer.Request r, List<JsonObject> rows, String dateParam) {
        String search = r.filter("search");
        String date = r.filter(dateParam);
        // The category filter is a category's id (the filter sheet) or its name (the assignment lists).
        String category = r.filter("category");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : rows) {
            JsonObject c = st.get("instruction_categories", num(i, "category_id"));
            if (Store.matches(i, search, "subject", "message") && (date == null || str(i, "created_at").startsWith(date))
                    && (category == null || category.equals(String.valueOf(num(c, "id"))) || category.equalsIgnoreCase(str(c, "name")))) {
                out.add(i);
            }
        }
        out.sort(Comparator.comparing((JsonObject i) -> num(i, "id")).reversed());
        return out;
    }

    private static JsonObject recipient(Store st, int instructionId, int personnelId) {
        for (JsonObject ip : st.rows("instruction_personnels")) {
            if (num(ip, "instruction_id") == instructionId && num(ip, "personnel_id") == personnelId) {
                return ip;
            }
        }
        return null;
    }

    private static JsonObject mine(Store st, BackendServer.Request r) {
        JsonObject ip = st.find("instruction_personnels", r.intParam("instruction_personnel_id", 0));
        if (num(ip, "personnel_id") != num(r.me, "id")) {
            throw new BackendServer.ApiError(403, "Instruksi ini bukan untuk Anda.");
        }
        return ip;
    }

    /** An instruction with category, sender, attachments and each recipient's progress. */
    private static JsonObject instruction(Store st, JsonObject i) {
        JsonObject o = i.deepCopy();
        o.add("category", Store.orNull(st.get("instruction_categories", num(i, "category_id"))));
        o.add("created_by", Store.orNull(st.createdBy(num(i, "personnel_id"))));
        JsonArray details = new JsonArray();
        for (JsonObject ip : st.rows("instruction_personnels", ip -> num(ip, "instruction_id") == num(i, "id"))) {
            JsonObject d = ip.deepCopy();
            d.add("personnel", st.personnel(num(ip, "personnel_id")));
            details.add(d);
        }
        o.add("instruction_personnel_details", details);
        return o;
    }
}
