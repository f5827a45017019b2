// Part of the stand-in for the app's backend (BuildConfig.URL_API), which cannot be had: a small
// HTTP server on loopback that answers the app's REST calls from its own seeded, in-memory state.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTTP, routing, body parsing (query, form-urlencoded, multipart), the bearer-token check and JSON
 * out. Each *Api class registers its routes here; the state lives in {@link Store}.
 */
public class BackendServer {

    /** Default seed file, relative to the project root (the working directory of Maven runs). */
    public static final String SEED = "stubs/backend/seed.json";

    static final Gson GSON = new Gson();

    interface Handler {
        JsonElement handle(Request request);
    }

    private final HttpServer server;
    final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        AuthApi.register(this);
        AttendanceApi.register(this);
        PatrolApi.register(this);
        ReportApi.register(this);
        InstructionApi.register(this);
        PanicApi.register(this);
        GroupApi.register(this);
        LetterApi.register(this);
        CctvApi.register(this);
        HumanCapitalApi.register(this);
        RegistrationApi.register(this);
        NotificationApi.register(this);
    }

    /** Starts a server seeded from {@link #SEED}; port 0 picks any free port. */
    public static BackendServer start(int port) throws IOException {
        return start(port, Paths.get(SEED));
    }

    public static BackendServer start(int port, Path seed) throws IOException {
        BackendServer backend = new BackendServer(port, new Store(seed));
        backend.server.start();
        backend.store.baseUrl = backend.url();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Usage: BackendServer [port] [seed file]; prints the base URL and serves until killed. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer backend = start(port, Paths.get(args.length > 1 ? args[1] : SEED));
        System.out.println(backend.url());
    }

    /** A route that needs the caller's token. Paths are given without a leading "/". */
    void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** A route reachable without signing in. */
    void openRoute(String method, String path, Handler handler) {
        route(method, path, handler);
        open.add(method + " " + path);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            Request request = new Request(exchange, store);
            String key = exchange.getRequestMethod() + " " + request.path;
            Handler handler = routes.get(key);
            if (handler == null && request.path.lastIndexOf('/') > 0) {
                // A route with a path parameter, e.g. "api/e_memo_responses/{ememo}".
                int cut = request.path.lastIndexOf('/');
                key = exchange.getRequestMethod() + " " + request.path.substring(0, cut) + "/{}";
                request.pathParam = request.path.substring(cut + 1);
                handler = routes.get(key);
            }
            if (handler == null && exchange.getRequestMethod().equals("GET") && request.path.startsWith("storage/")) {
                sendFile(exchange, request.path);
                return;
            }
            if (handler == null) {
                throw new ApiError(404, "Not found: " + request.path);
            }
            if (!open.contains(key)) {
                request.authenticate();
            }
            body = handler.handle(request);
        } catch (ApiError e) {
            status = e.http;
            body = e.body();
        } catch (RuntimeException e) {
            status = 500;
            body = new ApiError(500, String.valueOf(e)).body();
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Serves a file uploaded earlier (photos, attachments), as named in the URLs this server hands out. */
    private void sendFile(HttpExchange exchange, String path) throws IOException {
        byte[] bytes = store.files.get(path);
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The standard envelope: {"status_code":200,"status_detail":..,"success":..}. */
    static JsonObject ok(String detail, JsonElement success) {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", 200);
        o.addProperty("status_detail", detail);
        o.add("success", success);
        return o;
    }

    static JsonObject ok(JsonElement success) {
        return ok("Success", success);
    }

    /**
     * An error the app reads from the body: HTTP status plus {"status_code","status_detail","errors"};
     * errors.Code tells the photo attendance screen to offer a forced check-in (100).
     */
    static class ApiError extends RuntimeException {
        final int http;
        final int errorCode;

        ApiError(int http, String detail) {
            this(http, detail, 0);
        }

        ApiError(int http, String detail, int errorCode) {
            super(detail);
            this.http = http;
            this.errorCode = errorCode;
        }

        JsonObject body() {
            JsonObject o = new JsonObject();
            o.addProperty("status_code", http);
            o.addProperty("status_detail", getMessage());
            JsonObject errors = new JsonObject();
            errors.addProperty("Code", errorCode);
            errors.addProperty("message", getMessage());
            o.add("errors", errors);
            return o;
        }
    }

    /** An uploaded file part. */
    static class Upload {
        final String filename;
        final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** One call: its path, its parameters from query and body, its files and the signed-in user. */
    static class Request {
        final String path;
        String pathParam;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, List<Upload>> files = new LinkedHashMap<>();
        private final HttpExchange exchange;
        private final Store store;
        /** A JSON body as sent; null for other bodies. */
        JsonObject json;
        /** The signed-in personnel record, set by authenticate(). */
        JsonObject me;
        String token;

        Request(HttpExchange exchange, Store store) throws IOException {
            this.exchange = exchange;
            this.store = store;
            // Retrofit URL-encodes the trailing space some paths carry; getPath() decodes it.
            String p = exchange.getRequestURI().getPath().trim();
            while (p.startsWith("/")) {
                p = p.substring(1);
            }
            path = p;
            parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || body.length == 0) {
                return;
            }
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (type.startsWith("application/json")) {
                json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            }
        }

        void authenticate() {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            me = token == null ? null : store.personnelByToken(token);
            if (me == null) {
                throw new ApiError(401, "Unauthenticated.");
            }
        }

        String param(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        /** A parameter, "" and absent alike giving null. */
        String filter(String name) {
            String v = param(name);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        String required(String name) {
            String v = filter(name);
            if (v == null) {
                throw new ApiError(422, "The " + name.replace('_', ' ') + " field is required.");
            }
            return v;
        }

        int intParam(String name, int otherwise) {
            String v = filter(name);
            try {
                return v == null ? otherwise : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(422, "The " + name.replace('_', ' ') + " must be a number.");
            }
        }

        /** Values of a repeated field, with or without the "[]" suffix the app adds to arrays. */
        List<String> all(String name) {
            List<String> out = new ArrayList<>(params.getOrDefault(name, Collections.emptyList()));
            out.addAll(params.getOrDefault(name + "[]", Collections.emptyList()));
            for (Map.Entry<String, List<String>> e : params.entrySet()) {
                if (e.getKey().matches(Pattern.quote(name) + "\\[\\d+\\]")) {
                    out.addAll(e.getValue());
                }
            }
            return out;
        }

        /** Files of a part name, with or without "[]" / "[n]". */
        List<Upload> uploads(String name) {
            List<Upload> out = new ArrayList<>();
            for (Map.Entry<String, List<Upload>> e : files.entrySet()) {
                String k = e.getKey();
                if (k.equals(name) || k.startsWith(name + "[")) {
                    out.addAll(e.getValue());
                }
            }
            return out;
        }

        private void add(String name, String value) {
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }

        private void parseForm(String form) throws IOException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                add(k, v);
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delimiter, start);
                if (next < 0) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int dataStart = headerEnd + 4;
                int dataEnd = next - 2; // CRLF before the next delimiter
                String name = headerValue(headers, "name");
                String filename = headerValue(headers, "filename");
                byte[] data = Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
                if (name != null && filename != null) {
                    files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Upload(filename, data));
                } else if (name != null) {
                    add(name, new String(data, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String headerValue(String headers, String key) {
            Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
