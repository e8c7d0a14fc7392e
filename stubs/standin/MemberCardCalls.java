/*
 * Part of the shop's stand-in server (ShopServer): the users' member cards at shops (the seed's
 * "memberCards": aid, userid, shopName, balance, and the card's flows and recharges, oldest
 * first). The card list, a card's flows and recharge records (paged, newest first), and the
 * recharge: it is kept as waiting for payment (待支付) under the pay code it answers, which it
 * enters with PayCalls; the card's balance grows only once that is paid.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbelix.agricul.api.ApiEndpoints;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

class MemberCardCalls {

    /** aid -> card */
    private final Map<String, JsonObject> cards = new LinkedHashMap<>();
    private final ShopServer shop;
    private int nextPayCode = 10001;

    MemberCardCalls(ShopServer shop) {
        this.shop = shop;
        for (JsonElement e : shop.seed().getAsJsonArray("memberCards")) {
            JsonObject card = e.getAsJsonObject().deepCopy();
            cards.put(card.get("aid").getAsString(), card);
        }
        shop.on(ApiEndpoints.myYstMembersPath, this::list)
                .on(ApiEndpoints.ystMemberFlowPath, r -> WalletCalls.page(own(r).getAsJsonArray("flows"), r))
                .on(ApiEndpoints.ystMemberRechargeRecordsPath, r -> WalletCalls.page(own(r).getAsJsonArray("recharges"), r))
                .on(ApiEndpoints.memberRechargePath, this::recharge);
    }

    /** The user's card at the shop of that id (the cards name their shop), or null (for the other parts). */
    JsonObject cardAt(String userId, String shopId) {
        for (JsonElement s : shop.seed().getAsJsonArray("shops")) {
            if (s.getAsJsonObject().get("shopId").getAsString().equals(shopId)) {
                for (JsonObject card : cards.values()) {
                    if (card.get("userid").getAsString().equals(userId) && card.get("shopName").equals(s.getAsJsonObject().get("shopName"))) {
                        return card;
                    }
                }
            }
        }
        return null;
    }

    /** The caller's card named by aid; another's or none is refused. */
    private JsonObject own(ShopServer.Request r) throws ShopServer.Failure {
        String user = r.user();
        JsonObject card = cards.get(r.str("aid"));
        if (card == null || !user.equals(card.get("userid").getAsString())) {
            throw new ShopServer.Failure(404, "会员卡不存在");
        }
        return card;
    }

    private Object list(ShopServer.Request r) throws ShopServer.Failure {
        String user = r.user();
        JsonArray list = new JsonArray();
        for (JsonObject card : cards.values()) {
            if (user.equals(card.get("userid").getAsString())) {
                JsonObject item = new JsonObject();
                item.add("aid", card.get("aid"));
                item.add("shopName", card.get("shopName"));
                item.add("balance", card.get("balance"));
                list.add(item);
            }
        }
        return list;
    }

    /** aid, chargeAmount (yuan, above 0): a recharge waiting for payment; answers its pay code. */
    private Object recharge(ShopServer.Request r) throws ShopServer.Failure {
        JsonObject card = own(r);
        BigDecimal amount = WalletCalls.money(r.str("chargeAmount"), "请输入正确的充值金额");
        String payCode = "MC" + nextPayCode++;
        JsonObject recharge = new JsonObject();
        recharge.addProperty("amount", amount.toPlainString());
        recharge.addProperty("statusDesc", "待支付");
        recharge.addProperty("submit_date", OrderCalls.now());
        recharge.addProperty("process_date", "");
        recharge.addProperty("payCode", payCode);
        card.getAsJsonArray("recharges").add(recharge);
        shop.payments.bill(payCode, r.user(), amount.toPlainString(), "会员卡充值 " + card.get("shopName").getAsString(), () -> {
            String now = OrderCalls.now();
            BigDecimal balance = new BigDecimal(card.get("balance").getAsString()).add(amount).setScale(2, BigDecimal.ROUND_HALF_UP);
            card.addProperty("balance", balance.toPlainString());
            JsonObject flow = new JsonObject();
            flow.addProperty("flowType", "充值");
            flow.addProperty("amount", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            flow.addProperty("accountBalance", balance.toPlainString());
            flow.addProperty("notes", "会员卡充值");
            flow.addProperty("createdDate", now);
            card.getAsJsonArray("flows").add(flow);
            recharge.addProperty("statusDesc", "充值成功");
            recharge.addProperty("process_date", now);
        });
        return Collections.singletonMap("payCode", payCode);
    }
}
