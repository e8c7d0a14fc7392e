package com.dorrafen.superpayment;

/**
 * String ids use type byte 0x08, entries 0x0000 to 0x007b. getString resolves the text for the
 * current locale and configuration, so the same id can return different text on different devices.
 * Keep the id rather than the resolved text when the text must follow a locale change.
 */
public final class R$string {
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
