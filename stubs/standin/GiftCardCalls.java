/*
 * Part of the shop's stand-in server (ShopServer): gift cards (礼券; the seed's "giftCards": code,
 * userid (empty until activated), amount, balance, validUntil) and their records (the seed's
 * "giftCardLogs"). A user's gift-card balance is the sum of the balances of their cards still
 * valid today; activating a card by its code makes it the caller's; the user's cards with their
 * validity are paged, the last activated first. An order pays part of its amount from the
 * balance through spend(..).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbelix.agricul.api.ApiEndpoints;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class GiftCardCalls {

    /** code -> card, in the order they were activated */
    private final Map<String, JsonObject> cards = new LinkedHashMap<>();
    /** every record, oldest first */
    private final List<JsonObject> logs = new ArrayList<>();

    GiftCardCalls(ShopServer shop) {
        for (JsonElement e : shop.seed().getAsJsonArray("giftCards")) {
            JsonObject card = e.getAsJsonObject().deepCopy();
            cards.put(card.get("code").getAsString(), card);
        }
        for (JsonElement e : shop.seed().getAsJsonArray("giftCardLogs")) {
            logs.add(e.getAsJsonObject().deepCopy());
        }
        shop.on(ApiEndpoints.giftCardBalancePath, r -> Collections.singletonMap("balance", balance(r.user()).toPlainString()))
                .on(ApiEndpoints.activateGiftCardPath, this::activate)
                .on(ApiEndpoints.myGiftCardLogsPath, this::records)
                .on(ApiEndpoints.myGiftCardsPath, this::validity);
    }

    private static boolean valid(JsonObject card) {
        return !LocalDate.parse(card.get("validUntil").getAsString()).isBefore(LocalDate.now());
    }

    /** The user's gift-card balance: the balances of their cards still valid today. */
    BigDecimal balance(String userId) {
        BigDecimal sum = new BigDecimal("0.00");
        for (JsonObject card : cards.values()) {
            if (userId.equals(card.get("userid").getAsString()) && valid(card)) {
                sum = sum.add(new BigDecimal(card.get("balance").getAsString()));
            }
        }
        return sum;
    }

    /**
     * Pays an amount (not above the balance) from the user's valid cards, the soonest to expire
     * first, and records it ("消费", the remark saying what it paid for).
     */
    void spend(String userId, BigDecimal amount, String remark) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject card : cards.values()) {
            if (userId.equals(card.get("userid").getAsString()) && valid(card)) {
                mine.add(card);
            }
        }
        mine.sort((a, b) -> a.get("validUntil").getAsString().compareTo(b.get("validUntil").getAsString()));
        BigDecimal left = amount;
        for (JsonObject card : mine) {
            BigDecimal taken = left.min(new BigDecimal(card.get("balance").getAsString()));
            card.addProperty("balance", new BigDecimal(card.get("balance").getAsString()).subtract(taken).toPlainString());
            left = left.subtract(taken);
        }
        JsonObject log = new JsonObject();
        log.addProperty("userid", userId);
        log.addProperty("useType", "消费");
        log.addProperty("createTime", OrderCalls.now());
        log.addProperty("remark", remark);
        log.addProperty("balance", balance(userId).toPlainString());
        log.addProperty("amount", amount.negate().toPlainString());
        logs.add(log);
    }

    /** code: an unused card still valid becomes the caller's. */
    private Object activate(ShopServer.Request r) throws ShopServer.Failure {
        String user = r.user();
        JsonObject card = cards.get(r.str("code"));
        if (card == null) {
            throw new ShopServer.Failure(404, "礼券激活码不存在");
        }
        if (!card.get("userid").getAsString().isEmpty()) {
            throw new ShopServer.Failure(400, "该礼券已被激活");
        }
        if (!valid(card)) {
            throw new ShopServer.Failure(400, "该礼券已过期");
        }
        card.addProperty("userid", user);
        cards.remove(card.get("code").getAsString());
        cards.put(card.get("code").getAsString(), card);
        JsonObject log = new JsonObject();
        log.addProperty("userid", user);
        log.addProperty("useType", "激活");
        log.addProperty("createTime", OrderCalls.now());
        log.addProperty("remark", "激活礼券" + card.get("code").getAsString());
        log.addProperty("balance", balance(user).toPlainString());
        log.add("amount", card.get("amount"));
        logs.add(log);
        r.say("激活成功");
        return "";
    }

    /** The caller's records, newest first. */
    private Object records(ShopServer.Request r) throws ShopServer.Failure {
        String user = r.user();
        List<JsonObject> list = new ArrayList<>();
        for (int i = logs.size() - 1; i >= 0; i--) {
            if (user.equals(logs.get(i).get("userid").getAsString())) {
                list.add(logs.get(i));
            }
        }
        return list;
    }

    /** pageIndex (from 1), pageSize: the caller's cards as lines of text, the last activated first; total: all of them. */
    private Object validity(ShopServer.Request r) throws ShopServer.Failure {
        String user = r.user();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject card : cards.values()) {
            if (user.equals(card.get("userid").getAsString())) {
                mine.add(0, card);
            }
        }
        List<String> lines = new ArrayList<>();
        for (JsonObject card : r.page(mine, 100)) {
            lines.add("礼券" + card.get("code").getAsString() + " 余额" + card.get("balance").getAsString() + "元 "
                    + (valid(card) ? "有效期至" + card.get("validUntil").getAsString() : "已过期"));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", mine.size());
        data.put("list", lines);
        return data;
    }
}
