/*
 * Mutable record of one printer-to-area relation: a printer GUID and name, a numeric id, dining
 * and area uids, two int codes for relation type and model, and a text validity flag, each with a
 * getter and setter that store and return the value unchanged.
 */
package com.ixdenex.print.inner.bean;

public class AreaRelationBean {
    /**BillPrinter GUID*/
    private String Guid;
    /**BufBillPrinterAreaRelation Id*/
    private int id;
    private String PrinterName;
    private String DiningUid;
    /**售卖区域ID*/
    private String AreaUid;
    /**0-用餐区域，1-自取区域*/
    private int RelType;
    /**0-品类分档出单，1-按商品展示属性出单*/
    private int RelModel;
    /**
     * Held as a String here, while RelationBean keeps its IsValid as an int, so the two beans
     * cannot be compared or copied without conversion.
     */
    private String  IsValid;

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrinterName() {
        return PrinterName;
    }

    public void setPrinterName(String printerName) {
        PrinterName = printerName;
    }

    public String getDiningUid() {
        return DiningUid;
    }

    public void setDiningUid(String diningUid) {
        DiningUid = diningUid;
    }

    public String getAreaUid() {
        return AreaUid;
    }

    public void setAreaUid(String areaUid) {
        AreaUid = areaUid;
    }

    public int getRelType() {
        return RelType;
    }

    /**
     * Any int is accepted, and values outside the documented 0 and 1 are stored as given.
     */
    public void setRelType(int relType) {
        RelType = relType;
    }

    public int getRelModel() {
        return RelModel;
    }

    public void setRelModel(int relModel) {
        RelModel = relModel;
    }

    public String getIsValid() {
        return IsValid;
    }

    public void setIsValid(String isValid) {
        IsValid = isValid;
    }
}
