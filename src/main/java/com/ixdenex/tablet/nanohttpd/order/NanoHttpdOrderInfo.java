/*
 * Holds one order's data as a mutable bean: identifiers, table and guest details, print and
 * kitchen flags, prices, refunds, discounts, payment state and paging values, each behind a getter
 * and setter pair. No method computes, validates or combines fields. Each getter returns its field
 * as stored and each setter overwrites it, so callers must keep every cross-field rule, such as
 * totals agreeing with discounts. A few fields get explicit starting values and the rest take
 * Java's zero or null defaults. Nothing is synchronized, so an instance shared between threads
 * needs outside coordination.
 */
package com.ixdenex.tablet.nanohttpd.order;

import java.util.Date;

/**
 *
 * @Description 订单信息
 *
 */
public class NanoHttpdOrderInfo{
    // 主键号
    private long _id;
    //自增长ID
    private long autoid;
    // 订单号
    private String orderNum;
    // 桌号
    private String tableNum;
    // 订单类型
    private int orderType;
    // 桌识别码
    private String tableUid;
    // 人数
    private int people_number;
    //是否打印了
    private int isPrint;
    //是否厨打了
    private int isOut;
    //订单最开始序列
    private int orderSeq;
    //优惠类型
    private int promotionType;
    //优惠码
    private String customId;
    /**
     * Stored apart from customId; no setter keeps the code and the name in step.
     */
    private String customName;
    //是否是退菜
    private int isRid;
    //退菜订单的总价
    private double ridPrice;
    /**
     * Boxed and starting at 0, but setUploadException accepts null, and a caller that unboxes the
     * null getter result to count failures gets a NullPointerException.
     */
    private Integer uploadException = 0;//上传的异常次数
    /**
     * A plain int flag defaulting to 0; any int is accepted, since nothing limits it to 0 or 1.
     */
    private int isException;//是否异常
    /**
     * Boxed like uploadException and starting at 0, so it stays non-null unless a caller sets null
     * explicitly.
     */
    private Integer isTransFerPrint = 0;

    /**
     * Under JavaBeans naming the accessors getIs_check and setIs_check expose this as the property
     * "is_check", so renaming them changes that property name.
     */
    private int is_check;
    // 总价
    private double totalPrices;

    /**
     * Dates kept as Strings with no parsing or format check here, so every writer and reader must
     * agree on one text format.
     */
    private String startDate;
    private String endDate;
    /**
     * A boxed Integer with no starting value, so it is null until set, unlike the primitive id
     * fields that default to 0.
     */
    private Integer guideId;
    private String guideName;
    private String guideJobNum;
    /**
     * Kept separately from guideJobNum; the two job numbers are never compared or copied into each
     * other.
     */
    private String employeeJobNum;//职工号
    private long machineId;
    private String identifyingCode;
    /**
     * Starts at 1 rather than 0, so an order whose setter is never called still reports 1.
     */
    private long outerSupportId = 1L;
    //备注
    private String note;
    //接待时间
    private String reachTime;

    /**
     * Independent of orderStatus and payStatus; no method derives one status from another or keeps
     * them consistent.
     */
    private int status;
    private String updateDesc;
    private String tradeNo;
    /**
     * Not linked to totalPrices; setting one leaves the other unchanged, so any difference between
     * them is the caller's to maintain.
     */
    private double originalPrice;//原始价格

    /**
     * Free-form text that this class never parses or checks.
     */
    private String params;

    /**
     * This fee and payPlatformPromotionFee are separate doubles that nothing here adds together or
     * subtracts from a total.
     */
    private double thirdPromotionFee;
    private double payPlatformPromotionFee;
    /**
     * Null by default; setPayTime stores the caller's Date reference as given, so later changes to
     * that Date object also show through this order.
     */
    private Date payTime;
    private String userId;
    private String partnerId;

    // 总支付 初始化0
    private double totalPay;
    // 退菜金额 初始化0
    private double backPay;
    /**
     * 退菜未扣打折金额
     */
    private double backNoPay = 0;
    // 支付状态
    private int payStatus = 0;
    /**
     * 支付方式
     */
    private int payModel = 0;
    private String shopperId;
    //分页从0开始
    private int pageNo = 0;
    //代表多少条数据
    private int pageCount = 20;
    /**
     * Both default to 0 and are stored as given, with no range check in this class.
     */
    private int code;
    private int classCode;
    /**
     * 打折金额
     */
    private double discountAmount;

    // 订单状态
    private int orderStatus;

    /**
     * Separate from discountAmount, so an order with a nonzero discountAmount and isDiscount 0 is
     * not rejected here.
     */
    private int isDiscount;//是否打折

    private double promotionPrice;

    /**
     * A single goods id on the order record, held as text with no format check.
     */
    private String goodsId;

    /**
     * Returns the stored value, 0 until set; it is separate from status and payStatus.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getShopperId() {
        return shopperId;
    }

    public void setShopperId(String shopperId) {
        this.shopperId = shopperId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public long getAutoid() {
        return autoid;
    }

    public void setAutoid(long autoid) {
        this.autoid = autoid;
    }

    /**
     * Under JavaBeans naming this getter exposes the property "_id", which differs from the autoid
     * property.
     */
    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getTableNum() {
        return tableNum;
    }

    public void setTableNum(String tableNum) {
        this.tableNum = tableNum;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getTableUid() {
        return tableUid;
    }

    public void setTableUid(String tableUid) {
        this.tableUid = tableUid;
    }

    public int getPeople_number() {
        return people_number;
    }

    /**
     * Any int is stored, including 0 or negative guest counts.
     */
    public void setPeople_number(int people_number) {
        this.people_number = people_number;
    }

    public double getTotalPrices() {
        return totalPrices;
    }

    /**
     * Accepts any double, including negatives and NaN, with no rounding, so binary fractions such
     * as 0.1 carry through into whatever sums callers build from it.
     */
    public void setTotalPrices(double totalPrices) {
        this.totalPrices = totalPrices;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Declared among the accessors rather than with the other fields, and null until setOrderDate
     * is called.
     */
    private Date orderDate;

    public Date getOrderDate() {
        return orderDate;
    }

    /**
     * Stores the given Date reference without copying it, so the caller and this order share one
     * mutable object.
     */
    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getPayModel() {
        return payModel;
    }

    public void setPayModel(int payModel) {
        this.payModel = payModel;
    }

    public int getIsPrint() {
        return isPrint;
    }

    public void setIsPrint(int isPrint) {
        this.isPrint = isPrint;
    }

    public int getIsOut() {
        return isOut;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    public int getOrderSeq() {
        return orderSeq;
    }

    public void setOrderSeq(int orderSeq) {
        this.orderSeq = orderSeq;
    }

    public double getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(double totalPay) {
        this.totalPay = totalPay;
    }

    public double getBackPay() {
        return backPay;
    }

    public void setBackPay(double backPay) {
        this.backPay = backPay;
    }

    public double getBackNoPay() {
        return backNoPay;
    }

    /**
     * Overwrites the starting value of 0 with any double, and nothing here checks it against
     * backPay or totalPay.
     */
    public void setBackNoPay(double backNoPay) {
        this.backNoPay = backNoPay;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public int getIsException() {
        return isException;
    }

    public void setIsException(int isException) {
        this.isException = isException;
    }

    public long getMachineId() {
        return machineId;
    }

    public void setMachineId(long machineId) {
        this.machineId = machineId;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public int getIsRid() {
        return isRid;
    }

    public void setIsRid(int isRid) {
        this.isRid = isRid;
    }

    public double getRidPrice() {
        return ridPrice;
    }

    public void setRidPrice(double ridPrice) {
        this.ridPrice = ridPrice;
    }

    public long getOuterSupportId() {
        return outerSupportId;
    }

    public void setOuterSupportId(long outerSupportId) {
        this.outerSupportId = outerSupportId;
    }

    public int getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(int isDiscount) {
        this.isDiscount = isDiscount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public double getThirdPromotionFee() {
        return thirdPromotionFee;
    }

    public void setThirdPromotionFee(double thirdPromotionFee) {
        this.thirdPromotionFee = thirdPromotionFee;
    }

    /**
     * Defaults to 0.0. Under JavaBeans naming its accessors expose the property "other_price".
     */
    private double other_price;

    public double getOther_price() {
        return other_price;
    }

    public void setOther_price(double other_price) {
        this.other_price = other_price;
    }

    public int getIs_check() {
        return is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public double getPayPlatformPromotionFee() {
        return payPlatformPromotionFee;
    }

    public void setPayPlatformPromotionFee(double payPlatformPromotionFee) {
        this.payPlatformPromotionFee = payPlatformPromotionFee;
    }

    public String getIdentifyingCode() {
        return identifyingCode;
    }

    public void setIdentifyingCode(String identifyingCode) {
        this.identifyingCode = identifyingCode;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getReachTime() {
        return reachTime;
    }

    public void setReachTime(String reachTime) {
        this.reachTime = reachTime;
    }

    public Integer getGuideId() {
        return guideId;
    }

    public void setGuideId(Integer guideId) {
        this.guideId = guideId;
    }

    public String getGuideName() {
        return guideName;
    }

    public void setGuideName(String guideName) {
        this.guideName = guideName;
    }

    public String getGuideJobNum() {
        return guideJobNum;
    }

    public void setGuideJobNum(String guideJobNum) {
        this.guideJobNum = guideJobNum;
    }

    public String getEmployeeJobNum() {
        return employeeJobNum;
    }

    public void setEmployeeJobNum(String employeeJobNum) {
        this.employeeJobNum = employeeJobNum;
    }

    public Integer getUploadException() {
        return uploadException;
    }

    /**
     * Passing null replaces the starting 0 with null, which later unboxing by callers cannot
     * handle.
     */
    public void setUploadException(Integer uploadException) {
        this.uploadException = uploadException;
    }

    public Integer getIsTransFerPrint() {
        return isTransFerPrint;
    }

    /**
     * The same null caveat as setUploadException applies, since the field is boxed.
     */
    public void setIsTransFerPrint(Integer isTransFerPrint) {
        this.isTransFerPrint = isTransFerPrint;
    }

    public int getClassCode() {
        return classCode;
    }

    public void setClassCode(int classCode) {
        this.classCode = classCode;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getPageNo() {
        return pageNo;
    }

    /**
     * Accepts any int, including negatives; the 0 starting value applies only when this is never
     * called.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Accepts 0 or negative sizes without complaint; the starting value of 20 holds only if this
     * setter is never called.
     */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    /**
     * Replaces the stored goods id, with null accepted.
     */
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
