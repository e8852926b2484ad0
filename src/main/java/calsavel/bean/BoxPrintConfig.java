/*
 * Print settings for one ware slot. They cover which printer to use, whether to split orders,
 * whether to print a whole order, the copy count, a not-print flag, a per-slot override type and
 * the shop. Most flags are Strings holding "1" for on, while isNotPrint and print_sigle_type are
 * Integers. equals decides whether two configs print alike. Two getters replace null with a
 * default.
 */
package calsavel.bean;

import java.io.Serializable;

public class BoxPrintConfig implements Serializable {
    /*打印机名称*/
    private String printerName;
    private Long autoid;
    private String printerGuid;

    /*仓口的id*/
    private String wareId;
    /*仓口的品类，也就是商品的展示标签*/
    private String goodsName;
    private String categoryId;
    /*是否需要拆单*/
    private String IsSplitOrder;
    /*是否整单打印*/
    private String IsSingle;
    /*打印份数*/
    private String PrintCount;
    /**
     * IsMorePrint starts at 0, ShopperId at "0", and isNotPrint and print_sigle_type at 0, when
     * the no-argument constructor is used.
     */
    private Integer IsMorePrint = 0;
    private String ShopperId = "0";
    /*是否不打印*/
    private Integer isNotPrint = 0;
    /*是否单独配置标志*/
    private Integer  print_sigle_type  = 0;


    public boolean  hasUpdateSuccess = false;

    /*商铺*/
    public  String shopId;

    /**
     * Parameter order differs from field order: autoid comes first, printerGuid twelfth, and
     * hasUpdateSuccess and shopId last.
     */
    public BoxPrintConfig(Long autoid, String printerName, String wareId, String goodsName, String categoryId, String isSplitOrder, String isSingle, String printCount, Integer isMorePrint, String shopperId, Integer isNotPrint, String printerGuid,Integer  print_sigle_type,boolean hasUpdateSuccess,String shopId) {
        this.autoid = autoid;
        this.printerName = printerName;
        this.wareId = wareId;
        this.goodsName = goodsName;
        this.categoryId = categoryId;
        IsSplitOrder = isSplitOrder;
        IsSingle = isSingle;
        PrintCount = printCount;
        IsMorePrint = isMorePrint;
        ShopperId = shopperId;
        this.isNotPrint = isNotPrint;
        this.printerGuid = printerGuid;
        this.print_sigle_type = print_sigle_type ;
        this.hasUpdateSuccess = hasUpdateSuccess;
        this.shopId = shopId;
    }

    public BoxPrintConfig() {
    }

    @Override
    public boolean equals(Object obj) {
        // Two configs that are both marked not-print (isNotPrint 1) are equal whatever else they
        // hold. Otherwise isNotPrint, IsSingle and IsSplitOrder must match. print_sigle_type must
        // also match when both sides have split and single set to "1". After that, printer name
        // and guid are checked.
        if (obj instanceof BoxPrintConfig) {
            BoxPrintConfig config = (BoxPrintConfig) obj;
            if(config.getIsNotPrint() == 1&&getIsNotPrint()==1){
                return  true;
            }

            if (config.getIsNotPrint() != getIsNotPrint() ) {
                return false;
            } else if (!config.getIsSingle().equals(getIsSingle())) {
                return false;
            } else if (!config.getIsSplitOrder().equals(getIsSplitOrder())) {
                return false;
            } else if(config.getIsSplitOrder().equals("1") && config.getIsSingle().equals("1") && getIsSingle().equals("1") && getIsSplitOrder().equals("1")){
                if(config.getPrint_sigle_type()!=getPrint_sigle_type()){
                    return  false;
                }
            }
            // The printer name is compared only when both sides have one, so a config with no name
            // matches any name.
            if (config.getPrinterName() != null && getPrinterName() != null) {
                if (!config.getPrinterName().equals(getPrinterName())) {
                    return false;
                }
            }
            // getPrinterGuid never returns null, so this check always runs. A null guid counts as
            // "": null against "" is equal, and null against "A1" is not.
            if (config.getPrinterGuid() != null && getPrinterGuid() != null) {
                if (!config.getPrinterGuid().equals(getPrinterGuid())) {
                    return false;
                }
            }

        } else {
            return false;
        }
        return true;
    }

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

    public String getPrintCount() {
        return PrintCount;
    }

    public void setPrintCount(String printCount) {
        PrintCount = printCount;
    }

    public String getIsSingle() {
        return IsSingle;
    }

    public void setIsSingle(String isSingle) {
        IsSingle = isSingle;
    }

    public String getIsSplitOrder() {
        return IsSplitOrder;
    }

    public void setIsSplitOrder(String isSplitOrder) {
        IsSplitOrder = isSplitOrder;
    }

    public String getWareId() {
        return wareId;
    }

    public void setWareId(String wareId) {
        this.wareId = wareId;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public Integer getIsMorePrint() {
        return IsMorePrint;
    }

    public void setIsMorePrint(Integer isMorePrint) {
        IsMorePrint = isMorePrint;
    }

    public String getShopperId() {
        return ShopperId;
    }

    public void setShopperId(String shopperId) {
        ShopperId = shopperId;
    }

    public Integer getIsNotPrint() {
        return isNotPrint;
    }

    public void setIsNotPrint(Integer isNotPrint) {
        this.isNotPrint = isNotPrint;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPrinterGuid() {
        // A null guid reads back as "", so callers never see null from this getter even while the
        // field is null.
        return printerGuid == null ? "" : printerGuid;
    }

    public void setPrinterGuid(String printerGuid) {
        this.printerGuid = printerGuid;
    }

    public Integer getPrint_sigle_type() {
        // A null print_sigle_type reads as 0, so an unset override matches an explicit 0 in
        // equals.
        return print_sigle_type ==  null?0:print_sigle_type;
    }

    public void setPrint_sigle_type(Integer print_sigle_type) {
        this.print_sigle_type = print_sigle_type;
    }

    /**
     * Returns the same field as isHasUpdateSuccess, so both getters always agree.
     */
    public boolean getHasUpdateSuccess() {
        return this.hasUpdateSuccess;
    }
}
