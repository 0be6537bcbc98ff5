package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.BackendServer.Auth;
import static server.BackendServer.BAD_REQUEST;
import static server.BackendServer.Call;
import static server.BackendServer.NOT_FOUND;
import static server.BackendServer.fail;
import static server.BackendServer.route;

/**
 * Endpoints of the older cart (ShoppingCartNewActivity, CarFragment) inside BackendServer, over MallRoutes' cart lines
 * (the ones the mc/ca/v1/shoppingcart routes keep and product/cart lists).
 */
final class CartRoutes {

    private CartRoutes() {
    }

    static void register() {
        route("PUT", "product/cart/{sid}/{state}", Auth.USER, CartRoutes::choose);
        route("PUT", "product/cart", Auth.USER, CartRoutes::change);
        route("DELETE", "product/cart/{sid}", Auth.USER, CartRoutes::delete);
    }

    /**
     * Chooses ({state} true) or leaves out (false) the user's cart lines {sid} (line sids joined by commas); answers
     * the cart as product/cart does (ShoppingCartBeanRoot), its amount and saving now over the chosen lines.
     */
    static JsonElement choose(Call c) {
        List<JsonObject> cart = MallRoutes.cartOf(c.user), lines = new ArrayList<>();
        for (String sid : c.var("sid").split(",")) {
            JsonObject line = MallRoutes.lineBySid(cart, sid);
            if (line == null) return fail(NOT_FOUND, "cart line not found: " + sid);
            lines.add(line);
        }
        for (JsonObject line : lines) line.addProperty("checked", Boolean.parseBoolean(c.var("state")));
        return MallHomeRoutes.cart(c);
    }

    /**
     * A list of [{sid, number, checked}] (CarPresenter.changeNumber): the lines' counts and choices, checked as the
     * mc/ca/v1/shoppingcart update checks them (MallRoutes.updateCart).
     */
    static JsonElement change(Call c) {
        if (!c.body.isJsonArray()) return fail(BAD_REQUEST, "a list of cart lines is expected");
        JsonArray changes = new JsonArray();
        for (JsonElement e : c.body.getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject(), change = new JsonObject();
            change.add("shoppingCartSid", line.get("sid"));
            if (line.has("number")) change.add("count", line.get("number"));
            if (line.has("checked")) change.add("checked", line.get("checked"));
            changes.add(change);
        }
        c.body = changes;
        return MallRoutes.updateCart(c);
    }

    /** {sid}: the user's cart lines to take out (line sids joined by commas), as MallRoutes.deleteCart does. */
    static JsonElement delete(Call c) {
        JsonArray sids = new JsonArray();
        for (String sid : c.var("sid").split(",")) sids.add(sid);
        c.body = sids;
        return MallRoutes.deleteCart(c);
    }
}
