/*
 * Holds one goods entry prepared for dish search, copying identity, codes, price, category ids and
 * the estimate list from a CurrentPromotion, and adding the search keys passed in by the caller.
 * Instances are deduplicated by goods id through equals and hashCode, and sorted ascending by
 * sortFlag through compareTo. Neither constructor sets sortFlag, so callers must assign it with
 * setSortFlag on every bean before sorting a list of them.
 */
package com.ixdenex.dish.bean;

import android.support.annotation.NonNull;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.GoodsEstimateEty;

import java.util.List;

public class DishSearchBean implements Comparable<DishSearchBean> {

    /**
     * Sole key for equals and hashCode; sizeId takes no part, so two entries of the same goods
     * with different sizeId compare equal.
     */
    private long id;//商品ID
    private long sizeId;//规格ID
    private String thirdGoodsId;//第三方商品ID
    private String name;//商品名称
    private int isSellOut;//是否售罄
    private String inCode;//编号
    private String barCode;//条码
    private String jianpin;
    private double price;//价格
    private long cid;//一级类别id
    private long secondId;//二级类别id
    private String quanpin;//全拼
    private int inPosition;//index
    /**
     * Boxed and left null by both constructors; compareTo unboxes it, so a null value on either
     * side throws NullPointerException.
     */
    private Integer sortFlag;//排序标识
    private String jianpinCode;//商品简拼,用做搜索过滤
    private String quanpinCode;//商品全拼,用做搜索过滤
    private String if_lock_food;
    private List<GoodsEstimateEty> estimateEty;

    /**
     * 简拼转码
     *
     * @param obj    CurrentPromotion实体
     * @param number 字段inPosition
     */
    public DishSearchBean(CurrentPromotion obj, int number, String jianpinCode) {
        // A null source skips every copy below, leaving numbers at 0 and strings and the list
        // null, while inPosition and jianpinCode are still set.
        if (null != obj) {
            id = obj.getId();
            thirdGoodsId = obj.getThird_goods_id();
            name = obj.getName();
            isSellOut = obj.getIsSellOut();
            inCode = obj.getIn_code();
            barCode = obj.getBar_code();
            price = obj.getPrice();
            // Category ids arrive boxed; a missing one becomes 0 instead of failing on unboxing,
            // so a null getCid gives cid 0.
            cid = obj.getCid() == null ? 0L : obj.getCid();
            secondId = obj.getSecondCid() == null ? 0L : obj.getSecondCid();
            jianpin = obj.getJane_search();
            if_lock_food = obj.getIf_lock_food();
            estimateEty = obj.getEstimateEtyList();
            sizeId = obj.getSid();
        }
        this.inPosition = number;
        this.jianpinCode = jianpinCode;
    }

    /**
     * 简拼及全拼转码
     *
     * @param obj    CurrentPromotion实体
     * @param number 字段inPosition
     */
    public DishSearchBean(CurrentPromotion obj, int number, String jianpinCode, String quanpin, String quanpinCode) {
        // Same copying as the shorter constructor; only this one also fills quanpin and
        // quanpinCode, which the shorter one leaves null until their setters are called.
        if (null != obj) {
            id = obj.getId();
            thirdGoodsId = obj.getThird_goods_id();
            name = obj.getName();
            isSellOut = obj.getIsSellOut();
            inCode = obj.getIn_code();
            barCode = obj.getBar_code();
            price = obj.getPrice();
            cid = obj.getCid() == null ? 0L : obj.getCid();
            secondId = obj.getSecondCid() == null ? 0L : obj.getSecondCid();
            jianpin = obj.getJane_search();
            if_lock_food = obj.getIf_lock_food();
            estimateEty = obj.getEstimateEtyList();
            sizeId = obj.getSid();
        }
        this.inPosition = number;
        this.jianpinCode = jianpinCode;
        this.quanpin = quanpin;
        this.quanpinCode = quanpinCode;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsSellOut() {
        return isSellOut;
    }

    public void setIsSellOut(int isSellOut) {
        this.isSellOut = isSellOut;
    }

    public String getInCode() {
        return inCode;
    }

    public void setInCode(String inCode) {
        this.inCode = inCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getJianpin() {
        return jianpin;
    }

    public void setJianpin(String jianpin) {
        this.jianpin = jianpin;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getQuanpin() {
        return quanpin;
    }

    public void setQuanpin(String quanpin) {
        this.quanpin = quanpin;
    }

    public int getInPosition() {
        return inPosition;
    }

    public void setInPosition(int inPosition) {
        this.inPosition = inPosition;
    }

    public Integer getSortFlag() {
        return sortFlag;
    }

    public void setSortFlag(Integer sortFlag) {
        this.sortFlag = sortFlag;
    }

    public String getJianpinCode() {
        return jianpinCode;
    }

    public void setJianpinCode(String jianpinCode) {
        this.jianpinCode = jianpinCode;
    }

    public String getQuanpinCode() {
        return quanpinCode;
    }

    public void setQuanpinCode(String quanpinCode) {
        this.quanpinCode = quanpinCode;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public long getSecondId() {
        return secondId;
    }

    public void setSecondId(long secondId) {
        this.secondId = secondId;
    }

    public String getIf_lock_food() {
        return if_lock_food;
    }

    public void setIf_lock_food(String if_lock_food) {
        this.if_lock_food = if_lock_food;
    }

    public List<GoodsEstimateEty> getEstimateEty() {
        return estimateEty;
    }

    public void setEstimateEty(List<GoodsEstimateEty> estimateEty) {
        this.estimateEty = estimateEty;
    }

    public String getThirdGoodsId() {
        return thirdGoodsId;
    }

    public void setThirdGoodsId(String thirdGoodsId) {
        this.thirdGoodsId = thirdGoodsId;
    }

    public long getSizeId() {
        return sizeId;
    }

    public void setSizeId(long sizeId) {
        this.sizeId = sizeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares getClass rather than using instanceof, so a subclass instance is never equal to
        // a DishSearchBean even with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        DishSearchBean that = (DishSearchBean) o;

        return id == that.id;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, matching equals,
        // which also uses only id; for example id 4294967298 (high half 1, low half 2) gives
        // 0x100000003, which the int cast turns into 3.
        return (int) (id ^ (id >>> 32));
    }

    /**
     * 按sortFlag从小到大排序
     */
    @Override
    public int compareTo(@NonNull DishSearchBean another) {
        // Ascending order, so a bean with sortFlag 1 sorts before one with 5. Equal flags return
        // 0, so this ordering can treat beans with different ids as ties while equals says they
        // differ.
        return this.getSortFlag().compareTo(another.getSortFlag());
    }

}
