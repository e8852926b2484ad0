/*
 * Data holder for a table-change printout. It holds the change time, the before and after values,
 * the old and new order numbers and a total head count. It neither extends nor implements
 * anything, so unlike most beans here it is not Serializable.
 */
package com.ixdenex.printapi.bean;

public class TablePrintEty {
    //换台时间
    public String changeTime;
    //换台前
    public String changeBefore;
    //换台后
    public String changeNow;
    //原单号
    private String beforeOrderNum;
    //换台后单号
    private String changedOrderNum;
    //总人数
    private int totalPeopleNum;

    /**
     * changeTime, changeBefore and changeNow are public fields as well as having accessors, so
     * code can bypass the setters. Both paths read and write the same field.
     */
    public String getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public String getChangeBefore() {
        return changeBefore;
    }

    public void setChangeBefore(String changeBefore) {
        this.changeBefore = changeBefore;
    }

    public String getChangeNow() {
        return changeNow;
    }

    public void setChangeNow(String changeNow) {
        this.changeNow = changeNow;
    }

    public String getBeforeOrderNum() {
        return beforeOrderNum;
    }

    public void setBeforeOrderNum(String beforeOrderNum) {
        this.beforeOrderNum = beforeOrderNum;
    }

    public String getChangedOrderNum() {
        return changedOrderNum;
    }

    public void setChangedOrderNum(String changedOrderNum) {
        this.changedOrderNum = changedOrderNum;
    }

    public int getTotalPeopleNum() {
        return totalPeopleNum;
    }

    public void setTotalPeopleNum(int totalPeopleNum) {
        this.totalPeopleNum = totalPeopleNum;
    }
}
