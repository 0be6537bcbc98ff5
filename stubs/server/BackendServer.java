package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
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
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the app's REST backend (the hosts behind DomainStrategy's main, mall, login and
 * tptb base URLs). A plain local HTTP server on 127.0.0.1 whose state lives in memory, seeded from
 * stubs/server/seed.json; every answer is computed from the request and that state. Answers use the
 * envelope the app's beans read: {state, code, message, msg, traceId, serverTime, data[, pagination]},
 * code 200 meaning success. Calls that need a session refuse a missing or unknown "token" header with
 * code 922999 and a logged-out or expired one with code 98030 (the codes LoginExpiryInterceptor
 * handles). All base URLs point at the same server, so every relative path is served from the root.
 *
 * start() picks a free port, sets the system property "app.baseUrl" to "http://127.0.0.1:PORT/" and
 * returns the port; stop() ends it. Routes of other areas are added in their own classes (see
 * MallRoutes) and registered in routes().
 */
public final class BackendServer {

    public static final String BASE_URL_PROPERTY = "app.baseUrl";

    static final int OK = 200;
    static final int LOGIN_REQUIRED = 922999;
    static final int LOGIN_EXPIRED = 98030;
    static final int BAD_REQUEST = 400;
    static final int NOT_FOUND = 404;
    static final int SMS_REFUSED = 100101;
    static final int CAPTCHA_WRONG = 100102;
    static final int PASSWORD_WRONG = 100103;
    static final int TOKEN_REFUSED = 100104;
    static final int USER_UNKNOWN = 100105;
    static final int REFUSED = 100200;

    enum Auth { PUBLIC, OPTIONAL, USER }

    interface Handler {
        /** A JsonElement to send as JSON, or a Raw body. */
        Object handle(Call c) throws Exception;
    }

    /** A non-JSON answer (the placeholder images). */
    static final class Raw {
        final String contentType;
        final byte[] bytes;

        Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    static final class Route {
        final String method;
        final String[] parts;
        final Auth auth;
        final Handler handler;
        final int literals;

        Route(String method, String pattern, Auth auth, Handler handler) {
            this.method = method;
            this.parts = trimSlashes(pattern).split("/");
            this.auth = auth;
            this.handler = handler;
            int n = 0;
            for (String p : parts) if (!p.startsWith("{")) n++;
            this.literals = n;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != parts.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equals(path[i])) return null;
            }
            return vars;
        }
    }

    /** One request: method, path variables, query, headers (lower-case names), body and session. */
    static final class Call {
        String method;
        String path;
        Map<String, String> vars = new HashMap<>();
        Map<String, List<String>> query = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        String rawBody = "";
        byte[] raw = new byte[0];
        JsonElement body = JsonNull.INSTANCE;
        JsonObject user;
        String token;

        String var(String name) {
            return vars.get(name);
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qs(String name) {
            List<String> v = query.get(name);
            return v == null ? new ArrayList<>() : v;
        }

        int qi(String name, int def) {
            try {
                return Integer.parseInt(q(name));
            } catch (Exception e) {
                return def;
            }
        }

        JsonObject obj() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        String b(String name) {
            return str(obj(), name);
        }

        /** A value from the body, else the query. */
        String p(String name) {
            String v = b(name);
            return v != null ? v : q(name);
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static HttpServer server;
    private static final List<Route> ROUTES = new ArrayList<>();
    static JsonObject seed;

    // ---- in-memory state ----
    static final List<JsonObject> users = new ArrayList<>();
    static final Map<String, String[]> sessions = new HashMap<>();     // token -> {userSid, issuedMillis}
    static final Set<String> closedTokens = new HashSet<>();
    static final Map<String, String[]> smsCodes = new HashMap<>();     // mobile -> {code, sentMillis}
    static final Map<String, String> ssoTokens = new HashMap<>();      // sso token -> userSid
    static final List<JsonObject> messages = new ArrayList<>();
    static final List<JsonObject> innerMessages = new ArrayList<>();
    static final Map<String, Set<String>> cardRecords = new HashMap<>(); // userSid -> card types
    static final Map<String, String> dayLogins = new HashMap<>();       // userSid -> last day
    static final Random random = new Random();
    /** When the last call came in or was answered (System.currentTimeMillis()), for a caller waiting for quiet. */
    public static volatile long lastCallMillis;

    private BackendServer() {
    }

    // ==============================================================================    // start / stop
    // ==============================================================================
    /** Starts the server on a free port of 127.0.0.1 (if it is not running) and returns the port. */
    public static synchronized int start() {
        if (server != null) return server.getAddress().getPort();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            load(readSeed().replace("{base}", baseUrl()));
            ROUTES.clear();
            routes();
            server.createContext("/", BackendServer::serve);
            server.start();
        } catch (IOException e) {
            if (server != null) server.stop(0);
            server = null;
            throw new IllegalStateException("backend stand-in could not start", e);
        }
        int port = server.getAddress().getPort();
        System.setProperty(BASE_URL_PROPERTY, baseUrl());
        System.out.println("[backend] serving on " + baseUrl());
        return port;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** "http://127.0.0.1:PORT/", or null while stopped. */
    public static synchronized String baseUrl() {
        return server == null ? null : "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The stand-in's SMS outbox: the last code sent to this mobile, or null. */
    public static synchronized String lastSmsCode(String mobile) {
        String[] sent = smsCodes.get(mobile);
        return sent == null ? null : sent[0];
    }

    /** Runs the server alone until the process ends. */
    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    // ==============================================================================    // routes of the start and login path
    // ==============================================================================
    static void routes() {
        // open-screen ad and start-up popups
        route("GET", "ad/app/appOpen", Auth.OPTIONAL, c -> ok(firstAd("appOpen", c)));
        route("GET", "ad/app/HomeEject", Auth.OPTIONAL, c -> ok(firstAd("HomeEject", c)));
        route("GET", "ad/app/productHeadImageAd", Auth.OPTIONAL, c -> ok(ads("productHeadImage", c)));
        route("GET", "mb/cp/v1/app/getLastVersion", Auth.PUBLIC, BackendServer::lastVersion);

        // SMS codes and login
        route("GET", "message/sms/{type}/{mobile}/{sign}", Auth.PUBLIC, BackendServer::sendSms);
        route("POST", "message/sms/{type}/{mobile}", Auth.PUBLIC, BackendServer::sendSmsPost);
        route("POST", "login/mobile", Auth.PUBLIC, BackendServer::loginMobile);
        route("POST", "login/mobile/{mobile}", Auth.PUBLIC, BackendServer::loginMobile);
        route("POST", "login/taiping", Auth.PUBLIC, BackendServer::loginAgent);
        route("POST", "login/benz", Auth.PUBLIC, BackendServer::loginSso);
        route("POST", "login/wkt", Auth.PUBLIC, BackendServer::loginSso);
        route("GET", "user/eCommerce/checkUser", Auth.PUBLIC, BackendServer::tellerCheck);
        route("POST", "message/sms/ecommerce/sendCaptcha", Auth.PUBLIC, BackendServer::tellerSms);
        route("POST", "login/ecommerce/checkAndLogin", Auth.PUBLIC, BackendServer::tellerLogin);
        route("DELETE", "login/mobile", Auth.USER, BackendServer::logout);

        // profile, roles, chat, messages
        route("GET", "user/client/profile", Auth.USER, c -> ok(profile(c.user)));
        route("GET", "product/purchase/ispurchase", Auth.USER, BackendServer::purchaseType);
        route("GET", "mm/cm/v1/im/userSig", Auth.USER, BackendServer::chatSig);
        route("POST", "mm/cm/v1/im/importId", Auth.USER, BackendServer::importIm);
        route("GET", "mm/cs/v1/message/mobile/message/count", Auth.USER, BackendServer::unreadCount);
        route("GET", "mm/cs/v1/message/mobile/message/list", Auth.USER, BackendServer::messageList);
        route("GET", "mm/cs/v1/message/mobile/message/appInnerMsg", Auth.USER, BackendServer::innerMessage);
        route("GET", "mm/cs/v1/message/mobile/message/updateInnerMsg", Auth.USER, BackendServer::updateInnerMessage);

        // start-up switches: privilege card, incentive switch, daily growth, guest info, location
        route("GET", "activity/v1/card/getRecord/checkPermission/{cardGetType}", Auth.USER, BackendServer::cardPermission);
        route("GET", "activity/v1/card/getRecord/receiveState/{cardGetType}", Auth.USER, BackendServer::cardReceiveState);
        route("POST", "activity/v1/card/getRecord", Auth.USER, BackendServer::receiveCard);
        route("GET", "misc/mobile/inspire/login", Auth.USER, c -> ok(new JsonPrimitive(bool(c.user, "inspire") ? 1 : 0)));
        route("POST", "explosion/v1/retail/user/daylogin", Auth.USER, BackendServer::dayLogin);
        route("GET", "explosion/statis/explosion/personal/count", Auth.USER, BackendServer::personalCount);
        route("POST", "explosion/v2/steward/saveLocation", Auth.USER, BackendServer::saveLocation);

        MallRoutes.register();
        MineRoutes.register();
        OtherRoutes.register();
        StartRoutes.register();
        HomeRoutes.register();
        OrderRoutes.register();
        CrmRoutes.register();
        EventRoutes.register();
        MemberRoutes.register();
        GroupRoutes.register();
        DetailRoutes.register();
        MallHomeRoutes.register();
        CashRoutes.register();
        PayRoutes.register();
        ViewRoutes.register();
        OldDetailRoutes.register();
        CartRoutes.register();
        CommentRoutes.register();
        CrossBorderRoutes.register();
        CompareRoutes.register();
        LiveRoutes.register();
        RefundRoutes.register();
        PickUpRoutes.register();
    }

    static void route(String method, String pattern, Auth auth, Handler handler) {
        ROUTES.add(new Route(method, pattern, auth, handler));
    }

    // ---- ads and version ----

    /** Active ads of one position for the request's channel and user type, in seed order. */
    static JsonArray ads(String position, Call c) {
        String channel = c.p("adChannel"); // a POST's body (ad/app/list), else the query
        String userType = c.q("userType");
        if (userType == null && c.user != null) userType = userTypeOf(c.user);
        String today = LocalDate.now().toString();
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(seed, "ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (!position.equals(str(ad, "position"))) continue;
            if (channel != null && str(ad, "adChannel") != null && !channel.equals(str(ad, "adChannel"))) continue;
            if (ad.has("userTypes") && (userType == null || !contains(arr(ad, "userTypes"), userType))) continue;
            if (str(ad, "beginDate") != null && today.compareTo(str(ad, "beginDate")) < 0) continue;
            if (str(ad, "endDate") != null && today.compareTo(str(ad, "endDate")) > 0) continue;
            JsonObject copy = ad.deepCopy();
            copy.remove("position");
            copy.remove("userTypes");
            out.add(copy);
        }
        return out;
    }

    static JsonElement firstAd(String position, Call c) {
        JsonArray list = ads(position, c);
        return list.size() == 0 ? JsonNull.INSTANCE : list.get(0);
    }

    /** The upgrade check answers the bare version record (CheckUpdateBean), no envelope. */
    static JsonElement lastVersion(Call c) {
        String type = c.q("type") == null ? "11" : c.q("type");
        JsonObject versions = obj(seed, "versions");
        if (versions == null || !versions.has(type)) return fail(NOT_FOUND, "no version of type " + type);
        return versions.get(type).deepCopy();
    }

    // ---- SMS ----

    /** GET message/sms/{type}/{mobile}/{sign}?nonceStr&timestamp: the sign must be SignUtils.signForMobile's. */
    static JsonElement sendSms(Call c) {
        String type = c.var("type"), mobile = c.var("mobile"), nonce = c.q("nonceStr"), timestamp = c.q("timestamp");
        if (nonce == null || timestamp == null || !timestamp.matches("\\d{7,}")) return fail(BAD_REQUEST, "nonceStr and timestamp are required");
        Map<String, String> params = new TreeMap<>();
        params.put("nonceStr", nonce);
        params.put("timestamp", timestamp);
        params.put("mobile", mobile);
        params.put("typeCode", type);
        if (!sign(params).equals(c.var("sign"))) return fail(BAD_REQUEST, "bad signature");
        if (Math.abs(System.currentTimeMillis() - Long.parseLong(timestamp)) > 10 * 60_000L) return fail(BAD_REQUEST, "request expired");
        return issueSms(type, mobile);
    }

    /** POST message/sms/{type}/{mobile}: answers ResponseBean&lt;Boolean&gt;; with {captcha} it checks the code last sent instead. */
    static JsonElement sendSmsPost(Call c) {
        if (c.b("captcha") != null) {
            String[] sent = smsCodes.get(c.var("mobile"));
            return ok(new JsonPrimitive(sent != null && sent[0].equals(c.b("captcha")) && System.currentTimeMillis() - Long.parseLong(sent[1]) <= 5 * 60_000L));
        }
        JsonObject r = issueSms(c.var("type"), c.var("mobile"));
        if (num(r, "code") == OK) r.addProperty("data", true);
        return r;
    }

    static JsonObject issueSms(String type, String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) return fail(SMS_REFUSED, "invalid mobile number");
        // the login code (type 11) goes only to registered users
        if ("11".equals(type) && userBy("mobile", mobile) == null) return fail(SMS_REFUSED, "user does not exist");
        String[] last = smsCodes.get(mobile);
        long now = System.currentTimeMillis();
        if (last != null && now - Long.parseLong(last[1]) < 60_000L) return fail(SMS_REFUSED, "code sent less than a minute ago");
        // the CodeDialog takes 4 digits (login 11, change phone 14, withdrawal 16: showCodeInput(mobile, 4))
        String code = "11".equals(type) || "14".equals(type) || "16".equals(type) ? String.format(Locale.ROOT, "%04d", random.nextInt(10_000))
                : String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(now)});
        System.out.println("[backend] SMS to " + mobile + ": " + code);
        return ok(JsonNull.INSTANCE);
    }

    /** SignUtils.signParams: SHA-1 of the sorted query string plus "&skey=" check digit, upper case. */
    static String sign(Map<String, String> sorted) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        String timestamp = sorted.get("timestamp");
        int remainder = (timestamp.charAt(6) - '0') % 2;
        int sum = 1;
        for (int i = 0; i < timestamp.length(); i++) {
            if (i % 2 == remainder && timestamp.charAt(i) != '0') sum *= timestamp.charAt(i) - '0';
        }
        sb.append("&skey=").append(sum);
        return hex("SHA-1", sb.toString()).toUpperCase(Locale.ROOT);
    }

    // ---- login ----

    /**
     * POST login/mobile and login/mobile/{mobile}: {mobile, captcha} checks the SMS code,
     * {username, password} the password.
     */
    static JsonElement loginMobile(Call c) {
        String captcha = c.b("captcha");
        if (captcha != null) {
            String mobile = c.var("mobile") != null ? c.var("mobile") : c.b("mobile");
            String[] sent = mobile == null ? null : smsCodes.get(mobile);
            if (sent == null || !sent[0].equals(captcha)) return fail(CAPTCHA_WRONG, "wrong verification code");
            if (System.currentTimeMillis() - Long.parseLong(sent[1]) > 5 * 60_000L) {
                smsCodes.remove(mobile);
                return fail(CAPTCHA_WRONG, "verification code expired");
            }
            smsCodes.remove(mobile);
            JsonObject user = userBy("mobile", mobile);
            if (user == null) return fail(USER_UNKNOWN, "user does not exist");
            return loginResult(user);
        }
        String name = c.b("username");
        String password = c.b("password");
        if (name == null || password == null) return fail(BAD_REQUEST, "username and password are required");
        JsonObject user = userBy("mobile", name);
        if (user == null) user = userBy("loginName", name);
        if (user == null || !password.equals(str(user, "password")) && !str(user, "password").equals(sealedPassword(name, password))) {
            return fail(PASSWORD_WRONG, "wrong user name or password");
        }
        return loginResult(user);
    }

    /**
     * LoginActivity sends the password sealed as Base64(mobile + timestampMillis + password): the
     * password part, or null when the value is not in that form or older than ten minutes.
     */
    static String sealedPassword(String name, String sealed) {
        try {
            String plain = new String(Base64.getDecoder().decode(sealed), StandardCharsets.UTF_8);
            if (!plain.startsWith(name) || plain.length() < name.length() + 13) return null;
            String millis = plain.substring(name.length(), name.length() + 13);
            if (!millis.matches("\\d{13}") || Math.abs(System.currentTimeMillis() - Long.parseLong(millis)) > 10 * 60_000L) return null;
            return plain.substring(name.length() + 13);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * POST login/taiping: the agent login after the login SDK; captcha must be
     * md5(userId + userName + realName + workNumber + departCode), as LoginActivity signs it.
     */
    static JsonElement loginAgent(Call c) {
        String userId = nz(c.b("userId")), userName = nz(c.b("userName")), realName = nz(c.b("realName"));
        String workNumber = nz(c.b("workNumber")), departCode = nz(c.b("departCode"));
        if (userId.isEmpty()) return fail(BAD_REQUEST, "userId is required");
        String expected = hex("MD5", userId + userName + realName + workNumber + departCode);
        if (!expected.equalsIgnoreCase(nz(c.b("captcha")))) return fail(CAPTCHA_WRONG, "signature check failed");
        JsonObject user = userBy("userId", userId);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userSid", "U" + (3000 + users.size()));
            user.addProperty("userId", userId);
            user.addProperty("loginName", userName);
            user.addProperty("name", realName);
            user.addProperty("nickname", realName);
            user.addProperty("userType", "EMPLOYEE");
            user.add("labels", GSON.toJsonTree(new String[]{"Employee"}));
            users.add(user);
        }
        String employeeType = c.b("employeeType");
        if (employeeType != null && !employeeType.isEmpty()) user.addProperty("employeeType", employeeType);
        if (!workNumber.isEmpty()) user.addProperty("workNumber", workNumber);
        if (!departCode.isEmpty()) user.addProperty("departCode", departCode);
        return loginResult(user);
    }

    /** POST login/benz and login/wkt ?token=: a hand-off token known to the seed's ssoTokens. */
    static JsonElement loginSso(Call c) {
        String userSid = c.q("token") == null ? null : ssoTokens.get(c.q("token"));
        JsonObject user = userSid == null ? null : userBy("userSid", userSid);
        if (user == null) return fail(TOKEN_REFUSED, "login token not accepted");
        return loginResult(user);
    }

    // ---- teller login (LoginTellerActivity): the teller number is the user's workNumber ----

    /** GET user/eCommerce/checkUser?tellerCode: the teller's masked mobile. */
    static JsonElement tellerCheck(Call c) {
        JsonObject user = c.q("tellerCode") == null ? null : userBy("workNumber", c.q("tellerCode"));
        if (user == null || str(user, "mobile") == null) return fail(USER_UNKNOWN, "teller does not exist");
        String m = str(user, "mobile");
        return ok(new JsonPrimitive(m.substring(0, 3) + "****" + m.substring(7)));
    }

    /** POST message/sms/ecommerce/sendCaptcha?tellerCode&typeCode&nonceStr&timestamp&sign (SignUtils.signForTeller). */
    static JsonElement tellerSms(Call c) {
        String tellerCode = c.q("tellerCode"), type = c.q("typeCode"), nonce = c.q("nonceStr"), timestamp = c.q("timestamp");
        if (tellerCode == null || type == null || nonce == null || timestamp == null || !timestamp.matches("\\d{7,}")) {
            return fail(BAD_REQUEST, "tellerCode, typeCode, nonceStr and timestamp are required");
        }
        Map<String, String> params = new TreeMap<>();
        params.put("nonceStr", nonce);
        params.put("timestamp", timestamp);
        params.put("tellerCode", tellerCode);
        params.put("typeCode", type);
        if (!sign(params).equals(c.q("sign"))) return fail(BAD_REQUEST, "bad signature");
        JsonObject user = userBy("workNumber", tellerCode);
        if (user == null) return fail(USER_UNKNOWN, "teller does not exist");
        return issueSms(type, str(user, "mobile"));
    }

    /** POST login/ecommerce/checkAndLogin?tellerCode&typeCode&captcha: ResponseBean of the login user. */
    static JsonElement tellerLogin(Call c) {
        JsonObject user = c.q("tellerCode") == null ? null : userBy("workNumber", c.q("tellerCode"));
        if (user == null) return fail(USER_UNKNOWN, "teller does not exist");
        String mobile = str(user, "mobile");
        String[] sent = smsCodes.get(mobile);
        if (sent == null || !sent[0].equals(c.q("captcha"))) return fail(CAPTCHA_WRONG, "wrong verification code");
        smsCodes.remove(mobile);
        return loginResult(user);
    }

    static JsonElement logout(Call c) {
        sessions.remove(c.token);
        closedTokens.add(c.token);
        return ok(JsonNull.INSTANCE);
    }

    /** NewMallLoginBean: a new session token plus the user's login fields. */
    static JsonObject loginResult(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new String[]{str(user, "userSid"), String.valueOf(System.currentTimeMillis())});
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.addProperty("taipingToken", hex("SHA-256", "tp" + token).substring(0, 32));
        for (String k : new String[]{"userSid", "userId", "mobile", "name", "nickname", "employeeType", "userType"}) {
            d.add(k, user.has(k) ? user.get(k) : JsonNull.INSTANCE);
        }
        d.add("avatarUrl", user.has("avatar") ? user.get("avatar") : JsonNull.INSTANCE);
        d.add("labels", user.has("labels") ? user.get("labels") : new JsonArray());
        return ok(d);
    }

    // ---- profile, roles, chat, messages ----

    /** UserSimpleBean: the user record without its password. */
    static JsonObject profile(JsonObject user) {
        JsonObject p = user.deepCopy();
        p.remove("password");
        p.remove("buyer");
        p.remove("auditor");
        p.remove("inspire");
        p.remove("privilegeCard");
        p.remove("location");
        p.remove("cardTypes");
        if (!p.has("sid")) p.add("sid", user.get("userSid"));
        return p;
    }

    static JsonElement purchaseType(Call c) {
        JsonObject d = new JsonObject();
        d.addProperty("buyer", bool(c.user, "buyer"));
        d.addProperty("auditor", bool(c.user, "auditor"));
        return ok(d);
    }

    /** ChatLoginBean: the IM signature is an HMAC of the user id with the seed's IM secret. */
    static JsonElement chatSig(Call c) throws Exception {
        String userSid = str(c.user, "userSid");
        long expire = System.currentTimeMillis() / 1000 + 7 * 24 * 3600;
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(nz(str(seed, "imSecret")).concat("#").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] h = mac.doFinal((userSid + ":" + expire).getBytes(StandardCharsets.UTF_8));
        JsonObject d = new JsonObject();
        d.addProperty("userSid", userSid);
        d.addProperty("userSig", expire + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(h));
        return ok(d);
    }

    /** {userSids: [..]}: each of the app's users named gets an IM account; the answer lists them. */
    static JsonElement importIm(Call c) {
        JsonElement ids = c.obj().get("userSids");
        if (ids == null || !ids.isJsonArray()) return fail(BAD_REQUEST, "userSids is required");
        JsonArray done = new JsonArray();
        for (JsonElement id : ids.getAsJsonArray()) {
            if (userBy("userSid", id.getAsString()) == null) return fail(NOT_FOUND, "unknown user " + id.getAsString());
            com.tencent.imsdk.v2.LocalIMServer.importAccount(id.getAsString());
            done.add(id);
        }
        return ok(done);
    }

    static List<JsonObject> messagesOf(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : messages) {
            String to = str(m, "userSid");
            if (to == null || to.equals(str(user, "userSid"))) out.add(m);
        }
        return out;
    }

    static JsonElement unreadCount(Call c) {
        int n = 0;
        for (JsonObject m : messagesOf(c.user)) if (!bool(m, "read")) n++;
        return ok(new JsonPrimitive(n));
    }

    static JsonElement messageList(Call c) {
        String type = c.q("type");
        JsonArray list = new JsonArray();
        for (JsonObject m : messagesOf(c.user)) {
            if (type == null || type.equals(str(m, "type"))) {
                JsonObject row = m.deepCopy(); // as MessageBean reads it: read 0/1, text, timeStr
                row.addProperty("read", bool(m, "read") ? 1 : 0);
                row.addProperty("text", str(m, "content"));
                row.addProperty("timeStr", str(m, "createTime"));
                list.add(row);
            }
        }
        return page(list, c);
    }

    /** PushDataBean: the user's first inner message not yet acted on, else null. */
    static JsonElement innerMessage(Call c) {
        for (JsonObject m : innerMessages) {
            if (str(c.user, "userSid").equals(str(m, "userSid")) && num(m, "state") == 0) {
                JsonObject copy = m.deepCopy();
                copy.remove("userSid");
                return ok(copy);
            }
        }
        return ok(JsonNull.INSTANCE);
    }

    /** ?_id&state: 1 = went to it, 2 = closed; either way it is not offered again. */
    static JsonElement updateInnerMessage(Call c) {
        for (JsonObject m : innerMessages) {
            if (str(m, "_id").equals(c.q("_id")) && str(c.user, "userSid").equals(str(m, "userSid"))) {
                m.addProperty("state", c.qi("state", 2));
                return ok(JsonNull.INSTANCE);
            }
        }
        return fail(NOT_FOUND, "no such message");
    }

    // ---- start-up switches ----

    static JsonElement cardPermission(Call c) {
        JsonObject d = new JsonObject();
        d.addProperty("cardGetType", c.var("cardGetType"));
        d.addProperty("hasPermission", contains(arr(c.user, "cardTypes"), c.var("cardGetType")));
        return ok(d);
    }

    static JsonElement cardReceiveState(Call c) {
        JsonObject d = new JsonObject();
        d.addProperty("cardGetType", c.var("cardGetType"));
        d.addProperty("received", cardsOf(c.user).contains(c.var("cardGetType")));
        return ok(d);
    }

    /** POST activity/v1/card/getRecord {cardGetType}: once per card type, only with permission. */
    static JsonElement receiveCard(Call c) {
        String type = c.b("cardGetType");
        if (type == null) return fail(BAD_REQUEST, "cardGetType is required");
        if (!contains(arr(c.user, "cardTypes"), type)) return fail(REFUSED, "no permission for this card");
        if (!cardsOf(c.user).add(type)) return fail(REFUSED, "card already received");
        JsonObject d = new JsonObject();
        d.addProperty("cardGetType", type);
        d.addProperty("received", true);
        return ok(d);
    }

    static Set<String> cardsOf(JsonObject user) {
        return cardRecords.computeIfAbsent(str(user, "userSid"), k -> new HashSet<>());
    }

    /** The first call of a day grants the daily growth value; later calls that day grant nothing. */
    static JsonElement dayLogin(Call c) {
        String today = LocalDate.now().toString();
        boolean first = !today.equals(dayLogins.put(str(c.user, "userSid"), today));
        long value = first ? (long) num(seed, "dailyGrowth") : 0;
        if (first) c.user.addProperty("growthValue", (long) num(c.user, "growthValue") + value);
        JsonObject d = new JsonObject();
        d.addProperty("firstLoginToday", first);
        d.addProperty("growth", value);
        d.add("growthValue", c.user.get("growthValue"));
        return ok(d);
    }

    /** CustomerMainInfoBean for employees, counted from the seed's customers and clues; null for others. */
    static JsonElement personalCount(Call c) {
        if (nz(str(c.user, "employeeType")).isEmpty()) return ok(JsonNull.INSTANCE);
        String sid = str(c.user, "userSid");
        String today = LocalDate.now().toString();
        int customers = 0, todayCustomers = 0, clues = 0, todayClues = 0, shares = 0;
        String lastWinName = "", lastWinImage = "";
        for (JsonElement e : arr(seed, "customers")) {
            JsonObject cu = e.getAsJsonObject();
            if (!sid.equals(str(cu, "ownerSid"))) continue;
            customers++;
            if (nz(str(cu, "createTime")).startsWith(today)) todayCustomers++;
            lastWinName = nz(str(cu, "name"));
            lastWinImage = nz(str(cu, "headImageUrl"));
        }
        for (JsonElement e : arr(seed, "clues")) {
            JsonObject cl = e.getAsJsonObject();
            if (!sid.equals(str(cl, "ownerSid"))) continue;
            clues++;
            if (nz(str(cl, "createTime")).startsWith(today)) todayClues++;
            shares += (int) num(cl, "shares");
        }
        JsonObject d = new JsonObject();
        d.addProperty("userSid", sid);
        d.addProperty("name", str(c.user, "name"));
        d.addProperty("headImageUrl", str(c.user, "avatar"));
        d.addProperty("levelName", str(c.user, "gradeName"));
        d.addProperty("newClue", clues);
        d.addProperty("dayNewClue", todayClues);
        d.addProperty("totalNewClue", clues);
        d.addProperty("newWinCustomer", customers);
        d.addProperty("totalNewWinCustomer", customers);
        d.addProperty("currentWinCounts", customers);
        d.addProperty("dayNewCustomer", todayCustomers);
        d.addProperty("newWinCustomerName", lastWinName);
        d.addProperty("lastWinCustomerImage", lastWinImage);
        d.addProperty("newShare", shares);
        d.addProperty("totalNewShare", String.valueOf(shares));
        // this month against last month; "-" when last month had none
        d.addProperty("winCustomerRatio", monthRatio(arr(seed, "customers"), sid));
        d.addProperty("newClueRatio", monthRatio(arr(seed, "clues"), sid));
        d.addProperty("newShareRatio", monthRatio(arr(seed, "clues"), sid));
        return ok(d);
    }

    /** The change in per cent of the owner's entries created this month against last month, "-" without any last month. */
    static String monthRatio(JsonArray entries, String ownerSid) {
        String now = LocalDate.now().toString().substring(0, 7), before = LocalDate.now().minusMonths(1).toString().substring(0, 7);
        int thisMonth = 0, lastMonth = 0;
        for (JsonElement e : entries) {
            JsonObject o = e.getAsJsonObject();
            if (!ownerSid.equals(str(o, "ownerSid"))) continue;
            if (nz(str(o, "createTime")).startsWith(now)) thisMonth++;
            if (nz(str(o, "createTime")).startsWith(before)) lastMonth++;
        }
        return lastMonth == 0 ? "-" : String.valueOf(Math.round((thisMonth - lastMonth) * 1000.0 / lastMonth) / 10.0);
    }

    static JsonElement saveLocation(Call c) {
        String lon = c.p("longitude"), lat = c.p("latitude");
        try {
            Double.parseDouble(lon);
            Double.parseDouble(lat);
        } catch (Exception e) {
            return fail(BAD_REQUEST, "longitude and latitude must be numbers");
        }
        JsonObject loc = new JsonObject();
        loc.addProperty("longitude", lon);
        loc.addProperty("latitude", lat);
        c.user.add("location", loc);
        return ok(JsonNull.INSTANCE);
    }

    // ==============================================================================    // HTTP plumbing
    // ==============================================================================
    static void serve(HttpExchange ex) throws IOException {
        Object answer;
        int status = 200;
        Call c = new Call();
        lastCallMillis = System.currentTimeMillis();
        try {
            c.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            c.path = trimSlashes(ex.getRequestURI().getRawPath());
            parseQuery(ex.getRequestURI().getRawQuery(), c.query);
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) c.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
            c.raw = readAll(ex.getRequestBody());
            c.rawBody = new String(c.raw, StandardCharsets.UTF_8);
            c.body = parseBody(c.rawBody, c.headers.get("content-type"));
            String[] path = decodeSegments(c.path);
            Route best = null;
            Map<String, String> vars = null;
            for (Route r : ROUTES) {
                Map<String, String> v = r.match(c.method, path);
                if (v != null && (best == null || r.literals > best.literals)) {
                    best = r;
                    vars = v;
                }
            }
            if (best == null) {
                status = 404;
                answer = fail(NOT_FOUND, "no route for " + c.method + " /" + c.path);
                System.out.println("[backend] no route: " + c.method + " /" + c.path);
            } else {
                c.vars = vars;
                synchronized (BackendServer.class) {
                    Object refusal = authorize(c, best.auth);
                    answer = refusal != null ? refusal : best.handler.handle(c);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = fail(500, "server error: " + e);
        }
        byte[] out;
        String code = String.valueOf(status);
        if (answer instanceof Raw) {
            out = ((Raw) answer).bytes;
            ex.getResponseHeaders().set("Content-Type", ((Raw) answer).contentType);
        } else {
            JsonElement json = (JsonElement) answer;
            if (json.isJsonObject() && json.getAsJsonObject().has("code")) code = json.getAsJsonObject().get("code").toString();
            out = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        }
        System.out.println("[backend] " + c.method + " /" + c.path + " -> " + code);
        lastCallMillis = System.currentTimeMillis();
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Attaches the session's user; for USER routes refuses a missing/unknown token (922999) or a closed/expired one (98030). */
    static JsonElement authorize(Call c, Auth auth) {
        c.token = c.headers.get("token");
        if (auth == Auth.PUBLIC) return null;
        String[] session = c.token == null ? null : sessions.get(c.token);
        if (session != null) {
            long ttl = (long) (numOr(seed, "tokenHours", 168) * 3600_000L);
            if (System.currentTimeMillis() - Long.parseLong(session[1]) > ttl) {
                sessions.remove(c.token);
                closedTokens.add(c.token);
                session = null;
            } else {
                c.user = userBy("userSid", session[0]);
            }
        }
        if (c.user != null || auth == Auth.OPTIONAL) return null;
        if (c.token != null && closedTokens.contains(c.token)) return fail(LOGIN_EXPIRED, "login expired, please log in again");
        return fail(LOGIN_REQUIRED, "please log in");
    }

    /** The file parts of a multipart body (by the content type's boundary), each its file name and its bytes as sent. */
    static List<Map.Entry<String, byte[]>> fileParts(Call c) {
        List<Map.Entry<String, byte[]>> files = new ArrayList<>();
        String type = c.headers.get("content-type") == null ? "" : c.headers.get("content-type");
        int at = type.indexOf("boundary=");
        if (at < 0) return files;
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(c.raw, StandardCharsets.ISO_8859_1); // one char per byte
        for (int from = body.indexOf(boundary); from >= 0; ) {
            int next = body.indexOf("\r\n" + boundary, from + boundary.length());
            if (next < 0) break;
            String part = body.substring(from + boundary.length(), next);
            from = next + 2;
            int head = part.indexOf("\r\n\r\n"), name = part.indexOf("filename=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String fileName = new String(part.substring(name + 10, part.indexOf('"', name + 10)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            files.add(new java.util.AbstractMap.SimpleEntry<>(fileName, part.substring(head + 4).getBytes(StandardCharsets.ISO_8859_1)));
        }
        return files;
    }

    static JsonElement parseBody(String raw, String contentType) {
        String t = raw.trim();
        if (t.isEmpty()) return JsonNull.INSTANCE;
        if (t.startsWith("{") || t.startsWith("[")) {
            try {
                return GSON.fromJson(t, JsonElement.class);
            } catch (Exception e) {
                return new JsonPrimitive(raw);
            }
        }
        if (contentType != null && contentType.contains("x-www-form-urlencoded")) {
            Map<String, List<String>> form = new HashMap<>();
            parseQuery(raw, form);
            JsonObject o = new JsonObject();
            for (Map.Entry<String, List<String>> e : form.entrySet()) o.addProperty(e.getKey(), e.getValue().get(0));
            return o;
        }
        return new JsonPrimitive(raw);
    }

    static void parseQuery(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : decode(pair.substring(i + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static String[] decodeSegments(String rawPath) {
        String[] parts = rawPath.split("/");
        for (int i = 0; i < parts.length; i++) parts[i] = decode(parts[i].replace("+", "%2B"));
        return parts;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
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
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ==============================================================================    // seed and state
    // ==============================================================================
    /** The seed: system property "backend.seed" (a file), else class path server/seed.json, else stubs/server/seed.json. */
    static String readSeed() throws IOException {
        String prop = System.getProperty("backend.seed");
        if (prop != null) return new String(Files.readAllBytes(new File(prop).toPath()), StandardCharsets.UTF_8);
        try (InputStream in = BackendServer.class.getResourceAsStream("/server/seed.json")) {
            if (in != null) return new String(readAll(in), StandardCharsets.UTF_8);
        }
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/server/seed.json");
            if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        }
        throw new IOException("stubs/server/seed.json not found (set -Dbackend.seed=FILE)");
    }

    static void load(String json) {
        seed = GSON.fromJson(json, JsonObject.class);
        users.clear();
        sessions.clear();
        closedTokens.clear();
        smsCodes.clear();
        ssoTokens.clear();
        messages.clear();
        innerMessages.clear();
        cardRecords.clear();
        dayLogins.clear();
        for (JsonElement e : arr(seed, "users")) users.add(e.getAsJsonObject().deepCopy());
        for (JsonObject u : users) if (bool(u, "privilegeCard")) cardsOf(u).add("TP_CLIENT_PRIVILEGE_CARD"); // taken before the app ran
        for (JsonElement e : arr(seed, "messages")) messages.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : arr(seed, "innerMessages")) innerMessages.add(e.getAsJsonObject().deepCopy());
        JsonObject sso = obj(seed, "ssoTokens");
        if (sso != null) for (Map.Entry<String, JsonElement> e : sso.entrySet()) ssoTokens.put(e.getKey(), e.getValue().getAsString());
        MallRoutes.load();
    }

    static JsonObject userBy(String field, String value) {
        if (value == null) return null;
        for (JsonObject u : users) if (value.equals(str(u, field))) return u;
        return null;
    }

    static String userTypeOf(JsonObject user) {
        return nz(str(user, "employeeType")).isEmpty() ? str(user, "userType") : "EMPLOYEE";
    }

    // ==============================================================================    // answers and JSON helpers
    // ==============================================================================
    static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", code == OK ? "SUCCESS" : "FAIL");
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("msg", message);
        o.addProperty("traceId", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        o.addProperty("serverTime", String.valueOf(System.currentTimeMillis()));
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return envelope(OK, "success", data);
    }

    static JsonObject fail(int code, String message) {
        return envelope(code, message, JsonNull.INSTANCE);
    }

    /** One page of a list (?pageIndex from 1, ?pageSize) with its pagination block. */
    static JsonObject page(JsonArray all, Call c) {
        int size = Math.max(1, c.qi("pageSize", 20));
        int index = Math.max(1, c.qi("pageIndex", 1));
        JsonArray part = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) part.add(all.get(i));
        JsonObject o = ok(part);
        JsonObject p = new JsonObject();
        p.addProperty("pageIndex", index);
        p.addProperty("pageSize", size);
        p.addProperty("totalRow", all.size());
        p.addProperty("pageCount", (all.size() + size - 1) / size);
        o.add("pagination", p);
        return o;
    }

    /** One page of a list asked for with {pageIndex, pageSize} in the body (any ?pageIndex is not read). */
    static JsonObject bodyPage(JsonArray all, Call c) {
        Call paging = new Call();
        for (String k : new String[]{"pageIndex", "pageSize"}) if (c.b(k) != null) paging.query.put(k, List.of(c.b(k)));
        return page(all, paging);
    }

    static String str(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) {
        return numOr(o, k, 0);
    }

    static double numOr(JsonObject o, String k, double def) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (Exception e) {
            return def;
        }
    }

    static boolean bool(JsonObject o, String k) {
        return "true".equals(str(o, k));
    }

    static JsonArray arr(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static JsonObject obj(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
    }

    static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) if (e.isJsonPrimitive() && e.getAsString().equals(v)) return true;
        return false;
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static String hex(String algorithm, String text) {
        try {
            byte[] d = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
