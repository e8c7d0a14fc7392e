/*
 * Static helpers with no shared state that turn raw values into display text (masked numbers and
 * names, time remaining, hex digests, grouped or two-decimal prices) and test input strings
 * against fixed patterns. currentDateTime and remainingTime use the same yyyy-MM-dd HH:mm:ss
 * layout, so a value made by one can be parsed by the other. Each call builds its own
 * SimpleDateFormat or DecimalFormat, so no formatter is shared between threads.
 */
package com.velbelix.agricul.utils;

import android.text.TextUtils;

import com.velbelix.agricul.bean.normal.MixBuyProductBean;
import com.velbelix.agricul.view.YstCart;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 
 * 文本格式化与校验工具.
 */
public class TextFormatUtils {

    public static String substringBetween(String s) {
        if (s != null) {
            int l = 0;
            if (s.indexOf("") > 0) {
                l = s.indexOf("");
            }
            int r = s.indexOf("");
            if (r > 0) {
                return s.substring(l + 1, r);
            }
        }
        return null;
    }

    public static String substringBefore(String s) {
        if (s != null) {
            int l = -1;
            if (s.indexOf("") > 0) {
                l = s.indexOf("");
            }
            if (l > 0) {
                return s.substring(0, l);
            }
        }
        return null;
    }

    /**
     * Uses the device's default time zone.
     */
    public static String currentDateTime() {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }

    public static String remainingTime(String expire) {
        // 格式化日期并把String类型的数据解析成date类型
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String d;
        Date date;
        try {
            // Any exception, including a malformed or null expire, makes the method return null.
            date = formatter.parse(expire);
            Date now = new Date();
            long diff = date.getTime() - now.getTime();// 获得俩个日期相差的毫秒数

            if (diff > 0) {
                // Example: diff 90,061,000 ms (1 day, 1 h, 1 min, 1 s) gives day 1, hour 1, min 1;
                // leftover seconds are dropped, and expired or exactly-now timestamps give "0".
                long day = diff / (24 * 60 * 60 * 1000);
                long hour = (diff - day * 24 * 60 * 60 * 1000)
                        / (60 * 60 * 1000);
                long min = (diff - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000)
                        / (60 * 1000);
                d = "" + day + "" + hour + "" + min + "";
            } else {
                d = "0";
            }

        } catch (Exception e) {
            d = null;
        }
        return d;
    }


    public static String maskPhoneNumber(String mobile) {
        if (isPhoneNumber(mobile)) {
            // Keeps the first three characters and everything from index 7, so an 11-character
            // input shows its first three and last four around four asterisks; returns null when
            // isPhoneNumber rejects the input.
            return mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
        }
        return null;
    }

    public static String maskName(String realname) {
        if (realname == null || realname.isEmpty()) {
            return "";
        }
        // Only the first character is replaced: "abc" gives "*bc".
        return "*" + realname.substring(1, realname.length());
    }

    /**
     * 验证手机格式
     */
    public static boolean isPhoneNumber(String mobiles) {
        String telRegex = "";
        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }

    public static boolean isFormatValid(String input) {
        String pattern = "";
        if (TextUtils.isEmpty(input))
            return false;
        else
            return input.matches(pattern);
    }

    public static String md5(String string) {

        byte[] hash;

        try {
            hash = MessageDigest.getInstance("").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);

        for (byte b : hash) {
            // b & 0xFF turns the signed byte into 0 to 255, and values below 0x10 get a leading
            // zero so each byte yields two hex digits: 0x0A becomes "0a", not "a".
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }

        return hex.toString();
    }

	/**
	 * 流转换成string 
	 */
	public static String readStreamToString(InputStream in ) {
		String result = "";
		// On an I/O error the trace is printed and the text read so far is returned; in must not
		// be null, and the finally block closes it on every path.
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line = "";
			while ((line = reader.readLine()) != null) {
				// readLine drops line terminators and nothing is added back, so "a\nb" is returned
				// as "ab".
				result += line;
			}
			reader.close();
			in.close();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	/**
	 * 是否是手机号码
	 */
	public static boolean isMobilePhone(String str){

		 // matches() must cover the whole string: exactly 11 digits, 1 then 3, 5, 7 or 8, so
		 // "13912345678" passes and "12912345678" fails; a null str throws NullPointerException.
		 Pattern pattern = Pattern.compile("1[3578]\\d{9}$");
         Matcher matcher = pattern.matcher(str);
         return matcher.matches();
	}

    /**
     * 是否是100的整数倍(且不小于100)
     */
    public static boolean isHundredMultiple(String str){

        // Any digits ending in "00": "1200" passes, while "00" matches but parses to 0 and is
        // rejected below; digit strings beyond the int range make parseInt throw
        // NumberFormatException.
        Pattern pattern = Pattern.compile("^[0-9]*[0]{2}$");
        Matcher matcher = pattern.matcher(str);
        boolean isOk = matcher.matches();
        if(isOk){
            if(Integer.parseInt(str)>=100){
                return true;
            }
        }
        return false;
    }


	/**
	 * 是否是电话号码或者邮政编码
	 */
	public static boolean isTelephoneOrPostcode(String str) {

		Pattern pattern1 = Pattern.compile("^[0][1-9][0-9]{1,2}-[0-9]{5,10}$");
		Pattern pattern2 = Pattern.compile("^[1-9]{1}[0-9]{5,8}$");
		// Length picks the form: over 9 characters must be area code, hyphen and number, e.g.
		// "010-12345678"; 9 or fewer must be 6 to 9 digits not starting with 0, e.g. "100000", so
		// "0755-1234" fails.
		if (str.length() > 9) {
			return pattern1.matcher(str).matches();
		} else {
			return pattern2.matcher(str).matches();
		}
	}

	/**
	 * 获取购物车商品拼接字符
	 */
	public static String joinCartGoodIds(List<YstCart.CartGood> list){
		StringBuilder stringBuilder = new StringBuilder();
		// IDs are joined by commas with none trailing: IDs 3 and 7 give "3,7", and an empty list
		// gives "".
		for (int i=0;i<list.size();i++){
			YstCart.CartGood cartGood = list.get(i);
			stringBuilder.append(cartGood.getCartId());
			if(i!=list.size()-1){
				stringBuilder.append(",");
			}
		}
		return stringBuilder.toString();
	}

	public static String joinMapKeys(HashMap<String,MixBuyProductBean> keyMap){
		// Keys come out in HashMap iteration order, not insertion order; keyCol.toArray() is
		// rebuilt on each pass.
		Collection keyCol = keyMap.keySet();
		StringBuilder stringBuilder = new StringBuilder();
		for (int i=0;i<keyCol.size();i++){
			stringBuilder.append(keyCol.toArray()[i]);
			if(i!=keyCol.size()-1){
				stringBuilder.append(",");
			}
		}
		return stringBuilder.toString();
	}
	
	/** 
	 * 文本格式化(1000.50 格式化 1,000.5)
	 */
	public static String formatNumberWithDecimals(String s,int decimals){
		String str = "";
		if(s != null && s.length() >= 1){
			double d = Double.parseDouble(s);
			DecimalFormat df = null;
			// With decimals 2 the pattern is "###,###.##", so "1000.50" gives "1,000.5" because
			// optional # digits drop trailing zeros, with DecimalFormat's default half-even
			// rounding. Null or empty s gives "", while non-numeric text throws
			// NumberFormatException.
			if(decimals == 0){
				df = new DecimalFormat("###,###");
			}else{
				StringBuffer formatBuilder = new StringBuffer();
				formatBuilder.append("###,###.");
				for(int i=0;i<decimals;i++){
					formatBuilder.append("#");
				}
				df = new DecimalFormat(formatBuilder.toString());
			}			
			str = df.format(d);
		}
		return str;
	}
	
	/** 
	 * 文本格式化(1000 格式化 1000.00)
	 */	
	public static String formatPrice(Double price){
		// The # integer digits are optional, so 0.5 comes out as ".50" with no leading zero, while
		// 1000 gives "1000.00".
		DecimalFormat df = new DecimalFormat("###.00");
		return df.format(price);
	}
	
	/** 
	 * 文本格式化(100.56 格式化 100.56)
	 */	
	public static String formatPriceText(String pricestr){
		try {
			Double price  = Double.parseDouble(pricestr) ;
			DecimalFormat df = new DecimalFormat("###.00");
			String str= df.format(price);
            // Adds the leading zero that "###.00" omits below 1: "0.5" formats to ".50" and
            // becomes "0.50". Non-numeric text falls back to "0.00", but null makes parseDouble
            // throw NullPointerException, which is not caught.
            if(str.startsWith(".")){
                str = "0" + str;
            }
            return str;
		} catch (NumberFormatException e) {
			return "0.00";
		}
	}
	
	/** 
	 * 文本格式化(将格式化后的价格填入消息模板的 {0})
	 */	
	public static String formatMessageWithPrice(String mmessage,String pricestr){
		try {
			Double price  = Double.parseDouble(pricestr) ;
			DecimalFormat df = new DecimalFormat("###.00");
			String str= df.format(price);
            if(str.startsWith(".")){
                str = "0" + str;
            }
            // MessageFormat fills {0} with the formatted price: "Total {0}" and "12.5" give "Total
            // 12.50"; single quotes in the template act as quoting. An unparseable price returns
            // "0", not the template.
            return MessageFormat.format(mmessage,str);
		} catch (NumberFormatException e) {
			return "0";
		}
	}
	
	/** 
	 * 文本格式化(100.56 减 100.56格式化)
	 */	
	public static String subtractPrices(String pricestr1,String pricestr2){
		try {
			Double price1  = Double.parseDouble(pricestr1) ;
			Double price2  = Double.parseDouble(pricestr2) ;
			// "##0.00" always prints an integer digit, so "1" minus "1.5" gives "-0.50" and
			// "100.56" minus "0.56" gives "100.00".
			DecimalFormat df = new DecimalFormat("##0.00");
			String str= df.format(price1 - price2);
            if(str.startsWith(".")){
                str = "0" + str;
            }
            return str;
		} catch (NumberFormatException e) {
			return "0.00";
		}
	}
	
	/** 
	 * 文本格式化(100.56 + 100.56格式化)
	 */	
	public static String addPrices(String pricestr1,String pricestr2){
		try {
			Double price1  = Double.parseDouble(pricestr1) ;
			Double price2  = Double.parseDouble(pricestr2) ;
			// Sums in double before rounding to two places, so "0.1" plus "0.2" gives "0.30"
			// despite the tiny binary error; a sum below 1 gets its leading zero from the check
			// below.
			DecimalFormat df = new DecimalFormat("###.00");
			String str= df.format(price1 + price2);
            if(str.startsWith(".")){
                str = "0" + str;
            }
            return str;
		} catch (NumberFormatException e) {
			return "0.00";
		}
	}
}
