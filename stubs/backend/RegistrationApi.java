// Part of the stand-in for the app's backend (BuildConfig.URL_API): self-registration of new
// personnel before sign-in, with the master lists its pages offer.
package backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static backend.BackendServer.ok;
import static backend.Store.num;
import static backend.Store.str;

class RegistrationApi {

    static void register(BackendServer s) {
        Store st = s.store;

        s.openRoute("GET", "api/all_educations", r -> master(st, r, "educations"));
        s.openRoute("GET", "api/all_qualifications", r -> master(st, r, "qualifications"));
        s.openRoute("GET", "api/all_positions", r -> master(st, r, "positions"));
        s.openRoute("GET", "api/all_provinces", r -> master(st, r, "provinces"));
        s.openRoute("GET", "api/get_cities_by_province_id", r -> {
            tenant(st, r);
            int province = r.intParam("province_id", 0);
            JsonObject success = new JsonObject();
            success.add("cities", Store.array(st.rows("cities", c -> num(c, "province_id") == province)));
            return ok(success);
        });

        // The applicant is kept for the office to review; it gets no sign-in until then.
        s.openRoute("POST", "api/registration", r -> {
            tenant(st, r);
            String email = r.required("email");
            r.required("first_name");
            r.required("nik");
            if (AuthApi.byEmail(st, email) != null
                    || !st.rows("registrations", g -> email.equalsIgnoreCase(str(g, "email"))).isEmpty()) {
                throw new BackendServer.ApiError(422, "Email " + email + " sudah terdaftar.");
            }
            st.find("positions", r.intParam("position_id", 0));
            JsonObject row = new JsonObject();
            for (Map.Entry<String, List<String>> e : r.params.entrySet()) {
                row.addProperty(e.getKey(), e.getValue().get(0));
            }
            for (Map.Entry<String, List<BackendServer.Upload>> e : r.files.entrySet()) {
                row.addProperty(e.getKey(), st.save(e.getValue().get(0)));
            }
            row.addProperty("status", "waiting");
            st.insert("registrations", row);
            return ok("Pendaftaran berhasil, data Anda akan diperiksa.", row);
        });
    }

    private static void tenant(Store st, BackendServer.Request r) {
        if (!str(st.tenant(), "code").equalsIgnoreCase(r.required("tenant_code"))) {
            throw new BackendServer.ApiError(404, "Tenant tidak ditemukan.");
        }
    }

    /** A master list, under its table's name. */
    private static JsonObject master(Store st, BackendServer.Request r, String table) {
        tenant(st, r);
        JsonObject success = new JsonObject();
        success.add(table, Store.array(st.rows(table)));
        return ok(success);
    }
}
