package com.velbelix.agricul.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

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
            date = formatter.parse(expire);
            Date now = new Date();
            long diff = date.getTime() - now.getTime();// 获得俩个日期相差的毫秒数

            if (diff > 0) {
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
            return mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
        }
        return null;
    }

    public static String maskName(String realname) {
        if (realname == null) {
            return "";
        }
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
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }

        return hex.toString();
    }
}
