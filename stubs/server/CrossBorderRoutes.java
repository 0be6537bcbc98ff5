package server;

import static server.BackendServer.Auth;
import static server.BackendServer.BAD_REQUEST;
import static server.BackendServer.Call;
import static server.BackendServer.NOT_FOUND;
import static server.BackendServer.arr;
import static server.BackendServer.bool;
import static server.BackendServer.fail;
import static server.BackendServer.num;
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
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cross-border identities inside BackendServer: the real-name records the order confirm screen
 * (SureOrderActivityNew) asks for when an order holds overseas goods, added and edited on its form
 * (IncreaseRealNameActivity) and kept in its list (RealNameListActivity), and the ID pictures they carry.
 * Identities are kept per user in memory (none at the start). Seed "crossBorder".goods are overseas goods
 * ("overseas": true, "isUploadCredentials" when customs want the ID pictures too) that join the mall goods;
 * MallRoutes prices and orders them, marking their pre-order lines, and an order of them is placed only
 * with an identity (takeIdentities).
 */
final class CrossBorderRoutes {

    static final Map<String, List<JsonObject>> identities = new HashMap<>(); // userSid -> identities (RealName)
    static final Map<String, Object[]> pictures = new HashMap<>();           // file name -> {content type, bytes}
    static int identityCount, pictureCount;

    private CrossBorderRoutes() {
    }

    static void register() {
        identities.clear();
        pictures.clear();
        identityCount = 0;
        pictureCount = 0;
        for (JsonElement e : arr(obj(seed, "crossBorder"), "goods")) MallRoutes.goods.add(e.getAsJsonObject().deepCopy());
        route("POST", "attribute/cross/border/load", Auth.USER, CrossBorderRoutes::load);
        route("GET", "attribute/cross/border/getInfoByCardId", Auth.USER, CrossBorderRoutes::checkCard);
        route("POST", "attribute/cross/border/create", Auth.USER, c -> save(c, null));
        route("PUT", "attribute/cross/border/update", Auth.USER, c -> save(c, find(c.user, (int) num(c.obj(), "id"))));
        route("PUT", "attribute/cross/border/setDefault", Auth.USER, CrossBorderRoutes::setDefault);
        route("DELETE", "attribute/cross/border/delete/{sid}", Auth.USER, CrossBorderRoutes::delete);
        route("POST", "mb/ca/v1/attachments/{type}", Auth.USER, CrossBorderRoutes::upload);
        route("GET", "mb/ca/v1/attachments/{type}/{name}", Auth.PUBLIC, CrossBorderRoutes::picture);
    }

    static List<JsonObject> identitiesOf(JsonObject user) {
        return identities.computeIfAbsent(str(user, "userSid"), k -> new ArrayList<>());
    }

    static JsonObject find(JsonObject user, int id) {
        for (JsonObject i : identitiesOf(user)) if (num(i, "id") == id) return i;
        return null;
    }

    /** An ID number of GB 11643: 17 digits (area, a real birth date, order) and the check digit they give. */
    static boolean validCardId(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) return false;
        try {
            LocalDate.parse(id.substring(6, 14), DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT));
        } catch (Exception e) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** POST attribute/cross/border/load (form name): the user's identities whose name holds it (all for ""), the default first. */
    static JsonElement load(Call c) {
        String name = nz(c.b("name"));
        JsonArray out = new JsonArray();
        for (boolean defaults : new boolean[]{true, false}) {
            for (JsonObject i : identitiesOf(c.user)) {
                if (bool(i, "authDefault") == defaults && nz(str(i, "realName")).contains(name)) out.add(i.deepCopy());
            }
        }
        return ok(out);
    }

    /** GET attribute/cross/border/getInfoByCardId?cardId: refuses a malformed number, else whether an identity already holds it. */
    static JsonElement checkCard(Call c) {
        String id = c.q("cardId");
        if (!validCardId(id)) return fail(BAD_REQUEST, "身份证号码不正确");
        boolean used = false;
        for (List<JsonObject> list : identities.values()) {
            for (JsonObject i : list) used |= id.equalsIgnoreCase(str(i, "cardId"));
        }
        return ok(new JsonPrimitive(used));
    }

    /**
     * POST attribute/cross/border/create and PUT attribute/cross/border/update (RequestRealName: id for an
     * update, realName, cardId, mainPicture(Sid), backPicture(Sid), authDefault 1 to make it the default):
     * the identity as kept (RealName).
     */
    static JsonElement save(Call c, JsonObject kept) {
        JsonObject b = c.obj();
        if (c.method.equals("PUT") && kept == null) return fail(NOT_FOUND, "没有这条实名信息");
        if (nz(str(b, "realName")).trim().isEmpty()) return fail(BAD_REQUEST, "请填写您的真实姓名");
        if (!validCardId(str(b, "cardId"))) return fail(BAD_REQUEST, "身份证号码不正确");
        JsonObject i = kept;
        if (i == null) {
            i = new JsonObject();
            i.addProperty("id", ++identityCount);
            i.addProperty("authDefault", false);
            identitiesOf(c.user).add(i);
        }
        i.addProperty("realName", str(b, "realName").trim());
        i.addProperty("cardId", str(b, "cardId").toUpperCase());
        for (String k : new String[]{"mainPicture", "mainPictureSid", "backPicture", "backPictureSid"}) {
            i.add(k, b.has(k) ? b.get(k) : JsonNull.INSTANCE);
        }
        if (num(b, "authDefault") == 1) makeDefault(c.user, i);
        return ok(i.deepCopy());
    }

    static void makeDefault(JsonObject user, JsonObject chosen) {
        for (JsonObject i : identitiesOf(user)) i.addProperty("authDefault", i == chosen);
    }

    /** PUT attribute/cross/border/setDefault {id}: that identity becomes the user's default, the others not. */
    static JsonElement setDefault(Call c) {
        JsonObject i = find(c.user, (int) num(c.obj(), "id"));
        if (i == null) return fail(NOT_FOUND, "没有这条实名信息");
        makeDefault(c.user, i);
        return ok(JsonNull.INSTANCE);
    }

    /** DELETE attribute/cross/border/delete/{sid}: removes one of the user's identities. */
    static JsonElement delete(Call c) {
        JsonObject i = find(c.user, parse(c.var("sid")));
        if (i == null) return fail(NOT_FOUND, "没有这条实名信息");
        identitiesOf(c.user).remove(i);
        return ok(JsonNull.INSTANCE);
    }

    static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * POST mb/ca/v1/attachments/{type} (multipart, part "file"): each file part is kept and served back from
     * mb/ca/v1/attachments/{type}/{name}; answers UpImageBean data [{sid, path}].
     */
    static JsonElement upload(Call c) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, byte[]> file : BackendServer.fileParts(c)) out.add(keep(c.var("type"), file.getValue()));
        return out.size() == 0 ? fail(BAD_REQUEST, "no file") : ok(out);
    }

    /**
     * The one store of uploaded pictures (these ID pictures and the attachment/cm and attachment/content uploads):
     * keeps the bytes under a new sid and answers {sid, path}, the path mb/ca/v1/attachments/{type}/{name} serving them back.
     */
    static JsonObject keep(String type, byte[] bytes) {
        boolean png = bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        String sid = "AT" + (++pictureCount);
        String name = sid + (png ? ".png" : ".jpg");
        pictures.put(name, new Object[]{png ? "image/png" : "image/jpeg", bytes});
        JsonObject f = new JsonObject();
        f.addProperty("sid", sid);
        f.addProperty("path", BackendServer.baseUrl() + "mb/ca/v1/attachments/" + type + "/" + name);
        return f;
    }

    /** GET mb/ca/v1/attachments/{type}/{name}: a kept picture as it was sent. */
    static Object picture(Call c) {
        Object[] p = pictures.get(c.var("name"));
        return p == null ? fail(NOT_FOUND, "no such picture") : new BackendServer.Raw((String) p[0], (byte[]) p[1]);
    }

    /** Whether the priced orders hold overseas goods (the pre-order's hasOverseasSpu). */
    static boolean overseas(JsonArray orders) {
        for (JsonElement o : orders) if (overseas(o.getAsJsonObject())) return true;
        return false;
    }

    static boolean overseas(JsonObject order) {
        for (JsonElement s : arr(order, "spus")) if (bool(s.getAsJsonObject(), "overseas")) return true;
        return false;
    }

    /**
     * For the priced orders of POST product/order: each order holding overseas goods takes the identity the
     * app sends with it (the body's order of the same merchant: realName, cardId, and cardFront, cardBack where
     * a goods asks for the ID pictures). Null when each has one, else the refusal.
     */
    static JsonObject takeIdentities(JsonArray priced, JsonObject body) {
        for (JsonElement e : priced) {
            JsonObject o = e.getAsJsonObject();
            if (!overseas(o)) continue;
            boolean photos = false;
            for (JsonElement s : arr(o, "spus")) photos |= bool(s.getAsJsonObject(), "isUploadCredentials");
            JsonObject sent = null;
            for (JsonElement s : arr(body, "orders")) {
                if (nz(str(o, "merchantSid")).equals(nz(str(s.getAsJsonObject(), "merchantSid")))) sent = s.getAsJsonObject();
            }
            if (sent == null || nz(str(sent, "realName")).isEmpty() || !validCardId(str(sent, "cardId"))) {
                return fail(BAD_REQUEST, "请完善实名信息");
            }
            if (photos && (nz(str(sent, "cardFront")).isEmpty() || nz(str(sent, "cardBack")).isEmpty())) {
                return fail(BAD_REQUEST, "请上传身份证正反面照片");
            }
            for (String k : new String[]{"realName", "cardId", "cardFront", "cardBack"}) o.add(k, sent.has(k) ? sent.get(k) : JsonNull.INSTANCE);
        }
        return null;
    }
}
