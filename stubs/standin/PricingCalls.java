/*
 * Part of the shop's stand-in server (ShopServer): a keeper's pricing of the goods of the shop they
 * manage (ShopkeeperCalls). Each spec of the catalogue (GoodsCalls) has a listing in the shop: to be
 * listed (1), on sale (2: at the start, the goods the shop sells) or off the shelf (3, with who took
 * it off: 0 the centre, 1 the platform, 2 the shop itself), and the date it was listed; the seed's
 * "pricing" has the shops' goods taken off the shelf ("offShelf") and the specs whose prices moved
 * ("priceChanges", 价格变动: their trends, until the keeper prices them again). It answers the
 * lists (pricing/centerPricingList.do for the centre's price, pricing/shopPricingList.do for the
 * shop's own: by state, category, key, newest listed first, page by page before a date), the check
 * of a change, which answers what it will do for the keeper to confirm
 * (pricing/checkReleaseGoods.do), and the change (pricing/releaseGoods.do): the goods go on sale at
 * the new price, which goes into the spec (the centre's into its stationPrice, the shop's into its
 * retailPrice: the home shows them), or off the shelf.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velbelix.agricul.api.ApiEndpoints;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PricingCalls {

    static final int PAGE_SIZE = 6;
    /** The trends a price change records (-1 down, 0 none, 1 up). */
    private static final String[] TRENDS = {"pcTrend", "psTrend", "pbTrend", "profitTrend"};

    private final ShopServer shop;
    /** shop id -> spec id -> listing (state, unshelveType, sortDate, the trends of a price change) */
    private final Map<String, Map<String, JsonObject>> listings = new HashMap<>();
    /** the newest listing date handed out */
    private LocalDateTime latest = LocalDateTime.of(2026, 1, 1, 8, 0);

    PricingCalls(ShopServer shop) {
        this.shop = shop;
        shop.on(ApiEndpoints.centerPricingListPath, r -> list(r, 1))
                .on(ApiEndpoints.shopPricingListPath, r -> list(r, 2))
                .on(ApiEndpoints.checkReleaseGoodsPath, r -> release(r, false))
                .on(ApiEndpoints.releaseGoodsPath, r -> release(r, true));
    }

    /** The shop's listings, made on first use: its goods on sale, the others to be listed, then the seed's changes. */
    private Map<String, JsonObject> listings(String shopId) {
        Map<String, JsonObject> shopListings = listings.get(shopId);
        if (shopListings != null) {
            return shopListings;
        }
        shopListings = new LinkedHashMap<>();
        listings.put(shopId, shopListings);
        for (JsonElement e : shop.seed().getAsJsonArray("goods")) {
            JsonObject g = shop.goods.goods(e.getAsJsonObject().get("goodsId").getAsString());
            boolean sold = g.getAsJsonArray("shops").toString().contains("\"" + shopId + "\"");
            for (JsonElement s : g.getAsJsonArray("specs")) {
                JsonObject listing = new JsonObject();
                listing.addProperty("state", sold ? 2 : 1);
                listing.addProperty("unshelveType", 0);
                listing.addProperty("sortDate", next());
                shopListings.put(s.getAsJsonObject().get("specId").getAsString(), listing);
            }
        }
        JsonObject seed = shop.seed().getAsJsonObject("pricing");
        for (String kind : new String[]{"offShelf", "priceChanges"}) {
            for (JsonElement e : seed.getAsJsonArray(kind)) {
                JsonObject change = e.getAsJsonObject();
                if (change.get("shopId").getAsString().equals(shopId)) {
                    JsonObject listing = shopListings.get(change.get("specId").getAsString());
                    for (Map.Entry<String, JsonElement> field : change.entrySet()) {
                        listing.add(field.getKey(), field.getValue());
                    }
                }
            }
        }
        return shopListings;
    }

    /** A listing date after every other one. */
    private String next() {
        latest = latest.plusMinutes(1);
        return latest.format(OrderCalls.TIME);
    }

    /** The shop the caller manages, when they may set that kind of price (1 the centre's, 2 their own). */
    private String pricingShop(ShopServer.Request r, int type) throws ShopServer.Failure {
        JsonObject keeper = shop.keepers.keeper(r);
        if (!keeper.get(type == 1 ? "shopsetprice" : "selfsetprice").getAsBoolean()) {
            throw new ShopServer.Failure(403, "您没有设置该价格的权限");
        }
        return keeper.get("shopId").getAsString();
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /**
     * operationType: the tab (1 to be listed, 2 on sale, 3 off the shelf, 4 price changed: on sale
     * with a change); firstCategory, threeCategory (a category the goods lie in), searchKey (part of
     * the title); sortDate: PAGE_SIZE listed before it (none: from the newest).
     */
    private Object list(ShopServer.Request r, int type) throws ShopServer.Failure {
        String shopId = pricingShop(r, type);
        int tab = r.num("operationType", 2);
        String sortDate = r.str("sortDate");
        List<Map.Entry<String, JsonObject>> found = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : listings(shopId).entrySet()) {
            JsonObject listing = e.getValue();
            JsonObject g = shop.goods.goods(shop.goods.spec(e.getKey()).get("goodsId").getAsString());
            int state = listing.get("state").getAsInt();
            if ((tab == 4 ? state == 2 && listing.has("pcTrend") : state == tab)
                    && (r.str("firstCategory").isEmpty() || shop.goods.inCategory(g.get("categoryId").getAsString(), r.str("firstCategory")))
                    && (r.str("threeCategory").isEmpty() || shop.goods.inCategory(g.get("categoryId").getAsString(), r.str("threeCategory")))
                    && g.get("title").getAsString().contains(r.str("searchKey").trim())
                    && (sortDate.isEmpty() || listing.get("sortDate").getAsString().compareTo(sortDate) < 0)) {
                found.add(e);
            }
        }
        found.sort((a, b) -> b.getValue().get("sortDate").getAsString().compareTo(a.getValue().get("sortDate").getAsString()));
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, JsonObject> e : found.subList(0, Math.min(PAGE_SIZE, found.size()))) {
            JsonObject spec = shop.goods.spec(e.getKey());
            JsonObject g = shop.goods.goods(spec.get("goodsId").getAsString());
            JsonObject price = spec.getAsJsonObject("price");
            JsonObject row = new JsonObject();
            row.add("goodsId", spec.get("goodsId"));
            row.addProperty("goodsSpecificationId", e.getKey());
            row.addProperty("logoId", shop.goods.thumbnail(spec.get("goodsId").getAsString()));
            row.add("goodsTitle", g.get("title"));
            row.add("goodsSubTitle", g.get("subTitle"));
            row.add("specificationDesc", spec.get("name"));
            row.add("pc", price.get("costPrice"));
            row.add("ps", price.get("stationPrice"));
            row.add("pb", price.get("retailPrice"));
            row.add("centerPS", price.get("stationPrice"));
            row.add("pricingPB", price.get("retailPrice"));
            row.addProperty("profit", round(price.get(type == 1 ? "stationPrice" : "retailPrice").getAsDouble() - price.get("costPrice").getAsDouble()));
            for (String field : new String[]{"state", "unshelveType", "sortDate"}) {
                row.add(field, e.getValue().get(field));
            }
            for (String trend : TRENDS) {
                row.addProperty(trend, e.getValue().has(trend) ? e.getValue().get(trend).getAsInt() : 0);
            }
            rows.add(row);
        }
        return rows;
    }

    /**
     * pricingType (1 the centre's price, 2 the shop's own), operationType (the tab), state (1 on sale
     * at the new prices, 0 off the shelf), goods (JSON text: goodsId, specId, prices of each).
     * Checked first (apply false: answers what the change will do), then applied.
     */
    private Object release(ShopServer.Request r, boolean apply) throws ShopServer.Failure {
        int type = r.num("pricingType", 2);
        String shopId = pricingShop(r, type);
        boolean onSale = "1".equals(r.str("state"));
        JsonArray goods = r.str("goods").isEmpty() ? new JsonArray() : JsonParser.parseString(r.str("goods")).getAsJsonArray();
        if (goods.size() == 0) {
            throw new ShopServer.Failure(400, "您还未选中任何商品");
        }
        for (JsonElement e : goods) {
            JsonObject item = e.getAsJsonObject();
            JsonObject listing = listings(shopId).get(item.get("specId").getAsString());
            if (listing == null) {
                throw new ShopServer.Failure(404, "商品不存在");
            }
            JsonObject price = shop.goods.spec(item.get("specId").getAsString()).getAsJsonObject("price");
            int off = listing.get("unshelveType").getAsInt();
            // what the centre took off only the centre puts back; what the platform took off, no one
            if (onSale && listing.get("state").getAsInt() == 3 && (off == 1 || type == 2 && off == 0)) {
                throw new ShopServer.Failure(400, "该商品不允许上架");
            }
            if (onSale && item.get("prices").getAsDouble() < price.get("costPrice").getAsDouble()) {
                throw new ShopServer.Failure(400, "价格不能低于进货价");
            }
        }
        int tab = r.num("operationType", 2);
        if (!apply) {
            r.say(String.format(!onSale ? "确定将选中的%d件商品下架吗？" : tab == 1 ? "确定发布选中的%d件商品吗？"
                    : tab == 3 ? "确定将选中的%d件商品重新上架吗？" : "确定修改选中的%d件商品的价格吗？", goods.size()));
            return "";
        }
        for (JsonElement e : goods) {
            JsonObject item = e.getAsJsonObject();
            JsonObject listing = listings(shopId).get(item.get("specId").getAsString());
            if (onSale) {
                shop.goods.spec(item.get("specId").getAsString()).getAsJsonObject("price")
                        .addProperty(type == 1 ? "stationPrice" : "retailPrice", round(item.get("prices").getAsDouble()));
                for (String trend : TRENDS) {
                    listing.remove(trend);
                }
                if (listing.get("state").getAsInt() != 2) {
                    listing.addProperty("sortDate", next());
                }
            } else {
                listing.addProperty("unshelveType", type == 1 ? 0 : 2);
            }
            listing.addProperty("state", onSale ? 2 : 3);
        }
        r.say(!onSale ? "下架成功" : tab == 2 || tab == 4 ? "价格修改成功" : "上架成功");
        return "";
    }
}
