// Part of the stand-in for the app's backend (BuildConfig.URL_API): sign-in, sessions, the push
// token, the other-device kick, password reset and change, the tenant's settings and the app's
// update feed.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import static backend.Store.num;
import static backend.Store.str;

class AuthApi {

    private static final Random RANDOM = new Random();

    static void register(BackendServer s) {
        Store store = s.store;
        // Reset codes "mailed" by api/email_password, by e-mail; each server has its own.
        Map<String, String> resetCodes = new HashMap<>();

        s.openRoute("POST", "api/auth/signin", r -> {
            JsonObject p = byEmail(store, r.filter("email"));
            if (p == null || !String.valueOf(r.param("password")).equals(str(p, "password"))) {
                // The sign-in screen shows status_detail of a 2xx body whose status_code is not 200.
                JsonObject o = new JsonObject();
                o.addProperty("status_code", 401);
                o.addProperty("status_detail", "Email atau password salah.");
                return o;
            }
            if (r.filter("device_id") != null) {
                p.addProperty("device_id", r.param("device_id"));
            }
            p.addProperty("never_login", 0);
            JsonObject personnel = store.personnel(p);
            JsonObject tenant = store.tenant();
            JsonObject success = new JsonObject();
            success.addProperty("token", store.signIn(p));
            success.addProperty("status_gps_tracking", num(tenant, "status_gps_tracking"));
            success.addProperty("status_offline_mode", num(tenant, "status_offline_mode"));
            success.add("user", personnel.remove("user"));
            success.getAsJsonObject("user").add("personnel", personnel);
            success.add("tenant", tenant(store, p));
            return BackendServer.ok("Login berhasil.", success);
        });

        s.route("POST", "api/store_firebase_token", r -> {
            r.me.addProperty("firebase_token", r.required("firebase_token"));
            JsonObject success = new JsonObject();
            success.addProperty("firebase_token", str(r.me, "firebase_token"));
            return BackendServer.ok("Firebase token tersimpan.", success);
        });

        s.route("POST", "api/clear_firebase_token", r -> {
            r.me.addProperty("firebase_token", "");
            store.signOut(r.token);
            return BackendServer.ok("Logout berhasil.", null);
        });

        // Signing in elsewhere: the other device's session ends and its push token is dropped.
        s.route("POST", "api/send_double_auth_notification", r -> {
            JsonObject target = null;
            for (JsonObject p : store.rows("personnels")) {
                if (num(p, "user_id") == r.intParam("user_id", 0)) {
                    target = p;
                }
            }
            if (target == null || num(target, "id") != num(r.me, "id")) {
                throw new BackendServer.ApiError(403, "Tidak diizinkan.");
            }
            if (!"kick".equals(r.param("action"))) {
                throw new BackendServer.ApiError(422, "Action tidak dikenal.");
            }
            store.signOutOthers(num(target, "id"), r.token);
            target.addProperty("firebase_token", "");
            return BackendServer.ok("Perangkat lain telah dikeluarkan.", null);
        });

        s.openRoute("POST", "api/email_password", r -> {
            String email = r.required("email");
            if (byEmail(store, email) == null) {
                throw new BackendServer.ApiError(404, "Email tidak terdaftar.");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            resetCodes.put(email.toLowerCase(), code);
            // The stand-in's mail: the code goes to the server's log.
            System.out.println("backend: password reset code for " + email + ": " + code);
            return BackendServer.ok("Kode reset password telah dikirim ke " + email + ".", null);
        });

        s.openRoute("POST", "api/reset_password", r -> {
            String email = r.required("email");
            JsonObject p = byEmail(store, email);
            if (p == null || !r.required("code").equals(resetCodes.get(email.toLowerCase()))) {
                throw new BackendServer.ApiError(422, "Kode reset tidak valid.");
            }
            String password = r.required("new_password");
            if (!password.equals(r.param("new_password_confirmation"))) {
                throw new BackendServer.ApiError(422, "Konfirmasi password tidak sama.");
            }
            p.addProperty("password", password);
            resetCodes.remove(email.toLowerCase());
            return BackendServer.ok("Password berhasil diubah.", new JsonPrimitive("Password berhasil diubah, silakan login."));
        });

        s.route("POST", "api/change_password", r -> {
            if (!r.required("old_password").equals(str(r.me, "password"))) {
                throw new BackendServer.ApiError(422, "Password lama salah.");
            }
            String password = r.required("new_password");
            if (!password.equals(r.param("new_password_confirmation"))) {
                throw new BackendServer.ApiError(422, "Konfirmasi password tidak sama.");
            }
            r.me.addProperty("password", password);
            return BackendServer.ok("Password berhasil diubah.", null);
        });

        s.openRoute("GET", "androidupdate.json", r -> newestRelease(store));
        s.openRoute("GET", "androidupdateglobalArrow.json", r -> newestRelease(store));

        s.route("GET", "api/tenant_info", r -> {
            JsonObject tenant = store.tenant();
            JsonObject success = new JsonObject();
            success.addProperty("id", num(tenant, "id"));
            success.addProperty("code", str(tenant, "code"));
            success.addProperty("name", str(tenant, "name"));
            success.addProperty("status_offline_mode", num(tenant, "status_offline_mode"));
            success.addProperty("status_setting_notif_mobile", num(tenant, "status_setting_notif_mobile"));
            return BackendServer.ok(success);
        });
    }

    /** The app's update feed (another server of the maker's, kept here): the newest release. */
    private static JsonObject newestRelease(Store store) {
        JsonObject newest = null;
        for (JsonObject release : store.rows("app_releases")) {
            if (newest == null || num(release, "version_code") > num(newest, "version_code")) {
                newest = release;
            }
        }
        if (newest == null) {
            throw new BackendServer.ApiError(404, "No release.");
        }
        JsonObject o = new JsonObject();
        o.addProperty("versionCode", num(newest, "version_code"));
        o.addProperty("cancellable", num(newest, "cancellable") == 1);
        o.addProperty("url", str(newest, "url"));
        return o;
    }

    /** The tenant as the signed-in profile carries it, named after the personnel's project. */
    static JsonObject tenant(Store store, JsonObject p) {
        JsonObject tenant = store.tenant();
        JsonObject t = new JsonObject();
        t.addProperty("id", num(tenant, "id"));
        t.addProperty("code", str(tenant, "code"));
        t.addProperty("name", str(tenant, "name"));
        JsonObject project = store.get("projects", num(store.get("groups", num(p, "group_id")), "project_id"));
        t.addProperty("project_name", project == null ? str(tenant, "name") : str(project, "name"));
        t.addProperty("is_leader_only_report_letter", num(tenant, "is_leader_only_report_letter"));
        return t;
    }

    static JsonObject byEmail(Store store, String email) {
        for (JsonObject p : store.rows("personnels")) {
            if (email != null && email.equalsIgnoreCase(str(p, "email"))) {
                return p;
            }
        }
        return null;
    }
}
