/*
 * Part of the shop's stand-in server (ShopServer): the goods' comments, one store for all of
 * them. The seed's "comments" start it; every rating a buyer gives in their orders (OrderCalls'
 * appraise) adds one through add(..). It answers a goods' comment counts per tag (the rating
 * screen's tags 1-5 good, 6-10 bad) and its comments of one tag, newest first, page by page.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbelix.agricul.api.ApiEndpoints;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class CommentCalls {

    static final int PAGE_SIZE = 5;
    /** The counts' names, tag 1 to 10. */
    private static final List<String> TAGS = Arrays.asList("qualityGood", "priceGood", "logisticeGood", "serviceGood", "packGood",
            "qualityBad", "priceBad", "logisticeBad", "serviceBad", "packBad");

    private final ShopServer shop;
    /** every comment, newest first (id, goodsId, specId, phone, starnum, tags "1,3,", content, photos or imagesUrl, time) */
    private final List<JsonObject> comments = new ArrayList<>();

    CommentCalls(ShopServer shop) {
        this.shop = shop;
        for (JsonElement e : shop.seed().getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("id", "cm" + (comments.size() + 1));
            comments.add(0, c);
        }
        shop.on(ApiEndpoints.appraiseMarkPath, this::counts)
                .on(ApiEndpoints.listAppraisalPath, this::list);
    }

    /** A buyer's rating of a goods (stars 1-5, tags as "1,3,", photos as comma-separated file ids). */
    void add(String goodsId, String specId, String userId, int starnum, String tags, String content, String images) {
        JsonObject c = new JsonObject();
        c.addProperty("id", "cm" + (comments.size() + 1));
        c.addProperty("goodsId", goodsId);
        c.addProperty("specId", specId);
        c.add("phone", shop.accounts.byId(userId).get("phoneNumber"));
        c.addProperty("starnum", starnum);
        c.addProperty("tags", tags);
        c.addProperty("content", content);
        c.addProperty("imagesUrl", images);
        c.addProperty("time", OrderCalls.now());
        comments.add(0, c);
    }

    private static boolean tagged(JsonObject c, int tag) {
        return ("," + c.get("tags").getAsString()).contains("," + tag + ",");
    }

    private JsonObject goods(String goodsId) throws ShopServer.Failure {
        JsonObject g = shop.goods.goods(goodsId);
        if (g == null) {
            throw new ShopServer.Failure(404, "商品不存在");
        }
        return g;
    }

    /** goodsId: how many of its comments carry each tag, and how many there are. */
    private Object counts(ShopServer.Request r) throws ShopServer.Failure {
        goods(r.str("goodsId"));
        int[] counts = new int[TAGS.size()];
        int all = 0;
        for (JsonObject c : comments) {
            if (c.get("goodsId").getAsString().equals(r.str("goodsId"))) {
                all++;
                for (int tag = 1; tag <= TAGS.size(); tag++) {
                    counts[tag - 1] += tagged(c, tag) ? 1 : 0;
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("goodsId", r.str("goodsId"));
        for (int i = 0; i < TAGS.size(); i++) {
            answer.addProperty(TAGS.get(i), counts[i]);
        }
        answer.addProperty("allNum", all);
        return answer;
    }

    /**
     * goodsId, mark (a tag; 0 = all): PAGE_SIZE comments after the one whose id is lastValue (none:
     * from the newest). Past the last one the list answers that there are no more (the screen
     * keeps what it shows then).
     */
    private Object list(ShopServer.Request r) throws ShopServer.Failure {
        JsonObject g = goods(r.str("goodsId"));
        int mark = r.num("mark", 0);
        String after = r.str("lastValue");
        boolean started = after.isEmpty();
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject c : comments) {
            if (!c.get("goodsId").getAsString().equals(r.str("goodsId")) || mark != 0 && !tagged(c, mark)) {
                continue;
            }
            if (started && page.size() < PAGE_SIZE) {
                page.add(view(c, g));
            }
            started |= c.get("id").getAsString().equals(after);
        }
        if (!after.isEmpty() && page.isEmpty()) {
            throw new ShopServer.Failure(404, "没有更多评价了");
        }
        return Collections.singletonMap("list", page);
    }

    /** A comment as the screens show it: the rater's phone masked, the spec's name, photo URLs. */
    private JsonObject view(JsonObject c, JsonObject g) {
        JsonObject v = new JsonObject();
        v.add("id", c.get("id"));
        v.add("content", c.get("content"));
        v.add("starnumValue", c.get("starnum"));
        String phone = c.get("phone").getAsString();
        v.addProperty("createUserPhone", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        JsonObject spec = shop.goods.spec(c.get("specId").getAsString());
        v.addProperty("goodsSpecName", spec == null ? "" : spec.get("name").getAsString());
        v.add("createTime", c.get("time"));
        if (c.has("photos")) {
            List<String> urls = new ArrayList<>();
            int n = 0;
            for (JsonElement color : c.getAsJsonArray("photos")) {
                urls.add(shop.goods.picture("comment-" + c.get("id").getAsString() + "-" + ++n, color.getAsString()));
            }
            v.addProperty("imagesUrl", String.join(",", urls));
        } else {
            v.add("imagesUrl", c.get("imagesUrl"));
        }
        return v;
    }
}
