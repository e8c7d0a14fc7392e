/*
 * Collects the inputs for submitting an order: address and area IDs, the goods to buy, a gift card
 * choice, a remark, a service shop ID and raid. Every field is a String except the goods map, and
 * each setter stores its argument unchanged.
 */
package com.velbelix.agricul.bean.normal;

import java.io.Serializable;
import java.util.HashMap;

public class AccountOrderSubmit implements Serializable {
    private String addrId;//联系人地址ID
    private String areaId;
    /**
     * A HashMap keeps one entry per key, so putting the same goods ID twice keeps only the last
     * quantity, and iteration order is unspecified. The getter returns the live map.
     */
    private HashMap<String,String> goods;//商品，商品ID，数量
    private String usedGiftCard;//使用礼品卡
    private String comment;//订单备注
    private String serviceShopId;//服务店铺ID
    private String raid;

    public HashMap<String, String> getGoods() {
        return goods;
    }

    public void setGoods(HashMap<String, String> goods) {
        this.goods = goods;
    }

    public String getUsedGiftCard() {
        return usedGiftCard;
    }

    public void setUsedGiftCard(String usedGiftCard) {
        this.usedGiftCard = usedGiftCard;
    }

    public String getAddrId() {
        return addrId;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getServiceShopId() {
        return serviceShopId;
    }

    public void setServiceShopId(String serviceShopId) {
        this.serviceShopId = serviceShopId;
    }

    public String getRaid() {
        return raid;
    }

    public void setRaid(String raid) {
        this.raid = raid;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
