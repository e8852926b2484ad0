/*
 * Carries what is needed to print one sticker label for an order line: shop and order identifiers,
 * goods name, description and price, quantity and position counters, timing text, table data,
 * label size and direction, order type, invoke source and pickup code. The two filled constructors
 * set only the core order-line fields. Every other field keeps its Java default (0 or null) until
 * its setter is called, so callers must set the label layout, the price flag and the order type
 * separately. Getters and setters store and return values unchanged, with no validation.
 */
package com.ixdenex.print.inner.bean;

/**
 * 标签打印实体类
 */
public class StickerPrintEntity {

    private String shopperName;
    private String orderSeq;
    /**
     * Held as a primitive long, so an unset value reads as 0 rather than null.
     */
    private long outerSupportId;
    private String goodsName;
    private String itemDesc;
    private double goodsPrices;
    private int count;
    private int currentPosition;
    private int currentPackagePosition;
    private String time;
    /**
     * Defaults to 0 when never set, which by the codes above means prices are not printed.
     */
    private int isPrintPrice;//是否打印每个菜品的价格，1:打印，0:不打印
    private String stickerSize; //标签尺寸
    private String stickerDirection;//标签方向
    private String reachTime;//到店时间
    /**
     * A boxed Double, so it stays null until set, and unboxing the getter result into a double
     * before then throws NullPointerException.
     */
    private Double buyCount;//商品购买的编号
    private String tableUid;//桌台uid
    private String tableNum;//桌号

//    1:表示外卖；2:表示堂食；3:表示自取； 4:房台
    private int orderType;
    //1标签 2日结 3会员 4交接班 5开钱箱 6测试    8 ：终端呼叫
      private int invokeSource;
      //取餐码编号:据设备来取
      private String takeMealCode;

      /**
       * Leaves every field at its default, so all values must then come from setters.
       */
      public StickerPrintEntity() {
    }


    /**
     * Sets the core order-line fields, including currentPackagePosition, and stores count and both
     * positions as given with no range check.
     */
    public StickerPrintEntity(String shopperName, String orderSeq, long outerSupportId, String goodsName, String itemDesc, double goodsPrices, int count, int currentPosition, int currentPackagePosition, String time) {
        this.shopperName = shopperName;
        this.orderSeq = orderSeq;
        this.outerSupportId = outerSupportId;
        this.goodsName = goodsName;
        this.itemDesc = itemDesc;
        this.goodsPrices = goodsPrices;
        this.count = count;
        this.currentPosition = currentPosition;
        this.currentPackagePosition = currentPackagePosition;
        this.time=time;
    }


    /**
     * Same as the ten-argument form but without currentPackagePosition, which therefore stays 0
     * until setCurrentPackagePosition is called.
     */
    public StickerPrintEntity(String shopperName, String orderSeq, long outerSupportId,
                              String goodsName, String itemDesc, double goodsPrices,
                              int count, int currentPosition,String time) {
        this.shopperName = shopperName;
        this.orderSeq = orderSeq;
        this.outerSupportId = outerSupportId;
        this.goodsName = goodsName;
        this.itemDesc = itemDesc;
        this.goodsPrices = goodsPrices;
        this.count = count;
        this.currentPosition = currentPosition;
        this.time=time;

    }

    public String getShopperName() {
        return shopperName;
    }

    public void setShopperName(String shopperName) {
        this.shopperName = shopperName;
    }

    public String getOrderSeq() {
        return orderSeq;
    }

    public void setOrderSeq(String orderSeq) {
        this.orderSeq = orderSeq;
    }

    public long getOuterSupportId() {
        return outerSupportId;
    }

    public void setOuterSupportId(long outerSupportId) {
        this.outerSupportId = outerSupportId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public double getGoodsPrices() {
        return goodsPrices;
    }

    public void setGoodsPrices(double goodsPrices) {
        this.goodsPrices = goodsPrices;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getIsPrintPrice() {
        return isPrintPrice;
    }

    public void setIsPrintPrice(int isPrintPrice) {
        this.isPrintPrice = isPrintPrice;
    }

    public String getStickerSize() {
        return stickerSize;
    }

    public void setStickerSize(String stickerSize) {
        this.stickerSize = stickerSize;
    }

    public String getStickerDirection() {
        return stickerDirection;
    }

    public void setStickerDirection(String stickerDirection) {
        this.stickerDirection = stickerDirection;
    }

    public String getReachTime() {
        return reachTime;
    }

    public void setReachTime(String reachTime) {
        this.reachTime = reachTime;
    }

    public Double getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(Double buyCount) {
        this.buyCount = buyCount;
    }

    public String getTableUid() {
        return tableUid;
    }

    public void setTableUid(String tableUid) {
        this.tableUid = tableUid;
    }

    public String getTableNum() {
        return tableNum;
    }

    public void setTableNum(String tableNum) {
        this.tableNum = tableNum;
    }

    /**
     * Only the ten-argument constructor and this setter write this field.
     */
    public int getCurrentPackagePosition() {
        return currentPackagePosition;
    }

    public void setCurrentPackagePosition(int currentPackagePosition) {
        this.currentPackagePosition = currentPackagePosition;
    }

    public String getTakeMealCode() {
        return takeMealCode;
    }

    public void setTakeMealCode(String takeMealCode) {
        this.takeMealCode = takeMealCode;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getInvokeSource() {
        return invokeSource;
    }

    public void setInvokeSource(int invokeSource) {
        this.invokeSource = invokeSource;
    }
}
