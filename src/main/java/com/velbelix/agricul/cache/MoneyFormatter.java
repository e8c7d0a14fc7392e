/*
 * Returns currency formatters with a chosen maximum number of fraction digits. isRMB true uses the
 * China locale, otherwise the default locale is used. Each call builds a new formatter into the
 * shared field.
 */
package com.velbelix.agricul.cache;

import java.text.NumberFormat;
import java.util.Locale;

public class MoneyFormatter {
	private static NumberFormat format;
	private static int fractionDigits = 2;
	
	public static NumberFormat getDefaultFormat(){
		return getFormat(fractionDigits, true);
	}
	
	public static NumberFormat getFormat(int _fractionDigits, boolean isRMB){
		if(isRMB){
			format = NumberFormat.getCurrencyInstance(Locale.CHINA);
		}else{
			format = NumberFormat.getCurrencyInstance();
		}
		format.setMaximumFractionDigits(_fractionDigits);
		return format;
	}

}
