// Stand-in for the club's web API (which can't be had): a small HTTP server on localhost that takes
// the app's form POSTs at /api/<Endpoint>, answers {"action","status","message"} computed from
// data/club.json and from what earlier calls changed, serves the files its data links to under
// /files/, and plays the SMS gateway by printing the codes it "sends" on its console.
package bd.com.cslsoft.ncl.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class ClubServer {

    /** Reply text for a strToken no login issued (StaticValue.TOKEN_MISMATCH in the app). */
    public static final String TOKEN_MISMATCH = "Token Mismatch";
    /** Reply text for a request whose answer is an empty list. */
    public static final String NO_DATA = "No Data Found";
    public static final int DEFAULT_PORT = 8089;

    /** One endpoint: returns the payload of a successful reply, or throws Failure. */
    public interface Handler {
        Object handle(Call call);
    }

    /** A refused request; its text becomes the reply's message, with status false. */
    public static class Failure extends RuntimeException {
        public Failure(String message) {
            super(message);
        }
    }

    /** Who a token, or a login key, stands for: a member, or one of the member's child users. */
    static class Login {
        final JsonObject member;
        final JsonObject child;

        Login(JsonObject member, JsonObject child) {
            this.member = member;
            this.child = child;
        }

        boolean master() {
            return child == null;
        }

        JsonObject credentials() {
            if (child != null) return child;
            if (!member.has("login")) member.add("login", new JsonObject());
            return member.getAsJsonObject("login");
        }

        int memberId() {
            return i(member, "id");
        }
    }

    /** One request: its endpoint, form fields and file parts. */
    public static class Call {
        final String endpoint;
        final Map<String, String> form;
        final Map<String, byte[]> files;
        final ClubServer server;

        Call(ClubServer server, String endpoint, Map<String, String> form, Map<String, byte[]> files) {
            this.server = server;
            this.endpoint = endpoint;
            this.form = form;
            this.files = files;
        }

        public String get(String field) {
            String v = form.get(field);
            return v == null ? "" : v.trim();
        }

        public String need(String field) {
            String v = get(field);
            if (v.isEmpty()) throw new Failure(field + " is required");
            return v;
        }

        public int number(String field) {
            try {
                return Integer.parseInt(need(field));
            } catch (NumberFormatException e) {
                throw new Failure(field + " must be a number");
            }
        }

        /** The login of strToken; an unknown token is refused with TOKEN_MISMATCH. */
        Login login() {
            Login l = server.tokens.get(get("strToken"));
            if (l == null) throw new Failure(TOKEN_MISMATCH);
            return l;
        }
    }

    private final int requestedPort;
    private final JsonObject data;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final List<String> console = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;

    // State changed by calls.
    final Map<String, Login> tokens = new HashMap<>();
    final Map<String, String> pendingCodes = new HashMap<>();   // login key (lower case) -> code
    final Map<String, String> sentCodes = new HashMap<>();      // login key (lower case) -> last code sent
    final Set<Integer> activated = new HashSet<>();             // member ids that passed activation
    final List<JsonObject> checkIns = new ArrayList<>();        // memberID, time, message, latitude, longitude
    final Map<String, byte[]> uploads = new HashMap<>();        // file name -> uploaded bytes

    public ClubServer(int port) {
        this(port, defaultDataFile());
    }

    public ClubServer(int port, Path dataFile) {
        this.requestedPort = port;
        try {
            this.data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read club data " + dataFile, e);
        }
        for (JsonElement e : a(data, "checkIns")) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject in = new JsonObject();
            in.addProperty("memberID", i(seed, "memberID"));
            in.addProperty("time", LocalDateTime.now().minusMinutes(i(seed, "minutesAgo")).toString());
            in.addProperty("message", s(seed, "message"));
            checkIns.add(in);
        }
        new AccountEndpoints(this);
        new HomeEndpoints(this);
        new MemberEndpoints(this);
        new EventEndpoints(this);
        new ClubEndpoints(this);
        new PeopleEndpoints(this);
    }

    /** data/club.json: -Dclub.data, else stubs/server/data under the working dir or above the classes. */
    static Path defaultDataFile() {
        String given = System.getProperty("club.data");
        if (given != null) return Paths.get(given);
        Path rel = Paths.get("stubs", "server", "data", "club.json");
        if (Files.exists(rel)) return rel;
        try {
            Path dir = Paths.get(ClubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParent()) {
                if (Files.exists(dir.resolve(rel))) return dir.resolve(rel);
            }
        } catch (Exception ignored) {
            // no code source: fall through to the relative path
        }
        return rel;
    }

    public synchronized void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        http.createContext("/api/", this::serveApi);
        http.createContext("/files/", this::serveFile);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
            http = null;
        }
    }

    /** The bound port (useful when constructed with port 0). */
    public int port() {
        return http != null ? http.getAddress().getPort() : requestedPort;
    }

    /** The live data; calls change it in memory, and tests may change it before a call. */
    public JsonObject data() {
        return data;
    }

    /** Copy of the lines printed on the console (SMS codes, pushes). */
    public synchronized List<String> console() {
        return new ArrayList<>(console);
    }

    /** The last OTP or activation code "sent" for a membership no (or login user id); null if none. */
    public synchronized String lastCode(String membershipNo) {
        return sentCodes.get(membershipNo.trim().toLowerCase(Locale.US));
    }

    /** Logs in as ValidateOTPAndLogIn does, without the SMS round: returns the same login object. */
    public synchronized JsonObject loginAs(String loginKey) {
        Login l = findLogin(loginKey);
        if (l == null) throw new IllegalArgumentException("No member or user " + loginKey);
        return issueToken(l);
    }

    synchronized void say(String line) {
        console.add(line);
        System.out.println(line);
    }

    void on(String endpoint, Handler handler) {
        handlers.put(endpoint, handler);
    }

    // ---------------------------------------------------------------- HTTP

    private void serveApi(HttpExchange ex) throws IOException {
        try {
            String name = ex.getRequestURI().getPath().substring("/api/".length());
            Map<String, String> form = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            if (ex.getRequestURI().getRawQuery() != null) parseForm(ex.getRequestURI().getRawQuery(), form);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.US).startsWith("multipart/")) {
                parseMultipart(body, type, form, files);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), form);
            }
            Handler handler = handlers.get(name);
            JsonObject reply = new JsonObject();
            reply.addProperty("action", name);
            int code = 200;
            if (handler == null) {
                code = 404;
                reply.addProperty("status", false);
                reply.addProperty("message", "Unknown endpoint " + name);
            } else {
                Object payload;
                boolean ok = true;
                synchronized (this) {
                    try {
                        payload = handler.handle(new Call(this, name, form, files));
                        if (payload instanceof JsonArray && ((JsonArray) payload).size() == 0) {
                            ok = false;
                            payload = NO_DATA;
                        }
                    } catch (Failure f) {
                        ok = false;
                        payload = f.getMessage();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        ok = false;
                        code = 500;
                        payload = "Server error: " + e;
                    }
                }
                reply.addProperty("status", ok);
                if (payload instanceof JsonElement) reply.add("message", (JsonElement) payload);
                else reply.addProperty("message", String.valueOf(payload));
            }
            send(ex, code, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex) throws IOException {
        try {
            String name = URLDecoder.decode(ex.getRequestURI().getRawPath().substring("/files/".length()),
                    StandardCharsets.UTF_8);
            byte[] bytes;
            String type;
            synchronized (this) {
                bytes = uploads.get(name);
                type = "application/octet-stream";
                if (bytes == null && !contains(a(data, "removedFiles"), name) && mentions(data, name)) {
                    String lower = name.toLowerCase(Locale.US);
                    if (lower.endsWith(".pdf")) {
                        bytes = ClubFiles.pdf(name, pagesOf(name));
                        type = "application/pdf";
                    } else if (lower.endsWith(".html")) {
                        bytes = ClubFiles.html(name, data);
                        type = "text/html; charset=utf-8";
                    } else if (lower.matches(".*\\.(png|jpg|jpeg|gif)")) {
                        bytes = ClubFiles.png(name);
                    }
                }
            }
            if (bytes == null) {
                send(ex, 404, "text/plain", ("No such file: " + name).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, type, bytes);
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static void parseForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Text parts go to the form, parts with a filename to files (by field name). */
    static void parseMultipart(byte[] body, String type, Map<String, String> form, Map<String, byte[]> files) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!n.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) files.put(n.group(1), bytes);
            else form.put(n.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- logins and tokens

    /** A login key is a membership no or a member's user id (master login), or a child user's id. */
    Login findLogin(String key) {
        key = key.trim();
        if (key.isEmpty()) return null;
        for (JsonObject m : members()) {
            if (key.equalsIgnoreCase(s(m, "no")) || key.equalsIgnoreCase(s(m.getAsJsonObject("login"), "userID"))) {
                return new Login(m, null);
            }
        }
        for (JsonElement e : a(data, "childUsers")) {
            JsonObject c = e.getAsJsonObject();
            if (key.equalsIgnoreCase(s(c, "userID"))) return new Login(member(i(c, "memberID")), c);
        }
        return null;
    }

    /** True if a user id (or membership no) other than the one being changed already names a login. */
    boolean loginKeyTaken(String key, JsonObject self) {
        Login l = findLogin(key);
        return l != null && l.credentials() != self;
    }

    JsonObject issueToken(Login l) {
        byte[] raw = new byte[16];
        random.nextBytes(raw);
        StringBuilder token = new StringBuilder();
        for (byte x : raw) token.append(String.format("%02x", x));
        tokens.put(token.toString(), l);
        JsonObject o = new JsonObject();
        o.addProperty("token", token.toString());
        o.addProperty("memberID", l.memberId());
        o.addProperty("memberShipNo", s(l.member, "no"));
        o.addProperty("fullName", s(l.member, "name"));
        o.addProperty("userID", s(l.credentials(), "userID"));
        o.addProperty("loginName", l.master() ? s(l.member, "name") : s(l.child, "userName"));
        o.addProperty("memberPassword", s(l.credentials(), "password"));
        o.addProperty("isMasterUser", l.master());
        o.addProperty("isTemporaryLogin", l.master() && b(l.credentials(), "temporary"));
        return o;
    }

    String newCode(String key) {
        String code = String.format("%06d", random.nextInt(1000000));
        pendingCodes.put(key.toLowerCase(Locale.US), code);
        sentCodes.put(key.toLowerCase(Locale.US), code);
        return code;
    }

    /** Checks and uses up the code last sent for a login key. */
    boolean useCode(String key, String code) {
        String k = key.toLowerCase(Locale.US);
        if (code.isEmpty() || !code.equals(pendingCodes.get(k))) return false;
        pendingCodes.remove(k);
        return true;
    }

    // ---------------------------------------------------------------- data helpers

    List<JsonObject> members() {
        return objects(data, "members");
    }

    JsonObject member(int id) {
        for (JsonObject m : members()) if (i(m, "id") == id) return m;
        return null;
    }

    /** The member's contacts of one type, [type, value, public] triples in the data. */
    static List<String> contacts(JsonObject m, String type, boolean publicOnly) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a(m, "contacts")) {
            JsonArray c = e.getAsJsonArray();
            if (c.get(0).getAsString().equals(type) && (!publicOnly || c.get(2).getAsBoolean())) {
                out.add(c.get(1).getAsString());
            }
        }
        return out;
    }

    /** The number other members see: the first public cell, or "". */
    static String publicCell(JsonObject m) {
        List<String> cells = contacts(m, "Cell", true);
        return cells.isEmpty() ? "" : cells.get(0);
    }

    static boolean sameNumber(String a, String b) {
        String x = a.replaceAll("\\D", "");
        String y = b.replaceAll("\\D", "");
        return x.length() >= 10 && y.length() >= 10 && (x.endsWith(y) || y.endsWith(x));
    }

    /** URL under /files/ for a file the data names; "" for none. */
    String url(String file) {
        return file == null || file.isEmpty() ? "" : "http://localhost:" + port() + "/files/" + file;
    }

    private int pagesOf(String file) {
        for (JsonObject d : objects(data, "documents")) if (file.equals(s(d, "file"))) return Math.max(1, i(d, "pages"));
        return 1;
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    /** A day in the data: a number is an offset from today, a string is "yyyy-MM-dd". */
    static LocalDate day(JsonElement spec) {
        if (spec.getAsJsonPrimitive().isNumber()) return today().plusDays(spec.getAsInt());
        return LocalDate.parse(spec.getAsString());
    }

    /** A yearly day in the data (birthday, anniversary): an offset from today or "dd-MM"; null if absent. */
    static MonthDay monthDay(JsonObject o, String key) {
        if (!o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement spec = o.get(key);
        if (spec.getAsJsonPrimitive().isNumber()) return MonthDay.from(today().plusDays(spec.getAsInt()));
        return MonthDay.parse(spec.getAsString(), DateTimeFormatter.ofPattern("dd-MM"));
    }

    static LocalDate parseDate(String text, String pattern, String field) {
        try {
            return LocalDate.parse(text, DateTimeFormatter.ofPattern(pattern, Locale.US));
        } catch (RuntimeException e) {
            throw new Failure(field + " must be " + pattern);
        }
    }

    static String format(LocalDate d, String pattern) {
        return d.format(DateTimeFormatter.ofPattern(pattern, Locale.US));
    }

    static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static int i(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? 0 : o.get(key).getAsInt();
    }

    static double d(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? 0 : o.get(key).getAsDouble();
    }

    static boolean b(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    static JsonArray a(JsonObject o, String key) {
        return o == null || !o.has(key) || !o.get(key).isJsonArray() ? new JsonArray() : o.getAsJsonArray(key);
    }

    static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a(o, key)) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject find(JsonObject o, String key, String idKey, int id) {
        for (JsonObject x : objects(o, key)) if (i(x, idKey) == id) return x;
        return null;
    }

    /** Builds a reply object from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            String key = (String) kv[k];
            if (v instanceof JsonElement) o.add(key, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(key, (Number) v);
            else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
            else o.addProperty(key, v == null ? "" : v.toString());
        }
        return o;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) if (e.isJsonPrimitive() && e.getAsString().equals(value)) return true;
        return false;
    }

    /** True if some string in the data (or its nested values) is exactly this file name. */
    private static boolean mentions(JsonElement e, String name) {
        if (e.isJsonPrimitive()) return e.getAsJsonPrimitive().isString() && e.getAsString().equals(name);
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (mentions(x, name)) return true;
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) if (mentions(x.getValue(), name)) return true;
        }
        return false;
    }

    /** Starts the server alone: java ... bd.com.cslsoft.ncl.server.ClubServer [port]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        ClubServer server = new ClubServer(port);
        server.start();
        System.out.println("Club stand-in server on http://localhost:" + server.port() + "/api/ (data "
                + defaultDataFile().toAbsolutePath() + ")");
    }
}
