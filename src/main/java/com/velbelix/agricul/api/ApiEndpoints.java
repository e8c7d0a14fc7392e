/*
 * Holds the server base address, an API prefix and a list of relative endpoint paths, and joins
 * them into request URLs. The base URL and prefix are static state shared by every caller.
 * setBaseUrl, setBaseUrlWithPort and setApiPrefix change what every later build call returns, so
 * set them before building URLs. Endpoint paths have no leading slash; the builders put apiPrefix,
 * a fixed "/boss/" or a single "/" between the base and the path. The HTTPS builders strip any
 * scheme from the base and force https, while the other builders keep the base exactly as stored.
 */
package com.velbelix.agricul.api;

/**
 * API 接口地址配置类
 *
 * 说明：
 * 1. 按照功能模块分组组织所有 API 端点
 * 2. 支持动态配置基础 URL
 * 3. 提供 URL 构建方法
 */
public class ApiEndpoints {
    // ==================== 基础 URL 配置 ====================

    /** 默认基础 URL */
    private static String baseUrl = "http://server.example";

    /** API 路径前缀 */
    private static String apiPrefix = "/api/";

    // ==================== 认证模块 ====================

    /** 用户登录 */
    public static String loginPath = "login/login.do";

    /** 用户注册 */
    public static String registerPath = "login/register.do";

    /** 准备混淆数据 */
    public static String prepareConfusionPath = "login/prepareconfusion.do";

    /** 退出登录 */
    public static String logoutPath = "login/logout.do";

    /** 借款 */
    public static String loanPath = "user/loan.do";

    /** 获取验证码 */
    public static String verifyCodePath = "login/getVerifyCode.do";

    /** 修改手机号时获取验证码 */
    public static String changePhoneVerifyCodePath = "user/getVerifyCodeForChangePhone.do";

    /** 注册时获取验证码 */
    public static String registerVerifyCodePath = "login/reg_vfy_code.do";

    /** 找回密码 */
    public static String findPasswordPath = "login/findPwd.do";

    // ==================== 文件上传 ====================

    /** 上传文件 */
    public static String fileUploadPath = "file/appUpload.do";

    // ==================== 商品管理 ====================

    /** 保存商品 */
    public static String saveGoodsPath = "goods/doSaveGoods.do";

    /** 根据关键字查询店员商品 */
    public static String queryClerkGoodsByKeyPath = "goods/queryClerkGoodsByKey.do";

    /** 店员扫码查询商品 */
    public static String queryClerkGoodsByBarcodePath = "goods/queryClerkGoodsByBarcode.do";

    /** 店员根据id查询商品 */
    public static String queryClerkGoodsByIdPath = "goods/queryClerkGoodsById.do";

    /** 检查会员卡状态 */
    public static String checkCardStatusPath = "member/checkCardStatus.do";

    /** 开始快捷支付 */
    public static String startYijifuPayPath = "pay/startAppYijifuJHPay.do";

    /** 会员卡充值：开始快捷支付 */
    public static String startYijifuMemberChargePayPath = "pay/startAppYijifuJHPayForMemberCharge.do";

    /** 激活会员卡 */
    public static String activateMemberCardPath = "member/membercardActivate.do";

    /** 会员充值 */
    public static String rechargePath = "member/recharge.do";

    /** 收入统计 */
    public static String incomeStatisticsPath = "statistics/incomeStatistics.do";

    /** 提交订单 */
    public static String submitOrderPath = "order/submitOrder.do";

    /** 热卖商品 */
    public static String queryClerkTopGoodsListPath = "goods/queryClerkTopGoodsList.do";

    /** 查询店员商品列表 */
    public static String queryClerkGoodsPageByKeysPath = "goods/queryClerkGoodsListPageByKeys.do";

    /** 查询客服昵称 */
    public static String queryServiceNickNamePath = "statistics/queryServiceNickName.do";

    /** 会员卡结算 */
    public static String settleScanMemberCardPath = "order/settleScanMemberCard.do";

    /** 代金券结算 */
    public static String settleScanCashCouponPath = "order/settleScanCashCoupon.do";

    /** 获取会员卡的基本信息 */
    public static String getCardInfoPath = "member/getCardInfo.do";

    // ==================== 搜索历史 ====================

    /** 清空搜索历史 */
    public static String clearSearchHistoryPath = "goods/clearsearchhistory.do";

    /** 保存搜索记录 */
    public static String saveSearchHistoryPath = "goods/savesearchhistory.do";

    /** 查询搜索历史 */
    public static String searchHistoryPath = "goods/searchhistory.do";

    /** 店员端商品搜索 */
    public static String queryClerkGoodsPath = "goods/queryClerkGoods.do";

    /** 微信支付准备支付 */
    public static String prepareWeixinPaymentPath = "payment/prepareWeixinPay.do";

    /** 查询商品规格信息 */
    public static String queryGoodsStandardInfoPath = "goods/queryGoodsStandardInfo.do";

    // ==================== 通用接口 ====================

    /** 广告条 */
    public static String bannerPath = "ad/banner.do";

    /** 结算时重新计算 */
    public static String settleRecalculatePath = "order/settleReCalculate.do";

    /**
     * Like every path here, this field is public, static and not final, so it can be reassigned at
     * runtime; a builder only sees the string it is handed at call time.
     */
    public static String settleCheckCardPasswordPath = "order/settleCheckCardPwd.do";

    public static String provincePath = "area/province.do";

    public static String cityPath = "area/city.do";

    public static String countyPath = "area/county.do";

    public static String streetPath = "area/street.do";

    public static String parseAddressPath = "area/parseaddress.do";

    public static String setYstLocationPath = "user/setystlocation.do";

    public static String deleteClerkGoodsPath = "goods/deleteGoodsForClerk.do";

    public static String hotSalePath = "goods/apphotsale.do";

    public static String shopItemsPath = "goods/shopitems.do";

    public static String centerPricingListPath = "pricing/centerPricingList.do";

    public static String releaseGoodsPath = "pricing/releaseGoods.do";

    public static String checkReleaseGoodsPath = "pricing/checkReleaseGoods.do";

    public static String shopPricingListPath = "pricing/shopPricingList.do";

    // ==================== Goods ====================
    public static String initShopHomePath = "goods/initshophome.do";

    public static String ystTopCategoryPath = "goods/ysttopcategory.do";

    public static String ystThirdCategoryByFidPath = "goods/ystthirdcategorybyfid.do";

    public static String ystSubCategoryPath = "goods/ystsubcategory.do";

    public static String ystSpecPath = "goods/ystspec.do";

    public static String addYstCartItemPath = "goods/addystcartitem.do";

    public static String ystItemsMixedPackingPath = "goods/ystitemsmixedpacking.do";

    public static String ystCartPath = "goods/ystcart.do";

    public static String ystCartCountPath = "goods/ystcartcount.do";

    public static String appraiseMarkPath = "comment/appraisemark.do";

    public static String listAppraisalPath = "comment/listappraisal.do";

    public static String removeYstCartItemsPath = "goods/removeystcartitems.do";

    public static String recountCartItemPath = "goods/recountcartitem.do";


    // ==================== 订单管理 ====================

    /** 掌柜订单数量 */
    public static String keeperOrderCountPath = "keeper/ordercount.do";

    /** 结算订单 */
    public static String ystSettlePath = "order/ystsettle.do";

    /** 订单支付 */
    public static String startPayPath = "pay/startpay.do";

    /** 支付方式 */
    public static String payMethodPath = "pay/paymethod.do";

    /** 银联支付准备支付 */
    public static String prepareUnionPayPath = "pay/prepareUnionPay.do";

    /**
     * Shares the file name ystitems.do with explosionYstItemsPath; only the giftcard/ versus
     * explosion/ module part tells the two endpoints apart.
     */
    public static String giftCardYstItemsPath = "giftcard/ystitems.do";

    public static String ystNewArrivalPath = "goods/ystnewarrival.do";

    public static String phoneBillFeePath = "recharge/phonebillfee.do";

    public static String phoneBillPath = "recharge/phonebill.do";

    public static String rechargePaymentPath = "recharge/payment.do";

    public static String ystSubmitPath = "order/ystsubmit.do";

    public static String myShopsPath = "keeper/myshops.do";

    public static String nearbyItemPath = "serviceshop/nearbyitem.do";

    /**
     * Holds the same string as pointsBalanceInfoPath further down, so both names build the
     * identical URL, but editing one leaves the other unchanged.
     */
    public static String pointsBalancePath = "points/balance.do";

    public static String pointsItemsPath = "points/items.do";

    public static String pointsExchangePath = "points/exchange.do";

    public static String switchShopPath = "keeper/switchshop.do";

    /**
     * Same string as nearbyItemPath above, so both build the identical URL; each field must be
     * edited separately.
     */
    public static String nearbyServiceItemPath = "serviceshop/nearbyitem.do";

    public static String switchMemberShopPath = "user/switchMembershop.do";

    public static String checkUnionPayStatusPath = "pay/checkUnionPayStatus.do";

    public static String messageBindPath = "message/bind.do";

    public static String reportMessageReceivePath = "message/reportReceive.do";

    public static String reportMessageReadPath = "message/reportRead.do";

    public static String keeperIndexPath = "keeper/keeperindex.do";

    public static String keeperShareShopPath = "keeper/shareshop.do";

    public static String shareGoodsPath = "share/sharegoods.do";
    public static String spreadPath = "user/xnbspread.do";
    public static String keeperSpreadPath = "user/xnbzgspread.do";

    public static String shareShopPath = "share/shareshop.do";

    public static String keeperOrdersPath = "keeper/orders.do";

    public static String keeperOrderDetailPath = "keeper/orderdetail.do";

    public static String keeperOrderTrackPath = "keeper/ordertrack.do";

    public static String keeperDeliveryPath = "keeper/delivery.do";

    public static String keeperForwardYstPath = "keeper/forwardyst.do";

    public static String explosionYstItemsPath = "explosion/ystitems.do";

    public static String ystSearchPath = "goods/ystsearch.do";

    public static String searchBrandsPath = "goods/searchbrands.do";

    public static String ystOrdersPath = "order/ystorders.do";

    public static String orderDetailPath = "order/detail.do";

    public static String messageListPath = "message/messageList.do";

    public static String messageDetailPath = "message/messageDetail.do";

    public static String orderTrackPath = "order/track.do";

    public static String myServiceOrdersPath = "order/myserviceorders.do";

    public static String myRuleOrdersPath = "order/myruleorders.do";

    public static String keeperSearchOrdersPath = "keeper/searchOrders.do";

    public static String deleteOrderPath = "order/delete.do";

    public static String receiveOrderPath = "order/receive.do";

    public static String delayReceiveOrderPath = "order/delayreceive.do";

    /**
     * Differs from prepareWeixinPaymentPath: this one is under pay/ and that one under payment/,
     * so the two fields give different URLs.
     */
    public static String prepareWeixinPayPath = "pay/prepareWeixinPay.do";
    // ==================== 地址管理 ====================

    /** 获取我的地址列表 */
    public static String myAddressPath = "user/myaddress.do";

    /** 添加地址 */
    public static String addAddressPath = "user/addaddress.do";

    /** 删除地址 */
    public static String deleteAddressPath = "user/deleteaddress.do";

    /** 设置默认地址 */
    public static String setDefaultAddressPath = "user/setdefaultaddress.do";

    /** 默认地址 */
    public static String defaultAddressPath = "user/defaultaddress.do";

    // ==================== 个人信息 ====================

    /** 用户信息 */
    public static String userInfoPath = "user/info.do";

    /** 用户留言反馈 */
    public static String feedbackPath = "user/feedback.do";

    /** 获取我的位置 */
    public static String myLocationPath = "user/mylocation.do";

    /** 获取学习视频列表 */
    public static String learnVideoJsonPath = "user/learnVideoJson.do";

    /** 设置用户的性别 */
    public static String setGenderPath = "user/setgender.do";

    /** 设置用户的昵称 */
    public static String setAliasPath = "user/setalias.do";

    /** 设置用户头像 */
    public static String setPhotoPath = "user/setphoto.do";

    // ==================== 资金账户 ====================

    /** 账户摘要 */
    public static String myAccountsPath = "money/myaccounts.do";

    /** 账户详情 */
    public static String accountPath = "money/account.do";

    /** 资金流水 */
    public static String moneyFlowPath = "money/flow.do";

    /** 提现记录 */
    public static String listWithdrawPath = "money/listwithdraw.do";

    /** 获取银行卡列表 */
    public static String bankCardsPath = "money/bankcards.do";

    /** 删除银行卡 */
    public static String deleteCardPath = "money/deletecard.do";

    /** 绑定银行卡 */
    public static String bindCardPath = "money/bindcard.do";

    /** 设为默认银行卡 */
    public static String setDefaultCardPath = "money/setdefaultcard.do";
    // ==================== 购物卡 ====================

    /** 购物卡余额 */
    public static String giftCardBalancePath = "giftcard/balance.do";

    /** 购物卡使用记录 */
    public static String myGiftCardLogsPath = "giftcard/myGiftCardLogs.do";

    /** 我的购物卡列表 */
    public static String myGiftCardsPath = "giftcard/myGiftCards.do";

    /** 激活购物卡 */
    public static String activateGiftCardPath = "giftcard/activate.do";

    // ==================== 会员 ====================

    /** 我的会员列表 */
    public static String myYstMembersPath = "user/myystmembers.do";

    /** 会员交易记录 */
    public static String ystMemberFlowPath = "user/ystmemberflow.do";

    /** 会员充值记录 */
    public static String ystMemberRechargeRecordsPath = "user/ystmemberrechargerecords.do";

    /** 会员卡充值 */
    public static String memberRechargePath = "user/memberrecharge.do";

    // ==================== 手机号管理 ====================

    /** 修改手机号 */
    public static String resetPhoneNumberPath = "user/resetphonenumber.do";

    // ==================== 积分管理 ====================

    /** 积分账户 */
    public static String pointsBalanceInfoPath = "points/balance.do";

    /** 积分明细 */
    public static String pointsFlowPath = "points/flow.do";

    // ==================== 优惠券 ====================

    /** 激活代金券 */
    public static String activateCashCouponPath = "cashcoupon/activate.do";

    // ==================== 关于系统 ====================

    /** 查询最新版本信息 */
    public static String appUpgradePath = "about/appupgrade.do";

    // ==================== 供应链金融 ====================

    /** 供应链金融申请 */
    public static String addSupplyChainApplyPath = "supplychainfinance/addApply.do";

    // ==================== 评价管理 ====================

    /** 提交订单评价 */
    public static String appraisePath = "comment/appraise.do";

    /** 评价详情 */
    public static String appraiseDetailPath = "comment/appraisedetail.do";

    // ==================== 订单商品 ====================

    /** 根据订单查询商品 */
    public static String queryGoodsByOrderPath = "order/queryGoodsByOrder.do";

    // ==================== 钱包 ====================

    /** 订单支付 */
    public static String orderPayPath = "order/pay.do";

    /** 提现请求 */
    public static String withdrawPath = "money/withdraw.do";

    public static String assessWithdrawPath = "money/asseswithdraw.do";

    // ==================== 物流跟踪 ====================

    /** 物流跟踪 */
    public static String logisticTrackPath = "order/logistictrack.do";

    // ==================== 订单统计 ====================

    /** 订单各状态订单数量 */
    public static String ystOrderCountPath = "order/ystordercount.do";

    // ==================== 用户管理 ====================

    /** 设置用户区域 */
    public static String setRegionPath = "user/setregion.do";

    /** 切换到服务中心 */
    public static String switchToServiceCenterPath = "order/switchToServiceCenter.do";

    /** 开始快捷支付 */
    public static String startYijifuJHPayPath = "pay/startAppYijifuJHPay.do";

    /** 切换到厂家 */
    public static String switchToFactoryPath = "order/switchToFactory.do";

    // ==================== 其他 ====================

    /** 判断配送范围 */
    public static String areaDeliveryPath = "area/delivery.do";

    /** 当前店铺 */
    public static String currentShopPath = "shop/current.do";

    /** 删除消息 */
    public static String deleteMessagePath = "message/delete.do";

    /** 支付详情 */
    public static String payDetailPath = "pay/detail.do";

    /** 退货列表 */
    public static String returnsPagePath = "order/returns.do";

    /** 店铺信息 */
    public static String shopInfoPath = "shop/info.do";

    /** 店铺服务 */
    public static String shopServicesPath = "shop/services.do";

    /** 区域内店铺 */
    public static String shopsInAreaPath = "shop/inarea.do";

    // ==================== URL 配置方法 ====================

    /**
     * 获取当前基础 URL
     */
    public static String getBaseUrl() {
        // Returns the value last stored, including any scheme and port; until a setter runs this
        // is the default address above.
        return baseUrl;
    }

    /**
     * 设置基础 URL
     *
     * @param ip IP 地址
     * @param port 端口号
     */
    public static void setBaseUrlWithPort(String ip, String port) {
        baseUrl = ip + ":" + port;
    }

    /**
     * 设置完整基础 URL
     *
     * @param url 基础 URL（例如：http://www.example.com）
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * 获取 API 路径前缀
     */
    public static String getApiPrefix() {
        // Starts as "/api/"; only buildSecureApiUrl, buildApiUrl and buildDefaultApiUrl read it.
        return apiPrefix;
    }

    /**
     * 设置 API 路径前缀
     *
     * @param prefix API 路径前缀（例如：/api/）
     */
    public static void setApiPrefix(String prefix) {
        apiPrefix = prefix;
    }

    /**
     * 构建完整的 HTTPS URL
     *
     * @param path API 路径
     * @return 完整的 HTTPS URL
     */
    public static String buildHttpsUrl(String path) {
        return String.format("https://%s/%s", stripScheme(baseUrl), path);
    }

    private static String stripScheme(String url) {
        if (url == null) {
            return url;
        }
        int idx = url.indexOf("://");
        return idx >= 0 ? url.substring(idx + 3) : url;
    }

    /**
     * 构建完整的安全 API URL
     *
     * @param path API 路径
     * @return 完整的安全 API URL（HTTPS + API 前缀）
     */
    public static String buildSecureApiUrl(String path) {
        return String.format("https://%s%s%s", stripScheme(baseUrl), apiPrefix, path);
    }

    /**
     * 构建 API URL
     *
     * @param path API 路径
     * @return 完整的 API URL
     */
    public static String buildApiUrl(String path) {
        return String.format("%s%s%s", baseUrl, apiPrefix, path);
    }

    /**
     * 构建老板端 URL（基础 URL + /boss/）
     *
     * @param path API 路径
     * @return 完整的老板端 URL
     */
    public static String buildBossUrl(String path) {
        return String.format("%s%s%s", baseUrl, "/boss/", path);
    }

    /**
     * 构建默认 API URL
     *
     * @param path API 路径
     * @return 完整的 API URL
     */
    public static String buildDefaultApiUrl(String path) {
        // Produces exactly the same string as buildApiUrl for any input.
        return String.format("%s%s%s", baseUrl, apiPrefix, path);
    }

    /**
     * 确保 URL 为绝对路径
     *
     * @param url 原始 URL
     * @return 完整的绝对路径 URL
     */
    public static String ensureAbsoluteUrl(String url) {
        // Null becomes an empty string rather than a relative URL, so callers get "" and not the
        // base address.
        if (url == null) {
            url = "";
        } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = String.format(baseUrl + "%s", url);
        }
        return url;
    }

    /**
     * 从 URL 中提取文件名
     *
     * @param url URL 地址
     * @return 文件名，解析失败返回空字符串
     */
    public static String extractFileName(String url) {
        String name;
        try {
            // lastIndexOf returns -1 when there is no slash, so the +1 makes the whole string the
            // name; "a/b/c.jpg" gives "c.jpg" and "a/b/" gives an empty string.
            name = url.substring(url.lastIndexOf("/") + 1);
        } catch (NullPointerException e) {
            // Only a null url reaches this branch; the stack trace is printed and an empty name is
            // returned instead of the exception going up to the caller.
            e.printStackTrace();
            name = "";
        }
        return name;
    }
}
