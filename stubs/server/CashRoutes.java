package server;

import static server.BackendServer.Auth;
import static server.BackendServer.route;

import static server.BackendServer.BAD_REQUEST;
import static server.BackendServer.Call;
import static server.BackendServer.NOT_FOUND;
import static server.BackendServer.OK;
import static server.BackendServer.envelope;
import static server.BackendServer.fail;
import static server.BackendServer.arr;
import static server.BackendServer.num;
import static server.BackendServer.nz;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.seed;
import static server.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Endpoints of the coupon picker of the order confirm screen (SelectCashActivity) and virtual goods inside BackendServer, answered from the in-memory seed state.
 * Seed "cash": the virtual goods join the mall goods (priced and ordered by MallRoutes); "vouchers" are the cash
 * vouchers each user holds; "coupons" are the cash coupons of the cash coupon screen (CashActivity), kept or given to a customer.
 */
final class CashRoutes {

    private CashRoutes() {
    }

    static void register() {
        for (JsonElement e : arr(obj(seed, "cash"), "goods")) MallRoutes.goods.add(e.getAsJsonObject().deepCopy());
        route("POST", "merchanpromo/tpcoupon/query", Auth.USER, c -> ok(usable(c.user, c.body)));
        route("POST", "merchanpromo/tpcoupon/list", Auth.USER, c -> ok(coupons(c.user)));
        route("POST", "merchanpromo/tpcoupon/retrieve", Auth.USER, CashRoutes::retrieve);
    }

    /** The user's cash coupons by group (goodsCoupon, appointCoupon, generalCoupon), each split into own use and given. */
    static JsonObject coupons(JsonObject user) {
        JsonObject d = new JsonObject();
        for (String group : new String[]{"goodsCoupon", "appointCoupon", "generalCoupon"}) {
            JsonArray self = new JsonArray(), shared = new JsonArray();
            for (JsonElement e : arr(obj(seed, "cash"), "coupons")) {
                JsonObject v = e.getAsJsonObject();
                if (!str(user, "userSid").equals(str(v, "userSid")) || !group.equals(str(v, "group"))) continue;
                (v.get("shared").getAsBoolean() ? shared : self).add(shown(v));
            }
            JsonObject g = new JsonObject();
            g.addProperty("selfUseCouponSize", self.size());
            g.addProperty("sharedCouponSize", shared.size());
            g.add("selfUseCouponList", self);
            g.add("sharedCouponList", shared);
            d.add(group, g);
        }
        return d;
    }

    /** Takes a coupon given to a customer back to own use (form couponCode), unless it has been used or has expired. */
    static JsonElement retrieve(Call c) {
        for (JsonElement e : arr(obj(seed, "cash"), "coupons")) {
            JsonObject v = e.getAsJsonObject();
            if (!str(c.user, "userSid").equals(str(v, "userSid")) || !nz(c.b("couponCode")).equals(str(v, "couponCode"))
                    || !v.get("shared").getAsBoolean()) continue;
            if (num(v, "status") == 3 || num(v, "status") == 4) return fail(BAD_REQUEST, "该券已使用或已过期，不能回收");
            v.addProperty("shared", false);
            v.addProperty("status", 1);
            v.addProperty("statusDesc", "待使用");
            v.addProperty("shareState", 0);
            for (String k : new String[]{"receiverName", "receiverPhone", "receiveBeginTime", "receiveEndTime"}) v.remove(k);
            return envelope(OK, "回收成功", shown(v));
        }
        return fail(NOT_FOUND, "没有这张赠送的券");
    }

    /** A coupon as the app reads it (CouponBean), without the stand-in's keys. */
    static JsonObject shown(JsonObject v) {
        JsonObject o = v.deepCopy();
        o.remove("userSid");
        o.remove("group");
        o.remove("shared");
        return o;
    }

    /**
     * CouponList for an order's lines [{spuSid, skuSid, amount, num}]: the user's unexpired vouchers that fit it,
     * goods vouchers of its SKUs, appointed vouchers with an amount left naming one of its SKUs, and every general cash voucher.
     */
    static JsonObject usable(JsonObject user, JsonElement lines) {
        Set<String> skus = new HashSet<>();
        if (lines != null && lines.isJsonArray()) {
            for (JsonElement e : lines.getAsJsonArray()) skus.add(str(e.getAsJsonObject(), "skuSid"));
        }
        JsonArray goods = new JsonArray(), appoint = new JsonArray(), general = new JsonArray();
        String today = MallRoutes.now().substring(0, 10);
        for (JsonElement e : arr(obj(seed, "cash"), "vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (!str(user, "userSid").equals(str(v, "userSid")) || nz(str(v, "endTime")).compareTo(today) < 0) continue;
            JsonObject o = v.deepCopy();
            o.remove("userSid");
            o.remove("kind");
            if ("goods".equals(str(v, "kind")) && skus.contains(str(v, "skuSid")) && num(v, "num") > 0) {
                JsonObject[] found = MallRoutes.skuBy(str(v, "skuSid"));
                o.add("imgUrl", found[1].has("imagePath") ? found[1].get("imagePath") : found[0].get("mainImagePath"));
                o.addProperty("actionNum", 0);
                goods.add(o);
            } else if ("appoint".equals(str(v, "kind")) && num(v, "remainAmount") > 0) {
                for (JsonElement s : arr(v, "skuInfos")) {
                    if (skus.contains(str(s.getAsJsonObject(), "skuSid"))) {
                        appoint.add(o);
                        break;
                    }
                }
            } else if ("general".equals(str(v, "kind"))) {
                general.add(o);
            }
        }
        JsonObject d = new JsonObject();
        d.add("goodsCouponDTOList", goods);
        d.add("appointCouponDTOList", appoint);
        d.add("generalCouponDTOList", general);
        d.addProperty("goodsCouponSize", goods.size());
        d.addProperty("appointCouponSize", appoint.size());
        d.addProperty("generalCouponSize", general.size());
        return d;
    }
}
