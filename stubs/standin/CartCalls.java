/*
 * Part of the shop's stand-in server (ShopServer): each user's cart. Adding goods (one spec, or
 * several at once from a mix-buy template, each by the number given) checks the spec and its
 * stock; the count is how many lines the cart holds.
 */
package standin;

import com.google.gson.JsonObject;
import com.velbelix.agricul.api.ApiEndpoints;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CartCalls {

    private final ShopServer shop;
    /** user id -> cart lines (cartId, goodsSpecificationId, number), oldest first */
    private final Map<String, List<JsonObject>> carts = new LinkedHashMap<>();
    private int nextLine = 1;

    CartCalls(ShopServer shop) {
        this.shop = shop;
        shop.on(ApiEndpoints.addYstCartItemPath, this::add)
                .on(ApiEndpoints.ystCartCountPath, r -> String.valueOf(lines(r.user()).size()));
    }

    /** The user's cart lines (for the other parts), oldest first. */
    List<JsonObject> lines(String userId) {
        return carts.computeIfAbsent(userId, u -> new ArrayList<>());
    }

    private JsonObject line(String userId, String specId) {
        for (JsonObject line : lines(userId)) {
            if (line.get("goodsSpecificationId").getAsString().equals(specId)) {
                return line;
            }
        }
        return null;
    }

    /** goodsSpecificationId: one or more spec ids (comma separated); number of each, within stock. */
    private Object add(ShopServer.Request r) throws ShopServer.Failure {
        String user = r.user();
        int number = r.num("number", 0);
        String[] specIds = r.str("goodsSpecificationId").split(",");
        if (r.str("goodsSpecificationId").trim().isEmpty()) {
            throw new ShopServer.Failure(400, "请选择商品规格");
        }
        if (number < 1) {
            throw new ShopServer.Failure(400, "购买数量有误");
        }
        for (String specId : specIds) {
            JsonObject spec = shop.goods.spec(specId.trim());
            if (spec == null) {
                throw new ShopServer.Failure(404, "商品不存在");
            }
            JsonObject line = line(user, specId.trim());
            if ((line == null ? 0 : line.get("number").getAsInt()) + number > spec.get("stock").getAsInt()) {
                throw new ShopServer.Failure(400, "库存不足");
            }
        }
        for (String specId : specIds) {
            JsonObject line = line(user, specId.trim());
            if (line == null) {
                line = new JsonObject();
                line.addProperty("cartId", "ct" + nextLine++);
                line.addProperty("goodsSpecificationId", specId.trim());
                line.addProperty("number", 0);
                lines(user).add(line);
            }
            line.addProperty("number", line.get("number").getAsInt() + number);
        }
        r.say("已加入购物车");
        return "";
    }
}
