/*
 * Runs the payment settings job through SdkJobTest's helpers and checks each change against the
 * user record or request log on the gateway. One test switches micro-pay on and picks its limit;
 * the other resets a forgotten pay password twice, first through a bound card and then through a
 * new one. Both reset paths share proveHolderAndReset, whose count argument is the running number
 * of resets so far.
 */
package com.dorrafen.superpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.ListView;

import com.dorrafen.superpayment.ui.activities.spmt.SPaymentSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * startPaymentSetting: micro-pay and its limit; forgot password through a bound and a new card.
 */
@RunWith(RobolectricTestRunner.class)
public class PaySettingsJobTest extends SdkJobTest {

    @Test
    public void microPayIsSwitchedOnAndItsLimitPicked() throws Exception {
        SuperPaymentPlugin.startPaymentSetting(host, "U6", SuperPaymentPlugin.MEMBER_TYPE_YIJI);
        SPaymentSettingActivity settings = next(host, SPaymentSettingActivity.class);
        // Opens the micro-pay settings from the menu.
        click(settings, R.id.sp_settings_resetpmtpwd_choosetype_factivity_nonpmtpwd_rl);
        CheckBox microPay = view(settings, R.id.sp_settings_nonepmtpwdsetting_factivity_switch_tb);
        assertTrue(!microPay.isChecked());

        // Switching on asks for the pay password, and the change is sent only after it.
        microPay.performClick();
        type(settings, R.id.sp_pmt_verifypmtpwd_nonepmtpwd_pwd_et, "123456");
        click(settings, R.id.sp_pmt_verifypmtpwd_nonepmtpwd_activity_next_btn);
        awaitCalls("mpayUpdatePettyPwdSetting", 1);
        // The switch is found again, since the screen may have been rebuilt after the change.
        await(() -> ((CheckBox) view(settings, R.id.sp_settings_nonepmtpwdsetting_factivity_switch_tb)).isChecked());
        assertEquals("1", gateway.user("U6").get("microPayStatus"));

        click(settings, R.id.sp_settings_nonepmtpwdsetting_factivity_limite_rl);
        ListView amounts = view(settings, android.R.id.list);
        // The limit list shows six amounts, and row 1 is expected to be 100 yuan per payment.
        await(() -> amounts.getChildCount() == 6);
        amounts.performItemClick(amounts.getChildAt(1), 1, 1);
        awaitCalls("mpayUpdatePettyPwdSetting", 2);
        await(() -> text(settings, R.id.sp_settings_nonepmtpwdsetting_amount_tv).equals("100元/笔"));
        assertEquals("100", gateway.user("U6").get("microMaxAmount"));
    }

    @Test
    public void forgottenPasswordIsResetThroughABoundCardAndThroughANewCard() throws Exception {
        SuperPaymentPlugin.startPaymentSetting(host, "U7", SuperPaymentPlugin.MEMBER_TYPE_YIJI);
        SPaymentSettingActivity settings = next(host, SPaymentSettingActivity.class);

        // Through the bound card: the card is proved, then the SMS code and the new password.
        click(settings, R.id.sp_settings_resetpmtpwd_choosetype_factivity_retrieve_rl);
        // User U7 has one bound card, so the card list shows one row.
        ListView cards = view(settings, android.R.id.list);
        await(() -> cards.getChildCount() == 1);
        cards.performItemClick(cards.getChildAt(0), 0, 0);
        // The full card number proves the bound card.
        type(settings, R.id.sp_settings_retrievepwd_factivity_cardno_et, "6222000000000001");
        proveHolderAndReset(settings, R.id.sp_settings_retrievepwd_factivity_username_et,
                R.id.sp_settings_retrievepwd_factivity_certno_et, R.id.sp_settings_retrievepwd_factivity_phonenum_et,
                R.id.sp_settings_retrievepwd_factivity_next_btn, 1);
        // The bound-card path sends that card's pact number.
        assertEquals("P1", gateway.calls("mpayForgetPwdCardVerify").get(0).get("pactNo"));

        // Through a new card: the card number is looked up first.
        click(settings, R.id.sp_settings_resetpmtpwd_choosetype_factivity_retrieve_rl);
        // The second pass goes to the new-card path instead of picking a bound card.
        click(settings, R.id.sp_settings_retrievepmtpwd_choosebindcard_factivity_addcard_rl);
        type(settings, R.id.sp_bindcard_inputnum_fragment_cardnum_et, "6222 0200 0000 9999");
        await(() -> text(settings, R.id.sp_bindcard_inputnum_factivity_cardname_tv).contains("Stand-in Bank"));
        proveHolderAndReset(settings, R.id.sp_settings_retrievepmtpwd_newcard_factivity_username_et,
                R.id.sp_settings_retrievepmtpwd_newcard_factivity_certno_et,
                R.id.sp_settings_retrievepmtpwd_newcard_factivity_phonenum_et,
                R.id.sp_settings_retrievepmtpwd_newcard_factivity_next_btn, 2);
        Map<String, String> verify = gateway.calls("mpayForgetPwdCardVerify").get(1);
        assertEquals("6222020000009999", verify.get("cardNo"));
        // The new-card path sends the number without spaces and type 1.
        assertEquals("1", verify.get("type"));
    }

    /** Fills the holder's name, ID and phone, then the SMS code and the new password twice. */
    private void proveHolderAndReset(SPaymentSettingActivity settings, int name, int certNo, int phone, int next,
                                     int resets) throws Exception {
        // resets is the total expected so far, so the latest reset request sits at index resets -
        // 1.
        type(settings, name, "Test User");
        type(settings, certNo, "110101199001011234");
        type(settings, phone, "13800000000");
        click(settings, next);
        awaitCalls("mpayForgetPwdCardVerify", resets);
        type(settings, R.id.sp_capthca_fragment_captcha_et, "123456");
        type(settings, R.id.sp_settings_resendpmtpwd_factivity_setpwd_et, "654321");
        type(settings, R.id.sp_settings_resendpmtpwd_factivity_confirmpwd_et, "654321");
        click(settings, R.id.sp_settings_resendpmtpwd_factivity_next_btn);
        awaitCalls("mpayResetPayPassword", resets);
        String token = gateway.calls("mpayResetPayPassword").get(resets - 1).get("token");
        // Only the token's first letter is checked.
        assertTrue(token.startsWith("T"));
        // Back on the settings menu.
        await(() -> settings.findViewById(R.id.sp_settings_resetpmtpwd_choosetype_factivity_retrieve_rl) != null
                && settings.findViewById(R.id.sp_settings_resendpmtpwd_factivity_next_btn) == null);
    }
}
