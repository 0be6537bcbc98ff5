package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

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
 * once the user's daily login (explosion/v1/retail/user/daylogin) was reported today.
 */
final class StartRoutes {

    private StartRoutes() {
    }

    static void register() {
        route("GET", "md/v1/guide/mobile/list/{releaseChannel}", Auth.OPTIONAL, StartRoutes::channels);
        route("GET", "campaign/v1/points/daily-task-list", Auth.USER, StartRoutes::dailyTasks);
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
