package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.BackendServer.Auth;
import static server.BackendServer.BAD_REQUEST;
import static server.BackendServer.Call;
import static server.BackendServer.NOT_FOUND;
import static server.BackendServer.arr;
import static server.BackendServer.fail;
import static server.BackendServer.num;
import static server.BackendServer.nz;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.route;
import static server.BackendServer.seed;
import static server.BackendServer.str;
import static server.BackendServer.userBy;

/**
 * Stands in for the content and CRM backend of the home area inside BackendServer: articles and
 * their comments, praises, favourites and rewards, the guest-acquisition rankings, a customer's
 * dynamics and purchases. Articles, rankings and dynamics come from seed.json (key "home");
 * comments, praises, favourites and rewards live in memory.
 */
final class HomeRoutes {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final List<JsonObject> articles = new ArrayList<>();
    static final List<JsonObject> comments = new ArrayList<>();
    static final Map<String, Set<String>> praises = new HashMap<>();     // commentId -> userSids
    static final Map<String, Set<String>> homes = new HashMap<>();       // userSid -> contentIds put on the personal page
    static final Map<String, Set<String>> collections = new HashMap<>(); // userSid -> collected contentIds
    static final Map<String, Integer> rewards = new HashMap<>();         // contentId -> points
    static final Map<String, Set<String>> follows = new HashMap<>();     // userSid -> cloudUserIds of followed authors (users without a card)
    static final Map<String, List<JsonObject>> pointsLedger = new HashMap<>(); // userSid -> points in/out, newest last
    static final Map<String, List<JsonObject>> exchanges = new HashMap<>();    // userSid -> prizes taken
    static final Map<String, Integer> prizeStock = new HashMap<>();            // prize sid -> left
    static final Map<String, JsonObject> drawnPackets = new HashMap<>();       // msgKey + userSid -> draw
    static final Set<String> scored = new HashSet<>();                       // userSid|commentType|contentId given points
    static int commentCounter;

    private HomeRoutes() {
    }

    static JsonObject home() {
        JsonObject h = obj(seed, "home");
        return h == null ? new JsonObject() : h;
    }

    static void load() {
        articles.clear();
        comments.clear();
        praises.clear();
        homes.clear();
        collections.clear();
        rewards.clear();
        follows.clear();
        scored.clear();
        pointsLedger.clear();
        exchanges.clear();
        prizeStock.clear();
        drawnPackets.clear();
        for (JsonElement e : arr(home(), "points")) {
            JsonObject p = e.getAsJsonObject();
            pointsLedger.computeIfAbsent(str(p, "userSid"), k -> new ArrayList<>()).add(p.deepCopy());
        }
        for (JsonElement e : arr(home(), "prizes")) {
            JsonObject p = e.getAsJsonObject();
            prizeStock.put(str(p, "sid"), (int) num(p, "restPrizeCount"));
        }
        commentCounter = 100;
        for (JsonElement e : arr(home(), "articles")) articles.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : arr(home(), "comments")) comments.add(e.getAsJsonObject().deepCopy());
    }

    static void register() {
        load();
        // reading an article
        route("GET", "search/findContentApp", Auth.OPTIONAL, HomeRoutes::article);
        route("GET", "app/contentCount/contentInfoAndAuthorInfo", Auth.OPTIONAL, HomeRoutes::articleInfo);
        route("GET", "app/repeatContent/relateContent/list", Auth.OPTIONAL, HomeRoutes::related);
        route("GET", "search/query/authorContents", Auth.OPTIONAL, HomeRoutes::authorArticles);
        route("GET", "app/author/info", Auth.OPTIONAL, HomeRoutes::authorInfo);
        route("GET", "ad/app/appPlatformHeadAd", Auth.OPTIONAL, c -> ok(JsonNull.INSTANCE));
        route("GET", "ad/app/appPlatformTailAd", Auth.OPTIONAL, c -> ok(JsonNull.INSTANCE));
        route("POST", "ad/app/setValue", Auth.OPTIONAL, c -> ok(JsonNull.INSTANCE));
        route("POST", "app/perHome/add", Auth.USER, c -> mark(homes, c, c.p("contentId"), true));
        route("GET", "app/perHome/delete", Auth.USER, c -> mark(homes, c, c.q("contentId"), false));
        route("GET", "app/userCollect/add", Auth.USER, c -> mark(collections, c, c.q("contentId"), true));
        route("GET", "app/userCollect/delete", Auth.USER, HomeRoutes::uncollect);
        route("POST", "member/reward", Auth.USER, HomeRoutes::reward);
        route("GET", "app/userSubscript/addAttent", Auth.USER, c -> follow(c, true));
        route("POST", "member/commentScore/score-encrypt", Auth.USER, HomeRoutes::score);
        route("GET", "search/redirect/count", Auth.OPTIONAL, HomeRoutes::redirect);
        route("POST", "sharing/app/share_to_weixin", Auth.USER, HomeRoutes::shareToWeixin);

        // comments
        route("GET", "app/comment/list", Auth.OPTIONAL, HomeRoutes::commentList);
        route("POST", "app/comment/add", Auth.USER, HomeRoutes::addComment);
        route("GET", "app/comment/doPrise", Auth.USER, HomeRoutes::praise);

        // guest-acquisition rankings
        route("POST", "explosion/v2/share/winCustomer/listRank", Auth.USER, HomeRoutes::rankList);
        route("POST", "explosion/v2/share/winCustomer/myRank", Auth.USER, HomeRoutes::myRank);
        route("POST", "explosion/v2/share/winCustomer/historyRank", Auth.USER, HomeRoutes::historyRank);
        route("GET", "mc/ca/v1/home/page/user/win-record", Auth.USER, HomeRoutes::winRecords);
        route("GET", "sharing/getContentReadTop", Auth.USER, HomeRoutes::articleTop);
        route("GET", "app/homePage/hotCotents", Auth.OPTIONAL, HomeRoutes::hotContents);
        route("GET", "mini/link/statistics/getCountCustomersListBySpu", Auth.USER, HomeRoutes::goodsTop);

        // tasks and points exchange
        route("GET", "campaign/v1/points/points-exchange-list", Auth.USER, HomeRoutes::prizes);
        route("GET", "campaign/v1/points/points-list", Auth.USER, c -> BackendServer.page(newestFirst(pointsLedger, c), c));
        route("GET", "campaign/v1/points/exchange-list", Auth.USER, c -> BackendServer.page(newestFirst(exchanges, c), c));
        route("POST", "campaign/v1/points/points-exchange", Auth.USER, HomeRoutes::exchange);
        route("POST", "campaign/v1/points/points-receive", Auth.USER, HomeRoutes::receive);

        // chat: who the other party is, red packets
        route("GET", "explosion/v2/share/check/winCustomer", Auth.USER, HomeRoutes::relationship);
        route("GET", "explosion/v2/share/clue/byUserId", Auth.USER, HomeRoutes::clueByUser);
        route("GET", "financial/virtual/redPacket/draw", Auth.USER, HomeRoutes::drawRedPacket);
        route("GET", "financial/virtual/redPacket/find", Auth.USER, HomeRoutes::findRedPacket);

        // a customer's dynamics and purchases
        route("GET", "explosion/v2/share/winCustomer/dynamic", Auth.USER, HomeRoutes::customerDynamic);
        route("GET", "product/order/fans/{userId}", Auth.USER, HomeRoutes::customerGoods);

        // article search history, newest first
        searches.clear();
        route("GET", "app/searchHistory/list", Auth.USER, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject h : searchesOf(c)) out.add(h.deepCopy());
            return ok(out);
        });
        route("GET", "app/searchHistory/add", Auth.USER, HomeRoutes::addSearch);
        route("GET", "app/searchHistory/delete", Auth.USER, c -> {
            Set<String> ids = new HashSet<>(List.of(nz(c.q("historyIds")).split(",")));
            searchesOf(c).removeIf(h -> ids.contains(str(h, "historyId")));
            return ok(JsonNull.INSTANCE);
        });
    }

    static final Map<String, List<JsonObject>> searches = new HashMap<>(); // userSid -> {historyId, keyword}, newest first
    static int searchCounter;

    static List<JsonObject> searchesOf(Call c) {
        return searches.computeIfAbsent(str(c.user, "userSid"), k -> new ArrayList<>());
    }

    /** A keyword searched again moves to the front. */
    static JsonElement addSearch(Call c) {
        String keyword = nz(c.q("keyword")).trim();
        if (keyword.isEmpty()) return fail(BAD_REQUEST, "keyword required");
        List<JsonObject> list = searchesOf(c);
        list.removeIf(h -> keyword.equals(str(h, "keyword")));
        JsonObject h = new JsonObject();
        h.addProperty("historyId", String.valueOf(++searchCounter));
        h.addProperty("keyword", keyword);
        list.add(0, h);
        return ok(JsonNull.INSTANCE);
    }

    // ---- articles ----

    static JsonObject articleBy(String contentId) {
        for (JsonObject a : articles) if (nz(contentId).equals(str(a, "contentId"))) return a;
        return null;
    }

    /** ArticleDetail: {code, message, data}; an unknown id is a 404 answer. */
    static JsonElement article(Call c) {
        JsonObject a = articleBy(c.q("id"));
        if (a == null) return fail(NOT_FOUND, "article not found");
        JsonObject d = a.deepCopy();
        d.remove("readers");
        d.addProperty("isHomeUser", c.user != null && homes.getOrDefault(str(c.user, "userSid"), new HashSet<>()).contains(str(a, "contentId")) ? 1 : 0);
        return ok(d);
    }

    static JsonElement articleInfo(Call c) {
        JsonObject a = articleBy(c.q("contentId"));
        if (a == null) return fail(NOT_FOUND, "article not found");
        String id = str(a, "contentId");
        JsonObject d = new JsonObject();
        d.addProperty("collected", c.user != null && collections.getOrDefault(str(c.user, "userSid"), new HashSet<>()).contains(id));
        d.addProperty("subscripted", followed(c, str(a, "cloudUserId")));
        d.addProperty("rewardCount", rewards.getOrDefault(id, 0));
        d.add("rewarderImgs", new JsonArray());
        return ok(d);
    }

    /** Other articles of the same channel. */
    static JsonElement related(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject a : articles) {
            if (nz(c.q("contentId")).equals(str(a, "contentId"))) continue;
            if (c.q("channelId") != null && !c.q("channelId").equals(str(a, "channelId"))) continue;
            out.add(a.deepCopy());
        }
        return ok(out);
    }

    static JsonElement authorArticles(Call c) {
        JsonArray all = new JsonArray();
        for (JsonObject a : articles) if (nz(c.q("userId")).equals(str(a, "userId"))) all.add(a.deepCopy());
        return pageNo(all, c);
    }

    static JsonElement authorInfo(Call c) {
        JsonObject out = null;
        int count = 0;
        for (JsonObject a : articles) {
            if (!nz(c.q("userId")).equals(str(a, "userId"))) continue;
            count++;
            if (out == null) {
                out = new JsonObject();
                out.addProperty("userId", (int) num(a, "userId"));
                out.addProperty("userName", str(a, "userName"));
                out.addProperty("userImg", str(a, "userImg"));
                out.addProperty("cloudUserId", (int) num(a, "cloudUserId"));
                out.addProperty("shopSid", str(a, "shopSid"));
            }
        }
        if (out == null) return fail(NOT_FOUND, "author not found");
        out.addProperty("contentCount", count);
        out.addProperty("subscripted", followed(c, str(out, "cloudUserId")));
        return ok(out);
    }

    static JsonElement mark(Map<String, Set<String>> marks, Call c, String id, boolean add) {
        if (articleBy(id) == null) return fail(NOT_FOUND, "article not found");
        Set<String> mine = marks.computeIfAbsent(str(c.user, "userSid"), k -> new HashSet<>());
        if (add) mine.add(id);
        else mine.remove(id);
        return ok(JsonNull.INSTANCE);
    }

    /** The subscriptions on the user's business card (我的订阅), the authors he follows; null for a user without a card. */
    static JsonArray subscriptions(Call c) {
        JsonObject card = c.user == null ? null : MineRoutes.cards.get(str(c.user, "userSid"));
        if (card != null && !card.has("subscriptions")) card.add("subscriptions", new JsonArray());
        return card == null ? null : card.getAsJsonArray("subscriptions");
    }

    static boolean followed(Call c, String cloudUserId) {
        JsonArray subs = subscriptions(c);
        if (subs != null) {
            for (JsonElement s : subs) if (cloudUserId.equals(str(s.getAsJsonObject(), "userId"))) return true;
            return false;
        }
        return c.user != null && follows.getOrDefault(str(c.user, "userSid"), new HashSet<>()).contains(cloudUserId);
    }

    /**
     * ?subscriptionCloudId &subscriptionId: follows or unfollows the author of the articles with that cloudUserId; with a
     * card the follow is one of its subscriptions (MineRoutes.cancelSubscription takes it off).
     */
    static JsonElement follow(Call c, boolean add) {
        String id = nz(c.q("subscriptionCloudId"));
        JsonObject author = null;
        for (JsonObject a : articles) if (author == null && id.equals(str(a, "cloudUserId"))) author = a;
        if (author == null) return fail(NOT_FOUND, "author not found");
        JsonArray subs = subscriptions(c);
        if (subs != null) {
            if (add && !followed(c, id)) {
                JsonObject s = new JsonObject();
                s.addProperty("userId", id);
                s.addProperty("username", str(author, "userName"));
                s.addProperty("userImg", str(author, "userImg"));
                s.addProperty("createdTime", String.valueOf(System.currentTimeMillis()));
                s.addProperty("subscriptionId", nz(c.q("subscriptionId")));
                subs.add(s);
            }
            return ok(JsonNull.INSTANCE);
        }
        Set<String> mine = follows.computeIfAbsent(str(c.user, "userSid"), k -> new HashSet<>());
        if (add) mine.add(id);
        else mine.remove(id);
        return ok(JsonNull.INSTANCE);
    }

    /** ?contentIds: one id or several separated by commas. */
    static JsonElement uncollect(Call c) {
        Set<String> mine = collections.computeIfAbsent(str(c.user, "userSid"), k -> new HashSet<>());
        for (String id : nz(c.q("contentIds")).split(",")) mine.remove(id.trim());
        return ok(JsonNull.INSTANCE);
    }

    /** DashangPost {toUserId, articleId, rewardNum}: a positive number of points for an existing article. */
    static JsonElement reward(Call c) {
        JsonObject a = articleBy(c.b("articleId"));
        if (a == null) return fail(NOT_FOUND, "article not found");
        int points = (int) num(c.obj(), "rewardNum");
        if (points <= 0) return fail(BAD_REQUEST, "reward must be positive");
        rewards.merge(str(a, "contentId"), points, Integer::sum);
        return ok(JsonNull.INSTANCE);
    }

    /** AddScorePost {commentType (3 read, 4 share), sid = article}: points the first time per user, kind and article. */
    static JsonElement score(Call c) {
        JsonObject a = articleBy(c.b("sid"));
        if (a == null) return fail(NOT_FOUND, "article not found");
        int type = (int) num(c.obj(), "commentType");
        if (type != 3 && type != 4) return fail(BAD_REQUEST, "commentType must be 3 or 4");
        boolean first = scored.add(str(c.user, "userSid") + "|" + type + "|" + str(a, "contentId"));
        JsonObject d = new JsonObject();
        d.addProperty("score", String.valueOf(first ? type - 2 : 0));
        d.addProperty("scoreDes", first ? (type == 3 ? "阅读文章" : "分享文章") + "+" + (type - 2) : "已得过积分");
        return ok(d);
    }

    /** ?contentId: the article was passed on once more (its shareCount). */
    static JsonElement redirect(Call c) {
        JsonObject a = articleBy(c.q("contentId"));
        if (a == null) return fail(NOT_FOUND, "article not found");
        a.addProperty("shareCount", (long) num(a, "shareCount") + 1);
        return ok(JsonNull.INSTANCE);
    }

    /** ShareLinkBean {articleId, userId, columnName, ...}: a new link of the sharer's, recorded among their article shares (share statistics). */
    static JsonElement shareToWeixin(Call c) {
        JsonObject a = articleBy(c.b("articleId"));
        if (a == null) return fail(NOT_FOUND, "article not found");
        JsonArray shares = arr(CrmRoutes.crm(), "articleShares");
        if (!CrmRoutes.crm().has("articleShares")) CrmRoutes.crm().add("articleShares", shares);
        JsonObject s = new JsonObject();
        s.addProperty("ownerSid", str(c.user, "userSid"));
        s.addProperty("linkId", "AL" + (501 + shares.size()));
        s.addProperty("articleId", (long) num(a, "contentId"));
        s.addProperty("columnName", c.b("columnName"));
        s.addProperty("shareTime", LocalDateTime.now().format(TIME));
        shares.add(s);
        JsonObject d = new JsonObject();
        d.addProperty("linkId", str(s, "linkId"));
        return ok(d);
    }

    // ---- comments ----

    static JsonObject commentView(JsonObject cm, Call c) {
        JsonObject v = cm.deepCopy();
        Set<String> who = praises.getOrDefault(str(cm, "commentId"), new HashSet<>());
        v.addProperty("ups", (int) num(cm, "ups") + who.size());
        v.addProperty("prised", c.user != null && who.contains(str(c.user, "userSid")));
        return v;
    }

    /** Newest first, one page (?pageNo from 1, ?pageSize). */
    static JsonElement commentList(Call c) {
        String id = c.q("contentId");
        if (articleBy(id) == null) return fail(NOT_FOUND, "article not found");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject cm : comments) if (id.equals(str(cm, "contentId"))) list.add(cm);
        list.sort(Comparator.comparing((JsonObject o) -> nz(str(o, "createTime"))).reversed());
        JsonArray all = new JsonArray();
        for (JsonObject cm : list) all.add(commentView(cm, c));
        return pageNo(all, c);
    }

    static JsonElement addComment(Call c) {
        String id = c.b("contentId");
        String text = nz(c.b("text")).trim();
        if (articleBy(id) == null) return fail(NOT_FOUND, "article not found");
        if (text.isEmpty()) return fail(BAD_REQUEST, "comment text is empty");
        JsonObject cm = new JsonObject();
        cm.addProperty("commentId", String.valueOf(++commentCounter));
        cm.addProperty("contentId", id);
        cm.addProperty("userSid", str(c.user, "userSid"));
        cm.addProperty("userName", str(c.user, "nickname"));
        cm.addProperty("userImg", str(c.user, "avatar"));
        cm.addProperty("text", text);
        cm.addProperty("ups", 0);
        cm.addProperty("createTime", LocalDateTime.now().format(TIME));
        comments.add(cm);
        return ok(JsonNull.INSTANCE);
    }

    /** Toggles the user's praise of a comment. */
    static JsonElement praise(Call c) {
        String id = c.q("commentId");
        JsonObject found = null;
        for (JsonObject cm : comments) if (nz(id).equals(str(cm, "commentId"))) found = cm;
        if (found == null) return fail(NOT_FOUND, "comment not found");
        Set<String> who = praises.computeIfAbsent(id, k -> new HashSet<>());
        String me = str(c.user, "userSid");
        if (!who.remove(me)) who.add(me);
        return ok(JsonNull.INSTANCE);
    }

    // ---- guest-acquisition rankings ----

    /** The month's ranking ("yyyy-MM", default this month): agents by customers won, rank 1 first. */
    static List<JsonObject> ranking(String month) {
        String m = month == null || month.isEmpty() ? LocalDate.now().toString().substring(0, 7) : month.substring(0, Math.min(7, month.length()));
        Map<String, Integer> won = new HashMap<>();
        for (JsonElement e : arr(seed, "customers")) {
            JsonObject cu = e.getAsJsonObject();
            String day = nz(str(cu, "createTime"));
            if (m.equals(day.length() >= 7 ? day.substring(0, 7) : "")) won.merge(str(cu, "ownerSid"), 1, Integer::sum);
        }
        for (JsonElement e : arr(home(), "rankExtra")) {
            JsonObject r = e.getAsJsonObject();
            String rm = LocalDate.now().withDayOfMonth(1).minusMonths((long) num(r, "monthsAgo")).toString().substring(0, 7);
            if (m.equals(rm)) won.merge(str(r, "userSid"), (int) num(r, "customers"), Integer::sum);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> w : won.entrySet()) {
            JsonObject u = userBy("userSid", w.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("userSid", w.getKey());
            row.addProperty("nickname", u == null ? w.getKey() : str(u, "nickname"));
            row.addProperty("headImgUrl", u == null ? null : str(u, "avatar"));
            row.addProperty("organ", u == null ? null : str(u, "mergeName"));
            row.addProperty("customers", w.getValue());
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt((JsonObject o) -> (int) num(o, "customers")).reversed()
                .thenComparing(o -> nz(str(o, "userSid"))));
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("rank", i + 1);
        return rows;
    }

    static JsonElement rankList(Call c) {
        List<JsonObject> rows = ranking(c.q("date"));
        int top = c.qi("top", rows.size());
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(top, rows.size()); i++) out.add(rows.get(i));
        return ok(out);
    }

    /** The user's place in the month: rank 0 when the user won no customer. */
    static JsonElement myRank(Call c) {
        String month = c.q("date") == null ? LocalDate.now().toString().substring(0, 7) : c.q("date").substring(0, Math.min(7, c.q("date").length()));
        JsonObject d = new JsonObject();
        d.addProperty("rank", 0);
        d.addProperty("customers", 0);
        d.addProperty("month", Integer.parseInt(month.substring(5, 7)));
        for (JsonObject row : ranking(month)) {
            if (str(c.user, "userSid").equals(str(row, "userSid"))) {
                d.addProperty("rank", (int) num(row, "rank"));
                d.addProperty("customers", (int) num(row, "customers"));
            }
        }
        return ok(d);
    }

    /** The past months, newest first, with the user's customers in each (sortDetail stays null until opened). */
    static JsonElement historyRank(Call c) {
        JsonArray all = new JsonArray();
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        for (int i = 1; i <= numOr("historyMonths", 6); i++) {
            String month = first.minusMonths(i).toString().substring(0, 7);
            JsonObject m = new JsonObject();
            m.addProperty("date", month);
            m.addProperty("month", Integer.parseInt(month.substring(5)) + "月");
            int mine = 0;
            for (JsonObject row : ranking(month)) {
                if (str(c.user, "userSid").equals(str(row, "userSid"))) mine = (int) num(row, "customers");
            }
            m.addProperty("customers", mine);
            all.add(m);
        }
        return BackendServer.page(all, c);
    }

    /** CupsBean list of ?userSid (the personal page's prizes): the past months, newest first, in which the user ranked in the top three. */
    static JsonElement winRecords(Call c) {
        JsonArray out = new JsonArray();
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        for (int i = 1; i <= numOr("historyMonths", 6); i++) {
            String month = first.minusMonths(i).toString().substring(0, 7);
            for (JsonObject row : ranking(month)) {
                if (nz(c.q("userSid")).equals(str(row, "userSid")) && num(row, "rank") <= 3) {
                    JsonObject cup = new JsonObject();
                    cup.addProperty("date", month);
                    cup.addProperty("rankNum", (int) num(row, "rank"));
                    out.add(cup);
                }
            }
        }
        return ok(out);
    }

    static int numOr(String key, int def) {
        return (int) BackendServer.numOr(home(), key, def);
    }

    /** The user's shared articles by reads, most first. */
    static JsonElement articleTop(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : articles) {
            JsonObject r = new JsonObject();
            r.addProperty("articleId", (int) num(a, "contentId"));
            r.addProperty("articleName", str(a, "title"));
            r.addProperty("articlePicUrl", str(a, "titleImg"));
            r.addProperty("authorId", str(a, "userId"));
            r.addProperty("columnName", str(a, "channelName"));
            r.addProperty("isShow", 1);
            r.addProperty("readCount", (int) num(a, "readCount"));
            r.addProperty("shareCount", (int) num(a, "shareCount"));
            r.addProperty("releaseDate", str(a, "releaseDateText"));
            r.addProperty("categoryId", (int) num(a, "channelId"));
            list.add(r);
        }
        list.sort(Comparator.comparingInt((JsonObject o) -> (int) num(o, "readCount")).reversed());
        JsonArray out = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).addProperty("sort", i + 1);
            out.add(list.get(i));
        }
        return ok(out);
    }

    /** The articles by reads, most first. */
    static JsonElement hotContents(Call c) {
        List<JsonObject> list = new ArrayList<>(articles);
        list.sort(Comparator.comparingInt((JsonObject o) -> (int) num(o, "readCount")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject a : list) out.add(a.deepCopy());
        return ok(out);
    }

    /** Goods by the customers their shares brought, most first. */
    static JsonElement goodsTop(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(home(), "goodsGuests")) list.add(e.getAsJsonObject().deepCopy());
        list.sort(Comparator.comparingInt((JsonObject o) -> (int) num(o, "customerCount")).reversed());
        JsonArray all = new JsonArray();
        for (JsonObject o : list) all.add(o);
        return BackendServer.page(all, c);
    }

    // ---- tasks and points ----

    static JsonArray newestFirst(Map<String, List<JsonObject>> byUser, Call c) {
        List<JsonObject> list = byUser.getOrDefault(str(c.user, "userSid"), new ArrayList<>());
        JsonArray out = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) out.add(list.get(i).deepCopy());
        return out;
    }

    /** The user's points: what the ledger adds up to. */
    static double pointsBalance(String userSid) {
        double sum = 0;
        for (JsonObject p : pointsLedger.getOrDefault(userSid, new ArrayList<>())) sum += num(p, "points");
        return sum;
    }

    static JsonElement prizes(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(home(), "prizes")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("restPrizeCount", prizeStock.getOrDefault(str(p, "sid"), 0));
            out.add(p);
        }
        return ok(out);
    }

    static JsonObject point(String userSid, String bizName, double points) {
        JsonObject p = new JsonObject();
        p.addProperty("userSid", userSid);
        p.addProperty("bizName", bizName);
        p.addProperty("points", points);
        p.addProperty("createdTime", LocalDateTime.now().format(TIME));
        pointsLedger.computeIfAbsent(userSid, k -> new ArrayList<>()).add(p);
        return p;
    }

    /** ?prizeSid: takes one of the prize if it is left and the user has the points. */
    static JsonElement exchange(Call c) {
        JsonObject prize = null;
        for (JsonElement e : arr(home(), "prizes")) {
            if (nz(c.q("prizeSid")).equals(str(e.getAsJsonObject(), "sid"))) prize = e.getAsJsonObject();
        }
        if (prize == null) return fail(NOT_FOUND, "prize not found");
        String me = str(c.user, "userSid");
        String sid = str(prize, "sid");
        if (prizeStock.getOrDefault(sid, 0) <= 0) return fail(BackendServer.REFUSED, "prize is gone");
        double cost = num(prize, "requiredPoints");
        if (pointsBalance(me) < cost) return fail(BackendServer.REFUSED, "not enough points");
        prizeStock.merge(sid, -1, Integer::sum);
        point(me, "兑换" + str(prize, "prizeName"), -cost);
        JsonObject taken = new JsonObject();
        taken.addProperty("prizeName", str(prize, "prizeName"));
        taken.addProperty("prizeType", str(prize, "prizeType"));
        taken.addProperty("couponAmount", (int) num(prize, "couponAmount"));
        taken.addProperty("createdTime", LocalDateTime.now().format(TIME));
        exchanges.computeIfAbsent(me, k -> new ArrayList<>()).add(taken);
        if (prize.has("coupon")) MallRoutes.claim(c.user, prizeCoupon(obj(prize, "coupon")));
        JsonObject d = prize.deepCopy();
        d.addProperty("restPrizeCount", String.valueOf(prizeStock.get(sid)));
        d.addProperty("createdTime", str(taken, "createdTime"));
        return ok(d);
    }

    /** A Coupon prize's coupon, to keep in my coupons (MallRoutes.claim): usable for its days from today. */
    static JsonObject prizeCoupon(JsonObject coupon) {
        JsonObject u = coupon.deepCopy();
        u.remove("days");
        u.addProperty("startTime", LocalDate.now().toString());
        u.addProperty("endTime", LocalDate.now().plusDays((long) num(coupon, "days")).toString());
        return u;
    }

    /**
     * ?taskSid: the points of a daily task the user has finished today, once a day. A task is
     * finished when its kind of action happened today (the login task: a day-login today).
     */
    static JsonElement receive(Call c) {
        String me = str(c.user, "userSid");
        String taskSid = c.q("taskSid");
        JsonObject task = null;
        for (JsonElement e : arr(obj(seed, "start"), "dailyTasks")) {
            JsonObject t = e.getAsJsonObject();
            if (nz(taskSid).equals(str(t, "sid")) || nz(taskSid).equals(str(t, "type"))) task = t;
        }
        if (task == null) return fail(NOT_FOUND, "task not found");
        String today = LocalDate.now().toString();
        boolean finished = "LOGIN".equals(str(task, "type")) && today.equals(BackendServer.dayLogins.get(me));
        if (!finished) return fail(BackendServer.REFUSED, "task not finished");
        if (received(me, task)) return fail(BackendServer.REFUSED, "points already received");
        point(me, str(task, "title") + " " + today, num(task, "giftPoints"));
        return ok(JsonNull.INSTANCE);
    }

    /** Whether the user received today's points of a daily task. */
    static boolean received(String userSid, JsonObject task) {
        String biz = str(task, "title") + " " + LocalDate.now();
        for (JsonObject p : pointsLedger.getOrDefault(userSid, new ArrayList<>())) {
            if (biz.equals(str(p, "bizName"))) return true;
        }
        return false;
    }

    // ---- chat ----

    /** The user's own customer or clue (seed keys "customers" / "clues") whose userSid or sid is id. */
    static JsonObject ownEntry(String key, Call c, String id) {
        int n = 0;
        for (JsonElement e : arr(seed, key)) {
            JsonObject o = e.getAsJsonObject();
            n++;
            if (!str(c.user, "userSid").equals(str(o, "ownerSid"))) continue;
            if (nz(id).equals(str(o, "userSid")) || nz(id).equals(str(o, "sid"))) {
                JsonObject copy = o.deepCopy();
                if (!copy.has("userId")) copy.addProperty("userId", n);
                return copy;
            }
        }
        return null;
    }

    /** ?checkUserSid: WIN_CUSTOMER, USER_CLUE or NO_RELATION for the user. */
    static JsonElement relationship(Call c) {
        String id = c.q("checkUserSid");
        if (id == null || id.isEmpty()) return fail(BAD_REQUEST, "checkUserSid is required");
        JsonObject d = new JsonObject();
        d.addProperty("tpUserSid", str(c.user, "userSid"));
        d.addProperty("tpWinOrClueUserSid", id);
        JsonObject cu = ownEntry("customers", c, id);
        JsonObject cl = cu == null ? ownEntry("clues", c, id) : null;
        d.addProperty("checkTypeEnum", cu != null ? "WIN_CUSTOMER" : cl != null ? "USER_CLUE" : "NO_RELATION");
        d.addProperty("winOrClueUserId", cu != null ? (int) num(cu, "userId") : cl != null ? (int) num(cl, "userId") : 0);
        return ok(d);
    }

    static JsonElement clueByUser(Call c) {
        JsonObject cl = ownEntry("clues", c, c.q("checkUserSid"));
        if (cl == null) return fail(NOT_FOUND, "no such clue");
        JsonObject d = new JsonObject();
        d.addProperty("openId", cl.has("openId") ? str(cl, "openId") : str(cl, "sid"));
        d.addProperty("tpUserSid", str(cl, "userSid"));
        d.addProperty("nickName", str(cl, "name"));
        d.addProperty("avatarImagePath", str(cl, "headImageUrl"));
        d.addProperty("clueTitle", str(cl, "name"));
        d.addProperty("spuCount", (int) num(cl, "shares"));
        // a clue who opened the employee's shares (crm.customers by openId): counts, phone and address from what they did
        JsonObject rec = CrmRoutes.byOpenId(c, str(cl, "openId"));
        if (rec != null) {
            List<JsonObject> views = CrmRoutes.viewsOf(c, str(rec, "customerId"));
            d.addProperty("spuCount", CrmRoutes.where(views, "kind", "goods").size());
            d.addProperty("articleCount", CrmRoutes.where(views, "kind", "article").size());
            d.addProperty("mobile", str(rec, "mobile"));
            d.addProperty("address", str(rec, "address"));
        }
        return ok(d);
    }

    /** ?msgKey: the user opens a red packet of a chat message, once. */
    static JsonElement drawRedPacket(Call c) {
        String key = c.q("msgKey");
        if (key == null || key.isEmpty()) return fail(BAD_REQUEST, "msgKey is required");
        String me = str(c.user, "userSid");
        if (drawnPackets.containsKey(key + "/" + me)) return fail(BackendServer.REFUSED, "red packet already opened");
        String amount = packetAmount(key);
        if (amount == null) return fail(NOT_FOUND, "red packet not found");
        JsonObject d = new JsonObject();
        d.addProperty("msgKey", key);
        d.addProperty("sid", "RP" + (drawnPackets.size() + 1));
        d.addProperty("packetAmount", amount);
        d.addProperty("packetSource", "CHAT");
        d.addProperty("packetSourceDesc", "聊天红包");
        d.addProperty("state", "RECEIVED");
        d.addProperty("getTime", LocalDateTime.now().format(TIME));
        // the steward is who sent the packet's message (the key names it; the IM stand-in, in this process, holds it)
        JsonObject steward = userBy("userSid", com.tencent.imsdk.v2.LocalIMServer.senderOf(key));
        d.addProperty("stewardNickName", steward == null ? null : str(steward, "nickname"));
        d.addProperty("stewardImagePath", steward == null ? null : str(steward, "avatar"));
        drawnPackets.put(key + "/" + me, d);
        return ok(d);
    }

    /** The amount of the red packet the key names: its chat message's (RedPacketMessage.amount), or null when no message has the key. */
    static String packetAmount(String key) {
        com.tencent.imsdk.v2.V2TIMMessage m = com.tencent.imsdk.v2.LocalIMServer.messageOf(key);
        if (m == null || m.getCustomElem() == null) return null;
        return str(BackendServer.GSON.fromJson(new String(m.getCustomElem().getData(), java.nio.charset.StandardCharsets.UTF_8), JsonObject.class), "amount");
    }

    /** ?msgKey: the packet of a chat message: ALREADY_GET once someone opened it, else WAIT_GET. */
    static JsonElement findRedPacket(Call c) {
        String key = c.q("msgKey");
        if (key == null || key.isEmpty()) return fail(BAD_REQUEST, "msgKey is required");
        JsonObject drawn = null;
        String by = null;
        for (Map.Entry<String, JsonObject> e : drawnPackets.entrySet()) {
            if (e.getKey().startsWith(key + "/")) {
                drawn = e.getValue();
                by = e.getKey().substring(key.length() + 1);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("msgKey", key);
        d.addProperty("packetAmount", packetAmount(key));
        d.addProperty("stewardNickName", str(c.user, "nickname"));
        d.addProperty("stewardImagePath", str(c.user, "avatar"));
        d.addProperty("state", drawn != null ? "ALREADY_GET" : "WAIT_GET");
        if (drawn != null) {
            JsonObject u = userBy("userSid", by);
            d.addProperty("getTime", str(drawn, "getTime"));
            d.addProperty("userNickName", u == null ? by : str(u, "nickname"));
            d.addProperty("userImagePath", u == null ? null : str(u, "avatar"));
        }
        return ok(d);
    }

    // ---- customers ----

    /** A copy of the user's customer by seed sid or by the userId the relationship check answers (its place, from 1), userId filled in. */
    static JsonObject ownCustomer(Call c, String id) {
        int n = 0;
        for (JsonElement e : arr(seed, "customers")) {
            JsonObject cu = e.getAsJsonObject();
            n++;
            String userId = cu.has("userId") ? str(cu, "userId") : String.valueOf(n);
            boolean same = nz(id).equals(str(cu, "sid")) || nz(id).equals(userId);
            if (same && str(c.user, "userSid").equals(str(cu, "ownerSid"))) {
                JsonObject copy = cu.deepCopy();
                copy.addProperty("userId", userId);
                return copy;
            }
        }
        return null;
    }

    static JsonElement customerDynamic(Call c) {
        JsonObject cu = ownCustomer(c, c.q("winCustomerId"));
        if (cu == null) return fail(NOT_FOUND, "not your customer");
        String id = str(cu, "sid");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(home(), "dynamics")) {
            JsonObject d = e.getAsJsonObject();
            if (id.equals(str(d, "customerSid"))) list.add(d);
        }
        list.sort(Comparator.comparing((JsonObject o) -> nz(str(o, "createdTime"))).reversed());
        JsonArray all = new JsonArray();
        for (JsonObject d : list) all.add(d.deepCopy());
        return BackendServer.page(all, c);
    }

    static JsonElement customerGoods(Call c) {
        String id = c.var("userId");
        if (ownCustomer(c, id) == null) return fail(NOT_FOUND, "not your customer");
        JsonArray all = new JsonArray();
        for (JsonObject o : MallRoutes.orders) {
            if (id.equals(str(o, "userSid"))) all.add(o.deepCopy());
        }
        return BackendServer.page(all, c);
    }

    /** One page by ?pageNo (from 1) and ?pageSize. */
    static JsonObject pageNo(JsonArray all, Call c) {
        int size = Math.max(1, c.qi("pageSize", 10));
        int index = Math.max(1, c.qi("pageNo", 1));
        JsonArray part = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) part.add(all.get(i));
        return ok(part);
    }
}
