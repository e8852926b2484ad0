/*
 * Models one row of a flattened set-meal selection list. A row is either a group header, with
 * isSortTitle true and the sort fields filled, or a goods row, which holds the goods fields plus a
 * copy of its group's limits. ObjConvertUtil creates both kinds of row. CombineSetMealPresenter
 * then adds the quantity flag, the sold-out state and any saved selection before the view receives
 * the list. Rows are Serializable, so every field is carried when an instance is serialized.
 */
package com.ixdenex.dish.inner.widget.setmeal.combine.entity;

import calsavel.bean.GroupPackageItemProp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SetMealEty implements Serializable {

    /**
     * Set to true only by sortConvertBySetMeal for header rows; goods rows keep false, and the
     * presenter skips rows with true when indexing goods by id.
     */
    private boolean isSortTitle;
    /**
     * Filled only on header rows; goods rows carry their group id in goodsSortId instead.
     */
    private long sortId;
    private String sortName;
    private int sortState;
    /**
     * sortMaxNum and sortMinNum come from the group's end_number and start_number, and are copied
     * onto the header and onto every goods row, so a goods row can check its group's limits
     * without finding its header.
     */
    private int sortMaxNum;
    private int sortMinNum;
    /**
     * Only meaningful on the header row: the total goodsSelectNum of the group's required goods,
     * e.g. two required goods with goods_num 1 and 2 give 3.
     */
    private int sortSelectNum;

    private long goodsId;
    /**
     * Group id from suit_group_id; together with goodsId it forms the "groupId_goodsId" key the
     * presenter uses to put a saved selection back on the right row.
     */
    private long goodsSortId;
    private long packageId;
    private long goodsSizeId;
    private String goodsSizeType;
    private String goodsName;
    /**
     * A value of 1 preselects the goods with goodsSelectNum equal to goodsNum.
     */
    private int goodsIsRequre;
    private int goodsIsDefault;
    private int goodsIsCheck;
    private int goodsIsValid;
    /**
     * Portion quantity; a value above 1 makes the presenter set isSetGoodsNum, while header rows
     * keep 0 and so never get the flag.
     */
    private int goodsNum;
    /**
     * Chosen count: starts at goodsNum for required goods and 0 otherwise, then is replaced by the
     * saved buy count when one matches.
     */
    private int goodsSelectNum;
    private double originalPrice;
    /**
     * Filled from add_price and written out as the buy price when the row is converted back to an
     * order line.
     */
    private double presentPrice;
    private double plusPrice;
    /**
     * propTotalPrice and propTotalDesc are never derived here; they are restored from the saved
     * package line and copied back out unchanged.
     */
    private double propTotalPrice;
    private String propTotalDesc;
    private String remark;
    private boolean isSetGoodsNum;//是否设置商品个数（非1个的，需要单独设置）
    /**
     * Kept as a string; stays "0" unless a current promotion for the same goods id overwrites it.
     */
    private String if_lock_food = "0";  //是否估清
    /**
     * Starts as an empty list because the property converters loop over it, and looping over null
     * would throw.
     */
    private List<GroupPackageItemProp> itemProps = new ArrayList<>();
    /**
     * Set by the presenter to 1 when the goods' estimate shows no surplus, and to 0 when surplus
     * remains; it stays 0 when no estimate exists.
     */
    private int estimateStatus; //估清状态 0 正常 1 估清

    /**
     * A fixed serialVersionUID keeps the serialized class identity stable when fields are added or
     * removed.
     */
    private static final long serialVersionUID = 6429113762548411064L;

    public long getSortId() {
        return sortId;
    }

    public void setSortId(long sortId) {
        this.sortId = sortId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getPackageId() {
        return packageId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public long getGoodsSortId() {
        return goodsSortId;
    }

    public void setGoodsSortId(long goodsSortId) {
        this.goodsSortId = goodsSortId;
    }

    public long getGoodsSizeId() {
        return goodsSizeId;
    }

    public void setGoodsSizeId(long goodsSizeId) {
        this.goodsSizeId = goodsSizeId;
    }

    public String getGoodsSizeType() {
        return goodsSizeType;
    }

    public void setGoodsSizeType(String goodsSizeType) {
        this.goodsSizeType = goodsSizeType;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getPresentPrice() {
        return presentPrice;
    }

    public void setPresentPrice(double presentPrice) {
        this.presentPrice = presentPrice;
    }

    public double getPlusPrice() {
        return plusPrice;
    }

    public void setPlusPrice(double plusPrice) {
        this.plusPrice = plusPrice;
    }

    public int getSortState() {
        return sortState;
    }

    public void setSortState(int sortState) {
        this.sortState = sortState;
    }

    public int getSortMinNum() {
        return sortMinNum;
    }

    public void setSortMinNum(int sortMinNum) {
        this.sortMinNum = sortMinNum;
    }

    public int getSortMaxNum() {
        return sortMaxNum;
    }

    public void setSortMaxNum(int sortMaxNum) {
        this.sortMaxNum = sortMaxNum;
    }

    public int getSortSelectNum() {
        return sortSelectNum;
    }

    public void setSortSelectNum(int sortSelectNum) {
        this.sortSelectNum = sortSelectNum;
    }

    public int getGoodsIsCheck() {
        return goodsIsCheck;
    }

    public void setGoodsIsCheck(int goodsIsCheck) {
        this.goodsIsCheck = goodsIsCheck;
    }

    public int getGoodsIsDefault() {
        return goodsIsDefault;
    }

    public void setGoodsIsDefault(int goodsIsDefault) {
        this.goodsIsDefault = goodsIsDefault;
    }

    public int getGoodsIsRequre() {
        return goodsIsRequre;
    }

    public void setGoodsIsRequre(int goodsIsRequre) {
        this.goodsIsRequre = goodsIsRequre;
    }

    public int getGoodsIsValid() {
        return goodsIsValid;
    }

    public void setGoodsIsValid(int goodsIsValid) {
        this.goodsIsValid = goodsIsValid;
    }

    public int getGoodsSelectNum() {
        return goodsSelectNum;
    }

    public void setGoodsSelectNum(int goodsSelectNum) {
        this.goodsSelectNum = goodsSelectNum;
    }

    public double getPropTotalPrice() {
        return propTotalPrice;
    }

    public void setPropTotalPrice(double propTotalPrice) {
        this.propTotalPrice = propTotalPrice;
    }

    public String getPropTotalDesc() {
        return propTotalDesc;
    }

    public void setPropTotalDesc(String propTotalDesc) {
        this.propTotalDesc = propTotalDesc;
    }

    public boolean isSortTitle() {
        return isSortTitle;
    }

    public void setSortTitle(boolean sortTitle) {
        isSortTitle = sortTitle;
    }

    public boolean isSetGoodsNum() {
        return isSetGoodsNum;
    }

    /**
     * Setter for the isSetGoodsNum flag; the doubled "Set" comes from the field name starting with
     * "is".
     */
    public void setSetGoodsNum(boolean setGoodsNum) {
        isSetGoodsNum = setGoodsNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<GroupPackageItemProp> getItemProps() {
        return itemProps;
    }

    public void setItemProps(List<GroupPackageItemProp> itemProps) {
        this.itemProps = itemProps;
    }

    public String getIf_lock_food() {
        return if_lock_food;
    }

    public void setIf_lock_food(String if_lock_food) {
        this.if_lock_food = if_lock_food;
    }

    public int getEstimateStatus() {
        return estimateStatus;
    }

    public void setEstimateStatus(int estimateStatus) {
        this.estimateStatus = estimateStatus;
    }
}
