package com.dorrafen.superpayment;

/**
 * The SDK's hand-made resource ids (it builds its views in code; aapt doesn't make these).
 */
public final class R {
    /**
     * Colour ids: 0x7f050001 splits into package 0x7f, type byte 0x05 and entry 0x0001. Field order
     * here does not follow value order.
     */
    public static final class color {
        public static int background = 0x7f050000;
        public static int sp_accent = 0x7f050001;
        public static int sp_colorPrimary = 0x7f050002;
        public static int sp_lineColor = 0x7f050003;
        public static int sp_pmt_payproccess = 0x7f050004;
        public static int sp_secondPrimary = 0x7f050005;
        public static int sp_textColor = 0x7f050006;
        public static int sp_textColorHint = 0x7f050007;
        public static int sp_textColorLabel = 0x7f050008;
        public static int sp_textColorNotice = 0x7f050009;
        public static int sp_textColorRemark = 0x7f05000a;
        /**
         * Declared before white but numbered one higher (0x0c against 0x0b), so neighbouring fields
         * need not hold consecutive values.
         */
        public static int sp_selector_color_bindcard = 0x7f05000c;
        public static int white = 0x7f05000b;
    }

    /**
     * Dimension ids use type byte 0x06, entries 0x00 to 0x11. Read them through Resources so the units
     * convert to pixels for the current display.
     */
    public static final class dimen {
        public static int sp_bankicon_width = 0x7f060000; //银行卡icon的width
        public static int sp_item_height = 0x7f060001; //列表项的height
        public static int sp_item_height_x = 0x7f060002;
        public static int sp_margin = 0x7f060003;
        public static int sp_margin_s = 0x7f060004;
        public static int sp_margin_ss = 0x7f060005;
        public static int sp_margin_sss = 0x7f060006;
        public static int sp_margin_x = 0x7f060007;
        public static int sp_margin_xx = 0x7f060008;
        public static int sp_margin_xxx = 0x7f060009;
        public static int sp_textSize = 0x7f06000a;
        public static int sp_textSizeTitle = 0x7f06000b;
        public static int sp_textSize_big = 0x7f06000c;
        public static int sp_textSize_s = 0x7f06000d;
        public static int sp_textSize_ss = 0x7f06000e;
        public static int sp_textSize_x = 0x7f06000f;
        public static int sp_textSize_xx = 0x7f060010;
        public static int sp_titleBar_height = 0x7f060011;
    }

    /**
     * Drawable ids use type byte 0x02, entries 0x0000 to 0x002d. An id is only meaningful against the
     * resource table it was built with. Adding or removing resources can renumber entries, so never
     * store these values or compare them across builds.
     */
    public static final class drawable {
        /**
         * The ten sp_customdialog_* entries take 0x00 to 0x09. The sp_ic_* icons follow from 0x0a.
         */
        public static int sp_customdialog_bg = 0x7f020000;
        public static int sp_customdialog_checkleftbtn = 0x7f020001;
        public static int sp_customdialog_checkrightbtn = 0x7f020002;
        public static int sp_customdialog_checksinglebtn = 0x7f020003;
        public static int sp_customdialog_leftbtn = 0x7f020004;
        public static int sp_customdialog_leftbtn_select = 0x7f020005;
        public static int sp_customdialog_rightbtn = 0x7f020006;
        public static int sp_customdialog_rightbtn_select = 0x7f020007;
        public static int sp_customdialog_singlebtn = 0x7f020008;
        public static int sp_customdialog_singlebtn_select = 0x7f020009;
        public static int sp_ic_addcard = 0x7f02000a;
        public static int sp_ic_addcard_2 = 0x7f02000b;
        public static int sp_ic_arrow_down = 0x7f02000c;
        public static int sp_ic_arrow_left = 0x7f02000d;
        public static int sp_ic_arrow_right = 0x7f02000e;
        public static int sp_ic_arrow_up = 0x7f02000f;
        public static int sp_ic_balance = 0x7f020010;
        public static int sp_ic_btncheck = 0x7f020011;
        public static int sp_ic_btnchoose_n = 0x7f020012;
        public static int sp_ic_btnchoose_s = 0x7f020013;
        public static int sp_ic_btndefault = 0x7f020014;
        public static int sp_ic_btnhide = 0x7f020015;
        public static int sp_ic_cancle = 0x7f020016;
        public static int sp_ic_cardpay = 0x7f020017;
        public static int sp_ic_defaultbank = 0x7f020018;
        public static int sp_ic_delete = 0x7f020019;
        public static int sp_ic_garbage = 0x7f02001a;
        public static int sp_ic_payfail = 0x7f02001b;
        public static int sp_ic_payprocess = 0x7f02001c;
        public static int sp_ic_paysuc = 0x7f02001d;
        public static int sp_ic_setting = 0x7f02001e;
        public static int sp_ic_tip = 0x7f02001f;
        public static int sp_ic_unionpay = 0x7f020020;
        public static int sp_ic_wechatpay = 0x7f020021;
        public static int sp_selector_agreement_checkbox = 0x7f020022;
        public static int sp_selector_arrow_up_down = 0x7f020023;
        public static int sp_selector_checkbox = 0x7f020024;
        public static int sp_selector_defaultbindcard = 0x7f020025;
        public static int sp_selector_payfinish = 0x7f020026;
        public static int sp_shape_bindcard = 0x7f020027;
        public static int sp_shape_button = 0x7f020028;
        public static int sp_shape_paydialog = 0x7f020029;
        public static int sp_shape_payfinish_select = 0x7f02002a;
        public static int sp_shape_payfinish_unselect = 0x7f02002b;
        public static int sp_shape_pwdet = 0x7f02002c;
        public static int sp_shape_unbindcard = 0x7f02002d;
    }

    /**
     * View ids use type byte 0x07, entries 0x0000 to 0x00ff, so this class holds 256 distinct ids. The
     * fields are static but not final. They are therefore not constant expressions and cannot serve as
     * switch case labels; compare with if/else instead. findViewById returns null when the id is not
     * in the inflated view tree, so a screen can only look up ids declared in its own layout.
     */
    public static final class id {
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

    /**
     * Layout ids use type byte 0x03, entries 0x0000 to 0x002e. Pass them to setContentView or
     * LayoutInflater. A view id from R$id is only found after the layout that declares it has been
     * inflated.
     */
    public static final class layout {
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

    /**
     * String ids use type byte 0x08, entries 0x0000 to 0x007b. getString resolves the text for the
     * current locale and configuration, so the same id can return different text on different devices.
     * Keep the id rather than the resolved text when the text must follow a locale change.
     */
    public static final class string {
        public static int sp_back = 0x7f080000;
        public static int sp_bindcard_apply_agreement = 0x7f080001;
        public static int sp_bindcard_apply_certno = 0x7f080002;
        public static int sp_bindcard_apply_certno_hint = 0x7f080003;
        public static int sp_bindcard_apply_checkbox = 0x7f080004;
        public static int sp_bindcard_apply_phonenum = 0x7f080005;
        public static int sp_bindcard_apply_phonenum_hint = 0x7f080006;
        public static int sp_bindcard_apply_title = 0x7f080007;
        public static int sp_bindcard_apply_username = 0x7f080008;
        public static int sp_bindcard_apply_username_hint = 0x7f080009;
        public static int sp_bindcard_applywithuserinfo_phone_hint = 0x7f08000a;
        public static int sp_bindcard_applywithuserinfo_phone_label = 0x7f08000b;
        public static int sp_bindcard_confirmandset = 0x7f08000c;
        public static int sp_bindcard_confirmandset_confirm_hint = 0x7f08000d;
        public static int sp_bindcard_confirmandset_confirm_label = 0x7f08000e;
        public static int sp_bindcard_confirmandset_setpwd_hint = 0x7f08000f;
        public static int sp_bindcard_confirmandset_setpwd_label = 0x7f080010;
        public static int sp_bindcard_creditcard = 0x7f080011;
        public static int sp_bindcard_debitcard = 0x7f080012;
        public static int sp_bindcard_inputnum_hint = 0x7f080013;
        public static int sp_bindcard_inputnum_label = 0x7f080014;
        public static int sp_bindcard_supportbank = 0x7f080015;
        public static int sp_cancel = 0x7f080016;
        public static int sp_check_captcha_send_label = 0x7f080017;
        public static int sp_check_inputverifycode = 0x7f080018;
        public static int sp_check_resend = 0x7f080019;
        public static int sp_finish = 0x7f08001a;
        public static int sp_hidden = 0x7f08001b;
        public static int sp_nextStep = 0x7f08001c;
        public static int sp_notice = 0x7f08001d;
        /**
         * Common button labels (back, cancel, finish, next, ok) are shared across screens. A change to
         * one of these texts shows up everywhere the id is used.
         */
        public static int sp_ok = 0x7f08001e;
        public static int sp_pmt_dialog_close = 0x7f08001f;
        public static int sp_pmt_dialog_fgtpwd = 0x7f080020;
        public static int sp_pmt_dialog_fgtpwd_label = 0x7f080021;
        public static int sp_pmt_dialog_retry = 0x7f080022;
        public static int sp_pmt_dialog_retrypwd = 0x7f080023;
        public static int sp_pmt_dialog_wrongpwd_overtimes = 0x7f080024;
        public static int sp_pmt_finish_dialog_label = 0x7f080025;
        public static int sp_pmt_once_certno_hint = 0x7f080026;
        public static int sp_pmt_once_certno_label = 0x7f080027;
        public static int sp_pmt_once_phonenum_hint = 0x7f080028;
        public static int sp_pmt_once_phonenum_label = 0x7f080029;
        public static int sp_pmt_once_usename_label = 0x7f08002a;
        public static int sp_pmt_once_username_hint = 0x7f08002b;
        public static int sp_pmt_payNow = 0x7f08002c;
        public static int sp_pmt_payprocess_label = 0x7f08002d;
        public static int sp_pmt_paysuc_label = 0x7f08002e;
        public static int sp_pmt_resultfail_label = 0x7f08002f;
        public static int sp_pmt_resultprogress_label = 0x7f080030;
        public static int sp_pmt_resultsuccess_label = 0x7f080031;
        public static int sp_pmt_tradeInfo = 0x7f080032;
        public static int sp_pmt_tradeInfo_label = 0x7f080033;
        public static int sp_pmt_tradeInfo_title = 0x7f080034;
        public static int sp_pmt_tradeInfo_type = 0x7f080035;
        public static int sp_pmt_tradeinfo_amount = 0x7f080036;
        public static int sp_pmt_tradeinfo_productname = 0x7f080037;
        public static int sp_pmt_tradeinfo_sellername = 0x7f080038;
        public static int sp_pmt_verifybigmoneysms_tip = 0x7f080039;
        public static int sp_pmt_verifypmtpwd_fgtpwd = 0x7f08003a;
        public static int sp_pmt_verifypmtpwd_hint = 0x7f08003b;
        public static int sp_pmt_verifypmtpwd_label = 0x7f08003c;
        public static int sp_requireverifycode = 0x7f08003d;
        public static int sp_result_amount = 0x7f08003e;
        public static int sp_result_repay = 0x7f08003f;
        public static int sp_result_sellername = 0x7f080040;
        public static int sp_result_status = 0x7f080041;
        public static int sp_result_time = 0x7f080042;
        public static int sp_result_tradename = 0x7f080043;
        public static int sp_result_tradeno = 0x7f080044;
        public static int sp_setting_retrievepmtpwd_label = 0x7f080045;
        public static int sp_settings_certno = 0x7f080046;
        public static int sp_settings_managercard_titel = 0x7f080047;
        public static int sp_settings_nonepmtpwdsetting_factivity_limit = 0x7f080048;
        public static int sp_settings_nonepmtpwdsetting_factivity_tip = 0x7f080049;
        public static int sp_settings_nonepmtpwdsetting_factivity_label = 0x7f08004a;
        public static int sp_settings_phonenum = 0x7f08004b;
        public static int sp_settings_resetpmtpwd_applywithbindcard_hint = 0x7f08004c;
        public static int sp_settings_resetpmtpwd_applywithbindcard_label = 0x7f08004d;
        public static int sp_settings_resetpmtpwd_applywitholdpwd_hint = 0x7f08004e;
        public static int sp_settings_resetpmtpwd_applywitholdpwd_label = 0x7f08004f;
        public static int sp_settings_resetpmtpwd_choosetype_managecard_label = 0x7f080050;
        public static int sp_settings_resetpmtpwd_choosetype_nonpmtpwd_label = 0x7f080051;
        public static int sp_settings_resetpmtpwd_choosetype_resetpwd_label = 0x7f080052;
        public static int sp_settings_resetpmtpwd_confirmandset_newpwd_hint = 0x7f080053;
        public static int sp_settings_resetpmtpwd_confirmandset_newpwd_label = 0x7f080054;
        public static int sp_settings_resetpmtpwd_confirmandset_repwd_hint = 0x7f080055;
        public static int sp_settings_resetpmtpwd_confirmandset_repwd_label = 0x7f080056;
        public static int sp_settings_restrievepmtpwd_newcard_certno_hint = 0x7f080057;
        public static int sp_settings_retrievepmtpwd = 0x7f080058;
        public static int sp_settings_retrievepmtpwd_choosebindcard_hint = 0x7f080059;
        public static int sp_settings_retrievepmtpwd_newcard_username_hint = 0x7f08005a;
        public static int sp_settings_retrievepmtpwd_phonenum_hint = 0x7f08005b;
        public static int sp_settings_retrievepwd_cardno_label = 0x7f08005c;
        public static int sp_settings_setpmtpwd = 0x7f08005d;
        public static int sp_settins_nonepmtpwd_label = 0x7f08005e;
        public static int sp_spmt_activity_productname = 0x7f08005f;
        public static int sp_spmt_title = 0x7f080060;
        public static int sp_spmt_tradeinfo_ordernum = 0x7f080061;
        public static int sp_spmt_tradeinfo_productname = 0x7f080062;
        public static int sp_spmt_tradeinfo_sellername = 0x7f080063;
        public static int sp_ssetting_nobindcard_toast = 0x7f080064;
        /**
         * The sp_toast_* entries hold validation and notice messages. Several pairs look alike but are
         * distinct ids, for example 0x7f08006d and 0x7f080077, or 0x7f08006c and 0x7f08006e.
         */
        public static int sp_toast_agreement = 0x7f080065;
        public static int sp_toast_bankNumNotValid = 0x7f080066;
        public static int sp_toast_certNoNotValid = 0x7f080067;
        public static int sp_toast_choosepayway = 0x7f080068;
        public static int sp_toast_nocardno = 0x7f080069;
        public static int sp_toast_nocertno = 0x7f08006a;
        public static int sp_toast_noneuserinfo = 0x7f08006b;
        public static int sp_toast_nophonenum = 0x7f08006c;
        public static int sp_toast_novalidateverfiycode = 0x7f08006d;
        public static int sp_toast_phoneNumNotValid = 0x7f08006e;
        public static int sp_toast_sendverifycodesuccess = 0x7f08006f;
        public static int sp_toast_userNameNotValid = 0x7f080070;
        public static int sp_validate_pmdpwd = 0x7f080071;
        public static int sp_validate_pwdnotsame = 0x7f080072;
        public static int sp_version = 0x7f080073;
        /**
         * From here on the names break alphabetical order, but the numbering continues without a gap,
         * from 0x7f080074 to 0x7f08007b. Do not assume id order follows name order.
         */
        public static int sp_pmt_trade_result_info = 0x7f080074;
        public static int sp_pmt_tradeinfo_ordernum = 0x7f080075;
        public static int sp_toast_bindcardfirst = 0x7f080076;
        public static int sp_toast_invalidate_verifycode = 0x7f080077;
        public static int sp_toast_nobindcard = 0x7f080078;
        public static int sp_toast_nopmtpwd = 0x7f080079;
        public static int sp_toast_norepmtpwd = 0x7f08007a;
        public static int sp_toast_noverifycode = 0x7f08007b;
    }

    /**
     * Style ids use type byte 0x09, five entries 0x0000 to 0x0004.
     */
    public static final class style {
        public static int agreementBox = 0x7f090000;
        public static int commonbtn = 0x7f090001;
        public static int payCompleteDialog = 0x7f090002;
        public static int selectBox = 0x7f090003;
        public static int setDefault = 0x7f090004;
    }
}
