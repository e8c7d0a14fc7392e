/*
 * Splits an Alipay result string on semicolons and keeps the text inside the braces of the
 * resultStatus and result parts. Other parts, such as memo, are ignored. Null or empty input
 * leaves both values null.
 */
package com.velbelix.agricul.utils.pay;

import android.text.TextUtils;

/**
 * An Alipay payment result: the text "resultStatus={..};memo={..};result={..}" read into its
 * parts.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus must be tested first, because it also starts with "result".
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part);
            } else if (part.startsWith("result")) {
                result = valueOf(part);
            }
        }
    }

    private static String valueOf(String part) {
        int start = part.indexOf("={");
        int end = part.lastIndexOf("}");
        // For example, "result={ok}" gives "ok". A part without "={" or a closing brace gives an
        // empty string.
        return start < 0 || end < start ? "" : part.substring(start + 2, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultInfo() {
        return result;
    }
}
