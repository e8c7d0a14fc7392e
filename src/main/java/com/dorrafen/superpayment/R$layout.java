package com.dorrafen.superpayment;

/**
 * Layout ids use type byte 0x03, entries 0x0000 to 0x002e. Pass them to setContentView or
 * LayoutInflater. A view id from R$id is only found after the layout that declares it has been
 * inflated.
 */
public final class R$layout {
    public static int sp_baselistfragment = 0x7f030000;
    public static int sp_bindcard_apply_factivity = 0x7f030001;
    public static int sp_bindcard_applywithuserinfo_confirm_factivity = 0x7f030002;
    public static int sp_bindcard_applywithuserinfo_factivity = 0x7f030003;
    public static int sp_bindcard_bindcardlist_fragment = 0x7f030004;
    public static int sp_bindcard_choosecard_item = 0x7f030005;
    public static int sp_bindcard_confirmandset_factivity = 0x7f030006;
    public static int sp_bindcard_inputnum_fragment = 0x7f030007;
    public static int sp_bindcard_manager_factivity = 0x7f030008;
    public static int sp_bindcard_manager_item = 0x7f030009;
    public static int sp_bindcard_supportedbanks_factivity = 0x7f03000a;
    public static int sp_check_captcha_fragment = 0x7f03000b;
    public static int sp_customdialog = 0x7f03000c;
    public static int sp_pmt_dialog = 0x7f03000d;
    public static int sp_pmt_finish_dialog = 0x7f03000e;
    public static int sp_pmt_once_factivity = 0x7f03000f;
    public static int sp_pmt_payment_activity = 0x7f030010;
    public static int sp_pmt_payment_fragment = 0x7f030011;
    public static int sp_pmt_pmttypechoose_fragment = 0x7f030012;
    public static int sp_pmt_resultfail_factivity = 0x7f030013;
    public static int sp_pmt_resultprogress_factivity = 0x7f030014;
    public static int sp_pmt_resultsuccess_factivity = 0x7f030015;
    public static int sp_pmt_supported_bank_debitcard_item = 0x7f030016;
    public static int sp_pmt_supported_bank_item = 0x7f030017;
    public static int sp_pmt_tradeinfo_fragment = 0x7f030018;
    public static int sp_pmt_verifybigmoneysms_factivity = 0x7f030019;
    public static int sp_pmt_verifypmtpwd_activity = 0x7f03001a;
    /**
     * The layout name and the ids used inside it need not share a prefix. Look up each view by the
     * id the layout declares, not by a name built from the layout's name.
     */
    public static int sp_pmt_verifypmtpwd_cardmgr_factivity = 0x7f03001b;
    public static int sp_pmt_verifypmtpwd_nonepmtpwd_factivity = 0x7f03001c;
    public static int sp_pmt_verifysms_factivity = 0x7f03001d;
    public static int sp_settings_nonepmtpwdsetting_facitivty = 0x7f03001e;
    public static int sp_settings_nonpmtpwd_moneys_factivity = 0x7f03001f;
    public static int sp_settings_nonpmtpwd_moneys_item = 0x7f030020;
    public static int sp_settings_resendpmtpwd_factivity = 0x7f030021;
    public static int sp_settings_resetpmtpwd_applywithbindcard_factivity = 0x7f030022;
    public static int sp_settings_resetpmtpwd_applywitholdpwd_factivity = 0x7f030023;
    public static int sp_settings_resetpmtpwd_choosetype_factivity = 0x7f030024;
    public static int sp_settings_resetpmtpwd_confirmandset_factivity = 0x7f030025;
    public static int sp_settings_retrevepmtpwd_newcard_factivity = 0x7f030026;
    public static int sp_settings_retrievepmtpwd_choosebindcard_bindcard_item = 0x7f030027;
    public static int sp_settings_retrievepmtpwd_choosebindcard_factivity = 0x7f030028;
    public static int sp_settings_retrievepwd_factivity = 0x7f030029;
    public static int sp_spmt_activity = 0x7f03002a;
    public static int sp_spmt_paytype_item = 0x7f03002b;
    public static int sp_spmt_tradeinfo_activity = 0x7f03002c;
    /**
     * Name-based look-ups must use this spelling exactly.
     */
    public static int sp_ssetting_activity = 0x7f03002d;
    public static int sp_webview_factivity = 0x7f03002e;
}
