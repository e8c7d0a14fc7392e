/*
 * Part of the shop's stand-in server (ShopServer): the shopkeeper's side. The seed's "keepers" are
 * the users who keep shops (GoodsCalls' shops, each with the station's nickname), the shop each
 * manages now and whether they may set the centre's (shopsetprice) and their own prices
 * (selfsetprice); "shopBuyers" are more members who buy at the shops. The shops' orders are
 * OrderCalls' orders with their "shopId" (a seeded order's "daysAgo" gives its settle date). It
 * answers the keeper's index (the managed shop's order counts by state and the earnings of today
 * and yesterday), the keeper's shops and the switch between them, the shop's orders of a state
 * page by page, the search among them, and shipping one with its logistics (OrderCalls.ship); and
 * what sharing a shop shares (shareShop, for GoodsCalls' share/sharegoods.do).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbelix.agricul.api.ApiEndpoints;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ShopkeeperCalls {

    /** The states of the shop's order tabs (待支付 1, 待发货 2, 待签收 3, 已完成 5) and the order states each holds. */
    private static final Map<String, List<Integer>> TABS = new LinkedHashMap<>();

    static {
        TABS.put("1", Arrays.asList(1));
        TABS.put("2", Arrays.asList(2, 7));
        TABS.put("3", Arrays.asList(3, 8));
        TABS.put("5", Arrays.asList(4, 5, 6, 99));
    }

    private final ShopServer shop;
    /** user id -> keeper (userid, shopId: the shop managed now, shops, shopsetprice, selfsetprice) */
    private final Map<String, JsonObject> keepers = new LinkedHashMap<>();
    /** shop id -> shop (shopId, shopName, areaId) */
    private final Map<String, JsonObject> shops = new LinkedHashMap<>();

    ShopkeeperCalls(ShopServer shop) {
        this.shop = shop;
        for (JsonElement e : shop.seed().getAsJsonArray("keepers")) {
            keepers.put(e.getAsJsonObject().get("userid").getAsString(), e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : shop.seed().getAsJsonArray("shops")) {
            shops.put(e.getAsJsonObject().get("shopId").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement u : shop.seed().getAsJsonArray("shopBuyers")) {
            shop.accounts.add(u.getAsJsonObject().deepCopy());
        }
        // a seeded order was settled daysAgo days before today (at 08:mm, mm its number's last two
        // digits), placed then and, when paid, paid then; its logistics' steps came on their days
        // (at 10:00, 10:01, ...). The buyer's tracking reads its createTime and payTime, the shop's
        // lists its settleDate: an order seeded with a createTime is settled then.
        for (JsonObject order : shop.orders.all()) {
            if (order.has("daysAgo")) {
                order.addProperty("settleDate", day(order, "08", Integer.parseInt(order.get("orderId").getAsString().replaceAll("\\D", ""))));
                order.add("createTime", order.get("settleDate"));
                if (order.get("orderStatus").getAsInt() != 1) {
                    order.add("payTime", order.get("settleDate"));
                }
            } else if (!order.has("settleDate")) {
                order.add("settleDate", order.get("createTime"));
            }
            JsonArray steps = order.has("logistics") ? order.getAsJsonObject("logistics").getAsJsonArray("steps") : new JsonArray();
            for (int i = 0; i < steps.size(); i++) {
                if (steps.get(i).getAsJsonObject().has("daysAgo")) {
                    steps.get(i).getAsJsonObject().addProperty("time", day(steps.get(i).getAsJsonObject(), "10", i));
                }
            }
        }
        shop.on(ApiEndpoints.keeperIndexPath, this::index)
                .on(ApiEndpoints.myShopsPath, r -> shopList(keeper(r)))
                .on(ApiEndpoints.switchShopPath, this::switchShop)
                .on(ApiEndpoints.keeperOrdersPath, this::orders)
                .on(ApiEndpoints.keeperSearchOrdersPath, this::search)
                .on(ApiEndpoints.keeperDeliveryPath, this::deliver);
    }

    private static String day(JsonObject seeded, String hour, int minute) {
        return String.format("%s %s:%02d:00", LocalDate.now().minusDays(seeded.get("daysAgo").getAsInt()), hour, minute % 100 % 60);
    }

    /** Whether the user keeps the shop (for the other parts). */
    boolean keeps(String userId, String shopId) {
        JsonObject keeper = keepers.get(userId);
        return keeper != null && keeper.getAsJsonArray("shops").toString().contains("\"" + shopId + "\"");
    }

    /** The shop the user manages now ("" for a user who keeps none). */
    String shopOf(String userId) {
        JsonObject keeper = keepers.get(userId);
        return keeper == null ? "" : keeper.get("shopId").getAsString();
    }

    /** The caller's keeper record; a user who keeps no shop is refused. */
    JsonObject keeper(ShopServer.Request r) throws ShopServer.Failure {
        JsonObject keeper = keepers.get(r.user());
        if (keeper == null) {
            throw new ShopServer.Failure(403, "您还不是店主，没有可管理的店铺");
        }
        return keeper;
    }

    /** serviceShopId: one of the caller's shops (none given: the one managed now). */
    private String ownShop(ShopServer.Request r) throws ShopServer.Failure {
        JsonObject keeper = keeper(r);
        String shopId = r.str("serviceShopId").isEmpty() ? keeper.get("shopId").getAsString() : r.str("serviceShopId");
        if (!keeps(keeper.get("userid").getAsString(), shopId)) {
            throw new ShopServer.Failure(403, "您不是该店的店主");
        }
        return shopId;
    }

    /** What sharing a shop shares: its name, a page of the shop and its picture. */
    Object shareShop(String shopId) throws ShopServer.Failure {
        JsonObject s = shops.get(shopId);
        if (s == null) {
            throw new ShopServer.Failure(404, "店铺不存在");
        }
        String name = s.get("shopName").getAsString();
        Map<String, String> share = new LinkedHashMap<>();
        share.put("title", name);
        share.put("content", name + "：农资直供到村，扫码进店选购");
        share.put("link", shop.goods.page("shop-" + shopId, name, "扫码进店，农资直供到村"));
        share.put("imgUrl", shop.goods.picture("shop-" + shopId, "2E7D32"));
        share.put("imgLink", "");
        return share;
    }

    /** The shop's orders in the given order states, newest first. */
    private List<JsonObject> ordersOf(String shopId, List<Integer> states) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : shop.orders.all()) {
            if (o.has("shopId") && o.get("shopId").getAsString().equals(shopId) && states.contains(o.get("orderStatus").getAsInt())) {
                found.add(o);
            }
        }
        found.sort((a, b) -> settled(b).compareTo(settled(a)));
        return found;
    }

    private static String settled(JsonObject order) {
        return order.has("settleDate") ? order.get("settleDate").getAsString() : "";
    }

    /** The money of the shop's paid orders settled on the day. */
    private String earnings(String shopId, LocalDate day) {
        double sum = 0;
        for (JsonObject o : ordersOf(shopId, Arrays.asList(2, 7, 3, 8, 4, 5, 6, 99))) {
            if (settled(o).startsWith(day.toString())) {
                sum += o.get("paidAmount").getAsDouble();
            }
        }
        return String.format("%.2f", sum);
    }

    private JsonArray shopList(JsonObject keeper) {
        JsonArray list = new JsonArray();
        for (JsonElement e : keeper.getAsJsonArray("shops")) {
            String id = e.getAsJsonObject().get("id").getAsString();
            JsonObject server = new JsonObject();
            server.addProperty("id", id);
            server.add("shopName", shops.get(id).get("shopName"));
            server.add("nickName", e.getAsJsonObject().get("nickName"));
            // the shop managed now comes first
            if (id.equals(keeper.get("shopId").getAsString())) {
                JsonArray first = new JsonArray();
                first.add(server);
                first.addAll(list);
                list = first;
            } else {
                list.add(server);
            }
        }
        return list;
    }

    /** 掌柜首页: the shop managed now, the keeper's shops, the shop's order counts and earnings, the pricing rights. */
    private Object index(ShopServer.Request r) throws ShopServer.Failure {
        JsonObject keeper = keeper(r);
        String shopId = keeper.get("shopId").getAsString();
        JsonObject statistics = new JsonObject();
        String[] counts = {"waitForPaymentCount", "waitForShippingCount", "waitForReceivedCount", "completedCount"};
        int i = 0;
        for (List<Integer> states : TABS.values()) {
            statistics.addProperty(counts[i++], String.valueOf(ordersOf(shopId, states).size()));
        }
        statistics.addProperty("earningsYesterday", earnings(shopId, LocalDate.now().minusDays(1)));
        statistics.addProperty("earningsToday", earnings(shopId, LocalDate.now()));
        JsonObject index = new JsonObject();
        index.addProperty("defaultShopId", shopId);
        index.add("orderStatistics", statistics);
        index.add("shopList", shopList(keeper));
        index.add("shopsetprice", keeper.get("shopsetprice"));
        index.add("selfsetprice", keeper.get("selfsetprice"));
        return index;
    }

    /** shopId: one of the caller's shops becomes the one managed. */
    private Object switchShop(ShopServer.Request r) throws ShopServer.Failure {
        JsonObject keeper = keeper(r);
        if (!keeps(keeper.get("userid").getAsString(), r.str("shopId"))) {
            throw new ShopServer.Failure(403, "您不是该店的店主");
        }
        keeper.addProperty("shopId", r.str("shopId"));
        r.say("切换成功");
        return "";
    }

    /** serviceShopId, state (a tab's), pageIndex (from 1), pageSize: the shop's orders of the tab, newest first. */
    private Object orders(ShopServer.Request r) throws ShopServer.Failure {
        String shopId = ownShop(r);
        List<Integer> states = TABS.get(r.str("state"));
        if (states == null) {
            throw new ShopServer.Failure(400, "订单状态有误");
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : r.page(ordersOf(shopId, states), 6)) {
            JsonObject row = new JsonObject();
            row.add("orderId", o.get("orderId"));
            row.add("orderCode", o.get("orderCode"));
            row.addProperty("isSwitch", String.valueOf(o.has("isSwitch") && o.get("isSwitch").getAsBoolean()));
            row.add("remark", o.get("comments"));
            row.addProperty("settleDate", settled(o));
            row.add("paidAmount", o.get(states.contains(1) ? "amount" : "paidAmount"));
            row.add("orderGoodsList", shop.orders.pictured(o));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /**
     * serviceShopId, state (order states, comma separated), searchKey (part of the order code, a
     * goods' title or the buyer's name or phone), pageIndex (from 0): the shop's orders found, a page
     * as OrderCalls.listPage answers it.
     */
    private Object search(ShopServer.Request r) throws ShopServer.Failure {
        String shopId = ownShop(r);
        List<Integer> states = new ArrayList<>();
        for (String s : r.str("state").split(",")) {
            states.add(Integer.parseInt(s.trim()));
        }
        String key = r.str("searchKey").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : ordersOf(shopId, states)) {
            if (o.get("orderCode").getAsString().contains(key) || o.get("goods").toString().contains(key)
                    || o.get("userName").getAsString().contains(key) || o.get("phone").getAsString().contains(key)) {
                found.add(o);
            }
        }
        return shop.orders.listPage(found, r);
    }

    /** serviceShopId, orderId, expressCompany, expressTicket: the shop's paid order goes out (OrderCalls.ship). */
    private Object deliver(ShopServer.Request r) throws ShopServer.Failure {
        String shopId = ownShop(r);
        JsonObject order = null;
        for (JsonObject o : shop.orders.all()) {
            if (o.get("orderId").getAsString().equals(r.str("orderId")) && o.has("shopId") && o.get("shopId").getAsString().equals(shopId)) {
                order = o;
            }
        }
        if (order == null) {
            throw new ShopServer.Failure(404, "订单不存在");
        }
        if (order.has("isSwitch") && order.get("isSwitch").getAsBoolean()) {
            throw new ShopServer.Failure(400, "该订单已转单，由平台发货");
        }
        if (r.str("expressCompany").trim().isEmpty() || r.str("expressTicket").trim().isEmpty()) {
            throw new ShopServer.Failure(400, "请填写物流公司和物流单号");
        }
        shop.orders.ship(order, r.str("expressCompany").trim(), r.str("expressTicket").trim());
        r.say("发货成功");
        return "";
    }
}
