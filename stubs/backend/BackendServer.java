/*
 * Stand-in for the app's back end (https://api.backend.example/api) and for the phone verification
 * service (https://api.monoverify.com/b2c/0.1): a small JDK HTTP server on 127.0.0.1 with in-memory
 * data and the logic of every endpoint the app calls (users by phone and access tokens, friends,
 * friend requests and blocks, contacts, names, profile pictures, settings, version, premium video,
 * message notifications, account deletion; the verification service's platforms, verifications and
 * one-time codes, which it prints on its console). Replies are shaped as the app's models read them.
 * BackendQueue points the app's Volley queue at it; the README says how to run it alone.
 */
package backend;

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
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BackendServer {

    private static final String API = "/api";
    private static final String VERIFICATION_API = "/b2c/0.1";

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final List<Relation> relations = new ArrayList<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private final List<JsonObject> messageNotifications = new ArrayList<>();
    private final Map<String, String> premiumVideos = new HashMap<>();
    private final Map<String, Verification> verifications = new LinkedHashMap<>();
    private int nextUserId = 1;
    private int nextRelationId = 1;
    private String minVersion = "1.0.0";
    private String currentVersion = "1.0.35";
    private boolean maintenance;
    private boolean otp = true, whatsapp = true, telegram = true;
    private String lastCode;

    private static final class User {
        int id;
        String phone;
        String fullName = "";
        String profilePicUrl = "";
        String uuid;
        String subscriptionId;
        String pushToken;
        final Map<String, String> settings = new LinkedHashMap<>();
        final List<String[]> contacts = new ArrayList<>();
    }

    /** A friend request (PENDING, from = requester), a friendship (ACTIVE) or a block (BLOCKED by blockedBy). */
    private static final class Relation {
        int id;
        int from;
        int to;
        String status;
        int blockedBy;
    }

    private static final class Verification {
        String reference;
        String platform;
        String phone;
        String code;
        String createdAt;
        String verifiedAt;
        boolean verified;
    }

    /** An answer other than 200: the HTTP status and the JSON body. */
    private static final class Reply extends Exception {
        final int status;
        final JsonObject body;

        Reply(int status, JsonObject body) {
            super(body.toString(), null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        premiumVideos.put("en", "https://api.backend.example/api/videos/premium_en.mp4");
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Back-end stand-in on " + server.url() + " (back end " + API + ", verification "
                + VERIFICATION_API + "); stop with Ctrl-C");
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port, what BackendQueue rewrites the app's hosts to. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    // The server's own API for tests and the launcher

    /** Adds a user (or renames the one with that number) and returns its id. */
    public synchronized int addUser(String phone, String fullName) {
        User user = userOrNew(phone);
        user.fullName = fullName;
        return user.id;
    }

    /** A new access token for the user with that number, as /createUser would give. */
    public synchronized String token(String phone) {
        return newToken(userOrNew(phone));
    }

    public synchronized Integer userId(String phone) {
        User user = byPhone(phone);
        return user == null ? null : user.id;
    }

    /** The user as the app reads it (id, fullName, phoneNumber, profilePicUrl), or null. */
    public synchronized JsonObject user(String phone) {
        User user = byPhone(phone);
        return user == null ? null : json(user);
    }

    /** Sets the relation between two users: PENDING (a request from the first), ACTIVE, or BLOCKED (by the first). */
    public synchronized void relate(String fromPhone, String toPhone, String status) {
        User from = userOrNew(fromPhone), to = userOrNew(toPhone);
        relations.remove(relation(from.id, to.id));
        Relation relation = new Relation();
        relation.id = nextRelationId++;
        relation.from = from.id;
        relation.to = to.id;
        relation.status = status;
        relation.blockedBy = status.equals("BLOCKED") ? from.id : 0;
        relations.add(relation);
    }

    /** PENDING, ACTIVE or BLOCKED, or null when the two users are not related. */
    public synchronized String relationStatus(String phoneA, String phoneB) {
        User a = byPhone(phoneA), b = byPhone(phoneB);
        Relation relation = a == null || b == null ? null : relation(a.id, b.id);
        return relation == null ? null : relation.status;
    }

    /** Adds an entry to the user's address book as the server holds it (/getUserContactsDetails). */
    public synchronized void addContact(String ownerPhone, String name, String phone) {
        userOrNew(ownerPhone).contacts.add(new String[]{name, normalize(phone)});
    }

    public synchronized String setting(String phone, String key) {
        User user = byPhone(phone);
        return user == null ? null : user.settings.get(key);
    }

    /** Message notifications sent so far: {fromUser, toUser, message}. */
    public synchronized List<JsonObject> messageNotifications() {
        return new ArrayList<>(messageNotifications);
    }

    public synchronized void setVersion(String minVersion, String currentVersion, boolean maintenance) {
        this.minVersion = minVersion;
        this.currentVersion = currentVersion;
        this.maintenance = maintenance;
    }

    /** Which platforms the verification integration offers. */
    public synchronized void setPlatforms(boolean otp, boolean whatsapp, boolean telegram) {
        this.otp = otp;
        this.whatsapp = whatsapp;
        this.telegram = telegram;
    }

    public synchronized String lastVerificationCode() {
        return lastCode;
    }

    /** What the user's message in WhatsApp/Telegram does: the verification becomes verified for the number. */
    public synchronized void confirmMessenger(String reference, String phone) {
        Verification verification = verifications.get(reference);
        verification.phone = normalize(phone);
        verify(verification);
    }

    // HTTP

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        try {
            Object reply;
            synchronized (this) {
                reply = route(exchange, path.endsWith("/") ? path.substring(0, path.length() - 1) : path);
            }
            if (reply instanceof byte[]) {
                bytes = (byte[]) reply;
                type = path.endsWith(".png") ? "image/png" : "image/jpeg";
            } else {
                bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Reply reply) {
            status = reply.status;
            bytes = reply.body.toString().getBytes(StandardCharsets.UTF_8);
            if (status == 401) {
                exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer");
            }
        } catch (RuntimeException e) {
            status = 500;
            bytes = error(500, String.valueOf(e)).body.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(HttpExchange exchange, String path) throws Reply, IOException {
        JsonObject body = new JsonObject();
        if (exchange.getRequestMethod().equals("POST")) {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!text.isEmpty()) {
                body = JsonParser.parseString(text).getAsJsonObject();
            }
        }
        if (path.startsWith(VERIFICATION_API + "/")) {
            return verificationService(exchange, path.substring(VERIFICATION_API.length()));
        }
        if (!path.startsWith(API + "/")) {
            throw error(404, "no such endpoint");
        }
        String[] parts = path.substring(API.length() + 1).split("/");
        switch (parts[0]) {
            case "version":
                JsonObject version = new JsonObject();
                version.addProperty("min_version", minVersion);
                version.addProperty("current_version", currentVersion);
                version.addProperty("is_maintenance", maintenance);
                return ok(version);
            case "createUser":
                return createUser(body);
            case "profilePictures":
                byte[] picture = parts.length > 1 ? pictures.get(parts[1]) : null;
                if (picture == null) throw error(404, "no such picture");
                return picture;
            case "getPremiumVideo":
                String lang = parts.length > 1 && premiumVideos.containsKey(parts[1]) ? parts[1] : "en";
                if (!premiumVideos.containsKey(lang)) throw error(404, "no premium video");
                JsonObject video = new JsonObject();
                video.addProperty("lang", lang);
                video.addProperty("url", premiumVideos.get(lang));
                return ok(video);
            default:
                return authenticated(exchange, parts, body);
        }
    }

    private Object authenticated(HttpExchange exchange, String[] parts, JsonObject body) throws Reply {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String token = authorization == null ? "" : authorization.replaceFirst("^Bearer\\s*", "").trim();
        if (token.isEmpty()) throw error(401, "missing access token");
        User me = users.get(tokens.get(token));
        if (me == null) throw error(403, "invalid access token");

        switch (parts[0]) {
            case "getCurrentUser":
                return ok(json(me));
            case "user":
                return ok(json(userById(parts.length > 1 ? parts[1] : "")));
            case "getFriendsByStatus":
                String status = parts.length > 1 ? parts[1] : "";
                if (!status.equals("ACTIVE") && !status.equals("BLOCKED")) throw error(400, "unknown status");
                JsonArray list = new JsonArray();
                for (Relation relation : relations) {
                    boolean mine = relation.from == me.id || relation.to == me.id;
                    if (mine && relation.status.equals(status) && (status.equals("ACTIVE") || relation.blockedBy == me.id)) {
                        list.add(item(relation, "requestedUser", relation.from == me.id ? relation.to : relation.from));
                    }
                }
                return ok(list);
            case "getSentFollowRequests":
            case "getFriendRequests":
                boolean sent = parts[0].equals("getSentFollowRequests");
                JsonArray requests = new JsonArray();
                for (Relation relation : relations) {
                    if (relation.status.equals("PENDING") && (sent ? relation.from : relation.to) == me.id) {
                        requests.add(item(relation, sent ? "requestedUser" : "requesterUser", sent ? relation.to : relation.from));
                    }
                }
                return ok(requests);
            case "sendFriendRequest":
                User requested = byPhone(text(body, "phoneNumber"));
                if (requested == null) throw error(404, "no user with this phone number");
                if (requested == me) throw error(405, "cannot add yourself");
                if (relation(me.id, requested.id) != null) throw error(406, "already added");
                relate(me.phone, requested.phone, "PENDING");
                return message("friend request sent");
            case "acceptFriendRequest":
                Relation request = relation(me.id, userById(text(body, "userId")).id);
                if (request == null || !request.status.equals("PENDING") || request.to != me.id) throw error(404, "no request from this user");
                request.status = "ACTIVE";
                return message("friend request accepted");
            case "updateFriendStatus":
                return updateFriendStatus(me, text(body, "userId"), text(body, "status"));
            case "removeFriend":
                Relation removed = relation(me.id, userById(text(body, "userId")).id);
                if (removed == null || (removed.status.equals("BLOCKED") && removed.blockedBy != me.id)) throw error(404, "no relation with this user");
                relations.remove(removed);
                return message("removed");
            case "getUserContactsDetails":
                JsonArray contacts = new JsonArray();
                for (String[] entry : me.contacts) {
                    User user = byPhone(entry[1]);
                    JsonObject contact = new JsonObject();
                    contact.addProperty("fullName", entry[0]);
                    contact.addProperty("phoneNumber", entry[1]);
                    contact.addProperty("profilePicUrl", user == null ? "" : user.profilePicUrl);
                    contact.addProperty("actionType", user == null ? 1 : user == me || relation(me.id, user.id) != null ? 2 : 3);
                    contacts.add(contact);
                }
                return ok(contacts);
            case "changeName":
                String fullName = text(body, "fullName").trim();
                if (fullName.isEmpty()) throw error(400, "empty name");
                me.fullName = fullName;
                return ok(json(me));
            case "uploadProfilePicture":
                byte[] image;
                try {
                    image = Base64.getDecoder().decode(text(body, "image"));
                } catch (IllegalArgumentException e) {
                    throw error(400, "image is not base64");
                }
                if (image.length == 0) throw error(400, "no image");
                String name = "u" + me.id + "-" + (pictures.size() + 1) + (text(body, "fileName").endsWith(".png") ? ".png" : ".jpg");
                pictures.put(name, image);
                String host = exchange.getRequestHeaders().getFirst("Host");
                me.profilePicUrl = "http://" + (host == null ? "127.0.0.1:" + port() : host) + API + "/profilePictures/" + name;
                JsonObject uploaded = new JsonObject();
                uploaded.addProperty("profilePicUrl", me.profilePicUrl);
                return ok(uploaded);
            case "getUserSettings":
                return ok(settings(me));
            case "updateUserSetting":
                String key = text(body, "key"), value = text(body, "value");
                if (!text(body, "section").equals("notification") || !me.settings.containsKey(key)) throw error(400, "unknown setting");
                if (!value.equals("true") && !value.equals("false")) throw error(400, "value must be true or false");
                me.settings.put(key, value);
                return ok(settings(me));
            case "getFirebaseToken":
                JsonObject firebase = new JsonObject();
                firebase.add("user", json(me));
                firebase.addProperty("firebase_token", "fb-" + me.id + "-" + Long.toHexString(random.nextLong()));
                return ok(firebase);
            case "registerDevice":
                if (text(body, "subscriptionId").isEmpty() || text(body, "pushToken").isEmpty()) throw error(400, "missing device ids");
                me.subscriptionId = text(body, "subscriptionId");
                me.pushToken = text(body, "pushToken");
                return message("device registered");
            case "sendMessageNotification":
                User receiver = userById(text(body, "toUser"));
                if (!"true".equals(receiver.settings.get("message_notification"))) return message("notifications off");
                JsonObject notification = new JsonObject();
                notification.addProperty("fromUser", me.id);
                notification.addProperty("toUser", receiver.id);
                notification.addProperty("message", text(body, "message"));
                messageNotifications.add(notification);
                return message("notification sent");
            case "deleteAccount":
                users.remove(me.id);
                tokens.values().removeIf(id -> id == me.id);
                relations.removeIf(relation -> relation.from == me.id || relation.to == me.id);
                return message("account deleted");
            default:
                throw error(404, "no such endpoint");
        }
    }

    private Object createUser(JsonObject body) throws Reply {
        String phone;
        if (body.has("reference")) {
            Verification verification = verifications.get(text(body, "reference"));
            if (verification == null) throw error(404, "unknown reference");
            if (!verification.verified || verification.phone.isEmpty()) throw error(406, "reference not verified");
            phone = verification.phone;
        } else {
            phone = normalize(text(body, "phone_number"));
            if (!phone.matches("\\+?[0-9]{6,15}")) throw error(400, "phone_number or reference required");
        }
        User user = userOrNew(phone);
        user.uuid = text(body, "uuid");
        JsonObject results = new JsonObject();
        results.addProperty("access_token", newToken(user));
        results.add("user", json(user));
        return ok(results);
    }

    private Object updateFriendStatus(User me, String userId, String status) throws Reply {
        if (!status.equals("ACTIVE") && !status.equals("BLOCKED")) throw error(400, "unknown status");
        Relation relation = relation(me.id, userById(userId).id);
        if (relation == null || (relation.status.equals("BLOCKED") && relation.blockedBy != me.id)) throw error(404, "no relation with this user");
        if (status.equals("BLOCKED")) {
            relation.blockedBy = me.id;
        } else if (relation.status.equals("PENDING") && relation.from == me.id) {
            throw error(404, "no request from this user");
        } else {
            relation.blockedBy = 0;
        }
        relation.status = status;
        JsonObject results = new JsonObject();
        results.addProperty("status", status);
        return ok(results);
    }

    // Phone verification service

    private Object verificationService(HttpExchange exchange, String path) throws Reply {
        String key = exchange.getRequestHeaders().getFirst("Authorization");
        if (key == null || key.trim().isEmpty()) throw verificationError(401, "missing api key");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String[] parts = path.substring(1).split("/");
        if (parts[0].equals("integration")) {
            JsonObject integration = new JsonObject();
            integration.addProperty("id", 1);
            integration.addProperty("name", "Pelnovel");
            integration.addProperty("description", "Phone verification of the Pelnovel app");
            integration.addProperty("is_active", true);
            integration.addProperty("created_at", "2024-01-01T00:00:00Z");
            integration.addProperty("updated_at", "2024-01-01T00:00:00Z");
            JsonObject platform = new JsonObject();
            platform.addProperty("name", "default");
            platform.addProperty("is_active", true);
            platform.addProperty("is_otp", otp);
            platform.addProperty("is_whatsapp", whatsapp);
            platform.addProperty("is_telegram", telegram);
            JsonArray platforms = new JsonArray();
            platforms.add(platform);
            integration.add("platforms", platforms);
            return integration;
        }
        if (!parts[0].equals("verification") || parts.length < 2) throw verificationError(404, "no such endpoint");
        if (parts[1].equals("create")) {
            String platform = query.getOrDefault("platform", "");
            String phone = normalize(query.getOrDefault("phone_number", ""));
            boolean offered = platform.equals("otp") ? otp : platform.equals("whatsapp") ? whatsapp : platform.equals("telegram") && telegram;
            if (!offered) throw verificationError(400, "platform not offered: " + platform);
            if (platform.equals("otp") && !phone.matches("\\+?[0-9]{6,15}")) throw verificationError(400, "phone_number required");
            Verification verification = new Verification();
            verification.reference = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
            verification.platform = platform;
            verification.phone = phone;
            verification.code = String.format("%06d", random.nextInt(1000000));
            verification.createdAt = Instant.now().toString();
            verifications.put(verification.reference, verification);
            lastCode = verification.code;
            System.out.println("[verification stand-in] one-time code " + verification.code + " sent by " + platform
                    + (phone.isEmpty() ? "" : " to " + phone) + " (reference " + verification.reference + ")");
            JsonObject created = new JsonObject();
            created.addProperty("reference", verification.reference);
            created.addProperty("integration", platform);
            created.addProperty("created_at", verification.createdAt);
            created.addProperty("deep_link", platform.equals("otp") ? ""
                    : "https://api.monoverify.com" + VERIFICATION_API + "/verification/" + verification.reference + "/confirm/");
            return created;
        }
        Verification verification = verifications.get(parts[1]);
        if (verification == null) throw verificationError(404, "unknown reference");
        if (parts.length > 2 && parts[2].equals("confirm")) {
            if (verification.platform.equals("otp")) throw verificationError(400, "not a messenger verification");
            verification.phone = normalize(query.getOrDefault("phone_number", verification.phone));
            verify(verification);
        } else if (query.containsKey("code")) {
            if (!query.get("code").equals(verification.code)) throw verificationError(404, "the code is not correct");
            verify(verification);
        }
        JsonObject resolved = new JsonObject();
        resolved.addProperty("reference", verification.reference);
        resolved.addProperty("verified_at", verification.verifiedAt);
        resolved.addProperty("integration", verification.platform);
        resolved.addProperty("created_at", verification.createdAt);
        resolved.addProperty("phone_number", verification.phone);
        resolved.addProperty("is_verified", verification.verified);
        return resolved;
    }

    private void verify(Verification verification) {
        if (!verification.verified) {
            verification.verified = true;
            verification.verifiedAt = Instant.now().toString();
        }
    }

    // Data helpers

    private User byPhone(String phone) {
        String normalized = normalize(phone);
        for (User user : users.values()) {
            if (user.phone.equals(normalized)) return user;
        }
        return null;
    }

    private User userOrNew(String phone) {
        User user = byPhone(phone);
        if (user == null) {
            user = new User();
            user.id = nextUserId++;
            user.phone = normalize(phone);
            user.settings.put("friend_request_notification", "true");
            user.settings.put("message_notification", "true");
            users.put(user.id, user);
        }
        return user;
    }

    private User userById(String id) throws Reply {
        User user = id.matches("[0-9]{1,9}") ? users.get(Integer.parseInt(id)) : null;
        if (user == null) throw error(404, "no such user");
        return user;
    }

    private String newToken(User user) {
        String token = "tok-" + user.id + "-" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        tokens.put(token, user.id);
        return token;
    }

    private Relation relation(int a, int b) {
        for (Relation relation : relations) {
            if ((relation.from == a && relation.to == b) || (relation.from == b && relation.to == a)) return relation;
        }
        return null;
    }

    private static String normalize(String phone) {
        return phone == null ? "" : phone.replaceAll("[\\s()-]", "");
    }

    private JsonObject json(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("fullName", user.fullName);
        json.addProperty("phoneNumber", user.phone);
        json.addProperty("profilePicUrl", user.profilePicUrl);
        return json;
    }

    private JsonObject item(Relation relation, String userKey, int userId) {
        JsonObject item = new JsonObject();
        item.addProperty("id", relation.id);
        item.addProperty("status", relation.status);
        item.add(userKey, json(users.get(userId)));
        return item;
    }

    private static JsonArray settings(User user) {
        JsonArray settings = new JsonArray();
        for (Map.Entry<String, String> entry : user.settings.entrySet()) {
            JsonObject setting = new JsonObject();
            setting.addProperty("section", "notification");
            setting.addProperty("key", entry.getKey());
            setting.addProperty("value", entry.getValue());
            setting.addProperty("userId", user.id);
            settings.add(setting);
        }
        return settings;
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static JsonObject ok(JsonElement results) {
        JsonObject reply = message("ok");
        reply.add("results", results);
        return reply;
    }

    private static JsonObject message(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("error", false);
        reply.addProperty("message", message);
        return reply;
    }

    private static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", status);
        body.addProperty("error", true);
        body.addProperty("message", message);
        return new Reply(status, body);
    }

    private static Reply verificationError(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", status);
        body.addProperty("message", message);
        return new Reply(status, body);
    }
}
