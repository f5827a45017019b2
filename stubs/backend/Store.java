// Part of the stand-in for the app's backend (BuildConfig.URL_API): its state, held in memory,
// seeded from stubs/backend/seed.json and changed by the app's own writes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Tables of JSON rows (snake_case, as the app's models read them), sessions and uploaded files,
 * plus the joins that several areas share (personnel with position, group and project).
 */
class Store {

    /** Rows per page for the paginated lists. */
    static final int PER_PAGE = 10;

    private final JsonObject db;
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<Integer, List<JsonObject>> tracks = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    String baseUrl = "";

    Store(Path seed) throws IOException {
        db = BackendServer.GSON.fromJson(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8), JsonObject.class);
    }

    // ---- tables

    List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        if (db.has(table)) {
            for (JsonElement e : db.getAsJsonArray(table)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    List<JsonObject> rows(String table, Predicate<JsonObject> where) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (where.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    JsonObject get(String table, int id) {
        for (JsonObject row : rows(table)) {
            if (num(row, "id") == id) {
                return row;
            }
        }
        return null;
    }

    /** Like get, but a missing row is the caller's 404. */
    JsonObject find(String table, int id) {
        JsonObject row = get(table, id);
        if (row == null) {
            throw new BackendServer.ApiError(404, "Data not found.");
        }
        return row;
    }

    /** Stores a new row with the next id and a created_at stamp. */
    JsonObject insert(String table, JsonObject row) {
        if (!db.has(table)) {
            db.add(table, new JsonArray());
        }
        int id = 0;
        for (JsonObject r : rows(table)) {
            id = Math.max(id, num(r, "id"));
        }
        row.addProperty("id", id + 1);
        if (!row.has("created_at")) {
            row.addProperty("created_at", now());
        }
        db.getAsJsonArray(table).add(row);
        return row;
    }

    JsonObject tenant() {
        return db.getAsJsonObject("tenant");
    }

    // ---- sessions

    String signIn(JsonObject personnel) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, num(personnel, "id"));
        return token;
    }

    void signOut(String token) {
        sessions.remove(token);
    }

    /** Ends every session of a personnel but the one given. */
    void signOutOthers(int personnelId, String keep) {
        sessions.entrySet().removeIf(e -> e.getValue() == personnelId && !e.getKey().equals(keep));
    }

    JsonObject personnelByToken(String token) {
        Integer id = sessions.get(token);
        return id == null ? null : get("personnels", id);
    }

    /** Records where a personnel was last seen, from any call that carries a position. */
    void track(JsonObject personnel, String latitude, String longitude) {
        if (latitude == null || latitude.isEmpty() || longitude == null || longitude.isEmpty()) {
            return;
        }
        JsonObject at = new JsonObject();
        at.addProperty("latitude", latitude);
        at.addProperty("longitude", longitude);
        at.addProperty("status", "online");
        at.addProperty("last_seen", now());
        at.addProperty("tracked_at", now());
        tracks.computeIfAbsent(num(personnel, "id"), k -> new ArrayList<>()).add(at);
    }

    JsonObject lastLocation(int personnelId) {
        List<JsonObject> track = track(personnelId);
        return track.isEmpty() ? null : track.get(track.size() - 1);
    }

    /** Every place recorded for a personnel, oldest first. */
    List<JsonObject> track(int personnelId) {
        return tracks.getOrDefault(personnelId, new ArrayList<>());
    }

    /** Keeps an uploaded file and gives the URL it is served under. */
    String save(BackendServer.Upload upload) {
        String path = "storage/" + (files.size() + 1) + "_" + upload.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(path, upload.bytes);
        return baseUrl + path;
    }

    JsonArray saveAll(List<BackendServer.Upload> uploads) {
        JsonArray out = new JsonArray();
        for (BackendServer.Upload u : uploads) {
            JsonObject a = new JsonObject();
            a.addProperty("attachment_url", save(u));
            out.add(a);
        }
        return out;
    }

    // ---- joins shared by the areas

    JsonObject position(JsonObject personnel) {
        return get("positions", num(personnel, "position_id"));
    }

    int level(JsonObject personnel) {
        return num(position(personnel), "level_id");
    }

    boolean isRo(JsonObject personnel) {
        return num(personnel, "ro_user_id") != 0;
    }

    /** Group leaders (level 1) and RO users may look at other groups and act for their members. */
    boolean isLeader(JsonObject personnel) {
        return level(personnel) == 1 || isRo(personnel);
    }

    /** A project with its coordinates and settings. */
    JsonObject project(int id) {
        JsonObject p = get("projects", id);
        return p == null ? null : p.deepCopy();
    }

    /** A group with its project and shift. */
    JsonObject group(int id) {
        JsonObject g = get("groups", id);
        if (g == null) {
            return null;
        }
        JsonObject out = g.deepCopy();
        out.add("project", orNull(project(num(g, "project_id"))));
        out.add("shift", orNull(get("shifts", num(g, "shift_id"))));
        return out;
    }

    /** A personnel as the app's models read it: no password, with user, position and group. */
    JsonObject personnel(JsonObject p) {
        JsonObject out = p.deepCopy();
        out.remove("password");
        JsonObject user = new JsonObject();
        user.addProperty("id", num(p, "user_id"));
        user.addProperty("email", str(p, "email"));
        user.addProperty("username", str(p, "username"));
        out.add("user", user);
        out.add("position", orNull(position(p)));
        out.add("group", orNull(group(num(p, "group_id"))));
        out.add("qualification", orNull(get("qualifications", num(p, "qualification_id"))));
        if (isRo(p)) {
            out.addProperty("ro_user", num(p, "ro_user_id"));
        }
        return out;
    }

    /** The author of a record as its "created_by": the user with the personnel's name and photo. */
    JsonObject createdBy(int personnelId) {
        JsonObject p = get("personnels", personnelId);
        if (p == null) {
            return null;
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", num(p, "user_id"));
        out.addProperty("username", str(p, "username"));
        out.addProperty("email", str(p, "email"));
        out.addProperty("complete_name", str(p, "complete_name"));
        out.addProperty("photo_url", str(p, "photo_url"));
        out.add("personnel", personnel(p));
        return out;
    }

    JsonObject personnel(int id) {
        JsonObject p = get("personnels", id);
        return p == null ? null : personnel(p);
    }

    List<JsonObject> members(int groupId) {
        return rows("personnels", p -> num(p, "group_id") == groupId);
    }

    /** The group a call is about: group_id when a leader or RO user names one, else the caller's own. */
    int groupOf(BackendServer.Request r) {
        int asked = r.intParam("group_id", 0);
        return asked != 0 && isLeader(r.me) ? asked : num(r.me, "group_id");
    }

    // ---- values

    static int num(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return 0;
        }
        try {
            return o.get(key).getAsInt();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    static JsonElement orNull(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    /** Case-insensitive "contains" on any of the given text fields. */
    static boolean matches(JsonObject row, String search, String... keys) {
        if (search == null) {
            return true;
        }
        for (String k : keys) {
            String v = str(row, k);
            if (v != null && v.toLowerCase().contains(search.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /** Page n (1-based) of a list, in its order, each row as view gives it. */
    static JsonArray page(List<JsonObject> list, int page, int perPage, Function<JsonObject, JsonElement> view) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * perPage);
        for (int i = from; i < Math.min(list.size(), from + perPage); i++) {
            out.add(view.apply(list.get(i)));
        }
        return out;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }
}
