package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
 * Routes of the "other" screens: meetings and ticket orders, ticket codes (scan and
 * typed), incentive plans. State comes from seed.json's "other" key and lives in memory; ticket
 * orders and incentive plans belong to the user whose userSid they carry.
 */
final class OtherRoutes {

    private OtherRoutes() {
    }

    static void register() {
        route("GET", "ticket/mobile/meeting", Auth.OPTIONAL, c -> page(list("meetings", null), c));
        route("GET", "ticket/mobile/order", Auth.USER, OtherRoutes::ticketOrders);
        route("POST", "ticket/mobile/order/pre-order", Auth.USER, OtherRoutes::preOrderTickets);
        route("POST", "ticket/mobile/order", Auth.USER, OtherRoutes::createTicketOrder);
        route("GET", "ticket/mobile/order/state", Auth.USER, OtherRoutes::ticketOrderState);
        route("GET", "ticket/mobile/order/{orderId}", Auth.USER, OtherRoutes::ticketOrder);
        route("GET", "ticket/mobile/coupon/byCode/{code}", Auth.USER, c -> ticketCode(c.var("code")));
        route("GET", "ticket/mobile/coupon/scan/{qrCode}", Auth.USER, c -> ticketCode(c.var("qrCode")));
        route("GET", "product/order/audit", Auth.USER, OtherRoutes::auditOrders);
        route("GET", "product/order/audit/flow/{orderId}", Auth.USER, OtherRoutes::auditFlow);
        route("GET", "product/order/purchase/bidding", Auth.USER, OtherRoutes::biddingOrders);
        route("GET", "product/order/bidding/address/list/{biddingOrderId}", Auth.USER, OtherRoutes::biddingAddresses);
        route("POST", "product/order/bidding/sureOrder", Auth.USER, OtherRoutes::sureBiddingOrder);
        route("GET", "ticket/mobile/meeting/checking", Auth.USER, c -> page(checkSessions(c), c));
        route("GET", "url/{shortUrl}", Auth.OPTIONAL, OtherRoutes::resolveShortUrl);
        route("GET", "ticket/mobile/coupon/card/{code}", Auth.USER, c -> card(c.var("code")));
        route("PUT", "ticket/mobile/coupon/check", Auth.USER, OtherRoutes::checkIn);
        route("PUT", "ticket/mobile/coupon/activate/{code}", Auth.USER, OtherRoutes::activate);
        route("POST", "ticket/mobile/coupon/delBind/{code}", Auth.USER, OtherRoutes::unbind);
        route("GET", "ticket/mobile/order/coupons/{orderSid}", Auth.USER, c -> vouchers(c, c.var("orderSid"), false));
        route("GET", "ticket/mobile/coupon/all/{meetingSid}/{transactionId}/{type}", Auth.USER, c -> vouchers(c, c.var("transactionId"), true));
        route("POST", "ticket/mobile/coupon/invite/one/{meetingSid}/{orderId}", Auth.USER, OtherRoutes::invite);
        route("POST", "ticket/mobile/coupon/invite/all/{meetingSid}/{orderId}", Auth.USER, OtherRoutes::invite);
        route("GET", "login/biz/qrcode/createQr/decode/{uuid}", Auth.USER, OtherRoutes::authorizeLogin);
        route("POST", "ticket/mobile/coupon/batch/check/{content}", Auth.USER, OtherRoutes::batchCheck);
        route("POST", "ticket/mobile/coupon/check/{content}/{orderId}", Auth.USER, OtherRoutes::orderCheck);
        route("GET", "misc/mobile/bidding/audit/listTab", Auth.USER, OtherRoutes::approvalTabs);
        route("GET", "misc/mobile/bidding/audit/list", Auth.USER, OtherRoutes::approvalList);
        route("GET", "misc/mobile/bidding/audit/requirementInfo", Auth.USER, c -> biddingView(c, "requirement"));
        route("GET", "misc/mobile/bidding/audit/complianceInfo", Auth.USER, c -> biddingView(c, "compliance"));
        route("GET", "misc/mobile/bidding/audit/complianceMerchantDetail", Auth.USER, c -> biddingView(c, "merchant"));
        route("GET", "misc/mobile/bidding/audit/orderInfo", Auth.USER, c -> biddingView(c, "order"));
        route("GET", "misc/mobile/bidding/audit/resultInfo", Auth.USER, c -> biddingView(c, "result"));
        route("POST", "misc/mobile/bidding/audit/requirementAudit", Auth.USER, OtherRoutes::audit);
        route("POST", "misc/mobile/bidding/audit/complianceAudit", Auth.USER, OtherRoutes::audit);
        route("POST", "misc/mobile/bidding/audit/orderAudit", Auth.USER, OtherRoutes::audit);
        route("POST", "misc/mobile/bidding/audit/resultAudit", Auth.USER, OtherRoutes::audit);
        route("GET", "misc/mobile/inspire", Auth.USER, OtherRoutes::inspires);
        route("GET", "misc/mobile/inspire/{sid}", Auth.USER, OtherRoutes::inspire);
        route("GET", "misc/mobile/inspire/info/{sid}/{ticketCode}", Auth.USER, OtherRoutes::inspireCode);
        route("POST", "misc/mobile/inspire/affirm/{sid}", Auth.USER, OtherRoutes::receiveInspire);
        route("POST", "misc/mobile/inspire/check/{sid}", Auth.USER, OtherRoutes::useInspire);
        route("POST", "misc/mobile/inspire/user/check/{sid}", Auth.USER, OtherRoutes::useInspire);
        route("GET", "mc/ca/v1/winCustomer/label/isShowOpenNotice", Auth.USER, c -> ok(new JsonPrimitive(!noticeAwarded.contains(str(c.user, "userSid")) && list("noticeAward", null).size() > 0)));
        route("GET", "mc/ca/v1/winCustomer/label/notice/senCoup", Auth.USER, OtherRoutes::noticeCoupons);
        route("GET", "merchant/tpbb/product/list", Auth.OPTIONAL, OtherRoutes::agentGoods);
    }

    static final Set<String> noticeAwarded = new HashSet<>(); // users given the award for turning notifications on

    /**
     * The award for turning notifications on, once per user: the seed's other.noticeAward coupons, each kept in my coupons
     * (usable its days from today), answered as sent (id, subNum, sid, startTime, endTime, couName); later an empty list.
     */
    static JsonElement noticeCoupons(BackendServer.Call c) {
        JsonArray sent = new JsonArray();
        if (!noticeAwarded.add(str(c.user, "userSid"))) return ok(sent);
        for (JsonElement e : list("noticeAward", null)) {
            JsonObject u = HomeRoutes.prizeCoupon(e.getAsJsonObject());
            MallRoutes.claim(c.user, u);
            JsonObject n = new JsonObject();
            n.addProperty("id", sent.size() + 1);
            n.add("sid", u.get("couponSid"));
            for (String k : new String[]{"subNum", "startTime", "endTime", "couName"}) n.add(k, u.get(k));
            sent.add(n);
        }
        return ok(sent);
    }

    /**
     * ?agentCode (a work number): the agent's recommended goods, seed other.agentGoods, as TuiJianBean rows (code 0): name,
     * logo, description, price, units ordered (orders not closed), its goods page and its shop's page.
     */
    static JsonElement agentGoods(BackendServer.Call c) {
        JsonArray rows = new JsonArray();
        JsonObject agents = obj(obj(seed, "other"), "agentGoods");
        java.util.Map<String, Integer> sold = OldDetailRoutes.unitsOrdered("");
        for (JsonElement sid : agents == null ? new JsonArray() : arr(agents, BackendServer.nz(c.q("agentCode")))) {
            JsonObject g = MallRoutes.goodsBy(sid.getAsString());
            if (g == null) continue;
            JsonObject r = new JsonObject();
            r.add("name", g.get("title"));
            r.add("logo", g.get("mainImagePath"));
            r.add("description", g.get("subTitle"));
            r.add("referencePrice", g.get("sellingPrice"));
            r.addProperty("soldCount", String.valueOf(sold.getOrDefault(str(g, "sid"), 0)));
            r.addProperty("detailsUrl", BackendServer.baseUrl() + "h5/goods-info/?spuSid=" + str(g, "sid"));
            r.addProperty("shopUrl", BackendServer.baseUrl() + "h5/shop/?supplierSid=" + str(g, "supplierSid"));
            rows.add(r);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("message", "success");
        answer.add("data", rows);
        return answer;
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

    /**
     * POST ticket/mobile/order/pre-order {tickets:[{meetingSid, number}]}: the priced order to
     * confirm (shop, tickets with unit price, amount); a meeting not on sale is refused.
     */
    static JsonElement preOrderTickets(BackendServer.Call c) {
        JsonObject priced = price(c.obj());
        return priced.has("error") ? fail(BAD_REQUEST, str(priced, "error")) : ok(priced);
    }

    static JsonObject price(JsonObject body) {
        JsonObject out = new JsonObject();
        JsonArray tickets = new JsonArray();
        java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
        JsonArray asked = arr(body, "tickets");
        if (asked.size() == 0) {
            out.addProperty("error", "tickets are required");
            return out;
        }
        for (JsonElement e : asked) {
            JsonObject t = e.getAsJsonObject();
            JsonObject meeting = find(list("meetings", null), "sid", str(t, "meetingSid"));
            int number = t.has("number") ? t.get("number").getAsInt() : 0;
            if (meeting == null || !"OnSale".equals(str(meeting, "status"))) {
                out.addProperty("error", "该会议门票不可购买");
                return out;
            }
            if (number < 1) {
                out.addProperty("error", "门票数量不正确");
                return out;
            }
            JsonObject line = new JsonObject();
            for (String k : new String[]{"name", "imagePath", "meetingCode", "dateStr", "address"}) line.add(k, meeting.get(k));
            line.addProperty("meetingSid", str(meeting, "sid"));
            line.addProperty("unitPrice", str(meeting, "price"));
            line.addProperty("number", number);
            tickets.add(line);
            amount = amount.add(new java.math.BigDecimal(str(meeting, "price")).multiply(java.math.BigDecimal.valueOf(number)));
            out.addProperty("shopName", str(meeting, "shopName"));
            out.addProperty("meetingSid", str(meeting, "sid"));
        }
        out.addProperty("amount", amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        out.add("tickets", tickets);
        return out;
    }

    /** POST ticket/mobile/order {tickets, userName, mobile}: a new unpaid order; data is its id. */
    static JsonElement createTicketOrder(BackendServer.Call c) {
        String name = c.b("userName"), mobile = c.b("mobile");
        if (name == null || name.trim().isEmpty()) return fail(BAD_REQUEST, "请填写联系人姓名");
        if (mobile == null || !mobile.matches("1\\d{10}")) return fail(BAD_REQUEST, "手机号码不正确");
        JsonObject order = price(c.obj());
        if (order.has("error")) return fail(BAD_REQUEST, str(order, "error"));
        JsonArray orders = arr(obj(seed, "other"), "ticketOrders");
        String orderId = "T" + (9001 + orders.size());
        order.addProperty("userSid", str(c.user, "userSid"));
        order.addProperty("orderId", orderId);
        order.addProperty("orderState", "PayPending");
        order.addProperty("orderStateName", "待支付");
        order.addProperty("createdMillis", System.currentTimeMillis());
        order.addProperty("createdTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        order.addProperty("userName", name.trim());
        order.addProperty("mobile", mobile);
        orders.add(order);
        return ok(new com.google.gson.JsonPrimitive(orderId));
    }

    /** An unpaid order has 15 minutes to be paid: restTime is the seconds left. */
    static JsonObject withRestTime(JsonObject order) {
        if (order.has("createdMillis")) {
            long left = 15 * 60 - (System.currentTimeMillis() - order.get("createdMillis").getAsLong()) / 1000;
            order.addProperty("restTime", "PayPending".equals(str(order, "orderState")) ? Math.max(0, left) : 0);
            order.remove("createdMillis");
        }
        return order;
    }

    static JsonElement ticketOrder(BackendServer.Call c) {
        JsonObject order = find(list("ticketOrders", str(c.user, "userSid")), "orderId", c.var("orderId"));
        return order == null ? fail(NOT_FOUND, "no such ticket order") : ok(withRestTime(order));
    }

    /** OrderStateBean: data is the order's state. */
    static JsonElement ticketOrderState(BackendServer.Call c) {
        JsonObject order = find(list("ticketOrders", str(c.user, "userSid")), "orderId", c.q("orderId"));
        return order == null ? fail(NOT_FOUND, "no such ticket order") : ok(order.get("orderState"));
    }

    /**
     * MiscTicketBean: what a scanned or typed code is. A ticket code answers type "ticket" with the
     * ticket, an incentive redemption code type "misc" with the plan, a PC login code
     * ("login:UUID") type "login"; anything else is refused.
     */
    static JsonElement ticketCode(String code) {
        if (code == null || code.trim().isEmpty()) return fail(BAD_REQUEST, "code is required");
        code = code.trim();
        JsonObject d = new JsonObject();
        d.add("ticket", JsonNull.INSTANCE);
        d.add("misc", JsonNull.INSTANCE);
        d.add("miscUser", JsonNull.INSTANCE);
        JsonObject ticket = ticket(code);
        JsonObject plan = find(list("inspires", null), "ticketCode", code);
        if (ticket != null) {
            d.addProperty("type", "ticket");
            d.add("ticket", ticket.deepCopy());
        } else if (plan != null) {
            d.addProperty("type", "misc");
            JsonObject misc = new JsonObject();
            for (String k : new String[]{"inspireSid", "inspireUserSid", "ticketCode", "confirmTime"}) misc.add(k, plan.get(k));
            misc.add("name", plan.get("title"));
            misc.add("goods", plan.has("userGoodList") ? plan.get("userGoodList") : new JsonArray());
            d.add("miscUser", misc);
        } else if (code.startsWith("login:") && code.length() > 6) {
            d.addProperty("type", "login");
        } else {
            return fail(NOT_FOUND, "无效的券码");
        }
        return ok(d);
    }

    /** GET login/biz/qrcode/createQr/decode/{uuid}: the PC login code is authorized for this user. */
    static JsonElement authorizeLogin(BackendServer.Call c) {
        String uuid = c.var("uuid");
        if (uuid == null || !uuid.startsWith("login:") || uuid.length() <= 6) return fail(BAD_REQUEST, "二维码已失效");
        return ok(JsonNull.INSTANCE);
    }

    /**
     * POST ticket/mobile/coupon/batch/check/{content} [codes]: the scanned meeting code (content)
     * checks in the chosen tickets; each must be an activated ticket of that meeting.
     */
    static JsonElement batchCheck(BackendServer.Call c) {
        JsonObject meeting = find(list("meetings", null), "meetingCode", c.var("content"));
        if (meeting == null) return fail(NOT_FOUND, "无效的会议二维码");
        if (c.body == null || !c.body.isJsonArray() || c.body.getAsJsonArray().size() == 0) return fail(BAD_REQUEST, "请选择门票");
        List<JsonObject> tickets = new java.util.ArrayList<>();
        for (JsonElement e : c.body.getAsJsonArray()) {
            JsonObject t = ticket(e.isJsonObject() ? str(e.getAsJsonObject(), "code") : e.getAsString());
            if (t == null || !str(meeting, "sid").equals(str(t, "meetingSid"))) return fail(BAD_REQUEST, "非本场会议门票");
            if (!"Uncheck".equals(str(t, "state"))) return fail(BAD_REQUEST, "门票 " + str(t, "code") + " 不可使用");
            tickets.add(t);
        }
        for (JsonObject t : tickets) t.addProperty("state", "Checked");
        return ok(JsonNull.INSTANCE);
    }

    /** POST ticket/mobile/coupon/check/{content}/{orderId}: the scanned meeting code checks in the order's activated tickets of that meeting. */
    static JsonElement orderCheck(BackendServer.Call c) {
        JsonObject meeting = find(list("meetings", null), "meetingCode", c.var("content"));
        if (meeting == null) return fail(NOT_FOUND, "无效的会议二维码");
        if (find(list("ticketOrders", str(c.user, "userSid")), "orderId", c.var("orderId")) == null) return fail(NOT_FOUND, "no such ticket order");
        int n = 0;
        for (JsonElement e : arr(obj(seed, "other"), "tickets")) {
            JsonObject t = e.getAsJsonObject();
            if (c.var("orderId").equals(str(t, "orderId")) && str(meeting, "sid").equals(str(t, "meetingSid")) && "Uncheck".equals(str(t, "state"))) {
                t.addProperty("state", "Checked");
                n++;
            }
        }
        return n == 0 ? fail(BAD_REQUEST, "没有可使用的门票") : ok(new com.google.gson.JsonPrimitive(n));
    }

    // ---- tickets: check-in, activation, vouchers ----

    /** The stored ticket record itself (changes stay in memory), or null. */
    static JsonObject ticket(String code) {
        JsonObject other = obj(seed, "other");
        return other == null || code == null ? null : find(arr(other, "tickets"), "code", code.trim());
    }

    static JsonArray checkSessions(BackendServer.Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("checkSessions", null)) {
            JsonObject o = e.getAsJsonObject();
            if (str(c.user, "userSid").equals(str(o, "checkerSid"))) {
                o.remove("checkerSid");
                out.add(o);
            }
        }
        return out;
    }

    /** GET url/{short}: a ticket QR code holds the short link "tk-CODE"; its long form is the card path. */
    static JsonElement resolveShortUrl(BackendServer.Call c) {
        String s = c.var("shortUrl");
        if (s == null || !s.startsWith("tk-") || ticket(s.substring(3)) == null) return fail(NOT_FOUND, "无效的二维码");
        JsonObject d = new JsonObject();
        d.addProperty("url", "/ticket/mobile/coupon/card/" + s.substring(3));
        return ok(d);
    }

    static JsonElement card(String code) {
        JsonObject t = ticket(code);
        return t == null ? fail(NOT_FOUND, "无效的券码") : ok(t.deepCopy());
    }

    /** PUT ticket/mobile/coupon/check {sign: meetingSid, code}: an activated ("Uncheck") ticket of that meeting is checked in once. */
    static JsonElement checkIn(BackendServer.Call c) {
        JsonObject t = ticket(c.b("code"));
        if (t == null) return fail(NOT_FOUND, "无效的券码");
        if (!str(t, "meetingSid").equals(c.b("sign"))) return fail(BAD_REQUEST, "非本场会议门票");
        if ("Checked".equals(str(t, "state"))) return fail(BAD_REQUEST, "门票已使用");
        if (!"Uncheck".equals(str(t, "state"))) return fail(BAD_REQUEST, "门票未激活");
        t.addProperty("state", "Checked");
        t.addProperty("checkedTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        return ok(JsonNull.INSTANCE);
    }

    /** PUT ticket/mobile/coupon/activate/{code} {name, idCard, mobile}: CardActivateRootBean with the activated ticket. */
    static JsonElement activate(BackendServer.Call c) {
        JsonObject t = ticket(c.var("code"));
        if (t == null) return fail(NOT_FOUND, "无效的券码");
        if (!"Inactive".equals(str(t, "state"))) return fail(BAD_REQUEST, "门票已激活");
        String name = c.b("name"), mobile = c.b("mobile");
        if (name == null || name.trim().isEmpty()) return fail(BAD_REQUEST, "请填写姓名");
        if (mobile == null || !mobile.matches("1\\d{10}")) return fail(BAD_REQUEST, "手机号码不正确");
        t.addProperty("name", name.trim());
        t.addProperty("mobile", mobile);
        if (c.b("idCard") != null) t.addProperty("idCard", c.b("idCard"));
        t.addProperty("state", "Uncheck");
        t.addProperty("activatedTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        return ok(t.deepCopy());
    }

    /** POST ticket/mobile/coupon/delBind/{code}: an activated, unused ticket goes back to "Inactive". */
    static JsonElement unbind(BackendServer.Call c) {
        JsonObject t = ticket(c.var("code"));
        if (t == null) return fail(NOT_FOUND, "无效的券码");
        if (!"Uncheck".equals(str(t, "state"))) return fail(BAD_REQUEST, "门票不可解绑");
        t.addProperty("state", "Inactive");
        for (String k : new String[]{"name", "mobile", "idCard", "activatedTime"}) t.remove(k);
        return ok(JsonNull.INSTANCE);
    }

    /** CardRootBean / ResponseBean&lt;CardVoucherBean&gt;: one of the user's ticket orders with its tickets. */
    static JsonElement vouchers(BackendServer.Call c, String orderId, boolean bare) {
        JsonObject order = find(list("ticketOrders", str(c.user, "userSid")), "orderId", orderId);
        if (order == null) return fail(NOT_FOUND, "no such ticket order");
        JsonObject v = new JsonObject();
        v.addProperty("orderId", orderId);
        v.add("orderState", order.get("orderState"));
        JsonArray tickets = new JsonArray();
        JsonObject first = null;
        for (JsonElement e : arr(obj(seed, "other"), "tickets")) {
            JsonObject t = e.getAsJsonObject();
            if (!orderId.equals(str(t, "orderId"))) continue;
            if (first == null) first = t;
            JsonObject row = new JsonObject();
            row.add("code", t.get("code"));
            row.add("name", t.get("name"));
            row.add("meetingSid", t.get("meetingSid"));
            row.add("startTime", t.get("meetingStartTime"));
            row.add("endTime", t.get("meetingEndTime"));
            row.addProperty("active", !"Inactive".equals(str(t, "state")));
            tickets.add(row);
        }
        if (first != null) {
            v.add("name", first.get("meetingName"));
            v.add("address", first.get("meetingAddress"));
            v.add("imagePath", first.get("imagePath"));
            v.add("meetingSid", first.get("meetingSid"));
            v.add("startTime", first.get("meetingStartTime"));
            v.add("endTime", first.get("meetingEndTime"));
            v.addProperty("meetingOver", str(first, "meetingEndTime").compareTo(java.time.LocalDateTime.now().toString().replace('T', ' ')) < 0);
        }
        v.add("ticketList", tickets);
        return ok(v);
    }

    /** CardShareBean: the invitation link of an order (one member or all tickets). */
    static JsonElement invite(BackendServer.Call c) {
        JsonObject order = find(list("ticketOrders", str(c.user, "userSid")), "orderId", c.var("orderId"));
        if (order == null) return fail(NOT_FOUND, "no such ticket order");
        JsonObject d = new JsonObject();
        d.addProperty("shareUrl", BackendServer.baseUrl() + "h5/ticket-invite?orderId=" + c.var("orderId") + "&meetingSid=" + c.var("meetingSid"));
        d.addProperty("shareTitle", str(c.user, "name") + "邀请您参加会议");
        d.addProperty("shareDesc", str(arr(order, "tickets").get(0).getAsJsonObject(), "name"));
        d.add("shareLogoPath", arr(order, "tickets").get(0).getAsJsonObject().get("imagePath"));
        return ok(d);
    }

    // ---- bidding approvals (approval inbox) ----

    static final String[] TAB_NAMES = {"需求审批", "合规审批", "订单审批", "结果审批"};

    static JsonElement approvalTabs(BackendServer.Call c) {
        JsonArray tabs = new JsonArray();
        for (int i = 0; i < TAB_NAMES.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("type", i + 1);
            t.addProperty("desc", TAB_NAMES[i]);
            tabs.add(t);
        }
        return ok(tabs);
    }

    /** The stored bidding the user audits (changes stay in memory), or null. */
    static JsonObject bidding(BackendServer.Call c) {
        for (JsonElement e : arr(obj(seed, "other"), "biddings")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("biddingSid").getAsString().equals(c.q("biddingSid")) && str(c.user, "userSid").equals(str(b, "auditorSid"))) return b;
        }
        return null;
    }

    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, from.has(k) ? from.get(k) : JsonNull.INSTANCE);
        return o;
    }

    /** ResponseBean&lt;List&lt;ApprovalBean&gt;&gt;: the user's biddings of one stage (type) and state (0 = all), a page. */
    static JsonElement approvalList(BackendServer.Call c) {
        int type = c.qi("type", 0), state = c.qi("auditState", 0);
        int index = Math.max(1, c.qi("pageIndex", 1)), size = Math.max(1, c.qi("pageSize", 10));
        JsonArray out = new JsonArray();
        int n = 0;
        for (JsonElement e : arr(obj(seed, "other"), "biddings")) {
            JsonObject b = e.getAsJsonObject();
            if (!str(c.user, "userSid").equals(str(b, "auditorSid"))) continue;
            if (b.get("type").getAsInt() != type || state != 0 && b.get("auditState").getAsInt() != state) continue;
            if (n >= (index - 1) * size && n < index * size) {
                out.add(copy(b, "biddingSid", "auditState", "auditStateDesc", "beginDate", "endDate", "biddingCycle",
                        "dealAmount", "dealMerchantName", "orgName", "spuName", "spuPicUrl", "submitDate"));
            }
            n++;
        }
        return ok(out);
    }

    /** The detail a review screen shows, built from the bidding record. */
    static JsonElement biddingView(BackendServer.Call c, String view) {
        JsonObject b = bidding(c);
        if (b == null) return fail(NOT_FOUND, "审批不存在");
        String[] head = {"orgName", "submitDate", "auditState", "auditStateDesc", "beginDate", "endDate",
                "applicantName", "applicantMail", "applicantPhone", "rejectInfo"};
        JsonObject d = copy(b, head);
        JsonArray merchants = arr(b, "merchants");
        switch (view) {
            case "requirement":
                d.add("budgetSignUrl", b.get("budgetSignUrl"));
                d.add("projectSignUrl", b.get("projectSignUrl"));
                d.add("spuInfo", b.get("spuInfo"));
                break;
            case "compliance": {
                JsonArray infos = new JsonArray();
                for (JsonElement e : merchants) infos.add(copy(e.getAsJsonObject(), "merchantSid", "merchantName", "auditState", "auditStateDesc"));
                d.add("merchantInfos", infos);
                break;
            }
            case "merchant": {
                JsonObject m = find(merchants, "merchantSid", c.q("merchantSid"));
                if (m == null) return fail(NOT_FOUND, "供应商不存在");
                d = copy(m, "auditState", "auditStateDesc", "complianceRequests", "merchantName", "merchantSpuInfo", "rejectInfo");
                d.add("spuRequestInfo", b.get("spuInfo"));
                break;
            }
            case "order": {
                JsonObject winner = null;
                for (JsonElement e : merchants) if (e.getAsJsonObject().get("biddingSuccess").getAsBoolean()) winner = e.getAsJsonObject();
                d.add("merchantInfo", winner == null ? JsonNull.INSTANCE : winner);
                d.add("dealDate", b.get("dealDate"));
                d.add("shippingInfos", b.get("shippingInfos"));
                d.add("spuInfo", b.get("spuInfo"));
                break;
            }
            default:
                d.add("dealDate", b.get("dealDate"));
                d.add("merchantInfo", merchants);
                d.add("spuInfo", b.get("spuInfo"));
        }
        return ok(d);
    }

    /**
     * POST …/requirementAudit, complianceAudit (with merchantSid), orderAudit, resultAudit
     * ?biddingSid&operateType&rejectReason: 1 approves, 2 rejects with a reason; only a pending (1)
     * bidding or bidder can be audited.
     */
    static JsonElement audit(BackendServer.Call c) {
        JsonObject b = bidding(c);
        if (b == null) return fail(NOT_FOUND, "审批不存在");
        JsonObject target = b;
        if (c.path.contains("complianceAudit")) {
            target = find(arr(b, "merchants"), "merchantSid", c.q("merchantSid"));
            if (target == null) return fail(NOT_FOUND, "供应商不存在");
        }
        if (target.get("auditState").getAsInt() != 1) return fail(BAD_REQUEST, "该审批已处理");
        int op = c.qi("operateType", 0);
        String reason = c.q("rejectReason");
        if (op == 1) {
            target.addProperty("auditState", 2);
            target.addProperty("auditStateDesc", "已通过");
        } else if (op == 2) {
            if (reason == null || reason.trim().isEmpty()) return fail(BAD_REQUEST, "请填写驳回理由");
            target.addProperty("auditState", 3);
            target.addProperty("auditStateDesc", "已拒绝");
            JsonObject reject = new JsonObject();
            reject.add("approver", c.user.get("name"));
            reject.addProperty("rejectReason", reason.trim());
            target.add("rejectInfo", reject);
        } else {
            return fail(BAD_REQUEST, "operateType must be 1 or 2");
        }
        return ok(JsonNull.INSTANCE);
    }

    /** The audit orders the user applied for or audits, optionally of some states (auditStates=0,2). */
    static JsonArray auditOrdersOf(BackendServer.Call c) {
        String me = str(c.user, "userSid");
        String states = c.q("auditStates");
        JsonArray out = new JsonArray();
        for (JsonElement e : list("auditOrders", null)) {
            JsonObject o = e.getAsJsonObject();
            if (!me.equals(str(o, "applicantSid")) && !me.equals(str(o, "auditorSid"))) continue;
            if (states != null && !states.isEmpty() && !("," + states + ",").contains("," + o.get("auditState").getAsInt() + ",")) continue;
            out.add(o);
        }
        return out;
    }

    static JsonElement auditOrders(BackendServer.Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : auditOrdersOf(c)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove("nodes");
            o.remove("applicantSid");
            o.remove("auditorSid");
            out.add(o);
        }
        return ok(out);
    }

    /** OrderStatus's states by name, as the bidding orders carry them. */
    static final List<String> BIDDING_ORDER_STATES = List.of("", "Init", "WaitingAudit", "DeliveryPending",
            "ReceivePending", "ReceiveSuccess", "", "", "Closed", "Success", "Fail");

    /**
     * The user's won bidding orders (OrderApprovalBean), of one state (?orderState, 0 = all), a page;
     * isDetail with biddingOrderId gives that one order.
     */
    static JsonElement biddingOrders(BackendServer.Call c) {
        int state = c.qi("orderState", 0);
        boolean detail = "true".equals(c.q("isDetail"));
        JsonArray out = new JsonArray();
        for (JsonElement e : list("biddingOrders", str(c.user, "userSid"))) {
            JsonObject o = e.getAsJsonObject();
            if (detail && !str(o, "orderId").equals(c.q("biddingOrderId"))) continue;
            if (state != 0 && BIDDING_ORDER_STATES.indexOf(str(o, "biddingOrderState")) != state) continue;
            out.add(o);
        }
        return page(out, c);
    }

    /** The user's stored bidding order of that id (changes stay in memory), or null. */
    static JsonObject biddingOrder(BackendServer.Call c, String orderId) {
        for (JsonElement e : arr(obj(seed, "other"), "biddingOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "orderId").equals(orderId) && str(c.user, "userSid").equals(str(o, "userSid"))) return o;
        }
        return null;
    }

    /** The consignees filled in for a bidding order (seed other.biddingAddresses). */
    static JsonArray consignees(String orderId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(obj(seed, "other"), "biddingAddresses")) {
            if (orderId.equals(str(e.getAsJsonObject(), "biddingOrderId"))) out.add(e);
        }
        return out;
    }

    /** ResponseBean&lt;List&lt;AddressBean&gt;&gt;: the consignees of one of the user's bidding orders. */
    static JsonElement biddingAddresses(BackendServer.Call c) {
        if (biddingOrder(c, c.var("biddingOrderId")) == null) return fail(NOT_FOUND, "订单不存在");
        return ok(consignees(c.var("biddingOrderId")));
    }

    /**
     * {biddingOrderId}: a won order still to be filled (Init) whose consignees all have an area, a
     * quantity and an invoice goes to approval (WaitingAudit); answers the order it made.
     */
    static JsonElement sureBiddingOrder(BackendServer.Call c) {
        String orderId = str(c.obj(), "biddingOrderId");
        JsonObject o = biddingOrder(c, orderId);
        if (o == null) return fail(NOT_FOUND, "订单不存在");
        if (!"Init".equals(str(o, "biddingOrderState"))) return fail(BAD_REQUEST, "订单已提交");
        JsonArray rows = consignees(orderId);
        boolean complete = rows.size() > 0;
        for (JsonElement e : rows) {
            JsonObject a = e.getAsJsonObject();
            complete &= str(a, "areaSid") != null && str(a, "invoiceId") != null && a.get("number").getAsInt() > 0;
        }
        if (!complete) return fail(BAD_REQUEST, "请完成收货信息");
        o.addProperty("biddingOrderState", "WaitingAudit");
        JsonObject d = new JsonObject();
        d.addProperty("orderId", orderId);
        d.addProperty("biddingOrderId", orderId);
        return ok(d);
    }

    /** AuditFlow: the order's state and its audit steps. */
    static JsonElement auditFlow(BackendServer.Call c) {
        JsonObject o = find(auditOrdersOf(c), "orderId", c.var("orderId"));
        if (o == null) return fail(NOT_FOUND, "订单不存在");
        JsonObject d = new JsonObject();
        d.addProperty("orderId", str(o, "orderId"));
        d.add("auditState", o.get("auditState"));
        d.add("auditStateDesc", o.get("auditStateDesc"));
        d.add("nodes", o.get("nodes"));
        return ok(d);
    }

    /** TicketsOrderListRootBean: the user's ticket orders, newest first. */
    static JsonElement ticketOrders(BackendServer.Call c) {
        JsonArray mine = list("ticketOrders", str(c.user, "userSid")), out = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) out.add(withRestTime(mine.get(i).getAsJsonObject()));
        return page(out, c);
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

    /** The user's stored plan with this inspireSid or inspireUserSid (changes stay in memory), or null. */
    static JsonObject plan(BackendServer.Call c, String sid) {
        for (JsonElement e : arr(obj(seed, "other"), "inspires")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(c.user, "userSid").equals(str(o, "userSid"))) continue;
            if (sid != null && (sid.equals(str(o, "inspireSid")) || sid.equals(str(o, "inspireUserSid")))) return o;
        }
        return null;
    }

    /** InspireCodeRootBean: a received plan's redemption code and its QR picture. */
    static JsonElement inspireCode(BackendServer.Call c) {
        JsonObject p = plan(c, c.var("sid"));
        if (p == null || !c.var("ticketCode").equals(str(p, "ticketCode"))) return fail(NOT_FOUND, "领用码不存在");
        JsonObject d = new JsonObject();
        for (String k : new String[]{"inspireSid", "inspireUserSid", "ticketCode", "state"}) d.add(k, p.get(k));
        d.addProperty("qrCodePath", BackendServer.baseUrl() + "img/qr-" + str(p, "ticketCode") + ".png");
        return ok(d);
    }

    /**
     * POST misc/mobile/inspire/affirm/{sid}: a plan to receive is received and gets its redemption code, or with waive
     * true is given up (Abandon, 已放弃).
     */
    static JsonElement receiveInspire(BackendServer.Call c) {
        JsonObject p = plan(c, c.var("sid"));
        if (p == null) return fail(NOT_FOUND, "no such incentive plan");
        if (!"UnReceive".equals(str(p, "state"))) return fail(BAD_REQUEST, "已领取");
        JsonObject body = c.obj();
        if (BackendServer.bool(body, "waive")) {
            p.addProperty("state", "Abandon");
            p.addProperty("stateName", "已放弃");
            for (JsonElement g : arr(p, "userGoodList")) {
                g.getAsJsonObject().addProperty("state", "Abandon");
                g.getAsJsonObject().addProperty("stateName", "已放弃");
            }
            return ok(new com.google.gson.JsonPrimitive(1));
        }
        p.addProperty("state", "Received");
        p.addProperty("stateName", "已领取");
        p.addProperty("ticketCode", "IC" + str(p, "inspireUserSid"));
        for (JsonElement e : arr(body, "cart")) {
            JsonObject line = e.getAsJsonObject();
            for (JsonElement g : arr(p, "userGoodList")) {
                JsonObject good = g.getAsJsonObject();
                if (!str(good, "inspireUserGoodSid").equals(str(line, "inspireUserGoodSid"))) continue;
                good.add("getAmount", line.get("getAmount"));
                good.add("abandonAmount", line.get("abandonAmount"));
                good.addProperty("state", "Received");
                good.addProperty("stateName", "已领取");
            }
        }
        return ok(new com.google.gson.JsonPrimitive(1));
    }

    /** POST misc/mobile/inspire/(user/)check/{sid}: a received plan's prizes are handed out (InspireScanRootBean). */
    static JsonElement useInspire(BackendServer.Call c) {
        JsonObject p = null;
        for (JsonElement e : arr(obj(seed, "other"), "inspires")) {
            JsonObject o = e.getAsJsonObject();
            if (c.var("sid").equals(str(o, "inspireSid")) || c.var("sid").equals(str(o, "inspireUserSid"))) p = o;
        }
        if (p == null) return fail(NOT_FOUND, "no such incentive plan");
        if (!"Received".equals(str(p, "state"))) return fail(BAD_REQUEST, "UnReceive".equals(str(p, "state")) ? "未领取" : "已使用");
        p.addProperty("state", "Used");
        p.addProperty("stateName", "已使用");
        p.addProperty("confirmTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        JsonObject d = new JsonObject();
        for (String k : new String[]{"inspireSid", "inspireUserSid", "ticketCode", "confirmTime"}) d.add(k, p.get(k));
        d.add("name", p.get("title"));
        JsonArray goods = p.has("userGoodList") ? p.getAsJsonArray("userGoodList") : new JsonArray();
        for (JsonElement g : goods) {
            g.getAsJsonObject().addProperty("state", "Received");
            g.getAsJsonObject().addProperty("stateName", "已领取");
            g.getAsJsonObject().add("checkTime", p.get("confirmTime"));
        }
        d.add("goods", goods.deepCopy());
        return ok(d);
    }

    static JsonElement inspire(BackendServer.Call c) {
        JsonObject plan = plan(c, c.var("sid"));
        return plan == null ? fail(NOT_FOUND, "no such incentive plan") : ok(plan.deepCopy());
    }
}
