/*
 * Serializable category entry holding an id, a name and two independent boolean flags, selected
 * and checked. All four are set together in the constructor and can each be changed afterwards
 * through its own setter; nothing links one flag to the other.
 */
package com.ixdenex.kds.model;

public class ItemCategory implements IBaseModel {

    private String mCategoryId;
    private String mCategoryName;
    private boolean mSelectedStatus;
    private boolean mCheckedStatus;

    /**
     * Every field comes straight from its argument, with no null check and no defaults.
     */
    public ItemCategory(String categoryId, String categoryName, boolean selectedStatus, boolean checkedStatus) {
        this.mCategoryId = categoryId;
        this.mCategoryName = categoryName;
        this.mSelectedStatus = selectedStatus;
        this.mCheckedStatus = checkedStatus;
    }

    public String getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(String categoryId) {
        this.mCategoryId = categoryId;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public void setCategoryName(String categoryName) {
        this.mCategoryName = categoryName;
    }

    public boolean getSelectedStatus() {
        return mSelectedStatus;
    }

    public void setSelectedStatus(boolean selectedStatus) {
        this.mSelectedStatus = selectedStatus;
    }

    /**
     * Checked status is stored apart from selected status, so changing one never alters the other.
     */
    public boolean getCheckedStatus() {
        return mCheckedStatus;
    }

    public void setCheckedStatus(boolean checkedStatus) {
        this.mCheckedStatus = checkedStatus;
    }
}
