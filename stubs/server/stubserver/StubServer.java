// Stand-in for the chat app's server (its REST API, reached through Retrofit; the real server can't be had here).
// A small working replacement: JDK HttpServer + Gson, state in memory, listens on 127.0.0.1 only.
// Start: StubServer.start(port) from tests, or `java stubserver.StubServer` (port: -Dstub.port, default 8321).
// The sign-in code that the real server would send by SMS is printed on the console ("code for <phone>: 12345")
// and readable with StubServer.lastCode(phone).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final int DEFAULT_PORT = 8321;
    static final long CODE_RESEND_MS = 120_000, CODE_VALID_MS = 600_000, ACCESS_TTL_MS = 3_600_000;
    static final int CODE_MAX_TRIES = 5, MAX_AVATARS = 10, MAX_VIEWERS = 20, SCREENSHOT_CREDIT = 1;
    static final long ONLINE_NOW_MS = 120_000, ONLINE_LIST_MS = 600_000;
    static final long MAX_UPLOAD = 50L << 20;

    private static StubServer instance;

    /** Starts the server on 127.0.0.1:port (0 = any free port); a running one is stopped first. */
    public static synchronized StubServer start(int port) throws IOException {
        if (instance != null) instance.stop();
        instance = new StubServer(port);
        return instance;
    }

    /** The running server, or null. */
    public static synchronized StubServer get() {
        return instance;
    }

    /** Last sign-in code made for phone by the running server (null if none is pending). */
    public static synchronized String lastCode(String phone) {
        if (instance == null) return null;
        synchronized (instance) {
            Otp o = instance.otps.get(phone);
            return o == null ? null : o.code;
        }
    }

    /** The push token the user with this uid last registered (null if none). */
    public static synchronized String firebaseToken(String uid) {
        if (instance == null) return null;
        synchronized (instance) {
            Account a = instance.byUid.get(uid);
            return a == null ? null : a.firebaseToken;
        }
    }

    /**
     * Makes a user of the running server a moderator (admin rank above every user rank, every admin right), as the
     * real server's staff set it; for tests. Runs name the moderators' phones in -Dstub.admins (comma-separated).
     */
    public static synchronized void makeAdmin(String uid) {
        synchronized (instance) {
            moderator(instance.byUid.get(uid));
        }
    }

    private static void moderator(Account a) {
        a.adminRank = 100;
        a.adminMutePv = a.adminFire = a.adminGenderCorrection = a.adminHideGroup = true;
    }

    /** What the running server keeps of one user and of its moderation, for tests: the user's requests and contacts. */
    public static synchronized List<String> requestsOf(String uid) {
        synchronized (instance) {
            return new ArrayList<>(instance.byUid.get(uid).requests);
        }
    }

    public static synchronized List<String> contactsOf(String uid) {
        synchronized (instance) {
            return new ArrayList<>(instance.byUid.get(uid).contacts);
        }
    }

    /** The reports (users or messages) and the admin actions the running server received, oldest first. */
    public static synchronized List<JsonObject> reports() {
        synchronized (instance) {
            return new ArrayList<>(instance.reports);
        }
    }

    public static synchronized List<JsonObject> adminActions() {
        synchronized (instance) {
            return new ArrayList<>(instance.adminActions);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(Integer.getInteger("stub.port", DEFAULT_PORT));
        System.out.println("stub server: listening on " + s.baseUrl() + " (Ctrl-C stops it)");
    }

    // ------------------------------------------------------------------ state
    static final class Otp {
        final String code;
        final long created;
        int tries;

        Otp(String code, long created) {
            this.code = code;
            this.created = created;
        }
    }

    /** One account. The non-transient fields are the app's OwnerUser, named as Gson writes them. */
    static final class Account {
        String uid = "", _id = "", name = "", bio = "", phone = "", rankName = "", fileSizeMsg = "";
        int rank = 1, credit = 0, adminRank = 0;
        Integer rankColor = 0;
        Float crownRatio = 4f;
        byte gender = 1, pvLock = 0, pvPhotoLock = 0, pvTextLock = 0, pvRequestLock = 0;
        List<String> avatars = new ArrayList<>();
        long onlineTime = 0, maxMsgFileSize = 20L << 20;
        long onlineListLoaderDelay = 60_000, groupsLoaderDelay = 60_000;
        long onlineTimeRefresherDelayStart = 5_000, onlineTimeRefresherDelayEnd = 30_000;
        boolean showStore = true, showPvLock = true, pvPhotoLockEnabled = true, pvTextLockEnabled = true,
                pvRequestLockEnabled = true, pvRequestNotifEnabled = true, filterPvNsfw = false,
                groupVoice = true, groupPhoto = true, groupVideo = true, groupScreenshot = true,
                pvScreenshot = true, pvVideo = true, adminMutePv = false, adminFire = false,
                adminGenderCorrection = false, adminHideGroup = false, forceWebSocket = false,
                groupCopyPaste = true, pvCopyPaste = true, editGender = true, blocked = false, removeGroups = false;
        transient long lastSeen, blockedUntil, mutedPvUntil, mutedGroupUntil;
        transient boolean screenshotCredited;
        transient long freeMessagesFrom; // start of the free-message period (SocketSide.spendMessage)
        transient int freeMessagesLeft;
        transient String purchaseToken, firebaseToken;
        transient final Set<String> blockedUids = new LinkedHashSet<>(), contacts = new LinkedHashSet<>(),
                requests = new LinkedHashSet<>();
        transient final Deque<String> lastViewers = new ArrayDeque<>();
    }

    final HttpServer http;
    final SocketSide socket; // the realtime socket at /socket.io/ (SocketSide.java)
    final Gson gson = new GsonBuilder().serializeNulls().create();
    final SecureRandom random = new SecureRandom();
    final Path fileDir;
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, Account> byUid = new LinkedHashMap<>();
    final Map<String, String> uidByPhone = new HashMap<>();
    final Map<String, String> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>(), registerTokens = new HashMap<>();
    final Map<String, Long> accessExpiry = new HashMap<>();
    final Map<String, JsonObject> groups = new LinkedHashMap<>();
    final Map<String, Set<String>> groupMembers = new HashMap<>();
    final JsonObject store;
    final long startedAt = System.currentTimeMillis();
    final JsonArray stickers;
    final Map<String, String> fileTypes = new HashMap<>();
    final List<JsonObject> comments = new ArrayList<>(), reports = new ArrayList<>(), adminActions = new ArrayList<>();
    int offeredVersion = Integer.parseInt(System.getProperty("stub.appVersion", "1064").split(":")[0]);
    boolean offeredRequired = System.getProperty("stub.appVersion", "").endsWith(":required");

    private StubServer(int port) throws IOException {
        fileDir = Files.createTempDirectory("stub-server-files");
        for (JsonElement g : readData("groups.json").getAsJsonArray()) {
            JsonObject o = g.getAsJsonObject();
            groups.put(o.get("uid").getAsString(), o);
            groupMembers.put(o.get("uid").getAsString(), new LinkedHashSet<>());
        }
        store = readData("products.json").getAsJsonObject();
        stickers = readData("stickers.json").getAsJsonArray();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        socket = new SocketSide(this);
    }

    /** The feedback comments the user with this uid sent to the running server, oldest first. */
    public static synchronized List<String> comments(String uid) {
        synchronized (instance) {
            List<String> l = new ArrayList<>();
            for (JsonObject c : instance.comments) if (uid.equals(str(c, "uid"))) l.add(str(c, "comment"));
            return l;
        }
    }

    /** Offers the app a newer version (above 1064) from now on; a required one must be installed. */
    public static synchronized void offerVersion(int versionCode, boolean required) {
        synchronized (instance) {
            instance.offeredVersion = versionCode;
            instance.offeredRequired = required;
        }
    }

    /** Bans an account of the running server (as an admin's fireByAdmin does, with no end): its sockets get 423. */
    public static synchronized void ban(String uid) {
        synchronized (instance) {
            instance.byUid.get(uid).blocked = true;
            instance.byUid.get(uid).blockedUntil = 0;
            instance.socket.kick(uid);
        }
    }

    /** The access tokens of an account expire now, as they do after ACCESS_TTL_MS; its refresh tokens stay good. */
    public static synchronized void expireAccess(String uid) {
        synchronized (instance) {
            for (Map.Entry<String, String> t : instance.accessTokens.entrySet()) if (t.getValue().equals(uid)) instance.accessExpiry.put(t.getKey(), 0L);
        }
    }

    /** The groups whose messages the open sockets of an account get. */
    public static synchronized Set<String> roomsOf(String uid) {
        synchronized (instance) {
            return instance.socket.roomsOf(uid);
        }
    }

    /** How many sockets of an account are open. */
    public static synchronized int socketsOf(String uid) {
        synchronized (instance) {
            return instance.socket.online.getOrDefault(uid, Set.of()).size();
        }
    }

    /** Closes the open sockets of an account, as a dropped connection would; its client connects again. */
    public static synchronized void dropSockets(String uid) {
        synchronized (instance) {
            instance.socket.kick(uid);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        socket.stop();
        http.stop(0);
        synchronized (StubServer.class) {
            if (instance == this) instance = null;
        }
    }

    private static JsonElement readData(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream(name)) {
            if (in == null) throw new IOException("data file missing on the class path: stubserver/" + name);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    // ------------------------------------------------------------------ HTTP plumbing
    /** A failed call: HTTP status + the plain text the app shows (ServiceLocator maps 401/403/429/other). */
    static final class Fail extends Exception {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Req {
        String method, path, contentType, auth;
        final Map<String, List<String>> params = new HashMap<>();
        byte[] body;

        String param(String n) {
            List<String> l = params.get(n);
            return l == null || l.isEmpty() ? null : l.get(0);
        }

        String need(String n) throws Fail {
            String v = param(n);
            if (v == null) throw new Fail(422, "missing parameter " + n);
            return v;
        }

        boolean flag(String n) {
            return "true".equalsIgnoreCase(param(n)) || "1".equals(param(n));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            r.auth = ex.getRequestHeaders().getFirst("Authorization");
            parseQuery(ex.getRequestURI().getRawQuery(), r.params);
            try (InputStream in = ex.getRequestBody()) {
                r.body = in.readNBytes((int) MAX_UPLOAD + 1);
            }
            if (r.body.length > MAX_UPLOAD) throw new Fail(413, "upload too large");
            if (r.contentType != null && r.contentType.startsWith("application/x-www-form-urlencoded"))
                parseQuery(new String(r.body, StandardCharsets.UTF_8), r.params);
            if (r.method.equals("GET") && serveFile(ex, r.path)) return;
            Object reply;
            synchronized (this) {
                reply = route(r);
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Fail f) {
            send(ex, f.status, "text/plain; charset=utf-8", f.getMessage().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", ("server error: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void parseQuery(String q, Map<String, List<String>> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /**
     * Stored uploads are served at user/<name> (the form the app builds file URLs in) and files/<name>; what follows
     * an '&' in the path (the avatar viewer's "&large=true") does not change the file.
     */
    private boolean serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.startsWith("files/") ? path.substring(6) : path.startsWith("user/") ? path.substring(5) : null;
        if (name != null && name.indexOf('&') >= 0) name = name.substring(0, name.indexOf('&'));
        String type;
        synchronized (this) {
            type = name == null ? null : fileTypes.get(name);
        }
        if (type == null) return false;
        send(ex, 200, type, Files.readAllBytes(fileDir.resolve(name)));
        return true;
    }

    // ------------------------------------------------------------------ routes
    private Object route(Req r) throws Fail {
        switch (r.path) {
            case "login": return login(r.need("phone"));
            case "auth": return authenticate(r.need("phone"), r.need("code"));
            case "register": return register(r);
            case "getAccessToken": return refresh(r.auth);
            default: break;
        }
        Account me = signedIn(r.auth);
        me.lastSeen = System.currentTimeMillis();
        switch (r.path) {
            case "user/ownerUser": return me;
            case "user/changeName": setNameBioGender(me, r); return userView(me);
            case "user/editProfile": setNameBioGender(me, r); return me;
            case "user/pvRequestLock": me.pvRequestLock = Byte.parseByte(r.need("pvRequestLock")); return me;
            case "user/pvLockNew": me.pvLock = Byte.parseByte(r.need("pvLock")); return me;
            case "user/pvPhotoLock": me.pvPhotoLock = Byte.parseByte(r.need("pvPhotoLock")); return me;
            case "user/isPvPhotoLocked": return user(r.need("userUid")).pvPhotoLock != 0;
            case "user/profile": return profile(me, r);
            case "user/addAvatar": return addAvatar(me, r);
            case "user/deleteAvatar": return deleteAvatar(me, Integer.parseInt(r.need("index")));
            case "user/uploadMessageFile": return uploadMessageFile(me, r);
            case "user/block": return block(me, r);
            case "user/blockedUsers": return views(me.blockedUids);
            case "user/postContacts": return knownUsers(me.contacts, jsonStrings(r));
            case "user/postRequests": return knownUsers(me.requests, jsonStrings(r));
            case "user/newDeleteContacts": me.contacts.removeAll(jsonStrings(r)); return new JsonObject();
            case "user/deleteRequests": return deleteRequests(me, r);
            case "user/onlineList": return onlineList(me, r.param("search"));
            case "user/groups": return groupList();
            case "user/groupInfo": return joinGroup(me, r.need("uid"));
            case "user/groupProfile": return groupProfile(me, r.need("uid"));
            case "user/groupMembers": return groupMembers(me, r.need("uid"), r.param("search"));
            case "user/products": return products(me, r.flag("empty"));
            case "purchase": throw new Fail(402, "Purchase not verified: no store can be reached, nothing was paid.");
            case "user/uploadCommentScreenshot": return commentScreenshot(me, r);
            case "user/appVersion": return appVersion();
            case "user/stickers": return stickers;
            case "user/firebaseToken": me.firebaseToken = r.param("token"); return new JsonObject();
            case "user/logout": logout(me); return new JsonObject();
            case "user/negativeComment": return negativeComment(me, r);
            case "user/report": return report(me, "users", r);
            case "user/reportMessage": return report(me, "messages", r);
            case "user/fireByAdmin": case "user/changeNameByAdmin": case "user/deletePhotoByAdmin": case "user/mutePv":
            case "user/muteReport": case "user/muteGroup": case "user/hideGroup": case "user/genderCorrection":
                return admin(me, r);
            default: throw new Fail(404, "no such endpoint: " + r.method + " /" + r.path);
        }
    }

    // ------------------------------------------------------------------ sign-in
    private JsonObject login(String phone) {
        long now = System.currentTimeMillis();
        Otp o = otps.get(phone);
        JsonObject res = new JsonObject();
        if (o != null && now - o.created < CODE_RESEND_MS) {
            res.addProperty("remainingTime", (int) ((CODE_RESEND_MS - (now - o.created)) / 1000));
            res.addProperty("isNewOtp", false);
            return res;
        }
        o = new Otp(String.valueOf(10000 + random.nextInt(90000)), now);
        otps.put(phone, o);
        System.out.println("stub server: code for " + phone + ": " + o.code);
        res.addProperty("remainingTime", (int) (CODE_RESEND_MS / 1000));
        res.addProperty("isNewOtp", true);
        return res;
    }

    private JsonObject authenticate(String phone, String code) throws Fail {
        Otp o = otps.get(phone);
        if (o == null || System.currentTimeMillis() - o.created > CODE_VALID_MS) throw new Fail(422, "No valid code for this number: ask for a new one.");
        if (!o.code.equals(code.trim())) {
            if (++o.tries >= CODE_MAX_TRIES) {
                otps.remove(phone);
                throw new Fail(429, "Too many wrong codes: ask for a new one.");
            }
            throw new Fail(422, "Wrong code.");
        }
        otps.remove(phone);
        JsonObject res = new JsonObject();
        String uid = uidByPhone.get(phone);
        if (uid == null) {
            String reg = token();
            registerTokens.put(reg, phone);
            res.add("user", null);
            res.add("accessToken", null);
            res.add("refreshToken", null);
            res.addProperty("registerToken", reg);
            return res;
        }
        Account a = byUid.get(uid);
        res.add("user", gson.toJsonTree(a));
        issueTokens(a, res);
        res.add("registerToken", null);
        return res;
    }

    private JsonObject register(Req r) throws Fail {
        String phone = r.auth == null ? null : registerTokens.get(r.auth);
        if (phone == null) throw new Fail(401, "Unknown register token: sign in again.");
        JsonObject b = jsonBody(r).getAsJsonObject();
        Account a = new Account();
        a.uid = newUid();
        a._id = hex(12);
        a.phone = phone;
        a.name = str(b, "name");
        a.bio = str(b, "bio");
        if (b.has("gender")) a.gender = b.get("gender").getAsByte();
        if (a.name.isBlank()) throw new Fail(422, "A name is needed.");
        registerTokens.remove(r.auth);
        byUid.put(a.uid, a);
        if (List.of(System.getProperty("stub.admins", "").split(",")).contains(phone)) moderator(a);
        uidByPhone.put(phone, a.uid);
        a.lastSeen = System.currentTimeMillis();
        JsonObject res = new JsonObject();
        res.add("user", gson.toJsonTree(a));
        issueTokens(a, res);
        return res;
    }

    private JsonObject refresh(String refreshToken) throws Fail {
        // A refresh token stays good (logout leaves the chat only), so calls refreshing at once all succeed.
        String uid = refreshToken == null ? null : refreshTokens.get(refreshToken);
        if (uid == null || !byUid.containsKey(uid)) throw new Fail(401, "Session ended: sign in again.");
        JsonObject res = new JsonObject();
        issueTokens(byUid.get(uid), res);
        return res;
    }

    private void issueTokens(Account a, JsonObject into) {
        String access = token(), refresh = token();
        accessTokens.put(access, a.uid);
        accessExpiry.put(access, System.currentTimeMillis() + ACCESS_TTL_MS);
        refreshTokens.put(refresh, a.uid);
        into.addProperty("accessToken", access);
        into.addProperty("refreshToken", refresh);
    }

    /** The account of a live access token; else 400, on which the app refreshes its tokens. */
    private Account signedIn(String token) throws Fail {
        String uid = token == null ? null : accessTokens.get(token);
        if (uid == null || accessExpiry.getOrDefault(token, 0L) < System.currentTimeMillis()) {
            if (uid != null) {
                accessTokens.remove(token);
                accessExpiry.remove(token);
            }
            throw new Fail(400, "Access token unknown or expired.");
        }
        Account a = byUid.get(uid);
        if (a.blocked && a.blockedUntil > 0 && a.blockedUntil < System.currentTimeMillis()) a.blocked = false;
        if (a.blocked) throw new Fail(403, "This account is blocked.");
        return a;
    }

    /** The device (deviceId) leaves the chat; the account stays signed in: only its push token goes. */
    private void logout(Account me) {
        me.firebaseToken = null;
    }

    // ------------------------------------------------------------------ users
    private Account user(String uid) throws Fail {
        Account a = uid == null ? null : byUid.get(uid);
        if (a == null) throw new Fail(404, "No such user.");
        return a;
    }

    /** The User the app sees of another account (no phone, no settings). */
    private JsonObject userView(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", a.uid);
        o.addProperty("rank", a.rank);
        o.addProperty("name", a.name);
        o.addProperty("bio", a.bio);
        o.addProperty("gender", a.gender);
        o.add("avatars", gson.toJsonTree(a.avatars));
        long now = System.currentTimeMillis();
        o.addProperty("onlineTime", now - a.lastSeen < ONLINE_NOW_MS ? 0L : a.lastSeen);
        o.addProperty("_id", a._id);
        o.addProperty("pvLock", a.pvLock);
        o.addProperty("rankName", a.rankName);
        o.addProperty("rankColor", a.rankColor);
        o.addProperty("crownRatio", a.crownRatio);
        return o;
    }

    private JsonArray views(Iterable<String> uids) {
        JsonArray arr = new JsonArray();
        for (String u : uids) if (byUid.containsKey(u)) arr.add(userView(byUid.get(u)));
        return arr;
    }

    private void setNameBioGender(Account me, Req r) throws Fail {
        String name = r.need("name").trim();
        if (name.isEmpty()) throw new Fail(422, "A name is needed.");
        me.name = name;
        if (r.param("bio") != null) me.bio = r.param("bio");
        if (r.param("gender") != null) me.gender = Byte.parseByte(r.param("gender"));
    }

    private JsonObject profile(Account me, Req r) throws Fail {
        boolean own = r.flag("isOwner") || r.param("uid") == null || me.uid.equals(r.param("uid"));
        Account target = own ? me : user(r.param("uid"));
        JsonObject res = new JsonObject();
        if (own) {
            res.add("user", gson.toJsonTree(me));
            res.add("lastViewers", views(me.lastViewers));
        } else {
            target.lastViewers.remove(me.uid);
            target.lastViewers.addFirst(me.uid);
            while (target.lastViewers.size() > MAX_VIEWERS) target.lastViewers.removeLast();
            JsonObject u = userView(target);
            u.addProperty("pvPhotoLock", target.pvPhotoLock);
            u.addProperty("pvRequestLock", target.pvRequestLock);
            res.add("user", u);
            res.add("lastViewers", new JsonArray());
        }
        return res;
    }

    private Object block(Account me, Req r) {
        boolean blocked = r.flag("blocked");
        List<String> uids = r.params.getOrDefault("uidList", List.of());
        for (String u : uids) {
            if (u.equals(me.uid)) continue;
            if (blocked) me.blockedUids.add(u); else me.blockedUids.remove(u);
        }
        return blocked;
    }

    /** Records uids as contacts (or requests) of the caller; answers the Users of those that exist. */
    private JsonArray knownUsers(Set<String> into, List<String> uids) {
        for (String u : uids) if (byUid.containsKey(u)) into.add(u);
        return views(uids);
    }

    private Object deleteRequests(Account me, Req r) throws Fail {
        if (r.flag("deleteAll")) me.requests.clear();
        else me.requests.removeAll(jsonStrings(r));
        return new JsonObject();
    }

    private JsonArray onlineList(Account me, String search) {
        long now = System.currentTimeMillis();
        String s = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
        List<Account> l = new ArrayList<>();
        for (Account a : byUid.values()) {
            if (a == me || a.blocked || me.blockedUids.contains(a.uid) || a.blockedUids.contains(me.uid)) continue;
            if (now - a.lastSeen > ONLINE_LIST_MS) continue;
            if (!s.isEmpty() && !a.name.toLowerCase(Locale.ROOT).contains(s)) continue;
            l.add(a);
        }
        l.sort((x, y) -> Long.compare(y.lastSeen, x.lastSeen));
        JsonArray arr = new JsonArray();
        for (Account a : l) arr.add(userView(a));
        return arr;
    }

    // ------------------------------------------------------------------ files
    private Multipart.Part filePart(Req r, String... names) throws Fail {
        List<Multipart.Part> parts = Multipart.parse(r.contentType, r.body);
        if (parts == null) throw new Fail(422, "multipart body expected");
        for (String n : names) for (Multipart.Part p : parts) if (n.equals(p.name) && p.data.length > 0) return p;
        throw new Fail(422, "file part missing");
    }

    private String storeFile(Multipart.Part p) throws Fail {
        String ext = "";
        if (p.fileName != null && p.fileName.matches(".*\\.[A-Za-z0-9]{1,5}")) ext = p.fileName.substring(p.fileName.lastIndexOf('.'));
        String name = hex(16) + ext.toLowerCase(Locale.ROOT);
        try {
            Files.write(fileDir.resolve(name), p.data);
        } catch (IOException e) {
            throw new Fail(500, "could not store the file: " + e.getMessage());
        }
        fileTypes.put(name, p.contentType != null ? p.contentType : "application/octet-stream");
        return name;
    }

    private JsonObject addAvatar(Account me, Req r) throws Fail {
        String name = storeFile(filePart(r, "file"));
        me.avatars.add(0, name);
        while (me.avatars.size() > MAX_AVATARS) me.avatars.remove(me.avatars.size() - 1);
        JsonObject res = new JsonObject();
        res.addProperty("uri", name);
        return res;
    }

    private JsonObject deleteAvatar(Account me, int index) throws Fail {
        if (index < 0 || index >= me.avatars.size()) throw new Fail(404, "No avatar at " + index + ".");
        String name = me.avatars.remove(index);
        boolean stillUsed = byUid.values().stream().anyMatch(a -> a.avatars.contains(name));
        if (!stillUsed && fileTypes.remove(name) != null) {
            try {
                Files.deleteIfExists(fileDir.resolve(name));
            } catch (IOException ignored) {
                // the entry is gone from the index; the bytes stay in the temp dir
            }
        }
        return new JsonObject();
    }

    private JsonObject uploadMessageFile(Account me, Req r) throws Fail {
        Multipart.Part p = filePart(r, "file");
        if (p.data.length > me.maxMsgFileSize) throw new Fail(413, "File too large.");
        String receiver = r.need("receiverUid");
        if (!r.flag("isGroup")) {
            Account to = user(receiver);
            if (to.blockedUids.contains(me.uid)) throw new Fail(403, "You are blocked by this user.");
        } else if (!groups.containsKey(receiver)) {
            throw new Fail(404, "No such group.");
        }
        JsonObject res = new JsonObject();
        String name = storeFile(p);
        storeThumbnail(r, name);
        res.addProperty("uri", name);
        return res;
    }

    /** A video's thumbFile part is kept beside it as <name>.png, where the receiving app loads it from. */
    private void storeThumbnail(Req r, String name) throws Fail {
        for (Multipart.Part t : Multipart.parse(r.contentType, r.body)) {
            if (!t.name.equals("thumbFile") || t.data.length == 0) continue;
            String thumb = name.replaceFirst("\\.[^.]*$", "") + ".png";
            try {
                Files.write(fileDir.resolve(thumb), t.data);
            } catch (IOException e) {
                throw new Fail(500, "could not store the thumbnail: " + e.getMessage());
            }
            fileTypes.put(thumb, "image/png");
        }
    }

    private JsonObject commentScreenshot(Account me, Req r) throws Fail {
        storeFile(filePart(r, "file"));
        JsonObject res = new JsonObject();
        if (!me.screenshotCredited) {
            me.screenshotCredited = true;
            me.credit += SCREENSHOT_CREDIT;
            res.addProperty("text", "Thank you! " + SCREENSHOT_CREDIT + " credit was added to your account.");
        } else {
            res.addProperty("text", "A screenshot was already credited to this account.");
        }
        res.addProperty("credit", me.credit);
        return res;
    }

    // ------------------------------------------------------------------ groups, store, misc
    private JsonObject groupJson(String uid) throws Fail {
        JsonObject g = groups.get(uid);
        if (g == null) throw new Fail(404, "No such group.");
        JsonObject o = g.deepCopy();
        o.addProperty("size", groupMembers.get(uid).size());
        return o;
    }

    private JsonArray groupList() throws Fail {
        JsonArray arr = new JsonArray();
        for (String uid : groups.keySet()) if (!groups.get(uid).get("isPrivate").getAsBoolean()) arr.add(groupJson(uid));
        return arr;
    }

    /** Opening a group's chat makes the caller one of its members. */
    private JsonObject joinGroup(Account me, String uid) throws Fail {
        groupJson(uid); // 404 for an unknown group
        groupMembers.get(uid).add(me.uid);
        return groupJson(uid);
    }

    private JsonObject groupProfile(Account me, String uid) throws Fail {
        JsonObject res = new JsonObject();
        res.add("group", joinGroup(me, uid));
        res.add("members", views(groupMembers.get(uid)));
        return res;
    }

    private JsonArray groupMembers(Account me, String uid, String search) throws Fail {
        groupJson(uid);
        String s = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
        JsonArray arr = new JsonArray();
        for (String u : groupMembers.get(uid)) {
            Account a = byUid.get(u);
            if (a != null && a != me && (s.isEmpty() || a.name.toLowerCase(Locale.ROOT).contains(s))) arr.add(userView(a));
        }
        return arr;
    }

    /** With empty (the chat opens the store at credit end) the "free messages used up" row of products.json comes first. */
    private JsonObject products(Account me, boolean empty) {
        if (me.purchaseToken == null) me.purchaseToken = token();
        JsonObject res = new JsonObject();
        res.add("publicKey", store.get("publicKey"));
        res.addProperty("purchaseToken", me.purchaseToken);
        // A discount's time in products.json runs from the server's start: the remaining time is served.
        JsonArray credits = store.getAsJsonArray("credits").deepCopy();
        for (JsonElement e : credits) {
            JsonObject c = e.getAsJsonObject();
            long left = c.get("discountExpirationTime").getAsLong();
            if (left > 0) c.addProperty("discountExpirationTime", Math.max(1, left - (System.currentTimeMillis() - startedAt)));
        }
        if (empty) {
            JsonArray withEmpty = new JsonArray();
            withEmpty.add(store.get("empty"));
            withEmpty.addAll(credits);
            credits = withEmpty;
        }
        res.add("credits", credits);
        return res;
    }

    /**
     * The newest app version: the app's own (1064, no update offered) unless offerVersion or
     * -Dstub.appVersion=code[:required] set a newer one, offered with a store link.
     */
    private JsonObject appVersion() {
        JsonObject o = new JsonObject();
        o.addProperty("versionCode", offeredVersion);
        o.addProperty("versionName", offeredVersion > 1064 ? "1." + offeredVersion : "");
        o.addProperty("isRequired", offeredRequired);
        JsonArray links = new JsonArray();
        if (offeredVersion > 1064) {
            JsonObject link = new JsonObject();
            link.addProperty("store", "bazaar");
            link.addProperty("url", baseUrl() + "app/" + offeredVersion);
            links.add(link);
        }
        o.add("links", links);
        o.addProperty("title", offeredVersion > 1064 ? "Version 1." + offeredVersion : "");
        o.addProperty("description", offeredVersion > 1064 ? "A new version is out." : "");
        o.addProperty("buttonText", offeredVersion > 1064 ? "Update" : "");
        o.addProperty("gender", 3);
        o.addProperty("requiredGender", 3);
        o.addProperty("showDialog", false);
        return o;
    }

    private JsonObject negativeComment(Account me, Req r) throws Fail {
        String text = r.need("comment").trim();
        if (text.isEmpty()) throw new Fail(422, "The comment is empty.");
        JsonObject c = new JsonObject();
        c.addProperty("uid", me.uid);
        c.addProperty("comment", text);
        for (String k : new String[] {"gender", "apiLevel", "model", "versionCode"}) c.addProperty(k, r.param(k));
        c.addProperty("time", System.currentTimeMillis());
        comments.add(c);
        return new JsonObject();
    }

    private JsonObject report(Account me, String kind, Req r) throws Fail {
        JsonObject o = new JsonObject();
        o.addProperty("from", me.uid);
        o.addProperty("kind", kind);
        o.add("items", jsonBody(r));
        o.addProperty("time", System.currentTimeMillis());
        reports.add(o);
        if (kind.equals("messages")) socket.reported(me, o.get("items"), userView(me));
        return new JsonObject();
    }

    /** Admin actions: only accounts with adminRank > 0; targets by _id or uid in _idList. */
    private JsonObject admin(Account me, Req r) throws Fail {
        if (me.adminRank <= 0) throw new Fail(403, "Only admins can do this.");
        long minutes = r.param("minutes") == null ? 0 : Long.parseLong(r.param("minutes"));
        long until = minutes > 0 ? System.currentTimeMillis() + minutes * 60_000 : 0;
        List<Account> targets = new ArrayList<>();
        for (String id : r.params.getOrDefault("_idList", List.of()))
            for (Account a : byUid.values()) if (a._id.equals(id) || a.uid.equals(id)) targets.add(a);
        if (targets.isEmpty()) throw new Fail(404, "No such user.");
        for (Account a : targets) {
            switch (r.path) {
                case "user/fireByAdmin": a.blocked = true; a.blockedUntil = until; break;
                case "user/deletePhotoByAdmin": a.avatars.clear(); break;
                case "user/genderCorrection": a.gender = (byte) (a.gender == 1 ? 2 : 1); break;
                case "user/mutePv": a.mutedPvUntil = until; break;
                case "user/muteGroup": case "user/muteReport": a.mutedGroupUntil = until; break;
                default: break; // changeNameByAdmin, hideGroup: recorded below for the moderators
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("admin", me.uid);
        o.addProperty("action", r.path.substring(5));
        o.add("targets", gson.toJsonTree(r.params.get("_idList")));
        o.addProperty("minutes", minutes);
        o.addProperty("fromReport", r.param("fromReport"));
        o.addProperty("messageJson", r.param("messageJson"));
        adminActions.add(o);
        if (r.param("messageJson") != null) socket.adminActed(me, r.param("messageJson"));
        return new JsonObject();
    }

    // ------------------------------------------------------------------ helpers
    private JsonElement jsonBody(Req r) throws Fail {
        try {
            return JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new Fail(422, "JSON body expected");
        }
    }

    private List<String> jsonStrings(Req r) throws Fail {
        JsonElement e = jsonBody(r);
        if (!e.isJsonArray()) throw new Fail(422, "JSON array of uids expected");
        List<String> l = new ArrayList<>();
        for (JsonElement x : e.getAsJsonArray()) l.add(x.getAsString());
        return l;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private String newUid() {
        String u;
        do {
            u = hex(8);
        } while (byUid.containsKey(u));
        return u;
    }

    private String token() {
        return hex(24);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
