package server;

import static server.BackendServer.Auth;
import static server.BackendServer.route;

import static server.BackendServer.Call;
import static server.BackendServer.bool;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.seed;
import static server.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Endpoints of the event, ticket, voucher, incentive, cash-coupon, share and platform screens inside BackendServer, answered from the in-memory seed state.
 */
public final class EventRoutes {

    private EventRoutes() {
    }

    static void register() {
        // goods share: the mini program's id, the share sentence, link records and the posters
        route("GET", "config/mobile/wechat/share-info", Auth.USER, EventRoutes::wechatShareInfo);
        route("GET", "mc/cp/v1/share-sentence/get-sahre-article", Auth.USER, EventRoutes::shareSentence);
        route("POST", "mini/link/share", Auth.USER, EventRoutes::shareLink);
        route("POST", "explosion/v2/share/all/share", Auth.USER, EventRoutes::shareRecord);
        route("GET", "mc/ca/v1/image/product/wechat/productImg/allFriendMuch", Auth.USER, EventRoutes::poster);
        route("POST", "mc/ca/v1/image/product/wechat/productImg/allFriendMuch/group", Auth.USER, EventRoutes::poster);
        route("POST", "mc/ca/v1/image/product/wechat/productImg/friendMuch/normal", Auth.USER, EventRoutes::poster);
        route("POST", "mc/ca/v1/image/product/wechat/productImg/friendMuch/group", Auth.USER, EventRoutes::poster);
        route("POST", "mc/ca/v1/image/product/wechat/productImg/friendMuch/seckill", Auth.USER, EventRoutes::poster);
    }

    // ---- goods share ----

    /** ShareWxAppIdBean: the mini program's original id, Base64 on the wire, and the speed-version flag. */
    static Object wechatShareInfo(Call c) {
        JsonObject share = obj(seed, "eventShare");
        JsonObject d = new JsonObject();
        String id = str(share, "miniProgramId");
        d.addProperty("originalId", id == null ? "" : Base64.getEncoder().encodeToString(id.getBytes(StandardCharsets.UTF_8)));
        d.addProperty("speedVersion", bool(share, "speedVersion"));
        return ok(d);
    }

    /** ShareTitleBean: the share sentence kept for the goods, or "" (the app then builds its own title). */
    static Object shareSentence(Call c) {
        String sentence = str(obj(obj(seed, "eventShare"), "sentences"), c.q("sid"));
        return ok(new JsonPrimitive(sentence == null ? "" : sentence));
    }

    /** LinkDataBean: keeps the share record on the user and answers its link id. */
    static Object shareLink(Call c) {
        JsonObject link = c.obj().deepCopy();
        if (str(link, "linkId") == null) link.addProperty("linkId", UUID.randomUUID().toString());
        if (!c.user.has("shareLinks")) c.user.add("shareLinks", new JsonArray());
        c.user.getAsJsonArray("shareLinks").add(link);
        JsonObject d = new JsonObject();
        d.addProperty("linkId", str(link, "linkId"));
        JsonObject o = ok(d);
        o.addProperty("state", "OK");
        return o;
    }

    /** BaseBean: keeps the share statistics record (what, where to, link id) on the user. */
    static Object shareRecord(Call c) {
        if (!c.user.has("shares")) c.user.add("shares", new JsonArray());
        c.user.getAsJsonArray("shares").add(c.obj().deepCopy());
        return ok(JsonNull.INSTANCE);
    }

    /**
     * The share poster (678x1280 scaled by half) for the request's goods: the goods' colour above, a band whose
     * width is the share price's part of the regular price below. The request is kept on the user.
     */
    static Object poster(Call c) throws Exception {
        JsonObject req = c.obj().deepCopy();
        for (Map.Entry<String, List<String>> e : c.query.entrySet()) req.addProperty(e.getKey(), e.getValue().get(0));
        req.addProperty("path", c.path);
        if (!c.user.has("posters")) c.user.add("posters", new JsonArray());
        c.user.getAsJsonArray("posters").add(req);
        int w = 339, h = 640;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = String.valueOf(str(req, "spuSid")).hashCode() & 0x7f7f7f | 0x404040;
        double regular = number(str(req, "regularPrice")), share = number(str(req, "sharePrice"));
        int band = regular > 0 && share > 0 ? (int) Math.min(w, w * share / regular) : w;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) img.setRGB(x, y, y < h * 3 / 4 ? rgb : x < band ? 0xE03030 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new BackendServer.Raw("image/png", out.toByteArray());
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /** What the user's share screens sent: the "shareLinks", "shares" or "posters" records, oldest first. */
    public static JsonArray sent(String mobile, String kind) {
        synchronized (BackendServer.class) {
            JsonObject u = BackendServer.userBy("mobile", mobile);
            return u == null || !u.has(kind) ? new JsonArray() : u.getAsJsonArray(kind).deepCopy();
        }
    }

    /** The location last reported for this mobile's user (saveLocation keeps it on the user), or null. */
    public static JsonObject reportedLocation(String mobile) {
        synchronized (BackendServer.class) {
            JsonObject u = BackendServer.userBy("mobile", mobile);
            return u == null || !u.has("location") ? null : u.getAsJsonObject("location");
        }
    }
}
