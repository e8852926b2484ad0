/*
 * A serializable bean describing one goods item's link to a promotion: goods, spec and promotion
 * ids, a back price, and a set of promotion rule values (type, level, model, discount type, rule
 * id and name, and the X, Y, Z, A parameters). Getters for gid and sid turn null into 0L, while
 * the other boxed ids are returned as stored. Apart from that null mapping the accessors copy
 * values straight through, and the full constructor sets all twenty-five fields in one call.
 */
package calsavel.bean;

import java.io.Serializable;

public class GoodsListEntity implements Serializable {
    /**
     * autoid : 123
     * id : 856
     * gid : 0
     * promotion_id : 85
     * sid : 0
     * back_price : 1.2
     */

    private static final long serialVersionUID = 5432047480296312535L;
    /**
     * autoid, id, gid and sid are boxed Longs and so can be null; only getGid and getSid guard
     * against that.
     */
    private Long autoid;
    private Long id;
    private Long gid;
    private int promotion_id;
    private Long sid;
    /**
     * Starts at 0.0, so an entity that never has a back price set reads as zero rather than
     * failing.
     */
    private double back_price=0.0;
    private int isExclude;
    private int promotionType;
    private int promotionLevel;
    private int relType;
    private String promotionDesc;// 营销描述
    private int isAutoLow;//是否自动同步商品价格
    private int promotionModel;//模式 0满折模式   1额度加折模式
    private int isCustomX;//是否能修改额外折扣数
    private String promotionName;
    /**
     * promotionY is numeric while promotionZ, promotionx, promotionX and promotionA are text, so
     * those must be parsed before any calculation.
     */
    private double promotionY;
    private String promotionZ;
    /**
     * promotionx and promotionX are two separate fields that differ only in case, each with its
     * own getter and setter; writing one never changes the other.
     */
    private String promotionx;
    private String promotionX;
    private String ruleName;//营销策略名称
    private int discountType;// 1表示按比例折 2 按金额折
    private String promotionA;
    private int ruleId;
    private int categoryId;//多商品原所属分类Id
    private int promotionGoodsType;// 0单商品  1 多商品组合

    /**
     * Leaves every boxed id null, so getId and getAutoid return null here while getGid and getSid
     * return 0.
     */
    public GoodsListEntity() {
    }

    /**
     * Takes gid before id, the reverse of their declaration order; both are Long, so passing them
     * in field order compiles and silently swaps them.
     */
    public GoodsListEntity(Long autoid, Long gid, Long id, int promotion_id, Long sid, double back_price, int isExclude, int promotionType, int promotionLevel, int relType, String promotionDesc, int isAutoLow, int promotionModel, int isCustomX, String promotionName, double promotionY, String promotionZ, String promotionx, String promotionX, String ruleName, int discountType, String promotionA, int ruleId, int categoryId, int promotionGoodsType) {
        this.autoid = autoid;
        this.gid = gid;
        this.id = id;
        this.promotion_id = promotion_id;
        this.sid = sid;
        this.back_price = back_price;
        this.isExclude = isExclude;
        this.promotionType = promotionType;
        this.promotionLevel = promotionLevel;
        this.relType = relType;
        this.promotionDesc = promotionDesc;
        this.isAutoLow = isAutoLow;
        this.promotionModel = promotionModel;
        this.isCustomX = isCustomX;
        this.promotionName = promotionName;
        this.promotionY = promotionY;
        this.promotionZ = promotionZ;
        this.promotionx = promotionx;
        this.promotionX = promotionX;
        this.ruleName = ruleName;
        this.discountType = discountType;
        this.promotionA = promotionA;
        this.ruleId = ruleId;
        this.categoryId = categoryId;
        this.promotionGoodsType = promotionGoodsType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setGid(Long gid) {
        this.gid = gid;
    }

    public void setPromotion_id(int promotion_id) {
        this.promotion_id = promotion_id;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public void setBack_price(double back_price) {
        this.back_price = back_price;
    }

    /**
     * Returns the raw boxed value; unboxing it to long throws NullPointerException when id was
     * never set.
     */
    public Long getId() {
        return id;
    }

    public Long getGid() {
        // Null becomes 0L so callers can unbox safely; for example an instance from the no-arg
        // constructor yields 0 here.
        if (gid==null){
            return 0L;
        }else {
            return gid;
        }
    }

    public int getPromotion_id() {
        return promotion_id;
    }

    public Long getSid() {

        // Same null-to-0L mapping as getGid, applied to sid.
        if (sid==null){
            return 0L;
        }else {
            return sid;
        }
    }

    public double getBack_price() {
        return back_price;
    }

    /**
     * Returns null for an unset autoid, with no default applied.
     */
    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getRuleId() {
        return ruleId;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public String getPromotionA() {
        return promotionA;
    }

    public void setPromotionA(String promotionA) {
        this.promotionA = promotionA;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getPromotionX() {
        return promotionX;
    }

    public void setPromotionX(String promotionX) {
        this.promotionX = promotionX;
    }

    public String getPromotionx() {
        return promotionx;
    }

    public void setPromotionx(String promotionx) {
        this.promotionx = promotionx;
    }

    public String getPromotionZ() {
        return promotionZ;
    }

    public void setPromotionZ(String promotionZ) {
        this.promotionZ = promotionZ;
    }

    public double getPromotionY() {
        return promotionY;
    }

    public void setPromotionY(double promotionY) {
        this.promotionY = promotionY;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public int getIsCustomX() {
        return isCustomX;
    }

    public void setIsCustomX(int isCustomX) {
        this.isCustomX = isCustomX;
    }

    public int getPromotionModel() {
        return promotionModel;
    }

    public void setPromotionModel(int promotionModel) {
        this.promotionModel = promotionModel;
    }

    public int getIsAutoLow() {
        return isAutoLow;
    }

    public void setIsAutoLow(int isAutoLow) {
        this.isAutoLow = isAutoLow;
    }

    public String getPromotionDesc() {
        return promotionDesc;
    }

    public void setPromotionDesc(String promotionDesc) {
        this.promotionDesc = promotionDesc;
    }

    public int getRelType() {
        return relType;
    }

    public void setRelType(int relType) {
        this.relType = relType;
    }

    public int getPromotionLevel() {
        return promotionLevel;
    }

    public void setPromotionLevel(int promotionLevel) {
        this.promotionLevel = promotionLevel;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public int getIsExclude() {
        return isExclude;
    }

    public void setIsExclude(int isExclude) {
        this.isExclude = isExclude;
    }

    public int getPromotionGoodsType() {
        return promotionGoodsType;
    }

    public void setPromotionGoodsType(int promotionGoodsType) {
        this.promotionGoodsType = promotionGoodsType;
    }
}
