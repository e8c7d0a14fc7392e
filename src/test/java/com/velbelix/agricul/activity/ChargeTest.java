/*
 * Robolectric tests that drive the recharge screen from a logged-in main screen against the shop
 * server rule, and follow the screens it starts up to payment. Only the face-value test starts a
 * payment gateway, so the gateway field stays null in the other test and tearDown has to check for
 * that.
 */
package com.velbelix.agricul.activity;

import static com.velbelix.agricul.Screens.next;
import static com.velbelix.agricul.ShopTestSupport.lastToast;
import static com.velbelix.agricul.ShopTestSupport.opened;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.UserSteps.startAllowed;
import static com.velbelix.agricul.UserSteps.startGateway;
import static com.velbelix.agricul.UserSteps.tap;
import static com.velbelix.agricul.UserSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;
import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.cache.Navigator;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GatewayServer;

/**
 * The recharge (ChargeActivity), opened from the started main screen through the app's own
 * Navigator.openCharge (the menu of HomeFragment, which no screen shows, is its only caller): a
 * face value's price, the phone-bill order and its payment; a free amount as well.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();
    private GatewayServer gateway;

    @After
    public void tearDown() {
        if (gateway != null) {
            gateway.stop();
        }
    }

    /**
     * Login has to come first: the Navigator call opens the recharge from the main screen that
     * startAllowed leaves running.
     */
    private static ChargeActivity openCharge() {
        startAllowed("13800000001", "123456");
        Navigator.getInstance().openCharge();
        return opened(ChargeActivity.class);
    }

    @Test
    public void aFaceValueIsRechargedAndGoesToPayment() throws Exception {
        // Started before the screen opens, so it is already running when the payment screen is
        // reached.
        gateway = startGateway();
        ChargeActivity charge = openCharge();
        // no number yet: the screen asks for it and stays
        tap(charge, "立即充值");
        assertEquals("请输入手机号码", lastToast());

        ((EditText) charge.findViewById(R.id.charge_phone_input)).setText("13800000001");
        tap(charge, "20元");
        TextView price = (TextView) charge.findViewById(R.id.charge_pay_needed);
        // The price comes in some time after the face value is tapped, so the test waits for it;
        // 19.96 is the price of the face value 20.
        waitFor(() -> price.getText().toString().equals("单价: 19.96"));
        tap(charge, "立即充值");

        PaymentWayActivity way = next(PaymentWayActivity.class);
        // The payment way shows the price the charge screen showed, with the yuan sign.
        assertEquals("¥19.96", ((TextView) way.findViewById(R.id.payway_confirm_money)).getText().toString());
        tap(way, "易极付");
        tap(way, "确认支付");
        PaymentActivity pay = next(PaymentActivity.class);
        // The payment screen shows the order title, face value and number on one line ending in a
        // newline, and the price with the full-width yuan sign.
        waitFor(() -> texts(pay).contains("话费充值20元 13800000001\n") && texts(pay).contains("￥19.96"));
    }

    @Test
    public void aFreeAmountIsRechargedAndGoesToPayment() {
        ChargeActivity charge = openCharge();
        tap(charge, "其他金额");
        ((EditText) charge.findViewById(R.id.charge_phone_input)).setText("13800000001");
        tap(charge, "立即充值");
        // A number alone is not enough: with no amount typed in the free field, the screen refuses
        // and asks for one.
        assertEquals("请选择充值金额", lastToast());

        ((EditText) charge.findViewById(R.id.charge_goods_amount)).setText("30");
        tap(charge, "立即充值");
        PaymentWayActivity way = next(PaymentWayActivity.class);
        // The typed 30 reaches the payment way as 30.00, with two decimals added.
        assertEquals("¥30.00", ((TextView) way.findViewById(R.id.payway_confirm_money)).getText().toString());
        assertTrue(way.findViewById(R.id.payway_yijifu_parent).isShown());
    }
}
