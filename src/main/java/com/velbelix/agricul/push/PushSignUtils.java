/*
 * Computes request signatures for the push service. sign orders the parameters by key, appends
 * each String, Integer or Long entry's key and value right after the master secret, and returns
 * the MD5 of the result as lowercase hex via md5Hex. postAsync hands a parameter map to
 * PushPostTask to run in the background.
 */
package com.velbelix.agricul.push;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 推送签名工具类.
 *
 */
public class PushSignUtils {
    static final String SERVICE_URL = "http://sdk.open.api.igexin.com/service";
    static final int CONNECT_TIMEOUT = 8000;
    static final int READ_TIMEOUT = 5000;

    public static void postAsync(Map<String, Object> param) {
        new PushPostTask(param).execute();
    }

    /**
     * 计算sign值.
     *
     * @param masterSecret 密钥.
     * @param paramMap     参数Map<key,value>. 仅String、Integer、Long类型的值参与签名
     * @return sign值.
     */
    public static String sign(String masterSecret,
                              Map<String, Object> paramMap) {
        // A null secret or map is rejected; an empty map signs just the secret.
        if (masterSecret == null || paramMap == null)
            throw new IllegalArgumentException(
                    "masterSecret and params can not be null.");
        SortedMap<String, Object> params;
        // A SortedMap is used in its own order; any other map is copied into a TreeMap so keys
        // follow natural string order.
        if (paramMap instanceof SortedMap) {
            params = (SortedMap<String, Object>) paramMap;
        } else {
            params = new TreeMap<String, Object>(paramMap);
        }
        // With no separator, keys and values run together: secret "s" with {b=2, a="x", c=1.5}
        // yields "saxb2", the Double being skipped.
        final String KEY_VALUE_SEPARATOR = "";
        StringBuilder strSign = new StringBuilder(masterSecret);
        Set<Map.Entry<String, Object>> entries = params.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            boolean condition = entry.getValue() instanceof String ||
                    entry.getValue() instanceof Integer ||
                    entry.getValue() instanceof Long;
            if (condition) {
                strSign.append(entry.getKey()).append(KEY_VALUE_SEPARATOR).append(entry.getValue());
            }
        }
        return md5Hex(strSign.toString());
    }

    /**
     * md5加签.
     *
     * @param data 待MD5签名的字符串
     * @return 32位MD5签名字串.
     */
    public static String md5Hex(String data){
        // Bytes use the platform default charset; the result is null only if MD5 is unavailable.
        byte[] bits = data.getBytes();
        final char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        int k = 0;
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if(digest != null) {
            digest.update(bits);
            byte[] md5 = digest.digest();
            char[] str = new char[32];
            for (int i = 0; i < 16; i++) {
                byte byte0 = md5[i];
                // Each digest byte becomes two hex digits, high nibble first; masking after the
                // shift removes sign extension, so byte -93 (0xA3) gives 'a' then '3'.
                str[k++] = DIGITS[byte0 >>> 4 & 0x0f];
                str[k++] = DIGITS[byte0 & 0x0f];
            }
            return new String(str);
        }else{
            return null;
        }

    }
}
