package calsavel.bean;

import android.text.TextUtils;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * 初始化数据主表
 */
@Entity
public class BoxPrintPrinter implements Serializable{
    @Id
    private Long autoid;
    private String printType;//打印机类型 0，收银，1，出品， 2，标签打印，5，云WiFi打印机
    private String customPrintName;//自定义打印机名称
    private String printerName;//  自定义打印机别名，算上多余
    /* plugin_printer 初始化的内容*/
    private String printerIsOpen="1"; //  打印机打开或关闭  0关1开
    private String paperWidth;    //  打印机尺寸宽度  58或者80
    private String paperHeight; //  打印机尺寸高度    未确定是否是58或者80
    private String PrintPort; //  打印机连接端口  0，网口，1，蓝牙接口，2，USB接口
    private String Baudrate; //  打印机波特率    只有在打印机 网口下才有波特率  //暂时只用于云WiFi打印机
    private String IsSticker;//  打印机是否是标签类型 true or false
    private String stickerPayperSize;
    private String printDirection;
    private Integer stickerPrintPrice = 1;
    private String IsDefault;
    private String ReceiptType;
    private String Areas;
    private String areaUid;//  打印机的区域 json数组  ["asdfasdfasdfas"]
    private String tableUiD;//  打印机的桌台 json数组  ["asdfasdfasdfas"]
    private Boolean isBeep;//是否蜂鸣
    private Integer isMorePrint = 0;//    0不是，1,是多联打
    private Integer fontSize = 1;//   // 字体大小  1标准，2中，3大
    private Integer PrintShopper = 0;//打印服务员 0：不打印  1：打 
    private Integer QRCode = 1;//是否打印二维码  0：不打印  1：打印
    private Integer ShopNameTop=1;//店名居中  0：左居中 1：居中 3：右居中
    private Integer PrintTechnicalSupport = 0;//是否打印技术支持 0：不打印  1：打印
    private Integer isSplit;//  打印机设置是否拆单打印  0：否  1：是
    private Integer isSingle;//  是否一单一打
    private String takeFoodPosition;//  取餐号  0：否  1：是
    private Integer defaultPrinterSetting;//是否作为打印机默认数据 0：否  1：是
    private Integer deviceType;//PAD，STB, KDS0,1,2,3
    private String deviceNum;// KDS 编号
    private Integer deviceIsOpen=1;
    private Integer kdsBackFoodsRequest;//  是否设置退菜打印  0：否  1：是
    private Integer print_sigle_type;//1表示京东云打印
    private int ifSettingTransFerPrintTime;
    private String guid;
    public boolean hasSameLanPrint;//在保存同局域网之前，是否已经有同局域网
    public int firstViewPosition;//第一个展示的Item的位置
    public boolean hasConnected;//是否连接成功 网络打印机使用
    private String vid;//USB 厂商id
    private String pid;//USB 产品id
    public boolean hasUpdateSuccess;//是否已经更新成功
    public String shopId;
    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public boolean isHasUpdateSuccess() {
        return hasUpdateSuccess;
    }

    public void setHasUpdateSuccess(boolean hasUpdateSuccess) {
        this.hasUpdateSuccess = hasUpdateSuccess;
    }

    public int getIfSettingTransFerPrintTime() {
        return ifSettingTransFerPrintTime;
    }

    public void setIfSettingTransFerPrintTime(int ifSettingTransFerPrintTime) {
        this.ifSettingTransFerPrintTime = ifSettingTransFerPrintTime;
    }

    public Integer getKdsBackFoodsRequest() {
        return kdsBackFoodsRequest;
    }

    public void setKdsBackFoodsRequest(Integer kdsBackFoodsRequest) {
        this.kdsBackFoodsRequest = kdsBackFoodsRequest;
    }

    public Integer getDeviceIsOpen() {
        return deviceIsOpen==null?1:deviceIsOpen;
    }

    public void setDeviceIsOpen(Integer deviceIsOpen) {
        this.deviceIsOpen = deviceIsOpen;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public Integer getDefaultPrinterSetting() {
        return defaultPrinterSetting;
    }

    public void setDefaultPrinterSetting(Integer defaultPrinterSetting) {
        this.defaultPrinterSetting = defaultPrinterSetting;
    }

    public String getTakeFoodPosition() {
        return takeFoodPosition==null?"":takeFoodPosition;
    }

    public void setTakeFoodPosition(String takeFoodPosition) {
        this.takeFoodPosition = takeFoodPosition;
    }

    public Integer getIsSingle() {
        return isSingle==null?0:isSingle;
    }

    public void setIsSingle(Integer isSingle) {
        this.isSingle = isSingle;
    }

    public Integer getIsSplit() {
        return isSplit==null?0:isSplit;
    }

    public void setIsSplit(Integer isSplit) {
        this.isSplit = isSplit;
    }

    public Integer getPrintTechnicalSupport() {
        return PrintTechnicalSupport;
    }

    public void setPrintTechnicalSupport(Integer printTechnicalSupport) {
        PrintTechnicalSupport = printTechnicalSupport;
    }

    public Integer getShopNameTop() {
        return ShopNameTop;
    }

    public void setShopNameTop(Integer shopNameTop) {
        ShopNameTop = shopNameTop;
    }

    public Integer getQRCode() {
        return QRCode;
    }

    public void setQRCode(Integer QRCode) {
        this.QRCode = QRCode;
    }

    public Integer getPrintShopper() {
        return PrintShopper;
    }

    public void setPrintShopper(Integer printShopper) {
        PrintShopper = printShopper;
    }

    public Integer getFontSize() {
        return fontSize;
    }

    public void setFontSize(Integer fontSize) {
        this.fontSize = fontSize;
    }

    public Integer getIsMorePrint() {
        return isMorePrint==null?0:isMorePrint;
    }

    public void setIsMorePrint(Integer isMorePrint) {
        this.isMorePrint = isMorePrint;
    }

    public Boolean getIsBeep() {
        return isBeep;
    }

    public void setIsBeep(Boolean isBeep) {
        this.isBeep = isBeep;
    }

    public String getAreas() {
        return Areas;
    }

    public void setAreas(String areas) {
        Areas = areas;
    }

    public String getReceiptType() {
        return TextUtils.isEmpty(ReceiptType)?"0":ReceiptType;
    }

    public void setReceiptType(String receiptType) {
        ReceiptType = receiptType;
    }

    public String getIsDefault() {
        return IsDefault==null?"false":IsDefault;
    }

    public void setIsDefault(String isDefault) {
        IsDefault = isDefault;
    }

    public Integer getStickerPrintPrice() {
        return stickerPrintPrice;
    }

    public void setStickerPrintPrice(Integer stickerPrintPrice) {
        this.stickerPrintPrice = stickerPrintPrice;
    }

    public String getPrintDirection() {
        return printDirection;
    }

    public void setPrintDirection(String printDirection) {
        this.printDirection = printDirection;
    }

    public String getStickerPayperSize() {
        return stickerPayperSize;
    }

    public void setStickerPayperSize(String stickerPayperSize) {
        this.stickerPayperSize = stickerPayperSize;
    }

    public String getIsSticker() {
        return IsSticker==null?"false":IsSticker;
    }

    public void setIsSticker(String isSticker) {
        IsSticker = isSticker;
    }

    public String getBaudrate() {
        return Baudrate;
    }

    public void setBaudrate(String baudrate) {
        Baudrate = baudrate;
    }

    public String getPrintPort() {
        return PrintPort;
    }

    public void setPrintPort(String printPort) {
        PrintPort = printPort;
    }

    public String getPaperHeight() {
        return paperHeight;
    }

    public void setPaperHeight(String paperHeight) {
        this.paperHeight = paperHeight;
    }

    public String getPaperWidth() {
        return paperWidth;
    }

    public void setPaperWidth(String paperWidth) {
        this.paperWidth = paperWidth;
    }

    public String getPrinterIsOpen() {
        return printerIsOpen==null?"1":printerIsOpen;
    }

    public void setPrinterIsOpen(String printerIsOpen) {
        this.printerIsOpen = printerIsOpen;
    }

    public String getPrinterName() {
        return printerName==null?"":printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public String getCustomPrintName() {
        return customPrintName;
    }

    public void setCustomPrintName(String customPrintName) {
        this.customPrintName = customPrintName;
    }

    public String getPrintType() {
        return TextUtils.isEmpty(printType)?"0":printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public Integer getPrint_sigle_type() {
        return print_sigle_type==null?0:print_sigle_type;
    }

    public void setPrint_sigle_type(Integer print_sigle_type) {
        this.print_sigle_type = print_sigle_type;
    }
    @Generated(hash = 1139198914)
    public BoxPrintPrinter(Long autoid, String printType, String customPrintName,
            String printerName, String printerIsOpen, String paperWidth,
            String paperHeight, String PrintPort, String Baudrate, String IsSticker,
            String stickerPayperSize, String printDirection,
            Integer stickerPrintPrice, String IsDefault, String ReceiptType,
            String Areas, String areaUid, String tableUiD, Boolean isBeep,
            Integer isMorePrint, Integer fontSize, Integer PrintShopper,
            Integer QRCode, Integer ShopNameTop, Integer PrintTechnicalSupport,
            Integer isSplit, Integer isSingle, String takeFoodPosition,
            Integer defaultPrinterSetting, Integer deviceType, String deviceNum,
            Integer deviceIsOpen, Integer kdsBackFoodsRequest,
            int ifSettingTransFerPrintTime, Integer print_sigle_type,
            String guid, String vid, String pid, boolean hasUpdateSuccess,
            String shopId) {
        this.autoid = autoid;
        this.printType = printType;
        this.customPrintName = customPrintName;
        this.printerName = printerName;
        this.printerIsOpen = printerIsOpen;
        this.paperWidth = paperWidth;
        this.paperHeight = paperHeight;
        this.PrintPort = PrintPort;
        this.Baudrate = Baudrate;
        this.IsSticker = IsSticker;
        this.stickerPayperSize = stickerPayperSize;
        this.printDirection = printDirection;
        this.stickerPrintPrice = stickerPrintPrice;
        this.IsDefault = IsDefault;
        this.ReceiptType = ReceiptType;
        this.Areas = Areas;
        this.areaUid = areaUid;
        this.tableUiD = tableUiD;
        this.isBeep = isBeep;
        this.isMorePrint = isMorePrint;
        this.fontSize = fontSize;
        this.PrintShopper = PrintShopper;
        this.QRCode = QRCode;
        this.ShopNameTop = ShopNameTop;
        this.PrintTechnicalSupport = PrintTechnicalSupport;
        this.isSplit = isSplit;
        this.isSingle = isSingle;
        this.takeFoodPosition = takeFoodPosition;
        this.defaultPrinterSetting = defaultPrinterSetting;
        this.deviceType = deviceType;
        this.deviceNum = deviceNum;
        this.deviceIsOpen = deviceIsOpen;
        this.kdsBackFoodsRequest = kdsBackFoodsRequest;
        this.ifSettingTransFerPrintTime = ifSettingTransFerPrintTime;
        this.print_sigle_type = print_sigle_type;
        this.guid = guid;
        this.vid = vid;
        this.pid = pid;
        this.hasUpdateSuccess = hasUpdateSuccess;
        this.shopId = shopId;
    }
    @Generated(hash = 124553920)
    public BoxPrintPrinter() {
    }
    public String getTableUiD() {
        return tableUiD;
    }
    public void setTableUiD(String tableUiD) {
        this.tableUiD = tableUiD;
    }
    public String getAreaUid() {
        return areaUid;
    }
    public void setAreaUid(String areaUid) {
        this.areaUid = areaUid;
    }
    public String getGuid() {
        return this.guid;
    }
    public void setGuid(String guid) {
        this.guid = guid;
    }
    public String getPid() {
        return this.pid;
    }
    public void setPid(String pid) {
        this.pid = pid;
    }
    public String getVid() {
        return this.vid;
    }
    public void setVid(String vid) {
        this.vid = vid;
    }
    public boolean getHasUpdateSuccess() {
        return this.hasUpdateSuccess;
    }
}
