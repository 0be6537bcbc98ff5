package server;

import static server.BackendServer.Auth;
import static server.BackendServer.BAD_REQUEST;
import static server.BackendServer.Call;
import static server.BackendServer.NOT_FOUND;
import static server.BackendServer.REFUSED;
import static server.BackendServer.arr;
import static server.BackendServer.fail;
import static server.BackendServer.nz;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.route;
import static server.BackendServer.seed;
import static server.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * The return shipment of a refund the merchant agreed to take the goods back for (RefundDetailActivity 退货地址 →
 * InputWuliuActivity) inside BackendServer. The refunds live on their orders (OrderRoutes lists and details them).
 * Seed "refundReturn": the couriers a return may be sent with, and orders made before the app ran whose refund the
 * merchant agreed to (MerchantAgreeRefundGoods, with the address to send the goods back to). Sent back, the refund
 * waits for the merchant to receive the goods (WaitMerchantReceive) and its detail shows the courier and waybill.
 */
final class RefundRoutes {

    private RefundRoutes() {
    }

    static void register() {
        for (JsonElement e : arr(obj(seed, "refundReturn"), "orders")) MallRoutes.orders.add(e.getAsJsonObject().deepCopy());
        route("GET", "shipping/cloud/company", Auth.USER, c -> ok(arr(obj(seed, "refundReturn"), "companies").deepCopy()));
        route("POST", "product/order/refund/transport", Auth.USER, RefundRoutes::transport);
        route("GET", "shipping/track/mobile/{company}/{trackId}", Auth.USER, RefundRoutes::track);
    }

    /** The user's refund {refundId} with its order: [order, refund], or null. */
    static JsonObject[] refundOf(Call c, String refundId) {
        for (JsonObject[] f : OrderRoutes.refundsOf(c)) if (nz(refundId).equals(str(f[1], "refundId"))) return f;
        return null;
    }

    /** WuliuPostBean {refundId, company, transportId, content, pic1Url..pic3Url}: the goods are sent back; the merchant is to receive them. */
    static JsonElement transport(Call c) {
        JsonObject[] f = refundOf(c, c.b("refundId"));
        if (f == null) return fail(NOT_FOUND, "refund not found");
        if (!"MerchantAgreeRefundGoods".equals(str(f[1], "refundState"))) return fail(REFUSED, "the merchant has not agreed to take the goods back");
        if (nz(c.b("company")).isEmpty() || nz(c.b("transportId")).isEmpty()) return fail(BAD_REQUEST, "courier and waybill number are required");
        boolean known = false;
        for (JsonElement e : arr(obj(seed, "refundReturn"), "companies")) known |= c.b("company").equals(str(e.getAsJsonObject(), "name"));
        if (!known) return fail(BAD_REQUEST, "unknown courier");
        JsonObject t = new JsonObject();
        for (String k : new String[]{"company", "transportId", "content", "pic1Url", "pic2Url", "pic3Url"}) t.add(k, c.obj().get(k));
        t.addProperty("createTime", MallRoutes.now());
        f[1].add("transport", t);
        f[1].addProperty("refundState", "WaitMerchantReceive");
        return ok(JsonNull.INSTANCE);
    }

    /** The tracks of a return shipment the user sent (TrackBean): the one step known here, its handing to the courier. */
    static JsonElement track(Call c) {
        for (JsonObject[] f : OrderRoutes.refundsOf(c)) {
            JsonObject t = obj(f[1], "transport");
            if (t == null || !c.var("company").equals(str(t, "company")) || !c.var("trackId").equals(str(t, "transportId"))) continue;
            JsonObject step = new JsonObject();
            step.addProperty("context", "Handed to " + str(t, "company") + ", waybill " + str(t, "transportId"));
            step.add("time", t.get("createTime"));
            JsonArray tracks = new JsonArray();
            tracks.add(step);
            JsonObject d = new JsonObject();
            d.add("tracks", tracks);
            return ok(d);
        }
        return fail(NOT_FOUND, "shipment not found");
    }

    /** The refund list's words for a refund in progress. */
    static String stateDesc(JsonObject r) {
        switch (nz(str(r, "refundState"))) {
            case "MerchantAgreeRefundGoods": return "商家已同意退货";
            case "WaitMerchantReceive": return "待商家收货";
            default: return "商家处理中";
        }
    }

    /** RefundDetail's return address (given when the merchant agreed) and, once sent, the return shipment (refundOrderTransportVO). */
    static void addReturn(JsonObject d, JsonObject r) {
        JsonObject a = obj(r, "returnAddress");
        if (a != null) for (String k : new String[]{"refundName", "refundPhone", "refundMergerName", "refundAddress"}) d.add(k, a.get(k));
        JsonObject t = obj(r, "transport");
        if (t == null) return;
        JsonObject vo = new JsonObject();
        vo.add("company", t.get("company"));
        vo.add("transportId", t.get("transportId"));
        d.add("refundOrderTransportVO", vo);
    }
}
