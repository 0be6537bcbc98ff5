package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static server.BackendServer.Auth;
import static server.BackendServer.BAD_REQUEST;
import static server.BackendServer.Call;
import static server.BackendServer.NOT_FOUND;
import static server.BackendServer.REFUSED;
import static server.BackendServer.arr;
import static server.BackendServer.bool;
import static server.BackendServer.fail;
import static server.BackendServer.nz;
import static server.BackendServer.ok;
import static server.BackendServer.route;
import static server.BackendServer.str;

/**
 * Endpoints of the review centre's own screens (我的评价: a goods review with its photos, a shop rating) and of the
 * business card's share (its picture, the share count), inside BackendServer. Goods reviews go to the one store of
 * reviews (OrderRoutes.comments, which the order list's review screen fills and the goods' review list reads); the shop
 * ratings, the uploaded review photos, the drawn card pictures, the card share counts and channels live in memory here.
 */
public final class CommentRoutes {

    static final List<JsonObject> attachments = new ArrayList<>();   // uploaded photos {sid, path, type, fileName, size, userSid}
    static final List<JsonObject> shopComments = new ArrayList<>();  // shop ratings of received orders
    static final Map<String, byte[]> cards = new HashMap<>();        // userSid -> the card picture last drawn for a share
    static final Map<String, Integer> cardShares = new HashMap<>();  // userSid -> times the card was shared (its statistical.appClickToShare)
    static final Map<String, List<String>> cardShareChannels = new HashMap<>(); // userSid -> the channels the card went to, in order

    private CommentRoutes() {
    }

    static void register() {
        route("POST", "attachment/content/{type}", Auth.USER, CommentRoutes::uploadContent);
        route("POST", "member/productComment", Auth.USER, CommentRoutes::productComment);
        route("POST", "member/shopComment", Auth.USER, CommentRoutes::shopComment);
        route("POST", "image/userCard", Auth.USER, CommentRoutes::userCard);
        // BaseBean: counts a share of the user's own card (the card page shows the count)
        route("GET", "card/mobile/click-share", Auth.USER, c -> {
            cardShares.merge(str(c.user, "userSid"), 1, Integer::sum);
            return ok(JsonNull.INSTANCE);
        });
        route("GET", "card/share", Auth.USER, CommentRoutes::cardShare);
    }

    /** ?userSid&ptype: the share screen's record of the user's own card sent to a channel (c, g, b, h, d or e). */
    static JsonElement cardShare(Call c) {
        if (!nz(c.q("userSid")).equals(str(c.user, "userSid"))) return fail(REFUSED, "may only share the own card");
        if (!nz(c.q("ptype")).matches("[cgbhde]")) return fail(BAD_REQUEST, "unknown channel " + c.q("ptype"));
        cardShareChannels.computeIfAbsent(str(c.user, "userSid"), k -> new ArrayList<>()).add(c.q("ptype"));
        return ok(JsonNull.INSTANCE);
    }

    /**
     * UpImageBean: multipart photos of the kind {type} (CommentMerchandise for a review); each file part is kept in the
     * store of uploads (CrossBorderRoutes.keep), its kind, file name, size and owner here, answered as data [{sid, path}].
     */
    static JsonElement uploadContent(Call c) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, byte[]> file : BackendServer.fileParts(c)) {
            JsonObject a = CrossBorderRoutes.keep(c.var("type"), file.getValue());
            a.addProperty("type", c.var("type"));
            a.addProperty("fileName", file.getKey());
            a.addProperty("size", file.getValue().length);
            a.addProperty("userSid", str(c.user, "userSid"));
            attachments.add(a);
            JsonObject f = new JsonObject();
            f.add("sid", a.get("sid"));
            f.add("path", a.get("path"));
            out.add(f);
        }
        return out.size() == 0 ? fail(BAD_REQUEST, "no file") : ok(out);
    }

    /**
     * PublishCommentBean {productId, productAttrCode, orderNum, content, productScore 1-5, commentPic}: reviews goods of
     * one of the user's received orders; the photos must be addresses the user's uploads answered. The review joins
     * the goods' reviews and the goods leave the review centre's goods tab.
     */
    static JsonElement productComment(Call c) {
        JsonObject in = c.obj();
        JsonObject order = MallRoutes.orderOf(c, str(in, "orderNum"));
        if (order == null) return fail(NOT_FOUND, "order not found");
        if (!"Success".equals(str(order, "orderState"))) return fail(REFUSED, "only received orders can be reviewed");
        JsonObject spu = null;
        for (JsonElement s : arr(order, "spus")) if (nz(str(in, "productId")).equals(str(s.getAsJsonObject(), "spuSid"))) spu = s.getAsJsonObject();
        if (spu == null) return fail(NOT_FOUND, "goods not in the order");
        if (bool(spu, "commented")) return fail(REFUSED, "these goods are reviewed already");
        if (nz(str(in, "content")).trim().isEmpty()) return fail(BAD_REQUEST, "content is required");
        int score = score(in, "productScore");
        if (score < 1) return fail(BAD_REQUEST, "productScore must be 1 to 5");
        JsonArray pics = new JsonArray();
        for (JsonElement p : arr(in, "commentPic")) {
            if (uploaded(c, p.getAsString()) == null) return fail(BAD_REQUEST, "unknown picture " + p.getAsString());
            pics.add(p.getAsString());
        }
        JsonObject comment = new JsonObject();
        for (String k : new String[]{"orderNum", "productId", "productAttrCode", "content"}) comment.add(k, in.get(k));
        comment.addProperty("productScore", score);
        comment.add("commentPic", pics);
        OrderRoutes.keepComment(c, order, spu, comment);
        return ok(new JsonPrimitive("Thank you for your review"));
    }

    /**
     * PublishServiceBean {productId, orderNum, serverScore, sendScore, logisticsScore, each 1-5}: rates the shop of one
     * of the user's received orders, once; the order leaves the review centre's shop tab.
     */
    static JsonElement shopComment(Call c) {
        JsonObject in = c.obj();
        JsonObject order = MallRoutes.orderOf(c, str(in, "orderNum"));
        if (order == null) return fail(NOT_FOUND, "order not found");
        if (!"Success".equals(str(order, "orderState"))) return fail(REFUSED, "only received orders can be rated");
        if (bool(order, "shopCommented")) return fail(REFUSED, "this order's shop is rated already");
        JsonObject rating = new JsonObject();
        for (String k : new String[]{"serverScore", "sendScore", "logisticsScore"}) {
            if (score(in, k) < 1) return fail(BAD_REQUEST, k + " must be 1 to 5");
            rating.addProperty(k, score(in, k));
        }
        rating.add("orderNum", order.get("orderId"));
        rating.add("productId", in.get("productId"));
        rating.add("merchantSid", order.get("merchantSid"));
        rating.add("shopName", order.get("shopName"));
        rating.addProperty("userSid", str(c.user, "userSid"));
        rating.addProperty("createTime", MallRoutes.now());
        shopComments.add(rating);
        order.addProperty("shopCommented", true);
        return ok(new JsonPrimitive("Thank you for your rating"));
    }

    /**
     * Form {headUrl, userName, company, serviceLevel}: the business card's share picture (500x400 PNG, the bytes the
     * share's thumbnail is made of): a head square coloured from the head's address, the name, company and service
     * line. The picture is kept as the user's card.
     */
    static Object userCard(Call c) throws Exception {
        String name = c.p("userName");
        if (nz(name).trim().isEmpty()) return fail(BAD_REQUEST, "userName is required");
        BufferedImage img = new BufferedImage(500, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 500, 400);
        g.setColor(new Color(nz(c.p("headUrl")).hashCode() & 0x7f7f7f | 0x404040));
        g.fillRect(30, 30, 120, 120);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 36));
        g.drawString(name, 180, 80);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 22));
        g.drawString(nz(c.p("company")), 180, 130);
        g.drawString(nz(c.p("serviceLevel")), 30, 220);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        cards.put(str(c.user, "userSid"), png.toByteArray());
        return new BackendServer.Raw("image/png", png.toByteArray());
    }

    /** A score 1-5 sent as a number or a numeric string, else 0. */
    static int score(JsonObject in, String k) {
        try {
            int v = Integer.parseInt(nz(str(in, k)).trim());
            return v >= 1 && v <= 5 ? v : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The user's uploaded photo at this address, or null. */
    static JsonObject uploaded(Call c, String path) {
        for (JsonObject a : attachments) if (nz(path).equals(str(a, "path")) && str(c.user, "userSid").equals(str(a, "userSid"))) return a;
        return null;
    }
}
