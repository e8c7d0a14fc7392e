/*
 * Static checks and formatters for payment data. Most of them take a server model, compare one of
 * its string fields to a fixed code, and return false when the model is null. Amount rules go
 * through BigDecimalUtil.compareDecimal on the models' string amounts. encryptWithUserKey takes
 * its key from the partner key held by PluginConfig.
 */
package com.dorrafen.superpayment.utils;

import com.dorrafen.crypto.Aes;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.PluginConfig;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.PaymentResult;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.ReceivingConfirmPayResult;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.model.UserInfo;

import java.text.DecimalFormat;

public class PayCheckUtil {
    public static String formatAmount(double amount) {
        // The integer digit is optional and two decimals are forced, so 1234.5 gives 1,234.50 and
        // 0.5 gives .50.
        return new DecimalFormat("#,###.00").format(amount);
    }

    public static boolean isRetryableError(ApiError error) {
        // Only status 100 is checked further: there the four listed result codes return true and
        // any other code returns false. Every status other than 100 returns true.
        if (error.getStatus() == 100) {
            if ("VERIFY_CODE_FAIL".equals(error.getResultCode()))
                return true;
            else if ("PARAMETER_ERROR".equals(error.getResultCode()))
                return true;
            else if ("VERIFY_COUNT_OVER".equals(error.getResultCode()))
                return true;
            else if ("VERIFY_CODE_VALIDATE_FAIL".equals(error.getResultCode()))
                return true;
            return false;
        }
        return true;
    }

    public static boolean isBindCardAvailable(BindCard bindCard) {
        if (bindCard != null)
            return "1".equals(bindCard.getAvailable());
        return false;
    }

    public static boolean isPaymentSuccess(PaymentResult pay) {
        if (pay != null)
            return "success".equals(pay.getTradeStatus());
        return false;
    }

    public static boolean isReceivingPaymentSuccess(ReceivingConfirmPayResult r) {
        if (r != null)
            return "success".equals(r.getTradeStatus());
        return false;
    }

    public static boolean isTradeWaitingPay(TradeInfo tradeInfo) {
        if (tradeInfo != null)
            return isWaitPay(tradeInfo.getTradeStatus());
        return false;
    }

    public static boolean isAmountWithinLimit(TradeInfo tradeInfo, QueryPartnerConfig q) {
        // True only when both models exist, the base amount does not compare equal to 0, and
        // compareDecimal(trade amount, base amount) returns exactly 1. A zero base amount
        // therefore always gives false.
        if ((tradeInfo != null) && (q != null)
                && (BigDecimalUtil.compareDecimal("0", q.getBaseAmount()) != 0)
                && (BigDecimalUtil.compareDecimal(tradeInfo.getTradeAmount(), q.getBaseAmount()) == 1)) {
            return true;
        }
        return false;
    }

    public static boolean hasPayPassword(UserInfo userInfo) {
        if (userInfo != null)
            return "1".equals(userInfo.getHavePayPassword());
        return false;
    }

    public static boolean isMicroPayAllowed(UserInfo userInfo, TradeInfo tradeInfo) {
        // isMicroPayEnabled already rules out a null userInfo. The trade passes when
        // compareDecimal(maximum, trade amount) is zero or positive; a maximum of 200 with a trade
        // of 200 gives true.
        if (isMicroPayEnabled(userInfo)) {
            if (tradeInfo != null) {
                int compareValue = BigDecimalUtil.compareDecimal(userInfo.getMicroMaxAmount(), tradeInfo.getTradeAmount());
                if (compareValue >= 0)
                    return true;
            }
        }
        return false;
    }

    public static boolean isPhoneNumber(String str) {
        // Counts characters only, so a null argument throws NullPointerException; the same holds
        // for the ID card and code checks below.
        return str.length() == 11;
    }

    public static boolean isPaymentProcessing(PaymentResult pay) {
        if (pay != null)
            return "processing".equals(pay.getTradeStatus());
        return false;
    }

    public static boolean isReceivingProcessing(ReceivingConfirmPayResult pay) {
        if (pay != null)
            return "processing".equals(pay.getTradeStatus());
        return false;
    }

    public static boolean isCertified(UserInfo userInfo) {
        if (userInfo != null)
            return "AUTHORIZED".equals(userInfo.getCertifyStatus());
        return false;
    }

    public static boolean isIdCardNumber(String str) {
        // Only the length is checked: 15 or 18 characters pass, and the characters are not checked
        // to be digits.
        return str.length() == 18 || str.length() == 15;
    }

    public static String stripCardType(String cardType) {
        // Only the exact upper-case DEBIT and CREDIT are replaced; any other value, lower case
        // included, comes back unchanged.
        if (cardType.equals("DEBIT")) {
            cardType = "";
        } else if (cardType.equals("CREDIT")) {
            cardType = "";
        }
        return cardType;
    }

    public static boolean isMicroPayEnabled(UserInfo userInfo) {
        if (userInfo != null)
            return "1".equals(userInfo.getMicroPayStatus());
        return false;
    }

    /**
     * @param str 末四位为数字时返回末四位，否则原样返回
     */
    public static String tailDigits(String str) {
        // A null value or one under four characters comes back unchanged; 6222000011112345 gives
        // 2345.
        if (str != null && str.length() >= 4) {
            String tail = str.substring(str.length() - 4, str.length());
            if (FormatUtil.isNumeric(tail))
                return tail;
        }
        return str;
    }

    public static String maskPhoneNumber(String str) {
        if (str != null && str.length() == 11)
            return str.substring(0, 3) + "****" + str.substring(str.length() - 4, str.length());
        return str;
    }

    public static String encryptWithUserKey(String data) {
        // The first 16 characters of the partner key are passed to Aes.encryptBase64 as the key. A
        // partner key shorter than 16 characters makes substring throw
        // StringIndexOutOfBoundsException.
        return Aes.encryptBase64(PluginConfig.getInstance().getPartnerKey().substring(0, 16), data);
    }

    public static boolean isSixDigitCode(String code) {
        // Trims both ends, then counts: " 123456 " passes, and so does any six characters, since
        // digits are not checked.
        return code.trim().length() == 6;
    }

    public static boolean isWaitPay(String tradeStatus) {
        if (tradeStatus != null)
            return "WAIT_PAY".equals(tradeStatus);
        return false;
    }
}
