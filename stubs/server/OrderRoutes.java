package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static server.BackendServer.Auth;
import static server.BackendServer.BAD_REQUEST;
import static server.BackendServer.CAPTCHA_WRONG;
import static server.BackendServer.Call;
import static server.BackendServer.NOT_FOUND;
import static server.BackendServer.REFUSED;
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
 * Endpoints of the orders, cart, payment and after-sale screens (confirm order, pay, my orders, refunds, reviews, invoices) inside BackendServer, answered from the in-memory seed state.
 * Payment: only the wallet (kept by MineRoutes) really pays, after the SMS code sent to the wallet's phone;
 * WeChat is not served, so those orders stay unpaid.
 * Giving a coupon to a friend: the greeting cards, the share record and its poster, revoking the open shares; the web
 * page's share of a cash coupon and its 朋友圈 poster.
 * A won bidding order's consignees: the invoices they get (seed order.biddingInvoices, kept per user) and the user's
 * addresses filled in as the order's consignees (kept in seed other.biddingAddresses, which OtherRoutes lists).
 */
public final class OrderRoutes {

    static final Map<String, JsonObject> payments = new HashMap<>(); // paymentId -> pending wallet payment
    static final List<JsonObject> comments = new ArrayList<>();
    static final List<JsonObject> couponShares = new ArrayList<>(); // coupons given to a friend, newest last
    static final List<JsonObject> biddingInvoices = new ArrayList<>(); // the invoices of bidding consignees
    static int counter = 5000;

    private OrderRoutes() {
    }

    static void register() {
        // cart: which suppliers of the cart have coupons to claim (the seed has no supplier coupons)
        route("POST", "promote/dis/cou/point/my/spu/coup/list/shopping-card", Auth.USER, OrderRoutes::cartCoupons);

        // pay
        route("POST", "pay/queryPayChannelForMuch", Auth.USER, OrderRoutes::payChannels);
        route("POST", "pay/pay-amount/{type}/{orderId}", Auth.USER, OrderRoutes::payAmount);
        route("GET", "financial/virtual-app/user-balance/{userSid}", Auth.USER, OrderRoutes::coinBalance);
        route("GET", "pay/coin-support/{type}/{orderId}", Auth.USER, c -> ok(new JsonPrimitive(false)));
        route("POST", "pay/wallet-pay", Auth.USER, OrderRoutes::walletPay);
        route("POST", "wallet/app/user/pay/sureBackPayForOrder", Auth.USER, OrderRoutes::confirmWalletPay);
        route("POST", "pay/pay-state/{type}/{orderId}", Auth.USER, OrderRoutes::payState);

        // refund / return
        route("POST", "product/order/refund-amount-new", Auth.USER, c -> refund(c, false));
        route("POST", "product/order/refund-sku-new", Auth.USER, c -> refund(c, true));
        route("GET", "product/order/refund/single", Auth.USER, OrderRoutes::refundList);
        route("GET", "product/order/refund/{refundId}", Auth.USER, OrderRoutes::refundDetail);
        route("GET", "product/order/process/{refundId}", Auth.USER, OrderRoutes::refundProcess);

        // a won bidding order's consignees and their invoices
        biddingInvoices.clear();
        for (JsonElement e : arr(obj(seed, "order"), "biddingInvoices")) biddingInvoices.add(e.getAsJsonObject().deepCopy());
        route("POST", "user/invoice/bidding/saveOrUpdateUserInvoice", Auth.USER, OrderRoutes::saveBiddingInvoice);
        route("GET", "user/invoice/bidding/findById", Auth.USER, c -> {
            JsonObject inv = biddingInvoice(c, c.q("id"));
            return inv == null ? fail(NOT_FOUND, "发票不存在") : ok(inv);
        });
        route("POST", "product/order/bidding/fill/address", Auth.USER, OrderRoutes::fillBiddingAddress);

        // the checkout's invoice sheet: the invoice types all the goods allow
        route("GET", "product/order/new/invoiceType", Auth.USER, OrderRoutes::invoiceTypes);

        // reviews
        route("POST", "member/productComment/create", Auth.USER, OrderRoutes::createComments);
        route("POST", "member/productCommentStatic/MyComments", Auth.USER, OrderRoutes::goodsToReview);
        route("POST", "member/productCommentStatic/MyShops", Auth.USER, OrderRoutes::shopsToRate);

        // giving a claimed coupon to a friend; the coupons of seed "couponGive" may be given
        for (JsonObject k : MallRoutes.coupons) {
            if (!arr(obj(seed, "couponGive"), "transferable").contains(new JsonPrimitive(str(k, "coupSid")))) continue;
            k.addProperty("supportTransfer", 1);
        }
        route("GET", "promote/dis/cou/point/getGiveConfig", Auth.USER, OrderRoutes::giveCards);
        route("POST", "merchanpromo/tpcoupon/share", Auth.USER, OrderRoutes::shareCoupon);
        route("GET", "mc/ca/v1/image/cou/give/newImage/{price}", Auth.USER, OrderRoutes::givePoster);
        route("POST", "image/product/coupon/goods", Auth.USER, OrderRoutes::cashCouponPoster);
        route("POST", "image/product/coupon/cash", Auth.USER, OrderRoutes::cashCouponPoster);
        route("GET", "promote/dis/cou/point/cou/revoke/{couponSid}", Auth.USER, OrderRoutes::revokeShares);
    }

    // ---- a won bidding order's consignees ----

    /** The user's bidding invoice of this id, or null. */
    static JsonObject biddingInvoice(Call c, String id) {
        for (JsonObject i : biddingInvoices) if (nz(id).equals(str(i, "id")) && str(c.user, "userSid").equals(str(i, "userSid"))) return i;
        return null;
    }

    /**
     * ApprovalInvoiceBean: a new invoice (no id) or the user's invoice {id} changed; company and taxpayer number are
     * required. The consignees holding it take its company. Answers the invoice kept.
     */
    static JsonElement saveBiddingInvoice(Call c) {
        if (nz(c.b("company")).trim().isEmpty() || nz(c.b("taxpayerNum")).trim().isEmpty()) return fail(BAD_REQUEST, "请填写单位名称和纳税人识别号");
        JsonObject inv = nz(c.b("id")).isEmpty() ? new JsonObject() : biddingInvoice(c, c.b("id"));
        if (inv == null) return fail(NOT_FOUND, "发票不存在");
        if (!inv.has("id")) {
            inv.addProperty("id", "BI" + (++counter));
            biddingInvoices.add(inv);
        }
        for (String k : new String[]{"company", "taxpayerNum", "registerAddr", "registerPhone", "bankOfDeposit", "bankAccount"}) inv.add(k, c.obj().get(k));
        inv.add("userSid", c.user.get("userSid"));
        for (JsonElement e : arr(obj(seed, "other"), "biddingAddresses")) {
            if (str(inv, "id").equals(str(e.getAsJsonObject(), "invoiceId"))) e.getAsJsonObject().add("company", inv.get("company"));
        }
        return ok(inv);
    }

    /**
     * [{biddingOrderId, addressId[, invoiceId, number]}]: the user's addresses become (or stay, taking the invoice and
     * number given) consignees of his won bidding orders still to be filled (Init).
     */
    static JsonElement fillBiddingAddress(Call c) {
        if (!c.body.isJsonArray() || c.body.getAsJsonArray().size() == 0) return fail(BAD_REQUEST, "请选择收货人");
        List<JsonObject[]> rows = new ArrayList<>(); // {item, address, invoice or null}
        for (JsonElement e : c.body.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject(), o = OtherRoutes.biddingOrder(c, str(in, "biddingOrderId")), a = null;
            if (o == null) return fail(NOT_FOUND, "订单不存在");
            if (!"Init".equals(str(o, "biddingOrderState"))) return fail(REFUSED, "订单已提交");
            for (JsonObject x : MallRoutes.addressesOf(c.user)) if (nz(str(in, "addressId")).equals(str(x, "sid"))) a = x;
            JsonObject inv = str(in, "invoiceId") == null ? null : biddingInvoice(c, str(in, "invoiceId"));
            if (a == null || (str(in, "invoiceId") != null && inv == null)) return fail(NOT_FOUND, a == null ? "地址不存在" : "发票不存在");
            rows.add(new JsonObject[]{in, a, inv});
        }
        JsonArray held = arr(obj(seed, "other"), "biddingAddresses");
        for (JsonObject[] r : rows) {
            JsonObject row = null;
            for (JsonElement e : OtherRoutes.consignees(str(r[0], "biddingOrderId"))) if (str(r[1], "sid").equals(str(e.getAsJsonObject(), "addressSid"))) row = e.getAsJsonObject();
            if (row == null) {
                row = new JsonObject();
                row.add("biddingOrderId", r[0].get("biddingOrderId"));
                row.add("addressSid", r[1].get("sid"));
                row.addProperty("number", 0);
                held.add(row);
            }
            for (String k : new String[]{"name", "phone", "areaSid", "address"}) row.add(k, r[1].get(k));
            row.addProperty("areaName", str(r[1], "areaName") != null ? str(r[1], "areaName") : areaName(str(r[1], "areaSid")));
            if (r[0].has("number")) row.add("number", r[0].get("number"));
            if (r[2] != null) {
                row.add("invoiceId", r[2].get("id"));
                row.add("company", r[2].get("company"));
            }
        }
        return ok(JsonNull.INSTANCE);
    }

    /** "Province District" of a district's sid in seed mine.areas, or null. */
    static String areaName(String sid) {
        for (JsonElement p : arr(obj(seed, "mine"), "areas")) {
            for (JsonElement city : arr(p.getAsJsonObject(), "children")) {
                for (JsonElement d : arr(city.getAsJsonObject(), "children")) {
                    if (nz(sid).equals(str(d.getAsJsonObject(), "sid"))) return str(p.getAsJsonObject(), "name") + " " + str(d.getAsJsonObject(), "name");
                }
            }
        }
        return null;
    }

    // ---- giving a coupon ----

    /** The latest coupon share recorded (key, couponGetSid, coupSid, userSid, shareType, shareTitle, shareContent, state), or null. */
    public static synchronized JsonObject lastCouponShare() {
        return couponShares.isEmpty() ? null : couponShares.get(couponShares.size() - 1).deepCopy();
    }

    /** The user's own claimed coupon of this couponSid, or null. */
    static JsonObject myCoupon(Call c, String couponSid) {
        for (JsonObject u : MallRoutes.userCoupons) {
            if (str(c.user, "userSid").equals(str(u, "userSid")) && nz(couponSid).equals(str(u, "couponSid"))) return u;
        }
        return null;
    }

    /** Whether the coupon {couponSid} has an open share (it is being given). */
    static synchronized boolean beingGiven(String couponSid) {
        for (JsonObject s : couponShares) if (nz(couponSid).equals(str(s, "couponGetSid")) && "open".equals(str(s, "state"))) return true;
        return false;
    }

    /** The greeting cards for giving a coupon of this coupSid: the seed's cards when it may be given, else none. */
    static JsonElement giveCards(Call c) {
        for (JsonObject k : MallRoutes.coupons) {
            if (str(k, "coupSid").equals(c.q("coupSid")) && BackendServer.num(k, "supportTransfer") == 1) {
                return ok(arr(obj(seed, "couponGive"), "cards").deepCopy());
            }
        }
        return ok(new JsonArray());
    }

    /**
     * Records that the user gives his unused, transferable coupon {couponGetSid} under the share key {key}; the web page's
     * voucher share ({couponCode, shareContent}) gets his cash coupon of that code instead.
     */
    static synchronized JsonElement shareCoupon(Call c) {
        if (c.b("couponCode") != null) return shareCashCoupon(c);
        JsonObject u = myCoupon(c, c.b("couponGetSid"));
        if (u == null) return fail(NOT_FOUND, "coupon not found");
        if (MallRoutes.couponState(u) != 0 || beingGiven(str(u, "couponSid"))) return fail(REFUSED, "only an unused coupon can be given");
        if (BackendServer.num(u, "supportTransfer") != 1) return fail(REFUSED, "this coupon cannot be given");
        if (nz(c.b("key")).isEmpty()) return fail(BAD_REQUEST, "key is required");
        JsonObject share = new JsonObject();
        for (String k : new String[]{"key", "couponGetSid", "shareType", "shareTitle", "shareContent"}) share.addProperty(k, c.b(k));
        share.add("coupSid", u.get("coupSid"));
        share.add("userSid", c.user.get("userSid"));
        share.addProperty("state", "open");
        share.addProperty("createTime", MallRoutes.now());
        couponShares.add(share);
        JsonObject d = new JsonObject();
        d.add("couponCode", u.get("couponSid"));
        d.add("couponName", u.get("couName"));
        d.add("couponAmount", u.get("subNum"));
        d.add("endTime", u.get("endTime"));
        return ok(d);
    }

    /** The user's cash coupon {couponCode} (seed cash.coupons) as the web page's share reads it (TicketShareBean). */
    static JsonElement shareCashCoupon(Call c) {
        for (JsonElement e : arr(obj(seed, "cash"), "coupons")) {
            JsonObject v = e.getAsJsonObject();
            if (!str(c.user, "userSid").equals(str(v, "userSid")) || !c.b("couponCode").equals(str(v, "couponCode"))) continue;
            JsonObject d = new JsonObject();
            for (String k : new String[]{"couponCode", "couponName", "couponAmount", "beginTime", "endTime", "type"}) d.add(k, v.get(k));
            JsonObject g = MallRoutes.goodsBy(str(v, "spuSid"));
            d.add("couponImageUrl", g == null ? null : g.get("mainImagePath"));
            return ok(d);
        }
        return fail(NOT_FOUND, "没有这张券");
    }

    /** The 朋友圈 poster of a shared cash coupon, goods or cash (form fields): a placeholder picture of them. */
    static Object cashCouponPoster(Call c) throws Exception {
        Call poster = new Call();
        poster.vars.put("name", c.path + "-" + c.b("productTitle") + "-" + c.b("amount") + "-" + c.b("beginTime") + "-" + c.b("endTime"));
        return MallRoutes.image(poster);
    }

    /** The picture sent with the share: a placeholder poster of this coupon and card, once the coupon exists. */
    static Object givePoster(Call c) throws Exception {
        boolean known = false;
        for (JsonObject k : MallRoutes.coupons) known |= str(k, "coupSid").equals(c.q("coupSid"));
        if (!known) return fail(NOT_FOUND, "coupon not found");
        Call poster = new Call();
        poster.vars.put("name", "give-" + c.q("coupSid") + "-" + c.q("coupShareType") + "-" + c.var("price"));
        return MallRoutes.image(poster);
    }

    /** Withdraws the user's open shares of his coupon {couponSid}. */
    static synchronized JsonElement revokeShares(Call c) {
        if (myCoupon(c, c.var("couponSid")) == null) return fail(NOT_FOUND, "coupon not found");
        int n = 0;
        for (JsonObject s : couponShares) {
            if (c.var("couponSid").equals(str(s, "couponGetSid")) && "open".equals(str(s, "state"))) {
                s.addProperty("state", "revoked");
                n++;
            }
        }
        return n == 0 ? fail(REFUSED, "this coupon is not being given") : ok(JsonNull.INSTANCE);
    }

    /** {supplierSid: [spuSid..]} -> {supplierSid: whether a coupon applies to any of its goods (MallRoutes.goodsCoupons)}. */
    static JsonElement cartCoupons(Call c) {
        JsonObject d = new JsonObject();
        for (Map.Entry<String, JsonElement> e : c.obj().entrySet()) {
            boolean any = false;
            for (JsonElement spu : e.getValue().getAsJsonArray()) any |= MallRoutes.goodsCoupons(c.user, spu.getAsString()).size() > 0;
            d.addProperty(e.getKey(), any);
        }
        return ok(d);
    }

    // ---- pay ----

    /** The user's orders paid together: those of a transaction id, or the one order of that id. */
    static List<JsonObject> ordersToPay(Call c, String id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : MallRoutes.orders) {
            if (str(c.user, "userSid").equals(str(o, "userSid")) && (nz(id).equals(str(o, "transactionId")) || nz(id).equals(str(o, "orderId")))) {
                list.add(o);
            }
        }
        return list;
    }

    static BigDecimal unpaid(List<JsonObject> list) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : list) if ("PayPending".equals(str(o, "orderState"))) sum = sum.add(MallRoutes.money(str(o, "amount"), BigDecimal.ZERO));
        return sum;
    }

    static JsonElement payAmount(Call c) {
        List<JsonObject> list = ordersToPay(c, c.var("orderId"));
        if (list.isEmpty()) return fail(NOT_FOUND, "order not found");
        JsonObject d = new JsonObject();
        d.addProperty("amount", MallRoutes.fmt(unpaid(list)));
        return ok(d);
    }

    /** CoinStatusBean: the user's points ("coins" of the user record, none when absent). */
    static JsonElement coinBalance(Call c) {
        JsonObject d = new JsonObject();
        d.addProperty("balance", c.user.has("coins") ? str(c.user, "coins") : "0");
        d.addProperty("enableCoin", false);
        return ok(d);
    }

    /**
     * {useChannel}: the pay channels. An order (1) gets the seed's channels; a wallet recharge (3) gets
     * the bound bank cards as quick payment (type 3, with the card's phone for the SMS code) or, with
     * none bound, a type 1 row that leads to binding one, then the seed's channels but the wallet itself.
     */
    static JsonElement payChannels(Call c) {
        JsonArray seeded = arr(obj(seed, "order"), "payChannels");
        if (!"3".equals(c.b("useChannel"))) return ok(seeded.deepCopy());
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(MineRoutes.wallet(c), "cards")) {
            JsonObject card = e.getAsJsonObject().deepCopy();
            card.addProperty("payType", "3");
            if (!card.has("bankPhone")) card.add("bankPhone", c.user.get("mobile"));
            list.add(card);
        }
        if (list.size() == 0) {
            JsonObject bind = new JsonObject();
            bind.addProperty("payType", "1");
            bind.addProperty("bankName", "Bank card");
            list.add(bind);
        }
        for (JsonElement e : seeded) {
            if (!"4".equals(str(e.getAsJsonObject(), "payType"))) list.add(e.deepCopy());
        }
        return ok(list);
    }

    /** {orderId, type, coin}: checks the wallet can pay and sends the SMS code; paid on confirmWalletPay. */
    static JsonElement walletPay(Call c) {
        List<JsonObject> list = ordersToPay(c, c.b("orderId"));
        if (list.isEmpty()) return fail(NOT_FOUND, "order not found");
        BigDecimal amount = unpaid(list);
        if (amount.signum() == 0) return fail(REFUSED, "the order is paid already");
        return sendPayCode(c, amount, list.get(0).get("sysOrderId"));
    }

    /** Checks the wallet can pay the amount, sends the SMS code and keeps the payment of the body's orderId (also a ticket order's, PayRoutes). */
    static JsonElement sendPayCode(Call c, BigDecimal amount, JsonElement sysOrderId) {
        JsonObject w = MineRoutes.wallet(c);
        if (w.get("status").getAsInt() < 2) return fail(REFUSED, "wallet not opened");
        if (new BigDecimal(str(w, "balance")).compareTo(amount) < 0) return fail(REFUSED, "insufficient wallet balance");
        String mobile = w.has("phone") ? str(w, "phone") : str(c.user, "mobile");
        JsonObject sent = BackendServer.issueSms("wallet", mobile);
        if (sent.get("code").getAsInt() != BackendServer.OK) return sent;
        JsonObject p = new JsonObject();
        p.addProperty("paymentId", "P" + (++counter));
        p.addProperty("tradeNo", "TN" + counter);
        p.addProperty("orderId", c.b("orderId"));
        p.addProperty("mobile", mobile);
        p.addProperty("userSid", str(c.user, "userSid"));
        payments.put(str(p, "paymentId"), p);
        JsonObject d = new JsonObject();
        d.add("paymentId", p.get("paymentId"));
        d.add("tradeNo", p.get("tradeNo"));
        d.add("sysOrderId", sysOrderId);
        d.addProperty("allCoinPay", false);
        return ok(d);
    }

    /** {paymentId, tradeNo, verificationCode}: a right code takes the amount from the wallet and the orders wait for shipping. */
    static JsonElement confirmWalletPay(Call c) {
        JsonObject p = payments.get(nz(c.b("paymentId")));
        if (p == null || !str(p, "tradeNo").equals(c.b("tradeNo")) || !str(p, "userSid").equals(str(c.user, "userSid"))) {
            return fail(NOT_FOUND, "payment not found");
        }
        if (!MineRoutes.smsMatches(str(p, "mobile"), nz(c.b("verificationCode")))) return fail(CAPTCHA_WRONG, "wrong verification code");
        List<JsonObject> list = ordersToPay(c, str(p, "orderId"));
        if (list.isEmpty()) return PayRoutes.payTicket(c, p); // not a mall order: a ticket order
        JsonObject refused = payFromWallet(c, unpaid(list));
        if (refused != null) return refused;
        payments.remove(str(p, "paymentId"));
        for (JsonObject o : list) {
            if ("PayPending".equals(str(o, "orderState"))) MallRoutes.markPaid(o, "4");
        }
        JsonObject d = new JsonObject();
        d.add("sysOrderId", list.get(0).get("sysOrderId"));
        d.addProperty("groupSid", GroupRoutes.groupOf(list.get(0))); // the group a group order opened or joined, else null
        d.addProperty("group", MallRoutes.openedGroup(list.get(0)));
        return ok(d);
    }

    /** Takes the amount from the user's wallet with its movement line; the refusal when the balance is short, else null. */
    static JsonObject payFromWallet(Call c, BigDecimal amount) {
        JsonObject w = MineRoutes.wallet(c);
        BigDecimal balance = new BigDecimal(str(w, "balance"));
        if (balance.compareTo(amount) < 0) return fail(REFUSED, "insufficient wallet balance");
        w.addProperty("balance", balance.subtract(amount).setScale(2).toPlainString());
        JsonObject detail = new JsonObject(); // coded as MineRoutes' movements: amount = balance after, payType 2 / payStatus 2 = paid out
        detail.addProperty("amt", MallRoutes.fmt(amount));
        detail.addProperty("amount", str(w, "balance"));
        detail.addProperty("tradeType", "4");
        detail.addProperty("tradeTypeName", "Order payment");
        detail.addProperty("payType", 2);
        detail.addProperty("payStatus", 2);
        detail.addProperty("payStatusName", "Paid");
        detail.addProperty("crTime", MallRoutes.now());
        arr(w, "details").add(detail);
        return null;
    }

    /** WeixinpayBean: Success once no order of the id waits for payment, else Pending. */
    static JsonElement payState(Call c) {
        List<JsonObject> list = ordersToPay(c, c.var("orderId"));
        if (list.isEmpty()) return PayRoutes.ticketPayState(c);
        JsonObject d = new JsonObject();
        d.addProperty("orderId", c.var("orderId"));
        d.add("sysOrderId", list.get(0).get("sysOrderId"));
        d.add("sysOrderIdStr", list.get(0).get("sysOrderId"));
        d.addProperty("subOrderType", "COMMON");
        d.addProperty("paymentState", unpaid(list).signum() == 0 ? "Success" : "Pending");
        d.addProperty("isGroup", MallRoutes.openedGroup(list.get(0)));
        return ok(d);
    }

    // ---- refund ----

    /**
     * refund-amount-new {orderId, details[{spuSid, skuSid, refundNumber}]}: the goods amount of the lines;
     * refund-sku-new {orderId, refundType, goodsStatus, content, refundSkuVOs[..]} also files the refund:
     * the lines' refundable counts drop and the order waits for the refund.
     */
    static JsonElement refund(Call c, boolean submit) {
        JsonObject o = null;
        for (JsonObject x : ordersToPay(c, c.b("orderId"))) if (nz(c.b("orderId")).equals(str(x, "orderId"))) o = x;
        if (o == null) return fail(NOT_FOUND, "order not found");
        String state = str(o, "orderState");
        if ("PayPending".equals(state) || "Closed".equals(state)) return fail(REFUSED, "the order is not paid");
        JsonArray lines = arr(c.obj(), submit ? "refundSkuVOs" : "details");
        if (lines.size() == 0) return fail(BAD_REQUEST, "no goods to refund");
        if (submit && (nz(c.b("refundType")).isEmpty() || nz(c.b("content")).isEmpty())) return fail(BAD_REQUEST, "refund type and reason are required");
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonElement e : lines) {
            JsonObject in = e.getAsJsonObject();
            JsonObject spu = null;
            for (JsonElement s : arr(o, "spus")) if (nz(str(in, "skuSid")).equals(str(s.getAsJsonObject(), "skuSid"))) spu = s.getAsJsonObject();
            int n = in.has("refundNumber") ? in.get("refundNumber").getAsInt() : 0;
            if (spu == null) return fail(NOT_FOUND, "goods not in the order");
            if (n <= 0 || n > (spu.has("enableRefundNumber") ? spu.get("enableRefundNumber").getAsInt() : 0)) return fail(REFUSED, "refund number out of range");
            amount = amount.add(MallRoutes.money(str(spu, "unitPrice"), BigDecimal.ZERO).multiply(new BigDecimal(n)));
        }
        if (!submit) {
            JsonObject d = new JsonObject();
            d.addProperty("refundAmount", MallRoutes.fmt(amount));
            return ok(d);
        }
        for (JsonElement e : lines) {
            JsonObject in = e.getAsJsonObject();
            for (JsonElement s : arr(o, "spus")) {
                JsonObject spu = s.getAsJsonObject();
                if (nz(str(in, "skuSid")).equals(str(spu, "skuSid"))) {
                    int left = spu.get("enableRefundNumber").getAsInt() - in.get("refundNumber").getAsInt();
                    spu.addProperty("enableRefundNumber", left);
                    spu.addProperty("drawbackEnable", left > 0);
                }
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("refundId", "R" + (++counter));
        r.addProperty("refundAmount", MallRoutes.fmt(amount));
        r.add("refundType", c.obj().get("refundType"));
        r.add("goodsStatus", c.obj().get("goodsStatus"));
        r.add("content", c.obj().get("content"));
        r.add("refundSkuVOs", lines.deepCopy());
        r.addProperty("createTime", MallRoutes.now());
        r.addProperty("refundState", "RefundPending");
        r.add("stateBefore", o.get("orderState")); // the order's state again if the refund is closed
        if (!o.has("refunds")) o.add("refunds", new JsonArray());
        o.getAsJsonArray("refunds").add(r);
        o.addProperty("refundId", str(r, "refundId"));
        MallRoutes.setState(o, "RefundPending");
        return ok(JsonNull.INSTANCE);
    }

    /** The user's refunds with the order they belong to, newest first: [order, refund]. */
    static List<JsonObject[]> refundsOf(Call c) {
        List<JsonObject[]> list = new ArrayList<>();
        for (JsonObject o : MallRoutes.orders) {
            if (!str(c.user, "userSid").equals(str(o, "userSid")) || !o.has("refunds")) continue;
            for (JsonElement r : arr(o, "refunds")) list.add(0, new JsonObject[]{o, r.getAsJsonObject()});
        }
        return list;
    }

    static boolean refundDone(JsonObject r) {
        return "RefundSuccess".equals(str(r, "refundState")) || "RefundClose".equals(str(r, "refundState"));
    }

    /** ?state 0 (in progress) or 1 (finished): one row per refund, the order's fields with the refunded lines. */
    static JsonElement refundList(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject[] f : refundsOf(c)) {
            if (refundDone(f[1]) != "1".equals(c.q("state"))) continue;
            JsonObject row = new JsonObject();
            for (String k : new String[]{"orderId", "merchantSid", "merchantName", "shopName", "orderState", "orderStateDesc", "shippingFee", "orderType"}) row.add(k, f[0].get(k));
            row.add("refundId", f[1].get("refundId"));
            row.add("refundState", f[1].get("refundState"));
            row.addProperty("refundStateDesc", RefundRoutes.stateDesc(f[1]));
            row.addProperty("refundTypeDesc", "moneyAndGoods".equals(str(f[1], "refundType")) ? "退款退货" : "仅退款");
            row.add("refundAmount", f[1].get("refundAmount"));
            row.add("realAmount", f[1].get("refundAmount"));
            row.addProperty("refundIng", !refundDone(f[1]));
            row.addProperty("isOrder", false);
            JsonArray spus = refundLines(f[0], f[1]);
            int n = 0;
            for (JsonElement s : spus) n += s.getAsJsonObject().get("refundNumber").getAsInt();
            row.addProperty("refundNumber", n);
            row.add("spus", spus);
            out.add(row);
        }
        return page(out, c);
    }

    /** The order's lines named by the refund, each with the refund's id and count. */
    static JsonArray refundLines(JsonObject o, JsonObject r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(r, "refundSkuVOs")) {
            for (JsonElement s : arr(o, "spus")) {
                if (!nz(str(e.getAsJsonObject(), "skuSid")).equals(str(s.getAsJsonObject(), "skuSid"))) continue;
                JsonObject line = s.getAsJsonObject().deepCopy();
                line.add("refundId", r.get("refundId"));
                line.add("refundNumber", e.getAsJsonObject().get("refundNumber"));
                line.add("name", line.get("attrCode"));
                out.add(line);
            }
        }
        return out;
    }

    static JsonObject[] refundBy(Call c) {
        for (JsonObject[] f : refundsOf(c)) if (nz(c.var("refundId")).equals(str(f[1], "refundId"))) return f;
        return null;
    }

    /** RefundDetail: the refund (refundVO) and its lines, with its return address and shipment (RefundRoutes). */
    static JsonElement refundDetail(Call c) {
        JsonObject[] f = refundBy(c);
        if (f == null) return fail(NOT_FOUND, "refund not found");
        JsonObject vo = new JsonObject();
        vo.add("orderId", f[0].get("orderId"));
        for (String k : new String[]{"refundId", "refundState", "content", "refundType"}) vo.add(k, f[1].get(k));
        vo.add("applyTime", f[1].get("createTime"));
        vo.add("amount", f[1].get("refundAmount"));
        vo.addProperty("coin", "0");
        JsonObject d = new JsonObject();
        d.add("refundVO", vo);
        d.add("spus", refundLines(f[0], f[1]));
        d.add("orderState", f[0].get("orderState"));
        d.addProperty("refundOff", false);
        d.addProperty("groupBuying", false);
        RefundRoutes.addReturn(d, f[1]);
        return ok(d);
    }

    /** RefundProcess: 61 applied, 71 finished, with the time of each step reached. */
    static JsonElement refundProcess(Call c) {
        JsonObject[] f = refundBy(c);
        if (f == null) return fail(NOT_FOUND, "refund not found");
        JsonArray times = new JsonArray();
        JsonObject applied = new JsonObject();
        applied.addProperty("state", 61);
        applied.add("createdTime", f[1].get("createTime"));
        times.add(applied);
        JsonObject d = new JsonObject();
        d.addProperty("state", refundDone(f[1]) ? 71 : 61);
        d.add("time", times);
        return ok(d);
    }

    /** ?spuSids=a,b: InvoiceBean with the types (seed order.invoiceTypes) every one of the goods allows; none when they share none. */
    static JsonElement invoiceTypes(Call c) {
        List<String> types = null;
        for (String sid : nz(c.q("spuSids")).split(",")) {
            if (sid.isEmpty()) continue;
            if (MallRoutes.goodsBy(sid) == null) return fail(NOT_FOUND, "goods not found: " + sid);
            String allowed = str(obj(obj(seed, "order"), "invoiceTypes"), sid);
            List<String> own = allowed == null ? new ArrayList<>() : new ArrayList<>(List.of(allowed.split(",")));
            if (types == null) types = own;
            else types.retainAll(own);
        }
        if (types == null) return fail(BAD_REQUEST, "spuSids is required");
        JsonObject d = new JsonObject();
        d.addProperty("noInvoice", !types.isEmpty());
        d.addProperty("invoiceTypeStr", String.join(",", types));
        return ok(d);
    }

    // ---- review centre ----

    /** CommentBean list: the goods of the user's received orders not reviewed yet. */
    static JsonElement goodsToReview(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject o : MallRoutes.orders) {
            if (!str(c.user, "userSid").equals(str(o, "userSid")) || !"Success".equals(str(o, "orderState"))) continue;
            for (JsonElement e : arr(o, "spus")) {
                JsonObject s = e.getAsJsonObject();
                if (BackendServer.bool(s, "commented")) continue;
                JsonObject b = new JsonObject();
                b.add("orderSubNum", o.get("orderId"));
                b.add("productId", s.get("spuSid"));
                b.add("productAttrCode", s.get("attrCode"));
                b.add("mainImagePath", s.get("imagePath"));
                b.add("title", s.get("title"));
                out.add(b);
            }
        }
        return BackendServer.bodyPage(out, c);
    }

    /** CommentServiceBean list: the user's received orders whose shop service is not rated yet. */
    static JsonElement shopsToRate(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject o : MallRoutes.orders) {
            if (!str(c.user, "userSid").equals(str(o, "userSid")) || !"Success".equals(str(o, "orderState")) || BackendServer.bool(o, "shopCommented")) continue;
            JsonObject b = new JsonObject();
            b.add("orderNum", o.get("orderId"));
            JsonArray pics = new JsonArray();
            for (JsonElement e : arr(o, "spus")) pics.add(e.getAsJsonObject().get("imagePath"));
            b.add("productId", arr(o, "spus").size() > 0 ? arr(o, "spus").get(0).getAsJsonObject().get("spuSid") : null);
            b.add("shopName", o.get("shopName"));
            b.add("title", arr(o, "spus").size() > 0 ? arr(o, "spus").get(0).getAsJsonObject().get("title") : null);
            b.add("productPics", pics);
            out.add(b);
        }
        return BackendServer.bodyPage(out, c);
    }

    // ---- reviews ----

    /**
     * A list of SubmitCommentBean: each reviews goods of one of the user's received orders (content and
     * 1-5 scores); the order counts as reviewed once all its goods are.
     */
    static JsonElement createComments(Call c) {
        if (!c.body.isJsonArray() || c.body.getAsJsonArray().size() == 0) return fail(BAD_REQUEST, "a list of comments is expected");
        List<JsonObject[]> found = new ArrayList<>();
        for (JsonElement e : c.body.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject o = null;
            for (JsonObject x : ordersToPay(c, str(in, "orderNum"))) if (nz(str(in, "orderNum")).equals(str(x, "orderId"))) o = x;
            if (o == null) return fail(NOT_FOUND, "order not found");
            if (!"Success".equals(str(o, "orderState"))) return fail(REFUSED, "only received orders can be reviewed");
            JsonObject spu = null;
            for (JsonElement s : arr(o, "spus")) if (nz(str(in, "productId")).equals(str(s.getAsJsonObject(), "spuSid"))) spu = s.getAsJsonObject();
            if (spu == null) return fail(NOT_FOUND, "goods not in the order");
            if (BackendServer.bool(spu, "commented")) return fail(REFUSED, "these goods are reviewed already");
            if (nz(str(in, "content")).trim().isEmpty()) return fail(BAD_REQUEST, "content is required");
            for (String k : new String[]{"productScore", "packingScore", "sendScore", "afterScore"}) {
                int v = in.has(k) ? in.get(k).getAsInt() : 0;
                if (v < 1 || v > 5) return fail(BAD_REQUEST, k + " must be 1 to 5");
            }
            found.add(new JsonObject[]{o, spu, in});
        }
        for (JsonObject[] f : found) keepComment(c, f[0], f[1], f[2].deepCopy());
        return ok(new JsonPrimitive("Thank you for your review"));
    }

    /**
     * Keeps a review of goods of a received order in the one store of reviews (the goods' review list reads it) and marks
     * the goods reviewed; the order counts as reviewed once all its goods are.
     */
    static void keepComment(Call c, JsonObject order, JsonObject spu, JsonObject comment) {
        comment.addProperty("commentId", "CM" + (++counter));
        comment.addProperty("userSid", str(c.user, "userSid"));
        comment.add("nickName", c.user.get("nickname"));
        comment.addProperty("createTime", MallRoutes.now());
        comments.add(comment);
        spu.addProperty("commented", true);
        boolean all = true;
        for (JsonElement s : arr(order, "spus")) all &= BackendServer.bool(s.getAsJsonObject(), "commented");
        order.addProperty("commented", all);
    }
}
