package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

import static server.BackendServer.Auth;
import static server.BackendServer.Call;
import static server.BackendServer.NOT_FOUND;
import static server.BackendServer.arr;
import static server.BackendServer.fail;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.route;
import static server.BackendServer.seed;
import static server.BackendServer.str;

/**
 * Endpoints of the older goods detail screen (GoodsDetailActivity and its fragments) inside BackendServer, answered from the in-memory seed state.
 * Its goods and SKU dictionaries come from GroupRoutes, the cart from MallRoutes.
 */
final class DetailRoutes {

    private DetailRoutes() {
    }

    static void register() {
        route("GET", "product/cart/count", Auth.USER, MallRoutes::cartCount);
        route("GET", "explosion/v2/user/commission/share/max_commission_price", Auth.OPTIONAL, DetailRoutes::commission);
        route("GET", "mc/ca/v1/tools/tpToMuchSid", Auth.OPTIONAL, DetailRoutes::muchSid);
    }

    /** ?spuSid: the share commission of each SKU (its selling price times the seed's rate), the highest and the lowest. */
    static JsonElement commission(Call c) {
        JsonObject g = MallRoutes.goodsBy(c.q("spuSid"));
        if (g == null) return fail(NOT_FOUND, "goods not found");
        BigDecimal rate = new BigDecimal(str(obj(seed, "goodsDetail"), "commissionRate"));
        BigDecimal max = null, min = null;
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(g, "skus")) {
            JsonObject k = e.getAsJsonObject();
            BigDecimal price = new BigDecimal(str(k, "sellingPrice")).multiply(rate).setScale(2, RoundingMode.HALF_UP);
            max = max == null || price.compareTo(max) > 0 ? price : max;
            min = min == null || price.compareTo(min) < 0 ? price : min;
            JsonObject r = new JsonObject();
            r.addProperty("skuSid", str(k, "skuSid"));
            r.addProperty("spuSid", str(g, "sid"));
            r.addProperty("returnCommissionPrice", price.toPlainString());
            list.add(r);
        }
        JsonObject d = new JsonObject();
        d.addProperty("maxCommissionPrice", max == null ? null : max.toPlainString());
        d.addProperty("skuMinCommissionPrice", min == null ? null : min.toPlainString());
        d.add("returnCommission", list);
        return ok(d);
    }

    /** ?tpSid: the goods' shop (its supplier) in the merchant centre. */
    static JsonElement muchSid(Call c) {
        JsonObject g = MallRoutes.goodsBy(c.q("tpSid"));
        if (g == null) return fail(NOT_FOUND, "goods not found");
        JsonObject d = new JsonObject();
        d.addProperty("muchSid", str(g, "supplierSid"));
        return ok(d);
    }
}
