package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.BackendServer.Auth;
import static server.BackendServer.BAD_REQUEST;
import static server.BackendServer.Call;
import static server.BackendServer.NOT_FOUND;
import static server.BackendServer.arr;
import static server.BackendServer.envelope;
import static server.BackendServer.fail;
import static server.BackendServer.nz;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.page;
import static server.BackendServer.route;
import static server.BackendServer.seed;
import static server.BackendServer.str;

/**
 * Endpoints of the VIP card and video goods screens inside BackendServer, answered from the in-memory seed state
 * (seed.json key "member"): each user's member cards (bought, given away, left), the friends who took a card, the
 * share texts, the card shares recorded, the channels' year card activities, the users who may sell by live video and
 * the goods of the video feed.
 */
final class MemberRoutes {

    static final Map<String, JsonObject> vipCards = new HashMap<>();   // userSid -> card counts
    static final List<JsonObject> shares = new ArrayList<>();          // recorded card shares
    static int records;

    private MemberRoutes() {
    }

    static void load() {
        vipCards.clear();
        shares.clear();
        records = 5000;
        JsonObject cards = obj(obj(seed, "member"), "vipCards");
        if (cards != null) for (Map.Entry<String, JsonElement> e : cards.entrySet()) vipCards.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
    }

    static void register() {
        load();
        route("PUT", "activity/v1/cards/user/{userSid}", Auth.USER, MemberRoutes::giveCards);
        route("GET", "activity/v1/employee/{shareUserSid}/friends", Auth.USER, MemberRoutes::friends);
        route("GET", "activity/v1/cards/{channel}/activity", Auth.USER, MemberRoutes::cardActivity);
        route("GET", "activity/v1/cards/conf", Auth.USER, MemberRoutes::shareTexts);
        route("POST", "mini/link/shareCard", Auth.USER, MemberRoutes::recordShare);
        route("GET", "image/product/wechat/card/shareYearCard", Auth.USER, MemberRoutes::miniProgramCode);
        route("GET", "activity/v1/live-streaming/mobile/live/check-by-user", Auth.USER,
                c -> ok(new JsonPrimitive(BackendServer.contains(arr(obj(seed, "member"), "liveUsers"), str(c.user, "userSid")))));
        route("GET", "activity/v1/live-streaming/mobile/search/live-stream-spu", Auth.OPTIONAL, MemberRoutes::videoGoods);
    }

    /** The card counts of a user (added to the member card answer of GET activity/v1/cards/user/{userSid}). */
    static void addCardCounts(JsonObject data, String userSid) {
        JsonObject card = vipCards.get(userSid);
        if (card == null) return;
        for (Map.Entry<String, JsonElement> e : card.entrySet()) data.add(e.getKey(), e.getValue());
    }

    /** {cardQuantity}: gives that many of the user's cards away; refused (record id 0) past the cards left. */
    static JsonElement giveCards(Call c) {
        String sid = str(c.user, "userSid");
        if (!nz(c.var("userSid")).equals(sid)) return fail(NOT_FOUND, "no member card of user " + c.var("userSid"));
        JsonObject card = vipCards.get(sid);
        int left = card == null ? 0 : card.get("cardOverplusCount").getAsInt();
        int n;
        try {
            n = Integer.parseInt(nz(c.b("cardQuantity")).trim());
        } catch (NumberFormatException e) {
            n = 0;
        }
        JsonObject d = new JsonObject();
        if (n < 1 || n > left) {
            d.addProperty("sharedQuantity", 0);
            d.addProperty("sharedRecordId", 0);
            return envelope(BAD_REQUEST, left == 0 ? "no member cards left" : "give 1 to " + left + " cards", d);
        }
        card.addProperty("cardOverplusCount", left - n);
        card.addProperty("cardSharedCount", card.get("cardSharedCount").getAsInt() + n);
        d.addProperty("sharedQuantity", n);
        d.addProperty("sharedRecordId", ++records);
        return ok(d);
    }

    /**
     * YearCardBean of the channel's year card activity (seed "member".cardActivities) for ?userSid: the user's member
     * cards left and the times left to take part (none in another channel).
     */
    static JsonElement cardActivity(Call c) {
        String sid = str(c.user, "userSid");
        if (!nz(c.q("userSid")).equals(sid)) return fail(NOT_FOUND, "no member card of user " + c.q("userSid"));
        JsonObject activity = obj(obj(obj(seed, "member"), "cardActivities"), c.var("channel"));
        JsonObject card = vipCards.get(sid);
        JsonObject d = new JsonObject();
        d.addProperty("cardOverplusCount", card == null ? 0 : card.get("cardOverplusCount").getAsInt());
        d.addProperty("overplusPartakeTimes", activity == null ? 0 : (int) BackendServer.num(activity, "partakeTimes"));
        return ok(d);
    }

    /** The friends who took a card of this user, from the seed. */
    static JsonElement friends(Call c) {
        return ok(arr(obj(obj(seed, "member"), "friends"), c.var("shareUserSid")));
    }

    /** ?typeEnum&paramArray: the share text of that type ({0}, {1} … filled from the comma-separated values) and the image path. */
    static JsonElement shareTexts(Call c) {
        String[] params = nz(c.q("paramArray")).split(",");
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(obj(seed, "member"), "shareTexts")) {
            JsonObject t = e.getAsJsonObject();
            String type = str(t, "type");
            if (!type.equals(c.q("typeEnum")) && !type.equals("IMG_PATH")) continue;
            String value = str(t, "value");
            for (int i = 0; i < params.length; i++) value = value.replace("{" + i + "}", params[i]);
            JsonObject o = new JsonObject();
            o.addProperty("type", type);
            o.addProperty("value", value);
            out.add(o);
        }
        return ok(out);
    }

    /** A share of the user's card, recorded under its linkId. */
    static JsonElement recordShare(Call c) {
        String linkId = c.b("linkId");
        if (nz(linkId).isEmpty()) return fail(BAD_REQUEST, "linkId missing");
        JsonObject s = c.obj().deepCopy();
        s.addProperty("sharerId", str(c.user, "userSid"));
        shares.add(s);
        JsonObject d = new JsonObject();
        d.addProperty("linkId", linkId);
        return ok(d);
    }

    /** The mini-program code picture of a card share (?page, ?scene): a placeholder PNG. */
    static Object miniProgramCode(Call c) throws Exception {
        if (nz(c.q("page")).isEmpty()) return fail(BAD_REQUEST, "page missing");
        Call art = new Call();
        art.vars.put("name", "card-" + nz(c.q("scene")).hashCode());
        return MallRoutes.image(art);
    }

    /** ?keyword&pageIndex&pageSize: the video feed's goods and topics whose title or topic name holds the keyword. */
    static JsonElement videoGoods(Call c) {
        String keyword = nz(c.q("keyword")).toLowerCase(Locale.ROOT);
        JsonArray hits = new JsonArray();
        for (JsonElement e : arr(obj(seed, "member"), "videoGoods")) {
            String name = nz(str(e.getAsJsonObject(), "title")) + " " + nz(str(e.getAsJsonObject(), "specialName"));
            if (name.toLowerCase(Locale.ROOT).contains(keyword)) hits.add(e);
        }
        return page(hits, c);
    }
}
