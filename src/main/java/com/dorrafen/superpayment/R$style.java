package com.dorrafen.superpayment;

/**
 * Style ids use type byte 0x09, five entries 0x0000 to 0x0004.
 */
public final class R$style {
    public static int agreementBox = 0x7f090000;
    public static int commonbtn = 0x7f090001;
    public static int payCompleteDialog = 0x7f090002;
    public static int selectBox = 0x7f090003;
    public static int setDefault = 0x7f090004;
}
