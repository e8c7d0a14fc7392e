/*
 * Static entry points for the payment SDK. init sets up logging, a crash handler, the shared
 * DataCache and PluginConfig. Each start method validates its arguments, clears the DataCache,
 * stores its inputs under fixed keys and hands off to a presenter with a result callback and a
 * loading-dialog callback from this package. Those callbacks report back through handleFailure or,
 * for the channel plugins, through startUpmpPayment and startWechatPayment, which launch the
 * external screens. Status results reach the calling activity through
 * ActivityResultUtil.callOnActivityResult with RESULT_OK, the status carried in a TradeStatusUtil
 * Intent. init must run first, since it calls DataCache.init and stores the context handleFailure
 * toasts through.
 */
package com.dorrafen.superpayment;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.dorrafen.cache.DataCache;
import com.dorrafen.log.AppLog;
import com.dorrafen.presenter.PayBankOrderPresenter;
import com.dorrafen.presenter.TradeInfoPresenter;
import com.dorrafen.presenter.TradeQueryPresenter;
import com.dorrafen.presenter.UserInfoPresenter;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.ExtraParams;
import com.dorrafen.superpayment.model.PayBankOrderInfo;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.utils.ActivityResultUtil;
import com.dorrafen.superpayment.utils.DeviceInfoReporter;
import com.dorrafen.superpayment.utils.KeyboardUtil;
import com.dorrafen.superpayment.utils.TradeStatusUtil;
import com.dorrafen.superpayment.utils.ToastUtil;
import com.dorrafen.widget.LoadingDialog;

import java.lang.reflect.Method;

/**
 * 快速支付SDK
 */
public class SuperPaymentPlugin {

    /**
     * Environment names passed to init. Each picks the assets file openapi_env_<name>.properties
     * in PluginConfig, and any value other than ENV_RELEASE turns on testMode in startUpmpPayment.
     */
    public static final String ENV_RELEASE = "release";
    public static final String ENV_PNET = "pnet";
    public static final String ENV_SNET = "snet";
    public static final String ENV_STEST = "stest";

    /**
     * Application context kept from init; handleFailure shows its toasts through it. It is null
     * before init.
     */
    private static Context appContext;

    /**
     * Set only after every setup step before it has returned. A throw earlier leaves it false, and
     * the next init call starts again from the top.
     */
    private static boolean initialized = false;

    /**
     * Stored exactly as given to init; only startUpmpPayment reads it.
     */
    private static String environment;

    /**
     * 会员类型：易极付会员
     */
    public static final int MEMBER_TYPE_YIJI = 0;

    /**
     * 会员类型： 商户会员
     */
    public static final int MEMBER_TYPE_PATERN = 1;

    /**
     * toUserType returns null for MEMBER_TYPE_CARD. startBindCardList and startPaymentSetting
     * reject it, while startPayment accepts it without a userId.
     */
    public static final int MEMBER_TYPE_CARD = 2;

    /**
     * 支付类型：易极付支付
     */
    public static final int PAYMENT_TYPE_YJ = 1;

    /**
     * 支付类型：微信支付
     */
    public static final int PAYMENT_TYPE_WECHAT = 2;

    /**
     * 支付类型： 银联支付
     */
    public static final int PAYMENT_TYPE_UPMP = 3;

    /**
     * Selects the trade-info flow in startPayment that uses TradeInfoCallback.
     */
    public static final int PAYMENT_TYPE_SUPER = 0;

    /**
     * Maps MEMBER_TYPE_YIJI to "INNER" and MEMBER_TYPE_PATERN to "OUTER". Any other value,
     * MEMBER_TYPE_CARD included, gives null, which callers either reject or leave out of the
     * cache.
     */
    private static String toUserType(int memberType) {
        String userType = null;
        if (memberType == MEMBER_TYPE_YIJI) {
            userType = "INNER";
        }
        else if (MEMBER_TYPE_PATERN == memberType) {
            userType = "OUTER";
        }

        return userType;
    }

    /**
     * Escapes a value for use inside a JSON string literal.
     */
    private static String escapeJson(String value) {
        // value must be non-null; startWechatPayment calls this only for fields it has already
        // checked against null.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // A quote or backslash would end or break the JSON string, so each gets a leading
            // backslash: a"b becomes a\"b.
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            }
            else if (c < 0x20) {
                // Characters below 0x20 may not appear raw in a JSON string. Each becomes a
                // backslash, the letter u and four lowercase hex digits, so a tab (0x09) gives a
                // backslash followed by u0009. Characters at or above 0x20, non-ASCII included,
                // pass through unchanged.
                sb.append(String.format("\\u%04x", (int) c));
            }
            else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Runs the PAYMENT_TYPE_YJ flow. It caches the trade number, the user id and, when memberType
     * maps to one, the user type. A TradeQueryPresenter then queries the trade, with
     * PaymentCallback receiving the result and PaymentLoadingCallback driving the dialog.
     */
    private static void startOuterPayment(Activity activity, String tradeNo, int memberType, String userId, int reqCode) {

        DataCache.getInstance().put("tradeNO", tradeNo);
        DataCache.getInstance().put("PARTNER_USER_ID", userId);
        String userType = toUserType(memberType);
        if (userType != null) {
            DataCache.getInstance().put("userType", userType);
        }

        LoadingDialog dialog = new LoadingDialog(activity);
        TradeQueryPresenter tradeQueryPresenter = new TradeQueryPresenter(null,new PaymentCallback(activity, reqCode), new PaymentLoadingCallback(activity, dialog));
        // userType can be null here for MEMBER_TYPE_CARD or an unknown member type, and is passed
        // on as is.
        tradeQueryPresenter.getTradeQuery(tradeNo, userId, userType);
    }

    /**
     * 错误码100时回调，可以处理的数据
     * code: 100
     * message: 错误提示，错误原因
     * errorCode: 100的错误标识
     *
     * 参考{@link ApiError}
     * */
    static void handleFailure(ApiError errorResponse, Activity activity, int reqCode) {

        // A code-100 error carries a message for the user, so it is toasted before the status
        // checks; other codes show nothing.
        if (errorResponse != null && errorResponse.getCode() == 100) {
            String message = errorResponse.getMessage();
            if (message != null) {
                ToastUtil.showToast(getAppContext(), message);
            }
        }

        // The checks run in order and stop at the first that applies: missing partnerConfig, then
        // missing trade_info, then a code-100 error whose errorCode is TradeStatusIllegal. When
        // none applies, nothing is delivered here. UnionPayCallback and WechatPayCallback then
        // deliver nothing either, while PaymentCallback goes on to its own user_info and bindCard
        // checks.
        QueryPartnerConfig queryPartnerConfig = (QueryPartnerConfig) DataCache.getInstance().get(
            "partnerConfig");
        if (queryPartnerConfig == null) {
            Intent data = TradeStatusUtil.getQueryPartnerInvalidData();
            ActivityResultUtil.callOnActivityResult(activity, reqCode, Activity.RESULT_OK, data);
        }
        else {
            TradeInfo tradeInfo = (TradeInfo) DataCache.getInstance().get("trade_info");
            if (tradeInfo == null) {
                Intent data = TradeStatusUtil.getTradeInfoInvalidData();
                ActivityResultUtil.callOnActivityResult(activity, reqCode, Activity.RESULT_OK, data);
            }
            else if (errorResponse != null && errorResponse.getCode() == 100 && "TradeStatusIllegal".equals(errorResponse.getErrorCode())) {
                Intent data = TradeStatusUtil.getTradeStatusInvalidData();
                ActivityResultUtil.callOnActivityResult(activity, reqCode, Activity.RESULT_OK, data);
            }
        }

    }

    /**
     * 获取App的Context
     * @return {@link Context}
     */
    public static Context getAppContext() {
        // Null until init has run.
        return appContext;
    }

    /**
     * 给SDK laod上下文和请求参数
     *
     * 请注意这几个参数是成对出现的，比如如果你选择了外网测试环境，那么身份信息也应该使用外网测试环境的
     *
     * 比如：
     *      init(application, SuperPaymentPlugin.ENV_PNET, "<partnerId>", "<partnerKey>");
     *
     * @param application {@link Application}
     * @param environment 要使用的远程环境，参考 {@link com.dorrafen.superpayment.SuperPaymentPlugin#ENV_RELEASE}
     * @param partnerId 你的商户ID
     * @param partnerKey 你的密钥
     *
     * @throws IllegalArgumentException 如果任何一个参数为空就会抛出，请注意注意参数不要传递空
     *
     * @see com.dorrafen.superpayment.SuperPaymentPlugin#ENV_RELEASE
     * @see com.dorrafen.superpayment.SuperPaymentPlugin#ENV_PNET
     * @see com.dorrafen.superpayment.SuperPaymentPlugin#ENV_SNET
     * @see com.dorrafen.superpayment.SuperPaymentPlugin#ENV_STEST
     *
     */
    public static void init(Application application, String environment, String partnerId, String partnerKey) {
        // A second call returns here before the null checks, so any later arguments, null ones
        // included, are ignored.
        if (initialized) {
            return;
        }

        if (application == null || environment == null || partnerId == null || partnerKey == null) {
            throw new IllegalArgumentException();
        }

        // The setup order is: context and environment, logger, crash handler, DataCache,
        // PluginConfig, then the initialized flag, and device reporting last. A throw from
        // PluginConfig.init, for example when the assets file is missing, stops before the flag is
        // set.
        SuperPaymentPlugin.appContext = application.getApplicationContext();
        SuperPaymentPlugin.environment = environment;

        // init logger
        AppLog.init(application.getApplicationContext());

        // set default exception handler
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The CrashHandler is given whatever default handler was installed before.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(defaultUncaughtExceptionHandler));

        // init data store
        DataCache.init(application.getApplicationContext());

        // config sdk
        PluginConfig.init(application.getApplicationContext(), environment, partnerId, partnerKey);

        // set flag initialized
        initialized = true;

        // report device information
        DeviceInfoReporter.reportDeviceInfo(application);
    }

    /**
     * 是否显示SDK的日志信息
     * @param debugMode - 是否要显示，true为显示，false为不显示
     */
    public static void showLog(boolean debugMode) {
        AppLog.setLevel(debugMode ? 0 : 6);
    }

    /**
     * 启动一个 银行卡列表页面
     * @param context {@link android.content.Context}
     * @param userId 外部商户平台的用户ID
     * @param memberType 用户类型，请参考枚举 {@link com.dorrafen.superpayment.SuperPaymentPlugin#MEMBER_TYPE_YIJI} {@link com.dorrafen.superpayment.SuperPaymentPlugin#MEMBER_TYPE_PATERN}
     * @throws IllegalArgumentException 如果 {@link android.content.Context} 参数为空、 userId 为空 ， memberType 类型不是指定的两个 会抛出该异常
     *
     * @see com.dorrafen.superpayment.SuperPaymentPlugin#MEMBER_TYPE_YIJI
     * @see com.dorrafen.superpayment.SuperPaymentPlugin#MEMBER_TYPE_PATERN
     * @see android.content.Context
     */
    public static void startBindCardList(Context context, String userId, int memberType) {
        startBindCardList(context, userId, memberType, null);
    }

    /**
     * 启动一个 银行卡列表页面
     * @param context {@link android.content.Context}
     * @param userId 外部商户平台的用户ID
     * @param memberType 用户类型，请参考枚举 {@link com.dorrafen.superpayment.SuperPaymentPlugin#MEMBER_TYPE_YIJI} {@link com.dorrafen.superpayment.SuperPaymentPlugin#MEMBER_TYPE_PATERN}
     * @param extraParams {@link ExtraParams} 额外参数
     * @throws IllegalArgumentException 如果 {@link android.content.Context} 参数为空、 userId 为空 ， memberType 类型不是指定的两个 会抛出该异常
     *
     * @see com.dorrafen.superpayment.SuperPaymentPlugin#MEMBER_TYPE_YIJI
     * @see com.dorrafen.superpayment.SuperPaymentPlugin#MEMBER_TYPE_PATERN
     * @see android.content.Context
     */
    public static void startBindCardList(Context context, String userId, int memberType, ExtraParams extraParams) {

        // userId must be non-empty; an empty string is rejected like null.
        if (context == null || userId == null || userId.length() == 0) {
            throw new IllegalArgumentException("`context`、`userId`不能为空");
        }

        // Only MEMBER_TYPE_YIJI and MEMBER_TYPE_PATERN are accepted here; MEMBER_TYPE_CARD throws.
        if (memberType != MEMBER_TYPE_YIJI && MEMBER_TYPE_PATERN != memberType) {
            throw new IllegalArgumentException("`memberType` 必须是`MEMBER_TYPE_YIJI`或者`MEMBER_TYPE_PATERN`");
        }

        String userType = toUserType(memberType);
        if (userType == null) {
            throw new IllegalArgumentException("`memberType` error");
        }

        // clear datas each
        DataCache.getInstance().clear();

        AppLog.debug("SuperPaymentPlugin", "startBindCardList: userId: '" + userId + "'");
        AppLog.debug("SuperPaymentPlugin", "startBindCardList: memberType: '" + memberType + "'");
        if (extraParams != null) {
            AppLog.debug("SuperPaymentPlugin", "startBindCardList: extraParams present");
        }

        // The cache was emptied just above, after validation, so a rejected call leaves the
        // previous cache untouched. When the user-info query starts, the cache holds only these
        // entries and EXTRA_PARAMS.
        DataCache.getInstance().put("PARTNER_USER_ID", userId);
        DataCache.getInstance().put("userType", userType);
        if (extraParams != null) {
            DataCache.getInstance().put("EXTRA_PARAMS", extraParams);
        }

        // The keyboard is hidden before the loading dialog is created and the query begins.
        KeyboardUtil.hideKeyboard(context);
        LoadingDialog loadingDialog = new LoadingDialog(context);
        new UserInfoPresenter(null, new BindCardListCallback(
            context), new UnionDialogCallback(loadingDialog)).queryUserInfo();
    }

    /**
     * 启动一个支付界面
     *
     * <li>1、会员类型为易极付会员或商户会员时需要设置第五个参数 `userId`</li>
     * <li>2、使用微信支付需要设置 `wxAppId`，但是易极付和商户会员支付则不需要</li>
     *
     * @param activity {@link Activity}
     * @param paymentType 支付类型，可以选择微信、易极付、银联支付，参考 {@link com.dorrafen.superpayment.SuperPaymentPlugin#PAYMENT_TYPE_YJ } {@link com.dorrafen.superpayment.SuperPaymentPlugin#PAYMENT_TYPE_WECHAT } {@link com.dorrafen.superpayment.SuperPaymentPlugin#PAYMENT_TYPE_UPMP }
     * @param tradeNo 订单号
     * @param memberType 用户类型，请参考枚举 {@link com.dorrafen.superpayment.SuperPaymentPlugin#MEMBER_TYPE_YIJI} {@link com.dorrafen.superpayment.SuperPaymentPlugin#MEMBER_TYPE_PATERN}
     * @param userId 要支付的外部商户平台的用户ID
     * @param wxAppId 用户的 wxAppId
     * @param reqCode 请求码，用来区分回调结果
     * @throws IllegalArgumentException 如果参数 `context` `tradeNo` 为空，微信支付的时候 `wxAppId` 为空，以及需要 `userId` 时 `userId` 为空会抛出该异常
     *
     * @see com.dorrafen.superpayment.SuperPaymentPlugin#PAYMENT_TYPE_YJ
     * @see com.dorrafen.superpayment.SuperPaymentPlugin#PAYMENT_TYPE_WECHAT
     * @see com.dorrafen.superpayment.SuperPaymentPlugin#PAYMENT_TYPE_UPMP
     * @see com.dorrafen.superpayment.SuperPaymentPlugin#MEMBER_TYPE_YIJI
     * @see com.dorrafen.superpayment.SuperPaymentPlugin#MEMBER_TYPE_PATERN
     */
    public static void startPayment(Activity activity, int paymentType, String tradeNo, int memberType, String userId, String wxAppId, int reqCode) {
        startPayment(activity, paymentType, tradeNo, memberType, userId, wxAppId, (ExtraParams) null, reqCode);
    }

    /**
     * 启动一个支付界面
     *
     * <li>1、会员类型为易极付会员或商户会员时需要设置第五个参数 `userId`</li>
     * <li>2、使用微信支付需要设置 `wxAppId`，但是易极付和商户会员支付则不需要</li>
     *
     * @param activity {@link Activity}
     * @param paymentType 支付类型，可以选择微信、易极付、银联支付，参考 {@link com.dorrafen.superpayment.SuperPaymentPlugin#PAYMENT_TYPE_YJ } {@link com.dorrafen.superpayment.SuperPaymentPlugin#PAYMENT_TYPE_WECHAT } {@link com.dorrafen.superpayment.SuperPaymentPlugin#PAYMENT_TYPE_UPMP }
     * @param tradeNo 订单号
     * @param memberType 用户类型，请参考枚举 {@link com.dorrafen.superpayment.SuperPaymentPlugin#MEMBER_TYPE_YIJI} {@link com.dorrafen.superpayment.SuperPaymentPlugin#MEMBER_TYPE_PATERN}
     * @param userId 要支付的外部商户平台的用户ID
     * @param wxAppId 用户的 wxAppId
     * @param extraParams {@link ExtraParams} 额外参数
     * @param reqCode 请求码，用来区分回调结果
     * @throws IllegalArgumentException 如果参数 `context` `tradeNo` 为空，微信支付的时候 `wxAppId` 为空，以及需要 `userId` 时 `userId` 为空会抛出该异常
     *
     * @see com.dorrafen.superpayment.SuperPaymentPlugin#PAYMENT_TYPE_YJ
     * @see com.dorrafen.superpayment.SuperPaymentPlugin#PAYMENT_TYPE_WECHAT
     * @see com.dorrafen.superpayment.SuperPaymentPlugin#PAYMENT_TYPE_UPMP
     * @see com.dorrafen.superpayment.SuperPaymentPlugin#MEMBER_TYPE_YIJI
     * @see com.dorrafen.superpayment.SuperPaymentPlugin#MEMBER_TYPE_PATERN
     */
    public static void startPayment(Activity activity, int paymentType, String tradeNo, int memberType, String userId, String wxAppId, ExtraParams extraParams, int reqCode) {

        // clear datas each
        DataCache.getInstance().clear();

        // The cache was cleared before this check, so a call that throws here has still emptied
        // it.
        if (activity == null || tradeNo == null || tradeNo.length() == 0) {
            throw new IllegalArgumentException("`context`或者`tradeNo`不能为空");
        }
        // wxAppId is required, as a non-empty string, only for PAYMENT_TYPE_WECHAT.
        if (PAYMENT_TYPE_WECHAT == paymentType) {
            if (wxAppId == null || (wxAppId != null && wxAppId.length() == 0)) {
                throw new IllegalArgumentException("微信支付必须传入wxAppId");
            }
        }
        // userId is required only for MEMBER_TYPE_YIJI and MEMBER_TYPE_PATERN. With
        // MEMBER_TYPE_CARD or any other value it may be null or empty.
        if (memberType == MEMBER_TYPE_YIJI || MEMBER_TYPE_PATERN == memberType) {
            if (userId == null || userId.length() == 0) {
                throw new IllegalArgumentException("当设置`会员类型`为`易极付会员`或者`商户会员`时候，必须传入`userId`");
            }
        }

        // Logging runs after validation, so a rejected call logs nothing here.
        AppLog.debug("SuperPaymentPlugin", "startPayment: paymentType: '" + paymentType + "'");
        AppLog.debug("SuperPaymentPlugin", "startPayment: tradeNo: '" + tradeNo + "'");
        AppLog.debug("SuperPaymentPlugin", "startPayment: memberType: '" + memberType + "'");
        AppLog.debug("SuperPaymentPlugin", "startPayment: userId: '" + userId + "'");
        AppLog.debug("SuperPaymentPlugin", "startPayment: wxAppId: '" + wxAppId + "'");
        AppLog.debug("SuperPaymentPlugin", "startPayment: reqCode: '" + reqCode + "'");
        if (extraParams != null) {
            AppLog.debug("SuperPaymentPlugin", "startPayment: extraParams present");
        }

        // Stored after the clear, so the callbacks can only find this call's extraParams.
        if (extraParams != null) {
            DataCache.getInstance().put("EXTRA_PARAMS", extraParams);
        }

        KeyboardUtil.hideKeyboard(activity);

        // Each branch builds its own LoadingDialog and presenter. A paymentType outside the four
        // constants matches no branch, so nothing starts and no result is sent for reqCode.
        if (PAYMENT_TYPE_WECHAT == paymentType) {
            // 微信
            LoadingDialog loadingDialog = new LoadingDialog(activity);
            // The order is created with channel "WEIXIN", the caller's wxAppId and device type
            // "ANDROID". WechatPayCallback then reads the cached partnerConfig and
            // FAST_PAY_SDK_PAY_RESULT to open the payment plugin.
            PayBankOrderPresenter presenter = new PayBankOrderPresenter(null, new WechatPayCallback(activity, reqCode), new WechatDialogCallback(loadingDialog));
            PayBankOrderInfo payBankOrderInfo = new PayBankOrderInfo();
            payBankOrderInfo.setPayChannel("WEIXIN");
            payBankOrderInfo.setWxAppid(wxAppId);
            payBankOrderInfo.setDeviceType("ANDROID");
            presenter.startPay(tradeNo, null, payBankOrderInfo);
        }
        else if (PAYMENT_TYPE_UPMP == paymentType) {
            // 银联
            LoadingDialog loadingDialog = new LoadingDialog(activity);
            // The same order call with channel "UNION" and no wxAppId or device type.
            // UnionPayCallback passes the cached forwardInfo to startUpmpPayment as the bill.
            PayBankOrderPresenter presenter = new PayBankOrderPresenter(null, new UnionPayCallback(activity, reqCode), new UnionDialogCallback(loadingDialog));
            PayBankOrderInfo payBankOrderInfo = new PayBankOrderInfo();
            payBankOrderInfo.setPayChannel("UNION");
            presenter.startPay(tradeNo, null, payBankOrderInfo);
        }
        else if (PAYMENT_TYPE_SUPER == paymentType) {

            // Unlike the WECHAT and UPMP branches, this one caches tradeNO, the user id (possibly
            // null for MEMBER_TYPE_CARD), the user type when there is one, and WX_APP_ID when
            // given. Only then does it query trade info with TradeInfoCallback.
            DataCache.getInstance().put("tradeNO", tradeNo);
            DataCache.getInstance().put("PARTNER_USER_ID", userId);
            String userType = toUserType(memberType);
            if (userType != null) {
                DataCache.getInstance().put("userType", userType);
            }
            if (wxAppId != null) {
                DataCache.getInstance().put("WX_APP_ID", wxAppId);
            }

            LoadingDialog dialog = new LoadingDialog(activity);
            TradeInfoPresenter tradeInfoPresenter = new TradeInfoPresenter(null, new TradeInfoCallback(activity, reqCode), new UnionDialogCallback(dialog));
            tradeInfoPresenter.getTradeInfo(tradeNo);
        }
        else if (PAYMENT_TYPE_YJ == paymentType) {
            // 易极付
            startOuterPayment(activity, tradeNo, memberType, userId, reqCode);
        }

    }

    /**
     * 启动设置支付方式的页面
     * @param context {@link Context}
     * @param userId 要设置支付的外部商户平台的用户ID
     * @param memberType 用户类型，请参考枚举 {@link com.dorrafen.superpayment.SuperPaymentPlugin#MEMBER_TYPE_YIJI} {@link com.dorrafen.superpayment.SuperPaymentPlugin#MEMBER_TYPE_PATERN}
     * @throws IllegalArgumentException 如果参数 `context` `userId` 为空，以及 `memberType` 参数错误 会抛出该异常
     *
     * @see com.dorrafen.superpayment.SuperPaymentPlugin#MEMBER_TYPE_YIJI
     * @see com.dorrafen.superpayment.SuperPaymentPlugin#MEMBER_TYPE_PATERN
     */
    public static void startPaymentSetting(Context context, String userId, int memberType) {
        startPaymentSetting(context, userId, memberType, (ExtraParams) null);
    }

    /**
     * 启动设置支付方式的页面
     *
     * @param context {@link Context}
     * @param userId 要设置支付的外部商户平台的用户ID
     * @param memberType 用户类型，请参考枚举 {@link com.dorrafen.superpayment.SuperPaymentPlugin#MEMBER_TYPE_YIJI} {@link com.dorrafen.superpayment.SuperPaymentPlugin#MEMBER_TYPE_PATERN}
     * @param extraParams {@link ExtraParams} 额外参数
     * @throws IllegalArgumentException 如果参数 `context` `userId` 为空，以及 `memberType` 参数错误 会抛出该异常
     *
     * @see com.dorrafen.superpayment.SuperPaymentPlugin#MEMBER_TYPE_YIJI
     * @see com.dorrafen.superpayment.SuperPaymentPlugin#MEMBER_TYPE_PATERN
     */
    public static void startPaymentSetting(Context context, String userId, int memberType, ExtraParams extraParams) {

        // Same validation as startBindCardList: a non-empty userId and only MEMBER_TYPE_YIJI or
        // MEMBER_TYPE_PATERN.
        if (context == null || userId == null || userId.length() == 0) {
            throw new IllegalArgumentException("`context`、`userId`不能为空");
        }

        if (memberType != MEMBER_TYPE_YIJI && MEMBER_TYPE_PATERN != memberType) {
            throw new IllegalArgumentException("`memberType` 必须是`MEMBER_TYPE_YIJI`或者`MEMBER_TYPE_PATERN`");
        }

        String userType = toUserType(memberType);
        if (userType == null) {
            throw new IllegalArgumentException("`memberType` error.");
        }

        AppLog.debug("SuperPaymentPlugin", "startPaymentSetting: userId : '" + userId + "'");
        AppLog.debug("SuperPaymentPlugin", "startPaymentSetting: memberType : '" + memberType + "'");
        if (extraParams != null) {
            AppLog.debug("SuperPaymentPlugin", "startPaymentSetting: extraParams present");
        }
        // clear datas each
        DataCache.getInstance().clear();

        // The clear above runs only once validation has passed. When the user-info query starts,
        // the cache therefore holds just this call's userType, PARTNER_USER_ID and EXTRA_PARAMS.
        DataCache.getInstance().put("userType", userType);
        DataCache.getInstance().put("PARTNER_USER_ID", userId);
        if (extraParams != null) {
            DataCache.getInstance().put("EXTRA_PARAMS", extraParams);
        }

        KeyboardUtil.hideKeyboard(context);
        LoadingDialog loadingDialog = new LoadingDialog(context);
        // On success PaymentSettingCallback opens SPaymentSettingActivity; on a code-100 failure
        // it shows a toast.
        new UserInfoPresenter(null, new PaymentSettingCallback(context), new PaymentSettingDialogCallback(loadingDialog)).queryUserInfo();
    }

    /**
     * 启动一个银联插件支付界面
     * @param context {@link Activity}
     * @param bill 交易订单
     * @param reqCode 请求码，用来区分回调结果
     */
    public static void startUpmpPayment(Activity context, String bill, int reqCode) {

        // UpmpActivity must be declared in the host app's manifest. If it is not, a stack trace
        // is printed and a cancelled payment is reported under reqCode.
        try {
            ComponentName cn = new ComponentName(context.getPackageName(),
                "com.dorrafen.superpayment.upmp.UpmpActivity");
            ActivityInfo ai = context.getPackageManager().getActivityInfo(cn, PackageManager.GET_META_DATA);
            if (ai != null) {
                Intent upmpIntent = new Intent();
                upmpIntent.setComponent(cn);
                // The bill goes under the extra "tn" unchanged; UnionPayCallback passes the cached
                // forwardInfo here.
                upmpIntent.putExtra("tn", bill);

                // This is an exact comparison with "release". ENV_PNET, ENV_SNET, ENV_STEST and a
                // null environment, as before init, all give testMode true.
                boolean isTestMode = !ENV_RELEASE.equals(environment);

                upmpIntent.putExtra("testMode", isTestMode);
                // Uses the caller's reqCode, so the screen's result comes back to the same
                // activity under the same code as the plugin's other outcomes.
                context.startActivityForResult(upmpIntent, reqCode);
            }
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Intent data = TradeStatusUtil.getTradePayCanceled();
            ActivityResultUtil.callOnActivityResult(context, reqCode, Activity.RESULT_OK, data);
        }
    }

    /**
     * 启动一个微信支付
     * @param activity {@link Activity}
     * @param appId 微信 appId
     * @param partnerId 商户号
     * @param prepayId 预支付交易会话ID
     * @param packageValue 扩展字段
     * @param nonceStr 随机字符串
     * @param timeStamp 时间戳
     * @param sign 签名
     * @param extData 额外数据
     * @param reqCode 请求码，用来区分回调结果
     */
    public static void startWechatPayment(Activity activity, String appId, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign, String extData, int reqCode) {
        try {
            // The plugin class is looked up by name at run time. If it is absent, Class.forName
            // throws and the catch below reports a cancelled payment.
            Class klass = Class.forName("com.dorrafen.superpayment.wechatpay.WechatPayPlugin");

            // Both checkSupport(Context, String) and pay(Activity, String, int) are invoked with a
            // null receiver, as static methods. A missing method, or a failure inside one, ends in
            // the catch.
            Method checkSupportMethod = klass.getDeclaredMethod("checkSupport", new Class[] { Context.class,
                    String.class });
            Boolean checkSupport = (Boolean) checkSupportMethod.invoke(null, new Object[] { activity, appId });
            // A null result from checkSupport counts as unsupported.
            if (Boolean.valueOf(checkSupport != null && checkSupport.booleanValue())) {

                Method payMethod = klass.getDeclaredMethod("pay", new Class[] { Activity.class, String.class, Integer.TYPE });

                // build the JSON argument for the pay method
                StringBuilder extraBuilder = new StringBuilder();
                // Each non-null field appends a comma, a space and its escaped key-value pair;
                // null fields are left out of the JSON.
                if (appId != null) {
                    extraBuilder.append(", \"appId\":\"").append(escapeJson(appId)).append("\"");
                }
                if (partnerId != null) {
                    extraBuilder.append(", \"partnerId\":\"").append(escapeJson(partnerId)).append("\"");
                }
                if (prepayId != null) {
                    extraBuilder.append(", \"prepayId\":\"").append(escapeJson(prepayId)).append("\"");
                }
                if (packageValue != null) {
                    extraBuilder.append(", \"packageValue\":\"").append(escapeJson(packageValue)).append("\"");
                }
                if (nonceStr != null) {
                    extraBuilder.append(", \"nonceStr\":\"").append(escapeJson(nonceStr)).append("\"");
                }
                if (timeStamp != null) {
                    extraBuilder.append(", \"timeStamp\":\"").append(escapeJson(timeStamp)).append("\"");
                }
                if (sign != null) {
                    extraBuilder.append(", \"sign\":\"").append(escapeJson(sign)).append("\"");
                }
                if (extData != null) {
                    extraBuilder.append(", \"extData\":\"").append(escapeJson(extData)).append("\"");
                }
                // The first character, always the comma of the first field, becomes the opening
                // brace. Example: appId a and sign s alone give , "appId":"a", "sign":"s" which
                // becomes { "appId":"a", "sign":"s"}. With every field null the builder is empty,
                // setCharAt throws, and the catch reports a cancelled payment.
                extraBuilder.setCharAt(0, '{');
                extraBuilder.append('}');

                AppLog.debug("SuperPaymentPlugin", "startWechatPayment: " + extraBuilder);
                // reqCode is boxed to match the int parameter. An exception thrown by pay arrives
                // wrapped and is handled by the catch below.
                payMethod.invoke(null, new Object[] { activity, extraBuilder.toString(), Integer.valueOf(reqCode) });
            }
            else {
                AppLog.debug("SuperPaymentPlugin", "startWechatPayment: 用户设备不支持weixin");
                // An unsupported device gets a toast, then the same cancelled result used for
                // failures.
                ToastUtil.showToast(activity, "请先安装微信后使用");
                Intent data = TradeStatusUtil.getTradePayCanceled();
                ActivityResultUtil.callOnActivityResult(activity, reqCode, Activity.RESULT_OK, data);
            }

        }
        catch (Exception exception) {
            // A failure in lookup, JSON building or invocation ends as a cancelled payment under
            // reqCode. Exceptions from the steps above do not reach callers such as
            // WechatPayCallback.
            AppLog.debug("SuperPaymentPlugin", "startWechatPayment: " + exception.getMessage(), exception);

            Intent data = TradeStatusUtil.getTradePayCanceled();
            ActivityResultUtil.callOnActivityResult(activity, reqCode, Activity.RESULT_OK, data);
        }
    }

}
