package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static server.BackendServer.Auth;
import static server.BackendServer.BAD_REQUEST;
import static server.BackendServer.Call;
import static server.BackendServer.NOT_FOUND;
import static server.BackendServer.REFUSED;
import static server.BackendServer.arr;
import static server.BackendServer.bool;
import static server.BackendServer.fail;
import static server.BackendServer.num;
import static server.BackendServer.numOr;
import static server.BackendServer.nz;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.page;
import static server.BackendServer.route;
import static server.BackendServer.seed;
import static server.BackendServer.str;

/**
 * Stands in for the app's mall backend (catalogue, cart and orders) inside BackendServer: goods,
 * categories and suppliers come from seed.json, carts, orders and stock live in memory. Payment is
 * not served, so every placed order stays unpaid ("PayPending").
 */
final class MallRoutes {

    static final String ONLINE = "ITM_ONLINE";
    static final int STOCK_SHORT = 100301;

    static final List<JsonObject> goods = new ArrayList<>();
    static final Map<String, List<JsonObject>> carts = new HashMap<>();    // userSid -> cart lines
    static final List<JsonObject> orders = new ArrayList<>();
    static final Map<String, JsonObject> prepared = new HashMap<>();       // transactionId -> pre-order
    static final Map<String, List<JsonObject>> addresses = new HashMap<>(); // userSid -> shipping addresses
    static final List<JsonObject> claims = new ArrayList<>();              // price-difference claims
    static final List<JsonObject> coupons = new ArrayList<>();             // coupon templates (stock left)
    static final List<JsonObject> userCoupons = new ArrayList<>();         // claimed coupons
    static final Map<String, Integer> points = new HashMap<>();            // userSid -> points to spend on orders (seed order.points)
    static int counter;

    private MallRoutes() {
    }

    static void load() {
        goods.clear();
        carts.clear();
        orders.clear();
        prepared.clear();
        addresses.clear();
        claims.clear();
        coupons.clear();
        userCoupons.clear();
        for (JsonElement e : arr(seed, "coupons")) coupons.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : arr(obj(seed, "mallPay"), "coupons")) coupons.add(e.getAsJsonObject().deepCopy());
        couponGoods.clear();
        counter = 1000;
        for (JsonElement e : arr(seed, "goods")) goods.add(e.getAsJsonObject().deepCopy());
        // orders delivered before the app ran (the order screens' seed, key "order")
        for (JsonElement e : arr(obj(seed, "order"), "orders")) orders.add(e.getAsJsonObject().deepCopy());
        points.clear();
        for (Map.Entry<String, JsonElement> e : obj(obj(obj(seed, "order"), "points"), "users").entrySet()) points.put(e.getKey(), e.getValue().getAsInt());
    }

    static void register() {
        // placeholder art for the image paths of the seed ("img/NAME.png")
        route("GET", "img/{name}", Auth.PUBLIC, MallRoutes::image);

        // categories and goods
        route("GET", "category/{type}", Auth.OPTIONAL, c -> ok(catalog(c.var("type"))));
        route("GET", "md/v1/category/mobile/{type}/{channelId}", Auth.OPTIONAL, c -> ok(channelCategories(c.var("type"), c.var("channelId"))));
        route("GET", "md/v1/category/mobile/best/{type}/{channelId}/{id}", Auth.OPTIONAL,
                c -> ok(c.q("level") == null ? children(c.var("id")) : atLevel(c.var("id"), Integer.parseInt(c.q("level")))));
        route("GET", "mb/cc/v1/mixed/config/getChannelConfigs", Auth.OPTIONAL, MallRoutes::channelConfigs);
        route("GET", "mc/ca/v1/items/{categorySid}/list", Auth.OPTIONAL, MallRoutes::categoryGoods);
        route("GET", "spu/mobile/app", Auth.OPTIONAL, c -> page(listOf(g -> true, c), c));
        route("GET", "mc/ca/v1/spu/search", Auth.OPTIONAL, MallRoutes::searchPage);
        route("GET", "spu/search", Auth.OPTIONAL, MallRoutes::search);
        route("GET", "merchant/shop/search", Auth.OPTIONAL, MallRoutes::shopSearch);
        route("GET", "mc/ca/v1/search/words/search/rank", Auth.OPTIONAL, MallRoutes::hotWords);
        route("GET", "spu/mobile/category", Auth.OPTIONAL, c -> page(sorted(listOf(g -> inCategory(g, nz(c.q("categorySid"))), c), c), c));
        route("GET", "spu/app", Auth.OPTIONAL, c -> page(sorted(listOf(g -> inCategory(g, nz(c.q("navigationSid"))), c), c), c));
        route("POST", "spu/like/guessLike", Auth.OPTIONAL, c -> ok(listOf(g -> true, c)));
        route("GET", "category/Mall/children/{sid}", Auth.OPTIONAL, c -> ok(children(c.var("sid"))));
        route("GET", "banner/{navigationSid}", Auth.OPTIONAL, c -> ok(banners(c.var("navigationSid"))));
        route("GET", "mc/ca/v1/items/{sid}", Auth.OPTIONAL, MallRoutes::detail);
        route("GET", "mc/ca/v1/items/{spuSid}/sku", Auth.OPTIONAL, MallRoutes::skus);

        // cart
        route("POST", "mc/ca/v1/shoppingcart", Auth.USER, MallRoutes::addToCart);
        route("GET", "mc/ca/v1/shoppingcart", Auth.USER, MallRoutes::cartPage);
        route("PUT", "mc/ca/v1/shoppingcart", Auth.USER, MallRoutes::updateCart);
        route("DELETE", "mc/ca/v1/shoppingcart", Auth.USER, MallRoutes::deleteCart);
        route("GET", "mc/ca/v1/shoppingcart/count", Auth.USER, MallRoutes::cartCount);
        route("GET", "mc/ca/v1/shoppingcart/amount", Auth.USER, MallRoutes::cartAmount);

        // shipping addresses
        route("GET", "crm/address/userall", Auth.USER, MallRoutes::addressList);
        route("GET", "crm/address/default", Auth.USER, c -> ok(defaultAddress(c.user)));
        route("POST", "crm/address", Auth.USER, c -> saveAddress(c, null));
        route("PUT", "crm/address/{sid}", Auth.USER, c -> saveAddress(c, c.var("sid")));
        route("DELETE", "crm/address/{sid}", Auth.USER, MallRoutes::deleteAddress);

        route("GET", "shipping/mobile/address/user/default", Auth.USER, c -> ok(defaultAddress(c.user)));

        // delivery and freight of a pre-order
        route("POST", "shipping/biz/template/validate/areas", Auth.USER, MallRoutes::deliveryAreas);
        route("GET", "shipping/mobile/template/fee/calculate", Auth.USER, MallRoutes::freight);

        // orders
        route("POST", "product/order/pre-order", Auth.USER, MallRoutes::preOrder);
        route("POST", "product/order", Auth.USER, MallRoutes::placeOrder);
        // points on the confirm order (CoinUseDialog): what a number of points is worth, and using them on the pre-order
        route("GET", "member/score/getCalculateScore/{benefitId}", Auth.USER, MallRoutes::pointsWorth);
        route("POST", "product/order/coupon", Auth.USER, MallRoutes::usePoints);
        route("GET", "product/order/{state}", Auth.USER, MallRoutes::orderList);
        route("GET", "product/order/commentNum", Auth.USER, MallRoutes::commentNumber);
        route("GET", "member/act/getAct/{channelId}", Auth.USER, MallRoutes::channelAct);
        route("GET", "product/order/detail/{orderId}", Auth.USER, MallRoutes::orderDetail);
        route("DELETE", "product/order/cancle/{orderId}", Auth.USER, MallRoutes::cancelOrder);
        route("POST", "product/order/sureReceive", Auth.USER, MallRoutes::confirmReceive);
        route("GET", "mc/ca/v1/check-spu/invite/info/{orderId}", Auth.USER, MallRoutes::invitation);

        // "bought it cheaper elsewhere" claims (compensations) and the screenshots they carry
        route("POST", "attachment/cm/{type}", Auth.USER, MallRoutes::upload);
        route("GET", "order/compensate/app/allowed-skus", Auth.USER, MallRoutes::claimableLines);
        route("GET", "order/compensate/app", Auth.USER, c -> ok(claimsOf(c.user)));
        route("POST", "order/compensate/app", Auth.USER, MallRoutes::applyClaim);
        route("GET", "order/compensate/app/{sid}", Auth.USER, c -> claimReply(c, false));
        route("DELETE", "order/compensate/app/{sid}", Auth.USER, c -> claimReply(c, true));

        // coupons: the goods' coupons, claiming one, the user's coupons by state and their counts
        route("GET", "promote/dis/cou/point/spu/{sid}", Auth.USER, c -> ok(goodsCoupons(c.user, c.var("sid"))));
        route("GET", "promote/dis/cou/point/user/receive/{coupSid}", Auth.USER, MallRoutes::receiveCoupon);
        route("GET", "promote/dis/cou/point/coup/list", Auth.USER, MallRoutes::myCoupons);
        route("GET", "promote/dis/cou/point/my/coup/count", Auth.USER, MallRoutes::myCouponCount);
        route("POST", "promote/dis/cou/point/confirmOrder/coupList", Auth.USER, MallRoutes::orderCoupons);
        route("POST", "promote/dis/cou/point/confirmOrder/availableCoupCheck", Auth.USER, MallRoutes::checkOrderCoupons);

        // shops: a shop's header (its merchant) and the supplier's page
        route("GET", "merchant/shop/mini/{muchSid}", Auth.OPTIONAL, MallRoutes::shopHeader);
        route("GET", "mc/ca/v1/suppliers/{sid}", Auth.OPTIONAL, MallRoutes::supplier);

        // group buys: running ("GROUPING") and coming ("GROUPRE") group prices of goods on sale
        route("GET", "promote/group/mobile/group/list", Auth.OPTIONAL, MallRoutes::groupBuys);
        route("GET", "promote/group/mobile/forward/create/{spuSid}", Auth.USER, MallRoutes::createGroup);
        route("GET", "promote/group/mobile/group/user/list", Auth.USER, MallRoutes::myGroups);

        // prize winners of a campaign type for one goods (?spuSpecialType, ?spuSid), from seed key "winners"
        route("GET", "campaign/v1/base/winner/type/{type}", Auth.OPTIONAL, MallRoutes::winners);

        // a mall channel's page (MallDetailFragment), from seed key "mallChannel": its storeys, their goods
        // or coupons, the limited-time sale, the guess-you-like goods and the user's coupon total
        route("GET", "md/v1/guide/mobile/storey/{code}", Auth.OPTIONAL, MallRoutes::storeys);
        route("POST", "md/v1/guide/mobile/getDetailByStoreyIds", Auth.OPTIONAL, MallRoutes::storeysContent);
        route("GET", "md/v1/guide/mobile/detail/{storeyId}", Auth.OPTIONAL, c -> ok(storeyItems(storeyBy(c.var("storeyId")), c)));
        route("GET", "md/v1/guide/mobile/detail/sid/{storeyId}", Auth.OPTIONAL, MallRoutes::storeySids);
        route("POST", "mc/ca/v1/spu/search", Auth.OPTIONAL, MallRoutes::storeyGoodsPage);
        route("GET", "promote/spu/limit/buying/current", Auth.OPTIONAL, MallRoutes::limitBuying);
        route("GET", "promote/spu/limit/buying/currentLately", Auth.OPTIONAL, MallRoutes::limitBuying);
        route("POST", "promote/dis/cou/point/couponInfos", Auth.OPTIONAL, MallRoutes::couponInfos);
        route("GET", "promote/dis/cou/point/cou/totalAmount", Auth.USER, MallRoutes::couponTotal);
        route("GET", "mc/ca/v1/spu/like/youLike", Auth.OPTIONAL, c -> ok(goodsItems(arr(obj(seed, "mallChannel"), "youLike"), c)));
    }

    // ---- channel pages ----

    /** The storey of the seed with this id, or null. */
    static JsonObject storeyBy(String id) {
        for (JsonElement e : arr(obj(seed, "mallChannel"), "storeys")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A channel's storeys (?releaseChannel), in seed order, without their content. */
    static JsonElement storeys(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(obj(seed, "mallChannel"), "storeys")) {
            JsonObject s = e.getAsJsonObject();
            if (!c.var("code").equals(str(s, "channelCode"))) continue;
            JsonObject copy = s.deepCopy();
            copy.remove("spuSids");
            copy.remove("couponSids");
            copy.remove("images");
            out.add(copy);
        }
        return ok(out);
    }

    /** The goods of these sids that are on sale, as storey items (spuSid, prices, image). */
    static JsonArray goodsItems(JsonArray spuSids, Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement sid : spuSids) {
            JsonObject g = goodsBy(sid.getAsString());
            if (g == null || !ONLINE.equals(str(g, "state"))) continue;
            JsonObject item = summary(g, c);
            item.add("spuSid", g.get("sid"));
            out.add(item);
        }
        return out;
    }

    /**
     * A storey's items: its goods on sale, or one item per coupon (couponSid) for coupon storeys, or
     * its image entries (logoPath, width, height, positionX/Y and the link: relationType with
     * spuSid, specialCode or associateContent) for image storeys.
     */
    static JsonArray storeyItems(JsonObject storey, Call c) {
        JsonArray out = new JsonArray();
        if (storey == null) return out;
        for (JsonElement e : goodsItems(arr(storey, "spuSids"), c)) out.add(e);
        for (JsonElement sid : arr(storey, "couponSids")) {
            JsonObject item = new JsonObject();
            item.add("couponSid", sid);
            out.add(item);
        }
        for (JsonElement e : arr(storey, "images")) out.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : out) e.getAsJsonObject().addProperty("storeyId", Integer.parseInt(str(storey, "id")));
        return out;
    }

    /** The content of several storeys at once: [{storeyId, storeyDetailList}] in the order asked. */
    static JsonElement storeysContent(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement id : arr(c.obj(), "storeyIdList")) {
            JsonObject o = new JsonObject();
            o.add("storeyId", id);
            o.add("storeyDetailList", storeyItems(storeyBy(id.getAsString()), c));
            out.add(o);
        }
        return ok(out);
    }

    /** The goods sids of a navigation storey ("7B"), with its default order. */
    static JsonElement storeySids(Call c) {
        JsonObject storey = storeyBy(c.var("storeyId"));
        if (storey == null) return fail(NOT_FOUND, "storey not found");
        JsonObject d = new JsonObject();
        d.add("spuSids", arr(storey, "spuSids"));
        d.addProperty("sortDir", "DESC");
        return ok(d);
    }

    /**
     * One page of the goods of these sids (body: spuSids, sortField PRICE or SALE_NUMBER, sortDir,
     * minPrice, maxPrice, pageNo from 1, pageSize) as {content, totalPages}; no sales are counted, so
     * SALE_NUMBER keeps the given order.
     */
    static JsonElement storeyGoodsPage(Call c) {
        JsonObject b = c.obj();
        BigDecimal min = money(str(b, "minPrice"), null), max = money(str(b, "maxPrice"), null);
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : goodsItems(arr(b, "spuSids"), c)) {
            BigDecimal price = money(str(e.getAsJsonObject(), "sellingPrice"), BigDecimal.ZERO);
            if ((min == null || price.compareTo(min) >= 0) && (max == null || price.compareTo(max) <= 0)) items.add(e.getAsJsonObject());
        }
        if ("PRICE".equals(str(b, "sortField"))) {
            items.sort((x, y) -> money(str(x, "sellingPrice"), BigDecimal.ZERO).compareTo(money(str(y, "sellingPrice"), BigDecimal.ZERO)));
            if ("DESC".equals(str(b, "sortDir"))) java.util.Collections.reverse(items);
        }
        int size = Math.max(1, (int) numOr(b, "pageSize", 10));
        int no = Math.max(1, (int) numOr(b, "pageNo", 1));
        JsonArray part = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(items.size(), no * size); i++) part.add(items.get(i));
        JsonObject d = new JsonObject();
        d.add("content", part);
        d.addProperty("totalPages", (items.size() + size - 1) / size);
        return ok(d);
    }

    /**
     * The limited-time sale running now: its times and goods (each with its sale price and state
     * "Process"); no date and no goods outside its times.
     */
    static JsonElement limitBuying(Call c) {
        JsonObject sale = obj(obj(seed, "mallChannel"), "limitBuying");
        String now = now();
        JsonObject d = new JsonObject();
        if (sale == null || now.compareTo(str(sale, "startTime")) < 0 || now.compareTo(str(sale, "endTime")) > 0) return ok(d);
        JsonObject date = new JsonObject();
        date.addProperty("serverTime", now);
        date.add("startTime", sale.get("startTime"));
        date.add("endTime", sale.get("endTime"));
        d.add("date", date);
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(sale, "goods")) {
            JsonObject offer = e.getAsJsonObject();
            JsonArray one = new JsonArray();
            one.add(offer.get("spuSid"));
            for (JsonElement item : goodsItems(one, c)) {
                item.getAsJsonObject().add("limitBuyingPrice", offer.get("limitBuyingPrice"));
                item.getAsJsonObject().addProperty("limitBuyingState", "Process");
                list.add(item);
            }
        }
        d.add("spuVOList", list);
        return ok(d);
    }

    /**
     * The coupons of these sids (body: a list of coupSids) as coupon cards, in the order asked, each
     * with its state for the user: Received (claimed all he may), SoldOut, Expired or Normal.
     */
    static JsonElement couponInfos(Call c) {
        JsonArray out = new JsonArray();
        if (!c.body.isJsonArray()) return ok(out);
        for (JsonElement sid : c.body.getAsJsonArray()) {
            for (JsonObject k : coupons) {
                if (!str(k, "coupSid").equals(sid.getAsString())) continue;
                JsonObject o = new JsonObject();
                o.add("sid", k.get("coupSid"));
                for (String f : new String[]{"couName", "subNum", "startTime", "endTime", "useExplain"}) o.add(f, k.get(f));
                o.addProperty("fullNum", str(k, "fullNum"));
                o.addProperty("nowCount", (int) num(k, "stock"));
                o.addProperty("limitCount", (int) num(k, "perUser"));
                o.add("startTimeStr", k.get("startTime"));
                o.add("endTimeStr", k.get("endTime"));
                o.addProperty("coupState", c.user != null && claimedCount(c.user, str(k, "coupSid")) >= num(k, "perUser") ? "Received"
                        : num(k, "stock") <= 0 ? "SoldOut" : nz(str(k, "endTime")).compareTo(now().substring(0, 10)) < 0 ? "Expired" : "Normal");
                out.add(o);
            }
        }
        return ok(out);
    }

    /** The sum of the user's unused coupons (subNum), e.g. "15"; empty when he has none. */
    static JsonElement couponTotal(Call c) {
        BigDecimal sum = null;
        for (JsonObject u : userCoupons) {
            if (!str(c.user, "userSid").equals(str(u, "userSid")) || couponState(u) != 0) continue;
            sum = money(str(u, "subNum"), BigDecimal.ZERO).add(sum == null ? BigDecimal.ZERO : sum);
        }
        return ok(new JsonPrimitive(sum == null ? "" : sum.stripTrailingZeros().toPlainString()));
    }

    static JsonObject winners(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(seed, "winners")) {
            JsonObject w = e.getAsJsonObject();
            if (c.var("type").equals(str(w, "type")) && nz(c.q("spuSpecialType")).equals(str(w, "spuSpecialType"))
                    && nz(c.q("spuSid")).equals(str(w, "spuSid"))) list.add(w);
        }
        return ok(list);
    }

    // ---- art ----

    /** A one-colour PNG whose colour is taken from the name. */
    static Object image(Call c) throws Exception {
        int rgb = c.var("name").hashCode() & 0x7f7f7f | 0x404040;
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new BackendServer.Raw("image/png", out.toByteArray());
    }

    // ---- categories and goods ----

    static JsonArray catalog(String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(seed, "categories")) {
            JsonObject cat = e.getAsJsonObject();
            if (type.equals(str(cat, "catalog"))) out.add(withChildren(cat));
        }
        return out;
    }

    /** Categories under parentSid (top level for null), each with its own children. */
    static JsonArray children(String parentSid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(seed, "categories")) {
            JsonObject cat = e.getAsJsonObject();
            if (str(cat, "catalog") == null && java.util.Objects.equals(parentSid, str(cat, "parentSid"))) out.add(withChildren(cat));
        }
        return out;
    }

    /** The configured items of a channel (?channel) the request names (?itemStr, comma separated): {key: {value, imageInfoVOS}}. */
    static JsonElement channelConfigs(Call c) {
        JsonObject items = obj(obj(obj(seed, "channelSettings"), "configs"), nz(c.q("channel")));
        JsonObject d = new JsonObject();
        for (String key : nz(c.q("itemStr")).split(",")) {
            if (items != null && items.has(key.trim())) d.add(key.trim(), items.get(key.trim()).deepCopy());
        }
        return ok(d);
    }

    /** The member activity running now on this channel ({id, tipsContent}), or null. */
    static JsonElement channelAct(Call c) {
        String now = now();
        for (JsonElement e : arr(obj(seed, "channelSettings"), "acts")) {
            JsonObject act = e.getAsJsonObject();
            if (c.var("channelId").equals(str(act, "channelId")) && now.compareTo(str(act, "startTime")) >= 0 && now.compareTo(str(act, "endTime")) <= 0) {
                JsonObject d = new JsonObject();
                d.add("id", act.get("id"));
                d.add("tipsContent", act.get("tipsContent"));
                return ok(d);
            }
        }
        return ok(JsonNull.INSTANCE);
    }

    /** The shops whose name holds ?name (all for none), 10 a page from ?pageIndex 1: [{sid, nameFull, logoPath, onSale}]. */
    static JsonElement shopSearch(Call c) {
        JsonArray out = new JsonArray();
        int from = (Math.max(1, Integer.parseInt(c.q("pageIndex") == null ? "1" : c.q("pageIndex"))) - 1) * 10, i = 0;
        for (JsonElement e : MallHomeRoutes.shops(c).getAsJsonArray("data")) {
            JsonObject shop = supplierOf(str(e.getAsJsonObject(), "sid"));
            if (!nz(str(shop, "shopName")).toLowerCase().contains(nz(c.q("name")).toLowerCase()) || i++ < from || out.size() == 10) continue;
            JsonObject o = new JsonObject();
            o.add("sid", shop.get("sid"));
            o.add("nameFull", shop.get("shopName"));
            o.add("logoPath", shop.get("logoImagePath"));
            o.add("onSale", shop.get("shopSpuNum"));
            out.add(o);
        }
        return ok(out);
    }

    /** The top categories of this category type (categoryType) released on this channel (channelId), each with its children. */
    static JsonArray channelCategories(String type, String channelId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : children(null)) {
            JsonObject cat = e.getAsJsonObject();
            if (type.equals(str(cat, "categoryType")) && channelId.equals(str(cat, "channelId"))) out.add(cat);
        }
        return out;
    }

    /** The categories under sid at this level of the tree (the top categories are level 1), each with its children. */
    static JsonArray atLevel(String sid, int level) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(seed, "categories")) {
            JsonObject cat = e.getAsJsonObject();
            int depth = 1;
            boolean under = false;
            for (String p = str(cat, "parentSid"); p != null; p = parentOf(p), depth++) under |= p.equals(sid);
            if (under && depth == level) out.add(withChildren(cat));
        }
        return out;
    }

    static JsonObject withChildren(JsonObject cat) {
        JsonObject copy = cat.deepCopy();
        copy.add("children", children(str(cat, "sid")));
        return copy;
    }

    static boolean inCategory(JsonObject g, String categorySid) {
        for (String sid = str(g, "categorySid"); sid != null; sid = parentOf(sid)) {
            if (sid.equals(categorySid)) return true;
        }
        return false;
    }

    static String parentOf(String categorySid) {
        for (JsonElement e : arr(seed, "categories")) {
            if (categorySid.equals(str(e.getAsJsonObject(), "sid"))) return str(e.getAsJsonObject(), "parentSid");
        }
        return null;
    }

    interface Filter {
        boolean keep(JsonObject goods);
    }

    /** Online goods that pass the filter, as list items (CategoryGoodsBean). */
    static JsonArray listOf(Filter f, Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject g : goods) {
            if (ONLINE.equals(str(g, "state")) && f.keep(g)) out.add(summary(g, c));
        }
        return out;
    }

    static JsonObject summary(JsonObject g, Call c) {
        JsonObject s = new JsonObject();
        for (String k : new String[]{"sid", "title", "subTitle", "mainImagePath", "sellingPrice", "marketSellingPrice",
                "memberPrice", "employeePrice", "type", "categorySid", "supplierSid", "supplierName", "version"}) {
            if (g.has(k)) s.add(k, g.get(k));
        }
        s.addProperty("inventoryCount", stockOf(g));
        s.addProperty("stepPriceTag", false);
        s.addProperty("overseas", bool(g, "overseas"));
        return s;
    }

    /**
     * The list orders of the goods-list screens: "Price" by selling price ("ASCE" rising, else
     * falling), "Newest" latest goods first; "Composite" and "SaleNumber" keep the catalogue order
     * (no sales are counted here).
     */
    static JsonArray sorted(JsonArray list, Call c) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : list) items.add(e.getAsJsonObject());
        if ("Price".equals(c.q("order"))) {
            items.sort((a, b) -> money(str(a, "sellingPrice"), BigDecimal.ZERO).compareTo(money(str(b, "sellingPrice"), BigDecimal.ZERO)));
            if (!"ASCE".equals(c.q("sort"))) java.util.Collections.reverse(items);
        } else if ("Newest".equals(c.q("order"))) {
            java.util.Collections.reverse(items);
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : items) out.add(o);
        return out;
    }

    static JsonElement categoryGoods(Call c) {
        String cat = c.var("categorySid");
        BigDecimal min = money(c.q("minPrice"), null), max = money(c.q("maxPrice"), null);
        return page(listOf(g -> inCategory(g, cat)
                && (min == null || money(str(g, "sellingPrice"), BigDecimal.ZERO).compareTo(min) >= 0)
                && (max == null || money(str(g, "sellingPrice"), BigDecimal.ZERO).compareTo(max) <= 0), c), c);
    }

    static JsonElement search(Call c) {
        String word = c.q("keyword") != null ? c.q("keyword") : c.q("keyWord") != null ? c.q("keyWord") : nz(c.q("title"));
        String w = word.toLowerCase();
        return page(listOf(g -> (nz(str(g, "title")) + " " + nz(str(g, "subTitle"))).toLowerCase().contains(w), c), c);
    }

    /**
     * The goods search of the search result screen, as one page of a paged list (content,
     * totalPages, totalElements, number, size, first, last): ?keyword, pageIndex (from 1),
     * minPrice, maxPrice.
     */
    static JsonElement searchPage(Call c) {
        String w = nz(c.q("keyword")).toLowerCase();
        String shop = c.q("merchantSid"); // a shop's own goods
        BigDecimal min = money(c.q("minPrice"), null), max = money(c.q("maxPrice"), null);
        JsonArray all = listOf(g -> (nz(str(g, "title")) + " " + nz(str(g, "subTitle"))).toLowerCase().contains(w)
                && (shop == null || shop.equals(str(g, "supplierSid")))
                && (min == null || money(str(g, "sellingPrice"), BigDecimal.ZERO).compareTo(min) >= 0)
                && (max == null || money(str(g, "sellingPrice"), BigDecimal.ZERO).compareTo(max) <= 0), c);
        if ("PRICE".equals(c.q("orderField"))) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : all) items.add(e.getAsJsonObject());
            items.sort((a, b) -> money(str(a, "sellingPrice"), BigDecimal.ZERO).compareTo(money(str(b, "sellingPrice"), BigDecimal.ZERO)));
            if ("DESC".equals(c.q("orderDir"))) java.util.Collections.reverse(items);
            all = new JsonArray();
            for (JsonObject o : items) all.add(o);
        } else if ("NEWEST".equals(c.q("orderField"))) { // latest goods first, as sorted's "Newest"
            JsonArray latest = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) latest.add(all.get(i));
            all = latest;
        }
        int size = Math.max(1, c.qi("pageSize", 20));
        int index = Math.max(1, c.qi("pageIndex", 1));
        JsonArray part = new JsonArray();
        JsonArray sale = arr(((JsonObject) limitBuying(c)).getAsJsonObject("data"), "spuVOList");
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            JsonObject item = all.get(i).getAsJsonObject();
            item.addProperty("limitBuyingState", "Closed"); // no limited-time sale running for it
            for (JsonElement e : sale) {
                if (!str(e.getAsJsonObject(), "spuSid").equals(str(item, "sid"))) continue;
                item.addProperty("limitBuyingState", "Process");
                item.add("limitBuyingPrice", e.getAsJsonObject().get("limitBuyingPrice"));
            }
            part.add(item);
        }
        int pages = (all.size() + size - 1) / size;
        JsonObject d = new JsonObject();
        d.add("content", part);
        d.addProperty("totalPages", pages);
        d.addProperty("totalElements", all.size());
        d.addProperty("number", index - 1);
        d.addProperty("size", size);
        d.addProperty("numberOfElements", part.size());
        d.addProperty("first", index == 1);
        d.addProperty("last", index >= pages);
        return ok(d);
    }

    /** The hot search words: the titles of the goods on sale (with their subtitles), in catalogue order. */
    static JsonElement hotWords(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : listOf(g -> true, c)) {
            JsonObject w = new JsonObject();
            w.add("keyWord", e.getAsJsonObject().get("title"));
            w.add("describeText", e.getAsJsonObject().get("subTitle"));
            out.add(w);
        }
        return ok(out);
    }

    static JsonElement detail(Call c) {
        JsonObject g = goodsBy(c.var("sid"));
        if (g == null) return fail(NOT_FOUND, "goods not found");
        JsonObject d = g.deepCopy();
        d.remove("skus");
        d.remove("specifics");
        d.addProperty("inventoryCount", stockOf(g));
        d.addProperty("stateName", ONLINE.equals(str(g, "state")) ? "on sale" : "off sale");
        // while a group buy runs, its price (what a group order is charged)
        JsonObject groupBuy = GroupRoutes.runningGroupBuy(str(g, "sid"), System.currentTimeMillis());
        if (groupBuy != null) d.add("groupPrice", groupBuy.get("groupPrice"));
        return ok(d);
    }

    static JsonElement skus(Call c) {
        JsonObject g = goodsBy(c.var("spuSid"));
        if (g == null) return fail(NOT_FOUND, "goods not found");
        JsonObject groupBuy = GroupRoutes.runningGroupBuy(str(g, "sid"), System.currentTimeMillis());
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(g, "skus")) {
            JsonObject k = e.getAsJsonObject().deepCopy();
            k.addProperty("spuSid", str(g, "sid"));
            if (groupBuy != null) { // the SKU's group price and the stock a group order may take
                k.add("groupPrice", groupBuy.get("groupPrice"));
                k.add("groupInventoryNumber", k.get("inventoryCount"));
            }
            if (!k.has("imagePath")) k.add("imagePath", g.get("mainImagePath"));
            k.add("fullValue", k.get("value"));
            k.addProperty("goodsCount", 1);
            k.addProperty("minCount", 1);
            k.addProperty("limitBuying", false);
            list.add(k);
        }
        JsonObject d = new JsonObject();
        d.addProperty("num", list.size());
        d.add("regularPrice", g.get("marketSellingPrice"));
        d.add("skuGroupName", g.get("title"));
        d.add("supSid", g.get("supplierSid"));
        d.add("itemSkuList", list);
        d.add("spuSpecifics", g.has("specifics") ? g.get("specifics") : new JsonArray());
        return ok(d);
    }

    // ---- cart ----

    static List<JsonObject> cartOf(JsonObject user) {
        return carts.computeIfAbsent(str(user, "userSid"), k -> new ArrayList<>());
    }

    /** POST mc/ca/v1/shoppingcart {spuSid, skuSid, count|number}: one line per SKU, counts add up. */
    static JsonElement addToCart(Call c) {
        String skuSid = c.b("skuSid");
        int count = (int) (c.obj().has("count") ? num(c.obj(), "count") : num(c.obj(), "number"));
        JsonObject[] found = skuBy(skuSid);
        if (found == null) return fail(NOT_FOUND, "goods not found");
        if (count <= 0) return fail(BAD_REQUEST, "count must be positive");
        if (!ONLINE.equals(str(found[0], "state"))) return fail(REFUSED, "goods are off sale");
        List<JsonObject> cart = cartOf(c.user);
        JsonObject line = lineBySku(cart, skuSid);
        int total = count + (line == null ? 0 : (int) num(line, "count"));
        if (total > num(found[1], "inventoryCount")) return fail(STOCK_SHORT, "not enough stock");
        if (line == null) {
            line = new JsonObject();
            line.addProperty("sid", "CT" + (++counter));
            line.addProperty("skuSid", skuSid);
            line.addProperty("spuSid", str(found[0], "sid"));
            line.addProperty("checked", c.obj().has("checked") && bool(c.obj(), "checked"));
            line.addProperty("createdTime", now());
            cart.add(line);
        }
        line.addProperty("count", total);
        line.addProperty("updatedTime", now());
        return ok(new JsonPrimitive(str(line, "sid")));
    }

    /** Cart lines grouped by supplier (ShoppingCartMuchRootBean), current prices and stock. */
    static JsonElement cartPage(Call c) {
        JsonArray lines = new JsonArray();
        for (JsonObject line : cartOf(c.user)) lines.add(cartLine(line, c.user));
        JsonObject paged = page(lines, c);
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : paged.getAsJsonArray("data")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject group = groups.computeIfAbsent(nz(str(l, "supplierSid")), k -> {
                JsonObject gr = new JsonObject();
                gr.add("supplierSid", l.get("supplierSid"));
                gr.add("supplierName", l.get("supplierName"));
                gr.addProperty("isCoupon", false);
                gr.add("carts", new JsonArray());
                return gr;
            });
            group.getAsJsonArray("carts").add(l);
        }
        JsonArray data = new JsonArray();
        for (JsonObject g : groups.values()) data.add(g);
        paged.add("data", data);
        return paged;
    }

    /** The price the app shows a non-employee for a SKU (SkuSelectDialog: the member price), the selling price where it has none. */
    static String userPrice(JsonObject user, JsonObject k) {
        return nz(str(user, "employeeType")).isEmpty() && k.has("memberPrice") ? str(k, "memberPrice") : str(k, "sellingPrice");
    }

    /** The price the user is charged for a SKU: an employee's employee price, else the price the app shows him. */
    static String chargedPrice(JsonObject user, JsonObject k) {
        return !nz(str(user, "employeeType")).isEmpty() && k.has("employeePrice") ? str(k, "employeePrice") : userPrice(user, k);
    }

    /** A cart line as the user is charged: a non-employee's sellingPrice (the price after discount) is his member price. */
    static JsonObject cartLine(JsonObject line, JsonObject user) {
        JsonObject l = cartLine(line);
        if (l.has("sellingPrice") && !l.get("sellingPrice").isJsonNull()) l.addProperty("sellingPrice", userPrice(user, l));
        return l;
    }

    static JsonObject cartLine(JsonObject line) {
        JsonObject l = line.deepCopy();
        JsonObject[] found = skuBy(str(line, "skuSid"));
        if (found == null) {
            l.addProperty("state", "ITM_OFFLINE");
            return l;
        }
        JsonObject g = found[0], k = found[1];
        l.add("title", g.get("title"));
        l.add("supplierSid", g.get("supplierSid"));
        l.add("supplierName", g.get("supplierName"));
        l.add("type", g.get("type"));
        l.add("version", g.get("version"));
        l.add("state", g.get("state"));
        l.add("imagePath", k.has("imagePath") ? k.get("imagePath") : g.get("mainImagePath"));
        for (String p : new String[]{"sellingPrice", "employeePrice", "memberPrice", "marketSellingPrice", "value", "specificCode", "inventoryCount"}) {
            l.add(p, k.has(p) ? k.get(p) : g.has(p) ? g.get(p) : JsonNull.INSTANCE);
        }
        l.add("fullValue", k.get("value"));
        l.addProperty("stepPriceTag", false);
        l.addProperty("limitBuying", false);
        return l;
    }

    /** PUT: a list of {shoppingCartSid, count?, checked?}; nothing changes unless every line is valid. */
    static JsonElement updateCart(Call c) {
        if (!c.body.isJsonArray()) return fail(BAD_REQUEST, "a list of cart lines is expected");
        List<JsonObject> cart = cartOf(c.user);
        for (JsonElement e : c.body.getAsJsonArray()) {
            JsonObject change = e.getAsJsonObject();
            JsonObject line = lineBySid(cart, str(change, "shoppingCartSid"));
            if (line == null) return envelopeWith(REFUSED, "cart line not found", false);
            JsonObject[] found = skuBy(str(line, "skuSid"));
            if (change.has("count") && num(change, "count") <= 0) return envelopeWith(BAD_REQUEST, "count must be positive", false);
            if (change.has("count") && found != null && num(change, "count") > num(found[1], "inventoryCount")) {
                return envelopeWith(STOCK_SHORT, "not enough stock", false);
            }
        }
        for (JsonElement e : c.body.getAsJsonArray()) {
            JsonObject change = e.getAsJsonObject();
            JsonObject line = lineBySid(cart, str(change, "shoppingCartSid"));
            if (change.has("count")) line.addProperty("count", (int) num(change, "count"));
            if (change.has("checked")) line.addProperty("checked", bool(change, "checked"));
            line.addProperty("updatedTime", now());
        }
        return ok(new JsonPrimitive(true));
    }

    /** DELETE: a list of cart line sids. */
    static JsonElement deleteCart(Call c) {
        if (!c.body.isJsonArray()) return fail(BAD_REQUEST, "a list of cart line sids is expected");
        List<JsonObject> cart = cartOf(c.user);
        int before = cart.size();
        for (JsonElement e : c.body.getAsJsonArray()) cart.remove(lineBySid(cart, e.getAsString()));
        return ok(new JsonPrimitive(cart.size() < before));
    }

    static JsonElement cartCount(Call c) {
        int n = 0;
        for (JsonObject line : cartOf(c.user)) n += (int) num(line, "count");
        return ok(new JsonPrimitive(n));
    }

    /** ?shoppingCartSids=..: the amounts of the chosen lines at today's prices (CartAmountBean). */
    static JsonElement cartAmount(Call c) {
        List<JsonObject> cart = cartOf(c.user);
        BigDecimal amount = BigDecimal.ZERO, employee = BigDecimal.ZERO, market = BigDecimal.ZERO;
        List<String> sids = new ArrayList<>();
        for (String s : c.qs("shoppingCartSids")) for (String part : s.split(",")) if (!part.isEmpty()) sids.add(part);
        for (String sid : sids) {
            JsonObject line = lineBySid(cart, sid);
            if (line == null) return fail(NOT_FOUND, "cart line not found: " + sid);
            JsonObject l = cartLine(line, c.user);
            BigDecimal n = new BigDecimal((int) num(l, "count"));
            amount = amount.add(money(str(l, "sellingPrice"), BigDecimal.ZERO).multiply(n));
            employee = employee.add(money(str(l, "employeePrice"), money(str(l, "sellingPrice"), BigDecimal.ZERO)).multiply(n));
            market = market.add(money(str(l, "marketSellingPrice"), money(str(l, "sellingPrice"), BigDecimal.ZERO)).multiply(n));
        }
        JsonObject d = new JsonObject();
        d.addProperty("amount", fmt(amount));
        d.addProperty("discountAmount", fmt(market.subtract(amount)));
        d.addProperty("employeeAmount", fmt(employee));
        d.addProperty("employeeDiscountAmount", fmt(market.subtract(employee)));
        d.addProperty("employeeTotalAmount", fmt(market));
        return ok(d);
    }

    // ---- shipping addresses ----

    static List<JsonObject> addressesOf(JsonObject user) {
        return addresses.computeIfAbsent(str(user, "userSid"), k -> new ArrayList<>());
    }

    /** All addresses, or those whose name, phone or address contain ?keyword. */
    static JsonElement addressList(Call c) {
        String word = nz(c.q("keyword"));
        JsonArray out = new JsonArray();
        for (JsonObject a : addressesOf(c.user)) {
            if ((nz(str(a, "name")) + nz(str(a, "phone")) + nz(str(a, "areaName")) + nz(str(a, "address"))).contains(word)) out.add(a);
        }
        return ok(out);
    }

    static JsonElement defaultAddress(JsonObject user) {
        for (JsonObject a : addressesOf(user)) if (bool(a, "addressDefault")) return a;
        return JsonNull.INSTANCE;
    }

    /** Name, phone (11 digits), area and address are required; the first address becomes the default. */
    static JsonElement saveAddress(Call c, String sid) {
        JsonObject b = c.obj();
        if (nz(str(b, "name")).trim().isEmpty() || nz(str(b, "address")).trim().isEmpty() || nz(str(b, "areaSid")).isEmpty()) {
            return fail(BAD_REQUEST, "name, area and address are required");
        }
        if (!nz(str(b, "phone")).matches("\\d{11}")) return fail(BAD_REQUEST, "the phone number must have 11 digits");
        List<JsonObject> list = addressesOf(c.user);
        JsonObject a = null;
        if (sid != null) {
            for (JsonObject o : list) if (sid.equals(str(o, "sid"))) a = o;
            if (a == null) return fail(NOT_FOUND, "address not found");
        } else {
            a = new JsonObject();
            a.addProperty("sid", "A" + (++counter));
            list.add(a);
        }
        for (String k : new String[]{"name", "phone", "areaSid", "areaName", "address"}) a.add(k, b.get(k));
        if (str(a, "areaName") == null) a.addProperty("areaName", OrderRoutes.areaName(str(b, "areaSid"))); // only the address screen sends the area's name
        boolean makeDefault = bool(b, "addressDefault") || list.size() == 1;
        if (makeDefault) for (JsonObject o : list) o.addProperty("addressDefault", o == a);
        else if (!a.has("addressDefault")) a.addProperty("addressDefault", false);
        return ok(a);
    }

    static JsonElement deleteAddress(Call c) {
        List<JsonObject> list = addressesOf(c.user);
        for (JsonObject o : list) {
            if (c.var("sid").equals(str(o, "sid"))) {
                list.remove(o);
                if (bool(o, "addressDefault") && !list.isEmpty()) list.get(0).addProperty("addressDefault", true);
                return ok(JsonNull.INSTANCE);
            }
        }
        return fail(NOT_FOUND, "address not found");
    }

    // ---- delivery and freight ----

    /**
     * {province, spuIds: "a,b"}: one map spuSid -> {msgCode, msg}; msgCode 0 when the goods list
     * the province under "noDelivery" in the seed, else 1.
     */
    static JsonElement deliveryAreas(Call c) {
        String province = nz(c.b("province"));
        JsonObject verdicts = new JsonObject();
        for (String spuSid : nz(c.b("spuIds")).split(",")) {
            JsonObject g = goodsBy(spuSid.trim());
            if (g == null) continue;
            boolean blocked = false;
            for (JsonElement p : arr(g, "noDelivery")) blocked |= !province.isEmpty() && province.startsWith(p.getAsString());
            JsonObject v = new JsonObject();
            v.addProperty("msgCode", blocked ? 0 : 1);
            v.addProperty("msg", blocked ? "not delivered to " + province : "");
            verdicts.add(spuSid.trim(), v);
        }
        JsonArray out = new JsonArray();
        out.add(verdicts);
        return ok(out);
    }

    /** ?transactionId: the freight of each supplier order of that pre-order. */
    static JsonElement freight(Call c) {
        JsonObject pre = prepared.get(c.q("transactionId"));
        if (pre == null || !str(c.user, "userSid").equals(str(pre, "userSid"))) return fail(NOT_FOUND, "pre-order not found");
        JsonObject d = new JsonObject();
        d.add("transactionId", pre.get("transactionId"));
        d.add("shippingFee", pre.get("shippingFee"));
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(pre, "orders")) {
            JsonObject o = new JsonObject();
            o.add("orderId", e.getAsJsonObject().get("orderId"));
            o.add("shippingFee", e.getAsJsonObject().get("shippingFee"));
            list.add(o);
        }
        d.add("orders", list);
        return ok(d);
    }

    // ---- orders ----

    /** POST product/order/pre-order {spus:[{spuSid, skuSid, number}]}: priced, per supplier, with freight. */
    static JsonElement preOrder(Call c) {
        JsonObject refusal = GroupRoutes.joinRefusal(c.obj());
        if (refusal != null) return refusal;
        JsonArray spus = arr(c.obj(), "spus");
        if (spus.size() == 0) return fail(BAD_REQUEST, "no goods in the order");
        JsonObject result = price(spus, c.user, bool(c.obj(), "groupBuying"));
        if (num(result, "code") != 0) return fail((int) num(result, "code"), str(result, "message"));
        // a group order keeps its marks for the confirm screen, which sends them back with the order
        for (String k : new String[]{"groupBuying", "groupBuyingSid", "groupStyle"}) if (c.obj().has(k)) result.add(k, c.obj().get(k));
        String transactionId = "T" + (++counter);
        result.addProperty("transactionId", transactionId);
        int n = 0;
        for (JsonElement o : arr(result, "orders")) o.getAsJsonObject().addProperty("orderId", transactionId + "-" + (++n));
        result.addProperty("needAddress", true);
        result.addProperty("hasOverseasSpu", CrossBorderRoutes.overseas(arr(result, "orders")));
        boolean coupons = false;
        for (JsonObject u : userCoupons) coupons |= usableCoupon(c.user, str(u, "couponSid")) != null && couponRefusal(u, arr(result, "orders")) == null;
        result.addProperty("showCoupSelectTab", coupons);
        result.addProperty("userSid", str(c.user, "userSid"));
        result.addProperty("ablePointCount", points.getOrDefault(str(c.user, "userSid"), 0));
        result.addProperty("pointCount", pointCap(c.user, result)); // 0 hides the points row
        prepared.put(transactionId, result);
        JsonObject copy = result.deepCopy();
        copy.remove("code");
        copy.remove("userSid");
        return ok(copy);
    }

    /**
     * POST product/order: the pre-order's transactionId (its goods are priced again), else the body's
     * orders[].spus or spus. Stock is taken, the goods leave the cart, the orders wait for payment.
     */
    static JsonElement placeOrder(Call c) {
        JsonObject body = c.obj();
        JsonArray spus = new JsonArray();
        JsonObject pre = prepared.get(str(body, "transactionId"));
        if (pre != null && str(c.user, "userSid").equals(str(pre, "userSid"))) {
            for (JsonElement o : arr(pre, "orders")) spus.addAll(arr(o.getAsJsonObject(), "spus"));
        } else {
            for (JsonElement o : arr(body, "orders")) spus.addAll(arr(o.getAsJsonObject(), "spus"));
            if (spus.size() == 0) spus = arr(body, "spus");
        }
        if (spus.size() == 0) return fail(BAD_REQUEST, "no goods in the order");
        JsonObject priced = price(spus, c.user, bool(pre != null ? pre : body, "groupBuying"));
        if (num(priced, "code") != 0) return fail((int) num(priced, "code"), str(priced, "message"));
        JsonObject used = applyCoupons(c.user, arr(body, "coupSids"), arr(priced, "orders"));
        if (num(used, "code") != 0) return fail((int) num(used, "code"), str(used, "message"));
        JsonObject unnamed = CrossBorderRoutes.takeIdentities(arr(priced, "orders"), body); // overseas goods: the buyer's identity
        if (unnamed != null) return unnamed;
        JsonObject appointed = PayRoutes.appointed(c.user, arr(body, "appointCoupons"), arr(priced, "orders"), true);
        if (num(appointed, "code") != 0) return fail((int) num(appointed, "code"), str(appointed, "message"));
        BigDecimal off = money(str(used, "coupActualAmount"), BigDecimal.ZERO).add(money(str(appointed, "amount"), BigDecimal.ZERO)); // taken from the orders in turn
        int usePoints = (int) num(body, "usePointCount");
        String pointsRefused = usePoints == 0 ? null : pointsRefusal(c.user, usePoints, priced);
        if (pointsRefused != null) return fail(BAD_REQUEST, pointsRefused);
        BigDecimal byPoints = worth(usePoints), pointsLeft = byPoints; // taken after the coupons
        GroupRoutes.join(body, c.user);
        JsonObject address = firstOrder(body);
        String transactionId = pre != null ? str(pre, "transactionId") : "T" + (++counter);
        prepared.remove(transactionId);
        String first = null, firstSys = null;
        List<JsonObject> cart = cartOf(c.user);
        for (JsonElement e : arr(priced, "orders")) {
            JsonObject o = e.getAsJsonObject();
            String orderId = "O" + (++counter);
            o.addProperty("orderId", orderId);
            // the system order number is numeric (the pay screen reads it with Long.parseLong)
            o.addProperty("sysOrderId", "20" + orderId.substring(1));
            o.addProperty("transactionId", transactionId);
            o.addProperty("userSid", str(c.user, "userSid"));
            o.add("userName", c.user.get("name"));
            o.addProperty("orderType", "COMMON");
            setState(o, "PayPending");
            o.addProperty("createTime", now());
            BigDecimal cut = off.min(money(str(o, "amount"), BigDecimal.ZERO));
            off = off.subtract(cut);
            o.addProperty("couponAmount", fmt(cut));
            BigDecimal pointCut = pointsLeft.min(money(str(o, "amount"), BigDecimal.ZERO).subtract(cut));
            pointsLeft = pointsLeft.subtract(pointCut);
            o.addProperty("pointAmount", fmt(pointCut));
            o.addProperty("amount", fmt(money(str(o, "amount"), BigDecimal.ZERO).subtract(cut).subtract(pointCut)));
            o.add("realAmount", o.get("amount"));
            for (String k : new String[]{"name", "phone", "address", "areaSid", "mergerName"}) {
                o.add(k, address.has(k) ? address.get(k) : JsonNull.INSTANCE);
            }
            for (JsonElement s : arr(o, "spus")) {
                JsonObject spu = s.getAsJsonObject();
                spu.addProperty("orderId", orderId);
                JsonObject[] found = skuBy(str(spu, "skuSid"));
                found[1].addProperty("inventoryCount", (int) (num(found[1], "inventoryCount") - num(spu, "number")));
                cart.remove(lineBySku(cart, str(spu, "skuSid")));
            }
            if (money(str(o, "amount"), BigDecimal.ZERO).signum() == 0) markPaid(o, "0"); // nothing to pay: paid at once
            orders.add(0, o);
            if (first == null) {
                first = orderId;
                firstSys = str(o, "sysOrderId");
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("orderId", first);
        d.addProperty("sysOrderId", firstSys);
        d.addProperty("transactionId", transactionId);
        BigDecimal actual = money(str(priced, "actualAmount"), BigDecimal.ZERO).subtract(money(str(used, "coupActualAmount"), BigDecimal.ZERO))
                .subtract(money(str(appointed, "amount"), BigDecimal.ZERO)).subtract(byPoints);
        for (JsonElement e : arr(used, "coupons")) e.getAsJsonObject().addProperty("useState", 1);
        points.merge(str(c.user, "userSid"), -usePoints, Integer::sum);
        d.addProperty("actualAmount", fmt(actual));
        d.addProperty("needPay", actual.signum() > 0);
        d.addProperty("usePointCount", usePoints);
        d.addProperty("ablePointCount", points.getOrDefault(str(c.user, "userSid"), 0));
        d.addProperty("group", openedGroup(orders.get(0))); // the orders of one transaction share their group
        return ok(d);
    }

    // ---- points on the confirm order ----

    /** How many points make one yuan (seed order.points.perYuan). */
    static BigDecimal perYuan() {
        return new BigDecimal((int) num(obj(obj(seed, "order"), "points"), "perYuan"));
    }

    /** What this many points are worth. */
    static BigDecimal worth(int n) {
        return new BigDecimal(n).divide(perYuan(), 2, RoundingMode.DOWN);
    }

    /** The most points the user may spend on these priced goods: his points, up to the goods amount's worth. */
    static int pointCap(JsonObject user, JsonObject priced) {
        int cap = money(str(priced, "amount"), BigDecimal.ZERO).multiply(perYuan()).intValue();
        return Math.min(cap, points.getOrDefault(str(user, "userSid"), 0));
    }

    /** Why n points can't be spent on these priced goods (not whole hundreds, more than allowed), or null. */
    static String pointsRefusal(JsonObject user, int n, JsonObject priced) {
        if (n <= 0 || n % 100 != 0) return "积分须为100的整数倍";
        return n > pointCap(user, priced) ? "积分不足" : null;
    }

    /** BaseDataBean: data is what {benefitId} points are worth in yuan. */
    static JsonElement pointsWorth(Call c) {
        if (!nz(c.var("benefitId")).matches("\\d{1,9}")) return fail(BAD_REQUEST, "积分数量不正确");
        return ok(new JsonPrimitive(fmt(worth(Integer.parseInt(c.var("benefitId"))))));
    }

    /**
     * QuanSidBeanRoot {transactionId, matched, usePointCount}: the user's pre-order with that many points taken off its
     * actual amount (MakeDataSimpleBean: usePointCount, usePointAmount, actualAmount); the placed order takes them off
     * again from what it sends.
     */
    static JsonElement usePoints(Call c) {
        JsonObject pre = prepared.get(nz(c.b("transactionId")));
        if (pre == null || !str(c.user, "userSid").equals(str(pre, "userSid"))) return fail(NOT_FOUND, "order not found");
        int n = (int) num(c.obj(), "usePointCount");
        String refused = pointsRefusal(c.user, n, pre);
        if (refused != null) return fail(BAD_REQUEST, refused);
        JsonObject d = new JsonObject();
        for (String k : new String[]{"amount", "transactionId", "shippingFee", "couponAmount"}) d.add(k, pre.get(k));
        d.addProperty("campaignAmount", "0.00");
        d.addProperty("usePointCount", n);
        d.addProperty("usePointAmount", fmt(worth(n)));
        d.addProperty("actualAmount", fmt(money(str(pre, "actualAmount"), BigDecimal.ZERO).subtract(worth(n))));
        return ok(d);
    }

    static JsonObject firstOrder(JsonObject body) {
        JsonArray list = arr(body, "orders");
        return list.size() > 0 && list.get(0).isJsonObject() ? list.get(0).getAsJsonObject() : body;
    }

    /**
     * Prices goods lines at the server's prices (employees pay the employee price), checks sale state
     * and stock, and groups them into one order per supplier with its freight. "code" is 0 when fine.
     * A group order (open or join) pays the group price while the goods' group buy runs.
     */
    static JsonObject price(JsonArray spus, JsonObject user, boolean group) {
        Map<String, JsonObject> bySupplier = new LinkedHashMap<>();
        Map<String, Integer> wanted = new HashMap<>();
        JsonObject result = new JsonObject();
        for (JsonElement e : spus) {
            JsonObject in = e.getAsJsonObject();
            JsonObject[] found = skuBy(str(in, "skuSid"));
            int n = (int) (in.has("number") ? num(in, "number") : num(in, "count"));
            if (found == null) return error(result, NOT_FOUND, "goods not found: " + str(in, "skuSid"));
            JsonObject g = found[0], k = found[1];
            if (n <= 0) return error(result, BAD_REQUEST, "number must be positive");
            if (!ONLINE.equals(str(g, "state"))) return error(result, REFUSED, "goods are off sale: " + str(g, "title"));
            int total = wanted.merge(str(k, "skuSid"), n, Integer::sum);
            if (total > num(k, "inventoryCount")) return error(result, STOCK_SHORT, "not enough stock: " + str(g, "title"));
            BigDecimal unit = money(chargedPrice(user, k), BigDecimal.ZERO);
            JsonObject groupBuy = group ? GroupRoutes.runningGroupBuy(str(g, "sid"), System.currentTimeMillis()) : null;
            if (groupBuy != null) unit = money(str(groupBuy, "groupPrice"), unit);
            JsonObject line = new JsonObject();
            line.add("spuSid", g.get("sid"));
            line.add("skuSid", k.get("skuSid"));
            line.add("title", g.get("title"));
            line.add("name", g.get("title"));
            line.add("type", g.get("type"));
            line.add("version", g.get("version"));
            line.add("attrCode", k.get("value"));
            line.add("imagePath", k.has("imagePath") ? k.get("imagePath") : g.get("mainImagePath"));
            line.add("sellingPrice", k.get("sellingPrice"));
            line.add("employeePrice", k.get("employeePrice"));
            line.add("regularPrice", k.get("marketSellingPrice"));
            line.addProperty("overseas", bool(g, "overseas"));
            line.addProperty("isUploadCredentials", bool(g, "isUploadCredentials"));
            line.addProperty("number", n);
            line.addProperty("unitPrice", fmt(unit));
            line.addProperty("amount", fmt(unit.multiply(new BigDecimal(n))));
            JsonObject order = bySupplier.computeIfAbsent(nz(str(g, "supplierSid")), s -> {
                JsonObject o = new JsonObject();
                o.add("merchantSid", g.get("supplierSid"));
                o.add("merchantName", g.get("supplierName"));
                o.add("shopName", g.get("supplierName"));
                o.add("spus", new JsonArray());
                return o;
            });
            order.getAsJsonArray("spus").add(line);
        }
        JsonObject freight = obj(seed, "freight");
        BigDecimal threshold = money(str(freight, "freeFrom"), null), fee = money(str(freight, "fee"), BigDecimal.ZERO);
        BigDecimal amount = BigDecimal.ZERO, shipping = BigDecimal.ZERO;
        JsonArray list = new JsonArray();
        for (JsonObject o : bySupplier.values()) {
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonElement s : o.getAsJsonArray("spus")) sum = sum.add(money(str(s.getAsJsonObject(), "amount"), BigDecimal.ZERO));
            BigDecimal ship = threshold != null && sum.compareTo(threshold) >= 0 ? BigDecimal.ZERO : fee;
            o.addProperty("amount", fmt(sum.add(ship)));
            o.addProperty("totalAmount", fmt(sum));
            o.addProperty("shippingFee", fmt(ship));
            amount = amount.add(sum);
            shipping = shipping.add(ship);
            list.add(o);
        }
        result.addProperty("code", 0);
        result.addProperty("amount", fmt(amount));
        result.addProperty("shippingFee", fmt(shipping));
        result.addProperty("actualAmount", fmt(amount.add(shipping)));
        result.addProperty("couponAmount", "0.00");
        result.addProperty("pointAmount", "0.00");
        result.addProperty("usePointCount", 0);
        JsonObject held = CashRoutes.usable(user, spus);
        result.addProperty("haveCoupons", num(held, "goodsCouponSize") + num(held, "appointCouponSize") + num(held, "generalCouponSize") > 0);
        result.add("orders", list);
        return result;
    }

    static JsonObject error(JsonObject result, int code, String message) {
        result.addProperty("code", code);
        result.addProperty("message", message);
        return result;
    }

    /**
     * Tabs of product/order/{state}, as the order list screen (SelfShopOrderFragment) asks for them:
     * 0 all, 1 to pay, 2 to ship, 3 to receive, 10 to review (received orders with goods not reviewed
     * yet) and 4 done (all received orders); ?title keeps the orders with goods of that title (order
     * search). Each row's isComment is 1 while the received order has goods to review, else 0; a self-pick order's row
 * carries its pick-up buttons (PickUpRoutes.flags).
     */
    static final Map<String, String> TABS = new HashMap<>();

    static {
        TABS.put("0", "");
        TABS.put("1", "PayPending");
        TABS.put("2", "DeliveryPending");
        TABS.put("3", "ReceivePending");
        TABS.put("10", "Success");
        TABS.put("4", "Success");
    }

    static JsonElement orderList(Call c) {
        String state = TABS.get(c.var("state"));
        if (state == null) return fail(BAD_REQUEST, "unknown order tab " + c.var("state"));
        String title = nz(c.q("title"));
        JsonArray list = new JsonArray();
        for (JsonObject o : orders) {
            boolean toReview = "Success".equals(str(o, "orderState")) && !bool(o, "commented");
            if (str(c.user, "userSid").equals(str(o, "userSid")) && (state.isEmpty() || state.equals(str(o, "orderState")))
                    && (title.isEmpty() || hasGoodsTitled(o, title)) && (toReview || !"10".equals(c.var("state")))) {
                JsonObject row = o.deepCopy();
                row.addProperty("isComment", toReview ? 1 : 0);
                PickUpRoutes.flags(row);
                list.add(row);
            }
        }
        return page(list, c);
    }

    /** Whether an order holds goods whose title contains the searched text (order search). */
    static boolean hasGoodsTitled(JsonObject order, String title) {
        for (JsonElement s : arr(order, "spus")) if (nz(str(s.getAsJsonObject(), "title")).contains(title)) return true;
        return false;
    }

    /** Received orders the user has not reviewed yet. */
    static JsonElement commentNumber(Call c) {
        int n = 0;
        for (JsonObject o : orders) {
            if (str(c.user, "userSid").equals(str(o, "userSid")) && "Success".equals(str(o, "orderState")) && !bool(o, "commented")) n++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("notCommentNum", n);
        return ok(d);
    }

    static JsonObject orderOf(Call c) {
        return orderOf(c, c.var("orderId") != null ? c.var("orderId") : c.b("orderId"));
    }

    /** The user's order of this id, or null. */
    static JsonObject orderOf(Call c, String orderId) {
        for (JsonObject o : orders) {
            if (str(o, "orderId").equals(orderId) && str(c.user, "userSid").equals(str(o, "userSid"))) return o;
        }
        return null;
    }

    static JsonElement orderDetail(Call c) {
        JsonObject o = orderOf(c);
        return o == null ? fail(NOT_FOUND, "order not found") : ok(o);
    }

    /** Only an unpaid order can be cancelled; its stock comes back. */
    static JsonElement cancelOrder(Call c) {
        JsonObject o = orderOf(c);
        if (o == null) return fail(NOT_FOUND, "order not found");
        if (!"PayPending".equals(str(o, "orderState"))) return fail(REFUSED, "only unpaid orders can be cancelled");
        for (JsonElement s : arr(o, "spus")) {
            JsonObject[] found = skuBy(str(s.getAsJsonObject(), "skuSid"));
            if (found != null) found[1].addProperty("inventoryCount", (int) (num(found[1], "inventoryCount") + num(s.getAsJsonObject(), "number")));
        }
        setState(o, "Closed");
        return ok(JsonNull.INSTANCE);
    }

    static JsonElement confirmReceive(Call c) {
        JsonObject o = orderOf(c);
        if (o == null) return fail(NOT_FOUND, "order not found");
        if (!"ReceivePending".equals(str(o, "orderState"))) return fail(REFUSED, "the order has not been shipped");
        setState(o, "Success");
        return ok(JsonNull.INSTANCE);
    }

    /**
     * The event invitation of an order: the "invitation" block of its first goods in the seed (event
     * name, time, place), with the buyer as inviter; orders of goods without one have none.
     */
    static JsonElement invitation(Call c) {
        JsonObject o = orderOf(c);
        if (o == null) return fail(NOT_FOUND, "order not found");
        JsonArray spus = arr(o, "spus");
        JsonObject g = spus.size() == 0 ? null : goodsBy(str(spus.get(0).getAsJsonObject(), "spuSid"));
        JsonObject inv = g == null ? null : obj(g, "invitation");
        if (inv == null) return fail(NOT_FOUND, "this order has no invitation");
        JsonObject d = inv.deepCopy();
        d.addProperty("orderId", str(o, "orderId"));
        d.add("spuSid", g.get("sid"));
        d.add("nickName", c.user.get("nickname"));
        d.add("imagePath", c.user.get("avatar"));
        d.addProperty("isMyself", true);
        d.addProperty("invitePeopleNum", 0);
        return ok(d);
    }

    static void setState(JsonObject o, String state) {
        o.addProperty("orderState", state);
        o.addProperty("orderStateDesc", state);
        o.addProperty("cancelEnable", "PayPending".equals(state));
        o.addProperty("sureReceiveEnable", "ReceivePending".equals(state));
    }

    // ---- helpers ----

    static JsonObject goodsBy(String sid) {
        for (JsonObject g : goods) if (g.has("sid") && str(g, "sid").equals(sid)) return g;
        return null;
    }

    /** {goods, sku} for a SKU sid, or null. */
    static JsonObject[] skuBy(String skuSid) {
        if (skuSid == null) return null;
        for (JsonObject g : goods) {
            for (JsonElement e : arr(g, "skus")) {
                if (skuSid.equals(str(e.getAsJsonObject(), "skuSid"))) return new JsonObject[]{g, e.getAsJsonObject()};
            }
        }
        return null;
    }

    static int stockOf(JsonObject g) {
        int n = 0;
        for (JsonElement e : arr(g, "skus")) n += (int) num(e.getAsJsonObject(), "inventoryCount");
        return n;
    }

    static JsonObject lineBySku(List<JsonObject> cart, String skuSid) {
        for (JsonObject l : cart) if (str(l, "skuSid").equals(skuSid)) return l;
        return null;
    }

    static JsonObject lineBySid(List<JsonObject> cart, String sid) {
        for (JsonObject l : cart) if (str(l, "sid").equals(sid)) return l;
        return null;
    }

    static JsonObject envelopeWith(int code, String message, boolean data) {
        return BackendServer.envelope(code, message, new JsonPrimitive(data));
    }

    static BigDecimal money(String s, BigDecimal def) {
        try {
            return new BigDecimal(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** Banners of one navigation (valid ones, in rank order) and the seed's turning interval in seconds. */
    static JsonObject banners(String navigationSid) {
        JsonObject seedBanners = obj(seed, "banners");
        JsonArray list = new JsonArray();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : arr(seedBanners, "list")) {
            JsonObject b = e.getAsJsonObject();
            if (navigationSid.equals(str(b, "navigationSid")) && "1".equals(str(b, "state"))) rows.add(b);
        }
        rows.sort((a, b) -> Double.compare(num(a, "rank"), num(b, "rank")));
        for (JsonObject b : rows) list.add(b.deepCopy());
        JsonObject data = new JsonObject();
        data.add("banners", list);
        data.addProperty("intervalTime", (int) num(seedBanners, "intervalTime"));
        return data;
    }

    // ---- price-difference claims ----

    /** Keeps each uploaded file in the store of uploads (CrossBorderRoutes.keep), served back from the path answered. */
    static JsonElement upload(Call c) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, byte[]> file : BackendServer.fileParts(c)) out.add(CrossBorderRoutes.keep(c.var("type"), file.getValue()));
        return out.size() == 0 ? fail(BAD_REQUEST, "no file") : ok(out);
    }

    static boolean claimed(JsonObject user, String orderId, String skuSid) {
        for (JsonObject k : claims) {
            if (str(user, "userSid").equals(str(k, "userSid")) && orderId.equals(str(k, "orderId"))
                    && skuSid.equals(str(k, "skuSid")) && !"applyBack".equals(str(k, "state"))) return true;
        }
        return false;
    }

    /** The user's ordered goods lines that may still be claimed: orders not closed, lines without an open claim. */
    static List<JsonObject> claimable(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) {
            if (!str(user, "userSid").equals(str(o, "userSid")) || "Closed".equals(str(o, "orderState"))) continue;
            for (JsonElement e : arr(o, "spus")) {
                JsonObject s = e.getAsJsonObject();
                if (claimed(user, str(o, "orderId"), str(s, "skuSid"))) continue;
                JsonObject line = new JsonObject();
                for (String k : new String[]{"imagePath", "title", "skuSid", "spuSid", "amount"}) line.add(k, s.get(k));
                line.addProperty("number", String.valueOf((int) num(s, "number")));
                line.add("attrName", s.get("attrCode"));
                line.add("orderId", o.get("orderId"));
                line.add("createdTime", o.get("createTime"));
                out.add(line);
            }
        }
        return out;
    }

    static JsonElement claimableLines(Call c) {
        List<JsonObject> all = claimable(c.user);
        int size = Math.max(1, c.qi("pageSize", 10));
        int from = (Math.max(1, c.qi("pageIndex", 1)) - 1) * size;
        JsonArray part = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) part.add(all.get(i));
        return ok(part);
    }

    static JsonArray claimsOf(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject k : claims) if (str(user, "userSid").equals(str(k, "userSid"))) out.add(k);
        return out;
    }

    static JsonElement applyClaim(Call c) {
        JsonObject b = c.obj();
        if (nz(str(b, "thirdUrl")).isEmpty()) return fail(BAD_REQUEST, "请填写链接");
        if (nz(str(b, "applyImageUrlOne")).isEmpty()) return fail(BAD_REQUEST, "请上传截图");
        JsonObject line = null;
        for (JsonObject l : claimable(c.user)) {
            if (str(l, "orderId").equals(str(b, "orderId")) && str(l, "skuSid").equals(str(b, "skuSid"))) line = l;
        }
        if (line == null) return fail(BAD_REQUEST, "该商品不可申请买贵补差");
        JsonObject k = new JsonObject();
        k.addProperty("sid", "CP" + (++counter));
        k.add("userSid", c.user.get("userSid"));
        for (String f : new String[]{"orderId", "skuSid", "spuSid", "title", "imagePath", "number", "amount", "attrName"}) k.add(f, line.get(f));
        k.add("payTime", line.get("createdTime"));
        k.addProperty("applyTime", now());
        k.addProperty("state", "applying");
        for (String f : new String[]{"thirdUrl", "applyContent", "applyImageUrlOne", "applyImageUrlTwo", "applyImageUrlThree"}) {
            if (b.has(f)) k.add(f, b.get(f));
        }
        claims.add(0, k);
        JsonObject d = new JsonObject();
        d.add("sid", k.get("sid"));
        return ok(d);
    }

    /** A claim of the user's by sid; withdraw turns an open claim to "applyBack". */
    static JsonElement claimReply(Call c, boolean withdraw) {
        for (JsonObject k : claims) {
            if (!str(k, "sid").equals(c.var("sid")) || !str(c.user, "userSid").equals(str(k, "userSid"))) continue;
            if (!withdraw) return ok(k);
            if (!"applying".equals(str(k, "state"))) return fail(BAD_REQUEST, "申请已处理，不能撤销");
            k.addProperty("state", "applyBack");
            return ok(JsonNull.INSTANCE);
        }
        return fail(NOT_FOUND, "claim not found");
    }

    // ---- coupons ----

    static int claimedCount(JsonObject user, String coupSid) {
        int n = 0;
        for (JsonObject u : userCoupons) {
            if (str(user, "userSid").equals(str(u, "userSid")) && coupSid.equals(str(u, "coupSid"))) n++;
        }
        return n;
    }

    /** The coupons that apply to the goods (an empty goods list applies to all), marked when the user has claimed all he may. */
    static JsonArray goodsCoupons(JsonObject user, String spuSid) {
        JsonArray out = new JsonArray();
        for (JsonObject k : coupons) {
            JsonArray spus = arr(k, "spuSids");
            if (spus.size() > 0 && !spus.contains(new JsonPrimitive(spuSid))) continue;
            JsonObject o = k.deepCopy();
            o.addProperty("receiveCoup", claimedCount(user, str(k, "coupSid")) >= num(k, "perUser"));
            out.add(o);
        }
        return out;
    }

    /** The coupon of this sid, or null. */
    static JsonObject couponBy(String coupSid) {
        JsonObject k = null;
        for (JsonObject o : coupons) if (str(o, "coupSid").equals(coupSid)) k = o;
        return k;
    }

    /** Claims one coupon: data stays empty when claimed, else it says why not (answered with code 200, as the app reads it). */
    static JsonElement receiveCoupon(Call c) {
        JsonObject k = couponBy(c.var("coupSid"));
        if (k == null) return fail(NOT_FOUND, "coupon not found");
        if (claimedCount(c.user, str(k, "coupSid")) >= num(k, "perUser")) return ok(new JsonPrimitive("已达领取上限"));
        if (num(k, "stock") <= 0) return ok(new JsonPrimitive("优惠券已领完"));
        k.addProperty("stock", (int) num(k, "stock") - 1);
        JsonObject u = k.deepCopy();
        u.remove("stock");
        u.remove("perUser");
        claim(c.user, u);
        return ok(new JsonPrimitive(""));
    }

    /** Keeps the coupon u (its template's fields, endTime its last day) among the user's claimed coupons, unused. */
    static void claim(JsonObject user, JsonObject u) {
        u.addProperty("couponSid", "UC" + (++counter));
        u.add("userSid", user.get("userSid"));
        u.addProperty("useState", 0);
        u.addProperty("endTimeS", str(u, "endTime") + " 23:59:59"); // usable to the end of its last day
        u.addProperty("receiveCoup", true);
        u.addProperty("updatedTime", now());
        userCoupons.add(0, u);
    }

    /** 0 unused, 1 used, 2 expired (an unused coupon past its end day counts here), 3 given away. */
    static int couponState(JsonObject u) {
        int s = (int) num(u, "useState");
        if (s == 0 && nz(str(u, "endTime")).compareTo(now().substring(0, 10)) < 0) return 2;
        return s;
    }

    static JsonElement myCoupons(Call c) {
        int state = c.qi("coupUseState", 0);
        int size = Math.max(1, c.qi("pageSize", 10));
        int from = Math.max(0, c.qi("pageIndex", 0)) * size; // pages counted from 0
        JsonArray mine = new JsonArray();
        for (JsonObject u : userCoupons) {
            if (!str(c.user, "userSid").equals(str(u, "userSid")) || couponState(u) != state) continue;
            // as listed: the server's time (for the days left), couponState (1 may be claimed again and used, 2 used only,
            // 3 neither: used, expired or given) and 4 while a share of it is open (being given)
            JsonObject o = u.deepCopy();
            o.addProperty("serviceTime", now());
            JsonObject k = couponBy(str(u, "coupSid"));
            boolean more = k != null && claimedCount(c.user, str(k, "coupSid")) < num(k, "perUser") && num(k, "stock") > 0;
            o.addProperty("couponState", state != 0 ? 3 : more ? 1 : 2);
            if (OrderRoutes.beingGiven(str(u, "couponSid"))) o.addProperty("useState", 4);
            mine.add(o);
        }
        JsonArray part = new JsonArray();
        for (int i = from; i < Math.min(mine.size(), from + size); i++) part.add(mine.get(i));
        return ok(part);
    }

    // ---- coupons on the confirm-order screen ----

    static final Map<String, JsonArray> couponGoods = new HashMap<>(); // userSid -> priced orders of his last confirm-screen coupon list

    /** The user's unused coupon {couponSid} that is not being given, or null. */
    static JsonObject usableCoupon(JsonObject user, String couponSid) {
        for (JsonObject u : userCoupons) {
            if (str(user, "userSid").equals(str(u, "userSid")) && nz(couponSid).equals(str(u, "couponSid"))) {
                return couponState(u) == 0 && !OrderRoutes.beingGiven(couponSid) ? u : null;
            }
        }
        return null;
    }

    /** Whether the coupon applies to the goods of this priced line (an empty goods list applies to all). */
    static boolean appliesTo(JsonObject coupon, JsonObject line) {
        return arr(coupon, "spuSids").size() == 0 || arr(coupon, "spuSids").contains(line.get("spuSid"));
    }

    /** The amount of the priced orders' goods that the coupon applies to. */
    static BigDecimal couponBase(JsonObject coupon, JsonArray priced) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement o : priced) {
            for (JsonElement s : arr(o.getAsJsonObject(), "spus")) {
                if (appliesTo(coupon, s.getAsJsonObject())) sum = sum.add(money(str(s.getAsJsonObject(), "amount"), BigDecimal.ZERO));
            }
        }
        return sum;
    }

    /** Why the coupon cannot be used on the priced orders, or null when it can. */
    static String couponRefusal(JsonObject coupon, JsonArray priced) {
        BigDecimal base = couponBase(coupon, priced);
        if (base.signum() == 0) return "所选商品不可用";
        if (base.compareTo(new BigDecimal(str(coupon, "fullNum"))) < 0) return "未满" + str(coupon, "fullNum") + "元";
        return null;
    }

    /**
     * The user's coupons {sids} on the priced orders: coupAmount (their face amounts), coupActualAmount (that, at most
     * the goods they apply to) and coupons (the user's records); code/message when one is not his, not usable, does not
     * apply, or a coupon that does not combine (useLimit 0) is chosen with another.
     */
    static JsonObject applyCoupons(JsonObject user, JsonArray sids, JsonArray priced) {
        JsonObject r = new JsonObject();
        JsonArray list = new JsonArray();
        BigDecimal face = BigDecimal.ZERO, base = BigDecimal.ZERO;
        for (JsonElement sid : sids) {
            JsonObject u = usableCoupon(user, sid.getAsString());
            if (u == null) return error(r, REFUSED, "优惠券不可用");
            String why = couponRefusal(u, priced);
            if (why != null) return error(r, REFUSED, str(u, "couName") + why);
            if (num(u, "useLimit") == 0 && sids.size() > 1) return error(r, REFUSED, str(u, "couName") + "不可与其他券叠加");
            face = face.add(money(str(u, "subNum"), BigDecimal.ZERO));
            list.add(u);
        }
        for (JsonElement o : priced) {
            for (JsonElement s : arr(o.getAsJsonObject(), "spus")) {
                boolean any = false;
                for (JsonElement u : list) any |= appliesTo(u.getAsJsonObject(), s.getAsJsonObject());
                if (any) base = base.add(money(str(s.getAsJsonObject(), "amount"), BigDecimal.ZERO));
            }
        }
        r.addProperty("code", 0);
        r.addProperty("coupAmount", fmt(face));
        r.addProperty("coupActualAmount", fmt(face.min(base)));
        r.add("coupons", list);
        return r;
    }

    /** {orderCoupSpuVos:[{spuSid, skuSid, num}]}: the user's usable coupons for these goods and the rest, with why not. */
    static JsonElement orderCoupons(Call c) {
        JsonArray lines = new JsonArray();
        for (JsonElement e : arr(c.obj(), "orderCoupSpuVos")) {
            JsonObject line = new JsonObject();
            line.add("skuSid", e.getAsJsonObject().get("skuSid"));
            line.add("number", e.getAsJsonObject().get("num"));
            lines.add(line);
        }
        JsonObject priced = price(lines, c.user, false);
        if (num(priced, "code") != 0) return fail((int) num(priced, "code"), str(priced, "message"));
        couponGoods.put(str(c.user, "userSid"), arr(priced, "orders"));
        JsonArray yes = new JsonArray(), no = new JsonArray();
        for (JsonObject u : userCoupons) {
            if (usableCoupon(c.user, str(u, "couponSid")) == null) continue;
            String why = couponRefusal(u, arr(priced, "orders"));
            JsonObject o = u.deepCopy();
            o.addProperty("available", why == null);
            if (why != null) o.addProperty("desc", why);
            (why == null ? yes : no).add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("coupAvailableCount", yes.size());
        d.addProperty("coupNotAvailableCount", no.size());
        d.add("coupAvailableVos", yes);
        d.add("coupNotAvailableVos", no);
        return ok(d);
    }

    /** {couponSidList}: the chosen coupons checked against the goods of the user's last coupon list, with the amounts they take off. */
    static JsonElement checkOrderCoupons(Call c) {
        JsonArray priced = couponGoods.get(str(c.user, "userSid"));
        if (priced == null) return fail(BAD_REQUEST, "no goods to check the coupons against");
        JsonArray sids = arr(c.obj(), "couponSidList");
        JsonObject r = applyCoupons(c.user, sids, priced);
        if (num(r, "code") != 0) return fail((int) num(r, "code"), str(r, "message"));
        JsonArray details = new JsonArray();
        for (JsonElement sid : sids) {
            JsonObject x = new JsonObject();
            x.add("couponSid", sid);
            x.addProperty("available", true);
            x.addProperty("conflict", false);
            x.addProperty("desc", "");
            details.add(x);
        }
        JsonObject d = new JsonObject();
        d.add("coupAmount", r.get("coupAmount"));
        d.add("coupActualAmount", r.get("coupActualAmount"));
        d.add("availableCoupCheckDetails", details);
        return ok(d);
    }

    /** The order is paid (payType): it waits for shipping (self-pick goods: to be picked up) and its goods may be refunded. */
    static void markPaid(JsonObject o, String payType) {
        setState(o, PickUpRoutes.selfPick(o) ? "ReceivePending" : "DeliveryPending");
        for (JsonElement e : arr(o, "spus")) {
            JsonObject spu = e.getAsJsonObject();
            spu.addProperty("drawbackEnable", true);
            spu.addProperty("enableRefundNumber", spu.get("number").getAsInt());
        }
        o.addProperty("payType", payType);
        o.addProperty("payTime", now());
    }

    static JsonElement myCouponCount(Call c) {
        int[] n = new int[4];
        for (JsonObject u : userCoupons) if (str(c.user, "userSid").equals(str(u, "userSid"))) n[couponState(u)]++;
        JsonObject d = new JsonObject();
        d.addProperty("notUsedCount", n[0]);
        d.addProperty("usedCount", n[1]);
        d.addProperty("failedCount", n[2]);
        d.addProperty("givedCount", n[3]);
        return ok(d);
    }

    // ---- shops ----

    /** The supplier as its goods name it, with the number of its goods on sale; null when it has none. */
    static JsonObject supplierOf(String sid) {
        JsonObject d = null;
        int count = 0;
        for (JsonObject g : goods) {
            if (!nz(sid).equals(str(g, "supplierSid"))) continue;
            if (d == null) {
                d = new JsonObject();
                d.addProperty("sid", sid);
                d.add("shopName", g.get("supplierName"));
                d.addProperty("logoImagePath", BackendServer.baseUrl() + "img/shop-" + sid.toLowerCase() + ".png");
                d.addProperty("shopBackgroundImagePath", BackendServer.baseUrl() + "img/shop-bg-" + sid.toLowerCase() + ".png");
                d.addProperty("licenseH5Path", BackendServer.baseUrl() + "img/licence-" + sid.toLowerCase() + ".png"); // the licence's picture, opened in the web page
            }
            if (ONLINE.equals(str(g, "state"))) count++;
        }
        if (d != null) d.addProperty("shopSpuNum", String.valueOf(count));
        return d;
    }

    static JsonElement shopHeader(Call c) {
        JsonObject s = supplierOf(c.var("muchSid"));
        if (s == null) return fail(NOT_FOUND, "shop not found");
        JsonObject h = new JsonObject();
        h.add("sid", s.get("sid"));
        h.add("merchantSid", s.get("sid"));
        h.add("merchantName", s.get("shopName"));
        h.add("nameFull", s.get("shopName"));
        return ok(h);
    }

    /** A supplier by its sid, or the supplier of the goods of that sid (the goods details' shop blocks ask with the goods' sid). */
    static JsonElement supplier(Call c) {
        JsonObject g = goodsBy(c.var("sid")), s = supplierOf(g != null ? str(g, "supplierSid") : c.var("sid"));
        return s == null ? fail(NOT_FOUND, "shop not found") : ok(s);
    }

    // ---- group buys ----

    static final long HOUR = 3600_000L;
    static final long STARTED = System.currentTimeMillis(); // the seed's hours count from the server's start

    static JsonElement groupBuys(Call c) {
        boolean coming = "GROUPRE".equals(c.q("groupTypeEnum"));
        long now = System.currentTimeMillis();
        JsonArray all = new JsonArray();
        for (JsonElement e : arr(seed, "groupBuys")) {
            JsonObject k = e.getAsJsonObject();
            JsonObject g = goodsBy(str(k, "spuSid"));
            if (g == null || !ONLINE.equals(str(g, "state"))) continue;
            long open = STARTED + (long) num(k, "openInHours") * HOUR, end = open + (long) num(k, "lastsHours") * HOUR;
            if (coming ? open <= now : open > now || end <= now) continue;
            JsonObject o = new JsonObject();
            o.add("spuSid", g.get("sid"));
            o.add("spuName", g.get("title"));
            o.add("spuImg", g.get("mainImagePath"));
            o.add("sellPrice", g.get("sellingPrice"));
            o.add("memberPrice", g.get("memberPrice"));
            o.add("employeePrice", g.get("employeePrice"));
            for (String f : new String[]{"groupPrice", "groupHeaderPrice", "groupPeopleNumber", "groupSalesNumber"}) o.add(f, k.get(f));
            o.addProperty("openTime", open);
            o.addProperty("groupCountDownOpen", open - now); // the time left to the opening, as the row counts down and books it
            o.addProperty("nowTime", now);
            o.addProperty("isRemind", GroupRoutes.reminded(c.user, str(g, "sid")) ? 0 : 1); // 0: reminded already (the row's 开团提醒 off)
            all.add(o);
        }
        int size = Math.max(1, c.qi("pageSize", 10));
        int from = (Math.max(1, c.qi("pageIndex", 1)) - 1) * size;
        JsonArray part = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) part.add(all.get(i));
        return ok(part);
    }

    static final List<JsonObject> groups = new ArrayList<>(); // opened groups: groupBuyingSid, spuSid, members (userSids), endTime

    /** The running group buy of a goods, or null when it has not begun or has ended. */
    static JsonObject runningGroupBuy(String spuSid, long now) {
        return runningIn(arr(seed, "groupBuys"), spuSid, now);
    }

    /** The one of these group buys that runs for the goods now (with its endTime), or null. */
    static JsonObject runningIn(JsonArray groupBuys, String spuSid, long now) {
        for (JsonElement e : groupBuys) {
            JsonObject k = e.getAsJsonObject();
            long open = STARTED + (long) num(k, "openInHours") * HOUR, end = open + (long) num(k, "lastsHours") * HOUR;
            if (spuSid.equals(str(k, "spuSid")) && open <= now && now < end) {
                JsonObject r = k.deepCopy();
                r.addProperty("endTime", end);
                return r;
            }
        }
        return null;
    }

    /** Opens a (forwarded) group for the user on a running group buy; answers its sid. */
    static JsonElement createGroup(Call c) {
        String spuSid = c.var("spuSid");
        JsonObject k = runningGroupBuy(spuSid, System.currentTimeMillis());
        if (k == null) return fail(164003, "拼团活动已结束");
        return ok(new JsonPrimitive(openGroup(k, c.user)));
    }

    /** Opens a group on the running group buy k with the user as its leader; answers its sid. */
    static String openGroup(JsonObject k, JsonObject user) {
        JsonObject g = new JsonObject();
        g.addProperty("groupBuyingSid", "GB" + (1001 + groups.size()));
        for (String f : new String[]{"spuSid", "groupPeopleNumber", "groupPrice", "endTime"}) g.add(f, k.get(f));
        JsonArray members = new JsonArray();
        members.add(str(user, "userSid"));
        g.add("members", members);
        groups.add(g);
        return str(g, "groupBuyingSid");
    }

    /** Whether the group an order was placed for is led by the order's user (it opened it), not joined. */
    static boolean openedGroup(JsonObject order) {
        String sid = GroupRoutes.groupOf(order);
        for (JsonObject g : groups) {
            if (str(g, "groupBuyingSid").equals(sid)) return str(order, "userSid").equals(g.getAsJsonArray("members").get(0).getAsString());
        }
        return false;
    }

    /** A group's state: Success (full), Active (open, not full), Invalid (ended unfilled). */
    static String groupState(JsonObject g, long now) {
        return g.getAsJsonArray("members").size() >= num(g, "groupPeopleNumber") ? "Success" : num(g, "endTime") > now ? "Active" : "Invalid";
    }

    /** The user's groups by state: Active (open, not full), Success (full), Invalid (ended unfilled). */
    static JsonElement myGroups(Call c) {
        String type = c.q("groupUserTypeEnum");
        long now = System.currentTimeMillis();
        JsonArray all = new JsonArray();
        for (JsonObject g : groups) {
            JsonArray members = g.getAsJsonArray("members");
            if (!members.contains(new JsonPrimitive(str(c.user, "userSid")))) continue;
            long left = (long) num(g, "endTime") - now;
            String state = groupState(g, now);
            if (!state.equals(type)) continue;
            JsonObject goods = goodsBy(str(g, "spuSid"));
            JsonObject o = new JsonObject();
            o.add("groupBuyingSid", g.get("groupBuyingSid"));
            o.add("spuSid", g.get("spuSid"));
            o.add("spuName", goods.get("title"));
            o.add("spuImg", goods.get("mainImagePath"));
            o.add("groupPrice", g.get("groupPrice"));
            o.add("groupPeopleNumber", g.get("groupPeopleNumber"));
            o.addProperty("needPeopleNumber", (int) num(g, "groupPeopleNumber") - members.size());
            o.addProperty("remainingTimestamp", String.valueOf(Math.max(0, left)));
            o.addProperty("forward", true);
            o.addProperty("groupStyle", "Common");
            o.addProperty("state", state);
            all.add(o);
        }
        return page(all, c);
    }
}
