/*
 * Part of the shop's stand-in server (ShopServer): making an order of goods (from the cart or
 * bought at once from a goods' detail). The settle (order/submitOrder.do) prices the chosen specs,
 * grouped by their factory template, checks them (sold, within stock, the template's order
 * quantities met: a mix-buy template's goods together, another's each alone) and says how much of
 * the total the user's gift cards (GiftCardCalls) can pay. The submit (order/ystsubmit.do) checks
 * the same again with the delivery address and the remark, makes the order among the user's orders
 * (OrderCalls.add: unpaid, sold by the user's member shop), pays the gift cards' part from their
 * balance when asked to, takes the ordered specs out of the cart and answers the pay code of what
 * is left to pay (OrderCalls' bill, paid through PayCalls), even 0.00 when the gift cards pay it
 * whole: every order stays unpaid until its bill is paid.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbelix.agricul.api.ApiEndpoints;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderSubmitCalls {

    private final ShopServer shop;

    OrderSubmitCalls(ShopServer shop) {
        this.shop = shop;
        shop.on(ApiEndpoints.submitOrderPath, this::settle)
                .on(ApiEndpoints.ystSubmitPath, this::submit);
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * goods {specId: number}: the lines by template (mixBuy, templateDescription, templateMOQ,
     * templateIOQ, templateId, goodsList), each line priced; refuses what can't be ordered.
     */
    private Map<String, JsonObject> groups(ShopServer.Request r) throws ShopServer.Failure {
        JsonObject wanted = r.body.has("goods") && r.body.get("goods").isJsonObject() ? r.body.getAsJsonObject("goods") : new JsonObject();
        if (wanted.size() == 0) {
            throw new ShopServer.Failure(400, "请选择要购买的商品");
        }
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : wanted.entrySet()) {
            JsonObject spec = shop.goods.spec(e.getKey());
            if (spec == null || shop.goods.price(e.getKey()) <= 0) {
                throw new ShopServer.Failure(404, "商品不存在或暂无货");
            }
            JsonObject goods = shop.goods.goods(spec.get("goodsId").getAsString());
            int number;
            try {
                number = Integer.parseInt(e.getValue().getAsString().trim());
            } catch (NumberFormatException ex) {
                number = 0;
            }
            if (number < 1) {
                throw new ShopServer.Failure(400, "购买数量有误");
            }
            if (number > spec.get("stock").getAsInt()) {
                throw new ShopServer.Failure(400, goods.get("title").getAsString() + "库存不足");
            }
            JsonObject template = shop.goods.template(goods.get("templateId").getAsString());
            JsonObject group = groups.get(template.get("templateId").getAsString());
            if (group == null) {
                group = new JsonObject();
                group.add("mixBuy", template.get("mixBuy"));
                group.add("templateDescription", template.get("description"));
                group.add("templateMOQ", template.get("moq"));
                group.add("templateIOQ", template.get("ioq"));
                group.add("templateId", template.get("templateId"));
                group.add("goodsList", new JsonArray());
                groups.put(template.get("templateId").getAsString(), group);
            }
            BigDecimal price = BigDecimal.valueOf(shop.goods.price(e.getKey()));
            JsonObject line = new JsonObject();
            line.addProperty("specId", e.getKey());
            line.add("goodsId", spec.get("goodsId"));
            line.add("goodsTitle", goods.get("title"));
            line.add("specDesc", spec.get("name"));
            line.add("unit", spec.get("unit"));
            line.addProperty("number", String.valueOf(number));
            line.addProperty("price", money(price));
            line.addProperty("amount", money(price.multiply(BigDecimal.valueOf(number))));
            line.addProperty("freightFee", "0.00");
            line.addProperty("freightPrice", "0.00");
            line.addProperty("logoUrl", shop.goods.thumbnail(spec.get("goodsId").getAsString()));
            group.getAsJsonArray("goodsList").add(line);
        }
        for (JsonObject group : groups.values()) {
            int moq = group.get("templateMOQ").getAsInt();
            int ioq = group.get("templateIOQ").getAsInt();
            boolean mixBuy = group.get("mixBuy").getAsBoolean();
            int together = 0;
            boolean met = true;
            for (JsonElement line : group.getAsJsonArray("goodsList")) {
                int number = line.getAsJsonObject().get("number").getAsInt();
                together += number;
                met &= mixBuy || meets(number, moq, ioq);
            }
            if (!met || mixBuy && !meets(together, moq, ioq)) {
                String unit = group.getAsJsonArray("goodsList").get(0).getAsJsonObject().get("unit").getAsString();
                throw new ShopServer.Failure(400, "未达起订量：需" + moq + unit + "起订，" + ioq + unit + "递增");
            }
        }
        return groups;
    }

    /** A number of units meets the order quantities: at least the minimum, then by whole steps. */
    private static boolean meets(int number, int moq, int ioq) {
        return number >= moq && (number - moq) % ioq == 0;
    }

    private static BigDecimal total(Map<String, JsonObject> groups) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject group : groups.values()) {
            for (JsonElement line : group.getAsJsonArray("goodsList")) {
                total = total.add(new BigDecimal(line.getAsJsonObject().get("amount").getAsString()));
            }
        }
        return total;
    }

    /** goods {specId: number}: the order as order submit shows it, with what the gift cards can pay of it. */
    private Object settle(ShopServer.Request r) throws ShopServer.Failure {
        String user = r.user();
        Map<String, JsonObject> groups = groups(r);
        BigDecimal total = total(groups);
        BigDecimal balance = shop.giftCards.balance(user);
        JsonObject order = new JsonObject();
        JsonArray list = new JsonArray();
        groups.values().forEach(list::add);
        order.add("templateGoodsList", list);
        order.addProperty("totalAmount", money(total));
        order.addProperty("totalGiftCardAmount", money(balance));
        order.addProperty("giftCardAmount", money(balance.min(total)));
        return order;
    }

    /** usedGiftCard ("true": the gift cards pay what they can), goods {specId: number}, addrId, comment. */
    private Object submit(ShopServer.Request r) throws ShopServer.Failure {
        String user = r.user();
        JsonObject address = shop.addresses.address(user, r.str("addrId"));
        if (address == null) {
            throw new ShopServer.Failure(400, "请选择收货地址");
        }
        Map<String, JsonObject> groups = groups(r);
        BigDecimal total = total(groups);
        BigDecimal byGiftCard = "true".equals(r.str("usedGiftCard")) ? shop.giftCards.balance(user).min(total) : BigDecimal.ZERO;
        BigDecimal toPay = total.subtract(byGiftCard);
        JsonArray goods = new JsonArray();
        for (JsonObject group : groups.values()) {
            for (JsonElement e : group.getAsJsonArray("goodsList")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject g = new JsonObject();
                g.add("goodsId", line.get("goodsId"));
                g.add("goodsSpecificationId", line.get("specId"));
                g.add("title", line.get("goodsTitle"));
                g.addProperty("logoId", "");
                g.add("specificationDesc", line.get("specDesc"));
                g.add("price", line.get("price"));
                g.add("number", line.get("number"));
                g.addProperty("url", "");
                goods.add(g);
            }
        }
        JsonObject order = shop.orders.add(user, 1, 0, money(toPay), goods);
        StringBuilder where = new StringBuilder();
        List<JsonObject> path = shop.areas.path(address.get("areaId").getAsString());
        for (JsonObject area : path) {
            where.append(area.get("name").getAsString());
        }
        order.add("userName", address.get("contactName"));
        order.add("phone", address.get("contactPhone"));
        order.addProperty("address", where + " " + address.get("address").getAsString());
        order.add("addrId", address.get("id"));
        order.addProperty("paidAmount", "0.00");
        order.addProperty("giftCardAmount", byGiftCard.doubleValue());
        order.addProperty("comments", r.str("comment"));
        order.addProperty("shopId", shop.goods.memberShop(user));
        if (byGiftCard.signum() > 0) {
            shop.giftCards.spend(user, byGiftCard, "订单" + order.get("orderCode").getAsString() + "抵扣");
        }
        shop.carts.take(user, r.body.getAsJsonObject("goods").keySet());
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("orderId", order.get("orderId").getAsString());
        answer.put("payCode", shop.orders.payCodeOf(order));
        return answer;
    }
}
