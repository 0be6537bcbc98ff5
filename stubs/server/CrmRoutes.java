package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.BackendServer.Auth;
import static server.BackendServer.BAD_REQUEST;
import static server.BackendServer.Call;
import static server.BackendServer.NOT_FOUND;
import static server.BackendServer.arr;
import static server.BackendServer.fail;
import static server.BackendServer.num;
import static server.BackendServer.nz;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.route;
import static server.BackendServer.seed;
import static server.BackendServer.str;

/**
 * Endpoints of the customer and clue screens (CRM) and the chat's goods, coupon and clue messages inside BackendServer, answered from the in-memory seed state.
 * Seed key "crm": customers (each owned by an employee, ownerSid; parentId = the customer who passed the share on; bought when boughtTime is set),
 * their delivery addresses (by openId) and their views of shared goods and articles ("views", kind goods / article).
 */
final class CrmRoutes {

    /** Rows per page of the customer lists (the screens send only pageIndex). */
    static final int PAGE = 10;

    static final Map<String, String> noteNames = new HashMap<>(); // ownerSid/userId -> note name

    private CrmRoutes() {
    }

    static void register() {
        noteNames.clear();
        route("GET", "mini/link/statistics/boughtCustomers", Auth.USER, c -> customers(c, true));
        route("GET", "mini/link/statistics/unBoughtCustomers", Auth.USER, c -> customers(c, false));
        route("GET", "mini/link/statistics/address", Auth.USER, CrmRoutes::addresses);
        route("GET", "mini/link/statistics/getGoodsAndArticleCount", Auth.USER, CrmRoutes::goodsArticleCount);
        route("GET", "mini/link/statistics/getDynamicByCustomerId", Auth.USER, CrmRoutes::dynamics);
        route("GET", "mini/link/statistics/connections", Auth.USER, CrmRoutes::connections);
        route("GET", "mini/link/statistics/sonCustomers", Auth.USER, CrmRoutes::sonCustomers);
        // share clues: who opened the goods and articles the employee shared
        route("GET", "mini/link/statistics/goodsClue", Auth.USER, CrmRoutes::goodsClues);
        route("GET", "mini/link/statistics/listClueDetail", Auth.USER, CrmRoutes::goodsClueDetail);
        route("GET", "mini/link/statistics/countMyShare", Auth.USER, CrmRoutes::myShareCount);
        route("POST", "sharing/statistics/getShareOverview", Auth.USER, CrmRoutes::articleShares);
        route("POST", "sharing/statistics/getShareDetails", Auth.USER, CrmRoutes::articleReaders);
        route("POST", "sharing/statistics/getClientViewDetails", Auth.USER, CrmRoutes::readerArticles);
        // a won customer's detail (opened from the chat), behaviour, addresses and note name
        route("GET", "explosion/v2/share/source/winCustomer", Auth.USER, CrmRoutes::winCustomer);
        route("GET", "explosion/v2/share/winCustomer/behaviorData", Auth.USER, CrmRoutes::behavior);
        route("GET", "crm/address/customer/address", Auth.USER, CrmRoutes::customerAddresses);
        route("POST", "explosion/v2/share/customer/noteName", Auth.USER, CrmRoutes::noteName);
        // a clue's detail (opened from the chat): what the visitor did with the employee's shares
        route("GET", "explosion/v2/share/userClue/dynamic", Auth.USER, CrmRoutes::clueDynamic);
    }

    static JsonObject crm() {
        JsonObject o = obj(seed, "crm");
        return o == null ? new JsonObject() : o;
    }

    static String me(Call c) {
        return str(c.user, "userSid");
    }

    /** The signed-in employee's customers (bought or not), newest activity first. */
    static List<JsonObject> own(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(crm(), "customers")) {
            JsonObject o = e.getAsJsonObject();
            if (me(c).equals(str(o, "ownerSid"))) list.add(o);
        }
        list.sort(Comparator.comparing((JsonObject o) -> nz(str(o, "updatedTime"))).reversed());
        return list;
    }

    static JsonObject customer(Call c, String customerId) {
        for (JsonObject o : own(c)) if (nz(customerId).equals(str(o, "customerId"))) return o;
        return null;
    }

    static JsonObject page(List<JsonObject> all, Call c) {
        int index = Math.max(1, c.qi("pageIndex", 1));
        JsonArray part = new JsonArray();
        for (int i = (index - 1) * PAGE; i < Math.min(all.size(), index * PAGE); i++) part.add(all.get(i).deepCopy());
        return ok(part);
    }

    static JsonElement customers(Call c, boolean bought) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : own(c)) if (nz(str(o, "boughtTime")).isEmpty() != bought) list.add(o);
        return page(list, c);
    }

    /** The delivery addresses of the employee's customer with ?openId. */
    static JsonElement addresses(Call c) {
        JsonObject cu = null;
        for (JsonObject o : own(c)) if (nz(c.q("openId")).equals(str(o, "openId"))) cu = o;
        JsonArray list = new JsonArray();
        if (cu != null) {
            for (JsonElement e : arr(crm(), "addresses")) {
                if (str(cu, "openId").equals(str(e.getAsJsonObject(), "openId"))) list.add(e.deepCopy());
            }
        }
        return ok(list);
    }

    /** The employee's customer or visitor with this openId. */
    static JsonObject byOpenId(Call c, String openId) {
        for (JsonObject o : own(c)) if (openId != null && openId.equals(str(o, "openId"))) return o;
        return null;
    }

    /** ?openId&pageIndex: the visitor's views of the employee's shares, newest first, as timeline rows (商品 / 文章). */
    static JsonElement clueDynamic(Call c) {
        JsonObject rec = byOpenId(c, c.q("openId"));
        if (rec == null) return fail(NOT_FOUND, "no such clue");
        JsonArray rows = new JsonArray();
        for (JsonObject v : viewsOf(c, str(rec, "customerId"))) {
            boolean goods = "goods".equals(str(v, "kind"));
            JsonObject d = new JsonObject();
            d.addProperty("clueType", goods ? "商品" : "文章");
            d.addProperty("clueTitle", str(v, "title"));
            d.addProperty("clueId", goods ? str(v, "spuId") : str(v, "linkId"));
            d.addProperty("zxclueId", goods ? null : str(v, "articleId"));
            d.addProperty("browsingDuration", str(v, "readTime"));
            d.addProperty("createdTime", str(v, "time"));
            rows.add(d);
        }
        return BackendServer.page(rows, c);
    }

    static List<JsonObject> viewsOf(Call c, String customerId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(crm(), "views")) {
            JsonObject v = e.getAsJsonObject();
            if (me(c).equals(str(v, "ownerSid")) && (customerId == null || customerId.equals(str(v, "customerId")))) list.add(v);
        }
        list.sort(Comparator.comparing((JsonObject o) -> nz(str(o, "time"))).reversed());
        return list;
    }

    /** How many different goods and articles of the employee's shares the customer opened. */
    static JsonElement goodsArticleCount(Call c) {
        if (customer(c, c.q("customerId")) == null) return fail(NOT_FOUND, "no such customer");
        Set<String> goods = new LinkedHashSet<>();
        Set<String> articles = new LinkedHashSet<>();
        for (JsonObject v : viewsOf(c, c.q("customerId"))) {
            if ("goods".equals(str(v, "kind"))) goods.add(str(v, "spuId"));
            else articles.add(str(v, "articleId"));
        }
        JsonObject d = new JsonObject();
        d.addProperty("spuCount", goods.size());
        d.addProperty("articleCount", articles.size());
        return ok(d);
    }

    /** The customer's views, newest first: what was opened, and whether it was shared on or bought. */
    static JsonElement dynamics(Call c) {
        if (customer(c, c.q("customerId")) == null) return fail(NOT_FOUND, "no such customer");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : viewsOf(c, c.q("customerId"))) {
            JsonObject d = new JsonObject();
            d.addProperty("type", "goods".equals(str(v, "kind")) ? 1 : 2);
            d.addProperty("showTitle", str(v, "title"));
            d.addProperty("createdTime", str(v, "time"));
            d.addProperty("shareCount", String.valueOf((int) num(v, "shared")));
            d.addProperty("buyCount", String.valueOf((int) num(v, "bought")));
            rows.add(d);
        }
        return page(rows, c);
    }

    /** The chain of shares that brought the customer: the first customer reached, then each one passing it on, ending with the customer. */
    static JsonElement connections(Call c) {
        JsonObject cu = customer(c, c.q("customerId"));
        if (cu == null) return fail(NOT_FOUND, "no such customer");
        List<JsonObject> chain = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject o = cu; o != null && seen.add(str(o, "customerId")); o = customer(c, str(o, "parentId"))) {
            JsonObject d = new JsonObject();
            d.addProperty("nickName", str(o, "nickName"));
            d.addProperty("headImgUrl", str(o, "headImgUrl"));
            chain.add(0, d);
        }
        JsonArray list = new JsonArray();
        chain.forEach(list::add);
        return ok(list);
    }

    /** The customers this customer passed the share on to. */
    static JsonElement sonCustomers(Call c) {
        if (c.q("customerId") == null) return fail(BAD_REQUEST, "customerId is required");
        JsonArray list = new JsonArray();
        for (JsonObject o : own(c)) if (c.q("customerId").equals(str(o, "parentId"))) list.add(o.deepCopy());
        return ok(list);
    }

    // ---- share clues ----

    static JsonObject goods(String spuId) {
        for (JsonElement e : arr(seed, "goods")) if (nz(spuId).equals(str(e.getAsJsonObject(), "sid"))) return e.getAsJsonObject();
        return new JsonObject();
    }

    static int sum(List<JsonObject> views, String key) {
        int n = 0;
        for (JsonObject v : views) n += (int) num(v, key);
        return n;
    }

    static List<JsonObject> where(List<JsonObject> views, String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : views) if (nz(value).equals(str(v, key))) list.add(v);
        return list;
    }

    /** Views by the customers the given one passed the share on to. */
    static List<JsonObject> byChildren(Call c, List<JsonObject> views, String customerId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : views) {
            JsonObject cu = customer(c, str(v, "customerId"));
            if (cu != null && customerId.equals(str(cu, "parentId"))) list.add(v);
        }
        return list;
    }

    /** One row per shared goods: its views, shares on and purchases, latest first. */
    static JsonElement goodsClues(Call c) {
        Map<String, List<JsonObject>> bySpu = new LinkedHashMap<>();
        for (JsonObject v : viewsOf(c, null)) {
            if ("goods".equals(str(v, "kind"))) bySpu.computeIfAbsent(str(v, "spuId"), k -> new ArrayList<>()).add(v);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : bySpu.entrySet()) {
            JsonObject g = goods(e.getKey());
            JsonObject d = new JsonObject();
            d.addProperty("id", e.getKey());
            d.addProperty("spuId", e.getKey());
            d.addProperty("spuSid", e.getKey());
            d.addProperty("goodsTitle", str(e.getValue().get(0), "title"));
            d.addProperty("mainimage", str(g, "mainImagePath"));
            d.addProperty("createdTime", str(e.getValue().get(0), "time"));
            d.addProperty("sharerId", me(c));
            d.addProperty("countView", String.valueOf(e.getValue().size()));
            d.addProperty("countShare", String.valueOf(sum(e.getValue(), "shared")));
            d.addProperty("countBuy", String.valueOf(sum(e.getValue(), "bought")));
            rows.add(d);
        }
        return page(rows, c);
    }

    /** The visitors of one shared goods: what each did, and what those they passed it on to did. */
    static JsonElement goodsClueDetail(Call c) {
        if (c.q("spuId") == null) return fail(BAD_REQUEST, "spuId is required");
        List<JsonObject> views = where(viewsOf(c, null), "spuId", c.q("spuId"));
        Map<String, List<JsonObject>> byCustomer = new LinkedHashMap<>();
        for (JsonObject v : views) byCustomer.computeIfAbsent(str(v, "customerId"), k -> new ArrayList<>()).add(v);
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byCustomer.entrySet()) {
            JsonObject cu = customer(c, e.getKey());
            List<JsonObject> children = byChildren(c, views, e.getKey());
            JsonObject d = new JsonObject();
            d.addProperty("nickName", str(cu, "nickName"));
            d.addProperty("headImgUrl", str(cu, "headImgUrl"));
            d.addProperty("createdTime", str(e.getValue().get(0), "time"));
            d.addProperty("countView", e.getValue().size());
            d.addProperty("countShare", sum(e.getValue(), "shared"));
            d.addProperty("countBuy", sum(e.getValue(), "bought"));
            d.addProperty("countViewd", children.size());
            d.addProperty("countShared", sum(children, "shared"));
            d.addProperty("countBought", sum(children, "bought"));
            rows.add(d);
        }
        return page(rows, c);
    }

    static JsonElement myShareCount(Call c) {
        int n = 0;
        for (JsonElement e : arr(crm(), "myShares")) {
            JsonObject s = e.getAsJsonObject();
            if (me(c).equals(str(s, "ownerSid")) && nz(c.q("spuId")).equals(str(s, "spuId"))) n += (int) num(s, "count");
        }
        JsonObject d = new JsonObject();
        d.addProperty("shareCount", n);
        return ok(d);
    }

    /** Rows after the one with linkId "after" (all when it is null or unknown). */
    static List<JsonObject> after(List<JsonObject> rows, String key, String after) {
        for (int i = 0; after != null && i < rows.size(); i++) {
            if (after.equals(str(rows.get(i), key))) return rows.subList(i + 1, rows.size());
        }
        return rows;
    }

    static JsonObject fetched(String key, List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        rows.stream().limit(PAGE).forEach(list::add);
        JsonObject d = new JsonObject();
        d.addProperty("fetchSize", list.size());
        d.add(key, list);
        return d;
    }

    static JsonObject article(String articleId) {
        for (JsonElement e : arr(HomeRoutes.home(), "articles")) {
            if (nz(articleId).equals(str(e.getAsJsonObject(), "contentId"))) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    static List<JsonObject> ownArticleShares(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(crm(), "articleShares")) {
            if (me(c).equals(str(e.getAsJsonObject(), "ownerSid"))) list.add(e.getAsJsonObject());
        }
        list.sort(Comparator.comparing((JsonObject o) -> nz(str(o, "shareTime"))).reversed());
        return list;
    }

    /** The employee's shared articles, newest first, after ?lastLinkId: how often each was read and shared on. */
    static JsonElement articleShares(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : ownArticleShares(c)) {
            List<JsonObject> views = where(viewsOf(c, null), "linkId", str(s, "linkId"));
            JsonObject a = article(str(s, "articleId"));
            JsonObject d = new JsonObject();
            d.addProperty("articleId", (int) num(s, "articleId"));
            d.addProperty("articleName", str(a, "title"));
            d.addProperty("articleImgUrl", str(a, "titleImg"));
            d.addProperty("linkId", str(s, "linkId"));
            d.addProperty("shareTime", str(s, "shareTime"));
            d.addProperty("readCount", String.valueOf(views.size()));
            d.addProperty("shareCount", String.valueOf(sum(views, "shared")));
            rows.add(d);
        }
        return ok(fetched("shareOverviews", after(rows, "linkId", c.b("lastLinkId"))));
    }

    static long millis(String time) {
        return LocalDateTime.parse(time, HomeRoutes.TIME).toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    /** The readers of one shared article (linkId), latest first, opened before previousOpenTimeInMill, and how often it was passed on. */
    static JsonElement articleReaders(Call c) {
        if (c.b("linkId") == null) return fail(BAD_REQUEST, "linkId is required");
        List<JsonObject> views = where(viewsOf(c, null), "linkId", c.b("linkId"));
        Map<String, List<JsonObject>> byCustomer = new LinkedHashMap<>();
        for (JsonObject v : views) byCustomer.computeIfAbsent(str(v, "customerId"), k -> new ArrayList<>()).add(v);
        long before = nz(c.b("previousOpenTimeInMill")).isEmpty() ? Long.MAX_VALUE : (long) num(c.obj(), "previousOpenTimeInMill");
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byCustomer.entrySet()) {
            JsonObject cu = customer(c, e.getKey());
            List<JsonObject> children = byChildren(c, views, e.getKey());
            String last = str(e.getValue().get(0), "time");
            if (millis(last) >= before) continue;
            JsonObject d = new JsonObject();
            d.addProperty("unionId", str(cu, "unionId"));
            d.addProperty("photoUrl", str(cu, "headImgUrl"));
            d.addProperty("nickName", str(cu, "nickName"));
            d.addProperty("linkId", c.b("linkId"));
            d.addProperty("selfReadCount", String.valueOf(e.getValue().size()));
            d.addProperty("selfShareCount", String.valueOf(sum(e.getValue(), "shared")));
            d.addProperty("readCount", String.valueOf(children.size()));
            d.addProperty("shareCount", String.valueOf(sum(children, "shared")));
            d.addProperty("lastOpenTime", last);
            d.addProperty("readTime", String.valueOf(sum(e.getValue(), "readTime")));
            d.addProperty("openTimeInMill", millis(last));
            rows.add(d);
        }
        JsonObject d = fetched("viewDetail", rows);
        d.addProperty("shareArticleCount", sum(views, "shared"));
        return ok(d);
    }

    /** The articles one reader (?unionId) opened from the employee's shares, after ?lastLinkId. */
    static JsonElement readerArticles(Call c) {
        JsonObject cu = null;
        for (JsonObject o : own(c)) if (nz(c.b("unionId")).equals(str(o, "unionId"))) cu = o;
        if (cu == null) return fail(NOT_FOUND, "no such reader");
        List<JsonObject> mine = where(viewsOf(c, str(cu, "customerId")), "kind", "article");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : ownArticleShares(c)) {
            List<JsonObject> views = where(mine, "linkId", str(s, "linkId"));
            if (views.isEmpty()) continue;
            List<JsonObject> children = byChildren(c, where(viewsOf(c, null), "linkId", str(s, "linkId")), str(cu, "customerId"));
            JsonObject a = article(str(s, "articleId"));
            JsonObject d = new JsonObject();
            d.addProperty("articleId", (int) num(s, "articleId"));
            d.addProperty("articleName", str(a, "title"));
            d.addProperty("articleImgUrl", str(a, "titleImg"));
            d.addProperty("columnName", str(s, "columnName"));
            d.addProperty("linkId", str(s, "linkId"));
            d.addProperty("shareTime", str(s, "shareTime"));
            d.addProperty("lastOpenTime", str(views.get(0), "time"));
            d.addProperty("readTime", String.valueOf(sum(views, "readTime")));
            d.addProperty("selfReadCount", String.valueOf(views.size()));
            d.addProperty("selfShareCount", String.valueOf(sum(views, "shared")));
            d.addProperty("readCount", String.valueOf(children.size()));
            d.addProperty("shareCount", String.valueOf(sum(children, "shared")));
            rows.add(d);
        }
        JsonObject d = fetched("readDetail", after(rows, "linkId", c.b("lastLinkId")));
        d.addProperty("allReadCount", mine.size());
        return ok(d);
    }

    // ---- won customers (seed key "customers", looked up by HomeRoutes.ownCustomer: userId = userId or the entry's place, from 1, as the chat's relationship answers) ----

    /** The CRM record (seed crm.customers) of the same person, by userSid. */
    static JsonObject crmRecord(Call c, JsonObject won) {
        for (JsonObject o : own(c)) if (str(o, "userSid") != null && str(o, "userSid").equals(str(won, "userSid"))) return o;
        return null;
    }

    static JsonElement winCustomer(Call c) {
        JsonObject cu = HomeRoutes.ownCustomer(c, c.q("userId"));
        if (cu == null) return fail(NOT_FOUND, "not your customer");
        JsonObject user = BackendServer.userBy("userSid", str(cu, "userSid"));
        JsonObject rec = crmRecord(c, cu);
        JsonObject d = new JsonObject();
        d.addProperty("userId", str(cu, "userId"));
        d.addProperty("userSid", str(cu, "userSid"));
        d.addProperty("tpUserSid", str(cu, "userSid"));
        d.addProperty("openId", rec == null ? null : str(rec, "openId"));
        d.addProperty("nickName", user != null ? str(user, "name") : str(cu, "name"));
        d.addProperty("noteName", noteNames.get(me(c) + "/" + str(cu, "userId")));
        d.addProperty("avatarImagePath", user != null ? str(user, "avatar") : str(cu, "headImageUrl"));
        d.addProperty("gender", rec == null ? null : "male".equals(str(rec, "sex")) ? "男" : "女");
        d.addProperty("mobile", user != null ? str(user, "mobile") : null);
        d.addProperty("address", rec == null ? null : str(rec, "address"));
        d.addProperty("level", 1);
        d.addProperty("sourceLevel", 0);
        d.addProperty("sourceName", str(c.user, "name"));
        d.addProperty("sourceHeadImg", str(c.user, "avatar"));
        d.addProperty("winTime", str(cu, "createTime"));
        d.addProperty("winSource", rec != null && !nz(str(rec, "boughtTime")).isEmpty() ? "BUY" : "FANS");
        d.add("labelVOs", new JsonArray());
        return ok(d);
    }

    /** What the customer did with the employee's shares: goods and articles opened, bought, shared on, on how many days. */
    static JsonElement behavior(Call c) {
        JsonObject cu = HomeRoutes.ownCustomer(c, c.q("winCustomerId"));
        if (cu == null) return fail(NOT_FOUND, "not your customer");
        JsonObject rec = crmRecord(c, cu);
        List<JsonObject> views = rec == null ? new ArrayList<>() : viewsOf(c, str(rec, "customerId"));
        Set<String> days = new LinkedHashSet<>();
        for (JsonObject v : views) days.add(nz(str(v, "time")).substring(0, 10));
        JsonObject d = new JsonObject();
        d.addProperty("goodsBrowseNum", where(views, "kind", "goods").size());
        d.addProperty("articleBrowseNum", where(views, "kind", "article").size());
        d.addProperty("goodsPurchaseNum", sum(views, "bought"));
        d.addProperty("activeDays", days.size());
        d.addProperty("shareNum", sum(views, "shared"));
        d.addProperty("totalShareCoin", "0");
        return ok(d);
    }

    static JsonElement customerAddresses(Call c) {
        JsonObject cu = HomeRoutes.ownCustomer(c, c.q("customerId"));
        if (cu == null) return fail(NOT_FOUND, "not your customer");
        JsonObject rec = crmRecord(c, cu);
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(crm(), "addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (rec == null || !str(rec, "openId").equals(str(a, "openId"))) continue;
            JsonObject d = new JsonObject();
            d.addProperty("name", str(a, "name"));
            d.addProperty("phone", str(a, "phone"));
            d.addProperty("areaName", str(a, "mergedName"));
            d.addProperty("areaSid", str(a, "areaSid"));
            d.addProperty("address", str(a, "address"));
            d.addProperty("addressDefault", list.size() == 0);
            list.add(d);
        }
        return ok(list);
    }

    /** ?userId&noteName: the employee's own name for the customer (at most 6 characters; empty clears it). */
    static JsonElement noteName(Call c) {
        JsonObject cu = HomeRoutes.ownCustomer(c, c.p("userId"));
        if (cu == null) return fail(NOT_FOUND, "not your customer");
        String name = nz(c.p("noteName")).trim();
        if (name.length() > 6) return fail(BAD_REQUEST, "note name longer than 6");
        if (name.isEmpty()) noteNames.remove(me(c) + "/" + str(cu, "userId"));
        else noteNames.put(me(c) + "/" + str(cu, "userId"), name);
        return ok(new com.google.gson.JsonPrimitive(true));
    }
}
