/*
 * Part of the shop's stand-in server (ShopServer): the recharge of a free amount for a phone
 * number (ChargeActivity's second tab). Each recharge is kept and named by the pay code it is
 * paid with.
 */
package standin;

import com.velbelix.agricul.api.ApiEndpoints;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

class ChargeCalls {

    /** pay code -> {user id, phone, amount} */
    private final Map<String, String[]> recharges = new LinkedHashMap<>();
    private final ShopServer shop;

    ChargeCalls(ShopServer shop) {
        this.shop = shop;
        shop.on(ApiEndpoints.rechargePaymentPath, this::recharge);
    }

    /** phone, amount (yuan, above 0): answers the new recharge's pay code. */
    private Object recharge(ShopServer.Request r) throws ShopServer.Failure {
        String user = r.user();
        String phone = r.str("phone");
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.str("amount"));
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (phone.isEmpty() || amount.signum() <= 0) {
            throw new ShopServer.Failure(400, "请输入手机号和充值金额");
        }
        String payCode = "RC" + (10001 + recharges.size());
        recharges.put(payCode, new String[]{user, phone, amount.toPlainString()});
        shop.payments.bill(payCode, user, amount.toPlainString(), "充值 " + phone, null);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("payCode", payCode);
        return data;
    }
}
