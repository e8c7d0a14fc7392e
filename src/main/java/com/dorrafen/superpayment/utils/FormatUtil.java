package com.dorrafen.superpayment.utils;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class FormatUtil {

    public static boolean isHttpUrl(String url) {
        if(null != url && (url.startsWith("http://") || url.startsWith("https://"))){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Accepts digits with an optional single fraction: "12" and "12.5" match, while ".5", "12."
     * and "-1" do not; null throws.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("([0-9]+[.][0-9]+)|([0-9]+)");
        return pattern.matcher(str).matches();
    }
    
    /**
     * 将数字格式化为带千分位符的格式
     */
    public static String formatAmount(String amount){
    	// E.g. "1234567.891" gives "1,234,567.89" and "5" gives "5.00". Separators follow the
    	// default locale, and unparseable input throws NumberFormatException.
    	DecimalFormat df = new DecimalFormat("#,##0.00");
    	double num = Double.parseDouble(amount);
    	return df.format(num);
    }
}
