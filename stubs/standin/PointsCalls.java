/*
 * Part of the shop's stand-in server (ShopServer): the users' points. A user's balance is the sum
 * of their changes (the seed's "points": userid, points, title, createdDate); other parts earn and
 * spend points through earn(..) and spend(..).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbelix.agricul.api.ApiEndpoints;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class PointsCalls {

    /** every change, oldest first */
    private final List<JsonObject> changes = new ArrayList<>();

    PointsCalls(ShopServer shop) {
        for (JsonElement e : shop.seed().getAsJsonArray("points")) {
            changes.add(e.getAsJsonObject().deepCopy());
        }
        shop.on(ApiEndpoints.pointsBalancePath, r -> Collections.singletonMap("balance", String.valueOf(balance(r.user()))))
                .on(ApiEndpoints.pointsFlowPath, this::flow);
    }

    int balance(String userId) {
        int sum = 0;
        for (JsonObject c : changes) {
            if (c.get("userid").getAsString().equals(userId)) {
                sum += c.get("points").getAsInt();
            }
        }
        return sum;
    }

    void earn(String userId, int points, String title) {
        JsonObject change = new JsonObject();
        change.addProperty("userid", userId);
        change.addProperty("points", points);
        change.addProperty("title", title);
        String now = OrderCalls.now();
        String last = changes.isEmpty() ? "" : changes.get(changes.size() - 1).get("createdDate").getAsString();
        // the dates are the list's cursor: a change made in the same second as the last one comes a second later
        if (now.compareTo(last) <= 0) {
            now = LocalDateTime.parse(last, OrderCalls.TIME).plusSeconds(1).format(OrderCalls.TIME);
        }
        change.addProperty("createdDate", now);
        changes.add(change);
    }

    /** Takes points off the user's balance; refused when the balance is too low. */
    void spend(String userId, int points, String title) throws ShopServer.Failure {
        if (balance(userId) < points) {
            throw new ShopServer.Failure(400, "积分不足");
        }
        earn(userId, -points, title);
    }

    /** The caller's changes, newest first, pageSize at a time, before the lastDate cursor (none: from the newest). */
    private Object flow(ShopServer.Request r) throws ShopServer.Failure {
        String user = r.user();
        String lastDate = r.str("lastDate");
        int size = r.num("pageSize", 10);
        List<JsonObject> page = new ArrayList<>();
        for (int i = changes.size() - 1; i >= 0 && page.size() < size; i--) {
            JsonObject c = changes.get(i);
            if (c.get("userid").getAsString().equals(user) && (lastDate.isEmpty() || c.get("createdDate").getAsString().compareTo(lastDate) < 0)) {
                page.add(c);
            }
        }
        return page;
    }
}
