/*
 * Builds the result intents returned to the calling app and sets them on an activity. Every intent
 * carries an int under resultCode and a message under resultMessage. Each query and trade setter
 * sets its intent with result -1, the value of Activity.RESULT_OK, so the outcome is told only by
 * resultCode. Intents built through getTradeStatus also read the cached trade_info from DataCache
 * and add a JSON-style resultMessageExtra holding its trade number and status. UpmpActivity sets
 * the result before finishing, because finish returns whatever result is set at that moment.
 */
package com.dorrafen.superpayment.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.dorrafen.cache.DataCache;
import com.dorrafen.superpayment.model.TradeInfo;

import java.util.HashMap;
import java.util.Map;

public class TradeStatusUtil {
    /**
     * Query failures are negative, cancel is 0, payment outcomes run from 10 to 12, and an invalid
     * status is -100.
     */
    public static final int QUERY_BIND_CARD_INVALID = -4;
    public static final int QUERY_PARTNER_INVALID = -1;
    public static final int QUERY_PARTNER_UNSUPPORTED = -5;
    public static final int QUERY_TRADE_INFO_INVALID = -2;
    public static final int QUERY_UNION_INVALID = -10;
    public static final int QUERY_USER_INFO_INVALID = -3;
    public static final int QUERY_WEIXIN_INVALID = -20;
    /**
     * Keys of the extras placed in every result intent.
     */
    public static final String RESULT_CODE = "resultCode";
    public static final String RESULT_MESSAGE = "resultMessage";
    public static final String RESULT_MESSAGE_EXTRA = "resultMessageExtra";
    public static final int TRADE_PAY_CANCELED = 0;
    public static final int TRADE_PAY_FAIL = 12;
    public static final int TRADE_PAY_PROCESSING = 11;
    public static final int TRADE_PAY_SUCCESS = 10;
    public static final int TRADE_STATUS_INVALID = -100;

    /**
     * 获取查询用户绑卡失败的返回 Intent
     */
    @NonNull
    public static Intent getBindCardInvalidData() {
        // Built directly rather than through getTradeStatus, so no cached trade details are added;
        // the same holds for the other query getters.
        Intent result = new Intent();
        result.putExtra(RESULT_CODE, QUERY_BIND_CARD_INVALID);
        result.putExtra(RESULT_MESSAGE, "查询用户绑卡失败");
        return result;
    }

    /**
     * 查询到当前支付方式不支持用户的调用后的返回 Intent
     */
    public static Intent getPartnerUnsupportedData() {
        Intent result = new Intent();
        result.putExtra(RESULT_CODE, QUERY_PARTNER_UNSUPPORTED);
        // 商户渠道不支持该支付模式
        result.putExtra(RESULT_MESSAGE, "商户渠道不支持该支付模式");
        return result;
    }

    /**
     * 获取查询商户信息失败的返回 Intent
     */
    @NonNull
    public static Intent getQueryPartnerInvalidData() {
        Intent result = new Intent();
        result.putExtra(RESULT_CODE, QUERY_PARTNER_INVALID);
        result.putExtra(RESULT_MESSAGE, "");
        return result;
    }

    /**
     * 获取交易信息已失效的返回 Intent
     */
    @NonNull
    public static Intent getTradeInfoInvalidData() {
        Intent result = new Intent();
        result.putExtra(RESULT_CODE, QUERY_TRADE_INFO_INVALID);
        result.putExtra(RESULT_MESSAGE, "");
        return result;
    }

    /**
     * 获取交易取消的返回 Intent
     */
    public static Intent getTradePayCanceled() {
        // Goes through getTradeStatus, so it also carries the cached trade number and status
        // whenever a trade is cached.
        return getTradeStatus(TRADE_PAY_CANCELED, "用户取消支付", null);
    }

    @NonNull
    private static Intent getTradeStatus(int tradeStatus, String tradeStatusMessage, Map<String, String> extras) {
        Intent result = new Intent();
        result.putExtra(RESULT_CODE, tradeStatus);
        result.putExtra(RESULT_MESSAGE, tradeStatusMessage);
        // A cached trade adds tradeNo and tradeStatus. A null extras map is created for them,
        // while a map passed in by the caller is added to in place.
        TradeInfo tradeInfo = (TradeInfo) DataCache.getInstance().get("trade_info");
        if (tradeInfo != null) {
            if (extras == null)
                extras = new HashMap<>();
            extras.put("tradeNo", tradeInfo.getTradeNo());
            extras.put("tradeStatus", tradeInfo.getTradeStatus());
        }
        // Pairs with a null or empty key or value are skipped. For example, reason timeout with
        // cached trade T1 in status WAIT_PAY gives {"reason":"timeout", "tradeNo":"T1",
        // "tradeStatus":"WAIT_PAY"}, though the pair order follows HashMap iteration and is not
        // fixed.
        if (extras != null && extras.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (String key : extras.keySet()) {
                String value = extras.get(key);
                if (key != null && key.length() != 0 && (value != null && value.length() != 0)) {
                    if (builder.length() != 0)
                        builder.append(", ");
                    builder.append('\"');
                    builder.append(key);
                    builder.append('\"');
                    builder.append(':');
                    builder.append('\"');
                    builder.append(value);
                    builder.append('\"');
                }
            }
            // No extra is set when every pair was skipped, for example a failure with an empty
            // reason and no cached trade.
            if (builder.length() != 0)
                result.putExtra(RESULT_MESSAGE_EXTRA, "{" + builder + "}");
        }
        return result;
    }

    /**
     * 获取订单的支付状态已经失效的返回 Intent
     */
    public static Intent getTradeStatusInvalidData() {
        return getTradeStatus(TRADE_STATUS_INVALID, "", null);
    }

    /**
     * 获取查询银联失败的返回 Intent
     */
    @NonNull
    public static Intent getUnionInvalidData() {
        Intent result = new Intent();
        result.putExtra(RESULT_CODE, QUERY_UNION_INVALID);
        result.putExtra(RESULT_MESSAGE, "");
        return result;
    }

    /**
     * 获取查询用户信息失败的返回 Intent
     */
    @NonNull
    public static Intent getUserInfoInvalidData() {
        Intent result = new Intent();
        result.putExtra(RESULT_CODE, QUERY_USER_INFO_INVALID);
        result.putExtra(RESULT_MESSAGE, "查询用户信息失败");
        return result;
    }

    @NonNull
    public static Intent getWeixinInvalidData() {
        Intent result = new Intent();
        // These literal keys hold the same values as RESULT_CODE and RESULT_MESSAGE.
        result.putExtra("resultCode", QUERY_WEIXIN_INVALID);
        result.putExtra("resultMessage", "");
        return result;
    }

    public static void queryBindCardInvalid(Activity activity) {
        activity.setResult(-1, getBindCardInvalidData());
    }

    public static void queryPartnerInvalid(Activity activity) {
        activity.setResult(-1, getQueryPartnerInvalidData());
    }

    public static void queryPartnerUnsupported(Activity activity) {
        activity.setResult(-1, getPartnerUnsupportedData());
    }

    /**
     * 查询交易信息失效
     *
     * @param activity
     */
    public static void queryTradeInfoInvalid(Activity activity) {
        activity.setResult(-1, getTradeInfoInvalidData());
    }

    public static void queryUnionInvalid(Activity activity) {
        activity.setResult(-1, getUnionInvalidData());
    }

    /**
     * 查询用户信息失败
     *
     * @param activity
     */
    public static void queryUserInfoInvalid(Activity activity) {
        activity.setResult(-1, getUserInfoInvalidData());
    }

    public static void queryWeixinInvalid(Activity activity) {
        activity.setResult(-1, getWeixinInvalidData());
    }

    /**
     * All trade outcomes pass through here, so each of them includes the cached trade details.
     */
    private static void setTradeStatus(Activity activity, int tradeStatusCode, String tradeStatusMessage, Map<String, String> extras) {
        activity.setResult(-1, getTradeStatus(tradeStatusCode, tradeStatusMessage, extras));
    }

    public static void tradePayCanceled(Activity activity) {
        setTradeStatus(activity, TRADE_PAY_CANCELED, "用户取消支付", null);
    }

    public static void tradePayFail(Activity activity, String reason) {
        // A null activity makes this a no-op. The reason serves both as the message and as a
        // reason pair in the extra; that pair is dropped when the reason is empty, as with the
        // empty reason UpmpActivity passes.
        if (activity != null) {
            Map<String, String> extras = new HashMap<>();
            extras.put("reason", reason);
            setTradeStatus(activity, TRADE_PAY_FAIL, reason, extras);
        }
    }

    public static void tradePayProcessing(Activity activity) {
        setTradeStatus(activity, TRADE_PAY_PROCESSING, "", null);
    }

    public static void tradePaySuccess(Activity activity) {
        setTradeStatus(activity, TRADE_PAY_SUCCESS, "", null);
    }

    /**
     * 查询订单的支付状态已经失效
     *
     * @param activity
     */
    public static void tradeStatusInvalid(Activity activity) {
        setTradeStatus(activity, TRADE_STATUS_INVALID, "", null);
    }
}
