package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import static server.BackendServer.Auth;
import static server.BackendServer.BAD_REQUEST;
import static server.BackendServer.Call;
import static server.BackendServer.NOT_FOUND;
import static server.BackendServer.arr;
import static server.BackendServer.fail;
import static server.BackendServer.nz;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.page;
import static server.BackendServer.route;
import static server.BackendServer.seed;
import static server.BackendServer.str;

/**
 * Endpoints of the older goods detail screen (GoodsDetailActivity and its fragments) inside BackendServer, answered from the in-memory seed state.
 * Its goods and SKU dictionaries come from GroupRoutes, the cart from MallRoutes. Also the newer detail's (GoodsDetailNewActivity)
 * freight, delivery area, after-sale rules (seed goodsDetail.afterSale) and reviews, and the reports it sends, kept in memory.
 */
final class DetailRoutes {

    private DetailRoutes() {
    }

    static void register() {
        reports.clear();
        route("GET", "product/cart/count", Auth.USER, MallRoutes::cartCount);
        route("GET", "explosion/v2/user/commission/share/max_commission_price", Auth.OPTIONAL, DetailRoutes::commission);
        route("GET", "mc/ca/v1/tools/tpToMuchSid", Auth.OPTIONAL, DetailRoutes::muchSid);
        // the newer goods detail: freight and delivery area, after-sale rules, reviews, and what it reports (trips, browses, share clicks)
        route("GET", "mc/cm/v1/template/shipping/pre-calculate", Auth.OPTIONAL, DetailRoutes::freight);
        route("POST", "mc/cm/v1/template/validate/area", Auth.OPTIONAL, DetailRoutes::deliveryArea);
        route("GET", "mc/ca/v1/items/afterSale/{sid}", Auth.OPTIONAL, DetailRoutes::afterSale);
        route("GET", "member/productComment/spuComment/list/{sid}", Auth.OPTIONAL, DetailRoutes::reviews);
        route("GET", "member/productComment/spu/detail/comment/{sid}", Auth.OPTIONAL, DetailRoutes::reviewSummary);
        route("POST", "mb/ca/v1/trip", Auth.OPTIONAL, c -> record(c, "trip", "spuSid"));
        route("POST", "explosion/v2/share/browse", Auth.OPTIONAL, c -> record(c, "browse", "itemSid"));
        route("GET", "mu/ca/v1/commission/share", Auth.OPTIONAL, c -> record(c, "commissionShare", "type"));
    }

    /** The share commission of a SKU: its selling price times the seed's rate. */
    static BigDecimal commissionOf(JsonObject k) {
        BigDecimal rate = new BigDecimal(str(obj(seed, "goodsDetail"), "commissionRate"));
        return new BigDecimal(str(k, "sellingPrice")).multiply(rate).setScale(2, RoundingMode.HALF_UP);
    }

    /** ?spuSid: the share commission of each SKU (its selling price times the seed's rate), the highest and the lowest. */
    static JsonElement commission(Call c) {
        JsonObject g = MallRoutes.goodsBy(c.q("spuSid"));
        if (g == null) return fail(NOT_FOUND, "goods not found");
        BigDecimal max = null, min = null;
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(g, "skus")) {
            JsonObject k = e.getAsJsonObject();
            BigDecimal price = commissionOf(k);
            max = max == null || price.compareTo(max) > 0 ? price : max;
            min = min == null || price.compareTo(min) < 0 ? price : min;
            JsonObject r = new JsonObject();
            r.addProperty("skuSid", str(k, "skuSid"));
            r.addProperty("spuSid", str(g, "sid"));
            r.addProperty("returnCommissionPrice", price.toPlainString());
            list.add(r);
        }
        JsonObject d = new JsonObject();
        d.addProperty("maxCommissionPrice", max == null ? null : max.toPlainString());
        d.addProperty("skuMinCommissionPrice", min == null ? null : min.toPlainString());
        d.add("returnCommission", list);
        return ok(d);
    }

    /** ?tpSid: the goods' shop (its supplier) in the merchant centre. */
    static JsonElement muchSid(Call c) {
        JsonObject g = MallRoutes.goodsBy(c.q("tpSid"));
        if (g == null) return fail(NOT_FOUND, "goods not found");
        JsonObject d = new JsonObject();
        d.addProperty("muchSid", str(g, "supplierSid"));
        return ok(d);
    }

    /** What the detail screens reported (kind, key, user, body), in order. */
    static final List<JsonObject> reports = new ArrayList<>();

    /** Keeps a report of this kind about the body's (else the query's) key; answers how many reports of the kind name that key. */
    static JsonElement record(Call c, String kind, String key) {
        String value = c.p(key);
        if (value == null) return fail(BAD_REQUEST, key + " is required");
        JsonObject r = new JsonObject();
        r.addProperty("kind", kind);
        r.addProperty("key", value);
        r.addProperty("userSid", c.user == null ? null : str(c.user, "userSid"));
        r.add("body", c.body);
        reports.add(r);
        int n = 0;
        for (JsonObject o : reports) if (kind.equals(str(o, "kind")) && value.equals(str(o, "key"))) n++;
        return ok(new JsonPrimitive(n));
    }

    /** Whether the goods are not delivered to the province (the goods' "noDelivery" provinces). */
    static boolean blocked(JsonObject g, String province) {
        boolean blocked = false;
        for (JsonElement p : arr(g, "noDelivery")) blocked |= !nz(province).isEmpty() && province.startsWith(p.getAsString());
        return blocked;
    }

    /** {province, spuIds: "a,b"}: msgCode 0 and a message when one of the goods is not delivered there, else 1. */
    static JsonElement deliveryArea(Call c) {
        JsonObject d = new JsonObject();
        d.addProperty("msgCode", 1);
        d.addProperty("msg", "");
        for (String sid : nz(c.b("spuIds")).split(",")) {
            JsonObject g = MallRoutes.goodsBy(sid.trim());
            if (g == null) return fail(NOT_FOUND, "goods not found: " + sid);
            if (!blocked(g, c.b("province"))) continue;
            d.addProperty("msgCode", 0);
            d.addProperty("msg", str(g, "title") + " is not delivered to " + c.b("province"));
        }
        return ok(d);
    }

    /** ?spuId, skuId, count, province: the freight of that many of the SKU (else the goods' first) at the user's price, as the detail shows it. */
    static JsonElement freight(Call c) {
        JsonObject g = MallRoutes.goodsBy(c.q("spuId"));
        if (g == null) return fail(NOT_FOUND, "goods not found");
        if (blocked(g, c.q("province"))) return ok(new JsonPrimitive("Not delivered to " + c.q("province")));
        JsonObject[] found = MallRoutes.skuBy(nz(c.q("skuId")));
        JsonObject k = found != null && found[0] == g ? found[1] : arr(g, "skus").get(0).getAsJsonObject();
        BigDecimal amount = new BigDecimal(MallRoutes.chargedPrice(c.user, k)).multiply(new BigDecimal(Math.max(1, c.qi("count", 1))));
        JsonObject f = obj(seed, "freight");
        boolean free = f.has("freeFrom") && amount.compareTo(new BigDecimal(str(f, "freeFrom"))) >= 0;
        return ok(new JsonPrimitive(free ? "Free shipping" : "Freight ¥" + str(f, "fee") + (f.has("freeFrom") ? ", free from ¥" + str(f, "freeFrom") : "")));
    }

    /** The goods' after-sale rules (seed goodsDetail.afterSale: the rules by name, which goods have which, else "default"). */
    static JsonElement afterSale(Call c) {
        JsonObject g = MallRoutes.goodsBy(c.var("sid"));
        if (g == null) return fail(NOT_FOUND, "goods not found");
        JsonObject conf = obj(obj(seed, "goodsDetail"), "afterSale"), of = obj(conf, "goods");
        JsonArray out = new JsonArray();
        for (JsonElement name : arr(of, of.has(str(g, "sid")) ? str(g, "sid") : "default")) {
            JsonArray text = arr(obj(conf, "rules"), name.getAsString());
            JsonObject r = new JsonObject();
            r.add("configName", name);
            r.add("configNameDesc", text.get(0));
            r.add("configNameDetail", text.get(1));
            out.add(r);
        }
        return ok(out);
    }

    /** The goods detail's comment block: the share of good reviews, their count and the newest three; whether the user keeps the goods as a favourite. */
    static JsonElement reviewSummary(Call c) {
        JsonObject page = (JsonObject) reviews(c);
        if (!page.has("pagination")) return page;
        JsonArray rows = page.getAsJsonArray("data"), newest = new JsonArray();
        for (int i = 0; i < rows.size() && i < 3; i++) newest.add(rows.get(i));
        JsonObject d = new JsonObject();
        d.add("commentCount", obj(page, "pagination").get("totalRow"));
        d.add("commentRate", rows.size() > 0 ? rows.get(0).getAsJsonObject().get("positiveCommentRate") : null);
        d.add("commentList", newest);
        d.addProperty("isDefault", false);
        d.addProperty("favoriteProduct", c.user != null && OldDetailRoutes.isFavorite(str(c.user, "userSid"), c.var("sid")));
        return ok(d);
    }

    /** ?pageIndex: one page of the goods' reviews (those written on received orders), newest first, each with the share of good (4-5 star) ones. */
    static JsonElement reviews(Call c) {
        if (MallRoutes.goodsBy(c.var("sid")) == null) return fail(NOT_FOUND, "goods not found");
        List<JsonObject> newest = new ArrayList<>();
        for (JsonObject m : OrderRoutes.comments) {
            if (!c.var("sid").equals(str(m, "productId"))) continue;
            JsonObject r = new JsonObject();
            r.add("userName", m.get("nickName"));
            r.add("userAvatar", m.get("userAvatar"));
            r.add("productScore", m.get("productScore"));
            r.add("createDate", m.get("createTime"));
            r.add("content", m.get("content"));
            r.add("commentPic", m.has("commentPic") ? m.get("commentPic") : new JsonArray());
            r.addProperty("isEssence", 0);
            newest.add(0, r);
        }
        int good = 0;
        for (JsonObject r : newest) good += r.get("productScore").getAsInt() >= 4 ? 1 : 0;
        for (JsonObject r : newest) r.addProperty("positiveCommentRate", Math.round(good * 100f / newest.size()) + "%");
        JsonArray all = new JsonArray();
        newest.forEach(all::add);
        return page(all, c);
    }
}
