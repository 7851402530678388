/*
 * Stand-in for the app's content server, which cannot be had here. A small HTTP server on the JDK's
 * com.sun.net.httpserver, listening on 127.0.0.1, that answers the calls of app.core.network.ApiService
 * from the JSON files in stubs/contentserver/data (or the folder named by the system property
 * "contentserver.data"). Accounts, issued tokens and bookmarks live in memory; placeholder images,
 * video bytes and article PDFs are generated on request under /files/.
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class ContentServer {
    private static final String[] LETTERS = "A B C D E F G H I K L M N O P R S T U V W X".split(" ");
    private static final List<String> FILTERS = Arrays.asList("all", "diagnosis", "test_and_sign_list",
            "work_up_options", "anatomy_systems", "tumors", "congential");
    private static final Map<String, String> BOOKMARK_GROUPS = Map.of("diagnosis", "diagnosis", "test", "tests", "study", "studies");
    private static final Pattern ARTICLE = Pattern.compile("/article/(\\d+)(/download)?");
    private static final Pattern BODY_SYSTEM = Pattern.compile("/body-systems/([^/]+)");
    private static final Pattern ARTICLE_PDF = Pattern.compile("article-(\\d+)\\.pdf");
    private static final Pattern VAR = Pattern.compile("\\$\\{(\\w+)}");

    /** One account of users.json; bookmarks only seeds the in-memory store. */
    static class Account {
        String uid, name, mail, pass;
        List<String> bookmarks = new ArrayList<>();
    }

    /** One article of articles.json; its sections come from the template of its kind, plus extra_items. */
    static class Article {
        String id, name, kind, summary, icd, changed;
        List<String> related = new ArrayList<>();
        @SerializedName("extra_items") JsonArray extraItems;
    }

    /** An answer other than 200, thrown from anywhere in a request. */
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final List<Account> accounts;
    private final Map<String, Article> articles = new LinkedHashMap<>();
    private final JsonArray menu;
    private final JsonObject pages, lists, templates;
    /** filter word of the search screen → ids of the articles its list serves */
    private final Map<String, Set<String>> types = new HashMap<>();
    private final Map<String, Set<String>> bookmarks = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private HttpServer server;

    private ContentServer(Path dir) throws IOException {
        accounts = read(dir.resolve("users.json"), new TypeToken<List<Account>>() {}.getType());
        List<Article> all = read(dir.resolve("articles.json"), new TypeToken<List<Article>>() {}.getType());
        for (Article a : all) articles.put(a.id, a);
        menu = read(dir.resolve("menu.json"), JsonArray.class);
        pages = read(dir.resolve("pages.json"), JsonObject.class);
        lists = read(dir.resolve("lists.json"), JsonObject.class);
        templates = read(dir.resolve("templates.json"), JsonObject.class);
        for (Account a : accounts) bookmarks.put(a.uid, new LinkedHashSet<>(a.bookmarks));
        for (Map.Entry<String, JsonElement> letter : lists.getAsJsonObject("diagnosis-list").entrySet()) {
            for (JsonElement e : letter.getValue().getAsJsonArray()) {
                if (e.isJsonObject()) {
                    type("diagnosis", e.getAsJsonObject().get("id"));
                    e.getAsJsonObject().getAsJsonArray("terms").forEach(t -> type("diagnosis", t));
                } else type("diagnosis", e);
            }
        }
        lists.getAsJsonArray("test-list").forEach(e -> type("test_and_sign_list", e));
        lists.getAsJsonArray("studies").forEach(e -> type("work_up_options", e));
        lists.getAsJsonArray("congenital").forEach(e -> type("congential", e));
        JsonObject tumors = lists.getAsJsonObject("tumors");
        tumors.getAsJsonArray("diagnosis").forEach(e -> type("tumors", e));
        tumors.getAsJsonArray("tests").forEach(e -> type("tumors", e));
        for (JsonObject part : bodySystems()) {
            part.getAsJsonArray("diagnosis").forEach(e -> type("anatomy_systems", e));
            part.getAsJsonArray("tests").forEach(e -> type("anatomy_systems", e));
        }
    }

    private <T> T read(Path file, java.lang.reflect.Type type) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return gson.fromJson(r, type);
        }
    }

    private void type(String filter, JsonElement id) {
        if (!articles.containsKey(id.getAsString())) throw new IllegalStateException("lists.json names unknown article " + id);
        types.computeIfAbsent(filter, k -> new HashSet<>()).add(id.getAsString());
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = a free one), with the data folder from "contentserver.data". */
    public static ContentServer start(int port) {
        try {
            ContentServer s = new ContentServer(Paths.get(System.getProperty("contentserver.data", "stubs/contentserver/data")));
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.server.createContext("/", s::handle);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        ContentServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Content server on http://127.0.0.1:" + s.port() + "/");
    }

    // ---- requests ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            route(ex, ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
        } catch (Fail f) {
            JsonObject o = new JsonObject();
            o.addProperty("message", f.getMessage());
            send(ex, f.code, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String route) throws IOException {
        switch (route) {
            case "POST /user/register": json(ex, register(body(ex))); return;
            case "POST /user/login": json(ex, login(body(ex))); return;
            case "POST /user/password": json(ex, resetPassword(body(ex))); return;
            case "GET /session/token": send(ex, 200, "text/plain; charset=utf-8", newToken().getBytes(StandardCharsets.UTF_8)); return;
            case "POST /user/change-password": {
                Account a = user(ex);
                csrf(ex);
                json(ex, changePassword(a, body(ex)));
                return;
            }
            case "POST /bookmark": {
                Account a = user(ex);
                csrf(ex);
                json(ex, toggleBookmark(a, body(ex)));
                return;
            }
            case "GET /menu": user(ex); json(ex, menu); return;
            case "GET /about-us": case "GET /contact-us": case "GET /disclaimer": case "GET /privacy-policy":
                json(ex, page(route.substring(5))); return;
            case "GET /diagnosis-list": json(ex, diagnosisList(marks(user(ex)))); return;
            case "GET /test-list": json(ex, items(lists.getAsJsonArray("test-list"), marks(user(ex)))); return;
            case "GET /studies": json(ex, items(lists.getAsJsonArray("studies"), marks(user(ex)))); return;
            case "GET /congenital": json(ex, items(lists.getAsJsonArray("congenital"), marks(user(ex)))); return;
            case "GET /tumors": json(ex, diagnosesAndTests(lists.getAsJsonObject("tumors"), marks(user(ex)))); return;
            case "GET /body-systems": user(ex); json(ex, bodySystemGroups()); return;
            case "GET /bookmarks": json(ex, bookmarkGroups(marks(user(ex)))); return;
            case "GET /search": user(ex); json(ex, search(query(ex))); return;
            default:
        }
        String path = ex.getRequestURI().getPath();
        boolean get = ex.getRequestMethod().equals("GET");
        Matcher m;
        if (get && (m = ARTICLE.matcher(path)).matches()) {
            Set<String> marks = marks(user(ex));
            Article a = article(m.group(1));
            if (m.group(2) == null) {
                json(ex, articleContent(a, marks, files(ex)));
            } else {
                if (!"pdf".equals(query(ex).get("format"))) throw new Fail(400, "Only format=pdf is supported.");
                JsonObject o = new JsonObject();
                o.addProperty("status", "1");
                o.addProperty("file", files(ex) + "/article-" + a.id + ".pdf");
                json(ex, o);
            }
        } else if (get && (m = BODY_SYSTEM.matcher(path)).matches()) {
            Set<String> marks = marks(user(ex));
            String id = m.group(1);
            JsonObject part = bodySystems().stream().filter(p -> p.get("id").getAsString().equals(id)).findFirst()
                    .orElseThrow(() -> new Fail(404, "No body system " + id + "."));
            json(ex, diagnosesAndTests(part, marks));
        } else if (get && path.startsWith("/files/")) {
            file(ex, path.substring(7));
        } else {
            throw new Fail(404, "No route " + route + ".");
        }
    }

    private JsonObject body(HttpExchange ex) throws IOException {
        try (Reader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject o = gson.fromJson(r, JsonObject.class);
            return o == null ? new JsonObject() : o;
        } catch (JsonParseException | ClassCastException e) {
            throw new Fail(400, "The body is not a JSON object.");
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Base address of the generated files, as the client reached this server. */
    private String files(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/files";
    }

    private void json(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

    // ---- accounts and tokens ----

    private Account find(String nameOrMail) {
        for (Account a : accounts) if (a.name.equalsIgnoreCase(nameOrMail) || a.mail.equalsIgnoreCase(nameOrMail)) return a;
        return null;
    }

    /** The account of the "Authorization: Basic base64(name-or-mail:pass)" header; 403 when missing or wrong. */
    private Account user(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h != null && h.startsWith("Basic ")) {
            try {
                String s = new String(Base64.getDecoder().decode(h.substring(6).trim()), StandardCharsets.UTF_8);
                int colon = s.indexOf(':');
                Account a = colon < 0 ? null : find(s.substring(0, colon));
                if (a != null && a.pass.equals(s.substring(colon + 1))) return a;
            } catch (IllegalArgumentException ignored) {
                // not base64: refused below
            }
        }
        throw new Fail(403, "Access denied: the credentials are missing or wrong.");
    }

    /** Checks that X-CSRF-Token is "Basic " plus a token this server issued; 403 otherwise. */
    private void csrf(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("X-CSRF-Token");
        String token = h == null ? "" : h.startsWith("Basic ") ? h.substring(6).trim() : h.trim();
        if (!tokens.contains(token)) throw new Fail(403, "X-CSRF-Token request header is missing or invalid.");
    }

    private String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        String t = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        // Each issued token stays valid until the server stops and is not tied to an account, so a
        // token from GET /session/token or from any login passes csrf() for every account.
        tokens.add(t);
        return t;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
    }

    /** The first "value" of a list field such as {"name":[{"value":"demo"}]}. */
    private static String firstValue(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0 || !e.getAsJsonArray().get(0).isJsonObject()) return "";
        return str(e.getAsJsonArray().get(0).getAsJsonObject(), "value");
    }

    private static JsonArray values(Object value) {
        JsonObject o = new JsonObject();
        o.add("value", value instanceof Number ? new JsonPrimitive((Number) value)
                : value instanceof Boolean ? new JsonPrimitive((Boolean) value) : new JsonPrimitive(String.valueOf(value)));
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private JsonObject register(JsonObject body) {
        String name = firstValue(body, "name"), mail = firstValue(body, "mail"), pass = firstValue(body, "pass");
        if (name.isEmpty() || pass.isEmpty() || !mail.matches("[^@\\s]+@[^@\\s]+")) throw new Fail(422, "A name, a valid mail and a password are required.");
        if (find(name) != null || find(mail) != null) throw new Fail(422, "The username or e-mail address is already taken.");
        Account a = new Account();
        // The new uid is one more than the largest numeric uid so far: accounts with uids 1, 2 and
        // 7 give 8, and no accounts give 1. A uid in users.json that is not a number makes
        // Integer.parseInt throw, which handle() answers with 500.
        a.uid = String.valueOf(accounts.stream().mapToInt(x -> Integer.parseInt(x.uid)).max().orElse(0) + 1);
        a.name = name;
        a.mail = mail;
        a.pass = pass;
        accounts.add(a);
        bookmarks.put(a.uid, new LinkedHashSet<>());
        long now = System.currentTimeMillis() / 1000;
        JsonObject o = new JsonObject();
        o.add("uid", values(Integer.parseInt(a.uid)));
        o.add("uuid", values(UUID.nameUUIDFromBytes(("user-" + a.uid).getBytes(StandardCharsets.UTF_8)).toString()));
        o.add("langcode", values("en"));
        o.add("name", values(name));
        o.add("created", values(now));
        o.add("changed", values(now));
        o.add("default_langcode", values(true));
        o.add("main_profile_profiles", new JsonArray());
        o.add("user_picture", new JsonArray());
        return o;
    }

    private JsonObject login(JsonObject body) {
        Account a = find(str(body, "name"));
        if (a == null || !a.pass.equals(str(body, "pass"))) throw new Fail(400, "Sorry, unrecognized username or password.");
        JsonObject user = new JsonObject();
        user.addProperty("uid", a.uid);
        user.addProperty("name", a.name);
        JsonObject o = new JsonObject();
        o.add("current_user", user);
        o.addProperty("csrf_token", newToken());
        // The logout token is random and is kept nowhere, so this stub never checks it later.
        o.addProperty("logout_token", Long.toHexString(random.nextLong()));
        return o;
    }

    private JsonObject resetPassword(JsonObject body) {
        String mail = str(body, "mail");
        // Only checks that some account has this mail address (ignoring case); no mail is sent and
        // no password or account changes, although the answer says that instructions were sent.
        if (accounts.stream().noneMatch(a -> a.mail.equalsIgnoreCase(mail))) throw new Fail(400, "The e-mail address " + mail + " is not recognized.");
        return message("Further instructions have been sent to your e-mail address.");
    }

    private JsonObject changePassword(Account a, JsonObject body) {
        if (!a.pass.equals(str(body, "old_password"))) throw new Fail(400, "The old password is wrong.");
        String next = str(body, "new_password");
        if (next.isEmpty()) throw new Fail(400, "A new password is required.");
        a.pass = next;
        return message("Your password has been changed.");
    }

    // ---- lists and bookmarks ----

    private Set<String> marks(Account a) {
        return bookmarks.computeIfAbsent(a.uid, k -> new LinkedHashSet<>());
    }

    private Article article(String id) {
        Article a = articles.get(id);
        if (a == null) throw new Fail(404, "No article " + id + ".");
        return a;
    }

    private JsonObject item(String id, Set<String> marks) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", article(id).name);
        o.addProperty("bookmark", marks.contains(id));
        return o;
    }

    private JsonArray items(JsonArray ids, Set<String> marks) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) out.add(item(id.getAsString(), marks));
        return out;
    }

    /** Keys A..X (no J, Q); an object entry with a label is a group whose terms are its children. */
    private JsonObject diagnosisList(Set<String> marks) {
        JsonObject src = lists.getAsJsonObject("diagnosis-list"), out = new JsonObject();
        for (String letter : LETTERS) {
            JsonArray group = new JsonArray();
            if (src.has(letter)) for (JsonElement e : src.getAsJsonArray(letter)) {
                if (!e.isJsonObject()) {
                    group.add(item(e.getAsString(), marks));
                    continue;
                }
                JsonObject entry = e.getAsJsonObject(), o = item(entry.get("id").getAsString(), marks);
                o.addProperty("label", entry.get("label").getAsString());
                o.add("terms", items(entry.getAsJsonArray("terms"), marks));
                group.add(o);
            }
            out.add(letter, group);
        }
        return out;
    }

    private JsonObject diagnosesAndTests(JsonObject src, Set<String> marks) {
        JsonObject o = new JsonObject();
        o.add("diagnosis", items(src.getAsJsonArray("diagnosis"), marks));
        o.add("tests", items(src.getAsJsonArray("tests"), marks));
        return o;
    }

    /** Every entry of both groups ("ap" anatomic parts, "bs" body systems) of lists.json's body-systems. */
    private List<JsonObject> bodySystems() {
        List<JsonObject> out = new ArrayList<>();
        for (String group : new String[] {"ap", "bs"})
            lists.getAsJsonObject("body-systems").getAsJsonArray(group).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private JsonObject bodySystemGroups() {
        JsonObject o = new JsonObject();
        for (String group : new String[] {"ap", "bs"}) {
            JsonArray a = new JsonArray();
            for (JsonElement e : lists.getAsJsonObject("body-systems").getAsJsonArray(group)) {
                JsonObject part = new JsonObject();
                part.add("id", e.getAsJsonObject().get("id"));
                part.add("name", e.getAsJsonObject().get("name"));
                a.add(part);
            }
            o.add(group, a);
        }
        return o;
    }

    private JsonObject bookmarkGroups(Set<String> marks) {
        JsonObject o = new JsonObject();
        for (String group : BOOKMARK_GROUPS.values()) o.add(group, new JsonArray());
        for (String id : marks) o.getAsJsonArray(BOOKMARK_GROUPS.get(article(id).kind)).add(item(id, marks));
        return o;
    }

    private JsonObject toggleBookmark(Account a, JsonObject body) {
        String id = str(body, "entity_id");
        if (!articles.containsKey(id)) throw new Fail(400, "Unknown entity_id " + id + ".");
        Set<String> marks = marks(a);
        boolean added = marks.add(id);
        if (!added) marks.remove(id);
        JsonObject o = message(added ? "Bookmark added." : "Bookmark removed.");
        o.addProperty("status", added ? "1" : "0");
        return o;
    }

    private JsonArray page(String name) {
        JsonObject src = pages.getAsJsonObject(name), body = new JsonObject();
        body.addProperty("value", src.get("body").getAsString());
        body.addProperty("format", "full_html");
        body.addProperty("processed", src.get("body").getAsString());
        body.addProperty("summary", "");
        JsonArray bodies = new JsonArray();
        bodies.add(body);
        JsonObject node = new JsonObject();
        node.add("nid", values(src.get("nid").getAsInt()));
        node.add("type", values("page"));
        node.add("title", values(src.get("title").getAsString()));
        node.add("status", values(true));
        node.add("body", bodies);
        JsonArray out = new JsonArray();
        out.add(node);
        return out;
    }

    // ---- articles ----

    /** The article's own related ids plus those of every article naming it, in that order. */
    private List<Article> related(Article a) {
        Set<String> ids = new LinkedHashSet<>(a.related);
        for (Article b : articles.values()) if (b.related.contains(a.id)) ids.add(b.id);
        List<Article> out = new ArrayList<>();
        for (String id : ids) out.add(article(id));
        return out;
    }

    private JsonObject articleContent(Article a, Set<String> marks, String files) {
        Map<String, String> vars = Map.of("id", a.id, "name", a.name, "summary", a.summary,
                "icd", a.icd == null ? "" : a.icd, "files", files);
        JsonArray items = templates.getAsJsonArray(a.kind).deepCopy();
        if (a.extraItems != null) items.addAll(a.extraItems);
        JsonObject vid = new JsonObject();
        vid.addProperty("target_id", a.id);
        JsonArray vids = new JsonArray();
        vids.add(vid);
        JsonObject o = new JsonObject();
        o.add("tid", values(Integer.parseInt(a.id)));
        o.add("uuid", values(UUID.nameUUIDFromBytes(("article-" + a.id).getBytes(StandardCharsets.UTF_8)).toString()));
        o.add("vid", vids);
        o.add("name", values(a.name));
        o.addProperty("is_bookmarked", marks.contains(a.id) ? "1" : "0");
        o.add("items", fill(items, a, vars));
        return o;
    }

    /** Copies a template, putting ${var} values into strings and the related articles of a kind where it says "${links:kind}". */
    private JsonElement fill(JsonElement e, Article a, Map<String, String> vars) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement c : e.getAsJsonArray()) out.add(fill(c, a, vars));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) out.add(en.getKey(), fill(en.getValue(), a, vars));
            return out;
        }
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) return e;
        String s = e.getAsString();
        if (s.startsWith("${links:")) {
            String kind = s.substring(8, s.length() - 1);
            JsonArray links = new JsonArray();
            for (Article b : related(a)) if (b.kind.equals(kind)) {
                JsonObject link = new JsonObject();
                link.addProperty("id", b.id);
                link.addProperty("name", b.name);
                links.add(link);
            }
            return links;
        }
        Matcher m = VAR.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(vars.getOrDefault(m.group(1), "")));
        m.appendTail(sb);
        return new JsonPrimitive(sb.toString());
    }

    // ---- search ----

    private static double score(String name, String q) {
        if (q.isEmpty()) return 1;
        if (name.equals(q)) return 4;
        if (name.startsWith(q)) return 3;
        if (name.contains(" " + q)) return 2;
        return name.contains(q) ? 1 : 0;
    }

    private static long changed(Article a) {
        return LocalDate.parse(a.changed).atStartOfDay().toEpochSecond(ZoneOffset.UTC);
    }

    private String partNames(Article a, String group) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : lists.getAsJsonObject("body-systems").getAsJsonArray(group)) {
            JsonObject p = e.getAsJsonObject();
            if (p.getAsJsonArray("diagnosis").contains(new JsonPrimitive(a.id)) || p.getAsJsonArray("tests").contains(new JsonPrimitive(a.id)))
                names.add(p.get("name").getAsString());
        }
        return String.join(", ", names);
    }

    private JsonArray search(Map<String, String> q) {
        String text = q.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        Set<String> filter = new HashSet<>();
        for (String f : q.getOrDefault("filter", "").split(",")) {
            if (f.isEmpty()) continue;
            if (!FILTERS.contains(f)) throw new Fail(400, "Unknown filter " + f + ".");
            filter.add(f);
        }
        boolean any = filter.isEmpty() || filter.contains("all");
        Map<Article, Double> hits = new HashMap<>();
        for (Article a : articles.values()) {
            double s = score(a.name.toLowerCase(Locale.ROOT), text);
            boolean typed = any || filter.stream().anyMatch(f -> types.getOrDefault(f, Collections.emptySet()).contains(a.id));
            if (s > 0 && typed) hits.put(a, s);
        }
        Comparator<Article> byName = Comparator.comparing(a -> a.name.toLowerCase(Locale.ROOT));
        Comparator<Article> order;
        switch (q.getOrDefault("sort", "")) {
            case "": case "relevance": order = Comparator.comparing((Article a) -> -hits.get(a)).thenComparing(byName); break;
            case "latest": order = Comparator.comparing((Article a) -> -changed(a)).thenComparing(byName); break;
            case "ascending": order = byName; break;
            case "descending": order = byName.reversed(); break;
            default: throw new Fail(400, "Unknown sort " + q.get("sort") + ".");
        }
        List<Article> found = new ArrayList<>(hits.keySet());
        found.sort(order);
        JsonArray out = new JsonArray();
        for (Article a : found) {
            JsonObject o = new JsonObject();
            o.addProperty("tid", a.id);
            o.addProperty("vid", a.id);
            o.addProperty("search_api_relevance", String.valueOf(hits.get(a)));
            o.addProperty("name", a.name);
            o.addProperty("description", "<p>" + a.summary + "</p>");
            o.addProperty("changed", String.valueOf(changed(a)));
            o.addProperty("field_anatomic_parts", partNames(a, "ap"));
            o.addProperty("field_body_systems", partNames(a, "bs"));
            o.addProperty("field_congenital", types.getOrDefault("congential", Collections.emptySet()).contains(a.id) ? "1" : "0");
            out.add(o);
        }
        return out;
    }

    // ---- generated files ----

    private void file(HttpExchange ex, String name) throws IOException {
        Matcher m = ARTICLE_PDF.matcher(name);
        // Any name made of word characters, dots and dashes that ends in .png gets a picture,
        // whether or not the data names it. The picture is a flat 160x160 square whose hue comes
        // from the low 16 bits of the name's hash, so the same name always gives the same colour.
        if (name.matches("[\\w.-]+\\.png")) {
            BufferedImage img = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
            for (int y = 0; y < 160; y++) for (int x = 0; x < 160; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
        } else if (name.matches("[\\w.-]+\\.mp4")) {
            // an MP4 "ftyp" box only: right type and signature, no playable track
            byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
            send(ex, 200, "video/mp4", head);
        } else if (m.matches() && articles.containsKey(m.group(1))) {
            // The article PDF carries only the article's name as its one line of text, not the
            // sections that articleContent builds for the same article.
            send(ex, 200, "application/pdf", pdf(article(m.group(1)).name));
        } else {
            throw new Fail(404, "No file " + name + ".");
        }
    }

    /** A one-page PDF showing the title in Helvetica. */
    private static byte[] pdf(String title) {
        // Characters outside printable ASCII become "?" so that the text fits the US-ASCII bytes
        // and the single-byte Helvetica font. Backslashes and parentheses are escaped so that they
        // cannot end the PDF string early.
        String text = title.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 24 Tf 72 760 Td (" + text + ") Tj ET\n";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "endstream",
        };
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(sb.length());
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format("%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
