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
 * The buyer may revoke a refund in progress (RefundClose: its goods may be refunded again, the order goes back to the
 * state it had); 协商历史 lists the steps a refund went through, newest first.
 */
final class RefundRoutes {

    private RefundRoutes() {
    }

    static void register() {
        for (JsonElement e : arr(obj(seed, "refundReturn"), "orders")) MallRoutes.orders.add(e.getAsJsonObject().deepCopy());
        route("GET", "shipping/cloud/company", Auth.USER, c -> ok(arr(obj(seed, "refundReturn"), "companies").deepCopy()));
        route("POST", "product/order/refund/transport", Auth.USER, RefundRoutes::transport);
        route("GET", "shipping/track/mobile/{company}/{trackId}", Auth.USER, RefundRoutes::track);
        route("DELETE", "product/order/cancle/single/{refundId}", Auth.USER, RefundRoutes::revoke);
        route("GET", "product/order/refund/consult/{refundId}", Auth.USER, RefundRoutes::history);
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

    /** The refund list's words for a refund's state. */
    static String stateDesc(JsonObject r) {
        switch (nz(str(r, "refundState"))) {
            case "RefundSuccess": return "退款成功";
            case "RefundClose": return "退款关闭";
            case "MerchantAgreeRefundGoods": return "商家已同意退货";
            case "WaitMerchantReceive": return "待商家收货";
            default: return "商家处理中";
        }
    }

    /** The buyer revokes his refund {refundId} in progress: it is closed, its goods may be refunded again. */
    static JsonElement revoke(Call c) {
        JsonObject[] f = refundOf(c, c.var("refundId"));
        if (f == null) return fail(NOT_FOUND, "refund not found");
        if (OrderRoutes.refundDone(f[1])) return fail(REFUSED, "the refund is finished");
        f[1].addProperty("refundState", "RefundClose");
        f[1].addProperty("closeTime", MallRoutes.now());
        boolean open = false;
        for (JsonElement e : arr(f[0], "refunds")) open |= !OrderRoutes.refundDone(e.getAsJsonObject());
        for (JsonElement e : arr(f[1], "refundSkuVOs")) {
            for (JsonElement s : arr(f[0], "spus")) {
                JsonObject spu = s.getAsJsonObject();
                if (!nz(str(e.getAsJsonObject(), "skuSid")).equals(str(spu, "skuSid"))) continue;
                spu.addProperty("enableRefundNumber", (int) BackendServer.num(spu, "enableRefundNumber") + e.getAsJsonObject().get("refundNumber").getAsInt());
                spu.addProperty("drawbackEnable", true);
            }
        }
        if (!open && str(f[1], "stateBefore") != null) MallRoutes.setState(f[0], str(f[1], "stateBefore"));
        return ok(JsonNull.INSTANCE);
    }

    /**
     * ConsultHistory rows of the user's refund {refundId}, newest first: applied (the buyer, its type, reason and
     * amount), agreed to take the goods back (the merchant, the return address), sent back (the shipment), closed or
     * refunded; each with the state the history screen lays it out by.
     */
    static JsonElement history(Call c) {
        JsonObject[] f = refundOf(c, c.var("refundId"));
        if (f == null) return fail(NOT_FOUND, "refund not found");
        JsonObject r = f[1], buyer = BackendServer.userBy("userSid", str(f[0], "userSid")), a = obj(r, "returnAddress"), t = obj(r, "transport");
        JsonArray out = new JsonArray();
        JsonObject step = step(r, "moneyAndGoods".equals(str(r, "refundType")) ? "WaitMerchantRefundGoods" : "WaitMerchantRefund", str(r, "createTime"), buyer, "买家发起了退款申请");
        step.add("content", r.get("content"));
        step.add("refundType", r.get("refundType"));
        out.add(step);
        if (a != null) {
            step = step(r, "MerchantAgreeRefundGoods", str(r, "agreeTime"), null, "商家同意了退货申请，请将商品寄回");
            step.add("buyerName", f[0].get("merchantName"));
            step.addProperty("refundAddress", str(a, "refundName") + "," + str(a, "refundPhone") + "," + str(a, "refundMergerName") + str(a, "refundAddress"));
            out.add(step);
        }
        if (t != null) {
            step = step(r, "WaitMerchantReceive", str(t, "createTime"), buyer, "买家已退货，等待商家确认收货");
            for (String k : new String[]{"company", "transportId", "content"}) step.add(k, t.get(k));
            for (int i = 1; i <= 3; i++) step.add("prcUrl" + i, t.get("pic" + i + "Url"));
            out.add(step);
        }
        if ("RefundClose".equals(str(r, "refundState"))) out.add(step(r, "RefundClose", str(r, "closeTime"), buyer, "买家撤销了退款申请，退款关闭"));
        if ("RefundSuccess".equals(str(r, "refundState"))) out.add(step(r, "RefundSuccess", str(r, "refundTime"), null, "退款成功"));
        JsonArray newestFirst = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) newestFirst.add(out.get(i));
        return ok(newestFirst);
    }

    /** One ConsultHistory row of the refund: its state, time, who took the step (name, portrait) and what it was. */
    static JsonObject step(JsonObject r, String state, String time, JsonObject by, String desc) {
        JsonObject s = new JsonObject();
        s.add("refundId", r.get("refundId"));
        s.addProperty("refundState", state);
        s.addProperty("time", time);
        s.addProperty("refundDesc", desc);
        s.add("refundAmount", r.get("refundAmount"));
        if (by != null) {
            s.add("buyerName", by.get("name"));
            s.add("headImge", by.get("avatar"));
        }
        return s;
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
