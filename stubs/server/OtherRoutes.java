package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static server.BackendServer.Auth;
import static server.BackendServer.BAD_REQUEST;
import static server.BackendServer.NOT_FOUND;
import static server.BackendServer.arr;
import static server.BackendServer.fail;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.page;
import static server.BackendServer.route;
import static server.BackendServer.seed;
import static server.BackendServer.str;

/**
 * Routes of the "other" screens (issue 12): meetings and ticket orders, ticket codes (scan and
 * typed), incentive plans. State comes from seed.json's "other" key and lives in memory; ticket
 * orders and incentive plans belong to the user whose userSid they carry.
 */
final class OtherRoutes {

    private OtherRoutes() {
    }

    static void register() {
        route("GET", "ticket/mobile/meeting", Auth.OPTIONAL, c -> page(list("meetings", null), c));
        route("GET", "ticket/mobile/order", Auth.USER, c -> page(list("ticketOrders", str(c.user, "userSid")), c));
        route("GET", "ticket/mobile/order/state", Auth.USER, OtherRoutes::ticketOrderState);
        route("GET", "ticket/mobile/order/{orderId}", Auth.USER, OtherRoutes::ticketOrder);
        route("GET", "ticket/mobile/coupon/byCode/{code}", Auth.USER, c -> ticketCode(c.var("code")));
        route("GET", "ticket/mobile/coupon/scan/{qrCode}", Auth.USER, c -> ticketCode(c.var("qrCode")));
        route("GET", "misc/mobile/inspire", Auth.USER, OtherRoutes::inspires);
        route("GET", "misc/mobile/inspire/{sid}", Auth.USER, OtherRoutes::inspire);
    }

    /** The seed list under other.{key}, only the user's records when userSid is given (without that field). */
    static JsonArray list(String key, String userSid) {
        JsonArray out = new JsonArray();
        JsonObject other = obj(seed, "other");
        if (other == null) return out;
        for (JsonElement e : arr(other, key)) {
            JsonObject o = e.getAsJsonObject();
            if (userSid != null && !userSid.equals(str(o, "userSid"))) continue;
            JsonObject copy = o.deepCopy();
            copy.remove("userSid");
            out.add(copy);
        }
        return out;
    }

    static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            if (value != null && value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonElement ticketOrder(BackendServer.Call c) {
        JsonObject order = find(list("ticketOrders", str(c.user, "userSid")), "orderId", c.var("orderId"));
        return order == null ? fail(NOT_FOUND, "no such ticket order") : ok(order);
    }

    /** OrderStateBean: data is the order's state. */
    static JsonElement ticketOrderState(BackendServer.Call c) {
        JsonObject order = find(list("ticketOrders", str(c.user, "userSid")), "orderId", c.q("orderId"));
        return order == null ? fail(NOT_FOUND, "no such ticket order") : ok(order.get("orderState"));
    }

    /** MiscTicketBean: a ticket code answers type "ticket" with the ticket; an unknown code is refused. */
    static JsonElement ticketCode(String code) {
        if (code == null || code.trim().isEmpty()) return fail(BAD_REQUEST, "code is required");
        JsonObject ticket = find(list("tickets", null), "code", code.trim());
        if (ticket == null) return fail(NOT_FOUND, "无效的券码");
        JsonObject d = new JsonObject();
        d.addProperty("type", "ticket");
        d.add("ticket", ticket);
        d.add("misc", JsonNull.INSTANCE);
        d.add("miscUser", JsonNull.INSTANCE);
        return ok(d);
    }

    /** ResponseBean&lt;List&lt;InspireBean&gt;&gt;: the user's plans of the asked type (0 = all), one page. */
    static JsonElement inspires(BackendServer.Call c) {
        int type = c.qi("type", 0);
        int index = Math.max(1, c.qi("pageIndex", 1)), size = Math.max(1, c.qi("pageSize", 10));
        JsonArray all = list("inspires", str(c.user, "userSid")), out = new JsonArray();
        int n = 0;
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (type != 0 && o.has("typeCode") && o.get("typeCode").getAsInt() != type) continue;
            if (n >= (index - 1) * size && n < index * size) out.add(o);
            n++;
        }
        return ok(out);
    }

    static JsonElement inspire(BackendServer.Call c) {
        JsonObject plan = find(list("inspires", str(c.user, "userSid")), "inspireSid", c.var("sid"));
        return plan == null ? fail(NOT_FOUND, "no such incentive plan") : ok(plan);
    }
}
