/*
 * Part of the shop's stand-in server (ShopServer): the users' messages and the push binding. A
 * user's messages (the seed's "messages": userid, id, messageid, title, summary, content, link,
 * createTime, readed) newest first, a page at a time; one message's detail; the read report; and
 * the push client id that each user's device binds.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbelix.agricul.api.ApiEndpoints;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class MessageCalls {

    static final int PAGE_SIZE = 10;
    /** every message, oldest first */
    private final List<JsonObject> messages = new ArrayList<>();
    /** user id -> the push client id of the user's device */
    final Map<String, String> clients = new HashMap<>();

    MessageCalls(ShopServer shop) {
        for (JsonElement m : shop.seed().getAsJsonArray("messages")) {
            messages.add(m.getAsJsonObject().deepCopy());
        }
        shop.on(ApiEndpoints.messageListPath, this::list)
                .on(ApiEndpoints.messageDetailPath, this::detail)
                .on(ApiEndpoints.reportMessageReadPath, this::read)
                .on(ApiEndpoints.messageBindPath, this::bind);
    }

    /** The caller's messages, newest first, with the list's short time. */
    private List<JsonObject> mine(ShopServer.Request r) throws ShopServer.Failure {
        String user = r.user();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : messages) {
            if (m.get("userid").getAsString().equals(user)) {
                m.addProperty("createTimeFmt", m.get("createTime").getAsString().substring(5, 16));
                mine.add(m);
            }
        }
        Collections.reverse(mine);
        return mine;
    }

    /** pageIndex counts from 0. */
    private Object list(ShopServer.Request r) throws ShopServer.Failure {
        List<JsonObject> mine = mine(r);
        int from = Math.min(mine.size(), Math.max(0, r.num("pageIndex", 0)) * PAGE_SIZE);
        return Collections.singletonMap("list", mine.subList(from, Math.min(mine.size(), from + PAGE_SIZE)));
    }

    private JsonObject find(ShopServer.Request r, String key, String value) throws ShopServer.Failure {
        for (JsonObject m : mine(r)) {
            if (m.get(key).getAsString().equals(value)) {
                return m;
            }
        }
        throw new ShopServer.Failure(404, "消息不存在");
    }

    /** messageMemberDetailId: the id of the caller's message. */
    private Object detail(ShopServer.Request r) throws ShopServer.Failure {
        return find(r, "id", r.str("messageMemberDetailId"));
    }

    /** status "1": the message (msgId) was read; any other status reports that it came. */
    private Object read(ShopServer.Request r) throws ShopServer.Failure {
        JsonObject m = find(r, "messageid", r.str("msgId"));
        if ("1".equals(r.str("status"))) {
            m.addProperty("readed", 1);
        }
        return "";
    }

    /** Binds the push client id of the caller's device, so that pushes for the caller reach it. */
    private Object bind(ShopServer.Request r) throws ShopServer.Failure {
        String user = r.user();
        if (r.str("clientId").isEmpty()) {
            throw new ShopServer.Failure(400, "缺少推送标识");
        }
        clients.put(user, r.str("clientId"));
        return "";
    }
}
