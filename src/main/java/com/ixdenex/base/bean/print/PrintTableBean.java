/*
 * Holds one row with a printer guid, an area uid and a dining uid, plus a validity flag, creation
 * and modification times and two relation strings. Every getter returns the stored value
 * unchanged, so unset fields read as null, or 0 for id, with none of the fallbacks that
 * SyncPrintData applies.
 */
package com.ixdenex.base.bean.print;

/**
 * 打印机分区实体类
 */
public class PrintTableBean {

    private int id;
    private String diningUid;
    private String printerGuid;
    private String areaUid;
    /**
     * isValid is text, not a boolean, so callers test it by comparing strings.
     */
    private String isValid;
    /**
     * Both times are plain strings; nothing here parses or orders them.
     */
    private String createTime;
    private String modifyTime;
    private String relModel;
    private String relType;

    public String getAreaUid() {
        return areaUid;
    }

    public void setAreaUid(String areaUid) {
        this.areaUid = areaUid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDiningUid() {
        return diningUid;
    }

    public void setDiningUid(String diningUid) {
        this.diningUid = diningUid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getPrinterGuid() {
        return printerGuid;
    }

    public void setPrinterGuid(String printerGuid) {
        this.printerGuid = printerGuid;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getRelModel() {
        return relModel;
    }

    public void setRelModel(String relModel) {
        this.relModel = relModel;
    }

    public String getRelType() {
        return relType;
    }

    public void setRelType(String relType) {
        this.relType = relType;
    }
}
