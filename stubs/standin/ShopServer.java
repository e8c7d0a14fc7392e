/*
 * Stand-in for the shop's own server, which can't be had: a small HTTP server on a loopback port
 * that answers the app's API (the ApiEndpoints paths) in the envelope the app reads
 * ({"code":200,"msg":..,"data":..,"defImg":..}, defImg the default picture it serves; the
 * Auth-Token reply header, the x_token request header). It
 * keeps its state in memory, seeded from shop-seed.json beside this file. Each path has one
 * handler (a Call); the account calls are in AccountCalls, other parts add theirs with on(..).
 * The parts are fields of the server, so that one part can reach another's state.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopServer {

    /** The seed file, relative to the project directory. */
    public static final String SEED = "stubs/standin/shop-seed.json";

    /** Answers one path: returns the reply's data (turned into JSON), or throws a Failure. */
    public interface Call {
        Object answer(Request request) throws Failure;
    }

    /** A refused call: its code and message go into the envelope. */
    public static class Failure extends Exception {
        public final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its JSON body, the caller's token, and the headers to reply with. */
    public class Request {
        public final JsonObject body;
        public final String token;
        final Map<String, String> replyHeaders = new HashMap<>();
        private String msg = "成功";
        /** The request's bytes as sent and their content type (an upload is multipart, not JSON). */
        public byte[] raw = new byte[0];
        public String type = "";

        Request(JsonObject body, String token) {
            this.body = body;
            this.token = token;
        }

        /** A body value as text ("" when absent). */
        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        /** The logged-in caller's user id; a call without a valid token is refused. */
        public String user() throws Failure {
            String userId = token == null ? null : sessions.get(token);
            if (userId == null) {
                throw new Failure(401, "请先登录");
            }
            return userId;
        }

        public void setReplyHeader(String name, String value) {
            replyHeaders.put(name, value);
        }

        /** The message of a successful reply, which the screens show as their toast. */
        public void say(String msg) {
            this.msg = msg;
        }

        /** A body value as a whole number (the app sends numbers as text), or the default. */
        public int num(String key, int orElse) {
            try {
                return Integer.parseInt(str(key).trim());
            } catch (NumberFormatException e) {
                return orElse;
            }
        }

        /** Page pageIndex (from 1) of pageSize items (size when none is asked for) of the list; past its end, none. */
        public <T> List<T> page(List<T> all, int size) {
            int pageSize = num("pageSize", size);
            int from = Math.min(all.size(), (Math.max(num("pageIndex", 1), 1) - 1) * pageSize);
            return all.subList(from, Math.min(all.size(), from + pageSize));
        }
    }

    private final Map<String, Call> calls = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** token -> user id */
    final Map<String, String> sessions = new HashMap<>();
    private final JsonObject seed;
    final AccountCalls accounts;
    final OrderCalls orders;
    final ChargeCalls charges;
    final AreaCalls areas;
    final PointsCalls points;
    final MessageCalls messages;
    final UpgradeCalls upgrades;
    final WalletCalls wallets;
    final MemberCardCalls memberCards;
    final GiftCardCalls giftCards;
    final CashCouponCalls cashCoupons;
    final AddressCalls addresses;
    final PayCalls payments;
    final PhoneBillCalls phoneBills;
    final LoanCalls loans;
    final UserCentreCalls centre;
    final GoodsCalls goods;
    final CommentCalls comments;
    final CartCalls carts;
    final MallCalls mall;
    final OrderSubmitCalls orderSubmits;
    final ShopkeeperCalls keepers;
    final PricingCalls pricing;
    private final Gson gson = new Gson();
    private HttpServer http;
    private String baseUrl;
    /** The default picture's URL, sent in every envelope. */
    private String defImg;

    public ShopServer() {
        this(new File(SEED));
    }

    public ShopServer(File seedFile) {
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("no seed file " + seedFile.getAbsolutePath(), e);
        }
        accounts = new AccountCalls(this);
        orders = new OrderCalls(this);
        charges = new ChargeCalls(this);
        areas = new AreaCalls(this);
        points = new PointsCalls(this);
        messages = new MessageCalls(this);
        upgrades = new UpgradeCalls(this);
        wallets = new WalletCalls(this);
        memberCards = new MemberCardCalls(this);
        giftCards = new GiftCardCalls(this);
        cashCoupons = new CashCouponCalls(this);
        addresses = new AddressCalls(this);
        payments = new PayCalls(this);
        phoneBills = new PhoneBillCalls(this);
        loans = new LoanCalls(this);
        centre = new UserCentreCalls(this);
        goods = new GoodsCalls(this);
        comments = new CommentCalls(this);
        carts = new CartCalls(this);
        mall = new MallCalls(this);
        orderSubmits = new OrderSubmitCalls(this);
        keepers = new ShopkeeperCalls(this);
        pricing = new PricingCalls(this);
    }

    /** The seed data, for the parts to take their start state from. */
    public JsonObject seed() {
        return seed;
    }

    /** Sets the handler of an API path (as ApiEndpoints names it, e.g. "login/login.do"). */
    public ShopServer on(String path, Call call) {
        calls.put(path.trim(), call);
        return this;
    }

    /** Serves bytes (an image, or a page when the name ends in .html) at /files/name; returns the absolute URL. */
    public String putFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return baseUrl + "/files/" + name;
    }

    /** The last SMS the server sent to a phone number (its outbox), or null. */
    public synchronized String lastSms(String phone) {
        return accounts.outbox.get(phone);
    }

    /** The push client id that the user's device bound, or null. */
    public synchronized String pushClient(String userId) {
        return messages.clients.get(userId);
    }

    /** The base URL that start(..) answered. */
    String baseUrl() {
        return baseUrl;
    }

    /** The feedback a user sent, oldest first: each its text and its photos' URLs. */
    public synchronized List<String> feedback(String userId) {
        return centre.feedback(userId);
    }

    /** The location a station reported last ("latitude,longitude"), or null. */
    public synchronized String stationLocation(String stationId) {
        return centre.stationLocations.get(stationId);
    }

    /** Starts on a loopback port (0: any free one) and returns the base URL for ApiEndpoints.setBaseUrl. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        defImg = putFile("default.png", AccountCalls.png(0x9E9E9E));
        return baseUrl;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] file;
                synchronized (this) {
                    file = files.get(path.substring("/files/".length()));
                }
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, path.endsWith(".html") ? "text/html; charset=utf-8" : "image/png");
                return;
            }
            String prefix = com.velbelix.agricul.api.ApiEndpoints.getApiPrefix();
            Call call = path.startsWith(prefix) ? calls.get(path.substring(prefix.length())) : null;
            if (call == null) {
                send(ex, 404, ("no such call: " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            byte[] raw = readAll(ex.getRequestBody());
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            JsonObject body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            JsonObject envelope = new JsonObject();
            envelope.addProperty("defImg", defImg);
            Request request = new Request(body, ex.getRequestHeaders().getFirst("x_token"));
            request.raw = raw;
            request.type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            synchronized (this) {
                try {
                    Object data = call.answer(request);
                    envelope.addProperty("code", 200);
                    envelope.addProperty("msg", request.msg);
                    envelope.add("data", gson.toJsonTree(data));
                } catch (Failure f) {
                    envelope.addProperty("code", f.code);
                    envelope.addProperty("msg", f.getMessage());
                }
            }
            for (Map.Entry<String, String> h : request.replyHeaders.entrySet()) {
                ex.getResponseHeaders().set(h.getKey(), h.getValue());
            }
            send(ex, 200, envelope.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
