package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.BackendServer.Auth;
import static server.BackendServer.Call;
import static server.BackendServer.arr;
import static server.BackendServer.obj;
import static server.BackendServer.page;
import static server.BackendServer.route;
import static server.BackendServer.seed;
import static server.BackendServer.str;
import static server.BackendServer.userBy;

/**
 * Endpoints of the screens that show the remaining custom views (reviews' pictures, real-name list, poster pages) inside BackendServer, answered from the in-memory seed state.
 */
final class ViewRoutes {

    private ViewRoutes() {
    }

    static void register() {
        // the appraisals left on a user's business card (the personal page's comment preview), newest first
        route("GET", "card/appraisal/user-get", Auth.USER, ViewRoutes::appraisals);
    }

    /** One page of the appraisals whose card owner is ?userSid, each with its author as fromUser. */
    static JsonElement appraisals(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(obj(seed, "views"), "appraisals")) {
            JsonObject a = e.getAsJsonObject();
            if (!String.valueOf(c.q("userSid")).equals(str(a, "toUserSid"))) continue;
            JsonObject item = a.deepCopy();
            JsonObject author = userBy("userSid", str(a, "fromUserSid"));
            if (author != null) {
                JsonObject from = new JsonObject();
                from.add("name", author.get("name"));
                from.add("nickname", author.get("nickname"));
                from.add("avatar", author.get("avatar"));
                item.add("fromUser", from);
            }
            list.add(item);
        }
        return page(list, c);
    }
}
