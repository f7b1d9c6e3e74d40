/*
 * Stand-in for the shop's backend (the servers behind agc.com.rest.services), for running the app on
 * this machine. Not part of the app: a small separate program on 127.0.0.1.
 *
 * It answers every path of data/routes.tsv (one line per Retrofit service method): a handler of Shop
 * when there is one, else the answer kept under the method's name in data/*.json, else an empty body
 * of the kind the method expects. Paths that match no route get 404 and are logged as UNKNOWN.
 * GET /images/... answers the file the app uploaded there, else a small placeholder PNG.
 *
 * Start: java -cp <classes>:gson-2.8.9.jar backend.ShopBackend [--port N] [--data DIR]
 * (or -Dbackend.port=N -Dbackend.data=DIR; port 0 = any free port; the address is printed on start).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class ShopBackend {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One service method: verb, path template split in segments, the query its annotation fixes. */
    static final class Route {
        final String verb;
        final String[] segments;
        final Map<String, String> fixedQuery;
        final String kind;
        final String id;

        Route(String verb, String path, String query, String kind, String id) {
            this.verb = verb;
            this.segments = path.isEmpty() ? new String[0] : path.split("/");
            this.fixedQuery = parseQuery(query);
            this.kind = kind;
            this.id = id;
        }

        String shortName() {
            return id.substring(id.indexOf('.') + 1);
        }
    }

    /** What a handler gets: the request with its path variables, query and body. */
    static final class Call {
        String verb;
        String path;
        Route route;
        Map<String, String> vars = new LinkedHashMap<>();
        Map<String, String> query = new LinkedHashMap<>();
        String body = "";
        /** The body as sent (a multipart upload's files). */
        byte[] bytes = new byte[0];
        String authorization;
        private JsonElement json;

        JsonElement json() {
            if (json == null) {
                try {
                    json = body.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(body);
                } catch (RuntimeException e) {
                    json = JsonNull.INSTANCE;
                }
            }
            return json;
        }

        JsonObject jsonObject() {
            return json().isJsonObject() ? json().getAsJsonObject() : new JsonObject();
        }

        String var(String name) {
            return vars.get(name);
        }

        long varLong(String name) {
            return parseLong(vars.get(name), 0);
        }

        String q(String name) {
            return query.get(name);
        }

        long qLong(String name, long def) {
            return parseLong(query.get(name), def);
        }

        /** The token's claims: "uid" (user id) and "auth" (ROLE_GUEST or ROLE_USER); null when none. */
        JsonObject claims() {
            if (authorization == null) return null;
            return Tokens.claims(authorization.replace("Bearer ", "").trim());
        }
    }

    /** A full answer: status, body and extra headers. */
    static final class Reply {
        final int status;
        final String body;
        final Map<String, String> headers = new LinkedHashMap<>();
        /** A file's bytes, sent as they are instead of the body. */
        byte[] bytes;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        static Reply error(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("status", status);
            o.addProperty("title", message);
            o.addProperty("message", message);
            return new Reply(status, GSON.toJson(o));
        }

        /** A file of that content type. */
        static Reply file(String type, byte[] bytes) {
            Reply r = new Reply(200, "").header("Content-Type", type);
            r.bytes = bytes;
            return r;
        }
    }

    interface Handler {
        /** JsonElement or String: 200 with that body; Reply: as it says; null: the method's data or empty answer. */
        Object handle(Call c) throws Exception;
    }

    private final List<Route> routes = new ArrayList<>();
    private final Shop shop;
    private final byte[] png = Png.solid(8, 8, 0xC8, 0xCF, 0xD8);

    ShopBackend(File dataDir, String base) throws IOException {
        for (String line : Files.readAllLines(new File(dataDir, "routes.tsv").toPath(), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\t", -1);
            routes.add(new Route(f[0], f[1], f[2], f[3], f[4]));
        }
        shop = new Shop(dataDir, base);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("backend.port", 0);
        String data = System.getProperty("backend.data");
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--data")) data = args[i + 1];
        }
        File dataDir = data != null ? new File(data) : new File("stubs/backend/data").isDirectory() ? new File("stubs/backend/data") : new File("data");
        String base = start(port, dataDir);
        System.out.println("ShopBackend listening on " + base + "/ (data: " + dataDir.getAbsolutePath() + ")");
        System.out.flush();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free one) and returns its address, e.g. http://127.0.0.1:40123. */
    public static String start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        ShopBackend backend = new ShopBackend(dataDir, base);
        server.createContext("/", backend::serve);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        running = server;
        runningShop = backend.shop;
        return base;
    }

    private static HttpServer running;
    private static Shop runningShop;

    /**
     * The shop owner turns on the shop's web storefront at that address (newThemeEngineUrl of the mobile config) on
     * the running server; the next start reads the data files again.
     */
    public static void openStorefront(String url) {
        runningShop.openStorefront(url);
    }

    /** The shop owner sets no custom home theme on the running server; the next start reads the data files again. */
    public static void dropHomeTheme() {
        runningShop.dropHomeTheme();
    }

    /** The last code the shop mailed or texted to this email or phone number (as its console printed it). */
    public static String codeSentTo(String to) {
        return Shop.codeSentTo(to);
    }

    /** Stops the server that start() made last, so that the next one starts from the data files again. */
    public static void stop() {
        if (running != null) {
            running.stop(0);
            running = null;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        String verb = ex.getRequestMethod();
        String rawPath = ex.getRequestURI().getRawPath();
        String label = "";
        try {
            Call c = new Call();
            c.verb = verb;
            c.path = trimSlashes(URLDecoder.decode(rawPath, StandardCharsets.UTF_8));
            c.query = parseQuery(ex.getRequestURI().getRawQuery());
            c.bytes = readAll(ex.getRequestBody());
            c.body = new String(c.bytes, StandardCharsets.UTF_8);
            c.authorization = ex.getRequestHeaders().getFirst("Authorization");
            if (c.path.startsWith("images/") && (verb.equals("GET") || verb.equals("HEAD"))) {
                byte[] uploaded = shop.uploaded(c.path);
                if (uploaded != null) send(ex, 200, java.net.URLConnection.guessContentTypeFromName(c.path), uploaded, Map.of());
                else send(ex, 200, "image/png", png, Map.of());
                log(verb, rawPath, 200, "image");
                return;
            }
            c.route = match(verb, c.path, c.query, c.vars);
            if (c.route == null) {
                reply = Reply.error(404, "error.notFound");
                label = "UNKNOWN";
            } else {
                label = c.route.id;
                reply = shop.answer(c);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "error.internalServerError");
            label += " " + e;
        }
        Map<String, String> headers = reply.headers;
        send(ex, reply.status, "application/json; charset=utf-8", reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8), headers);
        log(verb, rawPath + (ex.getRequestURI().getRawQuery() != null ? "?" + ex.getRequestURI().getRawQuery() : ""), reply.status, label);
    }

    /**
     * The route whose segments fit the path (a {var} takes any one segment); among several, the one
     * with more fixed segments, then the one whose fixed query fits the request best, then the first
     * (several methods share a path and verb; they answer alike).
     */
    private Route match(String verb, String path, Map<String, String> query, Map<String, String> varsOut) {
        String[] segs = path.isEmpty() ? new String[0] : path.split("/");
        Route best = null;
        int bestScore = -1;
        for (Route r : routes) {
            if (!r.verb.equals(verb) || r.segments.length != segs.length) continue;
            int score = 0;
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                String t = r.segments[i];
                if (t.startsWith("{") && t.endsWith("}")) continue;
                if (t.equals(segs[i])) score += 100;
                else ok = false;
            }
            if (!ok) continue;
            for (Map.Entry<String, String> e : r.fixedQuery.entrySet()) {
                // The app always sends the query its annotation fixes: a route whose fixed query is
                // missing from the request comes last.
                String v = query.get(e.getKey());
                score += v == null ? -50 : v.equals(e.getValue()) ? 2 : -1;
            }
            if (score > bestScore) {
                best = r;
                bestScore = score;
            }
        }
        if (best != null) {
            for (int i = 0; i < segs.length; i++) {
                String t = best.segments[i];
                if (t.startsWith("{") && t.endsWith("}")) varsOut.put(t.substring(1, t.length() - 1), segs[i]);
            }
        }
        return best;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, Map<String, String> headers) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }

    private static synchronized void log(String verb, String path, int status, String label) {
        System.out.println(verb + " /" + trimSlashes(path) + " -> " + status + (label.isEmpty() ? "" : "  " + label));
        System.out.flush();
    }

    static Map<String, String> parseQuery(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) return m;
        for (String p : q.split("&")) {
            if (p.isEmpty()) continue;
            int i = p.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? p : p.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8);
            m.putIfAbsent(k, v);
        }
        return m;
    }

    static long parseLong(String s, long def) {
        if (s == null) return def;
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String trimSlashes(String p) {
        int a = 0, b = p.length();
        while (a < b && p.charAt(a) == '/') a++;
        while (b > a && p.charAt(b - 1) == '/') b--;
        return p.substring(a, b);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** JWT-shaped tokens: the app reads the "exp" and "auth" claims of the payload; nothing is signed. */
    static final class Tokens {
        private static final Base64.Encoder ENC = Base64.getUrlEncoder().withoutPadding();

        static String make(long userId, boolean loggedIn, String type) {
            JsonObject header = new JsonObject();
            header.addProperty("alg", "none");
            JsonObject payload = new JsonObject();
            payload.addProperty("sub", String.valueOf(userId));
            payload.addProperty("uid", userId);
            payload.addProperty("auth", loggedIn ? "ROLE_USER" : "ROLE_GUEST");
            payload.addProperty("typ", type);
            payload.addProperty("exp", System.currentTimeMillis() / 1000 + 365L * 24 * 3600);
            return ENC.encodeToString(GSON.toJson(header).getBytes(StandardCharsets.UTF_8)) + "."
                    + ENC.encodeToString(GSON.toJson(payload).getBytes(StandardCharsets.UTF_8)) + ".stand-in";
        }

        static JsonObject claims(String token) {
            try {
                String[] parts = token.split("\\.");
                JsonElement e = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
                return e.isJsonObject() && e.getAsJsonObject().has("uid") ? e.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    /** A solid-colour PNG made here, for every image address of the sample shop. */
    static final class Png {
        static byte[] solid(int w, int h, int r, int g, int b) {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    raw.write(r);
                    raw.write(g);
                    raw.write(b);
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            byte[] buf = new byte[1024];
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
            chunk(out, "IHDR", ihdr);
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        }

        private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
            byte[] t = type.getBytes(StandardCharsets.US_ASCII);
            writeInt(out, data.length);
            out.writeBytes(t);
            out.writeBytes(data);
            CRC32 crc = new CRC32();
            crc.update(t);
            crc.update(data);
            writeInt(out, (int) crc.getValue());
        }

        private static void writeInt(ByteArrayOutputStream out, int v) {
            out.write(v >>> 24);
            out.write(v >>> 16);
            out.write(v >>> 8);
            out.write(v);
        }
    }
}
