/*
 * Part of the shop's stand-in server (ShopServer): paying what a pay code names. Each part that
 * hands out a pay code (an order, a recharge) enters it here with bill(..). The payment screen
 * asks for the bill's amount and ways to pay (pay/paymethod.do: the gateway's, and for an order
 * the member balance of the buyer's card at the order's shop, where there is one), then for a trade to pay it with
 * (pay/startAppYijifuJHPay.do, pay/startAppYijifuJHPayForMemberCharge.do): the trade is made on
 * the payment gateway (GatewayServer, at the url of the SDK's release setting), which posts to
 * pay/notify.do when a trade of it is paid; the bill is then paid and its part told. The gateway's
 * stand-in takes no payment, so a bill stays unpaid unless a test makes the gateway answer paid.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velbelix.agricul.api.ApiEndpoints;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

class PayCalls {

    /** The SDK's gateway setting, relative to the project directory: its url is the gateway's. */
    static final String GATEWAY_SETTING = "src/main/assets/openapi_env_release.properties";
    /** The path the gateway posts a paid trade to. */
    static final String NOTIFY_PATH = "pay/notify.do";
    /** The pay way that the payment screen offers its gateway channels for (bank card, 易极付, WeChat). */
    private static final int GATEWAY_WAY = 5;
    /** The pay way of a member card's balance, which the payment screen shows. */
    private static final int MEMBER_WAY = 3;

    /** What a pay code pays for, and who is told when it is paid. */
    static final class Bill {
        String user;
        /** The shop of the order it pays (null: not an order). */
        String shopId;
        BigDecimal amount;
        String title;
        Runnable onPaid;
        boolean paid;
    }

    private final ShopServer shop;
    /** pay code -> bill */
    private final Map<String, Bill> bills = new LinkedHashMap<>();
    /** trade number -> pay code */
    private final Map<String, String> trades = new LinkedHashMap<>();

    PayCalls(ShopServer shop) {
        this.shop = shop;
        shop.on(ApiEndpoints.payMethodPath, this::payWays)
                .on(ApiEndpoints.startYijifuPayPath, this::startTrade)
                .on(ApiEndpoints.startYijifuMemberChargePayPath, this::startTrade)
                .on(NOTIFY_PATH, this::notified);
    }

    /** Enters a pay code: the user who pays it, the amount (yuan), what it pays for, and what to run once it is paid. */
    Bill bill(String payCode, String user, String amount, String title, Runnable onPaid) {
        Bill bill = new Bill();
        bill.user = user;
        bill.amount = new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP);
        bill.title = title;
        bill.onPaid = onPaid;
        bills.put(payCode, bill);
        return bill;
    }

    private Bill own(ShopServer.Request r) throws ShopServer.Failure {
        Bill bill = bills.get(r.str("payCode"));
        if (bill == null || !r.user().equals(bill.user)) {
            throw new ShopServer.Failure(404, "支付单不存在");
        }
        if (bill.paid) {
            throw new ShopServer.Failure(400, "该单已支付");
        }
        return bill;
    }

    /** payCode: the amount to pay and the ways to pay it. */
    private Object payWays(ShopServer.Request r) throws ShopServer.Failure {
        Bill bill = own(r);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("payAmount", bill.amount.toPlainString());
        List<Map<String, Object>> ways = new ArrayList<>();
        JsonObject card = bill.shopId == null ? null : shop.memberCards.cardAt(bill.user, bill.shopId);
        if (card != null) {
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("type", MEMBER_WAY);
            member.put("balance", card.get("balance").getAsString());
            ways.add(member);
        }
        ways.add(Collections.singletonMap("type", GATEWAY_WAY));
        data.put("payMethods", ways);
        return data;
    }

    /** payCode, payMethod: a new trade for the bill on the gateway; answers the payer and the trade number. */
    private Object startTrade(ShopServer.Request r) throws ShopServer.Failure {
        Bill bill = own(r);
        String tradeNo = "T" + (10001 + trades.size());
        Map<String, String> trade = new LinkedHashMap<>();
        trade.put("service", "mpayTradeCreate");
        trade.put("tradeNo", tradeNo);
        trade.put("tradeName", bill.title);
        trade.put("tradeAmount", bill.amount.toPlainString());
        trade.put("sellerName", "农资商城");
        trade.put("notifyUrl", shop.baseUrl() + ApiEndpoints.getApiPrefix() + NOTIFY_PATH);
        JsonObject answer = post(trade);
        if (!answer.get("success").getAsBoolean()) {
            throw new ShopServer.Failure(500, answer.get("resultMessage").getAsString());
        }
        trades.put(tradeNo, r.str("payCode"));
        Map<String, String> data = new LinkedHashMap<>();
        data.put("userId", bill.user);
        data.put("tradeNo", tradeNo);
        return data;
    }

    /** The gateway's word that a trade is paid (tradeNo, tradeStatus "success"). */
    private Object notified(ShopServer.Request r) {
        Bill bill = bills.get(trades.get(r.str("tradeNo")));
        if (bill != null && !bill.paid && "success".equals(r.str("tradeStatus"))) {
            bill.paid = true;
            if (bill.onPaid != null) {
                bill.onPaid.run();
            }
        }
        return "";
    }

    /** Posts the fields to the gateway as a form; its JSON answer, or a failure when it can't be reached. */
    private static JsonObject post(Map<String, String> fields) throws ShopServer.Failure {
        try {
            Properties setting = new Properties();
            try (InputStream in = new FileInputStream(GATEWAY_SETTING)) {
                setting.load(in);
            }
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> f : fields.entrySet()) {
                form.append(form.length() == 0 ? "" : "&").append(f.getKey()).append('=').append(URLEncoder.encode(f.getValue(), "UTF-8"));
            }
            HttpURLConnection http = (HttpURLConnection) new URL(setting.getProperty("url")).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream()) {
                return JsonParser.parseString(new String(ShopServer.readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new ShopServer.Failure(503, "支付网关暂时无法连接");
        }
    }
}
