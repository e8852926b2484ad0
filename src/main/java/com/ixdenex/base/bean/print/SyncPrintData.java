/*
 * Carries one printer's settings as synced data, with nearly every value kept as a string and set
 * through plain setters that store the input unchanged. Several getters substitute a fallback when
 * the stored value is missing, so what a getter returns can differ from the field. isDefault,
 * isSingleLineFeed, isSinglePaging, vid, pid and machineId fall back to "0", status to "1",
 * paperWidth to "57" and isOpenNoiseTip to "". The remaining getters return the raw field, which
 * may be null. Copying a record by pairing getters with setters writes those fallback values into
 * the copy.
 */
package com.ixdenex.base.bean.print;

import android.text.TextUtils;

/**
 * 同步打印机相关实体类
 */
public class SyncPrintData {
    /**
     * Baud rate kept as text; no parsing or range check happens here.
     */
    private String baudrate;
    private String createTime;
    private String createrType;
    private String guid;
    private int id;
    private String isDefault;
    private String isShowErrorInfo;
    private String isSticker;
    private String isValid;
    private String modifyTime;
    private String paperHeight;
    private String paperWidth;
    private String portName;
    private String portType;
    private String printerName;
    private String receiptType;
    /**
     * shopId and storeId are ints, so an unset value reads as 0 rather than null.
     */
    private int shopId;
    private String sparePrinterGuid;
    private int storeId;
    //标签方向
    private String lableDirection;
    private String isOpenNoiseTip;
    private String isSingleLineFeed;//是否单品换行
    private String isSinglePaging;//是否单品分页
    private String status;//1启用/0停用
    private String vid;//厂商VID
    private String pid;
    private String windowName;
    private String isSingle;
    private String isSplitOrder;
    private String machineId;

    public String getBaudrate() {
        return baudrate;
    }

    public void setBaudrate(String baudrate) {
        this.baudrate = baudrate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreaterType() {
        return createrType;
    }

    public void setCreaterType(String createrType) {
        this.createrType = createrType;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Only a null field becomes "0". Unlike the getters below that use TextUtils.isEmpty, an empty
     * string is returned unchanged here, so "" and null are not treated alike.
     */
    public String getIsDefault() {
        if (isDefault == null) {
            return "0";
        }
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getIsShowErrorInfo() {
        return isShowErrorInfo;
    }

    public void setIsShowErrorInfo(String isShowErrorInfo) {
        this.isShowErrorInfo = isShowErrorInfo;
    }

    public String getIsSticker() {
        return isSticker;
    }

    public void setIsSticker(String isSticker) {
        this.isSticker = isSticker;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getPaperHeight() {
        return paperHeight;
    }

    public void setPaperHeight(String paperHeight) {
        this.paperHeight = paperHeight;
    }

    /**
     * TextUtils.isEmpty is true for null or a zero-length string, so both yield "57". A value such
     * as " " is not empty and is returned as stored.
     */
    public String getPaperWidth() {
        if (TextUtils.isEmpty(paperWidth)) {
            return "57";
        }
        return paperWidth;
    }

    public void setPaperWidth(String paperWidth) {
        this.paperWidth = paperWidth;
    }

    public String getPortName() {
        return portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public String getPortType() {
        return portType;
    }

    public void setPortType(String portType) {
        this.portType = portType;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getSparePrinterGuid() {
        return sparePrinterGuid;
    }

    public void setSparePrinterGuid(String sparePrinterGuid) {
        this.sparePrinterGuid = sparePrinterGuid;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getWindowName() {
        return windowName;
    }

    public void setWindowName(String windowName) {
        this.windowName = windowName;
    }

    public String getLableDirection() {
        return lableDirection;
    }

    public void setLableDirection(String lableDirection) {
        this.lableDirection = lableDirection;
    }

    /**
     * Turns null into "" so callers can compare or concatenate without a null check; any non-empty
     * value passes through, and "" maps to itself.
     */
    public String getIsOpenNoiseTip() {
        if (TextUtils.isEmpty(isOpenNoiseTip)) {
            return "";
        }
        return isOpenNoiseTip;
    }

    public void setIsOpenNoiseTip(String isOpenNoiseTip) {
        this.isOpenNoiseTip = isOpenNoiseTip;
    }

    /**
     * Missing or empty reads as "0". For example, after setIsSingleLineFeed(null) this returns "0"
     * while the field itself stays null.
     */
    public String getIsSingleLineFeed() {
        if (TextUtils.isEmpty(isSingleLineFeed)) {
            return "0";
        }
        return isSingleLineFeed;
    }

    public void setIsSingleLineFeed(String isSingleLineFeed) {
        this.isSingleLineFeed = isSingleLineFeed;
    }

    public String getIsSinglePaging() {
        if (TextUtils.isEmpty(isSinglePaging)) {
            return "0";
        }
        return isSinglePaging;
    }

    public void setIsSinglePaging(String isSinglePaging) {
        this.isSinglePaging = isSinglePaging;
    }

    /**
     * Falls back to "1", so a record with no status reads as enabled under the 1/0 meaning noted
     * on the field; only a non-empty stored value such as "0" changes that.
     */
    public String getStatus() {
        if (TextUtils.isEmpty(status)) {
            return "1";
        }
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A null or empty vid reads as "0", the same fallback used for pid and machineId below.
     */
    public String getVid() {
        if (TextUtils.isEmpty(vid)) {
            return "0";
        }
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getPid() {
        if (TextUtils.isEmpty(pid)) {
            return "0";
        }
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Unlike the neighbouring flags, isSingle and isSplitOrder have no fallback and can return
     * null.
     */
    public String getIsSingle() {
        return isSingle;
    }

    public void setIsSingle(String isSingle) {
        this.isSingle = isSingle;
    }

    public String getIsSplitOrder() {
        return isSplitOrder;
    }

    public void setIsSplitOrder(String isSplitOrder) {
        this.isSplitOrder = isSplitOrder;
    }

    /**
     * Null or empty becomes "0" while the field keeps its raw value. A caller that passes this
     * result back to setMachineId stores "0" in place of null.
     */
    public String getMachineId() {
        if (TextUtils.isEmpty(machineId)) {
            return "0";
        }
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }
}
