/*
 * Event payload holding a single type string, with the string constants defined for it here;
 * setEventType can replace the type after construction.
 */
package com.velbelix.agricul.bean.eventbus;

/**
 * 普通消息回调
 *
 */
public class AnyEventType {
    public static final String EVENT_COMMENT_FIRST = "event_comment_first";
    public static final String EVENT_COMMENT = "event_comment";// 评级
    public static final String EVENT_MAIN = "event_main";
    /**
     * Equal to EVENT_CART, so code that tells events apart by value cannot separate a
     * payment-success event from a cart refresh.
     */
    public static final String EVENT_PAY_SUCCESS = "event_cart";// 支付成功
    public static final String EVENT_INTEGRAL = "event_integral";// 积分变化
    public static final String EVENT_CARD = "event_card";
    public static final String EVENT_SD = "event_sd";
    public static final String EVENT_MESSAGE = "event_message";// 消息刷新
    public static final String EVENT_LOCATION = "event_location"; //定位
    public static final String EVENT_LOCATION_ERROR = "event_location_error";//定位失败
    public static final String EVENT_UPDATE_SHOPKEEPER = "event_update_shopkeeper"; // 刷新店主界面
    public static final String EVENT_UPDATE_MEMBER_SHOP = "event_update_member_shop";
    public static final String EVENT_SHOPKEEPER_ORDER = "event_shopkeeper_order";
    /**
     * Equal to EVENT_UPDATE_SHOPKEEPER, so the two cannot be told apart by value.
     */
    public static final String EVENT_UPDATE_SHOP = "event_update_shopkeeper";
    public static final String EVENT_CART = "event_cart";   // 刷新购物车
    public static final String EVENT_GOOGS_PUSH = "event_goods_push";
    public static final String EVENT_GOOGS_DOWN = "event_goods_down";
    /**
     * The "" default is always replaced by the constructor's argument, which may itself be null.
     */
    private String eventType = "";

    public AnyEventType(String eventType) {
        super();
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }
}
