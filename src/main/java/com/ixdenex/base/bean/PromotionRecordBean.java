/*
 * Holds one promotion applied to a purchased item as a mutable bean: each field is private and is
 * read and written only through its paired getter and setter, with no validation, derivation or
 * cross-field checks. Amounts, count and price are kept as double, while the three category codes
 * mix a String discount type with int source and type codes, so callers must compare each code in
 * its own representation.
 */
package com.ixdenex.base.bean;

/* 促销记录 */
public class PromotionRecordBean {

    /**
     * 优惠前金额
     */
    private double beforePromotionAmount ;
    /**
     * 数量
     */
    private double buyCount;
    /**
     * 价格
     */
    private double buyPrice;
    /**
     *  折扣类型(1比例折扣，2固定金额折扣，3为直接定价)
     */
    private  String discountType;

    /**
     * Stored alongside goodsId with no link between the two enforced here; it stays 0 until
     * setSizeId is called.
     */
    private long sizeId;

    /**
     * 商品Id
     */
    private long goodsId;
    /**
     * 牌号id
     */
    private String itemGuid;

    /**
     * 优惠金额
     */
    private double promotionAmount;

    /**
     * 优惠描述
     */
    private String promotionDesc;

    /**
     * 优惠Id
     */
    private int promotionId;

    /**
     * 优惠名称
     */
    private String promotionName;

    /**
     * 优惠来源(1特价，2充值，3积分)
     */
    private int promotionSource;

    /**
     * 优惠类型(1无，2会员价，3会员折扣)
     */
    private int promotionType;

    /**
     * Returns the stored value as set; the bean never computes it from buyCount and buyPrice, so
     * keeping it consistent with them and with promotionAmount is up to the caller.
     */
    public double getBeforePromotionAmount() {
        return beforePromotionAmount;
    }

    public void setBeforePromotionAmount(double beforePromotionAmount) {
        this.beforePromotionAmount = beforePromotionAmount;
    }

    public double getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(double buyCount) {
        this.buyCount = buyCount;
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(double buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getDiscountType() {
        return discountType;
    }

    /**
     * Accepts any string, including null or a value outside the documented codes; since the field
     * is not numeric, comparisons against the codes must be done as strings.
     */
    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getItemGuid() {
        return itemGuid;
    }

    public void setItemGuid(String itemGuid) {
        this.itemGuid = itemGuid;
    }

    public double getPromotionAmount() {
        return promotionAmount;
    }

    public void setPromotionAmount(double promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public String getPromotionDesc() {
        return promotionDesc;
    }

    public void setPromotionDesc(String promotionDesc) {
        this.promotionDesc = promotionDesc;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public int getPromotionSource() {
        return promotionSource;
    }

    public void setPromotionSource(int promotionSource) {
        this.promotionSource = promotionSource;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public long getSizeId() {
        return sizeId;
    }

    public void setSizeId(long sizeId) {
        this.sizeId = sizeId;
    }
}
