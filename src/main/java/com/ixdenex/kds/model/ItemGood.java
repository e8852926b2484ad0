/*
 * Serializable good entry holding its category id, its own id, a name and a checked flag. The
 * category id links it to an ItemCategory by value only; there is no object reference. Each field
 * is set in the constructor and can be replaced through its own setter.
 */
package com.ixdenex.kds.model;

public class ItemGood implements IBaseModel {

    private String mCategoryId;
    private String mGoodId;
    private String mGoodName;
    private boolean mCheckedStatus;

    /**
     * Arguments are copied as given; a null id or name is stored unchanged.
     */
    public ItemGood(String categoryId, String goodId, String goodName, boolean checkedStatus) {
        this.mCategoryId = categoryId;
        this.mGoodId = goodId;
        this.mGoodName = goodName;
        this.mCheckedStatus = checkedStatus;
    }

    public String getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(String categoryId) {
        this.mCategoryId = categoryId;
    }

    public String getGoodId() {
        return mGoodId;
    }

    public void setGoodId(String goodId) {
        this.mGoodId = goodId;
    }

    public String getGoodName() {
        return mGoodName;
    }

    public void setGoodName(String goodName) {
        this.mGoodName = goodName;
    }

    public boolean getCheckedStatus() {
        return mCheckedStatus;
    }

    public void setCheckedStatus(boolean checkedStatus) {
        this.mCheckedStatus = checkedStatus;
    }
}
