/*
 * Part of the shop's stand-in server (ShopServer): cash coupons (现金券; the seed's "cashCoupons":
 * code, amount, userid (empty until activated)). Activating one by its code makes it the caller's.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbelix.agricul.api.ApiEndpoints;

import java.util.LinkedHashMap;
import java.util.Map;

class CashCouponCalls {

    /** code -> coupon */
    private final Map<String, JsonObject> coupons = new LinkedHashMap<>();

    CashCouponCalls(ShopServer shop) {
        for (JsonElement e : shop.seed().getAsJsonArray("cashCoupons")) {
            JsonObject coupon = e.getAsJsonObject().deepCopy();
            coupons.put(coupon.get("code").getAsString(), coupon);
        }
        shop.on(ApiEndpoints.activateCashCouponPath, this::activate);
    }

    /** code: an unused coupon becomes the caller's. */
    private Object activate(ShopServer.Request r) throws ShopServer.Failure {
        String user = r.user();
        JsonObject coupon = coupons.get(r.str("code"));
        if (coupon == null) {
            throw new ShopServer.Failure(404, "现金券激活码不存在");
        }
        if (!coupon.get("userid").getAsString().isEmpty()) {
            throw new ShopServer.Failure(400, "该现金券已被使用");
        }
        coupon.addProperty("userid", user);
        r.say("激活成功，获得" + coupon.get("amount").getAsString() + "元现金券");
        return "";
    }
}
