/*
 * Part of the shop's stand-in server (ShopServer): each user's cart. Adding goods (one spec, or
 * several at once from a mix-buy template, each by the number given) checks the spec and its
 * stock; the count is how many lines the cart holds. The cart shows its lines grouped by their
 * goods' factory template (with its order quantities); a line's number can be changed within the
 * stock, lines removed; an order made of its specs takes them out (take(..)).
 */
package standin;

import com.google.gson.JsonArray;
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
                .on(ApiEndpoints.ystCartCountPath, r -> String.valueOf(lines(r.user()).size()))
                .on(ApiEndpoints.ystCartPath, this::list)
                .on(ApiEndpoints.recountCartItemPath, this::recount)
                .on(ApiEndpoints.removeYstCartItemsPath, this::remove);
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

    /** Takes the lines of these specs out of the user's cart (they were ordered). */
    void take(String userId, Iterable<String> specIds) {
        for (String specId : specIds) {
            lines(userId).remove(line(userId, specId));
        }
    }

    /** The caller's lines grouped by their goods' template, in the order the groups were first added. */
    private Object list(ShopServer.Request r) throws ShopServer.Failure {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject line : lines(r.user())) {
            JsonObject spec = shop.goods.spec(line.get("goodsSpecificationId").getAsString());
            JsonObject goods = shop.goods.goods(spec.get("goodsId").getAsString());
            JsonObject template = shop.goods.template(goods.get("templateId").getAsString());
            JsonObject group = groups.get(template.get("templateId").getAsString());
            if (group == null) {
                group = new JsonObject();
                group.add("templateId", template.get("templateId"));
                group.add("factoryId", template.get("factoryId"));
                group.add("templateDescription", template.get("description"));
                group.addProperty("minBuy", String.valueOf(template.get("mixBuy").getAsBoolean()));
                group.add("templateMOQ", template.get("moq"));
                group.add("templateIOQ", template.get("ioq"));
                group.add("unit", spec.get("unit"));
                group.addProperty("total", "0");
                group.add("cartGoodsList", new JsonArray());
                groups.put(template.get("templateId").getAsString(), group);
            }
            JsonObject good = new JsonObject();
            good.add("cartId", line.get("cartId"));
            good.add("goodsId", spec.get("goodsId"));
            good.add("goodsSpecificationId", line.get("goodsSpecificationId"));
            good.addProperty("goodsTitle", goods.get("title").getAsString() + " " + spec.get("name").getAsString());
            good.add("moq", template.get("moq"));
            good.add("ioq", template.get("ioq"));
            good.addProperty("number", line.get("number").getAsString());
            good.addProperty("price", String.format("%.2f", shop.goods.price(spec.get("specId").getAsString())));
            good.addProperty("url", shop.goods.thumbnail(spec.get("goodsId").getAsString()));
            group.getAsJsonArray("cartGoodsList").add(good);
            // the group's units together, which a mix-buy template's order quantities count
            group.addProperty("total", String.valueOf(group.get("total").getAsInt() + line.get("number").getAsInt()));
        }
        return new ArrayList<>(groups.values());
    }

    private JsonObject own(ShopServer.Request r, String cartId) throws ShopServer.Failure {
        for (JsonObject line : lines(r.user())) {
            if (line.get("cartId").getAsString().equals(cartId)) {
                return line;
            }
        }
        throw new ShopServer.Failure(404, "购物车里没有这件商品");
    }

    /** cartId, number: the line's new number, at least one and within the stock. */
    private Object recount(ShopServer.Request r) throws ShopServer.Failure {
        JsonObject line = own(r, r.str("cartId"));
        int number = r.num("number", 0);
        if (number < 1) {
            throw new ShopServer.Failure(400, "购买数量有误");
        }
        if (number > shop.goods.spec(line.get("goodsSpecificationId").getAsString()).get("stock").getAsInt()) {
            throw new ShopServer.Failure(400, "库存不足");
        }
        line.addProperty("number", number);
        return "";
    }

    /** cartId: one or more cart ids (comma separated), all of the caller's cart. */
    private Object remove(ShopServer.Request r) throws ShopServer.Failure {
        List<JsonObject> gone = new ArrayList<>();
        for (String cartId : r.str("cartId").split(",")) {
            gone.add(own(r, cartId.trim()));
        }
        lines(r.user()).removeAll(gone);
        r.say("已删除");
        return "";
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
