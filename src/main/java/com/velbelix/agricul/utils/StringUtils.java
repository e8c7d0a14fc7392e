/*
 * String helpers for trimming, parsing numbers with defaults, blank checks, per-character width
 * and pattern checks, truncation, stream reading, substring extraction, byte length, file-size
 * formatting, IPv4 parsing and hex digests. isBlank is the shared null-or-whitespace test used by
 * several methods here and by CollectionUtils. The per-character checks call String.matches on
 * one-character substrings, which compiles the pattern again on every call.
 */
package com.velbelix.agricul.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

/**
 * <p>StringUtils</p>
 * 字符串工具类
 */
public class StringUtils {

	/**
	 * 转空
	 * @return String
	 */
	public static String trimToEmpty(String str){
		// Null and whitespace-only input both become ""; anything else is returned trimmed, so "
		// a " gives "a".
		try{
			if(str == null || "".equals(str.trim())){
				str="";
			}
		}catch(NullPointerException ex){
			str="";
		}
		return str.trim();
	}


	/**
	 * String ->int
	 * @param 
	 * @return int
	
	 */
	public static int toInt(String str) {
		return toIntOrDefault(str, "");
	}


	/**
	 * String ->int
	 * @param 
	 * @return int
	
	 */
	public static int toIntOrDefault(String str, String defaultVal) {
		// Blank input is replaced by defaultVal before parsing. Other text is parsed untrimmed, so
		// " 12" throws NumberFormatException.
		if(str==null||"".equals(str.trim())){
			str=defaultVal;
		}
		return Integer.valueOf(str);
	}
	
	public static Double toDouble(String str) {
		String replace = str == null ? null : str.replace("", "");
		// Null or blank input falls back to "0", which gives 0.0.
		return toDoubleOrDefault(replace, "0");
	}
	public static Double toDoubleOrDefault(String str, String defaultVal) {
		if(str==null||"".equals(str.trim())||str.equals("")){
			str=defaultVal;
		}
		// Unlike the int version, Double.valueOf accepts surrounding whitespace, so " 2.5 " parses
		// to 2.5.
		return Double.valueOf(str);
	}
	

	/**
	 * 判断是否为空白字符串。null也为true
	 * @param str
	 * @return boolean
	
	 */
	public static boolean isBlank(String str) {
		boolean result = false;
		// trim() strips every character up to a space, so a string holding only a space and a tab
		// counts as blank.
		if (str == null || str.trim().length() == 0) {
			result = true;
		}
		return result;
	}

	/**
	 * 统计匹配字符的数量，每个匹配字符计为2
	 * @param str
	 * @return int
	
	 */
	public static int countMatchedWidth(String str) {
		int result = 0;
		if (!isBlank(str)) {
			int cursor = 0;
			while (cursor < str.length()) {
				if (str.substring(cursor, cursor + 1).matches("")) {
					result += 2;
				}
				cursor++;
			}
		}
		return result;
	}

	/**
	 * 获取字符串的加权长度，匹配字符计为2，其他字符计为1
	 * @param text
	 * @return int
	
	 */
	public static int getWeightedWidth(String text) {
		int result = 0;
		if (!isBlank(text)) {
			int cursor = 0;
			while (cursor < text.length()) {
				if (text.substring(cursor, cursor + 1).matches("")) {
					result += 2;
				} else {
					result += 1;
				}
				cursor++;
			}
		}
		return result;
	}

	/**
	 * 根据累计的加权长度获取在字符串中的索引位置，未达到时返回0
	 * @param text
	 * @param maxWidth
	 * @return int
	
	 */
	public static int getIndexAtWidth(String text, int maxWidth) {
		// The result is the index of the character where the running width first reaches maxWidth.
		// If the string never reaches it, the result is 0, the same as reaching it at the first
		// character. Null text throws NullPointerException.
		int result = 0;
		int cursor = 0;
		int passedWidth = 0;
		while (cursor < text.length()) {
			if (text.substring(cursor, cursor + 1).matches("")) {
				passedWidth += 2;
			} else {
				passedWidth += 1;
			}
			if (passedWidth >= maxWidth) {
				result = cursor;
				break;
			}
			cursor++;
		}
		return result;
	}

	public static Boolean matchesPattern(String text) {
		Boolean result = false;
		try {
			// Any exception, such as the NullPointerException from null text, is printed and the
			// result stays false.
			result = Pattern.compile("").matcher(text).matches();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static Boolean matchesFirstPattern(String text) {
		Boolean result = false;
		// Unlike matchesPattern, this throws NullPointerException for null text.
		if (text.matches("")) {
			result = true;
		}
		return result;
	}

	public static Boolean matchesSecondPattern(String text) {
		Boolean result = false;
		if (text.matches("")) {
			result = true;
		}
		return result;
	}
	public static Boolean matchesThirdPattern(String text) {
		Boolean result = false;
		if(text.matches("")){
			result=true;
		}
		return result;
	}
	public static Boolean allCharsMatch(String text) {
		// Null or blank text skips the loop and returns true; the loop does not stop at the first
		// mismatch.
		Boolean result = true;
		if (!isBlank(text)) {
			int cursor = 0;
			while (cursor >= 0 && cursor < text.length()) {
				if (!text.substring(cursor, cursor + 1).matches("")) {
					result = false;
				}
				cursor++;
			}
		}
		return result;
	}

	public static Boolean anyCharMatches(String text) {
		// Null or blank text returns false.
		Boolean result = false;
		if (!isBlank(text)) {
			int cursor = 0;
			while (cursor >= 0 && cursor < text.length()) {
				if (text.substring(cursor, cursor + 1).matches("")) {
					result = true;
				}
				cursor++;
			}
		}
		return result;
	}

	/**
	 * 将输入流读取为字符串
	 * @param stream 
	 * @return String
	
	 */
	public static String readStream(InputStream stream) {
		// Text is decoded with the default charset and the lines are joined again with \n. The
		// newline added after the last line is removed, so "a\r\nb\n" becomes "a\nb". On
		// IOException the text read so far is returned, and the stream is closed in every case.
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
		StringBuilder resultBuilder = new StringBuilder();
		String line;
		try {
			while ((line = reader.readLine()) != null) {
				resultBuilder.append(line + "\n");
			}
			if (resultBuilder.indexOf("\n") != -1
				&& resultBuilder.lastIndexOf("\n") == resultBuilder.length() - 1) {
				resultBuilder.delete(resultBuilder.lastIndexOf("\n"),
						resultBuilder.lastIndexOf("\n") + 1);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return resultBuilder.toString();
	}

	/**
	 * 按分隔符拆分单词并重新拼接，出错时返回null
	 * @param original
	 * @return String
	
	 */
	public static String reformatWords(String original) {
		StringBuilder builder = new StringBuilder();
		// Blank input leaves result null, the same as when an exception is caught.
		String result = null;
		try {
			if (!StringUtils.isBlank(original)) {
				String[] words = original.split(" ");
				if (words.length > 0) {
					for (String word : words) {
						if (word.indexOf("") != -1) {
							String[] chars = word.split("");
							for (int i=0; i<chars.length; i++) {
								builder.append(prefixIfShort(chars[i]));
								if (i < chars.length - 1) {
									builder.append("");
								}
							}
						}else if(word.indexOf("") != -1){
							builder.append(" ");
							String[] chars = word.split("");
							for(int i = 0;i < chars.length;i++){
								builder.append(prefixIfShort(chars[i]));
								if(i < chars.length - 1){
									builder.append("");
								}
							}
						}
					}
				}
				result = builder.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 长度不超过1时在前面补上前缀
	 * @param text
	 * @return String
	
	 */
	public static String prefixIfShort(String text) {
		try {
			if (text.length() <= 1) {
				text = "" + text;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return text;
	}

	/**
	 * 按宽度截取字符串
	 * @param original
	 * @param maximum
	 * @return String
	
	 */
	public static String truncate(String original, int maximum) {
		return truncateWithSuffix(original, maximum, "");
	}

	public static String truncateWithSuffix(String original, int maximum, String suffix) {
		String result = original;
		int passedWidth = 0;
		if (getByteLength(original, "") > maximum) {
			StringBuffer buffer = new StringBuffer(maximum);
			// Characters above code 256 count 2 and the rest count 1. Copying stops right after
			// the character that brings the width to maximum, and the suffix is appended there.
			// For "ab中cd" with maximum 3, the widths run 1, 2, 4, so the result is "ab中" plus the
			// suffix.
			for (char c : original.toCharArray()) {
				buffer.append(c);
				if (c > 256) {
					passedWidth += 2;
				} else {
					passedWidth += 1;
				}
				if (passedWidth < maximum) {
				} else {
					if (suffix != null) {
						buffer.append(suffix);
					}
					break;
				}
			}
			result = buffer.toString();
		}
		return result;
	}

	public static String substringAfter(String source, String separator, int start) {
		String result = "";
		if (isBlank(source)) {
			result = "";
		} else {
			// start is an offset from where the separator begins, not from its end: "key=value"
			// with separator "=" and start 1 gives "value". A missing separator, or an offset at
			// or past the end, gives "".
			int startIndex = source.indexOf(separator);
			if (startIndex != -1) {
				if (source.length() > startIndex + start) {
					result = source.substring(startIndex + start);
				}
			}
		}
		return result;
	}

	/**
	 * 获取某编码下的字节长度，UTF-8为一个英文字符(半角)占1个字节,而一个中文字符(全角)占3个
	 * @param text
	 * @param encoding
	 * @return int
	
	 */
	public static int getByteLength(String text, String encoding) {
		int result = 0;
		if (text != null && text.length() != 0) {
			try {
				// An unknown charset name throws UnsupportedEncodingException, which is caught and
				// leaves 0; null or empty text also gives 0.
				result = text.getBytes(encoding).length;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}


	public static String formatFileSize(long size) {
		String extent = "";
		if (size >= 1024) {
			extent = "";
			// Each step shifts right by 10, which divides by 1024 and drops the remainder:
			// 5,000,000 becomes 4882 and then 4.
			size >>= 10;
			if (size >= 1024) {
				extent = "";
				size >>= 10;
				if (size >= 1024) {
					extent = "";
					size >>= 10;
				}
			}
		}
		return size + extent;
	}

	/**
	 * 将ipv4表示法转换成长整形
	 * @param ipv4
	 * @return long
	
	 */
	public static long parseIpv4ToLong(String ipv4) {
		String[] indexStrs = ipv4.replace("", "").split("");
		// The four parts are shifted into their own bytes, most significant first: 192, 168, 1, 10
		// give 192<<24 | 168<<16 | 1<<8 | 10 = 3232235786. Fewer than four parts throws
		// ArrayIndexOutOfBoundsException.
		return Long.valueOf(indexStrs[0]) << 24
		| Long.valueOf(indexStrs[1]) << 16
		| Long.valueOf(indexStrs[2]) << 8
		| Long.valueOf(indexStrs[3]);
	}

	/**
	 * 16进制摘要
	 * @param origin
	 * @return String
	
	 */
	public static String toHexDigest(String origin) {
		String result = new String();
		try {
			MessageDigest digester = MessageDigest.getInstance("");
			// getBytes() uses the default charset, so the digest of non-ASCII text depends on that
			// charset.
			digester.update(origin.getBytes());
			byte[] resultBytes = digester.digest();
			StringBuffer buffer = new StringBuffer("");
			for (int offset = 0; offset < resultBytes.length; offset++) {
				// Java bytes are signed, so 256 is added to negative values to bring them into
				// 0..255 before hex conversion: byte -1 becomes 255 and prints as "ff".
				int i = resultBytes[offset];
				if (i < 0) {
					i += 256;
				}
				if (i < 16) {
					buffer.append("");
				}
				buffer.append(Integer.toHexString(i));
			}
			result = buffer.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return result;
	}


	public static void main(String[] args) {
		System.out.println(StringUtils.reformatWords(""));
	}

}
