/*
 * Serializable result of one retire attempt: description, table name, dish name and a success
 * flag. Everything is supplied at construction and each value can be changed later through its own
 * setter.
 */
package com.ixdenex.kds.model;

public class RetireResultInfo implements IBaseModel {

    private String mDesc;
    private String mTableName;
    private String mDishName;
    private boolean mIsSuccess;

    public String getDishName() {
        return mDishName;
    }

    public void setDishName(String dishName) {
        this.mDishName = dishName;
    }

    public String getTableName() {
        return mTableName;
    }

    public void setTableName(String tableName) {
        this.mTableName = tableName;
    }

    /**
     * Argument order is description, table, dish, success, and the description lands in mDesc.
     */
    public RetireResultInfo(String retireDesc,String tableName, String dishName, boolean isSuccess) {
        mDesc = retireDesc;
        mIsSuccess = isSuccess;
        mTableName = tableName;
        mDishName = dishName;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        this.mDesc = desc;
    }

    public boolean isSuccess() {
        return mIsSuccess;
    }

    public void setSuccess(boolean success) {
        this.mIsSuccess = success;
    }
}
