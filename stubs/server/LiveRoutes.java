package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static server.BackendServer.Auth;
import static server.BackendServer.Call;
import static server.BackendServer.NOT_FOUND;
import static server.BackendServer.REFUSED;
import static server.BackendServer.arr;
import static server.BackendServer.contains;
import static server.BackendServer.fail;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.route;
import static server.BackendServer.seed;
import static server.BackendServer.str;

/**
 * Endpoints of the video-channel link of a goods (GoodShareActivity's 分享视频 → DialogShareVideo) inside
 * BackendServer: a live seller (seed "member".liveUsers, as MemberRoutes' check-by-user) asks for the link of a
 * goods and polls until it is made. The links live in memory, one per user, bizType and bizSid; each poll moves an
 * unfinished one a step on (INIT, CREATING, SUCCESS).
 */
final class LiveRoutes {

    private LiveRoutes() {
    }

    /** Seconds one link takes to make (the remainTime the dialog polls by). */
    static final int SECONDS_PER_LINK = 3;

    /** "userSid|bizType|bizSid" -> {link, imageUrl, state, polls}, in the order asked for. */
    static final Map<String, JsonObject> links = new LinkedHashMap<>();

    static void register() {
        links.clear();
        route("PUT", "activity/v1/live-streaming/mobile/create/live-stream-url", Auth.USER, LiveRoutes::create);
        route("GET", "activity/v1/live-streaming/mobile/find-url/live-stream-spu", Auth.USER, LiveRoutes::find);
    }

    /**
     * ?bizType&amp;bizSid&amp;imageUrl: starts making the user's link of the goods (state INIT, the links unfinished
     * before it as queueNum, the seconds left as remainTime); a link asked for before is answered as it stands.
     * Refused to a user who does not sell by live video.
     */
    static JsonElement create(Call c) {
        if (!contains(arr(obj(seed, "member"), "liveUsers"), str(c.user, "userSid"))) return fail(REFUSED, "not a live-stream seller");
        if (MallRoutes.goodsBy(c.q("bizSid")) == null) return fail(NOT_FOUND, "goods not found");
        String key = key(c);
        JsonObject link = links.get(key);
        if (link == null) {
            link = new JsonObject();
            link.addProperty("link", BackendServer.baseUrl() + "live/" + c.q("bizType") + "/" + c.q("bizSid") + "/" + str(c.user, "userSid"));
            link.addProperty("imageUrl", c.q("imageUrl"));
            link.addProperty("state", "INIT");
            link.addProperty("polls", 0);
            links.put(key, link);
        }
        return ok(answer(key));
    }

    /** ?bizType&amp;bizSid: the user's link as it stands after this poll moved it on; not found if never asked for. */
    static JsonElement find(Call c) {
        String key = key(c);
        JsonObject link = links.get(key);
        if (link == null) return fail(NOT_FOUND, "no live-stream link asked for");
        if (!"SUCCESS".equals(str(link, "state"))) {
            int polls = link.get("polls").getAsInt() + 1;
            link.addProperty("polls", polls);
            link.addProperty("state", polls == 1 ? "CREATING" : "SUCCESS");
        }
        return ok(answer(key));
    }

    static String key(Call c) {
        return str(c.user, "userSid") + "|" + c.q("bizType") + "|" + c.q("bizSid");
    }

    /** VideoLinkBean: the link once made (else empty), its state, the unfinished links asked for before it and the seconds left. */
    static JsonObject answer(String key) {
        JsonObject link = links.get(key);
        boolean done = "SUCCESS".equals(str(link, "state"));
        int ahead = 0;
        for (Map.Entry<String, JsonObject> e : links.entrySet()) {
            if (e.getKey().equals(key)) break;
            if (!"SUCCESS".equals(str(e.getValue(), "state"))) ahead++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("link", done ? str(link, "link") : "");
        d.add("state", link.get("state"));
        d.addProperty("queueNum", done ? 0 : ahead);
        d.addProperty("remainTime", done ? 0 : SECONDS_PER_LINK * (ahead + 1) - link.get("polls").getAsInt());
        return d;
    }
}
