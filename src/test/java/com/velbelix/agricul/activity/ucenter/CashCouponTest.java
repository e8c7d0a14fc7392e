package com.velbelix.agricul.activity.ucenter;

import static com.velbelix.agricul.Screens.texts;
import static com.velbelix.agricul.ShopTestSupport.lastToast;
import static com.velbelix.agricul.ShopTestSupport.opened;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.UserSteps.click;
import static com.velbelix.agricul.UserSteps.dialog;
import static com.velbelix.agricul.UserSteps.startAllowed;
import static com.velbelix.agricul.UserSteps.tap;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.loggedIn;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.meTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Cash coupons: activating one by its code on the screen the me tab opens it with, and my
 * coupons from the home tab's voucher button.
 */
@RunWith(RobolectricTestRunner.class)
public class CashCouponTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /**
     * The area manager's me tab opens the activation screen from its 区域订单 entry (a buyer's me
     * tab does not show it); the manager first takes the area the home asks for, his own.
     */
    private static Uc_CashCouponActivity cashCoupon() {
        MainActivity main = startAllowed("13800000002", "123456");
        waitFor(() -> texts(dialog().getWindow().getDecorView()).contains("城关镇"));
        click(dialog().findViewById(R.id.btn_confirm));
        tap(meTab(main), "区域订单");
        return opened(Uc_CashCouponActivity.class);
    }

    private static void activate(Uc_CashCouponActivity screen, String code) {
        ((EditText) screen.findViewById(R.id.code)).setText(code);
        click(screen.findViewById(R.id.btn_activate));
    }

    @Test
    public void aCouponIsActivatedOnceByItsCode() {
        Uc_CashCouponActivity screen = cashCoupon();
        assertTrue(texts(screen).contains("激活现金券"));
        activate(screen, "CC500001");
        waitFor(() -> "激活成功，获得20.00元现金券".equals(lastToast()));
        assertEquals("", ((EditText) screen.findViewById(R.id.code)).getText().toString());

        activate(screen, "CC500001");
        waitFor(() -> "该现金券已被使用".equals(lastToast()));
        assertEquals("CC500001", ((EditText) screen.findViewById(R.id.code)).getText().toString());
    }

    @Test
    public void anEmptyOrWrongCodeIsRefused() {
        Uc_CashCouponActivity screen = cashCoupon();
        activate(screen, " ");
        assertEquals("请输入现金券激活码", lastToast());
        activate(screen, "CC123456");
        waitFor(() -> "现金券激活码不存在".equals(lastToast()));
    }

    @Test
    public void myCouponsOpenFromTheHomeVoucherButton() {
        click(loggedIn().findViewById(R.id.home_voucher_btn));
        assertTrue(texts(opened(Uc_MyCouponActivity.class)).contains("激活现金券"));
    }
}
