/*
 * Holds app-wide constant values: platform and app-type codes, banner codes, key names for passing
 * data between components, request codes, and two web page addresses. Every member is a public
 * static final constant. Java inlines such values, so a change reaches only the classes that are
 * recompiled against it.
 */
package com.velbelix.agricul.config;

/**
 * 描述：常量
 */
public class Constant {
    public static final int CameraRestartTime = 4000;
    public static final String APP_TYPE = "";
    /**
     * Codes are strings, so compare them with equals, not ==.
     */
    public static final String APP_TYPE_SHOP = "0";//商户版
    public static final String APP_GATEWAY = "8";//网关
    public static final String APP_GETWAY_SHOP = "9";//商户版网关
    public static final String PLATEFORM = "1";//android平台
    public static final String ADDR_ID = "addr_id";
    public static final String ADDR_NUM = "addr_num";
    public static final String SHOP_ID = "shop_id";
    public static final String MEMBER_SHOP_ID = "member_shop_id";
    /**
     * Banner kind codes; callers should use these constants rather than literal numbers.
     */
    public static final String BANNER_HOME = "20";
    public static final String BANNER_SHOP = "1";
    public static final String BANNER_INTEGRAL = "17";
    public static final String BANNER_GIFT = "15";
    public static final String BANNER_SHOPKEEPER = "16";
    public static final String SHARE_DEFAULT_NAME="share_default_name";
    public static final String PACKAGE_WAITER="com.velbelix.clerk";
    public static final String UPDATE_RECEIVER = " com.velbelix.agricul.UpdateReceiver";
    public static final String MESSAGE_CENTER ="106900000000000001" ;
    public static final String MESSAGE_CENTER_SECOND = "10690000000000000002";
    /**
     * REQUEST_PHONE and UI_ADD_CART both equal 3, so a handler receiving both cannot tell them
     * apart by value.
     */
    public static final int REQUEST_ADDR = 1;
    public static final int REQUEST_SD = 2;
    public static final int REQUEST_PHONE = 3;
    public static final int UI_ADD_CART = 3;
    /**
     * The sender and the receiver of a value must use the same key. Some values differ from the
     * constant name, such as EXTRA_CATEGORY and EXTRA_POSITION, so search for usages by constant
     * name rather than by string.
     */
    public static final String EXTRA_GOOD = "extra_good";
    public static final String EXTRA_CART_TYPE_MAIN="extra_cart_type_main";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_ADDR = "extra_addr";
    public static final String EXTRA_POSITION = "extra_postiion";
    public static final String EXTRA_KEY = "extra_key";
    public static final String EXTRA_ORDER_COUNT = "extra_order_count";
    public static final String EXTRA_COMMENT_ALL_TYPE = "extra_comment_all_type";
    public static final String EXTRA_COMMENT = "extra_comment";
    public static final String EXTRA_GROUPS = "extra_groups";
    public static final String EXTRA_MEMBERS = "extra_memebers";
    public static final String EXTRA_SUBMIT_TYPE = "extra_submit_type";//提交类型
    public static final String EXTRA_IMAGES = "extra_images";//图片路径
    public static final String EXTRA_FACTORY_ID = "extra_factory_id";//厂商id
    public static final String EXTRA_GIFT = "extra_gift";//商品数据
    public static final String EXTRA_CATEGORY = "extra_key_category";//类型id
    public static final String EXTRA_FARMING_ALL_BEAN="extra_farming_all_bean";
    public static final String EXTRA_CART_TYPE="extra_cart_type";//购物车类型
    public static final String EXTRA_PRODUCTS = "extra_products";//商品列表
    public static final String EXTRA_GOOD_ID="extra_good_id";
    public static final String EXTRA_TEMPLATE_ID="extra_template_id";
    public static final String EXTRA_ACCOUNT_ORDER="extra_account_order";//结算商品
    public static final String EXTRA_PAYWAY="extra_payway";//支付方式
    public static final String EXTRA_PAYWAY_CODE="extra_payway_code";//支付代号
    public static final String EXTRA_PAYWAY_MONEY="extra_payway_money";//支付金额
    public static final String EXTRA_INTRGRAL = "extra_integral";
    public static final String BROCAST_PAY_SUCCESS="brocast_pay_success";
    public static final String EXTRA_PUSH_MSG ="extra_push_msg";
    public static final String EXTRA_MESSAGE="extra_message";
    public static final String EXTRA_MESSAGE_ID = "extra_message_id";
    public static final String EXTRA_MESSAGE_PUSH_ID="extra_message_push_id";
    public static final String EXTRA_SUBMIT_TYPE_INTEGRAL = "extra_submit_type_integral";
    public static final String EXTRA_CART_TYPE_GOOD="extra_cart_type_good";
    /**
     * These are complete addresses and are not passed through ApiEndpoints.
     */
    public static final String FARMING_URL="http://farming.example/Space/Index/app";
    public static final String TEC_URL = "http://courses.example/wap/course/list.php?pcode=app";
    public static final String EXTRA_COMMENT_SELECT_KEY = "extra_comment_select_key";
    public static final String EXTRA_COMMENT_TYPE = "extra_comment_type";
    public static final String EXTRA_COMMENT_TYPES = "extra_comment_types";
    public static final String EXTRA_COMMENT_NUMBER = "extra_comment_number";

    /**
     * Separate from EXTRA_SUBMIT_TYPE; each key carries its own value.
     */
    public static final String EXTRA_SUBMIT_TYPE_NORMAL = "extra_submit_type_normal";

    public static final String EXTRA_SUBMIT = "extra_submit";
}
