package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static server.BackendServer.Auth;
import static server.BackendServer.BAD_REQUEST;
import static server.BackendServer.Call;
import static server.BackendServer.NOT_FOUND;
import static server.BackendServer.arr;
import static server.BackendServer.bool;
import static server.BackendServer.fail;
import static server.BackendServer.messagesOf;
import static server.BackendServer.nz;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.page;
import static server.BackendServer.route;
import static server.BackendServer.seed;
import static server.BackendServer.str;

/**
 * Stands in for the backend of the Mine tab inside BackendServer: the business-card state, the
 * wallet (status, balance, bank cards, account movements), fans, subscriptions, the message types,
 * feedback and the recommended products. Per-user data comes from seed.json's "mine" block and lives
 * in memory; every answer is computed from it.
 */
final class MineRoutes {

    static final Map<String, JsonObject> wallets = new HashMap<>();   // userSid -> wallet
    static final Map<String, JsonObject> cards = new HashMap<>();     // userSid -> business card
    static final List<JsonObject> feedback = new ArrayList<>();
    static final Map<String, JsonObject> invoices = new HashMap<>();  // userSid -> invoice title
    static long invoiceIds;

    private MineRoutes() {
    }

    static void load() {
        wallets.clear();
        cards.clear();
        feedback.clear();
        invoices.clear();
        JsonObject mine = obj(seed, "mine");
        if (mine == null) return;
        JsonObject w = obj(mine, "wallets");
        if (w != null) for (Map.Entry<String, JsonElement> e : w.entrySet()) wallets.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
        JsonObject c = obj(mine, "cards");
        if (c != null) for (Map.Entry<String, JsonElement> e : c.entrySet()) cards.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
    }

    static void register() {
        load();
        route("GET", "card/mobile/status/{uSid}", Auth.USER, MineRoutes::cardStatus);
        route("GET", "activity/v1/cards/user/{userSid}", Auth.USER, MineRoutes::memberCard);
        route("GET", "mc/ca/v1/spu/features/rank/list", Auth.OPTIONAL, MineRoutes::recommendRank);
        route("GET", "app/userSubscript/mySubscript/list", Auth.USER, MineRoutes::subscriptions);
        route("POST", "message/mobile/feedback", Auth.USER, MineRoutes::postFeedback);
        route("GET", "mm/cs/v1/message/mobile/message/types", Auth.USER, MineRoutes::messageTypes);
        route("GET", "mm/cs/v1/message/mobile/message/read", Auth.USER, MineRoutes::readMessage);

        route("GET", "user/invoice/findInvoiceList", Auth.USER, MineRoutes::invoiceList);
        route("POST", "user/invoice/saveOrUpdateUserInvoice", Auth.USER, MineRoutes::saveInvoice);

        route("POST", "wallet/app/user/acount/status", Auth.USER, MineRoutes::walletStatus);
        route("POST", "wallet/app/user/acount/balance", Auth.USER, MineRoutes::balance);
        route("POST", "wallet/app/user/bank/query", Auth.USER, MineRoutes::bankCards);
        route("POST", "wallet/app/user/acount/unboundBindBank", Auth.USER, MineRoutes::unbindCard);
        route("POST", "wallet/app/user/acount/accDetail", Auth.USER, MineRoutes::accountDetails);
    }

    static String sid(Call c) {
        return str(c.user, "userSid");
    }

    // ---- card, fans, recommendations, subscriptions ----

    /** UserCardBean: "Used" once the card has been filled in, "Unused" before. */
    static JsonElement cardStatus(Call c) {
        if (!nz(c.var("uSid")).equals(sid(c))) return fail(NOT_FOUND, "no card of user " + c.var("uSid"));
        JsonObject card = cards.get(sid(c));
        JsonObject d = new JsonObject();
        d.addProperty("state", card != null && bool(card, "filled") ? "Used" : "Unused");
        d.add("avatar", c.user.get("avatar"));
        d.add("userType", c.user.get("userType"));
        d.add("employeeType", c.user.has("employeeType") ? c.user.get("employeeType") : JsonNull.INSTANCE);
        d.addProperty("fansCount", fansOf(sid(c)).size());
        return ok(d);
    }

    static JsonArray fansOf(String userSid) {
        JsonObject card = cards.get(userSid);
        return card == null ? new JsonArray() : arr(card, "fans");
    }

    /** MemberCardBean: the number of fans of the user's card. */
    static JsonElement memberCard(Call c) {
        if (!nz(c.var("userSid")).equals(sid(c))) return fail(NOT_FOUND, "no member card of user " + c.var("userSid"));
        JsonObject d = new JsonObject();
        d.addProperty("fansCount", String.valueOf(fansOf(sid(c)).size()));
        return ok(d);
    }

    /** The online goods, best sellers first (by the seed's "sold"), as recommendation cards. */
    static JsonElement recommendRank(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : MallRoutes.goods) if (MallRoutes.ONLINE.equals(str(g, "state"))) list.add(g);
        list.sort((a, b) -> Double.compare(BackendServer.numOr(b, "sold", 0), BackendServer.numOr(a, "sold", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject g : list) {
            JsonObject r = new JsonObject();
            r.add("spuSid", g.get("sid"));
            for (String k : new String[]{"title", "mainImagePath", "sellingPrice", "marketSellingPrice", "memberPrice", "employeePrice"}) {
                r.add(k, g.has(k) ? g.get(k) : JsonNull.INSTANCE);
            }
            out.add(r);
        }
        return page(out, c);
    }

    /** ?pageNo&pageSize: the authors the user follows. */
    static JsonElement subscriptions(Call c) {
        JsonObject card = cards.get(sid(c));
        JsonArray all = card == null ? new JsonArray() : arr(card, "subscriptions");
        Call paging = new Call();
        paging.query.put("pageIndex", List.of(nz(c.q("pageNo")).isEmpty() ? "1" : c.q("pageNo")));
        paging.query.put("pageSize", List.of(nz(c.q("pageSize")).isEmpty() ? "20" : c.q("pageSize")));
        return page(all, paging);
    }

    // ---- feedback and messages ----

    static JsonElement postFeedback(Call c) {
        String content = c.b("content");
        if (content == null || content.trim().isEmpty()) return fail(BAD_REQUEST, "feedback content is required");
        if (content.length() > 500) return fail(BAD_REQUEST, "feedback is longer than 500 characters");
        JsonObject f = new JsonObject();
        f.addProperty("userSid", sid(c));
        f.addProperty("content", content.trim());
        f.addProperty("contact", nz(c.b("contact")));
        f.addProperty("createTime", now());
        feedback.add(f);
        return ok(JsonNull.INSTANCE);
    }

    /** MessageTypeRoot: the seed's message types with the user's unread count and latest title. */
    static JsonElement messageTypes(Call c) {
        JsonArray out = new JsonArray();
        JsonObject mine = obj(seed, "mine");
        for (JsonElement e : mine == null ? new JsonArray() : arr(mine, "messageTypes")) {
            JsonObject t = e.getAsJsonObject();
            int unread = 0;
            String latest = null, latestTime = "";
            for (JsonObject m : messagesOf(c.user)) {
                if (!nz(str(t, "type")).equals(str(m, "type"))) continue;
                if (!bool(m, "read")) unread++;
                if (nz(str(m, "createTime")).compareTo(latestTime) >= 0) {
                    latestTime = nz(str(m, "createTime"));
                    latest = str(m, "title");
                }
            }
            JsonObject r = new JsonObject();
            r.add("type", t.get("type"));
            r.add("typeName", t.get("typeName"));
            r.addProperty("text", latest);
            r.addProperty("unRead", unread);
            out.add(r);
        }
        return ok(out);
    }

    static JsonElement readMessage(Call c) {
        for (JsonObject m : messagesOf(c.user)) {
            if (nz(c.q("sid")).equals(str(m, "sid"))) {
                m.addProperty("read", true);
                return ok(JsonNull.INSTANCE);
            }
        }
        return fail(NOT_FOUND, "no message " + c.q("sid"));
    }

    // ---- invoice title ----

    /** InvoiceRoot: the user's saved invoice title, if any. */
    static JsonElement invoiceList(Call c) {
        JsonArray out = new JsonArray();
        JsonObject inv = invoices.get(sid(c));
        if (inv != null) out.add(inv);
        return ok(out);
    }

    /** InvoicePost: company and taxpayer number are required; the number is 15 to 20 letters or digits. */
    static JsonElement saveInvoice(Call c) {
        String company = nz(c.b("company")).trim(), tax = nz(c.b("taxpayerNum")).trim();
        if (company.isEmpty() || tax.isEmpty()) return fail(BAD_REQUEST, "company and taxpayer number are required");
        if (!tax.matches("[0-9A-Za-z]{15,20}")) return fail(BAD_REQUEST, "invalid taxpayer number");
        JsonObject inv = c.obj().deepCopy();
        JsonObject old = invoices.get(sid(c));
        inv.addProperty("id", old != null ? old.get("id").getAsLong() : ++invoiceIds);
        inv.addProperty("userSid", sid(c));
        invoices.put(sid(c), inv);
        return ok(JsonNull.INSTANCE);
    }

    // ---- wallet ----

    /** The user's wallet; a user without one gets a not-opened wallet (status 1). */
    static JsonObject wallet(Call c) {
        return wallets.computeIfAbsent(sid(c), k -> {
            JsonObject w = new JsonObject();
            w.addProperty("status", 1);
            w.addProperty("balance", "0.00");
            w.add("cards", new JsonArray());
            w.add("details", new JsonArray());
            return w;
        });
    }

    /** UserWalletBean: status 0/1 = not opened, 2 = open; isBindBank when a card is bound. */
    static JsonElement walletStatus(Call c) {
        JsonObject w = wallet(c);
        JsonObject d = new JsonObject();
        d.add("status", w.get("status"));
        d.addProperty("isBindBank", arr(w, "cards").size() > 0);
        return ok(d);
    }

    /** BalanceBean: status as text, the phone bound to the wallet and the balance. */
    static JsonElement balance(Call c) {
        JsonObject w = wallet(c);
        if (w.get("status").getAsInt() < 2) return fail(BackendServer.REFUSED, "wallet not opened");
        JsonObject d = new JsonObject();
        d.addProperty("status", w.get("status").getAsString());
        d.add("phone", c.user.get("mobile"));
        d.addProperty("balance", new BigDecimal(str(w, "balance")).setScale(2).toPlainString());
        return ok(d);
    }

    /** BankCardRootBean: the bound cards. */
    static JsonElement bankCards(Call c) {
        JsonArray list = arr(wallet(c), "cards");
        JsonObject d = new JsonObject();
        d.addProperty("isBind", list.size() > 0);
        d.add("list", list.deepCopy());
        return ok(d);
    }

    static JsonElement unbindCard(Call c) {
        String id = c.b("userBankId");
        JsonArray list = arr(wallet(c), "cards");
        for (int i = 0; i < list.size(); i++) {
            if (nz(id).equals(str(list.get(i).getAsJsonObject(), "userBankId"))) {
                list.remove(i);
                return ok(new JsonPrimitive("unbound"));
            }
        }
        return fail(NOT_FOUND, "no bound card " + id);
    }

    /** FundingBean list, newest first, paged by the body's pageIndex/pageSize. */
    static JsonElement accountDetails(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(wallet(c), "details")) list.add(e.getAsJsonObject());
        list.sort((a, b) -> nz(str(b, "crTime")).compareTo(nz(str(a, "crTime"))));
        JsonArray all = new JsonArray();
        for (JsonObject o : list) all.add(o);
        Call paging = new Call();
        if (c.b("pageIndex") != null) paging.query.put("pageIndex", List.of(c.b("pageIndex")));
        if (c.b("pageSize") != null) paging.query.put("pageSize", List.of(c.b("pageSize")));
        return page(all, paging);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
