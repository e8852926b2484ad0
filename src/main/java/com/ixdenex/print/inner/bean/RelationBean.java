/*
 * Mutable record linking a printer to a table or area entry. It carries split, single-ticket and
 * copy-count settings, a relation type, a mode code held in CategoryId and an int validity flag,
 * and every accessor stores or returns its field without checks or conversion.
 */
package com.ixdenex.print.inner.bean;

/**
 * 打印机与打印同关联表
 */
public class RelationBean {
    /**打印机Id*/
    private int Id;
    /**DiningTableBillSettingRelation 的Guid*/
    private String Guid;
    private String PrinterName;
    /**桌台UID*/
    private String WareId;
    /**1:按商品拆单；0:按品类拆单*/
    private String IsSplitOrder;
    /**1:单独一单；0:和其他桌台单个一单*/
    private String IsSingle;
    /**
     * The copy count is kept as text, so a caller that needs a number must parse it and handle
     * null or non-numeric values itself.
     */
    private String PrintCount;
    private String WareName;
    /**1:表示用餐区域和桌台，2:表示自取区域，不是这2类的视为无效数据*/
    private int RelType;
    /**0-表示品类拆单，1-单品类或多品类合并打印，2-CustomPrints表中WareId为桌台UID的商品数据进行打印*/
    private String CategoryId;
    /**0-表示无效，1-表示有效*/
    private int IsValid;

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getPrinterName() {
        return PrinterName;
    }

    public void setPrinterName(String printerName) {
        PrinterName = printerName;
    }

    public String getWareId() {
        return WareId;
    }

    public void setWareId(String wareId) {
        WareId = wareId;
    }

    public String getIsSplitOrder() {
        return IsSplitOrder;
    }

    public void setIsSplitOrder(String isSplitOrder) {
        IsSplitOrder = isSplitOrder;
    }

    public String getIsSingle() {
        return IsSingle;
    }

    public void setIsSingle(String isSingle) {
        IsSingle = isSingle;
    }

    public String getPrintCount() {
        return PrintCount;
    }

    public void setPrintCount(String printCount) {
        PrintCount = printCount;
    }


    public String getWareName() {
        return WareName;
    }

    public void setWareName(String wareName) {
        WareName = wareName;
    }

    public int getRelType() {
        return RelType;
    }

    public void setRelType(int relType) {
        RelType = relType;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public int getIsValid() {
        return IsValid;
    }

    /**
     * There is no range check, and an unset field reads as 0, which the field comment treats as
     * invalid.
     */
    public void setIsValid(int isValid) {
        IsValid = isValid;
    }
}
