package com.dorrafen.superpayment;

/**
 * Drawable ids use type byte 0x02, entries 0x0000 to 0x002d. An id is only meaningful against the
 * resource table it was built with. Adding or removing resources can renumber entries, so never
 * store these values or compare them across builds.
 */
public final class R$drawable {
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
