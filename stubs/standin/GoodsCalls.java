/*
 * Part of the shop's stand-in server (ShopServer): the goods catalogue and the calls that show it.
 * Goods with their specs (spec id, name, unit, stock, price), categories, brands, the factories'
 * templates and the shops that sell each goods come from the seed ("goods", "categories",
 * "brands", "templates", "shops"); the ads of each location from "ads". It answers the home (ads
 * for the user's area, the member shop's goods page by page, the goods of an area in category
 * groups), the member shop switch and the region choice (both kept on the user's record), the
 * category tree, search with its history, a spec's detail, sharing (a goods, or a shop), mix-buy
 * templates, gift and hot-sale lists. Pictures are one-colour PNGs and pages small HTML files
 * served at /files/.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbelix.agricul.api.ApiEndpoints;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class GoodsCalls {

    static final int PAGE_SIZE = 6;
    static final int MIX_PAGE_SIZE = 4;
    /** The home tab's ad locations (banner and menu entries): they answer the ads with their goods. */
    private static final List<String> HOME_LOCATIONS = Arrays.asList("20", "21", "22", "23", "24");

    private final ShopServer shop;
    /** goodsId -> goods, in seed order */
    private final Map<String, JsonObject> goods = new LinkedHashMap<>();
    /** specId -> spec (specId, name, unit, stock, price, goodsId) */
    private final Map<String, JsonObject> specs = new LinkedHashMap<>();
    /** category id -> category (id, name, children), every level */
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    /** category id -> its parent's id (none for the first level) */
    private final Map<String, String> parents = new HashMap<>();
    private final Map<String, JsonObject> templates = new LinkedHashMap<>();
    private final Map<String, JsonObject> shops = new LinkedHashMap<>();
    private final Map<String, JsonObject> brands = new LinkedHashMap<>();
    private final List<JsonObject> ads = new ArrayList<>();
    /** user id -> searched keys, newest first */
    private final Map<String, List<String>> history = new HashMap<>();
    /** file name -> its URL, once served */
    private final Map<String, String> served = new HashMap<>();

    GoodsCalls(ShopServer shop) {
        this.shop = shop;
        JsonObject seed = shop.seed();
        int created = 0;
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            // listed oldest first: the mix-buy list pages by this date
            g.addProperty("createdDate", String.format("2026-10-%02d 08:00:00", ++created));
            goods.put(g.get("goodsId").getAsString(), g);
            for (JsonElement s : g.getAsJsonArray("specs")) {
                s.getAsJsonObject().addProperty("goodsId", g.get("goodsId").getAsString());
                specs.put(s.getAsJsonObject().get("specId").getAsString(), s.getAsJsonObject());
            }
        }
        index(seed.getAsJsonArray("categories"), null);
        byId(seed.getAsJsonArray("templates"), "templateId", templates);
        byId(seed.getAsJsonArray("shops"), "shopId", shops);
        byId(seed.getAsJsonArray("brands"), "id", brands);
        for (JsonElement e : seed.getAsJsonArray("ads")) {
            ads.add(e.getAsJsonObject());
        }
        shop.on(ApiEndpoints.bannerPath, this::ads)
                .on(ApiEndpoints.shopItemsPath, this::shopItems)
                .on(ApiEndpoints.initShopHomePath, this::areaGroups)
                .on(ApiEndpoints.switchMemberShopPath, this::switchMemberShop)
                .on(ApiEndpoints.ystTopCategoryPath, r -> rows(seed.getAsJsonArray("categories")))
                .on(ApiEndpoints.ystSubCategoryPath, r -> rows(children(r.str("firstCid"))))
                .on(ApiEndpoints.ystThirdCategoryByFidPath, this::categoryGroups)
                .on(ApiEndpoints.ystSearchPath, this::search)
                .on(ApiEndpoints.searchBrandsPath, this::searchBrands)
                .on(ApiEndpoints.searchHistoryPath, r -> keys(history(r.user())))
                .on(ApiEndpoints.saveSearchHistoryPath, this::saveSearchKey)
                .on(ApiEndpoints.clearSearchHistoryPath, this::clearHistory)
                .on(ApiEndpoints.ystSpecPath, this::detail)
                .on(ApiEndpoints.shareGoodsPath, this::share)
                .on(ApiEndpoints.ystItemsMixedPackingPath, this::mixBuy)
                .on(ApiEndpoints.giftCardYstItemsPath, r -> Collections.singletonMap("list", page(tagged("gift"), r)))
                .on(ApiEndpoints.explosionYstItemsPath, r -> Collections.singletonMap("list", page(tagged("hot"), r)));
    }

    private void index(JsonArray level, String parentId) {
        for (JsonElement e : level) {
            JsonObject c = e.getAsJsonObject();
            categories.put(c.get("id").getAsString(), c);
            if (parentId != null) {
                parents.put(c.get("id").getAsString(), parentId);
            }
            if (c.has("children")) {
                index(c.getAsJsonArray("children"), c.get("id").getAsString());
            }
        }
    }

    private static void byId(JsonArray list, String key, Map<String, JsonObject> into) {
        for (JsonElement e : list) {
            into.put(e.getAsJsonObject().get(key).getAsString(), e.getAsJsonObject());
        }
    }

    /** A goods by its id (for the other parts), or null. */
    JsonObject goods(String goodsId) {
        return goods.get(goodsId);
    }

    /** A spec by its spec id (for the other parts): specId, name, unit, stock, price, goodsId; or null. */
    JsonObject spec(String specId) {
        return specs.get(specId);
    }

    /** A factory's template (for the other parts): templateId, factoryId, description, mixBuy, moq, ioq; or null. */
    JsonObject template(String templateId) {
        return templates.get(templateId);
    }

    /** The price a buyer pays for one unit of the spec (its cost price, 进货价). */
    double price(String specId) {
        return specs.get(specId).getAsJsonObject("price").get("costPrice").getAsDouble();
    }

    /**
     * The user's member shop: the one chosen last, else their first membership, else the shop they
     * manage as its keeper ("" for none).
     */
    String memberShop(String userId) {
        JsonObject user = shop.accounts.byId(userId);
        if (user.has("memberShopId")) {
            return user.get("memberShopId").getAsString();
        }
        JsonObject members = user.getAsJsonObject("permission").getAsJsonObject("memberShipsMap");
        return members == null || members.size() == 0 ? shop.keepers.shopOf(userId) : members.keySet().iterator().next();
    }

    /** The URL of a goods' picture (for the other parts), or null when there is no such goods. */
    String thumbnail(String goodsId) {
        JsonObject g = goods.get(goodsId);
        return g == null ? null : picture("goods-" + goodsId, g.get("color").getAsString());
    }

    /** Serves a one-colour picture (colour as RRGGBB) at /files/name.png; returns its URL. */
    String picture(String name, String color) {
        return serve(name + ".png", () -> AccountCalls.png(Integer.parseInt(color, 16)));
    }

    /** Serves a small page at /files/name.html; returns its URL. */
    String page(String name, String title, String text) {
        return serve(name + ".html", () -> html(title, text));
    }

    private static byte[] html(String title, String text) {
        return ("<html><head><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + text + "</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    private String serve(String file, java.util.function.Supplier<byte[]> bytes) {
        String url = served.get(file);
        if (url == null) {
            url = shop.putFile(file, bytes.get());
            served.put(file, url);
        }
        return url;
    }

    private JsonObject firstSpec(JsonObject g) {
        return g.getAsJsonArray("specs").get(0).getAsJsonObject();
    }

    private static boolean priced(JsonObject spec) {
        JsonObject price = spec.getAsJsonObject("price");
        return price.get("costPrice").getAsDouble() > 0 || price.get("stationPrice").getAsDouble() > 0
                || price.get("retailPrice").getAsDouble() > 0;
    }

    /** One goods as the lists show it: its first spec, picture, price and sales. */
    private JsonObject row(JsonObject g) {
        JsonObject spec = firstSpec(g);
        JsonObject row = new JsonObject();
        row.addProperty("itemId", g.get("goodsId").getAsString());
        row.addProperty("goodsSpecId", spec.get("specId").getAsString());
        row.addProperty("title", g.get("title").getAsString());
        row.addProperty("thumbnailUrl", thumbnail(g.get("goodsId").getAsString()));
        row.add("goodsPrice", spec.get("price"));
        row.addProperty("priceUnable", !priced(spec));
        row.addProperty("saleNumber", g.get("saleNumber").getAsString());
        return row;
    }

    private List<JsonObject> where(Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            if (test.test(g)) {
                found.add(g);
            }
        }
        return found;
    }

    private List<JsonObject> tagged(String tag) {
        return where(g -> g.getAsJsonArray("tags").toString().contains("\"" + tag + "\""));
    }

    /** Page pageIndex (from 1) of pageSize rows (default PAGE_SIZE); past the end, none. */
    private JsonArray page(List<JsonObject> list, ShopServer.Request r) {
        JsonArray rows = new JsonArray();
        for (JsonObject g : r.page(list, PAGE_SIZE)) {
            rows.add(row(g));
        }
        return rows;
    }

    /**
     * location: the ads of that location shown in the area (areaId) when they name one. The home's
     * locations answer {ads, products, packages} (the goods of the ads' tag), the others a list. The
     * app names neither for a user with no area yet: that is answered in the home's shape too.
     */
    private Object ads(ShopServer.Request r) {
        String location = r.str("location");
        String areaId = r.str("areaId");
        boolean home = location.isEmpty() || HOME_LOCATIONS.contains(location);
        JsonArray found = new JsonArray();
        List<JsonObject> products = new ArrayList<>();
        for (int i = 0; i < ads.size(); i++) {
            JsonObject ad = ads.get(i);
            if (!ad.get("location").getAsString().equals(location)
                    || ad.has("area") && (areaId.isEmpty() || !shop.areas.within(areaId, ad.get("area").getAsString()))) {
                continue;
            }
            String alt = ad.get("alt").getAsString();
            String image = picture("ad-" + i, ad.get("color").getAsString());
            // an ad without a text is a picture only: it links nowhere
            String link = ad.has("text") ? page("ad-" + i, alt, ad.get("text").getAsString()) : "";
            JsonObject row = new JsonObject();
            if (home) {
                row.addProperty("adtype", ad.get("adtype").getAsInt());
                row.addProperty("image", image);
                row.addProperty("alt", alt);
                if (ad.has("tag")) {
                    products.addAll(tagged(ad.get("tag").getAsString()));
                }
            } else {
                row.addProperty("imgUrl", image);
            }
            row.addProperty("link", link);
            found.add(row);
        }
        if (!home) {
            return found;
        }
        JsonObject block = new JsonObject();
        block.add("ads", found);
        JsonArray rows = new JsonArray();
        products.forEach(g -> rows.add(row(g)));
        block.add("products", rows);
        block.add("packages", groups(products, 0));
        return block;
    }

    /** pageIndex (from 1): the goods that the user's member shop sells, PAGE_SIZE a page. */
    private Object shopItems(ShopServer.Request r) throws ShopServer.Failure {
        String shopId = memberShop(r.user());
        return Collections.singletonMap("items", page(where(g -> g.getAsJsonArray("shops").toString().contains("\"" + shopId + "\"")), r));
    }

    /**
     * The goods sold by the shops in an area (areaId, else the user's own area), PAGE_SIZE after the
     * lastIndex-th, grouped by their first-level category; each carries its place as templateIndex.
     */
    private Object areaGroups(ShopServer.Request r) throws ShopServer.Failure {
        String areaId = r.str("areaId");
        if (areaId.isEmpty()) {
            JsonArray own = shop.accounts.byId(r.user()).getAsJsonObject("permission").getAsJsonArray("areaIds");
            areaId = own == null || own.size() == 0 ? "" : own.get(0).getAsString();
        }
        String area = areaId;
        List<JsonObject> sold = where(g -> {
            for (JsonElement s : g.getAsJsonArray("shops")) {
                if (!area.isEmpty() && shop.areas.within(shops.get(s.getAsString()).get("areaId").getAsString(), area)) {
                    return true;
                }
            }
            return false;
        });
        int last = Math.max(0, r.num("lastIndex", 0));
        List<JsonObject> next = sold.subList(Math.min(last, sold.size()), Math.min(last + PAGE_SIZE, sold.size()));
        return Collections.singletonMap("groups", groups(next, last));
    }

    /** Goods grouped by first-level category, in order; each gets its place, counted on from firstIndex. */
    private JsonArray groups(List<JsonObject> list, int firstIndex) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        int index = firstIndex;
        for (JsonObject g : list) {
            String top = g.get("categoryId").getAsString();
            while (parents.containsKey(top)) {
                top = parents.get(top);
            }
            JsonObject group = groups.get(top);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("catogeryId", top);
                group.addProperty("catogeryName", categories.get(top).get("name").getAsString());
                group.add("goods", new JsonArray());
                groups.put(top, group);
            }
            JsonObject row = row(g);
            row.addProperty("templateIndex", ++index);
            group.getAsJsonArray("goods").add(row);
        }
        JsonArray answer = new JsonArray();
        groups.values().forEach(answer::add);
        return answer;
    }

    /** shopId: one of the user's member shops becomes the one the home shows. */
    private Object switchMemberShop(ShopServer.Request r) throws ShopServer.Failure {
        JsonObject user = shop.accounts.byId(r.user());
        JsonObject members = user.getAsJsonObject("permission").getAsJsonObject("memberShipsMap");
        String shopId = r.str("shopId");
        if (members == null || !members.has(shopId)) {
            throw new ShopServer.Failure(400, "您不是该店的会员");
        }
        user.addProperty("memberShopId", shopId);
        r.say("切换成功");
        return "";
    }

    /** areaId: the area the user picked becomes their area (the first of areaIds); answers the permission. */
    private JsonArray children(String categoryId) throws ShopServer.Failure {
        JsonObject c = categories.get(categoryId);
        if (c == null) {
            throw new ShopServer.Failure(404, "分类不存在");
        }
        return c.has("children") ? c.getAsJsonArray("children") : new JsonArray();
    }

    /** One level of categories as the pickers read it: id and name. */
    private static JsonArray rows(JsonArray level) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : level) {
            JsonObject row = new JsonObject();
            row.add("id", e.getAsJsonObject().get("id"));
            row.add("name", e.getAsJsonObject().get("name"));
            rows.add(row);
        }
        return rows;
    }

    /** pid: a first-level category; each of its children with theirs (cate, subcate), with pictures. */
    private Object categoryGroups(ShopServer.Request r) throws ShopServer.Failure {
        String color = categories.containsKey(r.str("pid")) ? categories.get(r.str("pid")).get("color").getAsString() : "";
        JsonArray groups = new JsonArray();
        int header = 0;
        for (JsonElement e : children(r.str("pid"))) {
            header++;
            JsonObject group = new JsonObject();
            group.add("cate", child(e.getAsJsonObject(), header, color));
            JsonArray sub = new JsonArray();
            for (JsonElement c : children(e.getAsJsonObject().get("id").getAsString())) {
                sub.add(child(c.getAsJsonObject(), header, color));
            }
            group.add("subcate", sub);
            groups.add(group);
        }
        return groups;
    }

    private JsonObject child(JsonObject c, int header, String color) {
        JsonObject row = new JsonObject();
        row.add("id", c.get("id"));
        row.add("name", c.get("name"));
        row.addProperty("logoImg", picture("category-" + c.get("id").getAsString(), color));
        row.addProperty("parentCodeValue", header);
        return row;
    }

    /** Whether the category is the given one or lies below it (for the other parts too). */
    boolean inCategory(String categoryId, String outerId) {
        for (String c = categoryId; c != null; c = parents.get(c)) {
            if (c.equals(outerId)) {
                return true;
            }
        }
        return false;
    }

    /** Goods whose title, subtitle, brand or categories hold the keywords, in the category (any level). */
    private List<JsonObject> found(ShopServer.Request r) {
        String key = r.str("keywords").trim();
        String categoryId = r.str("categoryId");
        return where(g -> {
            StringBuilder text = new StringBuilder(g.get("title").getAsString()).append(g.get("subTitle").getAsString())
                    .append(brands.get(g.get("brandId").getAsString()).get("name").getAsString());
            for (String c = g.get("categoryId").getAsString(); c != null; c = parents.get(c)) {
                text.append(categories.get(c).get("name").getAsString());
            }
            return text.indexOf(key) >= 0 && (categoryId.isEmpty() || inCategory(g.get("categoryId").getAsString(), categoryId));
        });
    }

    /** keywords, categoryId, brandId ("" = all), pageIndex from 1, pageSize. */
    private Object search(ShopServer.Request r) {
        String brandId = r.str("brandId");
        List<JsonObject> list = found(r);
        list.removeIf(g -> !brandId.isEmpty() && !brandId.equals(g.get("brandId").getAsString()));
        return Collections.singletonMap("list", page(list, r));
    }

    /** The brands of the goods that keywords and categoryId find. */
    private Object searchBrands(ShopServer.Request r) {
        List<JsonObject> found = found(r);
        JsonArray answer = new JsonArray();
        for (JsonObject b : brands.values()) {
            if (found.stream().anyMatch(g -> g.get("brandId").getAsString().equals(b.get("id").getAsString()))) {
                answer.add(b);
            }
        }
        return answer;
    }

    private List<String> history(String userId) {
        return history.computeIfAbsent(userId, u -> new ArrayList<>());
    }

    private static List<Map<String, String>> keys(List<String> history) {
        List<Map<String, String>> rows = new ArrayList<>();
        history.forEach(k -> rows.add(Collections.singletonMap("searchKey", k)));
        return rows;
    }

    /** searchKey goes first in the user's history (once), which keeps the last 10. */
    private Object saveSearchKey(ShopServer.Request r) throws ShopServer.Failure {
        List<String> keys = history(r.user());
        String key = r.str("searchKey").trim();
        if (key.isEmpty()) {
            throw new ShopServer.Failure(400, "请输入搜索内容");
        }
        keys.remove(key);
        keys.add(0, key);
        while (keys.size() > 10) {
            keys.remove(10);
        }
        return "";
    }

    private Object clearHistory(ShopServer.Request r) throws ShopServer.Failure {
        history(r.user()).clear();
        r.say("搜索历史已清空");
        return "";
    }

    /** goodsSpecId: the goods with this spec chosen (its price), its specs to choose from, pictures and pages. */
    private Object detail(ShopServer.Request r) throws ShopServer.Failure {
        JsonObject spec = specs.get(r.str("goodsSpecId"));
        if (spec == null) {
            throw new ShopServer.Failure(404, "商品不存在");
        }
        JsonObject g = goods.get(spec.get("goodsId").getAsString());
        JsonObject template = templates.get(g.get("templateId").getAsString());
        String id = g.get("goodsId").getAsString();
        String unit = spec.get("unit").getAsString();
        JsonObject d = new JsonObject();
        d.addProperty("goodsId", id);
        d.addProperty("goodsSpecId", spec.get("specId").getAsString());
        d.add("templateId", template.get("templateId"));
        d.add("factoryId", template.get("factoryId"));
        d.add("title", g.get("title"));
        d.add("subTitle", g.get("subTitle"));
        JsonObject photos = new JsonObject();
        photos.addProperty("1", picture("goods-" + id, g.get("color").getAsString()));
        photos.addProperty("2", picture("goods-" + id + "-2", lighter(g.get("color").getAsString())));
        d.add("photoList", photos);
        JsonArray all = g.getAsJsonArray("specs");
        if (all.size() > 1) {
            JsonArray names = new JsonArray();
            JsonObject descs = new JsonObject();
            for (JsonElement s : all) {
                JsonObject one = new JsonObject();
                one.add("规格", s.getAsJsonObject().get("name"));
                names.add(s.getAsJsonObject().get("name"));
                descs.add(s.getAsJsonObject().get("specId").getAsString(), one);
            }
            JsonObject types = new JsonObject();
            types.add("规格", names);
            d.add("specTypeMap", types);
            d.add("specDescMap", descs);
        }
        d.add("shipAddress", template.get("shipAddress"));
        d.add("deliveryTime", template.get("deliveryTime"));
        String shopId = r.token != null && shop.sessions.containsKey(r.token) ? memberShop(r.user()) : "";
        if (!g.getAsJsonArray("shops").toString().contains("\"" + shopId + "\"")) {
            shopId = g.getAsJsonArray("shops").get(0).getAsString();
        }
        d.add("shopName", shops.get(shopId).get("shopName"));
        d.addProperty("mixBuy", String.valueOf(template.get("mixBuy").getAsBoolean()));
        d.add("moq", template.get("moq"));
        d.add("ioq", template.get("ioq"));
        d.addProperty("moqDesc", template.get("moq").getAsString() + unit);
        d.addProperty("ioqDesc", template.get("ioq").getAsString() + unit);
        d.add("goodsPrice", spec.get("price"));
        d.addProperty("saleNumber", g.get("saleNumber").getAsString());
        d.addProperty("number", spec.get("stock").getAsString());
        d.addProperty("salesService", "<p>售后服务</p><p>" + shops.get(shopId).get("shopName").getAsString() + "负责售后，质量问题7天包退换。</p>");
        d.addProperty("detailsMobile", "<p>" + g.get("subTitle").getAsString() + "</p><img src=\"" + photos.get("1").getAsString() + "\"/>");
        d.addProperty("specParams", "<p>规格：" + spec.get("name").getAsString() + "</p><p>库存：" + spec.get("stock").getAsString() + unit + "</p>");
        return d;
    }

    /** The colour halfway to white. */
    private static String lighter(String color) {
        int rgb = Integer.parseInt(color, 16);
        int r = ((rgb >> 16) + 255) / 2;
        int g = (((rgb >> 8) & 0xff) + 255) / 2;
        int b = ((rgb & 0xff) + 255) / 2;
        return String.format("%02X%02X%02X", r, g, b);
    }

    /** specId: what sharing a goods hands on: its title, subtitle, page and picture; shopId: a shop's (ShopkeeperCalls). */
    private Object share(ShopServer.Request r) throws ShopServer.Failure {
        if (!r.str("shopId").isEmpty()) {
            return shop.keepers.shareShop(r.str("shopId"));
        }
        JsonObject spec = specs.get(r.str("specId"));
        if (spec == null) {
            throw new ShopServer.Failure(404, "商品不存在");
        }
        JsonObject g = goods.get(spec.get("goodsId").getAsString());
        String id = g.get("goodsId").getAsString();
        Map<String, String> share = new LinkedHashMap<>();
        share.put("title", g.get("title").getAsString());
        share.put("content", g.get("subTitle").getAsString());
        share.put("link", page("goods-" + id, g.get("title").getAsString(), g.get("subTitle").getAsString()));
        share.put("imgUrl", picture("goods-" + id, g.get("color").getAsString()));
        share.put("imgLink", "");
        return share;
    }

    /**
     * templateId, goodsFactoryId: the template's goods, newest first, MIX_PAGE_SIZE older than the
     * lastDate cursor (none: from the newest), with the template's order quantities.
     */
    private Object mixBuy(ShopServer.Request r) throws ShopServer.Failure {
        JsonObject template = templates.get(r.str("templateId"));
        if (template == null || !template.get("factoryId").getAsString().equals(r.str("goodsFactoryId"))) {
            throw new ShopServer.Failure(404, "搭配模板不存在");
        }
        String lastDate = r.str("lastDate");
        List<JsonObject> list = where(g -> g.get("templateId").getAsString().equals(r.str("templateId"))
                && (lastDate.isEmpty() || g.get("createdDate").getAsString().compareTo(lastDate) < 0));
        Collections.reverse(list);
        JsonArray rows = new JsonArray();
        for (JsonObject g : list.subList(0, Math.min(MIX_PAGE_SIZE, list.size()))) {
            JsonObject row = row(g);
            row.add("subTitle", g.get("subTitle"));
            row.add("createdDate", g.get("createdDate"));
            rows.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("moq", template.get("moq"));
        answer.add("ioq", template.get("ioq"));
        answer.add("goods", rows);
        return answer;
    }
}
