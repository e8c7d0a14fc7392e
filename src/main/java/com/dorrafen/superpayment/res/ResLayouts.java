/*
 * Maps an R.layout id to a view built by code: getLayout compares the id against each known
 * R.layout field in turn and, on the first match, returns what the builder class of the same name
 * produces from the given Context. There is no shared state and no caching here, so each call goes
 * to the builder again. An id with no branch ends the chain with an IllegalStateException.
 */
package com.dorrafen.superpayment.res;

import android.content.Context;
import android.view.View;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.layout.sp_bindcard_inputnum_fragment;
import com.dorrafen.superpayment.res.layout.sp_bindcard_manager_item;
import com.dorrafen.superpayment.res.layout.sp_customdialog;
import com.dorrafen.superpayment.res.layout.sp_pmt_dialog;
import com.dorrafen.superpayment.res.layout.sp_pmt_finish_dialog;
import com.dorrafen.superpayment.res.layout.sp_baselistfragment;
import com.dorrafen.superpayment.res.layout.sp_bindcard_apply_factivity;
import com.dorrafen.superpayment.res.layout.sp_bindcard_applywithuserinfo_confirm_factivity;
import com.dorrafen.superpayment.res.layout.sp_bindcard_applywithuserinfo_factivity;
import com.dorrafen.superpayment.res.layout.sp_bindcard_bindcardlist_fragment;
import com.dorrafen.superpayment.res.layout.sp_bindcard_choosecard_item;
import com.dorrafen.superpayment.res.layout.sp_bindcard_confirmandset_factivity;
import com.dorrafen.superpayment.res.layout.sp_bindcard_manager_factivity;
import com.dorrafen.superpayment.res.layout.sp_bindcard_supportedbanks_factivity;
import com.dorrafen.superpayment.res.layout.sp_check_captcha_fragment;
import com.dorrafen.superpayment.res.layout.sp_pmt_once_factivity;
import com.dorrafen.superpayment.res.layout.sp_pmt_payment_activity;
import com.dorrafen.superpayment.res.layout.sp_pmt_payment_fragment;
import com.dorrafen.superpayment.res.layout.sp_pmt_pmttypechoose_fragment;
import com.dorrafen.superpayment.res.layout.sp_pmt_resultfail_factivity;
import com.dorrafen.superpayment.res.layout.sp_pmt_resultprogress_factivity;
import com.dorrafen.superpayment.res.layout.sp_pmt_resultsuccess_factivity;
import com.dorrafen.superpayment.res.layout.sp_pmt_supported_bank_debitcard_item;
import com.dorrafen.superpayment.res.layout.sp_pmt_tradeinfo_fragment;
import com.dorrafen.superpayment.res.layout.sp_pmt_verifybigmoneysms_factivity;
import com.dorrafen.superpayment.res.layout.sp_pmt_verifypmtpwd_cardmgr_factivity;
import com.dorrafen.superpayment.res.layout.sp_pmt_verifypmtpwd_nonepmtpwd_factivity;
import com.dorrafen.superpayment.res.layout.sp_pmt_verifysms_factivity;
import com.dorrafen.superpayment.res.layout.sp_settings_nonepmtpwdsetting_facitivty;
import com.dorrafen.superpayment.res.layout.sp_settings_nonpmtpwd_moneys_factivity;
import com.dorrafen.superpayment.res.layout.sp_settings_nonpmtpwd_moneys_item;
import com.dorrafen.superpayment.res.layout.sp_settings_resendpmtpwd_factivity;
import com.dorrafen.superpayment.res.layout.sp_settings_resetpmtpwd_choosetype_factivity;
import com.dorrafen.superpayment.res.layout.sp_settings_retrevepmtpwd_newcard_factivity;
import com.dorrafen.superpayment.res.layout.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item;
import com.dorrafen.superpayment.res.layout.sp_settings_retrievepmtpwd_choosebindcard_factivity;
import com.dorrafen.superpayment.res.layout.sp_settings_retrievepwd_factivity;
import com.dorrafen.superpayment.res.layout.sp_spmt_activity;
import com.dorrafen.superpayment.res.layout.sp_spmt_paytype_item;
import com.dorrafen.superpayment.res.layout.sp_spmt_tradeinfo_activity;
import com.dorrafen.superpayment.res.layout.sp_ssetting_activity;
import com.dorrafen.superpayment.res.layout.sp_webview_factivity;

/**
 * Builds a layout by its R.layout id. Each builder sets LayoutParams on its root view.
 */
public final class ResLayouts {

    /**
     * @throws IllegalStateException for a layout the SDK has no builder for
     */
    public static View getLayout(int layoutId, Context context) {
        // An if-chain works whether or not the R.layout fields are compile-time constants, which a
        // switch would need for its case labels. There are 42 branches, so an unknown id costs 42
        // int comparisons before the throw.
        if (layoutId == R.layout.sp_customdialog) {
            return sp_customdialog.getView(context);
        }
        // Each branch pairs an R.layout field with the builder class of exactly the same name;
        // adding a layout needs both a new import and a new branch, and without the branch the id
        // falls through to the exception.
        if (layoutId == R.layout.sp_bindcard_inputnum_fragment) {
            return sp_bindcard_inputnum_fragment.getView(context);
        }
        // The Context is handed to the builder unchanged; getLayout itself never reads it.
        if (layoutId == R.layout.sp_bindcard_manager_item) {
            return sp_bindcard_manager_item.getView(context);
        }
        if (layoutId == R.layout.sp_pmt_dialog) {
            return sp_pmt_dialog.getView(context);
        }
        if (layoutId == R.layout.sp_pmt_finish_dialog) {
            return sp_pmt_finish_dialog.getView(context);
        }
        // Branch order affects only how many comparisons run before a match, not which builder is
        // chosen, as long as no two R.layout fields share a value.
        if (layoutId == R.layout.sp_baselistfragment) {
            return sp_baselistfragment.getView(context);
        }
        if (layoutId == R.layout.sp_bindcard_apply_factivity) {
            return sp_bindcard_apply_factivity.getView(context);
        }
        if (layoutId == R.layout.sp_bindcard_applywithuserinfo_confirm_factivity) {
            return sp_bindcard_applywithuserinfo_confirm_factivity.getView(context);
        }
        if (layoutId == R.layout.sp_bindcard_applywithuserinfo_factivity) {
            return sp_bindcard_applywithuserinfo_factivity.getView(context);
        }
        if (layoutId == R.layout.sp_bindcard_bindcardlist_fragment) {
            return sp_bindcard_bindcardlist_fragment.getView(context);
        }
        if (layoutId == R.layout.sp_bindcard_choosecard_item) {
            return sp_bindcard_choosecard_item.getView(context);
        }
        if (layoutId == R.layout.sp_bindcard_confirmandset_factivity) {
            return sp_bindcard_confirmandset_factivity.getView(context);
        }
        if (layoutId == R.layout.sp_bindcard_manager_factivity) {
            return sp_bindcard_manager_factivity.getView(context);
        }
        if (layoutId == R.layout.sp_bindcard_supportedbanks_factivity) {
            return sp_bindcard_supportedbanks_factivity.getView(context);
        }
        if (layoutId == R.layout.sp_check_captcha_fragment) {
            return sp_check_captcha_fragment.getView(context);
        }
        if (layoutId == R.layout.sp_pmt_once_factivity) {
            return sp_pmt_once_factivity.getView(context);
        }
        // Ids with similar names, such as this and the next, are separate fields with separate
        // builders and never share a branch.
        if (layoutId == R.layout.sp_pmt_payment_activity) {
            return sp_pmt_payment_activity.getView(context);
        }
        if (layoutId == R.layout.sp_pmt_payment_fragment) {
            return sp_pmt_payment_fragment.getView(context);
        }
        if (layoutId == R.layout.sp_pmt_pmttypechoose_fragment) {
            return sp_pmt_pmttypechoose_fragment.getView(context);
        }
        if (layoutId == R.layout.sp_pmt_resultfail_factivity) {
            return sp_pmt_resultfail_factivity.getView(context);
        }
        if (layoutId == R.layout.sp_pmt_resultprogress_factivity) {
            return sp_pmt_resultprogress_factivity.getView(context);
        }
        if (layoutId == R.layout.sp_pmt_resultsuccess_factivity) {
            return sp_pmt_resultsuccess_factivity.getView(context);
        }
        if (layoutId == R.layout.sp_pmt_supported_bank_debitcard_item) {
            return sp_pmt_supported_bank_debitcard_item.getView(context);
        }
        if (layoutId == R.layout.sp_pmt_tradeinfo_fragment) {
            return sp_pmt_tradeinfo_fragment.getView(context);
        }
        if (layoutId == R.layout.sp_pmt_verifybigmoneysms_factivity) {
            return sp_pmt_verifybigmoneysms_factivity.getView(context);
        }
        if (layoutId == R.layout.sp_pmt_verifypmtpwd_cardmgr_factivity) {
            return sp_pmt_verifypmtpwd_cardmgr_factivity.getView(context);
        }
        if (layoutId == R.layout.sp_pmt_verifypmtpwd_nonepmtpwd_factivity) {
            return sp_pmt_verifypmtpwd_nonepmtpwd_factivity.getView(context);
        }
        if (layoutId == R.layout.sp_pmt_verifysms_factivity) {
            return sp_pmt_verifysms_factivity.getView(context);
        }
        // The field and the class share the spelling facitivty; renaming one without the other
        // fails to compile.
        if (layoutId == R.layout.sp_settings_nonepmtpwdsetting_facitivty) {
            return sp_settings_nonepmtpwdsetting_facitivty.getView(context);
        }
        if (layoutId == R.layout.sp_settings_nonpmtpwd_moneys_factivity) {
            return sp_settings_nonpmtpwd_moneys_factivity.getView(context);
        }
        if (layoutId == R.layout.sp_settings_nonpmtpwd_moneys_item) {
            return sp_settings_nonpmtpwd_moneys_item.getView(context);
        }
        if (layoutId == R.layout.sp_settings_resendpmtpwd_factivity) {
            return sp_settings_resendpmtpwd_factivity.getView(context);
        }
        if (layoutId == R.layout.sp_settings_resetpmtpwd_choosetype_factivity) {
            return sp_settings_resetpmtpwd_choosetype_factivity.getView(context);
        }
        // Spelled retreve here but retrieve in the next branches; each branch must use its own
        // exact spelling, since these are distinct fields and classes.
        if (layoutId == R.layout.sp_settings_retrevepmtpwd_newcard_factivity) {
            return sp_settings_retrevepmtpwd_newcard_factivity.getView(context);
        }
        if (layoutId == R.layout.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item) {
            return sp_settings_retrievepmtpwd_choosebindcard_bindcard_item.getView(context);
        }
        if (layoutId == R.layout.sp_settings_retrievepmtpwd_choosebindcard_factivity) {
            return sp_settings_retrievepmtpwd_choosebindcard_factivity.getView(context);
        }
        if (layoutId == R.layout.sp_settings_retrievepwd_factivity) {
            return sp_settings_retrievepwd_factivity.getView(context);
        }
        if (layoutId == R.layout.sp_spmt_activity) {
            return sp_spmt_activity.getView(context);
        }
        if (layoutId == R.layout.sp_spmt_paytype_item) {
            return sp_spmt_paytype_item.getView(context);
        }
        if (layoutId == R.layout.sp_spmt_tradeinfo_activity) {
            return sp_spmt_tradeinfo_activity.getView(context);
        }
        if (layoutId == R.layout.sp_ssetting_activity) {
            return sp_ssetting_activity.getView(context);
        }
        if (layoutId == R.layout.sp_webview_factivity) {
            return sp_webview_factivity.getView(context);
        }
        // Reached only when none of the 42 comparisons matched; the id is printed in hex, so id
        // 255 gives "layout 0xff not found.". The exception is unchecked, so a missing layout
        // fails at runtime, not at compile time.
        throw new IllegalStateException("layout 0x" + Integer.toHexString(layoutId) + " not found.");
    }
}
