package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.BackendServer.Auth;
import static server.BackendServer.Call;
import static server.BackendServer.NOT_FOUND;
import static server.BackendServer.arr;
import static server.BackendServer.fail;
import static server.BackendServer.num;
import static server.BackendServer.nz;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.page;
import static server.BackendServer.route;
import static server.BackendServer.seed;
import static server.BackendServer.str;
import static server.BackendServer.userBy;

/**
 * Endpoints of the group-buy detail screens inside BackendServer, answered from the in-memory seed state:
 * the goods of a group buy with its group price and time left, the open groups of a goods one can join,
 * the goods' specifications and SKUs, and one group of "my group buys". Groups live in MallRoutes.groups
 * (opened from the app there); the groups other people opened before are seed key "groupOpen", which also holds
 * the customer-acquisition ("GetCustomer") group buys: a user may lead up to openCountSame groups of one at once.
 */
final class GroupRoutes {

    private GroupRoutes() {
    }

    /** transactionId of a group order -> the group it opened or joined (the pay answer names it). */
    static final Map<String, String> groupOfTransaction = new HashMap<>();
    /** "userSid|spuSid": the coming group buys a user asked to be reminded of (开团提醒). */
    static final Set<String> reminders = new HashSet<>();

    static void register() {
        MallRoutes.groups.removeIf(g -> g.has("seeded"));
        groupOfTransaction.clear();
        reminders.clear();
        long now = System.currentTimeMillis();
        for (JsonElement e : arr(obj(seed, "groupOpen"), "groups")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            JsonObject k = runningGroupBuy(str(g, "spuSid"), now);
            if (k == null) continue;
            g.add("groupPeopleNumber", k.get("groupPeopleNumber"));
            g.add("groupPrice", k.get("groupPrice"));
            g.addProperty("endTime", now + (long) (num(g, "endsInHours") * MallRoutes.HOUR));
            g.addProperty("seeded", true);
            MallRoutes.groups.add(g);
        }

        route("GET", "spu/client/app/{sid}", Auth.OPTIONAL, GroupRoutes::goodsDetail);
        route("GET", "sku/mobile/dicts/{spuSid}", Auth.OPTIONAL, GroupRoutes::skuDicts);
        route("GET", "sku/mobile/{skuSid}", Auth.OPTIONAL, GroupRoutes::skuDetail);
        route("GET", "promote/group/mobile/group/ongoing/{spuSid}", Auth.OPTIONAL, GroupRoutes::openGroups);
        route("GET", "promote/group/mobile/group/user/spu", Auth.USER, GroupRoutes::myGroup);
        route("GET", "product/order/group-user-info-page/{groupBuyingSid}", Auth.USER, GroupRoutes::groupPeople);
        route("POST", "promote/group/mobile/open/check", Auth.USER, GroupRoutes::openCheck);
        route("POST", "promote/group/mobile/forward/create2", Auth.USER, GroupRoutes::createCustomerGroup);
        // the group-buy list's banner (one per running group buy) and a goods' group-buy reminder state
        route("GET", "mall/groupbuy", Auth.OPTIONAL, GroupRoutes::banners);
        route("GET", "promote/group/mobile/spu/user/remind-state", Auth.OPTIONAL, GroupRoutes::remindState);
        route("GET", "promote/group/mobile/spu/remind", Auth.USER, GroupRoutes::remind);
    }

    /** ?spuSid: the user is reminded of the goods' coming group buy; answers the words the app shows (when it opens). */
    static JsonElement remind(Call c) {
        for (JsonElement e : arr(seed, "groupBuys")) {
            JsonObject k = e.getAsJsonObject();
            long open = opens(k);
            if (!nz(c.q("spuSid")).equals(str(k, "spuSid")) || open <= System.currentTimeMillis()) continue;
            reminders.add(str(c.user, "userSid") + "|" + c.q("spuSid"));
            return ok(new JsonPrimitive(str(MallRoutes.goodsBy(c.q("spuSid")), "title") + " 的拼团将于 "
                    + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(open)) + " 开始"));
        }
        return fail(NOT_FOUND, "no coming group buy of this goods");
    }

    /** Whether the user asked to be reminded of the goods' coming group buy. */
    static boolean reminded(JsonObject user, String spuSid) {
        return user != null && reminders.contains(str(user, "userSid") + "|" + spuSid);
    }

    /** The group-buy home: a banner of each running group buy's goods, at the seed banners' interval. */
    static JsonElement banners(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(seed, "groupBuys")) {
            JsonObject g = MallRoutes.goodsBy(str(e.getAsJsonObject(), "spuSid"));
            if (g == null || !MallRoutes.ONLINE.equals(str(g, "state")) || runningGroupBuy(str(g, "sid"), System.currentTimeMillis()) == null) continue;
            JsonObject b = new JsonObject();
            b.addProperty("sid", "GB-" + str(g, "sid"));
            b.addProperty("type", "Prodcut");
            b.add("title", g.get("title"));
            b.add("businessSid", g.get("sid"));
            b.add("imagePath", g.get("mainImagePath"));
            b.addProperty("rank", list.size() + 1);
            list.add(b);
        }
        JsonObject banner = new JsonObject();
        banner.add("intervalTime", obj(seed, "banners").get("intervalTime"));
        banner.add("banners", list);
        JsonObject d = new JsonObject();
        d.add("banner", banner);
        return ok(d);
    }

    /** ?spuSid: 1 while the goods' group buy is still to come (a reminder may be booked), -1 when none is coming. */
    static JsonElement remindState(Call c) {
        if (MallRoutes.goodsBy(c.q("spuSid")) == null) return fail(NOT_FOUND, "goods not found");
        long now = System.currentTimeMillis();
        for (JsonElement e : arr(seed, "groupBuys")) {
            JsonObject k = e.getAsJsonObject();
            if (c.q("spuSid").equals(str(k, "spuSid")) && opens(k) > now) return ok(new JsonPrimitive(1));
        }
        return ok(new JsonPrimitive(-1));
    }

    /** When a seed group buy opens: its openInHours after the server's start. */
    static long opens(JsonObject k) {
        return MallRoutes.STARTED + (long) (num(k, "openInHours") * MallRoutes.HOUR);
    }

    /** The running group buy of a goods (MallRoutes' seed, else the GetCustomer ones of "groupOpen"), or null. */
    static JsonObject runningGroupBuy(String spuSid, long now) {
        JsonObject k = MallRoutes.runningGroupBuy(spuSid, now);
        return k != null ? k : MallRoutes.runningIn(arr(obj(seed, "groupOpen"), "groupBuys"), spuSid, now);
    }

    static String styleOf(JsonObject groupBuy) {
        return groupBuy != null && groupBuy.has("groupStyle") ? str(groupBuy, "groupStyle") : "Common";
    }

    /** The groups the user leads on a goods that are open and not full. */
    static int leading(String userSid, String spuSid, long now) {
        int n = 0;
        for (JsonObject g : MallRoutes.groups) {
            JsonArray members = g.getAsJsonArray("members");
            if (spuSid.equals(str(g, "spuSid")) && userSid.equals(members.get(0).getAsString()) && "Active".equals(MallRoutes.groupState(g, now))) n++;
        }
        return n;
    }

    /** CustomerCountBean for {spuSid}: the user's running groups of the goods, the group buy's limit, whether one more may open. */
    static JsonElement openCheck(Call c) {
        long now = System.currentTimeMillis();
        JsonObject k = runningGroupBuy(String.valueOf(c.b("spuSid")), now);
        if (k == null) return fail(164003, "拼团活动已结束");
        int active = leading(str(c.user, "userSid"), c.b("spuSid"), now);
        JsonObject d = new JsonObject();
        d.addProperty("activeCount", active);
        d.add("openCountSame", k.get("openCountSame"));
        d.addProperty("canOpen", active < num(k, "openCountSame"));
        return ok(d);
    }

    /** {spuSid, skuSid}: the user opens a GetCustomer group whose members pay for themselves; answers its sid. */
    static JsonElement createCustomerGroup(Call c) {
        long now = System.currentTimeMillis();
        JsonObject k = runningGroupBuy(String.valueOf(c.b("spuSid")), now);
        if (k == null) return fail(164003, "拼团活动已结束");
        if (leading(str(c.user, "userSid"), c.b("spuSid"), now) >= num(k, "openCountSame")) return fail(164007, "当前活动最多可同时开" + str(k, "openCountSame") + "个团");
        return ok(new JsonPrimitive(MallRoutes.openGroup(k, c.user)));
    }

    /** A goods with its state (Online, Stockout or Offline, with its name and whether it may go in the cart) and its running group buy: price, size, stock and the milliseconds left (groupType 5). */
    static JsonElement goodsDetail(Call c) {
        JsonObject g = MallRoutes.goodsBy(c.var("sid"));
        if (g == null) return fail(NOT_FOUND, "goods not found");
        long now = System.currentTimeMillis();
        JsonObject k = runningGroupBuy(str(g, "sid"), now);
        int stock = MallRoutes.stockOf(g);
        JsonObject d = new JsonObject();
        for (String f : new String[]{"sid", "title", "subTitle", "type", "version", "mainImagePath", "sellingPrice", "memberPrice", "employeePrice"}) {
            d.add(f, g.get(f));
        }
        d.add("miniImagePath", g.get("mainImagePath"));
        JsonArray images = new JsonArray();
        for (JsonElement e : arr(g, "spuImages")) images.add(e.getAsJsonObject().get("imagePath"));
        d.add("spuImagesPath", images);
        // the older words its readers compare (GoodsDetailActivity, CollageDetailActivity, SubGoodsFragment, AuthorGoodsMainFragment)
        String state = !MallRoutes.ONLINE.equals(str(g, "state")) ? "Offline" : stock > 0 ? "Online" : "Stockout";
        d.addProperty("state", state);
        d.addProperty("stateName", state.equals("Online") ? "在售" : state.equals("Stockout") ? "已售罄" : "已下架");
        d.add("isAllowInCart", g.get("isAllowInCart"));
        d.addProperty("inventory", stock);
        d.addProperty("groupDisplayOriginal", 1);
        d.addProperty("groupInventory", k == null ? 0 : stock);
        if (k != null) {
            d.addProperty("groupStyle", styleOf(k));
            d.addProperty("groupType", 5);
            for (String f : new String[]{"groupPrice", "groupHeaderPrice", "groupPeopleNumber", "groupSalesNumber"}) d.add(f, k.get(f));
            d.addProperty("groupCountDownOpen", String.valueOf((long) num(k, "endTime") - now));
        }
        return ok(d);
    }

    /** The goods' specification values and which SKU each combination is ("sid|sid" in specification order). */
    static JsonElement skuDicts(Call c) {
        JsonObject g = MallRoutes.goodsBy(c.var("spuSid"));
        if (g == null) return fail(NOT_FOUND, "goods not found");
        boolean grouping = runningGroupBuy(str(g, "sid"), System.currentTimeMillis()) != null;
        JsonArray dicts = new JsonArray();
        for (JsonElement e : arr(g, "specifics")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject d = new JsonObject();
            d.add("sid", s.get("sid"));
            d.add("attValue", s.get("value"));
            JsonArray children = new JsonArray();
            for (JsonElement ce : arr(s, "children")) {
                JsonObject ch = new JsonObject();
                ch.add("sid", ce.getAsJsonObject().get("sid"));
                ch.add("attValue", ce.getAsJsonObject().get("value"));
                children.add(ch);
            }
            d.add("children", children);
            dicts.add(d);
        }
        JsonArray skus = new JsonArray();
        for (JsonElement e : arr(g, "skus")) {
            JsonObject k = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("skuSid", k.get("skuSid"));
            o.add("orderDictSidStr", k.get("specificCode"));
            o.addProperty("sell", num(k, "inventoryCount") > 0);
            o.addProperty("groupSell", grouping && num(k, "inventoryCount") > 0);
            skus.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("spuDictVOS", dicts);
        d.add("dictIdsSkuVOS", skus);
        d.addProperty("inventory", MallRoutes.stockOf(g));
        return ok(d);
    }

    /** One SKU's prices and stock; the group price while its goods' group buy runs. */
    static JsonElement skuDetail(Call c) {
        JsonObject[] found = MallRoutes.skuBy(c.var("skuSid"));
        if (found == null) return fail(NOT_FOUND, "sku not found");
        JsonObject g = found[0], k = found[1];
        JsonObject group = runningGroupBuy(str(g, "sid"), System.currentTimeMillis());
        JsonObject d = new JsonObject();
        d.add("sid", k.get("skuSid"));
        d.add("spuSid", g.get("sid"));
        d.add("version", g.get("version"));
        d.add("inventoryCount", k.get("inventoryCount"));
        d.add("sellPriceValue", k.get("sellingPrice"));
        d.add("regularPriceValue", k.get("marketSellingPrice"));
        d.add("memberPriceValue", k.get("memberPrice"));
        d.add("emplyeePriceValue", k.get("employeePrice"));
        if (group != null) {
            d.add("groupSellPrice", group.get("groupPrice"));
            d.add("groupInventoryNumber", k.get("inventoryCount"));
        }
        return ok(d);
    }

    /** The goods' groups one can still join (open and not full), each with its members, the places and time left. */
    static JsonElement openGroups(Call c) {
        String me = c.user == null ? null : str(c.user, "userSid");
        long now = System.currentTimeMillis();
        JsonArray vos = new JsonArray();
        for (JsonObject g : MallRoutes.groups) {
            JsonArray members = g.getAsJsonArray("members");
            int need = (int) num(g, "groupPeopleNumber") - members.size();
            long left = (long) num(g, "endTime") - now;
            if (!c.var("spuSid").equals(str(g, "spuSid")) || need <= 0 || left <= 0) continue;
            JsonObject m = new JsonObject();
            m.add("groupBuyingSid", g.get("groupBuyingSid"));
            m.add("spuSid", g.get("spuSid"));
            m.add("groupPeopleNumber", g.get("groupPeopleNumber"));
            m.addProperty("groupStyle", styleOf(runningGroupBuy(str(g, "spuSid"), now)));
            m.addProperty("needPeopleNumber", need);
            m.addProperty("remainingTimestamp", String.valueOf(left));
            m.add("userSid", members.get(0));
            m.addProperty("joined", me != null && members.contains(new JsonPrimitive(me)));
            m.add("users", people(members));
            vos.add(m);
        }
        JsonObject d = new JsonObject();
        d.addProperty("addPeopleNumber", vos.size());
        d.add("vos", vos);
        return ok(d);
    }

    /** One group of the user's: its goods, members (the first is the leader), state and time left; how many of which spec the order bought. */
    static JsonElement myGroup(Call c) {
        JsonObject g = null;
        for (JsonObject o : MallRoutes.groups) if (String.valueOf(c.q("groupBuyingSid")).equals(str(o, "groupBuyingSid"))) g = o;
        if (g == null) return fail(NOT_FOUND, "group not found");
        JsonObject goods = MallRoutes.goodsBy(str(g, "spuSid"));
        JsonArray members = g.getAsJsonArray("members");
        boolean full = members.size() >= num(g, "groupPeopleNumber");
        long left = (long) num(g, "endTime") - System.currentTimeMillis();
        JsonObject d = new JsonObject();
        d.add("groupBuyingSid", g.get("groupBuyingSid"));
        d.add("spuSid", g.get("spuSid"));
        d.add("spuName", goods.get("title"));
        d.add("spuImg", goods.get("mainImagePath"));
        d.add("sellPrice", goods.get("sellingPrice"));
        d.add("groupPrice", g.get("groupPrice"));
        d.add("groupMemberPrice", g.get("groupPrice"));
        d.add("groupPeopleNumber", g.get("groupPeopleNumber"));
        d.addProperty("needPeopleNumber", Math.max(0, (int) num(g, "groupPeopleNumber") - members.size()));
        JsonObject line = orderLine(c, str(g, "groupBuyingSid"), str(g, "spuSid"));
        d.addProperty("number", line == null ? 1 : (int) num(line, "number"));
        if (line != null) d.add("specifics", line.get("attrCode"));
        d.addProperty("groupStyle", styleOf(runningGroupBuy(str(g, "spuSid"), System.currentTimeMillis())));
        d.addProperty("state", full ? "Success" : left > 0 ? "Active" : "Invalid");
        d.addProperty("remainingTimestamp", String.valueOf(Math.max(0, left)));
        d.addProperty("commander", members.get(0).getAsString().equals(str(c.user, "userSid")));
        d.add("groupBuyingSimpleUserVOS", people(members));
        return ok(d);
    }

    /**
     * The goods' line in the user's orders of ?orderId (the success page sends the transaction id the order was paid by);
     * when that names none of them (my group's detail sends the goods' spuSid), the user's own order in the group; or null.
     */
    static JsonObject orderLine(Call c, String groupSid, String spuSid) {
        List<JsonObject> orders = OrderRoutes.ordersToPay(c, c.q("orderId"));
        if (orders.isEmpty()) {
            for (JsonObject o : MallRoutes.orders) if (str(c.user, "userSid").equals(str(o, "userSid")) && groupSid.equals(groupOf(o))) orders.add(o);
        }
        for (JsonObject o : orders) {
            for (JsonElement e : arr(o, "spus")) if (spuSid.equals(str(e.getAsJsonObject(), "spuSid"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** One page of a group's members (the member list of my group), leader first, each with the consignee of its order in that group. */
    static JsonElement groupPeople(Call c) {
        JsonArray all = new JsonArray();
        for (JsonObject g : MallRoutes.groups) {
            if (!c.var("groupBuyingSid").equals(str(g, "groupBuyingSid"))) continue;
            for (JsonElement e : people(g.getAsJsonArray("members"))) {
                JsonObject p = e.getAsJsonObject(), u = userBy("userSid", str(p, "sid"));
                JsonObject o = new JsonObject();
                o.add("nickname", u != null && u.has("nickname") ? u.get("nickname") : p.get("userName"));
                o.add("name", p.get("userName"));
                o.add("avatarUrl", p.get("avatarUrl"));
                for (JsonObject order : MallRoutes.orders) { // the member's order in this group: to whom and where it goes
                    if (!str(p, "sid").equals(str(order, "userSid")) || !str(g, "groupBuyingSid").equals(groupOf(order))) continue;
                    for (String k : new String[]{"name", "phone", "areaSid"}) o.add(k, order.get(k));
                    o.add("fullAddress", order.get("address")); // the confirm order sends the area's name and the address as one
                    String area = nz(str(order, "mergerName")), whole = nz(str(order, "address"));
                    o.addProperty("address", whole.startsWith(area) ? whole.substring(area.length()) : whole); // the street alone
                    o.addProperty("userType", 1); // a member with an order: its contact shows (GroupPeopleAdapter)
                }
                all.add(o);
            }
        }
        return page(all, c);
    }

    /**
     * For MallRoutes' pre-order of a join (body groupBuying and groupBuyingSid, as the group detail sends it):
     * the refusal when the group has ended or is full, else null.
     */
    static JsonObject joinRefusal(JsonObject body) {
        String sid = str(body, "groupBuyingSid");
        if (!"true".equals(str(body, "groupBuying")) || sid == null) return null;
        for (JsonObject g : MallRoutes.groups) {
            if (!sid.equals(str(g, "groupBuyingSid"))) continue;
            if (num(g, "endTime") <= System.currentTimeMillis()) break;
            return g.getAsJsonArray("members").size() >= num(g, "groupPeopleNumber") ? fail(164005, "该团已满员") : null;
        }
        return fail(164003, "拼团活动已结束");
    }

    /**
     * For MallRoutes' order of a join: the user becomes a member of the group, which the order's transaction keeps.
     * A group order that names no group opens one on the goods' running group buy, led by the user.
     */
    static void join(JsonObject body, JsonObject user) {
        JsonArray spus = arr(MallRoutes.firstOrder(body), "spus");
        if ("true".equals(str(body, "groupBuying")) && nz(str(body, "groupBuyingSid")).isEmpty() && spus.size() > 0) {
            JsonObject k = runningGroupBuy(nz(str(spus.get(0).getAsJsonObject(), "spuSid")), System.currentTimeMillis());
            if (k != null) body.addProperty("groupBuyingSid", MallRoutes.openGroup(k, user));
        }
        for (JsonObject g : MallRoutes.groups) {
            JsonArray members = g.getAsJsonArray("members");
            JsonPrimitive me = new JsonPrimitive(str(user, "userSid"));
            if (!String.valueOf(str(body, "groupBuyingSid")).equals(str(g, "groupBuyingSid"))) continue;
            if (!members.contains(me)) members.add(me);
            if (body.has("transactionId")) groupOfTransaction.put(str(body, "transactionId"), str(g, "groupBuyingSid"));
        }
    }

    /** For the pay answer: the group an order was placed for (opened or joined), else null. */
    static String groupOf(JsonObject order) {
        return groupOfTransaction.get(str(order, "transactionId"));
    }

    /** The members' names and avatars (app users, else the seed's people), the first marked leader. */
    static JsonArray people(JsonArray userSids) {
        JsonArray out = new JsonArray();
        for (JsonElement e : userSids) {
            String sid = e.getAsString();
            JsonObject u = userBy("userSid", sid);
            if (u == null) {
                for (JsonElement p : arr(obj(seed, "groupOpen"), "people")) {
                    if (sid.equals(str(p.getAsJsonObject(), "userSid"))) u = p.getAsJsonObject();
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("sid", sid);
            o.add("userName", u == null ? null : u.get("name"));
            o.add("avatarUrl", u == null ? null : u.get("avatar"));
            o.addProperty("commander", out.size() == 0);
            out.add(o);
        }
        return out;
    }
}
