/*
 * Runs the bound-card management job through SdkJobTest's helpers: start the job, type, click,
 * then wait for the screen or for the gateway to record a request. toTheCodeStep brings each test
 * to the point where the new card's bind request has been sent and the SMS code is asked for.
 * Assertions check both the screens and the cards the gateway holds for user U5.
 */
package com.dorrafen.superpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.dorrafen.superpayment.ui.activities.bindcard.BindCardListMgrActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.GatewayServer;

/**
 * startBindCardList: the bound cards show; a card is added, made the default and unbound.
 */
@RunWith(RobolectricTestRunner.class)
public class CardManagementJobTest extends SdkJobTest {

    /** The card list, then a new card up to its SMS code step. */
    private BindCardListMgrActivity toTheCodeStep() throws Exception {
        // User U5 starts with one bound card, shown masked.
        SuperPaymentPlugin.startBindCardList(host, "U5", SuperPaymentPlugin.MEMBER_TYPE_YIJI);
        BindCardListMgrActivity mgr = next(host, BindCardListMgrActivity.class);
        assertEquals("6222********0001", text(mgr, R.id.sp_bindcard_manager_item_cardno_tv));

        // Add a card: the user is certified and has a pay password, so card, phone, SMS code.
        click(mgr, R.id.sp_bindcard_manager_factivity_addcard_rl);
        assertEquals("Test User", text(mgr, R.id.sp_bindcard_applywithuserinfo_factivity_username_tv));
        type(mgr, R.id.sp_bindcard_inputnum_fragment_cardnum_et, "6222 0200 0000 5678");
        // The number's bank lookup must finish before the phone is entered.
        await(() -> text(mgr, R.id.sp_bindcard_inputnum_factivity_cardname_tv).contains("Stand-in Bank"));
        type(mgr, R.id.sp_bindcard_applywithuserinfo_factivity_phonenum_et, "13800000000");
        click(mgr, R.id.sp_bindcard_applywithuserinfo_factivity_next_btn);
        // The gateway recording the bind request means the SMS code step is showing.
        awaitCalls("mpayBindCard", 1);
        return mgr;
    }

    @Test
    public void aRefusedCodeIsSaidAndTheCodeStepStays() throws Exception {
        // The gateway's error message is what the toast must show.
        gateway.answer("mpayBindCardConfirm", f -> GatewayServer.failure("VERIFY_CODE_ERROR", "验证码错误"));
        BindCardListMgrActivity mgr = toTheCodeStep();
        type(mgr, R.id.sp_capthca_fragment_captcha_et, "654321");
        click(mgr, R.id.sp_bindcard_applywithuserinfo_confirm_factivity_next_btn);
        await(() -> "验证码错误".equals(lastToast()));
        assertTrue(view(mgr, R.id.sp_bindcard_applywithuserinfo_confirm_factivity_next_btn).isShown());
        // After the refusal the gateway still holds only the first card.
        assertEquals(1, gateway.cards("U5").size());
    }

    @Test
    public void cardsAreListedAddedMadeDefaultAndUnbound() throws Exception {
        BindCardListMgrActivity mgr = toTheCodeStep();
        type(mgr, R.id.sp_capthca_fragment_captcha_et, "123456");
        click(mgr, R.id.sp_bindcard_applywithuserinfo_confirm_factivity_next_btn);
        awaitCalls("mpayBindCardConfirm", 1);
        ListView list = view(mgr, android.R.id.list);
        // The child count is checked too, because the rows must be laid out before getChildAt can
        // reach them.
        await(() -> list.getAdapter().getCount() == 2 && list.getChildCount() == 2);
        assertEquals(2, gateway.cards("U5").size());

        // Make the new card the default.
        list.getChildAt(1).findViewById(R.id.sp_bindcard_manager_item_default_tv).performClick();
        // The new card is second in the gateway's list, and that pact number is the one sent.
        awaitCalls("mpaySettingDefaultBankCard", 1);
        String newPact = gateway.cards("U5").get(1).get("pactNo");
        assertEquals(newPact, gateway.calls("mpaySettingDefaultBankCard").get(0).get("pactNo"));
        // The selected state of the row's default label marks the default card.
        await(() -> list.getChildAt(1).findViewById(R.id.sp_bindcard_manager_item_default_tv).isSelected());

        // Unbind the first card with the pay password.
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Clicking the first row leads to the pay password check for unbinding.
        type(mgr, R.id.sp_pmt_verifypmtpwd_forcardmgr_pwd_et, "123456");
        click(mgr, R.id.sp_pmt_verifypmtpwd_forcardmgr_activity_next_btn);
        awaitCalls("mpayUnBindBankCard", 1);
        assertEquals("P1", gateway.calls("mpayUnBindBankCard").get(0).get("pactNo"));
        // The list is found again, since the screen may have been rebuilt after the unbind.
        ListView after = view(mgr, android.R.id.list);
        await(() -> after.getAdapter() != null && after.getAdapter().getCount() == 1);
        for (Map<String, String> card : gateway.cards("U5")) {
            assertTrue(!"P1".equals(card.get("pactNo")));
        }
    }
}
