/*
 * Part of the shop's stand-in server (ShopServer): the phone-bill recharge (ChargeActivity's first
 * tab). The price of a face value, from the seed's "phoneBillPrices" (face value in yuan -> price),
 * and the recharge order, which is paid through PayCalls under its pay code.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbelix.agricul.api.ApiEndpoints;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

class PhoneBillCalls {

    private final ShopServer shop;
    private final JsonObject prices;
    /** pay code -> {user id, phone, face value, price} */
    private final Map<String, String[]> recharges = new LinkedHashMap<>();

    PhoneBillCalls(ShopServer shop) {
        this.shop = shop;
        prices = shop.seed().getAsJsonObject("phoneBillPrices");
        shop.on(ApiEndpoints.phoneBillFeePath, r -> Collections.singletonMap("amount", price(r)))
                .on(ApiEndpoints.phoneBillPath, this::order);
    }

    /** amount: the face value; its price. */
    private String price(ShopServer.Request r) throws ShopServer.Failure {
        JsonElement price = prices.get(r.str("amount"));
        if (price == null) {
            throw new ShopServer.Failure(400, "不支持该面值");
        }
        return price.getAsString();
    }

    /** phone, amount (the face value): the recharge's pay code. */
    private Object order(ShopServer.Request r) throws ShopServer.Failure {
        String user = r.user();
        String phone = r.str("phone");
        String price = price(r);
        if (!phone.matches("1\\d{10}")) {
            throw new ShopServer.Failure(400, "请输入正确的手机号");
        }
        String payCode = "PB" + (10001 + recharges.size());
        recharges.put(payCode, new String[]{user, phone, r.str("amount"), price});
        shop.payments.bill(payCode, user, price, "话费充值" + r.str("amount") + "元 " + phone, null);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("payCode", payCode);
        return data;
    }
}
