package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.BackendServer.Auth;
import static server.BackendServer.BAD_REQUEST;
import static server.BackendServer.Call;
import static server.BackendServer.NOT_FOUND;
import static server.BackendServer.fail;
import static server.BackendServer.numOr;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.route;
import static server.BackendServer.seed;
import static server.BackendServer.str;

/**
 * Endpoints of the price comparison row of the goods details (GoodsJDCatView2 through MuchInterface) inside
 * BackendServer, answered from the in-memory seed state: other shops' prices per goods (seed key "comparePrice"),
 * each shop {configId, name, thirdShopName, displayPriority, currentPrice, historyLowestPrice[, linkFullUrl]}.
 * A shop with a linkFullUrl is a page the app's price script reads in a WebView; what that script reports is
 * posted back and kept.
 */
final class CompareRoutes {

    private CompareRoutes() {
    }

    /** spuSid -> the other shops' prices, in displayPriority order. */
    static final Map<String, List<JsonObject>> shops = new LinkedHashMap<>();

    static void register() {
        shops.clear();
        JsonObject goods = obj(obj(seed, "comparePrice"), "goods");
        if (goods != null) {
            for (Map.Entry<String, JsonElement> e : goods.entrySet()) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement s : e.getValue().getAsJsonArray()) list.add(s.getAsJsonObject().deepCopy());
                list.sort((a, b) -> Double.compare(numOr(a, "displayPriority", 0), numOr(b, "displayPriority", 0)));
                shops.put(e.getKey(), list);
            }
        }
        route("GET", "mc/cp/v1/compare-price/{spuSid}/{spuPrice}", Auth.OPTIONAL, CompareRoutes::comparePrice);
        route("GET", "mc/cp/v1/compare-price/script-info/{spuSid}", Auth.OPTIONAL, c -> ok(scriptInfo(c.var("spuSid"))));
        route("POST", "mc/cp/v1/compare-price", Auth.OPTIONAL, CompareRoutes::recordPrice);
    }

    /**
     * GoodsPriceBean of {spuSid} at our price {spuPrice}: per shop name, thirdShopName, displayPriority, currentPrice
     * and historyLowestPrice; the title tells how much less ours costs than the cheapest shop (or that shop's price
     * when ours is not lower); minPrice is the lowest of all. A goods no shop is kept for has no title and no details.
     */
    static JsonElement comparePrice(Call c) {
        if (MallRoutes.goodsBy(c.var("spuSid")) == null) return fail(NOT_FOUND, "goods not found");
        BigDecimal ours = MallRoutes.money(c.var("spuPrice").replaceAll("[^0-9.]", ""), null);
        if (ours == null) return fail(BAD_REQUEST, "spuPrice must be a price");
        JsonArray details = new JsonArray();
        JsonObject cheapest = null;
        for (JsonObject s : shops.getOrDefault(c.var("spuSid"), List.of())) {
            JsonObject d = new JsonObject();
            for (String f : new String[]{"name", "thirdShopName", "displayPriority", "currentPrice", "historyLowestPrice"}) d.add(f, s.get(f));
            details.add(d);
            if (cheapest == null || price(s).compareTo(price(cheapest)) < 0) cheapest = s;
        }
        JsonObject data = new JsonObject();
        if (cheapest != null) {
            BigDecimal theirs = price(cheapest);
            data.addProperty("title", ours.compareTo(theirs) < 0
                    ? "比" + str(cheapest, "thirdShopName") + "便宜" + MallRoutes.fmt(theirs.subtract(ours)) + "元"
                    : str(cheapest, "thirdShopName") + "售价¥" + MallRoutes.fmt(theirs));
            data.addProperty("minPrice", MallRoutes.fmt(ours.min(theirs)));
        }
        data.addProperty("show", false);
        data.add("details", details);
        return ok(data);
    }

    static BigDecimal price(JsonObject shop) {
        return MallRoutes.money(str(shop, "currentPrice"), BigDecimal.ZERO);
    }

    /**
     * GoodsJsBean of a goods: the shop pages the seed configures for it (configItems: configId, displayPriority,
     * linkFullUrl, thirdShopName) with the page that reads them and its script; none configured, an empty list.
     */
    static JsonObject scriptInfo(String spuSid) {
        JsonArray items = new JsonArray();
        for (JsonObject s : shops.getOrDefault(spuSid, List.of())) {
            if (str(s, "linkFullUrl") == null) continue;
            JsonObject i = new JsonObject();
            for (String f : new String[]{"configId", "displayPriority", "linkFullUrl", "thirdShopName"}) i.add(f, s.get(f));
            items.add(i);
        }
        JsonObject script = obj(obj(seed, "comparePrice"), "script");
        JsonObject data = new JsonObject();
        data.addProperty("spuSid", spuSid);
        data.addProperty("thirdDomainURL", items.size() == 0 ? "" : str(script, "thirdDomainURL"));
        data.addProperty("js", items.size() == 0 ? "" : str(script, "js"));
        data.add("configItems", items);
        return data;
    }

    /**
     * {configId, spuSid, currentPrice, historyLowestPrice}, what the price script read on a shop's page: kept as that
     * shop's prices for the goods (a lower history low than the one kept is taken). Answers the goods' script info.
     */
    static JsonElement recordPrice(Call c) {
        List<JsonObject> list = shops.get(c.b("spuSid"));
        JsonObject shop = null;
        if (list != null) for (JsonObject s : list) if (String.valueOf(c.b("configId")).equals(str(s, "configId"))) shop = s;
        if (shop == null) return fail(NOT_FOUND, "no shop " + c.b("configId") + " for goods " + c.b("spuSid"));
        BigDecimal current = MallRoutes.money(c.b("currentPrice"), null), lowest = MallRoutes.money(c.b("historyLowestPrice"), null);
        if (current == null) return fail(BAD_REQUEST, "currentPrice must be a price");
        shop.addProperty("currentPrice", MallRoutes.fmt(current));
        BigDecimal kept = MallRoutes.money(str(shop, "historyLowestPrice"), current);
        for (BigDecimal p : new BigDecimal[]{lowest, current}) if (p != null && p.compareTo(kept) < 0) kept = p;
        shop.addProperty("historyLowestPrice", MallRoutes.fmt(kept));
        return ok(scriptInfo(c.b("spuSid")));
    }
}
