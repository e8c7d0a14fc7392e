/*
 * Plain billing stand-in for the payment gateway that the in-app payment SDK (com.dorrafen) calls.
 * It listens on this machine only (127.0.0.1) and answers each service the SDK sends (form POST,
 * field "service") in the SDK's envelope {"success":..,"resultCode":..,"resultMessage":..,fields}.
 * It keeps what was sent (bound cards, default card, micro-pay setting, pay password, device
 * reports) in memory. No money moves: every trade it reports is unpaid (WAIT_PAY), and every pay
 * or confirm call fails as unpaid (TRADE_UNPAID); no answer says paid or processing. Only a test,
 * through answer(...) in code among the tests, may give another answer. A merchant's server makes
 * its trades here (mpayTradeCreate: number, name, amount, the url to post to when it is paid); an
 * answer that says a trade is paid (tradeStatus "success", which only a test's answer gives) is
 * posted to that url as {"tradeNo":..,"tradeStatus":"success"}.
 * Run: java -cp target/classes standin.GatewayServer [port] (default 38517, the port that
 * src/main/assets/openapi_env_release.properties names).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GatewayServer {

    /** The port the release setting names. */
    public static final int DEFAULT_PORT = 38517;

    /** One service's answer: the fields of a success, or failure(code, message). */
    public interface Service {
        Map<String, Object> answer(Map<String, String> fields);
    }

    private final HttpServer server;
    private final Map<String, Service> overrides = new HashMap<String, Service>();
    private final List<Map<String, String>> calls = new ArrayList<Map<String, String>>();
    private final Map<String, Map<String, String>> users = new HashMap<String, Map<String, String>>();
    private final Map<String, List<Map<String, String>>> cards = new HashMap<String, List<Map<String, String>>>();
    private final Map<String, String> defaultCards = new HashMap<String, String>();
    private final Map<String, String> passwords = new HashMap<String, String>();
    private final Map<String, Map<String, String>> pendingCards = new HashMap<String, Map<String, String>>();
    private final Map<String, Map<String, String>> trades = new HashMap<String, Map<String, String>>();
    private final Map<String, String> partnerConfig = new LinkedHashMap<String, String>();
    /** trade number -> the merchant's url to post to when it is paid */
    private final Map<String, String> notifyUrls = new HashMap<String, String>();
    private int serial;

    private GatewayServer(int port) throws IOException {
        partnerConfig.put("payChannel", "deductCredit,deductDebit,UNIONPLUGINPAY-UNION,UNIONPLUGINPAY-WEIXIN");
        partnerConfig.put("baseAmount", "1000.00");
        partnerConfig.put("singleMaxAmount", "0");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
    }

    /** Starts on the port (0 = any free one). */
    public static GatewayServer start(int port) throws IOException {
        return new GatewayServer(port);
    }

    public static void main(String[] args) throws IOException {
        GatewayServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("payment gateway stand-in at " + s.url());
    }

    /** The url to set as the SDK's gateway. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/gateway";
    }

    public void stop() {
        server.stop(0);
    }

    /** Another answer for one service (tests only). */
    public synchronized void answer(String service, Service answer) {
        overrides.put(service, answer);
    }

    /** The calls received for a service, oldest first (each holds every field sent). */
    public synchronized List<Map<String, String>> calls(String service) {
        List<Map<String, String>> found = new ArrayList<Map<String, String>>();
        for (Map<String, String> call : calls) {
            if (service.equals(call.get("service"))) {
                found.add(call);
            }
        }
        return found;
    }

    /** The partner's settings (payChannel, baseAmount, singleMaxAmount), to change for a run. */
    public synchronized Map<String, String> partnerConfig() {
        return partnerConfig;
    }

    /** The trade under a number, made on first use (amount 10.00); its status is always WAIT_PAY. */
    public synchronized Map<String, String> trade(String tradeNo) {
        Map<String, String> trade = trades.get(tradeNo);
        if (trade == null) {
            trade = new LinkedHashMap<String, String>();
            trade.put("tradeNo", tradeNo);
            trade.put("outOrderNo", tradeNo);
            trade.put("tradeName", "Order " + tradeNo);
            trade.put("tradeAmount", "10.00");
            trade.put("buyerId", "");
            trade.put("sellerId", "S1");
            trade.put("sellerName", "Stand-in shop");
            trades.put(tradeNo, trade);
        }
        trade.put("tradeStatus", "WAIT_PAY");
        return trade;
    }

    /** The user under an id, made on first use with a pay password and one debit card (P1). */
    public synchronized Map<String, String> user(String userId) {
        Map<String, String> user = users.get(userId);
        if (user == null) {
            user = new LinkedHashMap<String, String>();
            user.put("userId", userId);
            user.put("accountLevel", "1");
            user.put("balance", "0.00");
            user.put("certifyStatus", "AUTHORIZED");
            user.put("havePayPassword", "1");
            user.put("microPayStatus", "0");
            user.put("microMaxAmount", "0");
            user.put("mobileNo", "13800000000");
            user.put("realName", "Test User");
            users.put(userId, user);
            List<Map<String, String>> list = new ArrayList<Map<String, String>>();
            list.add(card("P1", "6222000000000001", "DEBIT"));
            cards.put(userId, list);
            defaultCards.put(userId, "P1");
        }
        return user;
    }

    /** The user's bound cards (pactNo, bankName, cardNo, cardType, smallIcon, available...). */
    public synchronized List<Map<String, String>> cards(String userId) {
        user(userId);
        return cards.get(userId);
    }

    public static Map<String, Object> failure(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("success", false);
        m.put("resultCode", code);
        m.put("resultMessage", message);
        return m;
    }

    private static Map<String, String> card(String pactNo, String cardNo, String cardType) {
        Map<String, String> c = new LinkedHashMap<String, String>();
        c.put("pactNo", pactNo);
        c.put("bankCode", "SIM");
        c.put("bankName", "Stand-in Bank");
        c.put("cardNo", cardNo.substring(0, 4) + "********" + cardNo.substring(cardNo.length() - 4));
        c.put("cardType", cardType);
        c.put("smallIcon", "");
        c.put("available", "1");
        return c;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String body;
        try {
            Map<String, String> fields = parse(readAll(exchange.getRequestBody()));
            if (exchange.getRequestURI().getRawQuery() != null) {
                fields.putAll(parse(exchange.getRequestURI().getRawQuery()));
            }
            Map<String, Object> answer = dispatch(fields);
            body = json(answer);
            if ("success".equals(answer.get("tradeStatus")) && fields.get("tradeNo") != null) {
                notifyPaid(fields.get("tradeNo"));
            }
        }
        catch (RuntimeException e) {
            body = json(failure("SYSTEM_ERROR", String.valueOf(e)));
        }
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private synchronized Map<String, Object> dispatch(Map<String, String> f) {
        calls.add(f);
        String service = String.valueOf(f.get("service"));
        Map<String, Object> answer = overrides.containsKey(service) ? overrides.get(service).answer(f) : own(service, f);
        if (!answer.containsKey("success")) {
            Map<String, Object> ok = new LinkedHashMap<String, Object>();
            ok.put("success", true);
            ok.put("resultCode", "EXECUTE_SUCCESS");
            ok.put("resultMessage", "OK");
            ok.putAll(answer);
            answer = ok;
        }
        return answer;
    }

    private Map<String, Object> own(String service, Map<String, String> f) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        String userId = f.get("userId");
        if ("mpayDeviceInfo".equals(service)) {
            out.put("reportId", "R" + (++serial));
        }
        else if ("queryMpayPartnerConfig".equals(service)) {
            out.putAll(partnerConfig);
        }
        else if ("queryMpayTradeInfo".equals(service)) {
            out.putAll(trade(f.get("tradeNo")));
        }
        else if ("mpayTradeCreate".equals(service)) {
            Map<String, String> trade = trade(f.get("tradeNo"));
            trade.put("tradeName", f.get("tradeName"));
            trade.put("tradeAmount", f.get("tradeAmount"));
            trade.put("sellerName", f.get("sellerName"));
            notifyUrls.put(f.get("tradeNo"), f.get("notifyUrl"));
        }
        else if ("queryMpayUserInfo".equals(service)) {
            out.putAll(user(userId));
        }
        else if ("queryMpayBindCardList".equals(service)) {
            out.put("cardList", cards(userId));
            out.put("defaultPactNo", defaultCards.get(userId));
        }
        else if ("queryMpaySupportBank".equals(service)) {
            List<Map<String, String>> banks = new ArrayList<Map<String, String>>();
            banks.add(bank("DEBIT", "50000", "5000"));
            banks.add(bank("CREDIT", "20000", "2000"));
            out.put("cardList", banks);
        }
        else if ("mpayCardNoCheck".equals(service)) {
            String cardNo = String.valueOf(f.get("cardNo"));
            if (!cardNo.matches("\\d{12,19}")) {
                return failure("CARD_NOT_SUPPORT", "Card number not supported");
            }
            out.putAll(bank(cardNo.startsWith("4") || cardNo.startsWith("5") ? "CREDIT" : "DEBIT", "50000", "5000"));
            out.put("cardNo", cardNo);
        }
        else if ("mpayBindCard".equals(service)) {
            String cardNo = String.valueOf(f.get("cardNo"));
            if (!cardNo.matches("\\d{12,19}")) {
                return failure("CARD_NOT_SUPPORT", "Card number not supported");
            }
            String pactNo = "P" + (100 + (++serial));
            Map<String, String> c = card(pactNo, cardNo, f.containsKey("cvv") ? "CREDIT" : "DEBIT");
            c.put("userId", userId);
            pendingCards.put(pactNo, c);
            out.put("pactNo", pactNo);
        }
        else if ("mpayBindCardConfirm".equals(service)) {
            Map<String, String> c = pendingCards.remove(f.get("pactNo"));
            if (c == null) {
                return failure("PACT_NOT_FOUND", "No binding waits for this pact number");
            }
            String owner = c.remove("userId");
            cards(owner).add(c);
            if (defaultCards.get(owner) == null) {
                defaultCards.put(owner, c.get("pactNo"));
            }
            if (f.get("payPassword") != null && f.get("payPassword").length() > 0) {
                user(owner).put("havePayPassword", "1");
                passwords.put(owner, f.get("payPassword"));
            }
        }
        else if ("mpaySettingDefaultBankCard".equals(service)) {
            defaultCards.put(userId, f.get("pactNo"));
        }
        else if ("mpayUnBindBankCard".equals(service)) {
            if (!passwordMatches(userId, f.get("payPassword"))) {
                return failure("PASSWORD_ERROR", "Wrong pay password");
            }
            for (Iterator<Map<String, String>> it = cards(userId).iterator(); it.hasNext(); ) {
                if (it.next().get("pactNo").equals(f.get("pactNo"))) {
                    it.remove();
                }
            }
            if (String.valueOf(f.get("pactNo")).equals(defaultCards.get(userId))) {
                defaultCards.put(userId, cards(userId).isEmpty() ? null : cards(userId).get(0).get("pactNo"));
            }
        }
        else if ("mpayVerifyPayPassword".equals(service)) {
            if (!passwordMatches(userId, f.get("payPassword"))) {
                return failure("PASSWORD_ERROR", "Wrong pay password");
            }
        }
        else if ("mpayUpdatePettyPwdSetting".equals(service)) {
            user(userId).put("microPayStatus", String.valueOf(f.get("microPayStatus")));
            user(userId).put("microMaxAmount", String.valueOf(f.get("microMaxAmount")));
        }
        else if ("mpayFourElementVerify".equals(service) || "mpayForgetPwdCardVerify".equals(service)) {
            out.put("token", "T" + (++serial));
        }
        else if ("mpayResetPayPassword".equals(service)) {
            if (f.get("token") == null || f.get("verifyCode") == null) {
                return failure("PARAMETER_ERROR", "token and verifyCode are required");
            }
            passwords.put(userId, f.get("payPassword"));
            user(userId).put("havePayPassword", "1");
        }
        else if ("mpayFastPayOrder".equals(service)) {
            String tradeNo = String.valueOf(f.get("tradeNo"));
            out.put("forwardInfo", "WEIXIN".equals(f.get("payChannel"))
                ? json(wechatOrder(tradeNo, f.get("wxAppid"))) : "TN" + tradeNo);
        }
        else if ("mpayCardPay".equals(service) || "mpayReceivingSurePay".equals(service)) {
            return failure("TRADE_UNPAID", "支付未完成：该交易尚未付款");
        }
        else if (!"mpayBigTradeSmsVerify".equals(service) && !"mpayBindResendSMS".equals(service)
                 && !"mpayReceivingReSendSms".equals(service)) {
            return failure("SERVICE_NOT_FOUND", "Unknown service " + service);
        }
        return out;
    }

    /** Tells the merchant that made the trade that it is paid (outside the lock: the merchant may call back). */
    private void notifyPaid(String tradeNo) {
        String url;
        synchronized (this) {
            url = notifyUrls.get(tradeNo);
        }
        if (url == null) {
            return;
        }
        Map<String, String> paid = new LinkedHashMap<String, String>();
        paid.put("tradeNo", tradeNo);
        paid.put("tradeStatus", "success");
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            OutputStream out = http.getOutputStream();
            out.write(json(paid).getBytes("UTF-8"));
            out.close();
            readAll(http.getInputStream());
        }
        catch (IOException e) {
            System.err.println("payment gateway stand-in: could not notify " + url + ": " + e);
        }
    }

    private boolean passwordMatches(String userId, String password) {
        String kept = passwords.get(userId);
        return password != null && password.length() > 0 && (kept == null || kept.equals(password));
    }

    private static Map<String, String> bank(String cardType, String dailyAmount, String singleAmount) {
        Map<String, String> b = new LinkedHashMap<String, String>();
        b.put("bankCode", "SIM");
        b.put("bankName", "Stand-in Bank");
        b.put("cardNo", "");
        b.put("cardType", cardType);
        b.put("dailyAmount", dailyAmount);
        b.put("numbers", "");
        b.put("singleAmount", singleAmount);
        b.put("smallIcon", "");
        return b;
    }

    private Map<String, Object> wechatOrder(String tradeNo, String appId) {
        Map<String, Object> w = new LinkedHashMap<String, Object>();
        w.put("req_appid", appId);
        w.put("req_partnerid", "stand-in");
        w.put("req_prepayid", "PRE" + tradeNo);
        w.put("req_package", "Sign=WXPay");
        w.put("req_noncestr", "N" + (++serial));
        w.put("req_timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        w.put("req_sign", "");
        return w;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> fields = new LinkedHashMap<String, String>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static String json(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof Boolean || value instanceof Number) {
            return value.toString();
        }
        StringBuilder s = new StringBuilder();
        if (value instanceof Map) {
            s.append('{');
            for (Object e : ((Map<?, ?>) value).entrySet()) {
                if (s.length() > 1) {
                    s.append(',');
                }
                s.append(json(String.valueOf(((Map.Entry<?, ?>) e).getKey()))).append(':').append(json(((Map.Entry<?, ?>) e).getValue()));
            }
            return s.append('}').toString();
        }
        if (value instanceof List) {
            s.append('[');
            for (Object item : (List<?>) value) {
                if (s.length() > 1) {
                    s.append(',');
                }
                s.append(json(item));
            }
            return s.append(']').toString();
        }
        s.append('"');
        for (char c : value.toString().toCharArray()) {
            if (c == '"' || c == '\\') {
                s.append('\\').append(c);
            }
            else if (c < 0x20) {
                s.append(String.format("\\u%04x", (int) c));
            }
            else {
                s.append(c);
            }
        }
        return s.append('"').toString();
    }
}
