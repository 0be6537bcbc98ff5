package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import static server.BackendServer.Auth;
import static server.BackendServer.Call;
import static server.BackendServer.arr;
import static server.BackendServer.bool;
import static server.BackendServer.num;
import static server.BackendServer.nz;
import static server.BackendServer.page;
import static server.BackendServer.ok;
import static server.BackendServer.route;
import static server.BackendServer.str;

/**
 * Endpoints of the mall home fragment (MallFristFragment): its shop strip and the shop pages inside BackendServer, answered from the in-memory seed state.
 * The shops are the suppliers of the goods on sale (MallRoutes' goods). Also the older cart list
 * (ShoppingCartFragment) over MallRoutes' cart lines, the coupons of the cart's goods (its 领券) and the ad banners
 * of the coupon page (AdBannerViewOne, from the seed's ads).
 */
final class MallHomeRoutes {

    private MallHomeRoutes() {
    }

    static void register() {
        route("GET", "spu/mobile/home", Auth.OPTIONAL, MallHomeRoutes::shops);
        route("GET", "spu/mobile/shop/{sid}", Auth.OPTIONAL,
                c -> page(MallRoutes.sorted(MallRoutes.listOf(g -> c.var("sid").equals(str(g, "supplierSid")), c), c), c));
        route("GET", "product/cart", Auth.USER, MallHomeRoutes::cart);
        route("POST", "promote/dis/cou/point/my/spu/coup/shopping-card/list-detail", Auth.USER, MallHomeRoutes::cartCoupons);
        route("POST", "ad/app/list", Auth.OPTIONAL, MallHomeRoutes::adList);
    }

    /** Body [spuSid..] (a cart shop's goods): the coupons that apply to any of them, each once, as the goods detail lists them. */
    static JsonElement cartCoupons(Call c) {
        Map<String, JsonElement> found = new LinkedHashMap<>();
        for (JsonElement spu : c.body.getAsJsonArray()) {
            for (JsonElement k : MallRoutes.goodsCoupons(c.user, spu.getAsString())) found.putIfAbsent(str(k.getAsJsonObject(), "coupSid"), k);
        }
        JsonArray out = new JsonArray();
        found.values().forEach(out::add);
        return ok(out);
    }

    /** Body {adChannel, adTypes}: per type asked {adType, basicInfos}, the running ads of that position on the channel. */
    static JsonElement adList(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement type : arr(c.obj(), "adTypes")) {
            JsonObject banner = new JsonObject();
            banner.add("adType", type);
            banner.add("basicInfos", BackendServer.ads(type.getAsString(), c));
            out.add(banner);
        }
        return ok(out);
    }

    /** The shops with goods on sale, in catalogue order: [{sid, shopName}]. */
    static JsonObject shops(Call c) {
        Map<String, String> names = new LinkedHashMap<>();
        for (JsonObject g : MallRoutes.goods) {
            if (MallRoutes.ONLINE.equals(str(g, "state")) && str(g, "supplierSid") != null) {
                names.putIfAbsent(str(g, "supplierSid"), str(g, "supplierName"));
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String> e : names.entrySet()) {
            JsonObject shop = new JsonObject();
            shop.addProperty("sid", e.getKey());
            shop.addProperty("shopName", e.getValue());
            out.add(shop);
        }
        return ok(out);
    }

    /**
     * The user's cart lines grouped by shop (ShoppingCartBeanRoot: data.children[shopSid, shopName,
     * skus], each line's minimum count one) at the prices the user is charged (an employee's employee
     * price, as the line shows it), with the amount and the saving of the chosen lines.
     * ?shoppingType=purchase lists the goods bought as purchases (the goods' purchaseType DIRECT or
     * TRACKER_BID), any other type the common goods.
     */
    static JsonObject cart(Call c) {
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        BigDecimal amount = BigDecimal.ZERO, market = BigDecimal.ZERO;
        for (JsonObject line : MallRoutes.cartOf(c.user)) {
            JsonObject g = MallRoutes.goodsBy(str(line, "spuSid"));
            String type = g == null || str(g, "purchaseType") == null ? "COMMON" : str(g, "purchaseType");
            if ("purchase".equals(c.q("shoppingType")) == "COMMON".equals(type)) continue;
            JsonObject l = MallRoutes.cartLine(line, c.user);
            JsonObject shop = shops.computeIfAbsent(nz(str(l, "supplierSid")), k -> {
                JsonObject s = new JsonObject();
                s.add("shopSid", l.get("supplierSid"));
                s.add("shopName", l.get("supplierName"));
                s.addProperty("purchaseType", type);
                s.add("skus", new JsonArray());
                return s;
            });
            JsonObject goods = new JsonObject();
            for (String k : new String[]{"sid", "spuSid", "skuSid", "title", "type", "version", "imagePath", "sellingPrice", "employeePrice", "checked"}) {
                goods.add(k, l.get(k));
            }
            goods.add("name", l.get("value"));
            goods.add("regularPrice", l.get("marketSellingPrice"));
            goods.add("number", l.get("count"));
            goods.addProperty("inventory", (int) num(l, "inventoryCount"));
            goods.addProperty("minimum", 1);
            goods.addProperty("state", MallRoutes.ONLINE.equals(str(l, "state")) ? "Online" : "Offline");
            shop.getAsJsonArray("skus").add(goods);
            if (bool(l, "checked")) {
                BigDecimal n = new BigDecimal((int) num(l, "count"));
                BigDecimal price = MallRoutes.money(MallRoutes.chargedPrice(c.user, l), MallRoutes.money(str(l, "sellingPrice"), BigDecimal.ZERO));
                amount = amount.add(price.multiply(n));
                market = market.add(MallRoutes.money(str(l, "marketSellingPrice"), price).multiply(n));
            }
        }
        JsonArray children = new JsonArray();
        for (JsonObject s : shops.values()) children.add(s);
        JsonObject d = new JsonObject();
        d.add("children", children);
        d.addProperty("amount", MallRoutes.fmt(amount));
        d.addProperty("discountAmount", MallRoutes.fmt(market.subtract(amount)));
        d.addProperty("totalAmount", MallRoutes.fmt(market));
        return ok(d);
    }
}
