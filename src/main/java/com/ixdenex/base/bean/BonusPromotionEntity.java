/*
 * Models a promotion reply: a message, a code and a list of promotion rules. Each rule is a
 * DataBean of plain fields with matching getters and setters. The entity and its rules are
 * Serializable, so a whole reply can be stored with Java serialization.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class BonusPromotionEntity implements Serializable{

    /**
     * Fixed so that serialized instances stay readable while the fields are unchanged; changing it
     * makes data written before the change fail to load.
     */
    private static final long serialVersionUID = -8729963099605875513L;

    /**
     * msg and code are both plain strings; this class never reads code, so callers must compare it
     * as text.
     */
    private String msg;
    private String code;

    /**
     * DataBean implements Serializable, so an entity with a non-null data list can be
     * Java-serialized.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made by the caller show up in
     * this entity; it is null until set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declares no serialVersionUID of its own, so Java derives one from the class shape, and
     * adding or removing a field changes it.
     */
    public static class DataBean implements Serializable {
        /**
         * backPrice and promotionY are doubles, while promotionx, promotionX, promotionZ and
         * promotionA are strings, so values in those fields reach callers as text.
         */
        private double backPrice;
        /**
         * isExclude, isAutoLow and isCustomX are int flags rather than booleans, so a flag that
         * was never set reads as 0.
         */
        private int isExclude;
        private int promotionType;
        private int promotionGoodsType;
        private int promotionLevel;
        /**
         * goodsId, promotionId, ruleId, categoryId, sizeId and id are primitive ints, so a missing
         * value reads as 0 and cannot be told apart from a real 0.
         */
        private int goodsId;
        private int relType;
        private String promotionDesc;
        private int promotionId;
        private int promotionModel;
        private String promotionName;
        private double promotionY;
        /**
         * promotionx and promotionX are two separate fields that differ only in case. Each has its
         * own accessor pair, getPromotionx and getPromotionX, so writing through one leaves the
         * other unchanged.
         */
        private String promotionx;
        private String promotionZ;
        private String promotionX;
        private String ruleName;
        private int discountType;
        private String promotionA;
        private int ruleId;
        private int categoryId;
        private int sizeId;
        private int isAutoLow;
        private int isCustomX;
        private int id;

        public int getSizeId() {
            return sizeId;
        }

        public void setSizeId(int sizeId) {
            this.sizeId = sizeId;
        }

        public double getBackPrice() {
            return backPrice;
        }

        public void setBackPrice(double backPrice) {
            this.backPrice = backPrice;
        }

        public int getIsExclude() {
            return isExclude;
        }

        public void setIsExclude(int isExclude) {
            this.isExclude = isExclude;
        }

        public int getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(int promotionType) {
            this.promotionType = promotionType;
        }

        public int getPromotionLevel() {
            return promotionLevel;
        }

        public void setPromotionLevel(int promotionLevel) {
            this.promotionLevel = promotionLevel;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getRelType() {
            return relType;
        }

        public void setRelType(int relType) {
            this.relType = relType;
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

        public int getIsAutoLow() {
            return isAutoLow;
        }

        public void setIsAutoLow(int isAutoLow) {
            this.isAutoLow = isAutoLow;
        }

        public int getPromotionModel() {
            return promotionModel;
        }

        public void setPromotionModel(int promotionModel) {
            this.promotionModel = promotionModel;
        }

        public int getIsCustomX() {
            return isCustomX;
        }

        public void setIsCustomX(int isCustomX) {
            this.isCustomX = isCustomX;
        }

        public String getPromotionName() {
            return promotionName;
        }

        public void setPromotionName(String promotionName) {
            this.promotionName = promotionName;
        }

        public double getPromotionY() {
            return promotionY;
        }

        public void setPromotionY(double promotionY) {
            this.promotionY = promotionY;
        }

        public String getPromotionZ() {
            return promotionZ;
        }

        public void setPromotionZ(String promotionZ) {
            this.promotionZ = promotionZ;
        }

        public String getPromotionx() {
            return promotionx;
        }

        public void setPromotionx(String promotionx) {
            this.promotionx = promotionx;
        }

        public String getPromotionX() {
            return promotionX;
        }

        public void setPromotionX(String promotionX) {
            this.promotionX = promotionX;
        }

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public int getDiscountType() {
            return discountType;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPromotionA() {
            return promotionA;
        }

        public void setPromotionA(String promotionA) {
            this.promotionA = promotionA;
        }

        public int getRuleId() {
            return ruleId;
        }

        public void setRuleId(int ruleId) {
            this.ruleId = ruleId;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getPromotionGoodsType() {
            return promotionGoodsType;
        }

        public void setPromotionGoodsType(int promotionGoodsType) {
            this.promotionGoodsType = promotionGoodsType;
        }
    }
}
