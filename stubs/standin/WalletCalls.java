/*
 * Part of the shop's stand-in server (ShopServer): the users' wallets (the seed's "wallets": id,
 * userid, code, walletType, balance, withdrawBalance, withdrawsLeft this month, payPassword, and
 * the wallet's cards, flows and withdrawals, oldest first). The wallet list, one wallet, its money
 * flow and withdraw records (paged, newest first), its bank cards (bind, set the default, delete
 * with the pay password), and the withdraw: its assessment (the withdrawals left this month), then
 * the application, which takes the amount off the balance and goes to the default card.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbelix.agricul.api.ApiEndpoints;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WalletCalls {

    /** wallet id -> wallet */
    private final Map<String, JsonObject> wallets = new LinkedHashMap<>();
    private int nextCard = 3001;

    WalletCalls(ShopServer shop) {
        for (JsonElement e : shop.seed().getAsJsonArray("wallets")) {
            JsonObject wallet = e.getAsJsonObject().deepCopy();
            wallets.put(wallet.get("id").getAsString(), wallet);
            nextCard += wallet.getAsJsonArray("cards").size();
        }
        shop.on(ApiEndpoints.myAccountsPath, this::list)
                .on(ApiEndpoints.accountPath, r -> account(own(r, r.str("aid"))))
                .on(ApiEndpoints.moneyFlowPath, r -> Collections.singletonMap("list", page(own(r, r.str("aid")).getAsJsonArray("flows"), r)))
                .on(ApiEndpoints.listWithdrawPath, r -> Collections.singletonMap("list", page(own(r, r.str("aid")).getAsJsonArray("withdrawals"), r)))
                .on(ApiEndpoints.bankCardsPath, r -> own(r, r.str("aid")).getAsJsonArray("cards"))
                .on(ApiEndpoints.bindCardPath, this::bind)
                .on(ApiEndpoints.setDefaultCardPath, this::setDefault)
                .on(ApiEndpoints.deleteCardPath, this::delete)
                .on(ApiEndpoints.assessWithdrawPath, r -> own(r, r.str("aid")).get("withdrawsLeft").getAsString())
                .on(ApiEndpoints.withdrawPath, this::withdraw);
    }

    /** The caller's wallet of that id; another's or none is refused. */
    private JsonObject own(ShopServer.Request r, String aid) throws ShopServer.Failure {
        String user = r.user();
        JsonObject wallet = wallets.get(aid);
        if (wallet == null || !user.equals(wallet.get("userid").getAsString())) {
            throw new ShopServer.Failure(404, "钱包不存在");
        }
        return wallet;
    }

    private static JsonObject account(JsonObject wallet) {
        JsonObject account = new JsonObject();
        for (String key : new String[]{"id", "code", "balance", "withdrawBalance"}) {
            account.add(key, wallet.get(key));
        }
        return account;
    }

    private Object list(ShopServer.Request r) throws ShopServer.Failure {
        String user = r.user();
        JsonArray list = new JsonArray();
        for (JsonObject wallet : wallets.values()) {
            if (user.equals(wallet.get("userid").getAsString())) {
                JsonObject item = new JsonObject();
                item.add("walletType", wallet.get("walletType"));
                item.add("account", account(wallet));
                list.add(item);
            }
        }
        return list;
    }

    /** Page pageIndex (from 1) of pageSize items, newest (last added) first. */
    static List<JsonElement> page(JsonArray items, ShopServer.Request r) {
        List<JsonElement> newestFirst = new ArrayList<>();
        items.forEach(e -> newestFirst.add(0, e));
        return r.page(newestFirst, 10);
    }

    /** A sum of money in yuan, refused with the message when it is not a number above 0. */
    static BigDecimal money(String text, String refusal) throws ShopServer.Failure {
        try {
            BigDecimal amount = new BigDecimal(text.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new ShopServer.Failure(400, refusal);
    }

    /** aid, bankNO, bankName, bankUserName, IDCardNO: the wallet's first card becomes its default. */
    private Object bind(ShopServer.Request r) throws ShopServer.Failure {
        JsonArray cards = own(r, r.str("aid")).getAsJsonArray("cards");
        String bankNo = r.str("bankNO").trim();
        if (bankNo.isEmpty() || r.str("bankName").trim().isEmpty() || r.str("bankUserName").trim().isEmpty() || r.str("IDCardNO").trim().isEmpty()) {
            throw new ShopServer.Failure(400, "请填写完整的银行卡信息");
        }
        for (JsonElement c : cards) {
            if (bankNo.equals(c.getAsJsonObject().get("bankNo").getAsString())) {
                throw new ShopServer.Failure(400, "该银行卡已绑定");
            }
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", "b" + nextCard++);
        card.addProperty("bankName", r.str("bankName").trim());
        card.addProperty("bankNo", bankNo);
        card.addProperty("bankUserName", r.str("bankUserName").trim());
        card.addProperty("defaultAccount", cards.size() == 0 ? "1" : "0");
        cards.add(card);
        r.say("绑定成功");
        return "";
    }

    /** aid, cid: that card becomes the wallet's default. */
    private Object setDefault(ShopServer.Request r) throws ShopServer.Failure {
        JsonArray cards = own(r, r.str("aid")).getAsJsonArray("cards");
        JsonObject chosen = null;
        for (JsonElement c : cards) {
            if (r.str("cid").equals(c.getAsJsonObject().get("id").getAsString())) {
                chosen = c.getAsJsonObject();
            }
        }
        if (chosen == null) {
            throw new ShopServer.Failure(404, "银行卡不存在");
        }
        for (JsonElement c : cards) {
            c.getAsJsonObject().addProperty("defaultAccount", c == chosen ? "1" : "0");
        }
        r.say("设置成功");
        return "";
    }

    /** cid, pwd: deletes the caller's card when pwd is its wallet's pay password. */
    private Object delete(ShopServer.Request r) throws ShopServer.Failure {
        String user = r.user();
        for (JsonObject wallet : wallets.values()) {
            JsonArray cards = wallet.getAsJsonArray("cards");
            for (int i = 0; i < cards.size(); i++) {
                JsonObject card = cards.get(i).getAsJsonObject();
                if (card.get("id").getAsString().equals(r.str("cid")) && user.equals(wallet.get("userid").getAsString())) {
                    checkPassword(wallet, r);
                    cards.remove(i);
                    if ("1".equals(card.get("defaultAccount").getAsString()) && cards.size() > 0) {
                        cards.get(0).getAsJsonObject().addProperty("defaultAccount", "1");
                    }
                    r.say("删除成功");
                    return "";
                }
            }
        }
        throw new ShopServer.Failure(404, "银行卡不存在");
    }

    private static void checkPassword(JsonObject wallet, ShopServer.Request r) throws ShopServer.Failure {
        if (!wallet.get("payPassword").getAsString().equals(r.str("pwd"))) {
            throw new ShopServer.Failure(400, "支付密码错误");
        }
    }

    /** aid, pwd, amount: takes the amount off the balance and the withdrawable balance, to the default card. */
    private Object withdraw(ShopServer.Request r) throws ShopServer.Failure {
        JsonObject wallet = own(r, r.str("aid"));
        checkPassword(wallet, r);
        if (wallet.get("withdrawsLeft").getAsInt() <= 0) {
            throw new ShopServer.Failure(400, "本月提现次数已用完");
        }
        BigDecimal amount = money(r.str("amount"), "请输入正确的提现金额");
        BigDecimal withdrawable = new BigDecimal(wallet.get("withdrawBalance").getAsString());
        if (amount.compareTo(withdrawable) > 0) {
            throw new ShopServer.Failure(400, "提现金额超过可提现余额");
        }
        JsonObject card = null;
        for (JsonElement c : wallet.getAsJsonArray("cards")) {
            if ("1".equals(c.getAsJsonObject().get("defaultAccount").getAsString())) {
                card = c.getAsJsonObject();
            }
        }
        if (card == null) {
            throw new ShopServer.Failure(400, "请先绑定银行卡");
        }
        BigDecimal balance = new BigDecimal(wallet.get("balance").getAsString()).subtract(amount);
        wallet.addProperty("balance", balance.toPlainString());
        wallet.addProperty("withdrawBalance", withdrawable.subtract(amount).toPlainString());
        wallet.addProperty("withdrawsLeft", wallet.get("withdrawsLeft").getAsInt() - 1);
        String now = OrderCalls.now();
        String bankNo = card.get("bankNo").getAsString();
        JsonObject flow = new JsonObject();
        flow.addProperty("flowType", "提现");
        flow.addProperty("amount", amount.negate().toPlainString());
        flow.addProperty("accountBalance", balance.toPlainString());
        flow.addProperty("notes", "提现到" + card.get("bankName").getAsString() + "(" + bankNo.substring(Math.max(0, bankNo.length() - 4)) + ")");
        flow.addProperty("createdDate", now);
        wallet.getAsJsonArray("flows").add(flow);
        JsonObject record = new JsonObject();
        record.add("submittername", card.get("bankUserName"));
        record.add("bank", card.get("bankName"));
        record.addProperty("bankAccount", bankNo);
        record.addProperty("amount", amount.toPlainString());
        record.addProperty("notes", "");
        record.addProperty("submittingDate", now);
        record.addProperty("processResult", "-1");
        wallet.getAsJsonArray("withdrawals").add(record);
        r.say("提现申请已提交");
        return "";
    }
}
