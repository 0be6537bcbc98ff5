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
import java.math.BigDecimal;
import java.util.Base64;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import static server.BackendServer.Auth;
import static server.BackendServer.BAD_REQUEST;
import static server.BackendServer.Call;
import static server.BackendServer.NOT_FOUND;
import static server.BackendServer.arr;
import static server.BackendServer.bool;
import static server.BackendServer.fail;
import static server.BackendServer.messagesOf;
import static server.BackendServer.nz;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.page;
import static server.BackendServer.route;
import static server.BackendServer.seed;
import static server.BackendServer.str;

/**
 * Stands in for the backend of the Mine tab inside BackendServer: the business-card state (with its
 * honours and visitors), the wallet (status, balance, bank cards and binding one, account movements),
 * fans, subscriptions, the message types and the message centre's third-party login, feedback, the
 * recommended products, the header's coupon and group-buy counts and commission goods, becoming a pusher and the
 * growth rules, the profile's avatar uploads and the area picker. Per-user data comes from seed.json's "mine" block
 * and lives in memory; every answer is computed from it.
 */
final class MineRoutes {

    static final Map<String, JsonObject> wallets = new HashMap<>();   // userSid -> wallet
    static final Map<String, JsonObject> cards = new HashMap<>();     // userSid -> business card
    static final List<JsonObject> feedback = new ArrayList<>();
    static final Map<String, String> captchas = new HashMap<>();       // hash -> picture code
    static final Map<String, JsonObject> invoices = new HashMap<>();  // userSid -> invoice title
    static long invoiceIds;
    static final List<JsonObject> merchants = new ArrayList<>();   // recommended dealers
    static final Map<String, JsonObject> recharges = new HashMap<>(); // paymentId -> recharge waiting for its SMS code
    static final Map<String, JsonObject> avatars = new HashMap<>();   // attachment sid -> uploaded avatar {sid, path, size, userSid}
    static final Map<String, JsonObject> cardBinds = new HashMap<>(); // tranceNum -> bank card waiting for its SMS code
    static int cardIds;

    private MineRoutes() {
    }

    static void load() {
        wallets.clear();
        cards.clear();
        feedback.clear();
        invoices.clear();
        merchants.clear();
        recharges.clear();
        avatars.clear();
        cardBinds.clear();
        cardIds = 0;
        JsonObject mine = obj(seed, "mine");
        if (mine == null) return;
        JsonObject w = obj(mine, "wallets");
        if (w != null) for (Map.Entry<String, JsonElement> e : w.entrySet()) wallets.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
        JsonObject c = obj(mine, "cards");
        if (c != null) for (Map.Entry<String, JsonElement> e : c.entrySet()) cards.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
    }

    static void register() {
        load();
        route("PUT", "user/client/{sid}", Auth.USER, MineRoutes::updateProfile);
        route("POST", "attachment/cm/UserAvatar", Auth.USER, MineRoutes::uploadAvatar);
        route("GET", "area/provinces", Auth.OPTIONAL, c -> ok(provinces()));
        route("GET", "area/parent/{parentSid}", Auth.OPTIONAL, MineRoutes::areaChildren);
        route("GET", "user/change/check/change/mobile", Auth.USER, MineRoutes::mobileFree);
        route("PUT", "user/change/mobile", Auth.USER, MineRoutes::changeMobile);
        route("GET", "card/mobile", Auth.USER, c -> cardOf(c, sid(c)));
        route("GET", "card/mobile/user-page/{sid}", Auth.USER, c -> cardOf(c, c.var("sid")));
        route("PUT", "card/mobile", Auth.USER, MineRoutes::updateCard);
        route("GET", "card/mobile/fans/{sid}", Auth.USER, c -> page(fansOf(c.var("sid")), c));
        route("GET", "card/mobile/status/{uSid}", Auth.USER, MineRoutes::cardStatus);
        route("GET", "card/mobile/browse", Auth.USER, MineRoutes::cardBrowse);
        route("POST", "card/appraisal/open-set/{appraisalSid}", Auth.USER, MineRoutes::appraisalOpen);
        route("GET", "explosion/v2/user/fans/list", Auth.USER, MineRoutes::fansList);
        route("GET", "financial/virtual-app/fans-coin-statistics/{userSid}", Auth.USER, MineRoutes::fansCoin);
        route("GET", "activity/v1/cards/user/{userSid}", Auth.USER, MineRoutes::memberCard);
        route("GET", "mc/ca/v1/spu/features/rank/list", Auth.OPTIONAL, MineRoutes::recommendRank);
        route("GET", "app/userSubscript/mySubscript/list", Auth.USER, MineRoutes::subscriptions);
        route("GET", "app/userSubscript/cancelAttent", Auth.USER, MineRoutes::cancelSubscription);
        route("POST", "message/mobile/feedback", Auth.USER, MineRoutes::postFeedback);
        route("GET", "app/userCollect/list", Auth.USER, MineRoutes::collectedArticles);
        route("GET", "mm/cs/v1/message/mobile/message/types", Auth.USER, MineRoutes::messageTypes);
        route("GET", "mm/cs/v1/message/mobile/message/read", Auth.USER, MineRoutes::readMessage);

        route("GET", "user/invoice/findInvoiceList", Auth.USER, MineRoutes::invoiceList);
        route("POST", "user/invoice/saveOrUpdateUserInvoice", Auth.USER, MineRoutes::saveInvoice);

        route("POST", "url/getH5Url", Auth.USER, MineRoutes::h5Urls);
        route("GET", "product/order/count", Auth.USER, MineRoutes::orderCount);
        route("GET", "explosion/v1/retail/user/info", Auth.USER, MineRoutes::pusherInfo);
        route("POST", "explosion/v1/retail/user", Auth.USER, MineRoutes::becomePusher);
        route("GET", "explosion/v1/growup/config", Auth.USER, MineRoutes::growupConfig);
        route("GET", "spu/recommend/collection", Auth.OPTIONAL, MineRoutes::maybeLike);
        route("POST", "member/favorite/product/mylist", Auth.USER, MineRoutes::favorites);
        route("GET", "message/mobile/invite/merchant", Auth.USER, MineRoutes::merchantList);
        route("POST", "message/mobile/invite/merchant", Auth.USER, MineRoutes::inviteMerchant);
        route("GET", "member/score/getMyScore", Auth.USER, MineRoutes::points);
        route("GET", "financial/virtual-app/user-account/{userSid}", Auth.USER, MineRoutes::coinAccount);
        route("GET", "financial/virtual-app/user/{userSid}", Auth.USER, MineRoutes::coinRecords);
        route("GET", "product/order/distribution/{state}", Auth.USER, MineRoutes::servantOrders);

        route("GET", "mb/ca/v1/captchaNew.png", Auth.OPTIONAL, MineRoutes::captcha);
        route("POST", "wallet/app/user/acount/sendMsgForBindPhoneNew", Auth.USER, MineRoutes::walletSms);
        route("POST", "wallet/app/user/acount/sendMsgForBindPhone", Auth.USER, MineRoutes::walletPhoneSms);
        route("POST", "wallet/app/user/acount/setRealName", Auth.USER, MineRoutes::openWallet);
        route("POST", "wallet/app/user/acount/realName", Auth.USER, MineRoutes::realName);
        route("POST", "wallet/app/user/bank/queryUseBank", Auth.USER, c -> ok(arr(obj(seed, "mine"), "banks")));
        route("POST", "wallet/app/user/bank/canWithdrawalBank", Auth.USER, MineRoutes::withdrawCards);
        route("POST", "wallet/app/user/pay/applyWithdrawal", Auth.USER, MineRoutes::withdraw);
        route("POST", "wallet/app/user/pay/applyRecharge", Auth.USER, MineRoutes::applyRecharge);
        route("POST", "wallet/app/user/pay/sureBackPayForRecharge", Auth.USER, MineRoutes::confirmRecharge);
        route("POST", "wallet/app/user/acount/status", Auth.USER, MineRoutes::walletStatus);
        route("POST", "wallet/app/user/acount/balance", Auth.USER, MineRoutes::balance);
        route("POST", "wallet/app/user/bank/query", Auth.USER, MineRoutes::bankCards);
        route("POST", "wallet/app/user/acount/unboundBindBank", Auth.USER, MineRoutes::unbindCard);
        route("POST", "wallet/app/user/acount/accDetail", Auth.USER, MineRoutes::accountDetails);

        // the comment centre's tab counts: goods of received orders not reviewed yet, received orders whose service is not rated
        route("POST", "member/productCommentStatic/MyCommentCount", Auth.USER, c -> {
            int goods = 0, shops = 0;
            for (JsonObject o : MallRoutes.orders) {
                if (!str(c.user, "userSid").equals(str(o, "userSid")) || !"Success".equals(str(o, "orderState"))) continue;
                for (JsonElement spu : arr(o, "spus")) if (!bool(spu.getAsJsonObject(), "commented")) goods++;
                if (!bool(o, "shopCommented")) shops++;
            }
            JsonObject d = new JsonObject();
            d.addProperty("orderProductNum", goods);
            d.addProperty("orderShopNum", shops);
            return ok(d);
        });

        // the Mine header's counts and commission goods, the personal page's honours and visitors, the message
        // centre's third-party login, binding a bank card to the wallet
        route("GET", "promote/dis/cou/point/coup/count", Auth.USER, MallRoutes::myCouponCount);
        route("GET", "promote/group/mobile/count/groupBuying", Auth.USER, MineRoutes::runningGroups);
        route("GET", "md/v1/guide/mobile/recommend/timeLimitedReturn", Auth.USER, MineRoutes::limitedReturn);
        route("GET", "card/mobile/honor/{sid}", Auth.USER, c -> ok(arr(cards.get(c.var("sid")), "honors").deepCopy()));
        route("GET", "card/visit-record", Auth.USER, MineRoutes::visitors);
        route("POST", "third/tptb/user/login", Auth.USER, MineRoutes::tptbLogin);
        route("POST", "wallet/app/user/acount/applyBindBankCard", Auth.USER, MineRoutes::applyBindCard);
        route("POST", "wallet/app/user/acount/sureBindBank", Auth.USER, MineRoutes::sureBindCard);
    }

    static String sid(Call c) {
        return str(c.user, "userSid");
    }

    /** UserSimpleBean fields the profile page edits: nickname (1-18 characters), signature (up to 60), area, gender, avatar. */
    static JsonElement updateProfile(Call c) {
        if (!nz(c.var("sid")).equals(sid(c))) return fail(BackendServer.REFUSED, "may only edit the own profile");
        String nickname = c.b("nickname");
        if (nickname != null && (nickname.trim().isEmpty() || nickname.length() > 18)) return fail(BAD_REQUEST, "nickname must have 1 to 18 characters");
        String signature = c.b("signature");
        if (signature != null && signature.length() > 60) return fail(BAD_REQUEST, "signature is longer than 60 characters");
        String avatarSid = c.b("avatarSid");
        JsonObject avatar = avatarSid == null ? null : avatars.get(avatarSid);
        if (avatarSid != null && !avatarSid.isEmpty() && (avatar == null || !sid(c).equals(str(avatar, "userSid")))) return fail(BAD_REQUEST, "unknown avatar");
        for (String k : new String[]{"nickname", "signature", "areaSid", "areaName", "mergeName", "gender", "avatarSid"}) {
            if (c.b(k) != null) c.user.addProperty(k, c.b(k));
        }
        if (avatar != null) c.user.addProperty("avatar", str(avatar, "path"));
        return ok(JsonNull.INSTANCE);
    }

    /** Multipart avatar upload: each file part is kept in the store of uploads (CrossBorderRoutes.keep), its size and owner here. */
    static JsonElement uploadAvatar(Call c) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, byte[]> file : BackendServer.fileParts(c)) {
            JsonObject a = CrossBorderRoutes.keep("UserAvatar", file.getValue());
            a.addProperty("size", file.getValue().length);
            a.addProperty("userSid", sid(c));
            avatars.put(str(a, "sid"), a);
            JsonObject f = new JsonObject();
            f.addProperty("sid", str(a, "sid"));
            f.addProperty("path", str(a, "path"));
            out.add(f);
        }
        return out.size() == 0 ? fail(BAD_REQUEST, "no file") : ok(out);
    }

    /** ProvincesBean data: sid and name of each province in seed "mine".areas. */
    static JsonArray provinces() {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(obj(seed, "mine"), "areas")) {
            JsonObject p = new JsonObject();
            p.add("sid", e.getAsJsonObject().get("sid"));
            p.add("name", e.getAsJsonObject().get("name"));
            out.add(p);
        }
        return out;
    }

    /** AreaBean data: the area {parentSid} (a province or a city) with its children (cities or districts). */
    static JsonElement areaChildren(Call c) {
        java.util.List<JsonElement> level = new java.util.ArrayList<>();
        arr(obj(seed, "mine"), "areas").forEach(level::add);
        for (int i = 0; i < level.size(); i++) {
            JsonObject e = level.get(i).getAsJsonObject();
            if (nz(c.var("parentSid")).equals(str(e, "sid"))) {
                JsonArray out = new JsonArray();
                out.add(e.deepCopy());
                return ok(out);
            }
            if (e.has("children")) arr(e, "children").forEach(level::add);
        }
        return fail(NOT_FOUND, "no such area");
    }

    // ---- card, fans, recommendations, subscriptions ----

    /** true when no other user is bound to ?mobile. */
    static JsonElement mobileFree(Call c) {
        String mobile = nz(c.q("mobile"));
        if (!mobile.matches("1\\d{10}")) return fail(BAD_REQUEST, "invalid mobile number");
        JsonObject holder = BackendServer.userBy("mobile", mobile);
        return ok(new JsonPrimitive(holder == null || holder == c.user));
    }

    /** {mobile, captcha}: the SMS code last sent to the new number binds it (and an opened wallet's phone); another account holding it loses it. */
    static JsonElement changeMobile(Call c) {
        String mobile = nz(c.b("mobile")), captcha = nz(c.b("captcha"));
        String[] sent = BackendServer.smsCodes.get(mobile);
        if (sent == null || !sent[0].equals(captcha)) return fail(BackendServer.CAPTCHA_WRONG, "wrong verification code");
        if (System.currentTimeMillis() - Long.parseLong(sent[1]) > 5 * 60_000L) return fail(BackendServer.CAPTCHA_WRONG, "verification code expired");
        BackendServer.smsCodes.remove(mobile);
        JsonObject holder = BackendServer.userBy("mobile", mobile);
        if (holder != null && holder != c.user) holder.remove("mobile");
        c.user.addProperty("mobile", mobile);
        if (wallet(c).has("phone")) wallet(c).addProperty("phone", mobile);
        return ok(JsonNull.INSTANCE);
    }

    static final String[] CARD_FIELDS = {"userImagePath", "userImageSid", "phone", "wxNumber", "wxImagePath", "wxImageSid", "workLevel", "organName", "merchantName", "signature",
            "shareInfo", "showWorkLevel", "showEntryDate"};

    /** CardBeanRoot: the business card of a user, with its fan count and how many cards are filled in. */
    static JsonElement cardOf(Call c, String userSid) {
        JsonObject card = cards.get(userSid);
        JsonObject d = new JsonObject();
        d.addProperty("sid", "CARD-" + userSid);
        d.addProperty("title", str(BackendServer.userBy("userSid", userSid), "name")); // the owner's name, as the page heads it
        d.addProperty("workNumber", str(BackendServer.userBy("userSid", userSid), "workNumber")); // the owner's, for his recommended goods
        d.addProperty("state", card != null && bool(card, "filled") ? "Used" : "Unused");
        JsonObject fields = card == null ? null : obj(card, "card");
        for (String k : CARD_FIELDS) d.add(k, fields != null && fields.has(k) ? fields.get(k) : JsonNull.INSTANCE);
        d.add("imagePath", d.get("userImagePath")); // the portrait as CardEditActivity reads it
        d.add("imageSid", d.get("userImageSid"));
        d.addProperty("totalFans", fansOf(userSid).size());
        // statistical.perfectCard: how many users have filled their card in
        int filled = 0;
        for (JsonObject other : cards.values()) if (bool(other, "filled")) filled++;
        JsonObject statistical = new JsonObject();
        statistical.addProperty("perfectCard", filled);
        statistical.addProperty("lookCardPersonalPage", arr(card, "visitors").size());
        statistical.addProperty("appClickToShare", CommentRoutes.cardShares.getOrDefault(userSid, 0));
        d.add("statistical", statistical);
        return ok(d);
    }

    /** PUT card/mobile: saves the card fields sent; the card counts as filled once avatar, phone, WeChat id and WeChat QR are all set. */
    static JsonElement updateCard(Call c) {
        String phone = c.b("phone");
        if (phone != null && !phone.isEmpty() && !phone.matches("1\\d{10}")) return fail(BAD_REQUEST, "invalid phone number");
        JsonObject card = cards.computeIfAbsent(sid(c), k -> new JsonObject());
        JsonObject fields = obj(card, "card");
        if (fields == null) {
            fields = new JsonObject();
            card.add("card", fields);
        }
        // the portrait: CardEditActivity sends it as imagePath / imageSid, NameCardInfoActivity as userImagePath / userImageSid,
        // each with the other pair as it read it; the pair that differs from the kept portrait is the new one
        boolean editorPortrait = c.b("imagePath") != null && !c.b("imagePath").equals(str(fields, "userImagePath"));
        for (String k : CARD_FIELDS) if (c.b(k) != null) fields.add(k, c.obj().get(k)); // as sent: the switches stay booleans
        if (editorPortrait) {
            fields.add("userImagePath", c.obj().get("imagePath"));
            fields.add("userImageSid", c.obj().get("imageSid"));
        }
        boolean filled = true;
        for (String k : new String[]{"userImagePath", "phone", "wxNumber", "wxImagePath"}) filled &= !nz(str(fields, k)).isEmpty();
        card.addProperty("filled", filled);
        return ok(JsonNull.INSTANCE);
    }

    /** BaseBean: counts a look at how the card is used (the personal page's 名片怎么用). */
    static JsonElement cardBrowse(Call c) {
        JsonObject card = cards.computeIfAbsent(sid(c), k -> new JsonObject());
        card.addProperty("browsed", (int) BackendServer.num(card, "browsed") + 1);
        return ok(JsonNull.INSTANCE);
    }

    /** ?open: shows (true) or hides an appraisal left on the user's own card (seed "views".appraisals) to the card's visitors. */
    static JsonElement appraisalOpen(Call c) {
        for (JsonElement e : arr(obj(seed, "views"), "appraisals")) {
            JsonObject a = e.getAsJsonObject();
            if (!nz(c.var("appraisalSid")).equals(str(a, "sid"))) continue;
            if (!sid(c).equals(str(a, "toUserSid"))) return fail(BackendServer.REFUSED, "not an appraisal of the own card");
            a.addProperty("open", Boolean.parseBoolean(c.q("open")));
            return ok(JsonNull.INSTANCE);
        }
        return fail(NOT_FOUND, "no appraisal " + c.var("appraisalSid"));
    }

    /** UserCardBean: "Used" once the card has been filled in, "Unused" before. */
    static JsonElement cardStatus(Call c) {
        if (!nz(c.var("uSid")).equals(sid(c))) return fail(NOT_FOUND, "no card of user " + c.var("uSid"));
        JsonObject card = cards.get(sid(c));
        JsonObject d = new JsonObject();
        d.addProperty("state", card != null && bool(card, "filled") ? "Used" : "Unused");
        d.add("avatar", c.user.get("avatar"));
        d.add("userType", c.user.get("userType"));
        d.add("employeeType", c.user.has("employeeType") ? c.user.get("employeeType") : JsonNull.INSTANCE);
        d.addProperty("fansCount", fansOf(sid(c)).size());
        return ok(d);
    }

    static JsonArray fansOf(String userSid) {
        JsonObject card = cards.get(userSid);
        return card == null ? new JsonArray() : arr(card, "fans");
    }

    /** FansBean page (?userSid must be the caller): each fan's name, registration time, avatar, grade and number of orders. */
    static JsonElement fansList(Call c) {
        if (!nz(c.q("userSid")).equals(sid(c))) return fail(BAD_REQUEST, "userSid must be the user");
        JsonArray out = new JsonArray();
        for (JsonElement e : fansOf(sid(c))) {
            JsonObject fan = e.getAsJsonObject(), u = BackendServer.userBy("userSid", str(fan, "userSid"));
            JsonObject r = new JsonObject();
            r.add("userName", fan.get("nickname"));
            r.add("registerTime", fan.get("registerTime"));
            r.addProperty("orderTotal", String.valueOf(fanOrderCount(sid(c), str(fan, "nickname"))));
            r.addProperty("commissionTypeName", u == null ? null : str(u, "gradeName"));
            r.addProperty("userHead", u == null ? null : str(u, "avatar"));
            out.add(r);
        }
        return page(out, c);
    }

    /** FansCoinBean: how many fans have ordered and the points earned on their orders. */
    static JsonElement fansCoin(Call c) {
        if (!nz(c.var("userSid")).equals(sid(c))) return fail(NOT_FOUND, "no account of user " + c.var("userSid"));
        int ordered = 0;
        BigDecimal coins = BigDecimal.ZERO;
        for (JsonElement e : fansOf(sid(c))) {
            String name = str(e.getAsJsonObject(), "nickname");
            if (fanOrderCount(sid(c), name) > 0) ordered++;
            coins = coins.add(fanOrders(sid(c), name, "commissionPending"));
        }
        JsonObject d = new JsonObject();
        d.addProperty("userSid", sid(c));
        d.addProperty("orderedFans", ordered);
        d.addProperty("totalCoin", coins.toPlainString());
        return ok(d);
    }

    static int fanOrderCount(String userSid, String name) {
        JsonObject card = cards.get(userSid);
        int n = 0;
        for (JsonElement e : card == null ? new JsonArray() : arr(card, "servantOrders")) if (nz(name).equals(str(e.getAsJsonObject(), "userName"))) n++;
        return n;
    }

    /** Sum of one amount field over the servant orders placed by the fan named name. */
    static BigDecimal fanOrders(String userSid, String name, String field) {
        JsonObject card = cards.get(userSid);
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : card == null ? new JsonArray() : arr(card, "servantOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (nz(name).equals(str(o, "userName"))) sum = sum.add(new BigDecimal(nz(str(o, field)).isEmpty() ? "0" : str(o, field)));
        }
        return sum;
    }

    /** ArticleListRoot: the articles the user collected (HomeRoutes' collections), one page (?pageNo, ?pageSize). */
    static JsonElement collectedArticles(Call c) {
        java.util.Set<String> mine = HomeRoutes.collections.getOrDefault(sid(c), java.util.Collections.emptySet());
        JsonArray all = new JsonArray();
        for (JsonObject a : HomeRoutes.articles) {
            if (!mine.contains(str(a, "contentId"))) continue;
            JsonObject r = a.deepCopy();
            r.remove("readers");
            all.add(r);
        }
        return HomeRoutes.pageNo(all, c);
    }

    /** MemberCardBean: the number of fans of the user's card. */
    static JsonElement memberCard(Call c) {
        if (!nz(c.var("userSid")).equals(sid(c))) return fail(NOT_FOUND, "no member card of user " + c.var("userSid"));
        JsonObject d = new JsonObject();
        d.addProperty("fansCount", String.valueOf(fansOf(sid(c)).size()));
        MemberRoutes.addCardCounts(d, sid(c));
        return ok(d);
    }

    /** The online goods, best sellers first (by the seed's "sold"), as recommendation cards. */
    static JsonElement recommendRank(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : MallRoutes.goods) if (MallRoutes.ONLINE.equals(str(g, "state"))) list.add(g);
        list.sort((a, b) -> Double.compare(BackendServer.numOr(b, "sold", 0), BackendServer.numOr(a, "sold", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject g : list) {
            JsonObject r = new JsonObject();
            r.add("spuSid", g.get("sid"));
            for (String k : new String[]{"title", "mainImagePath", "sellingPrice", "marketSellingPrice", "memberPrice", "employeePrice"}) {
                r.add(k, g.has(k) ? g.get(k) : JsonNull.INSTANCE);
            }
            out.add(r);
        }
        return page(out, c);
    }

    /** ?pageNo&pageSize: the authors the user follows. */
    static JsonElement subscriptions(Call c) {
        JsonObject card = cards.get(sid(c));
        JsonArray all = card == null ? new JsonArray() : arr(card, "subscriptions");
        Call paging = new Call();
        paging.query.put("pageIndex", List.of(nz(c.q("pageNo")).isEmpty() ? "1" : c.q("pageNo")));
        paging.query.put("pageSize", List.of(nz(c.q("pageSize")).isEmpty() ? "20" : c.q("pageSize")));
        return page(all, paging);
    }

    /**
     * ?subscriptionCloudId (the author) &subscriptionId: ends the user's subscription to that author, whichever subscriptionId
     * the page sends (我的订阅, the author page and the article send different ones), else unfollows the author.
     */
    static JsonElement cancelSubscription(Call c) {
        JsonArray subs = HomeRoutes.subscriptions(c);
        for (int i = 0; subs != null && i < subs.size(); i++) {
            JsonObject s = subs.get(i).getAsJsonObject();
            if (nz(c.q("subscriptionCloudId")).equals(str(s, "userId"))) {
                subs.remove(i);
                return ok(JsonNull.INSTANCE);
            }
        }
        return HomeRoutes.follow(c, false); // the article detail and author page unfollow by this same route
    }

    // ---- feedback and messages ----

    static JsonElement postFeedback(Call c) {
        String content = c.b("content");
        if (content == null || content.trim().isEmpty()) return fail(BAD_REQUEST, "feedback content is required");
        if (content.length() > 500) return fail(BAD_REQUEST, "feedback is longer than 500 characters");
        JsonObject f = new JsonObject();
        f.addProperty("userSid", sid(c));
        f.addProperty("content", content.trim());
        f.addProperty("contact", nz(c.b("contact")));
        f.addProperty("createTime", now());
        feedback.add(f);
        return ok(JsonNull.INSTANCE);
    }

    /** MessageTypeRoot: the seed's message types with the user's unread count and latest title. */
    static JsonElement messageTypes(Call c) {
        JsonArray out = new JsonArray();
        JsonObject mine = obj(seed, "mine");
        for (JsonElement e : mine == null ? new JsonArray() : arr(mine, "messageTypes")) {
            JsonObject t = e.getAsJsonObject();
            int unread = 0;
            String latest = null, latestTime = "";
            for (JsonObject m : messagesOf(c.user)) {
                if (!nz(str(t, "type")).equals(str(m, "type"))) continue;
                if (!bool(m, "read")) unread++;
                if (nz(str(m, "createTime")).compareTo(latestTime) >= 0) {
                    latestTime = nz(str(m, "createTime"));
                    latest = str(m, "title");
                }
            }
            JsonObject r = new JsonObject();
            r.add("type", t.get("type"));
            r.add("typeName", t.get("typeName"));
            r.addProperty("text", latest);
            r.addProperty("unRead", unread);
            out.add(r);
        }
        return ok(out);
    }

    static JsonElement readMessage(Call c) {
        for (JsonObject m : messagesOf(c.user)) {
            if (nz(c.q("sid")).equals(str(m, "sid"))) {
                m.addProperty("read", true);
                return ok(JsonNull.INSTANCE);
            }
        }
        return fail(NOT_FOUND, "no message " + c.q("sid"));
    }

    // ---- invoice title ----

    /** InvoiceRoot: the user's saved invoice title, if any. */
    static JsonElement invoiceList(Call c) {
        JsonArray out = new JsonArray();
        JsonObject inv = invoices.get(sid(c));
        if (inv != null) out.add(inv);
        return ok(out);
    }

    /** InvoicePost: company and taxpayer number are required; the number is 15 to 20 letters or digits. */
    static JsonElement saveInvoice(Call c) {
        String company = nz(c.b("company")).trim(), tax = nz(c.b("taxpayerNum")).trim();
        if (company.isEmpty() || tax.isEmpty()) return fail(BAD_REQUEST, "company and taxpayer number are required");
        if (!tax.matches("[0-9A-Za-z]{15,20}")) return fail(BAD_REQUEST, "invalid taxpayer number");
        JsonObject inv = c.obj().deepCopy();
        JsonObject old = invoices.get(sid(c));
        inv.addProperty("id", old != null ? old.get("id").getAsLong() : ++invoiceIds);
        inv.addProperty("userSid", sid(c));
        invoices.put(sid(c), inv);
        return ok(JsonNull.INSTANCE);
    }

    /** TpH5UrlBean list: the seed's H5 service page for each asked type (a JSON array of numbers), in order. */
    static JsonElement h5Urls(Call c) {
        if (!c.body.isJsonArray()) return fail(BAD_REQUEST, "a JSON array of page types is required");
        JsonObject pages = obj(obj(seed, "mine"), "h5Urls");
        JsonArray out = new JsonArray();
        for (JsonElement t : c.body.getAsJsonArray()) {
            String url = pages == null ? null : str(pages, t.getAsString());
            if (url == null) continue;
            JsonObject r = new JsonObject();
            r.addProperty("type", t.getAsInt());
            r.addProperty("url", url);
            out.add(r);
        }
        return ok(out);
    }

    /** The Mine header's order badges: the user's orders waiting for payment, delivery and receipt (refund as text). */
    static JsonElement orderCount(Call c) {
        int pay = 0, delivery = 0, receive = 0;
        for (JsonObject o : MallRoutes.orders) {
            if (!sid(c).equals(str(o, "userSid"))) continue;
            String st = nz(str(o, "orderState"));
            if (st.equals("PayPending")) pay++;
            else if (st.equals("DeliveryPending")) delivery++;
            else if (st.equals("ReceivePending")) receive++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("waitingPay", pay);
        d.addProperty("waitingDelivery", delivery);
        d.addProperty("waitingReceive", receive);
        d.addProperty("refund", "0");
        return ok(d);
    }

    /** PusherBean: the user's commission type, growth value and invitation QR code. */
    static JsonElement pusherInfo(Call c) {
        JsonObject d = new JsonObject();
        d.add("commissionType", c.user.has("commissionType") ? c.user.get("commissionType") : JsonNull.INSTANCE);
        d.add("growupVal", c.user.has("growthValue") ? c.user.get("growthValue") : new JsonPrimitive(0));
        d.addProperty("qrCode", BackendServer.baseUrl() + "img/qr-" + sid(c) + ".png");
        JsonObject type = obj(obj(obj(seed, "mine"), "commissionTypes"), nz(str(c.user, "commissionType")));
        d.addProperty("commissionTypeName", type == null ? null : str(type, "name"));
        d.addProperty("applyLimit", type == null ? null : (int) BackendServer.num(type, "applyLimit"));
        return ok(d);
    }

    /** A customer becomes a pusher (SALESMAN): the profile and the pusher info answer that from then on. */
    static JsonElement becomePusher(Call c) {
        if (!"CUSTOMER".equals(str(c.user, "commissionType"))) return fail(BackendServer.REFUSED, "already a pusher");
        c.user.addProperty("commissionType", "SALESMAN");
        return ok(JsonNull.INSTANCE);
    }

    /** GrowupBean: the growth a login (seed dailyGrowth), an order and an invitation add, and the user's type's limit to apply. */
    static JsonElement growupConfig(Call c) {
        JsonObject d = obj(obj(seed, "mine"), "growup").deepCopy();
        d.addProperty("loginIncr", (int) BackendServer.num(seed, "dailyGrowth"));
        JsonObject type = obj(obj(obj(seed, "mine"), "commissionTypes"), nz(str(c.user, "commissionType")));
        d.addProperty("applyLimit", type == null ? null : (int) BackendServer.num(type, "applyLimit"));
        return ok(d);
    }

    /** GoodsListBeanRoot under the collection: the online goods the user has not collected yet. */
    static JsonElement maybeLike(Call c) {
        JsonObject card = c.user == null ? null : cards.get(sid(c));
        JsonArray kept = card == null ? new JsonArray() : arr(card, "favorites");
        JsonArray out = new JsonArray();
        for (JsonObject g : MallRoutes.goods) {
            if (MallRoutes.ONLINE.equals(str(g, "state")) && !kept.contains(g.get("sid"))) out.add(MallRoutes.summary(g, c));
        }
        return ok(out);
    }

    /** ShopCollectionBean list: the goods the user keeps as favourites (paged by the body). */
    static JsonElement favorites(Call c) {
        JsonObject card = cards.get(sid(c));
        JsonArray out = new JsonArray();
        for (JsonElement e : card == null ? new JsonArray() : arr(card, "favorites")) {
            for (JsonObject g : MallRoutes.goods) {
                if (!e.getAsString().equals(str(g, "sid"))) continue;
                JsonObject r = new JsonObject();
                for (String k : new String[]{"sid", "title", "mainImagePath", "sellingPrice", "employeePrice"}) {
                    r.add(k, g.has(k) ? g.get(k) : JsonNull.INSTANCE);
                }
                out.add(r);
            }
        }
        return BackendServer.bodyPage(out, c);
    }

    // ---- recommended dealers ----

    static JsonElement merchantList(Call c) {
        JsonArray mine = new JsonArray();
        for (JsonObject m : merchants) if (sid(c).equals(str(m, "referrer"))) mine.add(m);
        return page(mine, c);
    }

    /** TuijianMerchantPost: name, type (Dealer / Manufacturer), contact and an 11-digit mobile. */
    static JsonElement inviteMerchant(Call c) {
        String name = nz(c.b("name")).trim(), type = nz(c.b("type")), mobile = nz(c.b("mobile"));
        if (name.isEmpty()) return fail(BAD_REQUEST, "merchant name is required");
        if (!type.equals("Dealer") && !type.equals("Manufacturer")) return fail(BAD_REQUEST, "unknown merchant type");
        if (!mobile.matches("1\\d{10}")) return fail(BAD_REQUEST, "invalid mobile number");
        JsonObject m = new JsonObject();
        m.addProperty("referrer", sid(c));
        m.addProperty("name", name);
        m.addProperty("userName", nz(c.b("contact")));
        m.addProperty("mobile", mobile);
        m.addProperty("typeName", type.equals("Dealer") ? "Dealer" : "Manufacturer");
        m.addProperty("state", "Pending");
        m.addProperty("stateName", "Under review");
        m.addProperty("createdTime", now());
        merchants.add(0, m);
        return ok(JsonNull.INSTANCE);
    }

    // ---- points (惠点) and servants ----

    static JsonArray coinsOf(String userSid) {
        JsonObject card = cards.get(userSid);
        return card == null ? new JsonArray() : arr(card, "coins");
    }

    /** CoinListBeanRoot: total points (income minus spending) and one page (?pageIndex, ten a page) of records, newest first. */
    static JsonElement points(Call c) {
        JsonObject card = cards.get(sid(c));
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : card == null ? new JsonArray() : arr(card, "points")) records.add(e.getAsJsonObject());
        records.sort((a, b) -> nz(str(b, "infoDate")).compareTo(nz(str(a, "infoDate"))));
        int total = 0;
        for (JsonObject r : records) total += ("-".equals(str(r, "operate")) ? -1 : 1) * r.get("infoScore").getAsInt();
        int index = Math.max(1, c.qi("pageIndex", 1));
        JsonArray pageOut = new JsonArray();
        for (int i = (index - 1) * 10; i < Math.min(records.size(), index * 10); i++) pageOut.add(records.get(i));
        JsonObject d = new JsonObject();
        d.addProperty("totalScore", total);
        d.add("scoreRecords", pageOut);
        return ok(d);
    }

    /**
     * CoinStatusBean: the balance is the sum of the user's coin records, the total income the sum of
     * the credits, the pre-settlement balance the commission of the servant orders still pending.
     */
    static JsonElement coinAccount(Call c) {
        if (!nz(c.var("userSid")).equals(sid(c))) return fail(NOT_FOUND, "no account of user " + c.var("userSid"));
        BigDecimal sum = BigDecimal.ZERO, income = BigDecimal.ZERO, pending = BigDecimal.ZERO;
        for (JsonElement e : coinsOf(sid(c))) {
            BigDecimal amount = new BigDecimal(nz(str(e.getAsJsonObject(), "amount")).replace("+", ""));
            sum = sum.add(amount);
            if (amount.signum() > 0) income = income.add(amount);
        }
        JsonObject card = cards.get(sid(c));
        for (JsonElement e : card == null ? new JsonArray() : arr(card, "servantOrders")) {
            JsonObject o = e.getAsJsonObject();
            if ("CheckPending".equals(str(o, "state"))) pending = pending.add(new BigDecimal(nz(str(o, "commissionPending")).isEmpty() ? "0" : str(o, "commissionPending")));
        }
        JsonObject d = new JsonObject();
        d.addProperty("balance", sum.toPlainString());
        d.addProperty("totalIncome", income.toPlainString());
        d.addProperty("preSettlementBalance", pending.toPlainString());
        d.addProperty("pointsBalance", String.valueOf(HomeRoutes.pointsBalance(sid(c))));
        return ok(d);
    }

    static JsonElement coinRecords(Call c) {
        if (!nz(c.var("userSid")).equals(sid(c))) return fail(NOT_FOUND, "no account of user " + c.var("userSid"));
        return page(coinsOf(sid(c)), c);
    }

    /** Orders of the user's servants in one settlement state (CheckPending, Completed, Invalid). */
    static JsonElement servantOrders(Call c) {
        if (!nz(c.q("referrerUserSid")).equals(sid(c))) return fail(BAD_REQUEST, "referrerUserSid must be the user");
        JsonObject card = cards.get(sid(c));
        JsonArray out = new JsonArray();
        for (JsonElement e : card == null ? new JsonArray() : arr(card, "servantOrders")) {
            if (nz(c.var("state")).equals(str(e.getAsJsonObject(), "state"))) out.add(e);
        }
        return page(out, c);
    }

    // ---- wallet ----

    /** The user's wallet; a user without one gets a not-opened wallet (status 1). */
    static JsonObject wallet(Call c) {
        return wallets.computeIfAbsent(sid(c), k -> {
            JsonObject w = new JsonObject();
            w.addProperty("status", 1);
            w.addProperty("balance", "0.00");
            w.add("cards", new JsonArray());
            w.add("details", new JsonArray());
            return w;
        });
    }

    /** ImageCodeBean: a 4-digit picture code (PNG, Base64) and the hash the typed code is checked against. */
    static JsonElement captcha(Call c) throws Exception {
        String code = String.format(Locale.ROOT, "%04d", BackendServer.random.nextInt(10_000));
        String hash = UUID.randomUUID().toString().replace("-", "");
        captchas.put(hash, code);
        int w = Math.max(40, c.qi("w", 90)), h = Math.max(20, c.qi("h", 44));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, h * 2 / 3));
        g.drawString(code, 4, h * 3 / 4);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        JsonObject d = new JsonObject();
        d.addProperty("img", Base64.getEncoder().encodeToString(png.toByteArray()));
        d.addProperty("imgCaptchaHashing", hash);
        return ok(d);
    }

    /** The stand-in's picture-code outbox: the code behind a hash, or null. */
    static synchronized String captchaCode(String hash) {
        return captchas.get(hash);
    }

    /** {phone, imageCode, imgCaptchaHashing}: a right picture code sends an SMS code to the phone (used once). */
    /**
     * BaseBeanV2 {code, msg}: code 0 once the SMS is sent; without the picture code 104001, with a
     * wrong one 104002 (the screen then shows the picture-code dialog).
     */
    static JsonElement walletSms(Call c) {
        String expected = captchas.remove(nz(c.b("imgCaptchaHashing")));
        JsonObject d = new JsonObject();
        if (expected == null || !expected.equals(c.b("imageCode"))) {
            d.addProperty("code", c.b("imageCode") == null ? 104001 : 104002);
            d.addProperty("msg", c.b("imageCode") == null ? "picture code required" : "wrong picture code");
            return ok(d);
        }
        JsonObject sent = BackendServer.issueSms("wallet", nz(c.b("phone")));
        if (BackendServer.num(sent, "code") != BackendServer.OK) return sent;
        d.addProperty("code", 0);
        d.addProperty("msg", "sent");
        return ok(d);
    }

    /** {phone}: the opened wallet's SMS code (6 digits) to the new phone, which user/change/mobile then binds. */
    static JsonElement walletPhoneSms(Call c) {
        if (wallet(c).get("status").getAsInt() < 2) return fail(BackendServer.REFUSED, "wallet not opened");
        return BackendServer.issueSms("wallet", c.b("phone"));
    }

    static boolean smsMatches(String mobile, String code) {
        String[] sent = BackendServer.smsCodes.get(mobile);
        if (sent == null || !sent[0].equals(code)) return false;
        if (System.currentTimeMillis() - Long.parseLong(sent[1]) > 5 * 60_000L) return false;
        BackendServer.smsCodes.remove(mobile);
        return true;
    }

    /** Opens the wallet: name, ID number (18 characters for an ID card, identityType 1), phone and its SMS code. */
    static JsonElement openWallet(Call c) {
        String name = nz(c.b("name")).trim(), idNo = nz(c.b("identityNo")).trim(), phone = nz(c.b("phone"));
        if (name.isEmpty() || idNo.isEmpty()) return fail(BAD_REQUEST, "name and identity number are required");
        if ("1".equals(c.b("identityType")) && !idNo.matches("\\d{17}[0-9Xx]")) return fail(BAD_REQUEST, "invalid identity card number");
        if (!smsMatches(phone, nz(c.b("verificationCode")))) return fail(BackendServer.CAPTCHA_WRONG, "wrong verification code");
        JsonObject w = wallet(c);
        if (w.get("status").getAsInt() >= 2) return fail(BackendServer.REFUSED, "wallet already opened");
        w.addProperty("status", 2);
        w.addProperty("realName", name);
        w.addProperty("idNumber", idNo);
        w.addProperty("phone", phone);
        return ok(JsonNull.INSTANCE);
    }

    /** RealNameBean of the opened wallet (ID number masked but its last 4 characters). */
    static JsonElement realName(Call c) {
        JsonObject w = wallet(c);
        if (w.get("status").getAsInt() < 2) return fail(BackendServer.REFUSED, "wallet not opened");
        String id = nz(str(w, "idNumber"));
        JsonObject d = new JsonObject();
        d.add("userRealName", w.has("realName") ? w.get("realName") : c.user.get("name"));
        d.addProperty("userIdNumber", id.length() > 4 ? "*".repeat(id.length() - 4) + id.substring(id.length() - 4) : id);
        return ok(d);
    }

    /** WithdrawCardBean: the bound cards, the fee rate and the balance that can be withdrawn. */
    static JsonElement withdrawCards(Call c) {
        JsonObject w = wallet(c);
        JsonObject d = new JsonObject();
        d.add("list", arr(w, "cards").deepCopy());
        d.addProperty("feeRate", BackendServer.numOr(obj(seed, "mine"), "withdrawFeeRate", 0));
        d.addProperty("canWithdrawalAmt", str(w, "balance"));
        return ok(d);
    }

    /** {userBankId, amount, verificationCode}: moves the amount (plus fee) out of the balance to a bound card. */
    static JsonElement withdraw(Call c) {
        JsonObject w = wallet(c);
        if (w.get("status").getAsInt() < 2) return fail(BackendServer.REFUSED, "wallet not opened");
        boolean bound = false;
        for (JsonElement e : arr(w, "cards")) bound |= nz(c.b("userBankId")).equals(str(e.getAsJsonObject(), "userBankId"));
        if (!bound) return fail(NOT_FOUND, "no bound card " + c.b("userBankId"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(nz(c.b("amount")).trim());
        } catch (NumberFormatException e) {
            return fail(BAD_REQUEST, "invalid amount");
        }
        if (amount.signum() <= 0) return fail(BAD_REQUEST, "amount must be positive");
        BigDecimal fee = amount.multiply(BigDecimal.valueOf(BackendServer.numOr(obj(seed, "mine"), "withdrawFeeRate", 0)));
        BigDecimal balance = new BigDecimal(str(w, "balance"));
        if (amount.add(fee).compareTo(balance) > 0) return fail(BackendServer.REFUSED, "balance too low");
        if (!smsMatches(nz(str(c.user, "mobile")), nz(c.b("verificationCode")))) return fail(BackendServer.CAPTCHA_WRONG, "wrong verification code");
        w.addProperty("balance", balance.subtract(amount).subtract(fee).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        JsonObject detail = new JsonObject();
        detail.addProperty("amt", amount.add(fee).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        detail.addProperty("amount", str(w, "balance"));
        detail.addProperty("tradeType", "4");
        detail.addProperty("tradeTypeName", "Withdrawal");
        detail.addProperty("payType", 2);
        detail.addProperty("payStatus", 2);
        detail.addProperty("payStatusName", "Paid");
        detail.addProperty("crTime", now());
        arr(w, "details").add(detail);
        return ok(JsonNull.INSTANCE);
    }

    /**
     * {amt, payType[, userBankId]}: registers a recharge order; the payment itself is never made here.
     * By bank card (payType 3) the card must be bound, and the SMS code goes to the card's phone.
     */
    static JsonElement applyRecharge(Call c) {
        JsonObject w = wallet(c);
        if (w.get("status").getAsInt() < 2) return fail(BackendServer.REFUSED, "wallet not opened");
        try {
            if (new BigDecimal(nz(c.b("amt"))).signum() <= 0) return fail(BAD_REQUEST, "amount must be positive");
        } catch (NumberFormatException e) {
            return fail(BAD_REQUEST, "invalid amount");
        }
        String no = "R" + System.currentTimeMillis();
        if ("3".equals(c.b("payType"))) {
            JsonObject card = null;
            for (JsonElement e : arr(w, "cards")) if (nz(c.b("userBankId")).equals(str(e.getAsJsonObject(), "userBankId"))) card = e.getAsJsonObject();
            if (card == null) return fail(NOT_FOUND, "no bound card " + c.b("userBankId"));
            String mobile = card.has("bankPhone") ? str(card, "bankPhone") : str(c.user, "mobile");
            JsonObject sent = BackendServer.issueSms("recharge", mobile);
            if (BackendServer.num(sent, "code") != BackendServer.OK) return sent;
            JsonObject r = new JsonObject();
            r.addProperty("tradeNo", "T" + no);
            r.addProperty("mobile", mobile);
            recharges.put("P" + no, r);
        }
        JsonObject d = new JsonObject();
        d.addProperty("rechargeOrderNo", no);
        d.addProperty("paymentId", "P" + no);
        d.addProperty("tradeNo", "T" + no);
        d.addProperty("allCoinPay", false);
        return ok(d);
    }

    /** {paymentId, tradeNo, verificationCode}: the code is checked, then the payment stand-in refuses: a recharge is never paid. */
    static JsonElement confirmRecharge(Call c) {
        JsonObject r = recharges.get(nz(c.b("paymentId")));
        if (r == null || !str(r, "tradeNo").equals(c.b("tradeNo"))) return fail(NOT_FOUND, "recharge not found");
        if (!smsMatches(str(r, "mobile"), nz(c.b("verificationCode")))) return fail(BackendServer.CAPTCHA_WRONG, "wrong verification code");
        recharges.remove(nz(c.b("paymentId")));
        return fail(BackendServer.REFUSED, "payment not completed");
    }

    /** UserWalletBean: status 0/1 = not opened, 2 = open; isBindBank when a card is bound. */
    static JsonElement walletStatus(Call c) {
        JsonObject w = wallet(c);
        JsonObject d = new JsonObject();
        d.add("status", w.get("status"));
        d.addProperty("isBindBank", arr(w, "cards").size() > 0);
        return ok(d);
    }

    /** BalanceBean: status as text ("1" not opened, "2" open), the phone bound to the wallet and the balance. */
    static JsonElement balance(Call c) {
        JsonObject w = wallet(c);
        JsonObject d = new JsonObject();
        d.addProperty("status", w.get("status").getAsString());
        d.add("phone", c.user.get("mobile"));
        d.addProperty("balance", new BigDecimal(str(w, "balance")).setScale(2).toPlainString());
        return ok(d);
    }

    /** BankCardRootBean: the bound cards. */
    static JsonElement bankCards(Call c) {
        JsonArray list = arr(wallet(c), "cards");
        JsonObject d = new JsonObject();
        d.addProperty("isBind", list.size() > 0);
        d.add("list", list.deepCopy());
        return ok(d);
    }

    static JsonElement unbindCard(Call c) {
        String id = c.b("userBankId");
        JsonArray list = arr(wallet(c), "cards");
        for (int i = 0; i < list.size(); i++) {
            if (nz(id).equals(str(list.get(i).getAsJsonObject(), "userBankId"))) {
                list.remove(i);
                return ok(new JsonPrimitive("unbound"));
            }
        }
        return fail(NOT_FOUND, "no bound card " + id);
    }

    /**
     * FundingBean list, newest first, paged by the body's pageIndex/pageSize; a tradeType of 2
     * (money in) or 4 (money out) keeps those movements only, 0 or none keeps all. amt is the
     * movement, amount the balance after it.
     */
    static JsonElement accountDetails(Call c) {
        String type = nz(c.b("tradeType"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(wallet(c), "details")) {
            if (type.isEmpty() || type.equals("0") || type.equals(str(e.getAsJsonObject(), "tradeType"))) list.add(e.getAsJsonObject());
        }
        java.util.Collections.reverse(list); // movements of one second stay newest first
        list.sort((a, b) -> nz(str(b, "crTime")).compareTo(nz(str(a, "crTime"))));
        JsonArray all = new JsonArray();
        for (JsonObject o : list) all.add(o);
        return BackendServer.bodyPage(all, c);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // ---- Mine header, personal page, message centre login, binding a bank card ----

    /** The group buys the user is in that still wait for members (running, not full). */
    static JsonElement runningGroups(Call c) {
        long now = System.currentTimeMillis();
        int n = 0;
        for (JsonObject g : MallRoutes.groups) {
            if (g.getAsJsonArray("members").contains(new JsonPrimitive(sid(c))) && "Active".equals(MallRoutes.groupState(g, now))) n++;
        }
        return ok(new JsonPrimitive(n));
    }

    /**
     * LimitRebateBean of ?channelSid: the channel's special (seed "mine".limitedReturn) with its goods on sale, each
     * with its name and prices and the highest commission of its SKUs (selling price times the goods detail's rate);
     * none for another channel.
     */
    static JsonElement limitedReturn(Call c) {
        JsonObject special = obj(obj(obj(seed, "mine"), "limitedReturn"), nz(c.q("channelSid")));
        if (special == null) return ok(JsonNull.INSTANCE);
        JsonArray spus = new JsonArray();
        for (JsonElement e : arr(special, "spuSids")) {
            JsonObject g = MallRoutes.goodsBy(e.getAsString());
            if (g == null || !MallRoutes.ONLINE.equals(str(g, "state"))) continue;
            BigDecimal max = BigDecimal.ZERO;
            for (JsonElement k : arr(g, "skus")) max = max.max(DetailRoutes.commissionOf(k.getAsJsonObject()));
            JsonObject r = new JsonObject();
            r.add("sid", g.get("sid"));
            r.add("spuSid", g.get("sid"));
            for (String k : new String[]{"title", "mainImagePath", "sellingPrice", "memberPrice", "employeePrice"}) r.add(k, g.has(k) ? g.get(k) : JsonNull.INSTANCE);
            r.add("spuName", r.get("title"));
            r.addProperty("maxCommissionPrice", max.toPlainString());
            spus.add(r);
        }
        JsonObject d = new JsonObject();
        d.addProperty("code", (long) BackendServer.num(special, "code"));
        d.add("spus", spus);
        return ok(d);
    }

    /** VisitorBean page of the user's own card (?userSid: the card's sid or the user's). */
    static JsonElement visitors(Call c) {
        if (!nz(c.q("userSid")).replaceFirst("^CARD-", "").equals(sid(c))) return fail(NOT_FOUND, "no card " + c.q("userSid"));
        return page(arr(cards.get(sid(c)), "visitors"), c);
    }

    /** LoginSxBean: the user's id, a token signed for this user and session with the seed's secret, the calling device and platform. */
    static JsonElement tptbLogin(Call c) throws Exception {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
        mac.init(new javax.crypto.spec.SecretKeySpec(nz(str(obj(seed, "mine"), "tptbSecret")).getBytes(java.nio.charset.StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] h = mac.doFinal((sid(c) + ":" + nz(c.token)).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        JsonObject d = new JsonObject();
        d.add("uid", c.user.get("userId"));
        d.addProperty("userToken", Base64.getUrlEncoder().withoutPadding().encodeToString(h));
        d.addProperty("deviceInfo", c.headers.get("deviceid"));
        d.addProperty("platform", c.headers.get("platform"));
        return ok(d);
    }

    /**
     * TranceBean: {bankCode, cardNo, phone} of a bank the wallet takes; an SMS code goes to the phone and the card
     * waits under the answered tranceNum until sureBindBank brings that code.
     */
    static JsonElement applyBindCard(Call c) {
        if (wallet(c).get("status").getAsInt() < 2) return fail(BackendServer.REFUSED, "wallet not opened");
        JsonObject bank = null;
        for (JsonElement e : arr(obj(seed, "mine"), "banks")) if (nz(c.b("bankCode")).equals(str(e.getAsJsonObject(), "bankCode"))) bank = e.getAsJsonObject();
        if (bank == null) return fail(BAD_REQUEST, "bank not supported");
        String cardNo = nz(c.b("cardNo"));
        if (!cardNo.matches("\\d{12,19}")) return fail(BAD_REQUEST, "invalid card number");
        JsonObject sent = BackendServer.issueSms("bindCard", c.b("phone"));
        if (BackendServer.num(sent, "code") != BackendServer.OK) return sent;
        JsonObject bind = bank.deepCopy();
        bind.addProperty("userSid", sid(c));
        bind.addProperty("cardNo", cardNo);
        bind.addProperty("phone", c.b("phone"));
        String no = "TB" + System.currentTimeMillis();
        cardBinds.put(no, bind);
        JsonObject d = new JsonObject();
        d.addProperty("tranceNum", no);
        return ok(d);
    }

    /** {tranceNum, phone, verificationCode}: the SMS code sent to the phone adds the waiting card to the wallet. */
    static JsonElement sureBindCard(Call c) {
        JsonObject bind = cardBinds.get(nz(c.b("tranceNum")));
        if (bind == null || !sid(c).equals(str(bind, "userSid")) || !nz(c.b("phone")).equals(str(bind, "phone"))) return fail(NOT_FOUND, "no card waiting to be bound");
        if (!smsMatches(str(bind, "phone"), nz(c.b("verificationCode")))) return fail(BackendServer.CAPTCHA_WRONG, "wrong verification code");
        cardBinds.remove(c.b("tranceNum"));
        String cardNo = str(bind, "cardNo");
        JsonObject card = new JsonObject();
        card.addProperty("userBankId", "BC" + (++cardIds));
        card.add("bankName", bind.get("bankName"));
        card.add("bankCode", bind.get("bankCode"));
        card.addProperty("bankNo", cardNo.substring(cardNo.length() - 4));
        card.addProperty("bankType", "1");
        card.add("logoPath", bind.get("logoPath"));
        card.addProperty("color", "#c64f55");
        card.add("bankPhone", bind.get("phone"));
        arr(wallet(c), "cards").add(card);
        return ok(new JsonPrimitive("bound"));
    }
}
