/*
 * Holds the fields of a table request body. fastjson fills it through the setters, NanoHttpdTable
 * reads it per request code, and the code getter comes from NanoHttpdParmsInfo. Several fields
 * mean different things under different codes, so a sender must fill the ones its target case
 * reads.
 */
package com.ixdenex.tablet.nanohttpd.diningarea;

import com.ixdenex.base.bean.NanoHttpdParmsInfo;

/**
 * NanoHttpdTableParmsInfo
 * Description:  nanohttpd数据解析封装类
 */
public class NanoHttpdTableParmsInfo extends NanoHttpdParmsInfo {

    private Long _id;

    /*
     * 状态
     */
    private int status;

    /*
     * pid
     */
    private String pid;

    /*
     * 新台单信息
     */
    private String areaJson;

    /*
     * 原台单信息
     */
    private String moveTableJson;

    /*
    * 新订单账号
    */
    private String neworderNum;

    /*
    * 原订单账号
    */
    private String oldOrderNum;

    /*
    * 新台UID
    */
    private String newTableUid;

    /*
    * 旧台UID
    */
    private String oldTableUid;

    /*
    * 新台总价
    */
    private double newTotalPrice;

    /*
    * 旧台总价
    */
    private double oldTotalPrice;

    /*
    * 新台人数
    */
    private int newPepleNum;

    /*
    * 旧台人数
    */
    private int oldPepleNum;

    /*
     * 新订单原价
     */
    private Double newOriginalPrice;

    /*
     * 原订单原价
     */
    private Double oldOriginalPrice;

    /*
    * 合台 伪合台字段
    */
    private String table;


    /*
    * 更新状态的值
    */
    private int type;

    /*
    * 更新人数的值
    */
    private int resultNum;


    /**
     * A missing value reads as 0, so case 1015 never passes null as the new original price.
     */
    public Double getNewOriginalPrice() {
        return newOriginalPrice == null ? 0D : newOriginalPrice;
    }

    public void setNewOriginalPrice(Double newOriginalPrice) {
        this.newOriginalPrice = newOriginalPrice;
    }

    /**
     * A missing value reads as 0, matching the new original price getter.
     */
    public Double getOldOriginalPrice() {
        return oldOriginalPrice == null ? 0D : oldOriginalPrice;
    }

    public void setOldOriginalPrice(Double oldOriginalPrice) {
        this.oldOriginalPrice = oldOriginalPrice;
    }

    /**
     * Table state filter for codes 1002 and 1016.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Holds a category id for 1001 and 1016, a table uid for 1007, and the pre-print target for
     * 1018 and 1021. An empty value means no category filter.
     */
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * JSON whose type depends on the code: a table for 1004 to 1008, an order request for 1011, an
     * order for 1012, and an item list for 1017.
     */
    public String getAreaJson() {
        return areaJson;
    }

    /**
     * Second table JSON, read only by codes 1006 and 1008.
     */
    public String getMoveTableJson() {
        return moveTableJson;
    }

    public void setMoveTableJson(String moveTableJson) {
        this.moveTableJson = moveTableJson;
    }

    public void setAreaJson(String areaJson) {
        this.areaJson = areaJson;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Target order number for 1015 and 1017.
     */
    public String getNeworderNum() {
        return neworderNum;
    }

    public void setNeworderNum(String neworderNum) {
        this.neworderNum = neworderNum;
    }

    /**
     * Source order number for 1015 and 1017.
     */
    public String getOldOrderNum() {
        return oldOrderNum;
    }

    public void setOldOrderNum(String oldOrderNum) {
        this.oldOrderNum = oldOrderNum;
    }

    /**
     * Read by 1015 and by the copy in 1019.
     */
    public String getNewTableUid() {
        return newTableUid;
    }

    public void setNewTableUid(String newTableUid) {
        this.newTableUid = newTableUid;
    }

    /**
     * Source table for 1015, the copy in 1019, and the stored-order lookup in 1020.
     */
    public String getOldTableUid() {
        return oldTableUid;
    }

    public void setOldTableUid(String oldTableUid) {
        this.oldTableUid = oldTableUid;
    }

    public double getNewTotalPrice() {
        return newTotalPrice;
    }

    public void setNewTotalPrice(double newTotalPrice) {
        this.newTotalPrice = newTotalPrice;
    }

    public double getOldTotalPrice() {
        return oldTotalPrice;
    }

    public void setOldTotalPrice(double oldTotalPrice) {
        this.oldTotalPrice = oldTotalPrice;
    }

    public int getNewPepleNum() {
        return newPepleNum;
    }

    public void setNewPepleNum(int newPepleNum) {
        this.newPepleNum = newPepleNum;
    }

    public int getOldPepleNum() {
        return oldPepleNum;
    }

    public void setOldPepleNum(int oldPepleNum) {
        this.oldPepleNum = oldPepleNum;
    }

    /**
     * DiningArea JSON handed to the item move in 1017.
     */
    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    /**
     * 0 selects the opening path in updatefDiningAreaNum.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Guest count, which also becomes the tableware buy count when a table with a stored order is
     * opened.
     */
    public int getResultNum() {
        return resultNum;
    }

    public void setResultNum(int resultNum) {
        this.resultNum = resultNum;
    }
}
