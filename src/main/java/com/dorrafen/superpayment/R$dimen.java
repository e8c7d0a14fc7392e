package com.dorrafen.superpayment;

/**
 * Dimension ids use type byte 0x06, entries 0x00 to 0x11. Read them through Resources so the units
 * convert to pixels for the current display.
 */
public final class R$dimen {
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
