/*
 * Part of the shop's stand-in server (ShopServer): the buyer's order calls of the user centre.
 * The caller's orders by state and keyword (paged), and those of them in a refund or after-sales
 * case ("afterSale": "refund" or "service"), one order's detail, the pay code of an unpaid order,
 * deleting an unpaid or finished order, confirming receipt (the signer earns 100 points), delaying
 * the automatic receipt, the order's steps and its parcel's logistics ("logistics": company,
 * number, steps), and rating the goods of a finished order (each rating also goes to the goods'
 * comments, CommentCalls). The keeper of an order's shop ("shopId", ShopkeeperCalls) sees and
 * handles it as its buyer does, and ships it (ship(..)). Orders come from the seed's optional
 * "orders" array, and from the other parts through add(..).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbelix.agricul.api.ApiEndpoints;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderCalls {

    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Order states a buyer can still rate goods in: signed for (4) or closed (5, 6, 99). */
    private static final List<Integer> DONE = Arrays.asList(4, 5, 6, 99);

    /** orderId -> order (userid, orderStatus, goods, appraisals by spec id, detail fields) */
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** orderId -> the pay code handed out for it */
    private final Map<String, String> payCodes = new LinkedHashMap<>();
    private final ShopServer shop;

    OrderCalls(ShopServer shop) {
        this.shop = shop;
        JsonArray seeded = shop.seed().getAsJsonArray("orders");
        if (seeded != null) {
            for (JsonElement o : seeded) {
                JsonObject order = o.getAsJsonObject().deepCopy();
                order.add("appraisals", new JsonObject());
                orders.put(order.get("orderId").getAsString(), order);
            }
        }
        shop.on(ApiEndpoints.ystOrdersPath, r -> list(r, null))
                .on(ApiEndpoints.myRuleOrdersPath, r -> list(r, "refund"))
                .on(ApiEndpoints.myServiceOrdersPath, r -> list(r, "service"))
                .on(ApiEndpoints.orderDetailPath, this::detail)
                .on(ApiEndpoints.orderPayPath, this::payCode)
                .on(ApiEndpoints.receiveOrderPath, this::receive)
                .on(ApiEndpoints.queryGoodsByOrderPath, this::goodsToRate)
                .on(ApiEndpoints.appraiseDetailPath, this::appraisal)
                .on(ApiEndpoints.appraisePath, this::appraise)
                .on(ApiEndpoints.deleteOrderPath, this::delete)
                .on(ApiEndpoints.delayReceiveOrderPath, this::delayReceipt)
                .on(ApiEndpoints.orderTrackPath, r -> track(own(r, r.str("orderId"))))
                .on(ApiEndpoints.logisticTrackPath, r -> logistics(own(r, r.str("orderLogId"))));
    }

    /** The time now, as the parts write times (for the other parts too). */
    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /**
     * A new order of the user's (for the other parts): its goods as the seed's orders list them
     * (goodsId, goodsSpecificationId, title, specificationDesc, price, number, url); the buyer's name
     * and phone from their record. Answers the order, which the caller may add detail fields to.
     */
    JsonObject add(String userId, int orderStatus, int activityType, String amount, JsonArray goods) {
        JsonObject user = shop.accounts.byId(userId);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "o" + (5001 + orders.size()));
        order.addProperty("orderCode", String.format("YST2026%04d", orders.size() + 1));
        order.addProperty("userid", userId);
        order.addProperty("orderStatus", orderStatus);
        order.addProperty("activityType", activityType);
        order.add("userName", user.get("networkName"));
        order.add("phone", user.get("phoneNumber"));
        order.addProperty("address", "");
        order.addProperty("amount", amount);
        order.addProperty("paidAmount", amount);
        order.addProperty("giftCardAmount", 0);
        order.addProperty("comments", "");
        order.addProperty("orderPayMethodDes", "");
        order.addProperty("createTime", now());
        order.addProperty("settleDate", now());
        order.add("goods", goods);
        order.add("appraisals", new JsonObject());
        orders.put(order.get("orderId").getAsString(), order);
        return order;
    }

    /** The caller's order, or one of the shop's that the caller keeps (ShopkeeperCalls). */
    private JsonObject own(ShopServer.Request r, String orderId) throws ShopServer.Failure {
        String user = r.user();
        JsonObject order = orders.get(orderId);
        if (order == null || order.has("deleted") || !user.equals(order.get("userid").getAsString())
                && !(order.has("shopId") && shop.keepers.keeps(user, order.get("shopId").getAsString()))) {
            throw new ShopServer.Failure(404, "订单不存在");
        }
        return order;
    }

    /** All orders (for the other parts: the shops' orders). */
    Collection<JsonObject> all() {
        return orders.values();
    }

    /** 发货: a paid order (2, 7) goes out with the logistics company and number; it is shipped (3). */
    void ship(JsonObject order, String company, String number) throws ShopServer.Failure {
        int status = order.get("orderStatus").getAsInt();
        if (status != 2 && status != 7) {
            throw new ShopServer.Failure(400, "订单当前状态不能发货");
        }
        JsonObject step = new JsonObject();
        step.addProperty("time", now());
        step.addProperty("context", company + "已揽收，运单号" + number);
        JsonObject logistics = new JsonObject();
        logistics.addProperty("company", company);
        logistics.addProperty("number", number);
        logistics.add("steps", new JsonArray());
        logistics.getAsJsonArray("steps").add(step);
        order.add("logistics", logistics);
        order.addProperty("orderStatus", 3);
    }

    /** How many of the user's orders are in one of the states (for the other parts). */
    int count(String userId, Integer... states) {
        int n = 0;
        for (JsonObject o : orders.values()) {
            if (userId.equals(o.get("userid").getAsString()) && Arrays.asList(states).contains(o.get("orderStatus").getAsInt()) && !o.has("deleted")) {
                n++;
            }
        }
        return n;
    }

    /** The order's goods, each with the picture of its goods (GoodsCalls) where it has none (for the other parts too). */
    JsonArray pictured(JsonObject order) {
        for (JsonElement g : order.getAsJsonArray("goods")) {
            JsonObject line = g.getAsJsonObject();
            String url = shop.goods.thumbnail(line.get("goodsId").getAsString());
            if (url != null && line.get("logoId").getAsString().isEmpty()) {
                line.addProperty("logoId", url);
                line.addProperty("url", url);
            }
        }
        return order.getAsJsonArray("goods");
    }

    /**
     * state: comma-separated order states; searchKey: part of the order code or a goods title;
     * afterSale: only the orders in such a case (null: all). pageSize answers the number of pages.
     */
    private Object list(ShopServer.Request r, String afterSale) throws ShopServer.Failure {
        String user = r.user();
        List<String> states = Arrays.asList(r.str("state").split(","));
        String key = r.str("searchKey");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (user.equals(o.get("userid").getAsString()) && states.contains(o.get("orderStatus").getAsString()) && !o.has("deleted")
                    && (afterSale == null || o.has("afterSale") && afterSale.equals(o.get("afterSale").getAsString()))
                    && (key.isEmpty() || o.get("orderCode").getAsString().contains(key) || o.get("goods").toString().contains(key))) {
                found.add(o);
            }
        }
        return listPage(found, r);
    }

    /**
     * Page pageIndex (from 0) of the orders found, PAGE_SIZE a page, as the order lists read them
     * (for the other parts too: the shop's search); pageSize answers the number of pages.
     */
    JsonObject listPage(List<JsonObject> found, ShopServer.Request r) {
        int page = Math.max(0, r.num("pageIndex", 0));
        JsonArray list = new JsonArray();
        for (JsonObject o : found.subList(Math.min(page * PAGE_SIZE, found.size()), Math.min((page + 1) * PAGE_SIZE, found.size()))) {
            JsonObject row = new JsonObject();
            row.addProperty("orderId", o.get("orderId").getAsString());
            row.addProperty("code", o.get("orderCode").getAsString());
            row.addProperty("orderStatus", o.get("orderStatus").getAsInt());
            row.add("goodsList", pictured(o));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageIndex", page);
        data.addProperty("pageSize", Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        data.add("list", list);
        return data;
    }

    private Object detail(ShopServer.Request r) throws ShopServer.Failure {
        JsonObject order = own(r, r.str("orderId"));
        pictured(order);
        order = order.deepCopy();
        order.add("orderGoodsList", order.remove("goods"));
        order.remove("appraisals");
        return order;
    }

    /** 付款: an unpaid order (1) gets a pay code, the same one each time it is asked for. */
    private Object payCode(ShopServer.Request r) throws ShopServer.Failure {
        JsonObject order = own(r, r.str("orderId"));
        if (order.get("orderStatus").getAsInt() != 1) {
            throw new ShopServer.Failure(400, "订单当前状态不能付款");
        }
        return payCodeOf(order);
    }

    /** The pay code of an unpaid order (for the other parts: a new order's), entered as a bill for its amount. */
    String payCodeOf(JsonObject order) {
        String orderId = order.get("orderId").getAsString();
        if (!payCodes.containsKey(orderId)) {
            payCodes.put(orderId, "PC" + (10001 + payCodes.size()));
            // paid through the gateway: to be shipped (2)
            PayCalls.Bill bill = shop.payments.bill(payCodes.get(orderId), order.get("userid").getAsString(), order.get("amount").getAsString(), "订单" + order.get("orderCode").getAsString(), () -> {
                order.addProperty("orderStatus", 2);
                order.add("paidAmount", order.get("amount"));
                order.addProperty("orderPayMethodDes", "在线支付");
                order.addProperty("payTime", now());
            });
            bill.shopId = order.has("shopId") ? order.get("shopId").getAsString() : null;
        }
        return payCodes.get(orderId);
    }

    /** 确认收货: only a shipped order (3, 8) can be signed for; it becomes 4. */
    private Object receive(ShopServer.Request r) throws ShopServer.Failure {
        JsonObject order = own(r, r.str("orderId"));
        int status = order.get("orderStatus").getAsInt();
        if (status != 3 && status != 8) {
            throw new ShopServer.Failure(400, "订单当前状态不能签收");
        }
        order.addProperty("orderStatus", 4);
        order.addProperty("receiveTime", now());
        // 主动签收: the one who signs is rewarded (the screens say so)
        shop.points.earn(r.user(), 100, "主动签收奖励");
        return "签收成功";
    }

    /** 删除订单: an unpaid (1) or finished order leaves the user's orders; one under way stays. */
    private Object delete(ShopServer.Request r) throws ShopServer.Failure {
        JsonObject order = own(r, r.str("orderId"));
        int status = order.get("orderStatus").getAsInt();
        if (status != 1 && !DONE.contains(status)) {
            throw new ShopServer.Failure(400, "订单正在处理中，不能删除");
        }
        order.addProperty("deleted", true);
        r.say("删除成功");
        return "删除成功";
    }

    /** 延迟收货: a shipped order's (3, 8) automatic receipt comes 5 days later. */
    private Object delayReceipt(ShopServer.Request r) throws ShopServer.Failure {
        JsonObject order = own(r, r.str("orderId"));
        int status = order.get("orderStatus").getAsInt();
        if (status != 3 && status != 8) {
            throw new ShopServer.Failure(400, "订单当前状态不能延迟收货");
        }
        order.addProperty("receiveDelayed", now());
        r.say("已延迟5天收货");
        return "已延迟5天收货";
    }

    private static String field(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    /**
     * The order's steps so far, newest first (for the other parts too): submitted, paid, shipped
     * (its logId is the order's id, the key of its logistics, and its expNum the parcel's number),
     * the receipt delayed, received.
     */
    JsonArray track(JsonObject order) {
        int status = order.get("orderStatus").getAsInt();
        JsonObject logistics = order.has("logistics") ? order.getAsJsonObject("logistics") : null;
        JsonArray steps = new JsonArray();
        step(steps, order, "待付款", "订单已提交，等待付款", field(order, "createTime"), "");
        if (status != 1) {
            step(steps, order, "已付款", "订单已付款（" + field(order, "orderPayMethodDes") + "），等待卖家发货", field(order, "payTime"), "");
        }
        if (logistics != null || status == 3 || status == 8 || DONE.contains(status)) {
            JsonArray parcel = logistics == null ? new JsonArray() : logistics.getAsJsonArray("steps");
            step(steps, order, "已发货", logistics == null ? "卖家已发货" : "卖家已发货，" + field(logistics, "company") + " " + field(logistics, "number"),
                    parcel.size() == 0 ? "" : field(parcel.get(0).getAsJsonObject(), "time"), logistics == null ? "" : field(logistics, "number"));
        }
        if (order.has("receiveDelayed")) {
            step(steps, order, "已发货", "买家已延长收货时间5天", field(order, "receiveDelayed"), "");
        }
        if (DONE.contains(status)) {
            step(steps, order, "已签收", "买家已确认收货，交易完成", field(order, "receiveTime"), "");
        }
        return newestFirst(steps);
    }

    private static JsonArray newestFirst(JsonArray oldestFirst) {
        JsonArray out = new JsonArray();
        for (int i = oldestFirst.size() - 1; i >= 0; i--) {
            out.add(oldestFirst.get(i));
        }
        return out;
    }

    private static void step(JsonArray steps, JsonObject order, String status, String log, String date, String expNum) {
        JsonObject step = new JsonObject();
        step.addProperty("logId", expNum.isEmpty() ? "" : order.get("orderId").getAsString());
        step.addProperty("status", status);
        step.addProperty("log", log);
        step.addProperty("logDate", date);
        step.addProperty("expNum", expNum);
        steps.add(step);
    }

    /** The parcel's way (the order's logistics steps), newest first. */
    private Object logistics(JsonObject order) throws ShopServer.Failure {
        if (!order.has("logistics")) {
            throw new ShopServer.Failure(404, "暂无物流信息");
        }
        JsonObject logistics = order.getAsJsonObject("logistics");
        JsonArray items = new JsonArray();
        for (JsonElement e : logistics.getAsJsonArray("steps")) {
            JsonObject item = new JsonObject();
            item.addProperty("id", order.get("orderId").getAsString() + "-" + items.size());
            item.addProperty("logisticsInfo", field(e.getAsJsonObject(), "context"));
            item.addProperty("logisticsDate", field(e.getAsJsonObject(), "time"));
            item.addProperty("expNum", field(logistics, "number"));
            items.add(item);
        }
        return newestFirst(items);
    }

    /** The order's goods, each with its rating when there is one. */
    private Object goodsToRate(ShopServer.Request r) throws ShopServer.Failure {
        JsonObject order = own(r, r.str("orderId"));
        JsonArray goods = new JsonArray();
        for (JsonElement g : pictured(order)) {
            JsonObject entry = new JsonObject();
            entry.add("orderGoodsVO", g);
            JsonElement rated = order.getAsJsonObject("appraisals").get(g.getAsJsonObject().get("goodsSpecificationId").getAsString());
            if (rated != null) {
                entry.add("goodsCommentVO", rated);
            }
            goods.add(entry);
        }
        JsonObject data = new JsonObject();
        data.add("goodsList", goods);
        return data;
    }

    private Object appraisal(ShopServer.Request r) throws ShopServer.Failure {
        JsonElement rated = own(r, r.str("orderId")).getAsJsonObject("appraisals").get(r.str("goodsSpecId"));
        if (rated == null) {
            throw new ShopServer.Failure(404, "该商品还没有评价");
        }
        return rated;
    }

    /** comments: one entry per rated goods (rating 1..5, tags in extra1, photo ids in extra2). */
    private Object appraise(ShopServer.Request r) throws ShopServer.Failure {
        JsonArray comments = r.body.getAsJsonArray("comments");
        if (comments == null || comments.size() == 0) {
            throw new ShopServer.Failure(400, "请先评价商品");
        }
        // all are checked before any is kept
        for (JsonElement c : comments) {
            rateable(r, c.getAsJsonObject());
        }
        for (JsonElement c : comments) {
            JsonObject value = c.getAsJsonObject();
            JsonObject order = rateable(r, value);
            int rating = value.get("rating").getAsInt();
            String spec = value.has("specId") ? value.get("specId").getAsString() : "";
            JsonObject rated = new JsonObject();
            rated.addProperty("starnum", String.valueOf(rating));
            rated.addProperty("mark", value.has("extra1") ? value.get("extra1").getAsString() : "");
            rated.addProperty("content", value.has("remark") ? value.get("remark").getAsString() : "");
            rated.addProperty("imagesUrl", value.has("extra2") ? value.get("extra2").getAsString() : "");
            order.getAsJsonObject("appraisals").add(spec, rated);
            // the rating also shows among the goods' comments
            for (JsonElement g : order.getAsJsonArray("goods")) {
                if (g.getAsJsonObject().get("goodsSpecificationId").getAsString().equals(spec)) {
                    shop.comments.add(g.getAsJsonObject().get("goodsId").getAsString(), spec, order.get("userid").getAsString(),
                            rating, rated.get("mark").getAsString(), rated.get("content").getAsString(), rated.get("imagesUrl").getAsString());
                }
            }
        }
        return "评价成功";
    }

    /** The order of a rating: a finished order's goods, not rated yet, 1 to 5 stars. */
    private JsonObject rateable(ShopServer.Request r, JsonObject value) throws ShopServer.Failure {
        JsonObject order = own(r, value.get("orderId").getAsString());
        int rating = value.get("rating").getAsInt();
        String spec = value.has("specId") ? value.get("specId").getAsString() : "";
        if (!DONE.contains(order.get("orderStatus").getAsInt()) || !order.get("goods").toString().contains("\"" + spec + "\"")) {
            throw new ShopServer.Failure(400, "该订单商品不能评价");
        }
        if (order.getAsJsonObject("appraisals").has(spec)) {
            throw new ShopServer.Failure(400, "该商品已评价过了");
        }
        if (rating < 1 || rating > 5) {
            throw new ShopServer.Failure(400, "评分须在1到5之间");
        }
        return order;
    }
}
