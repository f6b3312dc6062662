// Stand-in for the chat app's server, its realtime socket (the real server can't be had here): Socket.IO v5 on
// namespace "/" over Engine.IO v4 HTTP long-polling only ("upgrades":[]), at /socket.io/ of StubServer's HttpServer.
// Sockets sign in with the access token the REST side issued; private messages, read receipts, typing, online state
// and group messages are relayed between the connected users; what an offline user misses waits for its next connect.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class SocketSide {
    static final long PING_INTERVAL = 25_000, PING_TIMEOUT = 20_000;
    static final int PAGE = 50, MAX_PAYLOAD = 1_000_000;
    static final String SEP = "\u001e";

    /** One Engine.IO session (one client) and its Socket.IO socket on "/" once that is connected. */
    static final class Session {
        final String sid;
        String header, uid, socketId;
        final List<String> out = new ArrayList<>();
        final Set<String> rooms = new LinkedHashSet<>();
        HttpExchange poll;
        boolean pingSent, closed;
        ScheduledFuture<?> pinger;

        Session(String sid) {
            this.sid = sid;
        }
    }

    final StubServer server;
    final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-socket");
        t.setDaemon(true);
        return t;
    });
    // all state below is guarded by the StubServer instance, like the REST side's
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Set<Session>> online = new HashMap<>();
    final Map<String, Map<String, String>> unreceived = new HashMap<>(); // receiver uid -> message uid -> JSON
    final Map<String, Set<String>> unackedReads = new HashMap<>(); // sender uid -> uids its peers read
    final Map<String, List<JsonObject>> history = new HashMap<>(); // group uid -> messages, oldest first

    SocketSide(StubServer server) {
        this.server = server;
        server.http.createContext("/socket.io/", this::handle);
    }

    void stop() {
        timer.shutdownNow();
    }

    // ------------------------------------------------------------------ Engine.IO v4, polling
    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        String method = ex.getRequestMethod();
        if (!"4".equals(q.get("EIO")) || !"polling".equals(q.get("transport"))) {
            reply(ex, 400, "{\"code\":0,\"message\":\"Transport unknown\"}");
            return;
        }
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readNBytes(MAX_PAYLOAD + 1);
        }
        synchronized (server) {
            String sid = q.get("sid");
            if (sid == null) {
                if (!method.equals("GET")) {
                    reply(ex, 400, "{\"code\":3,\"message\":\"Bad request\"}");
                    return;
                }
                Session s = new Session(id());
                s.header = ex.getRequestHeaders().getFirst("Authorization");
                sessions.put(s.sid, s);
                s.pinger = timer.scheduleAtFixedRate(() -> tick(s), PING_INTERVAL, PING_INTERVAL, TimeUnit.MILLISECONDS);
                JsonObject open = new JsonObject();
                open.addProperty("sid", s.sid);
                open.add("upgrades", new JsonArray());
                open.addProperty("pingInterval", PING_INTERVAL);
                open.addProperty("pingTimeout", PING_TIMEOUT);
                open.addProperty("maxPayload", MAX_PAYLOAD);
                reply(ex, 200, "0" + open);
                return;
            }
            Session s = sessions.get(sid);
            if (s == null || body.length > MAX_PAYLOAD) {
                reply(ex, 400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
                return;
            }
            String h = ex.getRequestHeaders().getFirst("Authorization");
            if (h != null) s.header = h;
            if (method.equals("GET")) {
                if (s.poll != null) { // a second poll at once ends the session, as Engine.IO does
                    reply(ex, 400, "{\"code\":3,\"message\":\"Bad request\"}");
                    drop(s);
                    return;
                }
                s.poll = ex;
                flush(s);
            } else {
                for (String p : new String(body, StandardCharsets.UTF_8).split(SEP)) onPacket(s, p);
                reply(ex, 200, "ok");
            }
        }
    }

    private void onPacket(Session s, String p) {
        if (p.isEmpty() || s.closed) return;
        switch (p.charAt(0)) {
            case '1': drop(s); break; // the client closes
            case '3': s.pingSent = false; break; // pong
            case '4': onSocketPacket(s, p.substring(1)); break;
            default: break; // ping from a client, noop, binary ("b..."): nothing to do
        }
    }

    /** Every pingInterval: a session that did not answer the last ping is gone; a banned user's is closed. */
    private void tick(Session s) {
        synchronized (server) {
            if (s.closed) return;
            if (s.pingSent) {
                drop(s);
                return;
            }
            if (s.uid != null && refusal(server.byUid.get(s.uid)) != null) {
                close(s);
                return;
            }
            s.pingSent = true;
            queue(s, "2");
        }
    }

    private void queue(Session s, String packet) {
        if (s.closed) return;
        s.out.add(packet);
        flush(s);
    }

    private void flush(Session s) {
        if (s.poll == null || s.out.isEmpty()) return;
        HttpExchange ex = s.poll;
        s.poll = null;
        String payload = String.join(SEP, s.out);
        boolean last = s.out.contains("1");
        s.out.clear();
        try {
            reply(ex, 200, payload);
        } catch (IOException e) {
            last = true;
        }
        if (last) drop(s);
    }

    /** Closes the session on the client's side too ("1"): its socket.io client then connects again. */
    private void close(Session s) {
        s.out.add("1");
        if (s.poll != null) flush(s);
        leave(s);
        s.closed = true; // the next poll, if any, is answered with what is queued, then the session is gone
        if (s.poll == null) timer.schedule(() -> {
            synchronized (server) {
                drop(s);
            }
        }, PING_TIMEOUT, TimeUnit.MILLISECONDS);
    }

    private void drop(Session s) {
        leave(s);
        s.closed = true;
        sessions.remove(s.sid);
        if (s.pinger != null) s.pinger.cancel(false);
        if (s.poll != null) {
            try {
                reply(s.poll, 200, String.join(SEP, s.out.isEmpty() ? List.of("1") : s.out));
            } catch (IOException ignored) {
                // the client is gone already
            }
            s.poll = null;
        }
    }

    private static void reply(HttpExchange ex, int status, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    // ------------------------------------------------------------------ Socket.IO v5, namespace "/"
    private void onSocketPacket(Session s, String p) {
        if (p.isEmpty()) return;
        char type = p.charAt(0);
        int i = 1;
        String nsp = "/";
        if (p.startsWith("/", 1)) {
            int c = p.indexOf(',', 1);
            nsp = c < 0 ? p.substring(1) : p.substring(1, c);
            i = c < 0 ? p.length() : c + 1;
        }
        while (i < p.length() && Character.isDigit(p.charAt(i))) i++; // an ack id: the app asks for none
        JsonElement data;
        try {
            data = i < p.length() ? JsonParser.parseString(p.substring(i)) : JsonNull.INSTANCE;
        } catch (RuntimeException e) {
            return;
        }
        if (!nsp.equals("/")) {
            if (type == '0') queue(s, "44/" + nsp.substring(1) + "," + error("Invalid namespace"));
            return;
        }
        if (type == '0') connect(s, data);
        else if (type == '1') leave(s);
        else if (type == '2' && s.uid != null && data.isJsonArray() && data.getAsJsonArray().size() > 0) {
            JsonArray a = data.getAsJsonArray();
            List<JsonElement> args = new ArrayList<>();
            for (int k = 1; k < a.size(); k++) args.add(a.get(k));
            try {
                onEvent(s, server.byUid.get(s.uid), a.get(0).getAsString(), args);
            } catch (RuntimeException e) { // an event with args of the wrong kind is dropped; the socket stays
                System.out.println("stub socket: dropped event " + a + ": " + e);
            }
        }
    }

    private static String error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o.toString();
    }

    /** Why this account may not use the socket (423 banned), or null. Same ban rule as the REST side. */
    private static String refusal(StubServer.Account a) {
        if (a.blocked && a.blockedUntil > 0 && a.blockedUntil < System.currentTimeMillis()) a.blocked = false;
        return a.blocked ? "423 Locked: this account is banned." : null;
    }

    private void connect(Session s, JsonElement auth) {
        String token = auth.isJsonObject() && auth.getAsJsonObject().has("token")
                && !auth.getAsJsonObject().get("token").isJsonNull() ? auth.getAsJsonObject().get("token").getAsString() : s.header;
        String uid = token == null ? null : server.accessTokens.get(token);
        String why;
        if (uid == null || !server.byUid.containsKey(uid)) why = "401 Unauthorized: unknown access token, sign in again.";
        else if (server.accessExpiry.getOrDefault(token, 0L) < System.currentTimeMillis()) why = "400 Access token expired: refresh it.";
        else why = refusal(server.byUid.get(uid));
        if (why != null) {
            queue(s, "44" + error(why));
            return;
        }
        leave(s);
        s.uid = uid;
        s.socketId = id();
        JsonObject ok = new JsonObject();
        ok.addProperty("sid", s.socketId);
        queue(s, "40" + ok);
        boolean first = !online.containsKey(uid);
        online.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(s);
        StubServer.Account me = server.byUid.get(uid);
        me.lastSeen = System.currentTimeMillis();
        for (String json : unreceived.getOrDefault(uid, Map.of()).values()) deliver(s, me, json);
        for (String read : unackedReads.getOrDefault(uid, Set.of())) emit(s, "messageRead", read);
        if (first) onlineTime(me, 0);
    }

    /** The socket leaves (disconnect or closed session); the user's last one going makes it offline. */
    private void leave(Session s) {
        if (s.uid == null) return;
        Set<Session> mine = online.get(s.uid);
        if (mine != null && mine.remove(s) && mine.isEmpty()) {
            online.remove(s.uid);
            StubServer.Account me = server.byUid.get(s.uid);
            me.lastSeen = System.currentTimeMillis();
            onlineTime(me, me.lastSeen);
        }
        s.uid = null;
        s.rooms.clear();
    }

    private void emit(Session s, String event, Object... args) {
        JsonArray a = new JsonArray();
        a.add(event);
        for (Object o : args) a.add(o instanceof JsonElement ? (JsonElement) o : server.gson.toJsonTree(o));
        queue(s, "42" + a);
    }

    private void emitTo(String uid, String event, Object... args) {
        for (Session s : new ArrayList<>(online.getOrDefault(uid, Set.of()))) emit(s, event, args);
    }

    /** Tells the connected users who have this user among their contacts its online time (0 = online now). */
    private void onlineTime(StubServer.Account me, long time) {
        for (String u : new ArrayList<>(online.keySet())) {
            StubServer.Account a = server.byUid.get(u);
            if (!u.equals(me.uid) && a.contacts.contains(me.uid) && !me.blockedUids.contains(u)) emitTo(u, "onlineTime", me.uid, time);
        }
    }

    /**
     * A private message to its receiver: a plain pvMessage from someone the receiver has talked with; else (a
     * stranger's message, or any message while the receiver locks requests) it arrives as a request,
     * onRequest [message, the receiver's pinned requests row (itemType 4)].
     */
    private void deliver(Session s, StubServer.Account to, String json) {
        String from = str(message(json), "senderUid");
        if (to.contacts.contains(from) && to.pvRequestLock == 0) {
            emit(s, "pvMessage", json);
            return;
        }
        to.requests.add(from);
        JsonObject row = new JsonObject();
        row.addProperty("uid", "pvRequests");
        row.addProperty("name", "Requests");
        row.addProperty("itemType", 4);
        emit(s, "onRequest", json, row.toString());
    }

    private static String arg(List<JsonElement> args, int i) {
        return i < args.size() && !args.get(i).isJsonNull() ? args.get(i).getAsString() : null;
    }

    private static JsonObject message(String json) {
        try {
            JsonElement e = json == null ? null : JsonParser.parseString(json);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException ex) {
            return null;
        }
    }

    private void onEvent(Session s, StubServer.Account me, String event, List<JsonElement> args) {
        long now = System.currentTimeMillis();
        me.lastSeen = now;
        switch (event) {
            case "pvMessage": { // [Message JSON]: new, edited or deleted (type 20) message to receiverUid
                JsonObject m = message(arg(args, 0));
                StubServer.Account to = m == null ? null : server.byUid.get(str(m, "receiverUid"));
                if (to == null || str(m, "uid").isEmpty()) return;
                String uid = str(m, "uid");
                if (isNew(m) && !spendMessage(me, now)) { // no free message and no credit left: not sent
                    emit(s, "creditEnd", to.uid, uid, me.freeMessagesFrom + RECHARGE - now, 0, "", "", ""); // time left until the recharge (the store counts it down)
                    return;
                }
                m.addProperty("senderUid", me.uid);
                m.addProperty("time", now);
                m.addProperty("sender_id", me._id); // the sender as the server knows it
                m.addProperty("senderName", me.name);
                m.addProperty("senderGender", me.gender);
                m.addProperty("senderRank", me.rank);
                emit(s, "messageSent", uid, now);
                me.contacts.add(to.uid); // the sender has talked with the receiver now
                if (to.blockedUids.contains(me.uid)) return; // a blocking receiver gets nothing
                String json = m.toString();
                unreceived.computeIfAbsent(to.uid, k -> new LinkedHashMap<>()).put(uid, json);
                for (Session o : new ArrayList<>(online.getOrDefault(to.uid, Set.of()))) deliver(o, to, json);
                return;
            }
            case "messageReceived": { // [uid]: the receiver stored it; it need not be sent again
                Map<String, String> mine = unreceived.get(me.uid);
                if (mine != null) mine.remove(arg(args, 0));
                return;
            }
            case "messageRead": { // [uid, contactUid]: me read up to uid of contactUid's messages
                String uid = arg(args, 0), peer = arg(args, 1);
                if (uid == null || peer == null || !server.byUid.containsKey(peer)) return;
                unackedReads.computeIfAbsent(peer, k -> new LinkedHashSet<>()).add(uid);
                emitTo(peer, "messageRead", uid);
                return;
            }
            case "messageReadReceived": { // [uid]: the sender took the read receipt
                Set<String> mine = unackedReads.get(me.uid);
                if (mine != null) mine.remove(arg(args, 0));
                return;
            }
            case "typing": { // [contactUid, ...]: passed on as [senderUid, ...]
                StubServer.Account to = server.byUid.get(arg(args, 0));
                if (to == null || to.blockedUids.contains(me.uid)) return;
                List<Object> out = new ArrayList<>(args);
                out.set(0, me.uid);
                emitTo(to.uid, "typing", out.toArray());
                return;
            }
            case "onlineTime": // [online]
                onlineTime(me, args.isEmpty() || args.get(0).getAsBoolean() ? 0 : now);
                return;
            case "joinGroup": { // [groupUid]: the socket gets the group's messages
                String g = arg(args, 0);
                if (g == null || !server.groups.containsKey(g)) return;
                server.groupMembers.get(g).add(me.uid);
                s.rooms.add(g);
                return;
            }
            case "leaveGroup":
                s.rooms.remove(arg(args, 0));
                return;
            case "groupMessage": { // [Message JSON] to the group named in receiverUid
                JsonObject m = message(arg(args, 0));
                String g = m == null ? null : str(m, "receiverUid"), uid = m == null ? "" : str(m, "uid");
                if (g == null || uid.isEmpty() || !server.groups.containsKey(g) || !server.groupMembers.get(g).contains(me.uid)) return;
                List<JsonObject> h = history.computeIfAbsent(g, k -> new ArrayList<>());
                int at = indexOf(h, uid);
                m.addProperty("senderUid", me.uid);
                m.addProperty("time", at >= 0 ? h.get(at).get("time").getAsLong() : now); // an edit keeps its place
                if (at >= 0) h.set(at, m); else h.add(m);
                emit(s, "groupMessageSent", uid, m.get("time").getAsLong(), str(m, "text"));
                String json = m.toString();
                for (Set<Session> socks : online.values()) // [message, own]: true only on the sender's other sockets
                    for (Session o : new ArrayList<>(socks)) if (o != s && o.rooms.contains(g)) emit(o, "groupMessage", json, me.uid.equals(o.uid));
                return;
            }
            case "groupMessageList": { // [groupUid, beforeUid, focusUid] -> [groupUid, JSON list, prepend, highlight, focusUid]
                String g = arg(args, 0), before = arg(args, 1), focus = arg(args, 2);
                // a group's history, or the reports to a moderator (its "Reports" row)
                if (g == null || !server.groups.containsKey(g) && !(REPORTS.equals(g) && me.adminRank > 0)) return;
                List<JsonObject> h = history.getOrDefault(g, List.of());
                int end = before == null ? h.size() : indexOf(h, before);
                if (end < 0) end = h.size();
                int start = Math.max(0, end - PAGE), f = focus == null ? -1 : indexOf(h, focus);
                if (f >= 0 && f < start) start = f;
                JsonArray page = new JsonArray();
                for (JsonObject m : h.subList(start, end)) page.add(m);
                emit(s, "groupMessageList", g, page.toString(), start > 0, f >= 0 || before == null, focus == null ? "" : focus); // prepend: older messages remain; highlight: scroll to the focus or the newest
                return;
            }
            default: return;
        }
    }

    /** Free private messages a day; the allowance recharges a day after the first of the period. */
    static final int FREE_PV_MESSAGES = 30;
    static final long RECHARGE = 24 * 60 * 60 * 1000L;

    /** A new message, not an edit or a delete (type 20): only those are spent. */
    private static boolean isNew(JsonObject m) {
        return !"20".equals(str(m, "type")) && !"true".equals(str(m, "edited"));
    }

    /** Spends one of the day's free messages, else one credit; false when neither is left. */
    private static boolean spendMessage(StubServer.Account me, long now) {
        if (now >= me.freeMessagesFrom + RECHARGE) {
            me.freeMessagesFrom = now;
            me.freeMessagesLeft = FREE_PV_MESSAGES;
        }
        if (me.freeMessagesLeft > 0) {
            me.freeMessagesLeft--;
        } else if (me.credit > 0) {
            me.credit--;
        } else {
            return false;
        }
        return true;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private String id() {
        byte[] b = new byte[12];
        server.random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static int indexOf(List<JsonObject> h, String uid) {
        for (int i = 0; i < h.size(); i++) if (uid.equals(str(h.get(i), "uid"))) return i;
        return -1;
    }

    /** The uid of the moderators' "Reports" row; its history (groupMessageList) is every report, oldest first. */
    static final String REPORTS = "pvReports";

    /**
     * A user reported messages: each reaches the admins online as onReport [report, their "Reports" row, of the item
     * type the app keeps for reports (3)]; the report is the message with its reporter (reporterUser) and its sender's
     * server id, filed under the row (receiverUid) and kept in the row's history.
     */
    void reported(StubServer.Account reporter, JsonElement messages, JsonObject reporterView) {
        if (!messages.isJsonArray()) return;
        JsonObject row = new JsonObject();
        row.addProperty("uid", REPORTS);
        row.addProperty("name", "Reports");
        row.addProperty("itemType", 3);
        for (JsonElement e : messages.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject report = e.getAsJsonObject().deepCopy();
            report.addProperty("uid", id());
            report.addProperty("receiverUid", REPORTS);
            // what the reporter's copy lacks, from what the server holds: the sender's server id, the time of the report
            StubServer.Account sender = server.byUid.get(str(report, "senderUid"));
            if (str(report, "sender_id").isEmpty() && sender != null) report.addProperty("sender_id", sender._id);
            if (str(report, "time").isEmpty() || "0".equals(str(report, "time"))) report.addProperty("time", System.currentTimeMillis());
            report.add("reporterUser", reporterView);
            history.computeIfAbsent(REPORTS, k -> new ArrayList<>()).add(report);
            for (String u : admins(reporter)) emitTo(u, "onReport", report.toString(), row.toString());
        }
    }

    /** An admin acted on a reported message (messageJson): the other admins online hear reportAdminAction [it]. */
    void adminActed(StubServer.Account admin, String messageJson) {
        for (String u : admins(admin)) emitTo(u, "reportAdminAction", messageJson);
    }

    private List<String> admins(StubServer.Account but) {
        List<String> l = new ArrayList<>();
        for (String u : online.keySet()) if (!u.equals(but.uid) && server.byUid.get(u).adminRank > 0) l.add(u);
        return l;
    }

    /** Closes the open sockets of a user (after a ban); its client connects again and is refused with 423. */
    /** The groups whose messages the open sockets of a user get (joined and not left). */
    Set<String> roomsOf(String uid) {
        Set<String> rooms = new LinkedHashSet<>();
        for (Session s : online.getOrDefault(uid, Set.of())) rooms.addAll(s.rooms);
        return rooms;
    }

    void kick(String uid) {
        for (Session s : new ArrayList<>(online.getOrDefault(uid, Set.of()))) close(s);
    }
}
