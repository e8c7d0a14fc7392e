package com.dorrafen.superpayment;

/**
 * View ids use type byte 0x07, entries 0x0000 to 0x00ff, so this class holds 256 distinct ids. The
 * fields are static but not final. They are therefore not constant expressions and cannot serve as
 * switch case labels; compare with if/else instead. findViewById returns null when the id is not
 * in the inflated view tree, so a screen can only look up ids declared in its own layout.
 */
public final class R$id {
    /**
     * These three lack the sp_ prefix but share type byte 0x07 with the rest. Name-based look-ups
     * such as Resources.getIdentifier must use the spelling exactly as declared.
     */
    public static int custom_dialog_back_img = 0x7f07004f;
    public static int custom_fgtpwd_tv = 0x7f070051;
    public static int custom_pay_btn = 0x7f070052;
    /**
     * The base list fragment's empty text, list and loading ids sit at entries 0x03 to 0x05, just
     * after the three title bar ids.
     */
    public static int sp_baselistfragment_empty_tv = 0x7f070004;
    public static int sp_baselistfragment_listview_slv = 0x7f070003;
    public static int sp_baselistfragment_loading_rl = 0x7f070005;
    public static int sp_bindcard_apply_factivity_agreement_ll = 0x7f070011;
    public static int sp_bindcard_apply_factivity_cardnumcontainer_fl = 0x7f070007;
    public static int sp_bindcard_apply_factivity_certno_et = 0x7f07000b;
    public static int sp_bindcard_apply_factivity_certnoclear_iv = 0x7f07000c;
    public static int sp_bindcard_apply_factivity_line = 0x7f07000d;
    public static int sp_bindcard_apply_factivity_moreinfo_ll = 0x7f070008;
    public static int sp_bindcard_apply_factivity_next_btn = 0x7f070014;
    public static int sp_bindcard_apply_factivity_phonenum_et = 0x7f07000f;
    public static int sp_bindcard_apply_factivity_phonenum_ll = 0x7f07000e;
    public static int sp_bindcard_apply_factivity_phonenumclear_iv = 0x7f070010;
    public static int sp_bindcard_apply_factivity_protocol_cb = 0x7f070012;
    public static int sp_bindcard_apply_factivity_protocol_tv = 0x7f070013;
    public static int sp_bindcard_apply_factivity_titlebar = 0x7f070006;
    public static int sp_bindcard_apply_factivity_username_et = 0x7f070009;
    public static int sp_bindcard_apply_factivity_usernameclear_iv = 0x7f07000a;
    /**
     * Names in this class are matched character for character by name-based look-ups. Keep each
     * spelling unchanged even when it differs from a similar screen's ids.
     */
    public static int sp_bindcard_applywithuserinfo_confirm_factivity_captchacontainer_fl = 0x7f070017;
    public static int sp_bindcard_applywithuserinfo_confirm_factivity_next_btn = 0x7f070018;
    public static int sp_bindcard_applywithuserinfo_confirm_factivity_tip_tv = 0x7f070016;
    public static int sp_bindcard_applywithuserinfo_confirm_factivity_titlebar = 0x7f070015;
    public static int sp_bindcard_applywithuserinfo_factivity_agreement_cb = 0x7f07001e;
    public static int sp_bindcard_applywithuserinfo_factivity_agreement_tv = 0x7f07001f;
    public static int sp_bindcard_applywithuserinfo_factivity_bankcoardcontainer_fl = 0x7f07001a;
    public static int sp_bindcard_applywithuserinfo_factivity_next_btn = 0x7f070020;
    public static int sp_bindcard_applywithuserinfo_factivity_phonenum_et = 0x7f07001c;
    public static int sp_bindcard_applywithuserinfo_factivity_phonenumclear_iv = 0x7f07001d;
    public static int sp_bindcard_applywithuserinfo_factivity_titlebar = 0x7f070019;
    public static int sp_bindcard_applywithuserinfo_factivity_username_tv = 0x7f07001b;
    public static int sp_bindcard_bindcardlist_fragment_cardlist_lv = 0x7f070021;
    public static int sp_bindcard_choosecard_item_bankicon_iv = 0x7f070022;
    public static int sp_bindcard_choosecard_item_bankname_tv = 0x7f070023;
    public static int sp_bindcard_choosecard_item_cardCode_tv = 0x7f070024;
    public static int sp_bindcard_confirmandset_captchacontainer_fl = 0x7f070027;
    public static int sp_bindcard_confirmandset_factivity_confirmclear_iv = 0x7f07002b;
    public static int sp_bindcard_confirmandset_factivity_confirmpwd_et = 0x7f07002a;
    public static int sp_bindcard_confirmandset_factivity_next_btn = 0x7f07002c;
    public static int sp_bindcard_confirmandset_factivity_pwdclear_iv = 0x7f070029;
    public static int sp_bindcard_confirmandset_factivity_setpwd_et = 0x7f070028;
    public static int sp_bindcard_confirmandset_factivity_tip_tv = 0x7f070026;
    public static int sp_bindcard_confirmandset_factivity_titlebar = 0x7f070025;
    public static int sp_bindcard_inputnum_factivity_cardname_tv = 0x7f070031;
    public static int sp_bindcard_inputnum_factivity_querysupportbank_tv = 0x7f070030;
    public static int sp_bindcard_inputnum_fragment_cardnum_et = 0x7f07002d;
    public static int sp_bindcard_inputnum_fragment_clear_iv = 0x7f07002e;
    public static int sp_bindcard_inputnum_fragment_icon_iv = 0x7f07002f;
    public static int sp_bindcard_manager_factivity_addcard_rl = 0x7f070035;
    public static int sp_bindcard_manager_factivity_cardlistContainer_fl = 0x7f070034;
    public static int sp_bindcard_manager_factivity_content_ssv = 0x7f070033;
    public static int sp_bindcard_manager_factivity_titlebar = 0x7f070032;
    public static int sp_bindcard_manager_item_bankname_tv = 0x7f070037;
    public static int sp_bindcard_manager_item_cardno_tv = 0x7f07003b;
    public static int sp_bindcard_manager_item_cardtype_tv = 0x7f07003a;
    public static int sp_bindcard_manager_item_default_tv = 0x7f070038;
    public static int sp_bindcard_manager_item_iv = 0x7f070036;
    public static int sp_bindcard_manager_item_line_view = 0x7f07003c;
    public static int sp_bindcard_manager_item_unavailable_tv = 0x7f070039;
    public static int sp_bindcard_supportedbanks_factivity_cardlist_fl = 0x7f070044;
    public static int sp_bindcard_supportedbanks_factivity_credit_rl = 0x7f070041;
    public static int sp_bindcard_supportedbanks_factivity_credit_tv = 0x7f070042;
    public static int sp_bindcard_supportedbanks_factivity_creditline_view = 0x7f070043;
    public static int sp_bindcard_supportedbanks_factivity_debit_rl = 0x7f07003e;
    public static int sp_bindcard_supportedbanks_factivity_debit_tv = 0x7f07003f;
    public static int sp_bindcard_supportedbanks_factivity_debitline_view = 0x7f070040;
    public static int sp_bindcard_supportedbanks_factivity_titlebar = 0x7f07003d;
    public static int sp_captcha_fragment_btn = 0x7f070046;
    public static int sp_capthca_fragment_captcha_et = 0x7f070045;
    public static int sp_customdialog_cancel_btn = 0x7f07004a;
    public static int sp_customdialog_confirm_btn = 0x7f07004e;
    public static int sp_customdialog_firstline_v = 0x7f07004b;
    public static int sp_customdialog_messageContainer_rl = 0x7f070048;
    public static int sp_customdialog_message_tv = 0x7f070049;
    public static int sp_customdialog_neutral_btn = 0x7f07004c;
    public static int sp_customdialog_secondline_v = 0x7f07004d;
    public static int sp_customdialog_title_tv = 0x7f070047;
    public static int sp_pmt_dialog_pwd_et = 0x7f070050;
    public static int sp_pmt_finish_dialog_nerver_btn = 0x7f070054;
    public static int sp_pmt_finish_dialog_rightnow_btn = 0x7f070053;
    public static int sp_pmt_finish_nexttime_btn = 0x7f070055;
    public static int sp_pmt_once_factivity_amount_tv = 0x7f070062;
    public static int sp_pmt_once_factivity_cardnoinfo_fl = 0x7f070058;
    public static int sp_pmt_once_factivity_certno_et = 0x7f07005c;
    public static int sp_pmt_once_factivity_certnoclear_iv = 0x7f07005d;
    public static int sp_pmt_once_factivity_paynow_btn = 0x7f070063;
    public static int sp_pmt_once_factivity_phonenum_et = 0x7f07005e;
    public static int sp_pmt_once_factivity_phonenumclear_iv = 0x7f07005f;
    public static int sp_pmt_once_factivity_protocol_cb = 0x7f070060;
    public static int sp_pmt_once_factivity_protocol_tv = 0x7f070061;
    public static int sp_pmt_once_factivity_titlebar = 0x7f070056;
    public static int sp_pmt_once_factivity_tradeinfo_fl = 0x7f070057;
    public static int sp_pmt_once_factivity_userinfo_ll = 0x7f070059;
    public static int sp_pmt_once_factivity_username_et = 0x7f07005a;
    public static int sp_pmt_once_factivity_usernameclear_iv = 0x7f07005b;
    public static int sp_pmt_payment_activity_fragmentContainer_fl = 0x7f070064;
    public static int sp_pmt_payment_fragment_amount_tv = 0x7f07006a;
    public static int sp_pmt_payment_fragment_controller_ll = 0x7f070069;
    public static int sp_pmt_payment_fragment_payNow_btn = 0x7f07006b;
    public static int sp_pmt_payment_fragment_payinfo_tv = 0x7f070066;
    public static int sp_pmt_payment_fragment_paytype_tv = 0x7f070068;
    public static int sp_pmt_payment_fragment_pmtTypeChooseContainer_fl = 0x7f07006c;
    /**
     * Entry 0x91 falls inside the tradeinfo block (0x90 to 0x94), not the payment fragment block
     * (0x65 to 0x6c) its name sits beside.
     */
    public static int sp_pmt_payment_fragment_productName_tv = 0x7f070091;
    public static int sp_pmt_payment_fragment_title_titlebar = 0x7f070065;
    public static int sp_pmt_payment_fragment_tradeInfoContainer_fl = 0x7f070067;
    public static int sp_pmt_pmttypechoose_fragment_addcard_tv = 0x7f07006e;
    public static int sp_pmt_pmttypechoose_fragment_bindCardChooseContainer_fl = 0x7f07006d;
    public static int sp_pmt_pmttypechoose_fragment_showmore_iv = 0x7f07006f;
    public static int sp_pmt_resultfail_factivity_amount_tv = 0x7f070072;
    public static int sp_pmt_resultfail_factivity_productname_tv = 0x7f070074;
    public static int sp_pmt_resultfail_factivity_reson_tv = 0x7f070071;
    public static int sp_pmt_resultfail_factivity_repay_btn = 0x7f070079;
    public static int sp_pmt_resultfail_factivity_sellername_tv = 0x7f070075;
    public static int sp_pmt_resultfail_factivity_status_tv = 0x7f070078;
    public static int sp_pmt_resultfail_factivity_titlebar = 0x7f070070;
    public static int sp_pmt_resultfail_factivity_tradename = 0x7f070073;
    public static int sp_pmt_resultfail_factivity_tradeno_tv = 0x7f070076;
    public static int sp_pmt_resultfail_factivity_tradetime_tv = 0x7f070077;
    public static int sp_pmt_resultprocess_factivity_amount_tv = 0x7f07007c;
    public static int sp_pmt_resultprocess_factivity_productname_tv = 0x7f07007b;
    public static int sp_pmt_resultprocess_factivity_sellername_tv = 0x7f07007e;
    public static int sp_pmt_resultprocess_factivity_status_tv = 0x7f070081;
    public static int sp_pmt_resultprocess_factivity_time_tv = 0x7f070080;
    public static int sp_pmt_resultprocess_factivity_titlebar = 0x7f07007a;
    public static int sp_pmt_resultprocess_factivity_tradeno_tv = 0x7f07007f;
    /**
     * This field and the _tv field before it are separate ids, 0x7d and 0x7e. Using one in place
     * of the other finds a different view or null.
     */
    public static int sp_pmt_resultprogress_factivity_sellername = 0x7f07007d;
    public static int sp_pmt_resultsuccess_factivity_amount_tv = 0x7f070084;
    public static int sp_pmt_resultsuccess_factivity_productname_tv = 0x7f070083;
    public static int sp_pmt_resultsuccess_factivity_sellername_tv = 0x7f070085;
    public static int sp_pmt_resultsuccess_factivity_status_tv = 0x7f070088;
    public static int sp_pmt_resultsuccess_factivity_time_tv = 0x7f070087;
    public static int sp_pmt_resultsuccess_factivity_titlebar = 0x7f070082;
    public static int sp_pmt_resultsuccess_factivity_tradeno_tv = 0x7f070086;
    public static int sp_pmt_supported_bank_debitcard_item_bankname_tv = 0x7f07008a;
    public static int sp_pmt_supported_bank_debitcard_item_daylimit_tv = 0x7f07008b;
    public static int sp_pmt_supported_bank_debitcard_item_icon_iv = 0x7f070089;
    public static int sp_pmt_supported_bank_debitcard_item_perlimit_tv = 0x7f07008c;
    public static int sp_pmt_supported_bank_item_bankicon_iv = 0x7f07008d;
    public static int sp_pmt_supported_bank_item_bankname_tv = 0x7f07008e;
    public static int sp_pmt_supported_bank_item_cardtype_tv = 0x7f07008f;
    public static int sp_pmt_tradeinfo_fragment_briefinfo_rl = 0x7f070090;
    public static int sp_pmt_tradeinfo_fragment_moreinfo_ll = 0x7f070092;
    public static int sp_pmt_tradeinfo_fragment_orderno_tv = 0x7f070094;
    public static int sp_pmt_tradeinfo_fragment_sellername_tv = 0x7f070093;
    public static int sp_pmt_verifybigmoneysms_factivity_pay_btn = 0x7f070098;
    public static int sp_pmt_verifybigmoneysms_factivity_tip_tv = 0x7f070096;
    public static int sp_pmt_verifybigmoneysms_factivity_titlebar = 0x7f070095;
    public static int sp_pmt_verifybigmoneysms_factivity_verfiy_fl = 0x7f070097;
    public static int sp_pmt_verifypmtpwd_activity_next_btn = 0x7f07009c;
    public static int sp_pmt_verifypmtpwd_activity_titlebar = 0x7f070099;
    public static int sp_pmt_verifypmtpwd_fgtpwd_tv = 0x7f07009b;
    public static int sp_pmt_verifypmtpwd_forcardmgr_activity_next_btn = 0x7f0700a0;
    public static int sp_pmt_verifypmtpwd_forcardmgr_activity_titlebar = 0x7f07009d;
    public static int sp_pmt_verifypmtpwd_forcardmgr_fgtpwd_tv = 0x7f07009f;
    public static int sp_pmt_verifypmtpwd_forcardmgr_pwd_et = 0x7f07009e;
    public static int sp_pmt_verifypmtpwd_nonepmtpwd_activity_next_btn = 0x7f0700a4;
    public static int sp_pmt_verifypmtpwd_nonepmtpwd_activity_titlebar = 0x7f0700a1;
    public static int sp_pmt_verifypmtpwd_nonepmtpwd_fgtpwd_tv = 0x7f0700a3;
    public static int sp_pmt_verifypmtpwd_nonepmtpwd_pwd_et = 0x7f0700a2;
    public static int sp_pmt_verifypmtpwd_pwd_et = 0x7f07009a;
    public static int sp_pmt_verifysms_factivity_paynow_btn = 0x7f0700a8;
    public static int sp_pmt_verifysms_factivity_smscontainer_fl = 0x7f0700a7;
    public static int sp_pmt_verifysms_factivity_tips_tv = 0x7f0700a6;
    public static int sp_pmt_verifysms_factivity_titlebar = 0x7f0700a5;
    public static int sp_settings_nonepmtpwdsetting_amount_tv = 0x7f0700ad;
    public static int sp_settings_nonepmtpwdsetting_factivity_arrow_iv = 0x7f0700ac;
    public static int sp_settings_nonepmtpwdsetting_factivity_limite_rl = 0x7f0700ab;
    public static int sp_settings_nonepmtpwdsetting_factivity_switch_tb = 0x7f0700aa;
    public static int sp_settings_nonepmtpwdsetting_factivity_tip_tv = 0x7f0700ae;
    public static int sp_settings_nonepmtpwdsetting_factivity_titlebar = 0x7f0700a9;
    public static int sp_settings_nonpmtpwd_moneys_factivity_contentContainer_fl = 0x7f0700b0;
    public static int sp_settings_nonpmtpwd_moneys_item_money_tv = 0x7f0700b1;
    public static int sp_settings_nonpmtpwd_moneys_item_select_iv = 0x7f0700b2;
    public static int sp_settings_nonpmtpwd_moneys_item_select_line_view = 0x7f0700b3;
    public static int sp_settings_nonpmtpwd_moneys_titlebar = 0x7f0700af;
    public static int sp_settings_resendpmtpwd_captchacontainer_fl = 0x7f0700b6;
    public static int sp_settings_resendpmtpwd_factivity_confirmclear_iv = 0x7f0700ba;
    public static int sp_settings_resendpmtpwd_factivity_confirmpwd_et = 0x7f0700b9;
    public static int sp_settings_resendpmtpwd_factivity_next_btn = 0x7f0700bb;
    public static int sp_settings_resendpmtpwd_factivity_pwdclear_iv = 0x7f0700b8;
    public static int sp_settings_resendpmtpwd_factivity_setpwd_et = 0x7f0700b7;
    public static int sp_settings_resendpmtpwd_factivity_tip_tv = 0x7f0700b5;
    public static int sp_settings_resendpmtpwd_factivity_titlebar = 0x7f0700b4;
    public static int sp_settings_resetpmtpwd_applythidildpwd_factivity_titlebar = 0x7f0700c0;
    public static int sp_settings_resetpmtpwd_applythidildpwd_factivity_verifypwd_et = 0x7f0700c1;
    public static int sp_settings_resetpmtpwd_applythidildpwd_next_btn = 0x7f0700c2;
    public static int sp_settings_resetpmtpwd_applywithbindcard_factivity_addcard_iv = 0x7f0700bf;
    public static int sp_settings_resetpmtpwd_applywithbindcard_factivity_addcard_rl = 0x7f0700be;
    public static int sp_settings_resetpmtpwd_applywithbindcard_factivity_cards_lv = 0x7f0700bd;
    public static int sp_settings_resetpmtpwd_applywithbindcard_factivity_titlebar = 0x7f0700bc;
    public static int sp_settings_resetpmtpwd_choosetype_factivity_nonpmtpwd_rl = 0x7f0700c6;
    public static int sp_settings_resetpmtpwd_choosetype_factivity_resetpwd_rl = 0x7f0700c4;
    public static int sp_settings_resetpmtpwd_choosetype_factivity_retrieve_rl = 0x7f0700c5;
    public static int sp_settings_resetpmtpwd_choosetype_factivity_titlebar = 0x7f0700c3;
    public static int sp_settings_resetpmtpwd_confirmandset_factivity_newpwd_et = 0x7f0700c8;
    public static int sp_settings_resetpmtpwd_confirmandset_factivity_newpwdclear_iv = 0x7f0700c9;
    public static int sp_settings_resetpmtpwd_confirmandset_factivity_next_btn = 0x7f0700cc;
    public static int sp_settings_resetpmtpwd_confirmandset_factivity_repwd_et = 0x7f0700ca;
    public static int sp_settings_resetpmtpwd_confirmandset_factivity_repwdclear_iv = 0x7f0700cb;
    public static int sp_settings_resetpmtpwd_confirmandset_factivity_titlebar = 0x7f0700c7;
    public static int sp_settings_retrievepmtpwd_chooosebindcard_factivity_cardlist_fl = 0x7f0700df;
    public static int sp_settings_retrievepmtpwd_chooosebindcard_factivity_tips_tv = 0x7f0700de;
    public static int sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_bankname_tv = 0x7f0700d9;
    public static int sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_cardno_tv = 0x7f0700db;
    public static int sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_cardtype_tv = 0x7f0700da;
    public static int sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_icom_iv = 0x7f0700d8;
    public static int sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_line = 0x7f0700dc;
    public static int sp_settings_retrievepmtpwd_choosebindcard_factivity_addcard_rl = 0x7f0700e0;
    public static int sp_settings_retrievepmtpwd_choosebindcard_factivity_titlebar = 0x7f0700dd;
    public static int sp_settings_retrievepmtpwd_newcard_factivity_cardnumcontainer_fl = 0x7f0700ce;
    public static int sp_settings_retrievepmtpwd_newcard_factivity_certno_et = 0x7f0700d2;
    public static int sp_settings_retrievepmtpwd_newcard_factivity_certnoclear_iv = 0x7f0700d3;
    public static int sp_settings_retrievepmtpwd_newcard_factivity_moreinfo_ll = 0x7f0700cf;
    public static int sp_settings_retrievepmtpwd_newcard_factivity_next_btn = 0x7f0700d7;
    public static int sp_settings_retrievepmtpwd_newcard_factivity_phonenum_et = 0x7f0700d5;
    public static int sp_settings_retrievepmtpwd_newcard_factivity_phonenum_ll = 0x7f0700d4;
    public static int sp_settings_retrievepmtpwd_newcard_factivity_phonenumclear_iv = 0x7f0700d6;
    public static int sp_settings_retrievepmtpwd_newcard_factivity_titlebar = 0x7f0700cd;
    public static int sp_settings_retrievepmtpwd_newcard_factivity_username_et = 0x7f0700d0;
    public static int sp_settings_retrievepmtpwd_newcard_factivity_usernameclear_iv = 0x7f0700d1;
    public static int sp_settings_retrievepwd_factivity_cardno_et = 0x7f0700e2;
    public static int sp_settings_retrievepwd_factivity_cardnoclear_iv = 0x7f0700e3;
    public static int sp_settings_retrievepwd_factivity_certno_et = 0x7f0700e6;
    public static int sp_settings_retrievepwd_factivity_certno_iv = 0x7f0700e7;
    public static int sp_settings_retrievepwd_factivity_next_btn = 0x7f0700eb;
    public static int sp_settings_retrievepwd_factivity_phonenum_et = 0x7f0700e9;
    public static int sp_settings_retrievepwd_factivity_phonenum_iv = 0x7f0700ea;
    public static int sp_settings_retrievepwd_factivity_phonenum_ll = 0x7f0700e8;
    public static int sp_settings_retrievepwd_factivity_titlebar = 0x7f0700e1;
    public static int sp_settings_retrievepwd_factivity_username_et = 0x7f0700e4;
    public static int sp_settings_retrievepwd_factivity_usernameclear_iv = 0x7f0700e5;
    public static int sp_spmt_activity_amount_tv = 0x7f0700f5;
    public static int sp_spmt_activity_arrow_iv = 0x7f0700f0;
    public static int sp_spmt_activity_bottom_view = 0x7f0700f4;
    public static int sp_spmt_activity_choosepaytype_lv = 0x7f0700f3;
    public static int sp_spmt_activity_choosepaytype_tv = 0x7f0700f2;
    public static int sp_spmt_activity_line = 0x7f0700ed;
    public static int sp_spmt_activity_next_btn = 0x7f0700f6;
    public static int sp_spmt_activity_productname = 0x7f0700ef;
    public static int sp_spmt_activity_productname_rl = 0x7f0700ee;
    public static int sp_spmt_activity_productname_tv = 0x7f0700f1;
    public static int sp_spmt_activity_titlebar = 0x7f0700ec;
    public static int sp_spmt_paytype_icon_iv = 0x7f0700f7;
    public static int sp_spmt_paytype_tv = 0x7f0700f8;
    public static int sp_spmt_tradeinfo_activity_orderno_tv = 0x7f0700fd;
    public static int sp_spmt_tradeinfo_activity_productname_tv = 0x7f0700fb;
    public static int sp_spmt_tradeinfo_activity_sellername_tv = 0x7f0700fc;
    public static int sp_spmt_tradeinfo_activity_titlebar = 0x7f0700f9;
    public static int sp_spmt_tradeinfo_tradename = 0x7f0700fa;
    /**
     * These title bar ids hold the lowest entries, 0x0000 to 0x0002, ahead of all sp_ screen ids.
     */
    public static int sp_view_titleBar_leftText_tv = 0x7f070000;
    public static int sp_view_titleBar_rightText_tv = 0x7f070001;
    public static int sp_view_titleBar_titleText_tv = 0x7f070002;
    /**
     * The web view screen's two ids close the range at 0xfe and 0xff.
     */
    public static int sp_webview_factivity_title_tb = 0x7f0700fe;
    public static int sp_webview_factivity_webview_wv = 0x7f0700ff;
}
