package backend;

import com.google.gson.JsonObject;

/** The tests' side of the groups: a new group, with no members yet, appears in a project. */
public final class Groups {

    private Groups() {
    }

    public static void add(BackendServer server, int projectId, String name) {
        JsonObject group = server.store.get("groups", 1).deepCopy();
        group.addProperty("project_id", projectId);
        group.addProperty("name", name);
        server.store.insert("groups", group);
    }
}
