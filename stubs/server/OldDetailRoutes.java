package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static server.BackendServer.Auth;
import static server.BackendServer.Call;
import static server.BackendServer.NOT_FOUND;
import static server.BackendServer.arr;
import static server.BackendServer.fail;
import static server.BackendServer.num;
import static server.BackendServer.nz;
import static server.BackendServer.ok;
import static server.BackendServer.route;
import static server.BackendServer.str;

/**
 * Endpoints of the older goods detail (GoodsDetailActivity, AuthorGoodsDetailActivity) inside BackendServer:
 * its add to cart over MallRoutes' cart lines (the ones the mc/ca/v1/shoppingcart routes keep),
 * the user's favourite goods (kept on the user's card in MineRoutes.cards, as member/favorite/product/mylist
 * lists them), and its two bottom tabs of goods cards.
 */
final class OldDetailRoutes {

    private OldDetailRoutes() {
    }

    static void register() {
        route("POST", "product/cart", Auth.USER, MallRoutes::addToCart);
        route("POST", "member/favorite/product/{productId}", Auth.USER, c -> favorite(c, true));
        route("DELETE", "member/favorite/product/{productId}", Auth.USER, c -> favorite(c, false));
        route("GET", "mc/ca/v1/spu/like/everyWatch", Auth.OPTIONAL, OldDetailRoutes::everyWatch);
        route("GET", "mc/ca/v1/spu/like/yesterdayRecommend", Auth.OPTIONAL, OldDetailRoutes::yesterdayRecommend);
    }

    /** POST keeps, DELETE drops the goods {productId} among the user's favourites; answers the goods sid. */
    static JsonElement favorite(Call c, boolean keep) {
        String sid = c.var("productId");
        if (MallRoutes.goodsBy(sid) == null) return fail(NOT_FOUND, "goods not found");
        JsonArray kept = favoritesOf(str(c.user, "userSid"));
        kept.remove(new JsonPrimitive(sid));
        if (keep) kept.add(sid);
        return ok(new JsonPrimitive(sid));
    }

    /** The user's favourite goods sids (the "favorites" of his card, made when he keeps his first). */
    static JsonArray favoritesOf(String userSid) {
        JsonObject card = MineRoutes.cards.computeIfAbsent(userSid, k -> new JsonObject());
        if (!card.has("favorites")) card.add("favorites", new JsonArray());
        return card.getAsJsonArray("favorites");
    }

    static boolean isFavorite(String userSid, String sid) {
        return BackendServer.contains(arr(MineRoutes.cards.get(userSid), "favorites"), sid);
    }

    /** 大家都在看 under goods ?spu: the other goods on sale, in catalogue order, as cards (DetailBottomTabBean). */
    static JsonElement everyWatch(Call c) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject g : MallRoutes.goods) if (shown(g, c)) cards.add(card(g, c));
        return ok(asArray(cards));
    }

    /** 24小时热销 under goods ?spu: the other goods on sale, most units ordered in the last 24 hours first (ties in catalogue order). */
    static JsonElement yesterdayRecommend(Call c) {
        Map<String, Integer> sold = unitsOrdered(LocalDateTime.now().minusHours(24).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject g : MallRoutes.goods) if (shown(g, c)) cards.add(card(g, c));
        cards.sort((a, b) -> sold.getOrDefault(str(b, "sid"), 0) - sold.getOrDefault(str(a, "sid"), 0));
        return ok(asArray(cards));
    }

    /** Units ordered per goods sid in the orders not closed that were placed since the given time ("" for all). */
    static Map<String, Integer> unitsOrdered(String since) {
        Map<String, Integer> sold = new HashMap<>();
        for (JsonObject o : MallRoutes.orders) {
            if (nz(str(o, "createTime")).compareTo(since) < 0 || "Closed".equals(str(o, "orderState"))) continue;
            for (JsonElement e : arr(o, "spus")) sold.merge(str(e.getAsJsonObject(), "spuSid"), (int) num(e.getAsJsonObject(), "number"), Integer::sum);
        }
        return sold;
    }

    static boolean shown(JsonObject g, Call c) {
        return MallRoutes.ONLINE.equals(str(g, "state")) && !str(g, "sid").equals(c.q("spu"));
    }

    /** A goods card: its summary, the market price as regularPrice, and groupType 5 with the group price while its group buy runs. */
    static JsonObject card(JsonObject g, Call c) {
        JsonObject d = MallRoutes.summary(g, c);
        d.add("regularPrice", g.get("marketSellingPrice"));
        JsonObject k = GroupRoutes.runningGroupBuy(str(g, "sid"), System.currentTimeMillis());
        if (k != null) {
            d.addProperty("groupType", 5);
            d.addProperty("groupStyle", GroupRoutes.styleOf(k));
            for (String f : new String[]{"groupPrice", "groupHeaderPrice", "groupPeopleNumber"}) d.add(f, k.get(f));
        }
        return d;
    }

    static JsonArray asArray(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o);
        return out;
    }
}
