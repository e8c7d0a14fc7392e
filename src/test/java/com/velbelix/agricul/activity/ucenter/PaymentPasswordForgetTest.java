package com.velbelix.agricul.activity.ucenter;

import static com.velbelix.agricul.ShopTestSupport.resetXUtilsApplication;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.velbelix.agricul.R;
import com.velbelix.agricul.activity.PaymentFindPwdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Deleting a bank card asks for the payment password; the dialog's 忘记密码 opens the screen that
 * recovers it.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentPasswordForgetTest {

    @Before
    public void setUp() throws Exception {
        resetXUtilsApplication();
    }

    @Test
    public void forgetInThePasswordDialogOpensPaymentPasswordRecovery() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Uc_Wallet_MyBankActivity.class).putExtra("aid", "a1");
        Uc_Wallet_MyBankActivity screen = Robolectric.buildActivity(Uc_Wallet_MyBankActivity.class, intent).setup().get();

        screen.bankAdapter.getListener().onDelete(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.getWindow().findViewById(R.id.dialog_forget).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentFindPwdActivity.class.getName(), next.getComponent().getClassName());
    }
}
