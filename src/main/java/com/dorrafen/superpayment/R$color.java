package com.dorrafen.superpayment;

/**
 * Colour ids: 0x7f050001 splits into package 0x7f, type byte 0x05 and entry 0x0001. Field order
 * here does not follow value order.
 */
public final class R$color {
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
