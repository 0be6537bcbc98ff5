package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import static server.BackendServer.Auth;
import static server.BackendServer.Call;
import static server.BackendServer.arr;
import static server.BackendServer.dayLogins;
import static server.BackendServer.num;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.route;
import static server.BackendServer.seed;
import static server.BackendServer.str;

/**
 * The main screen's tabs inside BackendServer: the mall channels (ShopMallFragment's tabs) and the
 * employee home's daily tasks, from the seed's "start" key. A task of type "LOGIN" counts as done
 * once the user's daily login (explosion/v1/retail/user/daylogin) was reported today. The tracking
 * point each login reports (login/burial/add) is kept in memory.
 */
final class StartRoutes {

    private StartRoutes() {
    }

    static void register() {
        burials.clear();
        route("GET", "md/v1/guide/mobile/list/{releaseChannel}", Auth.OPTIONAL, StartRoutes::channels);
        route("GET", "campaign/v1/points/daily-task-list", Auth.USER, StartRoutes::dailyTasks);
        route("GET", "login/burial/add", Auth.OPTIONAL, StartRoutes::burial);
    }

    /** A login's tracking point (?terminal, none from a release build), kept; answers how many the user has reported. */
    static final List<JsonObject> burials = new CopyOnWriteArrayList<>();

    static JsonElement burial(Call c) {
        JsonObject b = new JsonObject();
        b.addProperty("userSid", c.user == null ? null : str(c.user, "userSid"));
        b.addProperty("terminal", c.q("terminal") == null ? "android" : c.q("terminal"));
        b.addProperty("time", System.currentTimeMillis());
        burials.add(b);
        int n = 0;
        for (JsonObject o : burials) if (Objects.equals(str(o, "userSid"), str(b, "userSid"))) n++;
        return ok(new JsonPrimitive(n));
    }

    /** The channels of one release channel ("1" = the app's mall home), in seed order. */
    static JsonElement channels(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(obj(seed, "start"), "channels")) {
            JsonObject channel = e.getAsJsonObject();
            if (!c.var("releaseChannel").equals(str(channel, "releaseChannel"))) continue;
            JsonObject copy = channel.deepCopy();
            copy.remove("releaseChannel");
            out.add(copy);
        }
        return ok(out);
    }

    static JsonElement dailyTasks(Call c) {
        boolean loggedInToday = LocalDate.now().toString().equals(dayLogins.get(str(c.user, "userSid")));
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(obj(seed, "start"), "dailyTasks")) {
            JsonObject task = e.getAsJsonObject().deepCopy();
            int required = (int) num(task, "requiredTimes");
            int done = "LOGIN".equals(str(task, "type")) && loggedInToday ? required : 0;
            task.addProperty("completedTimes", done);
            task.addProperty("state", done < required ? "CAMPAIGN_TASK_UNDONE"
                    : HomeRoutes.received(str(c.user, "userSid"), task) ? "CAMPAIGN_POINTS_RECEIVED" : "CAMPAIGN_POINTS_UNRECEIVED");
            out.add(task);
        }
        return ok(out);
    }
}
