/*
 * Holds the pricing record for one goods specification: identity and display text, several prices
 * as doubles, integer trend and state codes, and a check flag. It is a plain holder, so no price,
 * margin or trend is computed here, and each getter returns what its setter last stored. Unlike
 * most beans alongside it, it does not implement Serializable.
 */
package com.velbelix.agricul.bean.normal;

public class CenterPriceBean {
    private String logoId;//产品大图
    private String goodsId;//商品id
    private String goodsSpecificationId;//商品规格Id
    private String specificationDesc;//商品数量规格
    private String sortDate;//上架时间
    private String goodsTitle;//商品名称
    private String goodsSubTitle;//商品副标题
    /**
     * These boolean fields keep an is prefix, but their accessors drop it. The JavaBeans property
     * names are therefore explosiveGoods, giftGoods, notInServiceArea and check, not the field
     * names.
     */
    private boolean isExplosiveGoods;//爆款
    private boolean isGiftGoods;//赠送商品
    private boolean isNotInServiceArea;//不在服务区
    /**
     * Prices are doubles that default to 0.0, so an unset price cannot be told apart from a zero
     * price.
     */
    private double pc;//商品采购价
    private double ps;//商品销售价
    private double pb;//商品批发价
    /**
     * Kept apart from the other prices and not derived from them here.
     */
    private double changedPrice;//调整后的价格
    /**
     * Defaults to false, so a new bean starts unselected.
     */
    private boolean isCheck;//是否选中
    /**
     * state and unshelveType are bare int codes with no constants or range checks in this class;
     * both are 0 until set.
     */
    private int state;//状态

    private int unshelveType ;//下架类型

    public double getPricingPB() {
        return pricingPB;
    }

    public void setPricingPB(double pricingPB) {
        this.pricingPB = pricingPB;
    }

    public double getChangedPrice() {
        return changedPrice;
    }

    public void setChangedPrice(double changedPrice) {
        this.changedPrice = changedPrice;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getUnshelveType() {
        return unshelveType;
    }

    public void setUnshelveType(int unshelveType) {
        this.unshelveType = unshelveType;
    }

    public int getPcTrend() {
        return pcTrend;
    }

    public void setPcTrend(int pcTrend) {
        this.pcTrend = pcTrend;
    }

    public int getPsTrend() {
        return psTrend;
    }

    public void setPsTrend(int psTrend) {
        this.psTrend = psTrend;
    }

    public int getPbTrend() {
        return pbTrend;
    }

    public void setPbTrend(int pbTrend) {
        this.pbTrend = pbTrend;
    }

    public int getProfitTrend() {
        return profitTrend;
    }

    public void setProfitTrend(int profitTrend) {
        this.profitTrend = profitTrend;
    }

    /**
     * Trend values are ints that default to 0, and this class gives no meaning to any particular
     * value.
     */
    private int pcTrend;
    private int psTrend;
    private int pbTrend;
    private int profitTrend;
    /**
     * pricingPB is declared apart from pb and has its own accessors; neither is computed from the
     * other.
     */
    private double pricingPB;

    private double centerPS;//中心销售价
    /**
     * Stored as given, not calculated from centerPS or any other price here.
     */
    private double profit;//毛利率

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsSpecificationId() {
        return goodsSpecificationId;
    }

    public void setGoodsSpecificationId(String goodsSpecificationId) {
        this.goodsSpecificationId = goodsSpecificationId;
    }

    public String getSpecificationDesc() {
        return specificationDesc;
    }

    public void setSpecificationDesc(String specificationDesc) {
        this.specificationDesc = specificationDesc;
    }

    public String getSortDate() {
        return sortDate;
    }

    public void setSortDate(String sortDate) {
        this.sortDate = sortDate;
    }

    public String getLogoId() {
        return logoId;
    }

    public void setLogoId(String logoId) {
        this.logoId = logoId;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsSubTitle() {
        return goodsSubTitle;
    }

    public void setGoodsSubTitle(String goodsSubTitle) {
        this.goodsSubTitle = goodsSubTitle;
    }

    public boolean isExplosiveGoods() {
        return isExplosiveGoods;
    }

    public void setExplosiveGoods(boolean isExplosiveGoods) {
        this.isExplosiveGoods = isExplosiveGoods;
    }

    public boolean isGiftGoods() {
        return isGiftGoods;
    }

    public void setGiftGoods(boolean isGiftGoods) {
        this.isGiftGoods = isGiftGoods;
    }

    public boolean isNotInServiceArea() {
        return isNotInServiceArea;
    }

    public void setNotInServiceArea(boolean isNotInServiceArea) {
        this.isNotInServiceArea = isNotInServiceArea;
    }

    public double getPc() {
        return pc;
    }

    public void setPc(double pc) {
        this.pc = pc;
    }

    public double getPs() {
        return ps;
    }

    public void setPs(double ps) {
        this.ps = ps;
    }

    public double getPb() {
        return pb;
    }

    public void setPb(double pb) {
        this.pb = pb;
    }

    public double getCenterPS() {
        return centerPS;
    }

    public void setCenterPS(double centerPS) {
        this.centerPS = centerPS;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }
}
