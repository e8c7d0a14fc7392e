/*
 * Holds an order being settled: the delivery address, area, money totals, gift card and bonus
 * amounts, arrival freight fields, and the goods grouped by template. The data nests three levels
 * deep. AccountOrder holds a list of TempldateGood, and each of those holds a list of OrderGood
 * line items. Nearly every amount is a String, the one exception being the int couponAmount, so
 * callers must parse values before any arithmetic. No field is computed from another: each setter
 * stores its argument as given, and each getter returns the stored reference.
 */
package com.velbelix.agricul.bean.normal;

import com.velbelix.agricul.bean.normal.uc.Uc_AdrListItemBean;

import java.io.Serializable;
import java.util.List;

public class AccountOrder implements Serializable {
    /**
     * Area identifier kept as text. AccountOrderSubmit has a field of the same name, and nothing
     * here links the two.
     */
    private String areaId;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public List<TempldateGood> getTemplateGoodsList() {
        return templateGoodsList;
    }

    public void setTemplateGoodsList(List<TempldateGood> templateGoodsList) {
        this.templateGoodsList = templateGoodsList;
    }

    /**
     * Top level of the goods tree: each TempldateGood holds its own goodsList of OrderGood
     * entries, so walking every line item takes two nested loops. Null until set, and the getter
     * returns this same list object, not a copy.
     */
    private List<TempldateGood> templateGoodsList;

    public String getGiftCardAmount() {
        return giftCardAmount;
    }

    public void setGiftCardAmount(String giftCardAmount) {
        this.giftCardAmount = giftCardAmount;
    }

    public String getTotalGiftCardAmount() {
        return totalGiftCardAmount;
    }

    public void setTotalGiftCardAmount(String totalGiftCardAmount) {
        this.totalGiftCardAmount = totalGiftCardAmount;
    }

    /**
     * Both gift card amounts are plain strings. totalGiftCardAmount is not derived from
     * giftCardAmount here, and no relation between them is checked.
     */
    private String giftCardAmount;
    private String totalGiftCardAmount;


    /**
     * Starts the arrival freight group of description, max, min and isArrive, all strings.
     * isArrive must therefore be compared as text rather than tested as a boolean.
     */
    private String arriveFreightFeeDesc;

    public String getArriveFreightFeeDesc() {
        return arriveFreightFeeDesc;
    }

    public void setArriveFreightFeeDesc(String arriveFreightFeeDesc) {
        this.arriveFreightFeeDesc = arriveFreightFeeDesc;
    }

    public String getArriveFreightFeeMax() {
        return arriveFreightFeeMax;
    }

    public void setArriveFreightFeeMax(String arriveFreightFeeMax) {
        this.arriveFreightFeeMax = arriveFreightFeeMax;
    }

    public String getArriveFreightFeeMin() {
        return arriveFreightFeeMin;
    }

    public void setArriveFreightFeeMin(String arriveFreightFeeMin) {
        this.arriveFreightFeeMin = arriveFreightFeeMin;
    }

    public String getIsArrive() {
        return isArrive;
    }

    public void setIsArrive(String isArrive) {
        this.isArrive = isArrive;
    }

    private String arriveFreightFeeMax;
    private String arriveFreightFeeMin;
    private String isArrive;

    public Uc_AdrListItemBean getAddr() {
        return addr;
    }

    public void setAddr(Uc_AdrListItemBean addr) {
        this.addr = addr;
    }

    private Uc_AdrListItemBean addr;//联系人地址信息，收货地址

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    private String amount;//订单需支付金额，实际金额
    public int getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    /**
     * Unlike the string money fields, this is an int and is 0 when never set. Combining it with
     * amount or needToPayAmount needs a parse on the string side.
     */
    private int couponAmount;//优惠券面值
    private String needToPayAmount;//需要支付金额
    public String getNeedToPayAmount() {
        return needToPayAmount;
    }

    public void setNeedToPayAmount(String needToPayAmount) {
        this.needToPayAmount = needToPayAmount;
    }

    public String getNeedToPayBonus() {
        return needToPayBonus;
    }

    public void setNeedToPayBonus(String needToPayBonus) {
        this.needToPayBonus = needToPayBonus;
    }

    public boolean isBonusBuy() {
        return bonusBuy;
    }

    public void setBonusBuy(boolean bonusBuy) {
        this.bonusBuy = bonusBuy;
    }

    /**
     * needToPayBonus is a string while bonusBuy is a primitive that is false until set. Nothing
     * here requires needToPayBonus to be present when bonusBuy is true.
     */
    private String needToPayBonus;//需要支付价豆
    private boolean bonusBuy;//是否为价豆单

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Separate from amount and needToPayAmount. None of the three is computed from the others or
     * from the goods held in this class.
     */
    private String totalAmount;//全部款项

    /**
     * Groups template-level fields with the goodsList stored beside them. As a non-static inner
     * class, each instance holds a reference to an enclosing AccountOrder, and Java serialization
     * writes that outer object along with it.
     */
    public class TempldateGood implements Serializable {
        private boolean mixBuy;//是否是混批 true是
        private String templateDescription;//商品模板描述
        private String templateIOQ;//递增量
        private String templateId;//模板ID
        /**
         * templateMOQ and templateIOQ are strings, and no check is made here that quantities in
         * goodsList fit them.
         */
        private String templateMOQ;//起送量
        private List<OrderGood> goodsList;
        public boolean getMixBuy() {
            return mixBuy;
        }
        public void setMixBuy(boolean mixBuy) {
            this.mixBuy = mixBuy;
        }
        public String getTemplateDescription() {
            return templateDescription;
        }
        public void setTemplateDescription(String templateDescription) {
            this.templateDescription = templateDescription;
        }
        public String getTemplateIOQ() {
            return templateIOQ;
        }
        public void setTemplateIOQ(String templateIOQ) {
            this.templateIOQ = templateIOQ;
        }
        public String getTemplateId() {
            return templateId;
        }
        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }
        public String getTemplateMOQ() {
            return templateMOQ;
        }
        public void setTemplateMOQ(String templateMOQ) {
            this.templateMOQ = templateMOQ;
        }
        public List<OrderGood> getGoodsList() {
            return goodsList;
        }
        public void setGoodsList(List<OrderGood> goodsList) {
            this.goodsList = goodsList;
        }
    }
    /**
     * One line item in a template's goodsList. It follows the same non-static inner class rule as
     * TempldateGood, so it can only be created through an enclosing AccountOrder instance.
     */
    public class OrderGood implements Serializable {
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBonusPrice() {
            return bonusPrice;
        }

        public void setBonusPrice(String bonusPrice) {
            this.bonusPrice = bonusPrice;
        }

        /**
         * Every value here, including number and price, is text. amount is not computed from price
         * times number, so values set separately can disagree.
         */
        private String amount;//总价格
        private String bonusPrice;//单个价豆
        private String specId;
        private String goodsTitle;//商品名字
        private String goodsTotalWeight;//商品总重量
        private String number;//数量
        private String price;//商品单价
        private String specDesc;//商品单位描述
        private String goodsId;//商品ID
        /**
         * freightFee and freightPrice sit side by side with no relation enforced between them or
         * to goodsTotalWeight.
         */
        private String freightFee;
        private String freightPrice;
        private String logoUrl;//图片地址

        public String getSpecId() {
            return specId;
        }

        public void setSpecId(String specId) {
            this.specId = specId;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.goodsTitle = goodsTitle;
        }

        public String getGoodsTotalWeight() {
            return goodsTotalWeight;
        }

        public void setGoodsTotalWeight(String goodsTotalWeight) {
            this.goodsTotalWeight = goodsTotalWeight;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSpecDesc() {
            return specDesc;
        }

        public void setSpecDesc(String specDesc) {
            this.specDesc = specDesc;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getFreightFee() {
            return freightFee;
        }

        public void setFreightFee(String freightFee) {
            this.freightFee = freightFee;
        }

        public String getFreightPrice() {
            return freightPrice;
        }

        public void setFreightPrice(String freightPrice) {
            this.freightPrice = freightPrice;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }
    }
}
