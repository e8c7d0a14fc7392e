/*
 * Part of the shop's stand-in server (ShopServer): the points mall. Its items (the seed's
 * "pointsMall": id, title, picture colour, points each, stock) page by page, and exchanging them:
 * the points are taken through PointsCalls.spend and the exchange becomes a points order
 * (activity type 6, waiting to be shipped) among the user's orders.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbelix.agricul.api.ApiEndpoints;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MallCalls {

    static final int PAGE_SIZE = 6;
    private final ShopServer shop;
    /** item id -> item (goodsSpecId, title, color, bonus, stock) */
    private final Map<String, JsonObject> items = new LinkedHashMap<>();

    MallCalls(ShopServer shop) {
        this.shop = shop;
        for (JsonElement e : shop.seed().getAsJsonArray("pointsMall")) {
            items.put(e.getAsJsonObject().get("goodsSpecId").getAsString(), e.getAsJsonObject().deepCopy());
        }
        shop.on(ApiEndpoints.pointsItemsPath, this::list)
                .on(ApiEndpoints.pointsExchangePath, this::exchange);
    }

    private JsonObject view(JsonObject item) {
        JsonObject v = new JsonObject();
        v.add("goodsSpecId", item.get("goodsSpecId"));
        v.add("title", item.get("title"));
        v.addProperty("logoImgUrl", shop.goods.picture("mall-" + item.get("goodsSpecId").getAsString(), item.get("color").getAsString()));
        v.addProperty("bonus", item.get("bonus").getAsString());
        v.addProperty("boundsValue", item.get("bonus").getAsInt());
        v.addProperty("number", item.get("stock").getAsString());
        return v;
    }

    /** pageIndex (from 1), pageSize. */
    private Object list(ShopServer.Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject item : r.page(new ArrayList<>(items.values()), PAGE_SIZE)) {
            list.add(view(item));
        }
        return Collections.singletonMap("list", list);
    }

    /** goods: {item id: number}, addrId, comment: the points go, the stock goes down, a points order is made. */
    private Object exchange(ShopServer.Request r) throws ShopServer.Failure {
        String user = r.user();
        JsonObject wanted = r.body.has("goods") && r.body.get("goods").isJsonObject() ? r.body.getAsJsonObject("goods") : new JsonObject();
        if (wanted.size() != 1) {
            throw new ShopServer.Failure(400, "请选择兑换商品");
        }
        if (r.str("addrId").isEmpty()) {
            throw new ShopServer.Failure(400, "请选择收货地址");
        }
        String id = wanted.keySet().iterator().next();
        JsonObject item = items.get(id);
        int number;
        try {
            number = Integer.parseInt(wanted.get(id).getAsString());
        } catch (NumberFormatException e) {
            number = 0;
        }
        if (item == null) {
            throw new ShopServer.Failure(404, "兑换商品不存在");
        }
        if (number < 1 || number > item.get("stock").getAsInt()) {
            throw new ShopServer.Failure(400, number < 1 ? "兑换数量有误" : "库存不足");
        }
        int points = number * item.get("bonus").getAsInt();
        shop.points.spend(user, points, "积分兑换：" + item.get("title").getAsString());
        item.addProperty("stock", item.get("stock").getAsInt() - number);
        String logo = view(item).get("logoImgUrl").getAsString();
        JsonObject line = new JsonObject();
        line.addProperty("goodsId", id);
        line.addProperty("goodsSpecificationId", id);
        line.add("title", item.get("title"));
        line.addProperty("logoId", logo);
        line.addProperty("specificationDesc", "");
        line.addProperty("price", item.get("bonus").getAsString());
        line.addProperty("number", String.valueOf(number));
        line.addProperty("url", logo);
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject order = shop.orders.add(user, 2, 6, "0.00", lines);
        order.addProperty("addrId", r.str("addrId"));
        order.addProperty("comments", r.str("comment"));
        order.addProperty("orderPayMethodDes", "积分兑换（" + points + "积分）");
        r.say("兑换成功");
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("orderId", order.get("orderId").getAsString());
        return answer;
    }
}
