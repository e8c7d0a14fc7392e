/*
 * A single Robolectric test that opens the loan form from the main screen, fills it in two rounds
 * and checks the shop's answer, shown in a dialog.
 */
package com.velbelix.agricul.activity;

import static com.velbelix.agricul.ShopTestSupport.lastToast;
import static com.velbelix.agricul.ShopTestSupport.opened;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.UserSteps.click;
import static com.velbelix.agricul.UserSteps.dialog;
import static com.velbelix.agricul.UserSteps.said;
import static com.velbelix.agricul.UserSteps.startAllowed;
import static com.velbelix.agricul.UserSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;

import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The loan application (FinanceActivity) from the home's 金融, which a service station's keeper
 * sees: an empty field is refused on the screen; the whole form reaches the shop, which answers
 * with what it took.
 */
@RunWith(RobolectricTestRunner.class)
public class FinanceTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    @Test
    public void aLoanApplicationIsSubmitted() {
        MainActivity main = startAllowed("13800000003", "123456");
        tap(main, "金融");
        FinanceActivity finance = opened(FinanceActivity.class);
        ((EditText) finance.findViewById(R.id.finance_phone)).setText("13800000003");
        ((EditText) finance.findViewById(R.id.finance_name)).setText("王农");
        ((EditText) finance.findViewById(R.id.finance_amount)).setText("5000");
        // Only the purpose is left empty here, and that one missing field is enough for the screen
        // to refuse with a toast and stay open.
        tap(finance, "提交申请");
        assertEquals("请填写完整的申请信息", lastToast());
        assertFalse(finance.isFinishing());

        ((EditText) finance.findViewById(R.id.finance_purpose)).setText("买化肥");
        tap(finance, "提交申请");
        // The answer repeats the name, amount and purpose that were typed in, together with the
        // number the shop gave the application.
        Dialog answer = dialog();
        assertEquals("已收到王农的借款申请（5000元，买化肥），编号L10001", said(answer));
        click(answer.findViewById(R.id.btn_confirm));
        // Confirming the dialog closes the form; the test waits because the close may not have
        // happened yet when click returns.
        waitFor(finance::isFinishing);
    }
}
