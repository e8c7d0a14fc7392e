/*
 * Part of the shop's stand-in server (ShopServer): the account calls. The image captcha, the SMS
 * verify code (the "SMS" goes to the server's outbox and its log), register, find password, login
 * (by password or by the phone's last verify code; a new token, also in the Auth-Token reply
 * header), log-out, the user's profile and the change
 * of the user's phone number.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbelix.agricul.api.ApiEndpoints;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

class AccountCalls {

    private final ShopServer shop;
    private final SecureRandom random = new SecureRandom();
    /** phone -> user (userid, phoneNumber, password, profile fields, permission) */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** captcha key -> key of the right image */
    private final Map<String, String> captchas = new HashMap<>();
    /** phone -> the last verify code sent to it, until it is used */
    private final Map<String, String> codes = new HashMap<>();
    /** phone -> the last SMS sent to it */
    final Map<String, String> outbox = new HashMap<>();
    private int nextUser = 1;

    AccountCalls(ShopServer shop) {
        this.shop = shop;
        for (JsonElement u : shop.seed().getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject().deepCopy();
            users.put(user.get("phoneNumber").getAsString(), user);
            nextUser++;
        }
        shop.on(ApiEndpoints.prepareConfusionPath, this::captcha)
                .on(ApiEndpoints.verifyCodePath, this::sendCode)
                .on(ApiEndpoints.registerVerifyCodePath, this::sendCode)
                .on(ApiEndpoints.registerPath, this::register)
                .on(ApiEndpoints.findPasswordPath, this::findPassword)
                .on(ApiEndpoints.loginPath, this::login)
                .on(ApiEndpoints.logoutPath, this::logout)
                .on(ApiEndpoints.userInfoPath, this::userInfo)
                .on(ApiEndpoints.resetPhoneNumberPath, this::changePhone);
    }

    /** A new image captcha: pictures by key, and the name of the one to pick. */
    private Object captcha(ShopServer.Request r) {
        List<JsonElement> pictures = new ArrayList<>();
        shop.seed().getAsJsonArray("captcha").forEach(pictures::add);
        Collections.shuffle(pictures, random);
        Map<String, String> images = new LinkedHashMap<>();
        String captchaKey = UUID.randomUUID().toString();
        JsonObject right = pictures.get(0).getAsJsonObject();
        String rightKey = null;
        Collections.shuffle(pictures, random);
        for (JsonElement p : pictures) {
            String imageKey = Integer.toString(random.nextInt(1 << 30), 36);
            images.put(imageKey, shop.putFile(imageKey + ".png", png(Integer.parseInt(p.getAsJsonObject().get("color").getAsString(), 16))));
            if (p == right) {
                rightKey = imageKey;
            }
        }
        captchas.put(captchaKey, rightKey);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("images", images);
        data.put("key", captchaKey);
        data.put("codeText", right.get("name").getAsString());
        return data;
    }

    /** vid = captcha key, cid = the picked image; a right pick sends a 6-digit code to the phone. */
    private Object sendCode(ShopServer.Request r) throws ShopServer.Failure {
        String phone = r.str("phoneNumber");
        String right = captchas.remove(r.str("vid"));
        if (right == null || !right.equals(r.str("cid"))) {
            throw new ShopServer.Failure(400, "图片验证码错误");
        }
        if (!phone.matches("1\\d{10}")) {
            throw new ShopServer.Failure(400, "手机号码格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        outbox.put(phone, "【农资商城】您的验证码 " + code + "，请勿告诉他人。");
        System.out.println("[shop stand-in] SMS to " + phone + ": " + outbox.get(phone));
        r.say("验证码已发送");
        return "验证码已发送";
    }

    private void useCode(String phone, String code) throws ShopServer.Failure {
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            throw new ShopServer.Failure(400, "验证码错误");
        }
        codes.remove(phone);
    }

    private Object register(ShopServer.Request r) throws ShopServer.Failure {
        String phone = r.str("username");
        if (users.containsKey(phone)) {
            throw new ShopServer.Failure(400, "该手机号已注册");
        }
        if (r.str("password").isEmpty()) {
            throw new ShopServer.Failure(400, "密码不能为空");
        }
        useCode(phone, r.str("verifyCode"));
        JsonObject user = new JsonObject();
        user.addProperty("userid", "u" + (1000 + nextUser++));
        user.addProperty("phoneNumber", phone);
        user.addProperty("password", r.str("password"));
        user.addProperty("networkName", phone);
        user.add("permission", new JsonObject());
        users.put(phone, user);
        r.say("注册成功，请登录");
        return "注册成功";
    }

    private Object findPassword(ShopServer.Request r) throws ShopServer.Failure {
        String phone = r.str("phoneNumber");
        JsonObject user = users.get(phone);
        if (user == null) {
            throw new ShopServer.Failure(400, "该手机号未注册");
        }
        if (r.str("password").isEmpty()) {
            throw new ShopServer.Failure(400, "密码不能为空");
        }
        useCode(phone, r.str("verifyCode"));
        user.addProperty("password", r.str("password"));
        shop.sessions.values().removeIf(id -> id.equals(user.get("userid").getAsString()));
        r.say("密码已重置，请用新密码登录");
        return "密码已重置";
    }

    /**
     * A right phone and password, or the last verify code sent to the phone (used up by it), give a
     * new token: in the reply and in its Auth-Token header.
     */
    private Object login(ShopServer.Request r) throws ShopServer.Failure {
        String phone = r.str("username");
        JsonObject user = users.get(phone);
        boolean byCode = user != null && r.str("password").equals(codes.get(phone));
        if (user == null || !byCode && !user.get("password").getAsString().equals(r.str("password"))) {
            throw new ShopServer.Failure(400, "用户名或密码错误");
        }
        if (byCode) {
            codes.remove(phone);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        shop.sessions.put(token, user.get("userid").getAsString());
        r.setReplyHeader("Auth-Token", token);
        JsonObject data = new JsonObject();
        data.add("userid", user.get("userid"));
        data.addProperty("token", token);
        data.add("uiyp", user.get("permission"));
        return data;
    }

    private Object logout(ShopServer.Request r) throws ShopServer.Failure {
        r.user();
        shop.sessions.remove(r.token);
        return "";
    }

    /** The user record of a user id (for the other parts), or null. */
    JsonObject byId(String userId) {
        for (JsonObject user : users.values()) {
            if (user.get("userid").getAsString().equals(userId)) {
                return user;
            }
        }
        return null;
    }

    /** Adds a user of the seed's other keys (for the other parts). */
    void add(JsonObject user) {
        users.put(user.get("phoneNumber").getAsString(), user);
        nextUser++;
    }

    private Object userInfo(ShopServer.Request r) throws ShopServer.Failure {
        JsonObject user = byId(r.user());
        if (user == null) {
            throw new ShopServer.Failure(401, "请先登录");
        }
        JsonObject info = new JsonObject();
        for (String key : new String[]{"phoneNumber", "networkName", "gender", "areaName", "logoUrl"}) {
            if (user.has(key)) {
                info.add(key, user.get(key));
            }
        }
        return info;
    }

    /** The logged-in user's new phone number, with the code sent to it; the user logs in with it from now on. */
    private Object changePhone(ShopServer.Request r) throws ShopServer.Failure {
        JsonObject user = byId(r.user());
        String phone = r.str("phoneNumber");
        if (users.containsKey(phone)) {
            throw new ShopServer.Failure(400, "该手机号已注册");
        }
        useCode(phone, r.str("verifyCode"));
        users.remove(user.get("phoneNumber").getAsString());
        user.addProperty("phoneNumber", phone);
        users.put(phone, user);
        r.say("手机号已变更");
        return "";
    }

    /** A 40x40 PNG of one colour. */
    static byte[] png(int rgb) {
        try {
            int size = 40;
            byte[] raw = new byte[size * (1 + size * 3)];
            for (int y = 0, i = 0; y < size; y++) {
                raw[i++] = 0;
                for (int x = 0; x < size; x++) {
                    raw[i++] = (byte) (rgb >> 16);
                    raw[i++] = (byte) (rgb >> 8);
                    raw[i++] = (byte) rgb;
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw);
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!deflater.finished()) {
                z.write(buf, 0, deflater.deflate(buf));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(ihdr);
            h.writeInt(size);
            h.writeInt(size);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(data, "IHDR", ihdr.toByteArray());
            chunk(data, "IDAT", z.toByteArray());
            chunk(data, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] bytes) throws IOException {
        out.writeInt(bytes.length);
        byte[] t = type.getBytes("US-ASCII");
        out.write(t);
        out.write(bytes);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(bytes);
        out.writeInt((int) crc.getValue());
    }
}
