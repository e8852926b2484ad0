/*
 * Mutable transfer object describing one configured printer: its identity and GUIDs, assigned
 * areas, receipt type, connection port and baud rate, paper size, label direction, and a set of
 * on/off switches for splitting, sorting, default use, error display and noise tips. Every field,
 * numeric settings and flags included, is a String. Callers therefore convert values themselves
 * and must cope with null or malformed text. Accessors store and return values unchanged and do no
 * checking.
 */
package com.ixdenex.print.inner.bean;

public class UploadBoxPrinterBean {
    private String Id;
    private String PrinterName;
    /**
     * Several area ids share this one string, and splitting and parsing them is left to the
     * caller.
     */
    private String Areas; //area_list(编号ID)
    /**
     * Like the other Is* flags, this is a textual switch, and this class does not check which
     * values it receives.
     */
    private String IsSingle;
    private String IsUpdate;
    private String IsSticker;
    private String IsShowErrorInfo;
    private String IsSortPrinter;
    private String IsDefault;
    private String IsOpenNoiseTip;//是否开启降噪提示1：开启 0：关闭
    /**
     * Free text, and nothing here restricts it to the three documented receipt kinds.
     */
    private String ReceiptType; //smallreceipt(小票)  bigreceipt(大票) kitchen(出品单)
    private String DiningUid;
    private String IsSingleLineFeed;
    private String IsSplitOrder; //ispake  +  isplatform
    private String LableDirection;
    private String IsSinglePaging;
    private String PortType;
    private String PortName;
    /**
     * Paper width and height are text, so a caller doing layout arithmetic must parse both first.
     */
    private String PaperWidth;
    private String PaperHeight;
    /**
     * The baud rate is also text and has to be converted to a number before it is used for a
     * connection.
     */
    private String Baudrate;
    /**
     * The kitchen number is kept as text, so leading zeros or non-digit content pass through
     * unchanged.
     */
    private String KitchenNum;
    private String MachineId;
    private String Guid;
    /**
     * Stored as plain text, and nothing here checks that it names an existing printer or differs
     * from Guid.
     */
    private String SparePrinterGuid;
    /**
     * Text here, whereas AreaRelationBean stores the same 0/1 code as an int, so copying between
     * them needs integer parsing.
     */
    private String RelType;//0-用餐区域，1-自取区域
    /**
     * Also text, and it matches the int RelModel of AreaRelationBean only after parsing.
     */
    private String RelModel;
    /**
     * The last three fields are named in lower case, unlike the rest, so any code that maps fields
     * by name sees different key casing for them.
     */
    private String status;
    private String vid;
    private String pid;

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

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getPortType() {
        return PortType;
    }

    public void setPortType(String portType) {
        PortType = portType;
    }

    public String getPortName() {
        return PortName;
    }

    public void setPortName(String portName) {
        PortName = portName;
    }

    public String getPrinterName() {
        return PrinterName;
    }

    public void setPrinterName(String printerName) {
        PrinterName = printerName;
    }

    public String getPaperWidth() {
        return PaperWidth;
    }

    public void setPaperWidth(String paperWidth) {
        PaperWidth = paperWidth;
    }

    public String getPaperHeight() {
        return PaperHeight;
    }

    public void setPaperHeight(String paperHeight) {
        PaperHeight = paperHeight;
    }

    public String getBaudrate() {
        return Baudrate;
    }

    public void setBaudrate(String baudrate) {
        Baudrate = baudrate;
    }

    public String getIsSticker() {
        return IsSticker;
    }

    public void setIsSticker(String isSticker) {
        IsSticker = isSticker;
    }

    public String getMachineId() {
        return MachineId;
    }

    public void setMachineId(String machineId) {
        MachineId = machineId;
    }

    public String getReceiptType() {
        return ReceiptType;
    }

    public void setReceiptType(String receiptType) {
        ReceiptType = receiptType;
    }

    public String getAreas() {
        return Areas;
    }

    public void setAreas(String areas) {
        Areas = areas;
    }

    public String getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(String isDefault) {
        IsDefault = isDefault;
    }

    public String getKitchenNum() {
        return KitchenNum;
    }

    public void setKitchenNum(String kitchenNum) {
        KitchenNum = kitchenNum;
    }

    public String getIsSortPrinter() {
        return IsSortPrinter;
    }

    public void setIsSortPrinter(String isSortPrinter) {
        IsSortPrinter = isSortPrinter;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public String getSparePrinterGuid() {
        return SparePrinterGuid;
    }

    public void setSparePrinterGuid(String sparePrinterGuid) {
        SparePrinterGuid = sparePrinterGuid;
    }

    public String getDiningUid() {
        return DiningUid;
    }

    public void setDiningUid(String diningUid) {
        DiningUid = diningUid;
    }

    public String getRelType() {
        return RelType;
    }

    public void setRelType(String relType) {
        RelType = relType;
    }

    public String getRelModel() {
        return RelModel;
    }

    public void setRelModel(String relModel) {
        RelModel = relModel;
    }

    public String getIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        IsUpdate = isUpdate;
    }

    public String getIsShowErrorInfo() {
        return IsShowErrorInfo;
    }

    public void setIsShowErrorInfo(String isShowErrorInfo) {
        IsShowErrorInfo = isShowErrorInfo;
    }

    public String getLableDirection() {
        return LableDirection;
    }

    public void setLableDirection(String lableDirection) {
        LableDirection = lableDirection;
    }

    public String getIsSingleLineFeed() {
        return IsSingleLineFeed;
    }

    public void setIsSingleLineFeed(String isSingleLineFeed) {
        IsSingleLineFeed = isSingleLineFeed;
    }

    public String getIsSinglePaging() {
        return IsSinglePaging;
    }

    public void setIsSinglePaging(String isSinglePaging) {
        IsSinglePaging = isSinglePaging;
    }

    public String getIsOpenNoiseTip() {
        return IsOpenNoiseTip;
    }

    public void setIsOpenNoiseTip(String isOpenNoiseTip) {
        IsOpenNoiseTip = isOpenNoiseTip;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
