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
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Store pick-up of self-pick goods inside BackendServer: the order list's 到店自提 (the order to pick up, then its
 * confirmation at the store), 自提详情, 电话预约 (the goods' stores) and 自提码 (the pick-up code: the order's counts,
 * its state polled by the code dialog, and the code as a QR picture).
 * Seed "pickUp": the self-pick goods (sendType "SelfPick", as the goods detail reads it; "checkSpu": the stores it is
 * picked up at, their hours and notes), which join the mall goods, and orders of them made before the app ran. A paid self-pick order waits in ReceivePending;
 * confirmed at the store it is done (Success) with its pick-up time and the store's serial number of the day.
 * A paid order not picked up yet may be refunded whole (申请退款): its refund is done at once, the order closed and what
 * was paid from the wallet goes back to it.
 */
final class PickUpRoutes {

    static final Map<String, Integer> serials = new HashMap<>(); // shop sid + day -> pick-ups confirmed

    private PickUpRoutes() {
    }

    static void register() {
        serials.clear();
        for (JsonElement e : arr(obj(seed, "pickUp"), "goods")) MallRoutes.goods.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : arr(obj(seed, "pickUp"), "orders")) MallRoutes.orders.add(e.getAsJsonObject().deepCopy());
        route("POST", "product/order/pick-up-store/detail", Auth.USER, PickUpRoutes::detail);
        route("POST", "product/order/pick-up-store/sure", Auth.USER, PickUpRoutes::sure);
        route("POST", "product/order/self-pick/info", Auth.USER, PickUpRoutes::info);
        route("POST", "product/order/self-pick/check-state", Auth.USER, PickUpRoutes::checkState);
        route("POST", "mc/ca/v1/image/product/wechat/selfpick", Auth.USER, PickUpRoutes::codePicture);
        route("GET", "mc/ca/v1/check-spu/shop/list/{spuSid}", Auth.OPTIONAL, PickUpRoutes::shops);
        route("POST", "product/order/self-pick/refund", Auth.USER, PickUpRoutes::refund);
    }

    /** Whether the order holds self-pick goods. */
    static boolean selfPick(JsonObject o) {
        for (JsonElement s : arr(o, "spus")) {
            JsonObject g = MallRoutes.goodsBy(str(s.getAsJsonObject(), "spuSid"));
            if (g != null && "SelfPick".equals(str(g, "sendType"))) return true;
        }
        return false;
    }

    /**
     * The order list's buttons of a self-pick order, from its state: waiting to be picked up (ReceivePending) it offers
     * 到店自提, 自提码 and 电话预约 (no 确认收货: picking it up completes it); picked up, 自提详情. Other orders are left as they are.
     */
    static void flags(JsonObject o) {
        if (!selfPick(o)) return;
        boolean waiting = "ReceivePending".equals(str(o, "orderState"));
        o.addProperty("showPickUpStore", waiting);
        o.addProperty("showUseAtStore", waiting);
        o.addProperty("viewPhoneReserve", waiting);
        o.addProperty("sureReceiveEnable", false);
        o.addProperty("showPickUpDetail", o.has("pickUpTime"));
    }

    /** The user's self-pick order named by {orderId}, or null. */
    static JsonObject orderOf(Call c) {
        JsonObject o = MallRoutes.orderOf(c);
        return o != null && selfPick(o) ? o : null;
    }

    /** The order as the pick-up dialogs read it (OrderBeanRoot.DataBean): each line with the count to pick up. */
    static JsonObject view(JsonObject o) {
        JsonObject d = o.deepCopy();
        for (JsonElement s : arr(d, "spus")) s.getAsJsonObject().add("pickUpNumber", s.getAsJsonObject().get("number"));
        flags(d);
        return d;
    }

    /** {orderId}: the self-pick order to pick up (DialogFragmentSelfTake), or picked up (自提详情, DialogFragmentSelfTake3). */
    static JsonElement detail(Call c) {
        JsonObject o = orderOf(c);
        return o == null ? fail(NOT_FOUND, "self-pick order not found") : ok(view(o));
    }

    /** {orderId}: the user confirms the pick-up at the store: the order is done, with its time and the store's serial number of the day. */
    static JsonElement sure(Call c) {
        JsonObject o = orderOf(c);
        if (o == null) return fail(NOT_FOUND, "self-pick order not found");
        if (!"ReceivePending".equals(str(o, "orderState"))) return fail(REFUSED, "the order is not waiting to be picked up");
        String shop = nz(str(o, "shopSid") != null ? str(o, "shopSid") : str(o, "merchantSid"));
        int serial = serials.merge(shop + "/" + LocalDate.now(), 1, Integer::sum);
        o.addProperty("pickUpTime", MallRoutes.now());
        o.addProperty("pickUpSerialNumber", serial);
        MallRoutes.setState(o, "Success");
        return ok(view(o));
    }

    /** {orderId}: the pick-up code's order (SelfPickOrderBean): its lines, counts picked up and left, and until when it may be picked up. */
    static JsonElement info(Call c) {
        JsonObject o = orderOf(c);
        if (o == null) return fail(NOT_FOUND, "self-pick order not found");
        int all = 0;
        String until = null;
        for (JsonElement s : arr(o, "spus")) {
            all += s.getAsJsonObject().get("number").getAsInt();
            until = str(MallRoutes.goodsBy(str(s.getAsJsonObject(), "spuSid")), "checkEndTime");
        }
        boolean picked = o.has("pickUpTime");
        JsonObject d = new JsonObject();
        d.add("orderId", o.get("orderId"));
        d.addProperty("allNumber", all);
        d.addProperty("checkedNumber", picked ? all : 0);
        d.addProperty("uncheckNumber", picked ? 0 : all);
        d.addProperty("refundNumber", 0);
        d.addProperty("checkEndTime", until);
        d.add("checkTime", o.get("pickUpTime"));
        d.add("spus", arr(o, "spus").deepCopy());
        return ok(d);
    }

    /** {orderId}: the pick-up code's state, polled by its dialog: ReceivePending while waiting, Success once picked up (with the time), else the order's state. */
    static JsonElement checkState(Call c) {
        JsonObject o = orderOf(c);
        if (o == null) return fail(NOT_FOUND, "self-pick order not found");
        JsonObject d = new JsonObject();
        d.addProperty("checkState", o.has("pickUpTime") ? "Success" : str(o, "orderState"));
        d.add("checkTime", o.get("pickUpTime"));
        return ok(d);
    }

    /** Form {orderId, shopName, merchantSid}: the pick-up code of a waiting order as a PNG QR picture (what the code dialog shows). */
    static Object codePicture(Call c) throws Exception {
        JsonObject o = orderOf(c);
        if (o == null) return fail(NOT_FOUND, "self-pick order not found");
        if (!"ReceivePending".equals(str(o, "orderState"))) return fail(REFUSED, "the order is not waiting to be picked up");
        BitMatrix m = new QRCodeWriter().encode("SELFPICK-" + str(o, "orderId"), BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new BackendServer.Raw("image/png", out.toByteArray());
    }

    /** {orderId}: the paid self-pick order, not picked up yet, refunded whole (RefundSuccess) and closed. */
    static JsonElement refund(Call c) {
        JsonObject o = orderOf(c);
        if (o == null) return fail(NOT_FOUND, "self-pick order not found");
        if (!"ReceivePending".equals(str(o, "orderState"))) return fail(REFUSED, "the order is not waiting to be picked up");
        JsonObject r = new JsonObject();
        r.addProperty("refundId", "R" + (++OrderRoutes.counter));
        r.add("refundAmount", o.get("amount"));
        r.addProperty("refundType", "money");
        r.addProperty("content", "自提订单退款");
        JsonArray lines = new JsonArray();
        for (JsonElement s : arr(o, "spus")) {
            JsonObject spu = s.getAsJsonObject(), line = new JsonObject();
            for (String k : new String[]{"spuSid", "skuSid"}) line.add(k, spu.get(k));
            line.add("refundNumber", spu.get("number"));
            lines.add(line);
            spu.addProperty("enableRefundNumber", 0);
            spu.addProperty("drawbackEnable", false);
        }
        r.add("refundSkuVOs", lines);
        r.addProperty("createTime", MallRoutes.now());
        r.addProperty("refundTime", MallRoutes.now());
        r.addProperty("refundState", "RefundSuccess");
        if (!o.has("refunds")) o.add("refunds", new JsonArray());
        o.getAsJsonArray("refunds").add(r);
        o.add("refundId", r.get("refundId"));
        MallRoutes.setState(o, "Closed");
        if ("4".equals(str(o, "payType"))) { // paid from the wallet: the money goes back to it
            JsonObject w = MineRoutes.wallet(c);
            w.addProperty("balance", new BigDecimal(str(w, "balance")).add(MallRoutes.money(str(o, "amount"), BigDecimal.ZERO)).setScale(2).toPlainString());
        }
        return ok(JsonNull.INSTANCE);
    }

    /** The stores a self-pick goods is picked up at (CheckSpuInfo: shops, usable hours, notes). */
    static JsonElement shops(Call c) {
        JsonObject g = MallRoutes.goodsBy(c.var("spuSid"));
        if (g == null) return fail(NOT_FOUND, "goods not found");
        JsonObject info = obj(g, "checkSpu");
        if (info == null) return fail(BAD_REQUEST, "the goods is not picked up at a store");
        return ok(info.deepCopy());
    }
}
