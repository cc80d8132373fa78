/*
 * Runs an in-memory HTTP server on the loopback address, built from a seed JSON text. POSTs to
 * /api go to handle, which is synchronized and so runs one request at a time. handle parses the
 * body, and call dispatches on its "function" field to one method per function, with each Failure
 * turned into its status code and any RuntimeException into 101. Every function except "token"
 * first looks up the request's token in sessions, so a client must call "token" before anything
 * else and then sign up with activate, or log in, to bind that token to a user id. All users,
 * songs, follows, ratings, purchases and withdrawals live in maps and sets that later answers
 * read, and the /gateway/ page reads the same payments map under the server's lock.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * A STAND-IN for the app's server, which can't be had: a small in-memory server on this machine
 * that answers every function the app sends. It is not the real service.
 *
 * Protocol: the app POSTs its request body (a JSON object whose "function" names the call) to
 * /api; the reply is {"status": int, "data": String}. Status 100 is success and data is the reply
 * body the app parses (a JSON text, a URL or ""). Error codes: 101 unknown function or bad request,
 * 102 phone already registered, 103 wrong code, 104 no such user, 105 wrong password, 106 account
 * not verified, 107 not enough credit or income (or a withdrawal already pending), 108 not signed
 * in or not allowed, 109 user name taken, 110 unknown referral code, 111 payment not verified.
 *
 * State (users with their review status (0 private, 1 pending after editUser, 2 approved, 3
 * rejected), device tokens, songs with owners and status, tags, instruments, follows,
 * bookmarks, ratings, credit, purchases, withdrawals) starts from stubs/server/seed.json and lives
 * in memory; every answer is computed from it. Outside services are plain stand-ins: the SMS with
 * a verification code is written to the log (and kept for tests, see lastCode), the payment
 * gateway's page answers that the payment is unpaid, and the Cafe Bazaar purchase check refuses.
 * Credit comes only from what this server grants (the seed and referral gifts: REF_GIFT1 to the
 * code's owner, REF_GIFT2 to the new user).
 *
 * Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=standin.ServerStandIn
 * (optional arguments: port, seed file; default 8686 and stubs/server/seed.json).
 */
public final class ServerStandIn {
    public static final int OK = 100;
    public static final int BAD_REQUEST = 101;
    public static final int PHONE_EXISTS = 102;
    public static final int WRONG_CODE = 103;
    public static final int NO_SUCH_USER = 104;
    public static final int WRONG_PASSWORD = 105;
    public static final int NOT_VERIFIED = 106;
    public static final int NOT_ENOUGH = 107;
    public static final int NOT_ALLOWED = 108;
    public static final int NAME_TAKEN = 109;
    public static final int WRONG_REF_CODE = 110;
    public static final int NOT_PAID = 111;

    static final int PAGE_SIZE = 10;
    static final int STATUS_PENDING = 1;
    static final int STATUS_APPROVED = 2;

    /** A reply with an app error code. */
    static final class Failure extends Exception {
        final int status;

        Failure(int status) {
            super("status " + status);
            this.status = status;
        }
    }

    static final class Account {
        int id;
        String phone;
        String name;
        String password;
        String about = "";
        int credit;
        int income;
        String refCode;
        boolean verified = true;
        int status;
        String code;
        String referredBy;
    }

    static final class Song {
        int id;
        int owner;
        String name;
        String persianName;
        int price = 10000;
        int difficulty = 1;
        int status = STATUS_PENDING;
        List<Integer> tags = new ArrayList<>();
        List<Integer> instruments = new ArrayList<>();
        String raw;
    }

    static final class Withdrawal {
        int id;
        int userId;
        int amount;
        String fullName;
        String cardNumber;
        String iban;
        int status;
        long timestamp;
        String token;
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Account> users = new LinkedHashMap<>();
    private final Map<Integer, Song> songs = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> tags = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> instruments = new LinkedHashMap<>();
    private final List<JsonObject> shelves = new ArrayList<>();
    private final Set<List<Integer>> follows = new HashSet<>();
    private final Set<List<Integer>> bookmarks = new HashSet<>();
    private final Set<List<Integer>> purchases = new HashSet<>();
    private final Map<List<Integer>, Integer> ratings = new HashMap<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    /** token → signed-in user id (null when none). */
    private final Map<String, Integer> sessions = new HashMap<>();
    /** device id → token, so a device keeps its session across starts. */
    private final Map<String, String> devices = new HashMap<>();
    /** payment reference → what it was for; the gateway never marks any as paid. */
    private final Map<String, String> payments = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final List<String> crashes = new ArrayList<>();
    private final JsonObject configs;
    /** This server's address as the current request reached it ("http://host:port"). */
    private String base;
    private HttpServer http;
    private int nextUserId;
    private int nextSongId;

    public ServerStandIn(String seedJson) {
        JsonObject seed = JsonParser.parseString(seedJson).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            Account a = gson.fromJson(e, Account.class);
            users.put(a.id, a);
            nextUserId = Math.max(nextUserId, a.id);
        }
        for (JsonElement e : seed.getAsJsonArray("tags")) {
            tags.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("instruments")) {
            instruments.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("songs")) {
            Song s = gson.fromJson(e, Song.class);
            songs.put(s.id, s);
            nextSongId = Math.max(nextSongId, s.id);
        }
        for (JsonElement e : seed.getAsJsonArray("follows")) {
            follows.add(pair(e));
        }
        for (JsonElement e : seed.getAsJsonArray("purchases")) {
            purchases.add(pair(e));
        }
        for (JsonElement e : seed.getAsJsonArray("ratings")) {
            ratings.put(pair(e), e.getAsJsonArray().get(2).getAsInt());
        }
        if (seed.has("withdrawals")) {
            for (JsonElement e : seed.getAsJsonArray("withdrawals")) {
                withdrawals.add(gson.fromJson(e, Withdrawal.class));
            }
        }
        for (JsonElement e : seed.getAsJsonArray("shelves")) {
            shelves.add(e.getAsJsonObject());
        }
        JsonObject config = seed.getAsJsonObject("configs");
        config.add("tags", gson.toJsonTree(new ArrayList<>(tags.values())));
        config.add("instruments", gson.toJsonTree(new ArrayList<>(instruments.values())));
        configs = config;
    }

    private static List<Integer> pair(JsonElement e) {
        JsonArray a = e.getAsJsonArray();
        return List.of(a.get(0).getAsInt(), a.get(1).getAsInt());
    }

    // ---- HTTP ----

    /** Starts listening on 127.0.0.1 (port 0 picks a free one). */
    public ServerStandIn start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api", this::api);
        http.createContext("/gateway/", this::gateway);
        http.createContext("/tutorial", exchange -> send(exchange, "text/html; charset=utf-8",
                "<html><body><h1>Tutorial</h1><p>The tutorial video is not part of this stand-in.</p></body></html>"));
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app's "server" setting takes. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/api";
    }

    private void api(HttpExchange exchange) throws IOException {
        String reply;
        try (InputStream in = exchange.getRequestBody()) {
            String host = exchange.getRequestHeaders().getFirst("Host");
            reply = handle(host == null ? null : "http://" + host, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        send(exchange, "application/json; charset=utf-8", reply);
    }

    /** The payment gateway's page: this stand-in takes no payment, so every reference is unpaid. */
    private void gateway(HttpExchange exchange) throws IOException {
        String ref = exchange.getRequestURI().getPath().substring("/gateway/".length());
        String what;
        synchronized (this) {
            what = payments.get(ref);
        }
        String page = what == null
                ? "<html><body><h1>Unknown payment</h1></body></html>"
                : "<html><body><h1>Unpaid</h1><p>The payment for " + what
                        + " was not made: this gateway is a stand-in and takes no money.</p></body></html>";
        send(exchange, "text/html; charset=utf-8", page);
    }

    private static void send(HttpExchange exchange, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Answers one request body with the reply envelope; base is this server's address as the caller reached it. */
    public synchronized String handle(String base, String requestBody) {
        this.base = base != null ? base : "http://127.0.0.1:" + port();
        JsonObject reply = new JsonObject();
        try {
            JsonObject q = JsonParser.parseString(requestBody).getAsJsonObject();
            String data = call(str(q, "function"), q);
            reply.addProperty("status", OK);
            reply.addProperty("data", data);
        } catch (Failure f) {
            reply.addProperty("status", f.status);
            reply.addProperty("data", "");
        } catch (RuntimeException e) {
            reply.addProperty("status", BAD_REQUEST);
            reply.addProperty("data", "");
        }
        return reply.toString();
    }

    // ---- functions ----

    private String call(String function, JsonObject q) throws Failure {
        switch (function) {
            case "token": return token(q);
            case "signUpV3": return signUp(q);
            case "activateV2": return activate(q);
            case "resendCode": return resendCode(q);
            case "login": return login(q);
            case "forgotPassword": return forgotPassword(q);
            case "resetPassword": return resetPassword(q);
            case "logout": sessions.put(session(q), null); return "";
            case "shop": return shop(q);
            case "library": return library(q);
            case "getSearchItems": session(q); return gson.toJson(new ArrayList<>(tags.values()));
            case "findSong": return findSong(q);
            case "moreSearchItems": return page(q, s -> s.tags.contains(q.get("id").getAsInt()));
            case "findSongByTag": return page(q, s -> s.tags.contains(q.get("tagId").getAsInt()));
            case "findSongByInstrument": return page(q, s -> s.instruments.contains(q.get("instrumentId").getAsInt()));
            case "findSongByUser": return songsOfUser(q);
            case "completeSong": return songJson(song(num(q, "id")), viewer(q)).toString();
            case "bookmarkSong": bookmarks.add(List.of(me(q).id, song(num(q, "id")).id)); return "";
            case "unBookmarkSong": bookmarks.remove(List.of(me(q).id, num(q, "id"))); return "";
            case "rateSong": return rateSong(q);
            case "creditPurchase": return creditPurchase(q);
            case "gatewayPurchase": return gatewayUrl(me(q), "song " + song(num(q, "songId")).name);
            case "gatewayDeposit": return gatewayUrl(me(q), num(q, "amount") + " of credit");
            case "bazaarPurchase":
            case "bazaarDeposit":
                // the Cafe Bazaar purchase check is not available here: every purchase token is refused
                me(q);
                throw new Failure(NOT_PAID);
            case "completeUser": return userJson(me(q)).toString();
            case "completeOtherUser": return completeOtherUser(q);
            case "editUser": return editUser(q);
            case "followUser": return follow(q, true);
            case "unfollowUser": return follow(q, false);
            case "followerList": return followList(q, true);
            case "followingList": return followList(q, false);
            case "withdrawList": return withdrawList(q);
            case "withdrawRequest": return withdrawRequest(q);
            case "uploadSong": return uploadSong(q);
            default: throw new Failure(BAD_REQUEST);
        }
    }

    private String token(JsonObject q) {
        String crash = str(q, "crash");
        if (crash != null && !crash.equals("null")) {
            crashes.add(crash);
            System.out.println("[server] crash report: " + crash);
        }
        String device = str(q, "uniqueId");
        String token = device == null ? null : devices.get(device);
        if (token == null) {
            token = UUID.randomUUID().toString();
            sessions.put(token, null);
            if (device != null) {
                devices.put(device, token);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        JsonObject shown = configs.deepCopy();
        JsonObject constants = shown.getAsJsonObject("constants");
        String video = constants.get("TUTORIAL_VIDEO_URL").getAsString();
        if (video.startsWith("/")) {
            constants.addProperty("TUTORIAL_VIDEO_URL", base + video);
        }
        o.addProperty("configs", shown.toString());
        return o.toString();
    }

    private String signUp(JsonObject q) throws Failure {
        session(q);
        String phone = required(q, "phone");
        String name = required(q, "name");
        String refCode = str(q, "refCode");
        Account existing = byPhone(phone);
        if (existing != null && existing.verified) {
            throw new Failure(PHONE_EXISTS);
        }
        Account sameName = byName(name);
        if (sameName != null && sameName != existing) {
            throw new Failure(NAME_TAKEN);
        }
        if (refCode != null && !refCode.isEmpty() && byRefCode(refCode) == null) {
            throw new Failure(WRONG_REF_CODE);
        }
        Account a = existing != null ? existing : new Account();
        if (existing == null) {
            a.id = ++nextUserId;
            a.refCode = newRefCode(name);
            users.put(a.id, a);
        }
        a.phone = phone;
        a.name = name;
        a.password = required(q, "password");
        a.verified = false;
        a.referredBy = refCode == null || refCode.isEmpty() ? null : refCode;
        sendCode(a);
        return "";
    }

    private String activate(JsonObject q) throws Failure {
        String token = session(q);
        Account a = accountOf(q);
        if (a.code == null || !a.code.equals(str(q, "code"))) {
            throw new Failure(WRONG_CODE);
        }
        a.code = null;
        if (!a.verified) {
            a.verified = true;
            String refCode = a.referredBy != null ? a.referredBy : str(q, "refCode");
            Account referrer = refCode == null || refCode.isEmpty() ? null : byRefCode(refCode);
            if (referrer != null && referrer != a) {
                JsonObject constants = configs.getAsJsonObject("constants");
                referrer.credit += constants.get("REF_GIFT1").getAsInt();
                a.credit += constants.get("REF_GIFT2").getAsInt();
            }
        }
        sessions.put(token, a.id);
        return userJson(a).toString();
    }

    /** The account of the request's "phone"; 104 when there is none. */
    private Account accountOf(JsonObject q) throws Failure {
        Account a = byPhone(required(q, "phone"));
        if (a == null) {
            throw new Failure(NO_SUCH_USER);
        }
        return a;
    }

    private String resendCode(JsonObject q) throws Failure {
        session(q);
        Account a = accountOf(q);
        sendCode(a);
        return "";
    }

    private String login(JsonObject q) throws Failure {
        String token = session(q);
        Account a = accountOf(q);
        if (!a.password.equals(str(q, "password"))) {
            throw new Failure(WRONG_PASSWORD);
        }
        if (!a.verified) {
            sendCode(a);
            throw new Failure(NOT_VERIFIED);
        }
        sessions.put(token, a.id);
        return userJson(a).toString();
    }

    private String forgotPassword(JsonObject q) throws Failure {
        session(q);
        Account a = accountOf(q);
        sendCode(a);
        return "";
    }

    private String resetPassword(JsonObject q) throws Failure {
        session(q);
        Account a = accountOf(q);
        if (a.code == null || !a.code.equals(str(q, "code"))) {
            throw new Failure(WRONG_CODE);
        }
        a.code = null;
        a.password = required(q, "password");
        return "";
    }

    private String shop(JsonObject q) throws Failure {
        Account viewer = viewer(q);
        JsonArray out = new JsonArray();
        for (JsonObject shelf : shelves) {
            int tagId = shelf.get("tagId").getAsInt();
            List<Song> list = songs.values().stream()
                    .filter(s -> s.status == STATUS_APPROVED && (tagId == 0 || s.tags.contains(tagId)))
                    .sorted(Comparator.comparingInt((Song s) -> s.id).reversed())
                    .limit(PAGE_SIZE)
                    .collect(Collectors.toList());
            out.add(group(shelf.get("id").getAsInt(), shelf.get("name").getAsString(),
                    shelf.get("persianName").getAsString(), shelf.get("type").getAsInt(), list, viewer));
        }
        return out.toString();
    }

    private String library(JsonObject q) throws Failure {
        Account me = me(q);
        List<Song> mine = filter(s -> s.owner == me.id);
        List<Song> bought = filter(s -> purchases.contains(List.of(me.id, s.id)));
        List<Song> marked = filter(s -> bookmarks.contains(List.of(me.id, s.id)));
        JsonArray out = new JsonArray();
        out.add(group(1, "My songs", "ترانه های من", 1, mine, me));
        out.add(group(2, "Bought songs", "ترانه های خریداری شده", 2, bought, me));
        out.add(group(3, "Bookmarks", "نشان شده ها", 3, marked, me));
        return out.toString();
    }

    private String findSong(JsonObject q) throws Failure {
        String term = str(q, "term");
        String t = term == null ? "" : term.trim().toLowerCase(Locale.ROOT);
        return songList(filter(s -> s.status == STATUS_APPROVED && (contains(s.name, t)
                || contains(s.persianName, t) || contains(users.get(s.owner).name, t)
                || s.tags.stream().anyMatch(id -> contains(tags.get(id).get("name").getAsString(), t)))), viewer(q));
    }

    private String songsOfUser(JsonObject q) throws Failure {
        Account viewer = viewer(q);
        int userId = num(q, "userId");
        boolean own = viewer != null && viewer.id == userId;
        return pageOf(q, filter(s -> s.owner == userId && (own || s.status == STATUS_APPROVED)), viewer);
    }

    private String page(JsonObject q, Predicate<Song> test) throws Failure {
        return pageOf(q, filter(s -> s.status == STATUS_APPROVED && test.test(s)), viewer(q));
    }

    private String pageOf(JsonObject q, List<Song> all, Account viewer) {
        return songList(slice(all, q), viewer);
    }

    private String rateSong(JsonObject q) throws Failure {
        Account me = me(q);
        Song s = song(num(q, "id"));
        int rating = num(q, "rating");
        if (s.status != STATUS_APPROVED || rating < 1 || rating > 5) {
            throw new Failure(NOT_ALLOWED);
        }
        ratings.put(List.of(me.id, s.id), rating);
        return "";
    }

    private String creditPurchase(JsonObject q) throws Failure {
        Account me = me(q);
        Song s = song(num(q, "songId"));
        if (s.status != STATUS_APPROVED && s.owner != me.id) {
            throw new Failure(NOT_ALLOWED);
        }
        if (s.owner == me.id || purchases.contains(List.of(me.id, s.id))) {
            return "";
        }
        if (me.credit < s.price) {
            throw new Failure(NOT_ENOUGH);
        }
        me.credit -= s.price;
        users.get(s.owner).income += s.price;
        purchases.add(List.of(me.id, s.id));
        return "";
    }

    private String gatewayUrl(Account me, String what) {
        String ref = UUID.randomUUID().toString().replace("-", "");
        payments.put(ref, what + " by " + me.name);
        return base + "/gateway/" + ref;
    }

    private String completeOtherUser(JsonObject q) throws Failure {
        Account viewer = viewer(q);
        Account other = user(num(q, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("follow", viewer != null && follows.contains(List.of(viewer.id, other.id)));
        JsonObject shown = userJson(other);
        shown.remove("phone");
        shown.remove("credit");
        shown.remove("income");
        o.addProperty("user", shown.toString());
        return o.toString();
    }

    private String editUser(JsonObject q) throws Failure {
        Account me = me(q);
        String name = required(q, "name");
        Account sameName = byName(name);
        if (sameName != null && sameName != me) {
            throw new Failure(NAME_TAKEN);
        }
        me.name = name;
        String about = str(q, "about");
        me.about = about == null ? "" : about;
        me.status = STATUS_PENDING;
        return userJson(me).toString();
    }

    private String follow(JsonObject q, boolean on) throws Failure {
        Account me = me(q);
        Account other = user(num(q, "userId"));
        if (other == me) {
            throw new Failure(NOT_ALLOWED);
        }
        if (on) {
            follows.add(List.of(me.id, other.id));
        } else {
            follows.remove(List.of(me.id, other.id));
        }
        return "";
    }

    private String followList(JsonObject q, boolean followers) throws Failure {
        session(q);
        int userId = user(num(q, "userId")).id;
        List<Account> list = new ArrayList<>();
        for (Account a : users.values()) {
            if (follows.contains(followers ? List.of(a.id, userId) : List.of(userId, a.id))) {
                list.add(a);
            }
        }
        JsonArray out = new JsonArray();
        for (Account a : slice(list, q)) {
            JsonObject u = userJson(a);
            u.remove("phone");
            u.remove("credit");
            u.remove("income");
            out.add(u);
        }
        return out.toString();
    }

    private String withdrawList(JsonObject q) throws Failure {
        Account me = me(q);
        List<Withdrawal> mine = withdrawals.stream().filter(w -> w.userId == me.id)
                .sorted(Comparator.comparingInt((Withdrawal w) -> w.id).reversed())
                .collect(Collectors.toList());
        return gson.toJson(slice(mine, q));
    }

    private String withdrawRequest(JsonObject q) throws Failure {
        Account me = me(q);
        int minimum = configs.getAsJsonObject("constants").get("MIN_WITHDRAW_AMOUNT").getAsInt();
        boolean pending = withdrawals.stream().anyMatch(w -> w.userId == me.id && w.status == 0);
        if (me.income < minimum || pending) {
            throw new Failure(NOT_ENOUGH);
        }
        Withdrawal w = new Withdrawal();
        w.id = withdrawals.size() + 1;
        w.userId = me.id;
        w.amount = me.income;
        w.fullName = required(q, "fullName");
        w.cardNumber = required(q, "cardNumber");
        w.iban = required(q, "iban");
        w.status = 0;
        w.timestamp = System.currentTimeMillis() / 1000;
        w.token = UUID.randomUUID().toString().substring(0, 8);
        me.income = 0;
        withdrawals.add(w);
        return gson.toJson(w);
    }

    private String uploadSong(JsonObject q) throws Failure {
        Account me = me(q);
        JsonObject m = JsonParser.parseString(required(q, "song")).getAsJsonObject();
        String raw = required(q, "raw");
        JsonParser.parseString(raw).getAsJsonObject();
        Song s = null;
        if (m.has("hasValidId") && m.get("hasValidId").getAsBoolean() && m.has("id")) {
            s = songs.get(m.get("id").getAsInt());
            if (s != null && s.owner != me.id) {
                throw new Failure(NOT_ALLOWED);
            }
        }
        if (s == null) {
            s = new Song();
            s.id = ++nextSongId;
            s.owner = me.id;
            songs.put(s.id, s);
        }
        s.name = m.has("name") && !m.get("name").isJsonNull() ? m.get("name").getAsString() : "";
        s.persianName = m.has("persianName") && !m.get("persianName").isJsonNull()
                ? m.get("persianName").getAsString() : "";
        s.price = m.has("price") ? Math.max(0, m.get("price").getAsInt()) : 10000;
        s.difficulty = m.has("difficulty") ? m.get("difficulty").getAsInt() : 1;
        s.tags = ids(m, "tags", tags);
        s.instruments = ids(m, "instruments", instruments);
        s.raw = raw;
        s.status = STATUS_PENDING;
        return songJson(s, me).toString();
    }

    // ---- helpers ----

    private static List<Integer> ids(JsonObject m, String key, Map<Integer, JsonObject> known) {
        List<Integer> out = new ArrayList<>();
        if (m.has(key) && m.get(key).isJsonArray()) {
            for (JsonElement e : m.getAsJsonArray(key)) {
                int id = e.getAsJsonObject().get("id").getAsInt();
                if (known.containsKey(id)) {
                    out.add(id);
                }
            }
        }
        return out;
    }

    private void sendCode(Account a) {
        a.code = String.format(Locale.ROOT, "%05d", random.nextInt(100000));
        sentCodes.put(a.phone, a.code);
        // the SMS service is not reached: the message it would carry is logged instead
        System.out.println("[server] SMS to " + a.phone + ": your verification code is " + a.code);
    }

    /** The last verification code this server would have sent by SMS to phone. */
    public synchronized String lastCode(String phone) {
        return sentCodes.get(phone);
    }

    /** Crash reports received with "token". */
    public synchronized List<String> crashes() {
        return new ArrayList<>(crashes);
    }

    private String newRefCode(String name) {
        String base = name.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT);
        base = base.length() > 4 ? base.substring(0, 4) : base;
        return base + String.format(Locale.ROOT, "%04d", random.nextInt(10000));
    }

    /** The session's token; 108 when the token is unknown. */
    private String session(JsonObject q) throws Failure {
        String token = str(q, "token");
        if (token == null || !sessions.containsKey(token)) {
            throw new Failure(NOT_ALLOWED);
        }
        return token;
    }

    /** The signed-in user, or null. */
    private Account viewer(JsonObject q) throws Failure {
        Integer id = sessions.get(session(q));
        return id == null ? null : users.get(id);
    }

    /** The signed-in user; 108 when none. */
    private Account me(JsonObject q) throws Failure {
        Account a = viewer(q);
        if (a == null) {
            throw new Failure(NOT_ALLOWED);
        }
        return a;
    }

    private Account user(int id) throws Failure {
        Account a = users.get(id);
        if (a == null || !a.verified) {
            throw new Failure(NO_SUCH_USER);
        }
        return a;
    }

    private Song song(int id) throws Failure {
        Song s = songs.get(id);
        if (s == null) {
            throw new Failure(BAD_REQUEST);
        }
        return s;
    }

    private Account byPhone(String phone) {
        return users.values().stream().filter(a -> a.phone.equals(phone)).findFirst().orElse(null);
    }

    private Account byName(String name) {
        return users.values().stream().filter(a -> a.name.equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    private Account byRefCode(String code) {
        return users.values().stream().filter(a -> a.verified && a.refCode.equalsIgnoreCase(code))
                .findFirst().orElse(null);
    }

    private List<Song> filter(Predicate<Song> test) {
        return songs.values().stream().filter(test).collect(Collectors.toList());
    }

    private static <T> List<T> slice(List<T> all, JsonObject q) {
        int page = q.has("page") ? Math.max(1, q.get("page").getAsInt()) : 1;
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static boolean contains(String text, String term) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(term);
    }

    private JsonObject group(int id, String name, String persianName, int type, List<Song> list, Account viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("persianName", persianName);
        o.addProperty("type", type);
        JsonArray array = new JsonArray();
        for (Song s : list) {
            array.add(songJson(s, viewer));
        }
        o.add("songs", array);
        return o;
    }

    private String songList(List<Song> list, Account viewer) {
        JsonArray array = new JsonArray();
        for (Song s : list) {
            array.add(songJson(s, viewer));
        }
        return array.toString();
    }

    /** An MSong as the app reads it, seen by viewer (null when not signed in). */
    private JsonObject songJson(Song s, Account viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("hasValidId", true);
        o.addProperty("name", s.name);
        o.addProperty("persianName", s.persianName);
        o.addProperty("price", s.price);
        o.addProperty("difficulty", s.difficulty);
        o.addProperty("status", s.status);
        int count = 0;
        int sum = 0;
        for (Map.Entry<List<Integer>, Integer> r : ratings.entrySet()) {
            if (r.getKey().get(1) == s.id) {
                count++;
                sum += r.getValue();
            }
        }
        o.addProperty("score", count == 0 ? 0f : (float) sum / count);
        o.addProperty("scoreCount", count);
        Integer mine = viewer == null ? null : ratings.get(List.of(viewer.id, s.id));
        o.addProperty("userRating", mine == null ? 0 : mine);
        o.addProperty("isBookmarked", viewer != null && bookmarks.contains(List.of(viewer.id, s.id)));
        o.addProperty("isBought", viewer != null && purchases.contains(List.of(viewer.id, s.id)));
        JsonObject owner = userJson(users.get(s.owner));
        owner.remove("phone");
        owner.remove("credit");
        owner.remove("income");
        o.add("owner", owner);
        JsonArray tagArray = new JsonArray();
        s.tags.forEach(id -> tagArray.add(tags.get(id)));
        o.add("tags", tagArray);
        JsonArray instrumentArray = new JsonArray();
        s.instruments.forEach(id -> instrumentArray.add(instruments.get(id)));
        o.add("instruments", instrumentArray);
        o.addProperty("raw", s.raw);
        return o;
    }

    /** A User as the app reads it. */
    private JsonObject userJson(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("name", a.name);
        o.addProperty("phone", a.phone);
        o.addProperty("about", a.about);
        o.addProperty("credit", a.credit);
        o.addProperty("income", a.income);
        o.addProperty("refCode", a.refCode);
        o.addProperty("status", a.status);
        o.addProperty("followersCount", follows.stream().filter(f -> f.get(1) == a.id).count());
        o.addProperty("followingCount", follows.stream().filter(f -> f.get(0) == a.id).count());
        o.addProperty("songsCount", songs.values().stream().filter(s -> s.owner == a.id).count());
        return o;
    }

    private static String str(JsonObject q, String key) {
        JsonElement e = q.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String required(JsonObject q, String key) throws Failure {
        String value = str(q, key);
        if (value == null || value.isEmpty()) {
            throw new Failure(BAD_REQUEST);
        }
        return value;
    }

    private static int num(JsonObject q, String key) throws Failure {
        JsonElement e = q.get(key);
        if (e == null || e.isJsonNull()) {
            throw new Failure(BAD_REQUEST);
        }
        return e.getAsInt();
    }

    public static ServerStandIn fromFile(String seedPath) throws IOException {
        return new ServerStandIn(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
        String seed = args.length > 1 ? args[1] : "stubs/server/seed.json";
        ServerStandIn server = fromFile(seed).start(port);
        System.out.println("[server] stand-in listening at " + server.url());
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            server.stop();
        }
    }
}
