/*
 * Describes one good in full for its detail screen: ids, titles, photos, spec maps, shipping and
 * freight text, a mixed-buy value, order minimum and step, prices, sales and service text. Most
 * fields are only read here; number has a setter but no getter in this class. Nearly all values
 * are strings, and getIoqValue turns the step into an int.
 */
package com.velbelix.agricul.bean.normal;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A good in full, as its detail screen shows it.
 */
public class ProductDetailBean implements Serializable {
    private String goodsId;
    private String goodsSpecId;
    private String templateId;
    private String factoryId;
    private String title;
    private String subTitle;
    private Map<String,String> photoList;
    /**
     * Spec data is nested: specTypeMap gives each key a list of strings, and specDescMap gives
     * each key its own map of strings.
     */
    private Map<String,List<String>> specTypeMap;
    private Map<String,Map<String,String>> specDescMap;
    private String shipAddress;
    private String deliveryTime;
    private String shopName;
    private String arrivalFreightFee;
    private String arrivalFreightFeeNotes;
    private String mixBuy;
    /**
     * moq and ioq are kept as strings, with their text in moqDesc and ioqDesc; only ioq has a
     * numeric form, through getIoqValue.
     */
    private String moq;
    private String ioq;
    private String moqDesc;
    private String ioqDesc;
    private GoodPrice goodsPrice;
    private String saleNumber;
    private String number;
    private String salesService;
    private String detailsMobile;
    private String specParams;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsSpecId() {
        return goodsSpecId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getFactoryId() {
        return factoryId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public Map<String,String> getPhotoList() {
        return photoList;
    }

    public Map<String,List<String>> getSpecTypeMap() {
        return specTypeMap;
    }

    public Map<String,Map<String,String>> getSpecDescMap() {
        return specDescMap;
    }

    public String getShipAddress() {
        return shipAddress;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getShopName() {
        return shopName;
    }

    public String getArrivalFreightFee() {
        return arrivalFreightFee;
    }

    public String getArrivalFreightFeeNotes() {
        return arrivalFreightFeeNotes;
    }

    public String getMixBuy() {
        return mixBuy;
    }

    public String getMoq() {
        return moq;
    }

    public String getIoq() {
        return ioq;
    }

    public String getMoqDesc() {
        return moqDesc;
    }

    public String getIoqDesc() {
        return ioqDesc;
    }

    public GoodPrice getGoodsPrice() {
        return goodsPrice;
    }

    public String getSaleNumber() {
        return saleNumber;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSalesService() {
        return salesService;
    }

    public String getDetailsMobile() {
        return detailsMobile;
    }

    public String getSpecParams() {
        return specParams;
    }

    /**
     * The order step (ioq) as a number.
     */
    public int getIoqValue() {
        // Integer.parseInt throws NumberFormatException when ioq is null, empty or not a whole
        // number, so callers need a numeric ioq: "5" gives 5, while "5.0" throws.
        return Integer.parseInt(ioq);
    }
}
