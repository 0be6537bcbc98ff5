package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static server.BackendServer.Auth;
import static server.BackendServer.BAD_REQUEST;
import static server.BackendServer.Call;
import static server.BackendServer.NOT_FOUND;
import static server.BackendServer.REFUSED;
import static server.BackendServer.arr;
import static server.BackendServer.bool;
import static server.BackendServer.fail;
import static server.BackendServer.num;
import static server.BackendServer.nz;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.page;
import static server.BackendServer.route;
import static server.BackendServer.seed;
import static server.BackendServer.str;
import static server.MallRoutes.fmt;
import static server.MallRoutes.money;

/**
 * Paying with what the user holds, inside BackendServer: the appointed-goods vouchers of the order confirm screen
 * (seed "cash" vouchers, kept by CashRoutes; MallRoutes' placed order takes off the same), the goods a claimed coupon
 * applies to (MallRoutes' coupons and goods) and a ticket order (seed "other" ticketOrders, kept by OtherRoutes) paid
 * from the wallet as OrderRoutes pays a mall order: the SMS code sent to the wallet's phone, checked on
 * wallet/app/user/pay/sureBackPayForOrder, then the balance is taken.
 */
final class PayRoutes {

    static final String TICKET_TO_PAY = "PayPending";

    private PayRoutes() {
    }

    static void register() {
        route("POST", "product/order/amountForAppoint", Auth.USER, PayRoutes::appointAmount);
        route("GET", "promote/dis/cou/point/{coupSid}", Auth.USER, PayRoutes::couponDetail);
        route("GET", "mc/ca/v1/spu/like/use/spu/{couponSid}", Auth.USER, PayRoutes::couponGoods);
        route("POST", "ticket/mobile/order/wallet-pay", Auth.USER, PayRoutes::ticketWalletPay);
    }

    // ---- appointed-goods vouchers ----

    /**
     * POST product/order/amountForAppoint, the confirm screen's order (MakeDataBean: orders[].spus [{skuSid, number}],
     * appointCoupons [{code}]): its goods priced again, less what the chosen appointed vouchers take off. AppointAmount
     * {couponAmountInspire (taken off), shippingFee, actualAmount (goods less that, plus freight), transactionId}.
     */
    static JsonElement appointAmount(Call c) {
        JsonArray spus = new JsonArray();
        for (JsonElement o : arr(c.obj(), "orders")) spus.addAll(arr(o.getAsJsonObject(), "spus"));
        if (spus.size() == 0) return fail(BAD_REQUEST, "no goods in the order");
        JsonObject priced = MallRoutes.price(spus, c.user, bool(c.obj(), "groupBuying"));
        if (num(priced, "code") != 0) return fail((int) num(priced, "code"), str(priced, "message"));
        JsonObject used = appointed(c.user, arr(c.obj(), "appointCoupons"), arr(priced, "orders"), false);
        if (num(used, "code") != 0) return fail((int) num(used, "code"), str(used, "message"));
        BigDecimal off = money(str(used, "amount"), BigDecimal.ZERO);
        JsonObject d = new JsonObject();
        d.addProperty("couponAmountInspire", fmt(off));
        d.add("shippingFee", priced.get("shippingFee"));
        d.addProperty("actualAmount", fmt(money(str(priced, "actualAmount"), BigDecimal.ZERO).subtract(off)));
        d.add("transactionId", c.obj().has("transactionId") ? c.obj().get("transactionId") : JsonNull.INSTANCE);
        return ok(d);
    }

    /**
     * The user's appointed vouchers {code} on the priced orders: each takes off its remaining amount, at most the amount
     * of the lines of its SKUs that the vouchers before it left. {code 0, amount} or code/message when one is not his,
     * has expired or names none of the goods; spend takes the amounts off the vouchers.
     */
    static JsonObject appointed(JsonObject user, JsonArray chosen, JsonArray priced, boolean spend) {
        JsonObject r = new JsonObject();
        List<JsonObject> lines = new ArrayList<>();
        List<BigDecimal> left = new ArrayList<>();
        for (JsonElement o : priced) {
            for (JsonElement s : arr(o.getAsJsonObject(), "spus")) {
                lines.add(s.getAsJsonObject());
                left.add(money(str(s.getAsJsonObject(), "amount"), BigDecimal.ZERO));
            }
        }
        List<JsonObject> vouchers = new ArrayList<>();
        List<BigDecimal> cuts = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : chosen) {
            JsonObject v = voucher(user, str(e.getAsJsonObject(), "code"));
            if (v == null) return MallRoutes.error(r, REFUSED, "代金券不可用");
            Set<String> skus = new HashSet<>();
            for (JsonElement s : arr(v, "skuInfos")) skus.add(str(s.getAsJsonObject(), "skuSid"));
            BigDecimal rest = money(str(v, "remainAmount"), BigDecimal.ZERO), cut = BigDecimal.ZERO;
            for (int i = 0; i < lines.size(); i++) {
                if (!skus.contains(str(lines.get(i), "skuSid"))) continue;
                BigDecimal take = rest.subtract(cut).min(left.get(i));
                left.set(i, left.get(i).subtract(take));
                cut = cut.add(take);
            }
            if (cut.signum() == 0) return MallRoutes.error(r, REFUSED, str(v, "name") + "不适用于所选商品");
            vouchers.add(v);
            cuts.add(cut);
            total = total.add(cut);
        }
        if (spend) {
            for (int i = 0; i < vouchers.size(); i++) {
                JsonObject v = vouchers.get(i);
                v.addProperty("remainAmount", fmt(money(str(v, "remainAmount"), BigDecimal.ZERO).subtract(cuts.get(i))));
            }
        }
        r.addProperty("code", 0);
        r.addProperty("amount", fmt(total));
        return r;
    }

    /** The user's unexpired appointed voucher of this code with an amount left (seed "cash" vouchers), or null. */
    static JsonObject voucher(JsonObject user, String code) {
        for (JsonElement e : arr(obj(seed, "cash"), "vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (str(user, "userSid").equals(str(v, "userSid")) && "appoint".equals(str(v, "kind")) && nz(code).equals(str(v, "code"))
                    && nz(str(v, "endTime")).compareTo(MallRoutes.now().substring(0, 10)) >= 0
                    && money(str(v, "remainAmount"), BigDecimal.ZERO).signum() > 0) return v;
        }
        return null;
    }

    // ---- a coupon's goods ----

    /** The user's claimed coupon of this couponSid, else the coupon coupSid itself (MallRoutes' coupons), or null. */
    static JsonObject coupon(JsonObject user, String sid) {
        for (JsonObject u : MallRoutes.userCoupons) {
            if (str(user, "userSid").equals(str(u, "userSid")) && nz(sid).equals(str(u, "couponSid"))) return u;
        }
        for (JsonObject k : MallRoutes.coupons) if (nz(sid).equals(str(k, "coupSid"))) return k;
        return null;
    }

    /**
     * GET promote/dis/cou/point/{coupSid}: the coupon of the coupon page (CouponBean), the user's claimed one or the coupon
     * itself; endTimeS its last second. serverTime as a date-time ("yyyy-MM-dd HH:mm:ss"): the page parses it against
     * endTimeS for its date line (the dates, or the hours left in the last two days).
     */
    static JsonElement couponDetail(Call c) {
        JsonObject k = coupon(c.user, c.var("coupSid"));
        if (k == null) return fail(NOT_FOUND, "coupon not found");
        JsonObject d = k.deepCopy();
        for (String f : new String[]{"userSid", "stock", "perUser"}) d.remove(f);
        if (!d.has("endTimeS")) d.addProperty("endTimeS", str(k, "endTime") + " 23:59:59");
        JsonObject o = ok(d);
        o.addProperty("serverTime", MallRoutes.now());
        return o;
    }

    /**
     * GET mc/ca/v1/spu/like/use/spu/{couponSid} (?pageIndex from 1, pageSize, orderField, orderDir, keyword): the goods on
     * sale the coupon applies to (its goods, or all for an empty list; MallRoutes.appliesTo), with the keyword in their
     * title; orderField PRICE by the user's price (orderDir ASC rising, else falling), NEWEST latest first, else catalogue
     * order. Each as a storey goods item (spuSid, prices, image) with afterCoupPrice, the user's price less the coupon
     * ("券后") when one unit reaches its threshold, else the user's price ("到手").
     */
    static JsonElement couponGoods(Call c) {
        JsonObject k = coupon(c.user, c.var("couponSid"));
        if (k == null) return fail(NOT_FOUND, "coupon not found");
        String word = nz(c.q("keyword")).toLowerCase();
        BigDecimal full = money(str(k, "fullNum"), BigDecimal.ZERO), sub = money(str(k, "subNum"), BigDecimal.ZERO);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject g : MallRoutes.goods) {
            JsonObject line = new JsonObject();
            line.add("spuSid", g.get("sid"));
            if (!MallRoutes.ONLINE.equals(str(g, "state")) || !MallRoutes.appliesTo(k, line)
                    || !nz(str(g, "title")).toLowerCase().contains(word)) continue;
            JsonObject item = MallRoutes.summary(g, c);
            item.add("spuSid", g.get("sid"));
            BigDecimal price = money(MallRoutes.chargedPrice(c.user, g), BigDecimal.ZERO);
            boolean reached = price.compareTo(full) >= 0;
            item.addProperty("afterCoupPrice", fmt(reached ? price.subtract(sub).max(BigDecimal.ZERO) : price));
            item.addProperty("afterCoupPriceType", reached ? "券后" : "到手");
            item.add("coupSid", k.get("coupSid"));
            items.add(item);
        }
        if ("PRICE".equals(c.q("orderField"))) {
            items.sort((a, b) -> money(str(a, "afterCoupPrice"), BigDecimal.ZERO).compareTo(money(str(b, "afterCoupPrice"), BigDecimal.ZERO)));
            if (!"ASC".equals(c.q("orderDir"))) java.util.Collections.reverse(items);
        } else if ("NEWEST".equals(c.q("orderField"))) {
            java.util.Collections.reverse(items);
        }
        JsonArray all = new JsonArray();
        for (JsonObject o : items) all.add(o);
        return page(all, c);
    }

    // ---- a ticket order paid from the wallet ----

    /** The user's ticket order of this id (the record kept in seed "other" ticketOrders), or null. */
    static JsonObject ticketOrder(Call c, String orderId) {
        for (JsonElement e : arr(obj(seed, "other"), "ticketOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(c.user, "userSid").equals(str(o, "userSid")) && nz(orderId).equals(str(o, "orderId"))) return o;
        }
        return null;
    }

    /** POST ticket/mobile/order/wallet-pay {orderId, type, coin}: a ticket order waiting for payment, the wallet checked and the SMS code sent (OrderRoutes). */
    static JsonElement ticketWalletPay(Call c) {
        JsonObject t = ticketOrder(c, c.b("orderId"));
        if (t == null) return fail(NOT_FOUND, "order not found");
        if (!TICKET_TO_PAY.equals(str(t, "orderState"))) return fail(REFUSED, "the order is not waiting for payment");
        return OrderRoutes.sendPayCode(c, money(str(t, "amount"), BigDecimal.ZERO), JsonNull.INSTANCE);
    }

    /** The code of a ticket order's wallet payment was right (OrderRoutes.confirmWalletPay): its amount leaves the wallet and the order is paid. */
    static JsonElement payTicket(Call c, JsonObject payment) {
        JsonObject t = ticketOrder(c, str(payment, "orderId"));
        if (t == null || !TICKET_TO_PAY.equals(str(t, "orderState"))) return fail(NOT_FOUND, "order not found");
        JsonObject refused = OrderRoutes.payFromWallet(c, money(str(t, "amount"), BigDecimal.ZERO));
        if (refused != null) return refused;
        OrderRoutes.payments.remove(str(payment, "paymentId"));
        t.addProperty("orderState", "Paid");
        t.addProperty("orderStateName", "Paid");
        t.addProperty("payChannelName", "Wallet");
        t.addProperty("payTime", MallRoutes.now());
        t.add("paymentId", payment.get("paymentId"));
        t.addProperty("restTime", 0);
        JsonObject d = new JsonObject();
        d.add("sysOrderId", JsonNull.INSTANCE);
        d.add("groupSid", JsonNull.INSTANCE);
        d.addProperty("group", false);
        return ok(d);
    }

    /** pay/pay-state of a ticket order (WeixinpayBean): Success once paid, else Pending. */
    static JsonElement ticketPayState(Call c) {
        JsonObject t = ticketOrder(c, c.var("orderId"));
        if (t == null) return fail(NOT_FOUND, "order not found");
        JsonObject d = new JsonObject();
        d.add("orderId", t.get("orderId"));
        d.addProperty("paymentState", "Paid".equals(str(t, "orderState")) ? "Success" : "Pending");
        d.addProperty("isGroup", false);
        return ok(d);
    }
}
